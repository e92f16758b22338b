/*
 * Fills item_home_teacher rows from ConsultantsList.RecordsBean items, with the same steps as
 * HomeSearchTeacherAdapter. Each row gets the nickname, accumulated service hours, a joined label
 * line, a sex-and-age badge, a circular avatar, and a rating bar whose icon and count depend on
 * getStarlevel() and getStar().
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.willy.ratingbar.ScaleRatingBar;

public class HomeTeacherAdapter extends BaseQuickAdapter<ConsultantsList.RecordsBean, BaseViewHolder> {

    public HomeTeacherAdapter() {
        super(R.layout.item_home_teacher, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,ConsultantsList.RecordsBean item) {

          helper.setText(R.id.tv_name,item.getNickname());
          helper.setText(R.id.tv_time,"累计服务 "+item.getLongTime()+"小时");
          String content = "";
          // The separator goes only between entries, so ["X", "Y"] becomes "X | Y". An empty label
          // list produces an empty string.
          for (int i = 0; i < item.getLableNames().size(); i++) {
              if (i == item.getLableNames().size()-1){
                  content = content+item.getLableNames().get(i);
              }else {
                  content = content+item.getLableNames().get(i)+" | ";
              }
          }
          helper.setText(R.id.tv_tag1,content);
          String sex;
          // Only sex 0 selects "男" and the image_nan background; every other value selects "女" and
          // image_nv.
          if (item.getSex() == 0){
              sex = "男";
              helper.setBackgroundRes(R.id.tv_sex_age,R.drawable.image_nan);
          }else {
              sex = "女";
              helper.setBackgroundRes(R.id.tv_sex_age,R.drawable.image_nv);
          }
         GlideUtils.loadCircleImg(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_head),R.drawable.icon_default_head,R.drawable.icon_default_head);
         helper.setText(R.id.tv_sex_age,sex+item.getAge());

        ScaleRatingBar simpleRatingBar = helper.getView(R.id.simpleRatingBar);
        // Each known level uses one drawable for both filled and empty states. Levels outside 1 to
        // 3 set no drawable here, so the bar keeps its previous icons.
        if (item.getStarlevel() == 1){
            simpleRatingBar.setFilledDrawableRes(R.drawable.icon_star_one);
            simpleRatingBar.setEmptyDrawableRes(R.drawable.icon_star_one);
        }else if (item.getStarlevel() == 2){
            simpleRatingBar.setFilledDrawableRes(R.drawable.icon_zuan);
            simpleRatingBar.setEmptyDrawableRes(R.drawable.icon_zuan);
        }else if (item.getStarlevel() == 3){
            simpleRatingBar.setFilledDrawableRes(R.drawable.icon_gold);
            simpleRatingBar.setEmptyDrawableRes(R.drawable.icon_gold);
        }
        // getStar() sets how many icons the bar draws, for example 5 gives five icons.
        simpleRatingBar.setNumStars(item.getStar());

    }
}
