/*
 * Shows one section per ReaderResponse: a label header, a more button, and an embedded list of
 * articles backed by ReaderChildAdapter. Tapping an article opens ReadDetailNewActivity with its
 * id. Tapping an article's like count posts addArticleLike; on success it adjusts that article's
 * liked flag and count in the section's list and rebinds the row. tv_more is registered as a child
 * view, so whoever owns this adapter receives its taps through the item child click callback.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ReaderResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

public class ReaderAdapter extends BaseQuickAdapter<ReaderResponse, BaseViewHolder> {
    public ReaderAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_reader, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReaderResponse item) {
        helper.setText(R.id.tv_lableName,item.getLable().getLableName());
        helper.addOnClickListener(R.id.tv_more);
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        recyclerView.setHasFixedSize(true);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        // A new child adapter and new listeners are built on every bind, so a recycled section row
        // shows and acts on the current item's list only.
        ReaderChildAdapter adapter = new ReaderChildAdapter();
        adapter.setNewData(item.getList());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                Intent intent = new Intent(mContext, ReadDetailNewActivity.class);
                // position indexes item.getList(), the same list given to setNewData, and the id
                // is passed under the key articleId.
                intent.putExtra("articleId",item.getList().get(position).getArticleId());
                mContext.startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //点赞
                Map<String, Object> map = new HashMap<>();
                // The id is put into the map as a string, and the map goes through
                // MyUtils.getBody2 before being passed to addArticleLike.
                map.put("articleId",""+item.getList().get(position).getArticleId());

                Http.getHttpService().addArticleLike(MyUtils.getBody2(map))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(Boolean aBoolean) {
                                // true marks the article liked and adds one to its count, and
                                // false marks it unliked and subtracts one, so a count of 7
                                // becomes 8 or 6. notifyItemChanged then rebinds only that row,
                                // and ReaderChildAdapter redraws the icon and the number.
                                if(aBoolean){
                                    item.getList().get(position).setMyLike(true);
                                    item.getList().get(position).setLikeNumber(
                                            item.getList().get(position).getLikeNumber()+1);
                                    adapter.notifyItemChanged(position);
                                }else {
                                    item.getList().get(position).setMyLike(false);
                                    item.getList().get(position).setLikeNumber(
                                            item.getList().get(position).getLikeNumber()-1);
                                    adapter.notifyItemChanged(position);
                                }
                            }

                            // Errors, failures and finish do nothing, so the row keeps its
                            // previous state when the request does not succeed.
                            @Override
                            protected void onError(ApiException throwable) {

                            }

                            @Override
                            protected void onFail(int code, String errorMsg) {

                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
            }
        });


    }
}
