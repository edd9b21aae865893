/*
 * A Supplier whose fixed kind picks one of thirty static a() calls on nested Detail, Status, Role,
 * Type or Execution classes of the OpenAI responses models, so one class can serve as many small
 * suppliers. The result is returned untyped, and the caller casts it to the expected nested type.
 */
package unnamed;

import com.openai.models.responses.ResponseInputFile;
import com.openai.models.responses.ResponseInputFileContent;
import com.openai.models.responses.ResponseInputImage;
import com.openai.models.responses.ResponseInputImageContent;
import com.openai.models.responses.ResponseInputItem;
import com.openai.models.responses.ResponseInputMessageItem;
import com.openai.models.responses.ResponseItem;
import com.openai.models.responses.ResponseOutputItem;

import java.util.function.Supplier;

public final class ResponseEnumSupplier implements Supplier {
    /**
     * Set once at construction and never changed. Values 0 to 28 select the listed cases, and any
     * other value falls to the default branch.
     */
    public final int kind;
    
    public ResponseEnumSupplier(int n) {
        this.kind = n;
    }
    
    @Override
    public final Object get() {
        // Cases are grouped by source class: 0 to 3 are file and image input details, 4 to 19 are
        // ResponseInputItem members, 20 and 21 are ResponseInputMessageItem, 22 to 25 are
        // ResponseItem, and 26 onward are ResponseOutputItem. For example, new
        // ResponseEnumSupplier(13).get() calls ResponseInputItem.Message.Role.a().
        switch (kind) {
            case 0:
                return ResponseInputFile.Detail.a();
            case 1:
                return ResponseInputFileContent.Detail.a();
            case 2:
                return ResponseInputImage.Detail.a();
            case 3:
                return ResponseInputImageContent.Detail.a();
            case 4:
                return ResponseInputItem.ApplyPatchCall.Status.a();
            case 5:
                return ResponseInputItem.ApplyPatchCallOutput.Status.a();
            case 6:
                return ResponseInputItem.ComputerCallOutput.Status.a();
            case 7:
                return ResponseInputItem.FunctionCallOutput.Status.a();
            case 8:
                return ResponseInputItem.ImageGenerationCall.Status.a();
            case 9:
                return ResponseInputItem.ItemReference.Type.a();
            case 10:
                return ResponseInputItem.LocalShellCall.Status.a();
            case 11:
                return ResponseInputItem.LocalShellCallOutput.Status.a();
            case 12:
                return ResponseInputItem.McpCall.Status.a();
            case 13:
                return ResponseInputItem.Message.Role.a();
            case 14:
                return ResponseInputItem.Message.Status.a();
            case 15:
                return ResponseInputItem.Message.Type.a();
            case 16:
                return ResponseInputItem.ShellCall.Status.a();
            case 17:
                return ResponseInputItem.ShellCallOutput.Status.a();
            case 18:
                return ResponseInputItem.ToolSearchCall.Execution.a();
            case 19:
                return ResponseInputItem.ToolSearchCall.Status.a();
            case 20:
                return ResponseInputMessageItem.Role.a();
            case 21:
                return ResponseInputMessageItem.Status.a();
            case 22:
                return ResponseItem.ImageGenerationCall.Status.a();
            case 23:
                return ResponseItem.LocalShellCall.Status.a();
            case 24:
                return ResponseItem.LocalShellCallOutput.Status.a();
            case 25:
                return ResponseItem.McpCall.Status.a();
            case 26:
                return ResponseOutputItem.ImageGenerationCall.Status.a();
            case 27:
                return ResponseOutputItem.LocalShellCall.Status.a();
            case 28:
                return ResponseOutputItem.LocalShellCallOutput.Status.a();
            // Serves kind 29 and also every out-of-range kind, negatives included, so a wrong kind
            // quietly yields the McpCall status result instead of failing.
            default:
                return ResponseOutputItem.McpCall.Status.a();
        }
    }
}
