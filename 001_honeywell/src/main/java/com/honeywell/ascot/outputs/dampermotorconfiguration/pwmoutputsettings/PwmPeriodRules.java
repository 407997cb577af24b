/*
 * Applies the load and save rules for the PWM period setting under
 * Outputs.DamperMotorConfiguration.PwmOutputSettings. The field is enabled only when the damper
 * motor OutputAssignment tag is "PWMType", and it is always made visible. When a field changes,
 * onLoad mirrors the setting into the request's Outputs bean. If the unit, value, enabled state or
 * visibility changed, it records the parameter in the session's ModifiedParamsInfo. validate()
 * writes the request's ChangedBean into DeviceConfigBean, and validateOnUnload range-checks the
 * value against its display-unit limits. The facets, oUnit and symbol fields are shared state that
 * each load or unload call overwrites.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Validator bound to the single PwmPeriod parameter; every method reads it by the same path.
 */
public class PwmPeriodRules extends AscotValidator{

	/**
	 * Facets of the PwmPeriod parameter most recently read by a load or unload method; starts as
	 * BFacets.DEFAULT.
	 */
	BFacets facets;
	/**
	 * Display unit and its name, updated only when the facets carry DISPLAY_UNIT; otherwise they
	 * keep the previous call's values or the defaults.
	 */
	BUnit oUnit;	
	String symbol;
	
	/**
	 * Uses the wizard-load variant, so only the enabled and visible flags change; nothing is
	 * validated or marked modified.
	 */
	public void enableDisableWidget(BAscotBean ascotBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoadForWizardLoad(ascotBean,false,null);
		
	}

