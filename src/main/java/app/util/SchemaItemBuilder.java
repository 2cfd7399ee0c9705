/*
 * Builder of SchemaItem messages; each new builder starts from SchemaItem's shared default
 * instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class SchemaItemBuilder extends GeneratedMessageLite.Builder<SchemaItem, SchemaItemBuilder> {
    public SchemaItemBuilder() {
        super(SchemaItem.getDefaultInstance());
    }
}
