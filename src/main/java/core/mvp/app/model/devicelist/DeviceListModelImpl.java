/*
 * Talks to the cloud for the device list page. Each call posts a token, device id and title body
 * to the cloud address under its own path, and loadDevices turns the reply into the flat list the
 * page shows. flatten is static and takes a bare JsonObject, so it needs no instance. Rows come
 * out with each Wi-Fi thermostat first, then each gateway followed by its receivers and then its
 * thermostats.
 */
package core.mvp.app.model.devicelist;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.DeviceInfo;
import com.talvefen.saswell.model.domain.GatewayInfo;
import com.talvefen.saswell.model.domain.GatewayReciverInfo;
import com.talvefen.saswell.model.domain.GatewayThermostatInfo;
import com.talvefen.saswell.model.domain.ThermostatInfo;

import core.mvp.app.contract.devicelist.DeviceListModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import thermostat.app.core.utils.HttpUtils;
import thermostat.app.core.utils.ResUtils;

public class DeviceListModelImpl implements DeviceListModel {

    public static DeviceListModelImpl newInstance() {
        return new DeviceListModelImpl();
    }

    private Observable<JsonElement> post(String path, String token, String deviceId, String title) {
        Map<String, String> body = new HashMap<>();
        body.put("token", token);
        body.put("deviceId", deviceId);
        body.put("title", title);
        return HttpUtils.post(ResUtils.getString(R.string.cloud_address), path, body);
    }

    @Override
    public Observable<List<DeviceInfo>> loadDevices(String token) {
        // getAsJsonObject throws if the reply is not an object, and map passes that to the
        // subscriber as an error.
        return post("devices", token, null, null).map(data -> flatten(data.getAsJsonObject()));
    }

    /**
     * Reads {"thermostats": [...], "gateways": [...]} as the list that the device list shows.
     */
    public static List<DeviceInfo> flatten(JsonObject devices) {
        List<DeviceInfo> list = new ArrayList<>();
        // Both arrays, and each gateway's two inner lists, must be present, because Gson gives
        // null for a missing key and the loops would then throw.
        List<ThermostatInfo> thermostats = HttpUtils.GSON.fromJson(devices.get("thermostats"),
                new TypeToken<List<ThermostatInfo>>() {
                }.getType());
        for (ThermostatInfo thermostat : thermostats) {
            // itemType is set here rather than read from the JSON; it chooses how the row is
            // treated.
            thermostat.itemType = DeviceInfo.DEVICE_TYPE_THERMOSTAT;
            list.add(thermostat);
        }
        List<GatewayInfo> gateways = HttpUtils.GSON.fromJson(devices.get("gateways"),
                new TypeToken<List<GatewayInfo>>() {
                }.getType());
        // For one Wi-Fi thermostat and one gateway with two receivers and one thermostat, the list
        // holds five rows of types 1, 2, 3, 3 and 4, in that order.
        for (GatewayInfo gateway : gateways) {
            gateway.itemType = DeviceInfo.DEVICE_TYPE_GATEWAY;
            list.add(gateway);
            for (GatewayReciverInfo receiver : gateway.gatewayReciverInfos) {
                receiver.itemType = DeviceInfo.DEVICE_TYPE_GATEWAY_RECIVER;
                list.add(receiver);
            }
            for (GatewayThermostatInfo thermostat : gateway.gatewayThermostatInfos) {
                thermostat.itemType = DeviceInfo.DEVICE_TYPE_GATEWAY_THERMOSTAT;
                // Copying the id and title into deviceId and deviceTitle lets every row be handled
                // through DeviceInfo, as removal by selected().deviceId does.
                thermostat.deviceId = thermostat.thermostatId;
                thermostat.deviceTitle = thermostat.thermostatTitle;
                list.add(thermostat);
            }
        }
        return list;
    }

    @Override
    public Observable<JsonElement> removeDevice(String token, String deviceId) {
        return post("removeDevice", token, deviceId, null);
    }

    @Override
    public Observable<JsonElement> renameDevice(String token, String deviceId, String title) {
        return post("renameDevice", token, deviceId, title);
    }
}
