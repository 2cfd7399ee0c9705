/*
 * Describes a value by label, raw bytes, size, start and end times, status and PipelineFactory
 * source; the static helpers start a new EntryBuilder, optionally presetting label or bytes.
 */
package app.util;

public abstract class DataValue {

    public DataValue() {
    }

    public abstract String label();

    public abstract byte[] rawBytes();

    public abstract long size();

    public abstract long endTime();

    public abstract long startTime();

    public abstract Integer status();

    public abstract PipelineFactory source();



    public static EntryBuilderBase fromString(String label) {
        return create().setLabel(label);
    }

    public static EntryBuilderBase fromBytes(byte[] bytes) {
        return create().setBytes(bytes);
    }

    public static EntryBuilderBase create() {
        return new EntryBuilder();
    }


}
