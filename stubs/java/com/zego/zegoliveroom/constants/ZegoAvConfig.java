// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.constants;

/** Video capture and encode sizes, in pixels. */
public class ZegoAvConfig {
    private int mEncodeWidth;
    private int mEncodeHeight;
    private int mCaptureWidth;
    private int mCaptureHeight;

    public void setVideoEncodeResolution(int width, int height) {
        mEncodeWidth = width;
        mEncodeHeight = height;
    }

    public void setVideoCaptureResolution(int width, int height) {
        mCaptureWidth = width;
        mCaptureHeight = height;
    }

    public int getVideoEncodeResolutionWidth() {
        return mEncodeWidth;
    }

    public int getVideoEncodeResolutionHeight() {
        return mEncodeHeight;
    }

    public int getVideoCaptureResolutionWidth() {
        return mCaptureWidth;
    }

    public int getVideoCaptureResolutionHeight() {
        return mCaptureHeight;
    }
}
