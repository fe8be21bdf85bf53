package thermostat.app.core.contract.config;

import thermostat.app.core.base.BaseModel;

public interface ConfigNetworkingModel extends BaseModel {
}
