/*
 * Reports on the phone's network through Android's connectivity and Wi-Fi system services: whether
 * the active network is a connected Wi-Fi one, and the current Wi-Fi network's name with its
 * quotes removed. Both methods are static and keep no state.
 */
package thermostat.app.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, meaning no connection at all, counts as not on Wi-Fi instead of
        // throwing.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The SSID of the network the phone is on, without quotes; WifiManager.UNKNOWN_SSID when it is
     * not known.
     */
    public static String getSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return WifiManager.UNKNOWN_SSID;
        }
        // Android reports a named network wrapped in quotes, so "\"HomeNet\"" becomes HomeNet; any
        // quote inside the name is removed as well.
        return info.getSSID().replace("\"", "");
    }
}
