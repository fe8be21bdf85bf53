package command;

import android.content.Context;

import com.google.gson.JsonElement;
import com.talvefen.saswell.curv.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import manager.device.control.ControlManager;

import thermostat.app.core.utils.HttpUtils;
import thermostat.app.core.utils.ToastUtils;

import time.TimeSetting;

/**
 * The app's command layer: sends each command to the cloud with the token in WIFI_MODE, and
 * straight to the device in DIRECT_MODE. A failure reaches the user as a toast.
 */
public class DeviceCommander {
    private static final DeviceCommander INSTANCE = new DeviceCommander();

    private Context context;

    public static DeviceCommander getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Where a request in this mode goes: the cloud, or the device the phone is connected to.
     */
    public String address(ControlManager.NetworkMode mode) {
        return context.getString(mode == ControlManager.NetworkMode.DIRECT_MODE ? R.string.device_address : R.string.cloud_address);
    }

    private Map<String, Object> command(String token, String deviceId, String command, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("deviceId", deviceId);
        body.put("command", command);
        body.put("value", value);
        return body;
    }

    private void send(Map<String, Object> body, ControlManager.NetworkMode mode) {
        post("command", body, mode).subscribe(result -> {
        }, error -> ToastUtils.show(error.getMessage()));
    }

    public Observable<JsonElement> post(String path, Object body, ControlManager.NetworkMode mode) {
        return HttpUtils.post(address(mode), path, body);
    }

    public void setAway(String token, String deviceId, boolean away, ControlManager.NetworkMode mode) {
        send(command(token, deviceId, "away", away), mode);
    }

    public void setGatewayAway(String token, String gatewayId, boolean away, ControlManager.NetworkMode mode) {
        send(command(token, gatewayId, "gatewayAway", away), mode);
    }

    public void setThermostatsAway(String token, String gatewayId, boolean away, ControlManager.NetworkMode mode) {
        send(command(token, gatewayId, "thermostatsAway", away), mode);
    }

    public void setTime(String token, String gatewayId, TimeSetting time, ControlManager.NetworkMode mode) {
        send(command(token, gatewayId, "time", time), mode);
    }

    /**
     * Copies the master thermostat's program to the thermostats whose ids are joined by "-".
     */
    public void copyProgram(String token, String gatewayId, String masterId, String thermostatIds, ControlManager.NetworkMode mode) {
        Map<String, Object> body = command(token, gatewayId, "copyProgram", thermostatIds);
        body.put("masterId", masterId);
        send(body, mode);
    }

    /**
     * Switches off a receiver that is on.
     */
    public void sendCommandOnline(String token, String deviceId, String command, ControlManager.NetworkMode mode) {
        send(command(token, deviceId, command, false), mode);
    }

    /**
     * Switches on a receiver that is off.
     */
    public void sendCommandOffline(String token, String deviceId, String command, ControlManager.NetworkMode mode) {
        send(command(token, deviceId, command, true), mode);
    }

    public void setTemperature(String token, String deviceId, int temperature, ControlManager.NetworkMode mode) {
        send(command(token, deviceId, "temperature", temperature), mode);
    }

    public void setPower(String token, String deviceId, boolean power, ControlManager.NetworkMode mode) {
        send(command(token, deviceId, "power", power), mode);
    }
}
