// Stand-in for the oscP5 library's netP5.NetAddress: the host and port that a message is sent to.
package netP5;

import java.net.InetSocketAddress;

public class NetAddress {

	public final InetSocketAddress address;

	public NetAddress(String host, int port) {
		address = new InetSocketAddress(host, port);
	}
}
