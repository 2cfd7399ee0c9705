package app.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps the decode jobs that are running. */
public class JobTracker implements RequestEngine {
    public final Set<DecodeJob<?>> jobs = Collections.synchronizedSet(new HashSet<>());

    public JobTracker(FactoryBase diskCacheProvider) {
    }

    @Override
    public Set<DecodeJob<?>> getJobs() {
        return jobs;
    }

    /** Forgets the running decode jobs when the engine shuts down. */
    public void reset() {
        jobs.clear();
    }
}
