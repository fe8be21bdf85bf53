package e.d.a.c.e;

import com.talvefen.saswell.model.domain.DeviceInfo;

import io.reactivex.Observable;

import java.util.List;

import thermostat.app.core.base.BaseModel;

public interface LoginModel extends BaseModel {
    /**
     * Logs in to the cloud and gives the token.
     */
    Observable<String> login(String userName, String password);

    /**
     * Keeps the user name and password when remember is set, else forgets them.
     */
    void remember(String userName, String password, boolean remember);

    boolean isRemember();

    String getUserName();

    String getPassword();

    /**
     * Asks the gateway that the phone reaches over its hotspot for itself, its receivers and its
     * thermostats, the gateway first.
     */
    Observable<List<DeviceInfo>> loadDirectDevices();
}
