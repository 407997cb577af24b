/*
 * Wraps a content widget in margin, padding and a border while keeping the pane lifecycle of
 * BAXComponentBase, and gives subclasses a public ctrl field for the control they add. doLayout
 * places the content inside all three insets and stores a slightly smaller background rectangle
 * that paint fills and outlines; setBorderDesign and setBorderSelected switch the border between
 * dotted and solid. Subclasses such as the button and check box wrappers build ctrl and position
 * it themselves after each bounds change.
 */
package com.honeywell.field;

import javax.baja.gx.BBrush;
import javax.baja.gx.BInsets;
import javax.baja.gx.Graphics;
import javax.baja.gx.RectGeom;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

public class BBorderedComponent extends BAXComponentBase
{
    /**
     * Every constructor runs initialize before setting properties so background exists before
     * layout; this private initialize is separate from the one in BAXComponentBase, which the
     * superclass constructor has already run.
     */
    public BBorderedComponent(BWidget widget, BBorder bborder)
    {
        initialize();
        setContent(widget);
        setBorder(bborder);
    }

    public BBorderedComponent(BWidget widget, BBorder bborder, BInsets insets)
    {
        initialize();
        setContent(widget);
        setBorder(bborder);
        setPadding(insets);
    }

    public BBorderedComponent(BWidget widget, double d, double d1, double d2, double d3)
    {
        initialize();
        setContent(widget);
        setPadding(BInsets.make(d, d1, d2, d3));
    }

    public BBorderedComponent(BWidget widget, BInsets insets)
    {
        initialize();
        setContent(widget);
        setPadding(insets);
    }

    public BBorderedComponent(BWidget widget)
    {
        initialize();
        setContent(widget);
    }

    public BBorderedComponent()
    {
        initialize();
    }

    public BWidget getContent()
    {
        return (BWidget)get(content);
    }

    public void setContent(BWidget widget)
    {
        set(content, widget, null);
    }

    public BInsets getMargin()
    {
        return (BInsets)get(margin);
    }

    public void setMargin(BInsets insets)
    {
        set(margin, insets, null);
    }

    public BInsets getPadding()
    {
        return (BInsets)get(padding);
    }

    public void setPadding(BInsets insets)
    {
        set(padding, insets, null);
    }

    public BBorder getBorder()
    {
        return (BBorder)get(border);
    }

    public void setBorder(BBorder bborder)
    {
        set(border, bborder, null);
    }

    public BBrush getFill()
    {
        return (BBrush)get(fill);
    }

    public void setFill(BBrush brush)
    {
        set(fill, brush, null);
    }

    public Type getType()
    {
        return TYPE;
    }

    public void computePreferredSize()
    {
        super.computePreferredSize();
    }

    public void doLayout(BWidget abwidget[])
    {
        double d = getWidth();
        double d1 = getHeight();
        double d2 = 0.0D;
        BInsets insets = getMargin();
        BInsets binsets1 = getPadding();
        BBorder bborder = getBorder();
        // d7 to d10 give the content rectangle inside margin, padding and border, and they are
        // used to place the content.
        double d7 = insets.left + binsets1.left + bborder.leftWidth;
        // d2 is always 0 here, so the content top is just margin, padding and border top, and the
        // background starts at the top margin.
        double d8 = insets.top + binsets1.top + bborder.topWidth + d2;
        double d9 = (d - (insets.left + insets.right)) - (binsets1.left + binsets1.right) - (bborder.leftWidth + bborder.rightWidth);
        double d10 = (d1 - (insets.top + insets.bottom)) - (binsets1.top + binsets1.bottom) - (bborder.topWidth + bborder.bottomWidth);
        getContent().setBounds(d7, d8, d9, d10);
        // The background lies inside the margin, pulled in one unit on each side with a non-zero
        // border width. Example: width 100, height 40, zero margin, padding 10 and border widths 1
        // give content bounds (11, 11, 78, 18) and background (1, 1, 98, 38).
        double d11 = insets.left;
        double d12 = insets.top + d2;
        double d13 = d - (insets.left + insets.right);
        double d14 = d1 - (insets.top + insets.bottom);
        if(bborder.leftWidth > 0.0D)
        {
            d11++;
            d13--;
        }
        if(bborder.topWidth > 0.0D)
        {
            d12++;
            d14--;
        }
        if(bborder.rightWidth > 0.0D)
            d13--;
        if(bborder.bottomWidth > 0.0D)
            d14--;
        background.set(d11, d12, d13, d14);
    }

    public BIcon getIcon()
    {
        return ICON;
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        // The fill is painted before the content and the border after it, so the content covers
        // the fill and the border outlines both.
        BBrush b = getFill();
        if(!b.isNull())
        {
            g.setBrush(b);
            g.fill(background);
        }
        paintChild(g, getContent());
        RectGeom r = background;
        getBorder().paint(g, r.x, r.y, r.width, r.height);
    }

    /**
     * Overrides the empty hook in BAXComponentBase by replacing the border property; the next
     * doLayout recomputes the content area from the new border widths.
     */
    public void setBorderDesign()
    {
        setBorder(BBorder.dotted);
    }

    public void setBorderSelected()
    {
        setBorder(BBorder.solid);
    }

    public void setBounds(double d, double d1, double d2, double d3)
    {
        // Repaints after every bounds change; subclasses call this first and then reposition ctrl.
        super.setBounds(d, d1, d2, d3);
        repaint();
    }

    ////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

    private final void initialize()
    {
        background = new RectGeom();
    }

    private RectGeom background;


    /**
     * Control created and added as a child by subclasses; it is not the content property and is
     * positioned by their setBounds and setSize.
     */
    public BWidget ctrl;
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    /*@ $com-honeywell-field-BBorderedComponent.TYPE$ @*/
    public static final Property content = newProperty(0, new BNullWidget(), null);

    public static final Property margin = newProperty(0, BInsets.make(0.0D, 0.0D, 0.0D, 0.0D), null);

    public static final Property padding = newProperty(0, BInsets.make(10D, 10D, 10D, 10D), null);

    public static final Property border = newProperty(0, BBorder.none, null);

    public static final Property fill = newProperty(0, BBrush.NULL, null);

    public static final Type TYPE;

    static Class typeClass;

    static Class loadClass(String s, boolean isArray)
    {
        try
        {
            Class cls = Class.forName(s);
            if(!isArray)
                return cls.getComponentType();
            else
                return cls;
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Resolves the class through its array descriptor and registers the Baja Type returned by
     * getType.
     */
    static
    {
        Class cls = typeClass;
        if(cls == null)
            cls = typeClass = loadClass("[Lcom.honeywell.field.BBorderedComponent;", false);
        TYPE = Sys.loadType(cls);
    }

    private static final BIcon ICON = BIcon.std("widgets/borderPane.png");
    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
