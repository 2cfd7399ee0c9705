/*
 * Handles a request by pushing response values to the given Subscriber rather than returning them.
 */
package app.util;

public interface RequestHandler2<ReqT, RespT>
{

    void invoke(ReqT req, Subscriber<RespT> resp);
}
