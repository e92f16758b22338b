/*
 * A click listener for one published item's content text. onClick builds a join point and passes a
 * closure to the single-click aspect, which decides whether the real body runs. That body opens
 * the web page activity with the item's URL, but only when the URL is non-empty. The static join
 * point part is built once, during class initialization, before any click can happen.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.mvpactivity.WebActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyPublishAdapter$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The adapter supplies the context and the item supplies the URL, which is read at click time
   * rather than at construction.
   */
  final MyPublishAdapter adapter;
  final DecompressionResponse.ResultListBean item;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("MyPublishAdapter.java", MyPublishAdapter$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.MyPublishAdapter$1", "android.view.View", "view", "", "void"), 86);
  }

  static final void onClick_aroundBody0(MyPublishAdapter$1 listener, View view, JoinPoint joinPoint) {
    try {
      if (!TextUtils.isEmpty(listener.item.getUrl())) {
        Intent intent = new Intent(listener.adapter.getAdapterContext(), WebActivity.class);
        // The URL travels under the key "web_url", so the receiving activity has to read that same
        // key.
        intent.putExtra("web_url", listener.item.getUrl());
        listener.adapter.getAdapterContext().startActivity(intent);
      }
    } catch (Exception e) {
    }
  }

  MyPublishAdapter$1(MyPublishAdapter myPublishAdapter, DecompressionResponse.ResultListBean resultListBean) {
    this.adapter = myPublishAdapter;
    this.item = resultListBean;
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      // Routed through the single-click aspect to suppress repeated clicks
      aspect.aroundJoinPoint(new MyPublishAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared) {
      // Throwables from the aspect or the body, checked ones included, propagate unchanged instead
      // of being wrapped.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
