package com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSetPointMainAppOutputEnum;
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

public class MainApplicationOutputRules extends AscotValidator {

	/**
	 * validateOnUnload overwrites facets with the bean's facets whenever the field is enabled.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit unit = BUnit.DEFAULT;
	String symbol = "";



/**
 * Widget state is derived from the stored config only: no dynamic range lookup, no warning map and
 * no request.
 */
@Override	public void enableDisableWidget(BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(deviceConfig, false, null);
		
		}

	/**
	 * Sets enablement, visibility and value of the Loop2 set point main application output from
	 * the input source. A newer value from the request's AccessoryLoop bean takes priority over
	 * the stored one. It then records the field as modified when the load changed it.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean dynEnumPossible,BWarningMap warningmap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BAscotBean dcb = null;
		BEngineeringUnitBean engBean = null;
		BEnum rangeItem = null;
		
		// get the bean from the config
		BHonEnum loop1Bean = deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput");
		
		if(request!=null&& request.getBean("AccessoryLoop")!=null)
		{
			// if the request has the accessory loop bean then take its value and set it as device config value
			// this value may be updated on change of control action or any other variable
			// which affects the setpoint main app output.
			dcb = (BAscotBean)request.getBean("AccessoryLoop");
			// The request copy may already reflect a changed control action, so it overrides the
			// stored value before the range is resolved.
			loop1Bean.setValue(dcb.getParamAsEnum("Loop2.Inputs.SetPoint.MainApplicationOutput").getValue());
		}
		
		String lastSelectedTag = loop1Bean.getValue().getTag();
		
		
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		int multipleValues=0, prevVal=0, newVal=0,showError=0;
		BEnum tempEnum=null;
		
		// Captured before any change, so the comparison further down can detect a change made by
		// this load.
		String initVal = loop1Bean.getValue().getTag(); // track value before load changes it.
		// tracking enable and visible
		boolean oldEnabled =loop1Bean.getIsEnabled();
		boolean oldVisible = loop1Bean.getIsVisible();
		
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		{
			loop1Bean.setIsEnabled(true);
			loop1Bean.setIsVisible(true);
			if(dynEnumPossible)
			{
				// this enum is dynamically changing with control action. So the next logic updates the
				// enum when the control action changes.
				// get the range of the enum depending upon the expression tag of the drop down box.
				Field[] fieldlist = ((bSetPointMainAppOutputEnumClass == null) ? (bSetPointMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;",
				false)) : bSetPointMainAppOutputEnumClass).getDeclaredFields();
				for(int i = 0; i < fieldlist.length; i++)
				{
					Class fieldType = fieldlist[i].getType();
					if(fieldType.equals((bSetPointMainAppOutputEnumClass == null) ? (bSetPointMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;",
					false)) : bSetPointMainAppOutputEnumClass))
					{
						// get(null) works only for static fields, so the first static field whose
						// type is the enum class supplies the range. Any later fields of that type
						// are ignored because of the break.
						rangeItem = (BEnum)fieldlist[i].get(null);
						BEnumRange range = rangeItem.getRange();

						// if the lastSelected tag is found then set the value to last selected tag else set the
						// first item.
						if(range.isTag(lastSelectedTag))
						{
							loop1Bean.setValue(range.get(lastSelectedTag));
						} else
						{
							loop1Bean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;

					}
				}
			}
			else
			{
				// we are getting the main app output
				loop1Bean.setValue(BSetPointMainAppOutputEnum.make(lastSelectedTag));
			}
			
			
			
		}
		else
		{
			loop1Bean.setIsEnabled(false);
			loop1Bean.setIsVisible(false);
		}
		
		// When the set point is not fed from the main application output, the value is forced to
		// the "Undefined" entry of its own range, even if a tag was chosen earlier.
		if(!deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		   {
			loop1Bean.setValue(loop1Bean.getValue().getRange().get("Undefined"));
			
			showError=1;
		   }
		
		
		// if the request has the accessory loop bean then set the copy of the loop1Bean
		// so it is updated for further processing
		
		if(request!=null&& request.getBean("AccessoryLoop")!=null)
		{
			
			dcb = (BAscotBean)request.getBean("AccessoryLoop");
			// The request bean gets newCopy() of the enum bean rather than the config's own
			// instance.
			dcb.setParam("Loop2.Inputs.SetPoint.MainApplicationOutput", loop1Bean.newCopy());
			
		}
		
		
		// this code is checking for changes in the values of fields during onload call.
		if(dynEnumPossible )
		   {
		     
		     // A change counts only if the tag differs from its value before load, or if the field
		     // became enabled or visible. Becoming disabled or hidden is not counted.
		     if (!initVal.equals(loop1Bean.getValue().getTag()) || (oldEnabled != loop1Bean.getIsEnabled() && loop1Bean.getIsEnabled()) || (oldVisible != loop1Bean.getIsVisible() && loop1Bean.getIsVisible()))
		       { 
		         String fieldName = "SetPoint.MainApplicationOutput";
		         
		         LOG.trace("fieldName "+fieldName+" initVal "+initVal +" newVal "+loop1Bean.getValue().getTag()+" oldEnabled "+oldEnabled+ " newEnabled: "+loop1Bean.getIsEnabled());
		         multipleValues = 1;	
		       }
		    
		    if(multipleValues == 1)
		     {
				BAscotBean  parent = (BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.Inputs"); 
		        String beanRef = parent.getBeanRef();
		        if(beanRef !=null)
		          {
		   	      // Builds the modified-parameter key from the parent's bean ref. For example, the
		   	      // ref "L2In" becomes "L2In_SetPoint.MainApplicationOutput".
		   	      beanRef = beanRef.concat("_"+"SetPoint.MainApplicationOutput");
		          
		          BModifiedParamsBean modifiedParamsBean =null;
		          if(request !=null)
		            modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		          if (modifiedParamsBean !=null)
		          {
		       	   LOG.trace("bean ref   "+beanRef);
		       	   modifiedParamsBean.addModifiedParam(beanRef);
		          }
		          }
		      // The step is flagged only when there is no AccessoryLoop bean in the request and
		      // the field is enabled.
		      if (dcb == null &&  loop1Bean.getIsEnabled())
			     {
				  // flag the step as modified
				  BHonBoolean isStepModifiedBn = new BHonBoolean();
				  isStepModifiedBn.setValue(true);
				  try
					{
					  // If the step flag cannot be set, the InvalidParamException is swallowed so
					  // the load still finishes.
					  deviceConfig.setParam("AccessoryLoop.isStepModified", isStepModifiedBn);
					}
					catch(InvalidParamException accessoryExc)
					{
					
					}

			     }
		     }
		       
		    // Runs only on the dynamic-enum path. The overload below currently always returns
		    // true.
		    validate(deviceConfig, warningmap ,request);
		   }  
		
	}

	/**
	 * Same enable, visible and value logic as onLoad, but without the request bean, the
	 * "Undefined" reset, change tracking or validation.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean dynEnumPossible,BWarningMap warningmap) 
	                                       throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BEnum rangeItem = null;
		
		BHonEnum loop1Bean = deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput");
		
		
		String lastSelectedTag = loop1Bean.getValue().getTag();
		
		
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		{
			loop1Bean.setIsEnabled(true);
			loop1Bean.setIsVisible(true);
			if(dynEnumPossible)
			{
				// this enum is dynamically changing with control action. So the next logic updates the
				// enum when the control action changes.
				// get the range of the enum depending upon the expression tag of the drop down box.
				Field[] fieldlist = ((bSetPointMainAppOutputEnumClass == null) ? (bSetPointMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;",
				false)) : bSetPointMainAppOutputEnumClass).getDeclaredFields();
				for(int i = 0; i < fieldlist.length; i++)
				{
					Class fieldType = fieldlist[i].getType();
					if(fieldType.equals((bSetPointMainAppOutputEnumClass == null) ? (bSetPointMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;",
					false)) : bSetPointMainAppOutputEnumClass))
					{
						rangeItem = (BEnum)fieldlist[i].get(null);
						BEnumRange range = rangeItem.getRange();

						// if the lastSelected tag is found then set the value to last selected tag else set the
						// first item.
						if(range.isTag(lastSelectedTag))
						{
							loop1Bean.setValue(range.get(lastSelectedTag));
						} else
						{
							loop1Bean.setValue(range.get(range.getOrdinals()[0]));
						}
						break;

					}
				}
			}
			else
			{
				// we are getting the main app output
				loop1Bean.setValue(BSetPointMainAppOutputEnum.make(lastSelectedTag));
			}
			
			
			
		}
		else
		{
			loop1Bean.setIsEnabled(false);
			loop1Bean.setIsVisible(false);
		}
	}
	
	
	
	/**
	 * Handles a field change from the UI: it stores ChangedBean into the session config, marks the
	 * parameter as modified and returns the updated AccessoryLoop bean. A
	 * LocalizableRuntimeException reports its lexicon key; any other exception reports its
	 * localized message. Both forward to "failure" and return false.
	 */
	public boolean validate()
	{
			
		Boolean returnCode = true;
		try
			{
				//Get the data from session object.
				IUIFwRequest request = getRequest();
                IUIFwSession session = request.getSession();
                BAscotBean dcb = (BAscotBean)session.getBean("DeviceConfigBean");
                BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
				BWarningMap warnmap = (BWarningMap)session.getBean("warningMap");

				// This must run before validate and before the copy below, so both see the changed
				// value.
				dcb.setParam("AccessoryLoop.Loop2.Inputs.SetPoint.MainApplicationOutput",changedBean);
			    // calling the validate function for getting the error messages logic
				returnCode = validate(dcb, warnmap,  request);
				
				
				BAscotBean accessoryBean = (BAscotBean)request.getBean("AccessoryLoop");
				BAscotBean  parent = (BAscotBean)dcb.getParam("AccessoryLoop.Loop2.Inputs");
				String beanRef = parent.getBeanRef();
				if(beanRef !=null)
				  {
                  beanRef = beanRef.concat("_"+"SetPoint.MainApplicationOutput");
	               BModifiedParamsBean   modifiedParamsInfoBn =null;
	               if(request !=null)
				        modifiedParamsInfoBn = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	               if (modifiedParamsInfoBn !=null)
				      {
	            	   LOG.trace("bean ref   "+beanRef);
					   modifiedParamsInfoBn.addModifiedParam(beanRef);
				       }
	              }
				
							
				if(accessoryBean!=null)
				{
					// The response carries newCopy() of the changed bean, not the instance placed
					// into the session config.
					accessoryBean.setParam("Loop2.Inputs.SetPoint.MainApplicationOutput", changedBean.newCopy());
					// setting the accessoryloop bean on the response
					getResponse().addBean("AccessoryLoop",accessoryBean);
				}
				
			
			}catch(LocalizableRuntimeException exc)
			{
				BAxWzMessageBean messageBean = new BAxWzMessageBean();
				messageBean.setMessageType(BMessageType.error);
				messageBean.setErrorMessage(exc.getLexiconKey());
				getResponse().addBean("ErrorMessageBean",messageBean);
				getResponse().setForward("failure");
				
			returnCode=false;
			}catch(Exception runExc)
			{
				LOG.trace("In the CATCH of validate");
				runExc.printStackTrace();
				BAxWzMessageBean messageBean = new BAxWzMessageBean();
				messageBean.setMessageType(BMessageType.error);
				messageBean.setErrorMessage(runExc.getLocalizedMessage());
				getResponse().addBean("ErrorMessageBean",messageBean);
				getResponse().setForward("failure");
				
			
			returnCode=false;
		}
		return returnCode;
	}

