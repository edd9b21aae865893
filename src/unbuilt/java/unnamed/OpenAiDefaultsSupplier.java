/*
 * Supplier whose kind, fixed at construction, chooses what get returns. Most kinds call a static
 * method a on an OpenAI model type, while a few build fresh library objects or collections. Kinds
 * 0 through 28 each have their own case, and any other value returns Session.Voice.a(). Each call
 * re-runs the chosen expression, so the kinds that construct objects yield a new instance every
 * time.
 */
package unnamed;

import com.github.victools.jsonschema.generator.naming.DefaultSchemaDefinitionNamingStrategy;
import com.openai.models.beta.realtime.sessions.Session;
import com.openai.models.beta.threads.runs.RunCreateParams;
import com.openai.models.beta.threads.runs.RunStatus;
import com.openai.models.beta.threads.runs.steps.RunStep;
import com.openai.models.beta.threads.runs.steps.RunStepInclude;
import com.openai.models.evals.runs.RunCreateResponse;
import com.openai.models.evals.runs.RunListParams;
import com.openai.models.evals.runs.RunListResponse;
import com.openai.models.evals.runs.RunRetrieveResponse;
import com.openai.models.graders.gradermodels.ScoreModelGrader;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class OpenAiDefaultsSupplier implements Supplier {
    /**
     * Read on every get call; because it is final, one supplier always returns values of the same
     * kind.
     */
    public final int kind;

    public OpenAiDefaultsSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        // Each case returns directly, so only kinds outside 0 to 28 reach the Session.Voice
        // fallback after the switch.
        switch (this.kind) {
            case 0: {
                return RunCreateParams.TruncationStrategy.Type.a();
            }
            case 1: {
                return RunCreateResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Role.a();
            }
            case 2: {
                return RunCreateResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Type.a();
            }
            // Kinds 3 and 4 both call Order.a, but on two different RunListParams classes. Kind 3
            // uses the evals runs class imported above, and kind 4 uses the beta threads runs
            // class written out in full.
            case 3: {
                return RunListParams.Order.a();
            }
            case 4: {
                return com.openai.models.beta.threads.runs.RunListParams.Order.a();
            }
            case 5: {
                return RunListParams.Status.a();
            }
            case 6: {
                return RunListResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Role.a();
            }
            case 7: {
                return RunListResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Type.a();
            }
            case 8: {
                return RunRetrieveResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Role.a();
            }
            case 9: {
                return RunRetrieveResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Type.a();
            }
            case 10: {
                return RunStatus.a();
            }
            case 11: {
                return RunStep.LastError.Code.a();
            }
            case 12: {
                return RunStep.Status.a();
            }
            case 13: {
                return RunStep.Type.a();
            }
            case 14: {
                return RunStepInclude.a();
            }
            // Kinds 15 to 17 construct new objects, so each get call returns a distinct instance.
            // For example, kind 16 gives a new empty LinkedHashMap that keeps insertion order.
            case 15: {
                return new DefaultSchemaDefinitionNamingStrategy();
            }
            case 16: {
                return new LinkedHashMap();
            }
            // A TreeMap keeps its keys sorted by natural order or a comparator, unlike the
            // insertion-ordered map of kind 16.
            case 17: {
                return new TreeMap();
            }
            case 18: {
                // Collections.emptyList returns a shared immutable list, so callers cannot add to
                // the result.
                return Collections.emptyList();
            }
            case 19: {
                return ScoreModelGrader.Input.Role.a();
            }
            case 20: {
                return ScoreModelGrader.Input.Type.a();
            }
            case 21: {
                return Session.InputAudioFormat.a();
            }
            case 22: {
                return Session.InputAudioNoiseReduction.Type.a();
            }
            case 23: {
                return Session.Modality.a();
            }
            case 24: {
                return Session.Model.a();
            }
            case 25: {
                return Session.OutputAudioFormat.a();
            }
            case 26: {
                return Session.Tool.Type.a();
            }
            case 27: {
                return Session.TurnDetection.Eagerness.a();
            }
            case 28: {
                return Session.TurnDetection.Type.a();
            }
            default: 
        }
        // Fallback for any kind other than 0 to 28, such as 29 or -1.
        return Session.Voice.a();
    }
}
