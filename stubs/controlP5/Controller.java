// Stand-in for the controlP5 library's controllers: a slider, or a bang when bang is set.
package controlP5;

import java.lang.reflect.Method;

import processing.core.PApplet;

public class Controller {

	final PApplet papplet;
	final String name;
	final int x, y, w, h;
	final boolean bang;
	String label;
	float min, max, value;

	Controller(PApplet papplet, String name, int x, int y, int w, int h, boolean bang) {
		this.papplet = papplet;
		this.name = label = name;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.bang = bang;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(float value) {
		this.value = value;
		call();
	}

	boolean inside(int mouseX, int mouseY) {
		return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
	}

	// A bang is called; a slider takes the value at the mouse's place across its width.
	void mouse(int mouseX) {
		if (bang) {
			call();
		} else {
			setValue(min + (max - min) * PApplet.constrain((float) (mouseX - x) / w, 0, 1));
		}
	}

	// Calls the sketch's public method of the controller's name: a bang with no argument, a
	// slider with its value, cast to int where the method takes an int.
	void call() {
		try {
			for (Method method : papplet.getClass().getMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == (bang ? 0 : 1)) {
					if (bang) {
						method.invoke(papplet);
					} else {
						method.invoke(papplet, method.getParameterTypes()[0] == int.class ? (Object) (int) value : value);
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	void draw() {
		papplet.noStroke();
		papplet.fill(0, 45, 90);
		papplet.rect(x, y, w, h);
		if (!bang) {
			papplet.fill(0, 116, 217);
			papplet.rect(x, y, w * (value - min) / (max - min), h);
		}
		papplet.fill(255);
		papplet.textSize(9);
		papplet.text(label, x, y + h + 10);
	}
}
