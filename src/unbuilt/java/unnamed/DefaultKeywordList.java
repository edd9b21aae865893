/*
 * Builds, once at class initialization, a shared Guava ImmutableList holding three la2 constants
 * in the order r, n, p.
 */
package unnamed;

import ads_mobile_sdk.la2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ObjectArrays;
import com.google.common.collect.UnmodifiableListIterator;

public abstract class DefaultKeywordList {
    public static final ImmutableList DEFAULT_KEYWORDS;

    static {
        Object[] objArr = {la2.r, la2.n, la2.p};
        UnmodifiableListIterator unmodifiableListIterator = ImmutableList.b;
        ObjectArrays.a(3, objArr);
        DEFAULT_KEYWORDS = ImmutableList.p(3, objArr);
    }
}
