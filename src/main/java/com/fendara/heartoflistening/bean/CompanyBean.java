/*
 * A single text block read from the reply's content key.
 */
package com.fendara.heartoflistening.bean;

public class CompanyBean {
    private String content;

    public String getContent() {
        return content;
    }
}
