/*
 * Holds one value, a mix stream id, read through its getter.
 */
package com.fendara.heartoflistening.bean;

public class PalyStream {
    private String mixStreamId;

    public String getMixStreamId() {
        return mixStreamId;
    }
}
