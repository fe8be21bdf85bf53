/*
 * Hosts the fragment container and shows the login screen as its first fragment.
 */
package com.talvefen.saswell.ui.activity;

import android.os.Bundle;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.activity.base.BaseActivity;
import com.talvefen.saswell.ui.fragment.login.LoginFragment;

public class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment from saved state, so
        // the root is added only on a fresh start.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, LoginFragment.newInstance());
        }
    }
}
