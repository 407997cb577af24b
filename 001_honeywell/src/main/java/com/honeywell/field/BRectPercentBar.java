/*
 * Draws a horizontal stacked bar. displayValues turns each value into a percentage of maxValue,
 * drawRect makes one BRect per segment inside a canvas pane, and doLayout places the rects left to
 * right with widths in proportion to their percentages. Mouse presses on the canvas pane are
 * re-fired from this widget with coordinates shifted by the source's position.
 */
package com.honeywell.field;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BRectGeom;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.shape.BRect;

public class BRectPercentBar extends BWidget {
	public Type getType() {
		return TYPE;
	}

	public void setViewSize(BSize viewSize) {
		pane.setViewSize(viewSize);
	}

	public void doLayout(BWidget[] children) {
		pane.setBounds(0, 0, getWidth(), getHeight());
		setViewSize(BSize.make(getWidth(), getHeight()));

		// One percent equals width / 100. On a 200-wide bar, a 25 percent segment is 50 wide and
		// the next one starts at x = 50.
		double unit = getWidth() / MAX;
		double x = 0;
		double y = 0;
		if (rect != null) {
			for (int i = 0; i < rect.length; i++) {
				double curWidth = unit * percent[i];
				rect[i].setGeom(BRectGeom.make(x, y, curWidth, getHeight()));
				// A null colour is replaced with grey and written back into the colour array that
				// was passed to drawRect.
				if (color[i] != null) {
					rect[i].setFill(BBrush.makeSolid(color[i]));
				} else {
					color[i] = BColor.grey;
					rect[i].setFill(BBrush.makeSolid(color[i]));
				}
				x += curWidth;
			}
		}
		super.doLayout(children);
	}

	/**
	 * Sets the total value at which the bar is full. Percent bar is then
	 * drawn from it.
	 * 
	 * @param max
	 *            the value that tells the maximum of the bar.
	 */
	public void setMax(double max) {
		this.maxValue = max;
	}

	/**
	 * A running total is checked against maxValue before each percentage is stored. With maxValue
	 * 200, values {50, 100} become 25 and 50 percent. Values {150, 100} throw on the second entry,
	 * and nothing is drawn.
	 */
	public void displayValues(double values[], BColor color[]) {
		if (values == null) {
			throw new NullPointerException(
					"percent and color cannot be passed as null");
		}
		double sum = 0.0;
		double percent[] = new double[values.length];
		for(int i = 0; i < values.length; i++){
			sum += values[i] ;
			if(sum > maxValue){
				throw new IllegalArgumentException("total of all the values exceed maxvalue");
			}
			percent[i] = (values[i]/ maxValue)*MAX;
		}
		drawRect(percent, color);
	}
	/**
	 * Draws the rectangle.
	 * 
	 * @param percent
	 *            the percent of the total value each rectangle represents.
	 * @param color
	 *            the color of each rectangle.
	 */
	public void drawRect(double[] percent, BColor[] color) {
		// Each segment needs one percentage and one colour.
		if (percent.length != color.length)
			throw new ArrayIndexOutOfBoundsException();

		if (percent == null || color == null) {
			throw new NullPointerException(
					"percent and color cannot be passed as null");
		}
		int number = percent.length;
		// Previous segments are discarded, and the new ones are named rect0, rect1 and so on in
		// order.
		pane.removeAll();
		rect = new BRect[number];
		this.percent = percent;
		this.color = color;

		for (int i = 0; i < number; i++) {
			rect[i] = new BRect();
			pane.add("rect" + i, rect[i]);
		}
		relayout();
		repaint();
	}

	static Class loadClass(String className, boolean bothClassAndArray) {
		try {
			Class c = Class.forName(className);
			if (!bothClassAndArray) {
				c = c.getComponentType();
			}
			return c;
		} catch (ClassNotFoundException x) {
			String msg = x.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	public static final Type TYPE;
	private BRect[] rect;
	private double[] percent;
	private BColor[] color;
	private WidgetSubscriber subscribe;
	private static final int MAX = 100;

	/**
	 * With the default of 100, the values passed to displayValues are already percentages.
	 */
	private double maxValue = MAX;

	private BCanvasPane pane;

	static Class rectPercentBarClass;

	static {
		Class c = rectPercentBarClass;
		if (c == null) {
			String bajaClass = "[Lcom.honeywell.field.BRectPercentBar;";
			c = loadClass(bajaClass, false);
			rectPercentBarClass = c;
		}
		TYPE = Sys.loadType(c);
	}

	private final void initFields() {
		maxValue = MAX;
		pane = new BCanvasPane();
	}

	public BRectPercentBar() {
		initFields();
		// Adds the source's position to the event point and sends a new event with the same id,
		// modifiers and click count from the pane's parent widget.
		subscribe = new WidgetSubscriber() {
			public final void mousePressed(BMouseEvent event) {
				BWidget source = event.getWidget();
				double x = source.getX() + event.getX();
				double y = source.getY() + event.getY();
				fireMouseEvent(new BMouseEvent(event.getId(),
						pane.getParentWidget(), event.getModifiers(), x, y,
						event.getClickCount(), event.isPopupTrigger()));
			}
		};
		// Subscribes before the pane is added as the "pane" child.
		subscribe.subscribe(pane);
		add("pane", pane);

	}
}
