/*
 * Runs a wrapped task inside a system trace section whose label is chosen by an integer selector
 * and includes the caller's trace name. ScopedSysTraceEvent.scoped opens the section before the
 * task, and Trace.endSection closes it afterwards whether the task returns or throws, so the begin
 * and end calls stay paired.
 */
package unnamed;

import android.os.Trace;

import org.chromium.base.metrics.ScopedSysTraceEvent;

public final class TracedRunnable implements Runnable {
    /**
     * Picks the label: 0 and 1 select their own texts, and any other value selects the
     * executeOnUserExecutor text.
     */
    public final int switching_field;
    public final String traceName;
    public final Runnable wrapped;

    public TracedRunnable(Runnable wrapped, String traceName, int i) {
        this.switching_field = i;
        this.traceName = traceName;
        this.wrapped = wrapped;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Runnable runnable = this.wrapped;
        String str = this.traceName;
        switch (i) {
            case 0:
                // For example, with traceName "upload" the label is
                // "JavaUploadDataSinkBase#executeOnExecutor upload running callback".
                ScopedSysTraceEvent.scoped("JavaUploadDataSinkBase#executeOnExecutor " + str + " running callback");
                try {
                    runnable.run();
                } catch (Throwable error) {
                    // If ending the section also fails, that error is added as suppressed, so the
                    // caller sees the task's own failure.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
                // This is reached only after a normal return, so on this path the section is
                // closed exactly once.
                Trace.endSection();
                return;
            case 1:
                ScopedSysTraceEvent.scoped("Cronet JavaUrlRequest#executeOnExecutor " + str + " running callback");
                try {
                    runnable.run();
                } catch (Throwable error) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
                Trace.endSection();
                return;
            default:
                ScopedSysTraceEvent.scoped("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + str
                        + " running callback");
                try {
                    runnable.run();
                } catch (Throwable error) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
                Trace.endSection();
                return;
        }
    }
}
