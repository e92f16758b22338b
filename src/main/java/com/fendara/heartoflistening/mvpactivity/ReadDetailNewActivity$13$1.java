package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the article purchase response started from the pay dialog.
 */
class ReadDetailNewActivity$13$1 extends BaseObserver<ArticleDetailResponse> {
    final ReadDetailNewActivity$13 this$1;

    ReadDetailNewActivity$13$1(ReadDetailNewActivity$13 this$1, Context context) {
        super(context);
        this.this$1 = this$1;
    }

    @Override
    protected void onSuccess(ArticleDetailResponse response) {
        // Posts ScanEnity("3") to the default EventBus before the purchased content is shown.
        EventBus.getDefault().post(new ScanEnity("3"));
        String html = this.this$1.this$0.getHtmlData(response.getContent());
        this.this$1.this$0.webView.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        this.this$1.this$0.webView.setWebViewClient(new ReadDetailNewActivity$13$1$1(this));
        // Full width with wrap content height (-1, -2), which undoes the 200 px paywall clip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        this.this$1.this$0.ll_wv.setLayoutParams(layoutParams);
        this.this$1.this$0.llFee.setVisibility(View.GONE);
        // After the unlock, the page jumps back to the top.
        this.this$1.this$0.scrollView.scrollTo(0, 0);
        this.this$1.this$0.scrollView.setOnTouchListener(new ReadDetailNewActivity$13$1$2(this));
    }

    @Override
    protected void onError(ApiException e) {
    }

    @Override
    protected void onFail(int code, String msg) {
        // The dialog is shown only for failure code 12000. Other failures are silent.
        if(code == 12000) {
            // An exception while showing the dialog is swallowed.
            try {
                LoginOutDialog loginOutDialog = new LoginOutDialog(this.this$1.this$0);
                loginOutDialog.show();
                loginOutDialog.setLoginOutListener(new ReadDetailNewActivity$13$1$3(this, loginOutDialog));
            } catch (Exception e) {
            }
        }

    }

    @Override
    protected void onFinish() {
    }
}
