/*
 * Creates main-thread Handlers that skip synchronization barriers where the platform allows, and
 * posts frame callbacks through a cached Choreographer. The static initializer builds a coroutine
 * HandlerContext on the main looper via createMainHandler. It captures any failure as a
 * Result.Failure, so class loading still succeeds.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

import kotlin.Result;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcher;

public abstract class MainThreadUtils {
    private static volatile Choreographer choreographer;

    static {
        Object obj;
        try {
            int i = Result.b;
            obj = new HandlerContext(createMainHandler(Looper.getMainLooper()), null, 2, null);
        } catch (Throwable th) {
            int i = Result.b;
            obj = new Result.Failure(th);
        }
        HandlerDispatcher dispatcher = (HandlerDispatcher) (!(obj instanceof Result.Failure) ? obj : null);
    }

    public static final Handler createMainHandler(Looper looper) {
        try {
            // API 28 and later expose the static Handler.createAsync, reached here by reflection.
            // Earlier versions try the (Looper, Callback, boolean) constructor with async true,
            // and fall back to an ordinary synchronous Handler when that constructor is absent.
            if (Build.VERSION.SDK_INT >= 28) {
                Object createAsync = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                return (Handler) createAsync;
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void postFrame(final FrameCallbackTarget frameCallbackTarget) {
        Choreographer current = choreographer;
        // Choreographer.getInstance returns the calling thread's instance and needs a Looper on
        // that thread; the first instance cached is reused by every later call, from any thread.
        if (current == null) {
            Choreographer instance = Choreographer.getInstance();
            instance.getClass();
            choreographer = instance;
            current = instance;
        }
        current.postFrameCallback(new ChoreographerCallback(frameCallbackTarget, 1));
    }

    // Rethrows the given throwable without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
