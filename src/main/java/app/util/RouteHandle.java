/*
 * Contract for one HTTP exchange path: send a request, receive a response, open its body, pipe
 * responses, flush, and attach a listener.
 */
package app.util;

import java.io.IOException;

public interface RouteHandle {
   void attachListener(CacheableResponseChecker listener);

   void flush();

   void pipe(Response2 first, Response2 second) throws IOException;

   Response2 receive(HttpRequest request) throws IOException;

   void send(HttpRequest request) throws IOException;

   AbortableSource openResponse(Response2 response) throws IOException;
}
