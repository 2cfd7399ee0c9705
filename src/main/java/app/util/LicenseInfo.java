/*
 * Fills LicenseRecordBase's twelve abstract getters from twelve abstract getters declared here.
 * Each override delegates to one of them, so a subclass implements only the names in this class.
 * Whatever a subclass returns, null included, passes through to the base getter.
 */
package app.util;

/** The client's device and build information, field by field as its record holds it. */
public abstract class LicenseInfo extends LicenseRecordBase {

    public abstract Integer getVersionCode();

    public abstract String getPackageName();

    public abstract String getSignature();

    public abstract String getIssuer();

    public abstract String getExpiryDate();

    public abstract String getCustomerName();

    public abstract String getProductName();

    public abstract String getSerialNumber();

    public abstract String getDeviceId();

    public abstract String getActivationToken();

    public abstract String getNonce();

    public abstract String getChecksum();

    @Override
    public Integer getSdkVersion() {
        // The pairing follows declaration order: getVersionCode serves getSdkVersion,
        // getPackageName serves getGmpAppId, and so on down to getChecksum serving getNdk.
        return getVersionCode();
    }

    @Override
    public String getGmpAppId() {
        return getPackageName();
    }

    @Override
    public String getInstallationId() {
        // The installation field reads the signature value, so a change to getSignature also
        // changes what getInstallationId reports.
        return getSignature();
    }

    @Override
    public String getPlatform() {
        return getIssuer();
    }

    @Override
    public String getApp() {
        // getApp returns the expiry date; code reading the app field gets whatever getExpiryDate
        // supplies.
        return getExpiryDate();
    }

    @Override
    public String getDevice() {
        return getCustomerName();
    }

    @Override
    public String getBuildVersion() {
        return getProductName();
    }

    @Override
    public String getDisplayVersion() {
        return getSerialNumber();
    }

    @Override
    public String getSessionStart() {
        // getSessionStart comes from getDeviceId, so the session-start field carries the device id
        // as a string.
        return getDeviceId();
    }

    @Override
    public String getEvents() {
        return getActivationToken();
    }

    @Override
    public String getGenerator() {
        return getNonce();
    }

    @Override
    public String getNdk() {
        // getNdk is the last pair and delegates to getChecksum.
        return getChecksum();
    }
}
