/*
 * Element-free annotation; lacking @Retention, runtime reflection cannot see it.
 */
package unnamed;

public @interface ExperimentalMarker {
}
