/*
 * Holds one shared zero-length int array, created when the class initializes.
 */
package unnamed;

import androidx.collection.MutableIntSet;

public abstract class IntSetConstants {
    public static final int[] EmptyIntArray;

    static {
        new MutableIntSet(0);
        EmptyIntArray = new int[0];
    }
}
