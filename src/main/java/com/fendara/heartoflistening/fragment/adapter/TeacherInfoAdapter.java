/*
 * Multi-type RecyclerView adapter for a teacher detail page. The holder's view type, 1 to 5, picks
 * the layout registered in the constructor and the branch in convert: services with prices and
 * reviews, introduction with expand/collapse and a photo grid, replays, questions, and articles.
 * Each branch fills its row's views and builds a nested RecyclerView with its own child adapter.
 * Taps start activities through mContext. Some click listeners are the package classes
 * TeacherInfoAdapter$N, which reach the context through getAdapterContext; the rest are inline.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.fragment.LiveReplyAdapter;
import com.fendara.heartoflistening.mvpactivity.CommentShowActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.QuestionDetailActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.ShowImageActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherQuestionActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.TeachInfoCommentAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.TeachInfoQuestionAdapter;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoAdapter extends BaseMultiItemQuickAdapter<TeacherDetailInfoBean, BaseViewHolder> {
    public TeacherInfoAdapter() {
        // No initial list is passed; rows come from data given to the adapter later.
        super(null);
        // Each type id registered here must match the case label in convert that fills that
        // layout.
        addItemType(1, R.layout.item_techer_info_fuwu);
        addItemType(2, R.layout.item_techer_info_jieshao);
        addItemType(3, R.layout.item_techer_info_huifang);
        addItemType(4, R.layout.item_techer_info_question);
        addItemType(5, R.layout.item_techer_info_read);
    }

    // Gives the click listener classes of this package access to the protected context.
    Context getAdapterContext() {
        return mContext;
    }

    /**
     * The base adapter calls this for each bound row; the switch on the holder's view type selects
     * which layout's views are filled.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailInfoBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Prices are built from the bean's pay values; for example, a live pay of 200
                // gives ￥200元/时, and voice pay is formatted the same way.
                helper.setText(R.id.tv_video_price, "￥" + item.getLivePay() + "元/时");
                helper.setText(R.id.tv_voice_price, "￥" + item.getVoicePay() + "元/时");

                // For type 2 the voice price is replaced with a fixed label and its button
                // disabled; type 3 does the same to video.
                if (item.getType() == 2) {
                    helper.setText(R.id.tv_voice_price, "暂未开通");
                    helper.setEnabled(R.id.ll_yuyin, false);
                }
                if (item.getType() == 3) {
                    helper.setText(R.id.tv_video_price, "暂未开通");
                    helper.setEnabled(R.id.ll_video, false);
                }
                // addOnClickListener sends taps on these views to the adapter's child-click
                // listener; the tags set here tell the video view from the voice view.
                helper.addOnClickListener(R.id.ll_video).setTag(R.id.ll_video, "yuyueVideo");
                helper.addOnClickListener(R.id.ll_yuyin).setTag(R.id.ll_yuyin, "yuyueVoice");

                RecyclerView rcv_pingjia = helper.getView(R.id.rcv_pingjia);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setSmoothScrollbarEnabled(true);
                manager.setAutoMeasureEnabled(true);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Decoration is added only once per RecyclerView. Without the count check, each
                // rebind of a recycled holder would add another decoration and the gaps would keep
                // growing.
                if (rcv_pingjia.getItemDecorationCount() == 0) {
                    rcv_pingjia.addItemDecoration(new CommonItemDecoration(UIUtils.dip2px(15f), UIUtils.dip2px(0f)));
                }
                rcv_pingjia.setLayoutManager(manager);
                rcv_pingjia.setNestedScrollingEnabled(false);
                rcv_pingjia.setHasFixedSize(true);

                // With no reviews the block is hidden, and neither the child adapter nor the
                // more-reviews listener is set.
                if (item.getAppointcoms() == null || item.getAppointcoms().size() == 0) {
                    helper.setGone(R.id.ll_comment, false);
                } else {
                    helper.setGone(R.id.ll_comment, true);
                    helper.setOnClickListener(R.id.tv_pingjia_more, new TeacherInfoAdapter$1(this, item));
                    TeachInfoCommentAdapter adapter = new TeachInfoCommentAdapter();
                    adapter.setNewData(item.getAppointcoms());
                    // Any tapped review opens the same full review list for the teacher; position
                    // is not used.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Taps for which NoDoubleClickUtils.isDoubleClick reports true are
                            // ignored.
                            if (NoDoubleClickUtils.isDoubleClick()) {
                                return;
                            }
                            mContext.startActivity(new Intent(mContext, CommentShowActivity.class).putExtra("uid", "" + item.getUid()));
                        }
                    });
                    rcv_pingjia.setAdapter(adapter);
                }


                break;
            case 2:
                // The row starts collapsed: the more link is shown, while the ll_down section and
                // the collapse icon are hidden. TeacherInfoAdapter$3 and $4 flip these three views
                // together.
                helper.setGone(R.id.ll_more, true);
                helper.setGone(R.id.ll_down, false);
                helper.setGone(R.id.iv_shouqi, false);

                // Both listeners receive this holder and are replaced on every bind, so they act
                // on the row bound now.
                helper.setOnClickListener(R.id.ll_more, new TeacherInfoAdapter$3(this, helper));

                helper.setOnClickListener(R.id.iv_shouqi, new TeacherInfoAdapter$4(this, helper));

                helper.setOnClickListener(R.id.tv_xiangce_more, new TeacherInfoAdapter$5(this, item));

                // Each optional text section is shown only when its string is non-empty;
                // TextUtils.isEmpty treats null and "" alike.
                if (!TextUtils.isEmpty(item.getJiyu())) {
                    helper.setGone(R.id.sdl_jiyu, true);
                    helper.setText(R.id.tv_jiyu, item.getJiyu());
                } else {
                    helper.setGone(R.id.sdl_jiyu, false);
                }

                if (!TextUtils.isEmpty(item.getOtherInfo())) {
                    helper.setGone(R.id.sdl_fengge, true);
                    helper.setText(R.id.tv_fengge, item.getOtherInfo());
                } else {
                    helper.setGone(R.id.sdl_fengge, false);
                }

                if (!TextUtils.isEmpty(item.getBasicData())) {
                    helper.setGone(R.id.sdl_ziliao, true);
                    helper.setText(R.id.tv_base_info, item.getBasicData());
                } else {
                    helper.setGone(R.id.sdl_ziliao, false);
                }
                if (!TextUtils.isEmpty(item.getTrainingRecord())) {
                    helper.setGone(R.id.sly_jingli, true);
                    helper.setText(R.id.tv_jingli, item.getTrainingRecord());
                } else {
                    helper.setGone(R.id.sly_jingli, false);
                }
                if (!TextUtils.isEmpty(item.getProfessional())) {
                    helper.setGone(R.id.sdl_zizhi, true);
                    helper.setText(R.id.tv_zizhi, item.getProfessional());
                } else {
                    helper.setGone(R.id.sdl_zizhi, false);
                }

                // This overrides the earlier setting: the more link is hidden when the training
                // record, other info and photos are all absent. Jiyu, basic data and professional
                // text do not count here.
                if (TextUtils.isEmpty(item.getTrainingRecord()) && TextUtils.isEmpty(item.getOtherInfo()) && (item.getJobUrls() == null || item.getJobUrls().size() == 0)) {
                    helper.setGone(R.id.ll_more, false);
                } else {
                    helper.setGone(R.id.ll_more, true);
                }


                RecyclerView rcv_xiangce = helper.getView(R.id.rcv_xiangce);
                rcv_xiangce.setHasFixedSize(true);
                rcv_xiangce.setFocusable(false);
                rcv_xiangce.setFocusableInTouchMode(false);
                rcv_xiangce.setNestedScrollingEnabled(false);
                // The count check adds the grid's decoration only on the first bind of this
                // RecyclerView.
                if (rcv_xiangce.getItemDecorationCount() == 0) {
                    rcv_xiangce.addItemDecoration(new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(5)));
                }
                // The photo grid has four columns.
                rcv_xiangce.setLayoutManager(new CusGridLayoutManager(mContext, 4));
                if (item.getJobUrls() == null || item.getJobUrls().size() == 0) {
                    helper.setGone(R.id.ll_xiangce, false);
                } else {
                    helper.setGone(R.id.ll_xiangce, true);
                    TeacherPicAdapter adapter = new TeacherPicAdapter();
                    // only the first eight pictures are shown here
                    if (item.getJobUrls().size() > 8) {
                        // subList returns a view of the first eight entries; for example, 11 URLs
                        // give 8 thumbnails, while taps still pass the full list.
                        adapter.setNewData(item.getJobUrls().subList(0, 8));
                    } else {
                        adapter.setNewData(item.getJobUrls());
                    }

                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // The URLs are copied into an ArrayList because Bundle.putStringArrayList
                        // requires one. Position indexes into this full list, which lines up
                        // because the grid shows the list's first entries in order.
                        List<String> contentImgs = item.getJobUrls();
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(contentImgs);
                        Intent intent;
                        intent = new Intent(mContext, ShowImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("urlList", list);
                        intent.putExtras(bundle);
                        intent.putExtra("currentPosition", position);
                        mContext.startActivity(intent);
                    });
                    rcv_xiangce.setAdapter(adapter);
                }
                break;
            case 3:
                // The all-replays link is handled by TeacherInfoAdapter$6.
                helper.setOnClickListener(R.id.tv_huifang_all, new TeacherInfoAdapter$6(this, item));
                RecyclerView rcv_huifang = helper.getView(R.id.rcv_huifang);
                rcv_huifang.setHasFixedSize(true);
                rcv_huifang.setFocusableInTouchMode(false);
                rcv_huifang.setLayoutManager(new CusGridLayoutManager(mContext, 2));
                // Rows come from getReplays; while that list is empty, the view_loading layout is
                // shown as the empty view.
                LiveReplyAdapter adapter = new LiveReplyAdapter();
                adapter.setNewData(item.getReplays());
                adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_loading, null));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // The bean is read from the child adapter's own data at the tapped
                        // position, and its id is sent as a String under huifangId.
                        LiveHuifangBean liveHuifangBean = (LiveHuifangBean) adapter.getData().get(position);
                        mContext.startActivity(new Intent(mContext, NewHuiFangActivity.class).putExtra("huifangId", "" + liveHuifangBean.getId()));
                    }
                });
                rcv_huifang.setAdapter(adapter);
                break;
            case 4:
                // This is a horizontal list set up like the review list, with a 10dp decoration
                // added only once.
                RecyclerView rcv_question = helper.getView(R.id.rcv_question);
                LinearLayoutManager questionManager = new LinearLayoutManager(mContext);
                questionManager.setSmoothScrollbarEnabled(true);
                questionManager.setAutoMeasureEnabled(true);
                questionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                if (rcv_question.getItemDecorationCount() == 0) {
                    rcv_question.addItemDecoration(new CommonItemDecoration(UIUtils.dip2px(10f), UIUtils.dip2px(0f)));
                }
                rcv_question.setLayoutManager(questionManager);
                rcv_question.setNestedScrollingEnabled(false);
                rcv_question.setHasFixedSize(true);

                // Opens TeacherQuestionActivity with the uid as a String under uid.
                helper.setOnClickListener(R.id.tv_more_question, view -> mContext.startActivity(new Intent(mContext, TeacherQuestionActivity.class).putExtra("uid", "" + item.getUid())));
                TeachInfoQuestionAdapter questionAdapter = new TeachInfoQuestionAdapter();
                questionAdapter.setNewData(item.getArtcoms());
                questionAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The whole clicked record is put into the Intent, not just an id.
                    ResCommentList.RecordsBean artcomsbean = (ResCommentList.RecordsBean) adapter1.getData().get(position);
                    mContext.startActivity(new Intent(mContext, QuestionDetailActivity.class).putExtra("artcomsbean", artcomsbean));
                });
                rcv_question.setAdapter(questionAdapter);
                break;
            case 5:
                // The more-articles link is handled by TeacherInfoAdapter$8.
                helper.setOnClickListener(R.id.tv_more_read, new TeacherInfoAdapter$8(this, item));
                RecyclerView rcv_read = helper.getView(R.id.rcv_read);
                rcv_read.setHasFixedSize(true);
                rcv_read.setFocusable(false);
                rcv_read.setFocusableInTouchMode(false);
                rcv_read.setNestedScrollingEnabled(false);
                // The article list is vertical, with the default orientation and no item
                // decoration.
                rcv_read.setLayoutManager(new LinearLayoutManager(mContext));
                TeacheInfoReadAdapter readAdapter = new TeacheInfoReadAdapter();
                readAdapter.setNewData(item.getArticles());
                readAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        // The article bean is read from the child adapter at the tapped position;
                        // articleId is put with its own declared type, so the receiver must read
                        // it with the matching getter.
                        ArticleDetailResponse articleDetailResponse = (ArticleDetailResponse) adapter.getData().get(position);
                        Intent intent = new Intent(mContext, ReadDetailNewActivity.class);
                        intent.putExtra("articleId", articleDetailResponse.getArticleId());
                        mContext.startActivity(intent);
                    }
                });
                rcv_read.setAdapter(readAdapter);
                break;
            // Any other view type leaves the row's views unfilled.
            default:
                break;
        }
    }
}
