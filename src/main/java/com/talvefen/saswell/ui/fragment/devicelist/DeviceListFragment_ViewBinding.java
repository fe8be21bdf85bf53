/*
 * Connects a DeviceListFragment to its inflated layout. The constructor fills the fragment's
 * rvDeviceList field and makes the back and add-device buttons call target.onClick through
 * ButterKnife's DebouncingOnClickListener, which ignores clicks that follow each other too
 * closely. unbind reverses this exactly once, clearing the listeners and the fragment field.
 */
package com.talvefen.saswell.ui.fragment.devicelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  private View viewTitleBack;

  private View viewAddDevice;

  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if rv_device_list is missing from the layout or is not a RecyclerView. The string
    // names the field in that error message.
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvDeviceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
    // Kept so that unbind can remove the listener again.
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'onClick'");
    viewAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDeviceList = null;

    // Clearing the listeners stops the views from calling back into the fragment after unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewAddDevice.setOnClickListener(null);
    viewAddDevice = null;
  }
}
