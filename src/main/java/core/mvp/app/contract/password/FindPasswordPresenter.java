/*
 * Handles the find-password page. An empty email is refused with a toast; otherwise the cloud
 * request runs through request, and on success the user is told the mail was sent and the page
 * closes.
 */
package core.mvp.app.contract.password;

import android.text.TextUtils;

import com.talvefen.saswell.curv.R;

import core.mvp.app.model.password.FindPasswordModelImpl;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.ResUtils;

public class FindPasswordPresenter extends BasePresenter<FindPasswordModel, FindPasswordView> {

    @Override
    public FindPasswordModel getModel() {
        return FindPasswordModelImpl.newInstance();
    }

    public void onBackClick() {
        view.closePage();
    }

    public void onFindByEmailClick() {
        String email = view.getEmail();
        if (TextUtils.isEmpty(email)) {
            view.showToast(ResUtils.getString(R.string.empty_email));
            return;
        }
        request(model.findPassword(email), result -> {
            view.showToast(ResUtils.getString(R.string.find_password_sent));
            view.closePage();
        });
    }
}
