package core.mvp.app.contract.password;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import thermostat.app.core.base.BaseModel;

public interface FindPasswordModel extends BaseModel {
    /**
     * Asks the cloud to mail a password reset to this email.
     */
    Observable<JsonElement> findPassword(String email);
}
