/*
 * Declares what the SSID list screen gives its presenter: showing the scanned networks, the
 * location dialog and the title, reporting the tapped row, and supplying the host activity,
 * network mode and token.
 */
package app.thermostat.core.contract.config;

import android.app.Activity;

import com.talvefen.saswell.model.domain.SsidInfo;

import java.util.List;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BaseView;

public interface SsidListView extends BaseView {
    void setTitle(String title);

    void showSsidList(List<SsidInfo> ssidInfoList);

    void showLocationDialog();

    int getSelectedPosition();

    ControlManager.NetworkMode getNetworkMode();

    void stopRefresh();

    Activity getHostActivity();

    String getToken();
}
