package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccessConstants {

    /**
     * Always 0, set once in the static block.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches the Memory class while this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }
}
