/*
 * Static wrappers for three platform calls: creating a topics request builder, setting a
 * pending-intent background start mode on the given options and returning the result, and marking
 * an EditText as a handwriting delegate.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.widget.EditText;

public abstract class ApiCompatHelper {
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static ActivityOptions withBackgroundActivityStartMode(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
