/*
 * Decides whether the accessory loop 1 maximum off time parameter is enabled, carries it into the
 * AccessoryLoop bean, records it as modified and checks it against its facet limits. The parameter
 * is enabled unless all three stage output assignments have the Undefined tag, and it is always
 * made visible. enableDisableWidget applies this rule to the model alone, while
 * onLoadDuringFieldChange also copies the parameter into the request's AccessoryLoop bean and
 * records changes. validate() stores the edited bean into DeviceConfigBean and reports failures
 * through an error message bean and a failure forward, while validateOnUnload checks min and max
 * after unit conversion. The facets, oUnit and symbol fields are shared by these methods and
 * overwritten on each call, so a value left by one call can be seen by the next.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.units.BUnit;

/**
 * This class is responsible for performing verfication and validation of the parameter. As the model is set
 * with the data from the UI this can block the property are disable it based on the other data.
 */
public class MaxOffTimeRules extends AscotValidator
{

   /**
    * Variables for unit conversion
    */
   BFacets facets;
   /**
    * Display unit taken from the DISPLAY_UNIT facet; when that facet is absent it keeps its
    * previous value, BUnit.DEFAULT after construction, and validateOnUnload reads its symbol for
    * range error messages.
    */
   BUnit oUnit;
   /**
    * Unit name of oUnit, written together with it; starts as an empty string.
    */
   String symbol;
   
