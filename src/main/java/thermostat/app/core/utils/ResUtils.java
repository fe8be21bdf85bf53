/*
 * Holds one application Context that is set up at startup and shared by all callers. It wraps the
 * string, color, drawable and layout lookups that models and presenters run without an Activity.
 */
package thermostat.app.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Reads the app's resources through the application context that ThermostatApplication hands in.
 */
public class ResUtils {
    /**
     * This is null until init(Context) runs, and every lookup below depends on it.
     */
    private static Context context;

    public static void init(Context context) {
        // Only the application context is kept, so passing in an Activity does not keep that
        // Activity alive.
        ResUtils.context = context.getApplicationContext();
    }

    /**
     * Keeps the context already given.
     */
    public static void init() {
        // Needs init(Context) to have run first. Otherwise context is null and the call fails.
        init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static View inflate(int layoutId) {
        // Inflates with no parent, so the root view's layout_ attributes have nothing to apply to.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
