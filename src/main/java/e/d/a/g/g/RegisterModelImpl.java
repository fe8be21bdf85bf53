/*
 * Posts a new account's email and password to the cloud "register" path.
 */
package e.d.a.g.g;

import com.google.gson.JsonElement;
import com.talvefen.saswell.curv.R;

import e.d.a.c.f.RegisterModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import thermostat.app.core.utils.HttpUtils;
import thermostat.app.core.utils.ResUtils;

public class RegisterModelImpl implements RegisterModel {
    /**
     * A single shared instance with no state.
     */
    private static final RegisterModelImpl INSTANCE = new RegisterModelImpl();

    public static RegisterModelImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<JsonElement> register(String email, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        // The data element is passed through unchanged. When the answer carries no data it arrives
        // as JsonNull, not null.
        return HttpUtils.post(ResUtils.getString(R.string.cloud_address), "register", body);
    }
}
