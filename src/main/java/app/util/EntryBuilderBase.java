package app.util;

/** Builds one entry of a log request. */
public abstract class EntryBuilderBase {

    public abstract EntryBuilderBase setStartTime(long value);

    public abstract EntryBuilderBase setCode(Integer value);

    public abstract EntryBuilderBase setEndTime(long value);

    public abstract EntryBuilderBase setData(byte[] value);

    public abstract EntryBuilderBase setLabel(String value);

    public abstract EntryBuilderBase setDuration(long value);

    public abstract EntryBuilderBase setMeta(PipelineFactory value);

    public abstract DataValue build();

    public EntryBuilderBase setBytes(byte[] bytes) {
        return setData(bytes);
    }
}
