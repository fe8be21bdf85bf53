package manager.device.control;

public class ControlManager {
    /**
     * WIFI_MODE goes through the cloud with a token; DIRECT_MODE talks to a gateway over its own
     * hotspot.
     */
    public enum NetworkMode {
        WIFI_MODE, DIRECT_MODE
    }
}
