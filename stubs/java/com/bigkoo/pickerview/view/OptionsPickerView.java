// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by Maven Central:
// a one-column wheel of items; confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private NumberPicker wheel;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    @Override
    View createContent(Context context) {
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    /**
     * The items to choose from. Each shows its {@code getPickerViewText()} when it has such a
     * public method, else its toString().
     */
    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        String[] labels = new String[Math.max(1, this.items.size())];
        labels[0] = "";
        for (int i = 0; i < this.items.size(); i++) {
            labels[i] = label(this.items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    void onSubmit() {
        if (!items.isEmpty() && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, shownFor);
        }
    }
}
