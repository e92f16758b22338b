package com.fendara.heartoflistening.bean;

/**
 * One thumbnail in the video switcher strip.
 */
public class VideoControlModel {
    public String icon;
    public boolean isSelect;
    public int index;

    public int getIndex() {
        return index;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
