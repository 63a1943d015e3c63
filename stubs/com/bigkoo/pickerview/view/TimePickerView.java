// Stand-in for Android-PickerView 4.x (not served): only the members this app calls, written from
// its callers. A dialog with the caller's layout on top and one NumberPicker per shown field
// (year .. second); returnData() hands the picked date, kept inside the range, to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        View custom = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
        }
        LinearLayout row = new LinearLayout(options.context);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {minYear, 1, 1, 0, 0, 0};
        // Only the year here takes the range's bounds; the month, day and time wheels always span
        // their full width, and day reaches 31 in every month, while the library narrows its
        // wheels to the chosen month and range. returnData clamps the result instead.
        int[] max = {maxYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(options.context);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            pickers[i] = picker;
            if (!options.type[i]) {
                continue;
            }
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (options.labels[i] != null) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                row.addView(label);
            }
        }
        if (custom != null && options.customListener != null) {
            options.customListener.customLayout(custom);
        }
        dialog = new Dialog(options.context);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && c.before(options.startDate)) {
            c.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && c.after(options.endDate)) {
            c.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        options.listener.onTimeSelect(c.getTime(), null);
    }
}
