package com.honeywell.ascot.io;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.inputs.BWallModuleOccupancyOverrideBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.device.OutputPinDetail;
import com.honeywell.ascot.device.PinDetail;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.AccLoopTypeMap;
import com.honeywell.ascot.util.ITypeMap;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;


/**
 * Singleton that assigns, swaps and revalidates device terminal pins for input and output beans,
 * in the main configuration and in AccLoops. A pin value of -1 means unassigned. AccLoop index 0
 * means the main configuration, and AccLoops start at 1.
 */
public class TerminalAssignmentHandler {
  
  /**
   * Input enumeration value meaning the pin is not an input; addToModifiedParamsList then treats
   * the pins as outputs.
   */
  private static final int ENUM_VAL_UNCONFIG = 255;

  /**
   * singleton instance of the class.
   */
  private static final TerminalAssignmentHandler INSTANCE = new TerminalAssignmentHandler ();

  /**
   * instance of the model factory manager class.
   */
  private static final ModelFactoryManager MODEL_FACTORY_MANAGER = ModelFactoryManager.getInstance ();
  
  /**
   * Logger object for debug messages.
   */
  public static final Log LOG = Log.getLog ("asc.terminal.assignment");

	/**
	 * Logger object for debug messages.
	 */
	public static final Log GET_PIN_AVAILABILITY_LOG = Log.getLog ("asc.terminal.assignment.getPinAvailability");

  /**
   * Lazily resolved bean classes used when reporting unavailable pins.
   */
  static Class wallModuleOccupancyOverrideBeanClass;
  static Class digitalInputBeanClass;
  static Class analogInputBeanClass;
  static Class floatingOutputBeanClass;
  static Class fourStageOutputBeanClass;
  static Class threeStageOutputBeanClass;
  static Class twoStageOutputBeanClass;
  static Class digitalOutputBeanClass;
  static Class analogOutputBeanClass;
  
  /**
   * Returns a list of available pins to which that particular IO can be assigned.
   * 
   * @param deviceBean device bean object.
   * @param ioBean IO bean object for which the assignable pins need to be set.
   * @param device Device object.
   * 
   * @return list of available pins to which that particular IO can be assigned.
   * 
   * @throws Exception - if the pin assignment could not be set.
   */
  public List getAvailableIOAssignments (final IDeviceBean deviceBean, 
      final IOInterface ioBean, final BDeviceInfo device) throws Exception {
      
      List ioList = new ArrayList ();
      IDeviceModelInfo modelInfo = MODEL_FACTORY_MANAGER.getModelFactory (device).getDeviceModel ();
      
      PinDetail pinDetail = null;
      // Returns every pin that is free on the device and type-compatible with ioBean, in model
      // order; the list is empty when none qualify.
      for (int pin = 0; pin < modelInfo.getIOPins ().length; ++pin) {
          pinDetail = modelInfo.getIOPins ()[pin];
          
          if (getPinAvailability (deviceBean, pinDetail) && isAssignable (ioBean, pinDetail)) {
              ioList.add (pinDetail);
          }
      }

      return ioList;
  }
  
  
  /**
   * Find the first free pin to which the serialized network points could be
   * assigned. The first match in the IO that we could find is returned.
   * If there are any matches, then the pin number is returned. If there
   * are no matches found, then -1 is returned.
   *   
   * @param ioBean Network input/output bean that needs to be reassigned.
   * @param modelInfo device model information object.
   * @param deviceBean device bean object.
   * @return pin to which the network point could be assigned, if a match is found.
   *         else -1 is returned if no match is found.
   */
  public int getCompatibleIOAssignment (final IOInterface ioBean, 
                                        final IDeviceModelInfo modelInfo, 
                                        final IDeviceBean deviceBean) throws Exception {
  
    PinDetail pinDetail;
    int pinsToReturn = -1;
    
    // Sort the IO pins so that the first free compatible pin is found
    Arrays.sort (modelInfo.getIOPins ());
    
    for (int i = 0; i < modelInfo.getIOPins ().length; ++i) {
      pinDetail = modelInfo.getIOPins ()[i];      
      
      if (getPinAvailability (deviceBean, pinDetail) && isAssignable (ioBean, pinDetail)) {
        pinsToReturn = pinDetail.getPinNumber ();
        break;        
      }
    }
    return pinsToReturn;
  }  
  
  /**
   * Returns the instance of the terminal assignment handler.
   * @return the single instance of this class
   */
  public static TerminalAssignmentHandler getInstance () {
    return INSTANCE;
  }
  
  /**
   *	Handle fixed pin assignments
   *  
   * @param deviceBean2 device bean object
   * @param key IO bean carrying the selected assignment
   * @param ioKey name of the IO in the configuration bean
   * @param previousBean the IO bean as it was before the change
   * @param device current device info object. 
   * @param modelInfo  device model information object. 
   * @param offsetMap  offset MAP object.
   * @param accIndex  acc loop index
   * @param oldValue original BEnum value before retriction kicks in.
   * @throws Exception
   * @return <code>true</code> if the restricted pins are availsble for the IO(input or output).
   * <code>false</code> otherwise.
   */
  protected boolean handleFixedPinAssignment (final IDeviceBean deviceBean2,
                                              final IOInterface key,
                                              final String ioKey,
                                              final IOInterface previousBean,
                                              final BDeviceInfo device,
                                              final IDeviceModelInfo modelInfo,
                                              final BOffsetMap offsetMap,
                                              final int accIndex,
                                              final BEnum oldValue, IUIFwSession session) throws Exception {
    // Fixed pin checks
    LOG.trace ("TA: handleFixedPinAssignment - Begin");    
    IOInterface bean = null;
    // Availability is checked against a copy in which this IO's own pins are cleared, so its
    // current terminals do not count as occupied. The live device bean is left untouched.
    IDeviceBean resultBean = (IDeviceBean) ((BComponent) deviceBean2).newCopy ();    
    BOutputsConfigurationBean outputsConfigurationBean = null;
    
    if (key instanceof BInputBean) {
      if (accIndex > 0) {
        bean = (IOInterface) deviceBean2.getAccLoopInputs (accIndex).get (ioKey);
        ((IOInterface)resultBean.getAccLoopInputs (accIndex).get (ioKey)).getPin ().setValue (-1);
      } else {
        bean = getHierarchicalInputTerminalBean (deviceBean2, ioKey);
        // Set the pin number of the input bean to -1 so that current inputSource is not considered in isPinAvailable method.
        getHierarchicalInputTerminalBean (resultBean, ioKey).getPin ().setValue (-1);
      }
    } else if (key instanceof BOutputBean) {
        if (accIndex > 0) {
          bean = (IOInterface) deviceBean2.getAccLoopOutputs (accIndex).get (ioKey);
          ((IOInterface)resultBean.getAccLoopOutputs (accIndex).get (ioKey)).getPin ().setValue (-1);
        } else {
          bean = (IOInterface) deviceBean2.getOutputsConfigurationBean ().get (ioKey);
                    
          // Set the pin number of the output bean to -1 so that current outputAssignment is not considered in isPinAvailable method.
          outputsConfigurationBean = resultBean.getOutputsConfigurationBean ();
          IOInterface outputBean = (IOInterface) outputsConfigurationBean.get (ioKey);
          if (outputBean instanceof ITwoPinIO) {
            ((ITwoPinIO) outputBean).getPin2 ().setValue (-1);
          }
          if (outputBean instanceof IThreePinIO) {
            ((IThreePinIO) outputBean).getPin3 ().setValue (-1);
          }
          outputBean.getPin ().setValue (-1);
        }
    }
    
    // The lookup runs on the bean as it is before the change; a null or empty result means the IO
    // has no fixed pins, and false lets the caller go on to normal assignment.
    PinDetail[] pinNumbers = modelInfo.getFixedPinAssignment (bean, false);
    if (pinNumbers != null && pinNumbers.length > 0) {
      for (int i = 0; i < pinNumbers.length; i++) {
        // A single unavailable fixed pin restores the previous source or assignment and aborts
        // with a message naming the fixed pin or pins. With three or more fixed pins a generic
        // message is used.
        if ( !getPinAvailability (resultBean, pinNumbers[i])) {
          this.revertPinAssignments (previousBean, accIndex, oldValue, deviceBean2, ioKey);
          if (pinNumbers.length == 1) {
            throw new LocalizableRuntimeException ("ascCommon", "fixed.pin.unavailable", new Object[] {pinNumbers[0].getLabel ()});
          } else if (pinNumbers.length == 2) {
            throw new LocalizableRuntimeException ("ascCommon",
                                                   "fixed.pins.unavailable",
                                                   new Object[] {pinNumbers[0].getLabel (), pinNumbers[1].getLabel ()});
          } else {
            throw new LocalizableRuntimeException ("ascCommon", "no.pin.for.assignment");
          }
        }
      }
    
      if (bean instanceof BFloatingOutputBean) {
        // The floating pair is stored with the first floating pin in pin and the partner in pin2,
        // whichever order the model lists them in.
        if (pinNumbers[0].isFirstFloatingPin ()) { // check whether the first pin number of the float pair is given first
          bean.getPin ().setValue (pinNumbers[0].getPinNumber ());
          this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[0].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
          ((ITwoPinIO) bean).getPin2 ().setValue (pinNumbers[1].getPinNumber ());
          this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[1].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
        } else { // swap so that the first pin of the floating pair becomes pin 1
          bean.getPin ().setValue (pinNumbers[1].getPinNumber ());
          this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[1].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
          ((ITwoPinIO) bean).getPin2 ().setValue (pinNumbers[0].getPinNumber ());
          this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[0].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
        }
        LOG.trace ("TA: handleFixedPinAssignment - End (return true)");
        return true;
      }
      
      bean.getPin ().setValue (pinNumbers[0].getPinNumber ());
      this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[0].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
      if (bean instanceof ITwoPinIO) {
        ((ITwoPinIO) bean).getPin2 ().setValue (pinNumbers[1].getPinNumber ());
        this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[1].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
      }
      if (bean instanceof IThreePinIO) {
        ((IThreePinIO) bean).getPin2 ().setValue (pinNumbers[1].getPinNumber ());
        this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[1].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
        ((IThreePinIO) bean).getPin3 ().setValue (pinNumbers[2].getPinNumber ());
        this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinNumbers[2].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
      }
      
      // An input moved to fixed pins starts with a zero calibration offset.
      if (previousBean instanceof BInputBean) {
        INetworkParam calOffsetParam = modelInfo.getCalibarationOffsetParam ((BInputBean) previousBean);
        if (calOffsetParam != null) {
          offsetMap.setCalOffset (calOffsetParam, 0.0F);
        }
      }
      LOG.trace ("TA: handleFixedPinAssignment - End (return true)");
      return true;
    }
    
    LOG.trace ("TA: handleFixedPinAssignment - End (return false)");
    return false;
  }
  
