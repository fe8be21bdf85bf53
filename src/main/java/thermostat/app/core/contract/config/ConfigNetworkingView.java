/*
 * What the Wi-Fi setup presenter needs from its screen: the SSIDs and token, the password field
 * and its masking, and a progress display with success or failure.
 */
package thermostat.app.core.contract.config;

import thermostat.app.core.base.BaseView;

public interface ConfigNetworkingView extends BaseView {
    String getDeviceSsid();

    String getRouterSsid();

    String getToken();

    void setSsid(String ssid);

    void setPassword(String password);

    void showPassword();

    void hidePassword();

    void showConfigProgress();

    void setProgress(int progress);

    void dismissConfigProgress();

    void showConnectSuccess();

    void showConnectFailed();
}
