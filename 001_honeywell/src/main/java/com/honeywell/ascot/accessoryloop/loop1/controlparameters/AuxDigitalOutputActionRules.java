/*
 * Manages the enum field for the aux digital output action of one accessory loop; bean paths are
 * built from loopNumber(). The field is always visible and is enabled only when the loop's aux
 * output OutputAssignment tag is not "Undefined". On wizard load with inWizard true, reflection
 * over BAuxiliaryOutputEnum's declared fields finds a field of that enum type and uses its range
 * to keep the current tag or fall back to the range's first ordinal; with inWizard false, the
 * value is rebuilt from its tag through BAuxiliaryOutputEnum.make. During a field change, onLoad
 * applies the request's value, recomputes the enabled state, copies the field into the request's
 * AccessoryLoop bean and records a modified-param key when anything changed. The no-argument
 * validate handles a UI edit as the loop-name rules do, and validateOnUnload only reads session
 * beans and facets.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAuxiliaryOutputEnum;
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

public class AuxDigitalOutputActionRules extends AscotValidator
{
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	// cached BAuxiliaryOutputEnum class, resolved lazily by loadClass
	static Class cachedAuxOutputEnumClass;
public AuxDigitalOutputActionRules()
{
	
}
/**
 * Number of the loop whose aux digital output action these rules handle; its bean paths are built from it.
 */
protected int loopNumber()
{
	return 1;
}
/**
 * Passes inWizard false, so the value is rebuilt through BAuxiliaryOutputEnum.make rather than the
 * reflective range lookup.
 */
public void enableDisableWidget(BAscotBean wizard)
	throws LocalizableRuntimeException, InvalidParamException, Exception
{
	onLoadForWizardLoad(wizard, false, null);
}

