/*
 * Builds its whole content in code in the constructor, so nothing needs setting up after creating
 * it; the window look comes from the R.style.Custom_Progress theme.
 */
package com.fendara.heartoflistening.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendara.heartoflistening.R;

/** Loading dialog: a spinner on a dark rounded panel, with the message under it when not empty. */
public class ProgressLoadingDialog extends Dialog {

    public ProgressLoadingDialog(Context context, String message) {
        super(context, R.style.Custom_Progress);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the padding is 32 px, the corner radius 16 px and the gap above the text 16
        // px.
        int padding = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, so the panel is mostly opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        // A null or empty message leaves just the spinner.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            panel.addView(text);
        }
        setContentView(panel);
        // A tap outside the panel does not close it; cancelable is not changed here.
        setCanceledOnTouchOutside(false);
    }
}
