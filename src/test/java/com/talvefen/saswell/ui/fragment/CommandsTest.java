/*
 * Drives the command controls on the device list cards and on the thermostat control screen, then
 * checks the device record that server.device returns and the latest toast text. Each test starts
 * from the list opened in openTheList. Rows are picked by adapter position: 0 is the thermostat
 * T100, 1 the gateway G200 and 2 its receiver R210. State changed on the server side reaches a
 * card only after refresh, so each such change is followed by refresh before the next tap.
 */
package com.talvefen.saswell.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvefen.saswell.StandInTest;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class CommandsTest extends StandInTest {

    @Before
    public void openTheList() {
        logInToTheList();
    }

    private void assertToast(int text) {
        // Compares only the most recent toast, so it must follow the tap that should raise it, and
        // it cannot tell a fresh toast from an older one with the same text.
        assertEquals(activity.getString(text), ShadowToast.getTextOfLatestToast());
    }

    private boolean flag(String deviceId, String field) {
        // Gson's get gives null for a missing field, so getAsBoolean then fails with a
        // NullPointerException rather than returning false.
        return server.device(deviceId).get(field).getAsBoolean();
    }

    private View popup() {
        // Robolectric's record of the last popup is used, and it must still be showing, so a popup
        // already dismissed fails here instead of handing back old views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void thermostatCardTogglesAwayAndRefusesTooFastPowerOffAndOffline() {
        tap(0, R.id.fl_cb_away);
        assertTrue(flag("T100", "away"));
        // A second tap right after the first is expected to be refused with the one-second toast,
        // and away stays set.
        tap(0, R.id.fl_cb_away);
        assertToast(R.string.try_again_after_one_second);
        assertTrue(flag("T100", "away"));

        // With power off, the away tap must give the power toast instead of sending anything.
        server.device("T100").addProperty("power", false);
        refresh();
        tap(0, R.id.fl_cb_away);
        assertToast(R.string.open_power);
        // Power is still false here, so the offline toast showing proves the offline check wins
        // over the power check.
        server.device("T100").addProperty("online", false);
        refresh();
        tap(0, R.id.fl_cb_away);
        assertToast(R.string.device_offline);
    }

    @Test
    public void gatewayCardSendsThermostatsAwayTimeAndProgramCopy() {
        // On a gateway card of this kind, away is expected on both thermostats under the gateway,
        // not on G200 itself; compare the first-kind test below.
        tap(1, R.id.fl_cb_away);
        assertTrue(flag("GT220", "away") && flag("GT230", "away"));

        tap(1, R.id.tv_setting_time);
        View time = popup();
        ((NumberPicker) time.findViewById(R.id.np_day)).setValue(2);
        ((NumberPicker) time.findViewById(R.id.np_hour)).setValue(7);
        ((NumberPicker) time.findViewById(R.id.np_minute)).setValue(30);
        time.findViewById(R.id.btn_ok).performClick();
        // The clock object must hold the picker values as sent: day 2, hour 7 and minute 30.
        JsonObject clock = server.device("G200").getAsJsonObject("clock");
        assertEquals(2, clock.get("day").getAsInt());
        assertEquals(7, clock.get("hour").getAsInt());
        assertEquals(30, clock.get("minute").getAsInt());
        assertToast(R.string.setting_time_success);

        copyTheFirstProgramToTheSecond();
        // The popup that the first copy left behind copies too.
        server.device("GT230").addProperty("program", "7:00 20");
        copyTheFirstProgramToTheSecond();
    }

    /**
     * Opens the program-copy popup from the gateway card, expects the first thermostat to be
     * ticked already, ticks the second one, confirms, and expects GT230 to hold GT220's program.
     */
    private void copyTheFirstProgramToTheSecond() {
        tap(1, R.id.tv_program_copy);
        View program = popup();
        RecyclerView thermostats = program.findViewById(R.id.rv_program_list);
        // Nothing lays out the list inside the popup, so it is measured and laid out by hand;
        // without this, getChildAt would return null.
        thermostats.measure(0, 0);
        thermostats.layout(0, 0, 600, 600);
        assertTrue(((CheckBox) thermostats.getChildAt(0).findViewById(R.id.cb_multi_program_select)).isChecked());
        // The row's frame is clicked, not the checkbox itself, to select the second thermostat.
        thermostats.getChildAt(1).findViewById(R.id.fl_multi_program_check).performClick();
        program.findViewById(R.id.btn_ok).performClick();
        assertEquals(server.device("GT220").get("program"), server.device("GT230").get("program"));
    }

    @Test
    public void gatewayOfTheFirstKindSendsGatewayAwayAndOfflineGatewaysRefuse() {
        // deviceType 1 makes the card send away to G200 itself instead of to its thermostats.
        server.device("G200").addProperty("deviceType", 1);
        refresh();
        tap(1, R.id.fl_cb_away);
        assertTrue(flag("G200", "away"));

        // A long click on the gateway title shows the edit strip, and a plain tap on the title
        // hides it again.
        row(1).findViewById(R.id.rl_gateway_title).performLongClick();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.sub_ll_edit_gateway).getVisibility());
        tap(1, R.id.rl_gateway_title);
        assertEquals(View.GONE, row(1).findViewById(R.id.sub_ll_edit_gateway).getVisibility());

        // Once the gateway is offline, away and program copy are refused with two different
        // toasts.
        server.device("G200").addProperty("online", false);
        refresh();
        tap(1, R.id.fl_cb_away);
        assertToast(R.string.device_offline);
        tap(1, R.id.tv_program_copy);
        assertToast(R.string.device_offline_can_not_get_room_status);
    }

    @Test
    public void receiverCardSwitchesAndAPoweredOffOneRefuses() {
        // The tap switches the receiver off; the label is read only after refresh has reloaded the
        // card.
        tap(2, R.id.tv_reciver_status);
        assertFalse(flag("R210", "reciverOnline"));
        refresh();
        assertEquals(activity.getString(R.string.reciver_off), text(2, R.id.tv_reciver_status));

        // With reciverPower false, the receiver card answers the tap with the offline toast.
        server.device("R210").addProperty("reciverPower", false);
        refresh();
        tap(2, R.id.tv_reciver_status);
        assertToast(R.string.device_offline);
    }

    @Test
    public void controlScreenShowsTheThermostatAndSendsItsChanges() {
        // The target is put at 35 before the screen opens. Add is expected to leave 35 on display,
        // and minus to send 34.
        server.device("T100").addProperty("targetTemperature", 35);
        row(0).performClick();
        // Runs the tasks queued on the main looper, so the control screen is showing before its
        // views are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Living room", ((TextView) view(R.id.tv_title)).getText().toString());
        assertEquals("19", ((TextView) view(R.id.tv_current_temperature)).getText().toString());
        click(R.id.btn_temperature_add);
        assertEquals("35", ((TextView) view(R.id.tv_target_temperature)).getText().toString());
        click(R.id.btn_temperature_minus);
        assertEquals(34, server.device("T100").get("targetTemperature").getAsInt());

        click(R.id.ll_away);
        assertTrue(flag("T100", "away"));
        assertTrue(((CheckBox) view(R.id.cb_away)).isChecked());

        // A drag from x 1 to the switch's width minus 1, both at y 10, must turn power off and
        // disable the add button.
        View slide = view(R.id.slide_switch_view);
        long now = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 10, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slide.getWidth() - 1, 10, 0));
        assertFalse(flag("T100", "power"));
        assertFalse(view(R.id.btn_temperature_add).isEnabled());

        // Back must pop the control screen and leave the list on top.
        activity.onBackPressed();
        assertTrue(top() instanceof DeviceListFragment);
    }
}
