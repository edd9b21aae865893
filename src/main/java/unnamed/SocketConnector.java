/*
 * Creates sockets, connects a socket using two addresses and a ParameterBag, and reports whether a
 * socket is usable.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketConnector {
    Socket connectSocket(Socket socket, InetSocketAddress inetSocketAddress, InetSocketAddress inetSocketAddress2, ParameterBag parameterBag) throws IOException;
    boolean isUsable(Socket socket);
    Socket newSocket();
}
