package app.util;

/**
 * A ChainedSubmitter that alternates on each call between wrapping the unwrapped request and the
 * request itself.
 */
public class AlternatingWrapper extends ChainedSubmitter{
    public boolean flipped = true;

    public AlternatingWrapper(Target2 target) {
        super(target);
    }

    @Override
    public CursorWrapper buildRequest(Request2 request) {
        if (flipped) {
            flipped = false;
            return new CursorWrapper(new RequestBinarizer(request.unwrap()));
        } else {
            flipped = true;
            return new CursorWrapper(new RequestBinarizer(request));
        }
    }

}
