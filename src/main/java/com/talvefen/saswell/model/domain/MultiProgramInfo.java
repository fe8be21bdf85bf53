/*
 * Holds one copy-list row: the thermostat's id, title and part number, plus two flags for whether
 * the row is checked and whether it is the master.
 */
package com.talvefen.saswell.model.domain;

/**
 * A thermostat offered in the program copy list.
 */
public class MultiProgramInfo {
    public String thermostatId;
    public String thermostatTitle;
    public boolean isChecked;
    public boolean isMaster;
    public String partNum;

    public MultiProgramInfo(String thermostatId, String thermostatTitle, boolean isChecked, boolean isMaster, String partNum) {
        this.thermostatId = thermostatId;
        this.thermostatTitle = thermostatTitle;
        this.isChecked = isChecked;
        this.isMaster = isMaster;
        this.partNum = partNum;
    }
}
