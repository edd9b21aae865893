package unnamed;

import androidx.lifecycle.viewmodel.MutableCreationExtras;

/**
 * Supplies mutable creation extras together with a saved state holder.
 */
public interface CreationExtrasProvider {
    MutableCreationExtras getCreationExtras();

    SavedStateHolder getSavedState();
}
