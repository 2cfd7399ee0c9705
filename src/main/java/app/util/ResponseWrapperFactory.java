/*
 * Chained submitter whose buildRequest wraps the request's source in a RequestBinarizer inside a
 * CursorWrapper; the delegate goes to the superclass.
 */
package app.util;

public class ResponseWrapperFactory extends ChainedSubmitter {
    public ResponseWrapperFactory(Target2 delegate) {
        super(delegate);
    }

    @Override
    public CursorWrapper buildRequest(Request2 delegate) {
        return new CursorWrapper(new RequestBinarizer(
                delegate.getSource()));
    }
}
