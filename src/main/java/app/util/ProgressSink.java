package app.util;

public interface ProgressSink extends ErrorInfo2 {
}
