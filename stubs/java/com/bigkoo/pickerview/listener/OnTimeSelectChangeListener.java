// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by Maven Central:
// told each time a time picker's wheels move.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
