/*
 * Routes each accepted value, together with a stored Invocable, to one of thirty static methods on
 * OpenAI model classes, chosen by an id fixed at construction. One class can thus stand in for
 * many distinct Consumer lambdas. accept returns nothing and passes both arguments on unchanged.
 */
package unnamed;

import com.openai.models.finetuning.methods.ReinforcementHyperparameters;
import com.openai.models.finetuning.methods.ReinforcementMethod;
import com.openai.models.responses.Response;
import com.openai.models.responses.ResponseCodeInterpreterToolCall;
import com.openai.models.responses.ResponseCompactParams;
import com.openai.models.responses.ResponseComputerToolCall;
import com.openai.models.webhooks.ResponseCancelledWebhookEvent;
import com.openai.models.webhooks.ResponseCompletedWebhookEvent;

import java.util.function.Consumer;

public final class MethodDispatchConsumer implements Consumer {
   /**
    * Selects the target: ids 0 to 28 each name one method, and every other int, whether negative
    * or 29 and up, falls to the default branch.
    */
   public final int id;
   /**
    * Passed as the first argument to every target; this class never invokes it itself.
    */
   public final Invocable function;

   public MethodDispatchConsumer(int id, Invocable function) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      int id = this.id;
      Invocable function = this.function;
      // Cases are grouped by owner: 0 to 6 go to ReinforcementHyperparameters, 7 to
      // ReinforcementMethod, 8 to 20 to Response, 21 to Response.IncompleteDetails, and 22 to 28
      // to webhook, tool-call and compact-params classes. For example id 9 calls Response.i.
      // Renumbering a case changes the target for every instance built with that id.
      switch(id) {
      case 0:
         ReinforcementHyperparameters.f(function, value);
         break;
      case 1:
         ReinforcementHyperparameters.c(function, value);
         break;
      case 2:
         ReinforcementHyperparameters.a(function, value);
         break;
      case 3:
         ReinforcementHyperparameters.d(function, value);
         break;
      case 4:
         ReinforcementHyperparameters.b(function, value);
         break;
      case 5:
         ReinforcementHyperparameters.e(function, value);
         break;
      case 6:
         ReinforcementHyperparameters.g(function, value);
         break;
      case 7:
         ReinforcementMethod.a(function, value);
         break;
      case 8:
         Response.g(function, value);
         break;
      case 9:
         Response.i(function, value);
         break;
      case 10:
         Response.d(function, value);
         break;
      case 11:
         Response.j(function, value);
         break;
      case 12:
         Response.c(function, value);
         break;
      case 13:
         Response.b(function, value);
         break;
      case 14:
         Response.h(function, value);
         break;
      case 15:
         Response.m(function, value);
         break;
      case 16:
         Response.f(function, value);
         break;
      case 17:
         Response.k(function, value);
         break;
      case 18:
         Response.a(function, value);
         break;
      case 19:
         Response.l(function, value);
         break;
      case 20:
         Response.e(function, value);
         break;
      case 21:
         Response.IncompleteDetails.a(function, value);
         break;
      case 22:
         ResponseCancelledWebhookEvent.a(function, value);
         break;
      case 23:
         ResponseCodeInterpreterToolCall.a(function, value);
         break;
      case 24:
         ResponseCompactParams.Body.a(function, value);
         break;
      case 25:
         ResponseCompactParams.Body.c(function, value);
         break;
      case 26:
         ResponseCompactParams.Body.b(function, value);
         break;
      case 27:
         ResponseCompletedWebhookEvent.a(function, value);
         break;
      case 28:
         ResponseComputerToolCall.a(function, value);
         break;
      // Reached for any id outside 0 to 28, so an unexpected id calls ResponseComputerToolCall.b
      // rather than throwing.
      default:
         ResponseComputerToolCall.b(function, value);
      }

   }
}
