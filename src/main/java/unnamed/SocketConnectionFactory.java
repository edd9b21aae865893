/*
 * Wraps a Socket in a Connection; wrapping may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public interface SocketConnectionFactory {

    Connection wrapSocket(Socket socket) throws IOException;

}
