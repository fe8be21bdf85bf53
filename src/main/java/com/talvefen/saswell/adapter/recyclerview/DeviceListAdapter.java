/*
 * RecyclerView adapter for a mixed list of devices. Each item's type selects both the row layout
 * registered in the constructor and, in convert, the binder that fills that row. The token,
 * network mode and fragment given at construction are passed to a new binder each time a row is
 * bound.
 */
package com.talvefen.saswell.adapter.recyclerview;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvefen.saswell.adapter.recyclerview.devicecard.GatewayItemBinder;
import com.talvefen.saswell.adapter.recyclerview.devicecard.ReceiverItemBinder;
import com.talvefen.saswell.adapter.recyclerview.devicecard.ThermostatItemBinder;
import com.talvefen.saswell.adapter.recyclerview.devicecard.WifiThermostatItemBinder;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.DeviceInfo;
import com.talvefen.saswell.model.domain.GatewayInfo;
import com.talvefen.saswell.model.domain.GatewayReciverInfo;
import com.talvefen.saswell.model.domain.GatewayThermostatInfo;
import com.talvefen.saswell.model.domain.ThermostatInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import java.util.List;

import manager.device.control.ControlManager;

public class DeviceListAdapter extends BaseMultiItemQuickAdapter<DeviceInfo, BaseViewHolder> {
    private String token;
    private ControlManager.NetworkMode networkMode;
    private BaseFragment fragment;

    /**
     * The data list is handed to the base class, and the four item types below are the only ones
     * given a layout.
     */
    public DeviceListAdapter(List<DeviceInfo> data, String token, ControlManager.NetworkMode networkMode, BaseFragment fragment) {
        super(data);
        openLoadAnimation();
        // Each addItemType maps a DeviceInfo type constant to its row layout, so getItemType must
        // return one of these four constants.
        addItemType(DeviceInfo.DEVICE_TYPE_THERMOSTAT, R.layout.list_item_thermostat_layout);
        addItemType(DeviceInfo.DEVICE_TYPE_GATEWAY, R.layout.list_item_gateway_layout);
        addItemType(DeviceInfo.DEVICE_TYPE_GATEWAY_RECIVER, R.layout.list_item_gateway_receiver_layout);
        addItemType(DeviceInfo.DEVICE_TYPE_GATEWAY_THERMOSTAT, R.layout.list_item_gateway_thermostat_layout);
        this.token = token;
        this.networkMode = networkMode;
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceInfo item) {
        try {
            // Each case casts the item to the subclass that matches its type. An item whose type
            // and class disagree throws ClassCastException, which is caught below.
            switch (item.getItemType()) {
                case DeviceInfo.DEVICE_TYPE_THERMOSTAT:
                    WifiThermostatItemBinder.create(holder, (ThermostatInfo) item, token).bind();
                    break;

                case DeviceInfo.DEVICE_TYPE_GATEWAY:
                    GatewayItemBinder.create(holder, (GatewayInfo) item, token, networkMode, fragment).bind();
                    break;

                case DeviceInfo.DEVICE_TYPE_GATEWAY_RECIVER:
                    ReceiverItemBinder.create(holder, (GatewayReciverInfo) item, token, networkMode, fragment).bind();
                    break;

                case DeviceInfo.DEVICE_TYPE_GATEWAY_THERMOSTAT:
                    // Unlike the other types, this binder takes no token.
                    ThermostatItemBinder.create(holder, (GatewayThermostatInfo) item, networkMode, fragment).bind();
                    break;

                // Any other type leaves the row as it was inflated.
                default:
                    break;
            }
        } catch (Exception e) {
            // A failure while binding one row is printed and swallowed, so the rest of the list
            // still binds.
            e.printStackTrace();
        }
    }
}
