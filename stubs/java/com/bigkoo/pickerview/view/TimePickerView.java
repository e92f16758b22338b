// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by Maven Central:
// a date picker (with a time picker below it when hours or minutes are asked for), bounded by the
// range given; confirm reports the chosen moment.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Uses native DatePicker and TimePicker widgets, then reads them back into a copy of the initial
 * Calendar for the change and select listeners.
 */
public class TimePickerView extends BasePickerView {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private Calendar initial;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    View createContent(Context context) {
        boolean[] type = options.type;
        initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Any one of year, month or day shows the whole date picker, unlike the library, which
        // shows only the wheels asked for.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (options.startDate != null) {
                datePicker.setMinDate(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null) {
                datePicker.setMaxDate(options.endDate.getTimeInMillis());
            }
            datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                    initial.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int month, int day) {
                            changed();
                        }
                    });
            content.addView(datePicker);
        }
        if (type.length > 4 && (type[3] || type[4])) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hour, int minute) {
                    changed();
                }
            });
            content.addView(timePicker);
        }
        return content;
    }

    /** The moment the pickers show; fields without a picker keep the initial date's values. */
    private Date current() {
        Calendar calendar = (Calendar) initial.clone();
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
            // Seconds get no picker here and are zeroed, unlike the library's seconds wheel.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar.getTime();
    }

    private void changed() {
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current());
        }
    }

    @Override
    void onSubmit() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current(), shownFor);
        }
    }
}
