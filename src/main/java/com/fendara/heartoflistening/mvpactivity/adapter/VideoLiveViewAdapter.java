package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fendara.heartoflistening.widget.VideoLiveView;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid of small stream views in a one-to-one session: one VideoLiveView per stream, showing
 * its stream ID and the last quality reported for it. Item ids stay fixed per stream ID.
 */
public class VideoLiveViewAdapter extends RecyclerView.Adapter<VideoLiveViewAdapter.ViewHolder> {

    /** Quality figures of one stream, whether published or played. */
    public static class CommonStreamQuality {
        public int quality;
        public double videoFps;
        public double vkbps;
        public int rtt;
        public int pktLostRate;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final VideoLiveView liveView;

        ViewHolder(VideoLiveView liveView) {
            super(liveView);
            this.liveView = liveView;
        }
    }

    private final Context mContext;
    private final List<ZegoStreamInfo> mStreams = new ArrayList<>();
    private final Map<String, CommonStreamQuality> mQualities = new HashMap<>();
    private final Map<String, Long> mItemIds = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;

    public VideoLiveViewAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoLiveView liveView = new VideoLiveView(mContext);
        int height = (int) (120 * mContext.getResources().getDisplayMetrics().density);
        liveView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        final ViewHolder holder = new ViewHolder(liveView);
        liveView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ZegoStreamInfo stream = mStreams.get(position);
        holder.liveView.setStreamID(stream.streamID);
        CommonStreamQuality quality = mQualities.get(stream.streamID);
        if (quality != null) {
            holder.liveView.setLiveQuality(quality.quality, quality.videoFps, quality.vkbps,
                    quality.rtt, quality.pktLostRate);
        }
    }

    @Override
    public int getItemCount() {
        return mStreams.size();
    }

    /** One id per stream ID, handed out the first time the stream is seen. */
    @Override
    public long getItemId(int position) {
        String streamID = mStreams.get(position).streamID;
        Long id = mItemIds.get(streamID);
        if (id == null) {
            id = (long) mItemIds.size();
            mItemIds.put(streamID, id);
        }
        return id;
    }

    /** Keeps the quality of streamID and redraws its item if it is in the grid. */
    public void onPlayQualityUpdate(String streamID, CommonStreamQuality quality) {
        mQualities.put(streamID, quality);
        int position = indexOf(streamID);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void addStream(ZegoStreamInfo stream) {
        mStreams.add(stream);
        notifyItemInserted(mStreams.size() - 1);
    }

    public void removeStream(String streamID) {
        int position = indexOf(streamID);
        if (position >= 0) {
            mStreams.remove(position);
            mQualities.remove(streamID);
            notifyItemRemoved(position);
        }
    }

    /** Puts stream in the grid slot at position, in place of what was there. */
    public void replace(ZegoStreamInfo stream, int position) {
        if (position >= 0 && position < mStreams.size()) {
            mStreams.set(position, stream);
            notifyItemChanged(position);
        }
    }

    /** The stream at position, or null when there is none. */
    public ZegoStreamInfo getStream(int position) {
        return position >= 0 && position < mStreams.size() ? mStreams.get(position) : null;
    }

    public ZegoStreamInfo getItem(int position) {
        return mStreams.get(position);
    }

    /** A copy of the streams in grid order. */
    public List<ZegoStreamInfo> getCurrentList() {
        return new ArrayList<>(mStreams);
    }

    private int indexOf(String streamID) {
        for (int i = 0; i < mStreams.size(); i++) {
            String id = mStreams.get(i).streamID;
            if (id != null && id.equals(streamID)) {
                return i;
            }
        }
        return -1;
    }
}
