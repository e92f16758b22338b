/*
 * Connects QingSuDetailActivity's fields to the views of its inflated layout, and routes clicks on
 * fourteen of those views into the activity's onViewClicked. bind walks the ids in one fixed
 * order. It looks each view up through the supplied Finder, casts it to the field's declared type
 * and assigns it. For a clickable id, that same looked-up view also gets a debouncing listener.
 * unbind later sets every field that bind assigned back to null, so the activity must not read
 * these fields after that point. bind has to run before any activity code reads a field, because
 * until then every field is null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.CollapsedTextView;
import com.fendara.heartoflistening.widget.NineGridTestLayout;
import com.sum.slike.SuperLikeLayout;

/**
 * Each field is written directly on target, so every bound field in the activity must stay visible
 * from this package; making one of them private breaks this class. The type bound T extends
 * QingSuDetailActivity lets a subclass of the activity reuse the same binder.
 */
public class QingSuDetailActivity$$ViewBinder<T extends QingSuDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches for the ids. The last string argument of each
     * findRequiredView and castView call is only the text used in the error when an id is missing
     * or its view has another type. A layout without one of these ids therefore fails here, at
     * bind time, instead of later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every id that gets both a field and a click listener, because the
        // listener must go on the same object that was cast into the field.
        View view;
        // The description names both the field and the method, since a missing view here breaks
        // both the field assignment and the click handler.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Every
        // listener in this method forwards the clicked view unchanged, and the activity tells the
        // fourteen sources apart only by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Ids that have no click handler are looked up and cast in one expression, since no local
        // reference is needed afterwards.
        target.tvTitleTop = finder.castView(finder.findRequiredView(source, R.id.tv_title_top, "field 'tvTitleTop'"), R.id.tv_title_top, "field 'tvTitleTop'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPushTime = finder.castView(finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'"), R.id.tv_push_time, "field 'tvPushTime'");
        target.tvCotent = finder.castView(finder.findRequiredView(source, R.id.tv_cotent, "field 'tvCotent'"), R.id.tv_cotent, "field 'tvCotent'");
        // layoutNineGrid is cast to the custom NineGridTestLayout. If a layout declares a
        // different view type under this id, it fails in castView, not in findRequiredView.
        target.layoutNineGrid = finder.castView(finder.findRequiredView(source, R.id.layout_nine_grid, "field 'layoutNineGrid'"), R.id.layout_nine_grid, "field 'layoutNineGrid'");
        target.tvXuanshangPrice = finder.castView(finder.findRequiredView(source, R.id.tv_xuanshang_price, "field 'tvXuanshangPrice'"), R.id.tv_xuanshang_price, "field 'tvXuanshangPrice'");
        target.tvXuanshang = finder.castView(finder.findRequiredView(source, R.id.tv_xuanshang, "field 'tvXuanshang'"), R.id.tv_xuanshang, "field 'tvXuanshang'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
        target.tvLikeAdd = finder.castView(finder.findRequiredView(source, R.id.tv_like_add, "field 'tvLikeAdd'"), R.id.tv_like_add, "field 'tvLikeAdd'");
        target.tvLikeCount = finder.castView(finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'"), R.id.tv_like_count, "field 'tvLikeCount'");
        view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
        target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
        target.tvCommentConut = finder.castView(finder.findRequiredView(source, R.id.tv_comment_conut, "field 'tvCommentConut'"), R.id.tv_comment_conut, "field 'tvCommentConut'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
        target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_all_comment_count, "field 'tvAllCommentCount'"), R.id.tv_all_comment_count, "field 'tvAllCommentCount'");
        // The field name does not follow the id here: mRvRecycler is bound to rcv_huisheng, the
        // list that the activity's getAllData fills with a fresh adapter on each load.
        target.mRvRecycler = finder.castView(finder.findRequiredView(source, R.id.rcv_huisheng, "field 'mRvRecycler'"), R.id.rcv_huisheng, "field 'mRvRecycler'");
        target.tvTuijian = finder.castView(finder.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian'"), R.id.tv_tuijian, "field 'tvTuijian'");
        target.rcvTuijian = finder.castView(finder.findRequiredView(source, R.id.rcv_tuijian, "field 'rcvTuijian'"), R.id.rcv_tuijian, "field 'rcvTuijian'");
        target.llAllHuisheng = finder.castView(finder.findRequiredView(source, R.id.ll_all_huisheng, "field 'llAllHuisheng'"), R.id.ll_all_huisheng, "field 'llAllHuisheng'");
        view = finder.findRequiredView(source, R.id.iv_talk, "field 'ivTalk' and method 'onViewClicked'");
        target.ivTalk = finder.castView(view, R.id.iv_talk, "field 'ivTalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // swipe is the pull-to-refresh container. The activity checks it for null in its request
        // callbacks, because unbind may have cleared this field by the time a late reply arrives.
        target.swipe = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
        // superLikeLayout is the overlay on which the activity launches its like animation at
        // coordinates it computes from the tapped view.
        target.superLikeLayout = finder.castView(finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'"), R.id.super_like_layout, "field 'superLikeLayout'");
        target.ivHeadCaina = finder.castView(finder.findRequiredView(source, R.id.iv_head_caina, "field 'ivHeadCaina'"), R.id.iv_head_caina, "field 'ivHeadCaina'");
        target.ivTip = finder.castView(finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'"), R.id.iv_tip, "field 'ivTip'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
        target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameCaina = finder.castView(finder.findRequiredView(source, R.id.tv_name_caina, "field 'tvNameCaina'"), R.id.tv_name_caina, "field 'tvNameCaina'");
        target.tvPushTimeCaina = finder.castView(finder.findRequiredView(source, R.id.tv_push_time_caina, "field 'tvPushTimeCaina'"), R.id.tv_push_time_caina, "field 'tvPushTimeCaina'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.llCaina = finder.castView(finder.findRequiredView(source, R.id.ll_caina, "field 'llCaina'"), R.id.ll_caina, "field 'llCaina'");
        target.ctvComment = finder.castView(finder.findRequiredView(source, R.id.ctv_comment, "field 'ctvComment'"), R.id.ctv_comment, "field 'ctvComment'");
        // tv_comment_count_caina is a text view that also takes clicks. The activity uses that
        // click to toggle a comment panel and reload its contents.
        view = finder.findRequiredView(source, R.id.tv_comment_count_caina, "field 'tvCommentCountCaina' and method 'onViewClicked'");
        target.tvCommentCountCaina = finder.castView(view, R.id.tv_comment_count_caina, "field 'tvCommentCountCaina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLikeCountCaina = finder.castView(finder.findRequiredView(source, R.id.tv_like_count_caina, "field 'tvLikeCountCaina'"), R.id.tv_like_count_caina, "field 'tvLikeCountCaina'");
        view = finder.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = finder.castView(view, R.id.tv_all_comment, "field 'tvAllComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_reply_dialog is bound as a plain TextView with a click handler, so tapping it opens
        // the activity's input dialog instead of editing text in place.
        view = finder.findRequiredView(source, R.id.et_reply_dialog, "field 'etReplyDialog' and method 'onViewClicked'");
        target.etReplyDialog = finder.castView(view, R.id.et_reply_dialog, "field 'etReplyDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHuishengComment = finder.castView(finder.findRequiredView(source, R.id.ll_huisheng_comment, "field 'llHuishengComment'"), R.id.ll_huisheng_comment, "field 'llHuishengComment'");
        target.ll_xuanshang = finder.castView(finder.findRequiredView(source, R.id.ll_xuanshang, "field 'll_xuanshang'"), R.id.ll_xuanshang, "field 'll_xuanshang'");
        target.ll_yicaina = finder.castView(finder.findRequiredView(source, R.id.ll_yicaina, "field 'll_yicaina'"), R.id.ll_yicaina, "field 'll_yicaina'");
        // rcv_caina_comment, rcvTuijian and mRvRecycler are three separate RecyclerViews. The
        // activity gives each its own layout manager, and each its own adapter, in initView or
        // getAllData.
        target.rcv_caina_comment = finder.castView(finder.findRequiredView(source, R.id.rcv_caina_comment, "field 'rcv_caina_comment'"), R.id.rcv_caina_comment, "field 'rcv_caina_comment'");
        target.ivCainaLike = finder.castView(finder.findRequiredView(source, R.id.iv_caina_like, "field 'ivCainaLike'"), R.id.iv_caina_like, "field 'ivCainaLike'");
        view = finder.findRequiredView(source, R.id.ll_like_caina, "field 'llLikeCaina' and method 'onViewClicked'");
        target.llLikeCaina = finder.castView(view, R.id.ll_like_caina, "field 'llLikeCaina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_caina_share, "field 'ivCainaShare' and method 'onViewClicked'");
        target.ivCainaShare = finder.castView(view, R.id.iv_caina_share, "field 'ivCainaShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_top_all = finder.castView(finder.findRequiredView(source, R.id.rl_top_all, "field 'rl_top_all'"), R.id.rl_top_all, "field 'rl_top_all'");
        target.tv_none = finder.castView(finder.findRequiredView(source, R.id.tv_none, "field 'tv_none'"), R.id.tv_none, "field 'tv_none'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
        target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ablAppBar is the last view bound. The activity's initListener attaches a listener to it,
        // so that method also depends on bind having run first.
        target.ablAppBar = finder.castView(finder.findRequiredView(source, R.id.ablAppBar, "field 'ablAppBar'"), R.id.ablAppBar, "field 'ablAppBar'");
    }

    /**
     * unbind nulls exactly the 52 fields that bind filled, in the same order. A field added to
     * bind needs a matching line here so the view reference is released.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitleTop = null;
        target.ivShare = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPushTime = null;
        target.tvCotent = null;
        target.layoutNineGrid = null;
        target.tvXuanshangPrice = null;
        target.tvXuanshang = null;
        target.tvType = null;
        target.rlType = null;
        target.ivLike = null;
        target.tvLikeAdd = null;
        target.tvLikeCount = null;
        target.llLike = null;
        target.tvComment = null;
        target.tvCommentConut = null;
        target.llComment = null;
        target.tvAllCommentCount = null;
        target.mRvRecycler = null;
        target.tvTuijian = null;
        target.rcvTuijian = null;
        target.llAllHuisheng = null;
        target.ivTalk = null;
        target.swipe = null;
        target.superLikeLayout = null;
        target.ivHeadCaina = null;
        target.ivTip = null;
        target.rlHead = null;
        target.tvNameCaina = null;
        target.tvPushTimeCaina = null;
        target.tvStatus = null;
        target.llCaina = null;
        target.ctvComment = null;
        target.tvCommentCountCaina = null;
        target.tvLikeCountCaina = null;
        target.tvAllComment = null;
        target.etReplyDialog = null;
        target.llHuishengComment = null;
        target.ll_xuanshang = null;
        target.ll_yicaina = null;
        target.rcv_caina_comment = null;
        target.ivCainaLike = null;
        target.llLikeCaina = null;
        target.ivCainaShare = null;
        target.rl_top_all = null;
        target.tv_none = null;
        target.iv_collect = null;
        target.ablAppBar = null;
    }
}
