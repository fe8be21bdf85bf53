package com.talvefen.saswell;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.activity.MainActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Runs the app against the stand-in server on this machine, with the app's requests answered at
 * once on the test's thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;
    protected MainActivity activity;

    @Before
    public void startStandIn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = StandInServer.start("stubs/server/data.json", 18080);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopStandIn() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    protected <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void logIn(String userName, String password) {
        type(R.id.et_user_name, userName);
        type(R.id.et_password, password);
        click(R.id.btn_login);
    }
}
