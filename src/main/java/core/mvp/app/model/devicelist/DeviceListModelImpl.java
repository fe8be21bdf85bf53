package core.mvp.app.model.devicelist;

import core.mvp.app.contract.devicelist.DeviceListModel;

public class DeviceListModelImpl implements DeviceListModel {

    public static DeviceListModelImpl newInstance() {
        return new DeviceListModelImpl();
    }
}
