/*
 * Applies the rules for the occupancy sensor input-source enum in the device configuration bean.
 * The rules keep the enum enabled and visible and keep it in step with the "Inputs" bean carried
 * by a UI request. The no-argument validate handles a posted "ChangedBean": it writes the bean
 * into the session's "DeviceConfigBean", runs the dependent rules through the three-argument
 * validate, records the parameter key in "ModifiedParamsInfo", and returns the updated "Inputs"
 * bean. Field-change reloads enter through onLoadDuringFieldChange and onLoad, which decide
 * whether the parameter counts as modified and then run the same dependent rules. Widget refresh
 * enters through enableDisableWidget.
 */
package com.honeywell.ascot.inputs.occupancysensor;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOccupancySensorEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.inputs.OccSensorOperationRules;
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
     * Holds the facets of the wizard enum read by validateOnUnload; it starts as BFacets.DEFAULT
     * through initFields.
     */
    BFacets facets;
    /**
     * Set to BUnit.DEFAULT and an empty string by the instance initializer; the shown methods of
     * this class do not reassign them.
     */
    BUnit oUnit;
    String symbol;
    
     public void enableDisableWidget(final BAscotBean baseBean) throws LocalizableRuntimeException,
		InvalidParamException, Exception
	{
		// Takes the non-wizard path, which enables and shows the enum and rebuilds its value from
		// its current tag; no warnings map is needed there.
		onLoadForWizardLoad(baseBean, false,null);
	}
     
     
    /**
     * Syncs the base enum with the interim UI value, forces it enabled and visible, and mirrors it
     * into the request's "Inputs" bean. On a field change it may mark the parameter modified, and
     * it always runs the dependent rules.
     */
    private final void onLoad(final BAscotBean baseBean, final boolean bFieldChange,
    		BWarningMap warnings, final IUIFwRequest uiFwRequest)
                            throws LocalizableRuntimeException, InvalidParamException,
                            Exception
    {
        BAscotBean uiFwBean = null;

        BHonEnum baseBeanInputSourceEnum = null;
        BHonEnum uiFwBeanInputSourceEnum = null;
        // The configuration bean needs the full "Inputs." path, while the request's "Inputs" group
        // bean is addressed with the relative "OccupancySensor.InputSource" path.
        BHonEnum baseBeanInputSourceEnum2 = baseBean.getParamAsEnum("Inputs.OccupancySensor.InputSource");
        
        if (uiFwRequest != null && uiFwRequest.getBean("Inputs") != null)
        {
            uiFwBean = (BAscotBean) uiFwRequest.getBean("Inputs");
            uiFwBeanInputSourceEnum = uiFwBean.getParamAsEnum("OccupancySensor.InputSource");
            // The sync happens before initVal is captured, so a value changed only in the UI is
            // not counted as a change by the test below.
            baseBeanInputSourceEnum2.setValue(uiFwBeanInputSourceEnum.getValue());//to sync with the interim value
        }
        
        boolean shouldValidate = false;
        String sourceRange = baseBeanInputSourceEnum2.getValue().getTag();
        String initVal = null;
        boolean initEnabled = false;
        boolean initVisible = false;
        
        BDeviceInfo deviceInfo = (BDeviceInfo)uiFwRequest.getSession().getBean("DeviceInfo");
                        
        baseBeanInputSourceEnum = baseBeanInputSourceEnum2;
        initVal = baseBeanInputSourceEnum.getValue().getTag();
        initEnabled = baseBeanInputSourceEnum.getIsEnabled();
        initVisible = baseBeanInputSourceEnum.getIsVisible();
        // The input source is always made editable here, whatever its flags were before.
        baseBeanInputSourceEnum.setIsEnabled(true);
        baseBeanInputSourceEnum.setIsVisible(true);
        
        if (uiFwRequest != null && uiFwRequest.getBean("Inputs") != null)
        {
            uiFwBean = (BAscotBean) uiFwRequest.getBean("Inputs");
            // The UI bean gets its own copy from newCopy instead of the base bean's object.
            uiFwBean.setParam("OccupancySensor.InputSource",baseBeanInputSourceEnum.newCopy());
        }
        
        if(bFieldChange)
        {
        			// The value cannot differ between the snapshot and this test, so in practice
        			// only a flag that moved from false to true counts. For example, an enum that
        			// was hidden is now visible, so the third clause sets shouldValidate.
        			if (!initVal.equals(baseBeanInputSourceEnum.getValue().getTag())
        					|| (initEnabled != baseBeanInputSourceEnum.getIsEnabled() && baseBeanInputSourceEnum.getIsEnabled())
        					|| (initVisible != baseBeanInputSourceEnum.getIsVisible() && baseBeanInputSourceEnum.getIsVisible()))
        			{
        				LOG.trace("fieldName OccupancySensor.InputSource initVal " + initVal + " newVal "
        						+ baseBeanInputSourceEnum.getValue().getTag() + " oldEnabled " + initEnabled + " newEnabled: "
        						+ baseBeanInputSourceEnum.getIsEnabled());
        				shouldValidate = true;
        			}
        			
        			
			        if(shouldValidate)
			        {
			        	String beanRef = ((BAscotBean) baseBean.getParam("Inputs")).getBeanRef();
			        	if(beanRef != null)
			        	{
				        	// The modification key is the group's bean reference followed by
				        	// "_OccupancySensor.InputSource"; without a bean reference nothing is
				        	// recorded.
				        	String queryStr = beanRef.concat("_OccupancySensor.InputSource");				        	
				        	BModifiedParamsBean modifiedParamsBean = null;
				        	if(uiFwRequest != null)
				        	{
				        		modifiedParamsBean = (BModifiedParamsBean) uiFwRequest.getSession().getBean(
				        			"ModifiedParamsInfo");
				        	}
				        	
				        	if(modifiedParamsBean != null)
				        	{
				        		LOG.trace("bean ref" + "   " + queryStr);
				        			modifiedParamsBean.addModifiedParam(queryStr);				        		
				        	}	
			        	}
			        	
			        	
			        	// The step flag is set only when no UI "Inputs" bean came with the
			        	// request. A configuration bean without an "Inputs.isStepModified" field
			        	// makes setParam throw, and that exception is ignored.
			        	if (uiFwBean == null && baseBeanInputSourceEnum.getIsEnabled())
						{
							BHonBoolean isStepModified = new BHonBoolean();
							isStepModified.setValue(true);
							try
							{
								baseBean.setParam("Inputs.isStepModified", isStepModified);
							}
							catch (InvalidParamException ipex)
							{
								// ignore if field is not exist
							}
						}
			        }

			      // The dependent rules run on every field change, even when shouldValidate stayed
			      // false.
			      validate(baseBean, warnings, uiFwRequest);
        }
        
    }
    
