/*
 * Creates an SSLSocket layered over an existing socket for the given host and port, throwing
 * IOException on failure.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

public interface SslSocketFactory extends SocketFactoryBase {
    SSLSocket createSslSocket(Socket socket, String host, int port) throws IOException;
}
