/*
 * Actions on the add-device screen: opening the pairing dialog, confirming it, and leaving.
 */
package thermostat.app.core.contract.config;

import thermostat.app.core.base.BasePresenter;

public abstract class AddThermostatPresenter extends BasePresenter<AddThermostatModel, AddThermostatView> {
    public abstract void onAddClick();

    public abstract void onConfirm();

    public abstract void onBack();
}
