/*
 * Read access to a repeated SchemaItem field called entries, shared by a protobuf message and its
 * builder.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryListOrBuilder extends
                                           MessageLiteOrBuilder {

    List<SchemaItem>
    getEntriesList();

    int getEntriesCount();

    SchemaItem getEntries(int index);
}
