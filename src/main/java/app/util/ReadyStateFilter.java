package app.util;

/** Accepts items that report themselves as ready. */
public class ReadyStateFilter implements Matcher3<ClassInfo> {

    public ReadyStateFilter(ClassPathScanner env) {
    }

    @Override
    public boolean test(ClassInfo input) {
        return input.isReady();
    }
}
