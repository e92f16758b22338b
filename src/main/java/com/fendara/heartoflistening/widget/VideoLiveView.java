/*
 * Holds a TextureView filling the view and a small white text line at bottom left on top of it.
 * setLiveQuality stores the formatted figures and the encoder and decoder setters store the codec
 * label; each rebuilds the line from both parts, so the figures and the codec can arrive in any
 * order.
 */
package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One live video window: a TextureView that the live SDK renders a stream into, the ID of that
 * stream, and a small text line with the stream's quality figures and codec kind.
 */
public class VideoLiveView extends RelativeLayout {
    /**
     * Indexed by the quality value, 0 to 3.
     */
    private static final String[] QUALITY_NAMES = {"优", "良", "中", "差"};

    private final TextureView textureView;
    private final TextView qualityView;
    private String streamID;
    /**
     * Both parts start empty, so the line shows only what has arrived so far.
     */
    private String codec = "";
    private String qualityText = "";

    public VideoLiveView(Context context) {
        this(context, null);
    }

    public VideoLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        qualityView = new TextView(context);
        qualityView.setTextColor(Color.WHITE);
        qualityView.setTextSize(10);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(qualityView, lp);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public String getStreamID() {
        return streamID;
    }

    /** quality: 0 best to 3 worst; pktLostRate is out of 255. */
    public void setLiveQuality(int quality, double videoFps, double vkbps, int rtt, int pktLostRate) {
        // Values outside 0 to 3 show a fixed unknown label instead of failing.
        String name = quality >= 0 && quality < QUALITY_NAMES.length ? QUALITY_NAMES[quality] : "未知";
        qualityText = String.format(Locale.US, "%s %.0ffps %.0fkbps %dms %d%%", name, videoFps,
                vkbps, rtt, pktLostRate * 100 / 255);
        showQuality();
    }

    public void setEncoderFormat(boolean isHardware) {
        // Encoder and decoder share one field, so the last call wins.
        codec = isHardware ? "硬编" : "软编";
        showQuality();
    }

    public void setDecoderFormat(boolean isHardware) {
        codec = isHardware ? "硬解" : "软解";
        showQuality();
    }

    private void showQuality() {
        // No space is added while the codec label is empty.
        qualityView.setText(codec.isEmpty() ? qualityText : qualityText + " " + codec);
    }
}