private final void onLoad(BAscotBean wizard, boolean inOnLoadDurringFieldChange, BWarningMap warningMap, IUIFwRequest request )
	throws LocalizableRuntimeException, InvalidParamException, Exception
{
		BAscotBean accessoryLoop = null;
		Object paramName =null;
		BHonEnum paramName1 =null;
		paramName1 = wizard.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction");
		
		if ((request != null) && (request.getBean("AccessoryLoop")!=null))
			{
				accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
				// The request's value is applied before initVal is taken, so change detection compares
				// against the request's value, not the wizard's.
				paramName1.setValue(accessoryLoop.getParamAsEnum("Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction").getValue());
			}
			String fieldValue = paramName1.getValue().getTag();
		int paramFlag =0;
		BDeviceInfo di = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		String initVal="";
		boolean isStepModified	= false;
		BHonBoolean  incommingStepModifiedBean =null;
		String beanName = "";
		boolean  oldEnabled = false;
		boolean   oldVisible= false;
		boolean   newEnabled = false;
		boolean	newVisible = false;
		boolean changed =false;
		
		// initVal is taken after the request's value has been applied, so a change made only by
		// that step does not count as a change below.
		initVal = paramName1.getValue().getTag();
		oldEnabled = (paramName1.getIsEnabled());
		oldVisible = (paramName1.getIsVisible());
		
		BHonEnum outputAssignment = wizard.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.AuxOutput.OutputAssignment");
		
		String fieldOutputAssignment = outputAssignment.getValue().getTag();
		// The comparison ignores case, so "undefined" also disables the action; any other
		// assignment tag enables it.
		if(fieldOutputAssignment.equalsIgnoreCase("Undefined"))
		{
	    	paramName1.setIsEnabled(false); //disabling the AuxDigitalOutputAction
		}
		else
		{
			paramName1.setIsEnabled(true); //enabling the AuxDigitalOutputAction
		}
		paramName1.setIsVisible(true); //making AuxDigitalOutputAction visible
		
		if ((request != null) && (request.getBean("AccessoryLoop")!=null))
		{
			accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop");
			// A copy is stored so the request's AccessoryLoop bean does not share the wizard's
			// instance.
			accessoryLoop.setParam("Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction", paramName1.newCopy());
		}


		if(inOnLoadDurringFieldChange){
			
	 		// A change is either a different tag from initVal, or the field becoming enabled or
	 		// visible; for example, OutputAssignment moving from "Undefined" to another tag turns
	 		// oldEnabled false into enabled true and marks it changed.
	 		if(!initVal.equals(paramName1.getValue().getTag()) || (oldEnabled != paramName1.getIsEnabled() && paramName1.getIsEnabled()) || (oldVisible != paramName1.getIsVisible() && paramName1.getIsVisible() ) ) {
				changed =true ;
				LOG.trace("fieldName "  + "AuxDigitalOutputAction" + " initVal " + initVal + " newVal " + paramName1.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: " + paramName1.getIsEnabled());
				
			}
	 		if(changed){
				
				// The key uses the ControlParameters bean ref, not the AccessoryLoop ref, so ref
				// "CP1" gives "CP1_AuxDigitalOutputAction".
				String s = (((BAscotBean)wizard.getParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters")).getBeanRef());
				if(s!=null)
				{
					beanName = s.concat(("_" + "AuxDigitalOutputAction"));
					BModifiedParamsBean objModifiedParamsBean = null;
					if(request != null)
					objModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(objModifiedParamsBean != null)
					{
						LOG.trace("bean ref   " + beanName);	
						objModifiedParamsBean.addModifiedParam(beanName);
					}
				}
				
				// The step flag is set only when the request had no AccessoryLoop bean and the
				// field is enabled; an InvalidParamException is ignored.
				if((accessoryLoop == null)&&(paramName1.getIsEnabled()))	
				{
					isStepModified = true;
					incommingStepModifiedBean = new BHonBoolean();
					incommingStepModifiedBean.setValue(isStepModified);
					try{
						wizard.setParam("AccessoryLoop.isStepModified", incommingStepModifiedBean );
					}catch (InvalidParamException e) {
						/* Nothing To Do */
					}
					
				}
			}
			// The wizard-level validate always returns true, so its result is not used.
			validate(wizard,warningMap,request);
	 	}
	}

private final void onLoadForWizardLoad(BAscotBean wizard, boolean inWizard, BWarningMap warningMap)
		throws LocalizableRuntimeException, InvalidParamException, Exception{
	
		BHonEnum paramName1 = wizard.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction");
		// The current tag is read before the enabled state is set and before any value is
		// replaced, so both branches below work from the original selection.
		String classImplementation = paramName1.getValue().getTag();
		BHonEnum outputAssignment = wizard.getParamAsEnum("AccessoryLoop.Loop" + loopNumber() + ".Outputs.AuxOutput.OutputAssignment");		
		String fieldOutputAssignment = outputAssignment.getValue().getTag();
		if(fieldOutputAssignment.equalsIgnoreCase("Undefined"))
    	{
	    	paramName1.setIsEnabled(false); //disabling the AuxDigitalOutputAction
    	}
    	else
    	{
    		paramName1.setIsEnabled(true); //enabling the AuxDigitalOutputAction
    	}
    	paramName1.setIsVisible(true); //making AuxDigitalOutputAction visible 
		if(inWizard)
		{
			Class c1,c2;
			c1 = cachedAuxOutputEnumClass;
			if(c1 == null)
			{
				// The array class name is loaded and, with keepArrayType false, its component type
				// is taken, giving the BAuxiliaryOutputEnum class itself.
				c1 		= 	loadClass("[Lcom.honeywell.ascot.enums.BAuxiliaryOutputEnum;",false);
				cachedAuxOutputEnumClass = c1;
			}
			Field fields[] = c1.getDeclaredFields();
			for(int jj=0; jj<fields.length; jj++)
			{
				c2 		= 	fields[jj].getType();

				c1 = cachedAuxOutputEnumClass;
				if(c1 == null)
				{
					c1 		= 	loadClass("[Lcom.honeywell.ascot.enums.BAuxiliaryOutputEnum;",false);
					cachedAuxOutputEnumClass = c1;
				}

				// Only a field whose declared type is exactly the enum class matches; get(null)
				// reads it as a static field, and the method returns at the first match.
				if(c2.equals(c1))
				{
					Object obj = fields[jj].get(null);
					BEnumRange temp = ((BEnum)obj).getRange();

					// A tag in the range is kept; otherwise the value resets to the entry at the
					// range's first ordinal.
					if(temp.isTag(classImplementation))
					{
						paramName1.setValue(temp.get(classImplementation));
						return;
					}
					else
					{
						paramName1.setValue(temp.get(temp.getOrdinals()[0]));
						return;
					}
				} 
			}
		}
		else
		{
			paramName1.setValue(BAuxiliaryOutputEnum.make(classImplementation));
		}

	}

	public boolean validate()
	{
		try
		{
	
			IUIFwRequest iuiFwRequest = getRequest();
			IUIFwSession iuiFwSession = iuiFwRequest.getSession();
			BAscotBean deviceConfig = (BAscotBean)iuiFwSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)iuiFwSession.getBean("warningMap");
			BHonEnum param1 = (BHonEnum)iuiFwRequest.getBean("ChangedBean");
			// The edited value from "ChangedBean" is written into DeviceConfigBean before validate
			// runs; it is assumed to be a BHonEnum.
			deviceConfig.setParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction", param1);
			boolean flag = validate(deviceConfig,warningMap,iuiFwRequest);

			BAscotBean loop1 = (BAscotBean)iuiFwRequest.getBean("AccessoryLoop");
			String s = (((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop" + loopNumber() + ".ControlParameters")).getBeanRef());
			BModifiedParamsBean objModifiedParamsBean=null;
			if(s!=null)
			{
				s = s.concat(("_") + "AuxDigitalOutputAction");
				if(iuiFwRequest!= null)
					objModifiedParamsBean = (BModifiedParamsBean)iuiFwRequest.getSession().getBean("ModifiedParamsInfo");
				if(objModifiedParamsBean != null)
				{
					LOG.trace("bean ref   " + s);
					objModifiedParamsBean.addModifiedParam(s);
				}
			}
			// A copy goes into the response bean so it does not share param1's instance with
			// DeviceConfigBean.
			if(loop1 != null)
			{
				loop1.setParam("Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction", param1.newCopy());
				getResponse().addBean("AccessoryLoop", loop1);
			}
			
			
			return flag;
		}
		catch(LocalizableRuntimeException e)
		{
			// A LocalizableRuntimeException reports its lexicon key and any other exception
			// reports its localized message; both forward to "failure" and return false.
			BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
			errorMessageBean.setMessageType(BMessageType.error);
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
			errorMessageBean.setMessageType(BMessageType.error);
			errorMessageBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean wizard, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		onLoad( wizard,true, warningMap, request );
	}

	/**
	 * Performs no checks and always returns true.
	 */
	public boolean validate(BAscotBean wizard, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		return true;
	}

	public void validateOnUnload(IUIFwSession session,BAscotBean wizard)
	throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		BAscotBean deviceConfig =(BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum param = wizard.getParamAsEnum("Loop" + loopNumber() + ".ControlParameters.AuxDigitalOutputAction");
		// Only an enabled field reaches this block, which reads the session beans and replaces the
		// facets field but throws nothing of its own.
		if(param.getIsEnabled())
		{		
			BDeviceInfo di = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean loop=(BAscotBean)deviceConfig.newCopy();
			facets = param.getFacets();
			BEngineeringUnitBean engStore = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		}
	}
	
	/**
	 * With keepArrayType false, the array class's component type is returned.
	 */
	static Class loadClass(String className, boolean keepArrayType)
    {
        try
        {
            Class class1 = Class.forName(className);
            if(!keepArrayType)
                class1 = class1.getComponentType();
            return class1;
        }
        catch(ClassNotFoundException ex)
        {
            // A missing class becomes a NoClassDefFoundError carrying the same message, so callers
            // do not have to declare the checked exception.
            String message = ex.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }
	
}
