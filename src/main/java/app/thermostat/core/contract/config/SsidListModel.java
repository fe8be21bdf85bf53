/*
 * Model contract for the SSID list screen; it adds nothing to BaseModel.
 */
package app.thermostat.core.contract.config;

import thermostat.app.core.base.BaseModel;

public interface SsidListModel extends BaseModel {
}
