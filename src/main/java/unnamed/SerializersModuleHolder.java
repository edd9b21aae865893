package unnamed;

import kotlin.collections.MapsKt;

import kotlinx.serialization.modules.SerialModuleImpl;

public abstract class SerializersModuleHolder {

    /**
     * Built once at class load from five MapsKt.emptyMap() results and false. All readers share this
     * instance.
     */
    public static final SerialModuleImpl MODULE = new SerialModuleImpl(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), false);
}
