/*
 * Keeps the Main Application Output parameter of loop 1's main sensor in step with that sensor's
 * input source. The parameter is enabled, shown and given an enum value only when the input source
 * tag is "MainApplicationOutput". Otherwise it is hidden and disabled, and on a field change it is
 * also reset to "Undefined". enableDisableWidget does a plain refresh. onLoadDuringFieldChange
 * also mirrors the value to and from the request's "AccessoryLoop" wizard bean, records real
 * changes as modified and reruns dependent setpoint and peripheral rules through the
 * three-argument validate. validateOnUnload rejects a main sensor whose native unit name differs
 * from the setpoint's.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor;

import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;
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

/**
 * Rules that enable/disable and validate the Main Application Output of the
 * Accessory Loop 1 main sensor, depending on the main sensor input source.
 */
public class MainApplicationOutputRules extends AscotValidator {

	BFacets facets;
	BUnit unit;
	String symbol;
	/**
	 * Static cache for the enum class resolved by classForName. It is shared by all instances and
	 * resolved on first use.
	 */
	static Class mainAppOutputEnumClass;

	public void enableDisableWidget(BAscotBean bean)throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		// The private refresh is always called with isFieldModified false, so it rebuilds the
		// current value from its tag instead of searching the enum class by reflection.
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Enables/disables the Main Application Output parameter, updates its value and
	 * marks it as modified when its state changed.
	 * @throws Exception 
	 * @throws InvalidParamException 
	 * @throws LocalizableRuntimeException 
	 */
	private final void onLoad(BAscotBean deviceConfigBean,boolean isFieldModified, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {

		
		BAscotBean accLoopBean = null;
		BHonEnum mainAppOutputParam = null;
		// With a wizard bean in the request, the wizard's value overwrites the device config value
		// before anything else, so every later step works on the wizard's selection.
		mainAppOutputParam = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput");

		if(request!=null && request.getBean("AccessoryLoop") != null) {
			accLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			//copy the main application output from the Accessory Loop wizard bean
			mainAppOutputParam.setValue(accLoopBean.getParamAsEnum("Loop1.Inputs.MainSensor.MainApplicationOutput").getValue());
		}
		String tagInAx = null;
		// The tag is captured before the enable/visible rules run; the reflection lookup below
		// resolves this tag.
		tagInAx = mainAppOutputParam.getValue().getTag();
		
			boolean toLoop = false;
		
		BDeviceInfo deviceInfoDialog = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean hasModNo = false;
		String moduleNo = null;
		// The old tag, enabled flag and visible flag are snapshots taken before any change. The
		// block under isFieldModified compares against them to decide whether the parameter really
		// changed.
		String oldVal = mainAppOutputParam.getValue().getTag();
		boolean oldEnabled = mainAppOutputParam.getIsEnabled();
		boolean oldVisible = mainAppOutputParam.getIsVisible();
		boolean  changeState = false;


	// The input source tag comparison ignores case, so "mainapplicationoutput" also enables the
	// parameter.
	if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
			mainAppOutputParam.setIsEnabled(true);
			mainAppOutputParam.setIsVisible(true);

			//check whether new instance(onloadDuring field change) OR existing instance(onload every time)
			if(isFieldModified){
				//selects the values from the combo box corresponding to the Tag in AX
				BEnum tagInfo;
				// The array class name "[L...;" is loaded and reduced to its component type,
				// giving the enum class itself.
				if(mainAppOutputEnumClass==null)
					mainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;", false);
				Field fields[] = mainAppOutputEnumClass.getDeclaredFields();

				for(int i=0;i<fields.length;i++){
					// Only static fields typed as the enum class itself (its constants) are read.
					// The loop breaks on the first such field either way, so only that constant's
					// range is used. If the range holds tagInAx, that tag is selected. Otherwise
					// the range's first ordinal becomes the default.
					if(fields[i].getType().equals(mainAppOutputEnumClass)){
						tagInfo = (BEnum)(fields[i].get(null));
						BEnumRange enumRange=tagInfo.getRange();
						if(enumRange.isTag(tagInAx)){
							mainAppOutputParam.setValue(enumRange.get(tagInAx));
							break;
						}else{
							mainAppOutputParam.setValue(enumRange.get(enumRange.getOrdinals()[0]));//first ordinal is the default selection
							break;
						}
					}//end of found MainApplicationOutput
					}//end of for	
			}else{//existing instance: rebuild the value from its tag
				// On a non-change load the value is rebuilt through make from the tag it already
				// had.
				mainAppOutputParam.setValue(BMainSensorMainAppOutputEnum.make(tagInAx));
			}
		}else{
			mainAppOutputParam.setIsEnabled(false);
			mainAppOutputParam.setIsVisible(false);
		}

		// On any source other than "MainApplicationOutput" the value is forced to the "Undefined"
		// entry of its own range. A stale selection therefore never survives a hidden parameter.
		if(!deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
			mainAppOutputParam.setValue(mainAppOutputParam.getValue().getRange().get("Undefined"));
			if(!toLoop)
				toLoop  = true;

		}




		// The wizard bean gets a copy of the final value, not the same object, so later edits to
		// either side do not leak into the other.
		if(request!=null && request.getBean("AccessoryLoop") != null) {
			accLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			//copy the value back to the accessory loop wizard bean
			accLoopBean.setParam("Loop1.Inputs.MainSensor.MainApplicationOutput", mainAppOutputParam.newCopy());
		}
		if(isFieldModified){
			
			
			
			// A change is recorded when the tag differs, or when the parameter became enabled or
			// became visible. Becoming disabled or hidden alone does not count. For example, old
			// tag "Undefined" with enabled false, then new tag "Undefined" with enabled true, sets
			// changeState through the second test.
			if(!oldVal.equals(mainAppOutputParam.getValue().getTag()) ) {
				changeState = true;
			}else if(oldEnabled!= mainAppOutputParam.getIsEnabled() 
					&& mainAppOutputParam.getIsEnabled() ) {
				changeState = true;
			} else if(oldVisible!= mainAppOutputParam.getIsVisible() && mainAppOutputParam.getIsVisible()) {
				changeState = true;
			}
			
			
			

			if(changeState) {
				LOG.trace(new StringBuffer("fieldName MainSensor.MainApplicationOutput").append(
						" initVal ").append(oldVal).append(" newVal ").
						append(mainAppOutputParam.getValue().getTag()).append(" oldEnabled ").
						append(oldEnabled).append(" newEnabled: ").
						append(mainAppOutputParam.getIsEnabled()).toString());

				// The modified-parameter key is the inputs bean's reference plus a fixed suffix. A
				// reference "R" becomes "R_MainSensor.MainApplicationOutput". Nothing is recorded
				// when the reference is null or the session lacks "ModifiedParamsInfo".
				String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();

				if(beanRef != null) {
					beanRef = beanRef.concat("_MainSensor.MainApplicationOutput");
					BModifiedParamsBean modParamsBean = null;
					if(request != null)
						modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

					if(modParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modParamsBean.addModifiedParam(beanRef); 
					}
				}

				// The step-modified flag on the device config is set only when no wizard bean came
				// with the request and the parameter is enabled. A failure to set it is swallowed
				// so the refresh still finishes.
				if(accLoopBean==null){
					if(mainAppOutputParam.getIsEnabled()){
					BHonBoolean isModifiedBool = new BHonBoolean();
					isModifiedBool.setValue(true);
					try{
						//set modified flag
						deviceConfigBean.setParam("AccessoryLoop.isStepModified", isModifiedBool);
					}catch(InvalidParamException e) {
						//ignored
					}
					}

				}

			}
			// Dependent rules rerun on every field change, even when changeState stayed false.
			validate(deviceConfigBean,warningMap, request);
		}//end of if(isFieldModified)

	}
	
