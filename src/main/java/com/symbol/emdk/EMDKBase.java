package com.symbol.emdk;

/** Base of the feature objects an EMDKManager hands out: the feature each one serves. */
public class EMDKBase {
    public final EMDKManager.FEATURE_TYPE featureType;

    public EMDKBase(EMDKManager.FEATURE_TYPE featureType) {
        this.featureType = featureType;
    }
}
