/*
 * Shows a three-column grid of picture URLs passed in the launching intent, and opens
 * ShowImageActivity at the tapped picture. initView builds the RecyclerView and creates the
 * adapter, then initData reads the "allPicture" extra and hands it to that adapter, so initData
 * depends on initView having run first. The back button finishes the activity, but the call passes
 * through SingleClickAspect: onViewClicked wraps the activity and a join point in
 * TeacherPicActivity$AjcClosure1, and the aspect decides whether to run onViewClicked_aroundBody0,
 * which calls finish().
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.fragment.adapter.TeacherPic2Adapter;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description:所有图片
 */
public class TeacherPicActivity extends BaseActivity2 {
    /**
     * Describes the onViewClicked execution for the aspect; set once by ajc$preClinit and reused
     * for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_picture)
    RecyclerView rcvPicture;
    private TeacherPic2Adapter teacherPic2Adapter;
    /**
     * Null when the intent carries no "allPicture" extra; it is passed to the adapter as is.
     */
    private ArrayList<String> allPicture;//所有图片

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any click can reach onViewClicked.
        ajc$preClinit();
    }

    // join point for the single-click aspect around onViewClicked
    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherPicActivity.java", TeacherPicActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.TeacherPicActivity",
                        "", "", "", "void"), 110);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_picture;
    }

    @Override
    protected void initData() {
        allPicture = getIntent().getStringArrayListExtra("allPicture");
        // teacherPic2Adapter is created in initView, so this must run after initView.
        teacherPic2Adapter.setNewData(allPicture);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Uses 5dp spacing in both directions, converted to pixels for the current screen density.
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(UIUtils.dip2px(5), UIUtils.dip2px(5));
        rcvPicture.setHasFixedSize(true);
        rcvPicture.setNestedScrollingEnabled(false);
        rcvPicture.addItemDecoration(commonItemDecoration);
        // Lays the pictures out three per row.
        rcvPicture.setLayoutManager(new CusGridLayoutManager(this, 3));
        teacherPic2Adapter = new TeacherPic2Adapter();
        teacherPic2Adapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter's data is copied into a new ArrayList because Bundle.putStringArrayList
            // accepts only an ArrayList.
            List<String> dateList = adapter.getData();
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.addAll(dateList);
            Intent intent = new Intent(TeacherPicActivity.this, ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urlList", imageUrls);
            intent.putExtras(bundle);
            // The viewer gets the whole list plus the tapped index, so it can start at that
            // picture and page through the others.
            intent.putExtra("currentPosition", position);
            TeacherPicActivity.this.startActivity(intent);
        });
        rcvPicture.setAdapter(teacherPic2Adapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets white system bars with dark status-bar text so the icons stay visible on the white
        // background.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // This screen has no presenter; its only data comes from the intent.
        return null;
    }

    /**
     * Body of the back-button action; only the closure's run calls it, after the aspect lets the
     * click through.
     */
    static final void onViewClicked_aroundBody0(TeacherPicActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // finish() runs through SingleClickAspect, which filters repeated clicks
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure is linked to the join point before it goes to the aspect; if the aspect
            // proceeds, run calls onViewClicked_aroundBody0.
            aspect.aroundJoinPoint(new TeacherPicActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect threw as it is, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the exact throwable is thrown while the
     * compiler treats it as unchecked; the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
