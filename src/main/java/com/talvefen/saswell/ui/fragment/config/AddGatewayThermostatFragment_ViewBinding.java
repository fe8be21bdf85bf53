/*
 * Binds AddGatewayThermostatFragment's views. The constructor looks up each required view in the
 * inflated layout and stores it in the fragment's package-private field. Clicks on the back and
 * add buttons are routed to onClick through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. The clickable views are kept here so unbind can detach their listeners and null
 * every field.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.view.ProgressButton;

public class AddGatewayThermostatFragment_ViewBinding implements Unbinder {
  private AddGatewayThermostatFragment target;

  private View btnTitleBackView;
  private View btnAddThermostatView;

  public AddGatewayThermostatFragment_ViewBinding(final AddGatewayThermostatFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, fails here with an error naming the field.
    view = Utils.findRequiredView(source, R.id.btn_title_back, "field 'btnTitleBack' and method 'onClick'");
    target.btnTitleBack = Utils.castView(view, R.id.btn_title_back, "field 'btnTitleBack'", Button.class);
    btnTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_thermostat, "field 'btnAddThermostat' and method 'onClick'");
    target.btnAddThermostat = Utils.castView(view, R.id.btn_add_thermostat, "field 'btnAddThermostat'", ProgressButton.class);
    btnAddThermostatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddGatewayThermostatFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleBack = null;
    target.tvTitle = null;
    target.btnAddThermostat = null;

    btnTitleBackView.setOnClickListener(null);
    btnTitleBackView = null;
    btnAddThermostatView.setOnClickListener(null);
    btnAddThermostatView = null;
  }
}
