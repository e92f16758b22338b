/*
 * Handles clicks in the delete-history dialog and holds the list position that was long-pressed.
 * Each click goes through SingleClickAspect, like the empty-view listener. When the aspect
 * proceeds, cancel only dismisses the dialog. Confirm dismisses it and deletes the matching row
 * from the fragment's DAO. The list is reloaded when exactly one row was removed, and a failure
 * toast is shown otherwise.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HistoryLingBean;
import com.fendara.heartoflistening.fragment.adapter.MyCookieLingSection;
import com.easydblib.info.WhereInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryFragment2$4 implements OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final HistoryFragment2 fragment;
    /**
     * Index into fragment.list, which counts header entries as well as rows.
     */
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HistoryFragment2.java", HistoryFragment2$4.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.HistoryFragment2$4", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 206);
    }

    HistoryFragment2$4(HistoryFragment2 historyFragment2, int i) {
        this.fragment = historyFragment2;
        this.position = i;
    }

    static final void performOnClick(HistoryFragment2$4 listener, DialogPlus dialogPlus, View view, JoinPoint joinPoint) {
        // Clicks on any other view in the dialog do nothing and leave it open.
        if (view.getId() == R.id.tv_cancel) {
            dialogPlus.dismiss();
        } else if (view.getId() == R.id.tv_comfirm) {
            dialogPlus.dismiss();
            // list is read at the captured position only now, at confirm time, and a non-header
            // entry's t is used as a row.
            MyCookieLingSection section = listener.fragment.list.get(listener.position);
            if (section.isHeader) {
                return;
            }
            HistoryLingBean t = section.t;
            // delete returns the number of rows removed, and only exactly 1 counts as success. If
            // the row is already gone, the result is 0 and the toast is shown. On success,
            // initData rebuilds the whole sectioned list rather than removing one entry.
            if (listener.fragment.dao.delete(WhereInfo.get().equal("id", t.getId())) == 1) {
                listener.fragment.initData();
            } else {
                listener.fragment.toast("删除失败");
            }
        }
    }

    @Override
    public void onClick(DialogPlus dialogPlus, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, dialogPlus, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices read in HistoryFragment2$4$AjcClosure1.run.
            Object[] closureArgs = new Object[]{this, dialogPlus, view, joinPoint};
            aspect.aroundJoinPoint(new HistoryFragment2$4$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the aspect without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
