package app.util;

import java.util.Set;

/** What a decode job reports to while it runs: the engine's set of running decode jobs, and its disk cache. */
public interface RequestEngine {
    Set<DecodeJob<?>> getJobs();

    DiskStore getDiskCache();
}
