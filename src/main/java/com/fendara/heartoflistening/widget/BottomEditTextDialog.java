/*
 * Bottom-anchored, full-window input dialog for typing and sending a message, with a secret-talk
 * toggle. onCreate measures the screen, inflates the layout and wires the listeners. show focuses
 * the field and opens the keyboard after a short delay. Several paths close the dialog: touching
 * or clicking the root view, the keyboard hiding, or the field's layout growing by more than a
 * third of the screen. The send and toggle listeners read editText, imgSecet, isSecretTalk,
 * mListener and context directly, so these fields are package-private.
 */
package com.fendara.heartoflistening.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.SoftKeyBoardListener;

public class BottomEditTextDialog extends Dialog implements View.OnLayoutChangeListener {
    private String msg;
    EditText editText;
    private boolean isCancelable;
    private boolean isBackCancelable;
    SendListener mListener;
    Activity context;
    /**
     * Filled in onCreate; both stay 0 until then.
     */
    private int screenHeight = 0;
    /**
     * Growth threshold used by onLayoutChange to treat the field's bottom moving down as the
     * keyboard closing.
     */
    private int keyHeight = 0;
    boolean isSecretTalk = false;
    ImageView imgSecet;

    /**
     * cancelable controls back-press and setCancelable, and backCancelable controls touch-outside
     * cancelling. isSecretTalk sets the starting toggle state.
     */
    public BottomEditTextDialog(String msg, Activity context, boolean cancelable, boolean backCancelable, boolean isSecretTalk,
                                SendListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.msg = msg;
        this.isCancelable = cancelable;
        this.isBackCancelable = backCancelable;
        this.isSecretTalk = isSecretTalk;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取屏幕高度
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        screenHeight = point.y;
        // For example, a 1920 px tall screen gives a threshold of 640 px.
        keyHeight = screenHeight / 3; //暂时定义高度为屏幕高度三分之一
        setContentView(R.layout.dialog_editext);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //全屏
        WindowManager.LayoutParams params = window.getAttributes();
        // Filling the window lets the root view catch touches anywhere above the input area.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        editText = findViewById(R.id.edit_text);
        editText.setText(msg);
        editText.addOnLayoutChangeListener(this);
        imgSecet = (findViewById(R.id.btn_secretalk));
        if (isSecretTalk) {
            imgSecet.setImageResource(R.drawable.talks_secret);
        } else {
            imgSecet.setImageResource(R.drawable.talks);
        }
        // Root view clicks cancel through the single-click aspect.
        findViewById(R.id.dialog).setOnClickListener(new BottomEditTextDialog$1(this));
        //点击空白，关闭对话框
        findViewById(R.id.dialog).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch on the root view cancels at once. Returning false leaves the event
                // unconsumed, so the click listener above can still fire and call cancel again.
                cancel();
                return false;
            }
        });


        findViewById(R.id.btn_send).setOnClickListener(new BottomEditTextDialog$3(this));

        imgSecet.setOnClickListener(new BottomEditTextDialog$4(this));

        // The keyboard hiding, for example after the system back key, closes the dialog along with
        // it.
        SoftKeyBoardListener.setListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyboardHeight) {
            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, back presses are swallowed entirely.
        if (isCancelable) {
            super.onBackPressed();
        }
    }

    @Override
    public void cancel() {
        // Detaches the layout listener first so a later layout pass can't call cancel on a
        // dismissed dialog. editText must exist, so cancel is only valid after onCreate.
        editText.removeOnLayoutChangeListener(this);
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
        //自动弹出键盘
        if (editText != null) {
            // 设置可获得焦点
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            //弹出键盘
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
            }, 200);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            cancel();
        }
    }

    public String getMsg() {
        // Returns an empty string before onCreate; afterwards it returns the live field text.
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    public boolean getIsSecret() {
        return isSecretTalk;
    }

    public interface SendListener {
        void send(String msg, boolean isSecret);

    }
}
