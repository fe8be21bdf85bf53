package com.talvefen.saswell.model.domain;

import java.io.Serializable;

import manager.device.control.ControlManager;

/**
 * What the control screen is opened with.
 */
public class ControlInfo implements Serializable {
    public String token;
    public ControlManager.NetworkMode networkMode;
    public DeviceInfo device;
}
