/*
 * Keeps the Loop 2 reset-sensor main-application-output enum parameter in step with the reset
 * sensor's input source. The parameter is enabled and visible only when the input source tag is
 * "MainApplicationOutput", compared case-insensitively. onLoadDuringFieldChange runs onLoad with
 * fieldChange true. That path first takes the staged value from the request's AccessoryLoop bean,
 * then adjusts it, writes it back, records the change in the session's ModifiedParamsInfo bean and
 * calls the three-argument validate. enableDisableWidget runs the lighter wizard-load path, and
 * validate() applies a value the user changed, reporting any exception to the response as an error
 * with a "failure" forward.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor;

import com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

public class MainApplicationOutputRules extends AscotValidator
{
   /**
    * Set to BFacets.DEFAULT by the constructor; validateOnUnload replaces it with the enum's
    * facets when the output is enabled.
    */
   BFacets facets;
	    
    /**
     * Set to BUnit.DEFAULT, and symbol to an empty string, by initDefaults in the constructor.
     */
    BUnit oUnit;
    String symbol;
    
/**
 * Enable or disable widget.
 *
 */
   public void enableDisableWidget(BAscotBean bean)throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
   	// With fieldChange false and no warning map, only the enabled and visible state is set and the
   	// value is rebuilt from its own tag; nothing is validated or recorded as modified.
   	onLoadForWizardLoad(bean,false,null);
	}
