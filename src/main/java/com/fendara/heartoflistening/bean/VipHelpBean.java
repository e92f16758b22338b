/*
 * Read-only help entry: a title and its content text.
 */
package com.fendara.heartoflistening.bean;

public class VipHelpBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
