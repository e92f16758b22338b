/*
 * Receives the result of the article payment request. On success it posts a ScanEnity event, hides
 * the fee bar, scrolls to the top, and replaces the touch-blocking listener so the article can
 * scroll. On failure code 12000 it shows a LoginOutDialog. onFinish scrolls to the top whatever
 * the outcome.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.view.View;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.greenrobot.eventbus.EventBus;

class ReaderDetailActivity$4$1 extends BaseObserver<ArticleDetailResponse> {
  final ReaderDetailActivity$4 listener;

  ReaderDetailActivity$4$1(ReaderDetailActivity$4 listener, Context context) {
    super(context);
    this.listener = listener;
  }

  @Override
  protected void onError(ApiException e) {
  }

  @Override
  protected void onFail(int errCode, String errMsg) {
    if (errCode == 12000) {
      try {
        LoginOutDialog loginOutDialog = new LoginOutDialog(listener.activity);
        // The dialog is shown before its listener is set. Any exception while building or showing
        // it is ignored, and other failure codes do nothing.
        loginOutDialog.show();
        loginOutDialog.setLoginOutListener(new ReaderDetailActivity$4$1$2(this, loginOutDialog));
      } catch (Exception e) {
      }
    }
  }

  @Override
  protected void onFinish() {
    try {
      listener.activity.scrollView.scrollTo(0, 0);
    } catch (Exception e) {
    }
  }

  @Override
  protected void onSuccess(ArticleDetailResponse articleDetailResponse) {
    EventBus.getDefault().post(new ScanEnity("3"));
    // The article bean is not marked bought.
    listener.activity.llFee.setVisibility(View.GONE);
    listener.activity.scrollView.scrollTo(0, 0);
    // initView installed a listener that returns true for unpaid articles; this one returns false
    // and unlocks scrolling.
    listener.activity.scrollView.setOnTouchListener(new ReaderDetailActivity$4$1$1(this));
  }
}
