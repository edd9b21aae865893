/*
 * Extends Connection with the remote side's IP address and port.
 */
package unnamed;

import java.net.InetAddress;

public interface NetworkPeer extends Connection {
   InetAddress getRemoteAddress();

   int getRemotePort();
}
