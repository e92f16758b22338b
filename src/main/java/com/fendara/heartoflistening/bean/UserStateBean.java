/*
 * Read-only holder of a single int prohibition value, with no setter.
 */
package com.fendara.heartoflistening.bean;

public class UserStateBean {
    private int prohibition;

    public int getProhibition() {
        return prohibition;
    }
}
