/*
 * Enables, checks and tracks changes for the PWM zero-scale float parameter of the damper motor
 * output settings. The load paths enable the parameter only when the output assignment tag is
 * "PWMType" and always make it visible. The field-change path also copies it into the request's
 * "Outputs" step bean and records it in the session's "ModifiedParamsInfo" bean when it changed.
 * validate() takes a changed parameter from the request and stores it in the session's
 * "DeviceConfigBean". validateOnUnload() checks range and the period limit before recording a
 * change. The fields facets, oUnit and symbol are shared: each method overwrites them from the
 * parameter it reads.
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

public class PwmZeroScaleRules extends AscotValidator
{
     /**
      * Facets of the parameter most recently read; initFields sets BFacets.DEFAULT until a method
      * replaces them.
      */
     BFacets facets;
     /**
      * Display unit taken from the "DISPLAY_UNIT" facet; when that facet is absent it keeps
      * whatever an earlier call stored.
      */
     BUnit oUnit;
     /**
      * Unit name of oUnit, refreshed only together with oUnit.
      */
     String symbol;
    /**
     * Wizard-load entry point: no field change and no request, so only the enabled and visible
     * flags are set, with no copying or change tracking.
     */
    public  void enableDisableWidget(BAscotBean bean)throws  LocalizableRuntimeException, InvalidParamException, Exception
    {
         onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Shared body for loads. With isFldChg true it also compares before and after state, records a
     * modification, may mark the step modified, and then calls validate.
     */
    private final void onLoad(BAscotBean bean, boolean isFldChg, BWarningMap warningMap, IUIFwRequest request) throws  LocalizableRuntimeException, InvalidParamException, Exception
    {
  		BAscotBean outputs = null ;
    	BHonFloat typeClassBeforeChange=null;
		String beanRef;
		BAscotBean linkedParamContainer;
		 
		
		
       // The bean here holds the whole device configuration, so paths carry the "Outputs." prefix;
       // paths inside the Outputs step bean omit it.
       BHonFloat newVal = bean.getParamAsFloat("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale");
       
       if(request != null){
	       if(request.getBean("Outputs") != null){
	    	   outputs = (BAscotBean) request.getBean("Outputs");
	    	   typeClassBeforeChange = outputs.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale");
	       }
       }
       this.facets = newVal.getFacets();
	
		 
		
		// oUnit and symbol change only when the display unit facet is present.
		if(facets.get("DISPLAY_UNIT") != null) {
			this.oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			this.symbol = oUnit.getUnitName();
		}
       boolean flag = false;
       BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
       boolean oldEnabled = false;
       boolean oldVisible=false;
       boolean valChngInd=false;
       BUnit oldunit=(BUnit)newVal.getFacets().get("units");
	   float initVal=newVal.getValue();
	   oldEnabled=newVal.getIsEnabled();
	   oldVisible=newVal.getIsVisible();
       // Case-insensitive tag match, so "pwmtype" also enables; every other assignment disables
       // the parameter.
       if(!bean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMType"))
       {
           newVal.setIsEnabled(false);
           
       }
       else{
           newVal.setIsEnabled(true);     
       }                    
       newVal.setIsVisible(true);
                                 
       if(request != null){
	       if(request.getBean("Outputs") != null){
	    	   outputs = (BAscotBean) request.getBean("Outputs");
		       // Stores newCopy() of the parameter in the step bean and then restores the earlier
		       // value. The step gets the new enabled and visible flags but keeps its prior
		       // number.
		       outputs.setParam("DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale",newVal.newCopy());
		       if(!flag){
		    	   // keep the value the step held before the change
		    	   ((BHonFloat)outputs.getParam("DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale")).setValue(typeClassBeforeChange.getValue());
		   	   	}
	       }
       }
       
       if(isFldChg)
       {
    	   // Counts as a change if the units object differs by reference, the value differs while
    	   // enabled, or the parameter went from disabled to enabled or from hidden to visible.
    	   // For example, oldEnabled false and now enabled gives true, while going from enabled to
    	   // disabled alone gives false.
    	   if (((BUnit)newVal.getFacets().get("units") != oldunit)||(initVal!=newVal.getValue() && newVal.getIsEnabled())||(oldEnabled!=newVal.getIsEnabled() && newVal.getIsEnabled())||(oldVisible!=newVal.getIsVisible() && newVal.getIsVisible()))
		        {
		            AscotValidator.LOG.trace(new StringBuffer().append("fieldName").append(" " ).append("PwmOutputSettings.PwmZeroScale").append(" " ).append("initVal").append(" " ).append(initVal).append(" " ).append("newVal").append(" " ).append(newVal.getValue()).append(" " ).append("oldEnabled").append(" " ).append(oldEnabled).append(" " ).append("newEnabled:").append(" " ).append(newVal.getIsEnabled()).toString());	
		            valChngInd=true;
		        }
    	   if(valChngInd)
		        {
		        		// The modification key is the container's bean reference plus a suffix. A
		        		// beanRef "R" yields "R_PwmOutputSettings.PwmZeroScale". Nothing is
		        		// recorded when beanRef is null.
		        		linkedParamContainer = (BAscotBean)bean.getParam(new StringBuffer().append("Outputs.").append("DamperMotorConfiguration").toString());
		        		beanRef=linkedParamContainer.getBeanRef();
		            if (beanRef != null) {
		              String oRef = beanRef.concat(new StringBuffer().append("_").append("PwmOutputSettings.PwmZeroScale").toString());
		              BModifiedParamsBean modifiedParamsBean = null;
		              if (request != null) {
		                modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		              }
		              if (modifiedParamsBean != null) {
		                AscotValidator.LOG.trace(new StringBuffer().append("bean ref").append(" ").append(" ").append(" ").append(oRef).toString());
		                modifiedParamsBean.addModifiedParam(oRef);
		              }
		            }
		            // The step-modified flag is set only when no Outputs bean came with the
		            // request and the parameter is enabled. An InvalidParamException from setParam
		            // is swallowed, so a missing slot does not stop the load.
		            if((outputs==null)&&newVal.getIsEnabled())
		            {
		            	BHonBoolean isStepModified= new BHonBoolean();
		            	isStepModified.setValue(true);
		            	try
		            	{
		            		bean.setParam(new StringBuffer().append("Outputs.").append("isStepModified").toString(), isStepModified);
		            	}catch(InvalidParamException e)
		            	{
		            		
		            	}
		            }
		        }
    	   // The returned flag is discarded; validate(bean, ...) always returns true.
    	   validate(bean, warningMap, request);
       }
    }
    /**
     * Applies the same enable and visible rule as onLoad, without any request or warning map.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean isFldChg, BWarningMap warningMap) throws  LocalizableRuntimeException, InvalidParamException, Exception
    {
    	BHonFloat newVal = bean.getParamAsFloat("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale");
    	this.facets = newVal.getFacets();
		if(facets.get("DISPLAY_UNIT") != null) {
			this.oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			this.symbol = oUnit.getUnitName();
		}
		
		if(!bean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMType"))
		{
			newVal.setIsEnabled(false);
		}
		else{
			newVal.setIsEnabled(true);
		}
		newVal.setIsVisible(true);
		         
    } 
	
	/**
	 * Request callback for an edited value. It takes "ChangedBean", stores it in the device
	 * configuration, and records the modification whenever beanRef is non-null, with no comparison
	 * to the old value. It then copies the value into the Outputs step bean and returns that bean
	 * in the response.
	 */
	public boolean validate() {

        try {
			IUIFwRequest request = getRequest();
		
			
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			 
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			  
			BModifiedParamsBean modifiedParamBean = null;
			String beanRef;
			BAscotBean linkedParamContainer;
			
	       BHonFloat newVal = (BHonFloat)request.getBean("ChangedBean");
	       deviceConfigBean.setParam("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale",newVal);
	        
	        boolean flag =  validate(deviceConfigBean, warningMap, request);
	        BAscotBean  outputs = (BAscotBean) request.getBean("Outputs");
	        linkedParamContainer = (BAscotBean)deviceConfigBean.getParam(new StringBuffer().append("Outputs.").append("DamperMotorConfiguration").toString());
      		beanRef=linkedParamContainer.getBeanRef();
            if (beanRef != null) {
              String oRef = beanRef.concat(new StringBuffer().append("_").append("PwmOutputSettings.PwmZeroScale").toString());
              if (request != null) {
                modifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
              }
              if (modifiedParamBean != null) {
                AscotValidator.LOG.trace(new StringBuffer().append("bean ref").append(" ").append(" ").append(" ").append(oRef).toString());
                modifiedParamBean.addModifiedParam(oRef);
              }
            }
	        if(outputs != null){
	        	 
	        	outputs.setParam("DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale",newVal.newCopy());
	        	getResponse().addBean("Outputs",outputs);
	        }
	        
	        return flag;
        } catch (LocalizableRuntimeException e) {
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", errorMsgBean);
			this.getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean", errorMsgBean);
			this.getResponse().setForward("failure");
			return false;
		}
    } 

    /**
     * Public field-change entry; it always runs onLoad with isFldChg true.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request)throws  LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(bean, true, warningMap, request);
    }

	 /**
	  * Performs no checks and returns true; range and period checks happen in validateOnUnload.
	  */
	 public boolean  validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws  LocalizableRuntimeException, InvalidParamException, Exception
	{	
        return true;	
        		
    }
	

	/**
	 * Call all validations to be done during on unload
	 *  Validations :<min/max>
	 * @param session
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	public void validateOnUnload(IUIFwSession session,BAscotBean bean) throws  LocalizableRuntimeException, InvalidParamException, Exception
	{    
		// Here bean is the Outputs step bean, so paths lack the "Outputs." prefix, while
		// deviceConfigBean from the session uses it. All checks are skipped when the parameter is
		// disabled.
		BEngineeringUnitBean engUnitBean;
		float low;
		float high;
		BHonFloat testVal;
		
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat newVal = bean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale");
		if(newVal.getIsEnabled())
		{
			BDeviceInfo deviceInfo =(BDeviceInfo) session.getBean("DeviceInfo");
			
			this.facets = newVal.getFacets(); 
			engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
						    
									// Missing "min" or "max" facets default to 0, so a parameter
									// without either gets the range [0, 0].
									low=facets.getf("min",0);
									high=facets.getf("max",0);
									
									// Bounds are converted from the stored units to the display
									// unit at the "precision" facet. The conversion is skipped
									// when units are absent or BUnit.NULL.
									if((facets.get("units") != null) && ((BUnit)facets.get("units")!=BUnit.NULL))
									{
										
										low=(float)(UnitsConverterUtility.convertTo(((BUnit)facets.get("units")),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision",0),low)) ;
										high=(float)(UnitsConverterUtility.convertTo(((BUnit)facets.get("units")),((BUnit)facets.get("DISPLAY_UNIT")),facets.geti("precision",0),high)) ;
										
									}
									// Reloads facets after the conversion so the error message
									// reads precision from the parameter itself.
									facets = newVal.getFacets(); /* facets will be further used for error message*/
									if(facets.get("DISPLAY_UNIT") != null) {
									 this.oUnit = (BUnit)facets.get("DISPLAY_UNIT");
									 this.symbol = oUnit.getUnitName();
									}

			 // The error message shows the bounds as whole numbers when precision is 0, truncating
			 // so that a low of 2.7 shows as "2". Otherwise they are rounded by adjustPrecision.
			 // The third argument is the step name.
			 if(newVal.getValue()<low)
				{
					 throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{facets.geti("precision",0)==0?new Integer((int)low).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(low)),facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)high).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(high)),facets.geti("precision",0))).toString(),"Damper Motor Configuration"});
				}
	
			//check for highside limit
			 if(newVal.getValue()>high)
				{
					throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{facets.geti("precision",0)==0?new Integer((int)low).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(low)),facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)high).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(high)),facets.geti("precision",0))).toString(),"Damper Motor Configuration"});
				} 
			 
			 //check for lowside limit
				if(newVal.getValue()<low)
				  {
					  throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{facets.geti("precision",0)==0?new Integer((int)low).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(low)),facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)high).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(high)),facets.geti("precision",0))).toString(),"Damper Motor Configuration"});
				  }
			 
			 //check for highside limit
				if(newVal.getValue()>high)
				  {
					  throw new LocalizableRuntimeException("error","Outputs.PWMZeroScale.NotWithinRange",new Object[]{facets.geti("precision",0)==0?new Integer((int)low).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(low)),facets.geti("precision",0))).toString(),facets.geti("precision",0)==0?new Integer((int)high).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(high)),facets.geti("precision",0))).toString(),"Damper Motor Configuration"});
					  
				  } 
			 
			
	
	
			// Zero scale may equal the PWM period but not exceed it. With a period of 5, a value
			// of 5 passes and 6 throws.
			if(bean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale").getValue() > bean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod").getValue())
			{
				// Both values are compared raw, in stored units, not converted to the display
				// unit.
				throw new LocalizableRuntimeException("error","Outputs.PwmZeroScale.Error",new Object[]{new Float(newVal.getValue()),"Damper Motor Configuration"});
			}
			
			 // Compares the step's value with the one held in the device configuration. A
			 // different units reference or any value difference records a modification.
			 testVal=(BHonFloat) deviceConfigBean.getParam("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmZeroScale");
			if(!((((BUnit)testVal.getFacets().get("units")) == ((BUnit)newVal.getFacets().get("units")))&&(newVal.getValue()==testVal.getValue()) ))
				{
					BAscotBean linkedParamContainer = (BAscotBean)deviceConfigBean.getParam(new StringBuffer().append("Outputs.").append("DamperMotorConfiguration").toString());
					String beanRef=linkedParamContainer.getBeanRef();
                    
                    if (beanRef != null) {
                      String oRef = beanRef.concat(new StringBuffer().append("_").append("PwmOutputSettings.PwmZeroScale").toString());
                      BModifiedParamsBean modifiedParamsBean = null;
                      modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                      if (modifiedParamsBean != null) {
                        AscotValidator.LOG.trace(new StringBuffer().append("bean ref").append(" ").append(" ").append(" ").append(oRef).toString());
                        modifiedParamsBean.addModifiedParam(oRef);
                      }
                    }
	
				}

		}
	}

    /**
     * Defaults used until a load or validation reads real facets.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Creates the rules with default facets, unit and an empty symbol.
     */
    public PwmZeroScaleRules()
    {
        initFields();
    }
	
}
