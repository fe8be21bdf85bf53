package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

// Stands in for Fragmentation's SupportFragment: starting adds the new fragment to the activity's
// container on top of the back stack and hides the current top; closing pops it and hands any
// result to the fragment that started it for a result.
public class SupportFragment extends Fragment {
    private static int nextTag;

    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode;
    private Bundle resultData;

    public void start(SupportFragment to) {
        FragmentManager fm = getFragmentManager();
        add(fm, containerId(), top(fm), to);
    }

    public void startForResult(SupportFragment to, int requestCode) {
        to.resultTarget = this;
        to.requestCode = requestCode;
        start(to);
    }

    // Closes this fragment, then starts the given one from the fragment below. It runs once the
    // main thread is free, so that it may be called from a lifecycle callback such as onResume.
    public void startWithPop(final SupportFragment to) {
        final FragmentManager fm = getFragmentManager();
        final int containerId = containerId();
        new Handler(Looper.getMainLooper()).post(() -> {
            int index = indexOf(fm, this);
            if (index >= 0) {
                popFrom(fm, index);
            }
            add(fm, containerId, top(fm), to);
        });
    }

    // Pops every fragment above the topmost one of class cls, and that one too when includeTarget.
    public void popTo(Class<?> cls, boolean includeTarget) {
        FragmentManager fm = getFragmentManager();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (at(fm, i).getClass() == cls) {
                int from = includeTarget ? i : i + 1;
                if (from < fm.getBackStackEntryCount()) {
                    popFrom(fm, from);
                }
                return;
            }
        }
    }

    // Closes this fragment when it is the top of the back stack and not the root.
    public void pop() {
        FragmentManager fm = getFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 1 && top(fm) == this) {
            popFrom(fm, count - 1);
        }
    }

    public void setFragmentResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    // Returns true when the back press was handled here.
    public boolean onBackPressedSupport() {
        return false;
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // The container remembered by loadRootFragment, else the one this fragment sits in.
    private int containerId() {
        int id = getActivity() instanceof SupportActivity ? ((SupportActivity) getActivity()).containerId : 0;
        return id != 0 ? id : getId();
    }

    static void add(FragmentManager fm, int containerId, SupportFragment hide, SupportFragment to) {
        String tag = to.getClass().getName() + "#" + (nextTag++);
        FragmentTransaction ft = fm.beginTransaction();
        if (hide != null) {
            ft.hide(hide);
        }
        ft.add(containerId, to, tag).addToBackStack(tag).commit();
        fm.executePendingTransactions();
    }

    static SupportFragment at(FragmentManager fm, int index) {
        return (SupportFragment) fm.findFragmentByTag(fm.getBackStackEntryAt(index).getName());
    }

    static SupportFragment top(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        return count == 0 ? null : at(fm, count - 1);
    }

    static int indexOf(FragmentManager fm, SupportFragment fragment) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (at(fm, i) == fragment) {
                return i;
            }
        }
        return -1;
    }

    // Pops the back-stack entries from index upwards at once (the reversed transactions show the
    // fragments they had hidden), then gives each closed fragment's result to its starter, top first.
    static void popFrom(FragmentManager fm, int index) {
        List<SupportFragment> closed = new ArrayList<>();
        for (int i = fm.getBackStackEntryCount() - 1; i >= index; i--) {
            closed.add(at(fm, i));
        }
        fm.popBackStackImmediate(fm.getBackStackEntryAt(index).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (SupportFragment f : closed) {
            if (f != null && f.resultTarget != null && f.resultTarget.isAdded()) {
                f.resultTarget.onFragmentResult(f.requestCode, f.resultCode, f.resultData);
            }
        }
    }
}
