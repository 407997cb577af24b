/*
 * Lays out and paints a content widget inside a margin, a border and padding, with an optional
 * label placed across the top border. doLayout computes two rectangles from the properties: the
 * bounds given to the content and a background rectangle that paint fills and outlines with the
 * border. The background is only given values by doLayout, so paint uses whatever the last layout
 * stored. A label that is not a null widget sits at x 5 and pushes the content and background down
 * by half its height.
 */
package com.honeywell.field;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.Graphics;
import javax.baja.gx.RectGeom;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

public class BBorderPaneEx extends BPaneBase
{

    /**
     * Label widget; the BNullWidget default means no label, which doLayout and paint test with
     * isNull.
     */
    public static final Property label = newProperty(0, new BNullWidget(), null);

    public BBorderPaneEx(BWidget widget, String s)
    {
        // Builds a label from the default font's name and size with style 1, then delegates with
        // BBorder.make(4) as the border.
        this(widget, new BLabel(s, BFont.make(BFont.DEFAULT.getName(), BFont.DEFAULT.getSize(), 1)));
    }

    public BBorderPaneEx(BWidget widget, BLabel blabel)
    {
        this(widget, blabel, BBorder.make(4));
    }

    /**
     * Each constructor calls initLocals first so background exists before any layout or paint;
     * properties left unset keep their defaults, such as padding 10 on every side and
     * BBorder.none.
     */
    public BBorderPaneEx(BWidget widget, BLabel blabel, BBorder bborder)
    {
        initLocals();
        setContent(widget);
        setLabel(blabel);
        setBorder(bborder);
    }

    public BBorderPaneEx(BWidget widget, BBorder bborder)
    {
        initLocals();
        setContent(widget);
        setBorder(bborder);
    }

    public BBorderPaneEx(BWidget widget, BBorder bborder, BInsets insets)
    {
        initLocals();
        setContent(widget);
        setBorder(bborder);
        setPadding(insets);
    }

    public BBorderPaneEx(BWidget widget, double d, double d1, double d2, double d3)
    {
        initLocals();
        setContent(widget);
        setPadding(BInsets.make(d, d1, d2, d3));
    }

    public BBorderPaneEx(BWidget widget, BInsets insets)
    {
        initLocals();
        setContent(widget);
        setPadding(insets);
    }

    public BBorderPaneEx(BWidget widget)
    {
        initLocals();
        setContent(widget);
    }

    public BBorderPaneEx()
    {
        initLocals();
    }

    public BWidget getLabel()
    {
        return (BWidget)get(label);
    }

    public void setLabel(BWidget widget)
    {
        set(label, widget, null);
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
        double d4 = 0.0D;
        double d2 = d4;
        BWidget widget = getLabel();
        // A label takes half its height from the top: the usable height d1 shrinks by that half,
        // and the content offset d4 and background offset d2 grow by it, so the border's top edge
        // runs level with the label's middle.
        if(!widget.isNull())
        {
            widget.computePreferredSize();
            d1 -= widget.getPreferredHeight() / 2D;
            d4 += widget.getPreferredHeight() / 2D;
            d2 += widget.getPreferredHeight() / 2D;
            widget.setBounds(5D, 0D, widget.getPreferredWidth(), widget.getPreferredHeight());
        }
        BInsets insets = getMargin();
        BInsets binsets1 = getPadding();
        BBorder bborder = getBorder();
        // d7 to d10 give the content rectangle inside margin, padding and border, and the content
        // is given these bounds here.
        double d7 = insets.left + binsets1.left + bborder.leftWidth;
        double d8 = insets.top + binsets1.top + bborder.topWidth + d4;
        double d9 = (d - (insets.left + insets.right)) - (binsets1.left + binsets1.right) - (bborder.leftWidth + bborder.rightWidth);
        double d10 = (d1 - (insets.top + insets.bottom)) - (binsets1.top + binsets1.bottom) - (bborder.topWidth + bborder.bottomWidth);
        getContent().setBounds(d7, d8, d9, d10);
        // The background lies inside the margin only, pulled in by one unit on each side whose
        // border width is non-zero. Example: width 200, height 100, zero margin, padding 10,
        // border widths 1 and a label 20 high give d1 90, content bounds (11, 21, 178, 68) and
        // background (1, 11, 198, 88).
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
        return icon;
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        // Fill, then content, then border, then label, so each layer covers the one before and the
        // label stays on top of the border line.
        BBrush b = getFill();
        if(!b.isNull())
        {
            g.setBrush(b);
            g.fill(background);
        }
        paintChild(g, getContent());
        RectGeom r = background;
        BWidget widget = getLabel();
        // With a label, the border overload that also takes the label's x and width is used.
        if(widget.isNull())
            getBorder().paint(g, r.x, r.y, r.width, r.height);
        else
            getBorder().paint(g, r.x, r.y, r.width, r.height, widget.getX(), widget.getWidth());
        if(!getLabel().isNull())
            paintChild(g, getLabel());
    }

    public void setBounds(double d, double d1, double d2, double d3)
    {
        super.setBounds(d, d1, d2, d3);
        repaint();
    }

    ////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

    private final void initLocals()
    {
        // background holds the rectangle computed by doLayout and read by paint for the fill and
        // the border.
        background = new RectGeom();
    }


    private RectGeom background;

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    /*@ $com-honeywell-field-BBorderPaneEx.TYPE$ @*/
    public static final Property content = newProperty(0, new BNullWidget(), null);

    public static final Property margin = newProperty(0, BInsets.make(0.0D, 0.0D, 0.0D, 0.0D), null);

    /**
     * Padding defaults to 10 on every side, margin to zero, and fill to BBrush.NULL, which paint
     * skips.
     */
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
            cls = typeClass = loadClass("[Lcom.honeywell.field.BBorderPaneEx;", false);
        TYPE = Sys.loadType(cls);
    }

    private static final BIcon icon = BIcon.std("widgets/borderPane.png");
    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
