package com.symbol.emdk.simulscan;

import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanConfig;

/** A SimulScan reader's configuration, kept as the EMDK service's form of it. */
public class SimulScanConfig {
    public final SvcSimulScanConfig serviceConfig;

    public SimulScanConfig(SvcSimulScanConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public SvcSimulScanConfig getServiceConfig() {
        return serviceConfig;
    }
}
