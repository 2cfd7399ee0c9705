package app.util;

/** The JSON engine with its default settings. */
public class JsonMapper extends FloatSink {
}
