/*
 * Binds one gateway card in a device-list RecyclerView. Construction copies each receiver's and
 * thermostat's flags into lists, attaches one shared click listener and a long-press handler, and
 * builds the time-setting and program-copy popups. bind() then sets the title, which controls are
 * visible and the away checkbox, using those lists. Clicks go through the shared listener, which
 * hides the edit panel and then sends commands through DeviceCommander or opens fragments for a
 * result through the host fragment. The command methods refuse an offline gateway only in
 * WIFI_MODE, while rename and remove refuse DIRECT_MODE; callers use create() and then bind() for
 * one holder and one GatewayInfo.
 */
package com.talvefen.saswell.adapter.recyclerview.devicecard;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.AddInfo;
import com.talvefen.saswell.model.domain.GatewayInfo;
import com.talvefen.saswell.model.domain.GatewayReciverInfo;
import com.talvefen.saswell.model.domain.GatewayThermostatInfo;
import com.talvefen.saswell.model.domain.MultiProgramInfo;
import com.talvefen.saswell.model.domain.RenameInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;
import com.talvefen.saswell.ui.fragment.config.AddGatewayThermostatFragment;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;
import com.talvefen.saswell.ui.fragment.rename.RenameFragment;

import command.DeviceCommander;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;
import core.mvp.app.contract.devicelist.DeviceListPresenter;
import core.ui.kit.widget.data.AddThermostatState;
import core.ui.kit.widget.popup.ProgramCopyPopup;
import core.ui.kit.widget.popup.TimeSettingPopup;

import time.TimeSetting;

import java.util.ArrayList;
import java.util.List;

import manager.device.control.ControlManager;

public class GatewayItemBinder {

    private GatewayInfo gatewayInfo;
    private BaseViewHolder holder;
    private String token;
    /**
     * Decides which checks apply: WIFI_MODE adds the offline refusals in the command methods, and
     * DIRECT_MODE blocks rename and remove. It is also passed on with every command and add
     * request.
     */
    private ControlManager.NetworkMode networkMode;
    private BaseFragment fragment;

    List reciverOnlineList = new ArrayList();
    /**
     * Holds one autoboxed Boolean per thermostat, in list order, which is true only when that
     * thermostat is both powered and online. The sub-device layout reads it to decide the away
     * checkbox.
     */
    List thermostatOnlineList = new ArrayList();
    List thermostatPowerList = new ArrayList();
    List reciverPowerList = new ArrayList();
    /**
     * Holds one Boolean per thermostat, which is its away flag when it is online and false
     * otherwise. The default layout reads it to decide the away checkbox.
     */
    List thermostatAwayList = new ArrayList();
    /**
     * Stays null when the gateway's matching list is null or empty, because init assigns it only
     * inside the non-empty branch.
     */
    List<GatewayReciverInfo> reciverInfos;
    List<GatewayThermostatInfo> thermostatInfos;
    /**
     * Both popups are built once in init. programPopup is replaced after every copy so that it
     * reflects the thermostat list at that moment.
     */
    private TimeSettingPopup timePopup;
    private ProgramCopyPopup programPopup;

    /**
     * Private so that instances come from create(). init() runs here, so the listeners and popups
     * exist before bind() is called.
     */
    private GatewayItemBinder(BaseViewHolder holder, GatewayInfo gatewayInfo, String token, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        this.holder = holder;
        this.gatewayInfo = gatewayInfo;
        this.token = token;
        this.networkMode = networkMode;
        this.fragment = fragment;
        init();
    }

    public static GatewayItemBinder create(BaseViewHolder holder, GatewayInfo gatewayInfo, String token, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        return new GatewayItemBinder(holder, gatewayInfo, token, networkMode, fragment);
    }


    /**
     * Device types 3 and 4 get the sub-device layout. Types 1, 2 and every other value get the
     * default layout.
     */
    public void bind() {
        setTitle();
        switch (gatewayInfo.deviceType) {
            case 1:
                showDefaultLayout();
                break;
            case 2:
                showDefaultLayout();
                break;
            case 3:
            case 4:
                showSubDeviceLayout();
                break;
            default:
                showDefaultLayout();
                break;
        }
    }

