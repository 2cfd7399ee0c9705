package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryListOrBuilder extends
                                           MessageLiteOrBuilder {

    List<Entry>
    getEntriesList();

    int getEntriesCount();

    Entry getEntries(int index);
}
