/*
 * Holds the calls DeviceListPresenter makes on the device list page: it reads the token, mode and
 * selected row from it, and hands it lists and dialogs to show.
 */
package core.mvp.app.contract.devicelist;

import android.app.Activity;

import com.talvefen.saswell.model.domain.DeviceInfo;

import java.util.List;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BaseView;

public interface DeviceListView extends BaseView {
    void showIconDialog(String title, int resId, String msg, String pBtn, String nBtn);

    void showConfirmDialog(String title, String msg, String positive, String negative);

    /**
     * Returns a value only in direct mode, where the list came with the page; the presenter then
     * skips the cloud.
     */
    List<DeviceInfo> getDeviceInfos();

    void showDevices(List<DeviceInfo> list);

    String getToken();

    ControlManager.NetworkMode getNetworkMode();

    int getSelectedPosition();

    Activity getHostActivity();
}
