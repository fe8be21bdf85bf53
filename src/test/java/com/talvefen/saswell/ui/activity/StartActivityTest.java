/*
 * Tests StartActivity's wait before it opens MainActivity. Rx computation timers run on a
 * TestScheduler, so the wait moves only when the test advances clock, and other Rx work runs at
 * once. With the permissions granted, MainActivity opens at exactly 3000 ms and StartActivity
 * finishes. When they are refused, a toast shows and MainActivity still opens. A back press during
 * the wait finishes without opening it.
 */
package com.talvefen.saswell.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.talvefen.saswell.curv.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Set before any activity is built so StartActivity's timer runs on clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Reset so later tests get the real schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private StartActivity start(boolean granted) {
        if (granted) {
            // Granting before setup decides the path: with the permissions the wait starts, and
            // without them a permission request is started first.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        }
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Idles so work posted during setup, such as the permission request, has already run.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void grantedOpensMainAfterThreeSecondsAndFinishes() {
        StartActivity activity = start(true);
        // At 2999 ms nothing has started; the last 1 ms makes 3000 and the timer fires.
        clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedShowsToastThenStillOpensMain() {
        StartActivity activity = start(false);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // The first framework fragment is the one that asked, and it is handed a refusal of fine
        // location directly, as the system would return it.
        Fragment asker = activity.getFragmentManager().getFragments().get(0);
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.app_need_wifi_permission_deline), ShadowToast.getTextOfLatestToast());
        // Three seconds of clock after the refusal are enough for MainActivity to open.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringTheWaitLeavesWithoutOpeningMain() {
        StartActivity activity = start(true);
        activity.onBackPressed();
        // The full wait passes after the back press and still nothing is started, so back cancels
        // the pending open as well as finishing.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
