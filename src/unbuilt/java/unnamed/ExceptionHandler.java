/*
 * Coroutine context element that receives a ContextSet and a Throwable through handleException;
 * KEY identifies it in a context, and handling may throw reflective-call exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlinx.coroutines.CoroutineExceptionHandler$Key;

public interface ExceptionHandler extends ContextElement {
    CoroutineExceptionHandler$Key KEY = CoroutineExceptionHandler$Key.a;

    void handleException(ContextSet contextSet, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
