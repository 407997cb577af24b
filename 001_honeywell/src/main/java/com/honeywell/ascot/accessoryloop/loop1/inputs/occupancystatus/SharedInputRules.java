/*
 * Applies the UI rules for the occupancy-status shared-input enum under accessory loop 1's inputs.
 * The enum is enabled and visible only while the input source is SharedInput, and it is hidden
 * otherwise. When enabled, its value is rebuilt as a BDigitalSharedInputEnum, either by tag or,
 * during field changes, from that enum's range, with a fallback to the first ordinal. Field
 * changes take the user's selection from the request's AccessoryLoop bean and mirror the result
 * back. They record the parameter in ModifiedParamsInfo when its tag changes or it becomes enabled
 * or visible. Submit writes the request's ChangedBean into the session's device config.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDigitalSharedInputEnum;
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
 * Holds cached facet state in three fields, which are reset by the constructor and overwritten by
 * load and unload.
 */
public class SharedInputRules  extends AscotValidator 
{
	/**
	 * @param bean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	// Wizard-load entry point; because validateSiblings is false, the value is rebuilt with
    	// BDigitalSharedInputEnum.make rather than a range lookup.
    	onLoadForWizardLoad(bean, false,null);
    }
    
    /**
     * @param bean
     * @param validateSiblings
     * @param warnings
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad
    (
    	BAscotBean bean, 	
    	boolean validateSiblings, 
		BWarningMap warnings,
		IUIFwRequest request)
    	throws LocalizableRuntimeException, InvalidParamException, Exception
    { 
		{
			BAscotBean beanCopy = null; 
			BDeviceInfo deviceInfo = null;		
			BHonEnum widget = null;
			// The path is absolute from the config root; the AccessoryLoop bean is addressed
			// relative to the loop.
			BHonEnum changedBean = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.SharedInput");
			if((request != null) && (request.getBean("AccessoryLoop") != null)) 
			{
				beanCopy = (BAscotBean)request.getBean("AccessoryLoop");
				widget = beanCopy.getParamAsEnum("Loop1.Inputs.OccupancyStatus.SharedInput");
				// The UI selection from the AccessoryLoop bean overrides the config value before
				// the snapshot, so enumTag holds what the user picked.
				changedBean.setValue(widget.getValue());
			}
		
			// request is dereferenced here regardless of the earlier null check, so this path
			// expects a request.
			deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
			boolean widgetModified = false;
			boolean defaultEnabledValue = false;
			boolean defaultVisibleValue = false;
			
			// The tag and flags are snapshotted before the rules run so that the change check
			// below can compare against them.
			String enumTag = changedBean.getValue().getTag();
			boolean oldEnabled = changedBean.getIsEnabled();
			boolean oldVisible = changedBean.getIsVisible();
						
		    
			BHonEnum inputSource = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource");
			String tagInputSource = inputSource.getValue().getTag();
					
				// Only a SharedInput source, matched case-insensitively, enables and shows the
				// enum; any other source leaves both defaults false.
				if(tagInputSource.equalsIgnoreCase("SharedInput"))
				{
					defaultEnabledValue = true;				
					defaultVisibleValue = true;
					changedBean.setIsEnabled(defaultEnabledValue);
					changedBean.setIsVisible(defaultVisibleValue);
					if(validateSiblings)
					{
						// find the enum constant to take the valid range of shared input tags from
						Field[] fieldList = BDigitalSharedInputEnum.class.getDeclaredFields();
						// The first declared field whose type is BDigitalSharedInputEnum supplies
						// the valid range; only its range is used, since the loop breaks after it.
						for(int blockSize = 0; blockSize < fieldList.length; ++blockSize)
						{
							if(fieldList[blockSize].getType().equals(BDigitalSharedInputEnum.class))
							{
								// get(null) reads a static field, so the matching field must be a
								// static enum constant.
								BEnumRange digitalSharedInputEnumRange = ((BEnum)fieldList[blockSize].get(null)).getRange();
								// A known tag keeps its range entry; an unknown tag falls back to
								// the entry at the range's first ordinal, so an invalid selection
								// is replaced by the default rather than rejected.
								if(digitalSharedInputEnumRange.isTag(enumTag))
									changedBean.setValue(digitalSharedInputEnumRange.get(enumTag));
								else
									changedBean.setValue(digitalSharedInputEnumRange.get( digitalSharedInputEnumRange.getOrdinals()[0]));
								break;
							}
						}
						
					}
					else
					{						
							// Without sibling validation the current tag is rebuilt through the
							// enum's own factory.
							BEnum newCopy = BDigitalSharedInputEnum.make(enumTag);				
							changedBean.setValue(newCopy);
					}
				}
				else
				{
					// For any non-SharedInput source the enum is disabled and hidden, and its
					// value is left as read.
					changedBean.setIsEnabled(defaultEnabledValue);						
					changedBean.setIsVisible(defaultVisibleValue);
				}						
			
						
			if((request != null) && (request.getBean("AccessoryLoop") != null)) 
			{
				beanCopy = (BAscotBean)request.getBean("AccessoryLoop");
				// A fresh copy is stored so that later edits to changedBean do not leak into the
				// UI bean.
				beanCopy.setParam("Loop1.Inputs.OccupancyStatus.SharedInput", changedBean.newCopy());
			}	
			
			if(validateSiblings )
			{ 
			// Marked modified when the tag changed or the enum was newly enabled or made visible;
			// turning it off alone does not count.
			if(enumTag.equals( changedBean.getValue().getTag()) == false  ||
					(oldEnabled != changedBean.getIsEnabled() && changedBean.getIsEnabled()) || 
					(oldVisible != changedBean.getIsVisible() && changedBean.getIsVisible()))
			{
				LOG.trace ("fieldName OccupancyStatus.SharedInput initVal " + enumTag + 
						" newVal " +  changedBean.getValue().getTag() +
						" oldEnabled " + oldEnabled + " newEnabled: " + changedBean.getIsEnabled());
				
				widgetModified = true;
			}
			
			if(widgetModified ) 
			{
				BAscotBean beanCopyIO = (BAscotBean)(bean.getParam("AccessoryLoop.Loop1.Inputs"));
				String beanRefIO = beanCopyIO.getBeanRef(); 
				if(beanRefIO != null)
				{
					// The key is the Inputs bean ref plus a suffix; for example, "In1" becomes
					// "In1_OccupancyStatus.SharedInput".
					beanRefIO= beanRefIO.concat("_OccupancyStatus.SharedInput");
					BModifiedParamsBean hshModifiedParams = null;
					if(request != null) 
					{
						hshModifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					
				
					if(hshModifiedParams != null ) 
					{
						LOG.trace("bean ref   " + beanRefIO);
						hshModifiedParams.addModifiedParam(beanRefIO);
					}
				}
				
				// The step flag is set on the config bean only when no AccessoryLoop request bean
				// exists and the enum is enabled.
				if((beanCopy == null) && (changedBean.getIsEnabled()))
				{
					/*
					 * No AccessoryLoop bean in the request, so flag the step
					 * as modified on the config bean itself.
					 */
					BHonBoolean widgetStepModified = new  BHonBoolean();
					widgetStepModified.setValue(true);
					try
					{
						bean.setParam("AccessoryLoop.isStepModified",widgetStepModified);
					}
					catch(InvalidParamException e)
					{
						// failure to set the step flag is ignored
					}
				}
			}
			// The overload called here always returns true, and its result is discarded.
			validate( bean,  warnings, request);
			}
		}
    }
    
    /**
	 * @param bean
	 * @param validateSiblings
     * @param warnings
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoadForWizardLoad
    (
        BAscotBean bean,
        boolean validateSiblings,
        BWarningMap warnings
    )
        throws LocalizableRuntimeException, InvalidParamException, Exception
    { 
		
		// Wizard-load variant: it applies the same enable and range rules to the config bean only,
		// with no request, mirroring or change recording.
		BHonEnum changedBean = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.SharedInput");	    
		String enumTag = changedBean.getValue().getTag();
		BHonEnum inputSource = bean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource");
		String tagInputSource = inputSource.getValue().getTag();
						
		if(tagInputSource.equalsIgnoreCase("SharedInput"))
		{

			changedBean.setIsEnabled(true);						
			changedBean.setIsVisible(true);
			// enableDisableWidget, this method's sole caller, passes false, so only the make
			// branch runs from there.
			if(validateSiblings)
			{
				// find the enum constant to take the valid range of shared input tags from
				Field[] fieldList = BDigitalSharedInputEnum.class.getDeclaredFields();
				for(int blockSize = 0; blockSize < fieldList.length; ++blockSize)
				{
					if(fieldList[blockSize].getType().equals(BDigitalSharedInputEnum.class))
					{
						BEnumRange digitalSharedInputEnumRange = ((BEnum)fieldList[blockSize].get(null)).getRange();
						if(digitalSharedInputEnumRange.isTag(enumTag))
							changedBean.setValue(digitalSharedInputEnumRange.get(enumTag));
						else
							changedBean.setValue(digitalSharedInputEnumRange.get( digitalSharedInputEnumRange.getOrdinals()[0]));
						break;
					}
				}
				
			}
			else
			{						
					BEnum newCopy = BDigitalSharedInputEnum.make(enumTag);				
					changedBean.setValue(newCopy);
			}
		}
		else
		{
			changedBean.setIsEnabled(false);						
			changedBean.setIsVisible(false);
		}
    }

	/*
	 * Applies the changed bean from the request to the device config
	 * and records the shared input as a modified parameter.
	 */
	public boolean validate() 
    {
		try 
		{
	        IUIFwRequest request = getRequest();			       	         
	        IUIFwSession session = request.getSession();
	        BAscotBean beanCopy = (BAscotBean)session.getBean("DeviceConfigBean");
	        BWarningMap warnings = (BWarningMap)session.getBean("warningMap");
	        // The request's ChangedBean must be a BHonEnum; otherwise a ClassCastException is
	        // reported by the generic catch.
	        BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
	        
	        // The value is stored before validate so that validation sees the submitted selection.
	        beanCopy.setParam("AccessoryLoop.Loop1.Inputs.OccupancyStatus.SharedInput", changedBean);
	        boolean status = validate(beanCopy, warnings, request);
	        BAscotBean beanCopyAccessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
	        BAscotBean beanCopyIO = (BAscotBean)(beanCopy.getParam("AccessoryLoop.Loop1.Inputs"));
			String beanRefIO = beanCopyIO.getBeanRef(); 
			if(beanRefIO != null)
			{
				beanRefIO= beanRefIO.concat("_OccupancyStatus.SharedInput");
				BModifiedParamsBean hshModifiedParams = null;
				if(request != null) 
				{
					hshModifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				
			
				if(hshModifiedParams != null ) 
				{
					LOG.trace("bean ref   " + beanRefIO);
					hshModifiedParams.addModifiedParam(beanRefIO);
				}
			}

 	        // The AccessoryLoop bean is updated and returned only when the request carried one.
 	        if(beanCopyAccessoryLoop != null)
	        {
	        	beanCopyAccessoryLoop.setParam("Loop1.Inputs.OccupancyStatus.SharedInput",changedBean.newCopy());
	            getResponse().addBean("AccessoryLoop", beanCopyAccessoryLoop);
	        }
	        return status;
	        
		}
		catch(LocalizableRuntimeException e)
		{
		    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		    errorMessageBean.setMessageType(BMessageType.error);
		    // The lexicon key is reported so the UI can localize the message.
		    errorMessageBean.setErrorMessage(e.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean", errorMessageBean);
		    getResponse().setForward("failure");
		    return false;	
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
		    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		    // Other failures report their localized message; both catch paths return false.
		    errorMessageBean.setMessageType(BMessageType.error);
		    errorMessageBean.setErrorMessage(e.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", errorMessageBean);
		    getResponse().setForward("failure");
		    return false;
		}
    }
    
    public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) 
    	throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	// Field-change entry point: runs onLoad with validateSiblings true, which enables the
    	// range check and change recording.
    	onLoad(configBean,true,warningMap,request);
    }
    
    /**
     * @param bean
     * @param warnings
     * @param request
     * @return boolean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate( BAscotBean bean, BWarningMap warnings, IUIFwRequest request) 
    		throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // No checks are made; every call returns true.
        return true;
    }
        
    /**
	 * @param session
     * @param bean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public  void validateOnUnload( IUIFwSession session,BAscotBean bean) 
    		throws LocalizableRuntimeException, InvalidParamException, Exception
    {
   		 BAscotBean beanCopy = (BAscotBean)session.getBean("DeviceConfigBean"); 
	    	
	     // bean is loop-level here, hence the relative path.
	     BHonEnum changedBean = 
	         bean.getParamAsEnum("Loop1.Inputs.OccupancyStatus.SharedInput");    
	     // Nothing is done unless the enum is enabled; when it is, only the cached facets are
	     // refreshed.
	     boolean allDataIsComplete = changedBean.getIsEnabled(); 
	     if(allDataIsComplete)
	     {	    	 
	         BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	         
			 this.facets = changedBean.getFacets() ;
			 
			 BEngineeringUnitBean eBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
      }  
    }  
    
    private final void initFields()
    {       
        // Neutral defaults, so the fields are set before any load runs.
        this.facets = BFacets.DEFAULT ;
    	this.oUnit  = BUnit.DEFAULT;
    	this.symbol = "" ;
    }      
    
    /**
     * super runs first, then initFields.
     */
    public SharedInputRules(){super();initFields();}
	
    /**
     * Cached facet state, overwritten by unload; nothing in this class reads oUnit or symbol.
     */
    BFacets facets;
	BUnit oUnit ;
	String symbol;
}
