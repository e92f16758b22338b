/*
 * Runs a single-choice test screen: it fetches the test's questions for the id passed in the
 * intent, shows one question at a time with up to ten radio options, and on commit adds up the
 * score of every chosen option and opens TestResultNewActivity with the total. Picking an option
 * stores that option's answerNumber in map under the question index and moves on through gotoNext.
 * The previous, next and commit buttons go through onClickViewed, wrapped by the single-click
 * aspect, into onClickViewed_aroundBody0. currentPosition, map and isFinish are shared by all
 * these paths, and each navigation step clears isFinish before initCheckStatus changes the radio
 * group in code and then calls loadView, which sets it again, so only user taps are recorded.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.TopicResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XinliTest3NewActivity extends BaseActivity2 {
    private static final String TAG = "XinliTest3NewActivity";
    /**
     * Describes the onClickViewed execution; set once by the static initializer and used by each
     * click to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rg)
    RadioGroup radioGroup;
    @Bind(R.id.rb1)
    AppCompatRadioButton radioButton1;
    @Bind(R.id.rb2)
    AppCompatRadioButton radioButton2;
    @Bind(R.id.rb3)
    AppCompatRadioButton radioButton3;
    @Bind(R.id.rb4)
    AppCompatRadioButton radioButton4;
    @Bind(R.id.rb5)
    AppCompatRadioButton radioButton5;
    @Bind(R.id.rb6)
    AppCompatRadioButton radioButton6;
    @Bind(R.id.rb7)
    AppCompatRadioButton radioButton7;
    @Bind(R.id.rb8)
    AppCompatRadioButton radioButton8;
    @Bind(R.id.rb9)
    AppCompatRadioButton radioButton9;
    @Bind(R.id.rb10)
    AppCompatRadioButton radioButton10;
    @Bind(R.id.tv_previous)
    TextView tvPrevious;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_test_title)
    TextView tvTestTitle;
    private String testTitle;
    @Bind(R.id.iv_commit)
    ImageView iv_commit;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_all_count)
    TextView tv_all_count;
    /**
     * Index in mTopicResponses of the question on screen, starting at the first; the previous
     * button stops at 0 and gotoNext does not move past the last index.
     */
    private int currentPosition = 0;
    /**
     * Questions from the topic request, appended in onSuccess; their order gives the numbers shown
     * in tvCount and tv_all_count.
     */
    private ArrayList<TopicResponse> mTopicResponses = new ArrayList<>();
    /**
     * Chosen answers: the key is the question index and the value is the chosen option's
     * answerNumber parsed to int. Re-answering overwrites the entry and nothing removes one, so
     * commit scores every question answered so far.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    /**
     * Gate for the radio listener: false while code changes the checked button, true once loadView
     * has finished drawing a question. It starts false, so nothing is recorded before the first
     * question appears.
     */
    private boolean isFinish = false;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the single-click aspect woven around onClickViewed
    private static void ajc$preClinit() {
        Factory factory = new Factory("XinliTest3NewActivity.java", XinliTest3NewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed",
                        "com.fendara.heartoflistening.mvpactivity.XinliTest3NewActivity", "android.view.View", "view", "", "void"),
                447);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test3_new;
    }

    /**
     * No presenter is used; the question request is made directly in initView.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The header title comes from SpUtils under the key testTitle, with a single space when
        // none is stored.
        String title = SpUtils.getString(this, "testTitle", " ");
        tvTitle.setText(title);

        // The question request is only sent when there is an intent; the radio listener below is
        // installed either way.
        if (intent != null) {
            String id = intent.getStringExtra("id");
            // Request body holding the test id; this local map shadows the answer map field, which
            // stays untouched here.
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            Log.e(TAG, "initView ===" + id);
            // Builds the body with MyUtils.getBody, runs the response through CommonTransformer
            // and handles it in a BaseObserver created with the application context.
            Http.getHttpService().getTopic(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<ArrayList<TopicResponse>>(ProApplication.getAppContext()) {
                @Override
                protected void onSuccess(ArrayList<TopicResponse> topicResponses) {
                    // Results are appended, and the first question is loaded while currentPosition
                    // is still 0.
                    mTopicResponses.addAll(topicResponses);
                    if (!mTopicResponses.isEmpty()) {
                        XinliTest3NewActivity.this.loadView(mTopicResponses.get(0));
                    }
                    //如果当前持有items的第一项
                    if (currentPosition == 0) {
                        //让上一页按钮消失
                        tvPrevious.setVisibility(View.GONE);
                    } else {
                        tvPrevious.setVisibility(View.VISIBLE);
                    }
                    // With one question, 0 equals size - 1, so next hides and commit is enabled at
                    // once; with an empty list size - 1 is -1, so the else branch runs and then
                    // hides next because size is 0.
                    if (currentPosition == mTopicResponses.size() - 1) {
                        tvNext.setVisibility(View.GONE);
                        iv_commit.setClickable(true);
                        iv_commit.setImageResource(R.drawable.button_test_commit);
                    } else {
                        tvNext.setVisibility(View.VISIBLE);
                        iv_commit.setClickable(false);
                        iv_commit.setImageResource(R.drawable.button_test_no_check);
                        if(mTopicResponses.size() == 0){
                            tvNext.setVisibility(View.GONE);
                        }else {
                            tvNext.setVisibility(View.VISIBLE);
                            tvNext.setText("下一题");
                        }
                    }
                }

                @Override
                protected void onError(ApiException e) {

                }

                @Override
                protected void onFail(int resultCode, String msg) {
                    // The failure message from the server side is shown as a toast.
                    toast(msg);
                }

                @Override
                protected void onFinish() {
                    hideLoading();
                }
            });
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores changes made while isFinish is false, such as radioGroup.check or
                // clearCheck in initCheckStatus; without this, restoring an answer would store it
                // again and call gotoNext, which would re-enter this listener.
                if (isFinish == false) {
                    return;
                }
                // Button rbN stands for option N-1 of the current question. Example: on the third
                // question (currentPosition 2) a tap on rb2 parses option 1's answerNumber, say
                // "2", stores map[2] = 2 and calls gotoNext; a non-numeric answerNumber makes
                // Integer.parseInt throw.
                switch (checkedId) {
                    case R.id.rb1:
                        Log.e(TAG, "onCheckedChanged ------------1");
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(0).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb2:
                        Log.e(TAG, "onCheckedChanged ------------2");
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(1).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb3:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(2).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb4:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(3).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb5:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(4).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb6:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(5).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb7:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(6).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb8:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(7).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb9:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(8).getAnswerNumber()));
                        gotoNext();
                        break;
                    case R.id.rb10:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(9).getAnswerNumber()));
                        gotoNext();
                        break;
                }
            }
        });
    }

    /**
     * 加载题目
     */
    private void loadView(TopicResponse topicResponse) {
        // Fills the screen for one question: subject text, one visible button per option labelled
        // with its answer text, then the counter and the next and commit state for
        // currentPosition.
        try {
            tvTestTitle.setText(topicResponse.getSubjectContent());
            // Each branch shows buttons 1 to size and hides the rest, for sizes 0 to 10; a list
            // with more than ten options matches no branch, so the buttons keep whatever the
            // previous question left.
            if (topicResponse.getList().size() == 0) {
                radioButton1.setVisibility(View.GONE);
                radioButton2.setVisibility(View.GONE);
                radioButton3.setVisibility(View.GONE);
                radioButton4.setVisibility(View.GONE);
                radioButton5.setVisibility(View.GONE);
                radioButton6.setVisibility(View.GONE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

            } else if (topicResponse.getList().size() == 1) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.GONE);
                radioButton3.setVisibility(View.GONE);
                radioButton4.setVisibility(View.GONE);
                radioButton5.setVisibility(View.GONE);
                radioButton6.setVisibility(View.GONE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
            } else if (topicResponse.getList().size() == 2) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.GONE);
                radioButton4.setVisibility(View.GONE);
                radioButton5.setVisibility(View.GONE);
                radioButton6.setVisibility(View.GONE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
            } else if (topicResponse.getList().size() == 3) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.GONE);
                radioButton5.setVisibility(View.GONE);
                radioButton6.setVisibility(View.GONE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);
                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
            } else if (topicResponse.getList().size() == 4) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.GONE);
                radioButton6.setVisibility(View.GONE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
            } else if (topicResponse.getList().size() == 5) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.VISIBLE);
                radioButton6.setVisibility(View.GONE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
                radioButton5.setText(topicResponse.getList().get(4).getAnswer());
            } else if (topicResponse.getList().size() == 6) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.VISIBLE);
                radioButton6.setVisibility(View.VISIBLE);
                radioButton7.setVisibility(View.GONE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
                radioButton5.setText(topicResponse.getList().get(4).getAnswer());
                radioButton6.setText(topicResponse.getList().get(5).getAnswer());
            } else if (topicResponse.getList().size() == 7) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.VISIBLE);
                radioButton6.setVisibility(View.VISIBLE);
                radioButton7.setVisibility(View.VISIBLE);
                radioButton8.setVisibility(View.GONE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
                radioButton5.setText(topicResponse.getList().get(4).getAnswer());
                radioButton6.setText(topicResponse.getList().get(5).getAnswer());
                radioButton7.setText(topicResponse.getList().get(6).getAnswer());
            } else if (topicResponse.getList().size() == 8) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.VISIBLE);
                radioButton6.setVisibility(View.VISIBLE);
                radioButton7.setVisibility(View.VISIBLE);
                radioButton8.setVisibility(View.VISIBLE);
                radioButton9.setVisibility(View.GONE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
                radioButton5.setText(topicResponse.getList().get(4).getAnswer());
                radioButton6.setText(topicResponse.getList().get(5).getAnswer());
                radioButton7.setText(topicResponse.getList().get(6).getAnswer());
                radioButton8.setText(topicResponse.getList().get(7).getAnswer());
            } else if (topicResponse.getList().size() == 9) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.VISIBLE);
                radioButton6.setVisibility(View.VISIBLE);
                radioButton7.setVisibility(View.VISIBLE);
                radioButton8.setVisibility(View.VISIBLE);
                radioButton9.setVisibility(View.VISIBLE);
                radioButton10.setVisibility(View.GONE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
                radioButton5.setText(topicResponse.getList().get(4).getAnswer());
                radioButton6.setText(topicResponse.getList().get(5).getAnswer());
                radioButton7.setText(topicResponse.getList().get(6).getAnswer());
                radioButton8.setText(topicResponse.getList().get(7).getAnswer());
                radioButton9.setText(topicResponse.getList().get(8).getAnswer());
            } else if (topicResponse.getList().size() == 10) {
                radioButton1.setVisibility(View.VISIBLE);
                radioButton2.setVisibility(View.VISIBLE);
                radioButton3.setVisibility(View.VISIBLE);
                radioButton4.setVisibility(View.VISIBLE);
                radioButton5.setVisibility(View.VISIBLE);
                radioButton6.setVisibility(View.VISIBLE);
                radioButton7.setVisibility(View.VISIBLE);
                radioButton8.setVisibility(View.VISIBLE);
                radioButton9.setVisibility(View.VISIBLE);
                radioButton10.setVisibility(View.VISIBLE);

                radioButton1.setText(topicResponse.getList().get(0).getAnswer());
                radioButton2.setText(topicResponse.getList().get(1).getAnswer());
                radioButton3.setText(topicResponse.getList().get(2).getAnswer());
                radioButton4.setText(topicResponse.getList().get(3).getAnswer());
                radioButton5.setText(topicResponse.getList().get(4).getAnswer());
                radioButton6.setText(topicResponse.getList().get(5).getAnswer());
                radioButton7.setText(topicResponse.getList().get(6).getAnswer());
                radioButton8.setText(topicResponse.getList().get(7).getAnswer());
                radioButton9.setText(topicResponse.getList().get(8).getAnswer());
                radioButton10.setText(topicResponse.getList().get(9).getAnswer());
            }
            Log.e(TAG, "loadView currentPosition==" + currentPosition);
            // currentPosition + 1 is summed before + "" turns it into text, so position 2 shows 3,
            // not 21; with five questions the pair reads 3 and /5.
            tvCount.setText(currentPosition + 1 + "");
            tv_all_count.setText("/" + mTopicResponses.size());
            // Commit is clickable and shows its active image only on the last question; elsewhere
            // next is visible and commit is not clickable. This repeats what the navigation code
            // set, so loadView alone leaves a consistent state.
            if (currentPosition == mTopicResponses.size() - 1) {
                iv_commit.setImageResource(R.drawable.button_test_commit);
                iv_commit.setClickable(true);
                tvNext.setVisibility(View.GONE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
                iv_commit.setClickable(false);
                iv_commit.setImageResource(R.drawable.button_test_no_check);
            }
            // Set last so recording only starts after the question is fully drawn; if anything
            // above throws, isFinish stays false and taps on options are ignored until a later
            // loadView succeeds.
            isFinish = true;
        } catch (Exception e) {
            // Errors are only printed; the screen keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Configures the bar for this activity with white bars and dark status-bar text; the last
        // init applies those settings.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initListener() {

        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * Click handler body, reached from onClickViewed through XinliTest3NewActivity$AjcClosure1; it
     * is static and works on the activity passed in, switching on the clicked view's id.
     */
    static final void onClickViewed_aroundBody0(XinliTest3NewActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_previous:
                //如果current大于0，往左刷
                if (activity.currentPosition > 0) {
                    activity.currentPosition--;
                }
                // Going back means a later question exists, so next is shown and commit disabled;
                // loadView then re-checks this for the new position.
                activity.tvNext.setVisibility(View.VISIBLE);
                activity.tvNext.setText("下一题");
                // Cleared before initCheckStatus so re-checking the earlier answer does not count
                // as a new tap or jump forward again.
                activity.isFinish = false;
                activity.iv_commit.setClickable(false);
                activity.iv_commit.setImageResource(R.drawable.button_test_no_check);
                activity.initCheckStatus();
                if (activity.currentPosition == 0) {
                    activity.tvPrevious.setVisibility(View.GONE);
                } else {
                    activity.tvPrevious.setVisibility(View.VISIBLE);
                }
                activity.loadView(activity.mTopicResponses.get(activity.currentPosition));
                break;
            case R.id.tv_next:
                // Next needs an answer for the current question; otherwise it toasts and stays
                // where it is.
                if (activity.map.get(activity.currentPosition) == null) {
                    activity.toast("选项不能为空");
                    return;
                }
                activity.tvPrevious.setVisibility(View.VISIBLE);
                // Moves forward before setting the buttons so the last-question test below sees
                // the new index; with five questions, going from 3 to 4 hides next and enables
                // commit.
                activity.currentPosition++;
                activity.isFinish = false;
                //如果current等于（item的项-1）
                if (activity.currentPosition == activity.mTopicResponses.size() - 1) {
                    activity.tvNext.setVisibility(View.GONE);
                    activity.iv_commit.setImageResource(R.drawable.button_test_commit);
                    activity.iv_commit.setClickable(true);
                } else {
                    activity.tvNext.setVisibility(View.VISIBLE);
                    activity.iv_commit.setClickable(false);
                    activity.iv_commit.setImageResource(R.drawable.button_test_no_check);
                    activity.tvNext.setText("下一题");
                }
                // Restores the stored answer for the new question, if any, before loadView sets
                // isFinish again.
                activity.initCheckStatus();
                activity.loadView(activity.mTopicResponses.get(activity.currentPosition));
                break;
            case R.id.iv_commit:
                // Commit also needs the last question answered; earlier questions already have
                // entries because moving forward requires one.
                if (activity.map.get(activity.currentPosition) == null) {
                    activity.toast("选项不能为空");
                    return;
                }
                int score = 0;
                // Example: map {0=3, 1=1} adds the answerScore of option index 2 of question 0 and
                // option index 0 of question 1, so each option's answerNumber must equal its
                // 1-based position; a stored number outside 1 to the list size makes the lookup
                // fail.
                for (Map.Entry<Integer, Integer> entry : activity.map.entrySet()) {
                    int position = entry.getKey();
                    int intId = entry.getValue();
                    //intId是id。id对应的position是intId-1
                    score +=  activity.mTopicResponses.get(position).getList().get(intId - 1).getAnswerScore();
                }
                // Passes the first question's introductionId and the total as strings, then
                // finishes so back does not return to the answered test.
                Intent intent = new Intent(activity, TestResultNewActivity.class);
                intent.putExtra("id", "" + activity.mTopicResponses.get(0).getIntroductionId());
                intent.putExtra("score", String.valueOf(score));
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

    /**
     * Single entry for the previous, next and commit buttons, bound by ButterKnife. The switch
     * lives in onClickViewed_aroundBody0, and the state array order activity, view, join point
     * must match the casts in XinliTest3NewActivity$AjcClosure1.run.
     */
    @OnClick({R.id.tv_previous, R.id.tv_next, R.id.iv_commit})
    public void onClickViewed(View view) {
        try {
            // Hands the click to the single-click aspect, which decides whether the body runs
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new XinliTest3NewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ throws the caught throwable itself, so callers see the original exception,
            // checked or not; the outer throw is never reached.
            throw rethrow$(thrown);
        }
    }

    /**
     * Called by the radio listener right after an answer is stored. Before the last question it
     * advances one step; on the last it stays and reloads the same question, so the chosen option
     * stays checked and loadView keeps commit enabled.
     */
    private void gotoNext() {
        if (map.get(currentPosition) == null) {
            toast("选项不能为空");
            return;
        } else {
            tvPrevious.setVisibility(View.VISIBLE);
        }
        // Cleared before initCheckStatus; otherwise restoring the checked button would fire the
        // listener, store the answer again and re-enter gotoNext.
        isFinish = false;
        if (currentPosition == mTopicResponses.size() - 1) {
            tvNext.setVisibility(View.GONE);
        } else {
            if (currentPosition == mTopicResponses.size()) {
                return;
            }
            currentPosition++;
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setText("下一题");
        }
        // Clears the group for a new question or restores its stored answer, then loadView redraws
        // and re-enables recording.
        initCheckStatus();

        loadView(mTopicResponses.get(currentPosition));
    }

    /**
     * 显示之前的选项内容
     */
    private void initCheckStatus() {
        // Without a stored answer the group is cleared; otherwise the stored answerNumber picks
        // the button through resId, so 4 checks rb4, which again relies on answerNumber matching
        // the option's 1-based position.
        if (map.get(currentPosition) == null) {
            radioGroup.clearCheck();
        } else {
            int rbId = map.get(currentPosition);
            int id = resId(rbId);
            radioGroup.check(id);
        }
    }

    /**
     * Turns a 1-based option number into its radio button id: 1 to 10 map to rb1 to rb10, and any
     * other value, such as 0 or 11, falls back to rb1.
     */
    private int resId(int i) {
        int id = 0;
        switch (i) {
            case 1:
                id = R.id.rb1;
                break;
            case 2:
                id = R.id.rb2;
                break;
            case 3:
                id = R.id.rb3;
                break;
            case 4:
                id = R.id.rb4;
                break;
            case 5:
                id = R.id.rb5;
                break;
            case 6:
                id = R.id.rb6;
                break;
            case 7:
                id = R.id.rb7;
                break;
            case 8:
                id = R.id.rb8;
                break;
            case 9:
                id = R.id.rb9;
                break;
            case 10:
                id = R.id.rb10;
                break;
            default:
                id = R.id.rb1;
                break;
        }
        return id;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
