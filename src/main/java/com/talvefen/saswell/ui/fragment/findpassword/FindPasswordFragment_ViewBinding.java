/*
 * Connects a FindPasswordFragment to its layout. The constructor fills the fragment's tvTitle and
 * etEmail fields. It makes the back and find-by-email buttons call target.onClick through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. It also sends every touch on the
 * ll_find_password root to target.onTouch, whose return value decides whether the touch is
 * consumed. Each wired view is kept in a field so that unbind can clear its listener. unbind may
 * run only once and nulls the fragment's fields as well as its own.
 */
package com.talvefen.saswell.ui.fragment.findpassword;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvefen.saswell.curv.R;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  private View viewTitleBack;

  private View viewFindPasswdEmail;

  private View viewFindPassword;

  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the requested type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_passwd_email, "method 'onClick'");
    viewFindPasswdEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A touch listener is used here, not a click listener, so every touch event on the root layout
    // reaches the fragment without debouncing.
    view = Utils.findRequiredView(source, R.id.ll_find_password, "method 'onTouch'");
    viewFindPassword = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      @SuppressLint("ClickableViewAccessibility")
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEmail = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewFindPasswdEmail.setOnClickListener(null);
    viewFindPasswdEmail = null;
    // Removing the touch listener stops the root layout from calling into the fragment after
    // unbind.
    viewFindPassword.setOnTouchListener(null);
    viewFindPassword = null;
  }
}