    private void setTitle() {
        // Measures length in bytes of the platform default charset, so multi-byte titles are cut
        // sooner. A 40-character ASCII title is 40 bytes, which is over 35, so it shows as its
        // first 11 characters plus "...". A 30-character ASCII title shows whole.
        if (gatewayInfo.deviceTitle.getBytes().length > 35) {
            holder.setText(R.id.tv_gateway_name, gatewayInfo.deviceTitle.substring(0, 11) + "...");
        } else {
            holder.setText(R.id.tv_gateway_name, gatewayInfo.deviceTitle);
        }
    }

    //显示外围剂、子设备
    private void showSubDeviceLayout() {
        // The sub-device layout shows the time, program-copy, receiver and away controls.
        holder.setGone(R.id.tv_add_reciver, true);
        holder.setGone(R.id.tv_setting_time, true);
        holder.setGone(R.id.tv_program_copy, true);

        holder.setGone(R.id.cb_away, true);
        // Sets the text colour and a base checked state from the gateway's own away flag. The
        // block below overrides that state only for an online gateway.
        updateAwayState();

        // For an online gateway, the box is checked when any thermostat is powered and online, and
        // unchecked when there are no thermostats. An offline gateway keeps the unchecked state
        // from updateAwayState.
        if (gatewayInfo.online) {
            if ((gatewayInfo.gatewayThermostatInfos == null || gatewayInfo.gatewayThermostatInfos.size() == 0)) {
                holder.setChecked(R.id.cb_away, false);
            } else {
                if (containsValue(thermostatOnlineList, "true")) {
                    holder.setChecked(R.id.cb_away, true);
                } else {
                    holder.setChecked(R.id.cb_away, false);
                }
            }
        }
    }

    //默认模式显示
    private void showDefaultLayout() {
        // The default layout hides the time, program-copy and add-receiver controls, and leaves
        // cb_away's visibility as it already is.
        holder.setGone(R.id.tv_setting_time, false);
        holder.setGone(R.id.tv_program_copy, false);

        holder.setGone(R.id.tv_add_reciver, false);
        updateAwayState();

        // Uses the same structure as the sub-device layout, but the box is checked when any online
        // thermostat reports away.
        if (gatewayInfo.online) {
            if ((gatewayInfo.gatewayThermostatInfos == null || gatewayInfo.gatewayThermostatInfos.size() == 0)) {
                holder.setChecked(R.id.cb_away, false);
            } else {
                if (containsValue(thermostatAwayList, "true")) {
                    holder.setChecked(R.id.cb_away, true);
                } else {
                    holder.setChecked(R.id.cb_away, false);
                }
            }
        }

    }

