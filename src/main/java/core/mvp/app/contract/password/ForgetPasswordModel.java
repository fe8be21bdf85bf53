/*
 * An empty model, because the forget-password page sends no requests of its own.
 */
package core.mvp.app.contract.password;

import thermostat.app.core.base.BaseModel;

public interface ForgetPasswordModel extends BaseModel {
}
