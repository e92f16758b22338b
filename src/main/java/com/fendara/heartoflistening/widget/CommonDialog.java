/*
 * Builds, shows and returns popup dialogs for several screens: a membership upgrade prompt, an
 * image notice, confirm prompts, a version update and a trial-over choice. Each method follows the
 * same path. It inflates a layout, creates an AlertDialog around it and wires each button to a
 * caller-supplied listener that is invoked before the dialog dismisses itself. It then shows the
 * dialog and only afterwards sizes its window and clears its background. The only shared state is
 * the Context given at construction, so one instance can produce any number of dialogs.
 */
package com.fendara.heartoflistening.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.R;

public class CommonDialog {

    private static final String TAG = "CommonDialog";
    /**
     * Used for the builder, the inflater, Glide and the window service, so it must be able to host
     * a window, such as an Activity.
     */
    private Context context;

    public CommonDialog(Context context) {
        this.context = context;
    }


    /**
     * Shows the upgrade prompt: the close icon reports onCancle, the upgrade icon reports
     * onEnsure, and either then dismisses the dialog.
     */
    public AlertDialog vipDialog(final OnSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_shengji_vip, null);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        ImageView ivShengji = layout.findViewById(R.id.iv_shengji);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancle(view);
                    dialog.dismiss();
                }
            }
        });
        ivShengji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEnsure(view);
                    dialog.dismiss();
                }
            }
        });
        // Window attributes are changed after show(), because the dialog applies its own window
        // layout when it is first shown and would replace values set earlier.
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions wrap the inflated layout, so this dialog is as large as its content
        // rather than a share of the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background removes the default dialog frame so only the layout's
        // own drawing is visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /**
     * Shows a remote image as a notice; tapping the image counts as confirming and tapping the
     * delete icon as cancelling.
     */
    public AlertDialog showNoticeDialog(String url, final OnSelectListener listener) {
        // Logs the requested URL at error level so it appears even when lower log levels are
        // filtered.
        Log.e(TAG, "showNoticeDialog url==" + url);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_notice, null);
        ImageView ivDelete = layout.findViewById(R.id.delete_image_view);
        ImageView ivNotice = layout.findViewById(R.id.iv_notice);

        // Glide loads the image asynchronously, so the dialog may appear before the picture
        // arrives and the ImageView fills in later.
        Glide.with(context)
                .load(url)
                .into(ivNotice);

        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancle(view);
                    dialog.dismiss();
                }
            }
        });
        ivNotice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEnsure(view);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is three quarters of the display width, truncated to whole pixels: 1080 px gives
        // 810 and 1081 px gives 810.75, cut to 810.
        params.width = (int) (width * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /**
     * Shows a two-button confirm prompt whose message and button labels come from the caller; left
     * maps to onCancle and right to onEnsure.
     */
    public AlertDialog orderCancleDialog(String dec, String left, String right, final OnSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_cancle_order, null);
        TextView tvDec = (TextView) layout.findViewById(R.id.tv_dec);
        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tvUpdate = (TextView) layout.findViewById(R.id.tv_update);
        tvCancle.setText(left);
        tvUpdate.setText(right);
        tvDec.setText(dec);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        // 不能通过back退出
        dialog.setCancelable(false);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is called without a null check here, so callers of this method must
                // always pass one.
                listener.onCancle(view);
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onEnsure(view);
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (width * 0.7);
        // Height is a fixed fraction of the display height, for example 0.2 of 1920 px gives 384
        // px, independent of how long the message text is.
        params.height = (int) (height * 0.2);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /**
     * Shows an update prompt: tips becomes the version line, dec is rendered as HTML, and type
     * decides whether the user may decline.
     */
    public AlertDialog versionDialog(String tips, String dec, int type, final OnSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_version, null);
        TextView tvVersion = (TextView) layout.findViewById(R.id.tv_version);
        LinearLayout llVersion = (LinearLayout) layout.findViewById(R.id.ll_version);
        TextView tvSize = (TextView) layout.findViewById(R.id.tv_size);
        TextView tvDec = (TextView) layout.findViewById(R.id.tv_dec);
        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tvUpdate = (TextView) layout.findViewById(R.id.tv_update);
        tvVersion.setText("版本：" + tips);
        // Html.fromHtml interprets markup in dec, so tags in the release notes become styled text
        // instead of literal characters.
        tvDec.setText(Html.fromHtml(dec));
        // A type of 1 hides the cancel button, leaving update as the only way out since the dialog
        // is also not cancelable; any other value shows both buttons.
        if (1 == type) {
            tvCancle.setVisibility(View.GONE);
        } else {
            tvCancle.setVisibility(View.VISIBLE);
        }

        builder.setView(layout);
        // 创建对话框
        final AlertDialog dialog = builder.create();
        // 不能通过back退出
        dialog.setCancelable(false);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onCancle(view);
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onEnsure(view);
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (width * 0.7);
        // Height wraps the content so release notes of any length set the dialog height, while
        // width stays a fixed share of the screen.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;

    }

    /**
     * Same two-button confirm flow as the order prompt but with its own layout and a wider window.
     */
    public AlertDialog deleteDialog(String dec, String left, String right, final OnSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_delete_cookies, null);
        TextView tvDec = (TextView) layout.findViewById(R.id.tv_dec);
        TextView tvCancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tvUpdate = (TextView) layout.findViewById(R.id.tv_update);
        tvCancle.setText(left);
        tvUpdate.setText(right);
        tvDec.setText(dec);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        // 不能通过back退出
        dialog.setCancelable(false);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onCancle(view);
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onEnsure(view);
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Nine tenths of the display width: 1080 px gives 972 px, with the height again fixed at a
        // fifth of the display height.
        params.width = (int) (width * 0.9);
        params.height = (int) (height * 0.2);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /**
     * Shows the screen offered when a trial ends, with jifen as its message and three actions each
     * routed to its own callback.
     */
    public AlertDialog tryOverDialog(String jifen, final OnReplyListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_reply_try_over, null);
        TextView tvDec = (TextView) layout.findViewById(R.id.tv_dec);
        tvDec.setText(jifen);
        ImageView ivBack = layout.findViewById(R.id.iv_back);
        ImageView ivBuy = layout.findViewById(R.id.iv_buy);
        TextView tvChongxin = (TextView) layout.findViewById(R.id.tv_chongxin);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        // 不能通过back退出
        dialog.setCancelable(false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onCancle(view);
                dialog.dismiss();
            }
        });
        ivBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Buying and retrying are separate callbacks from OnReplyListener, so the caller
                // can tell all three exits apart; each one still dismisses the dialog.
                listener.onBuy(view);
                dialog.dismiss();
            }
        });
        tvChongxin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onRetry(view);
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions match the parent, so this dialog fills the screen and no display size is
        // needed.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }


    /**
     * Two-way choice used by the upgrade, notice, confirm and version dialogs: onEnsure for the
     * primary action, onCancle for closing or declining.
     */
    public interface OnSelectListener {
        void onEnsure(View view);

        void onCancle(View view);
    }

    /**
     * Single-action callback carrying only the confirm event.
     */
    public interface OnEnsureListener {
        void onEnsure(View view);
    }

    /**
     * Three-way choice used by the trial-over dialog, one method per button.
     */
    public interface OnReplyListener {
        void onCancle(View view);

        void onBuy(View view);

        void onRetry(View view);
    }


}
