/*
 * Collects the device SSID, router SSID and token from a ConfigNetwrokingInfo argument and hands
 * them to the presenter through getters. The presenter calls back into the view to fill in the
 * fields, toggle password visibility, move the progress dialog and pick the result panel. Clicks,
 * the show-password checkbox, back presses and onPause all go straight to the presenter, so the
 * screen's flow lives there.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ConfigNetwrokingInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.contract.config.ConfigNetworkingModel;
import thermostat.app.core.contract.config.ConfigNetworkingPresenter;
import thermostat.app.core.contract.config.ConfigNetworkingView;
import thermostat.app.core.presenter.config.ConfigNetworkingPresenterImpl;
import thermostat.app.core.utils.ResUtils;

/**
 * Wi-Fi setup screen. The user enters an SSID and password, and the presenter runs configuration
 * with progress in configProgressDialog. The llConfig panel is then swapped for a success or
 * failure panel.
 */
public class ConfigNetworkingFragment extends BaseFragment<ConfigNetworkingPresenter, ConfigNetworkingModel> implements ConfigNetworkingView {
    /**
     * Bound from the layout in onViewCreated and cleared in onDestroyView, so presenter callbacks
     * that touch them must arrive while the view exists.
     */
    TextView tvTitle;
    EditText etWifiSsid;
    EditText etWifiPassword;
    Button btnConfigWifi;
    Button btnEnjoy;
    LinearLayout llConfig;
    LinearLayout llConnectSuccessful;
    Button btnServerRetry;
    LinearLayout llConnectFailed;

    public static final String ARG_CONFIG_DEVICE_NETWORKING = "arg_config_device_networking";

    /**
     * Read in onCreate. The SSID and token getters dereference it, so a fragment not made through
     * newInstance makes them fail with a NullPointerException.
     */
    private ConfigNetwrokingInfo networkingInfo;
    /**
     * Separate from the base progressDialog. It is created only in showConfigProgress, so
     * setProgress and dismissConfigProgress must not be called before that.
     */
    private ProgressDialog configProgressDialog;

    public static ConfigNetworkingFragment newInstance(ConfigNetwrokingInfo networkingInfo) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_CONFIG_DEVICE_NETWORKING, networkingInfo);
        ConfigNetworkingFragment fragment = new ConfigNetworkingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_networking;
    }

    @Override
    public void hidePassword() {
        // Masks the typed characters.
        etWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    @Override
    public void showPassword() {
        // HideReturnsTransformationMethod only hides carriage returns, so the password shows as
        // plain text.
        etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @Override
    public void showConnectFailed() {
        // Nothing in this class makes llConfig visible again, so either result panel ends the form
        // for this fragment instance.
        llConfig.setVisibility(View.GONE);
        llConnectFailed.setVisibility(View.VISIBLE);
    }


    @Override
    public String getDeviceSsid() {
        return networkingInfo.deviceSsid;
    }

    @Override
    public String getRouterSsid() {
        return networkingInfo.routerSsid;
    }

    @Override
    public void dismissConfigProgress() {
        configProgressDialog.dismiss();
    }

    @Override
    public BasePresenter createPresenter() {
        return ConfigNetworkingPresenterImpl.create();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText(ResUtils.getString(R.string.start_config));
    }

    @Override
    public void setProgress(int progress) {
        // Max is 100, so progress is a percentage: 50 fills half the bar.
        configProgressDialog.setProgress(progress);
    }

    @Override
    public void setSsid(String ssid) {
        etWifiSsid.setText(ssid);
    }

    @Override
    public void setPassword(String password) {
        etWifiPassword.setText(password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args!=null){
            networkingInfo = (ConfigNetwrokingInfo) args.getSerializable(ARG_CONFIG_DEVICE_NETWORKING);
        }
    }

    @Override
    public void showConfigProgress() {
        // The dialog is built once and reused, so later calls reshow the same dialog.
        if (configProgressDialog == null) {
            configProgressDialog = new ProgressDialog(getActivity());
            configProgressDialog.setMessage(getString(R.string.add_dialog_text));
            configProgressDialog.setMax(100);
            configProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Neither back nor an outside touch closes it, so only dismissConfigProgress does.
            configProgressDialog.setCancelable(false);
            configProgressDialog.setCanceledOnTouchOutside(false);
        }
        configProgressDialog.show();
    }

    @Override
    public void showConnectSuccess() {
        llConfig.setVisibility(View.GONE);
        llConnectSuccessful.setVisibility(View.VISIBLE);
    }


    @Override
    public String getToken() {
        return networkingInfo.token;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Always consumes the press, so BaseFragment's pop never runs here; leaving the screen is
        // up to presenter.onBack.
        presenter.onBack();
        return true;
    }

    @Override
    public void onPause() {
        // The presenter hears of the pause before the base class handles it.
        presenter.onPause();
        super.onPause();
    }

    public void OnCheckedChanged(boolean isChecked) {
        // Called by the show-password checkbox on every toggle. The view side of that choice is
        // showPassword and hidePassword.
        presenter.setShowPassword(isChecked);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break, so the title back button falls through and back, retry and enjoy
            // all call presenter.onBack.
            case R.id.btn_title_back:

            case R.id.btn_server_retry:
            case R.id.btn_enjoy:
                presenter.onBack();
                break;
            case R.id.btn_config_wifi:
                // Only the SSID is trimmed; a password's leading or trailing spaces are part of it.
                String ssid = etWifiSsid.getText().toString().trim();
                String password = etWifiPassword.getText().toString();
                presenter.connect(ssid,password);
                break;
        }
    }
}
