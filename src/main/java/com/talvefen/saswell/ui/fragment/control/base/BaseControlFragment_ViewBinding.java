/*
 * Connects BaseControlFragment, or any subclass, to the control layout. It fills 14
 * package-private view fields, which keeps this class in the same package. Four clickable views
 * (temperature up, temperature down, the away row and back) get debounced listeners that all call
 * the fragment's onClick(View), which dispatches on the view id. unbind clears all fields and
 * listeners once and throws on a repeat call.
 */
package com.talvefen.saswell.ui.fragment.control.base;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.view.SlideSwitchView;

public class BaseControlFragment_ViewBinding implements Unbinder {
    /**
     * Raw type, so one binding serves every subclass whatever its generic arguments.
     */
    private BaseControlFragment target;

    private View temperatureAddView;
    private View temperatureMinusView;
    private View awayView;
    private View titleBackView;

    public BaseControlFragment_ViewBinding(final BaseControlFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAwayMode = Utils.findRequiredViewAsType(source, R.id.iv_away_mode, "field 'ivAwayMode'", ImageView.class);
        target.ivTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.iv_temperature_unit, "field 'ivTemperatureUnit'", ImageView.class);
        target.tvCurrentTemperatureTag = Utils.findRequiredViewAsType(source, R.id.tv_current_temperature_tag, "field 'tvCurrentTemperatureTag'", TextView.class);
        target.tvCurrentTemperature = Utils.findRequiredViewAsType(source, R.id.tv_current_temperature, "field 'tvCurrentTemperature'", TextView.class);
        target.tvTargetTemperatureTag = Utils.findRequiredViewAsType(source, R.id.tv_target_temperature_tag, "field 'tvTargetTemperatureTag'", TextView.class);
        target.tvTargetTemperature = Utils.findRequiredViewAsType(source, R.id.tv_target_temperature, "field 'tvTargetTemperature'", TextView.class);
        target.cbAway = Utils.findRequiredViewAsType(source, R.id.cb_away, "field 'cbAway'", CheckBox.class);
        // The quoted text names both the field and the method, and it appears in the exception if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_temperature_add, "field 'btnTempAdd' and method 'onClick'");
        // castView gives the same view a typed field, while the untyped reference is kept for
        // removing the listener in unbind.
        target.btnTempAdd = Utils.castView(view, R.id.btn_temperature_add, "field 'btnTempAdd'", Button.class);
        temperatureAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener here passes the tapped view on, so the fragment's switch on its
                // id decides which presenter call runs.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_temperature_minus, "field 'btnTempMin' and method 'onClick'");
        target.btnTempMin = Utils.castView(view, R.id.btn_temperature_minus, "field 'btnTempMin'", Button.class);
        temperatureMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain field bindings; these views get no click handling here.
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
        target.llTempState = Utils.findRequiredViewAsType(source, R.id.ll_temp_state, "field 'llTempState'", LinearLayout.class);
        // Only the field is bound; its swipe listener is set later in initView.
        target.slideSwitchView = Utils.findRequiredViewAsType(source, R.id.slide_switch_view, "field 'slideSwitchView'", SlideSwitchView.class);
        view = Utils.findRequiredView(source, R.id.ll_away, "field 'llAway' and method 'onClick'");
        // The away row is both a field and a click target: tapping it calls presenter.toggleAway,
        // separately from the cbAway checkbox bound above.
        target.llAway = Utils.castView(view, R.id.ll_away, "field 'llAway'", LinearLayout.class);
        awayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back button has no field and is kept only as titleBackView for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BaseControlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is cleared here.
        target.tvTitle = null;
        target.ivAwayMode = null;
        target.ivTemperatureUnit = null;
        target.tvCurrentTemperatureTag = null;
        target.tvCurrentTemperature = null;
        target.tvTargetTemperatureTag = null;
        target.tvTargetTemperature = null;
        target.cbAway = null;
        target.btnTempAdd = null;
        target.btnTempMin = null;
        target.llControl = null;
        target.llTempState = null;
        target.slideSwitchView = null;
        target.llAway = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the fragment.
        temperatureAddView.setOnClickListener(null);
        temperatureAddView = null;
        temperatureMinusView.setOnClickListener(null);
        temperatureMinusView = null;
        awayView.setOnClickListener(null);
        awayView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
