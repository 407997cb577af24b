/* Stand-in for the Niagara framework (javax.baja.ui.pane.BCanvasPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BSize;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScaleMode;
import javax.baja.ui.enums.BValign;

/** A fixed-size view in which children sit at their absolute layouts. */
public class BCanvasPane extends BPane
{
  public static final Property viewSize = newProperty(0, BSize.make(100, 100), null);
  public static final Property scale = newProperty(0, BScaleMode.none, null);
  public static final Property halign = newProperty(0, BHalign.center, null);
  public static final Property valign = newProperty(0, BValign.center, null);
  public static final Property background = newProperty(0, BBrush.NULL, null);

  public BCanvasPane() { }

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

  /**
   * scale, halign and valign are only stored, and the preferred size is always viewSize. Niagara's
   * BCanvasPane uses them to scale and align the view inside its bounds.
   */
  public void computePreferredSize()
  {
    super.computePreferredSize();
    BSize s = getViewSize();
    setPreferredSize(s.width, s.height);
  }

  public static final Type TYPE = Sys.loadType(BCanvasPane.class);
  public Type getType() { return TYPE; }
}
