/*
 * Runs a search screen with a text box, a search history kept in a local SQLite records table, a
 * server list of hot keywords, a server list of records from getHomeTest, and a tabbed result
 * pager. initView must run before initData, because it creates the adapters that getLike,
 * getHotData and queryData write into. A search starts from the Enter key, a history tag or a hot
 * tag. Each path stores keyWord, and initViewPage then hides the top panel and shows a pager whose
 * page is a SearchTestResultFragment for that keyword. Emptying the text box or clicking the
 * search icon brings the top panel back. Clicks on the four bound buttons pass through
 * SingleClickAspect before reaching onViewClicked_aroundBody0.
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
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.SearchTestResultFragment;
import com.fendara.heartoflistening.fragment.adapter.TestSearchAdapter;
import com.fendara.heartoflistening.fragment.adapter.TestSearchResultAdapter;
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

/**测试结果检索 页面
 * */
public class TestSearchActivity extends BaseActivity2 {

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

    private static final String TAG = "SearchNewActivity";
    /**
     * Static description of the onViewClicked join point. ajc$preClinit fills it from the static
     * block, and every click reads it, so it is set before any instance can receive a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @Bind(R.id.tabs_search)
    TabLayout tabs_search;
    @Bind(R.id.viewpager_search)
    ViewPager viewpager;
    @Bind(R.id.ll_search_result)
    LinearLayout llSearchResult;

    /**
     * Created in initData. insertData, hasData, queryData and deleteData all dereference it, so
     * none of them may run before initData.
     */
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    private SearchHisAdapter searchHisAdapter;
    private SearchHotAdapter searchHotAdapter;



    /**
     * Sent as pageNum, with mLoadCount sent as rows, in getLike's request body, both as strings;
     * with these values the map is {pageNum=1, rows=6}.
     */
    private int page = 1;//测评列表页码
    private int mLoadCount = 6;
    private TestSearchAdapter testSearchAdapter;//测评list数据适配器
    private String keyWord;
    private TestSearchResultAdapter testSearchResultAdapter;

    static {
        ajc$preClinit();
    }

