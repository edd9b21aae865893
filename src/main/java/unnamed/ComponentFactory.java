/*
 * Declares a factory that lists its dependencies and builds an object from an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentFactory {
   List dependencies();

   Object create(Context context);
}
