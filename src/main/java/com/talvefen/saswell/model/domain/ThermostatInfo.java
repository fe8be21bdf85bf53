package com.talvefen.saswell.model.domain;

import java.io.Serializable;

/**
 * A Wi-Fi thermostat of the account (list item type 1).
 */
public class ThermostatInfo extends DeviceInfo implements Serializable {
    public boolean power;
    public boolean away;
    public String systemMode;
    public int targetTemperature;
    public int currentTemperature;
    /**
     * "C" or "F", and the range that the target temperature may take.
     */
    public String unit;
    public int minTemperature;
    public int maxTemperature;
}
