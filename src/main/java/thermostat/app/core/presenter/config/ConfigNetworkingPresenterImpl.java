package thermostat.app.core.presenter.config;

import thermostat.app.core.contract.config.ConfigNetworkingModel;
import thermostat.app.core.contract.config.ConfigNetworkingPresenter;

public class ConfigNetworkingPresenterImpl extends ConfigNetworkingPresenter {

    public static ConfigNetworkingPresenterImpl create() {
        return new ConfigNetworkingPresenterImpl();
    }

    @Override
    public ConfigNetworkingModel getModel() {
        return new ConfigNetworkingModel() {
        };
    }

    @Override
    public void connect(String ssid, String password) {
    }

    @Override
    public void setShowPassword(boolean show) {
        if (show) {
            view.showPassword();
        } else {
            view.hidePassword();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onBack() {
        view.closePage();
    }
}
