package com.zebra.mdna.dg.model;

/** One address of a network interface of this device: its text, its number and the interface it is on. */
public class IPAddressData {
    private String ipAddress;
    private Long ipNumAddress;
    private String networkType;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Long getIpNumAddress() {
        return ipNumAddress;
    }

    public void setIpNumAddress(Long ipNumAddress) {
        this.ipNumAddress = ipNumAddress;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
