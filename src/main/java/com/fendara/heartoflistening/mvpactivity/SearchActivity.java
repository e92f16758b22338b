/*
 * Search screen built around one SearchView. initListener registers two callbacks on it: a search
 * callback that opens SearchResultActivity with the entered text under the extra "key", and a back
 * callback that closes the screen. editText is set by the view binder, so initListener relies on
 * binding having run first.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import butterknife.Bind;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.widget.searchview.ICallBack;
import com.fendara.heartoflistening.widget.searchview.SearchView;
import com.fendara.heartoflistening.widget.searchview.bCallBack;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.searchView)
    SearchView editText;

    private SearchResultResponse.ResumeListBean resumeListBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        editText.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                // The string the SearchView passes goes to the results screen unchanged.
                Intent intent=new Intent(SearchActivity.this,SearchResultActivity.class);
                intent.putExtra("key",string);
                startActivity(intent);

            }
        });

        editText.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void receiveScancode(String scancode) {

    }


    /**
     * Reads the current text through the SearchView's own getEditText accessor.
     */
    private String getEditContent() {
        return editText.getEditText();
    }

}
