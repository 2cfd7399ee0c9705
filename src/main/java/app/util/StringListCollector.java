/*
 * Gathers every line it is given into one list, in order; processLine always returns true, and
 * getResult returns that same list.
 */
package app.util;

import java.util.List;

public class StringListCollector implements Reducer<List<String>> {
    public final List<String> lines = Lists.newArrayList();

    @Override
    public boolean processLine(String line) {
        this.lines.add(line);
        return true;
    }

    @Override
    public List<String> getResult() {
        return this.lines;
    }
}
