/* Stand-in for the Niagara framework (com.tridium.ui.theme.Theme), written from this project's callers. */
package com.tridium.ui.theme;

import javax.baja.gx.BBrush;

/** The look of the widgets: only the colours callers ask for. */
public class Theme
{
  /** The widget part of the theme. */
  public static class WidgetTheme
  {
    /**
     * A fixed grey in this stub whatever theme is in force; the real Theme takes it from the
     * current theme.
     */
    public BBrush getControlBackground() { return BBrush.make("#d4d0c8"); }
  }

  public static WidgetTheme widget() { return WIDGET; }

  private static final WidgetTheme WIDGET = new WidgetTheme();

  private Theme() { }
}
