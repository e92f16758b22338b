/*
 * Binds each ResultListBean to an item_jianya row: avatar, name, time, like count, comment label,
 * review status, and either a video player or an image grid, with content text that gains a
 * tappable suffix for type 4. Taps on the like count go to LikeClickListener, which sends an
 * addLike request whose LikeObserver updates the bean's like flag and count, then redraws the row
 * only if the captured holder still shows that bean. Both listeners run their handlers through
 * SingleClickAspect's around advice, using a closure that carries the listener, the view and a
 * join point. The forward button is left to the base adapter's child-click listener.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.bean.DianzanBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.WebActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class JianyaAdapter extends BaseQuickAdapter<DecompressionResponse.ResultListBean,BaseViewHolder> {
    /**
     * Caller-supplied context, read only by handleLikeClick to fetch the stored user id; binding
     * uses the base adapter's mContext instead.
     */
    Context context;
    public JianyaAdapter(@Nullable List<DecompressionResponse.ResultListBean> data,Context mContext) {
        // Every row uses the single item_jianya layout.
        super(R.layout.item_jianya, data);
        this.context=mContext;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final DecompressionResponse.ResultListBean item) {


        // setGone's boolean means visible here, so type 4 hides ll_my_fabu and every other type
        // shows it.
        if (item.getType()==4){
            helper.setGone(R.id.ll_my_fabu, false);
        }else {
            helper.setGone(R.id.ll_my_fabu, true);
        }

        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_push_time,item.getCreateTime());
        helper.setText(R.id.tv_dianzan,String.valueOf(item.getLikeCount()));

        // A zero count shows the label alone; otherwise the label, a space and the count follow,
        // so 5 comments gives the label then " 5".
        if (item.getCommentCount()==0){
            helper.setText(R.id.tv_count,"评论");
        }else {
            helper.setText(R.id.tv_count,"评论 "+item.getCommentCount());
        }
        // States 0, 1 and 2 each set their own status text; any other value sets nothing on
        // tv_status.
        if (item.getState()==0){
            helper.setText(R.id.tv_status,"审核中");
        }else if(item.getState()==1){
            helper.setText(R.id.tv_status,"审核通过");
        } else if(item.getState()==2){
            helper.setText(R.id.tv_status,"审核不通过");
        }
        Log.e(TAG, "convert ===="+item.getType()+"====="+"+"+item.getLableName() );
        // Types 1 and 4 use the first image as the video thumbnail, and other types show every
        // image in the grid. With an empty list, both views are hidden.
        if (item.getImg().size() > 0) {
            if (item.getType()==1||item.getType()==4){
                helper.setGone(R.id.lin_video, true);
                helper.setGone(R.id.layout_nine_grid, false);
                ((JzvdStd)helper.getView(R.id.jz_video)).setUp(item.getVideo(), "");
                ((JzvdStd) helper.getView(R.id.jz_video)).setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                // The first image URL becomes the player's thumbnail, with ic_pic_default both as
                // placeholder and as error image; the remaining images are not shown.
                GlideUtils.loadImg(mContext, item.getImg().get(0), ((JzvdStd)helper.getView(R.id.jz_video)).thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
            }else {
                helper.setGone(R.id.lin_video, false);
                helper.setGone(R.id.layout_nine_grid, true);
                ((NineGridTestLayout) helper.getView(R.id.layout_nine_grid)).setUrlList(item.getImg());
            }

        } else {
            helper.setGone(R.id.lin_video, false);
            helper.setGone(R.id.layout_nine_grid, false);
        }

        // Any isLike of 1 or more draws the filled icon. handleLikeClick uses the same test to
        // choose num, and LikeObserver uses it for its redraw, so the three must stay in step.
        if (item.getIsLike() >=1){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan_ed);// 对应的res/drawable下的图片路径
            /** 这一步必须要做,否则不会显示. */
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_dianzan);// 对应的res/drawable下的图片路径
            /** 这一步必须要做,否则不会显示. */
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
        }
        // The forward tap is reported through the base adapter's child-click listener. The like
        // tap instead gets a new listener on each bind, which replaces the previous one on a
        // recycled view and captures the current item and holder.
        helper.addOnClickListener(R.id.tv_zhuanfa);
        ((TextView) helper.getView(R.id.tv_dianzan)).setOnClickListener(new LikeClickListener(JianyaAdapter.this, item, helper));

        if(item.getType()==4){
            // The suffix is appended after the content, so its spans start at the content length.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(item.getContent());
            stringBuilder.append("我我也要玩");

            // The color span runs from the content end to the builder end. With content "abc"
            // (length 3) plus the five-character suffix, the builder is 8 long and characters 3 to
            // 8 are colored.
            stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.appColor)), item.getContent().length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//文字颜色
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_jianya_share);
            drawable.setBounds(0, 0, 40, 40);//第一个0是距左边距离，第二个0是距上边距离，40分别是长宽
            // The image span covers only index 3 to 4 in that example, so the first suffix
            // character is drawn as the 40x40 icon and the other four stay as colored text.
            stringBuilder.setSpan(new ImageSpan(drawable), item.getContent().length(), item.getContent().length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_content, stringBuilder);
            helper.getView(R.id.tv_content).setOnClickListener(new ContentClickListener(JianyaAdapter.this,item));
        }else {
            helper.setText(R.id.tv_content,item.getContent());
            // Clearing the listener and clickable flag keeps a recycled view that last showed a
            // type 4 row from still opening the web page.
            helper.getView(R.id.tv_content).setOnClickListener(null);
            helper.getView(R.id.tv_content).setClickable(false);
        }

    }

    /**
     * Holds the listener, view and join point in state. run ignores its own argument and calls
     * handleContentClick with them, so the click handler runs only when the aspect proceeds.
     */
    public static class ContentClickClosure extends AroundClosure {

        public ContentClickClosure(Object[] args) {

            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            ContentClickListener.handleContentClick((ContentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Per-row content listener keeping the bound item and the adapter whose mContext starts the
     * activity.
     */
    static class ContentClickListener implements View.OnClickListener{
        private final DecompressionResponse.ResultListBean item;
        private final JianyaAdapter adapter;

        ContentClickListener(JianyaAdapter c, DecompressionResponse.ResultListBean i_data) {
            adapter = c;
            item = i_data;
        }

        /**
         * A null or empty URL returns without navigating. Otherwise WebActivity starts with the
         * URL under "web_url". Any exception is caught and dropped, so a failed start leaves the
         * tap with no effect.
         */
        static final void handleContentClick(ContentClickListener listener, View v, JoinPoint joinPoint) {
            try {
                if (TextUtils.isEmpty(listener.item.getUrl())){
                    return;
                }
                Intent mIntent = new Intent(listener.adapter.mContext, WebActivity.class);
                mIntent.putExtra("web_url", listener.item.getUrl());
                listener.adapter.mContext.startActivity(mIntent);
            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(View view) {
            // The click body runs through SingleClickAspect.
            try {
                // Builds a join point from the static clickJoinPoint with this listener as target
                // and the view as argument, wraps it in the closure, and hands it to the aspect,
                // which decides whether handleContentClick runs.
                SingleClickAspect.aspectOf().aroundJoinPoint(new ContentClickClosure(new Object[]{
                        this, view, Factory.makeJP(clickJoinPoint, this, this, view)
                }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The unchecked cast is erased, so the original Throwable, checked or not, propagates
            // from onClick unwrapped.
            throw (T) throwable;
        }

        /**
         * Set once by the static initializer when the class loads, before any onClick can build a
         * join point from it.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        /**
         * Describes the onClick method signature that the aspect receives through the join point.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("JianyaAdapter.java", ContentClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.JianyaAdapter$2", "android.view.View", "view", "", "void"), 172);
        }
    }

    /**
     * Same pattern as ContentClickClosure: the stored listener, view and join point are passed to
     * handleLikeClick when the aspect proceeds.
     */
    public static class LikeClickClosure extends AroundClosure {

        public LikeClickClosure(Object[] args) {

            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            LikeClickListener.handleLikeClick((LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Captures the item, the holder and the adapter at bind time; LikeObserver later reads all
     * three through this listener.
     */
    static class LikeClickListener implements View.OnClickListener{
        private final DecompressionResponse.ResultListBean item;
        private final BaseViewHolder helper;
        private final JianyaAdapter adapter;

        LikeClickListener(JianyaAdapter c,DecompressionResponse.ResultListBean i_data, BaseViewHolder i_helper) {
            adapter = c;
            item = i_data;
            helper = i_helper;
        }

        /**
         * Sends num 2 when the item is already liked and 1 otherwise, so isLike 1 sends "2". The
         * bean is not changed here; only a successful response updates it. The view and join point
         * are unused.
         */
        static final void handleLikeClick(LikeClickListener listener, View v, JoinPoint joinPoint) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", SpUtils.getUserData(listener.adapter.context).getId());
            map.put("decompressionId", listener.item.getDecompressionId());
            map.put("num",String.valueOf(listener.item.getIsLike()>=1?2:1));
            Http.getHttpService()
                    .addLike(MyUtils.getBody(map))
                    .compose(CommonTransformer.compose())
                    .subscribe(new LikeObserver(listener, ProApplication.getAppContext()));
        }

        @Override
        public void onClick(View view) {
            // The click body runs through SingleClickAspect.
            try {
                // Same routing as the content listener: the aspect receives a closure for
                // handleLikeClick.
                SingleClickAspect.aspectOf().aroundJoinPoint(new LikeClickClosure(new Object[]{
                        this, view, Factory.makeJP(clickJoinPoint, this, this, view)
                }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Filled by the static initializer when this class loads, before any like tap.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("JianyaAdapter.java", LikeClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.JianyaAdapter$1", "android.view.View", "view", "", "void"), 108);
        }
    }
    /**
     * Updates the item, and the holder captured when the click listener was set while it still
     * shows that item. Error, failure and
     * finish callbacks do nothing, so the row keeps its current state then.
     */
    static class LikeObserver  extends  BaseObserver<DianzanBean> {

        /**
         * Gives the observer access to the tapped item, its holder and the adapter.
         */
        private final LikeClickListener listener;

        LikeObserver(LikeClickListener onClickListener,Context context) {
            super(context);
            this.listener = onClickListener;
        }

        /**
         * A response isLike of 1 sets the flag and adds one; any other value clears it and
         * subtracts one. With 7 likes and a response of 1, the count becomes 8.
         */
        @Override
        protected void onSuccess(DianzanBean result) {

            if (result.getIsLike()==1){
                listener.item.setIsLike(1);
                listener.item.setLikeCount(listener.item.getLikeCount()+1);
            }else {
                listener.item.setIsLike(0);
                listener.item.setLikeCount(listener.item.getLikeCount()-1);
            }
            // Converts the holder position to a data index by removing header rows, then requires
            // the index to be in range and to hold the same bean object. Otherwise only the bean
            // changes, and the row picks the new values up on its next bind.
            int pos = listener.helper.getAdapterPosition() - listener.adapter.getHeaderLayoutCount();
            if (pos < 0 || pos >= listener.adapter.getData().size() || listener.adapter.getData().get(pos) != listener.item) {
                return;
            }
            if (listener.item.getIsLike() >=1){
                Drawable drawable = listener.adapter.mContext.getResources().getDrawable(R.drawable.icon_dianzan_ed);// 对应的res/drawable下的图片路径
                /** 这一步必须要做,否则不会显示. */
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) listener.helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
            }else {
                Drawable drawable = listener.adapter.mContext.getResources().getDrawable(R.drawable.icon_dianzan);// 对应的res/drawable下的图片路径
                /** 这一步必须要做,否则不会显示. */
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) listener.helper.getView(R.id.tv_dianzan)).setCompoundDrawables(drawable, null, null, null);
            }
            // The count text is set after the icon so both reflect the bean just updated.
            listener.helper.setText(R.id.tv_dianzan,String.valueOf(listener.item.getLikeCount()));

        }

        @Override
        protected void onError(ApiException e) {

        }

        @Override
        protected void onFail(int code, String msg) {

        }

        @Override
        protected void onFinish() {

        }
    }
}
