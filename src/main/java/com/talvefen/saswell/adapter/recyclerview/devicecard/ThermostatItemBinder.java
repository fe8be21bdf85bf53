/*
 * Fills one thermostat row of a device list. bind() writes the name and the target and current
 * temperatures with a unit suffix, then picks the card look from network mode, device type, power
 * and online flags. In cloud mode, and for device types 3 and 4 otherwise, power off gives the
 * grey powered-off card and power on splits on the online flag. Other types outside cloud mode
 * skip the power check there and split on online only. The online card then checks power again,
 * with companyId, to choose between the temperature area and the power-off notice, and uses away
 * to pick the mode icon.
 */
package com.talvefen.saswell.adapter.recyclerview.devicecard;

import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.GatewayThermostatInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import thermostat.app.core.utils.ResUtils;
import manager.device.control.ControlManager;

public class ThermostatItemBinder {
    private BaseViewHolder holder;
    private GatewayThermostatInfo info;
    private ControlManager.NetworkMode networkMode;//设备控制模式
    /**
     * Read from a string resource once per binder and appended to both temperature values.
     */
    private String temperatureUnit = ResUtils.getString(R.string.temperature);

    private ThermostatItemBinder(BaseViewHolder holder, GatewayThermostatInfo info, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        this.holder = holder;
        this.info = info;
        this.networkMode = networkMode;
    }

    public static ThermostatItemBinder create(BaseViewHolder holder, GatewayThermostatInfo info, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        return new ThermostatItemBinder(holder, info, networkMode, fragment);
    }

    /**
     * 离家模式
     */
    private void showAwayMode() {
        // setGone with true makes the away label visible.
        holder.setGone(R.id.tv_away, true);
        holder.setImageDrawable(R.id.iv_away,ResUtils.getDrawable(R.mipmap.room_mode_activated));
    }

    /**
     * ​当前温度
     */
    private void showCurrentTemperature() {
        holder.setText(R.id.tv_current_temperature, this.info.currentTemperature + temperatureUnit);
    }

    /**
     * 正常模式
     */
    private void showNormalMode() {
        holder.setGone(R.id.tv_away, false);
        holder.setImageDrawable(R.id.iv_away,ResUtils.getDrawable(R.mipmap.room_mode_normal));
    }

    /**
     * 隐藏温度区域，显示关机提示
     */
    private void showOfflinePowerOff() {
        // Yellow here, grey in showPowerOffState. The low-power icon is left for the caller to
        // set.
        holder.setTextColor(R.id.tv_power_off, ResUtils.getColor(R.color.saswell_yellow));
        holder.setGone(R.id.tv_power_off, true);
        holder.setGone(R.id.rl_temperature, false);
        // Hides the away label and sets the normal icon, so a row never keeps the away look behind
        // the notice.
        showNormalMode();
    }

    /**
     * 关机状态
     */
    private void showPowerOffState() {
        holder.setTextColor(R.id.tv_power_off, ResUtils.getColor(R.color.saswell_light_grey));
        holder.setGone(R.id.tv_power_off, true);
        holder.setGone(R.id.rl_temperature, false);
        //处理低电量
        holder.setGone(R.id.iv_low_power_warning, false);
        showNormalMode();
    }

    private void showPowerOnState() {
        // tv_power_off is turned grey only by showPowerOffState, so setting it yellow here resets
        // a grey left on a reused row.
        holder.setTextColor(R.id.tv_current_temperature, ResUtils.getColor(R.color.saswell_yellow));
        holder.setTextColor(R.id.tv_current_text, ResUtils.getColor(R.color.saswell_yellow));
        holder.setTextColor(R.id.tv_target_temperature, ResUtils.getColor(R.color.saswell_yellow));
        holder.setTextColor(R.id.tv_heat_target_text, ResUtils.getColor(R.color.saswell_yellow));
        holder.setTextColor(R.id.tv_power_off, ResUtils.getColor(R.color.saswell_yellow));
        // Trace: power on gives the temperature area plus the away or normal icon. Power off with
        // companyId 3 gives the power-off notice. Power off with, say, companyId 2 and away on
        // still gives the temperature area with the away icon.
        if (info.power) {
            showTemperatureArea();

            if (info.away) {
                showAwayMode();
            } else {
                showNormalMode();
            }
        } else {
            if (info.companyId == 3) {
                showOfflinePowerOff();
                showNormalMode();
            } else {
                showTemperatureArea();
                if (info.away) {
                    showAwayMode();
                } else {
                    showNormalMode();
                }
            }
        }
    }

    private void showTemperatureArea() {
        // Toggles these views opposite to the power-off cards: the shadow and the notice are
        // hidden and the temperature layout is shown.
        holder.setGone(R.id.shadow, false);
        holder.setGone(R.id.tv_power_off, false);
        holder.setGone(R.id.rl_temperature, true);
    }

    /**
     * ​目标温度
     */
    private void showTargetTemperature() {
        holder.setText(R.id.tv_target_temperature, info.targetTemperature + temperatureUnit);
    }

    private void showThermostatName() {
        // Counts bytes rather than characters. With Android's default UTF-8, a 12-character
        // Chinese name is 36 bytes and is cut to 11 characters plus "...", while a 30-letter ASCII
        // name is 30 bytes and shows whole.
        if (info.thermostatTitle.getBytes().length > 34) {
            holder.setText(R.id.tv_thermostat_name, info.thermostatTitle.substring(0, 11) + "...");
        } else {
            holder.setText(R.id.tv_thermostat_name, info.thermostatTitle);
        }
    }

    /**
     * 首页温控器
     */
    private void updateDeviceState() {
        if (networkMode == ControlManager.NetworkMode.WIFI_MODE) {//云模式
            if (info.power) {
                if (info.online) {//上线状态
                    showPowerOnState();
                } else {//下线状态
                    showOfflinePowerOff();
                }
                //处理低电量
                if ((info.deviceType == 3 || info.deviceType == 4) && info.lowPowerWarning.equals("1")) {
                    Log.e("低电量图标 1", "显示低电量图标");
                    holder.setGone(R.id.iv_low_power_warning, true);
                } else {
                    holder.setGone(R.id.iv_low_power_warning, false);
                }
            } else {
                showPowerOffState();
            }
        } else {//非云模式
            if (info.deviceType == 3 || info.deviceType == 4) {
                if (info.power) {
                    if (info.online) {//上线状态
                        showPowerOnState();
                    } else {//下线状态
                        showOfflinePowerOff();
                    }
                    //处理低电量
                    if ((info.deviceType == 3 || info.deviceType == 4) && info.lowPowerWarning.equals("1")) {
                        Log.e("低电量图标 1", "显示低电量图标");
                        holder.setGone(R.id.iv_low_power_warning, true);
                    } else {
                        holder.setGone(R.id.iv_low_power_warning, false);
                    }
                } else {
                    showPowerOffState();
                }

            } else {
                // Power is not checked on this path; showPowerOnState handles the power-off case,
                // and the low-power icon is not touched.
                if (info.online) {//上线状态
                    showPowerOnState();
                } else {//下线状态
                    showOfflinePowerOff();
                }
            }
        }
    }

    /**
     * Texts are written before the state so they stay filled even when the state hides the
     * temperature layout.
     */
    public void bind() {
        showThermostatName();
        showTargetTemperature();
        showCurrentTemperature();
        updateDeviceState();
    }

}
