/*
 * Shared view base for the thermostat control screens; subclasses choose the presenter, the model
 * and the ControlInfo type. It writes current and target temperatures, the unit icon, the away
 * state and the on/off state into its views. It also turns clicks and swipes into presenter calls
 * such as increaseTemperature, toggleAway and toggleSwitch. Network mode and token are read from
 * controlInfo, and resume, stop and destroy are forwarded to the presenter.
 */
package com.talvefen.saswell.ui.fragment.control.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ControlInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;
import com.talvefen.saswell.ui.view.SlideSwitchView;

import app.thermostat.core.contract.control.base.ControlModel;
import app.thermostat.core.contract.control.base.ControlPresenter;
import app.thermostat.core.contract.control.base.ControlView;
import thermostat.app.core.utils.ResUtils;

import manager.device.control.ControlManager;

public abstract class BaseControlFragment<P extends ControlPresenter, M extends ControlModel, K extends ControlInfo> extends BaseFragment<P, M> implements ControlView<K> {

    /**
     * Read by getControlInfo, getNetworkMode and getToken; the last two dereference it, so it must
     * be set before the presenter asks for them.
     */
    protected K controlInfo;

    @Override
    public boolean isDataReady() {
        // Data counts as ready only while the fragment is attached to an activity.
        return isAdded();
    }

    TextView tvTitle;
    ImageView ivAwayMode;
    ImageView ivTemperatureUnit;
    TextView tvCurrentTemperatureTag;
    TextView tvCurrentTemperature;
    TextView tvTargetTemperatureTag;
    TextView tvTargetTemperature;
    CheckBox cbAway;
    Button btnTempAdd;
    Button btnTempMin;
    LinearLayout llControl;
    LinearLayout llTempState;
    SlideSwitchView slideSwitchView;
    LinearLayout llAway;

    @Override
    public void initView(View v, Bundle b) {
        slideSwitchView.setOnSwitchStateUpdateListener(new SlideSwitchView.OnSwitchStateUpdateListener() {
            @Override
            public void onSwitchStateUpdate() {
                // The swipe only notifies the presenter; the label and enabled state change when
                // showSwitchOn or showSwitchOff is called.
                presenter.toggleSwitch();
            }
        });

    }


    @Override
    public void setTypeface(Typeface typeface) {
        tvCurrentTemperature.setTypeface(typeface);
        tvTargetTemperature.setTypeface(typeface);
    }

    @Override
    public void showSwitchOn() {
        slideSwitchView.setText(ResUtils.getString(R.string.swipe_text_on));
        // In this state the temperature area is dimmed to 30 percent opacity and both temperature
        // buttons are disabled; showSwitchOff restores full opacity and re-enables them.
        llTempState.setAlpha(0.3f);
        llControl.setAlpha(0.3f);
        btnTempAdd.setEnabled(false);
        btnTempMin.setEnabled(false);

    }

    @Override
    public void showCelsius() {
        ivTemperatureUnit.setBackgroundResource(R.mipmap.temperature_c);
    }

    @Override
    public void showFahrenheit() {
        ivTemperatureUnit.setBackgroundResource(R.mipmap.temperature_f_yellow);
    }

    @Override
    public void showNoAway() {
        Log.e("showNoAway", "执行了showNoAway.............");
        cbAway.setChecked(false);
        ivAwayMode.setImageResource(R.mipmap.room_mode_normal);
    }

    @Override
    public void showAway() {
        Log.e("showAway", "执行了showAway.............");
        cbAway.setChecked(true);
        ivAwayMode.setImageResource(R.mipmap.room_mode_activated);
    }

    @Override
    public boolean isAway() {
        // The checkbox holds the away state, so this returns whatever setAway, showAway or
        // showNoAway set last.
        return cbAway.isChecked();
    }

    @Override
    public void showSwitchOff() {
        slideSwitchView.setText(ResUtils.getString(R.string.swipe_text_off));
        llTempState.setAlpha(1);
        llControl.setAlpha(1);
        btnTempAdd.setEnabled(true);
        btnTempMin.setEnabled(true);
    }


    @Override
    public void setAway(boolean isAway) {
        cbAway.setChecked(isAway);
    }

    @Override
    public void setTitle(String title) {

        // The limit is 30 bytes in the default charset, which is UTF-8 on Android. Twelve
        // three-byte characters give 36 bytes and become 11 characters plus "...", while ten give
        // exactly 30 and are kept whole. Each char takes at most 3 bytes, so a title over 30 bytes
        // has at least 11 chars and substring cannot run past the end.
        if (title.getBytes().length > (11 * 2 + 8)) {
            tvTitle.setText(title.substring(0, 11) + "...");
        } else {
            tvTitle.setText(title);
        }
    }

    @Override
    public K getControlInfo() {
        return controlInfo;
    }

    @Override
    public void setTargetTemperature(String target) {
        tvTargetTemperature.setText(target);
    }

    @Override
    public void setCurrentTemperature(String current) {
        tvCurrentTemperature.setText(current);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public ControlManager.NetworkMode getNetworkMode() {
        return controlInfo.networkMode;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();

    }

    @Override
    public String getToken(){
        return controlInfo.token;
    }

    @Override
    public void showWaiting() {
        waitingDialog.show();
    }


    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_temperature_add:
                presenter.increaseTemperature();
                break;
            case R.id.btn_temperature_minus:
                presenter.decreaseTemperature();
                break;
            case R.id.ll_away:
                presenter.toggleAway();
                break;
            case R.id.btn_title_back:
                // This is the last case, so no break is needed; unrecognised ids do nothing.
                presenter.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwarded after super, unlike onDestroy, which notifies the presenter before super.
        presenter.onStop();
    }
}
