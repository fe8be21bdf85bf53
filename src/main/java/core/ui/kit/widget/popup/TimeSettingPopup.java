/*
 * Opens a popup with three NumberPickers for day of week, hour and minute, each starting at the
 * phone's current time. OK dismisses the popup and passes the picked values to the listener as a
 * TimeSetting.
 */
package core.ui.kit.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.talvefen.saswell.curv.R;

import java.util.Calendar;

import time.TimeSetting;

/**
 * Picks a day of the week, hour and minute for a gateway's clock; OK hands them on.
 */
public class TimeSettingPopup extends PopupWindow {
    public interface OnTimeSetListener {
        void onTimeSet(TimeSetting time);
    }

    private OnTimeSetListener listener;

    public TimeSettingPopup(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_time_setting, null), width, height);
        View view = getContentView();
        Calendar now = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so subtracting one gives a range of 0 to 6 with Sunday at
        // 0. For example, Wednesday has DAY_OF_WEEK 4 and selects index 3.
        final NumberPicker day = picker(view, R.id.np_day, 6, now.get(Calendar.DAY_OF_WEEK) - 1);
        // The week_days array needs at least seven entries, one for each index from 0 to 6.
        // NumberPicker rejects a shorter array of displayed values.
        day.setDisplayedValues(context.getResources().getStringArray(R.array.week_days));
        final NumberPicker hour = picker(view, R.id.np_hour, 23, now.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = picker(view, R.id.np_minute, 59, now.get(Calendar.MINUTE));
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onTimeSet(new TimeSetting(day.getValue(), hour.getValue(), minute.getValue()));
            }
        });
    }

    /**
     * Sets the range to 0..max before setting the value, because NumberPicker clamps a value that
     * lies outside its current range.
     */
    private static NumberPicker picker(View view, int id, int max, int value) {
        NumberPicker picker = view.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /**
     * Focusable and outside-touchable are set together, because both are needed for a touch
     * outside the popup to close it.
     */
    public void setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
    }
}
