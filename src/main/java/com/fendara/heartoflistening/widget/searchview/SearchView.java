/*
 * Builds a horizontal row in code: a back icon, a single-line field that takes the remaining
 * width, and a text button. The keyboard's search key, a hardware Enter press and the button all
 * go through search, which passes the trimmed text to the ICallBack set by setOnClickSearch. The
 * back icon calls the bCallBack set by setOnClickBack. Either callback may be left unset, and then
 * its action does nothing.
 */
package com.fendara.heartoflistening.widget.searchview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendara.heartoflistening.R;

/**
 * A search bar: back button, text field and a "搜索" button. The keyboard's search key or the
 * button hand the typed text to the search callback; the back button calls the back callback.
 */
public class SearchView extends LinearLayout {
    private final EditText editText;
    private ICallBack mCallBack;
    private bCallBack mBackCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp in pixels, e.g. 20 px at density 2, put on every side of both buttons.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.icon_return);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackCallBack != null) {
                    mBackCallBack.BackAciton();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // Single line, so Enter does not insert a newline and the keyboard can offer the search
        // action.
        editText.setSingleLine();
        editText.setHint("搜索");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on ACTION_DOWN, so one key press runs search once and not
                // again on its key-up; returning false leaves any other action to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // A width of 0 with weight 1 lets the field fill whatever space the two buttons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setPadding(padding, padding, padding, padding);
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hands the typed text, trimmed, to the search callback; an empty field does nothing. */
    private void search() {
        String text = getEditText();
        // A field of spaces trims to empty and is ignored, and so is any search made before a
        // callback is set.
        if (!TextUtils.isEmpty(text) && mCallBack != null) {
            mCallBack.SearchAciton(text);
        }
    }

    public void setOnClickSearch(ICallBack callBack) {
        // Replaces any earlier callback, since only one listener is kept.
        mCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        mBackCallBack = callBack;
    }

    /** The text typed so far, trimmed. */
    public String getEditText() {
        return editText.getText().toString().trim();
    }
}
