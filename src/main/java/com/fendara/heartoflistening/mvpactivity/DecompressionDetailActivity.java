/*
 * Shows one decompression post. initView reads the post id and label type from the launching
 * intent and sets up the comment and like tabs. initData then fetches the post detail and fills
 * the header, the like counter and either a video player or an image grid. Comment, like and share
 * clicks pass through SingleClickAspect via ViewedClosure into the static onClickViewedBody, which
 * opens the comment screen, toggles the like on the server or opens sharing. The num field and the
 * cached response are state shared between the detail load and those click handlers.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DecompressionDetailResponse;
import com.fendara.heartoflistening.bean.DianzanBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.DianzanFragment;
import com.fendara.heartoflistening.fragment.PinglunFragment;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UiUtil;
import com.fendara.heartoflistening.widget.NineGridTestLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class DecompressionDetailActivity extends BaseActivity {

    /**
     * Static join point describing execution of onClickViewed(View). It is built once by
     * initStaticParts in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart pointcutStaticPart = null;

    static {
        initStaticParts();
    }

    /**
     * Sent as the post id to the detail, like and comment requests and to both tab fragments. It
     * becomes null if the launching intent lacks the extra, because getStringExtra returns null in
     * that case.
     */
    private String decompressionId = "";

    /**
     * Stays -1 when the intent carries no label type. initData treats 1 and 4 as video posts and
     * every other value as an image post.
     */
    private int labelType = -1;

    /**
     * Screen width minus a 40dp margin, in pixels, set in initView. For example, if dip2px(40)
     * gives 120 on a 1080px-wide screen, width is 960.
     */
    private int width;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_head)
    ImageView ivHead;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_push_time)
    TextView tvPushTime;

    @Bind(R.id.tv_content)
    TextView tvContent;

    @Bind(R.id.ll_video)
    LinearLayout llVideo;

    @Bind(R.id.jz_video)
    JzvdStd jzvdStd;

    @Bind(R.id.rg)
    RadioGroup radioGroup;

    @Bind(R.id.rb1)
    RadioButton radioButton1;

    @Bind(R.id.rb2)
    RadioButton radioButton2;


    @Bind(R.id.tv_dianzan)
    TextView tvDianzan;

    @Bind(R.id.layout_nine_grid)
    NineGridTestLayout nineGridTestLayout;

    /**
     * Depends on initView having already copied decompressionId from the intent; if run earlier,
     * the request carries the empty default.
     */
    @Override
    protected void initData() {

        Map<String, String> myMap = new HashMap<>();
        myMap.put("decompressionId", decompressionId);

        // The single-entry map is converted to a request body by MyUtils.getBody. The response
        // stream passes through CommonTransformer.compose before the observer below handles it.
        Http.getHttpService().getDecompressionDetail(MyUtils.getBody(myMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<DecompressionDetailResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(DecompressionDetailResponse decompressionDetailResponse) {
                        // Cached so the share click can tell that the detail has loaded.
                        mDecompressionDetailResponse = decompressionDetailResponse;
                        GlideUtils.loadCircleImg(DecompressionDetailActivity.this, decompressionDetailResponse.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
                        tvName.setText(decompressionDetailResponse.getName());
                        tvPushTime.setText(decompressionDetailResponse.getCreateTime());
                        tvContent.setText(decompressionDetailResponse.getContent());
                        tvDianzan.setText(decompressionDetailResponse.getLikeCount() + "");
                        // num mirrors the server's like state for the next like click. It is 2
                        // with the filled icon when this user already likes the post, and 1
                        // otherwise, leaving the current icon.
                        if (decompressionDetailResponse.getIsLike()) {
                            num = 2;
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_dianzan_ed);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvDianzan.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            num = 1;
                        }
                        // Label types 1 and 4 show the video player with the post's video and
                        // title; all others hide the player and fill the nine-image grid.
                        if (labelType == 1 || labelType == 4) {
                            llVideo.setVisibility(View.VISIBLE);
                            jzvdStd.setUp(decompressionDetailResponse.getVideo()
                                    , decompressionDetailResponse.getTitle());

                            // The first image becomes the player's thumbnail. An empty list leaves
                            // the thumbnail untouched, and a null list would throw here.
                            if (decompressionDetailResponse.getImg().size() > 0) {
                                GlideUtils.loadImg(DecompressionDetailActivity.this, decompressionDetailResponse.getImg().get(0), jzvdStd.thumbImageView, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
                            }
                        } else {
                            llVideo.setVisibility(View.GONE);

                            if (decompressionDetailResponse.getImg().size() > 0) {
                                nineGridTestLayout.setUrlList(decompressionDetailResponse.getImg());
                            }
                        }
                    }

                    // Errors, failures and completion are ignored. A failed load therefore leaves
                    // the views as laid out and mDecompressionDetailResponse null, which disables
                    // sharing.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen calls the HTTP service directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decompression_detail;
    }

    @Override
    protected void initListener() {
        // Back finishes the activity through DecompressionDetailActivity$BackClickListener, which also goes through
        // SingleClickAspect.
        ivBack.setOnClickListener(new DecompressionDetailActivity$BackClickListener(this));
    }

    @Override
    protected void initView() {
        tvTitle.setText("正文");
        width = UiUtil.getScreenWidth() - UiUtil.dip2px(40);
        Intent intent = getIntent();
        // Without an intent the defaults stay: an empty id and label type -1.
        if (intent != null) {
            decompressionId = intent.getStringExtra("decompressionId");
            labelType = intent.getIntExtra("labelType", -1);
        }
        // Checking a tab colours its label black, greys the other one and swaps the frameLayout
        // content to that tab's fragment for this post.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    radioButton1.setTextColor(getResources().getColor(R.color.black));
                    radioButton2.setTextColor(getResources().getColor(R.color.color_7E7E7E));
                    showFragment(R.id.frameLayout, PinglunFragment.getInstance(decompressionId));
                } else if (checkedId == R.id.rb2) {
                    radioButton2.setTextColor(getResources().getColor(R.color.black));
                    radioButton1.setTextColor(getResources().getColor(R.color.color_7E7E7E));
                    showFragment(R.id.frameLayout, DianzanFragment.getInstance(decompressionId));
                }
            }
        });
        // Shows the comments fragment straight away, since the listener above only reacts to later
        // check changes.
        showFragment(R.id.frameLayout, PinglunFragment.getInstance(decompressionId));
    }

    @Override
    protected void receiveScancode(String scanResult) {

    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // full screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }


    /**
     * Like state sent as num on the next like click: 1 while not liked, 2 while liked. It is set
     * from the detail response and from each like response.
     */
    int num = 1;

    private DecompressionDetailResponse mDecompressionDetailResponse;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMShareAPI share SDK so that share flows started from this
        // activity can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Static click body run by ViewedClosure once SingleClickAspect lets the click proceed. It
     * dispatches on the view id, and any id other than the three cases does nothing.
     */
    static final void onClickViewedBody(DecompressionDetailActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_comment:
                Intent intent = new Intent(activity, CommetActivity.class);
                // Passes the post id under the same extra key that this activity reads.
                intent.putExtra("decompressionId", activity.decompressionId);
                activity.startActivity(intent);
                break;
            case R.id.tv_dianzan:
                Map<String, String> myMap = new HashMap<>();
                // The like request carries the stored user's id, the post id and the current num.
                // The server's reply, not a local flip, decides the new state.
                myMap.put("uid", SpUtils.getUserData(activity).getId());
                myMap.put("decompressionId", activity.decompressionId);
                myMap.put("num", String.valueOf(activity.num));
                Http.getHttpService().addLike(MyUtils.getBody(myMap))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<DianzanBean>(ProApplication.getAppContext()) {
                            protected void onSuccess(DianzanBean dianzanBean) {
                                // Posts a ScanEnity with code "6" on every successful like
                                // response, before the UI changes.
                                EventBus.getDefault().post(new ScanEnity("6"));
                                // An isLike of 1 shows the filled icon and sets num to 2; the
                                // return skips the unliked branch below.
                                if (dianzanBean.getIsLike() == 1) {
                                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_dianzan_ed);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    activity.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                                    activity.num = 2;
                                    activity.tvDianzan.setText(dianzanBean.getLikeCount() + "");
                                    return;
                                }
                                // Any other isLike value is treated as not liked: num becomes 1
                                // and the outline icon is shown.
                                activity.num = 1;
                                activity.tvDianzan.setText("" + dianzanBean.getLikeCount());
                                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_dianzan);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                activity.tvDianzan.setCompoundDrawables(drawable, null, null, null);
                            }

                            protected void onError(ApiException apiException) {
                            }

                            protected void onFinish() {
                            }

                            protected void onFail(int i, String str) {
                            }
                        });
                break;
            case R.id.tv_share:
                // Sharing is offered only after the detail has loaded. All four text arguments are
                // empty, and only a share error gives feedback, as a toast.
                if (activity.mDecompressionDetailResponse != null) {
                    MyUtils.showShare(activity, "", "", "", "", new UMShareListener() {
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        public void onError(SHARE_MEDIA share_media, Throwable th) {
                            activity.toast("分享失败");
                        }

                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
                    return;
                }
                return;
        }
    }

    // Runs the click body through SingleClickAspect.
    @OnClick(value = {R.id.tv_comment, R.id.tv_dianzan, R.id.tv_share})
    public void onClickViewed(View view) {
        // Packs this activity, the view and a join point built from pointcutStaticPart into a
        // ViewedClosure, and lets SingleClickAspect decide whether onClickViewedBody runs.
        // Anything thrown, checked or not, is rethrown unchanged.
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new ViewedClosure(new Object[]{this, view, Factory.makeJP(pointcutStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStaticParts() {
        // Describes onClickViewed as a method on this class that takes a View named v and returns
        // void, for the join points created on each click.
        Factory factory = new Factory("DecompressionDetailActivity.java", DecompressionDetailActivity.class);
        pointcutStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.DecompressionDetailActivity", "android.view.View", "v", "", "void"), 228);
    }

    // Rethrows any Throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown as is. The RuntimeException return
        // type lets callers write throw rethrow(t) where a statement must end the method.
        throw (T) thrown;
    }

}
