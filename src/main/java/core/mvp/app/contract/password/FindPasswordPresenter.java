package core.mvp.app.contract.password;

import core.mvp.app.model.password.FindPasswordModelImpl;

import thermostat.app.core.base.BasePresenter;

public class FindPasswordPresenter extends BasePresenter<FindPasswordModel, FindPasswordView> {

    @Override
    public FindPasswordModel getModel() {
        return FindPasswordModelImpl.newInstance();
    }

    public void onBackClick() {
        view.closePage();
    }

    public void onFindByEmailClick() {
    }
}
