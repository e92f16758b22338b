/*
 * Base fragment that inflates the subclass layout, binds views, registers itself on the default
 * EventBus, attaches the presenter from loadPresenter and then calls the subclass hooks in a fixed
 * order: initView, lazy loading, status bar setup, initListener, initData. Lazy loading is gated
 * by isInit, which is true only between onCreateView and onDestroyView. A setUserVisibleHint call
 * that arrives before the view exists therefore only records visibility, and lazyLoad waits for
 * onCreateView. The class also provides loading dialogs, toasts and a child-fragment switcher
 * keyed by class name. The dialogs and toasts rely on the Activity captured in onAttach.
 */
package com.fendara.heartoflistening.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.VersionEntity;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.mvp.IView;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.utils.LogUtils;
import com.fendara.heartoflistening.utils.SoundManager;
import com.fendara.heartoflistening.widget.ProgressLoadingDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.zhitengda.gen.DaoSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment3<P extends BasePresenter> extends Fragment implements IView {
    //懒加载必要
    protected boolean isInit = false;
    protected boolean isLoad = false;
    /**
     * Copied from getUserVisibleHint on every isCanLoadData call, including calls made before the
     * view exists.
     */
    protected boolean isVisible; //是否可见

    private ProgressLoadingDialog mProgressDialog;
    protected View view;
    protected ImmersionBar mImmersionBar;
    public DaoSession daoSession;
    protected P mPresenter;
    /**
     * Child fragment manager, set in onCreateView; showFragment depends on it, so it must only be
     * called after the view is created.
     */
    private FragmentManager mFragmentManager;
    /**
     * Child currently shown by showFragment; it is hidden at the next switch.
     */
    private Fragment showFragment;

    //忽略（不显示）
    public static int SCAN_QUEST_CODE;
    private Activity mActivity;
    public SoundManager sm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity; the stored Activity backs
        // dialogs, toasts and SoundManager.
        mActivity = (Activity) context; // 直接把Context强制转换成了Activity,要注意空值
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base Fragment returns null here, so a layout id of 0 leaves view null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getLayoutId() != 0)
            view = inflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, view);
        isInit = true;
        mFragmentManager = getChildFragmentManager();
        // The guard stops a second onCreateView on the same instance from registering twice,
        // because unregistering happens only in onDestroy. Registration still works when a
        // subclass declares no subscriber, because this class has two @Subscribe methods.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        daoSession = ProApplication.getInstances().getDaoSession();
        // The presenter must exist before initCommonData attaches this view to it; a null return
        // skips attaching.
        mPresenter = loadPresenter();
        // Set before initView so subclass hooks can already use the sound manager.
        sm=SoundManager.getInstance(mActivity);
        //初始化
        initCommonData();
        initView();
        // Runs after initView so lazyLoad sees bound views; when the page is already visible, the
        // immersion bar is set up here and again just below.
        isCanLoadData();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initListener();
        initData();
        return view;
    }

    /**
     * 是否使用 ImmersionBar 默认为true
     *
     * @return true使用，false不使用
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 获取布局ID
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    /**
     * Runs lazyLoad and, if enabled, reapplies the immersion bar on every switch to visible while a view
     * exists, not just the first time.
     */
    private void isCanLoadData() {
        // Example: in a pager, setUserVisibleHint(true) arrives before creation, sets isVisible
        // and returns at the isInit check; onCreateView later calls this again and lazyLoad runs
        // then.
        isVisible = getUserVisibleHint();
        // 定义一个Boolean变量，判断初始化工作是否完成
        if (!isInit) {
            return;
        }
        if (this.getUserVisibleHint()) {
            //可以加载数据
            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isInit makes visibility changes skip lazyLoad until the view is recreated.
        isInit = false;
        isLoad = false;
        ButterKnife.unbind(this);
        //在BaseFragment3里销毁
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //setUserVisibleHint() ：用户可见 Fragment 时触发该方法
        super.setUserVisibleHint(isVisibleToUser);
        // Re-evaluates loading whenever the framework reports a visibility change.
        isCanLoadData();
    }

    /**
     * 视图是可见状态
     * 如果要和Activity通信，需要在这里获取Activity，否则可能出现获空
     * 例如：
     * HomeActivity activity = (HomeActivity) getActivity();
     */
    protected abstract void lazyLoad();

    /**
     * 视图不可见状态// 所以当界面不可见的时候，可以做一些销毁资源的操作。
     */
    protected void onInvisible() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Empty default subscriber delivered on the main thread; subclasses override it to react to
     * VersionEntity posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVersionEvent(VersionEntity event) {
    }


    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 数据的处理
     */
    protected abstract void initData();

    /**
     * EventBus在这里调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBillcodeEvent(ScanEnity event) { // 参数必须是ScanEnity或者 ScanEnity的子类
    }
    /**
     * 初始化回调
     */
    protected abstract void initListener();

    /**
     * 获取相关资源
     */
    protected abstract P loadPresenter();

    /**
     * 绑定Presenter与View
     */
    private void initCommonData() {
        // The matching detachView is in onDestroy, not onDestroyView, so the presenter stays
        // attached while the view is recreated.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }


    @Override
    public void showLoading() {
        if (mActivity == null) {
            return;
        }
        // Closing any previous dialog first keeps at most one shown; before onAttach the call does
        // nothing.
        hideLoading();
        // loading只有中转圈
        mProgressDialog = CommonUtils.showLoadingDialog(mActivity, "");
    }

    @Override
    public void showLoading(String message) {
        if (mActivity == null) {
            return;
        }
        hideLoading();
        //包括loading后边的字的
        mProgressDialog = CommonUtils.showLoadingDialog(mActivity, message);
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is still showing; the reference is kept until the next
        // showLoading replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }


    public void toast(String message) {
        if (mActivity == null) {
            return;
        }
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int string_res) {
        if (mActivity == null) {
            return;
        }
        Toast.makeText(mActivity, string_res, Toast.LENGTH_SHORT).show();
    }

    public void LogE(String string) {
        LogUtils.e(getClass(), string);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        // Pairs with the guarded registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    //隐藏其他fragment,显示show指定的fragment
    public void showFragment(int flId, Fragment show) {
        // Example: calling showFragment(id, new A()) twice, the first call adds A under its class
        // name, and the second finds that tag, shows the existing A and drops the new instance; so
        // each class has at most one child here.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //隐藏上一个
        if (showFragment != null) {
            transaction.hide(showFragment);
        }
        //查找是否存在 修改的Fragment
        Fragment fragment = mFragmentManager.findFragmentByTag(show.getClass().getName());
        if (fragment != null) {
            //修改的Fragment存在 直接显示
            transaction.show(fragment);
            showFragment = fragment;
        } else {
            //修改的Fragment不存在 添加并显示
            transaction.add(flId, show, show.getClass().getName());
            showFragment = show;
        }
        // commit schedules the transaction rather than running it at once, so the new child is not
        // yet visible when this returns.
        transaction.commit();
    }

}
