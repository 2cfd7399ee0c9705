/*
 * build makes a LogEventPayload from an empty string and an empty list.
 */
package app.util;

import java.util.Collections;

public final class LogEventPayloadBuilder {

    public LogEventPayload build() {
        return new LogEventPayload("", Collections.emptyList());
    }
}
