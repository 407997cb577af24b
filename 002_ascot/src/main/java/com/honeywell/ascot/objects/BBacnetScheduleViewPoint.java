/*
 * Holds a weekly occupancy schedule plus three related settings as one Niagara struct. There are
 * eight groups, Sunday through Saturday and then Holiday, each with four events, and every event
 * has a state slot and a time slot. These are followed by standby, override-type and bypass-time
 * slots. Each slot is a static Property whose default is a fresh BBacnetEnumObject or
 * BBacnetFloatObject carrying a number, and the typed getters and setters read and write that slot
 * through the inherited get and set with a null Context. TYPE is loaded only after all 67 property
 * fields exist, since Java runs static initializers in textual order, and toString joins the text
 * of the slots whose values are BBacnetObject instances.
 */
package com.honeywell.ascot.objects;

import com.honeywell.ascot.enums.BScheduleOverrideButtonFunctionEnum;
import com.honeywell.ascot.enums.BStandbyModeOperationEnum;
import com.honeywell.enums.BScheduleEventStates;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetScheduleViewPoint
  extends BStruct
{
  /**
   * Every event state slot defaults to ocOccupied, with its range taken from that same enum value,
   * and adds a trailing -1 argument. Only these 64 event-state slots pass the -1; the three config
   * enum slots further down use the three-argument constructor. The first constructor number is
   * 262 and each following slot adds one, so within the event block state slots get even numbers
   * and time slots odd numbers, ending at 325 on HolidayEvent4Time.
   */
  public static final Property SundayEvent1State = newProperty(4, new BBacnetEnumObject(262, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  /**
   * Every event time slot starts at 0.0F; the float object is given only its number and starting
   * value, with no range argument.
   */
  public static final Property SundayEvent1Time = newProperty(4, new BBacnetFloatObject(263, 0.0F), null);
  public static final Property SundayEvent2State = newProperty(4, new BBacnetEnumObject(264, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SundayEvent2Time = newProperty(4, new BBacnetFloatObject(265, 0.0F), null);
  public static final Property SundayEvent3State = newProperty(4, new BBacnetEnumObject(266, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SundayEvent3Time = newProperty(4, new BBacnetFloatObject(267, 0.0F), null);
  public static final Property SundayEvent4State = newProperty(4, new BBacnetEnumObject(268, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SundayEvent4Time = newProperty(4, new BBacnetFloatObject(269, 0.0F), null);
  /**
   * Monday begins at 270, eight numbers after Sunday's 262, because each group spans four events
   * times two slots. Group d (Sunday = 0, Holiday = 7) therefore starts at 262 + 8d; for example,
   * Wednesday (d = 3) starts at 286 and Saturday (d = 6) at 310, matching the declarations below.
   * A slot inserted in the middle would shift this arithmetic for every later slot unless its
   * number is chosen outside the run.
   */
  public static final Property MondayEvent1State = newProperty(4, new BBacnetEnumObject(270, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property MondayEvent1Time = newProperty(4, new BBacnetFloatObject(271, 0.0F), null);
  public static final Property MondayEvent2State = newProperty(4, new BBacnetEnumObject(272, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property MondayEvent2Time = newProperty(4, new BBacnetFloatObject(273, 0.0F), null);
  public static final Property MondayEvent3State = newProperty(4, new BBacnetEnumObject(274, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property MondayEvent3Time = newProperty(4, new BBacnetFloatObject(275, 0.0F), null);
  public static final Property MondayEvent4State = newProperty(4, new BBacnetEnumObject(276, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property MondayEvent4Time = newProperty(4, new BBacnetFloatObject(277, 0.0F), null);
  public static final Property TuesdayEvent1State = newProperty(4, new BBacnetEnumObject(278, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property TuesdayEvent1Time = newProperty(4, new BBacnetFloatObject(279, 0.0F), null);
  public static final Property TuesdayEvent2State = newProperty(4, new BBacnetEnumObject(280, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property TuesdayEvent2Time = newProperty(4, new BBacnetFloatObject(281, 0.0F), null);
  public static final Property TuesdayEvent3State = newProperty(4, new BBacnetEnumObject(282, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property TuesdayEvent3Time = newProperty(4, new BBacnetFloatObject(283, 0.0F), null);
  public static final Property TuesdayEvent4State = newProperty(4, new BBacnetEnumObject(284, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property TuesdayEvent4Time = newProperty(4, new BBacnetFloatObject(285, 0.0F), null);
  public static final Property WednesdayEvent1State = newProperty(4, new BBacnetEnumObject(286, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property WednesdayEvent1Time = newProperty(4, new BBacnetFloatObject(287, 0.0F), null);
  public static final Property WednesdayEvent2State = newProperty(4, new BBacnetEnumObject(288, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property WednesdayEvent2Time = newProperty(4, new BBacnetFloatObject(289, 0.0F), null);
  public static final Property WednesdayEvent3State = newProperty(4, new BBacnetEnumObject(290, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property WednesdayEvent3Time = newProperty(4, new BBacnetFloatObject(291, 0.0F), null);
  public static final Property WednesdayEvent4State = newProperty(4, new BBacnetEnumObject(292, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property WednesdayEvent4Time = newProperty(4, new BBacnetFloatObject(293, 0.0F), null);
  public static final Property ThursdayEvent1State = newProperty(4, new BBacnetEnumObject(294, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property ThursdayEvent1Time = newProperty(4, new BBacnetFloatObject(295, 0.0F), null);
  public static final Property ThursdayEvent2State = newProperty(4, new BBacnetEnumObject(296, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property ThursdayEvent2Time = newProperty(4, new BBacnetFloatObject(297, 0.0F), null);
  public static final Property ThursdayEvent3State = newProperty(4, new BBacnetEnumObject(298, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property ThursdayEvent3Time = newProperty(4, new BBacnetFloatObject(299, 0.0F), null);
  public static final Property ThursdayEvent4State = newProperty(4, new BBacnetEnumObject(300, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property ThursdayEvent4Time = newProperty(4, new BBacnetFloatObject(301, 0.0F), null);
  public static final Property FridayEvent1State = newProperty(4, new BBacnetEnumObject(302, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property FridayEvent1Time = newProperty(4, new BBacnetFloatObject(303, 0.0F), null);
  public static final Property FridayEvent2State = newProperty(4, new BBacnetEnumObject(304, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property FridayEvent2Time = newProperty(4, new BBacnetFloatObject(305, 0.0F), null);
  public static final Property FridayEvent3State = newProperty(4, new BBacnetEnumObject(306, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property FridayEvent3Time = newProperty(4, new BBacnetFloatObject(307, 0.0F), null);
  public static final Property FridayEvent4State = newProperty(4, new BBacnetEnumObject(308, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property FridayEvent4Time = newProperty(4, new BBacnetFloatObject(309, 0.0F), null);
  public static final Property SaturdayEvent1State = newProperty(4, new BBacnetEnumObject(310, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SaturdayEvent1Time = newProperty(4, new BBacnetFloatObject(311, 0.0F), null);
  public static final Property SaturdayEvent2State = newProperty(4, new BBacnetEnumObject(312, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SaturdayEvent2Time = newProperty(4, new BBacnetFloatObject(313, 0.0F), null);
  public static final Property SaturdayEvent3State = newProperty(4, new BBacnetEnumObject(314, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SaturdayEvent3Time = newProperty(4, new BBacnetFloatObject(315, 0.0F), null);
  public static final Property SaturdayEvent4State = newProperty(4, new BBacnetEnumObject(316, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property SaturdayEvent4Time = newProperty(4, new BBacnetFloatObject(317, 0.0F), null);
  /**
   * The holiday group repeats the weekday layout and defaults exactly, as an eighth group of four
   * state/time pairs numbered 318 to 325, directly after Saturday's 317.
   */
  public static final Property HolidayEvent1State = newProperty(4, new BBacnetEnumObject(318, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property HolidayEvent1Time = newProperty(4, new BBacnetFloatObject(319, 0.0F), null);
  public static final Property HolidayEvent2State = newProperty(4, new BBacnetEnumObject(320, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property HolidayEvent2Time = newProperty(4, new BBacnetFloatObject(321, 0.0F), null);
  public static final Property HolidayEvent3State = newProperty(4, new BBacnetEnumObject(322, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property HolidayEvent3Time = newProperty(4, new BBacnetFloatObject(323, 0.0F), null);
  public static final Property HolidayEvent4State = newProperty(4, new BBacnetEnumObject(324, BScheduleEventStates.ocOccupied, BScheduleEventStates.ocOccupied.getRange(), -1), null);
  public static final Property HolidayEvent4Time = newProperty(4, new BBacnetFloatObject(325, 0.0F), null);
  /**
   * Standby operation leaves the event numbering and uses 1488, defaulting to
   * UnoccupiedForFanAuxiliaryOutput with that value's own range. It is built with the
   * three-argument enum constructor, so it carries no -1 argument.
   */
  public static final Property CfgOccStandby = newProperty(4, new BBacnetEnumObject(1488, BStandbyModeOperationEnum.UnoccupiedForFanAuxiliaryOutput, BStandbyModeOperationEnum.UnoccupiedForFanAuxiliaryOutput.getRange()), null);
  /**
   * Override-button function type, number 1420, defaults to Connected_Full_Use, with the range of
   * BScheduleOverrideButtonFunctionEnum taken from that value.
   */
  public static final Property CfgConvWallModOvrdType = newProperty(4, new BBacnetEnumObject(1420, BScheduleOverrideButtonFunctionEnum.Connected_Full_Use, BScheduleOverrideButtonFunctionEnum.Connected_Full_Use.getRange()), null);
  /**
   * Bypass time, number 1500, is the only float slot with a non-zero default, 180.0F. This class
   * puts no bounds or units on it.
   */
  public static final Property CfgWallModBypassTime = newProperty(4, new BBacnetFloatObject(1500, 180.0F), null);
  /**
   * Cache for this struct's own Class, filled by the TYPE initializer through classForLiteral. It
   * is package-visible and is read nowhere else in this class.
   */
  static Class scheduleViewPointClass;
  /**
   * Cache for the BBacnetObject Class that toString uses as its slot filter, filled lazily on the
   * first toString call. If two threads make that first call at once, each loads the class and
   * both store the same Class object.
   */
  static Class bacnetObjectClass;
  /**
   * While the class is initializing, scheduleViewPointClass is still null here, so the ternary
   * calls classForLiteral. That turns the array descriptor into its element class,
   * BBacnetScheduleViewPoint itself, and Sys.loadType then produces the Type that getType returns.
   * This line must stay after all the Property fields, or they would still be null when the type
   * is loaded.
   */
  public static final Type TYPE = Sys.loadType(scheduleViewPointClass == null ? scheduleViewPointClass = classForLiteral("[Lcom.honeywell.ascot.objects.BBacnetScheduleViewPoint;", false) : scheduleViewPointClass);
  
  /**
   * Returns the slot's current value cast to BBacnetEnumObject. If something has stored a value of
   * another type in this slot through the generic property API, the cast throws
   * ClassCastException.
   */
  public BBacnetEnumObject getSundayEvent1State()
  {
    return (BBacnetEnumObject)get(SundayEvent1State);
  }
  
  /**
   * Writes through the inherited set with a null Context, the same call every setter in this
   * struct makes; no validation of the state value or its range happens here.
   */
  public void setSundayEvent1State(BBacnetEnumObject newValue)
  {
    set(SundayEvent1State, newValue, null);
  }
  
  /**
   * Reads the Sunday first-event time, number 263, as a BBacnetFloatObject; on a new struct this
   * is the 0.0F default object from the Property declaration.
   */
  public BBacnetFloatObject getSundayEvent1Time()
  {
    return (BBacnetFloatObject)get(SundayEvent1Time);
  }
  
  /**
   * Time setters accept any BBacnetFloatObject; nothing here checks that the times of one day's
   * four events are in order or within a day.
   */
  public void setSundayEvent1Time(BBacnetFloatObject newValue)
  {
    set(SundayEvent1Time, newValue, null);
  }
  
  /**
   * Sunday events 2 to 4 follow the same pattern; each getter and setter pair must name the same
   * Property constant, because a mismatch would still compile and would quietly read one event
   * while writing another.
   */
  public BBacnetEnumObject getSundayEvent2State()
  {
    return (BBacnetEnumObject)get(SundayEvent2State);
  }

  public void setSundayEvent2State(BBacnetEnumObject newValue)
  {
    set(SundayEvent2State, newValue, null);
  }

  public BBacnetFloatObject getSundayEvent2Time()
  {
    return (BBacnetFloatObject)get(SundayEvent2Time);
  }

  public void setSundayEvent2Time(BBacnetFloatObject newValue)
  {
    set(SundayEvent2Time, newValue, null);
  }

  public BBacnetEnumObject getSundayEvent3State()
  {
    return (BBacnetEnumObject)get(SundayEvent3State);
  }

  public void setSundayEvent3State(BBacnetEnumObject newValue)
  {
    set(SundayEvent3State, newValue, null);
  }

  public BBacnetFloatObject getSundayEvent3Time()
  {
    return (BBacnetFloatObject)get(SundayEvent3Time);
  }

  public void setSundayEvent3Time(BBacnetFloatObject newValue)
  {
    set(SundayEvent3Time, newValue, null);
  }

  public BBacnetEnumObject getSundayEvent4State()
  {
    return (BBacnetEnumObject)get(SundayEvent4State);
  }

  public void setSundayEvent4State(BBacnetEnumObject newValue)
  {
    set(SundayEvent4State, newValue, null);
  }

  public BBacnetFloatObject getSundayEvent4Time()
  {
    return (BBacnetFloatObject)get(SundayEvent4Time);
  }

  public void setSundayEvent4Time(BBacnetFloatObject newValue)
  {
    set(SundayEvent4Time, newValue, null);
  }

  /**
   * Monday accessors use the same cast-on-get and null-Context set pattern as Sunday's;
   * MondayEvent1State here is slot number 270, and MondayEvent4Time, at the end of the group, is
   * 277.
   */
  public BBacnetEnumObject getMondayEvent1State()
  {
    return (BBacnetEnumObject)get(MondayEvent1State);
  }
  
  /**
   * Setting a state never touches the paired time slot, so a caller changing an event must set
   * both state and time to keep the pair consistent.
   */
  public void setMondayEvent1State(BBacnetEnumObject newValue)
  {
    set(MondayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getMondayEvent1Time()
  {
    return (BBacnetFloatObject)get(MondayEvent1Time);
  }
  
  public void setMondayEvent1Time(BBacnetFloatObject newValue)
  {
    set(MondayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getMondayEvent2State()
  {
    return (BBacnetEnumObject)get(MondayEvent2State);
  }
  
  public void setMondayEvent2State(BBacnetEnumObject newValue)
  {
    set(MondayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getMondayEvent2Time()
  {
    return (BBacnetFloatObject)get(MondayEvent2Time);
  }
  
  public void setMondayEvent2Time(BBacnetFloatObject newValue)
  {
    set(MondayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getMondayEvent3State()
  {
    return (BBacnetEnumObject)get(MondayEvent3State);
  }
  
  public void setMondayEvent3State(BBacnetEnumObject newValue)
  {
    set(MondayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getMondayEvent3Time()
  {
    return (BBacnetFloatObject)get(MondayEvent3Time);
  }
  
  public void setMondayEvent3Time(BBacnetFloatObject newValue)
  {
    set(MondayEvent3Time, newValue, null);
  }
  
  public BBacnetEnumObject getMondayEvent4State()
  {
    return (BBacnetEnumObject)get(MondayEvent4State);
  }
  
  public void setMondayEvent4State(BBacnetEnumObject newValue)
  {
    set(MondayEvent4State, newValue, null);
  }
  
  public BBacnetFloatObject getMondayEvent4Time()
  {
    return (BBacnetFloatObject)get(MondayEvent4Time);
  }
  
  public void setMondayEvent4Time(BBacnetFloatObject newValue)
  {
    set(MondayEvent4Time, newValue, null);
  }
  
  /**
   * Tuesday accessors, for numbers 278 to 285; same pattern, and the casts here rely on each
   * Property having been declared with the matching object type above.
   */
  public BBacnetEnumObject getTuesdayEvent1State()
  {
    return (BBacnetEnumObject)get(TuesdayEvent1State);
  }
  
  /**
   * Like every setter in this struct, this passes a null Context to set, so no caller context
   * reaches the write.
   */
  public void setTuesdayEvent1State(BBacnetEnumObject newValue)
  {
    set(TuesdayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getTuesdayEvent1Time()
  {
    return (BBacnetFloatObject)get(TuesdayEvent1Time);
  }
  
  public void setTuesdayEvent1Time(BBacnetFloatObject newValue)
  {
    set(TuesdayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getTuesdayEvent2State()
  {
    return (BBacnetEnumObject)get(TuesdayEvent2State);
  }
  
  public void setTuesdayEvent2State(BBacnetEnumObject newValue)
  {
    set(TuesdayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getTuesdayEvent2Time()
  {
    return (BBacnetFloatObject)get(TuesdayEvent2Time);
  }
  
  public void setTuesdayEvent2Time(BBacnetFloatObject newValue)
  {
    set(TuesdayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getTuesdayEvent3State()
  {
    return (BBacnetEnumObject)get(TuesdayEvent3State);
  }
  
  public void setTuesdayEvent3State(BBacnetEnumObject newValue)
  {
    set(TuesdayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getTuesdayEvent3Time()
  {
    return (BBacnetFloatObject)get(TuesdayEvent3Time);
  }
  
  public void setTuesdayEvent3Time(BBacnetFloatObject newValue)
  {
    set(TuesdayEvent3Time, newValue, null);
  }
  
  public BBacnetEnumObject getTuesdayEvent4State()
  {
    return (BBacnetEnumObject)get(TuesdayEvent4State);
  }
  
  public void setTuesdayEvent4State(BBacnetEnumObject newValue)
  {
    set(TuesdayEvent4State, newValue, null);
  }
  
  public BBacnetFloatObject getTuesdayEvent4Time()
  {
    return (BBacnetFloatObject)get(TuesdayEvent4Time);
  }
  
  public void setTuesdayEvent4Time(BBacnetFloatObject newValue)
  {
    set(TuesdayEvent4Time, newValue, null);
  }
  
  /**
   * Wednesday accessors, for numbers 286 to 293; a getter returns whatever object currently
   * occupies the slot, which after a setter call is the object the caller supplied.
   */
  public BBacnetEnumObject getWednesdayEvent1State()
  {
    return (BBacnetEnumObject)get(WednesdayEvent1State);
  }
  
  public void setWednesdayEvent1State(BBacnetEnumObject newValue)
  {
    set(WednesdayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getWednesdayEvent1Time()
  {
    return (BBacnetFloatObject)get(WednesdayEvent1Time);
  }
  
  public void setWednesdayEvent1Time(BBacnetFloatObject newValue)
  {
    set(WednesdayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getWednesdayEvent2State()
  {
    return (BBacnetEnumObject)get(WednesdayEvent2State);
  }
  
  public void setWednesdayEvent2State(BBacnetEnumObject newValue)
  {
    set(WednesdayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getWednesdayEvent2Time()
  {
    return (BBacnetFloatObject)get(WednesdayEvent2Time);
  }
  
  public void setWednesdayEvent2Time(BBacnetFloatObject newValue)
  {
    set(WednesdayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getWednesdayEvent3State()
  {
    return (BBacnetEnumObject)get(WednesdayEvent3State);
  }
  
  public void setWednesdayEvent3State(BBacnetEnumObject newValue)
  {
    set(WednesdayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getWednesdayEvent3Time()
  {
    return (BBacnetFloatObject)get(WednesdayEvent3Time);
  }
  
  public void setWednesdayEvent3Time(BBacnetFloatObject newValue)
  {
    set(WednesdayEvent3Time, newValue, null);
  }
  
  public BBacnetEnumObject getWednesdayEvent4State()
  {
    return (BBacnetEnumObject)get(WednesdayEvent4State);
  }
  
  public void setWednesdayEvent4State(BBacnetEnumObject newValue)
  {
    set(WednesdayEvent4State, newValue, null);
  }
  
  public BBacnetFloatObject getWednesdayEvent4Time()
  {
    return (BBacnetFloatObject)get(WednesdayEvent4Time);
  }
  
  public void setWednesdayEvent4Time(BBacnetFloatObject newValue)
  {
    set(WednesdayEvent4Time, newValue, null);
  }
  
  /**
   * Thursday accessors, for numbers 294 to 301; the state getter's return type is
   * BBacnetEnumObject, so callers read the enum value from that object rather than from this
   * struct.
   */
  public BBacnetEnumObject getThursdayEvent1State()
  {
    return (BBacnetEnumObject)get(ThursdayEvent1State);
  }
  
  public void setThursdayEvent1State(BBacnetEnumObject newValue)
  {
    set(ThursdayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getThursdayEvent1Time()
  {
    return (BBacnetFloatObject)get(ThursdayEvent1Time);
  }
  
  public void setThursdayEvent1Time(BBacnetFloatObject newValue)
  {
    set(ThursdayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getThursdayEvent2State()
  {
    return (BBacnetEnumObject)get(ThursdayEvent2State);
  }
  
  public void setThursdayEvent2State(BBacnetEnumObject newValue)
  {
    set(ThursdayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getThursdayEvent2Time()
  {
    return (BBacnetFloatObject)get(ThursdayEvent2Time);
  }
  
  public void setThursdayEvent2Time(BBacnetFloatObject newValue)
  {
    set(ThursdayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getThursdayEvent3State()
  {
    return (BBacnetEnumObject)get(ThursdayEvent3State);
  }
  
  public void setThursdayEvent3State(BBacnetEnumObject newValue)
  {
    set(ThursdayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getThursdayEvent3Time()
  {
    return (BBacnetFloatObject)get(ThursdayEvent3Time);
  }
  
  public void setThursdayEvent3Time(BBacnetFloatObject newValue)
  {
    set(ThursdayEvent3Time, newValue, null);
  }
  
  public BBacnetEnumObject getThursdayEvent4State()
  {
    return (BBacnetEnumObject)get(ThursdayEvent4State);
  }
  
  public void setThursdayEvent4State(BBacnetEnumObject newValue)
  {
    set(ThursdayEvent4State, newValue, null);
  }
  
  public BBacnetFloatObject getThursdayEvent4Time()
  {
    return (BBacnetFloatObject)get(ThursdayEvent4Time);
  }
  
  public void setThursdayEvent4Time(BBacnetFloatObject newValue)
  {
    set(ThursdayEvent4Time, newValue, null);
  }
  
  /**
   * Friday accessors, for numbers 302 to 309; each getter is a single cast of get on its own
   * constant and keeps no state of its own.
   */
  public BBacnetEnumObject getFridayEvent1State()
  {
    return (BBacnetEnumObject)get(FridayEvent1State);
  }
  
  public void setFridayEvent1State(BBacnetEnumObject newValue)
  {
    set(FridayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getFridayEvent1Time()
  {
    return (BBacnetFloatObject)get(FridayEvent1Time);
  }
  
  public void setFridayEvent1Time(BBacnetFloatObject newValue)
  {
    set(FridayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getFridayEvent2State()
  {
    return (BBacnetEnumObject)get(FridayEvent2State);
  }
  
  public void setFridayEvent2State(BBacnetEnumObject newValue)
  {
    set(FridayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getFridayEvent2Time()
  {
    return (BBacnetFloatObject)get(FridayEvent2Time);
  }
  
  public void setFridayEvent2Time(BBacnetFloatObject newValue)
  {
    set(FridayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getFridayEvent3State()
  {
    return (BBacnetEnumObject)get(FridayEvent3State);
  }
  
  public void setFridayEvent3State(BBacnetEnumObject newValue)
  {
    set(FridayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getFridayEvent3Time()
  {
    return (BBacnetFloatObject)get(FridayEvent3Time);
  }
  
  public void setFridayEvent3Time(BBacnetFloatObject newValue)
  {
    set(FridayEvent3Time, newValue, null);
  }
  
  public BBacnetEnumObject getFridayEvent4State()
  {
    return (BBacnetEnumObject)get(FridayEvent4State);
  }
  
  public void setFridayEvent4State(BBacnetEnumObject newValue)
  {
    set(FridayEvent4State, newValue, null);
  }
  
  public BBacnetFloatObject getFridayEvent4Time()
  {
    return (BBacnetFloatObject)get(FridayEvent4Time);
  }
  
  public void setFridayEvent4Time(BBacnetFloatObject newValue)
  {
    set(FridayEvent4Time, newValue, null);
  }
  
  /**
   * Saturday accessors, for numbers 310 to 317, closing the seven weekday groups before the
   * holiday group.
   */
  public BBacnetEnumObject getSaturdayEvent1State()
  {
    return (BBacnetEnumObject)get(SaturdayEvent1State);
  }
  
  public void setSaturdayEvent1State(BBacnetEnumObject newValue)
  {
    set(SaturdayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getSaturdayEvent1Time()
  {
    return (BBacnetFloatObject)get(SaturdayEvent1Time);
  }
  
  public void setSaturdayEvent1Time(BBacnetFloatObject newValue)
  {
    set(SaturdayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getSaturdayEvent2State()
  {
    return (BBacnetEnumObject)get(SaturdayEvent2State);
  }
  
  public void setSaturdayEvent2State(BBacnetEnumObject newValue)
  {
    set(SaturdayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getSaturdayEvent2Time()
  {
    return (BBacnetFloatObject)get(SaturdayEvent2Time);
  }
  
  public void setSaturdayEvent2Time(BBacnetFloatObject newValue)
  {
    set(SaturdayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getSaturdayEvent3State()
  {
    return (BBacnetEnumObject)get(SaturdayEvent3State);
  }
  
  public void setSaturdayEvent3State(BBacnetEnumObject newValue)
  {
    set(SaturdayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getSaturdayEvent3Time()
  {
    return (BBacnetFloatObject)get(SaturdayEvent3Time);
  }
  
  public void setSaturdayEvent3Time(BBacnetFloatObject newValue)
  {
    set(SaturdayEvent3Time, newValue, null);
  }
  
  public BBacnetEnumObject getSaturdayEvent4State()
  {
    return (BBacnetEnumObject)get(SaturdayEvent4State);
  }
  
  public void setSaturdayEvent4State(BBacnetEnumObject newValue)
  {
    set(SaturdayEvent4State, newValue, null);
  }
  
  public BBacnetFloatObject getSaturdayEvent4Time()
  {
    return (BBacnetFloatObject)get(SaturdayEvent4Time);
  }
  
  public void setSaturdayEvent4Time(BBacnetFloatObject newValue)
  {
    set(SaturdayEvent4Time, newValue, null);
  }
  
  /**
   * Holiday accessors, for numbers 318 to 325; they behave exactly like the weekday ones, with
   * only the Property constant differing.
   */
  public BBacnetEnumObject getHolidayEvent1State()
  {
    return (BBacnetEnumObject)get(HolidayEvent1State);
  }
  
  public void setHolidayEvent1State(BBacnetEnumObject newValue)
  {
    set(HolidayEvent1State, newValue, null);
  }
  
  public BBacnetFloatObject getHolidayEvent1Time()
  {
    return (BBacnetFloatObject)get(HolidayEvent1Time);
  }
  
  public void setHolidayEvent1Time(BBacnetFloatObject newValue)
  {
    set(HolidayEvent1Time, newValue, null);
  }
  
  public BBacnetEnumObject getHolidayEvent2State()
  {
    return (BBacnetEnumObject)get(HolidayEvent2State);
  }
  
  public void setHolidayEvent2State(BBacnetEnumObject newValue)
  {
    set(HolidayEvent2State, newValue, null);
  }
  
  public BBacnetFloatObject getHolidayEvent2Time()
  {
    return (BBacnetFloatObject)get(HolidayEvent2Time);
  }
  
  public void setHolidayEvent2Time(BBacnetFloatObject newValue)
  {
    set(HolidayEvent2Time, newValue, null);
  }
  
  public BBacnetEnumObject getHolidayEvent3State()
  {
    return (BBacnetEnumObject)get(HolidayEvent3State);
  }
  
  public void setHolidayEvent3State(BBacnetEnumObject newValue)
  {
    set(HolidayEvent3State, newValue, null);
  }
  
  public BBacnetFloatObject getHolidayEvent3Time()
  {
    return (BBacnetFloatObject)get(HolidayEvent3Time);
  }

  public void setHolidayEvent3Time(BBacnetFloatObject newValue)
  {
    set(HolidayEvent3Time, newValue, null);
  }

  public BBacnetEnumObject getHolidayEvent4State()
  {
    return (BBacnetEnumObject)get(HolidayEvent4State);
  }

  public void setHolidayEvent4State(BBacnetEnumObject newValue)
  {
    set(HolidayEvent4State, newValue, null);
  }

  public BBacnetFloatObject getHolidayEvent4Time()
  {
    return (BBacnetFloatObject)get(HolidayEvent4Time);
  }

  public void setHolidayEvent4Time(BBacnetFloatObject newValue)
  {
    set(HolidayEvent4Time, newValue, null);
  }
  
  /**
   * Standby-operation getter; its default value comes from BStandbyModeOperationEnum, not from
   * BScheduleEventStates, so callers must not read it as an event state.
   */
  public BBacnetEnumObject getCfgOccStandby()
  {
    return (BBacnetEnumObject)get(CfgOccStandby);
  }
  
  public void setCfgOccStandby(BBacnetEnumObject newValue)
  {
    set(CfgOccStandby, newValue, null);
  }
  
  /**
   * Override-type getter, for the slot built from BScheduleOverrideButtonFunctionEnum with number
   * 1420.
   */
  public BBacnetEnumObject getCfgConvWallModOvrdType()
  {
    return (BBacnetEnumObject)get(CfgConvWallModOvrdType);
  }
  
  public void setCfgConvWallModOvrdType(BBacnetEnumObject newValue)
  {
    set(CfgConvWallModOvrdType, newValue, null);
  }
  
  /**
   * Bypass-time getter; on a new struct it returns the object holding 180.0F.
   */
  public BBacnetFloatObject getCfgWallModBypassTime()
  {
    return (BBacnetFloatObject)get(CfgWallModBypassTime);
  }
  
  public void setCfgWallModBypassTime(BBacnetFloatObject newValue)
  {
    set(CfgWallModBypassTime, newValue, null);
  }

  /**
   * Returns the static TYPE, so every instance reports the single Type loaded when the class was
   * initialized.
   */
  public Type getType()
  {
    return TYPE;
  }

  /**
   * Ignores the supplied Context and asks each BBacnetObject slot for its text with a null Context
   * instead. Every entry is prefixed, not followed, by a newline; with two matching slots whose
   * texts are A and B the result is "\nA\nB", and with none it is the empty string.
   */
  public String toString(Context context)
  {
    // Starts empty, so a struct with no matching slots yields "" rather than null.
    String toString = "";
    // The cursor walks this struct's slots in the order getSlots supplies them, so output order
    // follows that order rather than any sorting here.
    SlotCursor slots = getSlots();
    // next(Class) stops only at slots whose values are instances of BBacnetObject, which is what
    // lets the next line cast without checking. The Class is resolved once through classForLiteral
    // and cached in bacnetObjectClass.
    while (slots.next(bacnetObjectClass == null ? bacnetObjectClass = classForLiteral("[Lcom.honeywell.ascot.objects.BBacnetObject;", false) : bacnetObjectClass))
    {
      // The cast holds only because the cursor above was filtered on BBacnetObject.
      BBacnetObject object = (BBacnetObject)slots.get();
      // Each pass builds a new String from the previous text, a newline and the object's own text.
      toString = toString + '\n' + object.toString(null);
    }
    return toString;
  }
  
  // Loads a class through its array descriptor; unless isArray is set, the element class is returned.
  static Class classForLiteral(String arrayPath, boolean isArray)
  {
    // Class.forName on a descriptor such as "[Lpkg.Name;" loads the array class, which makes the
    // JVM load the element class as well.
    try
    {
      Class c = Class.forName(arrayPath);
      // With isArray false, getComponentType maps the array class back to its element class; for
      // the descriptor used by TYPE this gives BBacnetScheduleViewPoint itself.
      if (!isArray)
        return c.getComponentType();
      return c;
    }
    catch (ClassNotFoundException e)
    {
      // Rethrows as NoClassDefFoundError, which is unchecked, so callers such as the static TYPE
      // initializer need no try block; the original message is kept, but the cause is not
      // attached.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
