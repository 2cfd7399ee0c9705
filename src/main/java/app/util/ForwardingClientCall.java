/*
 * Base for client calls that forward to one wrapped call, stored at construction and returned by
 * delegate().
 */
package app.util;

public abstract class ForwardingClientCall<ReqT, RespT> extends ForwardingClientCall2<ReqT, RespT> {
   public final ClientCall2<ReqT, RespT> delegate;

   public ForwardingClientCall(ClientCall2<ReqT, RespT> delegate) {
      this.delegate = delegate;
   }

   @Override
   public ClientCall2<ReqT, RespT> delegate() {
      return this.delegate;
   }
}
