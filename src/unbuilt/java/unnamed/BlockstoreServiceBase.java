package unnamed;

import com.google.android.gms.internal.auth_blockstore.zzb;

/**
 * Binder base for the blockstore interface.
 */
public abstract class BlockstoreServiceBase extends zzb implements BlockstoreInterface {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Protected, so only subclasses construct it; the zzb constructor receives null.
     */
    protected BlockstoreServiceBase() { super(null); }
}
