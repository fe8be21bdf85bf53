/*
 * Serializable bundle of token, device id and network mode, passed along with the isReiver flag.
 */
package com.talvefen.saswell.model.domain;

import java.io.Serializable;

import manager.device.control.ControlManager;

public class AddInfo implements Serializable {
    public String token;
    public String deviceId;
    public ControlManager.NetworkMode networkMode;
    public boolean isReiver;
}