/**
 * OnLoad method.
 */
   private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap,IUIFwRequest request)throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
	boolean modified=false;
	BAscotBean loopBean = null;
   	// Read from the device configuration bean and changed in place, so every later step edits that
   	// bean's parameter.
   	BHonEnum deviceConfigMainAppOutput = bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.MainApplicationOutput");
      	
  	// When the request carries an AccessoryLoop staging bean, its value replaces the device
  	// configuration value before any rule runs. The path there is relative to that bean, without
  	// the "AccessoryLoop." prefix.
  	if(request != null )
	{
		if( request.getBean("AccessoryLoop")!=null )
		{
			loopBean = (BAscotBean)request.getBean("AccessoryLoop");
			BHonEnum stagingMainAppOutput = loopBean.getParamAsEnum("Loop2.Inputs.ResetSensor.MainApplicationOutput");
			deviceConfigMainAppOutput.setValue(stagingMainAppOutput.getValue());
		}
	}
   	
    // Taken after the staging copy, so the range lookup below matches the staged tag.
    String localVal = deviceConfigMainAppOutput.getValue().getTag();
   	
        BDeviceInfo deviceInfo = null;
	deviceInfo= (BDeviceInfo)request.getSession().getBean("DeviceInfo");	
	
	//valueChanged field indicates whether value, enabled or visible has changed
	boolean valueChanged = false;
	
	// Used for tracing here; before the change is registered it is rebuilt with the Inputs bean
	// reference as a prefix.
	String fieldName = "ResetSensor.MainApplicationOutput";
		
      	// Snapshots taken before any rule changes the parameter; the change test in the
      	// fieldChange block compares against them.
      	String initVal = deviceConfigMainAppOutput.getValue().getTag();
		boolean oldEnabled = deviceConfigMainAppOutput.getIsEnabled();
		boolean oldVisible = deviceConfigMainAppOutput.getIsVisible();
		Class resetSensorMainAppOutputEnumClass = null;
		
      	if (bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
      	{
   		deviceConfigMainAppOutput.setIsEnabled(true);

		deviceConfigMainAppOutput.setIsVisible(true);
		
		if(fieldChange)
		{
			// Find the enum range; fall back to its first ordinal if the
			// current tag is not in the range.
			if( java.util.Objects.isNull(resetSensorMainAppOutputEnumClass))
				resetSensorMainAppOutputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;", false);
				
			// loadClass gets an array class name and keepArrayType false, so it returns the
			// BResetSensorMainAppOutputEnum class itself. Its declared fields of that same type
			// are static constants, read with get(null).
			Field[] fields = resetSensorMainAppOutputEnumClass.getDeclaredFields();
			for (int i = 0; i < fields.length; ++i)
			{
				// The class is always loaded by this point, so the ternary compares each field's
				// type against that loaded class.
				if (fields[i].getType().equals(java.util.Objects.isNull(resetSensorMainAppOutputEnumClass)?loadClass("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;", false):resetSensorMainAppOutputEnumClass))
				{
					BEnum dev = (BEnum) fields[i].get(null);
					BEnumRange enumres = dev.getRange();
					if(enumres.isTag(localVal))
					{
						deviceConfigMainAppOutput.setValue(enumres.get(localVal));
					}
					else
					{
				// If the tag is not in the range, the value at the range's first ordinal is used.
				// For example, with ordinals [0, 1, 2], the value at ordinal 0.
				deviceConfigMainAppOutput.setValue(enumres.get(enumres.getOrdinals()[0]));
				}
					
					// Only the first constant of the enum type is used to find the range.
					break;
				}
			}
		}		
  		else//it was not a field change, keep the current tag
		{
			// Rebuilds the value from the same tag through BResetSensorMainAppOutputEnum.make,
			// without any range check.
			deviceConfigMainAppOutput.setValue(BResetSensorMainAppOutputEnum.make(localVal));
		}		
	}
	else
	{
		// Any other input source hides and disables the output.
		deviceConfigMainAppOutput.setIsEnabled(false);
			deviceConfigMainAppOutput.setIsVisible(false);
					
		}
	
	// Runs whatever fieldChange is: an output that is not in use is set to the "Undefined" tag of
	// its own range.
	if(!bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))	
	{
		deviceConfigMainAppOutput.setValue(deviceConfigMainAppOutput.getValue().getRange().get("Undefined"));
		if(!modified) modified = true;
	}
	
	if( request != null )
	{
        	if( request.getBean("AccessoryLoop")!=null )
        	{
	        	loopBean = (BAscotBean)request.getBean("AccessoryLoop");
	        	// Writes the adjusted parameter back to the staging bean, so the staging bean and
	        	// the device configuration hold the same result.
	        	loopBean.setParam("Loop2.Inputs.ResetSensor.MainApplicationOutput", deviceConfigMainAppOutput.newCopy());
	        	
        	}
		
	}
	
		if(fieldChange)
		{	
			// Counts as a change only when the tag differs, or the field has just become enabled,
			// or it has just become visible. Becoming disabled or hidden alone does not count,
			// though an input-source switch usually also changes the tag to Undefined.
			if( !(initVal.equals(deviceConfigMainAppOutput.getValue().getTag())) || 
					(oldEnabled != deviceConfigMainAppOutput.getIsEnabled() && deviceConfigMainAppOutput.getIsEnabled()) ||
					(oldVisible != deviceConfigMainAppOutput.getIsVisible() && deviceConfigMainAppOutput.getIsVisible()))
			{
				LOG.trace(new StringBuffer().append("fieldName ").append(fieldName).
				   			append(" initVal ").append(initVal).
				   			append(" newVal ").append(deviceConfigMainAppOutput.getValue().getTag()).
				   			append(" oldEnabled ").append(oldEnabled).
				   			append(" newEnabled: ").append(deviceConfigMainAppOutput.getIsEnabled()).toString());
					valueChanged = true;
			}
			
			if(valueChanged)
			{
				// The modification key is "<beanRef>_ResetSensor.MainApplicationOutput". Without a
				// bean reference, nothing is added to ModifiedParamsInfo.
				String beanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();

				if(beanRef != null)
				{
					fieldName = beanRef + "_ResetSensor.MainApplicationOutput";
			
					BModifiedParamsBean modifiedParamsBean = null;
				        if (request != null)
				        {
				            //get modifiedparams bean from session
				            modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				        }
				        if (modifiedParamsBean != null)
				        {
				            LOG.trace("bean ref   " + fieldName);
				            modifiedParamsBean.addModifiedParam(fieldName);
		      		}
				}
	      	
				// The step is flagged as modified only when no staging loop bean came with the
				// request and the output is enabled. An InvalidParamException from setting the
				// flag is swallowed.
				if ((loopBean == null) && (deviceConfigMainAppOutput.getIsEnabled()))
				{
					BHonBoolean stepModified = new BHonBoolean();
					stepModified.setValue(true);
						
					try	{
						bean.setParam("AccessoryLoop.isStepModified", stepModified);
					} catch (com.honeywell.ascot.exceptions.InvalidParamException ex){
						
					}
				}
       	    	
			}
			
        	// Dependent rules run on every field-change call, whether or not a change was found.
        	validate(bean,warningMap,request);
		}
	
	}
