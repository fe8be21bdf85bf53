package thermostat.app.core.contract.config;

import com.google.gson.JsonElement;
import com.talvefen.saswell.model.domain.GatewayInfo;

import io.reactivex.Observable;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BaseModel;

public interface AddThermostatModel extends BaseModel {
    /**
     * Tells the gateway to pair a waiting thermostat, or receiver.
     */
    Observable<JsonElement> pair(String token, String gatewayId, boolean receiver, ControlManager.NetworkMode mode);

    /**
     * The gateway with its children now.
     */
    Observable<GatewayInfo> loadGateway(String token, String gatewayId, ControlManager.NetworkMode mode);
}
