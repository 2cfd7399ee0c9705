package app.util;

import android.os.Bundle;

/** Reads the connected imager's parameters (model, serial, battery, beacon, ...) into its model object. */
public class ScannerProfileLoader {
    public final CommandRelay imager;

    public ScannerProfileLoader(CommandRelay imager) {
        this.imager = imager;
    }

    public CommandRelay applyProfile() {
        Bundle params = ConnectionHub.getInstance().getParams(BundleBuilder2.buildMapBundle());
        if (params != null) {
            imager.handleCommand(params);
        }
        return imager;
    }
}
