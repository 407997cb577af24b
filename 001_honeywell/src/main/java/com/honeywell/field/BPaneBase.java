/*
 * Builds a pane whose content is a scroll pane wrapping an edge pane; the edge pane's top slot
 * holds a left-aligned flow pane around a one-column grid, and that grid receives user widgets
 * through addWidget. Each of load, reset, save and unload runs the same call on every direct child
 * widget that is a BAXComponentBase, then fires axPaneAction with a BPaneEvents holding the
 * matching action id, then throws if raiseException was called. Hit testing and point translation
 * undo scaleTransform before handing off to the superclass. Both constructors call initFields
 * before initialize, because initialize uses the containers that initFields creates.
 */
package com.honeywell.field;

import com.honeywell.baja.ui.creator.BWidgetIdBinding;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.gx.BBrush;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.gx.BTransform;
import javax.baja.gx.Point;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BScrollBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.UndoManager;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BScaleMode;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BMouseWheelEvent;
import javax.baja.ui.event.BScrollEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * AX Pane BaseClass
 *
 */
public class BPaneBase extends BBorderPane
{
	/**
	 * Preferred width and height both default to 100 and are the only inputs to
	 * computePreferredSize.
	 */
	public static final Property prefferedWidth = newProperty(0, 100.0, null);
	public static final Property prefferedHeight = newProperty(0, 100.0, null);
	public static final Property paneName = newProperty(0, new String("pane name"), null);
	public static final Property viewSize = newProperty(0, BSize.make(100, 100), null);
	public static final Property scale = newProperty(0, BScaleMode.none, null);
	public static final Property halign = newProperty(0, BHalign.center, null);
	public static final Property valign = newProperty(0, BValign.center, null);
	public static final Property background = newProperty(0, BBrush.NULL, null);

	public static final Property vscrollBar = newProperty(7, new BScrollBar(BOrientation.vertical), null);

	/**
	 * Fired by load, reset, save and unload, each with a BPaneEvents whose id names the action.
	 */
	public static final Topic axPaneAction = newTopic(0, null);

	public double getPrefferedWidth() { return getDouble(prefferedWidth); }
	public void setPrefferedWidth(double v) { setDouble(prefferedWidth, v, null); }

	public double getPrefferedHeight() { return getDouble(prefferedHeight); }
	public void setPrefferedHeight(double v) { setDouble(prefferedHeight, v, null); }

	public String getPaneName() { return getString(paneName); }
	public void setPaneName(String v) { setString(paneName, v, null); }

	public BSize getViewSize() { return (BSize)get(viewSize); }
	public void setViewSize(BSize v) { set(viewSize, v, null); }

	public BScaleMode getScale() { return (BScaleMode)get(scale); }
	public void setScale(BScaleMode v) { set(scale, v, null); }

	public BHalign getHalign() { return (BHalign)get(halign); }
	public void setHalign(BHalign v) { set(halign, v, null); }

	public BValign getValign() { return (BValign)get(valign); }
	public void setValign(BValign v) { set(valign, v, null); }

	public BBrush getBackground() { return (BBrush)get(background); }
	public void setBackground(BBrush v) { set(background, v, null); }

	public BScrollBar getVscrollBar() { return (BScrollBar)get(vscrollBar); }
	public void setVscrollBar(BScrollBar v) { set(vscrollBar, v, null); }

	public void fireAxPaneAction(BPaneEvents paneEvent) { fire(axPaneAction, paneEvent, null); }

	public static final Type TYPE;
	public Type getType() { return TYPE; }

    /**
     * Nests widgetContainer in a left-aligned flow pane, puts that at the top of edgeContainer
     * with a 5-unit border, and makes a scroll pane around edgeContainer the content. The cast to
     * BEdgePane holds because initFields always creates edgeContainer as a BEdgePane.
     */
    protected void initialize()
    {
    	BFlowPane bannerPanel = new BFlowPane(BHalign.left);
    	bannerPanel.add(null, widgetContainer);

        ((BEdgePane)edgeContainer).setTop(new BBorderPane(bannerPanel, BInsets.make(5)));

        // With zero padding and margin, the scroll pane fills the whole pane.
        setPadding(BInsets.make(0));
        setMargin(BInsets.make(0));
        BScrollPane pane = new BScrollPane(edgeContainer);
        pane.setBorderPolicy(BScrollBarPolicy.never);
        setContent(pane);
    }

    private Lexicon lx;
	private BWidget selectedWidget;

	public BOrd getHelpDocOrd() {
		return helpDocOrd;
	}

	public void setHelpDocOrd(BOrd helpDocOrd) {
		this.helpDocOrd = helpDocOrd;
	}
	private BOrd helpDocOrd;

