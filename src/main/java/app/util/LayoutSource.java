package app.util;

public interface LayoutSource extends ExecutionListener {

    StreamKind getShadowState();
}
