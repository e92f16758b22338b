/*
 * Settings read from JSON: a type, a state, voice and live prices kept as text, and a list of
 * labels.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

public class AppointInfo {
    private int type;
    private int state;
    private String voicePay;
    private String livePay;
    private List<LablesBean> lables;

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getVoicePay() {
        return voicePay;
    }

    public String getLivePay() {
        return livePay;
    }

    public List<LablesBean> getLables() {
        return lables;
    }

    @Override
    public String toString() {
        // For logging; lables prints through List.toString, and LablesBean does not override
        // toString, so each label shows as its class name and hash.
        return "AppointInfo{" +
                "type=" + type +
                ", state=" + state +
                ", voicePay='" + voicePay + '\'' +
                ", livePay='" + livePay + '\'' +
                ", lables=" + lables +
                '}';
    }

    /**
     * Serializable so the labels can be passed in an Intent or Bundle on their own.
     */
    public static class LablesBean implements Serializable {
        private int id;
        private String lableName;

        public int getId() {
            return id;
        }

        public String getLableName() {
            return lableName;
        }
    }
}
