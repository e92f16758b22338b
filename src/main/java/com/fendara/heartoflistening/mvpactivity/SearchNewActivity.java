/*
 * Runs the search screen: a top panel of saved history, hot keywords from the server and a grid of
 * recommended live replays, and a result panel of six tabbed fragments for one keyword. A keyword
 * comes from the Enter key, a history chip or a hot chip; new ones are stored in a local records
 * table, the history list is reloaded, and initViewPage swaps the top panel for the results.
 * Emptying the text field returns to the top panel. Button clicks pass through a click aspect
 * before reaching onViewClicked_aroundBody0.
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
import com.fendara.heartoflistening.fragment.SearchLingFragment;
import com.fendara.heartoflistening.fragment.SearchLiveFragment;
import com.fendara.heartoflistening.fragment.SearchReadFragment;
import com.fendara.heartoflistening.fragment.SearchTeacherFragment;
import com.fendara.heartoflistening.fragment.SearchTestFragment;
import com.fendara.heartoflistening.fragment.SearchZongFragment;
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

public class SearchNewActivity extends BaseActivity2 {
    private static final String TAG = "SearchNewActivity";
    /**
     * Static description of the onViewClicked execution, built once in the static block and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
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
    @Bind(R.id.tabs_search)
    TabLayout tabs_search;
    @Bind(R.id.viewpager_search)
    ViewPager viewpager;
    @Bind(R.id.ll_search_result)
    LinearLayout llSearchResult;
    /**
     * Holds only the latest writable handle; insertData and deleteData open and close it per call,
     * while reads go straight through helper.
     */
    private SQLiteDatabase db;

    private RecordSQLiteOpenHelper helper;
    private SearchHisAdapter searchHisAdapter;
    private SearchHotAdapter searchHotAdapter;
    private LiveReplyAdapter liveReplyAdapter;
    private LiveHuifangBean liveHuifangBean;
    /**
     * Position of the last replay item tapped; stays -1 until one is tapped.
     */
    private int clicReplay = -1;
    /**
     * Tab titles; their count sets the page count and their order must match the positions used in
     * getItem and receiveScancode.
     */
    private static final String[] CHANNELS = new String[]{"综合", "直播", "测评", "文章", "咨询师", "倾诉"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    static {
        // Fills ajc$tjp_0 when the class loads, before any click can build a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchNewActivity.java", SearchNewActivity.class);
        // Describes onViewClicked of this class as taking one View named view and returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.SearchNewActivity",
                        "android.view.View", "view", "", "void"), 463);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: the screen calls the HTTP service and the database itself.
        return null;
    }

    @Override
    protected void initData() {
        //创建帮助类对象
        helper = new RecordSQLiteOpenHelper(getApplicationContext());
        //查询数据
        queryData("");
        getHotData();
        getLike();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }


    /**
     * Requests page 1 of live replays with state 8 and size 4; every call, including the change
     * button's, sends this same body. Failures and errors are ignored, so the block keeps whatever
     * visibility it had.
     */
    private void getLike() {
        Map<String, String> map = new HashMap<>();
        //首页为1
        map.put("page", "1");
        map.put("state", "8");
        map.put("size", "4");
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> data) {
                        Log.e(TAG, "onSuccess ----" + data);
                        // A non-empty list replaces the grid's data and shows the block; null or
                        // empty hides it.
                        if (null != data && data.size() > 0) {
                            llLike.setVisibility(View.VISIBLE);
                            liveReplyAdapter.setNewData(data);
                        } else {
                            llLike.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String emsg) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    private void getHotData() {
        Http.getHttpService().getHomeSeachHot(1)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<String>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // Null and empty results both hide the hot block.
                        if (null != data && data.size() > 0) {
                            llHotSearch.setVisibility(View.VISIBLE);
                            searchHotAdapter.setNewData(data);
                        } else {
                            llHotSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String emsg) {
                        // Only server-reported failures reach the user; onError is silent.
                        toast(emsg);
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
     * Appends one row; callers check hasData first so the same name is not stored twice. The
     * handle is closed right after the insert.
     */
    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    @Override
    protected void initListener() {


        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter counts, so one press searches once, and blank or
                // whitespace-only input is ignored. For example, "  yoga " is searched and stored
                // as "yoga".
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // Stored only when new, then the history reloads so the entry shows first,
                    // since rows are sorted by id descending.
                    if (!hasData(etSearch.getText().toString().trim())) {
                        insertData(etSearch.getText().toString().trim());
                        //查询数据
                        queryData("");
                    }
                    // The search icon appears once results open; tapping it later resets to the
                    // top panel.
                    ivSearch.setVisibility(View.VISIBLE);
                    initViewPage(etSearch.getText().toString().trim());
                    //按完搜索键后将当前查询的关键字保存起来,如果该关键字在数据库中存在就不执行保存

                }
                // Returning false leaves the key event to the EditText's own handling.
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
                // Any change that leaves the field empty, including setText("") from the search
                // icon, switches back to the top panel.
                if (TextUtils.isEmpty(s.toString())) {
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Exact match on name; returns true when the cursor has at least one row, and closes the
     * cursor before returning.
     */
    private boolean hasData(String tempName) {
        //从数据库中查询一个name字段为tempName的记录
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        //判断是否有下一个
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }


    @Override
    protected void initView() {
        // History and hot lists use flow layouts so keyword chips wrap across lines, each with a
        // white divider decoration.
        FlowLayoutManager manager = new FlowLayoutManager();
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHistroy.addItemDecoration(decoration);
        rcvHistroy.setLayoutManager(manager);
        searchHisAdapter = new SearchHisAdapter();
        searchHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are dropped before any state changes.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String keyword = (String) adapter.getData().get(position);
                Log.e(TAG, "onItemClick -----------" + keyword);
                // A history chip is already stored, so unlike a hot chip it is not inserted again.
                etSearch.setText(keyword);
                ivSearch.setVisibility(View.VISIBLE);
                initViewPage(keyword);

            }
        });
        rcvHistroy.setAdapter(searchHisAdapter);
        FlowLayoutManager hot = new FlowLayoutManager();
        DividerGridItemDecoration hotDecoration = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(10), UIUtils.dip2px(15));
        rcvHot.addItemDecoration(hotDecoration);
        rcvHot.setLayoutManager(hot);
        searchHotAdapter = new SearchHotAdapter();
        searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String keyword = (String) adapter.getData().get(position);
                Log.e(TAG, "onItemClick keyWord==" + keyword);

                // A hot keyword is added to history the first time it is picked, and the list
                // reloads to show it.
                if (!hasData(keyword)) {
                    insertData(keyword);
                    //查询数据
                    queryData("");
                }
                etSearch.setText(keyword);
                ivSearch.setVisibility(View.VISIBLE);
                initViewPage(keyword);

            }
        });
        rcvHot.setAdapter(searchHotAdapter);

        // Two-column grid of replays; the loading layout shows while the adapter holds no items.
        rcvLike.setHasFixedSize(true);
        rcvLike.setFocusableInTouchMode(false);
        rcvLike.setLayoutManager(new CusGridLayoutManager(this, 2));
        liveReplyAdapter = new LiveReplyAdapter();
        liveReplyAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        liveReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                clicReplay = position;
                liveHuifangBean = (LiveHuifangBean) adapter.getData().get(position);

                Intent intent = new Intent(SearchNewActivity.this, NewHuiFangActivity.class);
                // The replay's id is passed as a string extra named huifangId.
                intent.putExtra("huifangId", liveHuifangBean.getId() + "");
                startActivity(intent);

            }
        });
        rcvLike.setAdapter(liveReplyAdapter);

        // Starts on the top panel; results appear only after a search.
        llSearchResult.setVisibility(View.GONE);

    }

    /**
     * Sets a fresh adapter for every search, so each tab's fragment is built with the new keyword.
     * setupWithViewPager then rebuilds the tabs, labelled by getPageTitle from mDataList.
     */
    private void initViewPage(String keyWord) {
        llSearchTop.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);

        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 5 follow the order of the six titles in CHANNELS.
                if (position == 0) {
                    return SearchZongFragment.getInstance(keyWord);
                } else if (position == 1) {
                    return SearchLiveFragment.getInstance(keyWord);
                } else if (position == 2) {
                    return SearchTestFragment.getInstance(keyWord);
                } else if (position == 3) {
                    return SearchReadFragment.getInstance(keyWord);
                } else if (position == 4) {
                    return SearchTeacherFragment.getInstance(keyWord);
                } else if (position == 5) {
                    return SearchLingFragment.getInstance(keyWord);
                }
                // Any position outside 0 to 5 falls back to the first fragment type.
                return SearchZongFragment.getInstance(keyWord);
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
        tabs_search.setupWithViewPager(viewpager);
    }

    /**
     * Loads names containing tempName, newest first by id; for tempName "ab" the pattern is
     * "%ab%". A non-empty result replaces the history adapter's data, while an empty one only
     * hides the block and leaves the old items in the adapter.
     */
    private void queryData(String tempName) {
        List<String> list = new ArrayList<>();
        //模糊查询数据, 然后进行倒序排序
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        //判断是否有下一个
        while (cursor.moveToNext()) {
            // The column index is looked up by the label name from the select list.
            list.add(cursor.getString(cursor.getColumnIndex("name")));//动态获取指定列的索引

        }

        cursor.close(); //记得关闭
        Log.e(TAG, "queryData " + list.toString());
        if (list.size() > 0) {
            llHistroy.setVisibility(View.VISIBLE);
            searchHisAdapter.setNewData(list);
            searchHisAdapter.notifyDataSetChanged();
        } else {
            llHistroy.setVisibility(View.GONE);
        }

    }

    @Override
    protected void receiveScancode(String code) {
        if (code.equals("265")) {//直播
            if (viewpager != null) {
                viewpager.setCurrentItem(1);
            }
        } else if (code.equals("266")) {//测评
            if (viewpager != null) {
                viewpager.setCurrentItem(2);
            }
        } else if (code.equals("267")) {//文章
            if (viewpager != null) {
                viewpager.setCurrentItem(3);
            }
        } else if (code.equals("268")) {//咨询师
            if (viewpager != null) {
                viewpager.setCurrentItem(4);
            }
        } else if (code.equals("269")) {//倾诉
            if (viewpager != null) {
                viewpager.setCurrentItem(5);
            }
        }

    }

    /**
     * Removes every history row and hides the block, without changing the adapter's items.
     */
    private void deleteData() {
        //删除数据
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        llHistroy.setVisibility(View.GONE);
    }


    /**
     * Handler body reached through the closure; it is static and takes the activity as a
     * parameter. The delete icon clears history, the search icon resets to the top panel, cancel
     * closes the screen, the change button reloads the replay grid, and other ids do nothing.
     */
    static final void onViewClicked_aroundBody0(SearchNewActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_delete_histroy:
                activity.deleteData();
                break;
            case R.id.iv_search:
                activity.llSearchTop.setVisibility(View.VISIBLE);
                activity.llSearchResult.setVisibility(View.GONE);
                // Clearing the text also fires afterTextChanged, which sets the same two
                // visibilities.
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

    // Click handling is routed through SingleClickAspect
    @OnClick({R.id.iv_delete_histroy, R.id.iv_search, R.id.tv_cancle, R.id.tv_like_change})
    public void onViewClicked(View view) {
        try {
            // Packs this, the view and the join point in the order
            // SearchNewActivity$AjcClosure1.run unpacks them; when the aspect proceeds with the
            // closure, run calls onViewClicked_aroundBody0.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new SearchNewActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice is rethrown unchanged, checked or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casting to the type variable T lets a checked Throwable escape without a throws clause; the
     * return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
