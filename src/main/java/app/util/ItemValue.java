package app.util;

import android.net.Uri;

/** A user as {@link ItemBuilder2} builds it. */
public class ItemValue extends IdpUser {
    public ItemValue(String providerId, String email, String phoneNumber, String name, Uri photoUri, Object unused) {
        super(providerId, email, phoneNumber, name, photoUri);
    }
}
