package app.util;

public class CancelledException extends CodedException4 {

    public CancelledException() {
        super(0);
    }

}
