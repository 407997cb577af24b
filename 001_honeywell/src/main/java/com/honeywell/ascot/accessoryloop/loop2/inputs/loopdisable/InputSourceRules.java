/*
 * Applies the rules for the Loop 2 loop-disable input source parameter of the accessory loop. On a
 * field change, onLoadDuringFieldChange calls onLoad. onLoad syncs the value with the request's
 * "AccessoryLoop" bean and forces it enabled and visible. It resets the value to "Undefined" when
 * a shared input maps to one of a fixed set of main-application values, records any change in the
 * session's modified-parameter list, and then re-runs the dependent output, name, shared-input and
 * pin rules. The no-argument validate applies the request's "ChangedBean" and reports failures as
 * an error message bean with a "failure" forward. On wizard load, the value is rebuilt either from
 * the enum's own range, found by reflection, or from its tag.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable;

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
import com.honeywell.ascot.enums.BLoopDisableInputSourceEnum;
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

public class InputSourceRules extends AscotValidator{
	/**
	 * Set to BFacets.DEFAULT by the constructor and replaced by the input source's facets in
	 * validateOnUnload when that source is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	/**
	 * Static cache of the BLoopDisableInputSourceEnum class used by the device-sourced wizard
	 * load; shared by every instance and null until the first such load resolves it.
	 */
	static Class loopDisableInputSourceEnumClass;
	/**
	 * Takes the wizard-load path with valFromDevice false, so the value is remade with
	 * BLoopDisableInputSourceEnum.make from its current tag and the parameter ends up enabled and
	 * visible; no warning map is passed.
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
																	InvalidParamException, Exception {
		onLoadForWizardLoad(deviceConfigBean,false,null);
	}

	/**
	 * The order of steps matters: the request value is applied first, then the reset rule, then
	 * the copy-back to the accessory-loop bean, and last the change test against the snapshot
	 * taken before any of them.
	 */
	private final void onLoad(BAscotBean deviceConfigBean, boolean isOnLoadDuringFieldChange, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
				BAscotBean accBean = null;	
				Object accBeanString = null;
				Object accBeanStepModifed =null;
				BHonEnum loopDisinputSource = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource");
				if(request != null  &&  request.getBean( "AccessoryLoop")!=null)
				{
					accBean = (BAscotBean)request.getBean( "AccessoryLoop" );
					// When the request carries an accessory-loop bean, its value overrides the
					// device-config value, so the checks below see the value being edited.
					loopDisinputSource.setValue(accBean.getParamAsEnum("Loop2.Inputs.LoopDisable.InputSource").getValue());
				}
				String sharedInputEnumBean = loopDisinputSource.getValue().getTag();
				boolean isModified = false;
				BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");		
				boolean isInitValuesChanges = false;
				boolean isModifyProperty = false;
				boolean ishiddenChanged = false;
				Object finalValue = null;

				// Tag, enabled flag and visibility are captured before the forced updates below,
				// so the change test can compare against them.
				String initVal = loopDisinputSource.getValue().getTag();
				boolean oldLoopDissrcEnabled = loopDisinputSource.getIsEnabled();
				boolean oldLoopDissrcVisibility = loopDisinputSource.getIsVisible();

				// Both flags are forced true on every load, so the change test below can fire when
				// the parameter becomes enabled or visible, never when it loses either flag.
				loopDisinputSource.setIsEnabled(true);
				loopDisinputSource.setIsVisible(true);		

				// The reset rule applies only when the source is "SharedInput" (case-insensitive)
				// and a shared input other than "Undefined" is chosen. Example: a shared input is
				// set and the LoopDisable input's main-application value is "NoFan", so the source
				// becomes "Undefined"; a value not in the list leaves it unchanged.
				if((deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput"))
				{
					if(!(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.SharedInput").getValue().getTag()).equalsIgnoreCase("Undefined"))
					{
						if(((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Undefined")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviDlcShed_stateoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("DLC_Shed_stateoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviMonDigOUTPUTSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("ZioTempYSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("ZioCntrSP")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("ZioRHYSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceCO2_ppmoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSupplyTemp_tempPoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceTemp_tempPoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviDschrgAirTemp_tempPoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("C7400sRHYSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("C7400sTempYSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviOdTemp_tempPoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviSpaceHum_levPercentoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("PressOnBrdoutLive")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("nviFree1Mod_levPercentoutSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("CoolingOnly")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("NoPeripheralHeat")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("AccPid1OUTPUTSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("AccPid2OUTPUTSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Acc1ResetEFF_OUTPUTSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Acc2ResetEFF_OUTPUTSnapshot")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("NoFan")||
								((BInputBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable")).getSharedInputMainAppInputValue().equals("Free1DigOUTPUTSnapshot"))
						{
							// The entry is looked up in the current value's own range, so the new
							// value stays in the same enum range.
							loopDisinputSource.setValue(loopDisinputSource.getValue().getRange().get("Undefined"));
							if(!isModifyProperty)
							{
								isModifyProperty = true;
							}
						}    

					}
				}
				if(request != null  &&  request.getBean( "AccessoryLoop")!=null)
				{    
					accBean = (BAscotBean)request.getBean( "AccessoryLoop" );
					// The result is written back with newCopy into the request's accessory-loop
					// bean, so that bean carries the outcome of the reset rule.
					accBean.setParam("Loop2.Inputs.LoopDisable.InputSource", loopDisinputSource.newCopy());
				}
				if(isOnLoadDuringFieldChange) {

					// Example: a tag going from "SharedInput" to "Undefined" counts as a change,
					// and so does going from disabled to enabled; the same tag with unchanged
					// flags does not.
					if(!initVal.equals(loopDisinputSource.getValue().getTag()) 
							|| (oldLoopDissrcEnabled != loopDisinputSource.getIsEnabled() && loopDisinputSource.getIsEnabled() )
							|| (oldLoopDissrcVisibility != loopDisinputSource.getIsVisible() && loopDisinputSource.getIsVisible()))
						{
							LOG.trace("fieldName " + "LoopDisable.InputSource" + " initVal " + initVal + " newVal " + loopDisinputSource.getValue().getTag() + " oldEnabled " + oldLoopDissrcEnabled + " newEnabled: " + loopDisinputSource.getIsEnabled()); 
							isInitValuesChanges = true;	
						}	

					if(isInitValuesChanges)
					{		
							// The modified-parameter key is the bean ref of the Loop2.Inputs bean
							// plus "_LoopDisable.InputSource"; a ref "R" gives
							// "R_LoopDisable.InputSource". Nothing is recorded when the ref is
							// null or the session has no "ModifiedParamsInfo" bean.
							String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
							if( null != beanRef )
							{
								String str = beanRef.concat("_LoopDisable.InputSource");
								BModifiedParamsBean modifiedParamsBean=null;
								if(request!=null)
								{
								 modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
								}
								if(modifiedParamsBean!=null)
								{
									LOG.trace("bean ref   "+ str );
									modifiedParamsBean.addModifiedParam(str);	
								}
							}
							// The step-modified flag is set only when the request brought no
							// accessory-loop bean and the source is enabled. An
							// InvalidParamException from setParam is swallowed, so a missing flag
							// parameter does not stop the load.
							if( null == accBean)
							{
								if(  loopDisinputSource.getIsEnabled())
								{
									BHonBoolean hb = new BHonBoolean();
									hb.setValue(true);
									try{
									  deviceConfigBean.setParam("AccessoryLoop.isStepModified", hb);

									  }
									catch (InvalidParamException ipe){}
								}
							}		
					}

					// Runs on every field-change load, whether or not a change was detected, so
					// the dependent rules are always re-evaluated.
					validate(deviceConfigBean, warningMap, request );

				}
	}    

	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,boolean valFromDevice, BWarningMap warningMap ) throws LocalizableRuntimeException,
																																														    InvalidParamException, Exception {

		BHonEnum loopDisinputSource = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource");
		String sharedInputEnumBean = loopDisinputSource.getValue().getTag();

		loopDisinputSource.setIsEnabled(true);
		loopDisinputSource.setIsVisible(true);		

		// With valFromDevice true, the value is rebuilt from the range of an enum constant found
		// by reflection; otherwise it is remade from its tag.
		if(valFromDevice){
		    
		Class allEnumClass = null;

		allEnumClass=loopDisableInputSourceEnumClass;
		if(allEnumClass == null)
		{
		  // The array descriptor plus keepArrayType false yields the BLoopDisableInputSourceEnum class
		  // itself. It is cached in the static field so later loads skip the lookup.
		  allEnumClass = allEnumClass=classForName("[Lcom.honeywell.ascot.enums.BLoopDisableInputSourceEnum;", false);
		  loopDisableInputSourceEnumClass = allEnumClass;
		}
		// Scans the declared fields for the first whose type is the enum class itself, that is a
		// constant of that enum, and reads it with get(null) as a static field.
		Field publicFields[] = allEnumClass.getDeclaredFields();
		for(int i=0; i<publicFields.length; i++)
		{
			Class enumBeanClass = ( publicFields[i].getType() );
			// The cache was filled just above, so this lookup only runs if the static field was
			// still null.
			Class loopDISSRCEnumBeanClass =loopDisableInputSourceEnumClass;    
			if(loopDISSRCEnumBeanClass == null)
			{
			    loopDISSRCEnumBeanClass =    classForName("[Lcom.honeywell.ascot.enums.BLoopDisableInputSourceEnum;", false);
			    loopDisableInputSourceEnumClass = loopDISSRCEnumBeanClass;
			}
			if( (enumBeanClass.equals( loopDISSRCEnumBeanClass ) ) )
			{
				BEnum enum1 = (BEnum)publicFields[i].get( null );
				BEnumRange enumRange = enum1.getRange();
				// Example: a tag present in the range is kept; a tag outside it falls back to the
				// entry for the range's first ordinal.
				boolean tagFound = enumRange.isTag( sharedInputEnumBean );
				if(tagFound){
					loopDisinputSource.setValue( enumRange.get( sharedInputEnumBean ) );
				}
				else
				{
					loopDisinputSource.setValue( enumRange.get( enumRange.getOrdinals()[0] ) );
				}
				// Only the first matching field is used; if no field matches, the value keeps its
				// earlier tag.
				break;
			}
		}
	  }    
	  else {
	  
		loopDisinputSource.setValue(BLoopDisableInputSourceEnum.make( sharedInputEnumBean ));
	  
	 }
}        

/**
 * Applies the changed input source from the request to the session's device configuration, runs
 * the dependent rules and marks the parameter modified. Errors are turned into an error message
 * bean with a "failure" forward instead of being thrown.
 */
public boolean validate() {

		boolean isValidateSuccess = true;
		BAscotBean accBean = null;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();		
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonEnum loopDisinputSource_changedBean = (BHonEnum)request.getBean( "ChangedBean" );
			// The changed bean is stored before validation so that the dependent rules below read
			// the new value.
			deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource", loopDisinputSource_changedBean);
			// The three-argument validate returns true on every path that does not throw, so this
			// result is false only through the catch blocks.
			isValidateSuccess = validate(deviceConfigBean, warningMap, request);
			accBean = (BAscotBean)request.getBean( "AccessoryLoop" );
			String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			if( null != beanRef )
			{
				String str = beanRef.concat("_LoopDisable.InputSource");
				BModifiedParamsBean modificationParamsBean=null;
				if(request!=null)
				{
					 modificationParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modificationParamsBean!=null)
				{
					LOG.trace("bean ref   "+ str );
					modificationParamsBean.addModifiedParam(str);	
				}
			}
		// The accessory-loop bean is updated and added to the response only when the request
		// carried one.
		if(accBean != null){
    			accBean.setParam("Loop2.Inputs.LoopDisable.InputSource", loopDisinputSource_changedBean.newCopy());
				getResponse().addBean("AccessoryLoop", accBean);
			}
			return isValidateSuccess;		
		} catch(LocalizableRuntimeException lex) {							
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(lex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
			
		} catch(Exception ex) {
			LOG.trace("In the CATCH of validate");	
			ex.printStackTrace();			
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}                
}
/**
 * Entry point for field changes; runs onLoad with change detection on, which ends by calling the
 * three-argument validate.
 */
public void onLoadDuringFieldChange( BAscotBean bean,  BWarningMap warningMap, IUIFwRequest request)  throws LocalizableRuntimeException,
InvalidParamException, Exception {
		onLoad(bean,true, warningMap, request);
}

/**
 * Re-runs the dependent rules in a fixed order: main-application output, input name, shared input,
 * then pin, each on a fresh instance. It always returns true, and any exception from a rule
 * propagates to the caller.
 */
public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
InvalidParamException, Exception {    
		BHonBoolean isStepModified = new BHonBoolean();
		isStepModified.setValue(true);
		MainApplicationOutputRules mainAppOutRules = new MainApplicationOutputRules();
		mainAppOutRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		InputNameRules inputNameRules = new InputNameRules();
		inputNameRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		SharedInputRules sharedInputRules = new SharedInputRules();
		sharedInputRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		PinRules pinRules = new PinRules();
		pinRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);	
		return true;

}

/**
 * Acts only when the input source in the given accessory-loop bean (relative path "Loop2...") is
 * enabled; in that case it stores that source's facets in the facets field.
 */
public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean) throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean wizard = (BAscotBean)session.getBean("DeviceConfigBean");	
		BHonEnum loopDissrc_Beab = ascotBean.getParamAsEnum("Loop2.Inputs.LoopDisable.InputSource");
		if(loopDissrc_Beab.getIsEnabled())
		{
				BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
				BAscotBean copyDeviceConfigBean = (BAscotBean)wizard.newCopy(); 		
				facets = loopDissrc_Beab.getFacets();
				BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}    
}

/**
 * Resolves a class by name. With keepArrayType false, the name is read as an array descriptor such as
 * "[Lpkg.Type;" and the component type is returned, so the caller gets the element class rather
 * than the array class. A missing class is rethrown as NoClassDefFoundError, so callers never
 * receive null.
 */
static Class classForName(String className, boolean keepArrayType)
{
	Class class1;
	try
	{
		class1 = Class.forName(className);
		if(!keepArrayType)
			class1 = class1.getComponentType();
	}
	catch(ClassNotFoundException x)
	{
		throw new NoClassDefFoundError(x.getMessage());
	}
	return class1;
}

/**
 * Gives the unit, facets and symbol fields their defaults; called by the constructor, so they are
 * never null after construction.
 */
private final void initDefaults() {
	facets = BFacets.DEFAULT;
	oUnit = BUnit.DEFAULT;
	symbol = "";
} 

public InputSourceRules()
{
    initDefaults();
} 

}
