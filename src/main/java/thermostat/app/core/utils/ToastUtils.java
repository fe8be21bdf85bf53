package thermostat.app.core.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts with the application context, which lets code with no Activity show them too.
 */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(String message) {
        // Uses the short duration.
        show(ResUtils.getContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Resolves the string resource first, then shows it.
     */
    public static void show(int resId) {
        show(ResUtils.getString(resId));
    }
}
