package e.d.a.g.g;

import e.d.a.c.f.RegisterModel;

public class RegisterModelImpl implements RegisterModel {
    private static final RegisterModelImpl INSTANCE = new RegisterModelImpl();

    public static RegisterModelImpl getInstance() {
        return INSTANCE;
    }
}
