/*
 * Drives a search screen for live replays. A top panel shows search history from a local SQLite
 * records table, plus hot keywords and a "like" grid loaded over HTTP; a result panel holds a
 * one-tab pager showing results for the chosen keyword. The Enter key, a history chip and a hot
 * chip each set keyWord, fill the text box and call initViewPage, which swaps the panels.
 * insertData, hasData, queryData and deleteData share the helper created in initData, so it must
 * exist before any of them runs. Button clicks pass through onViewClicked into SingleClickAspect
 * before the switch in onViewClicked_aroundBody0 runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.LiveReplyAdapter;
import com.fendara.heartoflistening.fragment.SearchLiveResultFragment;
import com.fendara.heartoflistening.mvpactivity.adapter.SearchHisAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.SearchHotAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.fendara.heartoflistening.widget.searchview.RecordSQLiteOpenHelper;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveSearchActivity extends BaseActivity2 {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.search_block)
    LinearLayout searchBlock;
    @Bind(R.id.iv_delete_histroy)
    ImageView ivDeleteHistroy;
    @Bind(R.id.rcv_histroy)
    RecyclerView rcvHistroy;
    @Bind(R.id.ll_histroy)
    LinearLayout llHistroy;
    @Bind(R.id.rcv_hot)
    RecyclerView rcvHot;
    @Bind(R.id.tv_like_change)
    TextView tvLikeChange;
    @Bind(R.id.rcv_like)
    RecyclerView rcvLike;
    @Bind(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @Bind(R.id.ll_like)
    LinearLayout llLike;
    @Bind(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @Bind(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @Bind(R.id.tabs_search)
    TabLayout tabs_search;
    @Bind(R.id.viewpager_search)
    ViewPager viewpager;
    private static final String TAG = "SearchNewActivity";
    /**
     * Static description of the onViewClicked execution, filled by ajc$preClinit at class load and
     * reused to build a join point for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Holds the last writable database opened by insertData or deleteData; each of those closes it
     * before returning.
     */
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper;
    private SearchHisAdapter searchHisAdapter;
    private SearchHotAdapter searchHotAdapter;
    private LiveReplyAdapter liveReplyAdapter;
    /**
     * Most recent search keyword, set on Enter or on a history or hot chip tap.
     */
    private String keyWord;


    /**
     * A single title, so the result pager built in initViewPage has exactly one page and one tab.
     */
    private static final String[] CHANNELS = new String[]{"文章"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private LiveHuifangBean liveHuifangBean;

    static {
        // Runs at class initialization, so ajc$tjp_0 is set before any instance can receive a
        // click.
        ajc$preClinit();
    }

    /**
     * Builds the static join-point part naming onViewClicked, its View parameter and its void
     * return type; onViewClicked attaches it to each join point it creates.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveSearchActivity.java", LiveSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.LiveSearchActivity",
                        "android.view.View", "view", "", "void"), 433);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen calls the HTTP service directly.
        return null;
    }

    @Override
    protected void initData() {
        helper = new RecordSQLiteOpenHelper(getApplicationContext());
        // queryData("") loads the whole history as soon as the helper exists.
        queryData("");
        getHotData();
        getLike();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Configures the same ImmersionBar for white bars with dark status-bar text; the final
        // init applies these settings.
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    /**
     * Asks for page 1 with size 4 and state 8 and fills the like grid; tv_like_change calls this
     * again with the same parameters.
     */
    private void getLike() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("state", "8");
        map.put("size", "4");
        Http.getHttpService()
                .getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeanList) {
                        Log.e(TAG, "onSuccess ----"+liveHuifangBeanList );
                        // A null or empty list hides the whole like section instead of leaving the
                        // adapter's loading empty view on screen.
                        if (liveHuifangBeanList != null && liveHuifangBeanList.size() > 0) {
                            llLike.setVisibility(View.VISIBLE);
                            liveReplyAdapter.setNewData(liveHuifangBeanList);
                        } else {
                            llLike.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 获取热门搜索关键词
     */
    private void getHotData() {
        // Fetches hot keywords with argument 2. A non-empty list shows the hot section and
        // replaces the adapter's chips, anything else hides it, and a failure message is shown as
        // a toast.
        Http.getHttpService().getHomeSeachHot(2)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<String>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<String> HotBeanList) {
                        if (HotBeanList != null && HotBeanList.size() > 0) {
                            llHotSearch.setVisibility(View.VISIBLE);
                            searchHotAdapter.setNewData(HotBeanList);
                        } else {
                            llHotSearch.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * 添加数据
     */
    private void insertData(String tempname) {
        // Opens a writable database, inserts the keyword as a bound parameter and closes the
        // database; callers check hasData first so history gets no duplicate rows.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempname});
        db.close();
    }

    @Override
    protected void initListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = etSearch.getText().toString().trim();
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && !TextUtils.isEmpty(text)) {
                    // A new keyword goes into history and the list is reloaded; a repeat is not
                    // inserted again, and the search proceeds either way.
                    if (!hasData(text)) {
                        insertData(text);
                        queryData("");
                    }

                    ivSearch.setVisibility(View.VISIBLE);
                    keyWord = text;
                    initViewPage(text);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, by hand or through iv_search's setText(""), returns to the top
                // panel; non-empty text leaves the panels unchanged until Enter is pressed.
                if (TextUtils.isEmpty(s.toString())) {
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 判断是否有重复数据
     */
    private boolean hasData(String tempname) {
        // Exact-match query that is true when at least one history row has this name; the cursor
        // is closed before returning.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempname});
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    @Override
    protected void receiveScancode(String data) {

    }


    @Override
    protected void initView() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHistroy.addItemDecoration(itemDecoration);
        rcvHistroy.setLayoutManager(flowLayoutManager);
        searchHisAdapter = new SearchHisAdapter();
        searchHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // NoDoubleClickUtils drops a rapid second tap. A history chip is already stored,
                // so unlike a hot chip it is not inserted again.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The history and hot adapters hold plain strings, so the item at position is the
                // keyword itself.
                keyWord = (String) adapter.getData().get(position);
                Log.e(TAG, "onItemClick -----------" + keyWord);
                etSearch.setText(keyWord);
                ivSearch.setVisibility(View.VISIBLE);
                // The text is read back from etSearch and trimmed, so a stored keyword's leading
                // or trailing spaces are dropped before searching.
                initViewPage(etSearch.getText().toString().trim());
            }
        });
        rcvHistroy.setAdapter(searchHisAdapter);

        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        DividerGridItemDecoration itemDecoration1 = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHot.addItemDecoration(itemDecoration1);
        rcvHot.setLayoutManager(flowLayoutManager1);
        searchHotAdapter = new SearchHotAdapter();
        searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = (String) adapter.getData().get(position);
                // A tapped hot keyword is added to history once, and the history list is refreshed
                // before the search starts.
                if (!hasData(keyWord)) {
                    insertData(keyWord);
                    queryData("");
                }
                etSearch.setText(keyWord);
                ivSearch.setVisibility(View.VISIBLE);
                initViewPage(etSearch.getText().toString().trim());
            }
        });
        rcvHot.setAdapter(searchHotAdapter);

        rcvLike.setHasFixedSize(true);
        rcvLike.setFocusableInTouchMode(false);
        // Two-column grid for the like section; the loading view stays as the empty view until
        // getLike delivers data.
        rcvLike.setLayoutManager(new CusGridLayoutManager(this, 2));
        liveReplyAdapter = new LiveReplyAdapter();
        liveReplyAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        liveReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                liveHuifangBean = (LiveHuifangBean) adapter.getData().get(position);
                Intent intent = new Intent(LiveSearchActivity.this, NewHuiFangActivity.class);
                // The id is passed as a string extra under "huifangId", turned into text by
                // concatenating it with an empty string.
                intent.putExtra("huifangId", "" + liveHuifangBean.getId());
                startActivity(intent);
            }
        });
        rcvLike.setAdapter(liveReplyAdapter);

        // The screen starts on the top panel; only initViewPage reveals the result panel.
        llSearchResult.setVisibility(View.GONE);
    }

    /**
     * Hides the top panel, shows the results and installs a new pager adapter each time, so a new
     * search replaces the previous result pages. The tab layout is then tied to the pager, so its
     * tab takes its title from mDataList.
     */
    private void initViewPage(final String keyWord) {
        llSearchTop.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each position gets a fresh fragment for the captured keyword; with one channel
                // only position 0 is requested.
                return SearchLiveResultFragment.getInstance(keyWord);
            }
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }
        });
        //绑定viewPager
        tabs_search.setupWithViewPager(viewpager);
    }

    /**
     * 模糊搜索
     */
    private void queryData(String tempname) {
        List<String> list = new ArrayList<String>();
        // Substring search over history, newest first by id. For "ab" the pattern is "%ab%"; the
        // empty string gives "%%", which matches every row.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempname + "%"});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        Log.e(TAG, "queryData " + list.toString());
        // When nothing matches, only the section is hidden, and setNewData is not called.
        if (list.size() > 0) {
            llHistroy.setVisibility(View.VISIBLE);
            searchHisAdapter.setNewData(list);
            searchHisAdapter.notifyDataSetChanged();
        } else {
            llHistroy.setVisibility(View.GONE);
        }
    }

    /**
     * 清空数据
     */
    private void deleteData() {
        // Removes every history row and hides the history section, which stays hidden until
        // queryData finds rows again.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        llHistroy.setVisibility(View.GONE);
    }

    /**
     * Runs the actual click handling once SingleClickAspect lets it proceed. It is static and
     * receives the activity explicitly, so fields are reached through activity; an id not listed
     * falls through with no action.
     */
    static final void onViewClicked_aroundBody0(LiveSearchActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_delete_histroy:
                activity.deleteData();
                break;
            case R.id.iv_search:
                // Returns to the top panel and clears the box; the text watcher then sees empty
                // text and applies the same visibility again.
                activity.llSearchTop.setVisibility(View.VISIBLE);
                activity.llSearchResult.setVisibility(View.GONE);
                activity.etSearch.setText("");
                break;
            case R.id.tv_cancle:
                activity.finish();
                break;
            case R.id.tv_like_change:
                activity.getLike();
                break;
        }
    }

    // Clicks are passed through SingleClickAspect, which decides whether the body runs.
    @OnClick({R.id.iv_delete_histroy, R.id.iv_search, R.id.tv_cancle, R.id.tv_like_change})
    public void onViewClicked(View view) {
        try {
            // Creates this call's join point from ajc$tjp_0 and packs activity, view and join
            // point in the order LiveSearchActivity$AjcClosure1.run reads them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveSearchActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged through
            // rethrow$ rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the given throwable cast to T. The cast is erased at runtime, so a checked exception
     * escapes without a throws clause, and the RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
