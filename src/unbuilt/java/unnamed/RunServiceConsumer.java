/*
 * Adapts static helpers across the SDK's run services and several model classes to a
 * java.util.function.Consumer. The integer kind chosen at construction picks one helper, and
 * accept hands it the stored Invocable target and the incoming value. Nothing is returned, and the
 * consumer keeps no state beyond its two final fields. Kinds 0 to 5 reach raw-response helpers of
 * the eval and thread run services, 6 to 10 run-step models, 11 the run update body, and 12 to 14
 * the score model grader and its nested types. Kinds 15 to 17 reach service accounts, 18 to 28
 * realtime Session types, and any other kind goes to Session.Tool.
 */
package unnamed;

import com.openai.models.admin.organization.projects.serviceaccounts.ServiceAccountCreateResponse;
import com.openai.models.beta.threads.runs.RunUpdateParams;
import com.openai.models.graders.gradermodels.ScoreModelGrader;

import java.util.function.Consumer;

public final class RunServiceConsumer implements Consumer {
    // Selects which callback receives the value
    public final int kind;

    /**
     * Forwarded unchanged as the first argument of every helper call.
     */
    public final Invocable target;

    /**
     * No validation of kind happens here, so an out-of-range kind only shows up later as the
     * default branch.
     */
    public RunServiceConsumer(final int kind, final Invocable target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {

        final int kind = this.kind;
        final Invocable target = this.target;
        // Each case breaks after its single call, so there is no fall-through between cases.
        switch(kind) {
            case 0: {
                // Kinds 0 to 2 use async implementations and kinds 3 to 5 their blocking
                // counterparts.
                com.openai.services.async.evals.RunServiceAsyncImpl.WithRawResponseImpl.a(target, param);
                break;
            }
            case 1: {
                com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.i(target, param);
                break;
            }
            case 2: {
                com.openai.services.async.evals.RunServiceAsyncImpl.WithRawResponseImpl.b(target, param);
                break;
            }
            case 3: {
                com.openai.services.blocking.evals.RunServiceImpl.WithRawResponseImpl.a(target, param);
                break;
            }
            case 4: {
                com.openai.services.blocking.beta.threads.RunServiceImpl.WithRawResponseImpl.a(target, param);
                break;
            }
            case 5: {
                com.openai.services.blocking.evals.RunServiceImpl.WithRawResponseImpl.b(target, param);
                break;
            }
            case 6: {
                com.openai.models.beta.threads.runs.steps.RunStep.c(target, param);
                break;
            }
            case 7: {
                com.openai.models.beta.threads.runs.steps.RunStep.b(target, param);
                break;
            }
            case 8: {
                com.openai.models.beta.threads.runs.steps.RunStep.a(target, param);
                break;
            }
            case 9: {
                com.openai.models.beta.threads.runs.steps.RunStepDelta.a(target, param);
                break;
            }
            case 10: {
                com.openai.models.beta.threads.runs.steps.RunStepDeltaMessageDelta.a(target, param);
                break;
            }
            case 11: {
                RunUpdateParams.Body.a(target, param);
                break;
            }
            case 12: {
                // Fully qualified although ScoreModelGrader is imported; it names the same class
                // as the nested Input and SamplingParams references below.
                com.openai.models.graders.gradermodels.ScoreModelGrader.a(target, param);
                break;
            }
            case 13: {
                ScoreModelGrader.Input.a(target, param);
                break;
            }
            case 14: {
                ScoreModelGrader.SamplingParams.a(target, param);
                break;
            }
            case 15: {
                ServiceAccountCreateResponse.a(target, param);
                break;
            }
            case 16: {
                com.openai.services.async.admin.organization.projects.ServiceAccountServiceAsyncImpl.WithRawResponseImpl.a(target, param);
                break;
            }
            case 17: {
                com.openai.services.blocking.admin.organization.projects.ServiceAccountServiceImpl.WithRawResponseImpl.a(target, param);
                break;
            }
            case 18: {
                // Kinds 18 to 27 each target a different static helper on Session, in an order
                // that does not follow the helpers' letters; for example, kind 18 calls b and kind
                // 19 calls e.
                com.openai.models.beta.realtime.sessions.Session.b(target, param);
                break;
            }
            case 19: {
                com.openai.models.beta.realtime.sessions.Session.e(target, param);
                break;
            }
            case 20: {
                com.openai.models.beta.realtime.sessions.Session.c(target, param);
                break;
            }
            case 21: {
                com.openai.models.beta.realtime.sessions.Session.g(target, param);
                break;
            }
            case 22: {
                com.openai.models.beta.realtime.sessions.Session.i(target, param);
                break;
            }
            case 23: {
                com.openai.models.beta.realtime.sessions.Session.h(target, param);
                break;
            }
            case 24: {
                com.openai.models.beta.realtime.sessions.Session.f(target, param);
                break;
            }
            case 25: {
                com.openai.models.beta.realtime.sessions.Session.d(target, param);
                break;
            }
            case 26: {
                com.openai.models.beta.realtime.sessions.Session.a(target, param);
                break;
            }
            case 27: {
                com.openai.models.beta.realtime.sessions.Session.j(target, param);
                break;
            }
            case 28: {
                com.openai.models.beta.realtime.sessions.Session.InputAudioNoiseReduction.a(target, param);
                break;
            }
            default: {
                // Any kind other than 0 to 28, such as 29 or -1, lands here, so every call to
                // accept triggers exactly one helper call.
                com.openai.models.beta.realtime.sessions.Session.Tool.a(target, param);
                break;
            }

        }
    }
}