	/**
	 * Wizard-load variant of onLoad. It only applies the enable/visible rule and the value lookup.
	 * It does not reset to "Undefined", touch the wizard bean, record modifications or cascade
	 * validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isFieldModified, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonEnum mainAppOutputParam = null;
		mainAppOutputParam = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput");
		
		String tagInAx = null;
		tagInAx = mainAppOutputParam.getValue().getTag();
		
		if(deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
			mainAppOutputParam.setIsEnabled(true);
			mainAppOutputParam.setIsVisible(true);

			//check whether new instance(onloadDuring field change) OR existing instance(onload every time)
			if(isFieldModified){
				//selects the values from the combo box corresponding to the Tag in AX
				BEnum tagInfo;
				if(mainAppOutputEnumClass==null)
					mainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;", false);
				Field fields[] = mainAppOutputEnumClass.getDeclaredFields();

				for(int i=0;i<fields.length;i++){
					if(fields[i].getType().equals(mainAppOutputEnumClass)){
						tagInfo = (BEnum)(fields[i].get(null));
						BEnumRange enumRange=tagInfo.getRange();
						if(enumRange.isTag(tagInAx)){
							mainAppOutputParam.setValue(enumRange.get(tagInAx));
							break;
						}else{
							mainAppOutputParam.setValue(enumRange.get(enumRange.getOrdinals()[0]));//first ordinal is the default selection
							break;
						}
					}//end of found MainApplicationOutput
					}//end of for	
			}else{//existing instance: rebuild the value from its tag
				mainAppOutputParam.setValue(BMainSensorMainAppOutputEnum.make(tagInAx));
			}

		}else{
			mainAppOutputParam.setIsEnabled(false);
			mainAppOutputParam.setIsVisible(false);
		}

	}//end of onLoadForWizardLoad

	/**
	 * Entry point for a changed widget. The request's "ChangedBean" becomes the device config's
	 * value, dependent rules rerun and the value is copied back to the wizard bean, which is
	 * returned in the response. Any exception is turned into an error message bean with a
	 * "failure" forward and a false result.
	 */
	public boolean validate() {
		try{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BAscotBean accLoopBean = null;
			// This local variable holds the changed parameter value and hides the static class
			// cache of the same name.
			BHonEnum mainAppOutputEnumClass = (BHonEnum)request.getBean("ChangedBean");
			deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.MainSensor.MainApplicationOutput", mainAppOutputEnumClass);
			boolean valid = validate(deviceConfigBean,warningMap, request);
			accLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
			
			String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();

			if(beanRef != null) {
				beanRef = beanRef.concat("_MainSensor.MainApplicationOutput");
				BModifiedParamsBean modParamsBean = null;
				if(request != null)
					modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");

				if(modParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modParamsBean.addModifiedParam(beanRef); 
				}
			}


			
			if(accLoopBean!=null){

				accLoopBean.setParam("Loop1.Inputs.MainSensor.MainApplicationOutput", mainAppOutputEnumClass.newCopy());
				// The updated wizard bean is re-added to the response so the client sees the
				// copied value.
				getResponse().addBean("AccessoryLoop", accLoopBean);
			}

			return valid;

		}catch(LocalizableRuntimeException e){
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			// Localized failures carry their lexicon key as the message. Other exceptions fall
			// through to the next handler and use their localized message text.
			errorMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Field-change refresh. Unlike enableDisableWidget it passes true, which enables the
	 * reflection lookup, the reset, change tracking and cascading validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfigBean, true,warningMap, request);
	}
	
