/*
 * What the add-device presenter reads from its screen, namely the gateway, token and mode, and how
 * it reports pairing progress and outcome.
 */
package thermostat.app.core.contract.config;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BaseView;

public interface AddThermostatView extends BaseView {
    /**
     * Progress updates and outcomes are only shown while this returns true.
     */
    boolean isAddingAllowed();

    ControlManager.NetworkMode getNetworkMode();

    String getToken();

    String getDeviceId();

    /**
     * Whether a receiver, not a thermostat, is added.
     */
    boolean isReceiver();

    /**
     * Takes a percentage from 0 to 100.
     */
    void setProgress(int progress);

    void showConfigDialog();

    void showAdding();

    void showAddSuccess();

    void showAddFailed();
}
