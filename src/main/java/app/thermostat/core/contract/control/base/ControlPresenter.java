/*
 * On resume, a deviceState request is posted, its JSON reply is parsed into a ThermostatInfo and
 * painted. The state field keeps that reply, and the temperature, away and switch actions edit it,
 * send the matching DeviceCommander command and repaint. Those actions read state, so they need a
 * load to have finished first. Every command uses the view's token and network mode and the device
 * id from getControlInfo.
 */
package app.thermostat.core.contract.control.base;

import com.talvefen.saswell.model.domain.ControlInfo;
import com.talvefen.saswell.model.domain.ThermostatInfo;

import command.DeviceCommander;

import java.util.HashMap;
import java.util.Map;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.HttpUtils;

/**
 * Shows a thermostat's state on the control screen and sends what the user changes.
 */
public class ControlPresenter extends BasePresenter<ControlModel, ControlView> {
    private ThermostatInfo state;

    @Override
    public ControlModel getModel() {
        // The model is a lambda that sends token and deviceId as the body and turns the reply text
        // into a ThermostatInfo with Gson.
        return (token, deviceId, mode) -> {
            Map<String, String> body = new HashMap<>();
            body.put("token", token);
            body.put("deviceId", deviceId);
            return DeviceCommander.getInstance().post("deviceState", body, mode)
                    .map(data -> HttpUtils.GSON.fromJson(data, ThermostatInfo.class));
        };
    }

    private ControlInfo info() {
        return view.getControlInfo();
    }

    public void onResume() {
        request(model.loadState(view.getToken(), info().device.deviceId, view.getNetworkMode()), this::show);
    }

    private void show(ThermostatInfo state) {
        this.state = state;
        // state is saved before this check, so taps still act on it while the view is not ready.
        // Nothing is painted then.
        if (!view.isDataReady()) {
            return;
        }
        view.setTitle(info().device.deviceTitle);
        view.setCurrentTemperature(String.valueOf(state.currentTemperature));
        view.setTargetTemperature(String.valueOf(state.targetTemperature));
        if ("F".equals(state.unit)) {
            view.showFahrenheit();
        } else {
            view.showCelsius();
        }
        if (state.away) {
            view.showAway();
        } else {
            view.showNoAway();
        }
        // showSwitchOff offers to switch a running thermostat off; showSwitchOn, with the
        // temperature buttons disabled, to switch a stopped one on.
        if (state.power) {
            view.showSwitchOff();
        } else {
            view.showSwitchOn();
        }
    }

    private void moveTarget(int step) {
        int target = state.targetTemperature + step;
        // A step that leaves the device's range is dropped without a command. With min 5 and max
        // 30, a target of 30 plus 1 gives 31, and nothing changes.
        if (target < state.minTemperature || target > state.maxTemperature) {
            return;
        }
        state.targetTemperature = target;
        // The screen shows the new target before the command goes out, and the command's outcome
        // is not watched here.
        view.setTargetTemperature(String.valueOf(target));
        DeviceCommander.getInstance().setTemperature(view.getToken(), info().device.deviceId, target, view.getNetworkMode());
    }

    public void increaseTemperature() {
        moveTarget(1);
    }

    public void decreaseTemperature() {
        moveTarget(-1);
    }

    public void toggleAway() {
        // The new away flag is the opposite of what the view shows, not of the cached state.
        state.away = !view.isAway();
        DeviceCommander.getInstance().setAway(view.getToken(), info().device.deviceId, state.away, view.getNetworkMode());
        show(state);
    }

    public void toggleSwitch() {
        // Power, unlike away, flips from the cached state, and show then repaints every control
        // from it.
        state.power = !state.power;
        DeviceCommander.getInstance().setPower(view.getToken(), info().device.deviceId, state.power, view.getNetworkMode());
        show(state);
    }

    public void goBack() {
        view.closePage();
    }

    public void onStop() {
        pending.clear();
    }

    public void onDestroy() {
        pending.clear();
    }
}
