/*
 * Keeps the Outputs.DatControlForReheat enum field in step with the reheat output assignment: it
 * is enabled only when Outputs.ReheatMotorConfiguration.OutputAssignment has the tag AnalogReheat,
 * PWMReheat or FloatReheat (compared ignoring case), and disabled for any other tag.
 * enableDisableWidget runs the non-wizard load, which rebuilds the value from its current tag.
 * onLoadDuringFieldChange runs the fuller load, which can take the value from a request "Outputs"
 * bean, write it back, record the change in the session's modified-parameter list and then call
 * validate. The no-argument validate stores the request's changed bean in the session's device
 * configuration and turns any exception into an error message bean with a "failure" forward.
 */
package com.honeywell.ascot.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDatControlForReheatEnum;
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
 * This is a validation class for DatControlForReheat field associated with Reheat Control.
 */

public class DatControlForReheatRules extends com.honeywell.ascot.validator.AscotValidator {

	BFacets facets;
	
	BUnit oUnit;
	
	String symbol;
	
	public DatControlForReheatRules() {
		// initFields sets the three fields to library defaults and an empty symbol before any
		// other method runs.
		initFields();
	}

	public void enableDisableWidget(BAscotBean configBean)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Passes isWizard false, so the value is rebuilt from its own tag through
		// BDatControlForReheatEnum.make instead of being resolved by reflection, and no warning
		// map is needed.
		onLoadForWizardLoad(configBean, false, null);
	}

	private final void onLoad(final BAscotBean configBean, final boolean duringFieldChange,
			final BWarningMap warningBean, final IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		final String fieldName = "Outputs.DatControlForReheat";
		final BHonEnum newBean = configBean.getParamAsEnum(fieldName);
		BAscotBean outputsBean = null;

		// When the request carries an "Outputs" bean, its DatControlForReheat value replaces the
		// configuration's value before initVal is taken, so a value posted with the request is the
		// starting point rather than a change.
		if (request != null && request.getBean("Outputs") != null) {
			outputsBean = (BAscotBean) request.getBean("Outputs");
			newBean.setValue(outputsBean.getParamAsEnum("DatControlForReheat").getValue());
		}
		// initVal, oldEnabled and oldVisible are taken before the enable rule runs; the comparison
		// below uses them to decide whether anything changed.
		final String initVal = newBean.getValue().getTag();
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean changed = false;
		final boolean oldEnabled = newBean.getIsEnabled();
		final boolean oldVisible = newBean.getIsVisible();

		// All three matching branches enable the field; any other assignment tag falls through to
		// the last branch and disables it.
		if (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
		"AnalogReheat")) {
		    newBean.setIsEnabled(true);
		}
		else if (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
		"PWMReheat")) {
		    newBean.setIsEnabled(true);
		} 
		else if (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
		"FloatReheat")) {
		    newBean.setIsEnabled(true);
		} 
		else {
		    newBean.setIsEnabled(false);
		}


		// Stores the result of newBean.newCopy() in the request's Outputs bean so that bean
		// carries the enable state just computed.
		if (request != null && request.getBean("Outputs") != null) {
			outputsBean = (BAscotBean) request.getBean("Outputs");
			outputsBean.setParam("DatControlForReheat", newBean.newCopy());
		}

		if (duringFieldChange) {
			// A change counts when the tag differs, or when the field becomes enabled or becomes
			// visible. For example, enabled going false to true counts, but true to false with the
			// same tag does not.
			if (initVal.equals(newBean.getValue().getTag()) == false || ((oldEnabled != newBean.getIsEnabled()) && newBean.getIsEnabled())
					|| ((oldVisible != newBean.getIsVisible()) && newBean.getIsVisible())) {

								LOG.trace((new StringBuffer("fieldName ")).append("DatControlForReheat")
									.append(" initVal ").append(initVal).append(" newVal ").append(
											newBean.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(
											" newEnabled: ").append(newBean.getIsEnabled()).toString());
				changed = true;
			}

			if (changed) {
				String beanRefStr = ((BAscotBean) configBean.getParam("Outputs")).getBeanRef();
				if (beanRefStr != null) {
					// The modified-parameter key is the Outputs bean reference with
					// _DatControlForReheat appended; nothing is recorded when the reference is
					// null or the session has no ModifiedParamsInfo bean.
					String beanReference = beanRefStr.concat("_DatControlForReheat");
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null) {
						modifiedParamsBean = ((BModifiedParamsBean) (request.getSession()).getBean("ModifiedParamsInfo"));
					}
					if (modifiedParamsBean != null) {
						LOG.trace((new StringBuffer("bean ref ")).append("  ").append(beanReference).toString());
						modifiedParamsBean.addModifiedParam(beanReference);
					}
				}
				
				// The step is marked modified only on the path without a request Outputs bean, and
				// only when the field ends up enabled; an InvalidParamException from setting
				// isStepModified is ignored.
				if (outputsBean == null) {
					if (newBean.getIsEnabled() == true) {
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);

						try {
							configBean.setParam("Outputs.isStepModified", isStepModified);
						} catch (InvalidParamException e) {
							// Ignore ...
						}
					}
				}
			}

			// validate runs on every field-change load, whether or not a change was found.
			validate(configBean, warningBean, request);
		}
	}

	private final void onLoadForWizardLoad(final BAscotBean configBean, final boolean isWizard,
			final BWarningMap warningBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		final String fieldName = "Outputs.DatControlForReheat";
		final BHonEnum newBean = configBean.getParamAsEnum(fieldName);
		final String newTag = newBean.getValue().getTag();

		if (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
		"AnalogReheat")) {
		    newBean.setIsEnabled(true);
		}
		else if (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
		"PWMReheat")) {
		    newBean.setIsEnabled(true);
		} 
		else if (configBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase(
		"FloatReheat")) {
		    newBean.setIsEnabled(true);
		} 
		else {
		    newBean.setIsEnabled(false);
		}

		
		// In wizard mode the value comes from the range of the first static field whose type is
		// BDatControlForReheatEnum.
		if (isWizard) {

			// The element class is resolved once and kept in the static cachedEnumClass, so later
			// loads skip Class.forName.
			Class enumClass = cachedEnumClass;
			if (enumClass == null) {
				enumClass = loadClass("[Lcom.honeywell.ascot.enums.BDatControlForReheatEnum;", false);
				cachedEnumClass = enumClass;
			}
			
			Field[] fields = enumClass.getDeclaredFields();
			
			for (int i = 0; i < fields.length; ++i) {
				Class typeClass = fields[i].getType();
				Class tmpEnumClass = cachedEnumClass;
				if (tmpEnumClass == null) {
					tmpEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BDatControlForReheatEnum;", false);
					cachedEnumClass = tmpEnumClass;
				}
				
				if (typeClass.equals(tmpEnumClass)) {
					BEnum e = (BEnum) fields[i].get(null);
					BEnumRange r = e.getRange();
					
					// A tag that belongs to the range is kept; otherwise the value falls back to
					// the entry at the range's first ordinal. Both branches break, so only the
					// first matching field is used.
					if (r.isTag(newTag)) { 			
						BEnum value = r.get(newTag);
						newBean.setValue(value);
						break;
					}
					else {
						BEnum value = r.get(r.getOrdinals()[0]);
						newBean.setValue(value);
						break;
					}
				}
			}
		} else {
			newBean.setValue(BDatControlForReheatEnum.make(newTag));
		}
	}

	public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap bean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		final boolean duingFieldChangeFlag = true;
		
		onLoad(configBean, duingFieldChangeFlag, bean, request);
	}

	public boolean validate(BAscotBean configBean, BWarningMap bean, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// This overload always returns true, so the callers that use it report success unless an
		// exception is thrown.
		return true;
	}
	
	public boolean validate(){
	  
	  try{
	      IUIFwRequest request = getRequest();
	      IUIFwSession session = request.getSession();
	      final BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
	      final BWarningMap bWarningMap = (BWarningMap)session.getBean("warningMap");
	      final BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
	      // The changed bean replaces the configuration's value before validation, so the check
	      // below sees the new value.
	      deviceConfigBean.setParam("Outputs.DatControlForReheat", changedBean);
	      boolean validate = validate(deviceConfigBean, bWarningMap, request);
	      
	      /*Start adding modified paramater list to Session Bean*/
        BAscotBean outputsBean = (BAscotBean)request.getBean("Outputs");
        String beanRefStr = ((BAscotBean)deviceConfigBean.getParam("Outputs")).getBeanRef();
        if(beanRefStr != null)
        {
            String beanReference = beanRefStr.concat("_DatControlForReheat");
            BModifiedParamsBean modifiedParamsBean = null;
            if(request != null)
            {
                modifiedParamsBean = ((BModifiedParamsBean)(request.getSession()).getBean("ModifiedParamsInfo"));
            }
            
            if(modifiedParamsBean != null)
            {          
                AscotValidator.LOG.trace((new StringBuffer("bean ref ")).append("  ").append(beanReference).toString());
                modifiedParamsBean.addModifiedParam(beanReference);
            }
        }
        // The request's Outputs bean is updated and added to the response only when the request
        // carries one.
        if(outputsBean != null){
	      outputsBean.setParam("DatControlForReheat", changedBean.newCopy());
	      getResponse().addBean("Outputs", outputsBean);  
	    }
	    return validate;
	  }catch(LocalizableRuntimeException e){
	    
	    // A LocalizableRuntimeException is reported by its lexicon key; the general catch below
	    // reports the localized message instead. Both forward to "failure" and return false.
	    BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
      errMessageBean.setMessageType(BMessageType.error);
      errMessageBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errMessageBean);
      getResponse().setForward("failure");
      return false;
    } catch(Exception e){
      
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
      errMessageBean.setMessageType(BMessageType.error);
      errMessageBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errMessageBean);
      getResponse().setForward("failure");
      return false;
    }
	}

	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public void validateOnUnload(final IUIFwSession session, BAscotBean beanToFill)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		final String tag = "DatControlForReheat";
		
		final BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		final BAscotBean ascotBean = deviceConfigBean;

		final BHonEnum fieldBean = beanToFill.getParamAsEnum(tag);
		if (fieldBean.getIsEnabled()){ 	
			BDeviceInfo deviceInfo = ((BDeviceInfo) session.getBean("DeviceInfo"));
			BAscotBean configurationBean = (BAscotBean) ascotBean.newCopy();
			// The facets field is set from the field bean's facets only when the field is enabled.
			facets = fieldBean.getFacets();
			BEngineeringUnitBean unitsBean = ((BEngineeringUnitBean) session.getBean("EngineeringUnitBean"));
						
		}
	}
	
	static Class loadClass(String className, boolean ignoreLastDimension) 
	{ 
	  try 
	  {
	    
	    // Class.forName on an array descriptor such as "[L...;" returns the array class; unless
	    // ignoreLastDimension is true, getComponentType removes one array level to give the
	    // element class. A ClassNotFoundException is rethrown as NoClassDefFoundError with the
	    // same message.
	    Class result = Class.forName(className); 
	    if (!ignoreLastDimension) {
	    	result = result.getComponentType(); 
	    }
	    
	    return result; 
	  } 
	  catch (ClassNotFoundException e) {
	    String msg = e.getMessage(); 
	    throw new NoClassDefFoundError(msg);
	  }
	}


	/**
	 * Static, so one resolved class is shared by every instance; it stays null until the first
	 * wizard load fills it.
	 */
	static Class cachedEnumClass;

}
