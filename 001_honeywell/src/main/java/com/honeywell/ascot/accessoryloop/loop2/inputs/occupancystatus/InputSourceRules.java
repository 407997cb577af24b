/*
 * Keeps the occupancy-status input source enum of loop 2 in the accessory loop consistent with its
 * dependent fields, and records when it changes. On a field change, onLoadDuringFieldChange runs
 * onLoad, which may reset the value to "Undefined" and then calls validate(bean, map, request);
 * that method re-runs the input's main-application-output, input-name, shared-input and pin rules.
 * The widget's validate() reads the changed value from the request, stores it in the session's
 * device configuration, runs those same rules and reports failures through the response. When the
 * request carries an "AccessoryLoop" wizard copy, each path also mirrors the value into it, using
 * paths relative to the loop.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class InputSourceRules extends AscotValidator {

    /**
     * Set to BFacets.DEFAULT by initFields. validateOnUnload overwrites it with the input source's
     * facets when the field is enabled.
     */
    BFacets facets;
	BUnit unit;
	String symbol;
	/**
	 * Static, so all instances share this one cached lookup. classForName fills it on the first
	 * property-sheet wizard load.
	 */
	private static Class occupancyStatusEnumClass;

	/**
	 * Runs the wizard-load path with isPropertySheetOnLoad false. That path rebuilds the value
	 * from its own tag and forces the field enabled and visible, with no warning map and no
	 * validation.
	 */
	public void enableDisableWidget(BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(ascotBean, false, null);
	}

	private final void onLoad(BAscotBean ascotBean, boolean isPropertySheetOnLoad, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    boolean isStepModified = false;

	    BAscotBean trivialCopy = null;

	    BHonEnum temp = null;

	    BHonEnum OccupancyStatusInputSource = ascotBean.getParamAsEnum(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource");

	    // When the request carries the loop wizard copy, its value overrides the one in the device
	    // configuration before any rule runs. The copy uses paths without the "AccessoryLoop."
	    // prefix.
	    if(request != null && request.getBean("AccessoryLoop") != null) {
	        trivialCopy = (BAscotBean)request.getBean("AccessoryLoop");
	        temp = trivialCopy.getParamAsEnum("Loop2.Inputs.OccupancyStatus.InputSource");
	        OccupancyStatusInputSource.setValue(temp.getValue());
	    }

	    // The tag is captured after the override, so the comparison further down detects only the
	    // reset made by this method.
	    String initVal = OccupancyStatusInputSource.getValue().getTag();
	    BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

	    // The old flags are saved before both are forced to true. This lets the change check tell
	    // whether the field has just become enabled or visible.
	    boolean oldEnabled = OccupancyStatusInputSource.getIsEnabled();
	    boolean oldVisible = OccupancyStatusInputSource.getIsVisible();
	    OccupancyStatusInputSource.setIsEnabled(true);
	    OccupancyStatusInputSource.setIsVisible(true);


	    // The reset applies only when the source is "SharedInput" (tag compared
	    // case-insensitively) and a shared input other than "Undefined" is chosen.
	    if ((((ascotBean.getParamAsEnum(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource")).getValue()).getTag()).equalsIgnoreCase(
"SharedInput") && (!(ascotBean.getParamAsEnum(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus.SharedInput").getValue().getTag()).equalsIgnoreCase(
"Undefined")))
	    {
		// Case-sensitive match of the shared input's main-application value against a fixed set of
		// names. Example: source "SharedInput", a defined shared input, and a main-application
		// value of "NoFan" make the source fall back to "Undefined". A value outside the set
		// leaves it unchanged.
		if(
((BInputBean)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"Undefined") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviDlcShed_stateoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"DLC_Shed_stateoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviSpaceTemp_tempPoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviMonDigOUTPUTSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"ZioTempYSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"ZioCntrSP") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"ZioRHYSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviSpaceCO2_ppmoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviSupplyTemp_tempPoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviOdTemp_tempPoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviSpaceTemp_tempPoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviDschrgAirTemp_tempPoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"C7400sRHYSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"C7400sTempYSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviOdTemp_tempPoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviSpaceHum_levPercentoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"PressOnBrdoutLive") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"nviFree1Mod_levPercentoutSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"CoolingOnly") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"NoPeripheralHeat") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"AccPid1OUTPUTSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"AccPid2OUTPUTSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"Acc1ResetEFF_OUTPUTSnapshot") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"Acc2ResetEFF_OUTPUTSnapshot") ||
((BInputBean)ascotBean.getParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"NoFan") || ((BInputBean)ascotBean.getParam(
"AccessoryLoop.Loop2.Inputs.OccupancyStatus")).getSharedInputMainAppInputValue().equals(
"Free1DigOUTPUTSnapshot"))
	        {
		    // The "Undefined" entry is taken from the value's own enum range, so the result keeps
		    // the same enum type.
		    OccupancyStatusInputSource.setValue(OccupancyStatusInputSource.getValue().getRange().get(
			"Undefined"));
	     }
	    }
	
	     //Write the value back to the loop wizard copy, if there is one
	     if(request != null && request.getBean("AccessoryLoop") != null) {
	        trivialCopy = (BAscotBean)request.getBean("AccessoryLoop");
	        trivialCopy.setParam("Loop2.Inputs.OccupancyStatus.InputSource", OccupancyStatusInputSource.newCopy());
	     }
	    
	     if(isPropertySheetOnLoad == true)
	     {
	    	 // The step counts as modified if the tag changed, or if enabled or visible went from
	    	 // false to true. Because both flags were forced true above, an input that was
	    	 // disabled (oldEnabled false) is always counted as modified.
	    	 if(!(initVal.equals(OccupancyStatusInputSource.getValue().getTag()))  ||
	    			((oldEnabled != OccupancyStatusInputSource.getIsEnabled()) && OccupancyStatusInputSource.getIsEnabled()) ||
	    			((oldVisible != OccupancyStatusInputSource.getIsVisible()) && OccupancyStatusInputSource.getIsVisible()) 	){   
	    		 
		         LOG.trace(new StringBuffer().append("fieldName OccupancyStatus.InputSource initVal ").append(initVal).append(" newVal ").append(OccupancyStatusInputSource.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(
		        		 (OccupancyStatusInputSource).getIsEnabled()).toString());
		         isStepModified = true;
	    	 }
	    	
		     if(isStepModified == true) {
		         // The modified key is the Inputs bean's reference plus
		         // "_OccupancyStatus.InputSource". For a reference "R", the key becomes
		         // "R_OccupancyStatus.InputSource". Nothing is recorded when the reference or the
		         // session's ModifiedParamsInfo bean is null.
		         BAscotBean bAscotPath = (BAscotBean)ascotBean.getParam("AccessoryLoop.Loop2.Inputs");
                 String beanRef = bAscotPath.getBeanRef();
                 BModifiedParamsBean modifiedParamsBean = null;
                 if(beanRef != null) {
                     beanRef = beanRef.concat("_OccupancyStatus.InputSource");
                     if(request != null) {
                         modifiedParamsBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));
                     }
                     if(modifiedParamsBean != null) {
                         LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                         modifiedParamsBean.addModifiedParam(beanRef);   
                     }
                 }
		         // The loop-level isStepModified flag is set only when there is no wizard copy and
		         // the field is enabled. An InvalidParamException from setting it is dropped, so
		         // the load goes on.
		         if(trivialCopy == null && OccupancyStatusInputSource.getIsEnabled()) {
                     BHonBoolean isModifiedBool = new BHonBoolean();
                     isModifiedBool.setValue(true);
                     try {
				ascotBean.setParam("AccessoryLoop.isStepModified", isModifiedBool);
                     } catch(InvalidParamException ipe) {
                         //ignored
                     }
                 }
	         }
	         // Runs on every property-sheet load, even when nothing was modified, so the dependent
	         // rules always see the current value.
	         validate(ascotBean, warningMap, request);
	     }
        }
	
	/**
	 * Reached from enableDisableWidget. With false, the value is rebuilt by
	 * BOccupancyStatusInputSourceEnum.make from the current tag. With true, it is checked against
	 * the enum's range found by reflection.
	 */
	private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean isPropertySheetOnLoad, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonEnum OccupancyStatusInputSource = ascotBean.getParamAsEnum(
		"AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource");

		String initVal = OccupancyStatusInputSource.getValue().getTag();

		OccupancyStatusInputSource.setIsEnabled(true);
		OccupancyStatusInputSource.setIsVisible(true);

		if(isPropertySheetOnLoad) {
			if(occupancyStatusEnumClass == null) {
				// The name is an array type descriptor and keepArrayType is false, so classForName
				// returns the array's component type, the enum class itself. The result is cached
				// in a static field, so the lookup runs only once per class loader.
				occupancyStatusEnumClass = classForName("[Lcom.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;", false);
			}
			// Scans the enum class for a field whose type is the class itself. fields[i].get(null)
			// reads it as a static field, and the first match supplies the range.
			Field[] fields = occupancyStatusEnumClass.getDeclaredFields();
			for(int i=0;i<fields.length;i++) {
				Class fieldtype = fields[i].getType();
				if(fieldtype.equals(occupancyStatusEnumClass) == true) {
					BEnum enumObj = (BEnum)fields[i].get(null);
					BEnumRange enumRange = enumObj.getRange();

					// A tag present in the range is kept. Any other tag is replaced by the entry
					// with the first ordinal.
					if(enumRange.isTag(initVal)) {
						OccupancyStatusInputSource.setValue(enumRange.get(initVal));
					}  else {
						//This keeps the range value to the first entry in the list.
						OccupancyStatusInputSource.setValue(enumRange.get(enumRange.getOrdinals()[0]));
					}
					break;
				}
			}
		} else {
			OccupancyStatusInputSource.setValue(BOccupancyStatusInputSourceEnum.make(initVal));
		}
	}

	//onValidate of the widget
	public boolean validate() {
		try {
	     
			// The device configuration and warning map come from the session, and the newly chosen
			// value comes from the request's "ChangedBean".
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean ascotBean = (BAscotBean)session.getBean("DeviceConfigBean");

			BWarningMap warnCon = (BWarningMap)session.getBean("warningMap");

			BAscotBean trivialCopy = null;
			BHonEnum enumBean = (BHonEnum)request.getBean("ChangedBean");
			// The new value is stored before validation so the dependent rules read it rather than
			// the previous one.
			ascotBean.setParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource", enumBean);
			boolean status = validate(ascotBean, warnCon, request);

			//If trivialCopy is not null, the loop wizard copy is updated as well
			trivialCopy = (BAscotBean)request.getBean("AccessoryLoop");
	
			BAscotBean bAscotPath = (BAscotBean)ascotBean.getParam("AccessoryLoop.Loop2.Inputs");
			String beanRef = bAscotPath.getBeanRef();
			BModifiedParamsBean modifiedParamsBean = null;
			// Uses the same modified-key scheme as onLoad: the Inputs bean reference plus
			// "_OccupancyStatus.InputSource".
			if(beanRef != null) {
				beanRef = beanRef.concat("_OccupancyStatus.InputSource");
				if(request != null) {
					modifiedParamsBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));
				}
				if(modifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
					modifiedParamsBean.addModifiedParam(beanRef);   
				}
			}
	
			// Only when a wizard copy exists is it updated, at its loop-relative path, and
			// returned in the response under "AccessoryLoop".
			if(trivialCopy != null) {
				trivialCopy.setParam("Loop2.Inputs.OccupancyStatus.InputSource", enumBean.newCopy());
				getResponse().addBean("AccessoryLoop", trivialCopy);
			} 
			return status;
		} catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean wzmbean = new BAxWzMessageBean();
			wzmbean.setMessageType(BMessageType.error);
			wzmbean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", wzmbean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean wzmbean = new BAxWzMessageBean();
			wzmbean.setMessageType(BMessageType.error);
			wzmbean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", wzmbean);
			getResponse().setForward("failure");
			return false;
		}
	}

	//onLoadDuringFieldChange of the widget
	public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(ascotBean, true, warningMap, request);
	}

	/**
	 * Always returns true when it completes. Exceptions thrown by the dependent rules reach the
	 * caller, and the widget's validate() turns them into an error response.
	 */
	public boolean validate(BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

	    boolean result = true;

	    BHonBoolean sharedInputActiveEnabled = new BHonBoolean();
	    sharedInputActiveEnabled.setValue(true);
	    //Re-run the rules of the dependent fields, pin last
	    MainApplicationOutputRules mainApplicationOutputRvo = new MainApplicationOutputRules();
	    mainApplicationOutputRvo.onLoadDuringFieldChange(ascotBean, warningMap, request);
	    InputNameRules inputNameRvo = new InputNameRules();
	    inputNameRvo.onLoadDuringFieldChange(ascotBean, warningMap, request);
	    SharedInputRules sharedInputRvo = new SharedInputRules();
	    sharedInputRvo.onLoadDuringFieldChange(ascotBean, warningMap, request);
        PinRules pinRvo = new PinRules();
		pinRvo.onLoadDuringFieldChange(ascotBean, warningMap, request);
		return result;
	}


	//onUnload of the widget
	public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
	     
	    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
	   
	    // The path has no "AccessoryLoop." prefix, so ascotBean here is the loop-level bean and
	    // not the full device configuration.
	    BHonEnum occupancyStatusInputSource = ascotBean.getParamAsEnum(
	    "Loop2.Inputs.OccupancyStatus.InputSource");

	    if(occupancyStatusInputSource.getIsEnabled())
		{
			BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean ascotBeanTrivialCopy  = (BAscotBean) deviceConfigBean.newCopy();

			// Updates the shared facets field only while the input source is enabled. When it is
			// disabled, the field keeps its previous value.
			facets = occupancyStatusInputSource.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
		return;
	}

    /**
     * With keepArrayType true the named class is returned as is. With false the name must describe an
     * array, and its component type is returned.
     */
    static Class classForName(String typeName, boolean keepArrayType)
    {
        try
        {
            // Example: "[Lcom.honeywell.ascot.enums.BOccupancyStatusInputSourceEnum;" with false
            // loads the array class and returns the enum class. A name that is not an array,
            // passed with false, yields null, because getComponentType returns null for such a
            // class.
            if (keepArrayType)
                return Class.forName(typeName);
            else
                return Class.forName(typeName).getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            // The ClassNotFoundException is rethrown as NoClassDefFoundError, which is an Error.
            // The catch (Exception) blocks in validate() therefore do not catch it.
            String s = e.getMessage();
            throw new NoClassDefFoundError(s);
        }
    }

    /**
     * Initialize fields.
     */
	 private final void initFields()
	 {
		 facets = BFacets.DEFAULT;
		 unit = BUnit.DEFAULT;
		 symbol = "";
	 }

    /**
     * Default constructor.
     */
    public InputSourceRules()
    {
        // Gives facets, unit and symbol non-null defaults before any rule method reads them.
        initFields();
    }

}
