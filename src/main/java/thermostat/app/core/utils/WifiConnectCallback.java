package thermostat.app.core.utils;

/**
 * Told when the phone joins a device's network.
 */
public interface WifiConnectCallback {
    void onWifiConnected(String ssid, String previousSsid);
}
