/*
 * Handles button clicks in the delete dialog that opens after a long press in MyCollectFragment1's
 * list. Like the other click listener, onClick wraps the work in a closure and hands it to
 * SingleClickAspect.aroundJoinPoint, and onClickBody does the work when that closure runs. Cancel
 * only dismisses the dialog. Confirm dismisses it, takes the record at the captured position in
 * the fragment's list, and passes it to the fragment's deleteItem.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCollectFragment1$7 implements OnClickListener {
    private static JoinPoint.StaticPart ajcStaticPart = null;
    @Override
    public void onClick( DialogPlus dialog,  View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajcStaticPart, MyCollectFragment1$7.this, this, dialog,view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices the closure reads: listener, dialog, view, join
            // point.
            Object[] config = {this,dialog, view, joinPoint};
            aspect.aroundJoinPoint(new MyCollectFragment1$7$AjcClosure1(config).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MyCollectFragment1 fragment;
    /**
     * This is the adapter position captured at the long press. It indexes the fragment's list
     * directly, and that list holds header rows as well as item rows.
     */
    final int position;

    MyCollectFragment1$7(MyCollectFragment1 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }


    static final void onClickBody( MyCollectFragment1$7 listener,  DialogPlus dialog,  View view, JoinPoint joinPoint) {
        // Clicks on any other view in the dialog do nothing.
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_comfirm) {
            dialog.dismiss();
            MyCollectBean.RecordsBean item = listener.fragment.list.get(listener.position).t;
            listener.fragment.deleteItem(item);
        }

    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectFragment1.java", MyCollectFragment1$7.class);
        // The signature records both parameter types and names, because this onClick takes the
        // dialog as well as the view.
        ajcStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyCollectFragment1$7", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 291);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
