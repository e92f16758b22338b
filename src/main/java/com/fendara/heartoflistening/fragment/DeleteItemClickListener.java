/*
 * Handles the two buttons of the delete-history dialog for one list position of HistoryFragment3.
 * onClick does not run the body directly. It builds an AspectJ join point and a closure and passes
 * them to SingleClickAspect's around advice, which runs onClick_aroundBody0 through the closure if
 * it proceeds. The body dismisses the dialog. On confirm it also deletes the article at that
 * position from the fragment's database and reloads the list.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.fragment.adapter.MyCookieReadSection;
import com.easydblib.info.WhereInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DeleteItemClickListener implements OnClickListener {
    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new DeleteItemClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // aroundJoinPoint can throw any Throwable; rethrow$ passes it on unchanged without
            // widening onClick's signature.
            throw rethrow$(undeclared$);
        }
    }

    final HistoryFragment3 fragment;
    final int position;
    /**
     * The static block must stay below this declaration because static initializers run in text
     * order, so the null initializer would otherwise overwrite the value set by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryFragment3.java", DeleteItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.HistoryFragment3$4", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 208);
    }
    DeleteItemClickListener(HistoryFragment3 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    static final void onClick_aroundBody0(DeleteItemClickListener listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_comfirm) {
            dialog.dismiss();

            MyCookieReadSection section = listener.fragment.list.get(listener.position);
            // Section headers carry no article to delete
            if (section.isHeader) {
                return;
            }
            ArticleDetailResponse cookie = section.t;
            int delete = listener.fragment.dao.delete( WhereInfo.get().equal("articleId", cookie.getArticleId()) );
            // Only exactly one removed row counts as success; zero or several matching rows give
            // the toast, and the list is reloaded only on success.
            if (delete==1){
                listener.fragment.initData();
            }else {
                listener.fragment.toast("删除失败");
            }
        }

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
