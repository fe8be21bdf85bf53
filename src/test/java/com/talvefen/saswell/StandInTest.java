/*
 * Base for tests that run MainActivity against StandInServer. Before each test it changes RxJava's
 * schedulers so io and main-thread work runs at once on the test thread, while computation timers
 * wait on a TestScheduler. It then starts the server on port 18080 and sets up MainActivity. After
 * each test it stops the server and resets the schedulers. The helpers act on the top fragment's
 * views by id, fake a Wi-Fi connection, log in, read rows of the device list and move the timer
 * clock, idling the main looper so posted work has run before a test looks at the screen.
 */
package com.talvefen.saswell;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.activity.MainActivity;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.StandInServer;

/**
 * Runs the app against the stand-in server on this machine, with the app's requests answered at
 * once on the test's thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public abstract class StandInTest {
    /**
     * Kept so subclasses can read and change the server's state, such as outbox, hotspot and
     * device entries.
     */
    protected StandInServer server;
    /**
     * Kept so tests can drive lifecycle steps, such as pause then resume.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected DeviceListFragment list;
    /** The clock of the app's timers, moved on by the tests. */
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startStandIn() throws Exception {
        // The handlers must be set before the activity is built, or its first subscriptions would
        // get the real schedulers. Intervals, timers and delays then run only when clock is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Every test starts the server from the same data file and port.
        server = StandInServer.start("stubs/server/data.json", 18080);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopStandIn() {
        // Stopping the server frees port 18080 for the next test's start.
        server.stop();
        // Reset so later tests in the same JVM do not inherit this test's schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    /**
     * Puts the phone on this network, and gives the news that a connectivity broadcast would.
     */
    protected Intent onWifi(String ssid) {
        // Sets the WifiManager connection info, which a reader such as WifiUtils.getSsid sees. It
        // also sets the ConnectivityManager active network, which WifiUtils.isWifiConnected
        // checks. The SSID is copied into the network's extra info as well.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setExtraInfo(ssid);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        // The intent is only built, not sent; callers broadcast it when they want receivers to
        // learn of the change.
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network);
    }

    /**
     * The last fragment in the support manager's list is taken as the one on screen; an empty list
     * throws here.
     */
    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Searches only the top fragment's view, so ids on the activity itself or on dialogs are not
     * found; a missing id gives null.
     */
    protected <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /**
     * Idling after the click runs whatever the click posted to the main looper; with io on
     * trampoline, server replies have arrived by then.
     */
    protected void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills both fields before clicking so the login check sees the pair; an empty string reaches
     * it as typed.
     */
    protected void logIn(String userName, String password) {
        type(R.id.et_user_name, userName);
        type(R.id.et_password, password);
        click(R.id.btn_login);
    }

    /**
     * The cast fails at once if login did not move to DeviceListFragment.
     */
    protected void logInToTheList() {
        logIn("demo@example.com", "demo1234");
        list = (DeviceListFragment) top();
    }

    protected RecyclerView rows() {
        // Idles first so any pending adapter update is laid out before rows are looked up.
        ShadowLooper.idleMainLooper();
        return list.getView().findViewById(R.id.rv_device_list);
    }

    protected View row(int position) {
        // Finds only rows the RecyclerView has bound, so a position that is not laid out throws
        // here. The tall screen from the Config qualifiers keeps more rows laid out.
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    protected void tap(int position, int id) {
        row(position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    protected void second(int seconds) {
        // Moves the computation clock by whole seconds, firing every timer due within that span,
        // then idles the main looper so their results show.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the list's next quiet reload.
     */
    protected void refresh() {
        // Five seconds of clock time in one step.
        second(5);
    }

    protected void confirm(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