    /**
     * Compares by String.valueOf, so a Boolean.TRUE element matches "true" and a null element
     * becomes "null" and never matches. An empty list returns false.
     */
    private static boolean containsValue(List list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i)).equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each list gets one entry per receiver or thermostat in list order, so an index in a list
     * matches the same index in reciverInfos or thermostatInfos.
     */
    private void init() {
        reciverPowerList.clear();
        thermostatPowerList.clear();
        thermostatAwayList.clear();
        if (gatewayInfo.gatewayReciverInfos != null && gatewayInfo.gatewayReciverInfos.size() != 0) {

            reciverInfos = gatewayInfo.gatewayReciverInfos;
            for (int i = 0; i < reciverInfos.size(); i++) {
                GatewayReciverInfo reciverInfo = reciverInfos.get(i);
                reciverPowerList.add(reciverInfo.reciverPower);
                reciverOnlineList.add(reciverInfo.reciverOnline);
            }
        }

        if (gatewayInfo.gatewayThermostatInfos != null && gatewayInfo.gatewayThermostatInfos.size() != 0) {
            thermostatInfos = gatewayInfo.gatewayThermostatInfos;
            for (int i = 0; i < thermostatInfos.size(); i++) {
                GatewayThermostatInfo thermostatInfo = thermostatInfos.get(i);
                thermostatPowerList.add(thermostatInfo.power);
                // A thermostat that is switched off counts as not online even when its online flag
                // is true. For example, power false and online true adds false.
                if (thermostatInfo.power) {
                    thermostatOnlineList.add(thermostatInfo.online);
                } else {
                    thermostatOnlineList.add(false);
                }

                // The away flag depends on online alone, not on power. For example, online true,
                // away true and power false adds true.
                if (thermostatInfo.online) {
                    thermostatAwayList.add(thermostatInfo.away);
                } else {
                    thermostatAwayList.add(false);
                }
            }
        }
        // All eight views share one listener, which tells them apart by view id in onClick.
        holder.getView(R.id.fl_cb_away).setOnClickListener(clickListener);
        holder.getView(R.id.rl_gateway_title).setOnClickListener(clickListener);
        holder.getView(R.id.tv_add_thermostat).setOnClickListener(clickListener);
        holder.getView(R.id.tv_rename_gateway).setOnClickListener(clickListener);
        holder.getView(R.id.tv_remove_gateway).setOnClickListener(clickListener);
        holder.getView(R.id.tv_setting_time).setOnClickListener(clickListener);
        holder.getView(R.id.tv_program_copy).setOnClickListener(clickListener);
        holder.getView(R.id.tv_add_reciver).setOnClickListener(clickListener);
        // Returning true consumes the long press, so releasing the title after it does not also
        // fire the click listener, which would hide the panel again at once.
        holder.getView(R.id.rl_gateway_title).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditGateway();
                return true;
            }
        });
        // Both popups are sized to wrap their content and close on an outside touch.
        // fragment.getActivity() is read here, so the fragment must be attached when the binder is
        // created.
        timePopup = new TimeSettingPopup(fragment.getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timePopup.setDismissOnTouchOutside(true);
        timePopup.setOnTimeSetListener(new TimeSettingPopup.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimeSetting time) {
                Logger.d(time.toString());
                setTime(time);

            }
        });
        programPopup = new ProgramCopyPopup(fragment.getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, buildProgramList());
        programPopup.setDismissOnTouchOutside(true);
        programPopup.setOnProgramCopyListener(new ProgramCopyPopup.OnProgramCopyListener() {
            @Override
            public void onProgramCopy(List<MultiProgramInfo> selectedItems, String masterDeviceId) {
                // Joins the selected ids with "-", splits them back into a list, drops the master
                // id and joins the rest again. For example, selections A, B and C with master B
                // give "A-B-C", then [A, B, C], then [A, C], and finally "A-C".
                String thermostatIds = "";
                for (int j = 0; j < selectedItems.size(); j++) {
                    if (j < selectedItems.size() - 1) {
                        thermostatIds += selectedItems.get(j).thermostatId + "-";
                    } else {
                        thermostatIds += selectedItems.get(j).thermostatId;
                    }
                }
                Logger.i("thermostatIds = " + thermostatIds + "& masterDeviceId = " + masterDeviceId);
                List<String> idList = new ArrayList<String>();
                String array[] = thermostatIds.split("-");
                for (int i = 0; i < array.length; i++) {
                    idList.add(array[i]);
                }
                // Removing at index i shifts later ids left, and the loop then moves on to i + 1.
                for (int i = 0; i < idList.size(); i++) {
                    if (idList.get(i).equals(masterDeviceId)) {
                        idList.remove(i);
                    }
                }
                String targetIds = "";
                for (int i = 0; i < idList.size(); i++) {
                    if (i < idList.size() - 1) {
                        targetIds += idList.get(i) + "-";
                    } else {
                        targetIds += idList.get(i);
                    }
                }

                Log.e("11", "thermostat" + targetIds + " masterDeviceId" + masterDeviceId);

                //同步编程从设备
                DeviceCommander.getInstance().copyProgram(token, gatewayInfo.deviceId, masterDeviceId, targetIds, networkMode);

                // Replaces the popup with one built from the thermostat list as it is now, so the
                // next open lists current devices and copies with this same listener.
                programPopup = new ProgramCopyPopup(fragment.getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, buildProgramList());
                programPopup.setDismissOnTouchOutside(true);
                // Inside the anonymous class, this is the listener itself, so the new popup reuses
                // the same copy handling.
                programPopup.setOnProgramCopyListener(this);

            }
        });
    }

    /**
     * Returns one entry per thermostat, in list order, or an empty list when there are none. The
     * first entry gets true as the fourth constructor argument and every later entry gets false.
     * All entries get false as the third.
     */
    private List<MultiProgramInfo> buildProgramList() {
        List<MultiProgramInfo> programInfos = new ArrayList<MultiProgramInfo>();
        if (gatewayInfo.gatewayThermostatInfos != null && gatewayInfo.gatewayThermostatInfos.size() > 0) {
            int masterDevice = 0;
            for (GatewayThermostatInfo thermostatInfo : gatewayInfo.gatewayThermostatInfos) {
                if (masterDevice == 0) {
                    MultiProgramInfo info = new MultiProgramInfo(thermostatInfo.thermostatId, thermostatInfo.thermostatTitle, false, true, thermostatInfo.partNum);
                    programInfos.add(info);
                    masterDevice++;
                } else {
                    MultiProgramInfo info = new MultiProgramInfo(thermostatInfo.thermostatId, thermostatInfo.thermostatTitle, false, false, thermostatInfo.partNum);
                    programInfos.add(info);
                }
            }
        }
        return programInfos;
    }

    private void showEditGateway() {
        holder.setGone(R.id.sub_ll_edit_gateway, true);
    }

    private void hideEditGateway() {
        holder.setGone(R.id.sub_ll_edit_gateway, false);
    }

    /**
     * Shared by toggleAway and toggleThermostatAway, so a toggle of either kind blocks the other
     * for the same window. The starting value of 0 lets the first click through.
     */
    private long lastToggleTime = 0;

    /**
     * Only an accepted click updates the timestamp. For example, a click at 10000 ms is accepted.
     * A click at 11000 ms is 1000 ms later, under 1500, so it is refused and the timestamp stays
     * at 10000. A click at 11600 ms is then accepted.
     */
    private boolean isClickAllowed() {
        if (System.currentTimeMillis() - lastToggleTime < 1500)
            return false;
        lastToggleTime = System.currentTimeMillis();
        return true;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every click in the card closes the edit panel that a long press on the title opened,
            // before the click's own action runs.
            hideEditGateway();
            switch (view.getId()) {
                case R.id.fl_cb_away:
                    // For sub-device gateways, an offline gateway only shows a toast. An online
                    // gateway with no receivers and no thermostats shows a toast and forces the
                    // box unchecked, because there is nothing to switch.
                    if (gatewayInfo.deviceType == 3 || gatewayInfo.deviceType == 4) {
                        if (gatewayInfo.online) {
                            if (gatewayInfo.gatewayReciverInfos.size() == 0 && gatewayInfo.gatewayThermostatInfos.size() == 0) {
                                ToastUtils.show(ResUtils.getString(R.string.add_sub_device_can_switch_control));
                                holder.setChecked(R.id.cb_away, false);
                            } else {
                                toggleThermostatAway();
                            }
                        } else {
                            ToastUtils.show(ResUtils.getString(R.string.device_offline));
                        }

                    } else {

                        // Other types go to toggleAway, which checks the online state only in
                        // WIFI_MODE.
                        toggleAway();
                    }
                    break;
                case R.id.tv_add_thermostat:
                    addChild(false);
                    break;
                case R.id.tv_add_reciver:
                    addChild(true);
                    break;
                case R.id.tv_rename_gateway:
                    renameGateway();
                    break;
                case R.id.tv_remove_gateway:
                    removeGateway();
                    break;
                case R.id.tv_setting_time:
                    if (gatewayInfo.online) {
                        // The popup is shown centred on the card's root view. Showing the time
                        // popup requires an online gateway in every network mode.
                        timePopup.showAtLocation(holder.getView(R.id.tv_setting_time).getRootView(), Gravity.CENTER, 0, 0);
                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.device_offline));
                    }

                    break;
                case R.id.tv_program_copy:
                    if (gatewayInfo.online) {
                        // An online gateway with no thermostats does nothing here and shows no
                        // toast.
                        if (gatewayInfo.gatewayThermostatInfos != null && gatewayInfo.gatewayThermostatInfos.size() > 0) {
                            programPopup.showAtLocation(holder.getView(R.id.tv_setting_time).getRootView(), Gravity.CENTER, 0, 0);
                        }

                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.device_offline_can_not_get_room_status));
                    }

                    break;
            }
        }
    };

    /**
     * Flips the box first and then sends its new checked state as the gateway away value. For
     * example, an unchecked box becomes checked and sends true.
     */
    public void toggleAway() {
        if (networkMode == ControlManager.NetworkMode.WIFI_MODE) {
            if (!gatewayInfo.online) {
                ToastUtils.show(ResUtils.getString(R.string.device_offline));
                return;
            }
        }
        if (isClickAllowed()) {
            refreshAwayChecked(!((CheckBox) holder.getView(R.id.cb_away)).isChecked());
            DeviceCommander.getInstance().setGatewayAway(token, gatewayInfo.deviceId, ((CheckBox) holder.getView(R.id.cb_away)).isChecked(), networkMode);
        } else {
            ToastUtils.show(ResUtils.getString(R.string.try_again_after_one_second));
        }
    }

    /**
     * The success toast appears as soon as the command is handed to DeviceCommander, without
     * waiting for a reply.
     */
    public void setTime(TimeSetting time) {

        if (networkMode == ControlManager.NetworkMode.WIFI_MODE) {
            if (!gatewayInfo.online) {
                ToastUtils.show(ResUtils.getString(R.string.device_offline_can_not_away));
                return;
            }
        }
        DeviceCommander.getInstance().setTime(token, gatewayInfo.deviceId, time, networkMode);
        ToastUtils.show(ResUtils.getString(R.string.setting_time_success));

    }

    /**
     * Uses the same WIFI_MODE offline refusal and 1500 ms throttle as toggleAway. The checkbox is
     * flipped before the thermostats' away command is sent.
     */
    public void toggleThermostatAway() {
        if (networkMode == ControlManager.NetworkMode.WIFI_MODE) {
            if (!gatewayInfo.online) {
                ToastUtils.show(ResUtils.getString(R.string.device_offline_can_not_away));
                return;
            }
            buildProgramList();
        }
        if (isClickAllowed()) {
            setAwayChecked(!((CheckBox) holder.getView(R.id.cb_away)).isChecked());
            DeviceCommander.getInstance().setThermostatsAway(token, gatewayInfo.deviceId, !((CheckBox) holder.getView(R.id.cb_away)).isChecked(), networkMode);
        } else {
            ToastUtils.show(ResUtils.getString(R.string.try_again_after_one_second));
        }
    }

    private void addChild(boolean isReceiver) {
        if (networkMode == ControlManager.NetworkMode.WIFI_MODE) {

            if (gatewayInfo.online == false) {
                // Inside this branch the gateway is always offline, so the message depends only on
                // isReceiver: the thermostat message when it is false and the receiver message
                // when it is true.
                ToastUtils.show(ResUtils.getString(!gatewayInfo.online && !isReceiver ? R.string.device_offline_can_not_add_thermostat : R.string.device_offline_can_not_add_reciver));
                return;
            }
        }

        // The count stays 0 when there are no thermostats. The shared AddThermostatState value is
        // updated only when the list is non-empty.
        int gatewayChildCount = 0;
        if (gatewayInfo.gatewayThermostatInfos != null && gatewayInfo.gatewayThermostatInfos.size() > 0) {
            gatewayChildCount = gatewayInfo.gatewayThermostatInfos.size();
            Logger.i("childThermostatCount = " + gatewayChildCount);
            AddThermostatState.childThermostatCount = gatewayInfo.gatewayThermostatInfos.size();
        }
        // Limits: type 1 allows up to 10 thermostats and type 2 only one. Both use
        // REQUEST_ADD_THERMOSTAT for thermostats and receivers alike. Types 3 and 4 allow 10
        // thermostats, and allow a receiver unless exactly one exists; receivers use
        // REQUEST_ADD_RECEIVER.
        switch (gatewayInfo.deviceType) {
            case 1:
                // For example, 9 existing thermostats open the add screen, while 10 show the limit
                // toast. isReceiver is passed through unchanged.
                if (gatewayChildCount < 10) {
                    AddInfo info = new AddInfo();
                    info.token = token;
                    info.deviceId = gatewayInfo.deviceId;
                    info.networkMode = networkMode;
                    info.isReiver = isReceiver;
                    fragment.startForResult(AddGatewayThermostatFragment.newInstance(info), DeviceListPresenter.REQUEST_ADD_THERMOSTAT);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.thermostat_is_limit));
                }
                break;
            case 2:
                if (gatewayChildCount < 1) {
                    AddInfo info = new AddInfo();
                    info.token = token;
                    info.deviceId = gatewayInfo.deviceId;
                    info.networkMode = networkMode;
                    info.isReiver = isReceiver;
                    fragment.startForResult(AddGatewayThermostatFragment.newInstance(info), DeviceListPresenter.REQUEST_ADD_THERMOSTAT);

                } else {
                    ToastUtils.show(ResUtils.getString(R.string.thermostat_is_limit));
                }
                break;
            case 3:
            case 4:
                // For example, 0 receivers open the receiver add screen and 1 shows the max-one
                // toast.
                int reciverCount = gatewayInfo.gatewayReciverInfos.size();
                if (isReceiver) {
                    if (reciverCount != 1) {
                        AddInfo info = new AddInfo();
                        info.token = token;
                        info.deviceId = gatewayInfo.deviceId;
                        info.networkMode = networkMode;
                        info.isReiver = true;
                        fragment.startForResult(AddGatewayThermostatFragment.newInstance(info), DeviceListPresenter.REQUEST_ADD_RECEIVER);

                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.device_receiver_maxone));
                    }
                } else {
                    if (gatewayInfo.gatewayThermostatInfos.size() < 10) {

                        AddInfo info = new AddInfo();
                        info.token = token;
                        info.deviceId = gatewayInfo.deviceId;
                        info.networkMode = networkMode;
                        info.isReiver = false;
                        fragment.startForResult(AddGatewayThermostatFragment.newInstance(info), DeviceListPresenter.REQUEST_ADD_THERMOSTAT);

                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.device_hermostats_max10));
                    }
                }
                break;
        }
    }

    private void refreshAwayChecked(boolean checked) {
        holder.setChecked(R.id.cb_away, checked);
    }

    /**
     * Passes the current title as oldTitle so the rename screen can start from it. The result
     * comes back to the fragment under REQUEST_RENAME.
     */
    private void renameGateway() {
        if (networkMode == ControlManager.NetworkMode.DIRECT_MODE) {
            ToastUtils.show(ResUtils.getString(R.string.cannot_do_direct_mode));
            return;
        }
        RenameInfo info = new RenameInfo();
        info.token = token;
        info.deviceId = gatewayInfo.deviceId;
        info.renameType = RenameInfo.RenameType.TypeGateway;
        info.oldTitle = gatewayInfo.deviceTitle;
        fragment.startForResult(RenameFragment.newInstance(info), DeviceListPresenter.REQUEST_RENAME);
    }

    /**
     * Stores this card's adapter position in the fragment before showing the confirm dialog, so
     * the position is already set when the dialog appears. The casts require the host to be a
     * DeviceListFragment.
     */
    private void removeGateway() {
        if (networkMode == ControlManager.NetworkMode.DIRECT_MODE) {
            ToastUtils.show(ResUtils.getString(R.string.cannot_do_direct_mode));
            return;
        }
        if (fragment == null) {
            return;
        }
        ((DeviceListFragment) fragment).setSelectedPosition(holder.getAdapterPosition());
        ((DeviceListFragment) fragment).showConfirmDialog(ResUtils.getString(R.string.dialog_notice), ResUtils.getString(R.string.really_want_remove),
                ResUtils.getString(R.string.remove_yes), ResUtils.getString(R.string.remove_no));
    }

    private void setOfflineTextColor() {
        holder.setTextColor(R.id.tv_gateway_name, ResUtils.getColor(R.color.saswell_light_grey));
    }

    private void setOnlineTextColor() {
        holder.setTextColor(R.id.tv_gateway_name, ResUtils.getColor(R.color.saswell_white));
    }

    /**
     * Sets the name colour from the online flag and sets the base away state. An offline gateway
     * is always unchecked, whatever its away flag says.
     */
    private void updateAwayState() {
        boolean isOnline = gatewayInfo.online;
        if (isOnline) {
            setOnlineTextColor();
        } else {
            setOfflineTextColor();
        }
        holder.setChecked(R.id.cb_away, isOnline && gatewayInfo.away);
    }

    private void setAwayChecked(boolean checked) {
        holder.setChecked(R.id.cb_away, checked);
    }

}
