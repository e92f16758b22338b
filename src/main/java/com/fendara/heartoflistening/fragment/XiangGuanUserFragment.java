/*
 * Shows a list of user résumé entries passed in through the fragment arguments and opens a user's
 * profile screen when an item is tapped. getInstance stores the list in the arguments bundle under
 * "data"; initView reads it back, builds the adapter with an empty-state view and registers the
 * fragment as its item-click listener. onItemClick passes the tapped entry's id, job, name, icon
 * and subscription flag to UserInfoActivity.goUserInfo.
 */
package com.fendara.heartoflistening.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.fragment.adapter.XiangGuanUserAdapter;
import com.fendara.heartoflistening.mvpactivity.UserInfoActivity;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class XiangGuanUserFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    /**
     * The key "data" must match the one initView reads.
     */
    public static XiangGuanUserFragment getInstance(ArrayList<SearchResultResponse.ResumeListBean> resumeListBeans) {
        XiangGuanUserFragment fragment = new XiangGuanUserFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", resumeListBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private XiangGuanUserAdapter adapter;
    /**
     * Stays null when the fragment has no arguments, and then no adapter or click listener is set.
     */
    private ArrayList<SearchResultResponse.ResumeListBean> resumeListBeans;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiangguan_user;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle arguments = getArguments();
        if (arguments != null) {
            resumeListBeans = arguments.getParcelableArrayList("data");
            adapter = new XiangGuanUserAdapter(resumeListBeans);
            recyclerView.setAdapter(adapter);
            // The empty view is shown while the list has no items.
            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps too close to the previous one are dropped.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        // String concatenation turns the id into text before it is passed; the other four values
        // come from the same entry at the tapped position.
        UserInfoActivity.goUserInfo(getContext(), resumeListBeans.get(position).getId()+"",
                resumeListBeans.get(position).getJob(),
                resumeListBeans.get(position).getName(),
                resumeListBeans.get(position).getIcon(),
                resumeListBeans.get(position).isSubscribed());
    }
}