	public BIcon getAxIcon() {
		return icon;
	}

	public void setAxIcon(BIcon icon) {
		this.icon = icon;
	}
	private BIcon icon;

	/**
	 * Children are loaded first and listeners are notified second. Either group can call
	 * raiseException, and the error is then raised here as a StepContainerException.
	 */
	public void load() throws StepContainerException
	{
		BWidget[] bWidget = getChildWidgets();
		for(int i = 0; i < bWidget.length; i++)
			if(bWidget[i] instanceof BAXComponentBase)
				((BAXComponentBase)bWidget[i]).load();

		fireAxPaneAction(new BPaneEvents(BPaneEvents.ACTION_LOAD, this));

		// The flag is one-shot: it is cleared before the throw, so the next lifecycle call does
		// not raise the same error again.
		if(bRaiseException)
		{
			bRaiseException = false;
			throw new StepContainerException(exceptionMessage);
		}
	}

	/**
	 * Same sequence as load with ACTION_RESET, but a pending error is thrown as a plain Exception.
	 */
	public void reset() throws Exception
	{
		BWidget[] bWidget = getChildWidgets();
		for(int i = 0; i < bWidget.length; i++)
			if(bWidget[i] instanceof BAXComponentBase)
				((BAXComponentBase)bWidget[i]).reset();

		fireAxPaneAction(new BPaneEvents(BPaneEvents.ACTION_RESET, this));

		if(bRaiseException)
		{
			bRaiseException = false;
			throw new Exception(exceptionMessage);
		}
	}

	/**
	 * Same sequence as reset with ACTION_SAVE.
	 */
	public void save() throws Exception
	{
		BWidget[] bWidget = getChildWidgets();
		for(int i = 0; i < bWidget.length; i++)
			if(bWidget[i] instanceof BAXComponentBase)
				((BAXComponentBase)bWidget[i]).save();

		fireAxPaneAction(new BPaneEvents(BPaneEvents.ACTION_SAVE, this));

		if(bRaiseException)
		{
			bRaiseException = false;
			throw new Exception(exceptionMessage);
		}
	}

	/**
	 * Same sequence as load with ACTION_UNLOAD, throwing StepContainerException.
	 */
	public void unload() throws StepContainerException
	{
		BWidget[] bWidget = getChildWidgets();
		for(int i = 0; i < bWidget.length; i++)
			if(bWidget[i] instanceof BAXComponentBase)
				((BAXComponentBase)bWidget[i]).unload();

		fireAxPaneAction(new BPaneEvents(BPaneEvents.ACTION_UNLOAD, this));

		if(bRaiseException)
		{
			bRaiseException = false;
			throw new StepContainerException(exceptionMessage);
		}
	}

	/**
	 * Records an error for whichever of load, reset, save or unload checks the flag next. If it is
	 * called twice before that, only the last message is kept.
	 */
	public void raiseException(String message)
	{
		bRaiseException = true;
		exceptionMessage = message;
	}

	/**
	 * Every property change relayouts the pane, whatever the property.
	 */
	public void changed(Property p, Context context)
    {
        relayout();
    }

	/**
	 * The size comes only from the two preferred-size properties and ignores the children's sizes.
	 */
	public void computePreferredSize()
    {
        setPreferredSize(getPrefferedWidth(), getPrefferedHeight());
    }

	/**
	 * Offset of an item within a row. For rowWidth 100 and item 40: left gives 0, center gives 30,
	 * and any other value gives 59 (100 - 40 - 1). An item wider than the row gets a negative
	 * offset.
	 */
	public double doHalign(double rowWidth, double curItemWidth)
    {
        BHalign halign = getHalign();
        if (halign == BHalign.left)
            return 0;
        else if (halign == BHalign.center)
            return (rowWidth - curItemWidth) / 2f;
        else
            return rowWidth - curItemWidth - 1;
    }

    /**
     * Vertical counterpart of doHalign. Row 50 with item 20 gives 0 for top, 15 for center and 29
     * for the other values.
     */
    public double doValign(double rowHeight, double curItemHeight)
    {
        BValign valign = getValign();
        if (valign == BValign.top)
            return 0;
        else if (valign == BValign.center)
            return (rowHeight - curItemHeight) / 2f;
        else
            return rowHeight - curItemHeight - 1;
    }

    public BComponent getParentContainer() {
		return parentContainer;
	}

    public void setInstalledUndoManager(UndoManager undoManager)
    {
    }

    public UndoManager getInstalledUndoManager() {
		return undoManager;
	}

