/*
 * Shows a message screen that reloads on every resume and every pull-to-refresh. getAllData
 * fetches all entries and splits them by getType: type 0 fills the conversation list, and types 2
 * and 1 each fill one summary row with a time, content and an unread badge. Tapping a conversation
 * opens its thread. A long press opens a delete dialog, and tv_yidu opens a mark-all-read dialog.
 * Those dialog handlers call deleteMsg or readAllMsg, and each reloads through getAllData on
 * success. Header clicks reach onViewClicked, which passes them through SingleClickAspect to
 * onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllMsgNewBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.DuiHuaAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MsgTimeUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyMsgActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static description of onViewClicked, set by ajc$preClinit in the static initializer and used
     * to build each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_type_sys)
    TextView tvTypeSys;
    @Bind(R.id.tv_time_sys)
    TextView tvTimeSys;
    @Bind(R.id.tv_sys_msg_content)
    TextView tvSysMsgContent;
    @Bind(R.id.tv_count_sys_msg)
    TextView tvCountSysMsg;
    @Bind(R.id.ll_system_msg)
    LinearLayout llSystemMsg;
    @Bind(R.id.tv_type_huodong)
    TextView tvTypeHuodong;
    @Bind(R.id.tv_time_houdong)
    TextView tvTimeHoudong;
    @Bind(R.id.tv_huodong_msg_content)
    TextView tvHuodongMsgContent;
    @Bind(R.id.tv_huodong_count_msg)
    TextView tvHuodongCountMsg;
    @Bind(R.id.tv_yidu)
    TextView tv_yidu;
    @Bind(R.id.ll_hudong_msg)
    LinearLayout llHudongMsg;

    /**
     * Created in initView; getAllData, onFail and the item listeners use it, so they depend on
     * initView having run first.
     */
    private DuiHuaAdapter duiHuaAdapter;

    /**
     * Latest type-2 and type-1 entries; onViewClicked_aroundBody0 reads their uid when the
     * matching row is tapped. Both are null until the first successful load, and each later load
     * replaces them with empty beans before filling them.
     */
    private AllMsgNewBean systemMsg;
    private AllMsgNewBean hudongMsg;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyMsgActivity.java", MyMsgActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.MyMsgActivity", "android.view.View", "view", "", "void"), 303);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    /**
     * No presenter; this screen calls Http directly.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Scanned codes are ignored on this screen.
     */
    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        // Applies a white bar colour and a dark status-bar font to the bar created just above.
        mImmersionBar
                .barColor(R.color.white)
                .statusBarDarkFont(true, 1)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from a thread or detail screen shows
        // fresh counts.
        getAllData();
    }

    private void getAllData() {
        // The response passes through CommonTransformer, and results arrive in the BaseObserver
        // callbacks; each of them stops the refresh spinner if it is showing.
        Http.getHttpService().getMsgList()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<AllMsgNewBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AllMsgNewBean> data) {
                        // Each load starts clean: both beans are reset and both rows hidden, so a
                        // type missing from the response leaves its row hidden.
                        List<AllMsgNewBean> mData = new ArrayList<>();
                        systemMsg = new AllMsgNewBean();
                        hudongMsg = new AllMsgNewBean();
                        llSystemMsg.setVisibility(View.GONE);
                        llHudongMsg.setVisibility(View.GONE);
                        // Type 0 goes into the list, types 2 and 1 fill their summary rows, and
                        // any other type is skipped. If two entries share type 2 or type 1, the
                        // later one overwrites the row and the field.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType() == 0) { //对话
                                mData.add(data.get(i));
                            } else if (data.get(i).getType() == 2) { //系统消息
                                systemMsg = data.get(i);
                                llSystemMsg.setVisibility(View.VISIBLE);

                                String timeStringAutoShort2 = MsgTimeUtil.getTimeStringAutoShort2(systemMsg.getCreateTime(), false);
                                tvTimeSys.setText(timeStringAutoShort2);

                                tvSysMsgContent.setText(systemMsg.getContent());

                                // Badge rule: 0 hides the badge, 1 to 99 shows the number (7 shows
                                // "7"), and above 99 shows "..." (150 shows "..."). The type-1
                                // badge below follows the same rule.
                                if (systemMsg.getNoReadNum() == 0) {
                                    tvCountSysMsg.setVisibility(View.GONE);
                                } else {
                                    tvCountSysMsg.setVisibility(View.VISIBLE);
                                    if (systemMsg.getNoReadNum() > 99) {
                                        tvCountSysMsg.setText("...");
                                    } else {
                                        tvCountSysMsg.setText(systemMsg.getNoReadNum() + "");
                                    }
                                }

                            } else if (data.get(i).getType() == 1) { //活动消息
                                hudongMsg = data.get(i);
                                llHudongMsg.setVisibility(View.VISIBLE);

                                String timeStringAutoShort2 = MsgTimeUtil.getTimeStringAutoShort2(hudongMsg.getCreateTime(), false);
                                tvTimeHoudong.setText(timeStringAutoShort2);

                                tvHuodongMsgContent.setText(hudongMsg.getContent());

                                if (hudongMsg.getNoReadNum() == 0) {
                                    tvHuodongCountMsg.setVisibility(View.GONE);
                                } else {
                                    tvHuodongCountMsg.setVisibility(View.VISIBLE);
                                    if (hudongMsg.getNoReadNum() > 99) {
                                        tvHuodongCountMsg.setText("...");
                                    } else {
                                        tvHuodongCountMsg.setText(hudongMsg.getNoReadNum() + "");
                                    }
                                }
                            }
                        }
                        // With no conversations, the list is hidden but the adapter keeps its
                        // previous items; otherwise setNewData replaces the adapter's contents.
                        if (mData.size() != 0) {
                            duiHuaAdapter.setNewData(mData);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // mRefreshLayout is null after unbind, hence the check before touching it.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        // Besides stopping the spinner, this re-enables the adapter's load-more.
                        duiHuaAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Styles the spinner. The end offset converts 24 dp to pixels for the screen (72 px at
        // density 3.0), and the int cast truncates any fraction.
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        mRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        // A pull calls onRefresh, which reloads through getAllData.
        mRefreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        duiHuaAdapter = new DuiHuaAdapter();
        // The adapter shows this placeholder while it holds no items, such as before the first
        // load.
        duiHuaAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        /*Item点击事件*/
        duiHuaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeat tap reported by NoDoubleClickUtils is dropped, so the thread screen
                // opens once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                AllMsgNewBean oneItem = (AllMsgNewBean) adapter.getData().get(position);
                Intent intent = new Intent(MyMsgActivity.this, MsgContentActivity.class);
                // The uid goes as a String extra (uid 42 becomes "42"), and the title goes as
                // userName.
                intent.putExtra("userId", oneItem.getUid() + "");
                intent.putExtra("userName", oneItem.getTitle());
                startActivity(intent);
            }
        });
        /*长按删除*/
        duiHuaAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AllMsgNewBean oneItem = (AllMsgNewBean) adapter.getData().get(position);
                showDeleteItem(oneItem);
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
        recyclerView.setAdapter(duiHuaAdapter);
    }

    /*删除私信*/
    private void showDeleteItem(AllMsgNewBean allMsgNewBean) {
        // MyMsgActivity$4 handles the dialog's buttons and calls deleteMsg with this item's uid on
        // confirm.
        MyUtils.showDeleteMsgDialog(this, new MyMsgActivity$4(this, allMsgNewBean));
    }

    /*删除私信*/
    final void deleteMsg(int uid) {
        // The uid is sent as a string. On success the whole screen reloads, so the list shows what
        // the server now returns; the error and failure callbacks do nothing and leave the screen
        // as it was.
        Http.getHttpService().deletePrivateMsgByuser(uid+"")
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        getAllData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    public void onRefresh() {
        getAllData();
    }

    /**
     * Static so that MyMsgActivity$AjcClosure1 can call it with the activity passed in; it is
     * reached only when SingleClickAspect proceeds with a click from onViewClicked.
     */
    static final void onViewClicked_aroundBody0(MyMsgActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_system_msg:
                // Opens SysMsgActivity with the last loaded type-2 entry's uid as msgId;
                // getAllData makes this row visible only in the same step that assigns systemMsg.
                activity.startActivity(new Intent(activity, SysMsgActivity.class).putExtra("msgId", activity.systemMsg.getUid() + ""));
                break;
            case R.id.ll_hudong_msg:
                // Same as the type-2 row, using hudongMsg's uid for HudongMsgActivity.
                activity.startActivity(new Intent(activity, HudongMsgActivity.class).putExtra("msgId", activity.hudongMsg.getUid() + ""));
                break;
            case R.id.tv_yidu:
                // tv_yidu first asks for confirmation; MyMsgActivity$6 calls readAllMsg on
                // confirm.
                activity.showYiDialog();
                break;
        }
    }

    // Clicks go through SingleClickAspect, which filters out repeated taps
    @OnClick({R.id.iv_back, R.id.ll_system_msg, R.id.ll_hudong_msg,R.id.tv_yidu})
    public void onViewClicked(View view) {
        try {
            // Packs the activity, view and join point in the order MyMsgActivity$AjcClosure1.run
            // reads them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new MyMsgActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /*一键已读*/
    private void showYiDialog() {
        // The prompt and the two button labels are passed through to the dialog, and
        // MyMsgActivity$6 handles the taps.
        MyUtils.showCardDiolog(this, "是否将所有消息设为已读状态？", "取消", "确定", new MyMsgActivity$6(this));
    }

    //一键读取所有消息
    final void readAllMsg() {
        // On success, reloads so the badges and list show what the server now returns; error and
        // failure callbacks do nothing.
        Http.getHttpService().readAll()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object data) {
                        getAllData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erased unchecked cast: the original throwable is thrown unchanged, and the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
