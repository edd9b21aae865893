package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Selects the dispatcher used for delays. Uses the main dispatcher when the
 * "kotlinx.coroutines.main.delay" property is true and the main dispatcher is
 * present and supports delays; otherwise falls back to DefaultExecutor.
 */
public abstract class DispatcherSelector {

    /**
     * Set once during class initialization and never reassigned.
     */
    public static final DelayableDispatcher dispatcher;

    static {
        // Reading this field makes sure DispatcherConfig is initialized first.
        int flags = DispatcherConfig.flags;
        String prop = null;
        try {
            // A SecurityException leaves prop null, which selects DefaultExecutor.
            prop = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e1) {
        }
        DelayableDispatcher selected;
        // parseBoolean is true only for "true" in any case; any other value keeps DefaultExecutor.
        if (prop == null || !Boolean.parseBoolean(prop)) {
            selected = DefaultExecutor.l;
        } else {
            // Touches Dispatchers so it is initialized before the main dispatcher is read.
            DefaultScheduler scheduler = Dispatchers.a;
            MainCoroutineDispatcher main = MainDispatcherLoader.a;
            // Main is used only if it is a DelayableDispatcher and b.a(main) returns false.
            selected = !kotlinx.coroutines.internal.b.a(main) && main instanceof DelayableDispatcher
                    ? (DelayableDispatcher) main
                    : DefaultExecutor.l;
        }
        dispatcher = selected;
    }
}
