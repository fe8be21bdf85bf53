/*
 * Checks MainActivity's first screen and its back handling. It opens with LoginFragment in
 * fl_container, showing the login fields, version 1.0 and a visible register link. A first back
 * press only shows the press_again toast, and a second one finishes the activity.
 */
package com.talvefen.saswell.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsLoginAndLeavesOnTheSecondBackWithinTwoSeconds() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof LoginFragment);
        assertTrue(activity.findViewById(R.id.et_user_name) instanceof EditText);
        assertTrue(activity.findViewById(R.id.cb_login) instanceof CheckBox);
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_register).isShown());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press follows at once with no time passing, so it counts as within the
        // activity's window.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
