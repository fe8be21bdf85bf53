/*
 * Carries the device SSID, the earlier router SSID and the token into the networking setup screen.
 */
package com.talvefen.saswell.model.domain;

import java.io.Serializable;

public class ConfigNetwrokingInfo implements Serializable {
    public String deviceSsid;
    public String routerSsid;
    public String token;
}
