/*
 * Immutable triple of name, token and endpoint, with a shared EMPTY value and two completeness
 * checks.
 */
package app.util;

import android.text.TextUtils;

public final class TokenInfo {
    public final String name;
    public final String token;
    public final String endpoint;
    public static final TokenInfo EMPTY =
            new TokenInfo("", "", "");

    public TokenInfo(String name, String token, String endpoint) {
        this.name = name;
        this.token = token;
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getName() {
        return name;
    }

    /** The number without its calling code: what {@link CountryCodes#parseNumber} keeps as the name. */
    public String getNationalNumber() {
        return name;
    }

    public String getToken() {
        return token;
    }


    public static TokenInfo empty() {
        return EMPTY;
    }

    public static boolean isComplete(TokenInfo info) {
        // Complete means non-null, not equal to EMPTY, and all three fields non-empty.
        return info != null && !EMPTY.equals(info) && !TextUtils.isEmpty(info.getName())
                && !TextUtils.isEmpty(info.getEndpoint()) && !TextUtils.isEmpty(info.getToken());
    }

    public static boolean hasRequiredFields(TokenInfo info) {
        // Same as isComplete, except the name may be empty. For example, ("", "t", "e") passes
        // here but fails isComplete.
        return info != null && !EMPTY.equals(info) && !TextUtils.isEmpty(info.getEndpoint()) && !TextUtils.isEmpty(info.getToken());
    }


}
