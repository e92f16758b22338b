/*
 * Handles the buttons of the delete-history dialog for one list position of HistoryFragment4.
 * onClick routes through SingleClickAspect with a DeleteClickClosure, and onClickBody does the
 * work. Cancel only dismisses the dialog. Confirm dismisses it, deletes the bean at that position
 * from the fragment's dao by id, then reloads the list through initData, or shows a failure toast.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.fragment.adapter.MyCookieTestSection;
import com.easydblib.info.WhereInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements OnClickListener {
    final HistoryFragment4 fragment;
    /**
     * Index into fragment.list, captured at the long press. It is read only when confirm is
     * tapped, so it assumes the list has not changed in between.
     */
    final int position;

    DeleteClickListener(HistoryFragment4 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        //交给SingleClickAspect防重复点击，再执行onClickBody
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new DeleteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DeleteClickListener listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_comfirm) {
            dialog.dismiss();
            //根据position 取出条目并从数据库删除
            MyCookieTestSection myCookieTestSection = listener.fragment.list.get(listener.position);
            // Header sections carry no bean, so a header position deletes nothing; the dialog is
            // already dismissed by then.
            if (myCookieTestSection.isHeader) {
                return;
            }
            HistoryTestBeans testBeans = myCookieTestSection.t;

            int delete = listener.fragment.dao.delete(WhereInfo.get().equal("id", testBeans.getId()));
            // Exactly one row must be removed by the id filter. A count of 0 (no match) or any
            // other count is reported as a failure, and the list is left unchanged.
            if (delete == 1) {
                listener.fragment.initData();
            } else {
                listener.fragment.toast("删除失败");
            }

        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HistoryFragment4.java", DeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.HistoryFragment4$4", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 200);
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