	/**
	 * Field changes always take the dynamic-enum path, which can re-resolve the range and mark the
	 * parameter as modified.
	 */
	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningmap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{	
		onLoad(deviceConfig, true,warningmap,request);	
	}

	public boolean validate(BAscotBean deviceConfig,BWarningMap warningmap, IUIFwRequest request)
	throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{
		// Nothing to check here; the unit check is done in validateOnUnload.
		return true;
	}

	/**
	 * deviceConfig here is the accessory loop bean, so its paths start at "Loop2", while dcb from
	 * the session is the full device config. A failure is reported by throwing, not by a return
	 * value.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig) throws LocalizableRuntimeException,
			InvalidParamException, Exception
	{
		BAscotBean dcb = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum loop1Bean = deviceConfig.getParamAsEnum("Loop2.Inputs.SetPoint.MainApplicationOutput");

		
		if(loop1Bean.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			// The unit check works on newCopy() of the session config, and the edited loop is
			// inserted into that copy.
			BAscotBean deviceConfigBeanCopy = (BAscotBean)dcb.newCopy();
		
			facets = loop1Bean.getFacets(); 
			BEngineeringUnitBean engBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean"); 
			
			
			
			if((!deviceConfig.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
					&& (deviceConfig.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")))
			{
				// Nothing is checked while either the set point's main application output or the
				// main sensor's input source is still "Undefined".
				if(!deviceConfig.getParamAsEnum("Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined") && !deviceConfig.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
				{
					if(deviceConfig.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput") )
					{
						if(!deviceConfig.getParamAsEnum("Loop2.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
							{
							// put the edited accessory loop into the copy so the native units are resolved from it
							deviceConfigBeanCopy.setParam("AccessoryLoop",deviceConfig);
							// Set point and main sensor must resolve to the same native unit name.
							// Otherwise the unit-mismatch error is thrown with the current value
							// as its argument.
							if(!((BAscotBean)deviceConfigBeanCopy.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("",deviceInfo).getUnitName().equals(((BAscotBean)deviceConfigBeanCopy.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("",deviceInfo).getUnitName()))
											{
												throw new LocalizableRuntimeException("error","AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {loop1Bean.getValue()});
											}
									}
					}
					else if(deviceConfig.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput") )
					{
						if(!deviceConfig.getParamAsEnum("Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
						{
							// put the edited accessory loop into the copy so the native units are resolved from it
							deviceConfigBeanCopy.setParam("AccessoryLoop",deviceConfig);
							if(!((BAscotBean)deviceConfigBeanCopy.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("",deviceInfo).getUnitName().equals(((BAscotBean)deviceConfigBeanCopy.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("",deviceInfo).getUnitName()))
									{
										throw new LocalizableRuntimeException("error","AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {loop1Bean.getValue()});
									}
								
					}
					
					}
					else
					{
								// put the edited accessory loop into the copy so the native units are resolved from it
								deviceConfigBeanCopy.setParam("AccessoryLoop",deviceConfig);
								if(!((BAscotBean)deviceConfigBeanCopy.getParam("AccessoryLoop.Loop2.Inputs.SetPoint")).getNativeUnit("",deviceInfo).getUnitName().equals(((BAscotBean)deviceConfigBeanCopy.getParam("AccessoryLoop.Loop2.Inputs.MainSensor")).getNativeUnit("",deviceInfo).getUnitName()))
								throw new LocalizableRuntimeException("error","AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[] {loop1Bean.getValue()});
						}
				}
			}
		}
		
}
	/**
	 * Loads the class named in className; when keepArrayType is false the component type of
	 * the named array class is returned.
	 */
	static Class classForName(String className, boolean keepArrayType)
	{
		try
		{
			Class aClass = Class.forName(className);
			// With the flag false the named class must be an array class; its component type is
			// returned.
			return(keepArrayType ? aClass : aClass.getComponentType());
		}
		catch(ClassNotFoundException ex)
		{
			final String theErrorMsg = ex.getMessage();
			// A missing class becomes an Error, so callers do not need to catch a checked
			// exception.
			throw new NoClassDefFoundError(theErrorMsg);
		}
	}

	static Class bSetPointMainAppOutputEnumClass;
	
	}
