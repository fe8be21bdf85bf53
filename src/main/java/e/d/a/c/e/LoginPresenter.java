package e.d.a.c.e;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import e.d.a.g.f.LoginModelImpl;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.ResUtils;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

    @Override
    public LoginModel getModel() {
        return LoginModelImpl.getInstance();
    }

    @Override
    protected void onAttached() {
        Context context = ResUtils.getContext();
        try {
            view.setVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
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
