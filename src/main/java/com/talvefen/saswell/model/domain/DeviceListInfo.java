package com.talvefen.saswell.model.domain;

import java.io.Serializable;
import java.util.List;

import manager.device.control.ControlManager;

/**
 * What the device list is opened with: the token, the network mode and, in direct mode, the
 * devices already read.
 */
public class DeviceListInfo implements Serializable {
    public String token;
    public ControlManager.NetworkMode networkMode;
    public List<DeviceInfo> deviceInfos;
}
