/*
 * Supplies one value chosen by a mode fixed at construction. Each get() calls a static no-argument
 * a() on one of thirty nested types from the OpenAI models library and returns the result. No
 * state changes between calls, so an instance always calls the same method.
 */
package unnamed;

import com.openai.models.CompoundFilter;
import com.openai.models.beta.realtime.ConversationItemContent;
import com.openai.models.completions.CompletionCreateParams;
import com.openai.models.containers.ContainerCreateParams;
import com.openai.models.containers.ContainerCreateResponse;
import com.openai.models.containers.ContainerListParams;
import com.openai.models.containers.ContainerListResponse;
import com.openai.models.containers.ContainerRetrieveResponse;
import com.openai.models.conversations.ComputerScreenshotContent;
import com.openai.models.conversations.items.ConversationItem;
import com.openai.models.realtime.ConversationCreatedEvent;
import com.openai.models.realtime.ConversationItemWithReference;
import com.openai.models.responses.ComputerAction;
import com.openai.models.responses.ComputerUsePreviewTool;
import com.openai.models.responses.ContainerAuto;

import java.util.function.Supplier;

public final class DefaultValueSupplier implements Supplier {
  /**
   * Selects the branch in get(). Values 0 to 28 map to explicit cases, and every other value,
   * including negatives, reaches the default. Renumbering the cases changes what existing
   * instances return.
   */
  public final int mode;

  public DefaultValueSupplier(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object get() {
    int mode = this.mode;
    // Example: mode 6 calls ContainerCreateParams.ExpiresAfter.Anchor.a(), while mode 29 and mode
    // -1 both fall to ConversationItemWithReference.Content.Type.a().
    switch (mode) {
      case 0:
        return CompletionCreateParams.Model.a();
      case 1:
        return CompoundFilter.Type.a();
      case 2:
        return ComputerAction.Click.Button.a();
      case 3:
        return ComputerScreenshotContent.Detail.a();
      case 4:
        return ComputerUsePreviewTool.Environment.a();
      case 5:
        return ContainerAuto.MemoryLimit.a();
      case 6:
        return ContainerCreateParams.ExpiresAfter.Anchor.a();
      case 7:
        return ContainerCreateParams.MemoryLimit.a();
      case 8:
        return ContainerCreateResponse.ExpiresAfter.Anchor.a();
      case 9:
        return ContainerCreateResponse.MemoryLimit.a();
      case 10:
        return ContainerCreateResponse.NetworkPolicy.Type.a();
      case 11:
        return ContainerListParams.Order.a();
      case 12:
        return ContainerListResponse.ExpiresAfter.Anchor.a();
      case 13:
        return ContainerListResponse.MemoryLimit.a();
      case 14:
        return ContainerListResponse.NetworkPolicy.Type.a();
      case 15:
        return ContainerRetrieveResponse.ExpiresAfter.Anchor.a();
      case 16:
        return ContainerRetrieveResponse.MemoryLimit.a();
      case 17:
        return ContainerRetrieveResponse.NetworkPolicy.Type.a();
      // Modes 18 and 19 name ConversationCreatedEvent from two packages: the imported class from
      // com.openai.models.realtime and the fully qualified class from beta.realtime.
      case 18:
        return ConversationCreatedEvent.Conversation.Object.a();
      case 19:
        return com.openai.models.beta.realtime.ConversationCreatedEvent.Conversation.Object.a();
      case 20:
        return ConversationItem.ImageGenerationCall.Status.a();
      case 21:
        return ConversationItem.LocalShellCall.Status.a();
      case 22:
        return ConversationItem.LocalShellCallOutput.Status.a();
      case 23:
        return ConversationItem.McpCall.Status.a();
      // Modes 24 to 27 use the beta.realtime ConversationItem, whereas modes 20 to 23 use the
      // imported conversations.items ConversationItem.
      case 24:
        return com.openai.models.beta.realtime.ConversationItem.Object.a();
      case 25:
        return com.openai.models.beta.realtime.ConversationItem.Role.a();
      case 26:
        return com.openai.models.beta.realtime.ConversationItem.Status.a();
      case 27:
        return com.openai.models.beta.realtime.ConversationItem.Type.a();
      case 28:
        return ConversationItemContent.Type.a();
      default:
        return ConversationItemWithReference.Content.Type.a();
    }
  }
}
