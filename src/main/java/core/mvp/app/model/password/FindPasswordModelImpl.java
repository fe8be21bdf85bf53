/*
 * Sends the find-password request to the cloud address under the findPassword path, with a
 * single-entry body holding the email, and returns the reply unparsed to the presenter.
 */
package core.mvp.app.model.password;

import com.google.gson.JsonElement;
import com.talvefen.saswell.curv.R;

import core.mvp.app.contract.password.FindPasswordModel;

import io.reactivex.Observable;

import java.util.Collections;

import thermostat.app.core.utils.HttpUtils;
import thermostat.app.core.utils.ResUtils;

public class FindPasswordModelImpl implements FindPasswordModel {

    public static FindPasswordModelImpl newInstance() {
        return new FindPasswordModelImpl();
    }

    @Override
    public Observable<JsonElement> findPassword(String email) {
        return HttpUtils.post(ResUtils.getString(R.string.cloud_address), "findPassword",
                Collections.singletonMap("email", email));
    }
}
