/*
 * Fields of the registration form plus a toggle that masks the password.
 */
package e.d.a.c.f;

import thermostat.app.core.base.BaseView;

public interface RegisterView extends BaseView {
    String getEmail();

    String getPassword();

    String getVerifyPassword();

    void hidePassword();

    void showPassword();
}
