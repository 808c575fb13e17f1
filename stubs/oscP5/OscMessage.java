// Stand-in for the oscP5 library's OscMessage: an address and its arguments, in the order added.
package oscP5;

import java.util.ArrayList;
import java.util.List;

public class OscMessage {

	final String address;
	final List<Object> arguments = new ArrayList<>();

	public OscMessage(String address) {
		this.address = address;
	}

	public void add(int value) {
		arguments.add(value);
	}

	public void add(float value) {
		arguments.add(value);
	}
}
