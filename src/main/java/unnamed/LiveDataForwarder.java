/*
 * Adapts a MediatorLiveData into an Invocable: invoking it stores the argument as the live data's
 * current value and returns Unit.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;

public final class LiveDataForwarder implements Invocable {
    public final int kind;
    public final MediatorLiveData liveData;

    public LiveDataForwarder(MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(final Object t) {
        final int i = this.kind;
        final MediatorLiveData liveData = this.liveData;
        // Both kinds behave the same way: pass t to liveData.setValue and return Unit.
        switch (i) {
            case 0:
                // LiveData.setValue must be called on the main thread, so this invocation has to
                // happen there.
                liveData.setValue(t);
                return Unit.INSTANCE;
            default:
                liveData.setValue(t);
                return Unit.INSTANCE;
        }
    }
}
