package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the article purchase response.
 */
class ReaderDetailActivity$4$1 extends BaseObserver<ArticleDetailResponse> {
  final ReaderDetailActivity$4 listener;

  ReaderDetailActivity$4$1(ReaderDetailActivity$4 listener, Context paramContext) {
    super(paramContext);
    this.listener = listener;
  }

  @Override
  protected void onError(ApiException paramApiException) {
  }

  @Override
  protected void onFail(int paramInt, String paramString) {
    // Only status 12000 shows a dialog; other failures are silent. Exceptions are swallowed, for
    // example when the activity is already gone.
    if (paramInt == 12000) {
      try {
        LoginOutDialog loginOutDialog = new LoginOutDialog(listener.activity);
        loginOutDialog.show();
        loginOutDialog.setLoginOutListener(new ReaderDetailActivity$4$1$2(this, loginOutDialog));
      } catch (Exception localException) {
      }
    }
  }

  @Override
  protected void onFinish() {
    try {
      listener.activity.scrollView.scrollTo(0, 0);
    } catch (Exception localException) {
    }
  }

  @Override
  protected void onSuccess(ArticleDetailResponse paramArticleDetailResponse) {
    EventBus.getDefault().post(new ScanEnity("3"));
    // 8 is View.GONE. The article bean is not marked bought.
    listener.activity.llFee.setVisibility(8);
    listener.activity.scrollView.scrollTo(0, 0);
    listener.activity.scrollView.setOnTouchListener(new ReaderDetailActivity$4$1$1(this));
  }
}
