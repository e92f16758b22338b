/*
 * Withdrawal screen. It takes the available balance from the "money" extra, lets the user enter an
 * amount and an account, and submits a withdrawal request. The tvAll button copies that balance
 * into the amount field. btnSure checks the inputs in order and posts the user id, nickname,
 * account, amount and a fixed account type through userWithdraw. On success it shows a toast and
 * closes; on failure it shows the server's message.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import cn.leo.click.SingleClick;

public class ZhuanchuActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_num)
    EditText editNum;
    @Bind(R.id.edit_account)
    EditText editAccount;
    private UserData userData;

    @Bind(R.id.tv_all)
    TextView tvAll;
    /**
     * The balance as received in the "money" extra. It stays null when the extra or the intent is
     * absent.
     */
    String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanchu;
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> finish());

        tvAll.setOnClickListener(new View.OnClickListener() {
            @SingleClick()
            @Override
            public void onClick(View view) {
                // A null or empty value, or exactly "0", counts as no balance. A text such as
                // "0.00" is not equal to "0", so it would still be copied into the field.
                if (TextUtils.isEmpty(money) || money.equals("0")) {
                    toast("当前暂无收益");
                } else {
                    editNum.setText(money);
                }
            }
        });
    }

    @Override
    protected void receiveScancode(String barcode) {

    }

    @Override
    protected void initView() {
        tvTitle.setText("转出");
        Intent intent = getIntent();
        if (intent != null) {
            money = intent.getStringExtra("money");
        }
        // The logged-in user is read once here. btnSure reads its id and nickname from it.
        userData = SpUtils.getUserData(ZhuanchuActivity.this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    private String getEditNum() {
        // Surrounding spaces are trimmed, so "  " counts as empty in the checks below.
        return editNum.getText().toString().trim();
    }


    private String getEditAccount() {
        return editAccount.getText().toString().trim();
    }

    /**
     * The checks run in order (amount present, amount a nonzero integer, account present), and the
     * first one that fails shows its toast and stops.
     */
    public void btnSure(View view) {
        if (TextUtils.isEmpty(getEditNum())) {
            toast("提现金额不能为空");
            return;
        }
        // Only whole numbers pass. "1.5" or a value beyond Integer.MAX_VALUE is rejected as an
        // invalid amount.
        int amount;
        try {
            amount = Integer.parseInt(getEditNum());
        } catch (NumberFormatException e) {
            // A parse failure is turned into 0, so one check covers both text that is not a number
            // and an actual zero.
            amount = 0;
        }
        if (amount == 0) {
            toast("请输入有效提现金额");
            return;
        }
        if (TextUtils.isEmpty(getEditAccount())) {
            toast("提现账户不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", userData.getId());
        map.put("nickname", userData.getNickname());
        map.put("account", getEditAccount());
        // The trimmed text is sent rather than the parsed int, so an entry of "007" goes to the
        // server as "007".
        map.put("number", getEditNum());
        map.put("accountType", "1");
        Http.getHttpService().userWithdraw(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        toast("提交成功");
                        finish();
                    }

                    @Override
                    protected void onFail(int errCode, String errDesc) {
                        // The server's error description is shown to the user as is.
                        toast(errDesc);
                    }

                    // Errors from ApiException are ignored, so the user sees nothing and the
                    // screen stays open.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
