// Stand-in for JsPermission (com.jia.jspermission), not served by Maven Central:
// asks for runtime permissions and reports the user's answer to a listener.
package com.jia.jspermission.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.jia.jspermission.listener.JsPermissionListener;

import java.util.ArrayList;
import java.util.List;

public class JsPermission {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private JsPermissionListener listener;

    private JsPermission(Activity activity) {
        this.activity = activity;
    }

    public static JsPermission with(Activity activity) {
        return new JsPermission(activity);
    }

    /** Asks on behalf of the fragment's activity. */
    public static JsPermission with(Fragment fragment) {
        return new JsPermission(fragment.getActivity());
    }

    public JsPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public JsPermission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public JsPermission callBack(JsPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calls onPermit at once when every permission is already granted. Otherwise asks the user
     * for the missing ones; the answer reaches the listener through a headless fragment added to
     * the activity (a FragmentActivity). For any other activity the request is made but its
     * answer is not seen here.
     */
    public void send() {
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermit(requestCode, permissions);
            }
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            ResultFragment fragment = new ResultFragment();
            fragment.listener = listener;
            fragment.permissions = permissions;
            fragment.code = requestCode;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "JsPermission" + requestCode)
                    .commitNowAllowingStateLoss();
            fragment.requestPermissions(asked, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }

    /** Receives the answer to one request, reports it and removes itself. */
    public static class ResultFragment extends Fragment {

        JsPermissionListener listener;
        String[] permissions;
        int code;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (listener != null) {
                if (granted) {
                    listener.onPermit(code, permissions);
                } else {
                    listener.onCancel(code, permissions);
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
