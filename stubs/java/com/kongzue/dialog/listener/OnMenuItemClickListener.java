// Stand-in for the Kongzue Dialog v2 library (com.kongzue.dialog), not served by Maven Central:
// told which BottomMenu item was tapped.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
