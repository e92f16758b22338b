/*
 * Shows a one-to-one message thread with the user whose id and name arrive as intent extras, and
 * lets the current user send text, pull in further pages and call jubao on that user. History
 * comes from getMsgInfoPages fifty records at a time. getAllData reloads the first page and runs
 * again whenever the WebSocket delivers a message whose toUid is the partner, while each
 * pull-to-refresh calls loadMore for the page after the last one shown and inserts it above.
 * allData keeps the displayed records in order, and page names the next page to request.
 * First-page loads rebuild both, and showSuccess advances page.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.MsgContentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.JWebSocketClient;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.orhanobut.dialogplus.DialogPlus;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgContentActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvTitle;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_jubao)
    ImageView ivJubao;
    private MsgContentAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    //默认第一页
    private int page = 1;
    /**
     * Total page count from the latest getAllData response, which showSuccess compares with page
     * to decide when to show the end-of-history toast.
     */
    private int allPages;
    /**
     * Page size sent on every request, and because records of type 0 are filtered out afterwards a
     * page can show fewer than 50 rows.
     */
    private int mLoadCount = 50;
    /**
     * Rows in display order, with later pages prepended and sent messages appended, so the last
     * index is where every scroll goes.
     */
    List<HudongAndPrivateMsgBean.RecordsBean> allData = new ArrayList<>();
    /**
     * Partner id from the userId extra, used as the history filter, the toUid match for socket
     * messages, the toUserId of sends and the target of jubao.
     */
    private String userId;
    private String userName;

    /**
     * Created in initData and nulled in closeConnect, so sendMsg checks both null and isOpen
     * before each send.
     */
    private JWebSocketClient client;
    private static final String TAG = "MsgContentActivity";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White bar with dark status-bar font keeps the status icons visible against white.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f).
                init();// 沉浸式状态栏;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_content;
    }

    @Override
    protected void receiveScancode(String content) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used, and every request below goes straight through
        // Http.getHttpService().
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // If the extra is missing, userId is null, so toUid.equals(null) is false and incoming
        // socket messages never trigger a reload.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        tvTitle.setText(userName);
        Log.e(TAG, "initData ---userId=" + userId);
        // The socket path is keyed by the logged-in user's id, not by the conversation partner's
        // id. The IM relay listens beside the server of base_url, on the port after its own.
        Uri base = Uri.parse(getString(R.string.base_url));
        // Worked example: a base_url on port 8080 gives a socket on port 8081, while a base_url
        // with no explicit port makes Uri.getPort() return -1 and the socket port 0.
        URI uri = URI.create("ws://" + base.getHost() + ":" + (base.getPort() + 1) + "/listen/im/" + SpUtils.getUserData(MsgContentActivity.this).getId());
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e(TAG, message);
                try {
                    // Text that is not JSON, or that lacks any of the keys read below, throws
                    // JSONException, which is only logged, and the list is not reloaded.
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String toUid = data.getString("toUid");
                    String icon = data.getString("icon");
                    String createTime = data.getString("createTime");
                    String content = data.getString("content");
                    int id = data.getInt("id");
                    //对判断只显示是自己对应的消息
                    if (toUid.equals(userId)) {
                        // This reloads the first page only, so page goes back to 1 and any earlier
                        // pages brought in by pull-to-refresh disappear from the list.
                        getAllData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Connects in the background while history loads. Until the handshake is done, or if it
        // fails, sendMsg does nothing because isOpen() is false.
        client.connect();
        // The history load does not wait for the socket, so the thread shows even if the
        // connection never opens.
        getAllData();
    }

    private void setRead(int id) {
        Http.getHttpService().readOne(id + "")
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });

    }

    //获取所有消息
    private void getAllData() {
        // An in-flight loadMore response is dropped only if page differs from the value it
        // captured, and after a first load page returns to 2, so a pending page-2 request can
        // still be accepted.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", mLoadCount + "");
        params.put("id", userId);
        Http.getHttpService().getMsgInfoPages(MyUtils.getBody(params))
                .compose(CommonTransformer.<HudongAndPrivateMsgBean>compose())
                .subscribe(new BaseObserver<HudongAndPrivateMsgBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HudongAndPrivateMsgBean hudongAndPrivateMsgBean) {
                        //总页码数
                        allPages = hudongAndPrivateMsgBean.getPages();
                        // Stops the spinner in case a pull-to-refresh was showing when this reload
                        // ran.
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                        //清除所有数据,避免下拉刷新本身数据的叠加
                        allData.clear();
                        // data and allData get the same records but stay separate lists: the
                        // adapter first gets data, while sends and later pages hand it allData
                        // instead.
                        List<HudongAndPrivateMsgBean.RecordsBean> data = new ArrayList<>();
                        adapter.setEnableLoadMore(true);
                        for (int i = 0; i < hudongAndPrivateMsgBean.getRecords().size(); i++) {
                            // Only the adapter's types are shown: 1 sent (as locally sent
                            // messages), 2 received.
                            if (hudongAndPrivateMsgBean.getRecords().get(i).getType() != 0) {
                                data.add(hudongAndPrivateMsgBean.getRecords().get(i));
                                allData.add(hudongAndPrivateMsgBean.getRecords().get(i));
                            }
                        }
                        //反转
                        Collections.reverse(data);
                        // Reversing flips server order, so the record returned last appears at the
                        // top and scrolling to size-1 lands on the record returned first.
                        Collections.reverse(allData);
                        // showSuccess(true) moves page from 1 to 2. On an empty result page stays
                        // 1, so the next loadMore response is handled as a first load.
                        if (data.size() != 0) {//没有数据的时候调用setNewData方法界面显示默认的
                            showSuccess(true, data);
                        } else {
                            adapter.setNewData(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed load leaves allData and the shown rows as they were and only
                        // stops the spinner.
                        adapter.setEnableLoadMore(true);
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        adapter.setEnableLoadMore(true);
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * Increments page first, even when data is empty. Example: after the first load page is 2, and
     * loading page 2 raises it to 3, so with allPages 2 the toast fires together with page 2's
     * rows. A refresh hands data to the adapter unchanged, while other pages are reversed and put
     * in front of allData.
     */
    private void showSuccess(boolean isRefresh, List<HudongAndPrivateMsgBean.RecordsBean> data) {
        //当前页码++
        page++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            if (recyclerView != null) {
                // On this path allData holds the same records as data, so its last index is the
                // last row shown.
                recyclerView.scrollToPosition(allData.size() - 1);
            }
        } else {
            // An empty later page adds nothing, but page has already moved on, so the next pull
            // asks for the page after it.
            if (size > 0) {
                if (allPages < page) {
                    toast("没有更多消息了");
                }
                //反转
                Collections.reverse(data);
                if (allData.addAll(0, data)) {
                    // From here on the adapter shows allData itself.
                    adapter.setNewData(allData);
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(allData.size() - 1);
                    }
                }
            }
        }
    }


    @Override
    protected void initView() {
        adapter = new MsgContentAdapter();
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipe.setColorSchemeResources(R.color.appColor);
        // 24dp converted to pixels for this screen (48 px at density 2) sets where the spinner
        // stops when pulled.
        swipe.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        swipe.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        // 创建一个线性布局管理器
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置adapter
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // A pull does not reload the thread; instead it fetches the page numbered page and places
        // it above the current rows.
        loadMore();
    }

    private void loadMore() {
        // Captured so the response can tell whether getAllData or another loadMore moved page
        // while this request was pending, and drop its result if so.
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", mLoadCount + "");
        params.put("id", userId);

        Http.getHttpService().getMsgInfoPages(MyUtils.getBody(params))
                .compose(CommonTransformer.<HudongAndPrivateMsgBean>compose())
                .subscribe(new BaseObserver<HudongAndPrivateMsgBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HudongAndPrivateMsgBean hudongAndPrivateMsgBean) {
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 only when no first page has been shown, for example when
                        // getAllData found no records of a shown type, and this response then acts
                        // as the first load.
                        boolean isRefresh = page == 1;
                        // As in getAllData: only the adapter's types, and a first page oldest
                        // first, with allData holding the same records.
                        List<HudongAndPrivateMsgBean.RecordsBean> data = new ArrayList<>();
                        for (HudongAndPrivateMsgBean.RecordsBean record : hudongAndPrivateMsgBean.getRecords()) {
                            if (record.getType() != 0) {
                                data.add(record);
                            }
                        }
                        if (isRefresh) {
                            Collections.reverse(data);
                            allData.clear();
                            allData.addAll(data);
                        }
                        showSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // onSuccess never stops the spinner, so after a successful response this
                        // is the only place it is stopped.
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.tv_send, R.id.iv_jubao})
    public void onViewClicked(View view) {
        // Ids other than these three do nothing, and @SingleClick together with the binder's
        // debouncing listener guard against repeated taps.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                sendMsg();
                break;
            case R.id.iv_jubao:
                showJubaoDialog();
                break;
        }
    }

    private void showJubaoDialog() {
        // The listener receives this activity and calls jubao on it with the option tapped.
        MyUtils.showJubaoDiolog(this, new JubaoDialogListener(this));
    }

    private static final class JubaoDialogListener implements com.orhanobut.dialogplus.OnClickListener {
        final MsgContentActivity activity;

        public JubaoDialogListener(MsgContentActivity activity) {
            this.activity = activity;
        }

        @Override
        @SingleClick
        public void onClick(DialogPlus dialog, View view) {
            // Each of the three reason options dismisses the dialog before calling jubao with its
            // fixed string, and a tap on any other view leaves the dialog open.
            if (view.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            } else if (view.getId() == R.id.tv_saorao) {
                dialog.dismiss();
                activity.jubao("骚扰刷屏");
            } else if (view.getId() == R.id.tv_guanggao) {
                dialog.dismiss();
                activity.jubao("诈骗广告");
            } else if (view.getId() == R.id.tv_weifa) {
                dialog.dismiss();
                activity.jubao("发布色情/违法内容");
            }
        }

    }

    final void jubao(String reason) {
        // Sends the reason with the partner's userId, and only success gives feedback, since the
        // failure callbacks are empty.
        Http.getHttpService().jubao(reason, userId).compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        toast("举报成功");
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket is closed after the base class has handled its own teardown.
        closeConnect();
    }

    private void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // client is nulled even when close throws, so any later sendMsg finds no client and
            // sends nothing.
            client = null;
        }
    }

    private void sendMsg() {
        // Text made only of whitespace counts as empty after trim, so a toast is shown and nothing
        // is sent.
        if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            toast("消息不能为空");
            return;
        }
        // When the socket is null or not yet open, nothing is sent, no toast appears and the typed
        // text stays in the field.
        if (client != null && client.isOpen()) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("toUserId", userId);
            stringObjectMap.put("contentText", editContent.getText().toString().trim());
            // The message is a JSON object such as {"toUserId":"42","contentText":"hi"}.
            String message = GsonTools.getGson().toJson(stringObjectMap);
            client.send(message);

            // The sent text appears at once as a type 1 record with the logged-in user's id and
            // icon and the device time. It exists only in allData until the next first-page load
            // replaces the list.
            HudongAndPrivateMsgBean.RecordsBean recordsBean = new HudongAndPrivateMsgBean.RecordsBean();
            recordsBean.setType(1);
            recordsBean.setFromid(SpUtils.getUserData(MsgContentActivity.this).getId());
            recordsBean.setContent(editContent.getText().toString().trim());
            recordsBean.setIcon(SpUtils.getUserData(MsgContentActivity.this).getIcon());
            recordsBean.setCreateTime(new Date());
            allData.add(recordsBean);
            // Handing over allData makes it the adapter's list even if a first load had given the
            // adapter the separate data list.
            adapter.setNewData(allData);
            if (recyclerView != null) {
                recyclerView.scrollToPosition(allData.size() - 1);
            }

            // The field is cleared only after its text has been read for both the socket message
            // and the local record.
            editContent.getText().clear();
            editContent.setHint("请输入消息...");
        }
    }
}
