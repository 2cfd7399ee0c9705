package app.util;

import java.io.IOException;

/** Hears how an enqueued {@link HttpCall} ends: a response, or a failure. */
public interface Callback3 {

    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, Response response) throws IOException;
}
