package app.util;

public interface SettingsStore2 extends BaseSettings {

    boolean isEnabled();
    void setEnabled(boolean enabled);

    String getAccountName();
    void setAccountName(String accountName);
}
