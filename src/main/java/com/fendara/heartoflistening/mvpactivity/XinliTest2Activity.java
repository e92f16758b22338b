/*
 * Shows the intro screen of one psychological test, chosen by the id passed in the starting
 * intent. initData fetches the test details, fills in the count and price text, and sets bought
 * for free or already bought tests. It also records the test in a local history table unless the
 * isNoCookie preference is set. Clicks on share and start go through SingleClickAspect into
 * handleViewClick. For start, that handler either opens XinliTest3NewActivity directly or shows a
 * payment dialog, whose PayConfirmListener and PayObserver charge the user and then open the same
 * screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.bean.TestDetailInfo;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XinliTest2Activity extends BaseActivity {

    private static final String TAG = "XinliTest2Activity";
    /**
     * Method metadata built once in the static block and reused for every onClickViewed join
     * point.
     */
    private static final JoinPoint.StaticPart clickStaticPart;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_share)
    ImageView iv_share;

    private String cover;
    private String lablename;
    /**
     * Price as text, set when the details load; it stays null until then, which makes tv_start
     * ignore clicks.
     */
    private String price;
    private int price1;
    private String extra;
    private String count;
    private DBDao<HistoryTestBeans> dao;
    /**
     * Test id from the intent; it is also read by PayConfirmListener and PayObserver.
     */
    String id;
    /**
     * True when the test is free or already paid, set either from the details response or by
     * PayObserver after a successful charge.
     */
    boolean bought=false;

    static {
        // join point metadata used to route onClickViewed through SingleClickAspect
        Factory factory = new Factory("XinliTest2Activity.java", XinliTest2Activity.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.XinliTest2Activity", "android.view.View", "view", "", "void"), 199);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test2;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent, no request is made and id stays null, so tv_start clicks are ignored.
        if (intent != null) {
            id = intent.getStringExtra("id");
            getTestData();

        }
    }

    private void getTestData() {

        Http.getHttpService().getTestData(id).compose(CommonTransformer.compose()).subscribe(new BaseObserver<TestDetailInfo>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(TestDetailInfo o) {
                // The price is kept in text form so handleViewClick can parse it back with
                // Double.parseDouble.
                price = o.getPrice() + "";
                tvCount.setText("本次测试共" + o.getTopicCount() + "题\n请凭第一印象选择最合适自己的选项");
                // A free or bought test hides the price notice; the text is still set below but
                // stays hidden.
                if (o.getPrice() == 0||o.isBought()) {
                    bought=true;
                    tvPrice.setVisibility(View.GONE);
                }
                tvPrice.setText("温馨提示：本次测试将消耗"+ price+"聆听币");
                // History is stored only when the isNoCookie preference is false or absent.
                if (!SpUtils2.getBoolean(XinliTest2Activity.this, "isNoCookie", false))
                    addToDao(o);
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFail(int errno, String msg) {

            }

        });

    }


    @Override
    protected void receiveScancode(String ScanResult_1) {

    }

    @Override
    protected void initListener() {
        //返回
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // dao must be ready before addToDao runs from the details response.
        dao = DBHelper.get().dao(HistoryTestBeans.class);

        tvTitle.setText("心理压力测试");
    }

    private void addToDao(TestDetailInfo o) {
        final String date = DateUtil.currentDatetime1();
        // A test id not yet in history is added as a new row stamped with the current time.
        if (!dao.isExist(WhereInfo.get().equal("id", id))) {
            long add = dao.add(new HistoryTestBeans(o.getImg(), id, o.getTitle(), date, " ", o.getLableName(), o.getPrice() + "", o.getTopicCount() + "", o.isBought()));

            Log.e(TAG, "onSuccess -----添加" + add);
        } else {
            // An existing row is refreshed inside one transaction: when a row's id matches, all
            // rows with that id are deleted, and a fresh row with the new date and details is
            // added only when the delete count is exactly 1.
            dao.callInTransaction(
                    new Callable<HistoryTestBeans>() {
                        @Override
                        public HistoryTestBeans call() throws Exception {
                            List<HistoryTestBeans> historylist = dao.queryAll();
                            if (!historylist.isEmpty()) {
                                for (int i = 0; i < historylist.size(); i++) {
                                    if (historylist.get(i).getId().equals(id)) {
                                        int delete = dao.delete(WhereInfo.get().equal("id", id));
                                        if (delete == 1) {
                                            dao.add(new HistoryTestBeans(o.getImg(), id, o.getTitle(), date, " ", o.getLableName(), o.getPrice() + "", o.getTopicCount() + "", o.isBought()));
                                        }
                                    }

                                }
                            }
                            // The transaction result is not used, so null is returned.
                            return null;
                        }
                    }
            );
        }
    }

    /**
     * Real click body, run only when SingleClickAspect lets the closure proceed. tv_start does
     * nothing while id is empty or the price has not loaded. It opens the test directly when bought or free, and otherwise
     * asks for payment through PayConfirmListener.
     */
    static void handleViewClick(XinliTest2Activity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_share:
                activity.showShare();
                break;
            case R.id.tv_start:
                if (TextUtils.isEmpty(activity.id) || TextUtils.isEmpty(activity.price)){
                    return;
                }
                Log.e(TAG, "onClickViewed ");
                // The price is parsed as a double and then truncated to int, so for example "0.5"
                // becomes 0 and counts as free.
                double price1 = Double.parseDouble(activity.price);
                if (activity.bought||(int) price1==0 ) {
                    //已购买或免费，直接进入前导页面
                    Intent intent = new Intent(activity, XinliTest3NewActivity.class);
                    intent.putExtra("id", activity.id);
                    activity.startActivity(intent);
                } else {
                    String s = "本次测试将消耗"+activity.price+"聆听币";
                    // The confirm dialog's buttons are handled by PayConfirmListener, which
                    // charges the user and then opens the test through PayObserver.
                    MyUtils.showCardDiolog(activity, "温馨提示\n"+s, "取消", "确认", new PayConfirmListener(activity));
                }
                break;
        }
    }

    @OnClick({R.id.iv_share, R.id.tv_start})
    public void onClickViewed(View view) {
        // the click is handled in handleViewClick, wrapped by SingleClickAspect
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in XinliTest2Activity$ViewClickClosure.run: activity, view, join point.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new XinliTest2Activity$ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, leave onClickViewed unwrapped
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    private void showShare() {
        // All four text arguments are empty strings, and of the callbacks only onError acts, by
        // showing a toast.
        MyUtils.showShare(this, "", "", "", "", new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                toast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T lets any Throwable, checked or not, be thrown without being
        // declared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
