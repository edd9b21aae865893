/*
 * Callback interface in which every method has a default: onEvent, onAction and onStart return
 * Unit.a straight away, and onReset does nothing.
 */
package unnamed;

import kotlin.Unit;

public interface DefaultCallbacks {
    default Object onEvent(boolean actionEvent, CoroutineContinuation context) {
        return Unit.a;
    }

    default Object onAction(boolean actionEvent, CoroutineContinuation context) {
        return Unit.a;
    }

    default void onReset() { }

    default Object onStart(CoroutineContinuation context) {
        return Unit.a;
    }
}
