/*
 * Read accessors shared by a protobuf stats message and its builder: a count plus minimum and
 * maximum values.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatsOrBuilder extends
        MessageLiteOrBuilder {

    public int getCount();

    public double getMinValue();

    public double getMaxValue();
}
