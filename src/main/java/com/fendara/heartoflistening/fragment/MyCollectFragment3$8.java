/*
 * Handles clicks in the delete-collection dialog for one list position captured at construction.
 * Each click is handed to SingleClickAspect through a closure, the same way as for the home
 * button. onClickBody then either only dismisses the dialog or dismisses it and asks the fragment
 * to delete the record at that position.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 删除收藏对话框的点击，经单击切面过滤重复点击
 */
class MyCollectFragment3$8 implements OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyCollectFragment3 fragment;
    final int position;

    MyCollectFragment3$8(MyCollectFragment3 fragment, int i) {
        this.fragment = fragment;
        // The record is read from the fragment's list by this index only when confirm is tapped,
        // not when the dialog opens.
        this.position = i;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new MyCollectFragment3$8$OnClickClosure(new Object[]{this, dialog, view, Factory.makeJP(onClickStaticPart, this, this, dialog, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(MyCollectFragment3$8 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        // Clicks on any view other than cancel or confirm do nothing.
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_comfirm) {
            //取消该条收藏
            dialog.dismiss();
            // The long-click listener opens this dialog only for non-header rows, so t holds the
            // record to delete.
            listener.fragment.deleteItem(listener.fragment.list.get(listener.position).t);
        }
    }

    // 原样抛出切面中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyCollectFragment3.java", MyCollectFragment3$8.class);
        // Parameter types and names are colon-separated to match onClick(DialogPlus, View).
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyCollectFragment3$8", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 327);
    }
}
