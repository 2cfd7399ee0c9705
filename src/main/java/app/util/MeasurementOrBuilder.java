/*
 * Read-only view, shared by a protobuf-lite message and its builder, of a coordinate pair with an
 * integer precision.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MeasurementOrBuilder extends MessageLiteOrBuilder {
    double getLatitude();

    double getLongitude();

    int getPrecision();
}
