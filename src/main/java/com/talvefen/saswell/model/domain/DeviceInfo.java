/*
 * Holds one device's state as public fields and serves as a typed entry for a multi-type list
 * adapter, sortable by company id.
 */
package com.talvefen.saswell.model.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeviceInfo implements Comparable<DeviceInfo>,MultiItemEntity{
    public static final int DEVICE_TYPE_THERMOSTAT = 1;
    public static final int DEVICE_TYPE_GATEWAY = 2;
    public static final int DEVICE_TYPE_GATEWAY_RECIVER = 3;
    public static final int DEVICE_TYPE_GATEWAY_THERMOSTAT = 4;

    public boolean online;
    public String deviceId;
    public String deviceTitle;
    public int deviceType;
    public int companyId;
    public String status;
    public int itemType;

    public String targetIP;

    @Override
    public int getItemType() {
        // An unset itemType of 0 is reported as DEVICE_TYPE_THERMOSTAT (1).
        return itemType == 0 ? DEVICE_TYPE_THERMOSTAT : itemType;
    }

    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    @Override
    public int compareTo(DeviceInfo another) {
        // The arguments are swapped, so sorting is by companyId descending: companyId 5 compares
        // as -1 against 3 and comes first.
        return compare(another.companyId, companyId);
    }
}
