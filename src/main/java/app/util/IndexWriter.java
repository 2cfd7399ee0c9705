/*
 * Applier that sets each applied entry target's level to the index fixed at construction.
 */
package app.util;

public class IndexWriter implements Applier {
        public final EventRegistry owner;
        public final int index;

        public IndexWriter(EventRegistry owner, int index) {
            this.owner = owner;
            this.index = index;
        }

        @Override
        public void apply(EntryState state) {
            state.target.setLevel(this.index);
        }

    }
