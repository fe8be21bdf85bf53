/*
 * Login screen that reads and fills the username, password and remember-me fields for
 * LoginPresenter through the LoginView methods, and forwards button clicks, activity results and
 * touches to it. On view setup it asks for storage and location permissions on Android 6.0 and up,
 * and only logs the outcome. The direct-connect link checks the current WiFi name before either
 * handing it to the presenter or sending the user to WiFi settings. Its view fields are filled and
 * cleared by LoginFragment_ViewBinding, so they hold views only between binding and unbind.
 */
package com.talvefen.saswell.ui.fragment.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.base.BasePresenter;
import e.d.a.c.e.LoginModel;
import e.d.a.c.e.LoginPresenter;
import e.d.a.c.e.LoginView;
import thermostat.app.core.utils.ToastUtils;
import thermostat.app.core.utils.WifiUtils;

public class LoginFragment extends BaseFragment<LoginPresenter,LoginModel> implements LoginView {

    /**
     * Package-private so LoginFragment_ViewBinding in the same package can assign these four
     * fields; they are null before binding and after unbind.
     */
    EditText etUserName;
    EditText etPassword;
    CheckBox cbLogin;
    TextView tvVersion;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public String getUserName() {
        // Surrounding spaces are dropped, so " user1 " reaches the presenter as "user1".
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Trimmed like the user name, so a password that really starts or ends with a space loses
        // it, e.g. " pw " becomes "pw".
        return etPassword.getText().toString().trim();
    }

    @Override
    public boolean isRemember() {
        return cbLogin.isChecked();
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Results are not handled here; the presenter gets the request code, result code and data
        // unchanged.
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0, the one requestStoragePermission uses, is handled; other codes fall
        // through without effect.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first entry, write storage, decides which message is logged; the
                    // read storage and location answers are not looked at, and neither branch does
                    // more than log.
                    Log.i(simpleName, "onRequestPermissionsResult granted");
                } else {
                    Log.i(simpleName, "onRequestPermissionsResult denied");
                }
                break;
            }
        }
    }
    @Override
    public void initView(View parent, Bundle savedInstanceState) {
        // The permission check runs each time the view is set up, so coming back to this screen
        // asks again while write storage is still denied.
        requestStoragePermission();
    }

    @Override
    public void setUserName(String userName) {
        etUserName.setText(userName);
    }

    private void requestStoragePermission() {
        // Below API 23 permissions are granted at install, so nothing is requested or logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // All four permissions are requested together, but only when write storage is
                // missing. Location is not checked separately. The answer comes back to
                // this fragment's onRequestPermissionsResult with code 0.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        0
                        );
            } else {
                //有权限
                Log.i(simpleName, "checkPermission: 已经授权！");
            }
        }
    }

    /**
     * LoginFragment_ViewBinding sends clicks from four views here, and the switch on the view id
     * picks the presenter action; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_forget:
                presenter.forgetPassword();
                break;
            case R.id.tv_register:
                presenter.openRegister();
                break;
            case R.id.btn_login:
                presenter.login();
                break;
            // When WiFi is not connected at all, the click falls to the outer break and nothing
            // happens: no settings screen and no toast.
            case R.id.tv_direct:
                // 只有连接到温控器热点时才连接设备，否则打开WiFi设置并提示
                if(WifiUtils.isWifiConnected(getActivity())){
                     String ssidStr = WifiUtils.getSsid(getActivity());
                     // Appending an empty string turns a missing SSID into the text null for the
                     // log.
                     Log.e("SsidId信息",ssidStr+"");
                     if (ssidStr != null) {
                         // The match is case-sensitive and may sit anywhere in the name, so
                         // "MySASWELL-01" passes but "saswell" does not; a null SSID takes the
                         // same path as a non-matching one.
                         if (ssidStr.contains("SASWELL") || ssidStr.contains("Thermostat")) {
                         	Log.e("ssid温控器",ssidStr);
                         	presenter.connectDevice(ssidStr);
                         } else {
                             startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                             ToastUtils.show(R.string.add_SSID);
                         }
                     }else{
                     	startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                     	ToastUtils.show(R.string.add_SSID);
                     	}
                     break;
                 } break;
             
        }
    }

    /**
     * If any view in the activity holds focus, the keyboard is hidden and the touch is consumed,
     * so that tap only dismisses input; otherwise the event goes to the activity's onTouchEvent
     * and its result is returned.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity().getCurrentFocus() != null) {
            hideSoftInput();
            return true;
        }

        return getActivity().onTouchEvent(motionEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        closePage();
    }

    /**
     * setUserName, setPassword, setRemember and setVersion are the write side of LoginView that
     * lets the presenter fill the form; they need the views to be bound.
     */
    @Override
    public void setPassword(String password) {
        etPassword.setText(password);
    }

    @Override
    public void setRemember(boolean isRemember) {
        cbLogin.setChecked(isRemember);
    }

    @Override
    public void setVersion(String version) {
        tvVersion.setText(version);
    }


}
