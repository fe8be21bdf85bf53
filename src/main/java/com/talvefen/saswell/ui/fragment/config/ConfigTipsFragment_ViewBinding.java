/*
 * Connects ConfigTipsFragment to its layout. It looks up the title text view, and it routes taps
 * on the back and find-device buttons, with debouncing, to the fragment's onClick(View), which
 * switches on the view id. unbind undoes all of this exactly once.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;

public class ConfigTipsFragment_ViewBinding implements Unbinder {
    private ConfigTipsFragment target;

    private View titleBackView;
    private View findDeviceView;

    public ConfigTipsFragment_ViewBinding(final ConfigTipsFragment target, View source) {
        // Kept so unbind can clear the fragment's field; it also marks whether unbind already ran.
        this.target = target;

        View view;
        // A required lookup throws, naming the field in quotes, if the layout lacks this id, so
        // layout and fields must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
        // The clickable views are kept so unbind can remove their listeners.
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_find_device, "method 'onClick'");
        findDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfigTipsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        findDeviceView.setOnClickListener(null);
        findDeviceView = null;
    }
}
