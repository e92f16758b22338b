/*
 * Reacts to the fourth reward button being checked or unchecked. Checking it opens a number-only
 * input dialog capped at 3 characters, with the two nested listeners on OK and cancel, unchecks
 * the other buttons and moves the highlight shadow to the fourth card. Unchecking it resets price,
 * the commit label and the card's shadow.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.text.InputType;
import android.widget.CompoundButton;

import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;

class LingPublishActivity2$4 implements CompoundButton.OnCheckedChangeListener {
    final LingPublishActivity2 activity;

    LingPublishActivity2$4(LingPublishActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            InputDialog.show(this.activity, "自定义悬赏币", "请输入(1~100币)作为你的悬赏币", "确定", new LingPublishActivity2$4$1(this), "取消", new LingPublishActivity2$4$2(this)).setInputInfo(new InputInfo().setMAX_LENGTH(3).setInputType(InputType.TYPE_CLASS_NUMBER));
            // The other buttons' else branches set price to "0". These calls finish before the
            // user can press OK, so they cannot overwrite an amount entered in the dialog.
            this.activity.btn2.setChecked(false);
            this.activity.btn3.setChecked(false);
            this.activity.btn1.setChecked(false);
            this.activity.sl4.setmShadowColor(Color.parseColor("#4dff5b59"));
            this.activity.sl1.setmShadowColor(Color.parseColor("#1f4c4f58"));
            this.activity.sl2.setmShadowColor(Color.parseColor("#1f4c4f58"));
            this.activity.sl3.setmShadowColor(Color.parseColor("#1f4c4f58"));
        } else {
            this.activity.price = "0";
            this.activity.tvCommit.setText("不悬赏,直接发布");
            this.activity.sl4.setmShadowColor(Color.parseColor("#1f4c4f58"));
        }

    }
}
