/*
 * Marker interface that adds no members to ResolverBase.
 */
package unnamed;

public interface MarkerExtension extends ResolverBase {
}
