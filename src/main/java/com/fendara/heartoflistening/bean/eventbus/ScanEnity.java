package com.fendara.heartoflistening.bean.eventbus;

/**
 * EventBus event carrying a short code that tells the listening screens what happened
 * (for example "8" from BaseObserver).
 */
public class ScanEnity {
    private String code;

    public ScanEnity(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
