/*
 * Shows a list of related articles that the caller passes in through the fragment arguments, and
 * reacts to two kinds of taps on it. getInstance stores the list under the key "data". initView
 * reads it back, hands it to the adapter and wires the listeners. A tap on the like count posts
 * the article id, then adjusts that row's count and liked flag from the reply. A tap elsewhere on
 * a row copies the row into an ArticleDetailResponse and opens ReaderDetailActivity. notifyData
 * and the "0x02" event refill that same list in place.
 */
package com.fendara.heartoflistening.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ArticleDetailResponse2;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.XiangguanArtuckeAdapter;
import com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiangGuanWenzhangFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * At 25 characters this tag is longer than Android's 23-character tag limit, hence the
     * LongLogTag suppression on the event handler.
     */
    private static final String TAG = "XiangGuanWenzhangFragment";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The list read from the arguments. The same reference is given to the adapter, edited in
     * place by the like callback and refilled by notifyData. It stays null when no arguments were
     * set.
     */
    private ArrayList<ArticleDetailResponse2> articleDetailResponse2s;
    XiangguanArtuckeAdapter adapter;


    /**
     * Use this instead of the constructor: initView builds the adapter only when arguments exist,
     * so a fragment made without them gets no adapter and no list.
     */
    public static XiangGuanWenzhangFragment getInstance(ArrayList<ArticleDetailResponse2> articleDetailResponse2s) {
        XiangGuanWenzhangFragment fragment = new XiangGuanWenzhangFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", articleDetailResponse2s);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    @SuppressLint("LongLogTag")
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        // Only the event code "0x02" triggers a refresh; any other code does nothing here beyond
        // the base handler.
        if(event.getCode().equals("0x02")){
            Log.e(TAG, "initData 刷新数据");
            // Refreshes only while the fragment is marked visible to the user; hidden pages keep
            // their current rows.
            if(getUserVisibleHint()){
                // The argument is the field itself, so notifyData re-sets the adapter's data from
                // the unchanged rows and redraws them.
                notifyData(articleDetailResponse2s);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiangguan_user;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle bundle = getArguments();
        if (bundle != null) {
            articleDetailResponse2s = bundle.getParcelableArrayList("data");
            // The adapter is built on the field's own list, so the in-place edits made later
            // become visible once the adapter is notified.
            adapter = new XiangguanArtuckeAdapter(articleDetailResponse2s);
            recyclerView.setAdapter(adapter);
            // Shown whenever the adapter has no rows.
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }

                    // Only taps on the like count are handled; other child views of a row do
                    // nothing here.
                    if (view.getId() == R.id.tv_num_zan) {
                        Map<String, String> data = new HashMap<>();
                        // The id is sent as a string built from whatever getArticleId returns.
                        data.put("articleId", articleDetailResponse2s.get(position).getArticleId() + "");
                        Http.getHttpService()
                                .addArticleLike(MyUtils.getBody(data))
                                .compose(CommonTransformer.<Boolean>compose())
                                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                                    @Override
                                    protected void onSuccess(Boolean aBoolean) {
                                        // Uses the position captured at tap time, read again when
                                        // the reply arrives.
                                        ArticleDetailResponse2 response2 = articleDetailResponse2s.get(position);
                                        if (aBoolean) {
                                            response2.setLikeNumber(response2.getLikeNumber() + 1);
                                        } else {
                                            // The decrement is floored at zero: a count of 5 with
                                            // a false reply becomes 4, and a count of 0 stays 0.
                                            response2.setLikeNumber(response2.getLikeNumber() - 1 < 0 ? 0 : response2.getLikeNumber() - 1);
                                        }
                                        response2.setMyLike(aBoolean);
                                        // Redraws only this row so the new count and liked state
                                        // appear.
                                        adapter.notifyItemChanged(position);
                                    }

                                    // A failed request leaves the count and liked flag as they
                                    // were.
                                    @Override
                                    protected void onError(ApiException e) {

                                    }

                                    @Override
                                    protected void onFail(int code, String msg) {

                                    }

                                    @Override
                                    protected void onFinish() {

                                    }
                                });
                    }
                }
            });
        }
    }
    /**
     * 刷新数据
     */
    public void notifyData(List<ArticleDetailResponse2> list) {
        // Does nothing before initView has built the adapter, or when no list came in the
        // arguments.
        if(articleDetailResponse2s!=null && adapter!=null) {
            // copy first: list may be the same instance as articleDetailResponse2s
            List<ArticleDetailResponse2> newData = new ArrayList<>(list);
            articleDetailResponse2s.clear();
            articleDetailResponse2s.addAll(newData);
            // Hands the refilled list back to the adapter so every row is redrawn.
            adapter.setNewData(articleDetailResponse2s);
        }
    }
    @Override
    protected void initListener() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //跳到文章页面，点击每一项跳到对应的文章
            Intent intent = new Intent(getContext(), ReaderDetailActivity.class);
            Bundle bundle = new Bundle();
            // Builds the object ReaderDetailActivity reads, field by field, from the tapped row.
            // The article id is turned into a string, and the row's name becomes the nickname.
            ArticleDetailResponse readerBean = new ArticleDetailResponse();
            readerBean.setArticleId(articleDetailResponse2s.get(position).getArticleId() + "");
            readerBean.setContent(articleDetailResponse2s.get(position).getContent());
            readerBean.setCoverImg(articleDetailResponse2s.get(position).getCoverImg());
            readerBean.setCreateTime(articleDetailResponse2s.get(position).getCreateTime());
            readerBean.setLableId(articleDetailResponse2s.get(position).getLableId());
            readerBean.setLikeNumber(articleDetailResponse2s.get(position).getLikeNumber());
            readerBean.setPrice(articleDetailResponse2s.get(position).getPrice());
            readerBean.setState(articleDetailResponse2s.get(position).getState());
            readerBean.setSynopsis(articleDetailResponse2s.get(position).getSynopsis());
            readerBean.setTitle(articleDetailResponse2s.get(position).getTitle());
            readerBean.setUserId(articleDetailResponse2s.get(position).getUserId());
            readerBean.setBought(articleDetailResponse2s.get(position).isBought());
            readerBean.setIcon(articleDetailResponse2s.get(position).getIcon());
            readerBean.setMyLike(articleDetailResponse2s.get(position).isMyLike());
            readerBean.setNickname(articleDetailResponse2s.get(position).getName());
            // Sent under the key "readerBean"; the receiving activity must read that same key.
            bundle.putSerializable("readerBean", readerBean);
            intent.putExtras(bundle);
            startActivity(intent);

    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the like request goes straight through Http from this fragment.
        return null;
    }
}
