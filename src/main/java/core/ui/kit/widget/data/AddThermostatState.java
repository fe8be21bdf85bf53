package core.ui.kit.widget.data;

/**
 * The gateway's thermostat count before an add, left by GatewayItemBinder.
 */
public class AddThermostatState {
    public static int childThermostatCount;
}
