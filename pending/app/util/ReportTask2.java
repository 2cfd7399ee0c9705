/*
 * Builds one report from an engine's data and delivers it. run reads the record entries and a copy
 * of the counters, then fills the builder. It hands the builder to the writer and then to the
 * sender, and finally completes the future with the built result.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ReportTask2 implements Runnable{

    public final Connection3 engine;
    public final ManualFuture listener;

    public ReportTask2(Connection3 engine, ManualFuture listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void run() {
        ReportBuilder report = new ReportBuilder();

        List<ReportEntry> entities = Connection3.getRecords(engine).getEntries();
        // The counters are copied into a new list, so the report holds its own list rather than
        // the engine's collection.
        ArrayList summary = new ArrayList<>(Connection3.getCounters(engine));
        report.setHeader(entities.toString())
                .setFooter(engine.getSummary());

        report.setCounters(summary);

        // Writing, sending and completing the future happen in this order on one thread; if write
        // or send throws, setValue is never reached.
        Connection3.getWriter(engine).write(report);

        Connection3.getSender(engine).send(report);

        listener.setValue(report.build());
    }

}
