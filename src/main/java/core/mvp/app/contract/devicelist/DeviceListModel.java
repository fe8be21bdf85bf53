package core.mvp.app.contract.devicelist;

import com.google.gson.JsonElement;
import com.talvefen.saswell.model.domain.DeviceInfo;

import io.reactivex.Observable;

import java.util.List;

import thermostat.app.core.base.BaseModel;

public interface DeviceListModel extends BaseModel {
    /**
     * The account's devices as one list: each Wi-Fi thermostat, and each gateway followed by its
     * receivers and thermostats.
     */
    Observable<List<DeviceInfo>> loadDevices(String token);

    Observable<JsonElement> removeDevice(String token, String deviceId);

    Observable<JsonElement> renameDevice(String token, String deviceId, String title);
}