	/**
	 * Reached through onLoadDuringFieldChange with isProgrammatic true, so the change detection
	 * and validate step below run on every field change.
	 */
	private final void onLoad(BAscotBean ascotBean, boolean isProgrammatic,BWarningMap ofWm,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception{		
		final String fieldName = "Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmPeriod";
		BAscotBean outputs=null;
		BHonFloat outFloat =null;
		BHonFloat PwmPeriod = ascotBean.getParamAsFloat(fieldName);
		// outFloat holds the Outputs bean's value from before the overwrite below; it is read only
		// when the request carries an Outputs bean.
		if(request != null && request.getBean("Outputs") != null){
			outputs = (BAscotBean)request.getBean("Outputs");
			outFloat = outputs.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod");
		}		
		facets = PwmPeriod.getFacets();
		if(facets.get("DISPLAY_UNIT") != null){	
			
		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
		}
		final boolean att_slot[] = {false};
		final BDeviceInfo deviceInfo = request != null ? (BDeviceInfo) request.getSession().getBean("DeviceInfo") : null;
		
		int val=0,unit=0;
		boolean vVoidSet = false;
		float originalValue=0,newValue=0,min=0,max=0;
		boolean oldEnabled=false,newEnabled=false;
		
			// The unit reference is captured before the flags change so it can be compared
			// afterwards by identity, not by equals.
			final BUnit oldUnit = (BUnit)PwmPeriod.getFacets().get("units");
		
		originalValue = PwmPeriod.getValue();
		
		//status of the field earlier
		oldEnabled = PwmPeriod.getIsEnabled();
		final boolean oldVisible = PwmPeriod.getIsVisible();
		
		// The tag match ignores case, so "pwmtype" also enables the field; any other tag disables
		// it, whatever value the field holds.
		if(ascotBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMType")) {
			PwmPeriod.setIsEnabled(true);
		} else {
			PwmPeriod.setIsEnabled(false);
		}		

		PwmPeriod.setIsVisible(true);
		if(request != null && request.getBean("Outputs") != null){
				// The copy brings the new enabled and visible flags into Outputs, then its value
				// is put back. Example: the device bean holds 5.0 and Outputs held 10.0, so
				// Outputs ends enabled with 10.0.
				outputs.setParam("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod",PwmPeriod.newCopy());
				if(att_slot[0] == false) {
					// keep the value the outputs bean held before the copy
					((BHonFloat)outputs.getParam("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod")).setValue(outFloat.getValue());
				}
		}
		if(isProgrammatic){
			final BUnit newUnit = (BUnit)PwmPeriod.getFacets().get("units");
			// Because && binds tighter than ||, a change counts when the unit reference differs,
			// or the value differs while enabled, or the field became enabled, or it became
			// visible. Going from enabled to disabled with the same value is not flagged.
			if(newUnit != oldUnit || originalValue != PwmPeriod.getValue() && PwmPeriod.getIsEnabled() || oldEnabled != PwmPeriod.getIsEnabled() && PwmPeriod.getIsEnabled()|| oldVisible != PwmPeriod.getIsVisible() && PwmPeriod.getIsVisible()){
				LOG.trace(new StringBuffer("fieldName ").append("PwmOutputSettings.PwmPeriod").append(" initVal ").append(originalValue).append(" newVal ").append(PwmPeriod.getValue())
						.append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(PwmPeriod.getIsEnabled()).toString());
				vVoidSet = true;
			}
			
			// Marking the parameter modified needs both the session's ModifiedParamsInfo bean and
			// a non-null bean ref on DamperMotorConfiguration.
			if(vVoidSet && (!att_slot[0])){
				BAscotBean obj = (BAscotBean) ascotBean.getParam("Outputs.DamperMotorConfiguration");
				final String bean_ref1 = obj.getBeanRef();
				if(bean_ref1!=null){								
					// The key is the section's bean ref plus "_PwmOutputSettings.PwmPeriod", the
					// same key validate() and validateOnUnload add.
					final String bean_ref = bean_ref1+"_PwmOutputSettings.PwmPeriod";
					BModifiedParamsBean modifiedParams = null;
					if (request != null){
						final IUIFwSession session = request.getSession();
						modifiedParams = (BModifiedParamsBean) session
								.getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(bean_ref).toString());
						modifiedParams.addModifiedParam(bean_ref);
					}
				}
				// The step flag is set only when no Outputs bean came with the request and the
				// field is enabled; an InvalidParamException from setParam is dropped so the load
				// still finishes.
				if(outputs==null && PwmPeriod.getIsEnabled() ) {
					final BHonBoolean bool = new BHonBoolean();
					bool.setValue(true);
					try {
						ascotBean.setParam("Outputs.isStepModified", bool);
					} catch (final InvalidParamException e1) {
					}
				}
				
			}
			// Runs after every programmatic load, whether or not a change was detected.
			validate(ascotBean,ofWm,request);
		}
	}
	/**
	 * Same enable and visibility rule as onLoad, without request, Outputs mirroring or change
	 * tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean ascotBean, boolean isProgrammatic,BWarningMap ofWm)throws LocalizableRuntimeException, InvalidParamException, Exception{		
		final String fieldName = "Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmPeriod";
		BHonFloat PwmPeriod = ascotBean.getParamAsFloat(fieldName);
		facets = PwmPeriod.getFacets();
		if(facets.get("DISPLAY_UNIT") != null){	
			
		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
		}
		if(ascotBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMType")) {
			PwmPeriod.setIsEnabled(true);
		} else {
			PwmPeriod.setIsEnabled(false);
		}		

		PwmPeriod.setIsVisible(true);
	}
	@Override
	public boolean validate(){
		boolean validated = false;
		try{
			final IUIFwRequest request = getRequest();
			final IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean) session.getBean("DeviceConfigBean");			
			final BWarningMap ofWm = (BWarningMap) session.getBean("warningMap");	
			final BHonFloat chngdPort = (BHonFloat)request.getBean("ChangedBean");
			// The changed value must be in DeviceConfigBean before validate runs, so validation
			// and the modified-param record see the new value.
			bean.setParam("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmPeriod", chngdPort);
			validated = validate(bean,ofWm,request);
			BAscotBean outputs =(BAscotBean) request.getBean("Outputs");
			BAscotBean obj = (BAscotBean) bean.getParam("Outputs.DamperMotorConfiguration");
			final String bean_ref1 = obj.getBeanRef();
			if(bean_ref1!=null){
				final String bean_ref = bean_ref1+"_PwmOutputSettings.PwmPeriod";
				BModifiedParamsBean modifiedParams = null;
			if (request != null){
				modifiedParams = (BModifiedParamsBean) session
						.getBean("ModifiedParamsInfo");
			}
			if (modifiedParams != null) {
				LOG.trace(new StringBuffer("bean ref   ").append(bean_ref).toString());
				modifiedParams.addModifiedParam(bean_ref);
			}
			}
			// Outputs gets the changed value and is added back to the response so the caller
			// receives the updated bean.
			if(outputs != null){
				outputs.setParam("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod",chngdPort.newCopy());
				getResponse().addBean("Outputs",outputs);				
			}
		}
		catch(LocalizableRuntimeException eP){
			final BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
			axWzMessageBean.setMessageType(BMessageType.error);
			axWzMessageBean.setErrorMessage(eP.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", axWzMessageBean);
			getResponse().setForward("failure");	
			return false;
		}
		catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			final BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
			axWzMessageBean.setMessageType(BMessageType.error);
			axWzMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", axWzMessageBean);
			getResponse().setForward("failure");
			return false;
		}
		return validated;
	}
	@Override
	public void onLoadDuringFieldChange(BAscotBean ascotBean, BWarningMap ofWm,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception{		
		onLoad(ascotBean,true,ofWm,request);
	}

	@Override
	public boolean validate(BAscotBean ascotBean, BWarningMap ofWm, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception{		
		boolean vVoidSet= true;
		return vVoidSet;
	}

	/**
	 * sessionBean is read with paths relative to Outputs, while DeviceConfigBean uses full paths.
	 * All checks run only when the copy is enabled.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean sessionBean)throws LocalizableRuntimeException, InvalidParamException, Exception{
		BAscotBean ascotBeanSession = (BAscotBean)session.getBean("DeviceConfigBean");
		final BHonFloat PwmPeriod_Copy = sessionBean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod");
		if(PwmPeriod_Copy.getIsEnabled()){
			final BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean device_copy = (BAscotBean) ascotBeanSession.newCopy();
			facets = PwmPeriod_Copy.getFacets();
			float min=0,max=0;
			final BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing limits default to 0. With both absent, any positive value exceeds max and
			// throws; for example, 5 > 0.
			min = facets.getf("min",0);
			max = facets.getf("max",0);
		// Limits are converted from the stored unit to DISPLAY_UNIT at the facet precision, and
		// only when a non-NULL units facet exists, so they match what the user sees.
		if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL){				
			
			min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
			max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
		}
		facets = PwmPeriod_Copy.getFacets();
		if(facets.get("DISPLAY_UNIT") != null){	
			
		oUnit = (BUnit)facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
		}
		// With precision 0 the limits are truncated to integers, so a min of 1.9 shows as "1";
		// otherwise they are rounded with adjustPrecision. The third argument names the section
		// for the message.
		if( PwmPeriod_Copy.getValue() < min ){
			throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]{
					(facets.geti("precision",0)==0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0)))).toString(),
					(facets.geti("precision",0)==0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0)))).toString(),
					"Damper Motor Configuration"
					});
			
		}
			if( PwmPeriod_Copy.getValue() > max ){
				throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]{
						(facets.geti("precision",0)==0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0)))).toString(),
						(facets.geti("precision",0)==0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0)))).toString(),
						"Damper Motor Configuration"
						});
				
			}
			if( PwmPeriod_Copy.getValue() < min ){
				throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]{
						(facets.geti("precision",0)==0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0)))).toString(),
						(facets.geti("precision",0)==0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0)))).toString(),
						"Damper Motor Configuration"
				});
			}
			if( PwmPeriod_Copy.getValue() > max ){
				throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]{
						(facets.geti("precision",0)==0)?(new Integer((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision",0)))).toString(),
						(facets.geti("precision",0)==0)?(new Integer((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision",0)))).toString(),
						"Damper Motor Configuration"
				});
			}
			// After the range checks pass, the edited value is compared with the stored device
			// value; a unit reference or value difference records the parameter as modified.
			BHonFloat deviceFloat = (BHonFloat)ascotBeanSession.getParam("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmPeriod");
			boolean set=false;
			final BUnit newUnit = (BUnit) PwmPeriod_Copy.getFacets().get("units");
			final BUnit oldUnit = (BUnit) deviceFloat.getFacets().get("units"); 
			if( oldUnit!=newUnit  || PwmPeriod_Copy.getValue() !=  deviceFloat.getValue()){
				set = true;				
			}
			if(set){
				BAscotBean obj = (BAscotBean) ascotBeanSession.getParam("Outputs.DamperMotorConfiguration");
				String bean_ref1 = obj.getBeanRef();
				if(bean_ref1!=null){
					String bean_ref = bean_ref1+"_PwmOutputSettings.PwmPeriod";
					BModifiedParamsBean modifiedParams = null;
				
					modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(bean_ref).toString());
						modifiedParams.addModifiedParam(bean_ref);
					}

				}
			}
		}		
	}
	/**
	 * Sets the shared fields to neutral defaults so they are non-null before any DISPLAY_UNIT is
	 * found.
	 */
	private final void initFields(){
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;		
		symbol = "";
		
	}
	public PwmPeriodRules(){
		initFields();
	}
}
