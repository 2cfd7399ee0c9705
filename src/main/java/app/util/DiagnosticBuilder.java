package app.util;

import java.util.ArrayList;

/** What a stream tells about itself when its call's deadline passes, appended to the failure's description. */
public final class DiagnosticBuilder {
    public final ArrayList<String> entries = new ArrayList<>();

    @Override
    public String toString() {
        return entries.toString();
    }
}
