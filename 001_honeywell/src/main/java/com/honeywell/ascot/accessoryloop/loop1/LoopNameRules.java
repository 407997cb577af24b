/*
 * Checks and maintains the Loop Name text field of one accessory loop; bean paths such as
 * "AccessoryLoop.Loop1.LoopName" are built from loopNumber(). On wizard load, the field is only
 * forced enabled and visible. During a field change, onLoad also copies the wizard's parameter
 * into the request's AccessoryLoop bean, keeps that bean's existing name, and then calls the
 * wizard-level validate. The no-argument validate handles an edit from the UI: it stores the
 * changed bean in the session's DeviceConfigBean, records a modified-param key and returns an
 * updated AccessoryLoop bean, turning any exception into an error message bean and a "failure"
 * forward. validateOnUnload checks the name's length against facet limits, rejects a name that
 * matches the other loop's name, and checks for invalid characters.
 */
package com.honeywell.ascot.accessoryloop.loop1;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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

public class LoopNameRules extends AscotValidator 
{
	/**
	 * Replaced by the parameter's own facets each time validateOnUnload gets past its enabled
	 * check, so this instance field holds the last checked facets.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";
	public LoopNameRules()
	{		
	}
	/**
	 * Number of the loop whose name these rules check; its bean paths and messages are built from it.
	 */
	protected int loopNumber()
	{
		return 1;
	}
	/**
	 * Only makes the field enabled and visible; inWizard is false and no warning map is passed.
	 */
	public void enableDisableWidget(BAscotBean wizard)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(wizard, false, null);
	}
	
	private final void onLoad(BAscotBean wizard, boolean inOnLoadDurringFieldChange, BWarningMap warningMap, IUIFwRequest request )
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean accessoryLoop   = null;
		Object paramName= null;
		BHonString fieldValue = null;
		int changed=0;
		String beanName ="";
		// The wizard path carries the "AccessoryLoop." prefix, while paths on the request's
		// AccessoryLoop bean start at "Loop", because that bean is the AccessoryLoop level itself.
		BHonString paramName1 = wizard.getParamAsString("AccessoryLoop.Loop" + loopNumber() + ".LoopName");
		if ((request != null) && (request.getBean("AccessoryLoop")!=null))
		{
			accessoryLoop   = (BAscotBean)request.getBean("AccessoryLoop");
			fieldValue = accessoryLoop.getParamAsString("Loop" + loopNumber() + ".LoopName");
		}
		
		int paramFlag =0;
		BDeviceInfo di = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean oldEnabled=false;
		boolean oldVisible=false;
		boolean newEnabled=false;
		boolean newVisible=false;
		changed=0;
		paramFlag=0;
		// The old states are read before the field is forced enabled and visible, so the
		// field-change branch can compare before and after.
		oldEnabled = (paramName1.getIsEnabled());
		oldVisible = (paramName1.getIsVisible());
		
		paramName1.setIsEnabled(true);
		paramName1.setIsVisible(true);

		if ((request != null) && (request.getBean("AccessoryLoop")!=null))
		{
			accessoryLoop   = (BAscotBean)request.getBean("AccessoryLoop");
			// A copy is stored so the request's AccessoryLoop bean does not share the same instance as
			// the wizard parameter.
			accessoryLoop.setParam("Loop" + loopNumber() + ".LoopName", paramName1.newCopy());
			// paramFlag is set to 0 above and never changed, so this runs whenever the request
			// carries an AccessoryLoop bean; it overwrites the copied wizard value with the name
			// read from that bean earlier.
			if (paramFlag == 0)
			{
				// keep the name already held by the AccessoryLoop bean
				((BHonString)(accessoryLoop.getParam("Loop" + loopNumber() + ".LoopName"))).setValue(fieldValue.getValue( ));	
			}
		}
		
		if(inOnLoadDurringFieldChange)
		{
			if((oldEnabled != newEnabled && newEnabled) || (oldVisible != newVisible && newVisible ) ) 
			{
				changed =1 ;
				LOG.trace("fieldName  "  + "LoopName earlier enabled " + oldEnabled +  " newEnabled " +newEnabled + " earlier Visible " + oldVisible +  " newVisible " +newVisible );
			}

			if(changed==1)
			{
				String s = (((BAscotBean)wizard.getParam("AccessoryLoop")).getBeanRef());
				if(s!=null)
				{
					// The modified-param key is the AccessoryLoop bean ref plus "_" and the loop's
					// "LoopName" path, e.g. ref "AL1" gives "AL1_Loop1.LoopName" for Loop1.
					beanName = s.concat(("_") + "Loop" + loopNumber() + ".LoopName");
					BModifiedParamsBean objModifiedParamsBean = null;
					if(request != null)
						objModifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(objModifiedParamsBean != null)
					{
						LOG.trace("bean ref   " + beanName);	
						objModifiedParamsBean.addModifiedParam(beanName);
					}
				}

				
				// The step is marked modified only when the request had no AccessoryLoop bean and
				// the field is enabled; an InvalidParamException from setParam is swallowed so it
				// cannot abort the load.
				if((accessoryLoop == null)&&(paramName1.getIsEnabled()))	
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					try
					{
						wizard.setParam("AccessoryLoop.isStepModified", isStepModified );
					}
					catch (InvalidParamException e)
					{
					/* Nothing To Do */
					}
				}
			}
			
			// The wizard-level validate always returns true, so its result is not used here.
			validate(wizard,warningMap,request);
		}
		
	}
	
	private final void onLoadForWizardLoad(BAscotBean wizard, boolean inWizard, BWarningMap warningMap)
	throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BHonString paramName1 = wizard.getParamAsString("AccessoryLoop.Loop" + loopNumber() + ".LoopName");
		
		paramName1.setIsEnabled(true);
		paramName1.setIsVisible(true);
		
		
	}
	
	/**
	 * Entry point for a UI edit: the edited value arrives as the request's "ChangedBean" and is
	 * assumed to be a BHonString.
	 */
	public boolean validate()
	{
		try
		{
	
			IUIFwRequest iuiFwRequest = getRequest();
			IUIFwSession iuiFwSession = iuiFwRequest.getSession();
			BAscotBean deviceConfig = (BAscotBean)iuiFwSession.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)iuiFwSession.getBean("warningMap");
			BHonString param1 = (BHonString)iuiFwRequest.getBean("ChangedBean");
			// The new value is written into DeviceConfigBean before validate runs, so validation
			// sees the edited name.
			deviceConfig.setParam("AccessoryLoop.Loop" + loopNumber() + ".LoopName", param1);
			boolean flag = validate(deviceConfig,warningMap,iuiFwRequest);

			BAscotBean loop1 = (BAscotBean)iuiFwRequest.getBean("AccessoryLoop");
			String s = (((BAscotBean)deviceConfig.getParam("AccessoryLoop")).getBeanRef());
			BModifiedParamsBean objModifiedParamsBean=null;
			if(s!=null)
			{
				// Builds the same modified-param key form as onLoad, such as ref "AL1" giving
				// "AL1_Loop1.LoopName".
				s = s.concat(("_") + "Loop" + loopNumber() + ".LoopName");
				
				if(iuiFwRequest!= null)
					objModifiedParamsBean = (BModifiedParamsBean)iuiFwRequest.getSession().getBean("ModifiedParamsInfo");
				if(objModifiedParamsBean != null)
				{
					LOG.trace("bean ref   " + s);
					objModifiedParamsBean.addModifiedParam(s);
				}
			}
			if(loop1 != null)
			{
				// A copy is stored because param1 was already placed in DeviceConfigBean, so the
				// two beans keep separate instances.
				loop1.setParam("Loop" + loopNumber() + ".LoopName", param1.newCopy());
				getResponse().addBean("AccessoryLoop", loop1);
			}
			
			
			return flag;
		}
		catch(LocalizableRuntimeException e)
		{
			// A LocalizableRuntimeException reports its lexicon key, while any other exception
			// reports its localized message text; both forward to "failure" and return false.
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
	 * Performs no checks and always returns true; both callers rely only on it not throwing.
	 */
	public boolean validate(BAscotBean wizard, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{
		
		return true;
	}
	
	/**
	 * Paths here have no "AccessoryLoop." prefix on the wizard bean but do on DeviceConfigBean, so
	 * wizard is addressed at the AccessoryLoop level.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean wizard)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		float minVal =0.0f;
		float maxVal=0.0f;
		BAscotBean deviceConfig = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonString param = wizard.getParamAsString("Loop" + loopNumber() + ".LoopName");
		// A disabled name field skips every check below.
		if(false == param.getIsEnabled())
		{
			return;
		}
		BDeviceInfo di = (BDeviceInfo) session.getBean("DeviceInfo");
		BAscotBean loop = (BAscotBean)deviceConfig.newCopy();
		facets = param.getFacets();
		BEngineeringUnitBean engStore = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		// min and max bound the name's length in characters and default to 0.0f when absent; with
		// min 1 and max 16, an empty name (length 0) or a 17-character name throws LengthGreater.
		minVal = facets.getf("min",0.0f);
		maxVal = facets.getf("max",0.0f);
		// The limits are converted from the "units" facet to "DISPLAY_UNIT" only when a units
		// facet exists and is not BUnit.NULL, with "precision" defaulting to 0.
		if(facets.get("units")!=null &&facets.get("units")!=BUnit.NULL)
		{
			minVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minVal);
			maxVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxVal);
			
		}
					
			if((!Double.isNaN(minVal) && param.getValue().length()< minVal) || (!Double.isNaN(maxVal) && (param.getValue().length()> maxVal)))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Configuration.LengthGreater");
			}
		
		
		// The duplicate check runs only while the other loop's name is enabled. It ignores case,
		// so "Pump" clashes with "PUMP".
		if(((BHonString)wizard.getParam("Loop" + (3 - loopNumber()) + ".LoopName")).getIsEnabled())
		{
			if(param.getValue().equalsIgnoreCase(((BHonString)wizard.getParam("Loop" + (3 - loopNumber()) + ".LoopName")).getValue()))
			{
				throw new LocalizableRuntimeException("error","AccessoryLoop.Configuration.DuplicateName",new Object[] {"Loop" + loopNumber() + " Loop Name"  ,((BHonString)wizard.getParam("Loop" + (3 - loopNumber()) + ".LoopName")).getValue()});
			}
			
		}
		AscotValidator.hasInvalidCharacters(param.getValue(),"Loop" + loopNumber() + " Loop Name");

		// When the name equals the stored DeviceConfigBean name, ignoring case, the key for this
		// loop's name is added to the session's ModifiedParamsInfo.
		BHonString loopName = (BHonString)deviceConfig.getParam("AccessoryLoop.Loop" + loopNumber() + ".LoopName");
		if(param.getValue().equalsIgnoreCase(loopName.getValue()))
		{
			String s = (((BAscotBean)deviceConfig.getParam("AccessoryLoop")).getBeanRef());
			if(s != null)
			{
				String beanName = s.concat("_Loop" + loopNumber() + ".LoopName");
				BModifiedParamsBean objModifiedParamsBean =null;
				objModifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
				if(objModifiedParamsBean != null)
				{
					LOG.trace("bean ref   " + beanName);
					objModifiedParamsBean.addModifiedParam(beanName);
				}
			}
		}
	}
	


}
