package e.d.a.g.f;

import e.d.a.c.e.LoginModel;

public class LoginModelImpl implements LoginModel {
    private static final LoginModelImpl INSTANCE = new LoginModelImpl();

    public static LoginModelImpl getInstance() {
        return INSTANCE;
    }
}
