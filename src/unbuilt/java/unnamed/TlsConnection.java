/*
 * Connection contract that attaches to a socket, which may throw IOException, and exposes that
 * socket and its SSLSession.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSession;

public interface TlsConnection extends StreamConnection, NetworkPeer {

    void attachSocket(Socket socket) throws IOException;

    Socket getSocket();

    SSLSession getSession();

}
