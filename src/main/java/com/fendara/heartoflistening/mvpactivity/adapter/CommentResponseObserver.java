/*
 * Receives the reply list that QingSuAllCommentAdapter.getComment requests for one comment row,
 * and draws it into that row's nested list. It keeps the adapter, the row's view holder and the
 * row's comment. onSuccess fills the nested RecyclerView and the total labels, and gives the
 * view-all label a ViewAllClickListener that reads this observer's owner and item. The error,
 * finish and fail callbacks leave the row unchanged.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.exception.ApiException;

import java.util.List;

class CommentResponseObserver extends BaseObserver<TestCommentBean> {
    final BaseViewHolder helper;
    final ResCommentList.RecordsBean item;
    final QingSuAllCommentAdapter owner;

    CommentResponseObserver(QingSuAllCommentAdapter owner, Context applicationContext,
                            BaseViewHolder helper, ResCommentList.RecordsBean item) {
        super(applicationContext);
        this.owner = owner;
        this.helper = helper;
        this.item = item;
        // The tag is written when the request starts, so the identity check in onSuccess compares
        // against the item of the latest request made for this holder.
        helper.itemView.setTag(R.id.rcv_caina_comment, item);
    }


    @Override
    protected void onSuccess(TestCommentBean data) {
        // The holder may have been rebound to another comment while the page was loading.
        if (helper.itemView.getTag(R.id.rcv_caina_comment) != item) {
            return;
        }
        // A null body or an empty record list hides both the nested list and the view-all label.
        if (data != null && data.getRecords().size() != 0) {
            List<TestCommentBean.RecordsBean> list = data.getRecords();
            helper.<RecyclerView>getView(R.id.rcv_caina_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_all_comment, "全部" + data.getTotal() + "条评论");
            helper.setText(R.id.tv_comment_count_caina, data.getTotal() + "");
            // Fewer than three records is less than the page size of three that getComment asks
            // for, so the view-all label is hidden; exactly three shows it and wires it to open
            // the full list.
            if (data.getRecords().size() < 3) {
                helper.getView(R.id.tv_all_comment).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_all_comment).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_all_comment).setOnClickListener(new ViewAllClickListener(this));
            }

            RecyclerView rcv_caina_comment = helper.<RecyclerView>getView(R.id.rcv_caina_comment);
            // Each success installs a fresh layout manager and adapter, so replies shown earlier
            // on this holder are replaced, not appended.
            LinearLayoutManager layoutManager = new LinearLayoutManager(owner.getAdapterContext());
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            rcv_caina_comment.setLayoutManager(layoutManager);
            rcv_caina_comment.setHasFixedSize(true);
            HuiShengCommentAdapter huiShengCommentAdapter = new HuiShengCommentAdapter();
            huiShengCommentAdapter.setNewData(list);
            rcv_caina_comment.setAdapter(huiShengCommentAdapter);
        } else {
            helper.<RecyclerView>getView(R.id.rcv_caina_comment).setVisibility(View.GONE);
            helper.getView(R.id.tv_all_comment).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onError(ApiException e) {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onFail(int type, String message) {

    }
}
