package app.util;

/**
 * How the signed-in account's check-in session is stored, as DeviceGuardianUtils.fetchConfigStatus finds it:
 * nothing configured (local session), a server login answer, or an authentication status answer.
 * AccountResolver names the same three modes LOCAL, SERVER and AUTH.
 */
public enum CheckinMode {
    DEFAULT, CONFIGURED, VERSION_MATCHED;

    public static final CheckinMode LOCAL = DEFAULT;
    public static final CheckinMode SERVER = CONFIGURED;
    public static final CheckinMode AUTH = VERSION_MATCHED;
}
