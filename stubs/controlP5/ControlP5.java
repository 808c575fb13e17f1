// Stand-in for the controlP5 library: the sliders and bangs that the sketch builds, drawn on the
// sketch after its draw() and worked by its mouse events.
package controlP5;

import java.util.LinkedHashMap;
import java.util.Map;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class ControlP5 {

	final PApplet papplet;
	final Map<String, Controller> controllers = new LinkedHashMap<>();
	Controller active;

	public ControlP5(PApplet papplet) {
		this.papplet = papplet;
		papplet.registerMethod("draw", this);
		papplet.registerMethod("mouseEvent", this);
	}

	public Controller addSlider(String name, float min, float max, float value, int x, int y, int w, int h) {
		Controller slider = new Controller(papplet, name, x, y, w, h, false);
		slider.min = min;
		slider.max = max;
		slider.value = value;
		controllers.put(name, slider);
		return slider;
	}

	public Controller addBang(String name, int x, int y, int w, int h) {
		Controller bang = new Controller(papplet, name, x, y, w, h, true);
		controllers.put(name, bang);
		return bang;
	}

	public Controller controller(String name) {
		return controllers.get(name);
	}

	public void draw() {
		for (Controller controller : controllers.values()) {
			controller.draw();
		}
	}

	// A press picks the controller under the mouse; a drag goes on moving the slider it picked.
	public void mouseEvent(MouseEvent event) {
		if (event.getAction() == MouseEvent.PRESS) {
			active = null;
			for (Controller controller : controllers.values()) {
				if (controller.inside(event.getX(), event.getY())) {
					active = controller;
				}
			}
			if (active != null) {
				active.mouse(event.getX());
			}
		} else if (event.getAction() == MouseEvent.DRAG && active != null && !active.bang) {
			active.mouse(event.getX());
		}
	}
}
