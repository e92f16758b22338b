/*
 * Holds twelve values in a plain mutable holder: six int amount fields, the int clockDays and five
 * boolean state fields. Each field is read and written through its own getter and setter, with no
 * checks. Five of the amounts pair with a state flag of the same prefix, while inviteAmount and
 * clockDays stand alone. Nothing is derived or validated, so a new instance reports 0 for every
 * int and false for every flag until the setters run.
 */
package com.fendara.heartoflistening.bean;

public class FuliBean {

    private int activeAmount;
    private boolean activeState;
    private int clockAmount;
    private int clockDays;
    private boolean clockState;
    private int dShareAmount;
    private boolean dShareState;
    private int fShareAmount;
    private boolean fShareState;
    private int inviteAmount;
    private int pulAritAmount;
    private boolean pulAritState;

    /**
     * Prints all twelve fields as name=value pairs in declaration order. A field added to the
     * class will not appear in this text unless it is also added to this chain.
     */
    @Override
    public String toString() {
        return "FuliBean{" +
                "activeAmount=" + activeAmount +
                ", activeState=" + activeState +
                ", clockAmount=" + clockAmount +
                ", clockDays=" + clockDays +
                ", clockState=" + clockState +
                ", dShareAmount=" + dShareAmount +
                ", dShareState=" + dShareState +
                ", fShareAmount=" + fShareAmount +
                ", fShareState=" + fShareState +
                ", inviteAmount=" + inviteAmount +
                ", pulAritAmount=" + pulAritAmount +
                ", pulAritState=" + pulAritState +
                '}';
    }

    public int getActiveAmount() {
        return activeAmount;
    }

    public void setActiveAmount(int activeAmount) {
        this.activeAmount = activeAmount;
    }

    public boolean isActiveState() {
        return activeState;
    }

    public void setActiveState(boolean activeState) {
        this.activeState = activeState;
    }

    public int getClockAmount() {
        return clockAmount;
    }

    public void setClockAmount(int clockAmount) {
        this.clockAmount = clockAmount;
    }

    public int getClockDays() {
        return clockDays;
    }

    public void setClockDays(int clockDays) {
        this.clockDays = clockDays;
    }

    public boolean isClockState() {
        return clockState;
    }

    public void setClockState(boolean clockState) {
        this.clockState = clockState;
    }

    /**
     * Under java.beans.Introspector naming, getDShareAmount maps to a property named DShareAmount
     * rather than dShareAmount, because the two letters after get are both capitals. Mappers that
     * read fields directly see dShareAmount instead, and the same split applies to the fShare
     * accessors.
     */
    public int getDShareAmount() {
        return dShareAmount;
    }

    public void setDShareAmount(int dShareAmount) {
        this.dShareAmount = dShareAmount;
    }

    public boolean isDShareState() {
        return dShareState;
    }

    public void setDShareState(boolean dShareState) {
        this.dShareState = dShareState;
    }

    public int getFShareAmount() {
        return fShareAmount;
    }

    public void setFShareAmount(int fShareAmount) {
        this.fShareAmount = fShareAmount;
    }

    public boolean isFShareState() {
        return fShareState;
    }

    public void setFShareState(boolean fShareState) {
        this.fShareState = fShareState;
    }

    public int getInviteAmount() {
        return inviteAmount;
    }

    public void setInviteAmount(int inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public int getPulAritAmount() {
        return pulAritAmount;
    }

    public void setPulAritAmount(int pulAritAmount) {
        this.pulAritAmount = pulAritAmount;
    }

    public boolean isPulAritState() {
        return pulAritState;
    }

    public void setPulAritState(boolean pulAritState) {
        this.pulAritState = pulAritState;
    }
}
