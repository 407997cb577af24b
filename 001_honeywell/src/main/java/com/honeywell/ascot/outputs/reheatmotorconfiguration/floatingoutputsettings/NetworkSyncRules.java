/*
 * Sets up the network sync choice among the reheat floating output settings, and validates and
 * stores it. The field is enabled only when the reheat output assignment tag is FloatReheat,
 * compared without regard to case, and it is always made visible. On wizard load,
 * enableDisableWidget goes through onLoadForWizardLoad without a field change, which rebuilds the
 * value from its tag. On a field change, onLoadDuringFieldChange calls onLoad, which syncs with
 * the request's Outputs bean and logs the change in the session's ModifiedParamsInfo bean. The
 * no-argument validate writes the request's ChangedBean into the session's DeviceConfigBean and
 * into the response's Outputs bean.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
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
 * This class validates the Network Sync field of the floating output settings.
 */

public class NetworkSyncRules extends AscotValidator {

    /**
     * The constructor sets facets, unit and symbol to defaults through initFields;
     * validateOnUnload later overwrites facets.
     */
    BFacets facets;
    BUnit unit;
    String symbol;
    /**
     * A static cache shared by every instance; it stays null until the first field-change run of
     * onLoadForWizardLoad fills it.
     */
    static Class enumClass;

    public NetworkSyncRules() {
	initFields();
    }

    /**
     * Passes no field change and a null warning map, so only the enabled and visible flags are set
     * and the value is rebuilt from its tag.
     */
    public void enableDisableWidget(BAscotBean wizardModel) throws
	    	LocalizableRuntimeException, InvalidParamException,
	    	Exception {
	final boolean fieldChange = false;
	final BWarningMap warningMap = null;
	onLoadForWizardLoad(wizardModel, fieldChange, warningMap);
    }

