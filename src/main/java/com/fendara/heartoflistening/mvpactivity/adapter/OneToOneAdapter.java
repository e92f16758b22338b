/*
 * Fills a consultant card with name, total service hours, labels, comment count, years in
 * practice, an optional job, a gender and age badge, a starting price and a star rating whose icon
 * depends on level. The evaluate text is registered as a child click target, so the host's
 * child-click listener receives taps on it.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.willy.ratingbar.ScaleRatingBar;

public class OneToOneAdapter extends BaseQuickAdapter<ConsultantsList.RecordsBean, BaseViewHolder> {

    public OneToOneAdapter() {
        super(R.layout.item_one_to_one, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultantsList.RecordsBean item) {

        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, "累计服务 " + item.getLongTime() + "小时");
        String str = "";
        // Labels are joined with " | " between them and nothing after the last, e.g. [A, B, C]
        // gives "A | B | C"; an empty list leaves the tag text empty.
        for (int i = 0; i < item.getLableNames().size(); i++) {
            if (i == item.getLableNames().size() - 1) {
                str = str + item.getLableNames().get(i);
            } else {
                str = str + item.getLableNames().get(i) + " | ";
            }

        }
        helper.setText(R.id.tv_tag1, str);
        helper.setText(R.id.tv_evaluate, "收到 " + item.getComments() + " 条评价");
        helper.setText(R.id.tv_type2, "从业" + item.getJobTime() + "年");
        Log.e(TAG, "convert item.getJod===" + item.getJob());
        // An empty job hides the view; otherwise it is shown and set, so a recycled row does not
        // keep a previous consultant's job.
        if (TextUtils.isEmpty(item.getJob())) {
            helper.setGone(R.id.tv_type3, false);
        } else {
            helper.setGone(R.id.tv_type3, true);
            helper.setText(R.id.tv_type3, item.getJob());
        }
        String nan;
        // Sex 0 is shown as 男 with image_nan; any other value as 女 with image_nv.
        if (item.getSex() == 0) {
            nan = "男";
            helper.setBackgroundRes(R.id.tv_sex_age, R.drawable.image_nan);
        } else {
            nan = "女";
            helper.setBackgroundRes(R.id.tv_sex_age, R.drawable.image_nv);
        }
        helper.addOnClickListener(R.id.tv_evaluate);
        GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_default_head, R.drawable.icon_default_head);
        // The badge is the gender character followed directly by the age, e.g. 男28.
        helper.setText(R.id.tv_sex_age, nan + item.getAge());
        // Types 0 and 1 show the lower of the voice and live prices, and a tie shows the live
        // price. Type 2 shows the live price and type 3 the voice price. Other types leave
        // tv_price untouched. E.g. voice 50 and live 80 gives ￥50起.
        if (item.getType() == 1) {
            if (item.getVoicePay() < item.getLivePay()) {
                helper.setText(R.id.tv_price, "￥" + item.getVoicePay() + "起");
            } else {
                helper.setText(R.id.tv_price, "￥" + item.getLivePay() + "起");
            }
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_price, "￥" + item.getLivePay() + "起");
        } else if (item.getType() == 3) {
            helper.setText(R.id.tv_price, "￥" + item.getVoicePay() + "起");
        } else if (item.getType() == 0) {
            if (item.getVoicePay() < item.getLivePay()) {
                helper.setText(R.id.tv_price, "￥" + item.getVoicePay() + "起");
            } else {
                helper.setText(R.id.tv_price, "￥" + item.getLivePay() + "起");
            }
        }
        ScaleRatingBar ratingBar = helper.getView(R.id.simpleRatingBar);
        // Levels 1, 2 and 3 each use one icon for both filled and empty stars; other levels keep
        // the bar's current drawables.
        if (item.getStarlevel() == 1) {
            ratingBar.setFilledDrawableRes(R.drawable.icon_star_one);
            ratingBar.setEmptyDrawableRes(R.drawable.icon_star_one);
        } else if (item.getStarlevel() == 2) {
            ratingBar.setFilledDrawableRes(R.drawable.icon_zuan);
            ratingBar.setEmptyDrawableRes(R.drawable.icon_zuan);
        } else if (item.getStarlevel() == 3) {
            ratingBar.setFilledDrawableRes(R.drawable.icon_gold);
            ratingBar.setEmptyDrawableRes(R.drawable.icon_gold);
        }
        // The number of stars drawn comes from getStar, separate from the level that picked the
        // icon.
        ratingBar.setNumStars(item.getStar());
    }
}
