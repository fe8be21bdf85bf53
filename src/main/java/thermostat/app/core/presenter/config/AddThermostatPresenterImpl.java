/*
 * Adds a thermostat or receiver to a gateway in three steps. It records the current child count,
 * sends "pair", then reloads the gateway once a second for up to WAIT_SECONDS until the count of
 * that kind has grown. Each step starts only after the one before it succeeds. A failure in
 * loading or pairing shows a toast through request and starts no wait. Both the model calls and
 * the counting read the token, device id, mode and receiver flag from the view each time, so these
 * must not change during an add.
 */
package thermostat.app.core.presenter.config;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.talvefen.saswell.model.domain.GatewayInfo;

import command.DeviceCommander;

import core.ui.kit.widget.data.AddThermostatState;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import manager.device.control.ControlManager;

import thermostat.app.core.contract.config.AddThermostatModel;
import thermostat.app.core.contract.config.AddThermostatPresenter;
import thermostat.app.core.utils.HttpUtils;

/**
 * Has the gateway pair a new thermostat or receiver and waits, a check a second, until it has one
 * more child of that kind than before.
 */
public class AddThermostatPresenterImpl extends AddThermostatPresenter {
    /**
     * How many seconds the gateway has to pair.
     */
    static final int WAIT_SECONDS = 60;

    public static AddThermostatPresenterImpl create() {
        // Every call returns a new presenter with no state.
        return new AddThermostatPresenterImpl();
    }

    @Override
    public AddThermostatModel getModel() {
        // A new anonymous model is built on every call. It holds no fields, so each instance
        // behaves the same.
        return new AddThermostatModel() {
            // Builds a fresh map on each call, because pair adds its own key to the map it gets
            // back.
            private Map<String, Object> body(String token, String gatewayId) {
                Map<String, Object> body = new HashMap<>();
                body.put("token", token);
                body.put("deviceId", gatewayId);
                return body;
            }

            @Override
            public Observable<JsonElement> pair(String token, String gatewayId, boolean receiver, ControlManager.NetworkMode mode) {
                Map<String, Object> body = body(token, gatewayId);
                body.put("receiver", receiver);
                return DeviceCommander.getInstance().post("pair", body, mode);
            }

            @Override
            public Observable<GatewayInfo> loadGateway(String token, String gatewayId, ControlManager.NetworkMode mode) {
                // The "deviceState" data is parsed as a GatewayInfo, whose two child lists are
                // what children() counts.
                return DeviceCommander.getInstance().post("deviceState", body(token, gatewayId), mode)
                        .map(data -> HttpUtils.GSON.fromJson(data, GatewayInfo.class));
            }
        };
    }

    @Override
    public void onAddClick() {
        view.showConfigDialog();
    }

    private int children(GatewayInfo gateway) {
        // Counts the receiver list or the thermostat list, depending on the view's receiver flag.
        return view.isReceiver() ? gateway.gatewayReciverInfos.size() : gateway.gatewayThermostatInfos.size();
    }

    @Override
    public void onConfirm() {
        view.showAdding();
        request(model.loadGateway(view.getToken(), view.getDeviceId(), view.getNetworkMode()), gateway -> {
            // For a receiver, the baseline is the receiver count just loaded. For a thermostat, it
            // is the count stored earlier in AddThermostatState, and the loaded gateway is not
            // used.
            int before = view.isReceiver() ? children(gateway) : AddThermostatState.childThermostatCount;
            // Pairing is sent only after the gateway has loaded. Waiting starts only once the
            // gateway has accepted the pair command.
            request(model.pair(view.getToken(), view.getDeviceId(), view.isReceiver(), view.getNetworkMode()), paired -> waitFor(before));
        });
    }

    private void waitFor(final int before) {
        // Any count above the baseline counts as success. For example, with a baseline of 2, a
        // reload that shows 3 thermostats ends the wait with true. A reload that fails counts as
        // false for that second, and polling goes on.
        poll(WAIT_SECONDS, second -> model.loadGateway(view.getToken(), view.getDeviceId(), view.getNetworkMode())
                .map(gateway -> children(gateway) > before), progress -> {
            // Progress runs from 0 to 98 because of integer division. For example, after 30 failed
            // checks it is 30 * 100 / 60 = 50.
            if (view.isAddingAllowed()) {
                view.setProgress(progress);
            }
        }, added -> {
            // Showing 100 before the outcome fills the bar even when the wait ends early. Both are
            // skipped if adding is no longer allowed.
            if (view.isAddingAllowed()) {
                view.setProgress(100);
                if (added) {
                    view.showAddSuccess();
                } else {
                    view.showAddFailed();
                }
            }
        });
    }

    @Override
    public void onBack() {
        // RESULT_OK goes back with no data whether or not a device was added, so the starter can
        // reload on any return.
        view.setFragmentResult(Activity.RESULT_OK, null);
        view.closePage();
    }
}
