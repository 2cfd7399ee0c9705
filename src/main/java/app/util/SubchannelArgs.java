package app.util;

import java.util.List;

/** What a subchannel is created with: its address groups, attributes and custom options. */
public final class SubchannelArgs {
    public final List<VdU> addresses;
    public final EhU attributes;
    public final Object[][] customOptions;

    public SubchannelArgs(List<VdU> addresses, EhU attributes, Object[][] customOptions, AccessMarker marker) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.customOptions = customOptions;
    }
}
