/*
 * Runs an article search screen with two panes. The top pane shows local search history, hot
 * search terms and a few recommended articles, and the result pane holds a tabbed pager of search
 * fragments. initView sets up the three lists and their tap handlers, and initData fills them from
 * a local SQLite records table and two network calls, using the adapters that initView creates. A
 * keyword entered with Enter, or tapped in history or hot terms, switches to the result pane
 * through initViewPage, and typed or hot keywords are first stored in history if absent. Clearing
 * the box or tapping the search icon switches back.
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
import android.support.v7.widget.LinearLayoutManager;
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
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ReadHotBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.SearchReadFragment;
import com.fendara.heartoflistening.fragment.adapter.HomeReadAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.SearchHisAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.SearchHotAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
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

/**
 * 文章搜索页面
 */
public class ReadSearchActivity extends BaseActivity2 {

    private static final String TAG = "SearchNewActivity";
    /**
     * Static join-point descriptor for onViewClicked. ajc$preClinit sets it while the class
     * initialises, and every click reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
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
    private SearchHotAdapter searchHotAdapter;
    private HomeReadAdapter homeReadAdapter;//为你推荐
    private SearchHisAdapter searchHisAdapter;//历史记录adapter
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper;
    private String keyWord;

    /**
     * Page titles for the result pager. CHANNELS holds one entry, so the pager has exactly one
     * page and one tab. CHANNELS is static, so it is already set when this instance field reads
     * it, even though it is declared later.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"文章"};
    @Bind(R.id.tabs_search)
    TabLayout tabs_search;
    @Bind(R.id.viewpager_search)
    ViewPager viewpager;
    @Bind(R.id.ll_search_result)
    LinearLayout llSearchResult;

    static {
        // Runs when the class loads, so ajc$tjp_0 exists before any onViewClicked call builds a
        // join point from it.
        ajc$preClinit();
    }

    // Join point metadata for the single-click aspect around onViewClicked
    private static void ajc$preClinit() {
        // Describes onViewClicked by name, declaring class, parameter type and name, and void
        // return. The aspect receives this description through the join point.
        Factory factory = new Factory("ReadSearchActivity.java", ReadSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.ReadSearchActivity",
                        "android.view.View", "view", "", "void"), 425);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_read;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the network and database work happens directly in this activity.
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initData() {
        // helper must exist before queryData, hasData, insertData and deleteData run, because each
        // of them opens the database through it.
        helper = new RecordSQLiteOpenHelper(getApplicationContext());
        // An empty filter turns the LIKE pattern into '%%', which lists every stored record. This
        // call also needs searchHisAdapter from initView.
        queryData("");
        getHotData();
        // getHotData and getLike write into adapters from initView, and their results arrive
        // asynchronously.
        getLike();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Sets a white bar with dark status-bar icons. The second init applies the colour and font
        // settings chained before it.
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    /**
     * 获取喜欢的X篇文章
     */
    private void getLike() {
        // Load-more stays off while this single page loads, and only onError turns it back on.
        homeReadAdapter.setEnableLoadMore(false);

        Map<String, String> map = new HashMap<>();
        // Every call, including each tv_like_change click, sends the same page 1, size 4 request.
        map.put("page", "1");//当前页
        map.put("size", "4");//每页数量
        Http.getHttpService()
                .getRandRead(MyUtils.getBody(map))
                .compose(CommonTransformer.<ReadHotBean>compose())
                .subscribe(new BaseObserver<ReadHotBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(ReadHotBean response) {
                        // Replaces rather than appends the adapter list, so each refresh shows
                        // only the latest records.
                        homeReadAdapter.setNewData(response.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        homeReadAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {


                    }
                });
    }

    private void getHotData() {
        Http.getHttpService()
                .getHomeSeachHot(4)
                .compose(CommonTransformer.<List<String>>compose())
                .subscribe(new BaseObserver<List<String>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<String> list) {
                        // A null or empty list hides the whole hot-search block instead of showing
                        // an empty list.
                        if (list != null && list.size() > 0) {
                            llHotSearch.setVisibility(View.VISIBLE);
                            searchHotAdapter.setNewData(list);
                        } else {
                            llHotSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                    }
                });

    }

