/*
 * Shows one common-question entry. initData reads a Serializable Level1Item from the launching
 * intent under "subItem", sets a fixed header and the item's title, and renders the item's content
 * as HTML in a WebView. getHtmlData wraps the raw content in a page whose viewport and image
 * styles keep it within the screen width. The back arrow closes the screen, and its click goes
 * through SingleClickAspect, which runs onViewClicked_aroundBody0 through a closure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.Level1Item;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QestionActivity2 extends BaseActivity {
    private static final String TAG ="QestionActivity2";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    TextView  title;
    @Bind(R.id.wv_content)
    WebView wvContent;
    /**
     * Set in initData from the intent extra; the caller must put a Level1Item under "subItem",
     * because its getters are called at once.
     */
    private Level1Item subItem;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QestionActivity2.java", QestionActivity2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.QestionActivity2",
                        "", "", "", "void"), 79);
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        subItem= (Level1Item) getIntent().getSerializableExtra("subItem");
        Log.e(TAG, "initData "+subItem.getTitle()+"--"+subItem.getContent());
        tvTitle.setText("常见问题");
        title.setText(subItem.getTitle());
        String html =  getHtmlData(subItem.getContent());
        // With a null base URL the page has nothing to resolve relative paths against, so links or
        // images in the content need absolute addresses.
        wvContent.loadDataWithBaseURL(null, ""+html, "text/html", "UTF-8", null);

    }
    private String getHtmlData(String bodyHTML) {
        // The viewport fits the page to the device width and turns off zoom, and the img rule caps
        // images at the container width, scaling height to keep proportions; for example, a
        // 1200px-wide image on a 400px-wide screen is drawn 400px wide.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        // The content is inserted as it is, so its tags are rendered as markup rather than shown
        // as text.
        return head +   bodyHTML + end;

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question2;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * The real back-click body, run when SingleClickAspect proceeds with the closure.
     */
    static final void onViewClicked_aroundBody0(QestionActivity2 activity, JoinPoint point) {
        activity.finish();
    }

    // The click body runs through SingleClickAspect
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        try {
            // The static part was prepared in the static initializer, and this point travels with
            // the activity in the closure's state array.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new QestionActivity2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect is rethrown unchanged through the generic cast in
            // rethrow$, without declaring checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