/**
 * 
 * @param baseBean
 * @param bIsWizardLoad
 * @param warnings
 * @throws LocalizableRuntimeException
 * @throws InvalidParamException
 * @throws Exception
 */
    private final void onLoadForWizardLoad(final BAscotBean baseBean, final boolean bIsWizardLoad,
    		BWarningMap warnings)
                            throws LocalizableRuntimeException, InvalidParamException,
                            Exception
    {
    	// The tag is read before the flags are forced on, so both paths below start from the
    	// stored value.
    	BHonEnum baseBeanInputSourceEnum2 = baseBean.getParamAsEnum("Inputs.OccupancySensor.InputSource");
        String sSourceRange = baseBeanInputSourceEnum2.getValue().getTag();
        baseBeanInputSourceEnum2.setIsEnabled(true);
    	baseBeanInputSourceEnum2.setIsVisible(true);
    	
        if(bIsWizardLoad) {
			// the enum class is resolved through its array type name
			Class<?> enumClass = occupancySensorEnumClass;
			if (enumClass == null) {
				enumClass = (occupancySensorEnumClass = loadClass(
						"[Lcom.honeywell.ascot.enums.BOccupancySensorEnum;",
						false));
			}
			// Scans the declared fields for the first one typed as BOccupancySensorEnum itself;
			// get(null) reads it as a static field.
			Field[] fields = enumClass.getDeclaredFields();
			for (int i = 0; i < fields.length; ++i) {
				Class<?> fieldType = fields[i].getType();
				Class<?> sensorEnumClass = occupancySensorEnumClass;
				if (sensorEnumClass == null) {
					sensorEnumClass = (occupancySensorEnumClass = loadClass(
							"[Lcom.honeywell.ascot.enums.BOccupancySensorEnum;",
							false));
				}
				if (fieldType.equals(sensorEnumClass)) {
					BEnum myEnum = (BEnum) fields[i].get(null);
					BEnumRange enumRange = myEnum.getRange();
					// If the stored tag is still in the range it is kept. Otherwise the value
					// falls back to the first entry of getOrdinals. Both branches return, so only
					// the first matching field is ever consulted.
					if (enumRange.isTag(sSourceRange)) {
						baseBeanInputSourceEnum2.setValue(enumRange.get(sSourceRange));
						return;
					} else {
						int firstOrdinal = enumRange.getOrdinals()[0];
						baseBeanInputSourceEnum2.setValue(enumRange.get(firstOrdinal));
						return;
					}
				}
			}
		}
        else
        {
            // Outside the wizard, the value is rebuilt from its tag through
            // BOccupancySensorEnum.make.
            baseBeanInputSourceEnum2.setValue(BOccupancySensorEnum.make(sSourceRange));
        }
        
    }

    
   

	/**
     * Applies and validates the changed input source value.
     * 
     * @return boolean
     */    
    public boolean validate()
    {
        boolean retStatus = true;
        try
        {
            // get UI Framework Request and Session objects
            final IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            // get DeviceConfig Ascot Bean from session
            BAscotBean baseBean = (BAscotBean) session.getBean("DeviceConfigBean");
            // get WarningMap Bean from session
            BWarningMap warnings = (BWarningMap) session.getBean("warningMap");
           
            // get Changed Bean from request
            BHonEnum changedParam = (BHonEnum)request.getBean("ChangedBean");
            
            // The changed bean is stored before validation so that the dependent rules read the
            // new value.
            baseBean.setParam("Inputs.OccupancySensor.InputSource", changedParam);
            retStatus = validate(baseBean, warnings, request);
            
            // get Inputs bean from Request
            BAscotBean groupBean = (BAscotBean)request.getBean("Inputs");
            
            // Unlike onLoad, this path records the modification every time, without comparing
            // against the old value.
            String beanRef = ((BAscotBean) baseBean.getParam("Inputs")).getBeanRef();
    		if(beanRef != null)
    		{
	        	String queryStr = beanRef.concat("_OccupancySensor.InputSource");				        	
	        	BModifiedParamsBean modifiedParamsBean = null;
	        	if(request != null)
	        	{
	        		modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean(
	        			"ModifiedParamsInfo");
	        	}
	        	
	        	if(modifiedParamsBean != null)
	        	{
	        		LOG.trace("bean ref" + "   " + queryStr);
	        			modifiedParamsBean.addModifiedParam(queryStr);				        		
	        	}		        		
    		}

            // Without an "Inputs" bean in the request, no group bean is added to the response.
            if (groupBean != null)
            {
                //change the Input source value in group bean from the changed bean
                groupBean.setParam("OccupancySensor.InputSource",changedParam.newCopy());
                // Add bean into the response
                getResponse().addBean("Inputs", groupBean);
            }
            
            
        }
        catch (final LocalizableRuntimeException exp)
        {
            // A localizable failure reports its lexicon key; any other exception reports its
            // localized message. Both forward to "failure" and return false.
            BAxWzMessageBean eBean = new BAxWzMessageBean();
                eBean.setMessageType(BMessageType.error);
                eBean.setErrorMessage(exp.getLexiconKey());
                getResponse().addBean("ErrorMessageBean", eBean);
                getResponse().setForward("failure");
                retStatus = false;
        } catch (final Exception exp) {	
            LOG.trace("In the CATCH of validate");
            exp.printStackTrace();
            BAxWzMessageBean eBean=new BAxWzMessageBean();
                eBean.setMessageType(BMessageType.error);
                eBean.setErrorMessage(exp.getLocalizedMessage());
                getResponse().addBean("ErrorMessageBean", eBean);
                getResponse().setForward("failure");
                retStatus=false;

        }
        
        return retStatus;
    }
    
    /**
	  * Performs the field change action.
	  *
	  * @param baseBean 
	  * @param warnings 
	  * @param uiFwReq 
	  * @throws LocalizableRuntimeException 
	  * @throws InvalidParamException 
	  * @throws Exception 
	  */		
	public void onLoadDuringFieldChange(BAscotBean baseBean, BWarningMap warnings, IUIFwRequest uiFwReq) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(baseBean, true, warnings, uiFwReq);
	}

    /**
     * Runs the dependent rules in a fixed order: operation rules, input name, then the loop 1 and
     * loop 2 loop-disable and occupancy-status input-source rules. It returns true unless one of
     * them throws, in which case the exception propagates to the caller.
     */
    public boolean validate(final BAscotBean baseBean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	new BHonBoolean().setValue(true);
    	new OccSensorOperationRules().onLoadDuringFieldChange(baseBean, warnings, request);
    	new InputNameRules().onLoadDuringFieldChange(baseBean, warnings, request);
    	//Loop1
    	new  com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules().onLoadDuringFieldChange(baseBean, warnings, request);//Loop 1 Loop disable
    	new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules().onLoadDuringFieldChange(baseBean, warnings, request);//Loop 1 Occupancy status
    	//Loop2
    	new  com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules().onLoadDuringFieldChange(baseBean, warnings, request);//Loop 2 Loop disable
    	new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules().onLoadDuringFieldChange(baseBean, warnings, request);//Loop 2 Occupancy status
    	
    	return true;
    }
    
    /**
     * API to check on unload
     * 
     * @param session
     * @param wizardBean
     * @throws LocalizableRuntimeException 
     * @throws InvalidParamException 
     * @throws Exception 
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean wizardBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception
    {       
        BAscotBean baseBean = (BAscotBean)  session.getBean("DeviceConfigBean") ;
        BHonEnum inputSourceEnum = wizardBean.getParamAsEnum("OccupancySensor.InputSource");
        
        // Work is done only while the wizard's enum is enabled; in that case its facets replace
        // the facets field.
        if (inputSourceEnum.getIsEnabled())
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean clonedBaseBean = (BAscotBean) baseBean.newCopy();

            facets = inputSourceEnum.getFacets();

            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
                    .getBean("EngineeringUnitBean");
        }
    }

    /**
     * Loads a class by name, returning its component type unless pIsEnum is set.
     * 
     * @param pClassName
     * @param pIsEnum
     * @return Class
     */
    static Class loadClass(final String pClassName, final boolean pIsEnum)
    {
        // With a descriptor such as "[Lcom.honeywell.ascot.enums.BOccupancySensorEnum;" and
        // pIsEnum false, forName yields the array class and getComponentType yields the element
        // class; with true the named class is returned as is.
        Class retClass = null;
        try
        {
            retClass = Class.forName(pClassName);
            if (!pIsEnum)
            {
                retClass = retClass.getComponentType();
            }
        }
        catch (ClassNotFoundException exp)
        {
            final String msg = exp.getMessage();
            // The failure is rethrown as an Error, which a catch of Exception in a caller does not
            // intercept.
            throw new NoClassDefFoundError(msg);
        }

        return retClass;
    }

    
    /**
     * Shared by all instances and filled on the first wizard load that needs it.
     */
    static Class occupancySensorEnumClass;
    

    
    /**
     * Runs from the instance initializer before the constructor body, so every instance starts
     * with default facets, default unit and an empty symbol.
     */
    private final void initFields() {
		facets = BFacets.DEFAULT;
		 oUnit = BUnit.DEFAULT;
		 symbol = "";
	}
    {initFields();}
    
    public InputSourceRules() {}
}
// end of class InputSourceRules
