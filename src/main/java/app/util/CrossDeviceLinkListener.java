package app.util;

/** The activity of {@link CrossDeviceLinkFragment}: the user chose to finish the e-mail link sign-in on this device. */
public interface CrossDeviceLinkListener {
    void completeCrossDeviceEmailLinkFlow();
}
