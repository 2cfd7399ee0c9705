/*
 * Adapts an HTTP callback to a typed result listener. A response is parsed by the converter and
 * passed to onSuccess, while parse errors and transport failures go to onFailure. Fatal throwables
 * are rethrown through throwIfFatal; other exceptions thrown by the listener are printed and
 * swallowed.
 */
package app.util;

import java.io.IOException;

public class ResponseHandler implements Callback3 {

   public final OkHttpCall converter;
   public final ResultCallback15 listener;


   public ResponseHandler(OkHttpCall converter, ResultCallback15 listener) {
      this.converter = converter;
      this.listener = listener;
   }

   @Override
   public void onResponse(HttpCall call, Response httpResponse) {
      ApiResult response;
      try {
         response = this.converter.parseResponse(httpResponse);
      } catch (Throwable e) {
         ParameterException.throwIfFatal(e);
         // A parse failure is reported and the method returns early, so onSuccess is never called
         // without a parsed result.
         this.reportFailure(e);
         return;
      }

      try {
         this.listener.onSuccess(this.converter, response);
      } catch (Throwable e) {
         ParameterException.throwIfFatal(e);
         // An exception thrown by onSuccess is not routed to onFailure, so one response never
         // reaches both callbacks.
         e.printStackTrace();
      }

   }

   @Override
   public void onFailure(HttpCall call, IOException e) {
      this.reportFailure(e);
   }

   private void reportFailure(Throwable throwable) {
      try {
         this.listener.onFailure(this.converter, throwable);
      } catch (Throwable e) {
         ParameterException.throwIfFatal(e);
         e.printStackTrace();
      }

   }
}
