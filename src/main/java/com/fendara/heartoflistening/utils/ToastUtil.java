package com.fendara.heartoflistening.utils;

import android.widget.Toast;

import com.fendara.heartoflistening.ProApplication;

/**
 * Short toasts through the application context, so any caller can show one.
 */
public class ToastUtil {

    public static void setToast(String msg) {
        Toast.makeText(ProApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
