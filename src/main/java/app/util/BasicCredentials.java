package app.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The value of a Basic {@code Authorization} header: the user name and password, joined by a colon, in Base64. */
public final class BasicCredentials {
    private BasicCredentials() {
    }

    public static String encode(String userName, String password) {
        byte[] userAndPassword = (userName + ":" + password).getBytes(StandardCharsets.ISO_8859_1);
        return "Basic " + Base64.getEncoder().encodeToString(userAndPassword);
    }
}
