/*
 * Extends SocketConnector with one method that builds a socket from an existing socket, host and
 * port.
 */
package unnamed;

import java.net.Socket;

public interface SocketCreator extends SocketConnector {
    public Socket createSocket(Socket socket, String host, int port);
}
