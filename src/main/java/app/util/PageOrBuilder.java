/*
 * Read accessors shared by a page protobuf message and its builder. The has methods report whether
 * metadata, schema and payload are set.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PageOrBuilder extends MessageLiteOrBuilder {

    PageKind getKind();

    String getName();

    com.google.protobuf.ByteString getNameBytes();

    boolean hasMetadata();

    com.google.protobuf.Any getMetadata();

    boolean isEnabled();

    boolean hasSchema();

    Body getSchema();

    boolean hasPayload();

    com.google.protobuf.Any getPayload();
}
