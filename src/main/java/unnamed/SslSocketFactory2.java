/*
 * Extends SocketProvider with creating an SSLSocket from a Socket, host and port.
 */
package unnamed;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public interface SslSocketFactory2 extends SocketProvider{
    public SSLSocket createSslSocket(Socket socket, String host, int port);
}
