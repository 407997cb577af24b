/*
 * Maps each configurable input or output slot of an accessory loop, paired with the tag of its
 * selected source or destination, to the bean class that should hold that slot's settings. The
 * lookup table is built once when the class initializes. classFor resolves each bean class by
 * name, and the static Class fields cache the result so that each name is resolved only on the
 * first row that needs it. The setBeanFor overloads read the tag currently selected in a
 * configuration slot, find the matching row, swap in a fresh instance of the mapped class and copy
 * the old bean's values into it. getTypeFor runs the same lookup without changing anything. Rows
 * match only when both the slot name and the tag are exactly equal as strings.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.enums.BAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;
import com.honeywell.ascot.enums.BLoopDisableInputSourceEnum;
import com.honeywell.ascot.enums.BModulatingOutputDestinationEnum;
import com.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;
import com.honeywell.ascot.enums.BSetpointAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.enums.BStageOutputDestinationEnum;
import com.honeywell.ascot.enums.BSyncInputEnum;

import java.util.List;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Holds no instance state; every method reads only the shared static table, so any instance
 * behaves like any other. In the table, the fallback rows for inputs use the literal "Undefined"
 * (or "Unconfigured" for setPoint), while the fallback rows for outputs use the Undefined tag of
 * their own destination enum.
 */
public class AccLoopTypeMap implements ITypeMap
{
  /**
   * Cache for the accessory-loop analog input bean class, shared by all mainSensor, setPoint and
   * resetSensor rows. These fields have no initializer, so they are still null when the table's
   * initializer reads them. The first row therefore loads the class, and every later row reuses
   * the cached value.
   */
  static Class analogInputBeanClass;
  /**
   * Cache for the digital input bean class, used by the loopDisable, occupancyStatus and
   * floatingSyncInput rows.
   */
  static Class digitalInputBeanClass;
  /**
   * Cache for the base output bean class, used by each output row whose destination is the
   * Undefined tag.
   */
  static Class outputBeanClass;
  /**
   * Cache for the digital output bean class, shared by the DigitalControl auxiliary and stage rows
   * and by the PWMControl modulating row.
   */
  static Class digitalOutputBeanClass;
  /**
   * Cache for the analog output bean class; only the AnalogControl modulating row uses it.
   */
  static Class analogOutputBeanClass;
  /**
   * Cache for the floating output bean class; only the FloatingControl modulating row uses it. All
   * six caches are declared above the table because static initializers run in text order, and the
   * table's ternaries read these fields.
   */
  static Class floatingOutputBeanClass;

