package app.util;

/** Takes a filter the filter dialog chose: the column and the text to match. */
public interface InputSink {
    void sendInput(String column, String query);
}
