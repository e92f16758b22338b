/*
 * Observer for the article purchase request that the pay dialog's confirm button sends. On success
 * it posts a ScanEnity event, reloads the web view with the content in the response, restores the
 * content area's full height, hides the fee bar and scrolls back to the top. A failure with code
 * 12000 opens a LoginOutDialog whose listener leads to VipManangeActivity. Errors, other failure
 * codes and completion do nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.greenrobot.eventbus.EventBus;

class ReadDetailNewActivity$13$1 extends BaseObserver<ArticleDetailResponse> {
    final ReadDetailNewActivity$13 outer;

    ReadDetailNewActivity$13$1(ReadDetailNewActivity$13 outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    protected void onSuccess(ArticleDetailResponse response) {
        EventBus.getDefault().post(new ScanEnity("3"));
        // getHtmlData wraps the returned content in the same viewport and image-scaling page that
        // showSuccess uses.
        String html = this.outer.activity.getHtmlData(response.getContent());
        this.outer.activity.webView.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        // Replaces the client that showSuccess set with one that likewise swallows link taps.
        this.outer.activity.webView.setWebViewClient(new ReadDetailNewActivity$13$1$1(this));
        // Full width with wrap content height, which undoes the 200 px paywall clip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.outer.activity.ll_wv.setLayoutParams(layoutParams);
        this.outer.activity.llFee.setVisibility(View.GONE);
        // Scrolls to the top because the article now runs longer than the 200 px view the user was
        // looking at.
        this.outer.activity.scrollView.scrollTo(0, 0);
        this.outer.activity.scrollView.setOnTouchListener(new ReadDetailNewActivity$13$1$2(this));
    }

    @Override
    protected void onError(ApiException e) {
    }

    @Override
    protected void onFail(int code, String msg) {
        // Only code 12000 is acted on. Any exception thrown while building or showing the dialog
        // is caught and dropped.
        if(code == 12000) {
            try {
                LoginOutDialog loginOutDialog = new LoginOutDialog(this.outer.activity);
                loginOutDialog.show();
                // The listener is attached after show and keeps the same dialog instance that it
                // later dismisses.
                loginOutDialog.setLoginOutListener(new ReadDetailNewActivity$13$1$3(this, loginOutDialog));
            } catch (Exception e) {
            }
        }

    }

    @Override
    protected void onFinish() {
    }
}
