package core.mvp.app.contract.devicelist;

import android.os.Bundle;

import core.mvp.app.model.devicelist.DeviceListModelImpl;

import thermostat.app.core.base.BasePresenter;

public class DeviceListPresenter extends BasePresenter<DeviceListModel, DeviceListView> {

    @Override
    public DeviceListModel getModel() {
        return DeviceListModelImpl.newInstance();
    }

    public void loadDevices() {
    }

    public void refreshDevices() {
    }

    public void onViewResumed() {
    }

    public void onViewDestroyed() {
    }

    public void onBackClick() {
        view.closePage();
    }

    public void onAddDeviceClick() {
    }

    public void onIconDialogPositive() {
    }

    public void onIconDialogNegative() {
    }

    public void onItemClick() {
    }

    public void onItemLongClick() {
    }

    public void onConfirmDialogPositive() {
    }

    public void onResult(int requestCode, int resultCode, Bundle data) {
    }
}
