/*
 * Searches by a trimmed keyword in either the followed list (type 1) or the fans list (any other
 * type) and shows the results as a paged list. initView reads type from the intent. That value
 * picks the first-page request (loadConcern or loadFans), the next-page request (loadMoreConcern
 * or loadMoreFans), and is also handed to FansAdapter. pageNum is shared by all of these:
 * first-page loads reset it to 1, showSuccess advances it after each result, and load-more replies
 * whose captured page no longer matches are dropped. Tapping a row opens a detail page, and
 * tapping its follow view calls addConcern.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.FansRequest;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.FansAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import cn.leo.click.SingleClick;

/**
 * type 1 关注列表
 * 其他 粉丝列表
 */

public class FansearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.edit_content)
    EditText editText;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Stays -1 until initView reads the "type" extra. Only the value 1 selects the followed-list
     * requests; every other value, including -1, selects the fans list.
     */
    int type = -1;


    private FansAdapter mAdapter;
    /**
     * Reassigned to adapter.getData() on each row tap before it is read, so the initial empty list
     * is never used.
     */
    private List<FansResponse.RecordsBean> dataList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 by each new search and incremented in showSuccess, so
     * once the first page of 10 arrives it becomes 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> {
            FansearchActivity.this.finish();
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Because getEditContent trims the text, whitespace-only input also shows this
                // toast instead of searching.
                if (TextUtils.isEmpty(getEditContent())) {
                    toast("搜索内容为空");
                    return;
                } else {
                    if (type == 1) {
                        loadConcern();
                    } else {
                        loadFans();
                    }
                }
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter delivers both a key-down and a key-up event; only ACTION_DOWN searches, so
                // one press starts one search. Returning false lets the EditText handle the key as
                // well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(getEditContent())) {
                            toast("搜索内容为空");
                            return false;
                        }
                        if (type == 1) {
                            loadConcern();
                        } else {
                            loadFans();
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the current search whenever the screen resumes, so the list reflects the server
        // after returning from a detail page. With no keyword, nothing loads.
        if (!TextUtils.isEmpty(getEditContent())) {
            if (type == 1) {
                loadConcern();
            } else {
                loadFans();
            }
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the adapter is built because FansAdapter takes type in its constructor.
            type = intent.getIntExtra("type", -1);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FansAdapter(type);
        mRecyclerView.setAdapter(mAdapter);
        // Later pages use the same list type as the first page; the adapter calls this when the
        // list is scrolled to its end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (type == 1) {
                    loadMoreConcern();
                } else {
                    loadMoreFans();
                }
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(LayoutInflater.from(FansearchActivity.this).inflate(R.layout.view_empty1, null));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    private void loadMoreConcern() {
        // Captures the page at request time. Example: page 3 is loading when the user searches
        // again, so pageNum drops to 1, or becomes 2 once the new first page arrives. The reply
        // for page 3 then no longer matches and is discarded.
        final int page = pageNum;
        Http.getHttpService()
                .subscriptionList(new FansRequest("0", getEditContent(), pageNum, pageSize))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(FansResponse response) {
                        if (page != pageNum) {
                            return;
                        }
                        // True only if page 1 itself came through load-more; in that case the list
                        // is replaced rather than appended.
                        boolean isRefresh = pageNum == 1;
                        showSuccess(isRefresh, response.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Same staleness check and paging as loadMoreConcern, but against the fans list and without
     * the leading "0" argument.
     */
    private void loadMoreFans() {
        final int page = pageNum;
        Http.getHttpService()
                .fansList(new FansRequest(getEditContent(), pageNum, pageSize))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(FansResponse response) {
                        if (page != pageNum) {
                            return;
                        }
                        boolean isRefresh = pageNum == 1;
                        showSuccess(isRefresh, response.getRecords());

                    }

                    @Override
                    protected void onError(ApiException e) {
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * The trimmed keyword used for every request and every emptiness check; "  ab " becomes "ab".
     */
    final String getEditContent() {
        return editText.getText().toString().trim();
    }

    final void loadConcern() {
        // Resetting first makes the request ask for page 1 and makes any load-more reply still in
        // flight stale.
        pageNum = 1;
        Http.getHttpService()
                .subscriptionList(new FansRequest("0", getEditContent(), pageNum, pageSize))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(FansResponse fansResponse) {
                        showSuccess(true, fansResponse.getRecords());
                        // Turned on after a first page is shown so that later pages can be
                        // requested.
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    final void loadFans() {
        // Same reset and refresh as loadConcern, but against the fans list.
        pageNum = 1;
        Http.getHttpService()
                .fansList(new FansRequest(getEditContent(), pageNum, pageSize))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(FansResponse fansResponse) {
                        showSuccess(true, fansResponse.getRecords());
                        mAdapter.setEnableLoadMore(true);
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

    private void showSuccess(boolean isRefresh, List<FansResponse.RecordsBean> recordsBeanList) {
        // Incremented before the records are inspected, so every reply, even an empty one, moves
        // pageNum forward by one.
        pageNum++;

        // A null record list is treated as zero records.
        int size = recordsBeanList == null ? 0 : recordsBeanList.size();
        if (isRefresh) {
            // A refresh replaces the whole list; a load-more appends only when records arrived.
            mAdapter.setNewData(recordsBeanList);
        } else {
            if (size > 0) {
                mAdapter.addData(recordsBeanList);
            }
        }
        // A short page means no more data. With pageSize 10, seven records end loading, while
        // exactly 10 keep it open for another request. Passing isRefresh makes the end footer's
        // handling depend on whether this was the first page.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        dataList = adapter.getData();
        if (view.getId() == R.id.ll_concern) {
            if (dataList.get(position).isSubscribed()) {
                // 已关注 取消关注
                addConcern(dataList.get(position).getId(), position);

            } else {
                // 未关注 关注
                addConcern(dataList.get(position).getId(), position);

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 资源  用户
        if (NoDoubleClickUtils.isDoubleClick()) {//防重复点击
            return;
        }
        dataList = adapter.getData();
        // isRes rows open TeacherDetailInfo with an "id" extra; other rows open
        // HisHomePageActivity with a "userId" extra. Concatenating with "" turns the id into a
        // String.
        if (dataList.get(position).isRes()) {
            startActivity(new Intent(FansearchActivity.this, TeacherDetailInfo.class).putExtra("id", "" + dataList.get(position).getId()));
        } else {
            startActivity(new Intent(FansearchActivity.this, HisHomePageActivity.class).putExtra("userId", "" + dataList.get(position).getId()));
        }
    }

    private void addConcern(String id, int position) {
        Map<String, String> map = new HashMap<>();
        // The body carries the row's id as "toUid" and type "0".
        map.put("toUid", id);//用户ID
        map.put("type", String.valueOf(0));
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // A true reply marks the row followed in place; false removes the row from
                        // the adapter. notifyItemChanged then runs at the same position in both
                        // cases.
                        if (aBoolean) { //关注成功
                            mAdapter.getData().get(position).setSubscribed(true);
                        } else { //取消关注
                            mAdapter.remove(position);
                        }
                        mAdapter.notifyItemChanged(position);
                        // Posts a ScanEnity event carrying "0x02" to EventBus subscribers after
                        // every successful reply.
                        EventBus.getDefault().post(new ScanEnity("0x02"));

                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }
}
