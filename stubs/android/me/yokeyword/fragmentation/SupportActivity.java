package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

// Stands in for Fragmentation's SupportActivity: hosts a stack of SupportFragments in one
// container, each on the support back stack, and routes the back key through them.
public class SupportActivity extends AppCompatActivity {
    int containerId;

    // Adds the root fragment to the container as the first back-stack entry.
    public void loadRootFragment(int containerId, SupportFragment root) {
        this.containerId = containerId;
        SupportFragment.add(getSupportFragmentManager(), containerId, null, root);
    }

    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 1) {
            SupportFragment.popFrom(fm, count - 1);
        }
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.top(getSupportFragmentManager());
        if (top == null || !top.onBackPressedSupport()) {
            onBackPressedSupport();
        }
    }
}