	/**
	 * Maps the point back through the inverse of scaleTransform so hit testing runs in unscaled
	 * coordinates.
	 */
	public BWidget childAt(Point p)
	{
		Point pt = scaleTransform.getInverse().transform(p, null);
		return super.childAt(pt);
	}

	/**
	 * Walks the children from last to first, so later children come first in the result. Invisible
	 * children are skipped, and null (not an empty array) is returned when nothing is hit.
	 */
	public BWidget[] childrenAt(Point p)
	{
		Point pt = scaleTransform.getInverse().transform(p, null);
		Array layouts = new Array(BWidget.class);
		BWidget widget;
		BWidget[] w = getChildWidgets();
		for (int i = w.length - 1; i >= 0; --i)
		{
			widget = w[i];
			if(widget.isVisible())
			{
				// contains expects child-local coordinates, hence the subtraction of the child's
				// origin.
				if (widget.contains(pt.x - widget.getX(), pt.y - widget.getY()))
					layouts.add(widget);
			}
		}

		if(layouts.size() == 0)
			return null;
		else
			return (BWidget[])layouts.trim();
	}

	/**
	 * Removes the scaling first, so the superclass only has to apply the child offset.
	 */
	public Point translateToChild(BWidget widget, Point point)
	{
	    Point pt = point;
	    pt = scaleTransform.getInverse().transform(pt, pt);
	    return super.translateToChild(widget, pt);
	}

	/**
	 * The child's origin is added to the caller's own Point object, which is changed in place, and
	 * the scale is applied after that.
	 */
	public Point translateFromChild(BWidget widget, Point point)
	{
	    Point pt = point;
	    pt.x += widget.getX();
	    pt.y += widget.getY();
	    return scaleTransform.transform(pt, pt);
	}

	public void doVscroll(BScrollEvent event)
	{
		repaint();
	}

	public boolean isFocusTraversable()
    {
    	return true;
    }

	public void focusGained(BFocusEvent event) {}
	public void focusLost(BFocusEvent event) {}
	public void keyPressed(BKeyEvent event) {}
	public void keyReleased(BKeyEvent event) {}
	public void keyTyped(BKeyEvent event) {}
	public void mousePressed(BMouseEvent event) {}
	public void mouseReleased(BMouseEvent event) {}
	public void mouseEntered(BMouseEvent event) {	}
	public void mouseExited(BMouseEvent event) {}
	public void mouseMoved(BMouseEvent event) {}
	public void mouseDragged(BMouseEvent event) {}
	public void mousePulsed(BMouseEvent event) {}

	public void mouseWheel(BMouseWheelEvent event) { }

	/**
	 * dim "w" or "h" (either case) adds size, which may be negative, to the selected widget's
	 * width or height; other values do nothing. Width 50 with doResize("W", 10) gives 60. A widget
	 * must be selected first.
	 */
	public void doResize(String dim, double size)
	{
		if(dim.compareToIgnoreCase("w") == 0)
			getSelectedWidget().setSize(getSelectedWidget().getWidth() + size, getSelectedWidget().getHeight());
		else if(dim.compareToIgnoreCase("h") == 0)
			getSelectedWidget().setSize(getSelectedWidget().getWidth(), getSelectedWidget().getHeight() + size);
	}

	/**
	 * The previous selection, if it is a BBorderedComponent, goes back to its design border before
	 * the new one gets the selected border. Passing null clears the selection.
	 */
	public void setSelectedWidget(BWidget widget)
	{
		if(selectedWidget != null) {
			if(selectedWidget instanceof BBorderedComponent)
				((BBorderedComponent)selectedWidget).setBorderDesign();
		}
		selectedWidget = widget;
		if(selectedWidget != null) {
			if(selectedWidget instanceof BBorderedComponent)
				((BBorderedComponent)selectedWidget).setBorderSelected();
		}
	}

	public BWidget getSelectedWidget()
	{
		return selectedWidget;
	}

	public void makeStaticReferences(Map map)
	{};

	public void setParentContainer(BComponent parentC)
	{
		parentContainer = parentC;
	}

	public void setDevice(BObject set)
	{
		device = set;
	}

	public void startValidations()
	{}

	private UndoManager undoManager;
	private boolean bRaiseException;
    private String exceptionMessage;
	private BComponent parentContainer;
	private BObject device;

	/**
	 * @param xmlPath the XML path to set
	 */
	public void setXmlPath(String xmlPath)
	{
		sXmlPath = xmlPath;
	}

	public String getPaneDescription() {
		return sPaneDescription;
	}

	public void setPaneDescription(String paneDescription) {
		sPaneDescription = paneDescription;
	}
	private String sPaneDescription;
	private String sXmlPath;
	private BWidget edgeContainer;
	private BWidget widgetContainer;

