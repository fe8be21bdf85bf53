/*
 * Base for the app's activities, built on the Fragmentation library's SupportActivity. onCreate
 * sets the subclass's layout and binds views with ButterKnife. It then fills context and the
 * shared DeviceCommander, and only after that calls initData, so subclasses can use both there.
 * Back presses pop fragments until one remains, and exiting from there takes a second press.
 */
package com.talvefen.saswell.ui.activity.base;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.talvefen.saswell.curv.R;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;

import command.DeviceCommander;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {
    protected DeviceCommander activityHelper;

    protected Context context;

    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initBase();

        initData(savedInstanceState);

    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    // Pops the fragment stack; on the last fragment a second press within two seconds finishes the activity.
    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // The first press always shows the toast, since lastBackPressTime starts at 0. A
            // second press 1500 ms later finishes the activity; one 2500 ms later only restarts
            // the window.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(R.string.press_again);
            }
        }

    }


    protected void initBase() {
        context = ResUtils.getContext();
        activityHelper = DeviceCommander.getInstance();
        activityHelper.init(context);
    }

}
