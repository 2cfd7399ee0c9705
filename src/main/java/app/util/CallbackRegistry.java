/*
 * Contract for adding and removing named event handlers, kept apart by a capture flag, and for
 * matching callback requests.
 */
package app.util;

public interface CallbackRegistry {
   void addCallback(String name, EventHandler handler, boolean capture);

   void removeCallback(String name, EventHandler handler, boolean capture);

   boolean matchesRequest(CallbackRequest request) throws CallbackException;
}