    /**
     * Enables the field when the reheat output is assigned to FloatReheat,
     * copies it to the request's Outputs bean and, on a field change,
     * records the modified parameter.
     */
    private final void onLoad(BAscotBean parentBean, boolean fieldChange, BWarningMap warningMap,
    		IUIFwRequest request) throws
    	    LocalizableRuntimeException, InvalidParamException, Exception {
    	BAscotBean bean = null;
    	String initVal = null;
    	// This is the full path from the parent root; the Outputs bean below is read and written
    	// with the shorter path relative to Outputs.
    	BHonEnum networkSync = parentBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync");
    	boolean oldEnabled = false;
    	boolean oldVisible = false;
    	// initVal is read after the Outputs value is copied in, so the tag test in the change
    	// check compares against the Outputs value.
    	if ((request != null) && (request.getBean("Outputs") != null))
    	{
    		bean = (BAscotBean) request.getBean("Outputs");
    		networkSync.setValue(bean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync").getValue());
    		initVal = networkSync.getValue().getTag();
    	}else{
    		initVal = networkSync.getValue().getTag();
    	}

    	BDeviceInfo deviceInfo = null;

    	boolean invalidate = false;

    	deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

    	// The old flags are kept so the change check can spot a field that goes from disabled or
    	// hidden to enabled or visible.
    	oldEnabled = networkSync.getIsEnabled();
    	oldVisible = networkSync.getIsVisible();

    	//Enable the field only when the reheat output is assigned to FloatReheat
    	if(parentBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatReheat")){
    		networkSync.setIsEnabled(true);
    	}else
    		//Else disabling the field
    	{
    		networkSync.setIsEnabled(false);
    	}
		networkSync.setIsVisible(true);

    	if(request!=null && request.getBean("Outputs")!=null){
    		bean = (BAscotBean) request.getBean("Outputs");
    		// Writes the enum back into the Outputs bean with its new enabled state, so the
    		// request sees the rule applied above.
    		bean.setParam("ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync", networkSync.newCopy());
        }

        if(fieldChange){

    		String temp = null;
    		String modifiedParam = null;

        	// A change counts if the tag differs or the field has just become enabled or visible;
        	// becoming disabled does not count. For example, oldEnabled false with the assignment
        	// now FloatReheat sets invalidate.
        	if(!initVal.equals(networkSync.getValue().getTag()) || ((oldEnabled!=networkSync.getIsEnabled()) && networkSync.getIsEnabled()) || ((oldVisible!=networkSync.getIsVisible()) && networkSync.getIsVisible())){
        		LOG.trace(new StringBuffer().append("fieldName ").append(
        				"FloatingOutputSettings.NetworkSync").append(" initVal ").append(
        				initVal).append(" newVal ").append(networkSync.getValue().getTag()).append(" oldEnabled ").append(
        				oldEnabled).append(" newEnabled: ").append(networkSync.getIsEnabled()).toString());
        		invalidate = true;
        	}

    		if(invalidate)
    		{

    	        // The modified key is the beanRef of ReheatMotorConfiguration, then "_", then
    	        // "FloatingOutputSettings.NetworkSync"; if the ref is null, nothing is logged.
    	        temp = ((BAscotBean)parentBean.getParam("Outputs.ReheatMotorConfiguration")).getBeanRef();
    			if(null != temp){
    				modifiedParam = new StringBuffer()
    								.append(temp)
    								.append("_")
    								.append("FloatingOutputSettings.NetworkSync")
    								.toString();

    			BModifiedParamsBean modifiedParamsBean = null;
    			if(request != null){
    				modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
    			}
    			if(null != modifiedParamsBean){
    				LOG.trace(new StringBuffer().append("bean ref   ").append( modifiedParam).toString());
    				modifiedParamsBean.addModifiedParam(modifiedParam);
    			}
    		}
    			//Without an Outputs bean in the request, flag the step as modified when the field is enabled
    			if((bean==null) && networkSync.getIsEnabled()){
    				// Setting this flag is best effort: an InvalidParamException from setParam is
    				// caught and the load goes on.
    				BHonBoolean b = new BHonBoolean();
    	    		b.setValue(true);
    	    		try { parentBean.setParam("Outputs.isStepModified",b); } catch (InvalidParamException e) {}
    			}
    		}

        	// Runs on every field change, whatever invalidate holds; the validate override below
        	// returns true.
        	validate(parentBean, warningMap, request);
        }
    }

    private final void onLoadForWizardLoad(BAscotBean parentBean, boolean fieldChange, BWarningMap warningMap) throws
	    	LocalizableRuntimeException, InvalidParamException,
	    	Exception {
    	String initVal = null;
    	BHonEnum networkSync = null;
    	networkSync = parentBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync");
    	// The tag is taken before the enabled flag changes, and the field-change branch below uses
    	// it to choose the new value.
    	initVal = networkSync.getValue().getTag();
    	//Enable the field only when the reheat output is assigned to FloatReheat
    	if(parentBean.getParamAsEnum("Outputs.ReheatMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatReheat")){
    		networkSync.setIsEnabled(true);
    	}else
    		//Else disabling the field
    	{
    		networkSync.setIsEnabled(false);
    	}
    	networkSync.setIsVisible(true);

        if(fieldChange){
        	//Take the range from the static BUnoccupiedSyncEnum constant; keep the current tag if it is in range, otherwise use the first ordinal
        	Class enumType = enumClass;
        	if(enumType == null){
        		// The array descriptor and keepArrayType false give the element class
        		// BUnoccupiedSyncEnum itself, which is then cached in the static field.
        		enumType = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
        		enumClass = enumType;
        	}
        	// The first declared field whose type is the enum class is read with get(null) as a
        	// static constant, and its range gives the allowed tags.
        	Field[] declaredFields = enumType.getDeclaredFields();
        	for(int i = 0; i < declaredFields.length; i++){
        		if(declaredFields[i].getType().equals(enumType)){
        			BEnumRange range = ((BEnum) declaredFields[i].get(null)).getRange();
        			// A tag in the range is kept; otherwise the value becomes the entry for the
        			// range's first ordinal.
        			if(range.isTag(initVal)){
        				networkSync.setValue(range.get(initVal));
        				return;
        			}
        			networkSync.setValue(range.get(range.getOrdinals()[0]));
        			return;
        		}
        	}
        	// If no field has the enum type, the value is left as it is.
        	return;
        }
        // Without a field change, the value is rebuilt from its own tag through
        // BUnoccupiedSyncEnum.make.
        networkSync.setValue(BUnoccupiedSyncEnum.make(initVal));
    }

    /**
     * Puts the request's ChangedBean into DeviceConfigBean at the full path, runs validate, logs
     * the same modified key that onLoad builds, then copies the value into the request's Outputs
     * bean and adds that bean to the response.
     */
    public boolean validate() {
	try{
			BWarningMap warningMap = null;
			BAscotBean fieldChangeModifiedBean = null;
			BHonEnum enumClassBeanName = null;
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			fieldChangeModifiedBean = (BAscotBean) session.getBean("DeviceConfigBean");
			warningMap = (BWarningMap) (session.getBean("warningMap"));
			boolean retval=true;
			enumClassBeanName = (com.honeywell.ascot.beans.BHonEnum) request.getBean("ChangedBean");
			BAscotBean outputsModel = null;
			// The new value goes into the session config bean before validate runs, so the check
			// sees it.
			fieldChangeModifiedBean.setParam("Outputs.ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync", enumClassBeanName);
			retval = validate(fieldChangeModifiedBean, warningMap, request);
	    	outputsModel = (BAscotBean) request.getBean("Outputs");
	    		    			String temp = ((BAscotBean)(fieldChangeModifiedBean.getParam("Outputs.ReheatMotorConfiguration"))).getBeanRef();
	    		    			if(null != temp){
	    		    				String modifiedParam = new StringBuffer()
	    		    								.append(temp)
	    		    								.append("_")
	    		    								.append("FloatingOutputSettings.NetworkSync")
	    		    								.toString();

	    		    			BModifiedParamsBean modifiedParamsBean = null;
	    		    			if(request != null){
	    		    				modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	    		    			}
	    		    			if(null != modifiedParamsBean){
	    		    				LOG.trace(new StringBuffer().append("bean ref   ").append( modifiedParam).toString());
	    		    				modifiedParamsBean.addModifiedParam(modifiedParam);
	    		    			}
	    		    		}
	    		// The Outputs bean is updated and sent back only when the request carries one.
	    		if(outputsModel != null) {
	    			outputsModel.setParam("ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync",enumClassBeanName.newCopy());
	    			this.getResponse().addBean("Outputs", outputsModel);
	    		}
			return retval;
	}catch(LocalizableRuntimeException ex){
			BAxWzMessageBean ErrorMessageBean = new BAxWzMessageBean();
			ErrorMessageBean.setMessageType(BMessageType.error);
			ErrorMessageBean.setErrorMessage(ex.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", ErrorMessageBean);
	    	this.getResponse().setForward("failure");
			return false;
	}catch(Exception ex){
				AscotValidator.LOG.trace("In the CATCH of validate");
				ex.printStackTrace();

		        BAxWzMessageBean ErrorMessageBean = new BAxWzMessageBean();
		        ErrorMessageBean.setMessageType(BMessageType.error);
		        ErrorMessageBean.setErrorMessage(ex.getLocalizedMessage());
		        this.getResponse().addBean("ErrorMessageBean", ErrorMessageBean);
		        this.getResponse().setForward("failure");
		        return false;
	}
    }

    public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap map, IUIFwRequest request) throws
	    	LocalizableRuntimeException, InvalidParamException,
	    	Exception {
    	// This entry point always passes fieldChange true, so onLoad logs modified params and
    	// calls validate.
    	onLoad(bean, true, map, request);
    }

    /**
     * Returns true without reading its arguments, so the retval of the no-argument validate is
     * false only through its catch blocks.
     */
    public boolean validate(BAscotBean bean, BWarningMap warning, IUIFwRequest request) throws
	    	LocalizableRuntimeException, InvalidParamException,
	    	Exception {
		return true;
    }

    /**
     * Reads the enum with a path relative to the Outputs level. Only when the field is enabled
     * does it copy DeviceConfigBean and store the enum's facets in the facets field.
     */
    public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws
	LocalizableRuntimeException, InvalidParamException,
	Exception {
    	BAscotBean clone = null;
		BDeviceInfo deviceInfo = null;
    	BHonEnum enumClassBeanName = null;
    	BAscotBean deviceConfigBean = null;
    	deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		enumClassBeanName = bean.getParamAsEnum("ReheatMotorConfiguration.FloatingOutputSettings.NetworkSync");
		if(enumClassBeanName.getIsEnabled())
		{
    	deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
    	clone = (BAscotBean) deviceConfigBean.newCopy();
    	facets = enumClassBeanName.getFacets();

		BEngineeringUnitBean inputsBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
    }

    /**
     * Loads a class by name; unless keepArrayType is set, returns the
     * component type of the named array class.
     */
    static Class loadClass(String name, boolean keepArrayType)
    {
        try
        {
            Class clazz;
            // For an array descriptor such as "[Lpkg.Name;", forName returns the array class, and
            // getComponentType then gives the element class.
            clazz = Class.forName(name);
            if(!keepArrayType)
                clazz = clazz.getComponentType();
            return clazz;
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            // NoClassDefFoundError is an Error, so catch(Exception) blocks such as those in
            // validate do not handle it.
            throw new NoClassDefFoundError(message);
        }
    }

    private final void initFields()
    {
    	// The defaults stay in place until validateOnUnload reads facets from an enabled field.
    	facets = BFacets.DEFAULT;
	unit = BUnit.DEFAULT;
	symbol = "";
    }
}
