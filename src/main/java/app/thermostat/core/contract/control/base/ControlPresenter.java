package app.thermostat.core.contract.control.base;

import thermostat.app.core.base.BasePresenter;

public class ControlPresenter extends BasePresenter<ControlModel, ControlView> {

    @Override
    public ControlModel getModel() {
        return new ControlModel() {
        };
    }

    public void increaseTemperature() {
    }

    public void decreaseTemperature() {
    }

    public void toggleAway() {
    }

    public void toggleSwitch() {
    }

    public void goBack() {
        view.closePage();
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
