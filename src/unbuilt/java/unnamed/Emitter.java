/*
 * Accepts a value together with a continuation argument and returns an Object result.
 */
package unnamed;

public interface Emitter {
   Object emit(Object value, CoroutineContinuation continuation);
}
