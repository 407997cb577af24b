/*
 * A text field that filters what the user can enter. Keys with Alt, Ctrl or AltGr held are
 * consumed, so pasting through shortcuts is blocked. After each typed key the whole text is
 * checked, and if it fails the field is reset to the last accepted text. The check always rejects
 * a fixed set of punctuation, can optionally reject a leading digit or underscore, and enforces a
 * length limit when one is set.
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BKeyEvent;

public class BDeviceNameTextField
    extends BTextField
{
  public static final Type TYPE;

  static {
    TYPE = Sys.loadType(BDeviceNameTextField.class);
  }

  /** canonical constructor */
  public BDeviceNameTextField()
  {
    initFields();
  }

  public BDeviceNameTextField(String s)
  {
    super(s);
    initFields();
  }

  public Type getType()
  {
    return TYPE;
  }

  /**
   * Truncates the current text and sets the limit used by isTextValid.
   */
  public void setMaximumLength(int max)
  {
    // A limit of 0 disables the length check in isTextValid; existing longer text is cut to the
    // limit at once.
    nTextBoxLength = max;
    String str = getText();
    if (str.length() > max)
    {
      str = str.substring(0, max);
      setText(str);
    }
  }

  /**
   * Validate
   *
   * @param bevent BKeyEvent
   */
  public void keyTyped(BKeyEvent bevent)
  {
    if (bevent.isAltDown() || bevent.isControlDown() || bevent.isAltGraphDown())
    {
      // Block <Ctrl> characters - Example <Ctrl> V to paste
      bevent.consume();
    }
    else
    {
      super.keyTyped(bevent);
      if (isTextValid(getText()))
      {
        // text holds the last accepted value. Typing "a" then "#" leaves "a#", which fails
        // validation, so the field is reset to "a".
        text = getText();
      }
      else
      {
        setText(text);
      }
    }
  }

  public void keyPressed(BKeyEvent bevent)
  {
    if (bevent.isAltDown() || bevent.isControlDown() || bevent.isAltGraphDown())
    {
      // Block <Ctrl> characters - Example <Ctrl> V to paste
      bevent.consume();
    }
    else
    {
      super.keyPressed(bevent);
    }
  }

  private boolean startLetterCheck;
  private String text;
  private boolean bDefaultCheck;
  private int nTextBoxLength;
  private String invalidStartTextChars;
  private String invalidDefaultChars;

  private final boolean isTextValid(String s)
  {
    // Empty or null text is always valid, so the field can be cleared.
    if (s == null || s.length() == 0)
    {
      return true;
    }
    if (nTextBoxLength != 0)
    {
      if (s.length() > nTextBoxLength)
      {
        return false;
      }
    }
    // Off by default; when on, "1dev" or "_dev" is rejected, while "dev1" passes.
    if (startLetterCheck && invalidStartTextChars.indexOf(s.charAt(0)) >= 0)
    {
      return false;
    }
    char ac[] = s.toCharArray();
    for (int i = 0; i < ac.length; i++)
    {
      char c = ac[i];
      if (bDefaultCheck && invalidDefaultChars.indexOf(c) >= 0)
      {
        return false;
      }
    }
    return true;
  }

  public void setStartLetterCheck(boolean flag)
  {
    startLetterCheck = flag;
  }

  private final void initFields()
  {
    startLetterCheck = false;
    // Seeds the last accepted text with the initial text; the String constructor calls super(s)
    // first, so this is s, and it is not validated.
    text = getText();
    bDefaultCheck = true;
    nTextBoxLength = 0;
    invalidStartTextChars = "1234567890_";
    invalidDefaultChars = "!@#$%^&*()-=+|;:\"<>?,./[]{} `~'\\";
  }
}
