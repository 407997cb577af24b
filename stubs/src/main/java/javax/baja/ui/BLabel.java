/* Stand-in for the Niagara framework (javax.baja.ui.BLabel), written from this project's callers. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/** A text and/or image label. */
public class BLabel extends BWidget
{
  public static final Property text = newProperty(0, "", null);
  public static final Property image = newProperty(0, BImage.NULL, null);
  public static final Property font = newProperty(0, BFont.DEFAULT, null);
  public static final Property foreground = newProperty(0, BBrush.make("black"), null);
  public static final Property background = newProperty(0, BBrush.NULL, null);
  public static final Property halign = newProperty(0, BHalign.center, null);
  public static final Property valign = newProperty(0, BValign.center, null);
  public static final Property textToIconAlign = newProperty(0, BAlign.right, null);
  public static final Property padding = newProperty(0, BInsets.make(0), null);

  public BLabel() { }
  public BLabel(String s) { setText(s); }
  public BLabel(BImage img) { setImage(img); }
  public BLabel(BImage img, String s) { setImage(img); setText(s); }
  public BLabel(String s, BHalign h) { setText(s); setHalign(h); }
  public BLabel(String s, BFont f) { setText(s); setFont(f); }
  public BLabel(String s, BFont f, BHalign h) { setText(s); setFont(f); setHalign(h); }

  public String getText() { return getString(text); }
  public void setText(String v) { setString(text, v == null ? "" : v, null); }
  public BImage getImage() { return (BImage)get(image); }
  public void setImage(BImage v) { set(image, v == null ? BImage.NULL : v, null); }
  public BFont getFont() { return (BFont)get(font); }
  public void setFont(BFont v) { set(font, v, null); }
  public BBrush getForeground() { return (BBrush)get(foreground); }
  public void setForeground(BBrush v) { set(foreground, v, null); }
  public BBrush getBackground() { return (BBrush)get(background); }
  public void setBackground(BBrush v) { set(background, v, null); }
  public BHalign getHalign() { return (BHalign)get(halign); }
  public void setHalign(BHalign v) { set(halign, v, null); }
  public BValign getValign() { return (BValign)get(valign); }
  public void setValign(BValign v) { set(valign, v, null); }
  public BAlign getTextToIconAlign() { return (BAlign)get(textToIconAlign); }
  public void setTextToIconAlign(BAlign v) { set(textToIconAlign, v, null); }
  public BInsets getPadding() { return (BInsets)get(padding); }
  public void setPadding(BInsets v) { set(padding, v, null); }

  /** Text width by the font's rough measure. */
  public void computePreferredSize()
  {
    BFont f = getFont();
    BInsets p = getPadding();
    setPreferredSize(f.width(getText()) + getImage().getWidth() + p.left + p.right, Math.max(f.getHeight(), getImage().getHeight()) + p.top + p.bottom);
  }

  public String toString() { return getText(); }

  public static final Type TYPE = Sys.loadType(BLabel.class);
  public Type getType() { return TYPE; }
}
