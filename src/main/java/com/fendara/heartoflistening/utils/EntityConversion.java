/*
 * Copies the SDK's publish and play quality reports into the adapter's shared quality object, so
 * one view can show either kind; quality, bitrate, round-trip time and packet loss carry over
 * unchanged.
 */
package com.fendara.heartoflistening.utils;

import com.fendara.heartoflistening.mvpactivity.adapter.VideoLiveViewAdapter;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

/** Turns the SDK's publish and play quality reports into the adapter's common form. */
public class EntityConversion {

    public static VideoLiveViewAdapter.CommonStreamQuality publishQualityToCommonStreamQuality(
            ZegoPublishStreamQuality quality) {
        VideoLiveViewAdapter.CommonStreamQuality common = new VideoLiveViewAdapter.CommonStreamQuality();
        common.quality = quality.quality;
        // For published streams the frame rate shown is vnetFps.
        common.videoFps = quality.vnetFps;
        common.vkbps = quality.vkbps;
        common.rtt = quality.rtt;
        common.pktLostRate = quality.pktLostRate;
        return common;
    }

    public static VideoLiveViewAdapter.CommonStreamQuality playQualityToCommonStreamQuality(
            ZegoPlayStreamQuality quality) {
        VideoLiveViewAdapter.CommonStreamQuality common = new VideoLiveViewAdapter.CommonStreamQuality();
        common.quality = quality.quality;
        // For played streams the frame rate shown is vdjFps instead; a null report throws
        // NullPointerException in both methods.
        common.videoFps = quality.vdjFps;
        common.vkbps = quality.vkbps;
        common.rtt = quality.rtt;
        common.pktLostRate = quality.pktLostRate;
        return common;
    }
}
