/*
 * Implements the page that recovers a password by email. initView sets the page title, and
 * getEmail gives the presenter the entered address with surrounding whitespace removed. The back
 * and email buttons are passed to the presenter through onClick. Touches on the root layout go to
 * onTouch, which hides the soft keyboard when a view has focus. FindPasswordFragment_ViewBinding
 * assigns the view fields and wires the listeners.
 */
package com.talvefen.saswell.ui.fragment.findpassword;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;
import core.mvp.app.contract.password.FindPasswordModel;
import core.mvp.app.contract.password.FindPasswordPresenter;
import core.mvp.app.contract.password.FindPasswordView;

public class FindPasswordFragment extends BaseFragment<FindPasswordPresenter, FindPasswordModel> implements FindPasswordView {

    /**
     * Both views are assigned by FindPasswordFragment_ViewBinding and are null outside the bound
     * period.
     */
    TextView tvTitle;
    EditText etEmail;

    public FindPasswordFragment() {
    }

    public static FindPasswordFragment newInstance() {
        return new FindPasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    public BasePresenter createPresenter() {
        return new FindPasswordPresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.forget_password_title));
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    public void onClick(View v) {
        // Only btn_title_back and btn_find_passwd_email are bound to this method. Any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_title_back:
                presenter.onBackClick();
                break;
            case R.id.btn_find_passwd_email:
                presenter.onFindByEmailClick();
                break;
        }
    }

    /**
     * Bound to the page's root layout. When a view holds focus the soft keyboard is hidden and the
     * touch is consumed. Otherwise the event goes to getActivity()'s onTouchEvent.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (getActivity().getCurrentFocus() != null) {
            hideSoftInput();
            return true;
        } else {
            return getActivity().onTouchEvent(event);
        }
    }
}
