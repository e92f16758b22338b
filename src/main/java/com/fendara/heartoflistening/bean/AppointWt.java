/*
 * Holds one appointment slot as three strings: user id, work date and work time range, in the
 * formats shown by the sample below.
 */
package com.fendara.heartoflistening.bean;

public class AppointWt {
    /**
     * uid : 3739
     * workDate : 2018-12-28 00:00:00
     * workTime : 20:30-20:40
     */
    private String uid;
    /**
     * Kept as a string, so callers must parse it themselves before comparing dates.
     */
    private String workDate;
    private String workTime;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    @Override
    public String toString() {
        return "AppointWt{" +
                ", uid=" + uid +
                ", workDate='" + workDate + '\'' +
                ", workTime='" + workTime + '\'' +
                '}';
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
