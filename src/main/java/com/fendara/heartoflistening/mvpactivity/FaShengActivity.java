/*
 * Lets the user write a text comment and post it against the id passed in the "replyId" extra.
 * initData reads that id. initListener switches the commit text between an inactive "完成" state and
 * an active "发布" state as the input empties or fills. onViewClicked either closes the screen or
 * calls commitComment. commitComment sends the text with type "1" and the id as "resumeId", then
 * shows a toast and closes the screen on success; on any other reply the screen stays open with
 * the text in place.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源评论
 */
public class FaShengActivity extends BaseActivity2 {


    @Bind(R.id.tv_book_category)
    TextView tvBookCategory;

    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;

    @Bind(R.id.et_content)
    EditText etContent;

    /**
     * Read from the "replyId" extra in initData and sent as "resumeId"; it is null when the extra
     * is absent.
     */
    private String replyId;


    @Override
    protected void initData() {
        replyId = getIntent().getStringExtra("replyId");

    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fa_sheng;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit. Empty text makes the commit view unclickable. Any other text,
            // including spaces only, makes it clickable and relabels it.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    tvCommit.setText("完成");
                    tvCommit.setTextColor(Color.parseColor("#ffdddddd"));
                    tvCommit.setClickable(false);
                } else {
                    tvCommit.setText("发布");
                    tvCommit.setTextColor(Color.parseColor("#45A7FF"));
                    tvCommit.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The first init applies ImmersionBar with its defaults; the chained call then applies the
        // white bar colour and dark status bar icons.
        mImmersionBar = ImmersionBar
                .with(this);
        mImmersionBar.init();
        mImmersionBar
                .barColor(R.color.white)
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter, so the request is issued directly from commitComment.
        return null;
    }


    @SingleClick
    @OnClick({R.id.iv_close, R.id.tv_commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_commit:
                // Empty input posts nothing, but whitespace-only input passes this check and is
                // sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    break;
                }
                commitComment();
                break;
        }

    }

    /**
     * Builds the request body from a map through MyUtils.getBody. For example, the text "hi" with
     * replyId "42" sends content "hi", type "1" and resumeId "42".
     */
    private void commitComment() {
        Map<String, String> map = new HashMap<>();
        map.put("content", etContent.getText().toString());
        map.put("type","1");
        map.put("resumeId",replyId);

        Http.getHttpService().saveResComment(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(Object object) {
                        // The toast and finish run only in onSuccess; onError and onFail leave the
                        // screen as it is.
                        toast("发声成功");
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }
}
