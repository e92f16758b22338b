package com.fendara.heartoflistening.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.mvp.IView;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.widget.ProgressLoadingDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the screens: the activity side of BaseFragment3's lifecycle. onCreate sets the layout,
 * binds the views, registers for EventBus, attaches the presenter, then runs initView,
 * initImmersionBar, initListener and initData. A ScanEnity event reaches receiveScancode.
 */
public abstract class BaseActivity extends AppCompatActivity implements IView {

    protected ImmersionBar mImmersionBar;
    protected BasePresenter mPresenter;
    private ProgressLoadingDialog mProgressDialog;
    private Fragment showFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = loadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initImmersionBar();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract BasePresenter loadPresenter();

    protected abstract void receiveScancode(String code);

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBillcodeEvent(ScanEnity event) {
        receiveScancode(event.getCode());
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void showLoading(String message) {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this, message);
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the fragment shown last and shows this one in the container, adding it once per class
     * (tagged by class name), as BaseFragment3.showFragment does for child fragments. The change is
     * made at once, so that a second call for the same fragment finds it added.
     */
    public void showFragment(int flId, Fragment show) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (showFragment != null) {
            transaction.hide(showFragment);
        }
        Fragment fragment = manager.findFragmentByTag(show.getClass().getName());
        if (fragment != null) {
            transaction.show(fragment);
            showFragment = fragment;
        } else {
            transaction.add(flId, show, show.getClass().getName());
            showFragment = show;
        }
        transaction.commitNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
