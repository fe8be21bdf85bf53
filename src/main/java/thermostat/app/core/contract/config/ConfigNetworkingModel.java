package thermostat.app.core.contract.config;

import io.reactivex.Observable;

import thermostat.app.core.base.BaseModel;

public interface ConfigNetworkingModel extends BaseModel {
    /**
     * Gives the device on the hotspot the router's name and password, and the token of the account
     * to join; answers with the device's id.
     */
    Observable<String> sendWifi(String ssid, String password, String token);

    /**
     * Whether the device is online in the cloud under the token.
     */
    Observable<Boolean> isOnline(String token, String deviceId);
}
