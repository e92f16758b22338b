/*
 * Shows one question with its answer, taken entirely from a serialized record passed in the
 * launching intent and with no network call. initData fills the author avatar, name, time,
 * question text and answer from that record. It shows the image grid only when the record carries
 * image URLs. The status bar is styled white with dark text, and the back button closes the
 * screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.widget.NineGridTestLayout;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

public class QuestionDetailActivity extends BaseActivity2 {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_push_time)
    TextView tvPushTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_cotent)
    TextView tvCotent;
    @Bind(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    /**
     * Holds the record read from the intent in initData. All the views are filled from it.
     */
    private ResCommentList.RecordsBean artcomsbean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The launching intent must carry a ResCommentList.RecordsBean under the key
        // "artcomsbean". Without it the cast yields null and the next line throws.
        artcomsbean = (ResCommentList.RecordsBean) getIntent().getSerializableExtra("artcomsbean");
        tvPushTime.setText(DateUtil.formatDatetime(artcomsbean.getCreateTime()));
        tvName.setText(artcomsbean.getResname());
        tvCotent.setText(artcomsbean.getResContent());
        // Uses the default head drawable both as the placeholder and for a failed load of the
        // author's avatar.
        GlideUtils.loadCircleImg(this,artcomsbean.getResicon(),ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvAnswer.setText(artcomsbean.getContent());
        // A null or empty URL list hides the grid entirely with GONE, so it takes no space.
        // Otherwise the grid is shown and given the URLs.
        if (artcomsbean.getUrlList()==null||artcomsbean.getUrlList().size()==0){
            layoutNineGrid.setVisibility(View.GONE);
        }else{
            layoutNineGrid.setVisibility(View.VISIBLE);
            layoutNineGrid.setUrlList(artcomsbean.getUrlList());
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Replaces mImmersionBar with a bar bound to this activity. It is then configured with a
        // white bar colour and dark status-bar text at full alpha, and the second init applies
        // those settings.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
