/*
 * Returns a fresh, empty, mutable ArrayList on every create call.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class EmptyListProvider implements Provider2 {
    @Override
    public List create() {
        return new ArrayList();
    }
}
