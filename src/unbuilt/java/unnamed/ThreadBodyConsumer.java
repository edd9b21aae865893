/*
 * Adapts thirty static helpers on the OpenAI thread parameter classes to the raw Consumer
 * interface. Each instance binds a case number and an Invocable at construction. accept then
 * forwards that Invocable and the consumed value, unchanged, to the helper the number picks. Case
 * 0 targets Thread.ToolResources, cases 1 to 8 ThreadCreateAndRunParams.Body, 9 to 21 that class's
 * Thread and ToolResources types, and 22 onward ThreadCreateParams.
 */
package unnamed;

import com.openai.models.beta.threads.ThreadCreateAndRunParams;
import com.openai.models.beta.threads.ThreadCreateParams;

import java.util.function.Consumer;

public final class ThreadBodyConsumer implements Consumer {

    /**
     * Picks the helper in accept and never changes after construction, so an instance always calls
     * the same helper. Values 0 to 28 each have their own case, and every other value, negative
     * ones included, goes to the default case.
     */
    public final int caseIndex;

    /**
     * Passed as the first argument to whichever helper caseIndex selects, and stored without a
     * null check.
     */
    public final Invocable target;

    public ThreadBodyConsumer(int caseIndex, Invocable target) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Runs once per consumed value, and args is passed on as a raw Object, so no cast happens
     * here.
     */
    @Override
    public final void accept(Object args) {
        int index = this.caseIndex;
        Invocable callback = this.target;

        // The numbers do not follow the helpers' name order: within Body, 1 calls c, 2 g, 3 h, 4
        // f, 5 a, 6 b, 7 e and 8 d, so renumbering a case sends values to a different helper. For
        // example, caseIndex 10 reaches ThreadCreateAndRunParams.Thread.c.
        switch (index) {
            case 0: 
            {
                // The full name is needed because this Thread class is not imported, so the simple
                // name would not resolve to it.
                com.openai.models.beta.threads.Thread.ToolResources.a(callback, args);
                break;
            }
            case 1: 
            {
                ThreadCreateAndRunParams.Body.c(callback, args);
                break;
            }
            case 2: 
            {
                ThreadCreateAndRunParams.Body.g(callback, args);
                break;
            }
            case 3: 
            {
                ThreadCreateAndRunParams.Body.h(callback, args);
                break;
            }
            case 4: 
            {
                ThreadCreateAndRunParams.Body.f(callback, args);
                break;
            }
            case 5: 
            {
                ThreadCreateAndRunParams.Body.a(callback, args);
                break;
            }
            case 6: 
            {
                ThreadCreateAndRunParams.Body.b(callback, args);
                break;
            }
            case 7: 
            {
                ThreadCreateAndRunParams.Body.e(callback, args);
                break;
            }
            case 8: 
            {
                ThreadCreateAndRunParams.Body.d(callback, args);
                break;
            }
            case 9: 
            {
                ThreadCreateAndRunParams.Thread.a(callback, args);
                break;
            }
            case 10: 
            {
                ThreadCreateAndRunParams.Thread.c(callback, args);
                break;
            }
            case 11: 
            {
                ThreadCreateAndRunParams.Thread.b(callback, args);
                break;
            }
            case 12: 
            {
                ThreadCreateAndRunParams.Thread.Message.a(callback, args);
                break;
            }
            case 13: 
            {
                ThreadCreateAndRunParams.Thread.Message.b(callback, args);
                break;
            }
            case 14: 
            {
                ThreadCreateAndRunParams.Thread.Message.Attachment.a(callback, args);
                break;
            }
            case 15: 
            {
                ThreadCreateAndRunParams.Thread.ToolResources.b(callback, args);
                break;
            }
            case 16: 
            {
                ThreadCreateAndRunParams.Thread.ToolResources.a(callback, args);
                break;
            }
            case 17: 
            {
                ThreadCreateAndRunParams.Thread.ToolResources.FileSearch.a(callback, args);
                break;
            }
            case 18: 
            {
                ThreadCreateAndRunParams.Thread.ToolResources.FileSearch.VectorStore.a(callback, args);
                break;
            }
            case 19: 
            {
                ThreadCreateAndRunParams.Thread.ToolResources.FileSearch.VectorStore.b(callback, args);
                break;
            }
            case 20: 
            {
                ThreadCreateAndRunParams.ToolResources.b(callback, args);
                break;
            }
            case 21: 
            {
                ThreadCreateAndRunParams.ToolResources.a(callback, args);
                break;
            }
            case 22: 
            {
                ThreadCreateParams.Body.c(callback, args);
                break;
            }
            case 23: 
            {
                ThreadCreateParams.Body.b(callback, args);
                break;
            }
            case 24: 
            {
                ThreadCreateParams.Body.a(callback, args);
                break;
            }
            case 25: 
            {
                ThreadCreateParams.Message.a(callback, args);
                break;
            }
            case 26: 
            {
                ThreadCreateParams.Message.b(callback, args);
                break;
            }
            case 27: 
            {
                ThreadCreateParams.Message.Attachment.a(callback, args);
                break;
            }
            case 28: 
            {
                ThreadCreateParams.ToolResources.a(callback, args);
                break;
            }
            // Handles index 29 and any out-of-range index, such as -1 or 40, so these still call
            // ThreadCreateParams.ToolResources.b rather than throwing.
            default: 
            {
                ThreadCreateParams.ToolResources.b(callback, args);
            }
        }
    }

}
