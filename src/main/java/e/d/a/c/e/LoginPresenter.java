/*
 * Drives the login screen. When the view attaches it fills in the app version and any remembered
 * credentials. A cloud login passes the token on to the device list in Wi-Fi mode, while a direct
 * connection loads the devices from a gateway hotspot and opens the same list in direct mode.
 * Registration is opened for a result, and the email it returns is placed in the user name field.
 */
package e.d.a.c.e;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.DeviceListInfo;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;
import com.talvefen.saswell.ui.fragment.findpassword.ForgetPasswordFragment;
import com.talvefen.saswell.ui.fragment.register.RegisterFragment;

import e.d.a.c.f.RegisterPresenter;
import e.d.a.g.f.LoginModelImpl;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.ResUtils;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    /**
     * This is the request code under which the registration page's result comes back to onResult.
     */
    public static final int REQUEST_REGISTER = 101;

    @Override
    public LoginModel getModel() {
        // Every presenter shares the same model singleton, which keeps its state in shared
        // preferences.
        return LoginModelImpl.getInstance();
    }

    @Override
    protected void onAttached() {
        Context context = ResUtils.getContext();
        // If the package cannot be found, the version label is left unset and the rest of
        // onAttached still runs.
        try {
            view.setVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The stored values are only put into the form when the remember flag was saved by an
        // earlier successful login.
        if (model.isRemember()) {
            view.setUserName(model.getUserName());
            view.setPassword(model.getPassword());
            view.setRemember(true);
        }
    }

    public void login() {
        final String userName = view.getUserName();
        final String password = view.getPassword();
        // An empty user name or password shows a toast and sends no request.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            view.showToast(ResUtils.getString(R.string.empty_user_or_password));
            return;
        }
        request(model.login(userName, password), token -> {
            // Credentials are stored or cleared only after the login succeeds, according to the
            // checkbox state at that moment. A failed login leaves any earlier saved values in
            // place.
            model.remember(userName, password, view.isRemember());
            DeviceListInfo info = new DeviceListInfo();
            info.token = token;
            // The token and WIFI_MODE go together, so the device list reaches the devices through
            // the cloud.
            info.networkMode = ControlManager.NetworkMode.WIFI_MODE;
            view.startChild(DeviceListFragment.newInstance(info));
        });
    }

    public void openRegister() {
        view.startForResult(RegisterFragment.newInstance(), REQUEST_REGISTER);
    }

    public void forgetPassword() {
        view.startChild(ForgetPasswordFragment.newInstance());
    }

    /**
     * Opens the list of the gateway whose hotspot the phone is on, in direct mode.
     */
    public void connectDevice(String ssid) {
        // The ssid argument is not used. The device list is whatever the gateway reports, and its
        // devices are passed in directly with no token.
        request(model.loadDirectDevices(), devices -> {
            DeviceListInfo info = new DeviceListInfo();
            info.networkMode = ControlManager.NetworkMode.DIRECT_MODE;
            info.deviceInfos = devices;
            view.startChild(DeviceListFragment.newInstance(info));
        });
    }

    /**
     * A registration hands back its email, which becomes the user name.
     */
    public void onResult(int requestCode, int resultCode, Bundle data) {
        // Results with any other code are ignored, as is a cancelled page or one that returns no
        // data.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK && data != null) {
            view.setUserName(data.getString(RegisterPresenter.KEY_EMAIL));
        }
    }
}
