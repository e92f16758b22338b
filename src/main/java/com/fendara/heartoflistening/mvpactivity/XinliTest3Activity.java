/*
 * Runs a multiple-choice questionnaire: it fetches a list of questions for an id passed in the
 * launching Intent, shows one at a time on up to ten radio buttons, and records each pick in a map
 * from question index to answer number. currentPosition, mTopicResponses, map and isFinish are
 * shared by the network callback, the radio listener and the click body, and isFinish gates the
 * listener so that only user picks made after a question has fully loaded are recorded. Next and
 * previous clicks go through a ButterKnife binding, then an AspectJ join point and
 * SingleClickAspect, before reaching the static click body. On the last question next sums the
 * picked answers' scores and opens the result screen with that total.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fendara.heartoflistening.bean.TopicResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XinliTest3Activity extends BaseActivity {

    /**
     * Describes the onClickViewed execution join point once; every click builds its runtime join
     * point from this shared descriptor.
     */
    private static JoinPoint.StaticPart onClickViewedPart;

    @Bind(R.id.iv_back)
   ImageView ivBack;
  @Bind(R.id.tv_title)
   TextView tvTitle;
    @Bind(R.id.rg)
    RadioGroup radioGroup;
    @Bind(R.id.rb1)
    RadioButton radioButton1;
    @Bind(R.id.rb2)
    RadioButton radioButton2;
    @Bind(R.id.rb3)
    RadioButton radioButton3;
    @Bind(R.id.rb4)
    RadioButton radioButton4;
    @Bind(R.id.rb5)
    RadioButton radioButton5;
    @Bind(R.id.rb6)
    RadioButton radioButton6;
    @Bind(R.id.rb7)
    RadioButton radioButton7;
    @Bind(R.id.rb8)
    RadioButton radioButton8;
    @Bind(R.id.rb9)
    RadioButton radioButton9;
    @Bind(R.id.rb10)
    RadioButton radioButton10;
    @Bind(R.id.tv_previous)
    TextView tvPrevious;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_test_title)
    TextView tvTestTitle;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * Index into mTopicResponses of the question on screen; it normally stays in 0..size-1 and
     * reaches size only at the moment the final next press triggers submission.
     */
    private int currentPosition = 0;
    private String testTitle;
    /**
     * Filled once by the network response in initView; later navigation only reads from it.
     */
    private ArrayList<TopicResponse> mTopicResponses = new ArrayList<>();
    /**
     * Key is a question index, value is the chosen answer number parsed from the server data, so a
     * question with no entry has not been answered yet.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    //页面加载完成后，才能使用

    private boolean isFinish = false;

    static {
        // The join-point descriptor must exist before any click, so it is built when the class
        // loads.
        preClinit();
    }

    /**
     * Factory is given the source name and class so the resulting static part can identify the
     * method signature built below.
     */
    private static void preClinit() {
        Factory factory = new Factory("XinliTest3Activity.java", XinliTest3Activity.class);
        onClickViewedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.XinliTest3Activity",
                        "android.view.View", "view", "", "void"), 410);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test3;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the questions are fetched directly in initView.
        return null;
    }

    @Override
    protected void receiveScancode(String scancode) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The title comes from shared preferences under "testTitle", falling back to a single
        // space when nothing was stored.
        String testTitle = SpUtils.getString(this, "testTitle", " ");

        tvTitle.setText(testTitle);
        // Without an Intent no request is made, leaving the question list empty while the radio
        // listener is still registered below.
        if (intent != null) {
            //获取传递的数据
            String inspectionIntroductionId = intent.getStringExtra("id");

            Map<String, String> params = new HashMap<>();
            // The request body carries only the id extra; a missing extra puts null under "id".
            params.put("id", inspectionIntroductionId);
            // Paired with hideLoading in onFinish, so the indicator is cleared whether the call
            // succeeds or fails.
            showLoading();
            Http
                    .getHttpService()
                    .getTopic(MyUtils.getBody(params))
                    .compose(CommonTransformer.<ArrayList<TopicResponse>>compose())
                    .subscribe(new BaseObserver<ArrayList<TopicResponse>>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(ArrayList<TopicResponse> response) {
                            // Appends to the existing list; only the first question is rendered
                            // here and the rest are shown later by navigation.
                            mTopicResponses.addAll(response);
                            if (!mTopicResponses.isEmpty()) {
                                loadView(mTopicResponses.get(0));
                            }

                            // currentPosition is still 0 on first load, so previous starts hidden.
                            if (currentPosition == 0) {
                                tvPrevious.setVisibility(View.GONE);
                            } else {
                                tvPrevious.setVisibility(View.VISIBLE);
                            }


                            // With one question, position 0 equals size-1, so next reads as submit
                            // at once; with an empty list neither the first nor the second test...
                            // corrected: with an empty list the first test compares 0 to -1 and
                            // fails, and the second hides next.
                            if (currentPosition == mTopicResponses.size() - 1) {
                                tvNext.setText("提交");
                            } else if (mTopicResponses.size() == 0) {
                                tvNext.setVisibility(View.GONE);
                            } else {
                                tvNext.setText("下一题");
                            }

                        }

                        @Override
                        protected void onFail(int errcode, String errmsg) {
                            // Server-side failures only show their message; the question list
                            // stays empty.
                            toast(errmsg);
                        }

                        @Override
                        protected void onFinish() {
                            hideLoading();
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }
                    });
        }

        // One listener for the whole group records the pick for the question currently shown.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // isFinish is false while a question is being swapped in, so clearing or restoring
                // the checked button during that swap does not overwrite the map.
                if (!isFinish) {//如果没完成不能使用选择事件
                    return;
                }


                // Button k stores the answer number of option k-1, e.g. checking rb3 on question 4
                // stores map[3] = parseInt(option 2's answer number); clearCheck reports -1, which
                // matches no case.
                switch (checkedId) {
                    case R.id.rb1:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(0).getAnswerNumber()));
                        break;
                    case R.id.rb2:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(1).getAnswerNumber()));
                        break;
                    case R.id.rb3:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(2).getAnswerNumber()));
                        break;
                    case R.id.rb4:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(3).getAnswerNumber()));
                        break;
                    case R.id.rb5:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(4).getAnswerNumber()));
                        break;
                    case R.id.rb6:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(5).getAnswerNumber()));
                        break;
                    case R.id.rb7:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(6).getAnswerNumber()));
                        break;
                    case R.id.rb8:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(7).getAnswerNumber()));
                        break;
                    case R.id.rb9:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(8).getAnswerNumber()));
                        break;
                    case R.id.rb10:
                        map.put(currentPosition, Integer.parseInt(mTopicResponses.get(currentPosition).getList().get(9).getAnswerNumber()));
                        break;

                }
            }
        });


    }


    @Override
    protected void initListener() {
        // The back arrow simply closes the activity; picks in the map are not kept.
        ivBack.setOnClickListener((View v) -> XinliTest3Activity.this.finish());
    }

    /**
     * Renders one question: sets its text, shows exactly as many radio buttons as it has options
     * (0 through 10 each have a branch), labels them in order, updates the counter, then sets
     * isFinish so the radio listener accepts picks.
     */
    private void loadView(TopicResponse topicResponse) {

        try {

            tvTestTitle.setText(topicResponse.getSubjectContent());

            // Buttons beyond the option count are set GONE so an option index that does not exist
            // cannot be picked.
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

            // Counter is 1-based; e.g. currentPosition 2 of 5 questions reads "3/5题".
            tvCount.setText((currentPosition + 1) + "/" + mTopicResponses.size() + "题");

            // Set last inside the try, so if any step above throws, isFinish stays false and picks
            // on this question are ignored.
            isFinish = true;
        } catch (Exception e) {

            // Exceptions are only printed, so a bad question leaves the previous screen content
            // partly in place.
            e.printStackTrace();

        }

    }

    /**
     * Static so the AspectJ closure can call it with the activity as an argument; it reads and
     * writes the activity's fields directly and branches on the clicked view's id.
     */
    static final void onClickViewedBody(XinliTest3Activity activity, View view, JoinPoint point) {

        switch (view.getId()) {
            case R.id.tv_next:
                // Moving forward requires a recorded pick for the current question; clicking next
                // without one just shows a message and leaves the position unchanged.
                if (activity.map.get(activity.currentPosition) == null) {
                    activity.toast("选项不能为空");
                    return;
                }


                // After any forward move there is at least one earlier question, so previous is
                // always shown.
                activity.tvPrevious.setVisibility(View.VISIBLE);
                activity.currentPosition++;
                // Cleared before the swap so the radio listener ignores the check changes made
                // while the next question loads.
                activity.isFinish = false;


                // Three cases by the new position: size-1 relabels next as submit, size means next
                // was pressed on the last question, anything else is an ordinary next.
                if (activity.currentPosition == activity.mTopicResponses.size() - 1) {
                    activity.tvNext.setText("提交");
                } else if (activity.currentPosition == activity.mTopicResponses.size()) {
                    //提交

                    int total = 0;
                    // Only questions that have a map entry contribute, and every question needed
                    // an entry to get past the check above.
                    Iterator iterator = activity.map.entrySet().iterator();

                    while (iterator.hasNext()) {

                        Map.Entry entry = (Map.Entry) iterator.next();


                        int key = (int) entry.getKey();
                        int value = (int) entry.getValue();

                        // The stored answer number is used 1-based as the option index, e.g. value
                        // 3 on question 0 adds option 2's score from question 0.
                        total += activity.mTopicResponses.get(key).getList().get(value - 1).getAnswerScore();
                    }

                    Intent intent = new Intent(activity, TestResultNewActivity.class);
                    // The id of the first question's introduction identifies the test on the
                    // result screen; the empty-string append turns it into a String extra.
                    intent.putExtra("id", activity.mTopicResponses.get(0).getIntroductionId() + "");
                    intent.putExtra("score", String.valueOf(total));
                    activity.startActivity(intent);
                    // Returning right after finish skips the reload below, which would otherwise
                    // index one past the end of the list.
                    activity.finish();


                    return;

                } else {
                    activity.tvNext.setText("下一题");
                }
                // Restores the previously picked button, or clears the group, before the new
                // question is shown.
                activity.initCheckStatus();


                activity.loadView(activity.mTopicResponses.get(activity.currentPosition));


                break;
            case R.id.tv_previous:


                // Guards against going below 0; the button is hidden at position 0 anyway.
                if (activity.currentPosition > 0) {
                    activity.currentPosition--;
                }

                // Moving back always leaves at least one question ahead, so the submit label
                // reverts to the plain next label.
                activity.tvNext.setText("下一题");//之前的保持原样,比如已经显示提交了，重新下一题就变回下一题

                // As with next, picks made during the reload must not be recorded against the new
                // position.
                activity.isFinish = false;

                activity.initCheckStatus();


                // Previous is hidden only on the first question.
                if (activity.currentPosition == 0) {
                    activity.tvPrevious.setVisibility(View.GONE);
                } else {
                    activity.tvPrevious.setVisibility(View.VISIBLE);
                }

                activity.loadView(activity.mTopicResponses.get(activity.currentPosition));


                break;
            default:
                break;
        }
    }

    /**
     * Called by the ButterKnife listeners for both buttons; it does not handle the click itself
     * but packages it as a join point for SingleClickAspect.
     */
    @OnClick({R.id.tv_next, R.id.tv_previous})
    public void onClickViewed(View view) {
        try {
            // Builds the runtime join point from the static descriptor with this activity as both
            // this and target and the view as the sole argument.
            JoinPoint point = Factory.makeJP(onClickViewedPart, this, this, view);
            // The closure reads this array positionally, so the order activity, view, join point
            // must not change.
            Object[] state = {this, view, point};
            // the click body runs through SingleClickAspect
            SingleClickAspect.aspectOf().aroundJoinPoint(new XinliTest3Activity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw without wrapping it, so checked throwables escape
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Makes the radio group show the stored pick for currentPosition, or nothing if the question
     * is unanswered; callers set isFinish to false first so this does not feed back into the map.
     */
    private void initCheckStatus() {
//维持原状
        if (map.get(currentPosition) == null) {
            radioGroup.clearCheck();
        } else {
            // Unboxing is safe here because the null case was handled above.
            int answer = map.get(currentPosition);
            radioGroup.check(resId(answer));
        }

    }

    /**
     * Maps a stored answer number 1..10 to the button with that position; any other number, such
     * as 0 or 11, falls back to the first button.
     */
    private int resId(int answer) {

        switch (answer) {
            case 1:
                return R.id.rb1;
            case 2:
                return R.id.rb2;
            case 3:
                return R.id.rb3;
            case 4:
                return R.id.rb4;
            case 5:
                return R.id.rb5;
            case 6:
                return R.id.rb6;
            case 7:
                return R.id.rb7;
            case 8:
                return R.id.rb8;
            case 9:
                return R.id.rb9;
            case 10:
                return R.id.rb10;
            default:
                return R.id.rb1;
        }

    }

    /**
     * Java does not check the generic cast, so the original throwable is thrown as-is; the
     * RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
     * the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
