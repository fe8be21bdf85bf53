/*
 * Implements a page that offers ways to recover a password. It sets the page title in initView.
 * Clicks on the back button and on the rl_find_passwd_email row go to the presenter through
 * onClick. The page reads no user input itself.
 */
package com.talvefen.saswell.ui.fragment.findpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;
import core.mvp.app.contract.password.ForgetPasswordModel;
import core.mvp.app.contract.password.ForgetPasswordPresenter;
import core.mvp.app.contract.password.ForgetPasswordView;

public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordPresenter, ForgetPasswordModel> implements ForgetPasswordView {

    /**
     * Assigned by ForgetPasswordFragment_ViewBinding before initView uses it.
     */
    TextView tvTitle;

    public ForgetPasswordFragment() {
    }

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.forget_password_title));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_back:
                presenter.onBackClick();
                break;
            // The email option here is the rl_find_passwd_email row, not a button.
            case R.id.rl_find_passwd_email:
                presenter.onFindByEmailClick();
                break;
        }
    }
}
