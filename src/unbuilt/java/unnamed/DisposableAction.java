/*
 * Removes one registration when disposed. The kind code chosen at construction decides how owner
 * and target are read: a handler context with a posted Runnable, or a watched path with a
 * listener.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlinx.coroutines.android.HandlerContext;

/**
 * On dispose, removes a posted callback from a handler, or a listener from a
 * file observer (stopping the observer once it has no listeners left).
 */
public final class DisposableAction implements Disposable2 {
    /**
     * 0 selects the handler case; any other value selects the file-observer case.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public DisposableAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                HandlerContext handlerContext = (HandlerContext) owner;
                Runnable runnable = (Runnable) target;
                handlerContext.c.removeCallbacks(runnable);
                break;
            }
            default: {
                String path = (String) owner;
                Invocable invocable = (Invocable) target;
                // The lookup, the listener removal and the stopping all happen under one shared
                // lock, so they cannot interleave with other code holding the same lock.
                synchronized (MulticastFileObserver.c) {
                    MulticastFileObserver.b.getClass();
                    LinkedHashMap linkedHashMap = MulticastFileObserver.d;
                    Object object = linkedHashMap.get(path);
                    MulticastFileObserver fileObserver = (MulticastFileObserver) object;
                    // If no observer is registered for the path, disposing does nothing.
                    if (fileObserver != null) {
                        fileObserver.a.remove((Object) invocable);
                        // The map entry is removed and the observer stopped only when no listeners
                        // remain, so other listeners on the same path keep receiving events.
                        if (fileObserver.a.isEmpty()) {
                            linkedHashMap.remove(path);
                            fileObserver.stopWatching();
                        }
                    }
                    Unit unit = Unit.a;
                }
                break;
            }
        }
    }
}
