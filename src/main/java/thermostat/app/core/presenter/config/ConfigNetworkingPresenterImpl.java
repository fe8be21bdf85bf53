/*
 * Sets up a device's Wi-Fi. It sends the router SSID, password and account token over the device
 * hotspot, and the device answers with its id. It then asks the cloud once a second, for up to
 * WAIT_SECONDS, whether that id is online. The poll is only added to pending once sendWifi
 * succeeds, so it cannot start without a device id. Detaching the view clears every pending
 * subscription, including the running poll.
 */
package thermostat.app.core.presenter.config;

import com.talvefen.saswell.model.domain.ThermostatInfo;

import command.DeviceCommander;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import manager.device.control.ControlManager;

import thermostat.app.core.contract.config.ConfigNetworkingModel;
import thermostat.app.core.contract.config.ConfigNetworkingPresenter;
import thermostat.app.core.utils.HttpUtils;

/**
 * Sends the router's name and password to the device, then waits for the device to come online
 * in the cloud.
 */
public class ConfigNetworkingPresenterImpl extends ConfigNetworkingPresenter {
    /**
     * How many seconds the device has to join.
     */
    static final int WAIT_SECONDS = 60;

    public static ConfigNetworkingPresenterImpl create() {
        // Every call gives a new presenter with no state.
        return new ConfigNetworkingPresenterImpl();
    }

    @Override
    public ConfigNetworkingModel getModel() {
        // Builds a new anonymous model on every call, with no fields of its own.
        return new ConfigNetworkingModel() {
            @Override
            public Observable<String> sendWifi(String ssid, String password, String token) {
                Map<String, String> body = new HashMap<>();
                body.put("ssid", ssid);
                body.put("password", password);
                body.put("token", token);
                // This always goes in DIRECT_MODE because the phone is still on the device's
                // hotspot. The data must be an object with a string deviceId, or the mapping
                // throws and the Observable fails.
                return DeviceCommander.getInstance().post("wifi", body, ControlManager.NetworkMode.DIRECT_MODE)
                        .map(data -> data.getAsJsonObject().get("deviceId").getAsString());
            }

            @Override
            public Observable<Boolean> isOnline(String token, String deviceId) {
                Map<String, String> body = new HashMap<>();
                body.put("token", token);
                body.put("deviceId", deviceId);
                // The online check always goes through the cloud, using WIFI_MODE and the token,
                // and reads the online field of a ThermostatInfo.
                return DeviceCommander.getInstance().post("deviceState", body, ControlManager.NetworkMode.WIFI_MODE)
                        .map(data -> HttpUtils.GSON.fromJson(data, ThermostatInfo.class).online);
            }
        };
    }

    @Override
    protected void onAttached() {
        // Pre-fills the SSID field with the router the phone currently knows.
        view.setSsid(view.getRouterSsid());
    }

    @Override
    public void connect(String ssid, String password) {
        view.showConfigProgress();
        // The subscription is made directly, without request(), so the loading dialog never
        // appears and the config progress is the only indicator. The poll reports progress from 0
        // to 98 and then calls finish with true if the device came online, or false after 60
        // seconds. For example, if the device is online on the 12th check, finish(true) runs at
        // that point.
        pending.add(model.sendWifi(ssid, password, view.getToken()).subscribe(deviceId ->
                poll(WAIT_SECONDS, second -> model.isOnline(view.getToken(), deviceId), view::setProgress, this::finish), error -> {
            // When the send fails, the error message is shown and the failure screen follows, so
            // the config progress is always dismissed.
            view.showToast(error.getMessage());
            finish(false);
        }));
    }

    /**
     * Dismisses the config progress first, so the success or failure display appears without it.
     */
    private void finish(boolean joined) {
        view.dismissConfigProgress();
        if (joined) {
            view.showConnectSuccess();
        } else {
            view.showConnectFailed();
        }
    }

    @Override
    public void setShowPassword(boolean show) {
        if (show) {
            view.showPassword();
        } else {
            view.hidePassword();
        }
    }

    /**
     * The wait goes on while the user looks at another app.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onBack() {
        // Closes the page with no result, and detaching then drops any wait still running.
        view.closePage();
    }
}
