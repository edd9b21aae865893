/*
 * Marker interface that adds nothing to the CoroutineJob2 contract it extends.
 */
package unnamed;

public interface ServiceExtension extends CoroutineJob2 {}
