/*
 * Validates the registration form and creates the account. On success it returns the email to the
 * page that started registration, so that page can use it as the user name.
 */
package e.d.a.c.f;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvefen.saswell.curv.R;

import e.d.a.g.g.RegisterModelImpl;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.ResUtils;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView> {
    /**
     * The key of the email in the result that the page hands back.
     */
    public static final String KEY_EMAIL = "email";

    @Override
    public RegisterModel getModel() {
        return RegisterModelImpl.getInstance();
    }

    /**
     * Each check stops at its first failure with a toast, and no request is sent.
     */
    public void submitRegister() {
        final String email = view.getEmail();
        String password = view.getPassword();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(view.getVerifyPassword())) {
            view.showToast(ResUtils.getString(R.string.empty_register_field));
            return;
        }
        // The verify field is read again here, which is safe because it was already checked to be
        // non-empty.
        if (!password.equals(view.getVerifyPassword())) {
            view.showToast(ResUtils.getString(R.string.password_not_same));
            return;
        }
        // The reply body is ignored. A failure is shown through request's toast, and the page
        // stays open.
        request(model.register(email, password), result -> {
            Bundle data = new Bundle();
            data.putString(KEY_EMAIL, email);
            view.setFragmentResult(Activity.RESULT_OK, data);
            // The result must be set before the page closes, so the starter receives it.
            view.closePage();
        });
    }

    public void back() {
        view.closePage();
    }

    /**
     * Follows the show-password checkbox.
     */
    public void onShowPasswordChanged(boolean isChecked) {
        if (isChecked) {
            view.showPassword();
        } else {
            view.hidePassword();
        }
    }
}
