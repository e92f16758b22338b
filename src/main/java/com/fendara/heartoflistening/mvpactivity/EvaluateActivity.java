/*
 * Lets the user rate the order passed in the intent on three rating bars, pick one of three levels
 * with label tags, write a comment and submit it. initView checks the TYPE_MANYI row and initData
 * fetches that level's labels. Tapping a level row clears the label list and fetches again, and
 * selectType lets the callback drop replies for a level that is no longer chosen. Every click
 * passes through onViewClicked into SingleClickAspect, which runs onViewClicked_aroundBody0 via
 * EvaluateActivity$AjcClosure1. Confirm validates the inputs, then comfirm posts the comment,
 * broadcasts an event and closes the screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.bean.SaveCommentBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.CommentTipAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.ExpandableGridView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseActivity {

    // Join point of onViewClicked, handed to the single-click aspect
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static description of onViewClicked(View) once, when the class loads;
     * onViewClicked pairs it with this activity and the clicked view on each click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EvaluateActivity.java", EvaluateActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.EvaluateActivity",
                        "android.view.View", "view", "", "void"), 207);
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rtb_jishi)
    ScaleRatingBar rtbJishi;
    @Bind(R.id.rtb_taidu)
    ScaleRatingBar rtbTaidu;
    @Bind(R.id.rtb_nengli)
    ScaleRatingBar rtbNengli;
    @Bind(R.id.tv_haopinglv)
    TextView tvHaopinglv;
    @Bind(R.id.gv_tip)
    ExpandableGridView gvTip;
    @Bind(R.id.rb_manyi)
    AppCompatRadioButton rbManyi;
    @Bind(R.id.ll_manyi)
    LinearLayout llManyi;
    @Bind(R.id.rb_yiban)
    AppCompatRadioButton rbYiban;
    @Bind(R.id.ll_yiban)
    LinearLayout llYiban;
    @Bind(R.id.rb_bumanyi)
    AppCompatRadioButton rbBumanyi;
    @Bind(R.id.ll_bumanyi)
    LinearLayout llBumanyi;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comfrim)
    TextView tvComfrim;

    /**
     * Order read from the intent in initView; its id becomes the oid of the saved comment.
     */
    private OrderListBean.RecordsBean onetooneVideo;


    @Override
    protected void initData() {
        // Loads the labels for TYPE_MANYI, which is both the row checked in initView and the
        // initial selectType, so the reply passes the check in onSuccess.
        getLable(TYPE_MANYI);
    }

    private List<LabelResponse.RecordsBean> records;

    /**
     * Requests the labels for one level, with a fixed classification and the level number as
     * lableType. listSelected is reset first, so tags picked under the previous level are not sent
     * if the user confirms before picking new ones.
     */
    private void getLable(final int lableType) {
        listSelected = null;
        Map<String, String> maps = new HashMap<>();
        maps.put("classification", "8");
        maps.put("lableType", "" + lableType);
        Http.getHttpService().getLabelList(MyUtils.getBody(maps))
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {


                    @Override
                    protected void onSuccess(LabelResponse bean) {
                        // Drops a reply whose level is no longer selected. For example, tapping
                        // ll_yiban and then ll_bumanyi starts two requests; if the TYPE_YIBAN
                        // reply arrives after selectType has become 2, it is ignored, so only
                        // TYPE_BUMANYI labels are shown.
                        if (lableType != selectType) {
                            return;
                        }
                        records = bean.getRecords();
                        showLables(records);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }


    /**
     * allLable backs the grid adapter and is cleared on each level switch. listSelected holds the
     * tags currently picked, or null when none have been picked since the last request.
     */
    private List<DataModel> allLable = new ArrayList<>();
    private List<DataModel> listSelected;


    /**
     * Turns each record into a DataModel (label name, id as index, unselected), appends it to
     * allLable and attaches a new adapter over that list to the grid.
     */
    private void showLables(List<LabelResponse.RecordsBean> list) {
        final CommentTipAdapter adapter = new CommentTipAdapter();
        for (int i = 0; i < list.size(); i++) {
            DataModel dataModel = new DataModel();
            dataModel.name = list.get(i).getLableName();
            dataModel.index = list.get(i).getId();
            dataModel.isSelect = false;
            allLable.add(dataModel);
        }
        // Each selection change copies the new state onto the item's isSelect and refreshes
        // listSelected from the selection manager, so comfirm reads the current picks without
        // asking the adapter.
        adapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean selected, DataModel item) {
                if (selected) {
                    item.isSelect = true;
                } else {
                    item.isSelect = false;
                }
                listSelected = adapter.getSelectManager().getSelectedItems();
            }
        });

        adapter.getDataHolder().setData(allLable);
        gvTip.setAdapter(adapter);


    }

    @Override
    protected void initListener() {
        // While a finger is down or moving on the comment box, its parent is asked not to
        // intercept, so a drag inside the text goes to the EditText and not to an enclosing
        // scroller; lifting the finger releases that request. Returning false leaves the
        // EditText's own touch handling in place.
        etComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                if (event.getAction() == MotionEvent.ACTION_UP)
                    v.getParent().requestDisallowInterceptTouchEvent(false);

                return false;
            }
        });

    }

    @Override
    protected void initView() {
        // The caller must supply the order under "onetooneVideo"; comfirm calls getId on it.
        onetooneVideo = (OrderListBean.RecordsBean) getIntent().getSerializableExtra("onetooneVideo");
        tvTitle.setText("评价");
        // Starts with the TYPE_MANYI row checked, to match the initial selectType and the request
        // made in initData.
        rbManyi.setChecked(true);
        rbBumanyi.setChecked(false);
        rbYiban.setChecked(false);

    }

    /**
     * The level currently chosen. It is sent as the comment's state and checked by getLable's
     * callback to discard stale label replies; the constants 0 to 2 are the lableType values sent
     * in that request.
     */
    private int selectType = TYPE_MANYI;
    public static final int TYPE_MANYI = 0;
    public static final int TYPE_YIBAN = 1;
    public static final int TYPE_BUMANYI = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this screen calls the HTTP service directly.
        return null;
    }


    /**
     * Click body, reached only through the aspect and EvaluateActivity$AjcClosure1; it is static,
     * so it works on the activity passed in. Each level row checks its own radio button, unchecks
     * the other two, records the level in selectType and reloads the labels, so one level stays
     * checked.
     */
    static final void onViewClicked_aroundBody0(EvaluateActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_bumanyi:
                activity.rbManyi.setChecked(false);
                activity.rbBumanyi.setChecked(true);
                activity.rbYiban.setChecked(false);
                activity.selectType = TYPE_BUMANYI;
                // Clearing first matters because showLables appends to allLable; without it, the
                // new labels would be added after the old ones.
                activity.allLable.clear();
                activity.getLable(TYPE_BUMANYI);
                break;
            case R.id.ll_manyi:
                activity.rbManyi.setChecked(true);
                activity.rbBumanyi.setChecked(false);
                activity.rbYiban.setChecked(false);
                activity.selectType = TYPE_MANYI;
                activity.allLable.clear();
                activity.getLable(TYPE_MANYI);
                break;
            case R.id.ll_yiban:
                activity.rbManyi.setChecked(false);
                activity.rbBumanyi.setChecked(false);
                activity.rbYiban.setChecked(true);
                activity.selectType = TYPE_YIBAN;
                activity.allLable.clear();
                activity.getLable(TYPE_YIBAN);
                break;
            case R.id.tv_comfrim:
                // Ratings are cut to int, so any rating below 1.0 counts as unrated (0.5 becomes
                // 0). All three bars must be at least 1 and the comment must be non-empty before
                // comfirm runs.
                if ((int) activity.rtbJishi.getRating() == 0 || (int) activity.rtbNengli.getRating() == 0 || (int) activity.rtbTaidu.getRating() == 0) {
                    activity.toast("请对咨询师的各项服务进行评星");
                } else if (TextUtils.isEmpty(activity.etComment.getText().toString())) {
                    activity.toast("请填写评价内容");

                } else {
                    activity.comfirm();
                }
                break;

            // Clicks on the three rating bars land here and do nothing.
            default:
                break;
        }


    }

    /**
     * Every bound click enters here. The body is not run directly: it is wrapped in a join point
     * and a closure and passed to the around advice of SingleClickAspect, and it runs only if that
     * advice proceeds into onViewClicked_aroundBody0.
     */
    @OnClick({R.id.iv_back, R.id.ll_bumanyi, R.id.ll_manyi, R.id.ll_yiban, R.id.tv_comfrim, R.id.rtb_jishi, R.id.rtb_taidu, R.id.rtb_nengli})
    public void onViewClicked(View view) {
        try {
            // The join point pairs the static description from ajc$preClinit with this activity as
            // this and target and with the view as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new EvaluateActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice, checked or not, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the tips field from listSelected as ids joined by commas, skipping entries whose
     * index is -1; for example, selected ids 4 and 9 give "4,9". With listSelected null, tips
     * stays empty.
     */
    private void comfirm() {
        String tips = "";
        if (listSelected != null) {
            for (int i = 0; i < listSelected.size(); i++) {
                if (listSelected.get(i).index != -1) {
                    if (i == listSelected.size() - 1) {
                        tips = tips + listSelected.get(i).getIndex();
                    } else {
                        tips = tips + listSelected.get(i).getIndex() + ",";
                    }
                }
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("content", etComment.getText().toString());
        map.put("oid", onetooneVideo.getId());
        map.put("star1", "" + (int) rtbJishi.getRating());
        map.put("star2", "" + (int) rtbTaidu.getRating());//积极态度
        map.put("star3", "" + (int) rtbNengli.getRating());//咨询能力
        // state carries selectType, so the level sent is the row tapped last, or TYPE_MANYI if no
        // row was tapped.
        map.put("state", "" + selectType);
        map.put("tips", tips);//标签ids,逗号隔开
        // uid comes from the user data saved through SpUtils.
        map.put("uid", SpUtils.getUserData(this).getId());
        Http.getHttpService().saveComment(MyUtils.getBody(map))
                .compose(CommonTransformer.<SaveCommentBean>compose())
                .subscribe(new BaseObserver<SaveCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(SaveCommentBean bean) {
                        // On success, posts a ScanEnity on the default EventBus for subscribers
                        // elsewhere, then finishes this screen and shows the success toast.
                        EventBus.getDefault().post(new ScanEnity("1366"));
                        EvaluateActivity.this.finish();
                        toast("评价成功");
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMessage) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void receiveScancode(String code) {

    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }
}
