/*
 * Read accessors for a protobuf lite message or its builder: a title, a byte payload and several
 * repeated string fields, each read as a list, a count, and per-index String or ByteString values.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RecordOrBuilder3 extends MessageLiteOrBuilder {

    String getTitle();

    ByteString getPayload();

    List<String> getLabelList();

    int getLabelCount();

    String getLabelAt(int index);

    String getTextAt(int index);

    List<String> getDataList();

    int getDataCount();

    ByteString getDataAt(int index);

    ByteString getChunkAt(int index);

    List<String> getRawList();

    int getRawCount();

    ByteString getRawAt(int index);

    ByteString getBytesAt(int index);

    List<String> getValueList();

    int getValueCount();

    String getValueAt(int index);

    ByteString getValueBytesAt(int index);

    int getChunkCount();

    List<String> getEntryList();

    int getEntryCount();

    String getEntryAt(int index);
}
