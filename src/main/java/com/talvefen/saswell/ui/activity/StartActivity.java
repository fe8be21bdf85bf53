/*
 * Start screen that asks for location and WiFi-state permissions and hides the system bars. Three
 * seconds after the permission answer it opens MainActivity and finishes itself. A back press sets
 * a flag that the delayed step checks, so leaving the screen early stops the switch to
 * MainActivity.
 */
package com.talvefen.saswell.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.talvefen.saswell.curv.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StartActivity extends Activity {
    /**
     * Written by onBackPressed and read when the timer fires; both run on the main thread.
     */
    private boolean backPressed = false;

    @Override
    public void onBackPressed() {
        // The flag is set even when the activity is already finishing, so the pending navigation
        // is still cancelled.
        if (!isFinishing()) super.onBackPressed();
        backPressed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        /**
         * request all required permissions,
         * then navigate to MainActivity
         */
        requestPermissions();
        adjustSystemUi();
    }

    /**
     * 根据系统版本设置系统UI的显示方式
     */
    public void adjustSystemUi() {
        // API levels 12 to 18 get a fixed visibility flag; 19 and up hide the navigation and
        // status bars in sticky immersive mode. Level 11 and below are left unchanged.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = this.getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void requestPermissions() {
        // The request emits a single Boolean, true only when all three permissions are granted.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (!granted) {
                            ToastUtils.show(ResUtils.getString(R.string.app_need_wifi_permission_deline));
                        } else {
                            Logger.d("all permission is granted.");
                        }
                        // Navigation follows either answer, so a denial only adds a toast before
                        // continuing.
                        navigateToMainDelayed();
                    }
                });
    }

    private void navigateToMainDelayed() {
        // The timer waits on the io scheduler and the result is observed on the main thread, so
        // starting MainActivity and finishing happen there.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Skips the switch once back was pressed during the wait.
                        if (backPressed) return;

                        Intent intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
