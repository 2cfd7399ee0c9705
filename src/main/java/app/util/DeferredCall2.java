/*
 * A named runnable that, when run, writes a cache flag at a fixed index through the cache owner,
 * discarding any IOException from the write.
 */
package app.util;

import java.io.IOException;

public class DeferredCall2 extends NamedRunnable2 {
    public final CacheFlag callback;
    public final int index;
    public final CacheOwner writer;

    public DeferredCall2(CacheOwner cacheOwner, String str, Object[] objArr, int i, CacheFlag cacheFlag) {
        super(str, objArr);
        this.writer = cacheOwner;
        this.index = i;
        this.callback = cacheFlag;
    }

    @Override // app.util.NamedRunnable2
    public void execute() {
        try {
            this.writer.writeFlag(this.index, this.callback);
        } catch (IOException unused) {
        }
    }
}
