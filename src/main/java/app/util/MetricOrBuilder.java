/*
 * Read accessors shared by a protobuf-lite metric message and its builder: Any items by list,
 * index or count, a double value and an optional timestamp whose presence hasTimestamp reports.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface MetricOrBuilder
    extends MessageLiteOrBuilder {

  List<Any> getItemsList();

  Any getItem(int index);

  int getItemCount();

  boolean hasTimestamp();

  double getValue();

  Timestamp getTimestamp();
}
