/*
 * Holds editor state in static fields, so every caller shares one copy.
 */
package app.util;

import android.widget.EditText;

public class EditorState {
    public static String label;
    public static int    defaultLimit = 42;
    public static int    cursor = 0;
    public static EditText editText = null;
    public static String pendingText = null;
}
