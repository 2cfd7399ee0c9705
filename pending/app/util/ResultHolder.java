package app.util;

import javax.annotation.Nullable;

public interface ResultHolder {
    @Nullable
    Throwable getError();

    @Nullable
    OperationResult getResult();
}