    // 初始化onViewClicked的切面连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("TestSearchActivity.java", TestSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.TestSearchActivity",
                        "android.view.View", "view", "", "void"), 435);
    }

    @Override
    protected void initData() {
        helper = new RecordSQLiteOpenHelper(getApplicationContext());
        // An empty filter becomes the LIKE pattern "%%", which matches every name, so the whole
        // history is loaded into searchHisAdapter.
        queryData("");
        getHotData();
        //获取猜你喜欢数据
        getLike();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true,1)
                .init();
    }

    private void getLike() {
        // Load-more is switched off while the request is in flight and switched back on in
        // onError, onSuccess and onFail; onFinish leaves it alone.
        testSearchAdapter.setEnableLoadMore(false);
        //设置加载下一页的功能时 需要设置成false isEnable==false
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page+"");
        map.put("rows", mLoadCount+"");

        Http.getHttpService().getHomeTest(MyUtils.getBody(map))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        testSearchAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse introductionListResponse) {
                        testSearchAdapter.setEnableLoadMore(true);
                        // A null response or an empty records list leaves the adapter's current
                        // data unchanged, including the loading empty view set in initView.
                        if(introductionListResponse!=null&&introductionListResponse.getRecords().size()!=0){
                            testSearchAdapter.setNewData(introductionListResponse.getRecords());
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        testSearchAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void getHotData() {
        // The hot block is shown only for a non-empty list and hidden for a null or empty one.
        // onError leaves it as it was, while onFail shows the server message as a toast.
        Http.getHttpService().getHomeSeachHot(5)
                .compose(CommonTransformer.<List<String>>compose())
                .subscribe(new BaseObserver<List<String>>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<String> list) {
                        if(list!=null&&list.size()>0) {
                            llHotSearch.setVisibility(View.VISIBLE);
                            searchHotAdapter.setNewData(list);
                        }else{
                            llHotSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void insertData(String tempName){
        // Opens a writable database for this single insert and closes it again. Duplicates are not
        // checked here, so callers call hasData first.
        db = helper.getWritableDatabase();
        //插入数据库
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    @Override
    protected void initListener() {

        //给edittext键盘设置回车键/
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter and only for text that is non-blank
                // after trim. So "  " is ignored, and the key-up event does not repeat the search.
                if(keyCode == KeyEvent.KEYCODE_ENTER&&event.getAction() == KeyEvent.ACTION_DOWN&&!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        //判断数据库中是否已有记录
                        if(!hasData(etSearch.getText().toString().trim())){
                            //没有则插入并显示
                            insertData(etSearch.getText().toString().trim());
                            // The history is reloaded only when a new row was added. An existing
                            // keyword is not re-inserted, so it keeps its old place in the
                            // id-descending list.
                            queryData("");
                        }
                    ivSearch.setVisibility(View.VISIBLE);
                    keyWord = etSearch.getText().toString().trim();
                    //展示viewpager
                    initViewPage(etSearch.getText().toString().trim());
                }
                return false;//false:系统会给处理回车事件，true回车事件自己处理  ：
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
                // Only an empty box restores the top panel; typing text does not show results by
                // itself, which needs Enter or a tag click. Clearing the text from the iv_search
                // click also lands here.
                if(TextUtils.isEmpty(s.toString())){
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    /* 检查数据库中是否已经有该条记录*/
    private boolean hasData(String tempName){
        //从RecordSQLiteOpenHelper子类对象中获取可读的SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // Exact match on name, and only whether at least one row exists matters. So a query for
        // "ab" does not find a stored "abc" here, unlike queryData's LIKE.
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_test;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        //初始化搜索历史adapter
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        DividerGridItemDecoration rcvDecoration = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHistroy.addItemDecoration(rcvDecoration);
        rcvHistroy.setLayoutManager(flowLayoutManager);
        searchHisAdapter = new SearchHisAdapter();
        searchHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When NoDoubleClickUtils.isDoubleClick() reports true, the click is dropped
                // before keyWord or any view changes.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // History items are strings, so the raw item at position is cast to String. The
                // keyword is already stored, so unlike the hot list no insert is made.
                keyWord = (String) adapter.getData().get(position);
                Log.e(TAG, "onItemClick -----------"+keyWord );
                etSearch.setText(keyWord);
                ivSearch.setVisibility(View.VISIBLE);
                //展示viewpager
                initViewPage(keyWord);
            }
        });
        rcvHistroy.setAdapter(searchHisAdapter);

        //初始化热门搜索adapter
        FlowLayoutManager flowLayoutManagerH = new FlowLayoutManager();
        DividerGridItemDecoration rcvDecorationH = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHot.addItemDecoration(rcvDecorationH);
        rcvHot.setLayoutManager(flowLayoutManagerH);
        searchHotAdapter = new SearchHotAdapter();
        searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = (String) adapter.getData().get(position);
                // A hot keyword enters the history only if absent; the history is then reloaded,
                // so it appears first because it has the highest id.
                if(!hasData(keyWord)){
                    //没有则插入并显示
                    insertData(keyWord);
                    queryData("");
                }
                etSearch.setText(keyWord);
                ivSearch.setVisibility(View.VISIBLE);
                //展示viewpager
                initViewPage(keyWord);
            }
        });
        rcvHot.setAdapter(searchHotAdapter);

        /**初始化测评adapter*/
        rcvLike.setHasFixedSize(true);
        rcvLike.setFocusableInTouchMode(false);
        rcvLike.setLayoutManager(new LinearLayoutManager(this));
        testSearchAdapter = new TestSearchAdapter();
        // This loading view stays as the empty view until getLike delivers a non-empty records
        // list.
        testSearchAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        //设置测评条目点击事件
        testSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                IntroductionListResponse.RecordsBean item = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(TestSearchActivity.this, XinliTest2NewActivity.class);
                // Passed as a String extra under "id", built by appending "" to the record's
                // introduction id.
                intent.putExtra("id", item.getIntroductionId() + "");
                startActivity(intent);
            }
        });
        rcvLike.setAdapter(testSearchAdapter);
        //隐藏搜索结果
        llSearchResult.setVisibility(View.GONE);
    }
    //list集合
    private List<String> mDataList = Arrays.asList(CHANNELS);
    //标题
    private static final String[] CHANNELS = new String[]{"文章"};

    private void initViewPage(final String keyWord) {
        //隐藏顶部操作条
        llSearchTop.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        // 创建ViewPagerAdapter
        FragmentStatePagerAdapter mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position is ignored, so every page would be a fragment for the same keyword;
                // this works because getCount is one.
                return SearchTestResultFragment.getInstance(keyWord);
            }

            @Override
            public int getCount() {
                // mDataList wraps CHANNELS, which holds one title, so the pager has exactly one
                // page. The static array is set before any instance exists, so the list is filled
                // even though CHANNELS is declared after it.
                return mDataList.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }
        };
        viewpager.setAdapter(mPagerAdapter);
        // 绑定TabLayout与ViewPager
        tabs_search.setupWithViewPager(viewpager);
    }

    /*查询数据库*/
    private void queryData(String tempName){

        List<String> temp = new ArrayList<>();
        // Rows come newest first by id. With tempName "" the pattern is "%%" and every record
        // returns, while "ab" would match both "cab" and "abc".
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});

        while (cursor.moveToNext()){
            temp.add(cursor.getString(cursor.getColumnIndex("name")));

        }
        cursor.close();
        Log.e(TAG, "queryData "+temp.toString());

        // When no rows come back the block is only hidden; the adapter keeps whatever list it had.
        if(temp.size()>0) {
            llHistroy.setVisibility(View.VISIBLE);
            searchHisAdapter.setNewData(temp);
            searchHisAdapter.notifyDataSetChanged();
        }else{
            llHistroy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void receiveScancode(String code) {

    }

    private void deleteData() {
        db = helper.getWritableDatabase();
        // Deletes every row but leaves the adapter's list as it was. Hiding llHistroy is what
        // removes it from view, and the next queryData that finds rows shows the block again.
        db.execSQL("delete from records");
        db.close();

        llHistroy.setVisibility(View.GONE);
    }

    /**
     * Body of the click handler, reached only when the aspect invokes the closure's run. It is
     * static, so it works on the passed activity rather than on this.
     */
    static final void onViewClicked_aroundBody0(TestSearchActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Emptying the text also triggers afterTextChanged, which repeats the same panel
            // switch.
            case R.id.iv_search:
                //显示顶部操作条
                activity.llSearchTop.setVisibility(View.VISIBLE);
                activity.llSearchResult.setVisibility(View.GONE);
                //删除edittext中的内容
                activity.etSearch.setText("");
                break;
            case R.id.tv_cancle://关闭此页面
                activity.finish();
                break;
            case R.id.iv_delete_histroy://清空历史记录
                activity.deleteData();
                break;
            case R.id.tv_like_change://换一批
                activity.getLike();
                break;
        }
    }

    // 点击先经SingleClickAspect切面防重复，再分发到onViewClicked_aroundBody0
    @OnClick({R.id.iv_search, R.id.tv_cancle, R.id.iv_delete_histroy,R.id.tv_like_change})
    public void onViewClicked(View view) {
        try {
            // Builds the runtime join point from ajc$tjp_0, with this as both this and target and
            // the view as the only argument. The closure's state carries the activity, view and
            // join point in the order run reads them.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The aspect receives the linked closure and decides whether run is invoked; any
            // Throwable raised on the way reaches the catch below.
            aspect.aroundJoinPoint(new TestSearchActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes the Throwable on unchanged, checked exceptions included, without
            // wrapping. The outer throw is never reached, since rethrow always throws.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves onViewClicked even
        // though that method declares none.
        throw (T) thrown;
    }
}
