/*
 * Keeps the startup-delay parameter of an output's floating settings in step with that output's
 * assignment, and checks the parameter's range. Both load paths enable the delay only when the
 * OutputAssignment tag matches floatingAssignmentTag(), and both always make it visible. The
 * field-change path also mirrors the parameter into the request's Outputs bean and can record it
 * as modified. The no-argument validate() stores the request's ChangedBean, and validateOnUnload
 * rejects an enabled value outside its facet limits. Every path overwrites the shared fields
 * facets, oUnit and symbol, so they hold whatever the last call read.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings;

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

/**
 * Every parameter path is built from outputBeanName(), so a subclass can point these rules at
 * another output by overriding the three hooks below.
 */
public class StartupDelayRules extends AscotValidator
{
   /**
    * Facets of the startup-delay parameter read by the most recent call; the constructor sets them
    * to BFacets.DEFAULT.
    */
   BFacets facets;
   /**
    * Set together with symbol only when the facets carry a DISPLAY_UNIT entry; otherwise both keep
    * earlier values, starting from BUnit.DEFAULT and an empty string.
    */
   BUnit oUnit;
   String symbol;

   /**
    * Name of the output bean under Outputs whose FloatingOutputSettings these rules handle;
    * a subclass for another output overrides it, together with the two hooks below.
    */
   protected String outputBeanName()
   {
      // With this name the device-level path is
      // Outputs.DamperMotorConfiguration.FloatingOutputSettings.StartupDelay, while the request's
      // Outputs bean uses the same path without the Outputs prefix.
      return "DamperMotorConfiguration";
   }

   /** OutputAssignment tag that makes this output floating and enables the parameter. */
   protected String floatingAssignmentTag()
   {
      return "FloatingType";
   }

   /** Page name given in the range error. */
   protected String outputDisplayName()
   {
      return "Damper Motor Configuration";
   }

   /**
    * Runs only the enable and visibility rule, so it needs no request, warning map or field-change
    * handling.
    */
   public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception
   {
      onLoadForWizardLoad(deviceConfigBean, false, null); 
   }

