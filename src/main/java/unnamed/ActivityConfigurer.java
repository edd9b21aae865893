/*
 * Callback contract that applies setup to a given ComponentActivity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public interface ActivityConfigurer {
    void configure(ComponentActivity activity);
}
