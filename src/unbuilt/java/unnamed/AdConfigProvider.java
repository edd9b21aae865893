/*
 * Provider that extends BaseAdProvider with a getConfig accessor returning a ReferenceHolder.
 */
package unnamed;

public interface AdConfigProvider extends BaseAdProvider {
        ReferenceHolder getConfig();
    }
