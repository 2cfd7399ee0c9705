/*
 * Read accessors shared by an entry-list protobuf message and its builder: the list, its size and
 * elements by index.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryListOrBuilder3 extends MessageLiteOrBuilder {

    List<TypeDescriptor3> getEntriesList();

    int getEntriesCount();

    TypeDescriptor3 getEntries(int index);
}
