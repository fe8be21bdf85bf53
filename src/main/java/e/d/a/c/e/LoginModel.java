package e.d.a.c.e;

import io.reactivex.Observable;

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
}
