/*
 * Routes apply(object) to one of thirty distinct static helpers chosen by kind. It always passes
 * the stored receiver first and the argument second, and returns the helper's result unchanged.
 * The targets sit on async service implementation classes, their nested WithRawResponseImpl
 * classes, and one stream-mapping class. Both fields are final, so one instance always dispatches
 * the same way.
 */
package unnamed;

import com.openai.core.http.StreamResponseKt$map$1;

import java.util.function.Function;

public final class ServiceCallFunction2 implements Function {
    public final int kind;
    public final Invocable receiver;

    public ServiceCallFunction2(int kind, Invocable receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object apply(Object object){
        // Case numbers are fixed bindings: renumbering or reordering them changes which helper an
        // existing kind value reaches.
        switch(this.kind){
            // Kinds 0 to 6 each reach a different helper on the skill service's nested
            // raw-response class.
            case 0:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.e(this.receiver, object);
            case 1:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.d(this.receiver, object);
            case 2:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.h(this.receiver, object);
            case 3:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.i(this.receiver, object);
            case 4:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.k(this.receiver, object);
            case 5:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.a(this.receiver, object);
            case 6:
                return com.openai.services.async.SkillServiceAsyncImpl.WithRawResponseImpl.f(this.receiver, object);
            case 7:
                // Kinds 7 and 8 use the speech service's raw-response class.
                return com.openai.services.async.audio.SpeechServiceAsyncImpl.WithRawResponseImpl.b(this.receiver, object);
            case 8:
                return com.openai.services.async.audio.SpeechServiceAsyncImpl.WithRawResponseImpl.a(this.receiver, object);
            case 9:
                // Kinds 9 and 10 call the step service implementation itself; kinds 11 to 14 call
                // its nested raw-response class.
                return com.openai.services.async.beta.threads.runs.StepServiceAsyncImpl.b(this.receiver, object);
            case 10:
                return com.openai.services.async.beta.threads.runs.StepServiceAsyncImpl.a(this.receiver, object);
            case 11:
                return com.openai.services.async.beta.threads.runs.StepServiceAsyncImpl.WithRawResponseImpl.b(this.receiver, object);
            case 12:
                return com.openai.services.async.beta.threads.runs.StepServiceAsyncImpl.WithRawResponseImpl.a(this.receiver, object);
            case 13:
                return com.openai.services.async.beta.threads.runs.StepServiceAsyncImpl.WithRawResponseImpl.d(this.receiver, object);
            case 14:
                return com.openai.services.async.beta.threads.runs.StepServiceAsyncImpl.WithRawResponseImpl.c(this.receiver, object);
            case 15:
                // Kind 15 is the only target outside the services packages.
                return StreamResponseKt$map$1.a(this.receiver, object);
            case 16:
                // Two classes share the simple name ThreadServiceAsyncImpl, one under beta.chatkit
                // and one under beta, and they stay fully qualified so each case hits the right
                // one. Even kinds 16 to 22 use chatkit; odd kinds 17 to 23, plus 24 and 25, use
                // beta.
                return com.openai.services.async.beta.chatkit.ThreadServiceAsyncImpl.b(this.receiver, object);
            case 17:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.e(this.receiver, object);
            case 18:
                return com.openai.services.async.beta.chatkit.ThreadServiceAsyncImpl.c(this.receiver, object);
            case 19:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.b(this.receiver, object);
            case 20:
                return com.openai.services.async.beta.chatkit.ThreadServiceAsyncImpl.d(this.receiver, object);
            case 21:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.d(this.receiver, object);
            case 22:
                return com.openai.services.async.beta.chatkit.ThreadServiceAsyncImpl.a(this.receiver, object);
            case 23:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.c(this.receiver, object);
            case 24:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.a(this.receiver, object);
            case 25:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.f(this.receiver, object);
            case 26:
                // Kinds 26 to 28 and the default reach the beta thread service's nested
                // raw-response class.
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.c(this.receiver, object);
            case 27:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.m(this.receiver, object);
            case 28:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.d(this.receiver, object);
            // Any kind above 28 or below 0 ends here; an out-of-range kind is not rejected but
            // calls this helper.
            default:
                return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.g(this.receiver, object);
        }
    }
}
