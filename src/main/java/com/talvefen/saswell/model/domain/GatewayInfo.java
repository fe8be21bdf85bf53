package com.talvefen.saswell.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A gateway (list item type 2), followed in the list by its receivers and thermostats.
 */
public class GatewayInfo extends DeviceInfo implements Serializable {
    public boolean away;
    public List<GatewayReciverInfo> gatewayReciverInfos;
    public List<GatewayThermostatInfo> gatewayThermostatInfos;
}
