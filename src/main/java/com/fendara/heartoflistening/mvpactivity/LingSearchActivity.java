/*
 * Runs a search screen with two panels: a top panel listing stored search history and hot terms
 * from the server, and a result panel whose tab and pager show a search fragment for the chosen
 * keyword. History lives in a local SQLite table, records, which queryData reads and insertData
 * and deleteData write; hasData keeps duplicate names out before each insert. A keyword reaches
 * initViewPage from the enter key, a history item or a hot item, and that call swaps the top panel
 * for results. Clicks on the three bound buttons pass through SingleClickAspect before reaching
 * onViewClicked_aroundBody0. queryData and the hot-term callback both use the adapters that
 * initView creates, so initView must run before them.
 */
package com.fendara.heartoflistening.mvpactivity;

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
import android.view.KeyEvent;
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
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.SearchLingNewFragment;
import com.fendara.heartoflistening.mvpactivity.adapter.SearchHisAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.SearchHotAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.fendara.heartoflistening.widget.searchview.RecordSQLiteOpenHelper;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LingSearchActivity extends BaseActivity2 {
    /**
     * Describes the execution of onViewClicked. It is set once during static initialisation and
     * read on every click to build that call's join point.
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
    @Bind(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @Bind(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @Bind(R.id.tabs_search)
    TabLayout tabs_search;
    @Bind(R.id.viewpager_search)
    ViewPager viewpager;
    @Bind(R.id.ll_search_result)
    LinearLayout llSearchResult;


    private SearchHisAdapter searchHisAdapter;
    private SearchHotAdapter searchHotAdapter;

    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    private String keyWord;
    /**
     * With a single title, the pager always has exactly one page.
     */
    private static final String[] CHANNELS = new String[]{"文章"};

    /**
     * A fixed-size list view over CHANNELS; it supplies both the page count and the tab titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    static {
        // Must run before any click, because onViewClicked reads ajc$tjp_0 when it builds a join
        // point.
        ajc$preClinit();
    }

    // join point for onViewClicked, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("LingSearchActivity.java", LingSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.LingSearchActivity",
                        "android.view.View", "view", "", "void"), 341);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_ling;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen does its network and database work itself.
        return null;
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    /**
     * The helper has to exist before the first queryData call, and every database method below
     * goes through it.
     */
    @Override
    protected void initData() {
        helper = new RecordSQLiteOpenHelper(getApplicationContext());
        // An empty filter becomes the pattern "%%", which lists the whole history.
        queryData("");
        getHotData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    private void getHotData() {
        // Hot terms arrive asynchronously through the BaseObserver callbacks below.
        Http.getHttpService().getHomeSeachHot(3)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<String>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<String> stringList) {
                        // A null or empty reply hides the hot section. Otherwise the reply
                        // replaces the adapter's data.
                        if (stringList != null && stringList.size() > 0) {
                            llHotSearch.setVisibility(View.VISIBLE);
                            searchHotAdapter.setNewData(stringList);
                        } else {
                            llHotSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int code, String s) {
                        // A server failure is shown as a toast. onError and onFinish do nothing.
                        LingSearchActivity.this.toast(s);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    private void insertData(String tempName) {
        // Opens a writable handle for each insert and closes it afterwards. The name is bound as a
        // parameter, so the text is stored as a value.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    @Override
    protected void initListener() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = etSearch.getText().toString().trim();
                // onKey fires for both the press and the release of enter, so the ACTION_DOWN
                // check makes it one search per press. Text that is blank after trimming, for
                // example "  ", starts no search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && !TextUtils.isEmpty(text)) {
                    // Only a new keyword is inserted and the history reloaded; a repeated keyword
                    // keeps its existing row and position.
                    if (!hasData(text)) {
                        insertData(text);
                        queryData("");
                    }
                    ivSearch.setVisibility(View.VISIBLE);
                    keyWord = text;
                    initViewPage(text);
                }
                // Returning false lets the EditText still apply its own handling of the key.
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
                // Clearing the field returns to the top panel. Typing non-empty text does not
                // switch panels.
                if (TextUtils.isEmpty(s.toString())) {
                    llSearchTop.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean hasData(String tempName) {
        // Exact-name lookup that is true when at least one row matches.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    @Override
    protected void initView() {
        // Each list gets its own layout manager and decoration, because a RecyclerView layout
        // manager cannot be attached to two lists.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(this,
                getResources().getColor(R.color.white),
                UIUtils.dip2px(10.0f),
                UIUtils.dip2px(15.0f)
        );

        rcvHistroy.addItemDecoration(dividerGridItemDecoration);
        rcvHistroy.setLayoutManager(flowLayoutManager);
        searchHisAdapter = new SearchHisAdapter();
        searchHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the tap when NoDoubleClickUtils.isDoubleClick reports a repeat.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A history item is already stored, so it is not inserted again. setText fires
                // afterTextChanged, but the text is non-empty, so the panels only change in
                // initViewPage.
                keyWord = (String) adapter.getData().get(position);
                etSearch.setText(keyWord);
                ivSearch.setVisibility(View.VISIBLE);
                initViewPage(keyWord);
            }
        });
        rcvHistroy.setAdapter(searchHisAdapter);


        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        DividerGridItemDecoration dividerGridItemDecoration1 = new DividerGridItemDecoration(this,
                getResources().getColor(R.color.white),
                UIUtils.dip2px(10.0f),
                UIUtils.dip2px(15.0f)
        );
        rcvHot.addItemDecoration(dividerGridItemDecoration1);
        rcvHot.setLayoutManager(flowLayoutManager1);
        searchHotAdapter = new SearchHotAdapter();
        searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = (String) adapter.getData().get(position);
                // A hot term is added to history the first time it is picked, and the history list
                // is refreshed.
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
    }

    private void initViewPage(String keyWord) {
        llSearchTop.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        // A new adapter on every search makes the pager rebuild its fragment for the new keyword.
        // getItem uses the parameter, which hides the field of the same name.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SearchLingNewFragment.getInstance(keyWord);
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
        // Rebuilds the tabs from the adapter's page titles.
        tabs_search.setupWithViewPager(viewpager);
    }


    private void queryData(String tempName) {
        List<String> list = new ArrayList<>();
        // 模糊搜索
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        // An empty result hides the section and leaves the adapter's old items in place.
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
        // Removes every row, then hides the section without clearing the adapter. The next
        // queryData that finds rows repopulates it.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
        llHistroy.setVisibility(View.GONE);
    }

    static final void onViewClicked_aroundBody0(LingSearchActivity activity, View view, JoinPoint point) {
        // tv_cancle closes the screen, iv_search resets to the top panel with an empty field, and
        // iv_delete_histroy wipes the history. Any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_cancle:
                activity.finish();
                break;
            case R.id.iv_search:
                activity.llSearchTop.setVisibility(View.VISIBLE);
                activity.llSearchResult.setVisibility(View.GONE);
                // Clearing the text also fires afterTextChanged, which repeats the same panel
                // switch.
                activity.etSearch.setText("");
                break;
            case R.id.iv_delete_histroy:
                activity.deleteData();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_delete_histroy, R.id.iv_search, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // the click body runs through SingleClickAspect
        try {
            // Builds this call's join point and packs the activity, view and join point in the
            // order the closure's run expects. The aspect then decides whether the body runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new LingSearchActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets any throwable escape unchanged, so onViewClicked needs no throws
            // clause.
            throw rethrow$(throwable);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // exception propagates as is. The RuntimeException return type only lets the caller write
        // throw.
        throw (T) thrown;
    }
}
