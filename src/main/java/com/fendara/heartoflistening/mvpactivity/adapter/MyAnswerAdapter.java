/*
 * Binds each of the user's answer records to a row showing its post type, the original post
 * content and a nested, non-scrolling list of the replies under that record. Long-pressing a
 * nested reply opens a confirmation dialog. Confirming sends a delete request for that reply's id.
 * On success it shows a toast, posts a ScanEnity event carrying "150" on the default EventBus and
 * rebinds all rows. The dialog field is rebuilt on every bind, so the delete flow uses the dialog
 * created by the most recent convert call.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.MyAnswerBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.RecordsBean, BaseViewHolder> {
    /**
     * Shared between convert and showDeleteItem; reassigned on every bind from the adapter's
     * context.
     */
    private CommonDialog commonDialog;

    public MyAnswerAdapter() {
        super(R.layout.item_my_answer, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean.RecordsBean item) {
        commonDialog = new CommonDialog(mContext);

        // Type 1 is labelled 倾诉; every other value, including unknown ones, falls back to 悬赏.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_type, "倾诉");
        } else {
            helper.setText(R.id.tv_type, "悬赏");
        }

        helper.setText(R.id.tv_title, "原贴：" + item.getContent());

        RecyclerView recyclerView = helper.getView(R.id.rcv_comment);
        recyclerView.setHasFixedSize(true);
        // Vertical scrolling is turned off for the nested list, so scroll gestures are left to the
        // outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // A new child adapter is created on each bind and fed this record's reply list.
        MyAnswerSonAdapter adapter = new MyAnswerSonAdapter();
        adapter.setNewData(item.getCommentList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the child adapter's own data, so the cast item is a reply
                // of this record, not an outer row.
                MyAnswerBean.RecordsBean.CommentListBean commentListBean = (MyAnswerBean.RecordsBean.CommentListBean) adapter.getData().get(position);
                showDeleteItem(commentListBean.getId());
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * The id is captured as final so the dialog's confirm callback can send it later.
     */
    private void showDeleteItem(final int id) {
        commonDialog.deleteDialog("删除后不可恢复，是否确认删除?", "取消", "确定", new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View v) {
                // The request passes through the shared transformer before subscribing, and the
                // observer is built with the application context rather than the adapter's.
                Http.getHttpService()
                        .delComment(id)
                        .compose(CommonTransformer.<Boolean>compose())
                        .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(Boolean result) {
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ScanEnity("150"));
                                // Rebinds every row from the data the adapter already holds; the
                                // list itself is not changed here.
                                notifyDataSetChanged();
                            }

                            // The failure, error and finish callbacks do nothing, so a failed
                            // delete shows no message.
                            @Override
                            protected void onFail(int code, String msg) {

                            }

                            @Override
                            protected void onError(ApiException ex) {

                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
            }

            @Override
            public void onCancle(View v) {

            }
        });
    }
}
