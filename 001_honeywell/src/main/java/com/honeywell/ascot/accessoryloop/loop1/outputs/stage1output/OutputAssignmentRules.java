package com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output;

import com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.StagedControlActionRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStageOutputDestinationEnum;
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

public class OutputAssignmentRules extends AscotValidator
{

	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	
	/**
	 * This method enables and shows the output assignment parameter and
	 * resets its value from its current tag.
	 * It calls onLoadForWizardLoad
	 * 
	 * @param iDeviceConfigBean	 - device bean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean iDeviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		// No validation and no request here, so only the tag is rebuilt; dependent fields are left
		// untouched.
		onLoadForWizardLoad( iDeviceConfigBean, false, null);
	}
	
	/**
	 * This method takes the output assignment value from the accessory loop bean,
	 * enables and shows the parameter, records it as modified when it changed
	 * and, if requested, validates the dependent fields.
	 * 
	 * @param iDeviceConfigBean -device bean
	 * @param request - request
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad( BAscotBean iDeviceConfigBean, boolean doValidate, BWarningMap iwarningMap, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{        
	    BAscotBean loop1Bean=null;
	    
		// get the wizard step parameter
		BHonEnum iParam = iDeviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment");
		if( request != null)
		{
			if(request.getBean("AccessoryLoop") !=null)
			{
			    loop1Bean = (BAscotBean) request.getBean("AccessoryLoop");
			    iParam.setValue(loop1Bean.getParamAsEnum("Loop1.Outputs.Stage1Output.OutputAssignment").getValue());
			}
		}
		String oldTag = iParam.getValue().getTag();
		// request is dereferenced here without the null check used just above, so a null
		// request throws at this point even though the other request uses are guarded.
		BDeviceInfo lDeviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean changed = false;
        //Get the current enabled and visible status of the parameter
        boolean oldEnabled = iParam.getIsEnabled();
        boolean oldVisible = iParam.getIsVisible();
		// set the bean to enabled and visible
		iParam.setIsEnabled(true);
		iParam.setIsVisible(true);
		// copy the parameter into the accessory loop bean
		if( request != null)
        {
            if(request.getBean("AccessoryLoop") !=null)
            {
	            loop1Bean = (BAscotBean) request.getBean("AccessoryLoop");
	            // A copy is stored so the loop bean and the device config bean do not share one
	            // parameter object.
	            loop1Bean.setParam("Loop1.Outputs.Stage1Output.OutputAssignment", iParam.newCopy());
            }
        }
		
        if(doValidate)
		{
	        // The tag comparison runs against oldTag, which was read after the loop bean's value
	        // was copied in, so only that copy or an enable/visible flip from false to true counts
	        // as a change.
	        if((!oldTag.equals(iParam.getValue().getTag()))  || ((oldEnabled != iParam.getIsEnabled()) && iParam.getIsEnabled()) ||
	                ((oldVisible != iParam.getIsVisible()) && iParam.getIsVisible() ))
	        {
	            LOG.trace("fieldName Stage1Output.OutputAssignment initVal "+oldTag +" newVal "+iParam.getValue().getTag()+ " oldEnabled "+oldEnabled +" newEnabled: "+iParam.getIsEnabled());
	            changed = true;
	        }
	        
	        if ( changed )
	        {
	            String child_ref = null;

	            String loop1_output_ref = ((BAscotBean) iDeviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
	            if(loop1_output_ref != null)
	            {
	                // The modified parameter is keyed as the outputs bean reference plus
	                // "_Stage1Output.OutputAssignment", e.g. "ref1" becomes
	                // "ref1_Stage1Output.OutputAssignment".
	                child_ref = loop1_output_ref.concat("_Stage1Output.OutputAssignment");
	                BModifiedParamsBean modifiedParamsBean = null;
	                if(request != null)
	                {
	                    modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	                }
	                if(modifiedParamsBean != null)
	                {
	                    LOG.trace("bean ref   "+child_ref);
	                    modifiedParamsBean.addModifiedParam(child_ref);
	                }

	            }
	            // isStepModified is set only when there was no accessory loop bean in the request;
	            // when that bean exists, the change travels through its copy instead.
	            if(loop1Bean == null)
	            {
	                if (iParam.getIsEnabled()) 
	                {
	                    BHonBoolean isStepModified = new BHonBoolean();
	                    isStepModified.setValue(true);
	                    try {
	                        iDeviceConfigBean.setParam("AccessoryLoop.isStepModified", isStepModified ); 
	                    }catch(InvalidParamException e){}
	                }
	            } 
	        }
	        validate( iDeviceConfigBean, iwarningMap, request );
		}

	}
	
    
	
    private final void onLoadForWizardLoad( BAscotBean iDeviceConfigBean, boolean doValidate, BWarningMap iwarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
		// get the wizard step parameter
		BHonEnum iParam = iDeviceConfigBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment");
		String newTag = iParam.getValue().getTag();
		// set the bean to enabled and visible
		iParam.setIsEnabled(true);
		iParam.setIsVisible(true);
        
        if(doValidate){
            // look up the enum range through the enum's own typed constants
            Class enumClass = BStageOutputDestinationEnum.class; 
            // The range is found by scanning the enum class for a static field of its own type and
            // reading it with field.get(null); the first such constant supplies the range and the
            // loop stops there.
            Field declaredFields[] = enumClass.getDeclaredFields();
            
            for(int j = 0; j < declaredFields.length; j++) {
                Field field = declaredFields[j];
                Class classDecField = field.getType();
                Class enumClass1 = BStageOutputDestinationEnum.class;
                if(classDecField.equals(enumClass1)) {   
                        BEnum cEnum = (BEnum)field.get(null);
                        BEnumRange rng = cEnum.getRange();
                        if(rng.isTag(newTag)) { 
                            iParam.setValue(rng.get(newTag));
                        } else {
                            // A tag the range does not know falls back to the first ordinal of the
                            // range instead of failing.
                            iParam.setValue(rng.get(rng.getOrdinals()[0]));
                        }
                        break;
                    }    
            }
        } else 
	    {
            // Without validation the value is rebuilt straight from its own tag, so a tag outside
            // the range is passed to make unchecked.
            iParam.setValue(BStageOutputDestinationEnum.make(newTag));
        }
	}

    /**
     *  Method which
     *      - Stores the changed bean in the device config bean
     *      - Validates the dependent fields
     *      - Records the parameter as modified
     *      - Updates the accessory loop bean in the response
     *      returns the validation status  
     */
    public boolean validate()
    {	
        try
        {
            IUIFwRequest lUIFwRequest=null;
            IUIFwSession lSession=null;
            BAscotBean lDeviceConfigBean = null;
            BWarningMap lWarningMap = null;
            BHonEnum iParam=null;
            
            lUIFwRequest = getRequest();
            lSession=lUIFwRequest.getSession();
            lDeviceConfigBean = (BAscotBean) lSession.getBean("DeviceConfigBean");
            lWarningMap = (BWarningMap)lSession.getBean("warningMap");
            iParam = (BHonEnum) lUIFwRequest.getBean("ChangedBean");

            // The changed bean must be stored before validate reads the device config bean, or the
            // dependent rules would see the old assignment.
            lDeviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment", iParam);
            //Validate update  
            boolean status = validate(lDeviceConfigBean, lWarningMap, lUIFwRequest);
            
            //setting modified bean in step instances
            BAscotBean loop1Bean=null;
            loop1Bean = (BAscotBean) lUIFwRequest.getBean("AccessoryLoop");
            String loop1_output_ref=null;
            String child_ref = null;
            loop1_output_ref = ((BAscotBean) lDeviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
            if(loop1_output_ref != null)
            {
                child_ref = loop1_output_ref.concat("_Stage1Output.OutputAssignment");
                BModifiedParamsBean modifiedParamsBean = null;
                if(lUIFwRequest != null)
                {
                    modifiedParamsBean = (BModifiedParamsBean)lUIFwRequest.getSession().getBean("ModifiedParamsInfo");
                }
                if(modifiedParamsBean != null)
                {
                    LOG.trace("bean ref   "+child_ref);
                    modifiedParamsBean.addModifiedParam(child_ref);
                }

            }
            if( loop1Bean != null)
            {
                // The loop bean gets a copy and is added to the response only when the request
                // carried one.
                loop1Bean.setParam("Loop1.Outputs.Stage1Output.OutputAssignment", iParam.newCopy());
                getResponse().addBean("AccessoryLoop",loop1Bean);
            }
            return(status);
        }catch (LocalizableRuntimeException e)
        {
            BAxWzMessageBean lAscotMsgBean = new BAxWzMessageBean();
            lAscotMsgBean.setMessageType(BMessageType.error);
            lAscotMsgBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",  lAscotMsgBean);
            getResponse().setForward("failure");
            return false;
        }catch (Exception e1)
        {	        
        	//Catching generic exceptions raised during validation
        	LOG.trace("In the CATCH of validate");
        	e1.printStackTrace();
            BAxWzMessageBean lAscotMsgBean = new BAxWzMessageBean();
            lAscotMsgBean.setMessageType(BMessageType.error);
            lAscotMsgBean.setErrorMessage(e1.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",  lAscotMsgBean);
            getResponse().setForward("failure");
            return false;
        }
    }
    
    /**
     *  Method which 
     *  	- Reloads the output assignment parameter
     *  	- Validates the dependent fields
     */
    public void onLoadDuringFieldChange( BAscotBean iDeviceConfigBean, BWarningMap iwarningMap, IUIFwRequest iFieldChangeRequest ) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
		onLoad( iDeviceConfigBean, true, iwarningMap, iFieldChangeRequest);
    }

    /**
     *  Method which reloads the stage 1 output fields that depend on the
     *  output assignment: output name, min on time, max off time,
     *  interstage min on time and staged control action.
     *  Always returns true.
     *
     */
            
    public boolean validate( BAscotBean iDeviceConfigBean, BWarningMap wMap, IUIFwRequest iRequest ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonBoolean cond1 = new BHonBoolean();
		cond1.setValue(true);
		
		    // Each dependent rule reloads against the current assignment; keep this order when
		    // adding rules, as later ones run on the state the earlier ones leave.
		    OutputNameRules oNameRules= new OutputNameRules();
			oNameRules.onLoadDuringFieldChange(iDeviceConfigBean, wMap, iRequest);
			
			MinOnTimeRules minOnTimeRules = new MinOnTimeRules();
			minOnTimeRules.onLoadDuringFieldChange(iDeviceConfigBean, wMap, iRequest );
			
			MaxOffTimeRules maxOffTimeRules = new MaxOffTimeRules();
			maxOffTimeRules.onLoadDuringFieldChange(iDeviceConfigBean, wMap, iRequest );
			
			InterStageMinOnTimeRules interStageMinOnTimeRules = new InterStageMinOnTimeRules();
			interStageMinOnTimeRules.onLoadDuringFieldChange(iDeviceConfigBean, wMap, iRequest );
			
			StagedControlActionRules stagedControlActionRules = new StagedControlActionRules();
			stagedControlActionRules.onLoadDuringFieldChange(iDeviceConfigBean, wMap, iRequest );
			
		// The result never depends on the rules above; a failing rule surfaces only as an
		// exception.
		return true;
	}
	
	/**
	 *   Method which
	 *   	- Reads the output assignment parameter from the given bean
	 *   	- Stores its facets when the parameter is enabled
	 *	 
	 */
	public void validateOnUnload( IUIFwSession iSession, BAscotBean iParam )throws LocalizableRuntimeException, InvalidParamException, Exception
	{
	    BDeviceInfo deviceInfo = null;
	    BEngineeringUnitBean engBean = null;
	    BAscotBean configBean = null;
	    
	    BAscotBean deviceConfigBean=(BAscotBean)iSession.getBean("DeviceConfigBean");
		BHonEnum lHonEnum = iParam.getParamAsEnum("Loop1.Outputs.Stage1Output.OutputAssignment");
		// Facets are kept only for an enabled parameter; a disabled one leaves the previous facets
		// field value in place.
		if(lHonEnum.getIsEnabled())
		{
		    deviceInfo = (BDeviceInfo) iSession.getBean("DeviceInfo");
		    configBean = (BAscotBean)deviceConfigBean.newCopy();
		    facets = lHonEnum.getFacets();
		    engBean =(BEngineeringUnitBean) iSession.getBean("EngineeringUnitBean");
		}
	}
}
