package app.util;

import java.util.Set;

/** A destination that names the payload encodings it accepts. */
public interface PermissionTarget extends EventTarget {

    Set<TaggedString> getPermissions();
}
