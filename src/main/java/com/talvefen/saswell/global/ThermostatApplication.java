/*
 * ResUtils is given the application when the process starts, before any screen reads strings or
 * colors through it, and Logger gets an Android log adapter.
 */
package com.talvefen.saswell.global;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import thermostat.app.core.utils.ResUtils;

public class ThermostatApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ResUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
