/*
 * Holds a name, two schedule strings, two selection flags and an index as public fields. Only some
 * of them have accessors, so workDate and workTime are read and written directly.
 */
package com.fendara.heartoflistening.bean;

public class VipModel {
    public String name;
    public String workDate;
    public String workTime;
    /**
     * canSelect and isSelect are boxed Booleans that start as null. Unboxing getCanSelect() or
     * getSelect() into a boolean before they are set throws NullPointerException.
     */
    public Boolean canSelect;
    public Boolean isSelect;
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