   /**
    * Methods Which are used for the onLoad of the maximum off time.
    */
   public void enableDisableWidget(BAscotBean model)
                           throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
      // With no request and no validation, only the enabled and visible flags of the model's
      // parameter change; nothing is copied into another bean or marked modified.
      onLoadForWizardLoad(model,false,null);
   }
  
   
   /**
    * Recomputes the enabled and visible flags, copies the parameter into the request's
    * AccessoryLoop bean and, when validationNow is true, records a change and runs validate. A
    * non-null request is needed, since its session is read for DeviceInfo without a check.
    */
   private final void onLoad(BAscotBean model,boolean validationNow, BWarningMap warningMap,IUIFwRequest request)
                           throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
      BAscotBean accLoop  = null;
      BHonInteger accLoopMaxOffTime =null;
      // The flags are set on this parameter object in place, so later reads from the model see the
      // new state.
      BHonInteger maxOffTime = model.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.MaxOffTime");
      
      // The AccessoryLoop bean's own value is read before the copy below overwrites its parameter,
      // so that value can be put back afterwards.
      if(request != null && request.getBean("AccessoryLoop")!=null)
      {
         accLoop  = (BAscotBean)request.getBean("AccessoryLoop");
         accLoopMaxOffTime= accLoop.getParamAsInteger("Loop1.ControlParameters.MaxOffTime");
      }
      
      
      // Refreshes the shared display unit fields from this parameter's facets.
      facets = maxOffTime.getFacets();
      if(facets.get("DISPLAY_UNIT")!=null)
      {
          oUnit = (BUnit)facets.get( "DISPLAY_UNIT" );
          symbol = oUnit.getUnitName();
      }
      
           
         boolean defVal = false;
         BDeviceInfo devInfo=null;
         devInfo= (BDeviceInfo)request.getSession().getBean("DeviceInfo"); 
       
         boolean isModified = false;
         
         String beanRef = null;
         BModifiedParamsBean modParam = null;
         
         BUnit oldUnit = null;
         BUnit newUnit = null;
         
         int oldVal = 0;
         
         boolean oldEnabled = false;
         boolean newEnabled = false;
         
         boolean oldVisible = false;
         boolean newVisible = false;
         
         BHonBoolean modifiedStep = null;
         
         // Snapshot of unit, value, enabled and visible taken before the flags are recomputed; it
         // is compared afterwards to detect a change.
         oldUnit = (BUnit)maxOffTime.getFacets().get("units");
         oldVal = maxOffTime.getValue();
         oldEnabled = maxOffTime.getIsEnabled();
         
         oldVisible = maxOffTime.getIsVisible();
         
         //The below code is for getting the Enabled field
         if (model.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
         {
            // Reached only when stage 1 is Undefined. The parameter is disabled only when stages
            // 1, 2 and 3 all carry the Undefined tag, compared ignoring case; any other tag on any
            // stage enables it.
            if (model.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                if (model.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
                {
                    maxOffTime.setIsEnabled(false);
                }
                else
                {
                    maxOffTime.setIsEnabled(true);
                    
                }
            }
            else
            {
                maxOffTime.setIsEnabled(true);
            }
        }
        else
        {
            maxOffTime.setIsEnabled(true);
        }
        // Visibility is forced on whatever the outputs are, so the visibility test below fires
        // only when the parameter was hidden before.
        maxOffTime.setIsVisible(true);
        //Copy the parameter into the AccessoryLoop bean, keeping its previous value
        if(request != null && request.getBean("AccessoryLoop")!=null)
        {
            accLoop  = (BAscotBean)request.getBean("AccessoryLoop");
            // The copy brings the model's flags and facets into the AccessoryLoop bean; the value
            // is then replaced by the one read from that bean earlier.
            accLoop.setParam("Loop1.ControlParameters.MaxOffTime",maxOffTime.newCopy());
            
            // defVal is never set to true, so the AccessoryLoop bean's earlier value is restored
            // on every pass.
            if(defVal==false)
               ((BHonInteger)(accLoop.getParam("Loop1.ControlParameters.MaxOffTime"))).setValue(accLoopMaxOffTime.getValue());
           
         }

   
         if(validationNow)
         {
            newUnit = (BUnit)maxOffTime.getFacets().get("units");
            
            newEnabled = maxOffTime.getIsEnabled();
            newVisible = maxOffTime.getIsVisible();
            
           
            // Units are compared by reference. A value or enabled difference counts only while the
            // parameter is enabled, and a visibility difference only when it is now visible, so
            // becoming disabled alone records nothing. Example: stage 2 gets an assignment while
            // the others stay Undefined, enabled goes from false to true, and the parameter is
            // marked modified.
            if(oldUnit!=newUnit || (oldVal!=maxOffTime.getValue() && maxOffTime.getIsEnabled()) 
                    || (oldEnabled!=maxOffTime.getIsEnabled() && maxOffTime.getIsEnabled() )
                    || (oldVisible!=maxOffTime.getIsVisible() && maxOffTime.getIsVisible()))
            {
               // The trace shows the initial and new value and the enabled flags; unit and
               // visibility changes are not printed.
               LOG.trace(new StringBuffer(50).append("fieldName ").append("MaxOffTime").append(" initVal ").append(oldVal).
             append(" newVal ").
             append(maxOffTime.getValue()).append(" oldEnabled ").
             append(oldEnabled).append(" newEnabled: ").append(newEnabled).toString());
               isModified = true;
            }
            
            
            if(isModified)
            {
                // The change key is the control-parameters bean reference followed by
                // "_MaxOffTime"; with no reference, or no ModifiedParamsInfo session bean, nothing
                // is recorded.
                beanRef = ((BAscotBean)model.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
                
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_").concat("MaxOffTime");
                  
                    modParam = null;
                    if(request!=null)
                        modParam = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    if (modParam != null)
                    {
                        LOG.trace(new StringBuffer(50).append("bean ref   ").append(beanRef).toString());
                        modParam.addModifiedParam(beanRef);
                    }
                }
                
                // When the request carries no AccessoryLoop bean, the change is flagged on the
                // model through AccessoryLoop.isStepModified instead, and only for an enabled
                // parameter; an InvalidParamException from that path is ignored.
                if(accLoop==null)
                {
                    if(maxOffTime.getIsEnabled())
                    {
                         modifiedStep = new BHonBoolean();
                         modifiedStep.setValue(true);
                         try{
                    model.setParam("AccessoryLoop.isStepModified",modifiedStep);
                }catch(InvalidParamException exp){}
                    }
                }
            }
            
            // The three-argument validate performs no checks and returns true, so its result is
            // not used here.
            validate(model,warningMap,request);

            
         }

   }
   
   /**
    * Applies the same enable rule as onLoad to the model only, with no request, copying or change
    * tracking; validationNow and warningMap are not read.
    */
   private final void  onLoadForWizardLoad(BAscotBean model,boolean validationNow, BWarningMap warningMap)
                           throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
      
      BHonInteger maxOffTime = model.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.MaxOffTime");
    
      facets = maxOffTime.getFacets();
      if(facets.get("DISPLAY_UNIT")!=null)
      {
          oUnit = (BUnit)facets.get( "DISPLAY_UNIT" );
          symbol = oUnit.getUnitName();
      }
          if (model.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            if (model.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
            {
                if (model.getParamAsEnum("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined"))
                {
                    maxOffTime.setIsEnabled(false);
                    
                }
                else
                {
                    maxOffTime.setIsEnabled(true);
                     
                }
            }
            else
            {
                maxOffTime.setIsEnabled(true);
                
            }
        }
        else
        {
            maxOffTime.setIsEnabled(true);
            
        }
        maxOffTime.setIsVisible(true);
       
      
          
         
   }
   /**
    * Stores the changed value in the device configuration, validates it, marks the
    * parameter as modified and copies it into the AccessoryLoop bean if present.
    * On error an error message bean is added and the response forwards to failure.
    */
   public boolean validate()
   {
   		// Every step sits inside this try, so any failure becomes an error message bean and a
   		// failure forward instead of propagating.
   		try{
		   IUIFwRequest request  = getRequest();
         IUIFwSession iuiFwSession = request.getSession();
         BAscotBean model  = (BAscotBean )iuiFwSession.getBean("DeviceConfigBean");
		   BWarningMap warningMap = (BWarningMap)iuiFwSession.getBean("warningMap");
         // ChangedBean is the edited parameter from the UI; it is stored into DeviceConfigBean
         // under the full parameter path.
         BHonInteger fieldName = (BHonInteger)request.getBean("ChangedBean");
         model.setParam("AccessoryLoop.Loop1.ControlParameters.MaxOffTime",fieldName);
         // Always true here, since the three-argument validate performs no checks.
         boolean rtn = validate( model,warningMap,request);
         BAscotBean accessoryLoop = (BAscotBean)request.getBean("AccessoryLoop"); 
         BModifiedParamsBean modParam = null;
         
         // Unlike onLoad, the parameter is recorded as modified on every successful save, whether
         // or not its value differs.
         String beanRef = ((BAscotBean)model.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
                
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_").concat("MaxOffTime");
                  
                    modParam = null;
                    if(request!=null)
                        modParam = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    if (modParam != null)
                    {
                        LOG.trace(new StringBuffer(50).append("bean ref   ").append(beanRef).toString());
                        modParam.addModifiedParam(beanRef);
                    }
                }
            
         if(accessoryLoop!=null)
         {
            // A copy goes into the AccessoryLoop bean under its shorter relative path, and that
            // bean is added to the response.
            accessoryLoop.setParam("Loop1.ControlParameters.MaxOffTime",fieldName.newCopy());
            getResponse().addBean("AccessoryLoop",accessoryLoop);
            
         }
          
       
         return rtn;
       }catch(javax.baja.sys.LocalizableRuntimeException ex)
      {
         // Localizable errors carry their lexicon key as the message; any other exception falls to
         // the next handler and uses its localized message. Both handlers forward to failure and
         // return false.
         BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
         errorMsgBean.setMessageType(com.honeywell.ascot.beans.BMessageType.error);
         errorMsgBean.setErrorMessage(ex.getLexiconKey());
         getResponse().addBean("ErrorMessageBean",errorMsgBean);
         getResponse().setForward("failure");
         return false;
      }
      catch (Exception ex) 
      {
          LOG.trace("In the CATCH of validate");
          ex.printStackTrace();
          BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
         errorMsgBean.setMessageType(com.honeywell.ascot.beans.BMessageType.error);
         errorMsgBean.setErrorMessage(ex.getLocalizedMessage());
         getResponse().addBean("ErrorMessageBean",errorMsgBean);
         getResponse().setForward("failure");
         return false;
      }
   }
   
   
   /**
    * Updates the enabled state of the parameter on a field change, marks it as
    * modified when it changed and then validates it.
    */
   public void onLoadDuringFieldChange(BAscotBean model, BWarningMap warningMap,IUIFwRequest request)
                           throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
      // Runs the full onLoad path with validation and change tracking switched on.
      onLoad(model,true,warningMap,request);
   
   }

   /**
    * Validates the parameter; always succeeds.
    */
   public boolean validate(BAscotBean model, BWarningMap warningMap,IUIFwRequest request)
   throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
 
      //This control parameter is enabled dynamically based on Output assignment.
      //So returning without doing anything.
      return true;
   }

   /**
    * Checks that an enabled parameter lies within its facet limits and marks it
    * as modified when its unit or value differs from the device configuration.
    */
   public void validateOnUnload(IUIFwSession session,BAscotBean fieldName)
   throws javax.baja.sys.LocalizableRuntimeException,com.honeywell.ascot.exceptions.InvalidParamException,Exception
   {
      // DeviceConfigBean holds the stored configuration that the edited value is compared with for
      // change tracking.
      BAscotBean deviceConfigBean  = (BAscotBean)session.getBean("DeviceConfigBean");
      // fieldName is read with the AccessoryLoop-relative path, while DeviceConfigBean uses the
      // full path. A disabled parameter is neither range-checked nor marked modified.
      BHonInteger maxOffTime = fieldName.getParamAsInteger("Loop1.ControlParameters.MaxOffTime");
      if(maxOffTime.getIsEnabled())
      {
         //For unit conversion
         BDeviceInfo devInfo=null;
         devInfo= (BDeviceInfo)session.getBean("DeviceInfo"); 
         float min =0;
         float max = 0;
         facets = maxOffTime.getFacets();
         BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
         //converting limits for unit conversion
         min = facets.getf("min",0);
         max = facets.getf("max",0);
         // Limits are converted from the stored units to the display unit at the facet precision
         // only when a real unit is set; otherwise the raw facet limits are used.
         if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
         {
                 min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get( "units" ),(BUnit)facets.get( "DISPLAY_UNIT" ),facets.geti("precision",0), min);
                 max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get( "units" ),(BUnit)facets.get( "DISPLAY_UNIT" ),facets.geti("precision",0), max);
         }
                 
         facets = maxOffTime.getFacets();
         // When DISPLAY_UNIT is missing, oUnit keeps whatever an earlier call or initFields left,
         // and that unit's symbol appears in the message.
         if(facets.get("DISPLAY_UNIT")!=null)
         {
             oUnit = (BUnit)facets.get( "DISPLAY_UNIT" );
             symbol = oUnit.getUnitName();
         }


         //If  field is enabled then we need to validate for minimum and maximum.
         //Using the facet data to validate.
         if( maxOffTime.getValue()< min) 
         {
            //Validation error
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
               throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     oUnit.getSymbol()});
            else
            {
            // Both branches throw NotWithinRange with min, max and the unit symbol, or an empty
            // string when the symbol reads "null" in any case. The int value is promoted to float
            // for the comparison. With precision 0 a limit is cut to an int, so 2.7 shows as 2;
            // otherwise it passes through Float.toString before widening, so 0.1f stays 0.1 rather
            // than 0.10000000149, and is then handed to adjustPrecision. Example: value 150 with
            // limits 0 and 120 at precision 0 gives the arguments "0", "120" and the symbol.
            throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     ""});
            }
         }
         else if(maxOffTime.getValue() > max)
         {
            //Validation error
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
               throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     oUnit.getSymbol()});
            else
            throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     ""});
                        
         }
         if( maxOffTime.getValue() < min)
         {
             //Validation error
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
               throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     oUnit.getSymbol()});
            else
            {
            throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     ""});
            }
         }
         else if( maxOffTime.getValue() > max)
         {
            //Validation error
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
               throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     oUnit.getSymbol()});
            else
            throw new javax.baja.sys.LocalizableRuntimeException("error",
                     "ControlParameters.MaxOffTime.NotWithinRange",
                     new Object[] {facets.geti("precision",0) == 0? ""+new Integer((int)min).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString(),
                                   facets.geti("precision",0) == 0? ""+new Integer((int)max).toString():""+new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString(),
                     ""});
         }
         
         boolean isModified = false;
         
         String beanRef = null;
         BModifiedParamsBean modParam = null;
         
         //Check for modification for unit changes
         BHonInteger configMaxOffTime = (BHonInteger)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters.MaxOffTime");
         // Stored and edited units are compared by reference, and any value difference counts; a
         // stored 30 against an edited 45 marks the parameter modified.
         BUnit oldUnit = (BUnit)configMaxOffTime.getFacets().get("units");
         BUnit newUnit = (BUnit)maxOffTime.getFacets().get("units");
         if(oldUnit!=newUnit || (maxOffTime.getValue()!=configMaxOffTime.getValue()))
         {
                
                
                isModified = true;
         }
         if(isModified)
         {
            // The key is built as elsewhere, but from DeviceConfigBean, and is recorded only when
            // both a bean reference and a ModifiedParamsInfo session bean exist.
            beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
            
            if (beanRef != null)
            {
                beanRef = beanRef.concat("_").concat("MaxOffTime");
              
                modParam=null;
                modParam = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                if (modParam != null)
                {
                    LOG.trace(new StringBuffer(50).append("bean ref   ").append(beanRef).toString());
                    modParam.addModifiedParam(beanRef);
                }
            }
         }
                    
      }
   }

     /**
      * Resets the shared fields to library defaults, so oUnit is non-null before any facet has
      * been read.
      */
     private final void initFields()
     {
         facets = BFacets.DEFAULT;
  oUnit = BUnit.DEFAULT;
  symbol = "";
         }
         
         
      
         /**
          * The fields start at their defaults here; each rule method then overwrites them from the
          * parameter's facets.
          */
         public MaxOffTimeRules()
      {
          initFields();
         }
         
         }
