package core.mvp.app.contract.password;

import thermostat.app.core.base.BaseModel;

public interface FindPasswordModel extends BaseModel {
}
