/*
 * Socket factory contract: create a socket, test whether a given socket is accepted, and create
 * one for a target with local binding and parameters.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public interface SocketProvider {

	public Socket newSocket();

	public boolean isAllowed(Socket socket);

	public Socket createSocket(Socket socket,String target,int port,InetAddress localAddress,int localPort,ParameterBag parameters) throws IOException;
}
