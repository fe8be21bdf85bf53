package e.d.a.c.f;

import e.d.a.g.g.RegisterModelImpl;

import thermostat.app.core.base.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView> {

    @Override
    public RegisterModel getModel() {
        return RegisterModelImpl.getInstance();
    }

    public void submitRegister() {
    }

    public void back() {
    }

    public void onShowPasswordChanged(boolean isChecked) {
    }
}
