/*
 * Exposes a single int value through getNumber.
 */
package unnamed;

public interface Numbered {
  int getNumber();
}
