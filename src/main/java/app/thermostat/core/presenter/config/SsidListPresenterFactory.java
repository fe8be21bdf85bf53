/*
 * Builds the presenter for the device network list. A scan keeps only access points whose SSID
 * contains one of two markers. Tapping one adds it as an open network and joins it, then registers
 * a connectivity receiver built with this presenter. onWifiConnected opens the networking setup
 * screen with the device SSID, the earlier SSID and the token. The receiver is dropped on pause,
 * on destroy and before a new one is registered, so at most one is registered.
 */
package app.thermostat.core.presenter.config;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ConfigNetwrokingInfo;
import com.talvefen.saswell.model.domain.SsidInfo;
import com.talvefen.saswell.receiver.NetworkConnectChangedReceiver;
import com.talvefen.saswell.ui.fragment.config.ConfigNetworkingFragment;

import app.thermostat.core.contract.config.SsidListModel;
import app.thermostat.core.contract.config.SsidListPresenter;

import java.util.ArrayList;
import java.util.List;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.WifiConnectCallback;

/**
 * Makes the SSID list screen's presenter.
 */
public class SsidListPresenterFactory {

    public static SsidListPresenter newInstance() {
        return new SsidListPresenterImpl();
    }

    /**
     * Lists the device networks that a scan finds; joins the one tapped, and once the phone is on
     * it, goes on to set the device up with the network the phone was on before.
     */
    static class SsidListPresenterImpl extends SsidListPresenter implements WifiConnectCallback {
        /**
         * Replaced on each scan; row positions from the view index into it, so it must match the
         * list last shown.
         */
        private List<SsidInfo> ssids = new ArrayList<>();
        private NetworkConnectChangedReceiver receiver;

        @Override
        public SsidListModel getModel() {
            return new SsidListModel() {
            };
        }

        private WifiManager wifi() {
            return (WifiManager) view.getHostActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }

        @Override
        protected void onAttached() {
            view.setTitle(ResUtils.getString(R.string.select_device));
        }

        private void scan() {
            // startScan only begins a scan, and getScanResults returns the results already held,
            // so fresh results may only appear on a later refresh.
            wifi().startScan();
            ssids = new ArrayList<>();
            List<ScanResult> results = wifi().getScanResults();
            // A null result list is treated as empty, which shows an empty list.
            for (ScanResult result : results == null ? new ArrayList<ScanResult>() : results) {
                if (result.SSID.contains("SASWELL") || result.SSID.contains("Thermostat")) {
                    SsidInfo info = new SsidInfo();
                    info.ssid = result.SSID;
                    // With 101 levels, the signal strength maps onto 0 to 100.
                    info.signalLevel = WifiManager.calculateSignalLevel(result.level, 101);
                    ssids.add(info);
                }
            }
            view.showSsidList(ssids);
        }

        @Override
        public void refresh() {
            scan();
            view.stopRefresh();
        }

        @Override
        public void onSsidSelected() {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects the SSID wrapped in double quotes.
            config.SSID = "\"" + ssids.get(view.getSelectedPosition()).ssid + "\"";
            // KeyMgmt NONE marks it as an open network, so no password is set.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // addNetwork returns the new network's id, and true disables the other networks so the
            // phone moves to this one.
            wifi().enableNetwork(wifi().addNetwork(config), true);
            // A receiver from an earlier tap is dropped first, so two taps never leave two
            // registered.
            unregister();
            receiver = new NetworkConnectChangedReceiver(this);
            view.getHostActivity().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        @Override
        public void onWifiConnected(String ssid, String previousSsid) {
            ConfigNetwrokingInfo info = new ConfigNetwrokingInfo();
            info.deviceSsid = ssid;
            info.routerSsid = previousSsid;
            info.token = view.getToken();
            view.startWithPop(ConfigNetworkingFragment.newInstance(info));
        }

        @Override
        public void goBack() {
            view.closePage();
        }

        @Override
        public void onResume() {
            LocationManager location = (LocationManager) view.getHostActivity().getSystemService(Context.LOCATION_SERVICE);
            // Scanning runs only when GPS or network location is on; otherwise the location dialog
            // is shown.
            if (location.isProviderEnabled(LocationManager.GPS_PROVIDER) || location.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                scan();
            } else {
                view.showLocationDialog();
            }
        }

        private void unregister() {
            if (receiver != null) {
                view.getHostActivity().unregisterReceiver(receiver);
                // Clearing the field stops a later pause or destroy from unregistering the same
                // receiver again, which would throw.
                receiver = null;
            }
        }

        @Override
        public void onPause() {
            unregister();
        }

        @Override
        public void onDestroy() {
            unregister();
        }
    }
}
