/*
 * Shows a user's profile page: a collapsing header with avatar, badges and follow counts above
 * three tabbed pages of that user's content, all keyed by the userId passed in the Intent.
 * initView reads userId and sets up the swipe refresh, the three pages and their tab strip.
 * initData and onRefresh fetch the profile, and showTop fills the header from it. initListener
 * fades the toolbar in as the header collapses, and the follow button updates itself and the fan
 * count from the flag the server returns.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UserInfoBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.HisCommentFragment;
import com.fendara.heartoflistening.fragment.HisHuiSFragment;
import com.fendara.heartoflistening.fragment.HisQingSuFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity implements OnRefreshListener so the swipe layout, registered in initView, calls
 * onRefresh here.
 */
public class HisHomePageActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
	@Bind(R.id.tv_guanzhu)
	TextView tvGuanzhu;
	@Bind(R.id.tv_sixin)
	TextView tvSixin;
	/**
	 * Id of the profile owner, taken from the Intent extra "userId". It is sent with every
	 * request, handed to each page fragment, and compared with the logged-in id so that a user
	 * cannot follow or message themselves.
	 */
	private String userId;
	/**
	 * Fan count shown in tvFensiCount. Each profile load sets it and each follow result moves it
	 * by one, so a follow toggled before the first load counts from 0.
	 */
	private int fansCount;

	/**
	 * There is no presenter, because this screen calls the HTTP service directly.
	 */
	@Override
	protected BasePresenter loadPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_his_home_page;
	}

	@Override
	protected void receiveScancode(String scanCode) {

	}

	@Override
	protected void initData() {
		getAllData();
	}

	/**
	 * Fetches the profile for userId. On success it stores the bean and fills the header. The
	 * error, failure and finish callbacks each stop the refresh spinner. showTop runs only on
	 * success, so a failed load leaves the header as it was.
	 */
	private void getAllData() {
		Http.getHttpService().getInfoSimple(userId)
				.compose(CommonTransformer.compose())
				.subscribe(new BaseObserver<UserInfoBean>(ProApplication.getAppContext()) {
					@Override
					protected void onSuccess(UserInfoBean data) {
						userInfoBean = data;
						fansCount = data.getFansCount();
						// A reply that arrives after unbind finds the view fields cleared.
						if (mRefreshLayout == null) {
							return;
						}
						showTop(data);
					}

					@Override
					protected void onError(ApiException e) {
						// The isRefreshing check means a load started by initData, with no spinner
						// showing, leaves the layout untouched.
						if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
							mRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					protected void onFail(int code, String msg) {
						if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
							mRefreshLayout.setRefreshing(false);
						}
					}

					@Override
					protected void onFinish() {
						if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
							mRefreshLayout.setRefreshing(false);
						}
					}
				});
	}

	/**
	 * Fills the header from the profile. Every field is rewritten on each load, so a refresh
	 * replaces what an earlier load showed. The exception is ivSex, which keeps its previous image
	 * when sex is neither 0 nor 1.
	 */
	private void showTop(UserInfoBean data) {
		GlideUtils.loadCircleImg(this, data.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
		// Member level 0 hides the VIP badge, and any other level shows it.
		if (data.getMemberLevel() == 0) {
			ivVip.setVisibility(View.GONE);
		} else {
			ivVip.setVisibility(View.VISIBLE);
		}
		if (data.getSex() == 0) {
			ivSex.setImageResource(R.drawable.icon_boy_home_page);
		} else if (data.getSex() == 1) {
			ivSex.setImageResource(R.drawable.icon_girl_home_page);
		}
		tvName.setText(data.getNickname());
		// Appending "" turns the int counts into text. Passing the int alone would make setText
		// treat it as a string resource id.
		tvGuanzhuCount.setText(data.getSubscriptionCount() + "");
		tvFensiCount.setText(data.getFansCount() + "");
		// The follow state picks one of two button styles, and addConcern applies the same two
		// styles when a follow request returns.
		if (data.isSubscription()) {
			tvGuanzhu.setBackgroundResource(R.drawable.home_page_guanzhu_no);
			tvGuanzhu.setText("已关注");
			tvGuanzhu.setTextColor(Color.parseColor("#999999"));
		} else {
			tvGuanzhu.setBackgroundResource(R.drawable.home_page_guanzhu);
			tvGuanzhu.setText("关注");
			tvGuanzhu.setTextColor(Color.parseColor("#ffffff"));
		}

	}

	@Override
	protected void initListener() {
		ablAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Alpha is the scrolled distance divided by the part of the app bar beyond ll_bg
				// and ll_top. For example, an app bar of 600 px with ll_bg 200 and ll_top 100
				// gives a span of 300. An offset of -150 then yields 0.5, and -450 yields 1.5,
				// which setToolbarBackgroundColor caps at 1.
				float alpha = Math.abs(verticalOffset) * 1.f / (ablAppBar.getHeight() - ll_bg.getHeight() - ll_top.getHeight());
				setToolbarBackgroundColor(alpha);
				// An offset of 0 means the header is fully expanded, and only then is
				// pull-to-refresh enabled, so a downward drag on a partly collapsed header scrolls
				// it instead of refreshing. The title is white while expanded and black otherwise,
				// with a matching set of back and share icons.
				if (verticalOffset >= 0) {//展开
					mRefreshLayout.setEnabled(true);
					ivBack.setImageResource(R.drawable.icon_back_vip);
					ivShare.setImageResource(R.drawable.icon_share_home_page);
					tvTitleTop.setTextColor(Color.parseColor("#ffffff"));
				} else {
					mRefreshLayout.setEnabled(false);
					ivBack.setImageResource(R.drawable.icon_back_publish);
					tvTitleTop.setTextColor(Color.parseColor("#000000"));
					ivShare.setImageResource(R.drawable.icon_share_home_page_black);
				}
			}
		});
	}

	//设置toolbar 渐变
	private void setToolbarBackgroundColor(float alpha) {
		// Caps the ratio at 1 once the header has scrolled past the span, so the toolbar stays
		// fully opaque from then on.
		alpha = alpha > 1.0f ? 1.0f : alpha;
		int transparentColor = ContextCompat.getColor(this, R.color.white);
		tbToolbar.setBackgroundColor(getGradientOverlayColor(transparentColor, alpha));
	}

	/**
	 * Keeps the color's red, green and blue and scales its alpha by the ratio. For opaque white at
	 * 0.5, 255 × 0.5 = 127.5 truncates to 127.
	 */
	private int getGradientOverlayColor(int color, float alpha) {
		int r1 = Color.red(color);
		int g1 = Color.green(color);
		int b1 = Color.blue(color);
		return Color.argb((int) (alpha * Color.alpha(color)), r1, g1, b1);
	}

	@Override
	protected void initView() {
		// userId must be read first, because the three fragments below and the later profile
		// request both use it.
		userId = getIntent().getStringExtra("userId");
		ImmersionBar.setTitleBar(this, tbToolbar);
		ImmersionBar.with(this).statusBarDarkFont(true).init();
		mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
		mRefreshLayout.setColorSchemeResources(R.color.newColor);
		// The spinner travels from 20 px above the top to 40 dp down, converted to pixels for this
		// screen; at density 3 that is 120 px.
		mRefreshLayout.setProgressViewOffset(false, -20, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
		mRefreshLayout.setOnRefreshListener(this);
		// Page order must match CHANNELS, since tab i selects viewpager page i. The fragments are
		// therefore added in the same order as the titles.
		fragments.add(HisQingSuFragment.getInstance(userId));
		fragments.add(HisHuiSFragment.getInstance(userId));
		fragments.add(HisCommentFragment.getInstance(userId));
		setCustomIcon();
		// The adapter returns the stored instances rather than creating new ones. getCount follows
		// the fragment list, so adding a page needs both a fragment here and a title in CHANNELS.
		viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				super.destroyItem(container, position, object);
			}
		});
	}

	/**
	 * Builds the tab strip over the pager. Titles come from mDataList, and tapping one moves
	 * viewpager to that index. ViewPagerHelper.bind keeps the indicator line in step with paging
	 * and swipes.
	 */
	private void setCustomIcon() {
		magicIndicator.setBackgroundColor(Color.WHITE);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the titles across the full width using getTitleWeight, which gives
		// every tab the same weight.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mDataList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
				simplePagerTitleView.setText(mDataList.get(index));
				simplePagerTitleView.setTextSize(16);
				simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
				simplePagerTitleView.setSelectedColor(Color.parseColor("#ff333333"));
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@SingleClick
					@Override
					public void onClick(View v) {
						viewpager.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_EXACTLY draws a fixed 20 dp line under the selected title whatever its text
				// width. The y offset of 18 is in raw pixels, unlike the dp sizes around it.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(UIUtil.dip2px(context, 4));
				indicator.setLineWidth(UIUtil.dip2px(context, 20));
				indicator.setYOffset(18);
				indicator.setRoundRadius(UIUtil.dip2px(context, 2));
				indicator.setColors(Color.parseColor("#45A7FF"));
				return indicator;
			}

			@Override
			public float getTitleWeight(Context context, int index) {
				if (index == 0) {
					return 1.0f;
				} else if (index == 1) {
					return 1.0f;
				} else {
					return 1.0f;
				}
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, viewpager);
	}

	/**
	 * Clears the stored preferences, then opens the login screen with "fromMain" set.
	 */
	private void gotoLogin() {
		Toast.makeText(HisHomePageActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
		SpUtils.clear();
		startActivity(new Intent(HisHomePageActivity.this, LoginActivity.class).putExtra("fromMain", true));
	}

	/**
	 * Handles the four views that were bound with click listeners. tv_guanzhu and tv_sixin act
	 * only when the stored user's id differs from userId, so on one's own page they do nothing.
	 */
	@SingleClick
	@OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_guanzhu, R.id.tv_sixin})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_share:
				showShare();
				break;
			case R.id.tv_guanzhu:
				if (!SpUtils.getUserData(HisHomePageActivity.this).getId().equals(userId)) {
					addConcern();
				}
				break;
			case R.id.tv_sixin:
				// The partner's name comes from the profile, so nothing opens before it has loaded.
				if (!SpUtils.getUserData(HisHomePageActivity.this).getId().equals(userId) && userInfoBean != null) {
					Intent intent = new Intent(HisHomePageActivity.this, MsgContentActivity.class);
					intent.putExtra("userId", userId);
					intent.putExtra("userName", userInfoBean.getNickname());
					startActivity(intent);
				}
				break;
		}
	}

	/**
	 * Opens the share panel through MyUtils. Only a failed share gives feedback, as a toast;
	 * start, result and cancel are ignored.
	 */
	private void showShare() {
		String shareUrl = "";
		String imgUrl = "";
		String title = "";
		String description = "";
		MyUtils.showShare(this, shareUrl, imgUrl, title, description, new UMShareListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onResult(SHARE_MEDIA share_media) {

			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				toast("分享失败");
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {

			}
		});
	}

	/**
	 * Sends a follow request with toUid set to userId and type "0". The Boolean reply selects the
	 * new state: true applies the followed style and adds one fan, and false restores the follow
	 * style and removes one. Errors and failures change nothing on screen.
	 */
	private void addConcern() {
		Map<String, String> map = new HashMap<>();
		map.put("toUid", userId);
		map.put("type", String.valueOf(0));
		Http.getHttpService().subscriptionAdd(MyUtils.getBody(map))
				.compose(CommonTransformer.compose())
				.subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
					@Override
					protected void onSuccess(Boolean data) {
						// Checking one field is enough, because unbind clears all the view fields
						// together.
						if (mRefreshLayout == null) {
							return;
						}
						if (data) {
							fansCount++;
							tvFensiCount.setText(fansCount + "");
							tvGuanzhu.setBackgroundResource(R.drawable.home_page_guanzhu_no);
							tvGuanzhu.setText("已关注");
							tvGuanzhu.setTextColor(Color.parseColor("#999999"));
						} else {
							fansCount--;
							tvFensiCount.setText(fansCount + "");
							tvGuanzhu.setBackgroundResource(R.drawable.home_page_guanzhu);
							tvGuanzhu.setText("关注");
							tvGuanzhu.setTextColor(Color.parseColor("#ffffff"));
						}
					}

					@Override
					protected void onError(ApiException e) {
					}

					@Override
					protected void onFail(int code, String msg) {

					}

					@Override
					protected void onFinish() {

					}
				});
	}

	/**
	 * Pull-to-refresh reloads the header and posts a ScanEnity on the default EventBus for any
	 * subscriber listening for it. The spinner is stopped by getAllData's callbacks.
	 */
	@Override
	public void onRefresh() {
		getAllData();
		EventBus.getDefault().post(new ScanEnity("1111"));
	}

	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title_top)
	TextView tvTitleTop;
	@Bind(R.id.iv_share)
	ImageView ivShare;
	@Bind(R.id.tb_Toolbar)
	Toolbar tbToolbar;
	@Bind(R.id.iv_head)
	ImageView ivHead;
	@Bind(R.id.iv_vip)
	ImageView ivVip;
	@Bind(R.id.ll_top)
	LinearLayout ll_top;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.iv_sex)
	ImageView ivSex;
	@Bind(R.id.tv_guanzhu_count)
	TextView tvGuanzhuCount;
	@Bind(R.id.swipe_layout)
	SwipeRefreshLayout mRefreshLayout;
	@Bind(R.id.tv_guanzhu1)
	TextView tvGuanzhu1;
	@Bind(R.id.tv_fensi_count)
	TextView tvFensiCount;
	@Bind(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	@Bind(R.id.abl_AppBar)
	AppBarLayout ablAppBar;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	/**
	 * Tab titles, in the same order as the fragments added in initView. Arrays.asList gives a
	 * fixed-size list, so mDataList cannot grow at runtime.
	 */
	private final static String[] CHANNELS = new String[]{"TA的倾诉", "TA的回声", "TA的评论"};
	List<String> mDataList = Arrays.asList(CHANNELS);
	private List<Fragment> fragments = new ArrayList<>();
	@Bind(R.id.ll_bg)
	RelativeLayout ll_bg;
	@Bind(R.id.rl_guanzhu)
	RelativeLayout rl_guanzhu;
	@Bind(R.id.rl_fensi)
	RelativeLayout rl_fensi;
	/**
	 * Last loaded profile, or null until a load succeeds.
	 */
	private UserInfoBean userInfoBean;
}
