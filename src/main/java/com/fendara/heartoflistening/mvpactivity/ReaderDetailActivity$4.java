/*
 * Handles the buttons of the purchase confirmation dialog that opens for ll_fee and tv_unclock.
 * Confirm sends the article id to articlepay and subscribes ReaderDetailActivity$4$1 to the
 * result, and cancel scrolls the article back to the top. Clicks pass through SingleClickAspect's
 * around advice, which runs the body through ReaderDetailActivity$4$AjcClosure1.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReaderDetailActivity$4 implements OnClickListener {
  private static JoinPoint.StaticPart staticPart;
  final ReaderDetailActivity activity;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    Factory factory = new Factory("ReaderDetailActivity.java", ReaderDetailActivity$4.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity$4",
            "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 285);
  }

  ReaderDetailActivity$4(ReaderDetailActivity activity) {
    this.activity = activity;
  }

  static final void onClick_aroundBody0(ReaderDetailActivity$4 listener, DialogPlus dialog, View view, JoinPoint point) {
    int id = view.getId();
    // Any id other than cancel or determine sends no request but still reaches the dismissal
    // below.
    if (id != R.id.tv_cancel) {
      if (id == R.id.tv_determine) {
        Map<String, String> map = new HashMap<>();
        // The id is turned into a string, and MyUtils.getBody builds the request body from the
        // map.
        map.put("id", listener.activity.articleDetailResponse.getArticleId() + "");
        Http.getHttpService().articlepay(MyUtils.getBody(map)).compose(CommonTransformer.compose())
            .subscribe(new ReaderDetailActivity$4$1(listener, ProApplication.getAppContext()));
      }
    } else {
      listener.activity.scrollView.scrollTo(0, 0);
    }
    // Every click dismisses the dialog, right after subscribing and before the payment result
    // arrives.
    dialog.dismiss();
  }

  @Override
  public void onClick(DialogPlus dialog, View view) {
    try {
      JoinPoint point = Factory.makeJP(staticPart, this, this, dialog, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, dialog, view, point};
      aspect.aroundJoinPoint(new ReaderDetailActivity$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Rethrows the advice's Throwable unchanged; the erased cast to T means no checked exception has
   * to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
