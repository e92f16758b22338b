/*
 * Shows the combined search results for one keyword in five sections, each with a header, a list
 * and a "more" label, and an empty-state message when nothing matches. getInstance stores the
 * keyword in the arguments. initData reads it back and, when it is non-empty, starts loadAllData.
 * initView must already have created the five adapters, because the request's success callback
 * fills them and switches each section's visibility. Tapping a list item opens a detail screen
 * with that item's id. Tapping a "more" label goes through SingleClickAspect and, when allowed,
 * posts a ScanEnity event on EventBus.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.bean.SearchReplyBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchLingAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchReadAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchReplayAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchTeacherAdapter;
import com.fendara.heartoflistening.fragment.adapter.HomeSearchTestAdapter;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class SearchZongFragment extends BaseFragment {

    private static final String TAG = "SearchZongFragment";
    /**
     * Set once by the static initializer below. Every onViewClicked call builds its join point
     * from this shared description.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.tv_huifang)
    TextView tvHuifang;
    @Bind(R.id.rcv_reply)
    RecyclerView rcvReply;
    @Bind(R.id.tv_reply_more)
    TextView tvReplyMore;
    @Bind(R.id.ll_huifang)
    LinearLayout llHuifang;
    @Bind(R.id.rcv_test)
    RecyclerView rcvTest;
    @Bind(R.id.tv_test_more)
    TextView tvTestMore;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.rcv_read)
    RecyclerView rcvRead;
    @Bind(R.id.tv_read_more)
    TextView tvReadMore;
    @Bind(R.id.ll_read)
    LinearLayout llRead;
    @Bind(R.id.rcv_teacher)
    RecyclerView rcvTeacher;
    @Bind(R.id.tv_teacher_more)
    TextView tvTeacherMore;
    @Bind(R.id.ll_teacher)
    LinearLayout llTeacher;
    @Bind(R.id.rcv_lingting)
    RecyclerView rcvLingting;
    @Bind(R.id.tv_ling_more)
    TextView tvLingMore;
    @Bind(R.id.ll_none)
    LinearLayout ll_none;
    @Bind(R.id.ll_lingting)
    LinearLayout llLingting;
    @Bind(R.id.tv_ceping)
    TextView tvCeping;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.tv_dec)
    TextView tv_dec;
    @Bind(R.id.tv_lingting)
    TextView tvLingting;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view3)
    View view3;
    /**
     * Holds the last tapped reply item. It is overwritten on every tap and read only to take the
     * id passed to the next screen.
     */
    private SearchReplyBean searchReplyBean;
    /**
     * Stays null until initData finds arguments. Becomes "" when the arguments carry no key.
     */
    private String homeSearchKey;
    private View emptyView;
    private TextView emptyText;
    /**
     * Each adapter is created in initView and only gets data through setNewData in loadAllData's
     * success callback.
     */
    private HomeSearchReplayAdapter homeSearchReplayAdapter;
    private HomeSearchTestAdapter homeSearchTestAdapter;
    private HomeSearchReadAdapter homeSearchReadAdapter;
    private HomeSearchTeacherAdapter homeSearchTeacherAdapter;
    private HomeSearchLingAdapter homeSearchLingAdapter;

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any instance can be clicked.
        ajc$preClinit();
    }

    // Join point describing onViewClicked for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("SearchZongFragment.java", SearchZongFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.fragment.SearchZongFragment",
                        "android.view.View", "view", "", "void"), 382);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_zonghe_home;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used. The search request is made directly through the HTTP service in
        // loadAllData.
        return null;
    }

    @Override
    protected void initView() {

        // Inflated with no parent, so this view is not attached to the fragment's layout by this
        // code.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_search, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_dec);

        //-----------------回放
        rcvReply.setHasFixedSize(true);
        // The same setup repeats for all five lists. Each list is made non-focusable and has
        // nested scrolling turned off, so it does not take focus or pass scroll events on to a
        // parent.
        rcvReply.setFocusable(false);
        rcvReply.setFocusableInTouchMode(false);
        rcvReply.setNestedScrollingEnabled(false);
        // A default LinearLayoutManager lays the items out as a vertical list.
        rcvReply.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSearchReplayAdapter = new HomeSearchReplayAdapter();
        homeSearchReplayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isDoubleClick reports true, the tap is dropped before any screen opens.
                // Each of the five item listeners starts with this check.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adapter's data is cast to the type loadAllData gave it. The id is joined
                // with "" so the "huifangId" extra is sent as a String.
                searchReplyBean = (SearchReplyBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), NewHuiFangActivity.class).putExtra("huifangId", searchReplyBean.getId() + ""));
            }
        });
        rcvReply.setAdapter(homeSearchReplayAdapter);


        //---------------测评
        rcvTest.setHasFixedSize(true);
        rcvTest.setFocusable(false);
        rcvTest.setFocusableInTouchMode(false);
        rcvTest.setNestedScrollingEnabled(false);
        rcvTest.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSearchTestAdapter = new HomeSearchTestAdapter();
        homeSearchTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                IntroductionListResponse.RecordsBean intr = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), XinliTest2NewActivity.class);
                // The introduction id is turned into a String in the same way and sent under the
                // key "id".
                intent.putExtra("id", intr.getIntroductionId() + "");
                startActivity(intent);
            }
        });
        rcvTest.setAdapter(homeSearchTestAdapter);

        //-----------------文章
        rcvRead.setHasFixedSize(true);
        rcvRead.setFocusable(false);
        rcvRead.setFocusableInTouchMode(false);
        rcvRead.setNestedScrollingEnabled(false);
        rcvRead.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSearchReadAdapter = new HomeSearchReadAdapter();
        homeSearchReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ArticleDetailResponse centerBean = (ArticleDetailResponse) adapter.getData().get(position);
                Intent intent5 = new Intent(getActivity(), ReadDetailNewActivity.class);
                // articleId is passed in whatever type getArticleId returns, with no String
                // conversion, unlike the other lists.
                intent5.putExtra("articleId", centerBean.getArticleId());
                startActivity(intent5);
            }
        });
        rcvRead.setAdapter(homeSearchReadAdapter);

        //-----------------咨询师
        rcvTeacher.setHasFixedSize(true);
        rcvTeacher.setFocusable(false);
        rcvTeacher.setFocusableInTouchMode(false);
        rcvTeacher.setNestedScrollingEnabled(false);
        rcvTeacher.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSearchTeacherAdapter = new HomeSearchTeacherAdapter();
        homeSearchTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ConsultantsList.RecordsBean homeTeacher = (ConsultantsList.RecordsBean) adapter.getData().get(position);
                Intent teacherDetailIntent = new Intent(getActivity(), TeacherDetailInfo.class);
                // The consultant's uid is sent as a String under "id", the same key the test list
                // uses for a different screen.
                teacherDetailIntent.putExtra("id", homeTeacher.getUid() + "");
                startActivity(teacherDetailIntent);
            }
        });
        rcvTeacher.setAdapter(homeSearchTeacherAdapter);

        //-----------------灵听
        rcvLingting.setHasFixedSize(true);
        rcvLingting.setFocusable(false);
        rcvLingting.setFocusableInTouchMode(false);
        rcvLingting.setNestedScrollingEnabled(false);
        rcvLingting.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSearchLingAdapter = new HomeSearchLingAdapter();
        homeSearchLingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LingTingHotBean.RecordsBean intr = (LingTingHotBean.RecordsBean) adapter.getData().get(position);
                // The item id goes under "qingsuId" without conversion.
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", intr.getId()));

            }
        });
        rcvLingting.setAdapter(homeSearchLingAdapter);
    }

    /**
     * The keyword is put in the fragment's arguments rather than a field, because Android restores
     * arguments when it recreates the fragment.
     */
    public static SearchZongFragment getInstance(String checkKey) {
        SearchZongFragment fragmentOne = new SearchZongFragment();

        Bundle bundle = new Bundle();
        bundle.putString("homeSearchKey", checkKey);
        fragmentOne.setArguments(bundle);

        return fragmentOne;
    }

    @Override
    protected void initData() {

        // getArguments is null when the fragment was built without getInstance. The key then stays
        // null, TextUtils.isEmpty(null) is true, and no request is made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key becomes "". The isEmpty check below treats that the same as null, so
            // an empty search never reaches the network.
            homeSearchKey = bundle.getString("homeSearchKey", "");
        }
        if (!TextUtils.isEmpty(homeSearchKey)) {
            loadAllData();
        }
    }

    /**
     * A single request returns all five result pages at once. The chain is shaped by
     * CommonTransformer.compose and then handled by a BaseObserver built with the application
     * context.
     */
    private void loadAllData() {
        Http.getHttpService().getHomeSeachIndex(homeSearchKey)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult response) {
                        // Each section follows the same rule: it is shown only when its page is
                        // non-null and has at least one record. Its "more" label shows only when
                        // fewer records came back than the page total. For example, 3 records of a
                        // total of 10 shows the label, while 3 of 3 hides it.
                        if (response.getRepPage() != null && response.getRepPage().getRecords().size() > 0) {
                            llHuifang.setVisibility(View.VISIBLE);
                            tvHuifang.setVisibility(View.VISIBLE);

                            if (response.getRepPage().getRecords().size() < response.getRepPage().getTotal()) {
                                tvReplyMore.setVisibility(View.VISIBLE);
                            } else {
                                tvReplyMore.setVisibility(View.GONE);
                            }
                            homeSearchReplayAdapter.setNewData(response.getRepPage().getRecords());
                            // view1 is the divider for the reply section. view2 belongs to the
                            // test section and view3 to the article section. The consultant and
                            // last sections have no divider.
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            llHuifang.setVisibility(View.GONE);
                            tvHuifang.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                        }

                        // The consultant section toggles only its container and header, with no
                        // divider.
                        if (response.getAppointPage() != null && response.getAppointPage().getRecords().size() > 0) {
                            llTeacher.setVisibility(View.VISIBLE);
                            tvTeacher.setVisibility(View.VISIBLE);

                            if (response.getAppointPage().getRecords().size() < response.getAppointPage().getTotal()) {
                                tvTeacherMore.setVisibility(View.VISIBLE);
                            } else {
                                tvTeacherMore.setVisibility(View.GONE);
                            }
                            homeSearchTeacherAdapter.setNewData(response.getAppointPage().getRecords());
                        } else {
                            llTeacher.setVisibility(View.GONE);
                            tvTeacher.setVisibility(View.GONE);
                        }

                        if (response.getAritPage() != null && response.getAritPage().getRecords().size() > 0) {
                            llRead.setVisibility(View.VISIBLE);
                            tvRead.setVisibility(View.VISIBLE);
                            if (response.getAritPage().getRecords().size() < response.getAritPage().getTotal()) {
                                tvReadMore.setVisibility(View.VISIBLE);
                            } else {
                                tvReadMore.setVisibility(View.GONE);
                            }
                            homeSearchReadAdapter.setNewData(response.getAritPage().getRecords());
                            view3.setVisibility(View.VISIBLE);
                        } else {
                            llRead.setVisibility(View.GONE);
                            tvRead.setVisibility(View.GONE);
                            view3.setVisibility(View.GONE);
                        }

                        if (response.getComPage() != null && response.getComPage().getRecords().size() > 0) {
                            llLingting.setVisibility(View.VISIBLE);
                            tvLingting.setVisibility(View.VISIBLE);
                            if (response.getComPage().getRecords().size() < response.getComPage().getTotal()) {
                                tvLingMore.setVisibility(View.VISIBLE);
                            } else {
                                tvLingMore.setVisibility(View.GONE);
                            }
                            homeSearchLingAdapter.setNewData(response.getComPage().getRecords());
                        } else {
                            llLingting.setVisibility(View.GONE);
                            tvLingting.setVisibility(View.GONE);
                        }

                        if (response.getTestPage() != null && response.getTestPage().getRecords().size() > 0) {
                            llTest.setVisibility(View.VISIBLE);
                            tvCeping.setVisibility(View.VISIBLE);

                            if (response.getTestPage().getRecords().size() < response.getTestPage().getTotal()) {
                                tvTestMore.setVisibility(View.VISIBLE);
                            } else {
                                tvTestMore.setVisibility(View.GONE);
                            }
                            homeSearchTestAdapter.setNewData(response.getTestPage().getRecords());
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            llTest.setVisibility(View.GONE);
                            tvCeping.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                        }

                        // The empty state appears only when all five pages are null or have zero
                        // records, that is when every section was hidden above. Nothing here
                        // hides ll_none again once shown.
                        if ((llTeacher.getVisibility() == View.GONE && llHuifang.getVisibility() == View.GONE && llTest.getVisibility() == View.GONE && llLingting.getVisibility() == View.GONE && llRead.getVisibility() == View.GONE)) {
                            // The message is built around the keyword. A search for "abc" shows
                            // 没有“abc”的相关搜索，请尝试其他关键词 in tv_dec inside ll_none.
                            tv_dec.setText(new StringBuilder(new StringBuilder("没有“").append(homeSearchKey).toString()).append("”的相关搜索，请尝试其他关键词").toString());
                            ll_none.setVisibility(View.VISIBLE);
                        }

                    }

                    // The error, finish and failure handlers are empty, so a failed request
                    // changes nothing on screen and no empty state is shown.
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


    @Override
    protected void initListener() {

    }

    /**
     * Empty, so loading happens only in initData and never on a later lazy-load call.
     */
    @Override
    protected void lazyLoad() {

    }


    // The click is dispatched through SingleClickAspect, which decides whether the body runs
    @OnClick({R.id.tv_test_more, R.id.tv_reply_more, R.id.tv_read_more, R.id.tv_teacher_more, R.id.tv_ling_more})
    public void onViewClicked(View view) {
        try {
            // The join point records this fragment as both the caller and the target, with the
            // clicked view as its single argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here must match SearchZongFragment$AjcClosure1.run, which reads index 0 as
            // the fragment, 1 as the view and 2 as the join point.
            Object[] state = {this, view, point};
            // SingleClickAspect gets the closure and decides whether to go ahead. If it does, the
            // closure runs onViewClicked_aroundBody0. If it does not, the click does nothing.
            aspect.aroundJoinPoint(new SearchZongFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, is passed up unchanged through
            // rethrow$ rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * This holds the actual click handling. Each of the five "more" label ids posts a ScanEnity
     * carrying its own fixed code string. Any other id falls through the switch and does nothing.
     */
    static final void onViewClicked_aroundBody0(SearchZongFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_test_more:
                // EventBus.getDefault().post hands the event to whatever ScanEnity subscribers are
                // registered at that moment. If none are registered, the click has no visible
                // effect.
                EventBus.getDefault().post(new ScanEnity("266"));
                break;
            case R.id.tv_reply_more:
                EventBus.getDefault().post(new ScanEnity("265"));
                break;
            case R.id.tv_read_more:
                EventBus.getDefault().post(new ScanEnity("267"));
                break;
            case R.id.tv_teacher_more:
                EventBus.getDefault().post(new ScanEnity("268"));
                break;
            case R.id.tv_ling_more:
                EventBus.getDefault().post(new ScanEnity("269"));
                break;
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at run time, so this cast does nothing and the original throwable propagates
        // as it is. The RuntimeException return type only lets callers write "throw
        // rethrow$(...)"; the method never actually returns.
        throw (T) thrown;
    }

}
