/*
 * Read-only view of an ordered locale list: size, emptiness, indexed lookup, language tags and the
 * wrapped object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleListAccessor {
    String toLanguageTags();

    Object getDelegate();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
