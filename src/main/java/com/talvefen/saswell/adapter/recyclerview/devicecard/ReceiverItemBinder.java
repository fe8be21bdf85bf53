/*
 * Binds one receiver row in a device list: the constructor wires a tap handler on the status label
 * and a long-press handler on the row, and bind() then fills the title, status label and output
 * icon from the receiver info. Power is checked before online, so an unpowered receiver gets the
 * offline look whatever its online flag says. A tap sends a command through the shared
 * DeviceCommander with the stored token, device id and network mode. A long press asks the list
 * fragment to confirm removal of this row.
 */
package com.talvefen.saswell.adapter.recyclerview.devicecard;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.GatewayReciverInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;
import com.talvefen.saswell.ui.fragment.devicelist.DeviceListFragment;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;
import command.DeviceCommander;
import manager.device.control.ControlManager;

public class ReceiverItemBinder {
    private BaseViewHolder holder;
    private GatewayReciverInfo info;
    private String token;
    private BaseFragment fragment;
    /**
     * Only passed through to the two command calls in the tap handler; nothing in this class
     * branches on it.
     */
    private ControlManager.NetworkMode networkMode;//接收器控制模式

    private ReceiverItemBinder(BaseViewHolder holder, GatewayReciverInfo info, String token, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        this.holder = holder;
        this.info = info;
        this.token = token;
        this.networkMode = networkMode;
        this.fragment = fragment;

        // Field initializers run before the constructor body, so clickListener is already set
        // here. bind() is not called, so the caller must call it to fill the row.
        bindClickListeners();
    }

    public static ReceiverItemBinder create(BaseViewHolder holder, GatewayReciverInfo info, String token, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        return new ReceiverItemBinder(holder, info, token, networkMode, fragment);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only the status label is handled; taps on any other view id do nothing.
            switch (view.getId()) {
                case R.id.tv_reciver_status:
                    // Three cases: power off shows a toast whatever the online flag; power on and
                    // online calls sendCommandOnline; power on but not online falls to the last
                    // branch and calls sendCommandOffline with the same code.
                    if (!info.reciverPower) { //接收设备离线
                        ToastUtils.show(ResUtils.getString(R.string.device_offline));
                    } else if (info.reciverPower && info.reciverOnline) {
                        DeviceCommander.getInstance().sendCommandOnline(token, info.deviceId, "126", networkMode);
                    } else {
                        DeviceCommander.getInstance().sendCommandOffline(token, info.deviceId, "126", networkMode);
                    }

                    break;
                default:

                    break;
            }
        }
    };

    /**
     * In this adapter library setGone with false sets the view to GONE and true makes it VISIBLE,
     * so this hides the icon.
     */
    private void hideOutputIcon() {
        holder.setGone(R.id.iv_reciver_output, false);
    }

    private void setReceiverOnState() {
        holder.setText(R.id.tv_reciver_status, ResUtils.getString(R.string.reciver_on))
                .setTextColor(R.id.tv_reciver_status, ResUtils.getColor(R.color.saswell_yellow))
                .setBackgroundRes(R.id.tv_reciver_status, R.drawable.reciver_off);
    }

    /**
     * Same colour and background as the on state; only the label text differs.
     */
    private void setReceiverOffState() {
        holder.setText(R.id.tv_reciver_status, ResUtils.getString(R.string.reciver_off))
                .setTextColor(R.id.tv_reciver_status, ResUtils.getColor(R.color.saswell_yellow))
                .setBackgroundRes(R.id.tv_reciver_status, R.drawable.reciver_off);
    }

    private void setReceiverTitle() {
        holder.setText(R.id.tv_reciver, R.string.reciver);
        holder.setTextColor(R.id.tv_reciver, ResUtils.getColor(R.color.saswell_yellow));
    }

    /**
     * Greys both the title and the status label; because bind() sets the title yellow first, this
     * call must come after it to win.
     */
    private void setReceiverOfflineState() {
        holder.setTextColor(R.id.tv_reciver, ResUtils.getColor(R.color.saswell_light_grey));
        holder.setText(R.id.tv_reciver_status, ResUtils.getString(R.string.reciver_offline))
                .setTextColor(R.id.tv_reciver_status, ResUtils.getColor(R.color.saswell_light_grey))
                .setBackgroundRes(R.id.tv_reciver_status, R.drawable.reciver_off);
        holder.setGone(R.id.iv_reciver_output, false);

    }

    private void bindClickListeners() {
        holder.getView(R.id.tv_reciver_status).setOnClickListener(clickListener);
        // Returning true consumes the long press, so releasing it does not also fire a click.
        holder.getView(R.id.ll_reciver).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showRemoveDialog();

                return true;
            }
        });
    }

    private void showRemoveDialog() {
        // With no fragment the long press does nothing. A non-null fragment must be a
        // DeviceListFragment because of the casts, and the position is stored before the dialog
        // opens so the confirm answer refers to this row's current adapter position.
        if (fragment == null) {
            return;
        }
        ((DeviceListFragment) fragment).setSelectedPosition(holder.getAdapterPosition());
        ((DeviceListFragment) fragment).showConfirmDialog(ResUtils.getString(R.string.dialog_notice),
                ResUtils.getString(R.string.really_want_remove),
                ResUtils.getString(R.string.remove_yes),
                ResUtils.getString(R.string.remove_no));
    }

    /**
     * Reached only when power is on.
     */
    private void updateOnlineState() {
        if (info.reciverOnline) {
            setReceiverOnState();
        } else {
            setReceiverOffState();
        }
    }

    private void showOutputIcon() {
        holder.setGone(R.id.iv_reciver_output, true);
    }

    private void updatePowerState() {
        if (info.reciverPower) {
            updateOnlineState();
        } else {
            setReceiverOfflineState();
        }
    }

    /**
     * Shown only when all three flags are true; for example power on, online, output off gives a
     * hidden icon.
     */
    private void updateOutputIcon() {
        if (info.reciverOnline && info.reciverPower && info.reciverOutput) {
            showOutputIcon();
        } else {
            hideOutputIcon();
        }
    }

    public void bind() {
        // Title goes first so the offline state can override its colour; state and icon are set on
        // every bind, so a recycled holder keeps nothing from an earlier row.
        setReceiverTitle();
        updatePowerState();
        updateOutputIcon();
    }
}
