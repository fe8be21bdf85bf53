package command;

import android.content.Context;

import manager.device.control.ControlManager;

import time.TimeSetting;

/**
 * The app's command layer: sends each command to the cloud in WIFI_MODE and straight to the
 * device in DIRECT_MODE.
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

    public void setAway(String token, String deviceId, boolean away, ControlManager.NetworkMode mode) {
    }

    public void setGatewayAway(String token, String gatewayId, boolean away, ControlManager.NetworkMode mode) {
    }

    public void setThermostatsAway(String token, String gatewayId, boolean away, ControlManager.NetworkMode mode) {
    }

    public void setTime(String token, String gatewayId, TimeSetting time, ControlManager.NetworkMode mode) {
    }

    public void copyProgram(String token, String gatewayId, String masterId, String thermostatIds, ControlManager.NetworkMode mode) {
    }

    public void sendCommandOnline(String gatewayId, String deviceId, String command, ControlManager.NetworkMode mode) {
    }

    public void sendCommandOffline(String gatewayId, String deviceId, String command, ControlManager.NetworkMode mode) {
    }
}
