/*
 * Supplies a newly created Reporter on every getSource call.
 */
package app.util;

public class ReportingFactory implements HasSource {

    public final Context2 owner;

    public ReportingFactory(Context2 owner) {
        this.owner = owner;
    }

    @Override
    public Reporter getSource() {
        return new Reporter();
    }
}
