/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching intent, opening at
 * a given index and keeping a "current/total" counter in sync. initView reads the extras and
 * builds a pager adapter that creates a zoomable PhotoView per page, loaded by Glide. It then
 * jumps to the start page and listens for page changes. Tapping any image closes the screen, and
 * no presenter is used.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ShowImageActivity extends BaseActivity2 {


    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_count)
    TextView tvCount;
    /**
     * Filled from the "urlList" extra; the adapter reads it for the page count and for each page's
     * URL.
     */
    List<String> mUrlsList;
    /**
     * Zero-based index of the shown page; the counter displays it plus one.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // init is applied once with the defaults and again after setting black bars and a non-dark
        // status font.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar
                .barColor(R.color.black)
                .statusBarDarkFont(false,1.0f)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        mUrlsList = intent.getStringArrayListExtra("urlList");

        // Without URLs the method stops before setting an adapter, so the pager stays empty and
        // the counter keeps its layout text.
        if (mUrlsList == null || mUrlsList.size() == 0) return;

        try {
            mViewPager.setAdapter(new PagerAdapter() {
                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // ViewPager only asks for positions below getCount, so this get stays within
                    // the list.
                    String url = mUrlsList.get(position);
                    PhotoView photoView = new PhotoView(ShowImageActivity.this);
                    Glide.with(ShowImageActivity.this).load(url).into(photoView);
                    photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    container.addView(photoView);

                    photoView.setOnClickListener(new ShowImageActivity$1$1(ShowImageActivity.this));
                    return photoView;
                }

                @Override
                public int getCount() {
                    return mUrlsList != null ? mUrlsList.size() : 0;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // object is the PhotoView returned by instantiateItem, which isViewFromObject
                    // matches by identity.
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // POSITION_NONE marks every page as changed, so any notifyDataSetChanged call
                    // rebuilds all pages.
                    return POSITION_NONE;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            // Passing false jumps without a scroll animation. For example, currentPosition 2 with
            // five URLs shows the third image, and the counter reads 3/5.
            mViewPager.setCurrentItem(currentPosition, false);

            tvCount.setText((currentPosition + 1) + "/" + mUrlsList.size());

            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps the stored index in step with swipes, so the counter always reflects
                    // the visible page.
                    currentPosition = position;
                    tvCount.setText((currentPosition + 1) + "/" + mUrlsList.size());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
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
    protected void receiveScancode(String result) {

    }
}
