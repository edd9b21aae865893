/*
 * Builds a fixed collection of coroutine exception handlers once, at class load; the collection
 * holds a single AndroidExceptionPreHandler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public abstract class ExceptionHandlers {
    public static final Collection handlers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the handler list surfaces as a ServiceConfigurationError
            // that carries the original cause and message.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        handlers = (Collection) SequencesKt.r(SequencesKt.b(iterator));
    }
}
