/*
 * Drives project field and layout widgets as a user would, with two helpers: type sends the
 * characters of a string to an integer field one key-typed event at a time, and wizardFrame builds
 * a tabbed wizard frame over a step container whose methods do nothing except return the given
 * steps. The tests cover key filtering and range checks on the integer field, float text under a
 * locale with a comma separator, replacing the frame's dynamic button and side widgets, step
 * visibility, enum ordinals and a selectable widget table. In the table, rows are counted with the
 * heading as row 0.
 */
package com.honeywell.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.enums.BWidgetTableSelection;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BStep;
import com.honeywell.layout.container.IConfigurationStepContainer;
import com.honeywell.layout.container.StepContainerException;

import java.util.Locale;

import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.ui.BLabel;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.pane.BBorderPane;

import org.junit.Test;

/** A field widget of the project taking keys as a user types them, and checking its range. */
public class FieldWidgetTest
{
  /**
   * One KEY_TYPED event per character, in string order, so each key passes the field's own
   * filtering.
   */
  private static void type(BIntegerTextField field, String keys)
  {
    for (int i = 0; i < keys.length(); i++)
      field.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, field, 0, 0, keys.charAt(i)));
  }

  @Test public void integerFieldTakesDigitsAndRefusesOtherKeys()
  {
    BIntegerTextField field = new BIntegerTextField();
    // Of "1x2L" only the digits are kept, giving "12".
    type(field, "1x2L");
    assertEquals("12", field.getText());
  }

  @Test public void integerFieldRefusesAValueOutOfItsRange() throws Exception
  {
    BIntegerTextField field = new BIntegerTextField();
    field.setLimitCheck(0, 100, "Delay");
    // The text is cleared so the typed digits form the whole value.
    field.setText("");
    type(field, "99");
    assertTrue(field.validateRange());
    // Typing 5 appends to 99, giving 995, which is above the upper limit of 100, so the check
    // throws with a message naming the field label, value and range.
    type(field, "5");
    try
    {
      field.validateRange();
      fail("995 is above the limit of 100");
    }
    catch (StepContainerException e)
    {
      assertEquals("\"Delay\" is 995 > 100. It must be within specified range [0, 100].", e.getMessage());
    }
  }

  @Test public void floatFieldShowsItsValueWhereTheDecimalSeparatorIsAComma()
  {
    // The default locale is saved and restored in finally, so GERMANY does not leak into later
    // tests.
    Locale old = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY);
    try
    {
      BFloatTextField field = new BFloatTextField();
      // 1.5 with precision 2 is shown as "1,50", with the comma of the German locale.
      UIUtilityClass.setFloatText(new BHonFloat(1.5f, BFacets.make("precision", 2)), field, null);
      assertEquals("1,50", field.getAbsText());
    }
    finally
    {
      Locale.setDefault(old);
    }
  }

  private static BDynamicTabbedWizardFrame wizardFrame()
  {
    // One step with a blank widget is enough for the frame to build.
    return wizardFrame(new BStep[] { new BStep(1, "Step", null, new BWidget(), null, null) });
  }

  /**
   * steps is final so the anonymous container can return it.
   */
  private static BDynamicTabbedWizardFrame wizardFrame(final BStep[] steps)
  {
    return new BDynamicTabbedWizardFrame("Wizard", new IConfigurationStepContainer()
    {
      public BStep[] getSteps() { return steps; }
      public void finalUnload() {}
      public void load(int row) {}
      public void reset(boolean force) {}
      public void save() {}
      public void unload(int row) {}
      public void setReportBar(BReportBar bar) {}
    });
  }

  @Test public void wizardFrameDynamicPanesTakeASecondWidget()
  {
    BDynamicTabbedWizardFrame frame = wizardFrame();
    // The button pane is created first so that dynamic button widgets have somewhere to go.
    frame.createButtonPane();
    BLabel first = new BLabel("a"), second = new BLabel("b"), side = new BLabel("c");
    frame.setDynamicButtonPane(first);
    // The second button widget replaces the first; setting first as the side widget then removes
    // side, leaving it with no parent.
    frame.setDynamicButtonPane(second);
    frame.setDynamicSidePane(side);
    frame.setDynamicSidePane(first);
    assertNotNull(second.getParent());
    assertNull(side.getParent());
  }

  private static boolean isInside(BComplex child, BComplex pane)
  {
    // Walks up the parent chain until it reaches the pane or null.
    for (BComplex c = child; c != null; c = c.getParent())
      if (c == pane) return true;
    return false;
  }

  @Test public void wizardFrameShowsTheDynamicButtonAndSideWidgets()
  {
    BDynamicTabbedWizardFrame frame = wizardFrame();
    BBorderPane buttonPane = frame.createButtonPane();
    BLabel button = new BLabel("a"), side = new BLabel("b");
    frame.setDynamicButtonPane(button);
    frame.setDynamicSidePane(side);
    assertTrue(isInside(button, buttonPane));
    assertTrue(isInside(side, frame));
  }

  @Test public void wizardFrameIgnoresTheVisibilityOfAStepHiddenWhenItWasBuilt()
  {
    BWidget hidden = new BWidget();
    hidden.setVisible(false);
    BDynamicTabbedWizardFrame frame = wizardFrame(new BStep[] {
      new BStep(1, "Shown", null, new BWidget(), null, null), new BStep(2, "Hidden", null, hidden, null, null) });
    // After the second step's widget was hidden at build time, setStepVisible(true, 1) is expected
    // to leave 1 as the first visible step.
    frame.setStepVisible(true, 1);
    assertEquals(1, frame.getFirstVisibleStep());
  }

  @Test public void wizardFrameButtonWidgetsAreReplacedByASecondArray()
  {
    BDynamicTabbedWizardFrame frame = wizardFrame();
    frame.createButtonPane();
    BLabel first = new BLabel("a"), second = new BLabel("b");
    frame.setDynamicButtonPane(new BWidget[] { first });
    // A second array replaces the first, so the earlier widget is detached.
    frame.setDynamicButtonPane(new BWidget[] { second });
    assertNull(first.getParent());
    assertNotNull(second.getParent());
  }

  @Test public void enumDropDownWithoutARangeTakesItemsAndSelectsByOrdinal()
  {
    BEnumDropDown dropDown = new BEnumDropDown();
    dropDown.addItem("Low", 1);
    dropDown.addItem("High", 2);
    // The values passed to addItem are ordinals, and selecting ordinal 2 reads back 2, not a list
    // index.
    dropDown.setSelectedOrdinalOfList(2);
    assertEquals(2, dropDown.getSelectedOrdinalFromList());
  }

  @Test public void selectableTableTellsWhetherARowIsSelected()
  {
    BWidgetTable table = new BWidgetTable(1, BWidgetTableSelection.Single);
    // The empty first heading belongs to the selection column.
    table.setHeading(new String[] { "", "Name" });
    table.addRow(new BWidget[] { new BLabel("a") });
    ((BToggleButton)((BRadioButtonEx)table.getInnerGridPane().getChildWidgets()[2]).ctrl).setSelected(true);
    assertFalse(table.isSelected(0));
    assertTrue(table.isSelected(1));
  }

  @Test public void selectableTableTakesHeadingsAboveItsRows()
  {
    BWidgetTable table = new BWidgetTable(1, BWidgetTableSelection.Multiple);
    BLabel cell = new BLabel("a");
    table.addRow(new BWidget[] { cell });
    // A heading set after a row still lands in row 0, wrapped in a border pane, and the cell moves
    // to row 1.
    table.setHeading(new String[] { "Name" });
    assertEquals("Name", ((BLabel)((BBorderPane)table.getWidgetAt(0, 0)).getContent()).getText());
    assertSame(cell, table.getWidgetAt(1, 0));
  }
}
