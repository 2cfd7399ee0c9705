package app.util;

import java.util.Set;

/** What a decode job reports to while it runs: the engine's set of running decode jobs. */
public interface RequestEngine {
    Set<DecodeJob<?>> getJobs();
}
