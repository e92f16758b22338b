// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by Maven Central:
// the frame shared by the pickers: a dialog at the bottom of the screen holding a bar (cancel,
// title, confirm) above the picker's own view.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

abstract class BasePickerView {

    final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    /** The view handed to show(View), passed back to the listener. */
    View shownFor;

    BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        TextView cancel = barText(context, "取消", options.textColorCancel, pad);
        TextView title = barText(context, options.textContentTitle, options.textColorTitle, pad);
        title.setGravity(Gravity.CENTER);
        if (options.textSizeTitle > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        }
        TextView submit = barText(context, "确定", options.textColorConfirm, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePickerView.this.options.cancelListener != null) {
                    BasePickerView.this.options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(createContent(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView barText(Context context, String text, Integer color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(pad, pad, pad, pad);
        if (color != null) {
            view.setTextColor(color);
        }
        return view;
    }

    /** The picker's own view, below the bar. */
    abstract View createContent(Context context);

    /** Reports the current choice to the select listener (confirm was tapped). */
    abstract void onSubmit();

    public void show() {
        dialog.show();
    }

    /** Shows the picker; {@code v} is handed back to the select listener. */
    public void show(View v) {
        shownFor = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The sheet (bar and picker); it sits in a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
