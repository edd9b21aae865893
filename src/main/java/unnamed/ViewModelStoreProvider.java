package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Retrieves the {@code ViewModelStore}. */
public interface ViewModelStoreProvider {
    /**
     * Has a single method, so a lambda can supply the store.
     */
    public ViewModelStore getViewModelStore();
}
