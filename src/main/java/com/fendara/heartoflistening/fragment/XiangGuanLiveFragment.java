/*
 * Shows a list of live rooms passed in through the fragment arguments and decides on each tap
 * whether the user enters straight away, must first confirm a per-minute charge, or is offered a
 * VIP upgrade. initView reads the list from the arguments bundle and wires the adapter;
 * onItemClick branches on the item's needVip flag, its price and the stored member level. Every
 * path that can reach a room goes through isCanPay, either directly for a zero price or from a
 * confirmation dialog whose listener calls back into it. isCanPay asks the server whether the room
 * may be entered and, on a true answer, opens the player with the room id.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.XiangguanLiveAdapter;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class XiangGuanLiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    /**
     * The list is stored under the key "data", which initView reads back, so the two keys must
     * stay the same.
     */
    public static XiangGuanLiveFragment getInstance(ArrayList<SearchResultResponse.LiveListBean> liveListBeans) {
        XiangGuanLiveFragment fragment = new XiangGuanLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", liveListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private XiangguanLiveAdapter adapter;
    /**
     * Created in initView and reused by each showDialog call, so showDialog must not run before
     * initView.
     */
    private CommonDialog commonDialog;


    /**
     * Set from the arguments in initView and read by position in onItemClick and isCanPay; it
     * stays null when the fragment has no arguments.
     */
    private ArrayList<SearchResultResponse.LiveListBean> liveListBeans;

    /**
     * 初始化VIP升级的窗口
     */
    private void showDialog() {
        //初始化dialog内容
        commonDialog.vipDialog(new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View v)  {
                // Confirming opens VipManangeActivity; the cancel callback below is empty.
                Intent intent = new Intent(getActivity(), VipManangeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancle(View v) {
            }
        });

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
        commonDialog = new CommonDialog(getActivity());
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle arguments = getArguments();
        if (arguments != null) {
            liveListBeans = arguments.getParcelableArrayList("data");
            adapter = new XiangguanLiveAdapter(liveListBeans);
            recyclerView.setAdapter(adapter);
            // The empty view is shown while the adapter's list has no items.
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; isCanPay calls the HTTP service directly.
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that isDoubleClick reports as too close to the previous one are dropped before any
        // list access.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        // A null entry at the tapped position is ignored.
        if (liveListBeans.get(position) == null) {
            return;
        }

        String s = liveListBeans.get(position).getPrice();

        // Items with needVip equal to 1 skip the member-level check; any other value falls to the
        // member-level branch below.
        if (liveListBeans.get(position).getNeedVip() == 1) {
            if (TextUtils.isEmpty(s)){
                return;
            }
            // The price is truncated, not rounded: "0.5" gives 0, so the item counts as free and
            // isCanPay runs without a dialog, while "12.0" gives 12 and shows the confirmation. A
            // non-numeric price makes parseDouble throw NumberFormatException.
            if ((int)Double.parseDouble(s) == 0) {
                isCanPay(position);
            } else {
                // The message is built from the raw price string, and confirming calls isCanPay
                // for this position through NeedVipPayClickListener.
                MyUtils.showCardDiolog(getContext(), "\u89c2\u770b\u76f4\u64ad\u9700\u8981\u82b1\u8d39" + liveListBeans.get(position).getPrice() + "\u8046\u542c\u5e01/\u5206\u949f", "\u53d6\u6d88", "\u786e\u8ba4", new NeedVipPayClickListener(XiangGuanLiveFragment.this,position));
            }
            return;
        }
        // Other items need a nonzero member level; level 0 gets the upgrade dialog and never
        // reaches isCanPay.
        if (SpUtils.getUserData(getActivity()).getMemberLevel() == 0) {
            showDialog();
        } else {
            if (TextUtils.isEmpty(s)){
                return;
            }
            if ((int)Double.parseDouble(s) == 0) {
                isCanPay(position);
            } else {
                // Same dialog as the needVip path, but MemberPayClickListener handles the buttons;
                // its confirm also calls isCanPay.
                MyUtils.showCardDiolog(getContext(), "\u89c2\u770b\u76f4\u64ad\u9700\u8981\u82b1\u8d39" + liveListBeans.get(position).getPrice() + "\u8046\u542c\u5e01/\u5206\u949f", "\u53d6\u6d88", "\u786e\u8ba4", new MemberPayClickListener(XiangGuanLiveFragment.this,position));
            }
        }
    }

    /**
     * Static, so the one-second guard in isCanPay is shared by every instance of this fragment for
     * the life of the process.
     */
    private static long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Posts the item's id as liveId to liveCanPayLive and reacts in the observer callbacks; it has
     * package access so both dialog listeners can call it.
     */
    final void isCanPay(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveListBeans.get(position).getId());
        Http.getHttpService().liveCanPayLive(MyUtils.getBody(params)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        // A null result shows a toast instead of opening anything.
                        if (data != null) {
                            long curClickTime = Calendar.getInstance().getTimeInMillis();
                            // With lastClickTime at 10000 ms, a success at 10600 ms is dropped
                            // (600 < 1000) and leaves lastClickTime unchanged; one at 11000 ms
                            // passes and becomes the new reference.
                            if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
                                return;
                            }
                            lastClickTime = curClickTime;

                            // The result is unboxed as a Boolean, so a result of any other type
                            // throws ClassCastException here.
                            if ((boolean) data) {
                                Intent intent = new Intent(getContext(), LivePlayNewActivity.class);
                                // The player gets the same id that was sent as liveId, under the
                                // extra "roomid".
                                intent.putExtra("roomid", liveListBeans.get(position).getId());
                                startActivity(intent);
                            } else {
                                try {
                                    // On a false answer this dialog offers a route to
                                    // VipManangeActivity; its listener starts that screen and then
                                    // closes the dialog.
                                    LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                    loginOutDialog.show();
                                    loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                        @Override
                                        public void loginOut() {
                                            Intent intent = new Intent(getContext(), VipManangeActivity.class);
                                            startActivity(intent);
                                            loginOutDialog.dismiss();
                                        }
                                    });
                                } catch (Exception e) {

                                }
                            }
                        } else {
                            toast("\u9650\u5236\u8fdb\u5165\u8be5\u76f4\u64ad\u95f4");
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // The failure code is not inspected; only the server's message is shown.
                        toast(message);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


}
