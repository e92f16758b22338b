/*
 * Binds each topic record to a row: author avatar and name, formatted time, title, body, label,
 * image grid, like control, comment count and a nested list of comments. convert does the full
 * bind, and convertPayloads redraws only the like text, colour and icon when a row is notified
 * with ITEM_STATAS. Click listeners on the like area and on the body carry string tags so the
 * parent's child-click handler can tell them apart.
 */
package com.fendara.heartoflistening.fragment;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingHuatiBean;
import com.fendara.heartoflistening.mvpactivity.adapter.LingHuaTiCommentAdapter;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.NineGridTestLayout;

import java.util.List;

public class LingHuaTiAdapter extends BaseQuickAdapter<LingHuatiBean.RecordsBean, BaseViewHolder> {
    public LingHuaTiAdapter() {
        // Starts with no data; rows arrive later through setNewData or addData.
        super(R.layout.item_ling_hua_ti, null);
    }

    public static final int ITEM_STATAS=999;
    @Override
    protected void convert(BaseViewHolder holder, LingHuatiBean.RecordsBean item) {

        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
        holder.setText(R.id.tv_name, item.getNickname());
        //        时间
        holder.setText(R.id.tv_push_time, DateUtil.date2Str(item.getCreateTime()));
//        标题
        holder.setText(R.id.tv_title, item.getTitle());
        //        正文
        if (item.getContent() != null) {
            // A null body is replaced with an empty string so that a recycled row does not keep
            // the previous record's text.
            holder.setText(R.id.ctv_comment, item.getContent());
        } else {
            holder.setText(R.id.ctv_comment, "");
        }

//        话题
        holder.setText(R.id.tv_type, "# "+item.getLableName());

        NineGridTestLayout layout = holder.getView(R.id.layout_nine_grid);
        layout.setUrlList(item.getUrlList());

        // Like state 0 gets the red text and the light icon, and every other state gets grey text
        // and the plain icon.
        if (item.getLikeState() == 0) {
            holder.setTextColor(R.id.tv_dianzan, Color.parseColor("#FF5B59"));
            holder.setImageResource(R.id.iv_zan, R.drawable.icon_smile_light_ling_new);
        } else {
            holder.setTextColor(R.id.tv_dianzan, Color.parseColor("#666666"));
            holder.setImageResource(R.id.iv_zan, R.drawable.icon_smile_ling_new);
        }
        holder.setText(R.id.tv_dianzan, "有同感"+item.getLikeNum());
//        回声
        holder.setText(R.id.tv_count, "回声" + item.getComNum());



        List<LingHuatiBean.RecordsBean.CommentListBean> commentList = item.getCommentList();

        // A new layout manager and a new comment adapter are attached each time this row is bound.
        RecyclerView rcv_huifu = holder.getView(R.id.rcv_huifu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcv_huifu.setLayoutManager(layoutManager);
        LingHuaTiCommentAdapter mAdapter = new LingHuaTiCommentAdapter();
        rcv_huifu.setAdapter(mAdapter);

        // When there are comments, ll_down is shown with the total, so 3 comments give 全部3条回声;
        // otherwise ll_down is hidden.
        if (commentList != null && commentList.size() != 0) {
            holder.setGone(R.id.ll_down,true);
            holder.setText(R.id.tv_allcomment, "全部" + item.getCommentList().size() + "条回声");
            mAdapter.setNewData(item.getCommentList());
        }else{
            holder.setGone(R.id.ll_down,false);
        }

        // The listener reads these tags to choose the action: dianzan for the like area and
        // todetail for the body.
        holder.addOnClickListener(R.id.ll_zan
        ).setTag(R.id.ll_zan,"dianzan") ;


        holder.addOnClickListener(R.id.ctv_comment
               ).setTag(R.id.ctv_comment,"todetail") ;//        详情


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convertPayloads(@NonNull BaseViewHolder helper, LingHuatiBean.RecordsBean item, @NonNull List<Object> payloads) {
        for (Object payload : payloads) {
            // ITEM_STATAS is boxed as an Integer, so equals matches only an Integer 999 payload;
            // any other payload leaves the row untouched here.
            if(payload.equals(ITEM_STATAS)){
                helper.setText(R.id.tv_dianzan,"有同感 "+item.getLikeNum());
                if(item.getLikeState()==0){
                    helper.setTextColor(R.id.tv_dianzan,Color.parseColor("#FF5B59"));
                    helper.setImageResource(R.id.iv_zan, R.drawable.icon_smile_light_ling_new);
                }else{
                    helper.setTextColor(R.id.tv_dianzan,Color.parseColor("#666666"));
                    helper.setImageResource(R.id.iv_zan, R.drawable.icon_smile_ling_new);
                }

            }
        }
    }
}
