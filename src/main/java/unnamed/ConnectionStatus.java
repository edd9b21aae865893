/*
 * Declares a single query reporting whether something is currently connected.
 */
package unnamed;

public interface ConnectionStatus {
  public boolean isConnected();
}
