/*
 * Registration screen whose view methods let RegisterPresenter read the email and both password
 * fields, and switch both password fields between hidden and plain text. Clicks on register and on
 * the title back button, and changes of the show-password box, go straight to the presenter.
 * Touches on the root container hide the keyboard. RegisterFragment_ViewBinding assigns the view
 * fields.
 */
package com.talvefen.saswell.ui.fragment.register;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;
import com.talvefen.saswell.ui.view.BottonYelllowLineEditText;

import thermostat.app.core.base.BasePresenter;
import e.d.a.c.f.RegisterModel;
import e.d.a.c.f.RegisterPresenter;
import e.d.a.c.f.RegisterView;

public class RegisterFragment extends BaseFragment<RegisterPresenter, RegisterModel> implements RegisterView {

    TextView tvTitle;
    BottonYelllowLineEditText etEmail;
    BottonYelllowLineEditText etPassword;
    BottonYelllowLineEditText etVerifyPssword;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initView(View parent, Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.register_title));
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public String getVerifyPassword() {
        // Trimmed the same way as getPassword, so both values reach the presenter without
        // surrounding spaces.
        return etVerifyPssword.getText().toString().trim();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                presenter.submitRegister();
                break;
            case R.id.btn_title_back:
                presenter.back();
                break;
        }
    }

    /**
     * The binding calls this name with its capital O; the new checkbox state goes to the presenter
     * unchanged, and this view offers showPassword and hidePassword for the presenter to answer
     * with.
     */
    public void OnCheckedChanged(boolean isChecked) {
        presenter.onShowPasswordChanged(isChecked);
    }

    @Override
    public void hidePassword() {
        // Both password fields are switched together, so the confirmation field is always masked
        // the same way as the password.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etVerifyPssword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void showPassword() {
        // HideReturnsTransformationMethod shows the text as typed and hides only carriage returns.
        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        etVerifyPssword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }



    /**
     * Same focus rule as LoginFragment.onTouch: with a focused view the keyboard is hidden and the
     * touch is consumed; otherwise the activity's onTouchEvent result is returned.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity().getCurrentFocus() != null) {
            hideSoftInput();
            return true;
        }

        return getActivity().onTouchEvent(motionEvent);
    }
}
