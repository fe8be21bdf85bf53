/*
 * Holds one gateway thermostat's state. flatten in DeviceListModelImpl copies thermostatId and
 * thermostatTitle into the inherited deviceId and deviceTitle.
 */
package com.talvefen.saswell.model.domain;

import java.io.Serializable;

/**
 * A thermostat of a gateway (list item type 4).
 */
public class GatewayThermostatInfo extends DeviceInfo implements Serializable {
    public String thermostatId;
    public String thermostatTitle;
    public String partNum;
    public boolean power;
    public boolean away;
    public String lowPowerWarning;
    public int targetTemperature;
    public int currentTemperature;
}
