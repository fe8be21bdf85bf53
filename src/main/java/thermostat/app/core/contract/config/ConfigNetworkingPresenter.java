/*
 * Actions on the Wi-Fi setup screen: sending the router credentials, toggling password visibility,
 * pausing and going back.
 */
package thermostat.app.core.contract.config;

import thermostat.app.core.base.BasePresenter;

public abstract class ConfigNetworkingPresenter extends BasePresenter<ConfigNetworkingModel, ConfigNetworkingView> {
    public abstract void connect(String ssid, String password);

    public abstract void setShowPassword(boolean show);

    public abstract void onPause();

    public abstract void onBack();
}
