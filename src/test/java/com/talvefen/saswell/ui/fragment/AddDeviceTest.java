/*
 * Tests adding devices from the device list against StandInServer. Covered are pairing a waiting
 * thermostat through the gateway, and the timeout when none is waiting. Also covered is setting a
 * device's Wi-Fi through its own hotspot, reached by the tips or by the SSID list. Finally come a
 * wrong Wi-Fi password and the prompt to turn on location. Each test grants fine location, turns
 * both location providers on and logs in to the list. Network changes are faked with onWifi and
 * server.hotspot, and a pause and resume or a sent broadcast makes the app notice them. Timeouts
 * are crossed by moving the clock with second.
 */
package com.talvefen.saswell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.saswell.StandInTest;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.SsidInfo;
import com.talvefen.saswell.ui.fragment.config.AddGatewayThermostatFragment;
import com.talvefen.saswell.ui.fragment.config.ConfigNetworkingFragment;
import com.talvefen.saswell.ui.fragment.config.ConfigTipsFragment;
import com.talvefen.saswell.ui.fragment.config.SsidListFragement;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

public class AddDeviceTest extends StandInTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void openTheList() {
        // Fine location and enabled providers are set before login, so each flow starts with
        // location available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        location(true);
        logInToTheList();
    }

    private void location(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are set together, so off means no provider at all.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private String buttonText() {
        return ((TextView) view(R.id.btn_add_thermostat)).getText().toString();
    }

    /**
     * Clicks add, accepts the support AlertDialog's positive button and checks the button reads
     * room_adding. Both pairing tests start from this state.
     */
    private void confirmAdd() {
        click(R.id.btn_add_thermostat);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.room_adding), buttonText());
    }

    /**
     * Starts on the home network and answers the add dialog with its negative button to reach the
     * tips. find device must then open the system Wi-Fi settings.
     */
    private void openTips(String routerSsid) {
        onWifi(routerSsid);
        click(R.id.btn_add_device);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        click(R.id.btn_find_device);
        // getNextStartedActivity removes the recorded intent it returns, so later checks see only
        // newer intents.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void openConfig(String routerSsid, String deviceSsid) {
        // Joins the device's network and tells the server which hotspot is up. The pause and
        // resume then makes the app look at the network again, as a return from settings would.
        onWifi(deviceSsid);
        server.hotspot = deviceSsid;
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof ConfigNetworkingFragment);
        // The SSID field shows the network the phone was on before the switch, not the hotspot.
        assertEquals(routerSsid, ((TextView) view(R.id.et_wifi_ssid)).getText().toString());
    }

    @Test
    public void theGatewayPairsTheWaitingThermostatAndTheListShowsIt() {
        // Row 1 carries the add-thermostat link used here.
        tap(1, R.id.tv_add_thermostat);
        assertTrue(top() instanceof AddGatewayThermostatFragment);
        confirmAdd();
        // One second of clock lets the pairing find the waiting thermostat.
        second(1);
        assertEquals(activity.getString(R.string.room_add_success), buttonText());
        click(R.id.btn_title_back);
        assertTrue(top() instanceof DeviceListFragment);
        // Back on the list, position 5 holds the newly paired thermostat.
        assertEquals("Bathroom", text(5, R.id.tv_thermostat_name));
    }

    @Test
    public void withNothingWaitingTheAddFailsAfterTheTimeOut() {
        // With waiting removed from the G200 entry, nothing can be paired.
        server.device("G200").remove("waiting");
        tap(1, R.id.tv_add_thermostat);
        confirmAdd();
        // After 59 s the add is still running; the 60th second crosses the timeout and
        // room_add_failed shows.
        second(59);
        assertEquals(activity.getString(R.string.room_adding), buttonText());
        second(1);
        assertEquals(activity.getString(R.string.room_add_failed), buttonText());
    }

    @Test
    public void theTipsLeadToSettingTheDeviceOnTheHomeWifi() {
        openTips("HomeNet");
        openConfig("HomeNet", "SASWELL-T300");
        ((CheckBox) view(R.id.cb_show_password)).setChecked(true);
        // Show password unmasks the Wi-Fi password field.
        assertFalse(((TextView) view(R.id.et_wifi_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(R.id.et_wifi_password, "secret99");
        click(R.id.btn_config_wifi);
        second(1);
        assertEquals(View.VISIBLE, view(R.id.ll_connect_successful).getVisibility());
        // One second of clock is enough for the device to join, after which the server marks T300
        // online.
        assertTrue(server.device("T300").get("online").getAsBoolean());
        click(R.id.btn_enjoy);
        assertTrue(top() instanceof DeviceListFragment);
        refresh();
        // After one reload the list counts 6 items, the newly set device among them.
        assertEquals(6, rows().getAdapter().getItemCount());
    }

    @Test
    public void aReturnWithNoNetworkStaysOnTheTipsAndTheHotspotThenMovesOn() {
        openTips("HomeNet");
        // An empty WifiInfo means no network, so on return there is nothing to act on and
        // ConfigTipsFragment stays.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof ConfigTipsFragment);
        openConfig("HomeNet", "SASWELL-T300");
    }

    @Test
    public void aWrongPasswordLeavesTheDeviceOffTheNetwork() {
        openTips("HomeNet");
        openConfig("HomeNet", "SASWELL-T300");
        type(R.id.et_wifi_password, "wrong");
        click(R.id.btn_config_wifi);
        // With the wrong password no join is seen, and after 60 s of clock the failure view shows.
        second(60);
        assertEquals(View.VISIBLE, view(R.id.ll_connect_failed).getVisibility());
        // Retry returns to the device list rather than to the form.
        click(R.id.btn_server_retry);
        assertTrue(top() instanceof DeviceListFragment);
    }

    @Test
    public void theSsidListJoinsATappedDeviceNetworkAndGoesOnToSetItUp() {
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("SASWELL-T300", "", "", -40, 2412),
                ShadowScanResult.newInstance("Neighbour", "", "", -50, 2412)));
        // The HomeNet intent is kept to be broadcast after the hotspot is joined.
        Intent home = onWifi("HomeNet");
        click(R.id.btn_add_device);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(top() instanceof SsidListFragement);
        ListView ssids = view(R.id.prlv_device_list);
        assertEquals(2, ssids.getAdapter().getCount());
        assertEquals("SASWELL-T300", ((SsidInfo) ssids.getAdapter().getItem(1)).ssid);

        // The new scan adds a third network, which only the drag below brings into the list.
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("SASWELL-T300", "", "", -40, 2412),
                ShadowScanResult.newInstance("Thermostat-9", "", "", -80, 2412)));
        long now = SystemClock.uptimeMillis();
        // A drag from y 1 down to the bottom edge makes the list reload the new scan results,
        // taking the count from 2 to 3.
        ssids.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        ssids.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, ssids.getHeight() - 1, 0));
        ssids.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, ssids.getHeight() - 1, 0));
        assertEquals(3, ssids.getAdapter().getCount());

        ssids.performItemClick(null, 1, 1);
        // Tapping position 1 adds the device hotspot to the configured networks; WifiConfiguration
        // keeps SSIDs in quotes.
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"SASWELL-T300\"", joined.SSID);
        activity.sendBroadcast(home);
        // A network whose name is not given is passed over.
        Intent hidden = onWifi("SASWELL-T300");
        // onWifi has already put the hotspot on both managers; only the broadcast's network loses
        // its extra info.
        shadowOf((NetworkInfo) hidden.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)).setExtraInfo(null);
        activity.sendBroadcast(hidden);
        // A broadcast with the name present moves the app on to ConfigNetworkingFragment, which
        // still offers HomeNet as the router.
        activity.sendBroadcast(onWifi("SASWELL-T300"));
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof ConfigNetworkingFragment);
        assertEquals("HomeNet", ((TextView) view(R.id.et_wifi_ssid)).getText().toString());
    }

    @Test
    public void theSsidListAsksForLocationWhenItIsOff() {
        // With both providers off, asking for the SSID list shows a support AlertDialog.
        location(false);
        click(R.id.btn_add_device);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // One back press from the prompt returns to the device list.
        activity.onBackPressed();
        assertTrue(top() instanceof DeviceListFragment);
    }
}
