/*
 * Paging request for a fans list, filtered by name and optionally by type.
 */
package com.fendara.heartoflistening.bean;

public class FansRequest {
    private String realName;
    private String type;
    private int pageNum;
    private int rows;


    public FansRequest(String type, String realName, int pageNum, int rows) {
        this.type = type;
        this.realName = realName;
        this.pageNum = pageNum;
        this.rows = rows;
    }

    /**
     * This constructor leaves type null.
     */
    public FansRequest(String realName, int pageNum, int rows) {
        this.realName = realName;
        this.pageNum = pageNum;
        this.rows = rows;
    }
}
