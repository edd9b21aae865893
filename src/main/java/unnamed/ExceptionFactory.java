/*
 * Reflectively builds a new Throwable around a given one, using a stored constructor and a kind
 * code that states which arguments that constructor takes. A failure of any kind, including a
 * reflective one or a bad cast, is rethrown as it is, without being declared.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Creates appropriately-typed exception instances, using the supplied
 * constructor.
 */
public final class ExceptionFactory implements Invocable {
    /**
     * 0: (message, cause); 1: (message), with the cause set afterwards; 2: (cause); any other
     * value: no arguments, with the cause set afterwards.
     */
    public final int kind;
    public final Constructor constructor;

    public ExceptionFactory(Constructor constructor, int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    Throwable t = (Throwable) obj;
                    return (Throwable) this.constructor.newInstance(t.getMessage(), t);
                case 1:
                    Throwable t2 = (Throwable) obj;
                    Throwable newInstance = (Throwable) this.constructor.newInstance(t2.getMessage());
                    newInstance.initCause(t2);
                    return newInstance;
                case 2:
                    return (Throwable) this.constructor.newInstance((Throwable) obj);
                default:
                    // A null argument array is accepted for a constructor with no parameters.
                    Throwable newInstance2 = (Throwable) this.constructor.newInstance(null);
                    newInstance2.initCause((Throwable) obj);
                    return newInstance2;
            }
        } catch (Throwable th) {
            // Exceptions such as InvocationTargetException escape unwrapped, even though invoke
            // declares none.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable is thrown unchanged without a throws
     * clause. The return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
