/*
 * Shows one of two policy texts, fetched from the server, in a WebView. initData reads the
 * xieyiType extra and sets the title from it. It passes the same value as the id to
 * getCompanyByid, and the HTML content of the response is loaded into tv_text. The back icon
 * finishes the activity through ProtocolsBackListener.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.CompanyBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;

public class ProtocolsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_text)
    WebView tv_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocols;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String xieyiType = getIntent().getStringExtra("xieyiType");
        // Only the exact string 11 selects the privacy title. Any other value, including a missing
        // extra (null), gets the user-agreement title, and that value is still sent to the
        // request.
        if("11".equals(xieyiType)){
            tvTitle.setText("隐私政策");
        }else{
            tvTitle.setText("用户协议");
        }
        getCompany(xieyiType);

    }

    private void getCompany(String type) {
        Http.getHttpService()
                .getCompanyByid(type)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<CompanyBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(CompanyBean response) {
                        // A null base URL with text/html and UTF-8 renders the content string
                        // directly as an HTML page.
                        tv_text.loadDataWithBaseURL(null, response.getContent(), "text/html", "UTF-8", null);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                        // onError and onFail are empty, so when the request fails nothing is
                        // loaded into the WebView.
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }
                });
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new ProtocolsBackListener(this));
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }


}