  // rows are input name, input source, bean Class
  private static final Object[][] beanMap = new Object[][] {
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_20Kntc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_TR2xSensor.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_Custom1.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_Custom2.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_RH_0_10vdc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_RH_2_10vdc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_Co2.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_Press5inWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_Press2_5inWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_PressQtrInWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.UI_Volt.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.C7400sTempYSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.C7400sRHYSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.MainApplicationOutput.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.SharedInput.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", BAnalogHardwareInputSourceEnum.nviFree1Mod_levPercentoutSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"mainSensor", "Undefined", analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_20Kntc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_TR2xSensor.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_Custom1.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_Custom2.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_RH_0_10vdc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_RH_2_10vdc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_Co2.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_Press5inWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_Press2_5inWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_PressQtrInWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.UI_Volt.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.MainApplicationOutput.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.SharedInput.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", BSetpointAnalogHardwareInputSourceEnum.nviFree1Mod_levPercentoutSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"setPoint", "Unconfigured", analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_20Kntc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_TR2xSensor.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_Custom1.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_Custom2.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_RH_0_10vdc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_RH_2_10vdc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_Co2.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_Press5inWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_Press2_5inWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_PressQtrInWc.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.UI_Volt.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.C7400sTempYSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.C7400sRHYSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.MainApplicationOutput.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.SharedInput.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", BAnalogHardwareInputSourceEnum.nviFree1Mod_levPercentoutSnapshot.getTag(), analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    {"resetSensor", "Undefined", analogInputBeanClass == null ? analogInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false) : analogInputBeanClass},
    
    {"loopDisable", BLoopDisableInputSourceEnum.UI_DI_Nc.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", BLoopDisableInputSourceEnum.UI_DI_No.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", BLoopDisableInputSourceEnum.MainApplicationOutput.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", BLoopDisableInputSourceEnum.SharedInput.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", BLoopDisableInputSourceEnum.nviDlcShed_stateoutSnapshot.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", BLoopDisableInputSourceEnum.nviMonDigOUTPUTSnapshot.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", BLoopDisableInputSourceEnum.Free1DigOUTPUTSnapshot.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"loopDisable", "Undefined", digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    
    {"occupancyStatus", BOccupancyStatusInputSourceEnum.UI_DI_Nc.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"occupancyStatus", BOccupancyStatusInputSourceEnum.UI_DI_No.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"occupancyStatus", BOccupancyStatusInputSourceEnum.MainApplicationOutput.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"occupancyStatus", BOccupancyStatusInputSourceEnum.SharedInput.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"occupancyStatus", "Undefined", digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},

    {"auxOutput", BAuxiliaryOutputDestinationEnum.Undefined.getTag(), outputBeanClass == null ? outputBeanClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false) : outputBeanClass},
    {"auxOutput", BAuxiliaryOutputDestinationEnum.DigitalControl.getTag(), digitalOutputBeanClass == null ? digitalOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;", false) : digitalOutputBeanClass},

    {"modulatingOutput", BModulatingOutputDestinationEnum.Undefined.getTag(), outputBeanClass == null ? outputBeanClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false) : outputBeanClass},
    {"modulatingOutput", BModulatingOutputDestinationEnum.AnalogControl.getTag(), analogOutputBeanClass == null ? analogOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogOutputBean;", false) : analogOutputBeanClass},
    {"modulatingOutput", BModulatingOutputDestinationEnum.FloatingControl.getTag(), floatingOutputBeanClass == null ? floatingOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false) : floatingOutputBeanClass},
    {"modulatingOutput", BModulatingOutputDestinationEnum.PWMControl.getTag(), digitalOutputBeanClass == null ? digitalOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;", false) : digitalOutputBeanClass},

    {"stage1Output", BStageOutputDestinationEnum.Undefined.getTag(), outputBeanClass == null ? outputBeanClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false) : outputBeanClass},
    {"stage1Output", BStageOutputDestinationEnum.DigitalControl.getTag(), digitalOutputBeanClass == null ? digitalOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;", false) : digitalOutputBeanClass},

    {"stage2Output", BStageOutputDestinationEnum.Undefined.getTag(), outputBeanClass == null ? outputBeanClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false) : outputBeanClass},
    {"stage2Output", BStageOutputDestinationEnum.DigitalControl.getTag(), digitalOutputBeanClass == null ? digitalOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;", false) : digitalOutputBeanClass},

    {"stage3Output", BStageOutputDestinationEnum.Undefined.getTag(), outputBeanClass == null ? outputBeanClass = classFor("[Lcom.honeywell.ascot.beans.io.outputs.BOutputBean;", false) : outputBeanClass},
    {"stage3Output", BStageOutputDestinationEnum.DigitalControl.getTag(), digitalOutputBeanClass == null ? digitalOutputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalOutputBean;", false) : digitalOutputBeanClass},

    {"floatingSyncInput", BSyncInputEnum.Undefined.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"floatingSyncInput", BSyncInputEnum.DI_NO.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"floatingSyncInput", BSyncInputEnum.DI_NC.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"floatingSyncInput", BSyncInputEnum.nviFree1Dig.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"floatingSyncInput", BSyncInputEnum.nviFree2Dig.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"floatingSyncInput", BSyncInputEnum.nviMonDig.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
    {"floatingSyncInput", BSyncInputEnum.ShutDown.getTag(), digitalInputBeanClass == null ? digitalInputBeanClass = classFor("[Lcom.honeywell.ascot.beans.BAccessoryLoopDigitalInputBean;", false) : digitalInputBeanClass},
  };
  
  /**
   * Replaces the input bean stored under name with an instance of the class mapped to its
   * currently selected source, carrying the old settings across. For example, if the slot
   * "mainSensor" currently selects the UI_Co2 source, the scan reaches the row pairing mainSensor
   * with that tag. A new accessory-loop analog input bean then takes the old one's place. If no
   * row matches the pair, the configuration is left untouched and no exception is raised.
   */
  public void setBeanFor(BInputsConfigurationBean config, String name)
  {
    // The slot must already hold a BInputBean; a bean of another type fails this cast, and a null
    // result fails on the next line before the table is searched.
    final BInputBean oldBean = (BInputBean) config.get(name);
    // This source tag is the key matched against the table's second column. It is read from the
    // old bean before the slot is overwritten, because afterwards the old bean is no longer
    // reachable through config.
    final String oldSource = oldBean.getInputSource().getValue().getTag();
    // Linear scan over the whole table. Unlike the output overload, this loop has no break, so
    // scanning continues to the end after a match.
    for (int i = 0; i < beanMap.length; i++)
    {
      // Calling equals on the row's literal name means a null name matches nothing rather than
      // throwing.
      if (beanMap[i][0].equals(name)) {
        if (beanMap[i][1].equals(oldSource)) {
          // Any failure while instantiating the mapped class or copying values is caught here and
          // turned into an unchecked localizable exception.
          try
          {
            // newInstance needs an accessible no-argument constructor on the mapped class. The new
            // bean is stored in the slot first, and the copy target is then read back from config.
            config.set(name, (BInputBean) ((Class) beanMap[i][2]).newInstance());
            // copyTo is called on the old bean with the newly stored one as its target, so values
            // flow from old to new. If the copy throws, the slot already holds the new, uncopied
            // bean.
            oldBean.copyTo((BInputBean)config.get(name));
          }
          catch (Exception ex)
          {
            // Only the caught exception's message string is passed, along with the "ascCommon"
            // name; the exception object itself is not handed to the new exception.
            throw new LocalizableRuntimeException("ascCommon", ex.getMessage());
          }
        }
      }
    }
  }

  /**
   * Output counterpart of the input overload; the key here is the tag of the bean's output
   * assignment rather than an input source. For example, a "modulatingOutput" slot set to
   * FloatingControl is rebuilt as a floating output bean. The same slot set to Undefined gets the
   * base output bean instead. With no matching row, the slot keeps its current bean.
   */
  public void setBeanFor(BOutputsConfigurationBean config, String name)
  {
    // The slot must hold a BOutputBean. A different type fails the cast, and a null result fails
    // on the next line.
    final BOutputBean oldBean = (BOutputBean) config.get(name);
    // The assignment tag is read before replacement, because the old bean is the only place the
    // current destination is recorded.
    final String oldSource = oldBean.getOutputAssignment().getValue().getTag();
    // Scans rows in table order; the break below ends the scan at the first row matching both
    // columns.
    for (int i = 0; i < beanMap.length; i++)
    {
      if (beanMap[i][0].equals(name)) {
        if (beanMap[i][1].equals(oldSource)) {
          // Instantiation and copy failures are wrapped exactly as in the input overload.
          try
          {
            // The Undefined rows map to the base output bean class itself, so choosing Undefined
            // still rebuilds the slot, as a plain BOutputBean.
            config.set(name, (BOutputBean) ((Class) beanMap[i][2]).newInstance());
            // Old values are copied into the bean now held by config. If this throws, the slot
            // keeps the new, uncopied bean.
            oldBean.copyTo((BOutputBean)config.get(name));
          }
          catch (Exception ex)
          {
            throw new LocalizableRuntimeException("ascCommon", ex.getMessage());
          }
          // At most one replacement happens per call, even if later rows carried the same name and
          // tag.
          break;
        }
      }
    }
  }

  /**
   * Pure lookup that returns the bean class for a slot name and source tag without touching any
   * configuration. For example, "loopDisable" with the SharedInput tag yields the accessory-loop
   * digital input bean class. A name or tag absent from the table yields null, so callers must
   * handle a null result.
   */
  public Class getTypeFor(String name, String source)
  {
    // Stays null when no row matches, and null is what gets returned in that case.
    Class bean = null;
    for (int i = 0; i < beanMap.length; i++)
    {
      // As in the setters, the name is matched before the tag, and a null name or source simply
      // matches no row.
      if (beanMap[i][0].equals(name)) {
        if (beanMap[i][1].equals(source)) {
          // The third column holds the element class that classFor resolved, not the array class
          // named in the table.
          bean = (Class) beanMap[i][2];
          break;
        }
      }
    }
    return bean;
  }
    
  /**
   * Decides whether an output assignment needs a physical pin. Only the two exact strings below
   * turn the requirement off. Any other value, including null or a differently cased spelling,
   * leaves it required. For example, "SharedInput" gives false while "DigitalControl" gives true.
   */
  public boolean isPinAssignmentRequired(String outputAssignment) {
    boolean required = true;
    // Literal strings are compared here, not enum tags. Because the constant comes first in each
    // equals call, a null argument is allowed and falls through to true.
    if ("MainApplicationOutput".equals(outputAssignment) || "SharedInput".equals(outputAssignment))
      required = false;

    return required;
  }

  /**
   * Returns null for every argument, so callers get no list of sources from this map and must
   * check for null before iterating.
   */
  public List getSourcesForType(String fromBean) {
    return null;
  }
  
  /**
   * Loads the class with the given name.
   * @param name the name of the class to find
   * @param array if false, the component type of the loaded array class is returned
   */
  static Class classFor(String name, boolean array)
  {
    // Each table row passes an array descriptor of the form "[L<class name>;" with array false, so
    // what the table stores is always the element class.
    try {
      // forName loads the array class whose element type is the named bean class; this also loads
      // the bean class itself.
      Class c = Class.forName(name);
      // With array false, the element class is returned instead of the array class. For a name
      // that is not an array descriptor, getComponentType would return null.
      if (!array)
        c = c.getComponentType();
      return c;
    }
    catch(ClassNotFoundException e)
    {
      // Only the message of the checked exception is kept for the replacement error.
      String msg = e.getMessage();
      // A NoClassDefFoundError is an Error, so when it is thrown while the table is being built it
      // propagates unchanged out of static initialization. The class then cannot be initialized,
      // and every later use of it fails.
      throw new NoClassDefFoundError(msg);
    }
  }

}
