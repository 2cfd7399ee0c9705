/*
 * Defines a one-method contract from a Uri to a Cursor, usable as a lambda target.
 */
package app.util;

import android.database.Cursor;
import android.net.Uri;

public interface UriQuerier {
    public Cursor query(Uri sURI);
}
