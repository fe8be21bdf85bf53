/*
 * Explains the "find device" step of device setup and hands off to ConfigNetworkingFragment once
 * the phone has moved from the home router to a device network. Tapping the find button checks
 * location permission and that both location providers are on. It then records the current Wi-Fi
 * name as the router SSID, sets pendingConfig and opens the system Wi-Fi settings. When the user
 * comes back, onResume checks whether the phone is now on a network whose name marks it as a
 * device. If so, it builds a ConfigNetwrokingInfo from both names and the token and starts the
 * next screen.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ConfigNetwrokingInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;
import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;
import thermostat.app.core.utils.WifiUtils;

import manager.device.control.ControlManager;

public class ConfigTipsFragment extends BaseFragment {

    /**
     * Router SSID, read when the find button is tapped while Wi-Fi is connected; onResume strips
     * its double quotes before passing it on as the router name.
     */
    private String ssid;
    /**
     * Set only after a non-device router SSID has been captured. onResume acts only while it is
     * true and clears it only after navigating, so returning on any other network leaves it set
     * for the next resume.
     */
    boolean pendingConfig = false;

    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_tips;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The token's key must match the one read back in onCreate. SsidListFragement reads both
     * keys.
     */
    public static ConfigTipsFragment newInstance(ControlManager.NetworkMode networkMode, String token) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_find_ssid_network_mode", networkMode);
        bundle.putString("arg_token", token);

        ConfigTipsFragment fragment = new ConfigTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v, Bundle b) {
        tvTitle.setText(ResUtils.getString(R.string.search_device));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Token passed to newInstance; it is forwarded unchanged in the ConfigNetwrokingInfo
            // built in onResume, and left as it was when there are no arguments.
            token = arguments.getString("arg_token");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!pendingConfig) {
            return;
        }

        // ssid is non-null here because pendingConfig is only set after ssid is assigned in
        // onClick; an empty router name stops the hand-off.
        if (ssid.isEmpty()) {
            return;
        }

        String networkName = WifiUtils.getSsid(getActivity());

        // Proceeds only when the current network name contains Thermostat or SASWELL, the same
        // test onClick uses to refuse such a network as the router.
        if (!networkName.contains("Thermostat") && !networkName.contains("SASWELL")) {
            return;
        }

        ConfigNetwrokingInfo configNetwrokingInfo = new ConfigNetwrokingInfo();
        // Double quotes are stripped from both names, so a name read back as "Home" in quotes is
        // stored as Home.
        configNetwrokingInfo.deviceSsid = networkName.replace("\"", "");
        ssid = ssid.replace("\"", "");
        configNetwrokingInfo.routerSsid = ssid;
        configNetwrokingInfo.token = token;
        startWithPop(ConfigNetworkingFragment.newInstance(configNetwrokingInfo));
        pendingConfig = false;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                goBack();
                break;
            case R.id.btn_find_device:

                // Below Android M no runtime check is made. When fine location is missing, the
                // request goes through the host activity with request code 1 and the tap ends, so
                // the user must tap again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasAccessFineLocationPermission = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    if (hasAccessFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                        return;
                    }
                }

                LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // Both the GPS and the network provider must be enabled; if either is off, only
                // the location dialog is shown.
                if (gps_enabled && network_enabled) {
                    WifiManager wifi = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                    if (WifiUtils.isWifiConnected(getActivity())) {
                        ssid = WifiUtils.getSsid(getActivity());
                        Log.e("SsidId信息", ssid);
                        // Already being on a device network means no router SSID can be captured,
                        // so the tap is refused with a toast and Wi-Fi settings are not opened.
                        if (ssid.contains("Thermostat") || ssid.contains("SASWELL")) {
                            ToastUtils.show(R.string.unavailable_wifi);
                            return;
                        } else {
                            pendingConfig = true;
                        }
                    } else {
                        // When Wi-Fi is not connected it is switched on, but pendingConfig stays
                        // false, so coming back from settings will not navigate; the user must tap
                        // again once connected to the router.
                        wifi.setWifiEnabled(true);
                    }

                    // Opened in both Wi-Fi branches so the user can join the device network;
                    // onResume reacts when the fragment is shown again.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    ToastUtils.show(R.string.add_SSID);

                } else {
                    showLocationDialog();
                }
                break;
        }
    }

    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("2131558535:");
        builder.setMessage(R.string.enable_location);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Location settings are tried first; if starting that screen throws, the general
                // settings screen is opened instead.
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ConfigTipsFragment.this.startActivity(intent);
                } catch (Exception ex1) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    ConfigTipsFragment.this.startActivity(intent);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
