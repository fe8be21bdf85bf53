/*
 * Fills one recycler-view device card from a ThermostatInfo and handles taps on its away control.
 * create builds a binder for a holder, and the away tap is wired once at construction. bind writes
 * the title and both temperatures, then picks one of four layouts by deviceType. Each layout
 * applies online or offline styling, then heating or cooling colours from systemMode, and finally
 * hides the temperature block when the status string has too few fields. A tap goes through
 * toggleAway, which checks online, power and a per-binder 1.5 s click gap before flipping the view
 * and sending the away command over the WiFi network mode.
 */
package com.talvefen.saswell.adapter.recyclerview.devicecard;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ThermostatInfo;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;
import command.DeviceCommander;
import manager.device.control.ControlManager;

public class WifiThermostatItemBinder {
    private BaseViewHolder viewHolder;
    private ThermostatInfo thermostatInfo;
    private String token;

    /**
     * Time of the last accepted away tap; starting at 0 means the first tap always passes the 1500
     * ms check in isClickAllowed.
     */
    private long lastClickTime = 0;
    /**
     * Unit suffix read once per binder and appended to both the target and the current temperature
     * text.
     */
    private String temperatureUnit = ResUtils.getString(R.string.temperature);

    private WifiThermostatItemBinder(BaseViewHolder viewHolder, ThermostatInfo thermostatInfo, String token) {
        this.viewHolder = viewHolder;
        this.thermostatInfo = thermostatInfo;
        this.token = token;

        // The listener sits on the frame around the checkbox; toggleAway reads the checkbox state
        // rather than the model, so the shown state and the sent command stay in step.
        viewHolder.getView(R.id.fl_cb_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAway();
            }
        });
    }

    public static WifiThermostatItemBinder create(BaseViewHolder viewHolder, ThermostatInfo thermostatInfo, String token) {
        return new WifiThermostatItemBinder(viewHolder, thermostatInfo, token);
    }

    /**
     * Order matters: the type-specific step runs last and overrides colours and visibility set
     * earlier. A deviceType outside the listed values gets only title and temperatures, leaving
     * the other views as they were.
     */
    public void bind() {
        //设备名
        bindTitle();

        //目标温度
        bindTargetTemperature();
        //当前温度
        bindCurrentTemperature();

        switch (thermostatInfo.deviceType) {
            case 1:
                bindMiniThermostat();
                break;
            case 2:
            case 5:
                bindGatewayReceiver();
                break;
            case 3:
            case 6:
            case 7:
            case 9:
                bindHeatDevice();
                break;
            case 8:
            case 4:
            case 10:
                bindGatewayThermostat();
                break;
        }
    }

    private void bindTitle() {
        // Length is measured in encoded bytes, not characters, so multi-byte text is cut sooner. A
        // 40-character ASCII title is 40 bytes and shows as its first 12 characters plus "...".
        if (thermostatInfo.deviceTitle.getBytes().length > 35) {
            // Black here is only a default: bindOnlineState and bindOfflineState replace the title
            // colour for every listed device type.
            viewHolder.setText(R.id.tv_title, thermostatInfo.deviceTitle.substring(0, 12) + "...")
                    .setTextColor(R.id.tv_title, 0xff000000);
        } else {
            viewHolder.setText(R.id.tv_title, thermostatInfo.deviceTitle)
                    .setTextColor(R.id.tv_title, 0xff000000);
        }
    }

    private void bindMiniThermostat() {
        if (thermostatInfo.online) {
            bindOnlineState();
            showHeatingUi();
        } else {
            bindOfflineState();
        }

        // Runs after the online or offline styling so it can override it: a status with fewer than
        // 5 comma-separated fields hides the temperature block, power-off label and shadow.
        // Trailing empty fields are dropped by split, so "1,2,3,," counts as 3 fields.
        String[] s = thermostatInfo.status.split(",");
        if (s.length < 5) {
            showTemperatureViews();
        }
    }


    private void bindHeatDevice() {
        if (thermostatInfo.online) {
            bindOnlineState();
            showHeatingUi();
        } else {
            bindOfflineState();
        }

        String[] s = thermostatInfo.status.split(",");
        // These device types need at least 9 status fields, not 5.
        if (s.length < 9) {
            showTemperatureViews();
        }
    }

    private void bindGatewayReceiver() {
        if (thermostatInfo.online) {
            bindOnlineState();

            // Modes 1, 4 and 5 use the heating colours, 2 and 3 the cooling ones; any other mode
            // keeps the yellow text from bindOnlineState and leaves the target label unchanged.
            switch (Integer.valueOf(thermostatInfo.systemMode)) {
                case 1:
                case 4:
                case 5:
                    showHeatingUi();
                    break;
                case 2:
                case 3:
                    showCoolingUi();
                    break;
            }
        } else {
            bindOfflineState();
        }

        String[] s = thermostatInfo.status.split(",");
        if (s.length < 9) {
            showTemperatureViews();
        }
    }

    private void bindGatewayThermostat() {
        if (thermostatInfo.online) {
            bindOnlineState();

            applyThermostatMode();
        } else {
            bindOfflineState();
        }

        String[] s = thermostatInfo.status.split(",");
        if (s.length < 9) {
            showTemperatureViews();
        }
    }

    /**
     * Mode 4 depends on the device: type 10 shows cooling, types 4 and 8 show heating. Modes
     * outside 1 to 4 keep the yellow colours set by bindOnlineState.
     */
    private void applyThermostatMode() {
        switch (Integer.valueOf(thermostatInfo.systemMode)) {
            case 1:
            case 3:
                showHeatingUi();
                break;
            case 4:
                if (thermostatInfo.deviceType == 10) {
                    showCoolingUi();
                } else {
                    showHeatingUi();
                }
                break;
            case 2:
                showCoolingUi();
                break;
        }
    }

    /**
     * Passing false to setGone hides the view, so all three are removed together.
     */
    private void showTemperatureViews() {
        viewHolder.setGone(R.id.rl_temperature, false);
        viewHolder.setGone(R.id.tv_power_off, false);
        viewHolder.setGone(R.id.shadow, false);
    }

    private void bindTargetTemperature() {

        viewHolder.setText(R.id.tv_target_temperature, thermostatInfo.targetTemperature + temperatureUnit);
    }

    private void bindCurrentTemperature() {
        viewHolder.setText(R.id.tv_current_temperature, thermostatInfo.currentTemperature + temperatureUnit);
    }

    /**
     * Online styling first shows the temperature block and yellow text, then the power flag
     * decides the rest. Powered on shows the temperatures and the model's away flag; powered off
     * clears away and swaps the temperature block for the power-off label.
     */
    private void bindOnlineState() {
        viewHolder.setTextColor(R.id.tv_title, ResUtils.getColor(R.color.saswell_white));
        viewHolder.setGone(R.id.tv_current_text, true);
        viewHolder.setGone(R.id.tv_heat_or_cold_target, true);
        viewHolder.setGone(R.id.rl_temperature, true);
        viewHolder.setGone(R.id.shadow, false);
        viewHolder.setTextColor(R.id.tv_current_temperature, ResUtils.getColor(R.color.saswell_yellow));
        viewHolder.setTextColor(R.id.tv_current_text, ResUtils.getColor(R.color.saswell_yellow));

        if (thermostatInfo.power) {
            showPowerOnState();
            updateAwayView(thermostatInfo.away);
        } else {
            updateAwayView(false);
            bindPowerOffState();
        }
    }

    /**
     * One flag drives three views: true shows the away label, selects the icon and checks the
     * checkbox. toggleAway later reads that checkbox as the current state.
     */
    private void updateAwayView(boolean away) {
        viewHolder.setGone(R.id.tv_away, away);
        viewHolder.getView(R.id.iv_away).setSelected(away);
        viewHolder.setChecked(R.id.cb_away, away);
    }

    private void bindPowerOffState() {
        viewHolder.setGone(R.id.rl_temperature, false);
        viewHolder.setGone(R.id.tv_power_off, true)
                .setTextColor(R.id.tv_power_off, ResUtils.getColor(R.color.saswell_yellow));
    }

    private void showPowerOnState() {
        viewHolder.setGone(R.id.rl_temperature, true);
        viewHolder.setGone(R.id.tv_power_off, false);
        viewHolder.setGone(R.id.shadow, false);
    }

    /**
     * Offline cards stay grey with away cleared. No heating or cooling UI runs offline, so the
     * target label text is picked here from systemMode (0, 1, 4, 5 heat; 2, 3 cool).
     */
    private void bindOfflineState() {
        viewHolder.setTextColor(R.id.tv_title, ResUtils.getColor(R.color.saswell_light_grey));
        viewHolder.setGone(R.id.rl_temperature, true);
        viewHolder.setGone(R.id.tv_power_off, false);
        viewHolder.setGone(R.id.shadow, false);
        viewHolder.setTextColor(R.id.tv_current_temperature, ResUtils.getColor(R.color.saswell_light_grey));
        viewHolder.setTextColor(R.id.tv_current_text, ResUtils.getColor(R.color.saswell_light_grey));
        viewHolder.setTextColor(R.id.tv_heat_or_cold_target, ResUtils.getColor(R.color.saswell_light_grey));
        updateAwayView(false);

        //加热模式还是制冷模式根据状态显示,
        switch (Integer.valueOf(thermostatInfo.systemMode)) {
            case 0:
            case 1:
                viewHolder.setText(R.id.tv_heat_or_cold_target, ResUtils.getString(R.string.heat_target_text));
                break;
            case 2:
            case 3:
                viewHolder.setText(R.id.tv_heat_or_cold_target, ResUtils.getString(R.string.cool_target_text));
                break;
            case 4:
            case 5:
                viewHolder.setText(R.id.tv_heat_or_cold_target, ResUtils.getString(R.string.heat_target_text));
                break;
        }
    }

    /**
     * 加热状态UI，文字为黄色
     */
    private void showHeatingUi() {
        viewHolder.setTextColor(R.id.tv_current_temperature, ResUtils.getColor(R.color.saswell_yellow));
        viewHolder.setTextColor(R.id.tv_current_text, ResUtils.getColor(R.color.saswell_yellow));
        viewHolder.setText(R.id.tv_heat_or_cold_target, ResUtils.getString(R.string.heat_target_text));
        viewHolder.setTextColor(R.id.tv_heat_or_cold_target, ResUtils.getColor(R.color.saswell_yellow));
    }

    /**
     * 制冷状态UI，文字为蓝色
     */
    private void showCoolingUi() {
        viewHolder.setTextColor(R.id.tv_current_temperature, ResUtils.getColor(R.color.saswell_blue));
        viewHolder.setTextColor(R.id.tv_current_text, ResUtils.getColor(R.color.saswell_blue));
        viewHolder.setText(R.id.tv_heat_or_cold_target, ResUtils.getString(R.string.cool_target_text));
        viewHolder.setTextColor(R.id.tv_heat_or_cold_target, ResUtils.getColor(R.color.saswell_blue));
    }

    /**
     * Checks run in the order online, power, click gap, and the first failing one picks the toast;
     * only a passing tap returns before the toast.
     */
    private void toggleAway() {
        int id;
        if (thermostatInfo.online) {
            if (thermostatInfo.power) {
                if (isClickAllowed()) {
                    // The new value is the opposite of what the checkbox shows now, so a checked
                    // box becomes unchecked.
                    updateAwayView(!((CheckBox) viewHolder.getView(R.id.cb_away)).isChecked());
                    // Reads the checkbox after updateAwayView, so the command carries the state
                    // just shown; thermostatInfo.away itself is not changed here.
                    DeviceCommander.getInstance().setAway(token, thermostatInfo.deviceId, ((CheckBox) viewHolder.getView(R.id.cb_away)).isChecked(), ControlManager.NetworkMode.WIFI_MODE);
                    return;
                } else {
                    id = R.string.try_again_after_one_second;
                }
            } else {
                id = R.string.open_power;
            }
        } else {
            id = R.string.device_offline;
        }
        ToastUtils.show(ResUtils.getString(id));
    }

    /**
     * 判断是否可以继续执行点击事件
     * true:可以
     * false：不可以，太快了
     */
    private boolean isClickAllowed() {
        boolean result;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1500) {
            lastClickTime = System.currentTimeMillis();
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
