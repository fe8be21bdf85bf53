/*
 * Provides login through the cloud, credential storage in a private shared-preferences file named
 * login, and a direct-mode load of the devices on the gateway whose hotspot the phone is joined
 * to. A single instance is shared by all callers.
 */
package e.d.a.g.f;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.DeviceInfo;

import command.DeviceCommander;

import core.mvp.app.model.devicelist.DeviceListModelImpl;

import e.d.a.c.e.LoginModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import manager.device.control.ControlManager;

import thermostat.app.core.utils.HttpUtils;
import thermostat.app.core.utils.ResUtils;

public class LoginModelImpl implements LoginModel {
    /**
     * The instance is created eagerly and holds no fields, so all of its state lives in shared
     * preferences.
     */
    private static final LoginModelImpl INSTANCE = new LoginModelImpl();

    public static LoginModelImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The file is looked up again on each call through the application context that ResUtils
     * holds, so ResUtils.init must already have run.
     */
    private SharedPreferences preferences() {
        return ResUtils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    @Override
    public Observable<String> login(String userName, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("userName", userName);
        body.put("password", password);
        // The answer's data element has to be a JSON primitive that converts to a string, and that
        // string is the token. A null or object data value makes getAsString throw, and the
        // Observable then fails.
        return HttpUtils.post(ResUtils.getString(R.string.cloud_address), "login", body).map(data -> data.getAsString());
    }

    @Override
    public Observable<List<DeviceInfo>> loadDirectDevices() {
        // In direct mode the gateway answers "info" with a single gateway object. That object is
        // wrapped as {"thermostats": [], "gateways": [gateway]} so it has the same shape as a
        // cloud device list, and the wrapper is then handed to DeviceListModelImpl.flatten.
        return DeviceCommander.getInstance().post("info", new HashMap<String, String>(), ControlManager.NetworkMode.DIRECT_MODE)
                .map(gateway -> {
                    JsonObject devices = new JsonObject();
                    devices.add("thermostats", new JsonArray());
                    JsonArray gateways = new JsonArray();
                    gateways.add(gateway);
                    devices.add("gateways", gateways);
                    return DeviceListModelImpl.flatten(devices);
                });
    }

    @Override
    public void remember(String userName, String password, boolean remember) {
        // Saving writes all three keys in a single apply, so they are stored together.
        if (remember) {
            preferences().edit().putString("user_name", userName).putString("password", password)
                    .putBoolean("remember", true).apply();
        } else {
            // Clearing removes the whole file, so isRemember reads false afterwards and the
            // getters return empty strings.
            preferences().edit().clear().apply();
        }
    }

    @Override
    public boolean isRemember() {
        // Returns false when nothing has been saved yet.
        return preferences().getBoolean("remember", false);
    }

    @Override
    public String getUserName() {
        // Returns an empty string, never null, when nothing is saved.
        return preferences().getString("user_name", "");
    }

    @Override
    public String getPassword() {
        return preferences().getString("password", "");
    }
}
