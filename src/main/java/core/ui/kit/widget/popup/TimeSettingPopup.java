package core.ui.kit.widget.popup;

import android.content.Context;
import android.widget.PopupWindow;

import time.TimeSetting;

/**
 * Picks a day, hour and minute for a gateway's clock.
 */
public class TimeSettingPopup extends PopupWindow {
    public interface OnTimeSetListener {
        void onTimeSet(TimeSetting time);
    }

    private OnTimeSetListener listener;

    public TimeSettingPopup(Context context, int width, int height) {
        super(width, height);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
    }
}
