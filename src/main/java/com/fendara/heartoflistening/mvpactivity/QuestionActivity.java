/*
 * Shows a screen of common questions, fetched from the server and displayed as an expandable
 * two-level list. initView sets the title, and initData starts the help-list request. On success,
 * showSuccess turns each returned group into a header item with its question entries as children
 * and installs the adapter. No presenter is used, and every request hides the loading indicator
 * when it finishes, whether it succeeded or failed.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.CompanyBean;
import com.fendara.heartoflistening.bean.Level0Item;
import com.fendara.heartoflistening.bean.Level1Item;
import com.fendara.heartoflistening.bean.QestionBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.ExpandableItemAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {
	private static final String TAG = "QuestionActivity";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv_question)
    RecyclerView rcvQuestion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returns null, so this screen has no presenter and talks to the HTTP service directly.
        return null;
    }

    @Override
    protected void initData() {
    	getData();
    }

	/**
	 * Fetches the help list through the common transformer. Only a successful result reaches the
	 * list, and failures and errors leave it unchanged.
	 */
	private void getData() {
		Http.getHttpService().getArticleHelpList()
				.compose(CommonTransformer.compose())
				.subscribe(new BaseObserver<List<QestionBean>>(ProApplication.getAppContext()) {
							@Override
							protected void onSuccess(List<QestionBean> responeBean) {
								showSuccess(responeBean);

							}

							@Override
							protected void onFail(int code, String failMsg) {

							}

                            @Override
                            protected void onError(ApiException e) {
                            }

                            @Override
                            protected void onFinish() {
                                hideLoading();
                            }
                        });
	}

	/**
	 * Requires a non-null list whose beans all return a non-null getList. For example, two beans
	 * holding three and one entries give two header items with four child items in total.
	 */
	private void showSuccess(List<QestionBean> beanlist) {
		List<MultiItemEntity> res = new ArrayList<>();
		for (int i = 0; i < beanlist.size(); i++) {
			// Each group's name becomes a header item, and its entries become children carrying
			// their title and content.
			Level0Item lv0 =new Level0Item(beanlist.get(i).getName());
			for (int j = 0; j <beanlist.get(i).getList().size() ; j++) {
				lv0.addSubItem(new Level1Item(beanlist.get(i).getList().get(j).getTitle(), beanlist.get(i).getList().get(j).getContent()));
			}
			res.add(lv0);
		}
		// A new adapter and layout manager are created on every successful load, replacing
		// whatever list was shown before.
		ExpandableItemAdapter adapter = new ExpandableItemAdapter(res);
		rcvQuestion.setAdapter(adapter);
		rcvQuestion.setLayoutManager(new LinearLayoutManager(this));
	}

	/**
	 * Requests the company with id "6". The success, fail and error handlers do nothing with the
	 * result, so the only effect is hiding the loading indicator when the request finishes.
	 */
	private void getQuestion() {
		Http.getHttpService().getCompanyByid("6")
				.compose(CommonTransformer.compose())
				.subscribe(new BaseObserver<CompanyBean>(ProApplication.getAppContext()) {
					@Override
					protected void onSuccess(CompanyBean responeBean) {

					}

					@Override
					protected void onFail(int code, String failMsg) {

					}

					@Override
					protected void onError(ApiException e) {
					}

					@Override
					protected void onFinish() {
						hideLoading();
					}
				});
	}

	@Override
    protected void initView() {
		tvTitle.setText("常见问题");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
    	// Only the back button's id finishes the screen. Other views passed in are ignored.
    	if (view.getId() == R.id.iv_back) {
    		finish();
    	}
    }

}
