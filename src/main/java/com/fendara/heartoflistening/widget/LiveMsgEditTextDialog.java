/*
 * Bottom-anchored, full-screen input dialog for typing a live message. onCreate measures the
 * screen, inflates the layout, prefills the text, and wires the outer area, the send button and a
 * soft-keyboard listener. show focuses the field and opens the keyboard after 200 ms. The dialog
 * cancels on a touch or click on the outer area, when the keyboard hides, or when the edit text's
 * bottom moves down by more than a third of the screen height. The listeners $1 and $3 read
 * editText, context and mListener directly, which is why those fields are package-visible.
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

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.SoftKeyBoardListener;

public class LiveMsgEditTextDialog extends Dialog implements View.OnLayoutChangeListener {
    EditText editText;
    private int screenHeight = 0;//屏幕高度
    /**
     * Set in onCreate to a third of the screen height: for example, a 1920 px screen gives 640.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    boolean isSecretTalk=false;//是否私聊
    private String msg;
    private boolean isCancelable;
    private boolean isBackCancelable;
    Activity context;
    SendListener mListener;


    public LiveMsgEditTextDialog(String msg, Activity context, boolean isCancelable, boolean isBackCancelable, SendListener listener) {
        super(context, R.style.MyDialog1);
        this.context = context;
        this.msg = msg;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取屏幕高度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        screenHeight = point.y;
        // Integer division: a screen height of 2000 gives 666.
        keyHeight = screenHeight / 3;

        setContentView(R.layout.dialog_editext_live_msg);

        // isCancelable governs back-press closing (see onBackPressed), while isBackCancelable
        // governs closing by touching outside the window.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);

         editText = (EditText) this.findViewById(R.id.et_reply);
        editText.setText(msg);
        editText.addOnLayoutChangeListener(this);

        findViewById(R.id.dialog).setOnClickListener(new LiveMsgEditTextDialog$1(this));

        // Cancels on any touch event, including the first press, and returns false so the event is
        // not consumed and can still reach the click listener.
        findViewById(R.id.dialog).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LiveMsgEditTextDialog.this.cancel();
                return false;
            }
        });

        //发送
        this.findViewById(R.id.tv_send).setOnClickListener(new LiveMsgEditTextDialog$3(this));
        // When the keyboard hides, the dialog cancels, so dismissing the keyboard also closes the
        // input.
        SoftKeyBoardListener.setListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                LiveMsgEditTextDialog.this.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With isCancelable false, back presses are ignored and the dialog stays up.
        if (isCancelable) {
            super.onBackPressed();
        }
    }

    @Override
    public void cancel() {
        // Detaches first, so a later layout change on the edit text cannot call cancel again.
        editText.removeOnLayoutChangeListener(this);
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on the first show, so editText is normally set by this point.
        if (editText!=null){
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window's focused view interact with the
            // input method.
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Delays showSoftInput by 200 ms so the window and field have focus before the
            // keyboard is requested.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                }
            }, 200);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


        // Zero values skip a view that has not been laid out yet. Example with keyHeight 640:
        // oldBottom 1200 and bottom 1900 differ by 700, which is more than 640, so the dialog
        // cancels; a change of 300 does not.
        if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){

           this.cancel();
        }
    }

    /**
     * Returns "" before onCreate has created the edit text.
     */
    public String getMsg(){
        if(editText!=null){
          return editText.getText().toString();
        }else{
            return "";
        }
    }
    public  interface SendListener{
        void send(String msg);
    }
}
