/*
 * Binds comment records with an avatar, the name, the formatted time and the content, and makes
 * the avatar open a profile. Avatar clicks go through SingleClickAspect. onClick builds a join
 * point from the static part set in the class initializer, wraps it in
 * OnHeadClickListener$AjcClosure1, and the aspect decides whether onClickAroundBody runs.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.mvpactivity.HisHomePageActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TestCommentAdapter extends BaseQuickAdapter<TestCommentBean.RecordsBean, BaseViewHolder> {
    public TestCommentAdapter() { // 构造方法, 把布局id 传入父类中,实现item的加载
        super(R.layout.item_test_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestCommentBean.RecordsBean item) {
        GlideUtils.loadCircleImg(mContext,item.getIcon(),helper.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, DateUtil.formatDatetime(item.getCreateTime()));
        helper.setText(R.id.tv_cotent, item.getContent());
        // Each bind replaces the old listener with a fresh one tied to this item, so a recycled
        // row opens the profile of the comment it now shows.
        helper.getView(R.id.iv_head).setOnClickListener(new OnHeadClickListener(this, item));
    }

    static class OnHeadClickListener implements View.OnClickListener {

        OnHeadClickListener(TestCommentAdapter adapter, TestCommentBean.RecordsBean recordsBean) {
            this.adapter = adapter;
            this.bean = recordsBean;
        }

        /**
         * The static description of the onClick execution is set once in the static block and
         * shared by every listener; makeJP needs it to be set first.
         */
        private static JoinPoint.StaticPart joinPoint;
        final TestCommentAdapter adapter;
        final TestCommentBean.RecordsBean bean;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("TestCommentAdapter.java", OnHeadClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.TestCommentAdapter$1", "android.view.View", "v", "", "void"), 31);
        }

        // 点击头像
        static final void onClickAroundBody(final OnHeadClickListener listener, View v, JoinPoint joinPoint) {
            // isRes() chooses the screen: TeacherDetailInfo gets the uid as a string under id, and
            // HisHomePageActivity gets it under userId. Both use the owning adapter's context.
            if(listener.bean.isRes()){
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext, TeacherDetailInfo.class).putExtra("id",
                        ""+listener.bean.getUid()));
            }else {
                listener.adapter.mContext.startActivity(new Intent(listener.adapter.mContext,
                        HisHomePageActivity.class).putExtra(
                        "userId", ""+listener.bean.getUid()));
            }
        }

        // 点击先交给 SingleClickAspect 处理, 再执行 onClickAroundBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(OnHeadClickListener.joinPoint, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // The closure state order (this, v, joinPoint) must match the casts in
                // OnHeadClickListener$AjcClosure1.run.
                aspect.aroundJoinPoint(new OnHeadClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any throwable from the aspect, checked or not, is passed on unchanged through
                // rethrow.
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and T is erased, so the original throwable is thrown as
            // is and onClick needs no throws clause. The RuntimeException return type exists only
            // so onClick can write throw.
            throw (T) thrown;
        }
    }
}
