package app.util;

public interface StyleAccessor {
    void setCount(int count);

    void setHidden(boolean hidden);
}
