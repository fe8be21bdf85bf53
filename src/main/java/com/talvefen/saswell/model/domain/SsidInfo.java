package com.talvefen.saswell.model.domain;

/**
 * A device network found by a scan; signalLevel runs from 0 to 100.
 */
public class SsidInfo {
    public String ssid;
    public int signalLevel;
}
