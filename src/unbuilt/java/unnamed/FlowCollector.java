/*
 * Single method taking an Emitter and a Continuation and returning an Object.
 */
package unnamed;

public interface FlowCollector {
    Object collect(Emitter emitter, Continuation continuation);
}
