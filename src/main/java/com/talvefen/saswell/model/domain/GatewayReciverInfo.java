package com.talvefen.saswell.model.domain;

import java.io.Serializable;

/**
 * A receiver of a gateway (list item type 3).
 */
public class GatewayReciverInfo extends DeviceInfo implements Serializable {
    public boolean reciverOnline;
    public boolean reciverPower;
    public boolean reciverOutput;
}
