// Stand-in for the oscP5 library: opens the OSC port on a local port and sends messages over UDP,
// handing the encoding and the sending on to JavaOSC.
package oscP5;

import com.illposed.osc.OSCMessage;
import com.illposed.osc.transport.OSCPortIn;
import com.illposed.osc.transport.OSCPortOut;

import netP5.NetAddress;

public class OscP5 {

	final OSCPortIn portIn;

	public OscP5(Object parent, int port) {
		try {
			portIn = new OSCPortIn(port);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void send(OscMessage message, NetAddress remote) {
		try {
			OSCPortOut out = new OSCPortOut(remote.address);
			out.send(new OSCMessage(message.address, message.arguments));
			out.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
