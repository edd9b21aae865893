/*
 * One Consumer class that stands in for 30 distinct one-argument callbacks: the kind given at
 * construction picks which static method receives the stored Invocable and each accepted value.
 * The targets cover raw-response wrappers for the admin API key, project API key and assistant
 * services, Assistant and its tool resources, and the bodies and tool resources of the assistant
 * create and update parameters. Nothing is returned and no field changes, so repeated accept calls
 * forward each value in the same way.
 */
package unnamed;

import com.openai.models.beta.assistants.Assistant;
import com.openai.models.beta.assistants.AssistantCreateParams;
import com.openai.models.beta.assistants.AssistantUpdateParams;
import com.openai.models.beta.threads.AssistantToolChoice;
import com.openai.models.realtime.AudioTranscription;
import com.openai.services.async.admin.organization.AdminApiKeyServiceAsyncImpl;
import com.openai.services.async.admin.organization.projects.ApiKeyServiceAsyncImpl;
import com.openai.services.async.beta.AssistantServiceAsyncImpl;
import com.openai.services.blocking.admin.organization.AdminApiKeyServiceImpl;
import com.openai.services.blocking.admin.organization.projects.ApiKeyServiceImpl;
import com.openai.services.blocking.beta.AssistantServiceImpl;

import java.util.function.Consumer;

// Forwards the accepted value to the callback selected by kind.
public final class ResponseDispatchConsumer implements Consumer {

	  /**
	   * Kinds 0 to 28 select a named case, and every other value, negative ones included, goes to
	   * AudioTranscription.a.
	   */
	  public final int kind;
	  /**
	   * Handed unchanged to the chosen callback as its first argument; how it is used is decided
	   * there, not here.
	   */
	  public final Invocable options;

	  public ResponseDispatchConsumer(final int kind, final Invocable options) {
	    this.kind = kind;
	    this.options = options;
	  }

	  @Override
	  public final void accept(Object value) {
	    final int kind = this.kind;
	    final Invocable options = this.options;

	    // A caller reaches its target only through the kind number, so renumbering a case rewires
	    // every caller that passes that number without any compile error.
	    switch (kind) {
	      case 0:
	        // Kinds 0 to 3 and 19 to 20 reach raw-response wrappers: 0 and 1 go to the async and
	        // blocking admin API key services, 2 and 3 to the project ones, and 19 and 20 to the
	        // assistant ones.
	        AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.d(options, value);
	        return;
	      case 1:
	        AdminApiKeyServiceImpl.WithRawResponseImpl.a(options, value);
	        return;
	      case 2:
	        ApiKeyServiceAsyncImpl.WithRawResponseImpl.c(options, value);
	        return;
	      case 3:
	        ApiKeyServiceImpl.WithRawResponseImpl.a(options, value);
	        return;
	      case 4:
	        // Kinds 4 to 8 go to Assistant and its ToolResources, 9 to 18 to the create-params
	        // body and tool resources, and 22 to 28 to the update-params body and tool resources.
	        Assistant.b(options, value);
	        return;
	      case 5:
	        Assistant.a(options, value);
	        return;
	      case 6:
	        Assistant.c(options, value);
	        return;
	      case 7:
	        Assistant.ToolResources.b(options, value);
	        return;
	      case 8:
	        Assistant.ToolResources.a(options, value);
	        return;
	      case 9:
	        AssistantCreateParams.Body.c(options, value);
	        return;
	      case 10:
	        AssistantCreateParams.Body.d(options, value);
	        return;
	      case 11:
	        AssistantCreateParams.Body.b(options, value);
	        return;
	      case 12:
	        AssistantCreateParams.Body.a(options, value);
	        return;
	      case 13:
	        AssistantCreateParams.Body.e(options, value);
	        return;
	      case 14:
	        AssistantCreateParams.ToolResources.a(options, value);
	        return;
	      case 15:
	        AssistantCreateParams.ToolResources.b(options, value);
	        return;
	      case 16:
	        AssistantCreateParams.ToolResources.FileSearch.a(options, value);
	        return;
	      case 17:
	        AssistantCreateParams.ToolResources.FileSearch.VectorStore.a(options, value);
	        return;
	      case 18:
	        AssistantCreateParams.ToolResources.FileSearch.VectorStore.b(options, value);
	        return;
	      case 19:
	        AssistantServiceAsyncImpl.WithRawResponseImpl.a(options, value);
	        return;
	      case 20:
	        AssistantServiceImpl.WithRawResponseImpl.a(options, value);
	        return;
	      case 21:
	        AssistantToolChoice.a(options, value);
	        return;
	      case 22:
	        AssistantUpdateParams.Body.a(options, value);
	        return;
	      case 23:
	        AssistantUpdateParams.Body.e(options, value);
	        return;
	      case 24:
	        AssistantUpdateParams.Body.b(options, value);
	        return;
	      case 25:
	        AssistantUpdateParams.Body.d(options, value);
	        return;
	      case 26:
	        AssistantUpdateParams.Body.c(options, value);
	        return;
	      case 27:
	        AssistantUpdateParams.ToolResources.a(options, value);
	        return;
	      case 28:
	        AssistantUpdateParams.ToolResources.b(options, value);
	        return;
	      default:
	        AudioTranscription.a(options, value);
	        return;
	    }
	  }
	}
