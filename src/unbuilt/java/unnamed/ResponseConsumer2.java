/*
 * Adapts a raw java.util.function.Consumer to static helpers on OpenAI model classes. The
 * constructor fixes an integer selector and an Invocable. Each accept call then passes that same
 * Invocable and the accepted value to the one helper the selector picks, so one instance always
 * stands for one helper, chosen by number when it is created.
 */
package unnamed;

import com.openai.models.realtime.ResponseContentPartAddedEvent;
import com.openai.models.realtime.ResponseContentPartDoneEvent;
import com.openai.models.realtime.ResponseCreateEvent;
import com.openai.models.responses.ResponseComputerToolCallOutputItem;
import com.openai.models.responses.ResponseCreateParams;
import com.openai.models.webhooks.ResponseFailedWebhookEvent;

import java.util.function.Consumer;

public final class ResponseConsumer2 implements Consumer {
    /**
     * Set once and final, so an instance never changes target. The values 0 to 28 pick a named
     * helper, and any other value, negatives included, goes to the default branch.
     */
    public final int type;
    /**
     * Handed unchanged as the first argument to whichever helper runs. It is not checked for null
     * here, so a null reaches the helper.
     */
    public final Invocable callback;

    /**
     * Stores both values without validating them; a selector out of range is only noticed by
     * falling into the default branch.
     */
    public ResponseConsumer2(int type, Invocable callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Because Consumer is raw, value arrives as Object and is forwarded without a cast; any
        // type check is left to the helper. For example, new ResponseConsumer2(7, cb).accept(v)
        // runs the beta realtime ResponseCreateEvent.Response.d(cb, v).
        switch(this.type) {
            case 0: {
                ResponseComputerToolCallOutputItem.a(this.callback, value);
                break;
            }
            case 1: {
                ResponseContentPartAddedEvent.Part.a(this.callback, value);
                break;
            }
            case 2: {
                // Cases 1 and 2, 3 and 4, and 5 and 6 pair classes with the same simple name from
                // two packages. Odd cases use the imported com.openai.models.realtime classes, and
                // even cases name the beta.realtime ones in full, because one import cannot cover
                // both.
                com.openai.models.beta.realtime.ResponseContentPartAddedEvent.Part.a(this.callback, value);
                break;
            }
            case 3: {
                ResponseContentPartDoneEvent.Part.a(this.callback, value);
                break;
            }
            case 4: {
                com.openai.models.beta.realtime.ResponseContentPartDoneEvent.Part.a(this.callback, value);
                break;
            }
            case 5: {
                ResponseCreateEvent.a(this.callback, value);
                break;
            }
            case 6: {
                com.openai.models.beta.realtime.ResponseCreateEvent.a(this.callback, value);
                break;
            }
            // Cases 7 to 12 reach helpers on the beta ResponseCreateEvent.Response in the order d,
            // a, c, b, f, e, so a case number does not follow the helper's letter.
            case 7: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.d(this.callback, value);
                break;
            }
            case 8: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.a(this.callback, value);
                break;
            }
            case 9: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.c(this.callback, value);
                break;
            }
            case 10: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.b(this.callback, value);
                break;
            }
            case 11: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.f(this.callback, value);
                break;
            }
            case 12: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.e(this.callback, value);
                break;
            }
            case 13: {
                com.openai.models.beta.realtime.ResponseCreateEvent.Response.Tool.a(this.callback, value);
                break;
            }
            // Cases 14 to 28 all go to ResponseCreateParams.Body helpers, again in no letter
            // order, so check this table before renumbering.
            case 14: {
                ResponseCreateParams.Body.j(this.callback, value);
                break;
            }
            case 15: {
                ResponseCreateParams.Body.c(this.callback, value);
                break;
            }
            case 16: {
                ResponseCreateParams.Body.b(this.callback, value);
                break;
            }
            case 17: {
                ResponseCreateParams.Body.a(this.callback, value);
                break;
            }
            case 18: {
                ResponseCreateParams.Body.g(this.callback, value);
                break;
            }
            case 19: {
                ResponseCreateParams.Body.f(this.callback, value);
                break;
            }
            case 20: {
                ResponseCreateParams.Body.m(this.callback, value);
                break;
            }
            case 21: {
                ResponseCreateParams.Body.h(this.callback, value);
                break;
            }
            case 22: {
                ResponseCreateParams.Body.l(this.callback, value);
                break;
            }
            case 23: {
                ResponseCreateParams.Body.e(this.callback, value);
                break;
            }
            case 24: {
                ResponseCreateParams.Body.k(this.callback, value);
                break;
            }
            case 25: {
                ResponseCreateParams.Body.n(this.callback, value);
                break;
            }
            case 26: {
                ResponseCreateParams.Body.i(this.callback, value);
                break;
            }
            case 27: {
                ResponseCreateParams.Body.o(this.callback, value);
                break;
            }
            case 28: {
                ResponseCreateParams.Body.d(this.callback, value);
                break;
            }
            // Also catches values from 29 up and any negative value; an unknown selector never
            // throws here.
            default: {
                ResponseFailedWebhookEvent.a(this.callback, value);
            }
        }

    }
}