   /**
    * The request must be non-null because its session is read unconditionally. With onFieldChange
    * set, a change in unit, value or state records the parameter as modified before validate runs.
    */
   private final void onLoad (BAscotBean deviceConfigBean, boolean onFieldChange,
                              BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
   {
      BAscotBean oBean = null;
       BHonFloat oldStartupDelay = null;
       BHonFloat startupDelay = deviceConfigBean.getParamAsFloat("Outputs." + outputBeanName() + ".FloatingOutputSettings.StartupDelay");
       // The Outputs bean in the request is optional; when present, its current delay is kept as
       // oldStartupDelay so the mirrored copy below keeps that value.
       if(request!=null && (BAscotBean)request.getBean("Outputs")!=null)
       { 
           oBean = (BAscotBean)request.getBean("Outputs"); 
           oldStartupDelay = oBean.getParamAsFloat(outputBeanName() + ".FloatingOutputSettings.StartupDelay");
       } 

        // Only a DISPLAY_UNIT facet refreshes oUnit and symbol.
        facets = startupDelay.getFacets();

        if( facets.get("DISPLAY_UNIT") != null )
        {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }

       BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
       boolean fieldModified = false;
       int length = 0;
       int optArrayPos = 0;
       int cnt = 0;
       // Unit, value and enabled and visible state are captured before the assignment check so
       // that the change test below can compare against them.
       BUnit prevUnit = (BUnit) startupDelay.getFacets().get("units");
       float prevMaxValue = 0.0f;
       float initVal = startupDelay.getValue();
       boolean enabledOld = startupDelay.getIsEnabled();
       boolean visibleOld = startupDelay.getIsVisible();
       	 
    	   // The delay is editable only when the output assignment tag is floatingAssignmentTag() (FloatingType here), compared
    	   // case-insensitively. In every case it stays visible.
    	   if(deviceConfigBean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase(floatingAssignmentTag()))
         startupDelay.setIsEnabled( true );
      else
         startupDelay.setIsEnabled( false );

       

     startupDelay.setIsVisible( true );
        if(request!=null && (BAscotBean)request.getBean("Outputs")!=null)
        { 
            oBean = (BAscotBean)request.getBean("Outputs"); 
            // fieldModified is still false at this point, so the copy placed in the Outputs bean
            // always gets oldStartupDelay's value. Only enabled and visible state and facets come from
            // startupDelay. oldStartupDelay is non-null here because it was read under the same condition.
            oBean.setParam(outputBeanName() + ".FloatingOutputSettings.StartupDelay", startupDelay.newCopy());
            // keep the value already held by the Outputs bean
             if(fieldModified == false)
                 ((BHonFloat)oBean.getParam(outputBeanName() + ".FloatingOutputSettings.StartupDelay")).setValue(oldStartupDelay.getValue());
         }
       
       if (onFieldChange)
       {

          fieldModified = false;
          // The unit counts as changed when the unit object differs by reference. A change also
          // counts when an enabled parameter's value differs from initVal, or when the parameter
          // has just become enabled or visible. Example: the assignment switches to FloatingType,
          // so enabledOld is false and the parameter is now enabled; fieldModified becomes true
          // even with an unchanged value.
          if((BUnit)startupDelay.getFacets().get("units") != prevUnit ||
            (initVal!= startupDelay.getValue() && startupDelay.getIsEnabled()) ||
            (enabledOld != startupDelay.getIsEnabled() && startupDelay.getIsEnabled()) ||
            (visibleOld != startupDelay.getIsVisible() && startupDelay.getIsVisible()))
         {

            fieldModified = true;

            LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.StartupDelay ").append("initVal ").append(initVal).append(
                	                             " newVal ").append(startupDelay.getValue()).append(" oldEnabled ").append(enabledOld).append(" newEnabled: ").append(
                	                             startupDelay.getIsEnabled()).toString());
         }

         if (fieldModified)
         {
        	      // The modified-parameter key is the output bean's reference plus
        	      // _FloatingOutputSettings.StartupDelay. Nothing is recorded when that reference
        	      // is null or the session has no ModifiedParamsInfo.
        	      String beanRef = ((BAscotBean) deviceConfigBean.getParam("Outputs." + outputBeanName())).getBeanRef();
                if (beanRef != null) {
                	beanRef = beanRef.concat("_FloatingOutputSettings.StartupDelay");
                    BModifiedParamsBean oModifiedParams =  null;
              		    if(request!=null){
              		      oModifiedParams =   (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
              		    }
                         if (oModifiedParams != null) 
                         {
                   			      LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                             oModifiedParams.addModifiedParam(beanRef);		
                          }
                 }

            // The step flag is set only when the request carried no Outputs bean and the delay is
            // enabled. An InvalidParamException from this write is caught and dropped, leaving the
            // flag unset.
            if((oBean==null) && startupDelay.getIsEnabled()) 
            {
                BHonBoolean step = new BHonBoolean();
                step.setValue(true);
            try
            {
               deviceConfigBean.setParam("Outputs.isStepModified", step);
            }catch(InvalidParamException e)
            {
            }
               }
        }
        
        // Runs only on field change; the range limits themselves are checked in validateOnUnload.
        validate(deviceConfigBean,warningMap,request); 
      } 

   }


