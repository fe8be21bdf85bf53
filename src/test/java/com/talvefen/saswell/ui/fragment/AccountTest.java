/*
 * Walks the account screens against StandInServer's data. It covers logging in with and without
 * remember, and the refusals for an empty field, a wrong password and an unknown email. It also
 * covers registering a new email and then logging in with it, a repeated registration, and the
 * forgotten-password mail. Each test starts on LoginFragment and moves between fragments by
 * clicks, checking the top fragment and the latest toast. The app's own checks are matched by
 * string resource, and the other refusals by literal text.
 */
package com.talvefen.saswell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talvefen.saswell.StandInTest;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;
import com.talvefen.saswell.ui.fragment.findpassword.FindPasswordFragment;
import com.talvefen.saswell.ui.fragment.findpassword.ForgetPasswordFragment;
import com.talvefen.saswell.ui.fragment.login.LoginFragment;
import com.talvefen.saswell.ui.fragment.register.RegisterFragment;

import e.d.a.g.f.LoginModelImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends StandInTest {

    private void assertToast(String text) {
        // Only the most recent toast is compared, so each check must directly follow the action
        // that shows it.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginRemembersTheUserAndOpensTheDeviceList() {
        ((CheckBox) view(R.id.cb_login)).setChecked(true);
        // The remember box was ticked just before, so this login should store the remember flag.
        logIn("demo@example.com", "demo1234");
        assertTrue(top() instanceof DeviceListFragment);
        assertTrue(LoginModelImpl.getInstance().isRemember());

        // A fresh MainActivity shows the saved user name, password and ticked box, so they outlive
        // the first activity. activity is reassigned so view() searches the new activity's
        // fragments.
        activity = Robolectric.setupActivity(com.talvefen.saswell.ui.activity.MainActivity.class);
        assertEquals("demo@example.com", ((EditText) view(R.id.et_user_name)).getText().toString());
        assertEquals("demo1234", ((EditText) view(R.id.et_password)).getText().toString());
        assertTrue(((CheckBox) view(R.id.cb_login)).isChecked());
        ((CheckBox) view(R.id.cb_login)).setChecked(false);
        logIn("demo@example.com", "demo1234");
        // Logging in with the box cleared turns the remember flag off again.
        assertFalse(LoginModelImpl.getInstance().isRemember());
    }

    @Test
    public void loginRefusalsStayOnTheLoginScreen() {
        logIn("demo@example.com", "");
        assertToast(activity.getString(R.string.empty_user_or_password));
        logIn("demo@example.com", "wrong");
        assertToast("Wrong password");
        logIn("nobody@example.com", "demo1234");
        assertToast("No account with this email");
        // None of the three refused attempts leaves LoginFragment.
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void registerHandsTheEmailBackToTheLoginScreen() {
        click(R.id.tv_register);
        assertTrue(top() instanceof RegisterFragment);
        ((CheckBox) view(R.id.cb_show_password)).setChecked(true);
        // Ticking show password unmasks the password field. Clearing it masks the verify field as
        // well, so the one box controls both fields.
        assertFalse(((EditText) view(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((CheckBox) view(R.id.cb_show_password)).setChecked(false);
        assertTrue(((EditText) view(R.id.et_verify_pssword)).getTransformationMethod() instanceof PasswordTransformationMethod);

        type(R.id.et_email, "new@example.com");
        type(R.id.et_password, "secret1");
        // The verify field is still empty, so the form is refused as incomplete.
        click(R.id.btn_register);
        assertToast(activity.getString(R.string.empty_register_field));
        type(R.id.et_verify_pssword, "secret2");
        click(R.id.btn_register);
        // secret1 against secret2 gives password_not_same.
        assertToast(activity.getString(R.string.password_not_same));
        type(R.id.et_verify_pssword, "secret1");
        click(R.id.btn_register);
        assertTrue(top() instanceof LoginFragment);
        // A successful register returns to LoginFragment with the new email already in the user
        // name field, and the new account logs in at once.
        assertEquals("new@example.com", ((EditText) view(R.id.et_user_name)).getText().toString());

        logIn("new@example.com", "secret1");
        assertTrue(top() instanceof DeviceListFragment);
    }

    @Test
    public void registeringAnEmailTwiceIsRefusedAndBackCloses() {
        click(R.id.tv_register);
        type(R.id.et_email, "demo@example.com");
        type(R.id.et_password, "secret1");
        type(R.id.et_verify_pssword, "secret1");
        click(R.id.btn_register);
        assertToast("This email is already registered");
        activity.onBackPressed();
        assertTrue(top() instanceof LoginFragment);
        // Leaving by back fills in nothing: the email is handed over only after a successful
        // register.
        assertEquals("", ((EditText) view(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void forgotPasswordMailsAKnownEmail() {
        click(R.id.tv_forget);
        assertTrue(top() instanceof ForgetPasswordFragment);
        click(R.id.rl_find_passwd_email);
        assertTrue(top() instanceof FindPasswordFragment);
        click(R.id.btn_find_passwd_email);
        assertToast(activity.getString(R.string.empty_email));
        type(R.id.et_email, "nobody@example.com");
        click(R.id.btn_find_passwd_email);
        assertToast("No account with this email");
        type(R.id.et_email, "demo@example.com");
        click(R.id.btn_find_passwd_email);
        assertToast(activity.getString(R.string.find_password_sent));
        // server.outbox holds the mails the server produced; the first must be addressed to the
        // known email.
        assertTrue(server.outbox.get(0).startsWith("To: demo@example.com"));
        // After the mail goes out, the screen returns to ForgetPasswordFragment, and one more back
        // reaches login.
        assertTrue(top() instanceof ForgetPasswordFragment);
        activity.onBackPressed();
        assertTrue(top() instanceof LoginFragment);
    }
}