  /**
   * Logic for morethan two pins assignment. This should NOT be called for input only beans.
   * The method tries to select a set of 4 pins (if required) and assigns to a terminal bean. In all other cases, it returns false.
   * @param deviceBean2 device bean object
   * @param key for the pin assignment bean
   * @param device the item on which the move has been performed. This could be a device or a folder.
   * @param modelInfo model information object. 
   * @param accLoopIndex AccLoop index to which the terminal assignment is getting assigned to.
   * @param session session holding the modified params bean.
   * @return <code>true</code> if the pin assignment was done successfully else <code>false</code>.
   */
  protected boolean handle4PinAssignment (final IDeviceBean deviceBean2, final String key,
          final BDeviceInfo device, final IDeviceModelInfo modelInfo,
          final int accLoopIndex, IUIFwSession session) throws Exception {

    LOG.trace ("TA: handle4PinAssignment - Begin");
    PinDetail pin1Detail = null, pin2Detail = null, pin3Detail = null, pin4Detail = null;    
    IDeviceBean resultBean = (IDeviceBean) ((BComponent) deviceBean2).newCopy ();
        
    // Now put result bean=previousBean. Since we need to get current outputAssignment & pinNumber of the key
    // put the actual assignment in resultBean. But we need to set the result bean's current outputAssignment tag 
    // to -1 so that isPinAvailable does not check.
    IOInterface resultIOInterface;
    IOInterface previousIOInterface;
    if (accLoopIndex > 0) {
      resultIOInterface = (IOInterface) deviceBean2.getAccLoopOutputs (accLoopIndex).get (key);
      previousIOInterface = (IOInterface) resultBean.getAccLoopOutputs (accLoopIndex).get (key);
    } else {
      resultIOInterface = (IOInterface) deviceBean2.getOutputsConfigurationBean ().get (key);
      previousIOInterface = (IOInterface) resultBean.getOutputsConfigurationBean ().get (key);
    }
    
    // Pins are cleared on the copy so this output's present pins count as free during the search.
    if (previousIOInterface instanceof ITwoPinIO) {
      ((ITwoPinIO)previousIOInterface).getPin2 ().setValue (-1);
    } else if (previousIOInterface instanceof IThreePinIO) {
      ((IThreePinIO)previousIOInterface).getPin2 ().setValue (-1);
      ((IThreePinIO)previousIOInterface).getPin3 ().setValue (-1);
    } else if (previousIOInterface instanceof IFourPinIO) {
      ((IFourPinIO)previousIOInterface).getPin2 ().setValue (-1);
      ((IFourPinIO)previousIOInterface).getPin3 ().setValue (-1);
      ((IFourPinIO)previousIOInterface).getPin4 ().setValue (-1);
    }
    previousIOInterface.getPin ().setValue (-1);
    
        
    // The first four free compatible pins in model order are taken. The search is exhaustive, so
    // with many pins the nested loops cost up to O(n^4) availability checks.
    if (resultIOInterface instanceof IFourPinIO) {
      PinDetail [] ioPins = modelInfo.getIOPins ();
      for (int i = 0; i < ioPins.length; ++i) {
        pin1Detail = ioPins[i];
        if (getPinAvailability (resultBean, pin1Detail) && isAssignable ( resultIOInterface, pin1Detail)) {
          //Now try to assign second pin . But second pin should not be equal to the first pin.
          for (int j = i + 1; j < ioPins.length; ++j) {
            pin2Detail = ioPins[j];
            // Inner loops start after the outer index, so each combination is tried once in the
            // model's pin order; the identity checks are a second guard against reusing a pin.
            if (pin1Detail == pin2Detail) {
              continue;
            }
            if (getPinAvailability (resultBean, pin2Detail) && isAssignable ( resultIOInterface, pin2Detail)) {
              //Now try to assign third pin . But third pin should not be equal to first & second pins.
              for (int k = j + 1; k < ioPins.length; ++k) {
                pin3Detail = ioPins[k];
                LOG.trace ("handle4PinAssignment:pin3Detail: " + pin3Detail.getLabel ());
                if (pin3Detail == pin1Detail || pin3Detail == pin2Detail) {
                  continue;
                }
                LOG.trace ("handle4PinAssignment:Pin 3 is unique");
                if (getPinAvailability (resultBean, pin3Detail) && isAssignable ( resultIOInterface, pin3Detail)) {
                  LOG.trace ("handle4PinAssignment:3rd Pin found");
                  //Now try to assign fourth pin .Fourth pin should not be equal to 1st , 2nd & 3rd pins.
                  for (int l = k + 1; l < ioPins.length; ++l) {
                    pin4Detail = ioPins[l];
                    if (pin4Detail == pin1Detail || pin4Detail == pin2Detail || pin4Detail == pin3Detail) {
                      continue;
                    }
                    if (getPinAvailability (resultBean, pin4Detail) && isAssignable ( resultIOInterface, pin4Detail)) {
                      
                      // Set all the four assigned pins to the terminal bean
                      resultIOInterface.getPin ().setValue (pin1Detail.getPinNumber ());
                      ((IFourPinIO)resultIOInterface).getPin2 ().setValue (pin2Detail.getPinNumber ());
                      ((IFourPinIO)resultIOInterface).getPin3 ().setValue (pin3Detail.getPinNumber ());
                      ((IFourPinIO)resultIOInterface).getPin4 ().setValue (pin4Detail.getPinNumber ());
                      
                      // Set the config .cfg bits accordingly for all the four pins.
                      BModifiedParamsBean modifiedParamsBean = (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo");
                      this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, new int [] {pin1Detail.getPinNumber ()}, modifiedParamsBean);
                      this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, new int [] {pin2Detail.getPinNumber ()}, modifiedParamsBean);
                      this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, new int [] {pin3Detail.getPinNumber ()}, modifiedParamsBean);
                      this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, new int [] {pin4Detail.getPinNumber ()}, modifiedParamsBean);
                      
                      LOG.trace ("TA: handle4PinAssignment - End (return true)");
                      return true;							
                    }
                  }							
                }
              }
            }
          }
        }
      }
    }
    LOG.trace ("TA: handle4PinAssignment - End (return false)");
		return false;
	}

  
  /**
   * Logic for three pins assignment. This should NOT be called for input only beans.
   * The method tries to select a set of 3 pins (if required) and assigns to a terminal bean. In all other cases, it returns false.
   * @param deviceBean2 device bean object
   * @param key for the pin assignment bean
   * @param device the item on which the move has been performed. This could be a device or a folder.
   * @param modelInfo model information object. 
   * @param accIndex AccLoop index to which the terminal assignment is getting assigned to.
   * @param session session holding the modified params bean.
   * @return <code>true</code> if the pin assignment was done successfully else <code>false</code>.
   */
  protected boolean handle3PinAssignment (final IDeviceBean deviceBean2,
                                          final String key, 
                                          final BDeviceInfo device,
                                          final IDeviceModelInfo modelInfo,
                                          final int accIndex, IUIFwSession session) throws Exception {
    
    LOG.trace ("TA: handle3PinAssignment - Begin");
    PinDetail pin1Detail = null, pin2Detail = null, pin3Detail = null;
    IDeviceBean resultBean = (IDeviceBean) ((BComponent) deviceBean2).newCopy ();
    BOutputsConfigurationBean outputsConfigurationBean = null;
    
    // Now put result bean =previousBean. Since we need to get current outputAssignment & pinNumber of the key 
    // put the actual assignment in resultBean. But we need to set the result bean's pin numbers
    // to -1 so that isPinAvailable does not check.
    IOInterface resultIOInterface;
    
    if (accIndex > 0) {
      resultIOInterface = (IOInterface) deviceBean2.getAccLoopOutputs (accIndex).get (key);
      IOInterface previousIOInterface = (IOInterface) resultBean.getAccLoopOutputs (accIndex).get (key);
      if (previousIOInterface instanceof ITwoPinIO) {
        ((ITwoPinIO) previousIOInterface).getPin2 ().setValue (-1);
      } else if (previousIOInterface instanceof IThreePinIO) {
        ((IThreePinIO) previousIOInterface).getPin2 ().setValue (-1);
        ((IThreePinIO) previousIOInterface).getPin3 ().setValue (-1);
      }
      previousIOInterface.getPin ().setValue (-1);
      
    } else {              
      resultIOInterface = (IOInterface) deviceBean2.getOutputsConfigurationBean ().get (key);
      
      outputsConfigurationBean =  resultBean.getOutputsConfigurationBean ();
      IOInterface outputBean = (IOInterface) outputsConfigurationBean.get (key);
      if (outputBean instanceof ITwoPinIO) {
        ((ITwoPinIO) outputBean).getPin2 ().setValue (-1);
      } else if (outputBean instanceof IThreePinIO) {
        ((IThreePinIO) outputBean).getPin2 ().setValue (-1);
        ((IThreePinIO) outputBean).getPin3 ().setValue (-1);
      }
      outputBean.getPin ().setValue (-1);
    }
        
    if (resultIOInterface instanceof IThreePinIO) {
      for (int i = 0; i < modelInfo.getIOPins ().length; ++i) {
        pin1Detail = modelInfo.getIOPins ()[i];
        if (getPinAvailability (resultBean, pin1Detail) && isAssignable ( resultIOInterface, pin1Detail)) {
          //Now try to assign second pin . But second pin should not be equal to the first pin.
          for (int j = i + 1; j < modelInfo.getIOPins ().length; ++j) {
            pin2Detail = modelInfo.getIOPins ()[j];
            if (pin1Detail == pin2Detail) {
              continue;
            }
            if (getPinAvailability (resultBean, pin2Detail) && isAssignable ( resultIOInterface, pin2Detail)) {
              //Now try to assign third pin . But third pin should not be equal to first & second pins.
              for (int k = j + 1; k < modelInfo.getIOPins ().length; ++k) {
                pin3Detail = modelInfo.getIOPins ()[k];
                if (pin3Detail == pin1Detail || pin3Detail == pin2Detail) {
                  continue;
                }
                if (getPinAvailability (resultBean, pin3Detail) && isAssignable ( resultIOInterface, pin3Detail)) {
                  
                  // Set all the three assigned pins to the terminal bean
                  resultIOInterface.getPin ().setValue (pin1Detail.getPinNumber ());
                  ((IThreePinIO)resultIOInterface).getPin2 ().setValue (pin2Detail.getPinNumber ());
                  ((IThreePinIO)resultIOInterface).getPin3 ().setValue (pin3Detail.getPinNumber ());
                  
                  // Set the config.cfg bits accordingly for all the three pins.
                  int [] pins = new int [] {pin1Detail.getPinNumber (), pin2Detail.getPinNumber (), pin3Detail.getPinNumber ()};
                  this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, pins, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
                  
                  LOG.trace ("TA: handle3PinAssignment - End (return true)");
                  return true;							
                }
              }							
            }
          }
        }
      }
    }		
    LOG.trace ("TA: handle3PinAssignment - End (return false)");
    return false;									
  }
  
  /**
   * Logic for two pins assignment. This should NOT be called for input only beans.
   * The method tries to select a set of 2 pins (if required) and assigns to a terminal bean. In all other cases, it returns false.
   * @param deviceBean2 device bean object
   * @param key for the pin assignment bean
   * @param device the item on which the move has been performed. This could be a device or a folder.
   * @param modelInfo model object for the device. 
   * @param accIndex AccLoop index in which this is present. If it is 0, then it is present in MAIN.
   * @param session session holding the modified params bean.
   * @return <code>true</code> if the two pin assignment was done successfully else <code>false</code>.
   */
  protected boolean handle2PinAssignment (final IDeviceBean deviceBean2,
                                          final String key, 
                                          final BDeviceInfo device,
                                          final IDeviceModelInfo modelInfo,
                                          final int accIndex, IUIFwSession session) throws Exception {
  
    LOG.trace ("TA: handle2PinAssignment - Begin");
    PinDetail pin1Detail = null, pin2Detail = null;
    IDeviceBean resultBean = (IDeviceBean) ((BComponent) deviceBean2).newCopy ();
    BOutputsConfigurationBean outputsConfigurationBean = null;
    
    // Now put result bean=previousBean. Since we need to get current outputAssignment & pinNumber of the key 
    // put the actual assignment in resultBean. But we need to set the result bean's current outputAssignment tag 
    // and pin number to -1 so that isPinAvailable does not check.
    IOInterface resultIOInterface;
    if (accIndex > 0) {
      resultIOInterface = (IOInterface) deviceBean2.getAccLoopOutputs (accIndex).get (key);
      IOInterface previousIOInterface = (IOInterface) resultBean.getAccLoopOutputs (accIndex).get (key);
      
      if (previousIOInterface instanceof ITwoPinIO) {
        ((ITwoPinIO) previousIOInterface).getPin2 ().setValue (-1);
      } else if (previousIOInterface instanceof IThreePinIO) {
        ((IThreePinIO) previousIOInterface).getPin2 ().setValue (-1);
        ((IThreePinIO) previousIOInterface).getPin3 ().setValue (-1);
      }
      previousIOInterface.getPin ().setValue (-1);
    } else {              
      resultIOInterface = (IOInterface)deviceBean2.getOutputsConfigurationBean ().get (key);
      outputsConfigurationBean = resultBean.getOutputsConfigurationBean ();
      IOInterface outputBean = (IOInterface) outputsConfigurationBean.get (key);
      if (outputBean instanceof ITwoPinIO) {
        ((ITwoPinIO) outputBean).getPin2 ().setValue (-1);
      } else if (outputBean instanceof IThreePinIO) {
        ((IThreePinIO) outputBean).getPin2 ().setValue (-1);
        ((IThreePinIO) outputBean).getPin3 ().setValue (-1);
      }
      outputBean.getPin ().setValue (-1);
    }
        
    if (resultIOInterface instanceof ITwoPinIO) {
      for (int i = 0; i < modelInfo.getIOPins ().length; ++i) {
        pin1Detail = modelInfo.getIOPins ()[i];
        boolean assigned = true;
        
        // A floating output may start only from a first floating pin, and its partner, from
        // getOtherFloatingPin, must also be free and compatible; pins are never paired
        // arbitrarily.
        if ((resultIOInterface instanceof BFloatingOutputBean && !pin1Detail.isFirstFloatingPin ()) ) {
          assigned = false;
        }
        if (assigned && getPinAvailability (resultBean, pin1Detail) && isAssignable (resultIOInterface, pin1Detail)) {
          //Now try to assign second pin . But second pin should not be equal to the first pin.
          if (!(resultIOInterface instanceof BFloatingOutputBean) || (resultIOInterface instanceof BFloatingOutputBean &&
                        getPinAvailability (resultBean, modelInfo.getPinNumber (pin1Detail.getOtherFloatingPin ())) &&
                              isAssignable (resultIOInterface, modelInfo.getPinNumber (pin1Detail.getOtherFloatingPin ())))) {
            if (resultIOInterface instanceof BFloatingOutputBean) {
              if (pin1Detail.isFirstFloatingPin ()) {
                resultIOInterface.getPin ().setValue (pin1Detail.getPinNumber ());
                ((BFloatingOutputBean)resultIOInterface).getPin2 ().setValue (pin1Detail.getOtherFloatingPin ());
              } else {
                ((BFloatingOutputBean)resultIOInterface).getPin2 ().setValue (pin1Detail.getPinNumber ());
                ((BFloatingOutputBean)resultIOInterface).getPin ().setValue (pin1Detail.getOtherFloatingPin ());
              }
              // Set the config.cfg bits accordingly for all the two pins.
              int [] pins = new int [] {pin1Detail.getPinNumber (), pin1Detail.getOtherFloatingPin ()};
              this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, pins, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
              
              LOG.trace ("TA: handle2PinAssignment(Floating) - End (return true)");
              return true;							
            } else { // For two pin outputs other than floating outputs
              
              pin2Detail = null;
              // For other two-pin outputs the second pin is searched over all pins, not only later
              // ones, and must differ from the first.
              for (int j = 0; j < modelInfo.getIOPins ().length; ++j) {
                if (pin1Detail != modelInfo.getIOPins()[j] && getPinAvailability (resultBean, modelInfo.getIOPins()[j]) && isAssignable (resultIOInterface, modelInfo.getIOPins()[j])) {
                  pin2Detail = modelInfo.getIOPins()[j];
                  // Set both the two assigned pins to the terminal bean
                  resultIOInterface.getPin ().setValue (pin1Detail.getPinNumber ());
                  ((ITwoPinIO)resultIOInterface).getPin2 ().setValue (pin2Detail.getPinNumber ());
                  
                  // Set the config .cfg bits accordingly for all the two pins.
                  int [] pins = new int [] {pin1Detail.getPinNumber (), pin2Detail.getPinNumber ()};
                  this.addToModifiedParamsList (new IOInterface [] {resultIOInterface}, device, pins, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
                  
                  LOG.trace ("TA: handle2PinAssignment(2 pin) - End (return true)");
                  return true;							
                }							
              }
            }
          }
        }
      }
    }		
    LOG.trace ("TA: handle2PinAssignment - End (return false)");
    return false;	
  }
  
  /**
   * Rebuilds the bean for the IO's current source or assignment in its parent configuration. The
   * passed bean must be a BInputBean or BOutputBean whose parent is the matching configuration
   * bean.
   */
  public void setBeanType (final IOInterface ioBean1, final BDeviceInfo device) throws Exception {
    LOG.trace ("TA: setBeanType - Begin");
    ITypeMap typeMap = MODEL_FACTORY_MANAGER.getModelFactory (device).getTypeMap ();
    
    // Set the empty pin assignment bean to the device bean
    if (ioBean1 instanceof BInputBean) {
      typeMap.setBeanFor ((BInputsConfigurationBean) ((BInputBean) ioBean1).getParent (),
                          ((BInputBean) ioBean1).getName ());
    } else {
      typeMap.setBeanFor ((BOutputsConfigurationBean) ((BOutputBean) ioBean1).getParent (), 
                          ((BOutputBean) ioBean1).getName ());
    }
    LOG.trace ("TA: setBeanType - End");
  }
  
  /**
   * Takes the first free compatible pin in model order, judged on resultBean, the copy with this
   * IO cleared, and writes it to the live bean. Returns false when no pin fits.
   */
  private final boolean assignAvailablePin (final BDeviceInfo device,
                                            final IDeviceModelInfo modelInfo,
                                            final IDeviceBean resultBean,
                                            final IOInterface bean, final IOInterface previousBean, final BOffsetMap offsetMap, IUIFwSession session) throws Exception {
    LOG.trace ("TA: assignAvailablePin - Start");
    PinDetail pinDetail = null;
    
    for (int i = 0; i < modelInfo.getIOPins ().length; ++i) {

      pinDetail = modelInfo.getIOPins ()[i];
      if (getPinAvailability (resultBean, pinDetail) && isAssignable (bean, pinDetail)) {
        bean.getPin ().setValue (pinDetail.getPinNumber ());
        
        if (previousBean instanceof BInputBean) {
          INetworkParam calOffsetParam = modelInfo.getCalibarationOffsetParam ((BInputBean) previousBean);
          if (calOffsetParam != null) {
            offsetMap.setCalOffset (calOffsetParam, 0.0F);
          }
        }
        // Set the config bit for the pin now
        this.addToModifiedParamsList (new IOInterface [] {bean}, device, new int [] {pinDetail.getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
        LOG.trace ("TA: assignAvailablePin - return true");
        return true;
      }
    }
    LOG.trace ("TA: assignAvailablePin - return false");
    return false;
  }
  
  /**
   * Implements the user selecting a particular pin to which the I/P network point can be assigned.
   * @param deviceBean device bean object
   * @param ioKey IO key to which pin is getting changed
   * @param ioBean1 IO bean whose pin needs to be changed.
   * @param accLoopIndex AccLoop index to which the terminal assignment is getting assigned to.
   * @param device the item on which the move has been performed. This could be a device or a folder.
   * @param offsetMap object containing the calibrated offsets for the sensors
   * @throws Exception if the pin assingment could not be set.
   */
  public void setPinAssignment (final IDeviceBean deviceBean, final String ioKey, 
                                final IOInterface ioBean1, final int accLoopIndex, 
                                final BDeviceInfo device, final BOffsetMap offsetMap,
                                IUIFwSession session) throws Exception {
  
    IDeviceModelInfo modelInfo = MODEL_FACTORY_MANAGER.getModelFactory (device).getDeviceModel ();
    
    int pin1Old = 0, pin2Old = 0, pin3Old = 0, pin4Old = 0;
    
    BEnum oldValue = null;
    IOInterface previousBean = null;
    String selectedTag = null;
    
    try {
      // make a copy of the previous
      if (ioBean1 instanceof BInputBean) {
        selectedTag = ((BInputBean) ioBean1).getInputSource ().getValue ().getTag ();
        LOG.trace ("TA: Saving actual configuration for Inputs - Begin");
        if (accLoopIndex > 0) {
          previousBean = (IOInterface) deviceBean.getAccLoopInputs (accLoopIndex).get (ioKey);
        } else {
          previousBean = getHierarchicalInputTerminalBean (deviceBean, ioKey);
        }
        oldValue = ((BInputBean)previousBean).getInputSource ().getValue ();
        // Choosing the same source again is a no-op, except for SharedInput, which is always
        // reprocessed because its referenced input may have changed.
        if (!oldValue.getTag ().equals ("SharedInput") && oldValue.getTag ().equals (((BInputBean) ioBean1).getInputSource ().getValue ().getTag ())) {
          return; // In case the selected value and the eixisting value are same , the return the flow.
        } 
        ((BInputBean)previousBean).getInputSource ().setValue (((BInputBean) ioBean1).getInputSource ().getValue ());       
        LOG.trace ("TA: Saving actual configuration for Inputs - End");
      } else {
        selectedTag = ((BOutputBean) ioBean1).getOutputAssignment ().getValue ().getTag ();
        LOG.trace ("TA: Saving actual configuration for Outputs - Begin");
        if (accLoopIndex > 0) {
          previousBean = (IOInterface) deviceBean.getAccLoopOutputs (accLoopIndex).get (ioKey);
        } else {
          previousBean = (IOInterface) deviceBean.getOutputsConfigurationBean ().get (ioKey);
        }
        oldValue = ((BOutputBean)previousBean).getOutputAssignment ().getValue ();
        if (oldValue.getTag ().equals (((BOutputBean) ioBean1).getOutputAssignment ().getValue ().getTag ())) {
          return; // In case the selected value and the eixisting value are same , the return the flow.
        } 
        ((BOutputBean)previousBean).getOutputAssignment ().setValue (((BOutputBean) ioBean1).getOutputAssignment ().getValue ());
        LOG.trace ("TA: Saving actual configuration for Outputs - End");
      }
      
      // In case the two values are different, make the pin numbers to -1 so that 
      // pin assignment can be allowed for them.
      pin1Old = previousBean.getPin ().getValue ();
      previousBean.getPin ().setValue (-1);
      if (previousBean instanceof ITwoPinIO) {
        pin2Old = ((ITwoPinIO) previousBean).getPin2 ().getValue ();
        ((ITwoPinIO) previousBean).getPin2 ().setValue (-1);
      }
      if (previousBean instanceof IThreePinIO) {
        pin3Old = ((IThreePinIO) previousBean).getPin3 ().getValue ();
        ((IThreePinIO) previousBean).getPin3 ().setValue (-1);
      }
      if (previousBean instanceof IFourPinIO) {
        pin4Old = ((IFourPinIO) previousBean).getPin4 ().getValue ();
        ((IFourPinIO) previousBean).getPin4 ().setValue (-1);
      }      
    } catch (Exception e) {
        e.printStackTrace ();
        throw new LocalizableRuntimeException ("ascCommon", e.getMessage ());
    }
      
    // Set the old value back , as the change will be required later.
    setBeanType (previousBean, device);
    resetPin (previousBean, new int [] {pin1Old, pin2Old, pin3Old, pin4Old});
    
    IOInterface bean = null;
    if (ioBean1 instanceof BInputBean) {
      LOG.trace ("TA: Get the Input bean from Main/AccLoop - Begin");
      if (accLoopIndex > 0) {
        bean = (BInputBean) deviceBean.getAccLoopInputs (accLoopIndex).get (ioKey);
        ((BInputBean)previousBean).copyTo ((BInputBean)bean);
        ((BInputBean)bean).getInputSource ().setValue (((BInputBean) ioBean1).getInputSource ().getValue ());
      } else {
        bean = (BInputBean) getHierarchicalInputTerminalBean(deviceBean, ioKey);
        ((BInputBean)previousBean).copyTo ((BInputBean)bean);
        ((BInputBean)bean).getInputSource ().setValue (((BInputBean) ioBean1).getInputSource ().getValue ());
      }
      LOG.trace ("TA: Input bean from Main/AccLoop" + ((BComponent) bean).getName ());
      
      // Inputs that need no terminal, such as MainApplicationOutput, SharedInput or a
      // direct-assignment source, finish here without searching for pins.
      if (this.handleNoPinAssignment (deviceBean, modelInfo, ioBean1, previousBean, bean, offsetMap, accLoopIndex)) {
        return;
      }
    } else {
      LOG.trace ("TA: Get the Output bean from Main/AccLoop - Begin");
      if (accLoopIndex > 0) {
        bean = (BOutputBean) deviceBean.getAccLoopOutputs (accLoopIndex).get (ioKey);
        ((BOutputBean)previousBean).copyTo ((BOutputBean)bean);
        ((BOutputBean)bean).getOutputAssignment ().setValue (((BOutputBean) ioBean1).getOutputAssignment ().getValue ());        
      } else {
        bean = (BOutputBean) deviceBean.getOutputsConfigurationBean ().get (ioKey);
        ((BOutputBean)previousBean).copyTo ((BOutputBean)bean);
        ((BOutputBean)bean).getOutputAssignment ().setValue (((BOutputBean) ioBean1).getOutputAssignment ().getValue ());       
      }
      LOG.trace ("TA: Output bean from Main/AccLoop" + ((BComponent) bean).getName ());
      
      // Outputs whose new assignment needs no pin are left unassigned with pin -1.
      boolean hasPin = ModelFactoryManager.getInstance ().getModelFactory (device).getTypeMap ().isPinAssignmentRequired (((BOutputBean) bean).getOutputAssignment ().getValue ().getTag ());
      if (!hasPin) {
        LOG.trace ("No pin assignment is required");
        bean.getPin ().setValue (-1);
        return;
      }
    }
    
    // Fixed pins need to checked here
    if (this.handleFixedPinAssignment (deviceBean, ioBean1, ioKey, previousBean, device, modelInfo, offsetMap, accLoopIndex, oldValue, session)) {
        return;
    }
    
    boolean multiPinRequired = false;
    boolean multiAssigned = false;
    IOInterface outputBean = null;   
    
    // For multi pin output assignments, the additional pins need to be checked as well
    if (ioBean1 instanceof BOutputBean) {
      if (accLoopIndex > 0) {
        outputBean =  (IOInterface) deviceBean.getAccLoopOutputs (accLoopIndex).get (ioKey);
      } else {
        outputBean = (IOInterface) deviceBean.getOutputsConfigurationBean ().get (ioKey);
      }
    }
    
    // Multi-pin outputs are tried first, largest interface first. On success the method returns
    // without the retention check, because the chosen pins may lie in another AccLoop.
    if (outputBean != null && outputBean instanceof IFourPinIO) {
      LOG.trace ("4 pins have to be assigned");
      multiPinRequired = true;
      multiAssigned = this.handle4PinAssignment (deviceBean, ioKey, device, modelInfo, accLoopIndex, session);
      if (multiAssigned) { // Do not check for availability of the new pin as it might be in another acc loop.
        return;
      }
    } else if (outputBean != null && outputBean instanceof IThreePinIO) {
      LOG.trace ("3 pins have to be assigned");
      multiPinRequired = true;
      multiAssigned = this.handle3PinAssignment (deviceBean, ioKey, device, modelInfo, accLoopIndex, session);
      if (multiAssigned) { // Do not check for availability of the new pin as it might be in another acc loop.
        return;
      }
    } else if (outputBean != null && outputBean instanceof ITwoPinIO) {
      LOG.trace ("2 pins have to be assigned");
      multiPinRequired = true;
      multiAssigned = this.handle2PinAssignment (deviceBean, ioKey, device, modelInfo, accLoopIndex, session);
      if (multiAssigned) { // Do not check for availability of the new pin as it might be in another acc loop.
        return;
      }
    }
    
    // If we have the same pin assigned (plus any other pins, then we can always use the same)
    if (this.canCurrentPinsBeRetained (deviceBean, modelInfo, new int [] {pin1Old, pin2Old, pin3Old, pin4Old}, bean)) {
      LOG.trace ("Retaining current pins");
      return;
    }
    
    // If a multi-pin output could not get its pins, the change is undone and an error explains
    // which kind of pin is missing.
    if (multiPinRequired && !multiAssigned) {
      LOG.trace ("Could not assign multiple pins");
      this.revertPinAssignments (previousBean, accLoopIndex, oldValue, deviceBean, ioKey);
      this.resetPin (bean, new int [] {pin1Old, pin2Old, pin3Old, pin4Old});
      this.throwPinUnavailableError (ioKey, selectedTag, device);
    } else {
      // only assign single pin
      // In a copy of the device bean, set this IO back to not assigned
      // so that its current pins are not considered unavailable
      
      
      IDeviceBean resultBean = (IDeviceBean) ((BComponent) deviceBean).newCopy ();
      
      if (ioBean1 instanceof BInputBean) {
        if (accLoopIndex > 0) {
          ((IOInterface)resultBean.getAccLoopInputs (accLoopIndex).get (ioKey)).getPin ().setValue (-1);
        } else {
          getHierarchicalInputTerminalBean(resultBean, ioKey).getPin ().setValue (-1);
        }
      } else if (ioBean1 instanceof BOutputBean) {
        if (accLoopIndex > 0) {
          ((IOInterface)resultBean.getAccLoopOutputs (accLoopIndex).get (ioKey)).getPin ().setValue (-1);
        } else {
          IOInterface outputBean1 = (IOInterface) resultBean.getOutputsConfigurationBean ().get (ioKey);
          if (outputBean1 instanceof ITwoPinIO) {
            ((ITwoPinIO) outputBean1).getPin2 ().setValue (-1);
          } else if (outputBean1 instanceof IThreePinIO) {
            ((IThreePinIO) outputBean1).getPin2 ().setValue (-1);
            ((IThreePinIO) outputBean1).getPin3 ().setValue (-1);
          }
          outputBean1.getPin ().setValue (-1);
        }
      }
      
      // On failure the previous source or assignment and pins are restored before the error is
      // thrown, so the device bean stays as it was.
      if (!assignAvailablePin (device, modelInfo, resultBean, bean, previousBean, offsetMap, session)) {
        this.revertPinAssignments (previousBean, accLoopIndex, oldValue, deviceBean, ioKey);
        this.resetPin (bean, new int [] {pin1Old, pin2Old, pin3Old, pin4Old});
        this.throwPinUnavailableError (ioKey, selectedTag, device);
      }
      LOG.trace ("Single pin assigned successfully");
    }
  }
  
  protected IOInterface getHierarchicalInputTerminalBean(final IDeviceBean deviceBean, 
                                                         final String inputKey) {
    return (IOInterface) deviceBean.getInputsConfigurationBean ().get (inputKey);
  }
  
  protected void setHierarchicalInputTerminalBean(final IDeviceBean deviceBean, 
                                                         final String inputKey,
                                                         final BInputBean input) {
    deviceBean.getInputsConfigurationBean ().set (inputKey, input);
  }
  
  
  /**
   * Checks whether the previously selected pins can be retained for the bean.
   * @param deviceBean
   * @param modelInfo
   * @param previousPins previous pins array. If there is only one pin, then the others should be -1..
   * @param bean current pin assignment bean.
   * @return <code>true</code> if the previous pins could be assigned back successfully , else <code>false</code>.
   */
  protected boolean canCurrentPinsBeRetained (final IDeviceBean deviceBean, 
                                              final IDeviceModelInfo modelInfo, final int [] previousPins,  
                                              final IOInterface bean) {
  
    PinDetail pinDetail1 = null, pinDetail2 = null, pinDetail3 = null, pinDetail4 = null;
    // Retention requires every previous pin the bean type uses to exist in the model and be
    // compatible; availability is not rechecked here. Pin2 and pin3 may be written before a later
    // check fails and returns false.
    if ((pinDetail1 = modelInfo.getPinNumber (previousPins [0])) != null && isAssignable (bean, pinDetail1)) {
      if (bean instanceof ITwoPinIO) {
        if ((pinDetail2 = modelInfo.getPinNumber (previousPins [1])) != null && isAssignable (bean, pinDetail2)) {
          ((ITwoPinIO) bean).getPin2 ().setValue (previousPins[1]);
        } else {
          return false;
        }
      }
      if (bean instanceof IThreePinIO) {
        if ((pinDetail2 = modelInfo.getPinNumber (previousPins [1])) != null && isAssignable (bean, pinDetail2)
            && (pinDetail3 = modelInfo.getPinNumber (previousPins [2])) != null && isAssignable (bean, pinDetail3)) {
          ((IThreePinIO) bean).getPin2 ().setValue (previousPins[1]);
          ((IThreePinIO) bean).getPin3 ().setValue (previousPins[2]);        
        }  else {
          return false;
        }
      }
      if (bean instanceof IFourPinIO) {
				if ((pinDetail4 = modelInfo.getPinNumber (previousPins [3])) != null 
																			&& isAssignable (bean, pinDetail4)) {
					((IFourPinIO) bean).getPin4 ().setValue (previousPins[3]);
				}  else {
					return false;
				}
			}
      bean.getPin ().setValue (previousPins[0]);
      LOG.trace ("TA: Currently assigned pin can be retained");
      return true;
    }  
    return false;
  }

  private final void revertPinAssignments (final IOInterface previousBean, final int accLoopIndex, 
                                           final BEnum oldValue, final IDeviceBean deviceBean, 
                                           final String ioKey) {
    LOG.trace ("TA: Pin Assignment failed - Reverting back");
    // Restores the old enum value on the saved bean and puts it back into its configuration slot,
    // replacing the bean set up for the new source.
    if (previousBean instanceof BInputBean) {
      if (accLoopIndex > 0) {
        ((BInputBean)previousBean).getInputSource ().setValue (oldValue);
        deviceBean.getAccLoopInputs (accLoopIndex).set (ioKey, (BInputBean)previousBean);
      } else {
        ((BInputBean)previousBean).getInputSource ().setValue (oldValue);
        setHierarchicalInputTerminalBean(deviceBean, ioKey, (BInputBean)previousBean);
      }        
    } else if (previousBean instanceof BOutputBean) {
      if (accLoopIndex > 0) {
        ((BOutputBean)previousBean).getOutputAssignment ().setValue (oldValue);
        deviceBean.getAccLoopOutputs (accLoopIndex).set (ioKey, (BOutputBean)previousBean);
      } else {
        ((BOutputBean)previousBean).getOutputAssignment ().setValue (oldValue);
        deviceBean.getOutputsConfigurationBean ().set (ioKey, (BOutputBean)previousBean);
      }
    }
  }

  /**
   * pinOldNumbers must have four entries, in the order pin, pin2, pin3, pin4; only the slots
   * matching the bean's interfaces are written.
   */
  private final void resetPin (final IOInterface bean, int [] pinOldNumbers) {
    bean.getPin ().setValue (pinOldNumbers [0]);
    if (bean instanceof ITwoPinIO) {
      ((ITwoPinIO) bean).getPin2 ().setValue (pinOldNumbers [1]);
    }
    if (bean instanceof IThreePinIO) {
      ((IThreePinIO) bean).getPin3 ().setValue (pinOldNumbers [2]);
    }
		if (bean instanceof IFourPinIO) {
			((IFourPinIO) bean).getPin4 ().setValue (pinOldNumbers [3]);
		}
  }


  /**
   * Reset the pin assignments on the passed bean.
   * @param ioBean {@link IOInterface} object on which the changes need to be done. 
   * @param device current device information object.
   * @throws an Exception if the input bean's pin could not be reset to default value or if the input configuration could not be reset.
   */
  
  public void resetBean (final IOInterface ioBean, final BDeviceInfo device) throws Exception {
    // Clears all pins then rebuilds the bean type. Four-pin beans keep pin4 here.
    ioBean.getPin ().setValue (-1);
    if (ioBean instanceof ITwoPinIO) {
      ((ITwoPinIO) ioBean).getPin2 ().setValue (-1);
    } else if (ioBean instanceof IThreePinIO) {
      ((IThreePinIO) ioBean).getPin2 ().setValue (-1);
      ((IThreePinIO) ioBean).getPin3 ().setValue (-1);
    }
    
    setBeanType (ioBean, device);
  }

  private final boolean handleNoPinAssignment (final IDeviceBean currentDeviceBean,
                                               final IDeviceModelInfo modelInfo,
                                               final IOInterface currentIOBean,
                                               final IOInterface previousBean, final IOInterface bean,
                                               final BOffsetMap offsetMap, final int accLoopIndex) {
    LOG.trace ("TA: handleNoPinAssignment - Start");

    // MainApplicationOutput inputs never use a terminal, so both the live bean and the saved bean
    // are cleared.
    if (((BInputBean) currentIOBean).getInputSource ().getValue ().getTag ().equals ("MainApplicationOutput")) {
      LOG.trace ("TA: Input is configured as MainApplicationOutput");
      previousBean.getPin ().setValue (-1);
      bean.getPin ().setValue (-1);
      return true;
    }

    // A SharedInput with an Undefined reference has no pin. In an AccLoop it otherwise takes the
    // pin of the referenced main input, named by the tag of sharedInput. In the main configuration
    // nothing is set, yet the method still returns true.
    if (((BInputBean) currentIOBean).getInputSource ().getValue ().getTag ().equals ("SharedInput")) {
      LOG.trace ("TA: Input is configured as SharedInput");
      if ("Undefined".equals (((BHonEnum) ((BInputBean) currentIOBean).get ("sharedInput"))
          .getValue ().getTag ())) {
        previousBean.getPin ().setValue (-1);
        bean.getPin ().setValue (-1);
      } else {
    	if (accLoopIndex > 0) {
          IOInterface bean1 = getHierarchicalInputTerminalBean (currentDeviceBean,
              ((BHonEnum) ((BInputBean) currentIOBean).get ("sharedInput")).getValue ().getTag ());
          bean.getPin ().setValue (((BInputBean) bean1).getPin ().getValue ());
          previousBean.getPin ().setValue (bean.getPin ().getValue ());
    	}   	  
      }
      return true;
    }

    //Undefined /NetworkinputOnly
    if (modelInfo.isDirectAssignment (((BInputBean) bean).getInputSource ().getValue ().getTag ())) { 
      LOG.trace ("TA: Input is configured as Undefined / NetworkInputOnly");
      bean.getPin ().setValue (-1);
      // The calibration offset is cleared only when the input previously held a real pin, a value
      // above 0.
      if (previousBean.getPin ().getValue () > 0) {
        INetworkParam calOffsetParam = modelInfo.getCalibarationOffsetParam ((BInputBean) previousBean);
        if (calOffsetParam != null) {
          offsetMap.setCalOffset (calOffsetParam, 0.0F);
        }
      }
      return true;
    }
		
    LOG.trace ("TA: handleNoPinAssignment - End");
    return false;
  }
  
  
  private final IOInterface getAssignedBean (final IDeviceBean deviceBean, final IOInterface currentBean, PinDetail pinDetail) {
    LOG.trace ("TA: getAssignedBean - Begin");
    if (currentBean instanceof BInputBean) {
      BInputsConfigurationBean inputsConfigBean = deviceBean.getInputsConfigurationBean ();
      BInputBean inputBean = null;
      
      // Main
      for (int im = 0; inputsConfigBean.getInput (im) != null; ++im) {
          inputBean = inputsConfigBean.getInput (im);
          if (inputBean.getPin ().getValue () == pinDetail.getPinNumber ()
                || (inputBean instanceof ITwoPinIO && ((ITwoPinIO) inputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (inputBean instanceof IThreePinIO && ((IThreePinIO) inputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (inputBean instanceof IThreePinIO && ((IThreePinIO) inputBean).getPin3 ().getValue () == pinDetail.getPinNumber ())) {
              LOG.trace ("TA: Main I/P - " + inputsConfigBean.getInput (im).getName ());
              return inputsConfigBean.getInput (im);
          }
      }
            
      // Accloop
      for (int im = 1; deviceBean.getAccLoopInputs (im) != null; ++im) {
        inputsConfigBean = deviceBean.getAccLoopInputs (im);
        for (int j = 0; inputsConfigBean.getInput (j) != null; ++j) {
          inputBean = inputsConfigBean.getInput (j);
          if (inputBean.getPin ().getValue () == pinDetail.getPinNumber ()
                || (inputBean instanceof ITwoPinIO && ((ITwoPinIO) inputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (inputBean instanceof IThreePinIO && ((IThreePinIO) inputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (inputBean instanceof IThreePinIO && ((IThreePinIO) inputBean).getPin3 ().getValue () == pinDetail.getPinNumber ())) {
            LOG.trace ("TA: AccLoop(" + im + ") I/P - " + inputsConfigBean.getInput (j).getName ());
            return inputsConfigBean.getInput (j);
          }
        }
      }
    } else {
      BOutputsConfigurationBean outputsConfigBean = deviceBean.getOutputsConfigurationBean ();
      BOutputBean outputBean = null;
      
      // Main
      for (int om = 0; outputsConfigBean.getOutput (om) != null; ++om) {
          outputBean = outputsConfigBean.getOutput (om);
          if (outputBean.getPin ().getValue () == pinDetail.getPinNumber () 
                || (outputBean instanceof ITwoPinIO && ((ITwoPinIO) outputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (outputBean instanceof IThreePinIO && ((IThreePinIO) outputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (outputBean instanceof IThreePinIO && ((IThreePinIO) outputBean).getPin3 ().getValue () == pinDetail.getPinNumber ())) {
            LOG.trace ("TA: Main O/P - " + outputsConfigBean.getOutput (om).getName ());
            return outputsConfigBean.getOutput (om);
          }
        }
        
      // Accloop
      for (int om = 1; deviceBean.getAccLoopOutputs (om) != null; ++om) {
        outputsConfigBean = deviceBean.getAccLoopOutputs (om);
        for (int j = 0; outputsConfigBean.getOutput (j) != null; ++j) {
          outputBean = outputsConfigBean.getOutput (j);
          if (outputsConfigBean.getOutput (j).getPin ().getValue () == pinDetail.getPinNumber () 
                || (outputBean instanceof ITwoPinIO && ((ITwoPinIO) outputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (outputBean instanceof IThreePinIO && ((IThreePinIO) outputBean).getPin2 ().getValue () == pinDetail.getPinNumber ())
                || (outputBean instanceof IThreePinIO && ((IThreePinIO) outputBean).getPin3 ().getValue () == pinDetail.getPinNumber ())) {
            LOG.trace ("TA: AccLoop(" + om + ") O/P - " + outputsConfigBean.getOutput (j).getName ());
            return outputsConfigBean.getOutput (j);
          }
        }
      }
    }
    
    return null;
  }

  
  private final void checkBeanValidity (final IDeviceModelInfo modelInfo, final IOInterface ioBean1, final IDeviceBean deviceBean, final PinDetail pinDetail1, final PinDetail pinDetail2) {
    LOG.trace ("TA: checkBeanValidity - Begin");
    if (!isAssignable (ioBean1, pinDetail1)) {
      throw new LocalizableRuntimeException ("ascCommon", "selected.pin.incompatible");
    }
    if (!getPinAvailability (deviceBean, pinDetail1)) {
      throw new LocalizableRuntimeException ("ascCommon", "selected.pin.unavailable");
    }    
    // Both selected pins must agree on being the first of a floating pair, and the partner of the
    // new pin must be compatible and free.
    if (ioBean1 instanceof BFloatingOutputBean) {
      if ((!pinDetail1.isFirstFloatingPin () && pinDetail2.isFirstFloatingPin ())
            || (pinDetail1.isFirstFloatingPin () && !pinDetail2.isFirstFloatingPin ())) {
        throw new LocalizableRuntimeException ("ascCommon", "selected.pin.not.the.first.of.floating");
      }
      
      PinDetail otherFloatingPinDetail = modelInfo.getPinNumber (pinDetail1.getOtherFloatingPin ());
      if (!isAssignable (ioBean1, otherFloatingPinDetail)) {
        throw new LocalizableRuntimeException ("ascCommon", "other.floating.pin.incompatible");
      }
      
      if (!getPinAvailability (deviceBean, otherFloatingPinDetail)) {
        throw new LocalizableRuntimeException ("ascCommon", "other.floating.pin.unavailable");                
      }
    }
    LOG.trace ("TA: checkBeanValidity - End");
  }

  
  /**
	 * Swap the pin assignments between two IO beans (or between the pins of the same bean),
	 * depending on the number of pins each bean uses.
	 */
  private final void swap2PinOutputs (final BDeviceInfo device, 
                                      final IDeviceBean deviceBean, final IDeviceModelInfo modelInfo,
                                      final IOInterface bean1, final IOInterface bean2,
                                      final int currPin, final int newPin, 
                                      final int oldPin, final PinDetail pinDetail) {
    
    LOG.trace ("TA: swap2PinOutputs - Start CurrPin " + currPin + " newPin " + newPin);
    // A swap within one floating output, bean1 == bean2, just exchanges its two pins. Between two
    // floating outputs both pins move together, keeping each pair intact.
    if (isFloatingOutput (bean1) && isFloatingOutput (bean2)) {
        LOG.trace ("TA: Bean1, Bean2 both are floating");
        
        if (bean1 == bean2) {
          LOG.trace ("TA: Swapping the pins for the same floating output");
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((BFloatingOutputBean) bean1).getPin2 ().getValue ());
          ((BFloatingOutputBean)bean1).getPin2 ().setValue (tempNode);
        } else {
          LOG.trace ("TA: Swapping the pins for diff floating outputs");
          int tempNode = ((BFloatingOutputBean)bean1).getPin2 ().getValue ();
          ((BFloatingOutputBean)bean1).getPin2 ().setValue (((BFloatingOutputBean) bean2).getPin2 ().getValue ());
          ((BFloatingOutputBean)bean2).getPin2 ().setValue (tempNode);
          
          tempNode = ((BFloatingOutputBean)bean1).getPin ().getValue ();
          ((BFloatingOutputBean)bean1).getPin ().setValue (((BFloatingOutputBean)bean2).getPin ().getValue ());
          ((BFloatingOutputBean)bean2).getPin ().setValue (tempNode);
        }
    } else if (isFloatingOutput (bean1) && bean2 instanceof ITwoPinIO 
                && (modelInfo.getPinNumber (bean2.getPin ().getValue ()).isFirstFloatingPin () 
                    || modelInfo.getPinNumber (((ITwoPinIO)bean2).getPin2 ().getValue ()).isFirstFloatingPin ())) { // two stage will move as whole
        LOG.trace ("TA: Bean1 Floating, Bean2 ITwoPin");
        
        if (modelInfo.getPinNumber (bean2.getPin ().getValue ()).isFirstFloatingPin ()) {          
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
          
          tempNode = ((BFloatingOutputBean)bean1).getPin2 ().getValue ();
          ((BFloatingOutputBean)bean1).getPin2 ().setValue (((ITwoPinIO) bean2).getPin2 ().getValue ());
          ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
        } else { // second floating pin only
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((ITwoPinIO) bean2).getPin2 ().getValue ());
          ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
          
          tempNode = ((BFloatingOutputBean) bean1).getPin2 ().getValue ();
          ((BFloatingOutputBean)bean1).getPin2 ().setValue (bean2.getPin ().getValue ());
          ((ITwoPinIO) bean2).getPin ().setValue (tempNode);
        }
    } else if (isFloatingOutput (bean1) && bean2 instanceof IThreePinIO 
                && (modelInfo.getPinNumber (bean2.getPin ().getValue ()).isFirstFloatingPin () 
                    || modelInfo.getPinNumber (((IThreePinIO)bean2).getPin2 ().getValue ()).isFirstFloatingPin ())) { // two stage will move as whole
        LOG.trace ("TA: Bean1 Floating, Bean2 IThreePin");
        
        if (modelInfo.getPinNumber (bean2.getPin ().getValue ()).isFirstFloatingPin ()) {          
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
          
          tempNode = ((BFloatingOutputBean)bean1).getPin2 ().getValue ();
          ((BFloatingOutputBean)bean1).getPin2 ().setValue (((IThreePinIO) bean2).getPin2 ().getValue ());
          ((IThreePinIO) bean2).getPin2 ().setValue (tempNode);
        } else { // second floating pin only
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((IThreePinIO) bean2).getPin2 ().getValue ());
          ((IThreePinIO) bean2).getPin2 ().setValue (tempNode);
          
          tempNode = ((BFloatingOutputBean) bean1).getPin2 ().getValue ();
          ((BFloatingOutputBean)bean1).getPin2 ().setValue (bean2.getPin ().getValue ());
          ((IThreePinIO) bean2).getPin ().setValue (tempNode);
        }
    } else if (isFloatingOutput (bean2) && bean1 instanceof ITwoPinIO 
      && (modelInfo.getPinNumber (bean1.getPin ().getValue ()).isFirstFloatingPin () 
          || modelInfo.getPinNumber (((ITwoPinIO)bean1).getPin2 ().getValue ()).isFirstFloatingPin ())) { // two stage will move as whole
      LOG.trace ("TA: Bean2 Floating, Bean1 ITwoPin");
      
      int tempNode = bean2.getPin ().getValue ();
      int tempNode1 = ((ITwoPinIO)bean2).getPin2 ().getValue ();
      
      if (modelInfo.getPinNumber (bean1.getPin ().getValue ()).isFirstFloatingPin ()) { // first floating pin moves
        bean2.getPin ().setValue (bean1.getPin ().getValue ());
        ((ITwoPinIO)bean2).getPin2 ().setValue (((ITwoPinIO)bean1).getPin2 ().getValue ());
      } else {
        bean2.getPin ().setValue (((ITwoPinIO)bean1).getPin2 ().getValue ());
        ((ITwoPinIO)bean2).getPin2 ().setValue (((ITwoPinIO)bean1).getPin ().getValue ());
      }
      
      // now assign the temp values to bean1
      if (currPin == ((ITwoPinIO) bean1).getPin2 ().getValue () && newPin == tempNode1) { // scenario 3
        ((ITwoPinIO) bean1).getPin ().setValue (tempNode);
        ((ITwoPinIO) bean1).getPin2 ().setValue (tempNode1);
      } else if (currPin == ((ITwoPinIO) bean1).getPin ().getValue () && newPin == tempNode1) { // scenario 1
        ((ITwoPinIO) bean1).getPin ().setValue (tempNode1);
        ((ITwoPinIO) bean1).getPin2 ().setValue (tempNode);
      } else if (currPin == ((ITwoPinIO) bean1).getPin2 ().getValue () && newPin == tempNode) { // scenario 4
        ((ITwoPinIO) bean1).getPin ().setValue (tempNode1);
        ((ITwoPinIO) bean1).getPin2 ().setValue (tempNode);
      } else if (currPin == ((ITwoPinIO) bean1).getPin ().getValue () && newPin == tempNode) { // scenario 2
        ((ITwoPinIO) bean1).getPin ().setValue (tempNode);
        ((ITwoPinIO) bean1).getPin2 ().setValue (tempNode1);
      }
    } else if (isFloatingOutput (bean2) && bean1 instanceof IThreePinIO 
                && (modelInfo.getPinNumber (bean1.getPin ().getValue ()).isFirstFloatingPin () 
                    || modelInfo.getPinNumber (((IThreePinIO)bean1).getPin2 ().getValue ()).isFirstFloatingPin ())) { // two stage will move as whole
        LOG.trace ("TA: Bean2 Floating, Bean1 IThreePin");
        
        if (modelInfo.getPinNumber (bean1.getPin ().getValue ()).isFirstFloatingPin ()) { // first floating pin moves
          int tempNode = bean2.getPin ().getValue ();
          bean2.getPin ().setValue (bean1.getPin ().getValue ());
          bean1.getPin ().setValue (tempNode);
          
          tempNode = ((ITwoPinIO)bean2).getPin2 ().getValue ();
          ((ITwoPinIO)bean2).getPin2 ().setValue (((IThreePinIO) bean1).getPin2 ().getValue ());
          ((IThreePinIO) bean1).getPin2 ().setValue (tempNode);
        } else {
          int tempNode = bean2.getPin ().getValue ();
          bean2.getPin ().setValue (((IThreePinIO) bean1).getPin2 ().getValue ());
          ((IThreePinIO) bean1).getPin2 ().setValue (tempNode);
        
          tempNode = ((ITwoPinIO)bean2).getPin2 ().getValue ();
          ((ITwoPinIO)bean2).getPin2 ().setValue (bean1.getPin ().getValue ());
          ((IThreePinIO) bean1).getPin ().setValue (tempNode);
        }
        
    } else if (bean1 instanceof IThreePinIO && bean2 instanceof ITwoPinIO) {
        LOG.trace ("TA: Bean1 IThreePin, Bean2 ITwoPin");
        
        if (bean1 == bean2) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((IThreePinIO) bean1).getPin2 ().getValue ());

          ((IThreePinIO)bean1).getPin2 ().setValue (tempNode);
        } else if (currPin == bean1.getPin ().getValue () && newPin == bean2.getPin ().getValue ()
                || currPin == ((IThreePinIO)bean1).getPin2 ().getValue () && newPin == ((ITwoPinIO)bean2).getPin2 ().getValue ()) {
          
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
          
          tempNode = ((IThreePinIO) bean1).getPin2 ().getValue ();
          ((IThreePinIO) bean1).getPin2 ().setValue (((ITwoPinIO) bean2).getPin2 ().getValue ());
          ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
        } else if (currPin == ((IThreePinIO)bean1).getPin2 ().getValue () && newPin == bean2.getPin ().getValue ()
                || currPin == bean1.getPin ().getValue () && newPin == ((ITwoPinIO)bean2).getPin2 ().getValue ()) {
          int tempNode = ((IThreePinIO) bean1).getPin2 ().getValue ();
          ((IThreePinIO) bean1).getPin2 ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
          
          tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((ITwoPinIO) bean2).getPin2 ().getValue ());
          ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
        }
    } else if (bean1 instanceof ITwoPinIO && bean2 instanceof IThreePinIO) {
        LOG.trace ("TA: Bean1 ITwoPin, Bean2 IThreePin");
        
        if (bean1 == bean2) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((ITwoPinIO) bean1).getPin2 ().getValue ());
          ((IThreePinIO)bean1).getPin2 ().setValue (tempNode);
        } else if (currPin == bean1.getPin ().getValue () && newPin == bean2.getPin ().getValue ()
                || currPin == ((ITwoPinIO)bean1).getPin2 ().getValue () && newPin == ((IThreePinIO)bean2).getPin2 ().getValue ()) {
          
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
          
          tempNode = ((ITwoPinIO) bean1).getPin2 ().getValue ();
          ((ITwoPinIO) bean1).getPin2 ().setValue (((IThreePinIO) bean2).getPin2 ().getValue ());
          ((IThreePinIO) bean2).getPin2 ().setValue (tempNode);
        } else if (currPin == ((ITwoPinIO)bean1).getPin2 ().getValue () && newPin == bean2.getPin ().getValue ()
                || currPin == bean1.getPin ().getValue () && newPin == ((IThreePinIO)bean2).getPin2 ().getValue ()) {
          int tempNode = ((ITwoPinIO) bean1).getPin2 ().getValue ();
          ((ITwoPinIO) bean1).getPin2 ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
          
          tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((IThreePinIO) bean2).getPin2 ().getValue ());
          ((IThreePinIO) bean2).getPin2 ().setValue (tempNode);
        }
    } else if (bean1 instanceof ITwoPinIO && bean2 instanceof ITwoPinIO) {
      LOG.trace ("TA: Bean1 ITwoPin, Bean2 ITwoPin");
      
      if (bean1 == bean2) {
        int tempNode = bean1.getPin ().getValue ();
        bean1.getPin ().setValue (((ITwoPinIO) bean1).getPin2 ().getValue ());
        ((ITwoPinIO)bean1).getPin2 ().setValue (tempNode);
      } else if (currPin == bean1.getPin ().getValue () && newPin == bean2.getPin ().getValue ()
              || currPin == ((ITwoPinIO)bean1).getPin2 ().getValue () && newPin == ((ITwoPinIO)bean2).getPin2 ().getValue ()) {
        
        int tempNode = bean1.getPin ().getValue ();
        bean1.getPin ().setValue (bean2.getPin ().getValue ());
        bean2.getPin ().setValue (tempNode);
        
        tempNode = ((ITwoPinIO) bean1).getPin2 ().getValue ();
        ((ITwoPinIO) bean1).getPin2 ().setValue (((ITwoPinIO) bean2).getPin2 ().getValue ());
        ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
      } else if (currPin == ((ITwoPinIO)bean1).getPin2 ().getValue () && newPin == bean2.getPin ().getValue ()
              || currPin == bean1.getPin ().getValue () && newPin == ((ITwoPinIO)bean2).getPin2 ().getValue ()) {
        int tempNode = ((ITwoPinIO) bean1).getPin2 ().getValue ();
        ((ITwoPinIO) bean1).getPin2 ().setValue (bean2.getPin ().getValue ());
        bean2.getPin ().setValue (tempNode);
        
        tempNode = bean1.getPin ().getValue ();
        bean1.getPin ().setValue (((ITwoPinIO) bean2).getPin2 ().getValue ());
        ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
      }
    } else if (bean1 instanceof IThreePinIO && bean2 instanceof IThreePinIO) {
      LOG.trace ("TA: Bean1 IThreePin, Bean2 IThreePin");
      
      // Within one three-pin output, the selected pin and the target pin swap places. Any other
      // combination falls back to exchanging pin and pin2.
      if (bean1 == bean2) {
      	if(currPin == ((IThreePinIO)bean1).getPin ().getValue () && newPin == ((IThreePinIO)bean1).getPin2 ().getValue ()) {
      		int tempNode = bean1.getPin ().getValue ();
      		bean1.getPin ().setValue (((IThreePinIO) bean1).getPin2 ().getValue ());
      		((IThreePinIO)bean1).getPin2 ().setValue (tempNode);
      	} else if (currPin == ((IThreePinIO)bean1).getPin ().getValue () && newPin == ((IThreePinIO)bean1).getPin3 ().getValue ()) {
      		int tempNode = ((IThreePinIO)bean1).getPin ().getValue ();
      		((IThreePinIO)bean1).getPin ().setValue (((IThreePinIO) bean1).getPin3 ().getValue ());
      		((IThreePinIO)bean1).getPin3 ().setValue (tempNode);
      	} else if (currPin == ((IThreePinIO)bean1).getPin2 ().getValue () && newPin == ((IThreePinIO)bean1).getPin ().getValue ()) {
      		int tempNode = ((IThreePinIO)bean1).getPin2 ().getValue ();
      		((IThreePinIO)bean1).getPin2 ().setValue (bean1.getPin ().getValue ());
      		bean1.getPin ().setValue (tempNode);
        } else if (currPin == ((IThreePinIO)bean1).getPin2 ().getValue () && newPin == ((IThreePinIO)bean1).getPin3 ().getValue ()) {
          int tempNode = ((IThreePinIO)bean1).getPin2 ().getValue ();
          ((IThreePinIO)bean1).getPin2 ().setValue (((IThreePinIO) bean1).getPin3 ().getValue ());
          ((IThreePinIO)bean1).getPin3 ().setValue (tempNode);
        } else if (currPin == ((IThreePinIO)bean1).getPin3 ().getValue () && newPin == ((IThreePinIO)bean1).getPin ().getValue ()) {
          int tempNode = ((IThreePinIO)bean1).getPin3 ().getValue ();
          ((IThreePinIO)bean1).getPin3 ().setValue (bean1.getPin ().getValue ());
          bean1.getPin ().setValue (tempNode);
        } else if (currPin == ((IThreePinIO)bean1).getPin3 ().getValue () && newPin == ((IThreePinIO)bean1).getPin2 ().getValue ()) {
          int tempNode = ((IThreePinIO)bean1).getPin3 ().getValue ();
          ((IThreePinIO)bean1).getPin3 ().setValue (((IThreePinIO) bean1).getPin2 ().getValue ());
          ((IThreePinIO)bean1).getPin2 ().setValue (tempNode);
        } else {
          int tempNode = bean1.getPin ().getValue ();
          if(bean1 instanceof IThreePinIO) {
          	bean1.getPin ().setValue (((IThreePinIO) bean1).getPin2 ().getValue ());
          	((IThreePinIO) bean1).getPin2 ().setValue (tempNode);
          }
        }
      }
        
    } else if (bean1 instanceof ITwoPinIO) { 
        LOG.trace ("TA: Bean1 ITwoPinIO, Bean2 OnePin");
        
        // Only the pin of the two-pin bean that matches the selected pin is exchanged with bean2's
        // single pin.
        if (currPin == bean1.getPin ().getValue ()) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempNode);
        } else if (currPin == ((ITwoPinIO)bean1).getPin2 ().getValue ()){
          int tempnode = ((ITwoPinIO)bean1).getPin2 ().getValue ();
          ((ITwoPinIO)bean1).getPin2 ().setValue (bean2.getPin ().getValue ());
          bean2.getPin ().setValue (tempnode);
        }
    } else if (bean2 instanceof ITwoPinIO) { 
        LOG.trace ("TA: Bean2 ITwoPinIO, Bean1 OnePin");
        
        // The single-pin bean exchanges with whichever of bean2's pins was targeted; any target
        // other than pin2 is treated as the first pin.
        if (newPin == ((ITwoPinIO)bean2).getPin2 ().getValue ()) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((ITwoPinIO)bean2).getPin2 ().getValue ());
          ((ITwoPinIO) bean2).getPin2 ().setValue (tempNode);
        } else {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((ITwoPinIO) bean2).getPin ().getValue ());
          ((ITwoPinIO) bean2).getPin ().setValue (tempNode);
        }
    } else if (bean1 instanceof IThreePinIO) { 
        LOG.trace ("TA: Bean1 IThreePinIO, Bean2 OnePin");
        
        if (currPin == ((IThreePinIO)bean1).getPin2 ().getValue ()) {
          int tempNode = bean2.getPin ().getValue ();
          bean2.getPin ().setValue (((IThreePinIO)bean1).getPin2 ().getValue ());
          ((IThreePinIO) bean1).getPin2 ().setValue (tempNode);
        } else if (currPin == ((IThreePinIO)bean1).getPin3 ().getValue ()) {
          int tempNode = bean2.getPin ().getValue ();
          bean2.getPin ().setValue (((IThreePinIO)bean1).getPin3 ().getValue ());
          ((IThreePinIO) bean1).getPin3 ().setValue (tempNode);
        } else if (currPin == ((IThreePinIO)bean1).getPin ().getValue ()) {
          int tempNode = bean2.getPin ().getValue ();
          bean2.getPin ().setValue (((IThreePinIO) bean1).getPin ().getValue ());
          ((IThreePinIO) bean1).getPin ().setValue (tempNode);
        }
    } else if (bean2 instanceof IThreePinIO) { 
        LOG.trace ("TA: Bean2 IThreePinIO, Bean1 OnePin");
        
        if (newPin == ((IThreePinIO)bean2).getPin2 ().getValue ()) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((IThreePinIO)bean2).getPin2 ().getValue ());
          ((IThreePinIO) bean2).getPin2 ().setValue (tempNode);
        } else if (newPin == ((IThreePinIO)bean2).getPin3 ().getValue ()) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((IThreePinIO)bean2).getPin3 ().getValue ());
          ((IThreePinIO) bean2).getPin3 ().setValue (tempNode);
        } else if (newPin == ((IThreePinIO)bean2).getPin ().getValue ()) {
          int tempNode = bean1.getPin ().getValue ();
          bean1.getPin ().setValue (((IThreePinIO)bean2).getPin ().getValue ());
          ((IThreePinIO) bean2).getPin ().setValue (tempNode);
        }
    } else {
        // Single-pin beans: bean1 takes the target pin and bean2 takes bean1's old pin. For two
        // inputs, the shared-input hook is told each bean's previous pin.
        LOG.trace ("TA: Bean1 OnePin, Bean2 OnePin");
        
        int tempNode = bean1.getPin ().getValue ();
        int tempNode1 = bean2.getPin ().getValue ();
        
        bean1.getPin ().setValue (pinDetail.getPinNumber ());
        
        bean2.getPin ().setValue (oldPin);
        
        if (bean1 instanceof BInputBean && bean2 instanceof BInputBean) {
          handleSharedInputs (tempNode, bean1, deviceBean, device, null);
          handleSharedInputs (tempNode1, bean2, deviceBean, device, null);
        }
    }
    LOG.trace ("TA: swap2PinOutputs - End");
  }

  /**
   * Used when the user selects a pin for an IO. If the pin is free, the IO is moved to it.
   * If the pin is already assigned to another IO, the two IOs are swapped when that is valid,
   * otherwise the other IO is moved to another free compatible pin.
   * 
   * @param deviceBean current device bean
   * @param currentIOInterface IO interface which user just selected for pin assignment.
   * @param currentPinNo current pin number to which the selected I/O is assigned.
   * @param newPinNumber newly selelcted pin number to which the selected I/O has to b assigned.
   * @param device the item on which the move has been performed. This could be a device or a folder.
   * @param offsetMap object containing the calibrated offsets for the sensors
   * @param session session holding the modified params bean.
   * 
   * @return the pins affected by the reassignment.
   * @throws Exception if the pin assignment could not be set.
   */
  @SuppressWarnings("unchecked")
  public int [] setPinReassignment (final IDeviceBean deviceBean, final IOInterface currentIOInterface,
                                 final int currentPinNo, final int newPinNumber, 
                                 final BDeviceInfo device, final BOffsetMap offsetMap,
                                 IUIFwSession session) throws Exception {
    LOG.trace ("TA: setPinReassignment - Begin");
    IDeviceModelInfo modelInfo = MODEL_FACTORY_MANAGER.getModelFactory (device).getDeviceModel ();
    int oldPinNumber = currentIOInterface.getPin ().getValue ();
    String beanName = "";
    
    IOInterface matchingIOFound = null;

    PinDetail newPinDetail = modelInfo.getPinNumber (newPinNumber);

    matchingIOFound = getAssignedBean (deviceBean, currentIOInterface, newPinDetail);

    PinDetail [] fixedPinAssignmentCurrentBean = modelInfo.getFixedPinAssignment (currentIOInterface, true);
    // matchingIOFound may be null when the target pin is free. getFixedPinAssignment is called
    // with it regardless.
    PinDetail [] fixedPinAssignmentOtherBean = modelInfo.getFixedPinAssignment (matchingIOFound, true);

    // An IO with a fixed pin assignment, or one occupying the target pin with such an assignment,
    // can never be moved this way. The check always ends in an exception; one fixed pin gives the
    // singular message, otherwise the two-label message is used.
    if (fixedPinAssignmentCurrentBean != null) {
      if (fixedPinAssignmentCurrentBean != null && fixedPinAssignmentCurrentBean.length == 1) {
        throw new LocalizableRuntimeException ("ascCommon", "fixed.pin.cannot.be.reassigned",
            new Object[] {fixedPinAssignmentCurrentBean[0].getLabel ()});
      } else if (fixedPinAssignmentCurrentBean != null && fixedPinAssignmentCurrentBean.length == 2) {
        LOG.trace ("TA: IO assignment is fixed pin");
      }
      throw new LocalizableRuntimeException ("ascCommon", "fixed.pins.cannot.be.reassigned",
          new Object[] {fixedPinAssignmentCurrentBean[0].getLabel (), fixedPinAssignmentCurrentBean[1].getLabel ()});
    }

    if (fixedPinAssignmentOtherBean != null) {
      if (fixedPinAssignmentOtherBean != null && fixedPinAssignmentOtherBean.length == 1) {
        throw new LocalizableRuntimeException ("ascCommon", "fixed.pin.cannot.be.reassigned",
            new Object[] {fixedPinAssignmentOtherBean[0].getLabel ()});
      } else if (fixedPinAssignmentOtherBean != null && fixedPinAssignmentOtherBean.length == 2) {
        LOG.trace ("TA: IO assignment is fixed pin");
      }
      throw new LocalizableRuntimeException ("ascCommon", "fixed.pins.cannot.be.reassigned",
          new Object[] {fixedPinAssignmentOtherBean[0].getLabel (), fixedPinAssignmentOtherBean[1].getLabel ()});
    }

    // Here we have to save the old pin detail. It will used latter for display to the user
    LOG.trace ("TA: Old pin assignment saved");
      
    // Create an array since we might need to move the float pairs etc.
    int [] oldPinNumbers = new int [1];
    int [] newPinNumbers = new int [1];
    int [] matchingIONewPinNumbers = new int [1];
    
    oldPinNumbers [0] = currentIOInterface.getPin ().getValue ();
    // If the bean that we are changing is a multi pin output, then save 
    // the other pins also.
    if (currentIOInterface instanceof BFloatingOutputBean) {
      oldPinNumbers = resizeArray (oldPinNumbers, 2);
      oldPinNumbers [1] = ((BFloatingOutputBean) currentIOInterface).getPin2 ().getValue ();
    } else if (currentIOInterface instanceof ITwoPinIO) {
      oldPinNumbers = resizeArray (oldPinNumbers, 2);
      oldPinNumbers [1] = ((ITwoPinIO) currentIOInterface).getPin2 ().getValue ();
    } else if (currentIOInterface instanceof IThreePinIO) {
      oldPinNumbers = resizeArray (oldPinNumbers, 3);
      oldPinNumbers [1] = ((IThreePinIO) currentIOInterface).getPin2 ().getValue ();
      oldPinNumbers [2] = ((IThreePinIO) currentIOInterface).getPin3 ().getValue ();
    }

    // Branch for a free target pin. The IO is moved directly after the validity checks, and the
    // returned array holds both the old and the new pins so the UI can refresh every affected
    // terminal.
    if (matchingIOFound == null) {// Means the given pin is nor assigned to any of the IO in the current device.

      // Throws rather than returning false when the pin is incompatible or taken. For a floating
      // output, both pins of the new pair must share the first-floating flag of the current pin,
      // and the partner pin must also be compatible and free.
      this.checkBeanValidity (modelInfo, currentIOInterface, deviceBean, newPinDetail, modelInfo.getPinNumber (currentPinNo));
      
      LOG.trace ("TA: ioBean1 is a " + currentIOInterface.getClass ().getName ()); // very useful debug statement
      
      if (currentIOInterface instanceof BFloatingOutputBean) {
        // A floating output always takes a whole pair: pin holds the first floating pin and pin2
        // holds its partner, whichever of the two the user picked.
        if (newPinDetail.isFirstFloatingPin ()) {
          newPinNumbers = new int [2];
          
          ((BFloatingOutputBean)currentIOInterface).getPin ().setValue (newPinDetail.getPinNumber ());
          ((BFloatingOutputBean)currentIOInterface).getPin2 ().setValue (newPinDetail.getOtherFloatingPin ());
          
          newPinNumbers[1] = ((BFloatingOutputBean)currentIOInterface).getPin2 ().getValue ();
          newPinNumbers[0] = ((BFloatingOutputBean)currentIOInterface).getPin ().getValue ();
        } else {
          newPinNumbers = new int [2];
          
          ((BFloatingOutputBean)currentIOInterface).getPin2 ().setValue (newPinDetail.getPinNumber ());
          ((BFloatingOutputBean)currentIOInterface).getPin ().setValue (newPinDetail.getOtherFloatingPin ());
          
          newPinNumbers[1] = ((BFloatingOutputBean) currentIOInterface).getPin2 ().getValue ();
          newPinNumbers[0] = ((BFloatingOutputBean) currentIOInterface).getPin ().getValue ();
        }
      } else if (currentIOInterface instanceof ITwoPinIO) {
          // Only the terminal matching currentPinNo is moved; the IO's other pins stay where they
          // are.
          if (currentIOInterface.getPin ().getValue () == currentPinNo) {
            currentIOInterface.getPin ().setValue (newPinDetail.getPinNumber ());
          } else if (((ITwoPinIO)currentIOInterface).getPin2 ().getValue () == currentPinNo) {
            ((ITwoPinIO)currentIOInterface).getPin2 ().setValue (newPinDetail.getPinNumber ());
          }
          newPinNumbers = new int [2];
          
          newPinNumbers[0] = currentIOInterface.getPin ().getValue ();
          newPinNumbers[1] = ((ITwoPinIO) currentIOInterface).getPin2 ().getValue ();
      } else if (currentIOInterface instanceof IThreePinIO) {
          if (currentIOInterface.getPin ().getValue () == currentPinNo) {
            currentIOInterface.getPin ().setValue (newPinDetail.getPinNumber ());
          } else if (((IThreePinIO)currentIOInterface).getPin2 ().getValue () == currentPinNo) {
            ((IThreePinIO)currentIOInterface).getPin2 ().setValue (newPinDetail.getPinNumber ());
          } else if (((IThreePinIO)currentIOInterface).getPin3 ().getValue () == currentPinNo) {
            ((IThreePinIO)currentIOInterface).getPin3 ().setValue (newPinDetail.getPinNumber ());
          }
          
          newPinNumbers = new int [3];
          newPinNumbers[0] = currentIOInterface.getPin ().getValue ();
          newPinNumbers[1] = ((IThreePinIO) currentIOInterface).getPin2 ().getValue ();
          newPinNumbers[2] = ((IThreePinIO) currentIOInterface).getPin3 ().getValue ();
      } else {
      	int tempNode = currentIOInterface.getPin ().getValue ();

        currentIOInterface.getPin ().setValue (newPinDetail.getPinNumber ());
        
        newPinNumbers[0] = currentIOInterface.getPin ().getValue ();
        
	      if (currentIOInterface instanceof BInputBean) {
	     	  handleSharedInputs (tempNode, currentIOInterface, deviceBean, device, null);
	      }
			}
          // Need to merge the arrays of old and new pnumbers into a big array
          // first resize the old and copy the bigger array into it
          int [] mergedIO = resizeArray (oldPinNumbers, oldPinNumbers.length + newPinNumbers.length);
          
          // then put the new pins at the end of the merged array
          System.arraycopy (newPinNumbers, 0, mergedIO, mergedIO.length - newPinNumbers.length, newPinNumbers.length);
          LOG.trace ("reassignedPins.length: " + mergedIO.length);
          
          // Remove the duplicate pins by converting to a set
          int [] pinsToSet = compactArray (mergedIO);
          
          LOG.trace ("pins.length: " + pinsToSet.length);
          
          // Floating pins are recorded in pairs. With four distinct pins, old and new, a second
          // pair is recorded, relying on the set order from compactArray.
          if (currentIOInterface instanceof BFloatingOutputBean) {
            LOG.trace ("Adding floating pins to modified params list");
            if (pinsToSet.length >= 2) {
              this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {pinsToSet[0], pinsToSet[1]}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
            }
            if (pinsToSet.length == 4) {
              this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {pinsToSet[2], pinsToSet[3]}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
            }
          } else {
            // For non-floating IOs only the bean references are marked; matchingIOFound is null
            // here and is ignored.
            this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
          }
          
          // An input moved to a new terminal has its calibration offset reset to 0.
          if (currentIOInterface instanceof BInputBean) {
            INetworkParam calOffsetParam = modelInfo.getCalibarationOffsetParam ((BInputBean) currentIOInterface);
            if (calOffsetParam != null) {
              offsetMap.setCalOffset (calOffsetParam, 0.0F);
            }
            LOG.trace ("TA: setCalOffset - Done");
          }
          
          return pinsToSet;
        
    } else {// Means the given pin is already assigned & need to swap between the the IO.
      // tempPins collects the current IO's old pins plus the occupying IO's pins. For three-pin
      // beans pin2 is added through both the two-pin and three-pin checks, but duplicates are
      // removed later by compactArray.
      int [] tempPins = resizeArray (oldPinNumbers, oldPinNumbers.length + 1);
      tempPins[tempPins.length - 1] = matchingIOFound.getPin ().getValue ();
      
      if (matchingIOFound instanceof ITwoPinIO) {
        tempPins = resizeArray (tempPins, tempPins.length + 1);
        tempPins[tempPins.length - 1] = ((ITwoPinIO) matchingIOFound).getPin2 ().getValue ();
      }
      if (matchingIOFound instanceof IThreePinIO) {
        tempPins = resizeArray (tempPins, tempPins.length + 1);
        tempPins[tempPins.length - 1] = ((IThreePinIO) matchingIOFound).getPin2 ().getValue ();
      }
      // currentPinNo, not newPinNumber, is passed as validateSwap's newPin, so the analog check
      // there tests the pin being vacated.
      if (this.validateSwap (deviceBean, currentIOInterface, matchingIOFound, device, currentPinNo)) {
        this.swap2PinOutputs (device, deviceBean, modelInfo, currentIOInterface, matchingIOFound, currentPinNo, newPinNumber, oldPinNumber, newPinDetail);
        
        newPinNumbers[0] = currentIOInterface.getPin ().getValue ();
        matchingIONewPinNumbers[0] = matchingIOFound.getPin ().getValue ();
        if (currentIOInterface instanceof ITwoPinIO) {
          newPinNumbers = resizeArray (newPinNumbers, 2);
          newPinNumbers[1] = ((ITwoPinIO) currentIOInterface).getPin2 ().getValue ();
        }
        if (matchingIOFound instanceof ITwoPinIO) {
          matchingIONewPinNumbers = resizeArray (matchingIONewPinNumbers, 2);
          matchingIONewPinNumbers[1] = ((ITwoPinIO) matchingIOFound).getPin2 ().getValue ();
        }
        if (currentIOInterface instanceof IThreePinIO) {
          newPinNumbers = resizeArray (newPinNumbers, 3);
          newPinNumbers[1] = ((IThreePinIO) currentIOInterface).getPin2 ().getValue ();
          newPinNumbers[2] = ((IThreePinIO) currentIOInterface).getPin3 ().getValue ();
        }
        if (matchingIOFound instanceof IThreePinIO) {
          matchingIONewPinNumbers = resizeArray (matchingIONewPinNumbers, 3);
          matchingIONewPinNumbers[1] = ((IThreePinIO) matchingIOFound).getPin2 ().getValue ();
          matchingIONewPinNumbers[2] = ((IThreePinIO) matchingIOFound).getPin3 ().getValue ();
        }
        
        // Merge the previous pins with the new pins of both IOs
        int [] mergedIOs = resizeArray (tempPins, tempPins.length + newPinNumbers.length);
        System.arraycopy (newPinNumbers, 0, mergedIOs, mergedIOs.length - newPinNumbers.length, newPinNumbers.length);
        
        mergedIOs = resizeArray (mergedIOs, mergedIOs.length + matchingIONewPinNumbers.length);
        System.arraycopy (matchingIONewPinNumbers, 0, mergedIOs, mergedIOs.length - matchingIONewPinNumbers.length, matchingIONewPinNumbers.length);
        int [] pinsToSet = compactArray (mergedIOs);
        
        // Unless both beans are floating, each affected pin is recorded separately. Two floating
        // outputs are recorded as pin pairs instead.
        if (!(currentIOInterface instanceof BFloatingOutputBean) || !(matchingIOFound instanceof BFloatingOutputBean)) {
          for (int i = 0; i < pinsToSet.length; ++i) {
            this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {pinsToSet[i]}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
          }
          return pinsToSet;
        }
        
        LOG.trace ("Adding floating pins to modified params list");
        if (pinsToSet.length >= 2) {
          this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {pinsToSet[0], pinsToSet[1]}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
        }
        if (pinsToSet.length == 4) {
          this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {pinsToSet[2], pinsToSet[3]}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
        }
        return pinsToSet;
      } else {
        // Swap not allowed: the occupying IO is moved to the first free compatible pin, and the
        // current IO then takes the requested pin. For floating beans only a first floating pin
        // with a free, compatible partner qualifies.
        PinDetail pinDetail = null;
        
        for (int i = 0; i < modelInfo.getIOPins ().length; ++i) {
          pinDetail = modelInfo.getIOPins ()[i];
          if (getPinAvailability (deviceBean, pinDetail) && isAssignable (matchingIOFound, pinDetail)) {
            if (matchingIOFound instanceof BFloatingOutputBean) {
              LOG.trace ("TA: ioBean2 is BFloatingOutputBean");
              if (pinDetail.isFirstFloatingPin ()) {
                PinDetail otherFloatingPinDetail = modelInfo.getPinNumber (pinDetail.getOtherFloatingPin ());
                if (isAssignable (matchingIOFound, otherFloatingPinDetail) && getPinAvailability (deviceBean, otherFloatingPinDetail)) {
                  ((BFloatingOutputBean) matchingIOFound).getPin2 ().setValue (otherFloatingPinDetail.getPinNumber ());
                  matchingIONewPinNumbers = resizeArray (matchingIONewPinNumbers, 2);
                  matchingIONewPinNumbers[1] = otherFloatingPinDetail.getPinNumber ();
                } else {
                  continue;
                }
              } else {
                continue;
              }
            } else if (currentIOInterface instanceof BFloatingOutputBean) {
              LOG.trace ("TA: ioBean1 is BFloatingOutputBean");
              if (newPinDetail.isFirstFloatingPin ()) {
                PinDetail otherFloatingPinDetail = modelInfo.getPinNumber (newPinDetail.getOtherFloatingPin ());
                
                if (isAssignable (currentIOInterface, otherFloatingPinDetail) && getPinAvailability (deviceBean, otherFloatingPinDetail)) {
                  ((BFloatingOutputBean) currentIOInterface).getPin2 ().setValue (otherFloatingPinDetail.getPinNumber ());
                  matchingIONewPinNumbers = resizeArray (matchingIONewPinNumbers, 2);
                  matchingIONewPinNumbers[1] = otherFloatingPinDetail.getPinNumber ();
                } else {
                  continue;
                }
              } else {
                continue;
              }
            }
            
            // Store the old pin numbers for later
            int oldPin1 = currentIOInterface.getPin ().getValue ();
            int oldPin2  = matchingIOFound.getPin ().getValue ();
            
            if (currentIOInterface instanceof ITwoPinIO) {
              if (currentIOInterface.getPin ().getValue () == currentPinNo) {
                currentIOInterface.getPin ().setValue (newPinDetail.getPinNumber ());
              } else if (((ITwoPinIO)currentIOInterface).getPin2 ().getValue () == currentPinNo) {
                  ((ITwoPinIO)currentIOInterface).getPin2 ().setValue (newPinDetail.getPinNumber ());
              }
              matchingIOFound.getPin ().setValue (pinDetail.getPinNumber ());
            } else if (currentIOInterface instanceof IThreePinIO) {
              if (currentIOInterface.getPin ().getValue () == currentPinNo) {
                currentIOInterface.getPin ().setValue (newPinDetail.getPinNumber ());
              } else if (((IThreePinIO)currentIOInterface).getPin2 ().getValue () == currentPinNo) {
                  ((IThreePinIO)currentIOInterface).getPin2 ().setValue (newPinDetail.getPinNumber ());
              } else if (((IThreePinIO)currentIOInterface).getPin3 ().getValue () == currentPinNo) {
                  ((IThreePinIO)currentIOInterface).getPin3 ().setValue (newPinDetail.getPinNumber ());
              }
              matchingIOFound.getPin ().setValue (pinDetail.getPinNumber ());
            } else {
            	matchingIOFound.getPin ().setValue (pinDetail.getPinNumber ());
            	currentIOInterface.getPin ().setValue (newPinDetail.getPinNumber ());
            }
            
            // Swapping two inputs also exchanges their calibration values, so each sensor keeps
            // its own offset.
            if (currentIOInterface instanceof BInputBean && matchingIOFound instanceof BInputBean) {
              this.handleSharedInputs (oldPin1, currentIOInterface, deviceBean, device, null);
              this.handleSharedInputs (oldPin2, matchingIOFound, deviceBean, device, null);
            
              // First get the offset parmas and swap the new ones too.
              INetworkParam oldNodeParam= modelInfo.getCalibarationValueParam ((BInputBean) currentIOInterface);
              INetworkParam newNodeParam= modelInfo.getCalibarationValueParam ((BInputBean) matchingIOFound);
              
              if (oldNodeParam != null && newNodeParam != null) {
                offsetMap.swapCalOffsets (oldNodeParam, newNodeParam);
              }
            }
            
            newPinNumbers[0] = newPinDetail.getPinNumber ();
            matchingIONewPinNumbers[0] = pinDetail.getPinNumber ();
            
            // Merge the previous pins with the new pins of both IOs
            int [] mergedIOs = resizeArray (tempPins, tempPins.length + newPinNumbers.length);
            
            // then put the new pins at the end of the merged array
            System.arraycopy (newPinNumbers, 0, mergedIOs, mergedIOs.length - newPinNumbers.length, newPinNumbers.length);
            
            mergedIOs = resizeArray (mergedIOs, mergedIOs.length + matchingIONewPinNumbers.length);
            
            System.arraycopy (matchingIONewPinNumbers, 0, mergedIOs, mergedIOs.length - matchingIONewPinNumbers.length, matchingIONewPinNumbers.length);
            int [] pinsToSet = compactArray (mergedIOs);
            
            if (currentIOInterface instanceof BFloatingOutputBean) {
              this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {currentIOInterface.getPin ().getValue (), ((BFloatingOutputBean) currentIOInterface).getPin2 ().getValue ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
            } else if (matchingIOFound instanceof BFloatingOutputBean) {
              this.addToModifiedParamsList (new IOInterface [] {currentIOInterface, matchingIOFound}, device, new int [] {matchingIOFound.getPin ().getValue (), ((BFloatingOutputBean) matchingIOFound).getPin2 ().getValue ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
            }
            
            // Finally return to the UI, the pins that we set assigned (asked & actual)
            return compactArray (pinsToSet);
          }
        }
        LOG.trace ("TA: setPinReassignment Ends");
        
        if (matchingIOFound != null && matchingIOFound instanceof BInputBean) {
        	beanName = ((BInputBean)matchingIOFound).getInputName ().getValue ();
        } else if (matchingIOFound != null && matchingIOFound instanceof BOutputBean) {
        	beanName = ((BOutputBean)matchingIOFound).getOutputName ().getValue ();
        }
        
        // No free pin could take the occupying IO; the error names that IO so the user knows what
        // blocks the move.
        throw new LocalizableRuntimeException ("ascCommon",
                                               "selected.pin.assignment.cannot.be.done",
                                               new Object [] {beanName});
      }
    }
  }

  /**
	 * Hook for handling shared inputs after a pin change. Does nothing by default.
	 */
	public void handleSharedInputs (final int oldPin, final IOInterface currentInput,
                                             final IDeviceBean deviceBean,
                                             final BDeviceInfo device, final BModifiedParamsBean modifiedParams) {
      return;
	}

  
  /**
   * Resize the old array to the new size. Left justifies the data in the
   * new array.
   * 
   * @param val old array.
   * @param size new size of the array.
   * @return Returns the new array.
   */
  private final int [] resizeArray (final int [] val, final int size) {
    // Copies min(val.length, size) entries to the front of a new array, and the remaining slots
    // stay 0. Example: resizing {4, 9} to 4 gives {4, 9, 0, 0}; resizing it to 1 gives {4}.
    int [] ret = new int [size];
    int copySize = ret.length;
    if (val.length < ret.length) {
      copySize = val.length;
    }
    System.arraycopy (val, 0, ret, 0, copySize);
    
    return ret;
  }
    
  /**
   * Converts the passed array to a set, there by removing duplicates. Converts
   * the set back to an array and returns it.
   * 
   * @param list list to be compacted
   * @return compact list
   */
  private final int [] compactArray (final int [] list) {
		// Duplicates are removed through a HashSet, so the order of the returned pins is not the
		// order of the input. Callers that read pinsToSet[0] and pinsToSet[1] as a pair get
		// whatever order the set produces. Example: {5, 6, 5, 7} yields three pins, in no fixed
		// order.
		LOG.trace ("TA: compactArray - Begin");
	  Integer [] newList = new Integer [list.length];
	  for (int i = 0; i < list.length; ++i) {
	    newList[i] = new Integer (list[i]);
	  }
	  List myList = Arrays.asList (newList);
	  Set newSet = new HashSet (myList);
	  Integer [] intList = (Integer [])(newSet.toArray (new Integer [newSet.size ()]));
	  int [] ret = new int [intList.length];
	  
	  for (int i = 0; i < intList.length; ++i) {
	    ret [i] = intList [i].intValue ();
	  }
		LOG.trace ("TA: compactArray - End");
	  return ret;
  }
  

  /**
   * Method to check whether the pins of two IO beans can be swapped.
   * 
   * @param deviceBean device Bean Object
   * @param bean1 current selected IO, either a Input or Output
   * @param bean2 IO currently assigned to the selected pin
   * @param device current device info object. 
   * @param newPin pin number used for the compatibility checks.
   * @return  <code>true</code> if the swap is valid else <code>false</code>
   * @throws Exception if the device model could not be retrieved.
   */
  public boolean validateSwap (final IDeviceBean deviceBean, final IOInterface bean1, final IOInterface bean2, 
      final BDeviceInfo device, final int newPin) throws Exception {
  
    LOG.trace ("TA: validateSwap - Begin");
    IDeviceModelInfo modelInfo = MODEL_FACTORY_MANAGER.getModelFactory (device).getDeviceModel ();

    if (bean1 instanceof BInputBean) {
      // Inputs and outputs are checked differently. For an input, each bean must be assignable to
      // the other's current first pin. For an output, bean2 must be assignable to the pin passed
      // as newPin.
      if ((isFloatingOutput (bean1) != isFloatingOutput (bean2)) && 
                                    (!(isFloatingOutput (bean1) && bean2 instanceof ITwoPinIO)) && 
                                    (!(isFloatingOutput (bean2) && bean1 instanceof ITwoPinIO))
          || !isAssignable (bean1, modelInfo.getPinNumber ((bean2).getPin ().getValue ()))
          || !isAssignable (bean2, modelInfo.getPinNumber (((BInputBean)bean1).getPin ().getValue ()))) {
        LOG.trace ("TA: validateSwap returns false b'cos a bean is floating output"); // 2 stage output can ONLY be swapped with TWO pin 
        return false;
      }
      // The two fixed-pin arrays are compared by reference, so the swap passes this check only
      // when both lookups return the same array object, for example both null.
      if (modelInfo.getFixedPinAssignment (bean1, true) != modelInfo.getFixedPinAssignment (bean2, true)) {
        LOG.trace ("TA: validateSwap returns false b'cos of second pin is not compatible with bean2");
        return false;
      }
      if (isFloatingOutput (bean1) && bean2 instanceof ITwoPinIO && 
          !isAssignable (bean1, modelInfo.getPinNumber (((ITwoPinIO)bean2).getPin2 ().getValue ()))) {
        LOG.trace ("TA: validateSwap returns false b'cos of second pin is not compatible with bean1");
        return false;
      }
      if (isFloatingOutput (bean2) && bean1 instanceof ITwoPinIO && 
          !isAssignable (bean2, modelInfo.getPinNumber (((ITwoPinIO)bean1).getPin2 ().getValue ()))) {
        LOG.trace ("TA: validateSwap returns false b'cos of fixed pin");
        return false;
      }     
      if (isAnalogOutput (bean2) && bean1 instanceof ITwoPinIO && 
				  									!modelInfo.getPinNumber (newPin).isAnalog ()) {
        LOG.trace ("TA: validateSwap returns false b'cos Analog bean could not be assigned to digital pin");
        return false;
      }  
      // When bean1 has fixed pins and reaches this point, bean2's fixed pins are indexed with the
      // same positions. The PinDetail entries are compared by identity.
      for (int fixedPinCount = 0; modelInfo.getFixedPinAssignment (bean1, true) != null && 
                                      fixedPinCount < modelInfo.getFixedPinAssignment (bean1, true).length; ++fixedPinCount) {
        if (modelInfo.getFixedPinAssignment (bean1, true)[fixedPinCount] != modelInfo.getFixedPinAssignment (bean2, true)[fixedPinCount]) {
          LOG.trace ("TA: validateSwap returns false b'cos of fixed pin for both beans");
          return false;
        }
      }
      LOG.trace ("TA: validateSwap returns true");
      return true;
    } else if (bean1 instanceof BOutputBean) {
      if ((isFloatingOutput (bean1) != isFloatingOutput (bean2)) && 
                                    (!(isFloatingOutput (bean1) && bean2 instanceof ITwoPinIO)) && 
                                    (!(isFloatingOutput (bean2) && bean1 instanceof ITwoPinIO)) 
          || !isAssignable (bean2, modelInfo.getPinNumber (newPin))) {
        LOG.trace ("TA: validateSwap returns false b'cos a bean is floating output"); // 2 stage output can ONLY be swapped with TWO pin  || selected pin cannot be assigned to bean2
        return false;
      }
      if (modelInfo.getFixedPinAssignment (bean1, true) != modelInfo.getFixedPinAssignment (bean2, true)) {
        LOG.trace ("TA: validateSwap returns false b'cos of second pin is not compatible with bean2");
        return false;
      }
      // For outputs, a floating output may be swapped only with another floating output, never
      // with any other two-pin output.
      if (isFloatingOutput (bean1) && bean2 instanceof ITwoPinIO && !isFloatingOutput (bean2)) {
        LOG.trace ("TA: validateSwap returns false b'cos of floating can not be swapped with stage 2 output");
        return false;
      }
      if (isFloatingOutput (bean2) && bean1 instanceof ITwoPinIO && !isFloatingOutput (bean1)) {
        LOG.trace ("TA: validateSwap returns false b'cos of floating can not be swapped with stage 2 output");
        return false;
      }     
      if (isAnalogOutput (bean2) && bean1 instanceof ITwoPinIO && 
      							!modelInfo.getPinNumber (newPin).isAnalog ()) {
        LOG.trace ("TA: validateSwap returns false b'cos Analog bean could not be assigned to digital pin");
        return false;
      }        
      for (int fixedPinCount = 0; modelInfo.getFixedPinAssignment (bean1, true) != null && 
                                      fixedPinCount < modelInfo.getFixedPinAssignment (bean1, true).length; ++fixedPinCount) {
        if (modelInfo.getFixedPinAssignment (bean1, true)[fixedPinCount] != modelInfo.getFixedPinAssignment (bean2, true)[fixedPinCount]) {
          LOG.trace ("TA: validateSwap returns false b'cos of fixed pin for both beans");
          return false;
        }
      }
      LOG.trace ("TA: validateSwap returns true");
      return true;
    }
    
    return false;
  }
  
  /**
   * Method used to check the IO point(Input or output) is assignable to a particular pin or not. Assignment can be assigning a particular I/O
   * to a pin or assigning a pin to a bean. 
   * 
   * @param bean bean whose assignment against a particular pin needs to be checked
   * @param pinDetail <code>PinDetail</code> object for a given pin number.
   * @return <code>true</code> if the IO(Input or output) is assignable to the given pin else <code>false</code>.
   */
  protected boolean isAssignable (final IOInterface bean, final PinDetail pinDetail) {
    LOG.trace ("Digital output: " + pinDetail.getLabel () + ':' + isDigitalOutput (bean));
    LOG.trace ("Digital pin: " + pinDetail.getLabel () + ':' + pinDetail.isDigitalOutput ());
    boolean isAssignable = false;
    
    // Compatibility is decided first by matching the bean's type to the pin's capability. A
    // non-PWM digital output may also use an analog output pin. Floating outputs need digital
    // output pins.
    if ((isAnalogInput (bean)) && pinDetail.isAnalogInput ()) {
      isAssignable = true;
    } else if ((isDigitalInput (bean)) && pinDetail.isDigitalInput ()) {
      isAssignable = true;
    } else if ((isAnalogOutput (bean)) && pinDetail.isAnalogOutput ()) {
      isAssignable = true;
    } else if ((isDigitalOutput (bean) || isFloatingOutput (bean)) && pinDetail.isDigitalOutput ()) {
      isAssignable = true;
    } else if ((isDigitalOutput (bean)) && pinDetail.isAnalogOutput () && !((BDigitalOutputBean)bean).isPWMType ()) {
      isAssignable = true;
    }
  
    boolean ret = isAssignable;
    // These two overrides replace the type-based result. A wall module occupancy override input
    // may use pure digital input pins only. A PWM digital output on a digital output pin is
    // allowed only when that pin supports PWM, which requires that pin's PinDetail to be an
    // OutputPinDetail.
    if (isWallmoduleOverrideInput (bean)) {
      ret = pinDetail.isPureDigitalInput ();
    }
    
    if (isDigitalOutput (bean) && ((BDigitalOutputBean)bean).isPWMType () && pinDetail.isDigitalOutput ()) {
      ret = ((OutputPinDetail)pinDetail).isPwmSupported ();
    }
    LOG.trace ("TA: isAssignable returns " + ret);
    return ret;
  }
  
  /**
   * Returns <code>true</code> if the <code>bean</code> is a wall module occupancy override input
   * else <code>false</code>.
   * @param bean bean in question
   * @return <code>true</code> if the <code>bean</code> is a wall module occupancy override input
   * else <code>false</code>. 
   */
  protected boolean isWallmoduleOverrideInput (final IOInterface bean) {
    return bean instanceof BWallModuleOccupancyOverrideBean;
  }
  
  /**
   * Returns <code>true</code> if the <code>bean</code> is of analog input type
   * else <code>false</code>.
   * @param bean bean in question
   * @return <code>true</code> if the <code>bean</code> is of analog input type
   * else <code>false</code>. 
   */
  protected boolean isAnalogInput (final IOInterface bean) {
    return bean instanceof BAnalogInputBean;
  }
  
  /**
   * Returns <code>true</code> if the <code>bean</code> is of digital input type
   * else <code>false</code>.
   * @param bean bean in question
   * @return <code>true</code> if the <code>bean</code> is of digital input type
   * else <code>false</code>. 
   */
  protected boolean isDigitalInput (final IOInterface bean) {
    return bean instanceof BDigitalInputBean;
  }
  
  /**
   * Returns <code>true</code> if the <code>bean</code> is of analog output type
   * else <code>false</code>.
   * @param bean bean in question
   * @return <code>true</code> if the <code>bean</code> is of analog output type
   * else <code>false</code>. 
   */
  protected boolean isAnalogOutput (final IOInterface bean) {
		boolean retVal = false;
		
		// A floating output is excluded here even if it is a BAnalogOutputBean subtype, so
		// floating outputs never match analog output pins through this check.
		if(bean instanceof BAnalogOutputBean && !(bean instanceof BFloatingOutputBean)){
			retVal = true;
		}
		
    return retVal;
  }
  
  /**
   * Returns <code>true</code> if the <code>bean</code> is of digital output type
   * else <code>false</code>.
   * @param bean bean in question
   * @return <code>true</code> if the <code>bean</code> is of digital output type
   * else <code>false</code>. 
   */
  protected boolean isDigitalOutput (final IOInterface bean) {
    return bean instanceof BDigitalOutputBean;
  }
  
  /**
   * Returns <code>true</code> if the <code>bean</code> is of floating output
   * type else <code>false</code>.
   * @param bean bean in question
   * @return <code>true</code> if the <code>bean</code> is of floating output
   * type else <code>false</code>. 
   */
  protected boolean isFloatingOutput (final IOInterface bean) {
    return bean instanceof BFloatingOutputBean;
  }
  
  /**
   * Method used to check whether the given pin is available or not. The pin availability condition is based on configuring the Network Input/Output
   * 
   * @param deviceBean current device bean
   * @param pinDetail <code>PinDetail</code> object for a given pin number.
   * 
   * @return true if the given pin is available else false.
   */
  public boolean getPinAvailability (final IDeviceBean deviceBean, final PinDetail pinDetail) {
    
    // A null PinDetail, such as the result of modelInfo.getPinNumber for a pin the model does not
    // have, is reported as unavailable rather than failing.
    if (pinDetail == null) {
      return false;
    }
    
    BInputsConfigurationBean inputConfigBean = deviceBean.getInputsConfigurationBean ();
    BOutputsConfigurationBean outputConfigBean = deviceBean.getOutputsConfigurationBean ();

    // Main inputs block a pin through their first pin only. Main and AccLoop outputs are also
    // checked on pin2, pin3 and pin4 by interface type.
    for (int im = 0; inputConfigBean.getInput (im) != null; ++im) {
      if (inputConfigBean.getInput (im).getPin ().getValue () == pinDetail.getPinNumber ()) {
        GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for Main I/P");
        return false;
      }
    }
    
    for (int i = 1; deviceBean.getAccLoopInputs (i) != null; ++i) {
      inputConfigBean = deviceBean.getAccLoopInputs (i);
      BInputBean inputBean = null;
      for (int im = 0; inputConfigBean.getInput (im) != null; ++im) {
        inputBean = inputConfigBean.getInput (im);
        // An AccLoop input whose source is SharedInput borrows the pin of a main input, so it does
        // not count as occupying that pin. Any other AccLoop input on the pin makes it
        // unavailable.
        if (inputBean.getInputSource ().getValue ().getTag ().equals ("SharedInput")
            && inputBean.getPin ().getValue () == pinDetail.getPinNumber ()) {
          ;
        } else if (inputConfigBean.getInput (im).getPin ().getValue () == pinDetail.getPinNumber ()) {
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for AccLoop(" + i + ") I/P");
          return false;
        }
      }
    }

    BOutputBean outputBean = null;
    for (int om = 0; (outputBean = outputConfigBean.getOutput (om)) != null; ++om) {
      GET_PIN_AVAILABILITY_LOG.trace ("getPinAvailability:outputBean: " + outputBean.getName ());
      GET_PIN_AVAILABILITY_LOG.trace ("getPinAvailability:Pin: " + outputBean.getPin ().getValue ());
      if (outputBean.getPin ().getValue () == pinDetail.getPinNumber ()) {
        GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for Main O/P");
        return false;
      } else if (outputBean instanceof ITwoPinIO && 
                      ((ITwoPinIO)outputBean).getPin2 ().getValue () == pinDetail.getPinNumber ()) {  
          GET_PIN_AVAILABILITY_LOG.trace ("getPinAvailability:Pin2: " + ((ITwoPinIO)outputBean).getPin2 ().getValue ());
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for Main O/P(2nd pin)");
          return false;
      } else if (outputBean instanceof IThreePinIO && 
                      ((IThreePinIO)outputBean).getPin2 ().getValue () == pinDetail.getPinNumber ()) {  
          GET_PIN_AVAILABILITY_LOG.trace ("getPinAvailability:Pin2: " + ((IThreePinIO)outputBean).getPin2 ().getValue ());
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for Main O/P(2nd pin)");
          return false;
      } else if (outputBean instanceof IThreePinIO && 
                      ((IThreePinIO)outputBean).getPin3 ().getValue () == pinDetail.getPinNumber ()) {  
          GET_PIN_AVAILABILITY_LOG.trace ("getPinAvailability:Pin3: " + ((IThreePinIO)outputBean).getPin3 ().getValue ());
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for Main O/P(3rd pin)");
          return false;
      } else if (outputBean instanceof IFourPinIO && 
                			((IFourPinIO)outputBean).getPin4 ().getValue () == pinDetail.getPinNumber ()) {  
          GET_PIN_AVAILABILITY_LOG.trace ("getPinAvailability:Pin4: " + ((IFourPinIO)outputBean).getPin4 ().getValue ());
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for Main O/P(4th pin)");
          return false;
      }
    }
    
    
    for (int i = 1; deviceBean.getAccLoopOutputs (i) != null; ++i) {      
      outputConfigBean = deviceBean.getAccLoopOutputs (i);
      for (int om = 0; outputConfigBean.getOutput (om) != null; ++om) {
        if (outputConfigBean.getOutput (om).getPin ().getValue () == pinDetail.getPinNumber ()) {
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for AccLoop(" + i + ") O/P");
          return false;
        } else if (outputConfigBean.getOutput (om) instanceof ITwoPinIO && ((ITwoPinIO)outputConfigBean.getOutput (om)).getPin2 ().getValue () == pinDetail.getPinNumber ()) {
            GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for AccLoop(" + i + ") O/P(2nd Pin)");
            return false;
        } else if (outputConfigBean.getOutput (om) instanceof IThreePinIO && ((IThreePinIO)outputConfigBean.getOutput (om)).getPin2 ().getValue () == pinDetail.getPinNumber ()) {
            GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for AccLoop(" + i + ") O/P(2nd Pin)");
            return false;
        } else if (outputConfigBean.getOutput (om) instanceof IThreePinIO && ((IThreePinIO)outputConfigBean.getOutput (om)).getPin3 ().getValue () == pinDetail.getPinNumber ()) {
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for AccLoop(" + i + ") O/P(3rd Pin)");
          return false;
        } else if (outputConfigBean.getOutput (om) instanceof IFourPinIO && 
        					((IFourPinIO)outputConfigBean.getOutput (om)).getPin4 ().getValue () == pinDetail.getPinNumber ()) {
          GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns false for AccLoop(" + i + ") O/P(4th Pin)");
          return false;
        }
      }
    }
          
    GET_PIN_AVAILABILITY_LOG.trace ("TA: getPinAvailability returns true");
    return true;
  }
  
  /**
   * Get a list of Analog input beans which really require calibaration.
   * @param deviceBean device bean for which the list of sensors need to be checked
   * @return a list of Analog input beans which really require calibaration.
   */
  public BAnalogInputBean[] getSensorsToBeCalibarated (final IDeviceBean deviceBean) {
    BInputBean inputBean;
    
    BInputsConfigurationBean inputsConfigBean = deviceBean.getInputsConfigurationBean ();
    List sensors = new ArrayList ();
    
    for (int im = 0; inputsConfigBean.getInput (im) != null; ++im) {
      if (inputsConfigBean.getInput (im) instanceof BAnalogInputBean) {
        sensors.add (inputsConfigBean.getInput (im));
      }
    }
        
    for (int a = 1; deviceBean.getAccLoopInputs (a) != null; ++a) {
      inputsConfigBean = deviceBean.getAccLoopInputs (a);
      for (int im = 0; inputsConfigBean.getInput (im) != null; ++im) {
        inputBean = inputsConfigBean.getInput (im);
        if (!inputBean.getInputSource ().getValue ().getTag ().equalsIgnoreCase ("SharedInput")
                && !inputBean.getInputSource ().getValue ().getTag ().equalsIgnoreCase ("Undefined")
                && !inputBean.getInputSource ().getValue ().getTag ().equalsIgnoreCase ("MainApplicationOutput")
            && inputsConfigBean.getInput (im) instanceof BAnalogInputBean) {
          sensors.add (inputsConfigBean.getInput (im));
        }
      }
    }
    return (BAnalogInputBean[]) sensors.toArray (new BAnalogInputBean [0]);
  }
  
  
  public void reassignPinsBasedOnModel (final IDeviceBean deviceBean, final IDeviceModelInfo currentModel, 
                                        final IDeviceModelInfo selectedModel, final BDeviceInfo device,
                                        IUIFwSession session) throws Exception {
    
    // No need to do anything as the hardware id is same
    if (currentModel.getHardwareID () == selectedModel.getHardwareID ()) {
      return;
    }
    
    // Iterate the main and AccLoop configuration beans and reassign the pins accordingly.
    IDeviceBean tempBean = (IDeviceBean) ((BComponent) deviceBean).newCopy ();    
    BOutputsConfigurationBean outputsConfigurationBean = null;    
    
    this.resetPinsForIOs (deviceBean);
    
    try {
      BInputsConfigurationBean inputConfigBean = deviceBean.getInputsConfigurationBean ();      
      this.reassignForInputs (inputConfigBean, currentModel, selectedModel, device, false);
      
      outputsConfigurationBean = tempBean.getOutputsConfigurationBean ();
      BOutputsConfigurationBean previousConfigurationBean = deviceBean.getOutputsConfigurationBean ();      
      this.reassignForOutputs (deviceBean, tempBean, currentModel, selectedModel, device, outputsConfigurationBean, 
                               previousConfigurationBean, false, session);
      
      // now iterate the AccLoops and reassign pins
      for (int i = 1; deviceBean.getAccLoopInputs (i) != null; ++i) {
        IDeviceBean accLoopBean = deviceBean;
        IDeviceBean previousAccLoopBean = tempBean;
        inputConfigBean = accLoopBean.getAccLoopInputs (i);
        this.reassignForInputs (inputConfigBean, currentModel, selectedModel, device, true);
        
        outputsConfigurationBean = previousAccLoopBean.getAccLoopOutputs (i);
        previousConfigurationBean = accLoopBean.getAccLoopOutputs (i);
        this.reassignForOutputs (accLoopBean, previousAccLoopBean, currentModel, selectedModel, device, 
                                outputsConfigurationBean, previousConfigurationBean, true, session);
      }
    } catch (Exception e) {
      e.printStackTrace ();
    }
  }
  
  /**
   * Reset all the assigned output pins in the given {@link IDeviceBean}
   * object to -1.
   * @param deviceBean {@link IDeviceBean} object on which the pin numbers need to beset to -1.
   */
  private final void resetPinsForIOs (final IDeviceBean deviceBean) {
      try {
        BOutputsConfigurationBean previousConfigurationBean = deviceBean.getOutputsConfigurationBean ();
        BOutputBean output1 = null;
        for (int om = 0; previousConfigurationBean.getOutput (om) != null; ++om) {
            output1 = previousConfigurationBean.getOutput (om);            
            // Do reset of outputs only if it is assigned in previous model
            if (output1.getPin ().getValue () > 0) {
              BEnum defaultFacet = null;
              output1.getPin ().setValue (-1);
              if (output1.getOutputAssignment ().getValue ().getRange ().isTag ("Undefined")) {
                defaultFacet = output1.getOutputAssignment ().getValue ().getRange ().get ("Undefined");
              } else {
                defaultFacet = output1.getOutputAssignment ().getValue ().getRange ().get (0);
              }
              
              if (output1 instanceof ITwoPinIO) {
                (((ITwoPinIO)output1).getPin2 ()).setValue (-1);
              } else if (output1 instanceof IThreePinIO) {
                (((IThreePinIO)output1).getPin2 ()).setValue (-1);
                ((IThreePinIO)output1).getPin3 ().setValue (-1);
              }
            
            }
        }
      
        for (int i = 1; deviceBean.getAccLoopInputs (i) != null; ++i) {          
          previousConfigurationBean = deviceBean.getAccLoopOutputs (i);
          for (int om = 0; previousConfigurationBean.getOutput (om) != null; ++om) {
            output1 = previousConfigurationBean.getOutput (om);
            // Do reset of outputs only if it is assigned in previous model
            if (output1.getPin ().getValue () > 0) {
              BEnum defaultFacet = null;
              output1.getPin ().setValue (-1);
              if (output1.getOutputAssignment ().getValue ().getRange ().isTag ("Undefined")) {
                defaultFacet = output1.getOutputAssignment ().getValue ().getRange ().get ("Undefined");
              } else {
                defaultFacet = output1.getOutputAssignment ().getValue ().getRange ().get (0);
              }
              
              if (output1 instanceof ITwoPinIO) {
                (((ITwoPinIO)output1).getPin2 ()).setValue (-1);
              } else if (output1 instanceof IThreePinIO) {
                (((IThreePinIO)output1).getPin2 ()).setValue (-1);
                ((IThreePinIO)output1).getPin3 ().setValue (-1);
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace ();
      }
  }
  
  private final void reassignForInputs (final BInputsConfigurationBean inputConfigBean, final IDeviceModelInfo currentModel, 
      final IDeviceModelInfo selectedModel, final BDeviceInfo device, final boolean isAccLoop) throws Exception {
      
      int unConfig = 255;
      for (int im = 0; inputConfigBean.getInput (im) != null; ++im) {
        BInputBean bean = inputConfigBean.getInput (im);
        
        // Do reset of input only if it is assigned in previous model
        // and it is not a direct assignment (undefined or networkonly)
        if (bean.getPin ().getValue () > 0 && !currentModel.isDirectAssignment (bean.getInputSource ().getValue ().getTag ())) {
          int enumVal = currentModel.getEnumerationForInputPin (inputConfigBean.getInput (im).getPin ().getValue ());
          int pin = selectedModel.getInputPinForEnumeration (enumVal);
          bean.getPin ().setValue (pin);
          if (bean.getPin ().getValue () < 1) {
            BEnum defaultFacet = null;
            if (bean.getInputSource ().getValue ().getRange ().isTag ("Undefined")) {
              defaultFacet = bean.getInputSource ().getValue ().getRange ().get ("Undefined");              
            } else {
              defaultFacet = bean.getInputSource ().getValue ().getRange ().get (0);
            }
            bean.getInputSource ().setValue (defaultFacet);
          }
          
          // Set the empty bean to the device bean
          if (isAccLoop) {
              this.setBeanType (bean, device);  
          } else {
            ITypeMap typeMap = MODEL_FACTORY_MANAGER.getModelFactory (device).getTypeMap ();
            try {
              if (bean instanceof BInputBean) {
                    typeMap.setBeanFor ((BInputsConfigurationBean) bean.getParent (), bean.getName ());
              }
            } catch (Exception ex) {
              
              ex.printStackTrace (); // very useful debug statement
            }
          }
        }
      }
    }
    
    private final void reassignForOutputs (final IDeviceBean currentDeviceBean, final IDeviceBean previousDeviceBean, 
                                        final IDeviceModelInfo currentModel, 
                                        final IDeviceModelInfo selectedModel, final BDeviceInfo device, 
                                        final BOutputsConfigurationBean previousConfigurationBean, 
                                        final BOutputsConfigurationBean outputsConfigurationBean, 
                                        final boolean isAccLoop, IUIFwSession session) throws Exception {
      
      int unConfig = 255;
      for (int om = 0; previousConfigurationBean.getOutput (om) != null; ++om) {
        BOutputBean output1 = previousConfigurationBean.getOutput (om);
        BOutputBean output2 = outputsConfigurationBean.getOutput (om);
        String oldKey = output2.getName ();
        
        // Do reset of output only if it is assigned in previous model
        if (output1.getPin ().getValue () > 0) {
          if (output1 instanceof BFloatingOutputBean) {
            // Floating outputs use the new model's fixed pins when it has them; otherwise the
            // first free first floating pin with a free, compatible partner is used.
            PinDetail [] pinNumbers = selectedModel.getFixedPinAssignment (output1, false);
            
            if (pinNumbers != null && pinNumbers.length > 0) {
              boolean fixedAvailable = true;
              for (int i = 0; i < pinNumbers.length; i++) {
                if (!getPinAvailability (currentDeviceBean, pinNumbers[i])) {
                  fixedAvailable = false;
                  break;
                }
              }
              if (fixedAvailable) {
          
              if (pinNumbers[0].isFirstFloatingPin ()) { // check whether the first pin number of the float pair is given first
                output2.getPin ().setValue (pinNumbers[0].getPinNumber ());
                ((ITwoPinIO) output2).getPin2 ().setValue (pinNumbers[1].getPinNumber ());
              } else { // swap so that the first pin of the floating pair becomes pin 1
                output2.getPin ().setValue (pinNumbers[1].getPinNumber ());
                ((ITwoPinIO) output2).getPin2 ().setValue (pinNumbers[0].getPinNumber ());
              }
              this.addToModifiedParamsList (new IOInterface [] {output1, output2}, device, new int [] { pinNumbers[0].getPinNumber (), pinNumbers[1].getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
              }
    
            } else { 
              PinDetail pinDetail1 = null;
              for (int i = 0; i < selectedModel.getIOPins ().length; ++i) {
                pinDetail1 = selectedModel.getIOPins ()[i];
                
                boolean assigned = true;
                
                // Additional checks
                if ((output1 instanceof BFloatingOutputBean && !pinDetail1.isFirstFloatingPin () || !(output1 instanceof BFloatingOutputBean))) {
                  assigned = false;
                }
   
                if (assigned && output1 instanceof BFloatingOutputBean && getPinAvailability (currentDeviceBean, pinDetail1) && 
                    getPinAvailability (currentDeviceBean, selectedModel.getPinNumber (pinDetail1.getOtherFloatingPin ())) && 
                    isAssignable (output1, selectedModel.getPinNumber (pinDetail1.getOtherFloatingPin ()))) { // pin2 of this pinDetail must be available and assignable 
                    if (pinDetail1.isFirstFloatingPin ()) { // check whether the first pin number of the float pair is given first
                      output2.getPin ().setValue (pinDetail1.getPinNumber ());
                      ((ITwoPinIO) output2).getPin2 ().setValue (pinDetail1.getOtherFloatingPin ());
                    } else { // swap so that the first pin of the floating pair becomes pin 1
                      ((BFloatingOutputBean)output2).getPin2 ().setValue (pinDetail1.getPinNumber ());
                      ((BFloatingOutputBean)output2).getPin ().setValue (pinDetail1.getOtherFloatingPin ());
                    }
                    
                    this.addToModifiedParamsList (new IOInterface [] {output1, output2}, device, new int [] {pinDetail1.getPinNumber (), pinDetail1.getOtherFloatingPin ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
                    break;
                }
              }
            }
          } else if (output1 instanceof ITwoPinIO) {
            // Two- and three-pin outputs map each pin through the output enumeration to the first
            // matching pin of the new model, and keep them only if all are free.
            int newPin [] = new int [] {output1.getPin ().getValue (), ((ITwoPinIO)output1).getPin2 ().getValue ()};
            int [] equivEnum3 = new int [newPin.length];
        
            for (int i = 0; i < newPin.length; i++) {
              equivEnum3[i] = currentModel.getEnumerationForOutputPins (new int [] {newPin[i]});
            }
        
            for (int i = 0; i < equivEnum3.length; i++) {
              newPin[i] = selectedModel.getOutputPinsForEnumeration (equivEnum3[i])[0];
            }
            
            boolean available = this.checkPinsAvailability (selectedModel, currentDeviceBean, newPin);
        
            if (available) {
                output2.getPin ().setValue (newPin[0]);
                ((ITwoPinIO)output2).getPin2 ().setValue (newPin [1]);
            } else {          
              PinDetail pinDetail1 = null, pinDetail2 = null;   
              IDeviceModelInfo previousDeviceBeanModel = MODEL_FACTORY_MANAGER.getModelFactory (device).getDeviceModel ();
              
              for (int i = 0; !available && i < previousDeviceBeanModel.getIOPins ().length; ++i) {
                pinDetail1 = previousDeviceBeanModel.getIOPins ()[i];
                
                for (int j = 0; j < previousDeviceBeanModel.getIOPins ().length; ++j) {
                  pinDetail2 = previousDeviceBeanModel.getIOPins ()[j];
                  
                  if (pinDetail1 == pinDetail2) {
                    continue;
                  }
   
                  if (!(getPinAvailability (currentDeviceBean, pinDetail2)) || !(isAssignable (output1, pinDetail2))
                      || !(getPinAvailability (currentDeviceBean, pinDetail1)) || !(isAssignable (output1, pinDetail1))) {
                    continue; // pin2 of this pinDetail must be available and assignable 
                  } else {
                      available = true;
                      output2.getPin ().setValue (pinDetail1.getPinNumber ());
                      ((ITwoPinIO)output2).getPin2 ().setValue (pinDetail2.getPinNumber ());
                      this.addToModifiedParamsList (new IOInterface [] {output1, output2}, device, new int [] {pinDetail1.getPinNumber (), pinDetail2.getPinNumber ()}, (BModifiedParamsBean) session.getBean ("ModifiedParamsInfo"));
                      break;
                  }
                }
              }
              
              if (!available) {
                output2.getPin ().setValue (-1);
                ((ITwoPinIO)output2).getPin2 ().setValue (-1);
                
                BEnum defaultFacet = null;
                
                if (output1.getOutputAssignment ().getValue ().getRange ().isTag ("Undefined")) {
                  defaultFacet = output1.getOutputAssignment ().getValue ().getRange ().get ("Undefined");              
                } else {
                  defaultFacet = output1.getOutputAssignment ().getValue ().getRange ().get (0);
                }
              }
            }           
          } else if (output1 instanceof IThreePinIO) {
            int newPin [] = new int [] {output1.getPin ().getValue (), ((IThreePinIO)output1).getPin2 ().getValue (), 
                                    ((IThreePinIO)output1).getPin3 ().getValue ()};
            int [] equivEnum3 = new int [newPin.length];
        
            for (int i = 0; i < newPin.length; i++) {
              equivEnum3[i] = currentModel.getEnumerationForOutputPins (new int [] {newPin[i]});
            }
        
            for (int i = 0; i < equivEnum3.length; i++) {
              newPin[i] = selectedModel.getOutputPinsForEnumeration (equivEnum3[i])[0];
            }
            
            boolean available = this.checkPinsAvailability (selectedModel, currentDeviceBean, newPin);
        
            if (available) {
                output2.getPin ().setValue (newPin[0]);
                ((IThreePinIO)output2).getPin2 ().setValue (newPin [1]);
                ((IThreePinIO)output2).getPin3 ().setValue (newPin [2]);
            } else {          
              output2.getPin ().setValue (-1);
              ((IThreePinIO)output2).getPin2 ().setValue (-1);
              ((IThreePinIO)output2).getPin3 ().setValue (-1);
                
              BEnum defaultFacet = null;
                
              if (output2.getOutputAssignment ().getValue ().getRange ().isTag ("Undefined")) {
                defaultFacet = output2.getOutputAssignment ().getValue ().getRange ().get ("Undefined");              
              } else {
                defaultFacet = output2.getOutputAssignment ().getValue ().getRange ().get (0);
              }
            }           
          } else {
            // Single-pin outputs map by enumeration. When the new model has no equivalent, marked
            // by -1, the first free compatible pin in sorted order is used.
            int [] pinNum = selectedModel.getOutputPinsForEnumeration (currentModel.getEnumerationForOutputPins (new int [] {output1.getPin ().getValue ()}));
            if (pinNum [0] == -1) {
            	pinNum [0] = this.getCompatibleIOAssignment (output1, selectedModel, currentDeviceBean);
            }
            boolean available = this.checkPinsAvailability (selectedModel, currentDeviceBean, pinNum);
           
            if (available) {
              output2.getPin ().setValue (pinNum [0]);
            } else {
              output2.getPin ().setValue (-1);
              
              BEnum defaultFacet = null;
              
              if (output2.getOutputAssignment ().getValue ().getRange ().isTag ("Undefined")) {
                defaultFacet = output2.getOutputAssignment ().getValue ().getRange ().get ("Undefined");              
              } else {
                defaultFacet = output2.getOutputAssignment ().getValue ().getRange ().get (0);
              }
            }
          }
          
          // Outputs left without a pin fall back to Undefined, or to the first tag of the range.
          if (output2.getPin ().getValue () < 1) {
            BEnum defaultFacet = null;
            if (output2.getOutputAssignment ().getValue ().getRange ().isTag ("Undefined")) {
              defaultFacet = output2.getOutputAssignment ().getValue ().getRange ().get ("Undefined");
            } else {
              defaultFacet = output2.getOutputAssignment ().getValue ().getRange ().get (0);
            }

            output2.getOutputAssignment ().setValue (defaultFacet);
          }
          
          // Set the empty bean to the device bean
          if (isAccLoop) {
            this.setBeanType (output2, device);  
          } else {
            ITypeMap typeMap = MODEL_FACTORY_MANAGER.getModelFactory (device).getTypeMap ();
            try {
              if (output2 instanceof BOutputBean) {
                typeMap.setBeanFor ((BOutputsConfigurationBean) output2.getParent (), output2.getName ());
              }
            } catch (Exception ex) {              
              ex.printStackTrace (); // very useful debug statement
            }
          }

          // Flags the configuration as having modified custom wiring when the stored bean for the
          // key is equivalent to output1.
          if (((BOutputBean) previousConfigurationBean.get (oldKey)).equivalent (output1)) {
            previousConfigurationBean.getIsCustomWiringStepModified ().setValue (true);
          }
        }
      }
    }
    
    private final boolean checkPinsAvailability (final IDeviceModelInfo deviceModel, 
                                                 final IDeviceBean deviceBean, final int [] pinNumbers) {
      boolean available = true;
      PinDetail pinDetail = null;
      for ( int pinNum = 0; pinNum < pinNumbers.length; ++pinNum) {
        // Stops at the first unavailable pin. A pin number absent from the model yields a null
        // PinDetail, which counts as unavailable.
        pinDetail = deviceModel.getPinNumber (pinNumbers[pinNum]);
        if (!(this.getPinAvailability (deviceBean, pinDetail))) {
          available = false;
          break;
        }
      }
      
      return available;
    }
    
    public void addToModifiedParamsList (final IOInterface [] ioBeans, final BDeviceInfo device, 
                                         final int [] newPins, BModifiedParamsBean modifiedParamsBean) 
                                        throws Exception {
      LOG.trace ("TA: setConfigBitForPin - Begin");
      
      INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance ().getModelFactory (device).getNetworkInterfaceInfo ();
      IDeviceModelInfo currentModel = ModelFactoryManager.getInstance ().getModelFactory (device).getDeviceModel ();
      int pinEnumValue = 0;
      INetworkParam singleParam = null;
      String beanRef = null;
      
      LOG.trace ("Num pins: " + newPins.length);
      // An empty pin array skips the network-parameter lookup and only marks the beans themselves
      // as modified. setPinReassignment relies on this when it passes new int [] {}.
      if (newPins.length > 0) {
        // A pin that maps to an input enumeration is handled as an input. Only when the input
        // lookup returns the unconfigured value 255 is the whole pin set treated as an output pin
        // combination and resolved through the logical-pin parameter.
        if (currentModel.getEnumerationForInputPin (newPins [0]) != ENUM_VAL_UNCONFIG) {
          pinEnumValue = currentModel.getEnumerationForInputPin (newPins [0]);
          singleParam = currentModel.getDepedentNetworkParam (pinEnumValue);
        } else {        
          pinEnumValue = currentModel.getEnumerationForOutputPins (newPins);
          singleParam = networkInterfaceInfo.getNetworkParamForLogicalPin (pinEnumValue);
        }        
      }
      
      LOG.trace ("pinEnum: " + pinEnumValue);
      
      // ioBeans[0] must be non-null, because its reference is always added. The second bean is
      // optional and is skipped when absent or null. A swap passes both beans, so both are marked
      // modified.
      String ioBeanRef1 = ((BAscotBean) ioBeans[0] ).getBeanRef (); 
      LOG.trace ("ioBeans[0]: " + ((BObject) ioBeans [0]).getTypeDisplayName (null));
      String ioBeanRef2 = null;
      if (ioBeans.length > 1 && ioBeans[1] != null) {
        ioBeanRef2 = ((BAscotBean) ioBeans[1]).getBeanRef (); 
        LOG.trace ("ioBeans[1]: " + ((BObject) ioBeans [1]).getTypeDisplayName (null));
      }
      LOG.trace ("ioBeanRef1: " + ioBeanRef1);
      LOG.trace ("ioBeanRef2: " + ioBeanRef2);
      LOG.trace ("param: " + singleParam);
      if (singleParam != null) {
        beanRef = networkInterfaceInfo.getBeanRefsForNetworkParam (singleParam);
        LOG.trace ("beanRef: " + beanRef);
        if (beanRef != null) {
          modifiedParamsBean.addModifiedParam (beanRef);
        }
      }
      
      modifiedParamsBean.addModifiedParam (ioBeanRef1);
      
      if (ioBeanRef2 != null) {
        modifiedParamsBean.addModifiedParam (ioBeanRef2);
      }
      
      LOG.trace ("TA: setConfigBitForPin - End");
    }
  
  
  /**
   * Throw an exception, indicating that a pin is not available.
   * 
   * @param ioKey IO for which we are trying to set the pin.
   * @param selectedTag tag selected by user for the pin assignment
   * @param device object to get device specific information.
   * @throws Exception if the type map could be retrieved or if the type is empty/
   */
  protected void throwPinUnavailableError (final String ioKey, final String selectedTag, 
                                           final BDeviceInfo device) throws Exception {
    IDeviceModelInfo deviceModel = MODEL_FACTORY_MANAGER.getModelFactory (device).getDeviceModel ();
    
    LOG.trace ("selectedTag: " + selectedTag);
    
    ITypeMap typeMap = MODEL_FACTORY_MANAGER.getModelFactory (device).getTypeMap ();
    Class propertyDeclaringClass =  typeMap.getTypeFor (ioKey, selectedTag);
    
    // Falls back to the AccLoop type map when the main type map has no type for this key and tag.
    if (propertyDeclaringClass == null) {
        AccLoopTypeMap accLoopTypeMap = new AccLoopTypeMap ();
        propertyDeclaringClass = accLoopTypeMap.getTypeFor (ioKey, selectedTag);
    }
      
    LOG.trace ("Type map class: " + propertyDeclaringClass);
    
    // Exact-class checks run before the isAssignableFrom checks, so specialised beans get their
    // own message before their base type's message. The order of the checks matters.
    if (wallModuleOccupancyOverrideBeanClass == null) {
      wallModuleOccupancyOverrideBeanClass = class_("[Lcom.honeywell.ascot.beans.io.inputs.BWallModuleOccupancyOverrideBean;", false);
    }
    // propertyDeclaringClass must be non-null here; a key unknown to both type maps fails with
    // NullPointerException.
    if (propertyDeclaringClass.equals (wallModuleOccupancyOverrideBeanClass)) {
        throw new LocalizableRuntimeException ("ascCommon", "no.digital.input.pin.for.assignment", 
            new Object [] {"" + deviceModel.getNumberOfDigitalInputs ()});
    }
    
    if (digitalInputBeanClass == null) {
      digitalInputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.inputs.BDigitalInputBean;", false);
    }
    if (digitalInputBeanClass.isAssignableFrom (propertyDeclaringClass)) {
        if (deviceModel.getNumberOfDigitalInputs () > 0) {
            throw new LocalizableRuntimeException ("ascCommon", "no.universal.or.digital.input.pin.for.assignment", 
              new Object [] {"" + deviceModel.getNumberOfUniversalInputs ()});
        } else {
          throw new LocalizableRuntimeException ("ascCommon", "no.universal.input.pin.for.assignment", 
              new Object [] {"" + deviceModel.getNumberOfUniversalInputs ()});
          
        }
    }
    
    if (analogInputBeanClass == null) {
      analogInputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.inputs.BAnalogInputBean;", false);
    }
    if (analogInputBeanClass.isAssignableFrom (propertyDeclaringClass)) {
        throw new LocalizableRuntimeException ("ascCommon", "no.universal.input.pin.for.assignment", 
            new Object [] {"" + deviceModel.getNumberOfUniversalInputs ()});       
    }
    
    if (floatingOutputBeanClass == null) {
      floatingOutputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;", false);
    }
    if (propertyDeclaringClass.equals (floatingOutputBeanClass)) {
         throw new LocalizableRuntimeException ("ascCommon", "no.floating.output.pin.for.assignment", 
             new Object [] {"" + deviceModel.getNumberOfDigitalOutputs ()});    
    }
    
    if (fourStageOutputBeanClass == null) {
      fourStageOutputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.outputs.BFourStageOutputBean;", false);
    }
    if (propertyDeclaringClass.equals (fourStageOutputBeanClass)) {
     	throw new LocalizableRuntimeException ("ascCommon", "no.four.digital.output.pin.for.assignment", 
	        new Object [] {"" + deviceModel.getNumberOfDigitalOutputs (),"" +deviceModel.getNumberOfAnalogOutputs()});    
    }
    
    if (threeStageOutputBeanClass == null) {
      threeStageOutputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;", false);
    }
    if (propertyDeclaringClass.equals (threeStageOutputBeanClass)) {
    	throw new LocalizableRuntimeException ("ascCommon", "no.three.digital.output.pin.for.assignment", 
	        new Object [] {"" + deviceModel.getNumberOfDigitalOutputs (),"" +deviceModel.getNumberOfAnalogOutputs()});    
    }
    
    if (twoStageOutputBeanClass == null) {
      twoStageOutputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;", false);
    }
    if (propertyDeclaringClass.equals (twoStageOutputBeanClass)) {
    	throw new LocalizableRuntimeException ("ascCommon", "no.two.digital.output.pin.for.assignment", 
	        new Object [] {"" + deviceModel.getNumberOfDigitalOutputs (),"" +deviceModel.getNumberOfAnalogOutputs()});    
    }
    
    if (digitalOutputBeanClass == null) {
      digitalOutputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;", false);
    }
    if (digitalOutputBeanClass.isAssignableFrom (propertyDeclaringClass)) {
        // PWM outputs are recognised by "PWM" or "pwm" in the selected tag.
        if (selectedTag.indexOf ("PWM") != -1 || selectedTag.indexOf ("pwm") != -1) {
            throw new LocalizableRuntimeException ("ascCommon", "no.pwm.output.pin.for.assignment", 
                new Object [] {"" + deviceModel.getNumberOfDigitalOutputs (),"" +deviceModel.getNumberOfAnalogOutputs()});

        } else {
          throw new LocalizableRuntimeException ("ascCommon", "no.digital.output.pin.for.assignment", 
              new Object [] {"" + deviceModel.getNumberOfDigitalOutputs (),"" +deviceModel.getNumberOfAnalogOutputs()});
        }
    }
    
    if (analogOutputBeanClass == null) {
      analogOutputBeanClass = class_("[Lcom.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;", false);
    }
    if (analogOutputBeanClass.isAssignableFrom (propertyDeclaringClass)) {
      throw new LocalizableRuntimeException ("ascCommon", "no.analog.output.pin.for.assignment", 
          new Object [] {"" + deviceModel.getNumberOfAnalogOutputs ()});
    }
    
    // Reached only for a type matching none of the known IO classes; a generic message is used.
    throw new LocalizableRuntimeException ("ascCommon", "no.pin.for.assignment");
  }

  /**
   * Loads a class by name; with flag false the name is expected to be an array descriptor such as
   * "[Lpkg.Type;", and the array's component type is returned, so the result is the element class
   * itself. A missing class is rethrown as NoClassDefFoundError carrying the original message.
   */
  static Class class_(String s, boolean isArray){
	  Class class1;
	  try{
	      class1 = Class.forName (s);
	      if(!isArray)
	          class1 = class1.getComponentType();
	 
	  }
	  catch(ClassNotFoundException e){
	      String s1 = e.getMessage (); 
	      throw new NoClassDefFoundError(s1);
	  }
	  
	  return class1;
  }
  
  /**
   * Default constructor 
   */
  protected TerminalAssignmentHandler () {
    super ();
  }
}
