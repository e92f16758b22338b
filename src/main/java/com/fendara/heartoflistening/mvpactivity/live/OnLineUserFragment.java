/*
 * Shows online users, in a dialog-style fragment, for the live room whose id arrives in the roomId
 * argument. onCreate reads that id, and initView sets up the RecyclerView with an adapter over
 * dataList and posts the request straight away. The success callback refills dataList and pushes
 * it to the adapter. The back button dismisses the dialog through SingleClickAspect via a closure,
 * and onDestroyView unbinds the ButterKnife views.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseDialogFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.OnlineUserResponce;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.OnlineUser2Adapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OnLineUserFragment extends BaseDialogFragment {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    private OnlineUser2Adapter mAdapter;

    /**
     * Starts as an empty string so the field is non-null before onCreate, which overwrites it from
     * the arguments.
     */
    String roomId = "";
    /**
     * Shared with the adapter from construction; onSuccess changes this same list in place rather
     * than replacing it.
     */
    private List<OnlineUserResponce> dataList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.online_user_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyFragDialog);
        // getArguments must be non-null, so the fragment has to be created with a Bundle; a
        // missing roomId key yields null here.
        roomId = getArguments().getString("roomId");


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.titleBar(toolbar).statusBarDarkFont(false).keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OnlineUser2Adapter(dataList, getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        // Called last so mAdapter already exists by the time onSuccess uses it.
        requestOnLineUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void requestOnLineUser() {
        Map<String, String> map = new HashMap<>();
        // The map given to MyUtils.getBody holds only liveId, taken from roomId; for example,
        // roomId "12" sends liveId "12".
        map.put("liveId", roomId);
        Http.getHttpService().getLiveCustomerList(MyUtils.getBody(map))
                .compose(CommonTransformer.<List<OnlineUserResponce>>compose())
                .subscribe(new BaseObserver<List<OnlineUserResponce>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<OnlineUserResponce> data) {
                        // Clears first so a repeated response does not append duplicates. A null
                        // body leaves the list empty.
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        if (data != null) {

                            dataList.addAll(data);
                        }
                        // Passes the same dataList instance the adapter was built with.
                        mAdapter.setNewData(dataList);
                    }

                    // Errors, failures and completion are all ignored, so a failed request leaves
                    // the list as it was.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int i, String str) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, ivBack, toolbar and mRecyclerView are null until the views are bound again.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The click body runs through SingleClickAspect to filter repeated clicks
        try {
            // The join point takes no argument here because onViewClicked has none; state holds
            // only the fragment and the join point, matching the two casts in
            // OnLineUserFragmentViewClickedClosure.
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            aspect.aroundJoinPoint(new OnLineUserFragmentViewClickedClosure(state).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void onViewClickedBody(OnLineUserFragment fragment, JoinPoint joinPoint) {
        fragment.dismiss();
    }


    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("OnLineUserFragment.java", OnLineUserFragment.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.live.OnLineUserFragment", "", "", "", "void"), 133);
    }

    static {
        // Prepares ajc$tjp_0 at class load, so onViewClicked always has a static part to pass to
        // makeJP.
        ajc$preClinit();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
