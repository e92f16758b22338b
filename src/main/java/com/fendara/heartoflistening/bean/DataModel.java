/*
 * Selectable item for a list, pairing a name and a work date and time with flags for whether it
 * can be and is selected, plus its index.
 */
package com.fendara.heartoflistening.bean;

public class DataModel {
    public String name;
    public String workDate;
    public String workTime;

    /**
     * Boxed Booleans default to null, so unboxing an unset flag in a condition throws
     * NullPointerException.
     */
    public Boolean canSelect;
    public Boolean isSelect;
    /**
     * Set by callers; nothing here ties it to a position.
     */
    public int index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getCanSelect() {
        return canSelect;
    }

    public void setCanSelect(Boolean canSelect) {
        this.canSelect = canSelect;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "DataModel{" +
                "name='" + name + '\'' +
                ", workDate='" + workDate + '\'' +
                ", workTime='" + workTime + '\'' +
                ", canSelect=" + canSelect +
                ", isSelect=" + isSelect +
                ", index=" + index +
                '}';
    }
}
