/*
 * Binds paged video records to item views. Each full bind sets up the player, pay state, follow
 * and like buttons, texts and images. It also attaches follow and like listeners tied to that
 * exact item and holder. A bind carrying the ITEM_STATUS payload restarts playback for its item
 * and rechecks the follow relation with the server. Pay prompts from a player go to the
 * PayListener with the holder's current position.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.VideoAllList;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.VideoJzvd;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for a pager of video items. A full bind of the page chosen by startSelVideo stops all
 * players and starts playback of that item; other pages are only set up.
 */
public class VideoAdapter1 extends BaseQuickAdapter<VideoAllList.RecordsBean, BaseViewHolder> {
    /**
     * May be null. The pay callback checks it before use.
     */
    PayListener listener;
    public interface PayListener{
        void showPay(int position);
    }

    public VideoAdapter1(PayListener listener) {
        super(R.layout.item_video_pager, null);
        this.listener=listener;
    }

    /**
     * The only payload value convertPayloads acts on beyond releasing all videos.
     */
    public static final int ITEM_STATUS = 966;

    private Random mRandom = new Random();

    /**
     * nextInt(255) yields 0 to 254, so no channel ever reaches 255. LikeObserver uses this for
     * heart colours.
     */
    final int randomColor() {
        int red = mRandom.nextInt(255);
        int green = mRandom.nextInt(255);
        int blue = mRandom.nextInt(255);
        return Color.rgb(red, green, blue);
    }

    /**
     * Starts at -1, which no layout position equals, so no page plays until startSelVideo stores a
     * real index.
     */
    private int seleIndex = -1;

    /**
     * Only stores the index. Nothing is rebound here, so it takes effect when that position is
     * next bound.
     */
    public void startSelVideo(int seleIndex) {
        this.seleIndex = seleIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoAllList.RecordsBean item) {

        // Only the selected page plays, so binding a neighbour (prefetch or scroll) leaves the
        // playing video alone. Stopping every player first lets only this item end up playing.
        boolean selected = helper.getLayoutPosition() == seleIndex;
        if (selected) {
            JzvdStd.releaseAllVideos();
        }
        // Pay state is set both ways because holders are reused, and would otherwise keep the
        // previous item's state.
        if (item.isBought()) {
            ((VideoJzvd) helper.getView(R.id.video_player)).setPay(true);
        } else {
            ((VideoJzvd) helper.getView(R.id.video_player)).setPay(false);
        }
        if (item.isSubscribed()) {
            helper.getView(R.id.btn_concern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_concern).setVisibility(View.VISIBLE);
        }

        if (item.isMyLike()) {
            helper.setImageResource(R.id.btn_zan, R.drawable.yizan);
        } else {
            helper.setImageResource(R.id.btn_zan, R.drawable.zan);
        }
        ((JzvdStd) helper.getView(R.id.video_player)).setUp(item.getVideo(), "");
        if (selected) {
            ((JzvdStd) helper.getView(R.id.video_player)).startVideo();
        }

        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_id, item.getConsultantId());
        helper.setText(R.id.tv_concern_counts, "关注:" + item.getSubCount());
        helper.setText(R.id.tv_zan_count, item.getLikeCount() + "");
        ((VideoJzvd) helper.getView(R.id.video_player)).setPayListener(new VideoJzvd.PayListener() {
            @Override
            public void showPay() {
                if (listener != null){
                    listener.showPay(helper.getAdapterPosition());
                }
            }
        });
        ((VideoJzvd) helper.getView(R.id.video_player)).setFreeSecond(item.getFree());
        // Called on the class, not on this holder's player.
        VideoJzvd.setVideoImageDisplayType(VideoJzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_CROP);
        GlideUtils.loadCircleImg(mContext, item.getIcon(), helper.getView(R.id.anchor_iv_head_icon), R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        GlideUtils.loadImg(mContext, item.getCoverImg(), ((VideoJzvd) helper.getView(R.id.video_player)).thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        // Runs after the isBought branch, so a zero-price item ends up marked paid. For example,
        // price 0 with bought false still ends with setPay(true).
        if (item.getPrice() == 0) {
            ((VideoJzvd) helper.getView(R.id.video_player)).setPay(true);
        }


        // A new listener on each bind captures this item and holder, so a reused view acts on the
        // item it currently shows.
        helper.getView(R.id.btn_concern).setOnClickListener(new ConcernClickListener(this,item,helper));
        helper.addOnClickListener(R.id.btn_share);
        helper.addOnClickListener(R.id.ll_yuyue);
        helper.addOnClickListener(R.id.img_close);
        helper.addOnClickListener(R.id.btn_zan);

        ((ImageView) helper.getView(R.id.btn_zan)).setOnClickListener(new LikeClickListener(this,item,helper));


    }


    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, VideoAllList.RecordsBean item, @NonNull List<Object> payloads) {
        Log.e(TAG, "convertPayloads -------------");
        // Every player is stopped before the payloads are examined, so a payload other than
        // ITEM_STATUS still halts playback.
        JzvdStd.releaseAllVideos();
        for (Object payload : payloads) {
            // Every payload must be an Integer. Any other type fails this cast with
            // ClassCastException.
            if ((Integer) payload == ITEM_STATUS) {
                //播放
                if (item.isBought()) {
                    ((VideoJzvd) helper.getView(R.id.video_player)).setPay(true);
                }


                ((JzvdStd) helper.getView(R.id.video_player)).setUp(item.getVideo(), "");
                ((JzvdStd) helper.getView(R.id.video_player)).startVideo();
                // Asks the server whether the current user follows this consultant. The answer
                // replaces the item's cached subscribed flag.
                Http.getHttpService().getHasRelation(item.getConsultantId(), SpUtils.getUserData(mContext).getId())
                        .compose(CommonTransformer.<Integer>compose())
                        .subscribe(new BaseObserver<Integer>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(Integer t) {

                                // Any non-zero result counts as following. For example, 1 hides
                                // the follow button (GONE) and 0 shows it.
                                boolean isSubscribed = t != 0;
                                EventBus.getDefault().post(new ScanEnity("404"));
                                item.setSubscribed(isSubscribed);
                                if (item.isSubscribed()) {
                                    helper.setGone(R.id.btn_concern, false);
                                } else {
                                    helper.setVisible(R.id.btn_concern, true);
                                }
                            }

                            @Override
                            protected void onFail(int errorCode, String t) {
                                Log.e(TAG, "status ==" + errorCode + "--t" + t);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                Log.e(TAG, "onError ==" + e.toString() );
                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
                // Shows the button from the cached flag for now. onSuccess above sets it again
                // once the relation result arrives.
                if (item.isSubscribed()) {
                    helper.getView(R.id.btn_concern).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.btn_concern).setVisibility(View.VISIBLE);
                }


            }

        }
    }
}
