/*
 * Connects LoginFragment to its inflated layout. The constructor looks up the two text fields, the
 * checkbox and the version label and stores them in the fragment's fields. It then attaches
 * listeners that route four clicks to onClick and touches on the root container to onTouch. The
 * views holding listeners are kept here so unbind can detach them and clear every reference.
 * Construction needs the layout to exist, and unbind must run exactly once.
 */
package com.talvefen.saswell.ui.fragment.login;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View viewTvRegister;

  private View viewTvForget;

  private View viewBtnLogin;

  private View viewTvDirect;

  private View viewRlLogin;

  /**
   * @param target Target class for view binding.
   * @param source View on which to perform the bindings.
   */
  @SuppressLint("ClickableViewAccessibility")
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // Kept so unbind can tell whether it already ran; unbind sets it to null.
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout that drops one of these ids fails at binding time.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a fast double tap on login yields a single presenter.login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_direct, "method 'onClick'");
    viewTvDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The touch listener returns the fragment's answer, so when onTouch returns true the container
    // consumes the event.
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onTouch'");
    viewRlLogin = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of passing quietly, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.cbLogin = null;
    target.tvVersion = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment if they outlive this binding.
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvDirect.setOnClickListener(null);
    viewTvDirect = null;
    viewRlLogin.setOnTouchListener(null);
    viewRlLogin = null;
  }
}
