/*
 * Lets the login presenter read and fill in the form fields and show the app version.
 */
package e.d.a.c.e;

import thermostat.app.core.base.BaseView;

public interface LoginView extends BaseView {
    String getUserName();

    String getPassword();

    boolean isRemember();

    void setUserName(String userName);

    void setPassword(String password);

    void setRemember(boolean isRemember);

    void setVersion(String version);
}