     /**
      * Applies the same enable and visibility rule as onLoad, but reads nothing from a request and
      * records no modification.
      */
     private final void onLoadForWizardLoad (BAscotBean deviceConfigBean, boolean onFieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
     {
        BHonFloat startupDelay = deviceConfigBean.getParamAsFloat("Outputs." + outputBeanName() + ".FloatingOutputSettings.StartupDelay");

        facets = startupDelay.getFacets();

        if( facets.get("DISPLAY_UNIT") != null )
        {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }

       if(deviceConfigBean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag().equalsIgnoreCase(floatingAssignmentTag()))
         startupDelay.setIsEnabled( true );
      else
         startupDelay.setIsEnabled( false );
            
      startupDelay.setIsVisible( true );
   }

     /**
      * Handles an edited value: the request's ChangedBean replaces the device-level delay, the
      * bean reference is recorded as modified, and a new copy goes back in the response's Outputs
      * bean. A LocalizableRuntimeException becomes an error message keyed by its lexicon key, and
      * any other exception uses its localized message. Both cases forward to failure and return
      * false.
      */
     public boolean validate()
     {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
            deviceBean.setParam("Outputs." + outputBeanName() + ".FloatingOutputSettings.StartupDelay", changedBean);
            boolean isValidSubModel = validate(deviceBean, warningMap, request);
            BAscotBean oBean = (BAscotBean) request.getBean("Outputs");

                   // Recorded whenever the reference and ModifiedParamsInfo exist, without
                   // comparing the old and new values.
                   String beanRef = ((BAscotBean) deviceBean.getParam("Outputs." + outputBeanName())).getBeanRef();

                   if (beanRef != null)
                   {
                     beanRef = beanRef.concat("_FloatingOutputSettings.StartupDelay");
                     BModifiedParamsBean oModifiedParams =  null;
                     if(request!=null){
                     		oModifiedParams =   (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (oModifiedParams != null) 
                    {
       		        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                       oModifiedParams.addModifiedParam(beanRef);		
                    }
                   }

            // Without an Outputs bean in the request, the response gets no Outputs bean; the
            // device-level value is still updated.
            if(oBean != null)
            {
                oBean.setParam(outputBeanName() + ".FloatingOutputSettings.StartupDelay", changedBean.newCopy());

                getResponse().addBean("Outputs", oBean);
            }
          

         return isValidSubModel;

        }
        catch(LocalizableRuntimeException e)
        {
           BAxWzMessageBean oErrorMessageBean = new BAxWzMessageBean();
           oErrorMessageBean.setMessageType(BMessageType.error);
           oErrorMessageBean.setErrorMessage(e.getLexiconKey());

           getResponse().addBean("ErrorMessageBean", oErrorMessageBean);
           getResponse().setForward("failure");
           return false;
       }
        catch(Exception e)
        {
        	   LOG.trace("In the CATCH of validate");
            e.printStackTrace();
           BAxWzMessageBean oErrorMessageBean = new BAxWzMessageBean();
           oErrorMessageBean.setMessageType(BMessageType.error);
           oErrorMessageBean.setErrorMessage(e.getLocalizedMessage());

           getResponse().addBean("ErrorMessageBean", oErrorMessageBean);
           getResponse().setForward("failure");
           return false;       
        }

  }   

     /**
      * Runs onLoad with onFieldChange true, so change detection, modification recording and
      * validate all take place.
      */
     public void onLoadDuringFieldChange(BAscotBean deviceBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
      {
         onLoad(deviceBean, true, warningMap, request);
      }

   /**
    * Called from onLoad and from validate(); it returns true for every input and does not read
    * warningMap or request.
    */
   public boolean validate (BAscotBean deviceConfigBean, BWarningMap warningMap,
                            IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
   {
       
       return true;
   } 

    /**
     * deviceBean is addressed without the Outputs prefix, while the session's DeviceConfigBean
     * holds the stored parameter used for comparison. A disabled delay skips every check. An
     * enabled value outside its limits throws NotWithinRange with min, max and outputDisplayName()
     * as arguments. An in-range value that differs from the stored one marks the parameter
     * modified.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceBean) throws LocalizableRuntimeException, InvalidParamException, Exception
   {
         BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
         BHonFloat startupDelay = deviceBean.getParamAsFloat( outputBeanName() + ".FloatingOutputSettings.StartupDelay" );
         if( startupDelay.getIsEnabled() )
         {
         float minValue, maxValue;
         BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
         BAscotBean deviceConfigOrg = (BAscotBean)deviceConfigBean.newCopy();
  
            
          facets = startupDelay.getFacets();
           BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            
           // Missing min or max facets default to 0. An enabled delay without them then passes
           // only when it is exactly 0, because any value above 0 exceeds max.
           minValue = facets.getf("min", 0.0f);
           maxValue = facets.getf("max", 0.0f);
          // The limits are held in the parameter's units. When a units facet is present and not
          // BUnit.NULL, they are converted to DISPLAY_UNIT using the precision facet (default 0)
          // before the value is compared.
          if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
           {
               minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),minValue);
               maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),maxValue);
         }	 
            
         facets = startupDelay.getFacets();

        if( facets.get("DISPLAY_UNIT") != null )
        {
            oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
            
         // Message arguments follow the precision facet. With precision 0 the limits are cast to
         // int, which truncates; for example, min 2.7 and max 300.0 become "2" and "300".
         // Otherwise each limit passes through adjustPrecision with that precision.
         if(startupDelay.getValue() < minValue )
         {
           throw new LocalizableRuntimeException("error", "Outputs.StartupDelay.NotWithinRange",new Object[] {
           					facets.geti("precision", 0) == 0 ? new Integer((int)minValue).toString()
           							                    : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float
           									                    .toString(minValue))), facets.geti("precision", 0)))
           									                    .toString(),
           	                            facets.geti("precision", 0) == 0 ? new Integer((int) maxValue).toString()
           									                    : new Double(UnitsConverterUtility.adjustPrecision(Double
           											                    .parseDouble((Float.toString(maxValue))), facets.geti("precision", 0))).toString(),
           											                    outputDisplayName() });
         }
         
         // Both tests are strict, so a value equal to min or max is accepted.
         if(startupDelay.getValue() > maxValue )
         {
           throw new LocalizableRuntimeException("error", "Outputs.StartupDelay.NotWithinRange",new Object[] {
           					facets.geti("precision", 0) == 0 ? new Integer((int)minValue).toString()
           							                    : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float
           									                    .toString(minValue))), facets.geti("precision", 0)))
           									                    .toString(),
           	                            facets.geti("precision", 0) == 0 ? new Integer((int) maxValue).toString()
           									                    : new Double(UnitsConverterUtility.adjustPrecision(Double
           											                    .parseDouble((Float.toString(maxValue))), facets.geti("precision", 0))).toString(),
           											                    outputDisplayName() });
          
         }

		if(startupDelay.getValue() < minValue )
		{
			throw new LocalizableRuntimeException("error", "Outputs.StartupDelay.NotWithinRange",new Object[] {
				                         			facets.geti("precision", 0) == 0 ? new Integer((int)minValue).toString()
                         							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float
                         									.toString(minValue))), facets.geti("precision", 0)))
                         									.toString(),
                         	                            facets.geti("precision", 0) == 0 ? new Integer((int) maxValue).toString()
                         									: new Double(UnitsConverterUtility.adjustPrecision(Double
                         											.parseDouble((Float.toString(maxValue))), facets.geti("precision", 0))).toString(),
                         											outputDisplayName() });
		}
         
        if(startupDelay.getValue() > maxValue )
		{
			throw new LocalizableRuntimeException("error", "Outputs.StartupDelay.NotWithinRange",new Object[] {
				                         			facets.geti("precision", 0) == 0 ? new Integer((int)minValue).toString()
                         							: new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float
                         									.toString(minValue))), facets.geti("precision", 0)))
                         									.toString(),
                         	                            facets.geti("precision", 0) == 0 ? new Integer((int) maxValue).toString()
                         									: new Double(UnitsConverterUtility.adjustPrecision(Double
                         											.parseDouble((Float.toString(maxValue))), facets.geti("precision", 0))).toString(),
                         											outputDisplayName() });
		}
		          
            // A different unit object (compared by reference) or a different value against the
            // stored parameter marks the delay modified, using the same key format as the load
            // paths.
            BHonFloat origParam1 = (BHonFloat)deviceConfigBean.getParam("Outputs." + outputBeanName() + ".FloatingOutputSettings.StartupDelay");
            if(((BUnit)origParam1.getFacets().get("units") != (BUnit)startupDelay.getFacets().get("units")) || (startupDelay.getValue() != origParam1.getValue()))
            {
                   String beanRef = ((BAscotBean) deviceConfigBean.getParam("Outputs." + outputBeanName())).getBeanRef();
                   if (beanRef != null)
                   {
                     beanRef = beanRef.concat("_FloatingOutputSettings.StartupDelay");
                     BModifiedParamsBean oModifiedParams = null;
                     oModifiedParams =   (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                     if (oModifiedParams != null) 
                     {
       		       LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                       oModifiedParams.addModifiedParam(beanRef);		
                     }
                   }
            }

         }

   }


     
     // Initialize data members
     private final void initFields()
     {
    	 // These defaults keep oUnit and symbol non-null until a parameter with a DISPLAY_UNIT
    	 // facet is read.
    	 facets = BFacets.DEFAULT;
         oUnit = BUnit.DEFAULT;
         symbol = "";	
     }


   /**
    * Only sets the shared fields to defaults; all parameter data is read on each call from the
    * beans and session passed in.
    */
   public StartupDelayRules()
    {
        initFields();
	 
    }    


}
