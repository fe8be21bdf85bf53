/*
 * Declares what the SSID list screen's presenter must do: rescan, join the tapped network, go
 * back, and follow the host's resume, pause and destroy.
 */
package app.thermostat.core.contract.config;

import thermostat.app.core.base.BasePresenter;

public abstract class SsidListPresenter extends BasePresenter<SsidListModel, SsidListView> {
    public abstract void refresh();

    public abstract void onSsidSelected();

    public abstract void goBack();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
