/*
 * A Consumer that passes each accepted value, together with a fixed ConfigTarget, to one of thirty
 * static two-argument methods on com.openai Responses model and service classes. The constructor
 * fixes both the branch index and the target. accept() passes the target first and the value
 * second and returns nothing, so any effect comes from the method it calls.
 */
package unnamed;

import com.openai.models.responses.ResponseOutputText;
import com.openai.models.responses.ResponsePrompt;
import com.openai.models.responses.ResponseReasoningItem;
import com.openai.models.responses.ResponseTextConfig;
import com.openai.models.responses.ResponseTextDeltaEvent;
import com.openai.models.responses.ResponseTextDoneEvent;
import com.openai.models.responses.ResponseToolSearchOutputItemParam;
import com.openai.models.responses.ResponsesClientEvent;
import com.openai.services.async.ResponseServiceAsyncImpl;
import com.openai.services.blocking.ResponseServiceImpl;

import java.util.function.Consumer;

public final class ResponseConsumer implements Consumer {
  /**
   * Chooses the branch in accept(): each of 0 to 28 maps to one method, and any other value goes
   * to ResponsesClientEvent.g.
   */
  public final int index;
  /**
   * Passed unchanged as the first argument on every branch, so one instance always works on the
   * same target.
   */
  public final ConfigTarget builder;

  public ResponseConsumer(int index, ConfigTarget builder) {
    this.index = index;
    this.builder = builder;
  }

  @Override
  public final void accept(Object value) {
    // The fields are copied to locals before the switch, and the branches read only these locals.
    int index = this.index;
    ConfigTarget builder = this.builder;
    switch (index) {
      case 0:
        ResponseOutputText.a(builder, value);
        return;
      case 1:
        ResponsePrompt.a(builder, value);
        return;
      // Some classes sit on two indices with different method letters, for example 2 calls
      // ResponseReasoningItem.b and 3 calls ResponseReasoningItem.a. The numbering is therefore
      // significant, and swapping two indices changes behaviour.
      case 2:
        ResponseReasoningItem.b(builder, value);
        return;
      case 3:
        ResponseReasoningItem.a(builder, value);
        return;
      case 4:
        ResponseServiceAsyncImpl.e(builder, value);
        return;
      case 5:
        ResponseServiceAsyncImpl.WithRawResponseImpl.l(builder, value);
        return;
      case 6:
        ResponseServiceAsyncImpl.WithRawResponseImpl.g(builder, value);
        return;
      case 7:
        ResponseServiceImpl.WithRawResponseImpl.b(builder, value);
        return;
      case 8:
        ResponseServiceImpl.WithRawResponseImpl.a(builder, value);
        return;
      case 9:
        ResponseTextConfig.b(builder, value);
        return;
      case 10:
        ResponseTextConfig.a(builder, value);
        return;
      case 11:
        ResponseTextDeltaEvent.Logprob.a(builder, value);
        return;
      case 12:
        ResponseTextDoneEvent.Logprob.a(builder, value);
        return;
      case 13:
        ResponseToolSearchOutputItemParam.b(builder, value);
        return;
      case 14:
        ResponseToolSearchOutputItemParam.a(builder, value);
        return;
      // Indices 15 to 28 and the default, fifteen branches in all, go to ResponsesClientEvent,
      // each to a different method letter from a to o.
      case 15:
        ResponsesClientEvent.d(builder, value);
        return;
      case 16:
        ResponsesClientEvent.c(builder, value);
        return;
      case 17:
        ResponsesClientEvent.j(builder, value);
        return;
      case 18:
        ResponsesClientEvent.h(builder, value);
        return;
      case 19:
        ResponsesClientEvent.f(builder, value);
        return;
      case 20:
        ResponsesClientEvent.o(builder, value);
        return;
      case 21:
        ResponsesClientEvent.n(builder, value);
        return;
      case 22:
        ResponsesClientEvent.a(builder, value);
        return;
      case 23:
        ResponsesClientEvent.l(builder, value);
        return;
      case 24:
        ResponsesClientEvent.k(builder, value);
        return;
      case 25:
        ResponsesClientEvent.i(builder, value);
        return;
      case 26:
        ResponsesClientEvent.e(builder, value);
        return;
      case 27:
        ResponsesClientEvent.b(builder, value);
        return;
      case 28:
        ResponsesClientEvent.m(builder, value);
        return;
      // Example: index 40 or -1 lands here and calls ResponsesClientEvent.g(builder, value), so a
      // bad index does not fail.
      default:
        ResponsesClientEvent.g(builder, value);
        return;
    }
  }
}
