/*
 * These tests start one shared sketch and drive its controllers by posting press and drag events
 * at their screen positions. They check the OSC messages decoded from UDP packets, along with the
 * sketch's public fields and arrays. The socket, the sketch and the startup /general message are
 * static, so every test sees slider values left by earlier tests. Each receive takes the next
 * queued packet, so a test must read every message its clicks send, or the next test will read it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.illposed.osc.OSCMessage;
import com.illposed.osc.OSCSerializerAndParserBuilder;

import processing.core.PApplet;
import processing.event.MouseEvent;

// Starts the sketch as main does, works its controllers with the sketch's own mouse events and
// reads what arrives on UDP 12001.
public class SketchTest {

	static DatagramSocket receiver;
	static sketch_080422c sketch = new sketch_080422c();
	static List<Object> general;

	@BeforeClass
	public static void start() throws Exception {
		// Binds the port before the sketch starts so that the /general packet sent at startup
		// finds a socket waiting for it.
		receiver = new DatagramSocket(12001);
		// After ten seconds without a packet, receive throws instead of blocking the test forever.
		receiver.setSoTimeout(10000);
		PApplet.runSketch(new String[] { "sketch_080422c" }, sketch);
		general = receive("/general");
	}

	static List<Object> receive(String address) throws Exception {
		DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
		receiver.receive(packet);
		// Only the received length is parsed, not the rest of the 4096-byte buffer.
		OSCMessage message = (OSCMessage) new OSCSerializerAndParserBuilder().buildParser()
				.convert(ByteBuffer.wrap(packet.getData(), 0, packet.getLength()));
		// A message from the wrong control fails here, at the click that sent it.
		assertEquals(address, message.getAddress());
		return message.getArguments();
	}

	static void mouse(int action, int x, int y) {
		// The event passes through the sketch's own event handling and reaches the mouseEvent
		// handler that ControlP5 registered.
		sketch.postEvent(new MouseEvent(null, 0, action, 0, x, y, PApplet.LEFT, 1));
	}

	// Presses the slider at column, row a quarter of its width in times, then drags it to toX.
	static void slider(int column, int row, int quarters, int toX) {
		// Sliders sit at x = column*50, 20 pixels wide, so each quarter is 5 pixels. For example,
		// slider(2, 1, 3) presses at (115, 40), which sets three quarters of the slider's range.
		mouse(MouseEvent.PRESS, column * 50 + quarters * 5, row * 40);
		// A drag only moves the slider that the press picked. A drag past the right edge is
		// clamped to the maximum, so toX 100 with column 1 (edge at 70) gives the full value.
		mouse(MouseEvent.DRAG, toX, row * 40);
	}

	static void slider(int column, int row, int quarters) {
		// Dragging to the press point leaves the pressed value unchanged.
		slider(column, row, quarters, column * 50 + quarters * 5);
	}

	// Clicks the bang of that row and reads the message it sends.
	static List<Object> bang(int row, String address) throws Exception {
		// Bangs are 30-pixel squares at (300, row*50), so this press lands 10 pixels inside the
		// one for that row.
		mouse(MouseEvent.PRESS, 310, row * 50 + 10);
		return receive(address);
	}

	@Test
	public void startDrawsThePanelAndSendsGeneral() throws Exception {
		assertEquals(Arrays.asList(400, 400, 10.0f, 0), general);
		assertEquals(400, sketch.width);
		assertEquals(400, sketch.height);
		int[] rows = { 4, 6, 5, 6, 5 };
		List<int[]> places = new ArrayList<>();
		for (int column = 1; column <= 5; column++) {
			for (int row = 1; row <= rows[column - 1]; row++) {
				// Each entry holds x, y and controller height; the label is drawn below the
				// controller, using that height.
				places.add(new int[] { column * 50, row * 40, 20 });
			}
		}
		for (int row = 1; row <= 4; row++) {
			places.add(new int[] { 300, row * 50, 30 });
		}
		// Drawing happens on the sketch's own thread, so the pixels are polled for up to five
		// seconds.
		for (long end = System.currentTimeMillis() + 5000; !drawn(places) && System.currentTimeMillis() < end;) {
			Thread.sleep(100);
		}
		assertTrue(drawn(places));
	}

	// Whether each controller and its label, under it, are drawn on the black background.
	static boolean drawn(List<int[]> places) {
		// (25, 25) lies left of the first column, where only the background shows.
		if (sketch.get(25, 25) != 0xff000000) {
			return false;
		}
		for (int[] place : places) {
			boolean label = false;
			for (int x = place[0]; x < place[0] + 20; x++) {
				// The label text sits 10 pixels below the controller, so the row 5 pixels below it
				// is scanned across 20 pixels for any non-black pixel.
				label |= sketch.get(x, place[1] + place[2] + 5) != 0xff000000;
			}
			// The controller's fill must cover its top-left corner.
			if (!label || sketch.get(place[0] + 1, place[1] + 1) == 0xff000000) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void parameterSlidersSendTheirValues() throws Exception {
		// Every slider of columns 2 and 3 at three quarters; column 3 has no sixth row.
		for (int row = 1; row <= 6; row++) {
			slider(2, row, 3);
			slider(3, row, 3);
		}
		slider(1, 1, 3);
		slider(1, 2, 3);
		slider(1, 3, 3);
		List<Object> sonB = bang(1, "/sonB");
		assertEquals(Arrays.asList(0.75f, 7.5f, 375f, 7, 1125f, 1125f), sonB.subList(0, 6));
		assertEquals(7, sonB.get(16));
		slider(1, 1, 0);
		assertEquals(Arrays.asList(0.75f, 7.5f, 3375f, 1125f, 1125f, 1125f, 1125f), bang(1, "/sonA"));
		slider(1, 1, 3, 100);
		assertEquals(3375f, bang(1, "/sonC").get(2));
	}

	@Test
	public void typeMemChoosesTheArrayThatMembersStoreIn() throws Exception {
		slider(4, 6, 1);
		slider(4, 1, 2);
		slider(5, 1, 4);
		slider(4, 6, 0);
		slider(4, 1, 1);
		slider(1, 1, 0, 100);
		List<Object> sonC = bang(1, "/sonC");
		assertEquals(75f, sonC.get(3));
		assertEquals(150f, sonC.get(8));
		assertEquals(37.5f, sketch.tB[0], 0);
		assertEquals(75f, sketch.lPics[0], 0);
		// Loading random values into the M sliders keeps them as they are.
		mouse(MouseEvent.PRESS, 310, 160);
		bang(2, "/pasB");
		// Cloned, so that the comparison below is against the values before the slider moved.
		float[] lQueues = sketch.lQueues.clone();
		slider(4, 6, 2);
		bang(2, "/pasB");
		assertArrayEquals(lQueues, sketch.lQueues, 0);
	}

	@Test
	public void lanceLeSonSendsEachTypeInOrder() throws Exception {
		slider(1, 1, 0);
		assertEquals(7, bang(1, "/sonA").size());
		slider(1, 1, 2);
		List<Object> sonB = bang(1, "/sonB");
		assertEquals(17, sonB.size());
		for (int i = 0; i < 10; i++) {
			assertEquals(sketch.tB[i], sonB.get(6 + i));
		}
		slider(1, 1, 4);
		List<Object> sonC = bang(1, "/sonC");
		assertEquals(43, sonC.size());
		float[][] blocks = { sketch.lPics, sketch.lQueues, sketch.lAiles, sketch.lYeuxC };
		for (int i = 0; i < 40; i++) {
			// i/10 picks the array and i%10 the member. For example, i = 23 checks lAiles[3]
			// against argument 26.
			assertEquals(blocks[i / 10][i % 10], sonC.get(3 + i));
		}
	}

	@Test
	public void lanceLeSonPasBSendsXAndTaille() throws Exception {
		slider(1, 2, 1);
		slider(1, 3, 2);
		assertEquals(Arrays.asList(0.25f, 5f), bang(2, "/pasB"));
	}

	@Test
	public void aleatoireDrawsNewValuesInEachRange() throws Exception {
		bang(2, "/pasB");
		float[] lPics = sketch.lPics.clone();
		mouse(MouseEvent.PRESS, 310, 160);
		List<Object> pasB = bang(2, "/pasB");
		assertEquals(Arrays.asList(sketch.xV, sketch.tailleV), pasB);
		assertTrue(sketch.typeV >= 1 && sketch.typeV <= 3);
		assertTrue(sketch.BnbJambesV >= 0 && sketch.BnbJambesV < 10 && sketch.gTotalV < 4500);
		for (int i = 0; i < 10; i++) {
			// A delta of 0 demands a different value at every index.
			assertNotEquals(lPics[i], sketch.lPics[i], 0);
			assertTrue(sketch.lYeuxC[i] >= 0 && sketch.lYeuxC[i] < 150);
		}
	}

	@Test
	public void typeMemFiveStoresMembersNowhere() throws Exception {
		slider(4, 6, 4);
		slider(4, 1, 4);
		bang(2, "/pasB");
		for (float[] members : new float[][] { sketch.tB, sketch.lPics, sketch.lQueues, sketch.lAiles, sketch.lYeuxC }) {
			assertNotEquals(150f, members[0], 0);
		}
	}

	@Test
	public void generalSendsTheMovedPays() throws Exception {
		slider(1, 4, 4);
		assertEquals(Arrays.asList(400, 400, 10.0f, 2), bang(4, "/general"));
	}
}
