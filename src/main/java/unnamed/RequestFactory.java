/*
 * Creates an Apache HttpClient AuthScheme from an AttributeStore.
 */
package unnamed;

import org.apache.http.auth.AuthScheme;

public interface RequestFactory {
     AuthScheme create(AttributeStore attributeStore);
}
