/*
 * Abstract class declaring no fields or methods and never instantiated directly.
 */
package unnamed;

public abstract class ProtoMethodSwitchMapThree {
}
