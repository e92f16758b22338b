// Stand-in for JsPermission (com.jia.jspermission), not served by Maven Central:
// told whether the asked runtime permissions are held.
package com.jia.jspermission.listener;

public interface JsPermissionListener {

    /** Every asked permission is granted. */
    void onPermit(int requestCode, String... permission);

    /** At least one asked permission was refused. */
    void onCancel(int requestCode, String... permission);
}
