/*
 * Receives either a status, upload info and response, or an error response.
 */
package app.util;

public interface ResultListener3 extends ChangeListener {
    public void onRequest(RpcStatus status, ResponseInfo uploadInfo, TypedBundle response);
    public void onError(TypedBundle errorResponse);
}
