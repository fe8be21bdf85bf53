/*
 * Connects SsidListFragement to its layout. It fills the title and list fields and routes
 * debounced back-button taps to the fragment's no-argument onClick, which asks the presenter to go
 * back. unbind clears the fields and the listener, and it fails if called a second time.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.view.PullToRefeshListView;

public class SsidListFragement_ViewBinding implements Unbinder {
    private SsidListFragement target;

    private View backButton;

    public SsidListFragement_ViewBinding(final SsidListFragement target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A required lookup throws if the layout lacks this id or the view is not a
        // PullToRefeshListView.
        target.prlvDeviceList = Utils.findRequiredViewAsType(source, R.id.prlv_device_list, "field 'prlvDeviceList'", PullToRefeshListView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
        // Kept only so unbind can detach its listener.
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SsidListFragement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.prlvDeviceList = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
