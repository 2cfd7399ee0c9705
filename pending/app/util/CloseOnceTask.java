/*
 * Runnable that enables the owner's apply flag and then delivers a close with the stored status
 * and listener. It does this only when the flag was still false at the time of the run.
 */
package app.util;

public class CloseOnceTask implements Runnable {

        public final FilterDialogFragment owner;
        public final ErrorReporter2 status;
        public final TypedBundle listener;

        public CloseOnceTask(FilterDialogFragment owner, ErrorReporter2 status, TypedBundle listener) {
            this.owner = owner;
            this.status = status;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The flag is set before deliverClose runs, so a later run of this task finds it true
            // and delivers nothing.
            if (!FilterDialogFragment.isApplyEnabled(this.owner)) {
                FilterDialogFragment.setApplyEnabled(this.owner, true);
                FilterDialogFragment.deliverClose(this.owner, this.status, this.listener);
            }
        }

    }
