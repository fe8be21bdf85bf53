/*
 * Covers the direct mode that the login screen's direct button opens while the phone's Wi-Fi is on
 * a gateway hotspot. The list must show only that gateway and its children, commands must reach
 * those devices, and rename and remove must be refused. server.hotspot names the SSID whose
 * gateway answers; the tests clear it or point it elsewhere to check a failed read and a network
 * with no gateway.
 */
package com.talvefen.saswell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.talvefen.saswell.StandInTest;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;
import com.talvefen.saswell.ui.fragment.login.LoginFragment;

import manager.device.control.ControlManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DirectModeTest extends StandInTest {

    @Test
    public void theGatewayOnTheHotspotIsListedAndCommandedStraight() {
        onWifi("SASWELL-G200");
        click(R.id.tv_direct);
        list = (DeviceListFragment) top();
        assertEquals(ControlManager.NetworkMode.DIRECT_MODE, list.getNetworkMode());
        // Only the gateway's rows are listed (types 2, 3, 4, 4) and T100 is absent, so every
        // position is one lower than in the cloud list.
        int[] types = {2, 3, 4, 4};
        assertEquals(types.length, rows().getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], rows().getAdapter().getItemViewType(i));
        }

        tap(0, R.id.fl_cb_away);
        assertTrue(server.device("GT220").get("away").getAsBoolean());
        tap(1, R.id.tv_reciver_status);
        assertFalse(server.device("R210").get("reciverOnline").getAsBoolean());

        // Rename and a long-click remove must both give the direct-mode toast; the reset in
        // between makes the second check depend on the long click alone.
        tap(0, R.id.tv_rename_gateway);
        assertEquals(activity.getString(R.string.cannot_do_direct_mode), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row(2).performLongClick();
        assertEquals(activity.getString(R.string.cannot_do_direct_mode), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListReadsTheGatewayAgainAndDropsAReadThatFails() {
        onWifi("SASWELL-G200");
        click(R.id.tv_direct);
        list = (DeviceListFragment) top();
        tap(1, R.id.tv_reciver_status);
        // With no hotspot, no gateway answers, so the reload fails: no toast must show, and the
        // receiver keeps the on label from before the tap.
        server.hotspot = null;
        refresh();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.reciver_on), text(1, R.id.tv_reciver_status));
        // Restoring the hotspot lets the next refresh show the off state that the earlier tap set.
        server.hotspot = "SASWELL-G200";
        refresh();
        assertEquals(activity.getString(R.string.reciver_off), text(1, R.id.tv_reciver_status));
    }

    @Test
    public void noAnswerGivesAToastAndAnotherNetworkOpensWifiSettings() {
        server.hotspot = "SASWELL-G999";
        onWifi("SASWELL-G999");
        click(R.id.tv_direct);
        // The toast carries the refusal text that StandInServer sends when no gateway matches the
        // hotspot, and the app must stay on the login screen.
        assertEquals("No gateway answers on this network", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof LoginFragment);

        // On HomeNet the app must ask for a network to be chosen and open the system Wi-Fi
        // settings.
        onWifi("HomeNet");
        click(R.id.tv_direct);
        assertEquals(activity.getString(R.string.add_SSID), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