	/**
	 * @param xlex the lexicon to set
	 */
	public void setLexicon(Lexicon xlex)
	{
		lx = xlex;
	}

    private double cpX;
	private double cpY;
	private double cpW;
	private double cpH;

	public void setBounds(double x, double y, double w, double h)
    {
		super.setBounds(x, y, w, h);
    }

	/**
	 * Uses the width and height last given to setUserBounds, which are 0 until that method is
	 * called.
	 */
	public void addWidget(String name, BWidget widget)
	{
	    widgetContainer.add(name, widget);
	    widgetContainer.setBounds(0, 0, cpW, cpH);
	    canvas.setBounds(0, 0, cpW, cpH);
	    canvas.setViewSize(BSize.make(cpW, cpH));
	}

	public BWidget getWidget(String name)
	{
	    return (BWidget)widgetContainer.get(name);
	}

	public void removeWidget(String name)
	{
	    widgetContainer.remove(name);
	    widgetContainer.setBounds(0, 0, cpW, cpH);
	    canvas.setBounds(0, 0, cpW, cpH);
	    canvas.setViewSize(BSize.make(cpW, cpH));
	}

	/**
	 * Stores the bounds so that addWidget and removeWidget can re-apply the same size after each
	 * change.
	 */
	public void setUserBounds(double x, double y, double w, double h)
	{
		cpX = x;
		cpY = y;
		cpW = w;
		cpH = h;
	    canvas.setBounds(x, y, w, h);
	    canvas.setViewSize(BSize.make(w, h));
	}

	/**
	 * After the superclass checks pass, only edgeContainer or a BWidgetIdBinding may be added
	 * directly. Any other value is rejected, so callers must go through addWidget.
	 */
	public void checkAdd(String name, BValue value, int flags,
            BFacets facets, Context cx)
    {
        super.checkAdd(name, value, flags, facets, cx);

        if(value != edgeContainer && !(value instanceof BWidgetIdBinding))
        	throw new LocalizableRuntimeException("ascCommon", "User widgets cannot be added directly. Use addWidget() method");
    }

	/**
	 * Enabling or disabling is passed on to the widget grid. Only enabling triggers the recursive
	 * repaint and relayout of the whole tree.
	 */
	public void setEnabled(boolean enabled)
	{
	    super.setEnabled(enabled);
	    widgetContainer.setEnabled(enabled);
        if (enabled)
		{
			repaintChildren(this);
			repaint();
			relayout();
		}
	}

    /**
     * Depth-first over child components. Components that are not widgets are skipped together with
     * their subtrees.
     */
    private final void repaintChildren(BWidget w)
	{
		BComponent[] descendants = w.getChildComponents();
		for(int i = 0; i < descendants.length; i++)
		{
			if(descendants[i] instanceof BWidget)
			{
				BWidget t = (BWidget)descendants[i];
				t.repaint();
				t.relayout();
				repaintChildren(t);
			}
		}
	}
	/**
	 * Must run before initialize, which dereferences edgeContainer and widgetContainer.
	 */
	private final void initFields()
	{
		undoManager = null;
		icon = null;
		helpDocOrd = null;
		bRaiseException = false;
	    exceptionMessage = null;
	    selectedWidget = null;
	    sPaneDescription = null;
	    sXmlPath = null;
	    edgeContainer = new BEdgePane();
	    widgetContainer = new BGridPane(1);
	    canvas = new BCanvasPane();
	    scaleTransform = BTransform.DEFAULT;
	}
	public BPaneBase()
    {
        initFields();
        initialize();
    }

	/**
	 * xmlPath is assigned after initFields, because initFields resets sXmlPath to null.
	 */
	public BPaneBase(String xmlPath)
	{
        initFields();
	    sXmlPath = xmlPath;
        initialize();
	}
	private BCanvasPane canvas;

    private BTransform scaleTransform;
    static Class paneBaseClass;

    /**
	 * Calculate a Class from a String with
	 * detail exception on failure.
	 */
	static Class loadClass(String s, boolean toComponent)
	{
		try
		{
			Class c = Class.forName(s);
			if (!toComponent)
			{
				c = c.getComponentType();
			}
			return c;
		}
		catch(ClassNotFoundException x)
		{
			String getMsg = x.getMessage();
			throw new NoClassDefFoundError(getMsg);
		}
	}

	/**
	 * Resolves this class through its array name, caches it in paneBaseClass, and registers TYPE
	 * with Sys.loadType.
	 */
	static
	{

		Class c = paneBaseClass;
		if (c == null)
		{
			c = loadClass("[Lcom.honeywell.field.BPaneBase;", false);
			paneBaseClass = c;
		}

		TYPE = Sys.loadType(c);
	};


}
