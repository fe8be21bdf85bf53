package thermostat.app.core.base;

/**
 * A screen's data source: the presenter's getModel() creates it.
 */
public interface BaseModel {
}
