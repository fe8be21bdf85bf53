package thermostat.app.core.presenter.config;

import thermostat.app.core.contract.config.AddThermostatModel;
import thermostat.app.core.contract.config.AddThermostatPresenter;

public class AddThermostatPresenterImpl extends AddThermostatPresenter {

    public static AddThermostatPresenterImpl create() {
        return new AddThermostatPresenterImpl();
    }

    @Override
    public AddThermostatModel getModel() {
        return new AddThermostatModel() {
        };
    }

    @Override
    public void onAddClick() {
        view.showConfigDialog();
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onBack() {
        view.closePage();
    }
}
