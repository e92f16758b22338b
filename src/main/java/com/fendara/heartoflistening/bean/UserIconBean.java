/*
 * Single-field reply carrying an icon, with no setter, so it is read-only here.
 */
package com.fendara.heartoflistening.bean;

public class UserIconBean {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
