/*
 * Member-less abstract class, so no instance of it exists directly.
 */
package unnamed;

public abstract class ProtoMethodSwitchMapTwo {
}
