package app.thermostat.core.contract.control.base;

import com.talvefen.saswell.model.domain.ThermostatInfo;

import io.reactivex.Observable;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BaseModel;

public interface ControlModel extends BaseModel {
    /**
     * The thermostat's state now: temperatures, unit and range, away and power.
     */
    Observable<ThermostatInfo> loadState(String token, String deviceId, ControlManager.NetworkMode mode);
}