    /**
     * 插入数据
     *
     * @param tempKey
     */
    private void insertData(String tempKey) {
        // Opens a writable handle for this one insert and closes it again, with the name passed as
        // a bound parameter. No duplicate check happens here, so callers check hasData first.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempKey});
        db.close();
    }

    @Override
    protected void initListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only to Enter on key-down, so the matching key-up does not search a
                // second time. Text that trims to empty is ignored.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // Saves the trimmed term only if it is absent, then reloads history so the new
                    // term is listed first.
                    if (!hasData(etSearch.getText().toString().trim())) {
                        insertData(etSearch.getText().toString().trim());
                        queryData("");
                    }

                    // ivSearch is shown so that tapping it can return to the search home.
                    ivSearch.setVisibility(View.VISIBLE);

                    keyWord = etSearch.getText().toString().trim();
                    initViewPage(etSearch.getText().toString().trim());//显示文章

                }

                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }

        });


        //监听edittext文本变化情况
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当搜索框边空的时候，显示搜索主页，隐藏搜索结果页
                if (TextUtils.isEmpty(s.toString())) {
                    // Only the empty case is handled here: typing text again does not reopen
                    // results until Enter is pressed or a term is tapped.
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 判断数据是否存在
     *
     * @param tempName
     * @return
     */
    private boolean hasData(String tempName) {
        // Exact-match lookup; a single row is enough to count the term as present.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?",
                new String[]{tempName});
        //判断是否有下一个
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }


    @Override
    protected void initView() {
        //使用FlowLayout实现历史记录
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // White dividers built from 10dp and 15dp arguments converted with dip2px. The hot list
        // below uses the same settings.
        DividerGridItemDecoration dividerGridItemDecoration =
                new DividerGridItemDecoration(ReadSearchActivity.this, getResources().getColor(R.color.white),
                        UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHistroy.addItemDecoration(dividerGridItemDecoration);
        rcvHistroy.setLayoutManager(flowLayoutManager);
        searchHisAdapter = new SearchHisAdapter();
        searchHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                // Drops a tap that NoDoubleClickUtils reports as following another too closely.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The tapped history string becomes the keyword. It is already stored, so nothing
                // is inserted on this path.
                keyWord = (String) adapter2.getData().get(position);

                Log.e(TAG, "onItemClick -----------" + keyWord);

                // The box now holds non-empty text, so the TextWatcher leaves the panes alone and
                // initViewPage switches them.
                etSearch.setText(keyWord);

                ivSearch.setVisibility(View.VISIBLE);

                initViewPage(keyWord);//切换为展示文章
            }
        });
        rcvHistroy.setAdapter(searchHisAdapter);

        //--------------热门搜索-------------------------
        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        DividerGridItemDecoration dividerGridItemDecoration1 =
                new DividerGridItemDecoration(ReadSearchActivity.this, getResources().getColor(R.color.white),
                        UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHot.addItemDecoration(dividerGridItemDecoration1);
        rcvHot.setLayoutManager(flowLayoutManager1);
        searchHotAdapter = new SearchHotAdapter();
        searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = (String) adapter2.getData().get(position);

                // Unlike a history tap, a hot term is added to history if absent, and the history
                // list is then reloaded.
                if (!hasData(keyWord)) {
                    insertData(keyWord);
                    queryData("");
                }

                etSearch.setText(keyWord);

                ivSearch.setVisibility(View.VISIBLE);
                initViewPage(keyWord);
            }
        });
        rcvHot.setAdapter(searchHotAdapter);
        //-----------------为你推荐--------------------
        rcvLike.setHasFixedSize(true);
        rcvLike.setFocusableInTouchMode(false);
        rcvLike.setLayoutManager(new LinearLayoutManager(this));
        homeReadAdapter = new HomeReadAdapter();
        // A loading view shows while the list is empty, that is, until getLike delivers records.
        homeReadAdapter.setEmptyView(LayoutInflater.from(ReadSearchActivity.this).inflate(R.layout.view_loading, null));
        homeReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view1, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Items in this list are ArticleDetailResponse objects, and only the article id is
                // passed to ReadDetailNewActivity.
                ArticleDetailResponse data = (ArticleDetailResponse) adapter2.getData().get(position);

                Intent intent = new Intent(ReadSearchActivity.this, ReadDetailNewActivity.class);
                intent.putExtra("articleId", data.getArticleId());
                startActivity(intent);
            }
        });
        rcvLike.setAdapter(homeReadAdapter);

        // The screen starts on the search home; the result pane appears only after initViewPage.
        llSearchResult.setVisibility(View.GONE);


    }

    /**
     * 初始化viewpage
     */
    private void initViewPage(final String keyWord) {
        // Hides the home pane and shows the result pane before the pager is rebuilt.
        llSearchTop.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        //加载适配器
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Every position gets a fragment for the same keyword, and with one channel only
                // position 0 is ever asked for.
                return SearchReadFragment.getInstance(keyWord);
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

        // Runs after setAdapter so the tabs are built from getPageTitle, which here gives a single
        // tab.
        tabs_search.setupWithViewPager(viewpager);

    }


    /**
     * 查询数据
     * @param tempName
     */
    private void queryData(String tempName) {
        // Collects names matching '%tempName%', newest first by id. For example, tempName "ab"
        // matches both "cab" and "abc", and "" matches all rows.
        List<String> listData = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        //遍历cursor
        while (cursor.moveToNext()) {
            listData.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        Log.e(TAG, "queryData " + listData.toString());
        // An empty result hides the history block and leaves the adapter's previous list in place.
        if (listData.size() > 0) {
            llHistroy.setVisibility(View.VISIBLE);
            searchHisAdapter.setNewData(listData);
            searchHisAdapter.notifyDataSetChanged();
        } else {
            llHistroy.setVisibility(View.GONE);
        }
    }

    /**
     * 删除历史记录
     */
    private void deleteData() {
        // Removes every history row and hides the block. The next queryData call that finds data
        // replaces the adapter list.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        llHistroy.setVisibility(View.GONE);
    }

    /**
     * Click body that the aspect closure reaches. Because it is static, it takes the activity as a
     * parameter, then switches on the clicked view's id; ids not listed do nothing.
     */
    static final void onViewClicked_aroundBody0(ReadSearchActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                activity.finish();
                break;
            case R.id.iv_search:
                activity.llSearchTop.setVisibility(View.VISIBLE);//显示搜索首页
                activity.llSearchResult.setVisibility(View.GONE);
                // Clearing the text also fires the TextWatcher, which sets the same two
                // visibilities.
                activity.etSearch.setText("");

                break;
            case R.id.iv_delete_histroy:
                activity.deleteData();//删除历史
                break;
            case R.id.tv_like_change:
                // Requests the recommended articles again, replacing the current list on success.
                activity.getLike();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_cancle, R.id.iv_delete_histroy, R.id.tv_like_change})
    public void onViewClicked(View view) {
        try {
            // Bundles this activity, the view and the static descriptor into a join point for the
            // aspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: ReadSearchActivity$AjcClosure1.run reads index 0 as the activity, 1
            // as the view and 2 as the join point.
            Object[] os = {this, view, point};
            // The aspect filters repeated clicks before running the body
            aspect.aroundJoinPoint(new ReadSearchActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable itself, so checked exceptions escape unwrapped.
            // This throw only gives the catch block a way out.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
