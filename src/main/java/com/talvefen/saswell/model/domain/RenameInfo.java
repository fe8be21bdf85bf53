/*
 * Passed serialized to the rename page: the token and device id for the cloud call, and the title
 * shown first.
 */
package com.talvefen.saswell.model.domain;

import java.io.Serializable;

public class RenameInfo implements Serializable {
    public enum RenameType {
        TypeGateway
    }

    public String token;
    public String deviceId;
    public RenameType renameType;
    public String oldTitle;
}
