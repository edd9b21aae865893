/*
 * Contract exposing a ContextSet and accepting an outcome object through resumeWith.
 */
package unnamed;

public interface Continuation {
    ContextSet getContext() ;

    void resumeWith(java.lang.Object outcome);

}
