/*
 * Shows the comment list for one live session. getInstance puts the live id in the arguments,
 * initData reads it back and fetches, and initView builds the RecyclerView and its adapter with a
 * loading layout as the empty view. Each fetch posts the live id and type "1" to getAllMsg; a
 * reply either replaces the adapter's data or swaps the empty view for view_empty1. An event whose
 * code is "555" runs the same fetch again.
 */
package com.fendara.heartoflistening.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllMsgBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LiveCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCommentFragment extends BaseFragment {
    private static final String TAG = "LiveCommentFragment";
    @Bind(R.id.rv)
    RecyclerView rcv_comment;

    private String liveId;
    private LiveCommentAdapter commentAdapter;

    /**
     * Create the fragment through this method, because initData reads the id only from the
     * "liveId" argument; a fragment built any other way fetches nothing in initData.
     */
    public static LiveCommentFragment getInstance(String vCirleId) {
        LiveCommentFragment recommendFragment = new LiveCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", vCirleId);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_comment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Other codes are ignored here once the base class has handled the event.
        if(enity.getCode().equals("555")){
            getAllMsg();
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments liveId stays null, and a missing key gives ""; TextUtils.isEmpty
            // treats both as empty, so no request is sent.
            liveId = bundle.getString("liveId", "");
        }
        Log.e(TAG, "initData " + liveId);
        if (!TextUtils.isEmpty(liveId)) {
            getAllMsg();
        }
    }

    @Override
    protected void initView() {
        rcv_comment.setHasFixedSize(true);
        rcv_comment.setFocusableInTouchMode(false);
        rcv_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new LiveCommentAdapter();
        // The loading layout stays visible until the first reply sets data or a different empty
        // view.
        commentAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        rcv_comment.setAdapter(commentAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
    }

    /*获取直播评论列表*/
    private void getAllMsg() {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("type", "1");//类型 1评论
        Http.getHttpService().getAllMsg(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<List<AllMsgBean>>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(List<AllMsgBean> beans) {
                // The reply can arrive after the fragment has left its activity; returning here
                // avoids inflating a layout with no context.
                if (getActivity() == null) {
                    return;
                }
                if(beans != null && beans.size() != 0){
                    commentAdapter.setNewData(beans);
                }else{
                    // Clearing the data first makes an empty reply also drop comments from an
                    // earlier load before the empty layout is set.
                    commentAdapter.setNewData(null);
                    commentAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null));
                }

            }

            @Override
            protected void onError(ApiException ex) {
                if (getActivity() != null) {
                    // Errors only replace the empty view; comments already in the adapter stay as
                    // they were.
                    commentAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null));
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                if (getActivity() != null) {
                    commentAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null));
                }
            }
        });
    }
}
