/*
 * Binds ConfigNetworkingFragment's layout by looking up nine views into the fragment's fields and
 * wiring five listeners. Debounced clicks on the config, enjoy, retry and title-back buttons go to
 * onClick, and a checked-change listener on the show-password checkbox goes to OnCheckedChanged.
 * The listener views are kept in their own fields, so unbind can detach every listener and null
 * all nine fragment fields and all five kept views.
 */
package com.talvefen.saswell.ui.fragment.config;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;

public class ConfigNetworkingFragment_ViewBinding implements Unbinder {
  private ConfigNetworkingFragment target;

  private View btnConfigWifiView;
  private View btnEnjoyView;
  private View btnServerRetryView;
  private View showPasswordView;
  private View btnTitleBackView;

  public ConfigNetworkingFragment_ViewBinding(final ConfigNetworkingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'etWifiSsid'", EditText.class);
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
    // Views that both fill a field and take a click are looked up once with findRequiredView and
    // then cast, so the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_config_wifi, "field 'btnConfigWifi' and method 'onClick'");
    target.btnConfigWifi = Utils.castView(view, R.id.btn_config_wifi, "field 'btnConfigWifi'", Button.class);
    btnConfigWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enjoy, "field 'btnEnjoy' and method 'onClick'");
    target.btnEnjoy = Utils.castView(view, R.id.btn_enjoy, "field 'btnEnjoy'", Button.class);
    btnEnjoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'llConfig'", LinearLayout.class);
    target.llConnectSuccessful = Utils.findRequiredViewAsType(source, R.id.ll_connect_successful, "field 'llConnectSuccessful'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_server_retry, "field 'btnServerRetry' and method 'onClick'");
    target.btnServerRetry = Utils.castView(view, R.id.btn_server_retry, "field 'btnServerRetry'", Button.class);
    btnServerRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llConnectFailed = Utils.findRequiredViewAsType(source, R.id.ll_connect_failed, "field 'llConnectFailed'", LinearLayout.class);
    // The checkbox is bound only for its listener, not to a field, and it must be a CompoundButton
    // for the cast. Its changes are not debounced, so every toggle reaches OnCheckedChanged.
    view = Utils.findRequiredView(source, R.id.cb_show_password, "method 'OnCheckedChanged'");
    showPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnCheckedChanged(checked);
      }
    });
    // The title back button likewise has only a listener, since the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
    btnTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigNetworkingFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etWifiSsid = null;
    target.etWifiPassword = null;
    target.btnConfigWifi = null;
    target.btnEnjoy = null;
    target.llConfig = null;
    target.llConnectSuccessful = null;
    target.btnServerRetry = null;
    target.llConnectFailed = null;

    // Clearing the listeners also drops the anonymous listeners' hold on the fragment through
    // target, not only the field references.
    btnConfigWifiView.setOnClickListener(null);
    btnConfigWifiView = null;
    btnEnjoyView.setOnClickListener(null);
    btnEnjoyView = null;
    btnServerRetryView.setOnClickListener(null);
    btnServerRetryView = null;
    ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
    showPasswordView = null;
    btnTitleBackView.setOnClickListener(null);
    btnTitleBackView = null;
  }
}
