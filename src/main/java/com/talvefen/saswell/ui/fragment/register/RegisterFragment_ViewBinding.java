/*
 * Connects RegisterFragment to its layout. The constructor fills the title and the three text
 * fields, then attaches a checked-change listener to the show-password box, click listeners to the
 * back and register buttons, and a touch listener to the root container, all forwarding to the
 * fragment. The views carrying listeners are held here so unbind can remove every listener and
 * clear the fragment's fields. unbind may run only once.
 */
package com.talvefen.saswell.ui.fragment.register;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.view.BottonYelllowLineEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View viewCbShowPassword;

  private View viewBtnTitleBack;

  private View viewBtnRegister;

  private View viewLlRegister;

  /**
   * @param target Target class for view binding.
   * @param source View on which to perform the bindings.
   */
  @SuppressLint("ClickableViewAccessibility")
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // In the layout the three input fields must be BottonYelllowLineEditText, or the type check in
    // findRequiredViewAsType throws.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", BottonYelllowLineEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", BottonYelllowLineEditText.class);
    target.etVerifyPssword = Utils.findRequiredViewAsType(source, R.id.et_verify_pssword, "field 'etVerifyPssword'", BottonYelllowLineEditText.class);
    // Found as a plain View and then cast, so cb_show_password must be a CompoundButton such as a
    // CheckBox, or a ClassCastException is thrown.
    view = Utils.findRequiredView(source, R.id.cb_show_password, "method 'OnCheckedChanged'");
    viewCbShowPassword = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every toggle, on or off, is forwarded with its new state, with no debouncing as the
        // buttons have.
        target.OnCheckedChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
    viewBtnTitleBack = view;
    // The back and register buttons share the fragment's onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onTouch'");
    viewLlRegister = view;
    // Touches on the container reach RegisterFragment.onTouch, whose return value decides whether
    // the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A non-null target marks a live binding, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; then each stored view loses its listener, with the
    // checkbox cast to CompoundButton as in the constructor.
    target.tvTitle = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etVerifyPssword = null;

    ((CompoundButton) viewCbShowPassword).setOnCheckedChangeListener(null);
    viewCbShowPassword = null;
    viewBtnTitleBack.setOnClickListener(null);
    viewBtnTitleBack = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewLlRegister.setOnTouchListener(null);
    viewLlRegister = null;
  }
}
