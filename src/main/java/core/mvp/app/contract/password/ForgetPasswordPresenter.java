/*
 * Drives the forget-password page, which only routes. Back closes it, and the email option opens
 * FindPasswordFragment as a child page, where the reset is requested.
 */
package core.mvp.app.contract.password;

import com.talvefen.saswell.ui.fragment.findpassword.FindPasswordFragment;

import core.mvp.app.model.password.ForgetPasswordModelImpl;

import thermostat.app.core.base.BasePresenter;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordModel, ForgetPasswordView> {

    @Override
    public ForgetPasswordModel getModel() {
        return ForgetPasswordModelImpl.newInstance();
    }

    public void onBackClick() {
        view.closePage();
    }

    public void onFindByEmailClick() {
        view.startChild(FindPasswordFragment.newInstance());
    }
}
