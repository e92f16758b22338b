/*
 * Binds hot question records into item_home_help rows and wires a share button on each row. Each
 * row shows the content, the answer and like counts, and a badge set by the adoption flag. A share
 * click builds a detail link from the record id and the stored user's id. It passes that link,
 * with the title, icon and content, to MyUtils.showShare, and only a failed share is reported to
 * the user, as a toast.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;
import android.widget.Toast;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HelpAdapter extends BaseQuickAdapter<LingTingHotBean.RecordsBean, BaseViewHolder> {
    public HelpAdapter() {
        super(R.layout.item_home_help, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LingTingHotBean.RecordsBean bean) {
        helper.setText(R.id.tv_des, bean.getContent());
        helper.setText(R.id.tv_answer, "回答 " + bean.getComNum());
        helper.setText(R.id.tv_zhichi, "有同感  " + bean.getLikeNum());
        // An adopted record shows the solved label with one background. Otherwise the row invites
        // an answer with the answer-style background.
        if (bean.isAdopt()) {
            helper.setText(R.id.tv_jiejue_huida, "已解决");
            helper.setBackgroundRes(R.id.tv_jiejue_huida, R.drawable.shape_home_help);
        } else {
            helper.setText(R.id.tv_jiejue_huida, "去回答");
            helper.setBackgroundRes(R.id.tv_jiejue_huida, R.drawable.shape_home_help_answer);
        }

        // A new listener is set on every bind and replaces the previous record's listener, so a
        // recycled row always shares the record it currently shows.
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The user id is read through SpUtils when the button is clicked, not when the row
                // is bound.
                String url = "http://www.share-host.example/ltzx-mobile/#/pages/listen/detail?id=" + bean.getId() + "&userId=" + SpUtils.getUserData(mContext).getId();
                // Only onError reacts; the start, result and cancel callbacks are left empty.
                MyUtils.showShare(mContext, url, bean.getTitle(), bean.getIcon(), bean.getContent(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });

            }
        });
    }
}
