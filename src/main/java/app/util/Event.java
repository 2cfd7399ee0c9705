/*
 * Each reason's proto number is its declaration position, so DEFAULT_TYPE encodes as 0.
 */
package app.util;

import com.google.firebase.encoders.proto.ProtoEnum;

/** Why events were dropped. */
public enum Event implements ProtoEnum {
    DEFAULT_TYPE;

    @Override
    public int getNumber() {
        return ordinal();
    }
}
