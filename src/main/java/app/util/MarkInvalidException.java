package app.util;

import java.io.IOException;

/** The stream was read past its mark, so it can't be reset. */
public class MarkInvalidException extends IOException {
    public MarkInvalidException(String detailMessage) {
        super(detailMessage);
    }
}
