/*
 * Declares what the control screen offers its presenter. It has setters for the title,
 * temperatures, unit, away and switch displays, and reads of the away toggle and of whether the
 * view is ready. It also gives the control info, token, network mode and host activity that device
 * commands need. The type parameter lets a screen return a more specific ControlInfo.
 */
package app.thermostat.core.contract.control.base;

import android.app.Activity;
import android.graphics.Typeface;

import com.talvefen.saswell.model.domain.ControlInfo;

import manager.device.control.ControlManager;

import thermostat.app.core.base.BaseView;

public interface ControlView<K extends ControlInfo> extends BaseView {
    boolean isDataReady();

    void setTypeface(Typeface typeface);

    void showSwitchOn();

    void showSwitchOff();

    void showCelsius();

    void showFahrenheit();

    void showAway();

    void showNoAway();

    boolean isAway();

    void setAway(boolean isAway);

    void setTitle(String title);

    K getControlInfo();

    void setTargetTemperature(String target);

    void setCurrentTemperature(String current);

    Activity getHostActivity();

    ControlManager.NetworkMode getNetworkMode();

    String getToken();

    void showWaiting();
}