	/**
	 * Reruns the field-change refresh of the occupied, standby and unoccupied setpoint rules, the
	 * minimum and maximum reset amount rules and the peripheral minimum-position input source
	 * rules, in that order. It returns true whenever it completes; failures propagate as
	 * exceptions instead.
	 */
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		
			
		BHonBoolean isAlive = new BHonBoolean();
		isAlive.setValue(true);
		
		OccupiedRules occRules = new OccupiedRules();
		occRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		StandByRules stbyRules = new StandByRules();
		stbyRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		UnOccupiedRules unoccRules = new UnOccupiedRules();
		unoccRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
		MinResetAmountRules minResetRules = new MinResetAmountRules();
		minResetRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

		MaxResetAmountRules maxResetRules = new MaxResetAmountRules();
		maxResetRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

		com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules peripheralMinRules = null;
		peripheralMinRules = new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
		(peripheralMinRules).onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

		return true;
	}
		

	
	/**
	 * Runs only when the parameter is enabled, the main sensor source is "MainApplicationOutput",
	 * its value is not "Undefined" and the setpoint source is not "Undefined". A SharedInput or
	 * MainApplicationOutput setpoint must also have its own value set. Any other setpoint source
	 * is compared directly.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean accessoryLoopBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");//device bean

		//MainApplicationOutputParam
		BHonEnum mainAppOutputParam = accessoryLoopBean.getParamAsEnum("Loop1.Inputs.MainSensor.MainApplicationOutput"); 

		if(mainAppOutputParam.getIsEnabled())	{
			BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
			// Units are resolved on a copy of the device config. The wizard's accessory loop bean
			// is put into the copy, so the check sees unsaved wizard values without changing the
			// session's device config.
			BAscotBean bean = (BAscotBean)deviceConfigBean.newCopy();
			facets = mainAppOutputParam.getFacets();
				BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");


				if(!accessoryLoopBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){

					if(accessoryLoopBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
						if(!accessoryLoopBean.getParamAsEnum("Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined")){
							//compare with setpoint
							if(!accessoryLoopBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")){
								if(accessoryLoopBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")){
									if(!accessoryLoopBean.getParamAsEnum("Loop1.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")){

										// The native unit names of the main sensor and setpoint
										// beans must match exactly, with case counting. On a
										// mismatch a localizable error is thrown, naming the
										// selected output value.
										bean.setParam("AccessoryLoop",accessoryLoopBean);//from wizard bean
										
										//main sensor and setpoint must have the same unit
										String mainSensor = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",deviceInfoBean).getUnitName();
										String setPointSensor = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",deviceInfoBean).getUnitName();
										if(!mainSensor.equals(setPointSensor)){
											
											throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",
													new Object[] { mainAppOutputParam.getValue() });

										}//end of if !(sensor type equals)
									}//end of got SharedInput
								}else if(accessoryLoopBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")){
									//compare with MainApplicationOutput
									if(!accessoryLoopBean.getParamAsEnum("Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined")){
										bean.setParam("AccessoryLoop",accessoryLoopBean);//from wizard bean
										
										//main sensor and setpoint must have the same unit
										String mainSensor = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",deviceInfoBean).getUnitName();
										String setPointSensor = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",deviceInfoBean).getUnitName();
										if(!mainSensor.equals(setPointSensor)){
											
											throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",
													new Object[] { mainAppOutputParam.getValue() });

										}//end of if !(sensor type equals)
									}//end of got MainApplicationOutput
								}//end of MainApplicationOutput Else SharedInput
								else{
									bean.setParam("AccessoryLoop",accessoryLoopBean);//from wizard bean
									//main sensor and setpoint must have the same unit

									String mainSensor = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",deviceInfoBean).getUnitName();
									String setPointSensor = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",deviceInfoBean).getUnitName();
									if(!mainSensor.equals(setPointSensor)){
										
										throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",
												new Object[] { mainAppOutputParam.getValue() });

									}//end of if !(sensor type equals)
								}
							}//end of Got setpoint
						}
					}
			}//end of inner if			
		}//end of main if		
	}

	/**
	 * Returns the Class for the fully qualified name string, or its component type
	 * when keepArrayType is false.
	 * @param name
	 * @param keepArrayType
	 * @return Class
	 */
	static Class classForName(String name, boolean keepArrayType)
	{
		Class c;
		try
		{
			// Class.forName resolves the name; with keepArrayType false an array name yields its
			// element class, while a non-array name yields null. A missing class is rethrown as
			// NoClassDefFoundError.
			c = Class.forName(name);
			if(!keepArrayType)
				c = c.getComponentType();
			return c;
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Gives the facets, unit and symbol fields their defaults. validateOnUnload later replaces
	 * facets with the parameter's own.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";
	}
	public MainApplicationOutputRules()
	{
		initFields();
	}

}
