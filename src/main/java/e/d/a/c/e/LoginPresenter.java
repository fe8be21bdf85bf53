package e.d.a.c.e;

import android.os.Bundle;

import e.d.a.g.f.LoginModelImpl;

import thermostat.app.core.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

    @Override
    public LoginModel getModel() {
        return LoginModelImpl.getInstance();
    }

    public void login() {
    }

    public void openRegister() {
    }

    public void forgetPassword() {
    }

    public void connectDevice(String ssid) {
    }

    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }
}
