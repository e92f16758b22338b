// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by Maven Central:
// told the index chosen in an options picker (options2 and options3 are always 0: one column).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
