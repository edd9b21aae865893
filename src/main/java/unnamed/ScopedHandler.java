/*
 * Marker subtype of SocketConnector that adds no methods of its own.
 */
package unnamed;

public interface ScopedHandler extends SocketConnector {}
