package core.mvp.app.model.password;

import core.mvp.app.contract.password.FindPasswordModel;

public class FindPasswordModelImpl implements FindPasswordModel {

    public static FindPasswordModelImpl newInstance() {
        return new FindPasswordModelImpl();
    }
}
