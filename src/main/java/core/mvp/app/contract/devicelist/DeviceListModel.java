package core.mvp.app.contract.devicelist;

import thermostat.app.core.base.BaseModel;

public interface DeviceListModel extends BaseModel {
}
