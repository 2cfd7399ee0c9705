/*
 * Forwarding client call that routes start through doStart. If doStart throws, the call swaps its
 * delegate for a no-op call and closes the listener with the error and empty headers, instead of
 * letting the exception escape.
 */
package app.util;

public abstract class DelegatingCall<ReqT, RespT> extends ForwardingClientCall2<ReqT, RespT> {

   public ClientCall2<ReqT, RespT> next;

   public DelegatingCall(ClientCall2<ReqT, RespT> next) {
      this.next = next;
   }

   @Override
   public final ClientCall2<ReqT, RespT> delegate() {
      return this.next;
   }

   @Override
   public final void start(CallListener<RespT> listener, TypedBundle headers) {
      try {
         this.doStart(listener, headers);
      } catch (Exception e) {
         // next is replaced before onClose, so anything forwarded afterwards goes to the no-op
         // call rather than to the delegate that failed to start.
         this.next = ChainUtils.getNoOpInterceptor();
         listener.onClose(ErrorReporter2.fromThrowable(e), new TypedBundle());
      }
   }

   public abstract void doStart(CallListener<RespT> listener, TypedBundle headers) throws Exception;
}
