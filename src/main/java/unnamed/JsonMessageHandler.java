/*
 * Handles named JSONObject messages, returning a boolean, and supplies an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonMessageHandler {
    boolean handleMessage(String name, JSONObject message);

    Executor getExecutor();
}
