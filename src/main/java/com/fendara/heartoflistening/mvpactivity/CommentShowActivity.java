/*
 * Shows the review summary for one user. initData reads the "uid" extra and requests the comment
 * counts. On success, showSuccess fills three star ratings, the positive ratio, a grid of tags,
 * and a three-tab pager whose pages are OrderCommentFragment instances for that uid. initView
 * prepares the tag grid's layout and spacing, and the adapter is attached later with the data. The
 * back button's click goes through onViewClicked, which wraps the real handler onViewClickedBody
 * in a closure and hands it to SingleClickAspect, so repeat clicks are filtered before the
 * activity finishes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fendara.heartoflistening.bean.CountComentBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.OrderCommentFragment;
import com.fendara.heartoflistening.mvpactivity.adapter.UserCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.UIUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentShowActivity extends BaseActivity{
    private static final String TAG ="CommentShowActivity" ;
    /**
     * Static description of onViewClicked, built once in the static initializer and used to make a
     * fresh JoinPoint on each click.
     */
    private static JoinPoint.StaticPart onViewClickedPart;
    /**
     * Comes from the "uid" intent extra and is null if the extra is absent; the same value goes to
     * the count request and to every tab fragment.
     */
    private String uid;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rtb_jishi)
    ScaleRatingBar rtbJishi;
    @Bind(R.id.rtb_taidu)
    ScaleRatingBar rtbTaidu;
    @Bind(R.id.rtb_nengli)
    ScaleRatingBar rtbNengli;
    @Bind(R.id.tv_haopinglv)
    TextView tvHaopinglv;
    @Bind(R.id.rcv_tip)
    RecyclerView rcvTip;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab labels created in showSuccess; the pager adapter reads their length and entries, so they
     * are assigned before that adapter is set.
     */
    private String[] titles;

    static {
        initJoinPoints();
    }

    //点击事件经由 SingleClickAspect 处理时使用的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("CommentShowActivity.java", CommentShowActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.CommentShowActivity",
                        "android.view.View", "view", "", "void"), 174);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_show;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Four tags per row; the decoration paints white spacing from two dp values converted to
        // pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        //初始化自定义的分割线
        RecyclerView.ItemDecoration itemDecoration = new DividerGridItemDecoration(this, this.getResources().getColor(R.color.white),
                UIUtils.dip2px(8), UIUtils.dip2px(10));
        rcvTip.setLayoutManager(layoutManager);
        rcvTip.addItemDecoration(itemDecoration);

        // A fixed size lets the RecyclerView skip relayout when only its items change, and with
        // nested scrolling off it does not run a nested scroll of its own.
        rcvTip.setHasFixedSize(true);
        rcvTip.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        uid = getIntent().getStringExtra("uid");
        loadData();
    }

    private void loadData() {
        // Requests the counts for uid. CommonTransformer applies the shared stream setup, then
        // BaseObserver routes the result to the callbacks below. Only onSuccess updates the
        // screen; on error or failure the views keep their layout defaults.
        Http.getHttpService().countComment(uid)
                .compose(CommonTransformer.<CountComentBean>compose())
                .subscribe(new BaseObserver<CountComentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(CountComentBean countComentBean) {
                        Log.e(TAG, "onSuccess ----countComentBean==" + countComentBean.toString());
                        showSuccess(countComentBean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int error, String msg) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSuccess(final CountComentBean countComentBean) {
        // The ratio text is shown as returned. The counts are turned into text by concatenation,
        // so a count of 12 becomes "12".
        String haopinglv = countComentBean.getRatio();//好评率
        String haoping = countComentBean.getNicenum() + "";
        String zhongping = countComentBean.getOknum() + "";
        String chaping = countComentBean.getBadnum() + "";
        String all = countComentBean.getAllnum() + "";

        // The star values are cast to float because setRating takes a float.
        float jishi = (float) countComentBean.getStar1();
        float taidu = (float) countComentBean.getStar2();
        float nengli = (float) countComentBean.getStar3();
        //评分设置
        rtbJishi.setRating(jishi);
        rtbTaidu.setRating(taidu);
        rtbNengli.setRating(nengli);

        // For an allnum of 37 the title reads "评价(37)".
        tvTitle.setText("评价("+all+")");
        // Each label puts its count on a second line; for example, nicenum 12 gives "满意\n12". This
        // order (satisfied, neutral, unsatisfied) is also the position passed to
        // OrderCommentFragment.getInstance.
        titles = new String[]{"满意\n" + haoping,"一般\n" +zhongping, "不满意" + "\n" + chaping};
        tvHaopinglv.setText(haopinglv);
        List<CountComentBean.TipsBean> tips = countComentBean.getTips();
        //标签
        UserCommentAdapter tipAdapter = new UserCommentAdapter();
        tipAdapter.setNewData(tips);
        rcvTip.setAdapter(tipAdapter);

        // A new adapter is made on each successful load; getItem builds one fragment per position,
        // 0 to 2, all for the same uid.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OrderCommentFragment.getInstance(position,uid);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With three pages, a limit of 2 keeps both other pages alive from any selected tab, so
        // none is torn down while switching.
        viewpager.setOffscreenPageLimit(2);
        // The tabs take their labels from getPageTitle, so this call follows setAdapter.
        tabs.setupWithViewPager(viewpager);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String code) {

    }

    /**
     * The real click handling, run by CommentShowActivityClosure once SingleClickAspect lets the
     * click through; only the back button is handled, and it closes the activity.
     */
    static final void onViewClickedBody(CommentShowActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        try {
            // A new JoinPoint for this call carries this activity and the clicked view to the
            // aspect.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters: CommentShowActivityClosure reads index 0 as the activity, 1 as
            // the view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            //由 SingleClickAspect 过滤重复点击后再执行 onViewClickedBody
            aspect.aroundJoinPoint(new CommentShowActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, leaves this method unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
