/*
 * Nothing beyond a factory that hands out a new, stateless model each call.
 */
package core.mvp.app.model.password;

import core.mvp.app.contract.password.ForgetPasswordModel;

public class ForgetPasswordModelImpl implements ForgetPasswordModel {

    /**
     * Gives a fresh instance on every call; none is shared.
     */
    public static ForgetPasswordModelImpl newInstance() {
        return new ForgetPasswordModelImpl();
    }
}
