package app.util;

/** The client's device and build information, field by field as it is encoded. */
public abstract class LicenseRecordBase extends OptionsResult {

    public abstract Integer getSdkVersion();

    public abstract String getGmpAppId();

    public abstract String getInstallationId();

    public abstract String getPlatform();

    public abstract String getApp();

    public abstract String getDevice();

    public abstract String getBuildVersion();

    public abstract String getDisplayVersion();

    public abstract String getSessionStart();

    public abstract String getEvents();

    public abstract String getGenerator();

    public abstract String getNdk();
}
