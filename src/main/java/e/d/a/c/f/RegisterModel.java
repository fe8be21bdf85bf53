/*
 * A cloud call that creates an account from an email and password.
 */
package e.d.a.c.f;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import thermostat.app.core.base.BaseModel;

public interface RegisterModel extends BaseModel {
    Observable<JsonElement> register(String email, String password);
}
