/*
 * Runs one of two steps against an upload data sink, chosen by a phase fixed at construction.
 * Phase 0 calls f, stores 0 in a and queues a phase-1 copy of this task through b. Any other phase
 * passes the sink and e to d.read, then hands c a DispatchRunnable2 with code 14.
 */
package unnamed;

import java.io.IOException;

import org.chromium.net.impl.JavaUploadDataSinkBase;

public final class UploadDataSinkTask implements IoRunnable {

    public final int phase;

    public final JavaUploadDataSinkBase sink;

    public UploadDataSinkTask(JavaUploadDataSinkBase sink, int phase) {
        super();
        this.phase = phase;
        this.sink = sink;
    }

    @Override
    public final void runIo() throws IOException {
        int currentPhase = this.phase;
        JavaUploadDataSinkBase target = this.sink;

        // Only 0 is tested, so 1 or any other value takes the default branch, including the task
        // that phase 0 queues.
        switch (currentPhase) {
            case 0: 
            {
                target.f();
                target.a.set(0);
                // schedule the read phase
                target.b(new UploadDataSinkTask(target, 1), "readFromProvider");
                break;
            }
            default: 
            {
                target.d.read(target, target.e);
                target.c.execute(new DispatchRunnable2(target, 14));
            }
        }
    }

}
