/*
 * Checks the device list screen: the order and view types of its rows, when it reloads, removing
 * and renaming devices, and where a row click or the add button leads. Each test opens the list
 * first. Changes made on the server reach the rows only after a reload, which the tests trigger
 * through onFragmentResult or by letting time pass with second.
 */
package com.talvefen.saswell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvefen.saswell.StandInTest;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ControlInfo;
import com.talvefen.saswell.ui.fragment.config.ConfigTipsFragment;
import com.talvefen.saswell.ui.fragment.config.SsidListFragement;
import com.talvefen.saswell.ui.fragment.control.ThermostatControlFragment;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;
import com.talvefen.saswell.ui.fragment.rename.RenameFragment;

import manager.device.control.ControlManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class DeviceListTest extends StandInTest {

    @Before
    public void openTheList() {
        logInToTheList();
    }

    @Test
    public void showsEachThermostatThenEachGatewayWithItsReceiversAndThermostats() {
        RecyclerView rows = rows();
        // Five rows: thermostat T100 (type 1), then gateway G200 (2), its receiver (3) and its two
        // thermostats (4 each).
        assertEquals(5, rows.getAdapter().getItemCount());
        int[] types = {1, 2, 3, 4, 4};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], rows.getAdapter().getItemViewType(i));
        }
        assertEquals("Living room", text(0, R.id.tv_title));
        assertEquals("Home gateway", text(1, R.id.tv_gateway_name));
        assertEquals("Bedroom", text(3, R.id.tv_thermostat_name));
        // The target temperature is shown as the number followed by the unit string.
        assertEquals("22" + activity.getString(R.string.temperature), text(4, R.id.tv_target_temperature));
    }

    @Test
    public void onlyTheRenameAndAddCodesReloadAChangedList() {
        server.device("T100").addProperty("deviceTitle", "Hall");
        // The title changed on the server tells a reload apart from none: code 105 must leave the
        // old title, while 103 must show the new one.
        list.onFragmentResult(105, 0, null);
        assertEquals("Living room", text(0, R.id.tv_title));
        list.onFragmentResult(103, 0, null);
        assertEquals("Hall", text(0, R.id.tv_title));
    }

    @Test
    public void theListReloadsQuietlyEveryFiveSeconds() {
        // The dialog count is kept to prove that the timed reload opens no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        server.device("T100").addProperty("deviceTitle", "Hall");
        // After four seconds the old title must remain; one more second reaches the five-second
        // reload.
        second(4);
        assertEquals("Living room", text(0, R.id.tv_title));
        second(1);
        assertEquals("Hall", text(0, R.id.tv_title));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void removeAsksFirstAndCancelKeepsTheDevice() {
        // A long click on a row asks first, and the negative button must keep all five rows.
        row(0).performLongClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(5, rows().getAdapter().getItemCount());

        // The receiver's own area takes the long click; confirming removes R210 on the server and
        // drops one row.
        row(2).findViewById(R.id.ll_reciver).performLongClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertNull(server.device("R210"));
        assertEquals(4, rows().getAdapter().getItemCount());

        // With the receiver already gone, removing the gateway also drops its two thermostat rows,
        // so 4 rows fall to 1 and only T100 is left.
        row(1).findViewById(R.id.tv_remove_gateway).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    @Test
    public void renameSavesTheNewTitleAndRefusesAnEmptyOne() {
        row(1).findViewById(R.id.rl_gateway_title).performLongClick();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.sub_ll_edit_gateway).getVisibility());
        row(1).findViewById(R.id.tv_rename_gateway).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof RenameFragment);
        assertEquals("Home gateway", ((TextView) view(R.id.et_rename)).getText().toString());

        // A name of a single space must be refused with the empty-name toast.
        type(R.id.et_rename, " ");
        click(R.id.btn_save);
        assertEquals(activity.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        type(R.id.et_rename, "Cottage");
        click(R.id.btn_save);
        assertTrue(top() instanceof DeviceListFragment);
        assertEquals("Cottage", text(1, R.id.tv_gateway_name));
    }

    @Test
    public void aThermostatRowOpensItsControlScreenAndOtherRowsNothing() {
        // A click on the gateway row must start nothing.
        row(1).performClick();
        assertTrue(top() instanceof DeviceListFragment);
        // Row 3 is the gateway's first thermostat, GT220. Its control screen must get the list's
        // token and WIFI_MODE.
        row(3).performClick();
        ShadowLooper.idleMainLooper();
        ControlInfo info = ((ThermostatControlFragment) top()).getControlInfo();
        assertEquals(list.getToken(), info.token);
        assertEquals(ControlManager.NetworkMode.WIFI_MODE, info.networkMode);
        assertEquals("GT220", info.device.deviceId);
    }

    @Test
    public void addDeviceOffersTheSearchAndTheSteps() {
        // The dialog's positive button leads to the SSID search, and its negative button leads to
        // the tips; both must carry the list's token.
        click(R.id.btn_add_device);
        confirm(DialogInterface.BUTTON_POSITIVE);
        Bundle args = top().getArguments();
        assertTrue(top() instanceof SsidListFragement);
        assertEquals(list.getToken(), args.getString("arg_token"));
        assertEquals(ControlManager.NetworkMode.WIFI_MODE, args.getSerializable("arg_find_ssid_network_mode"));

        activity.onBackPressed();
        click(R.id.btn_add_device);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(top() instanceof ConfigTipsFragment);
        assertEquals(list.getToken(), top().getArguments().getString("arg_token"));
    }
}
