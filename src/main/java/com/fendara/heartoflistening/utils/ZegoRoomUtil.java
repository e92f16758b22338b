package com.fendara.heartoflistening.utils;

import java.util.concurrent.atomic.AtomicInteger;

/** Small helpers for Zego rooms: beauty presets and new stream IDs. */
public class ZegoRoomUtil {
    /** Beauty feature bits passed to ZegoLiveRoom.enableBeautifying. */
    private static final int BEAUTY_POLISH = 1;
    private static final int BEAUTY_WHITEN = 2;
    private static final int BEAUTY_SKIN_WHITEN = 8;

    private static final AtomicInteger sStreamSeq = new AtomicInteger();

    /**
     * Maps a beauty preset (0 off, 1 polish, 2 whiten, 3 polish and whiten, 4 polish and skin
     * whiten, 5 all three) to the feature bits; an unknown preset turns beauty off.
     */
    public static int getZegoBeauty(int index) {
        switch (index) {
            case 1:
                return BEAUTY_POLISH;
            case 2:
                return BEAUTY_WHITEN;
            case 3:
                return BEAUTY_POLISH | BEAUTY_WHITEN;
            case 4:
                return BEAUTY_POLISH | BEAUTY_SKIN_WHITEN;
            case 5:
                return BEAUTY_POLISH | BEAUTY_WHITEN | BEAUTY_SKIN_WHITEN;
            default:
                return 0;
        }
    }

    /** A stream ID not used before in this process, e.g. "s-1700000000000-1". */
    public static String getPublishStreamID() {
        return "s-" + System.currentTimeMillis() + "-" + sStreamSeq.incrementAndGet();
    }
}
