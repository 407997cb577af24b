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

/**
 * Pane that draws a border around its content with an optional label set into the top edge of the
 * border.
 */
public class BBorderPaneEx extends BPaneBase
{

    public static final Property label = newProperty(0, new BNullWidget(), null);

    public BBorderPaneEx(BWidget bwidget, String s)
    {
        // Style argument 1 asks BFont.make for a variant of the default font at the default size.
        this(bwidget, new BLabel(s, BFont.make(BFont.DEFAULT.getName(), BFont.DEFAULT.getSize(), 1)));
    }

    public BBorderPaneEx(BWidget bwidget, BLabel blabel)
    {
        // The label constructors use BBorder.make(4) rather than the none border the property
        // starts with.
        this(bwidget, blabel, BBorder.make(4));
    }

    public BBorderPaneEx(BWidget bwidget, BLabel blabel, BBorder bborder)
    {
        initLocals();
        setContent(bwidget);
        setLabel(blabel);
        setBorder(bborder);
    }

    public BBorderPaneEx(BWidget bwidget, BBorder bborder)
    {
        initLocals();
        setContent(bwidget);
        setBorder(bborder);
    }

    public BBorderPaneEx(BWidget bwidget, BBorder bborder, BInsets binsets)
    {
        initLocals();
        setContent(bwidget);
        setBorder(bborder);
        setPadding(binsets);
    }

    public BBorderPaneEx(BWidget bwidget, double d, double d1, double d2, double d3)
    {
        initLocals();
        setContent(bwidget);
        setPadding(BInsets.make(d, d1, d2, d3));
    }

    public BBorderPaneEx(BWidget bwidget, BInsets binsets)
    {
        initLocals();
        setContent(bwidget);
        setPadding(binsets);
    }

    public BBorderPaneEx(BWidget bwidget)
    {
        initLocals();
        setContent(bwidget);
    }

    public BBorderPaneEx()
    {
        initLocals();
    }

    public BWidget getLabel()
    {
        return (BWidget)get(label);
    }

    public void setLabel(BWidget bwidget)
    {
        set(label, bwidget, null);
    }

    public BWidget getContent()
    {
        return (BWidget)get(content);
    }

    public void setContent(BWidget bwidget)
    {
        set(content, bwidget, null);
    }

    public BInsets getMargin()
    {
        return (BInsets)get(margin);
    }

    public void setMargin(BInsets binsets)
    {
        set(margin, binsets, null);
    }

    public BInsets getPadding()
    {
        return (BInsets)get(padding);
    }

    public void setPadding(BInsets binsets)
    {
        set(padding, binsets, null);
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

    public void setFill(BBrush bbrush)
    {
        set(fill, bbrush, null);
    }

    public Type getType()
    {
        return TYPE;
    }

    public void computePreferredSize()
    {
        super.computePreferredSize();
    }

    /**
     * Lays out the label and computes the background rectangle that the border and fill use.
     */
    public void doLayout(BWidget abwidget[])
    {
        double d = getWidth();
        double d1 = getHeight();
        double d4 = 0.0D;
        double d2 = d4;
        BWidget bwidget = getLabel();
        if(!bwidget.isNull())
        {
            bwidget.computePreferredSize();
            d1 -= bwidget.getPreferredHeight() / 2D;
            d4 += bwidget.getPreferredHeight() / 2D;
            d2 += bwidget.getPreferredHeight() / 2D;
            // The label sits 5 units from the left edge, which is also where the border leaves its
            // gap.
            bwidget.setBounds(5D, 0D, bwidget.getPreferredWidth(), bwidget.getPreferredHeight());
        }
        BInsets binsets = getMargin();
        BInsets binsets1 = getPadding();
        BBorder bborder = getBorder();
        // d7 to d10 give the content rectangle inside margin, padding and border, and the content
        // is given these bounds here.
        double d7 = binsets.left + binsets1.left + bborder.leftWidth;
        double d8 = binsets.top + binsets1.top + bborder.topWidth + d4;
        double d9 = (d - (binsets.left + binsets.right)) - (binsets1.left + binsets1.right) - (bborder.leftWidth + bborder.rightWidth);
        double d10 = (d1 - (binsets.top + binsets.bottom)) - (binsets1.top + binsets1.bottom) - (bborder.topWidth + bborder.bottomWidth);
        getContent().setBounds(d7, d8, d9, d10);
        double d11 = binsets.left;
        double d12 = binsets.top + d2;
        double d13 = d - (binsets.left + binsets.right);
        double d14 = d1 - (binsets.top + binsets.bottom);
        // Each side that has a border moves the background in by one unit, so the background keeps
        // clear of that edge. Example: width 100 with no margin and borders on both sides gives x
        // 1 and width 98.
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

    /**
     * Paint order matters: fill first, then content, then the border over them, and the label last
     * so the border gap shows it.
     */
    public void paint(Graphics g)
    {
        super.paint(g);
        BBrush b = getFill();
        if(!b.isNull())
        {
            g.setBrush(b);
            g.fill(background);
        }
        paintChild(g, getContent());
        RectGeom r = background;
        BWidget bwidget = getLabel();
        if(bwidget.isNull())
            getBorder().paint(g, r.x, r.y, r.width, r.height);
        else
            getBorder().paint(g, r.x, r.y, r.width, r.height, bwidget.getX(), bwidget.getWidth());
        if(!getLabel().isNull())
            paintChild(g, getLabel());
    }

    public void setBounds(double d, double d1, double d2, double d3)
    {
        // Repaints after every bounds change, because doLayout alone does not redraw the border.
        super.setBounds(d, d1, d2, d3);
        repaint();
    }

    ////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

    private final void initLocals()
    {
        background = new RectGeom();
    }


    private RectGeom background;

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    /*@ $com-honeywell-field-BBorderPaneEx.TYPE$ @*/
    public static final Property content = newProperty(0, new BNullWidget(), null);

    public static final Property margin = newProperty(0, BInsets.make(0.0D, 0.0D, 0.0D, 0.0D), null);

    /**
     * The default padding of 10 on every side is taken from the content area by doLayout.
     */
    public static final Property padding = newProperty(0, BInsets.make(10D, 10D, 10D, 10D), null);

    public static final Property border = newProperty(0, BBorder.none, null);

    public static final Property fill = newProperty(0, BBrush.NULL, null);

    public static final Type TYPE;

    static Class typeClass;

    static Class loadClass(String s, boolean flag)
    {
        try
        {
            Class class1 = Class.forName(s);
            if(!flag)
                return class1.getComponentType();
            else
                return class1;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    static
    {
        Class class1 = typeClass;
        if(class1 == null)
            class1 = typeClass = loadClass("[Lcom.honeywell.field.BBorderPaneEx;", false);
        TYPE = Sys.loadType(class1);
    }

    private static final BIcon icon = BIcon.std("widgets/borderPane.png");
    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
