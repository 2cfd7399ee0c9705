package app.util;

import java.io.IOException;

import app.util.HAr;
import app.util.RHr;
import app.util.ker;

public class NumberTypeAdapter3 extends HAr<Number> {
    @Override
    public Number nlU(ker in) throws IOException {
        if (in.OJl() == RHr.xr_2) {
            in.jJl();
            return null;
        }
        try {
            return in.mJl();
        } catch (NumberFormatException caught) {
            throw new ChainedRuntimeException(caught);
        }
    }

    @Override
    public void QlU(JsonWriter2 out, Number value) throws IOException {
        out.writeNumber(value);
    }
}
