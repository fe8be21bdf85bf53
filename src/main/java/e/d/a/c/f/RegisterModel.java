package e.d.a.c.f;

import thermostat.app.core.base.BaseModel;

public interface RegisterModel extends BaseModel {
}
