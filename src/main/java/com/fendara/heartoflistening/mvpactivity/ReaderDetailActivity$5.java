/*
 * Receives the result of a like toggle and first posts a ScanEnity event. true shows the filled
 * icon and raises dianzanNum by one, and false shows the plain icon and lowers it by one. The new
 * count is written back into tvDianzan. Errors, failures and finish do nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

class ReaderDetailActivity$5 extends BaseObserver<Boolean> {
  final ReaderDetailActivity activity;

  ReaderDetailActivity$5(ReaderDetailActivity activity, Context context) {
    super(context);
    this.activity = activity;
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

  @Override
  protected void onSuccess(Boolean aBoolean) {
    EventBus.getDefault().post(new ScanEnity("3"));
    if (aBoolean) {
      Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_dianzan_ed);
      // setCompoundDrawables draws with the drawable's own bounds, which start empty, so they are
      // set to its minimum size first. Without this step the icon would not show.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      activity.tvDianzan.setCompoundDrawables(drawable, null, null, null);
      activity.dianzanNum = activity.dianzanNum + 1;
      activity.tvDianzan.setText(String.valueOf(activity.dianzanNum));
    } else {
      Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_dianzan);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      activity.tvDianzan.setCompoundDrawables(drawable, null, null, null);
      activity.dianzanNum = activity.dianzanNum - 1;
      activity.tvDianzan.setText(String.valueOf(activity.dianzanNum));
    }
  }
}