/**
 * OnLoad method for wizard.
 */
   private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap)throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
   	// Same enable, visible and value logic as onLoad, but with no staging bean, no Undefined
   	// reset, no modification tracking and no validation.
   	BHonEnum deviceConfigMainAppOutput = bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.MainApplicationOutput");
      	
  	String localVal = deviceConfigMainAppOutput.getValue().getTag();
   	Class resetSensorMainAppOutputEnumClass = null;
	
      	if (bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.ResetSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
      	{
   		deviceConfigMainAppOutput.setIsEnabled(true);
			deviceConfigMainAppOutput.setIsVisible(true);
			if(fieldChange)
			{
				// Find the enum range; fall back to its first ordinal if the
				// current tag is not in the range.
				if( java.util.Objects.isNull(resetSensorMainAppOutputEnumClass))
					resetSensorMainAppOutputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;", false);
				
				Field[] fields = resetSensorMainAppOutputEnumClass.getDeclaredFields();
				for (int i = 0; i < fields.length; ++i)
				{
					if (fields[i].getType().equals(java.util.Objects.isNull(resetSensorMainAppOutputEnumClass)?loadClass("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;", false):resetSensorMainAppOutputEnumClass))
					{
						BEnum dev = (BEnum) fields[i].get(null);
						BEnumRange enumres = dev.getRange();
						if(enumres.isTag(localVal))
						{
							deviceConfigMainAppOutput.setValue(enumres.get(localVal));
						}
						else
						{
				deviceConfigMainAppOutput.setValue(enumres.get(enumres.getOrdinals()[0]));
			}
						
						break;
					}
				}
			}		
			else//it was not a field change, keep the current tag
			{
				// Not a field change, so the value is rebuilt from the current tag.
				deviceConfigMainAppOutput.setValue(BResetSensorMainAppOutputEnum.make(localVal));
			}		
		}
		else
		{
			deviceConfigMainAppOutput.setIsEnabled(false);
			deviceConfigMainAppOutput.setIsVisible(false);
			
		}
      

   }
     /**
  * Validates the value changed by the user.
  */
   public boolean validate()
   {
		try
		{
			// The session supplies DeviceConfigBean, warningMap and ModifiedParamsInfo; the
			// request supplies ChangedBean and the optional AccessoryLoop bean.
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
	
			//get device config bean
			BAscotBean deviceConBean = (BAscotBean)session.getBean("DeviceConfigBean");
			
			BWarningMap warningmap = (BWarningMap)session.getBean("warningMap");
			
			//get the field that is changed by user from the request object 
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			
			// Stores the user's value before validation so the dependent rules see the new choice.
			deviceConBean.setParam("AccessoryLoop.Loop2.Inputs.ResetSensor.MainApplicationOutput", changedBean);
			
			// This result is returned on success, after the bookkeeping below.
			boolean validityFlag = validate(deviceConBean,warningmap,request);
			
			BAscotBean loopBean = null;
			loopBean = (BAscotBean)request.getBean("AccessoryLoop");

	        	// Unlike onLoad, the modification is recorded whenever a bean reference exists,
	        	// with no check that the value differs.
	        	String fieldName = ((BAscotBean)deviceConBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();

			if(fieldName != null)
			{
				fieldName = fieldName + "_ResetSensor.MainApplicationOutput";
			
				BModifiedParamsBean modifiedParamsBean = null;
			        if (request != null)
			        {
			            //get modifiedparams bean from session
			        modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			        }
			        if (modifiedParamsBean != null)
			        {
			            LOG.trace("bean ref   " + fieldName);
			            modifiedParamsBean.addModifiedParam(fieldName);
			    }
			}
		    	
			
			// Mirrors the changed value into the staging bean and returns that bean in the
			// response under the same name.
			if( loopBean!=null )
			{
				loopBean.setParam("Loop2.Inputs.ResetSensor.MainApplicationOutput", changedBean.newCopy());
		      		getResponse().addBean("AccessoryLoop",loopBean);
            		}
			
			return validityFlag;
		}
		catch (javax.baja.sys.LocalizableRuntimeException ex){
			 BAxWzMessageBean wizMsgBean = new BAxWzMessageBean();
			 wizMsgBean.setMessageType(BMessageType.error);
			wizMsgBean.setErrorMessage(ex.getLexiconKey());
		                	getResponse().addBean("ErrorMessageBean",wizMsgBean);
		                        getResponse().setForward("failure");
			return false;
		}
		catch (Exception ex){
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			 BAxWzMessageBean wizMsgBean = new BAxWzMessageBean();
			 wizMsgBean.setMessageType(BMessageType.error);
			wizMsgBean.setErrorMessage(ex.getLocalizedMessage());
		                	getResponse().addBean("ErrorMessageBean",wizMsgBean);
		                        getResponse().setForward("failure");
			return false;
		}
  	}
  /**
 * onload during field change
*/
  public void onLoadDuringFieldChange( BAscotBean bean, BWarningMap warningmap,IUIFwRequest request) throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
  {

   onLoad(bean,true,warningmap,request);
  }
/**
 * Validation method.
 */
	public boolean validate(BAscotBean deviceConBean, BWarningMap warningmap, IUIFwRequest request) throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
	{
		BHonBoolean bool = new BHonBoolean();
		bool.setValue(true);		
		
		(new MaxResetSensorValueRules()).onLoadDuringFieldChange(deviceConBean, warningmap, request);
		(new MinResetSensorValueRules()).onLoadDuringFieldChange(deviceConBean, warningmap, request);
		
		(new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules()).onLoadDuringFieldChange(deviceConBean, warningmap, request);
		(new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules()).onLoadDuringFieldChange(deviceConBean, warningmap, request);
		
		
		// Always true; the four onLoadDuringFieldChange calls matter only for what they do to the
		// device configuration bean and the warning map.
		return true;
	}
  /**
 * validate on unload of the device configuration wizard
 */
 	public void validateOnUnload(IUIFwSession session,BAscotBean accessoryLoopBean) throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception{
		BAscotBean deviceConBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum mainAppOutputuEnum= accessoryLoopBean.getParamAsEnum("Loop2.Inputs.ResetSensor.MainApplicationOutput");
		
		// Only an enabled output updates the facets field; otherwise the call has no effect.
		if(mainAppOutputuEnum.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean deviceBean = (BAscotBean)deviceConBean.newCopy();
			facets	= mainAppOutputuEnum.getFacets();
			  BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
	}
	
	// Loads a class by name; unless keepArrayType is set, returns the
	// component type of the named array class.
	static Class loadClass(String className, boolean keepArrayType)
	{
		try 
		{
			// For a name like "[Lpkg.Type;" this loads the array class, and getComponentType then
			// yields the element class pkg.Type.
			Class clazz = Class.forName(className);

			if(!keepArrayType)
                		clazz = clazz.getComponentType();
			return clazz;
		}
		catch(ClassNotFoundException e)
		{
			// Rethrown as an Error, so the catch (Exception) handlers in callers do not catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	private final void initDefaults()
	{
	    	// Called from the constructor, so each instance starts with default facets and unit
	    	// and an empty symbol.
	    	facets = BFacets.DEFAULT ;
		    
	    	oUnit = BUnit.DEFAULT ;
	    	symbol = "" ;
	}
	public MainApplicationOutputRules() 
	{
        	initDefaults();
	}
	
}
