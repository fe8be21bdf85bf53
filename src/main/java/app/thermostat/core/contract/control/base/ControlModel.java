package app.thermostat.core.contract.control.base;

import thermostat.app.core.base.BaseModel;

public interface ControlModel extends BaseModel {
}
