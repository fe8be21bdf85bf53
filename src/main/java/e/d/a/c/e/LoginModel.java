package e.d.a.c.e;

import thermostat.app.core.base.BaseModel;

public interface LoginModel extends BaseModel {
}
