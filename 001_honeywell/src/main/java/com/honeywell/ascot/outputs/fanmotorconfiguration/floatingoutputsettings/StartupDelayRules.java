/*
 * Works out whether the fan motor's floating-output startup delay can be edited, checks it against
 * its range and records it as modified. The device config bean holds the master copy under
 * "Outputs.FanMotorConfiguration.FloatingOutputSettings.StartupDelay". The request's "Outputs"
 * bean holds the copy the page shows, under the same path minus the "Outputs." prefix. Load paths
 * enable the field only for the ParallelSpeedControlFloat output assignment. The field-change path
 * and validate() push the value between the two beans and add a reference to the session's
 * ModifiedParamsInfo. validateOnUnload rejects an enabled value outside the min/max facets.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings;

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
 * The three fields are shared by every method and hold the display unit from the last parameter
 * read; initDefaults resets them at construction.
 */
public class StartupDelayRules extends AscotValidator
{
    /**
     * Facets of whichever StartupDelay parameter was read last; several methods overwrite it
     * before reading it again.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

   /**
    * Runs only the wizard-load rules, passing no field change and a null warning map, so nothing
    * is validated or recorded.
    */
   public void enableDisableWidget(BAscotBean bean)
    throws LocalizableRuntimeException, InvalidParamException, Exception
   {
       onLoadForWizardLoad(bean, false, null);
   }

   /**
    * Holds the load rules for a field change: copy the master parameter into the page bean, then
    * record the parameter if its units, value, enabled state or visibility changed.
    */
   private final void onLoad(BAscotBean theDeviceConfigBean, boolean isFieldChange, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
   {
       BAscotBean bean = null;
       String fieldName = "FanMotorConfiguration.FloatingOutputSettings.StartupDelay";
       BHonFloat value = null;
       // Taken from the master bean; the enable and visible flags below are set on this object, so
       // the page copy is made only after they change.
       BHonFloat startupDelay = theDeviceConfigBean.getParamAsFloat("Outputs.FanMotorConfiguration.FloatingOutputSettings.StartupDelay");
       // Keeps the value the page bean held before the master copy replaces it, so it can be put
       // back below.
       if((request != null) && (request.getBean("Outputs") != null))
       {
          bean = (BAscotBean)request.getBean("Outputs");
          value = bean.getParamAsFloat(fieldName);
       }

       // The unit name is cached only when a DISPLAY_UNIT facet exists, so symbol keeps its
       // earlier value otherwise.
       facets = startupDelay.getFacets();
       if (facets.get("DISPLAY_UNIT") != null)
       {
          oUnit = (BUnit)facets.get("DISPLAY_UNIT");
          symbol = oUnit.getUnitName();
       }

       int byPassDefaultLoad = 0;
       BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

       int valueChanged = 0;
       int foundParam = 0;
       int isAboutToChangeCounter = 0;

       // Units, value, enabled and visible states are saved before the rules run so the change
       // test below can compare against them.
       BUnit currentEngUnits = (BUnit)startupDelay.getFacets().get("units");
       float initialValue = 0.0f;
       initialValue = startupDelay.getValue();
       boolean oldEnabled = startupDelay.getIsEnabled();
       boolean oldVisible = startupDelay.getIsVisible();


       // check Specific Field
       if (theDeviceConfigBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat"))
       {
           startupDelay.setIsEnabled(true);
       }
       else
       {
           startupDelay.setIsEnabled(false);
       }
       // The field is always shown; only its enabled state depends on the output assignment tag,
       // which is compared ignoring case.
       startupDelay.setIsVisible(true);

       if((request != null) && (request.getBean("Outputs") != null))
       {
          bean = (BAscotBean)request.getBean("Outputs");
          // A copy is stored so later edits to the page bean do not reach the master parameter.
          bean.setParam("FanMotorConfiguration.FloatingOutputSettings.StartupDelay", (BHonFloat)startupDelay.newCopy());
          // byPassDefaultLoad stays 0 here, so the page copy always gets back the value read at
          // the start; only the enable/visible flags and facets come from the master.
          if (byPassDefaultLoad == 0)
          {
              BHonFloat updatedVal = (BHonFloat)bean.getParam("FanMotorConfiguration.FloatingOutputSettings.StartupDelay");
              updatedVal.setValue(value.getValue());
          }
       }


       // now handle if value has changed

       if(isFieldChange == true)
       {
           //check if engunits or value of this parameter has changed or if it is now enabled from disable state
           if((((BUnit)startupDelay.getFacets().get("units") != currentEngUnits))||
              ((initialValue != startupDelay.getValue()) && startupDelay.getIsEnabled())||
              ((oldEnabled != startupDelay.getIsEnabled()) && startupDelay.getIsEnabled())||
              (oldVisible != startupDelay.getIsVisible() && startupDelay.getIsVisible()))
           {
               // The four tests run in order: a different units object (compared by reference, not
               // by equals), a new value while enabled, a move from disabled to enabled, or a move
               // from hidden to visible.
               LOG.trace( new StringBuffer().append("fieldName ").append("FloatingOutputSettings.StartupDelay")
                                .append(" initVal ").append(initialValue)
                                .append(" newVal ").append(startupDelay.getValue())
                                .append(" oldEnabled ").append(oldEnabled)
                                .append(" newEnabled: ").append(startupDelay.getIsEnabled()).toString());

               // value has changed
               valueChanged = 1;
           }
           if (valueChanged == 1)
           {
               // The reference joins the FanMotorConfiguration bean reference and the field path
               // with "_", e.g. "Ref" becomes "Ref_FloatingOutputSettings.StartupDelay"; nothing
               // is recorded if the reference is null.
               String beanRef = ((BAscotBean)(theDeviceConfigBean.getParam("Outputs.FanMotorConfiguration"))).getBeanRef();
               if (beanRef != null) {
                   beanRef = beanRef + "_" + "FloatingOutputSettings.StartupDelay";
                   BModifiedParamsBean modParams = null;
                   if (request != null)
                   {
                        modParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                   }
                   if (modParams != null)
                   {
                        LOG.trace( new StringBuffer().append("bean ref   ").append(beanRef).toString());

                        modParams.addModifiedParam(beanRef);
                   }

               }
               // With no page bean in the request, a change to an enabled field marks the whole
               // Outputs step modified instead.
               if((bean == null) && (startupDelay.getIsEnabled()))
               {
                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try
                    {
                         // An InvalidParamException from this write is swallowed, so a missing
                         // isStepModified parameter does not stop the field-change rules.
                         theDeviceConfigBean.setParam("Outputs.isStepModified",isStepModified);
                    }
                    catch(InvalidParamException invEx)
                    {
                         // ignored
                    }
               }
           }
           // The warning-map check runs only on the field-change path, after the
           // modified-parameter bookkeeping.
           validate(theDeviceConfigBean, warningMap, request);
       }
   }

   /**
    * Same enable and visible rules as onLoad, applied only to the master bean, with no page copy
    * and no change tracking.
    */
   private final void onLoadForWizardLoad(BAscotBean theDeviceConfigBean, boolean isFieldChange, BWarningMap warningMap)
      throws LocalizableRuntimeException, InvalidParamException, Exception
   {
       BHonFloat startupDelay = theDeviceConfigBean.getParamAsFloat("Outputs.FanMotorConfiguration.FloatingOutputSettings.StartupDelay");

       facets = startupDelay.getFacets();
       if (facets.get("DISPLAY_UNIT") != null)
       {
          oUnit = (BUnit)facets.get("DISPLAY_UNIT");
          symbol = oUnit.getUnitName();
       }

       // check Specific Field

       if (theDeviceConfigBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat"))
       {
           startupDelay.setIsEnabled(true);
       }
       else
       {
           startupDelay.setIsEnabled(false);
       }
       // Visibility is forced on whatever the output assignment, matching onLoad.
       startupDelay.setIsVisible(true);
   }

   /* Validation rules method
* @return the result of the rule validation, false if an error occurred
*/
  public boolean validate()
  {
     // The result stays true unless an exception is caught; the three-argument check currently
     // returns true.
     boolean retValue = true;
     try
     {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
        BAscotBean bean1 = null;
        BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        // The edited parameter comes in as the request's "ChangedBean" and is written into the
        // master bean before the checks run.
        BHonFloat startupDelay = (BHonFloat)request.getBean("ChangedBean");
        bean.setParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.StartupDelay",startupDelay);


        // Load the configuration that has been set
        retValue = validate(bean,warningMap,request);

        // Record the parameter as modified on each change
        bean1 = (BAscotBean)request.getBean("Outputs");
        // Records the parameter on every call, even when the value is unchanged; the reference is
        // built as in onLoad.
        String beanRef = ((BAscotBean)(bean.getParam("Outputs.FanMotorConfiguration"))).getBeanRef();
        if (beanRef != null) {
                beanRef = beanRef + "_" + "FloatingOutputSettings.StartupDelay";
                BModifiedParamsBean modParams = null;
                if (request != null)
                {
                    modParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modParams != null)
                {
                    LOG.trace( new StringBuffer().append("bean ref   ").append(beanRef).toString());

                    modParams.addModifiedParam(beanRef);
                }

        }

        // When the page bean exists, it gets a copy of the edited value and is put back on the
        // response so the page shows it.
        if((bean1 != null))
        {
            bean1.setParam("FanMotorConfiguration.FloatingOutputSettings.StartupDelay", (BHonFloat)startupDelay.newCopy());
            this.getResponse().addBean("Outputs", bean1);
        }
     }
     catch(LocalizableRuntimeException e)
     {
         // A localizable error is reported by its lexicon key; the response is forwarded to
         // "failure" and false is returned.
         BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
         errorMessageBean.setMessageType(BMessageType.error);
         errorMessageBean.setErrorMessage(e.getLexiconKey());
         this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
         this.getResponse().setForward("failure");
         retValue = false;
     }
     catch(Exception e)
     {

         // Any other exception is reported by its localized message text, with the same "failure"
         // forward.
         LOG.trace("In the CATCH of validate");
         e.printStackTrace();
         BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
         errorMessageBean.setMessageType(BMessageType.error);
         errorMessageBean.setErrorMessage(e.getLocalizedMessage());
         this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
         this.getResponse().setForward("failure");
         retValue = false;
     }
     return retValue;
  }

    /* Reapply the load rules after a field change
     */
    public void onLoadDuringFieldChange(BAscotBean theDeviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{

        // Entry point for field changes; it runs the full onLoad path with change detection turned
        // on.
        onLoad(theDeviceConfigBean, true,warningMap, request);
    }

    /**
     * Range checking is done in validateOnUnload, so this check accepts every input.
     */
    public boolean validate(BAscotBean theDeviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception{

            return true;
    }

    /**
     * Reads the page copy from the given bean (path without the "Outputs." prefix) and compares it
     * with the session's master copy; nothing is checked or recorded while the field is disabled.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
       throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BDeviceInfo deviceInfo = null;
        BAscotBean theDeviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BAscotBean theTempDeviceConfigBean = null;
        //if this is Floating Mode, check if start up delay lies between min and max
        BHonFloat startupDelay = bean.getParamAsFloat("FanMotorConfiguration.FloatingOutputSettings.StartupDelay");
        if(startupDelay.getIsEnabled())
        {
            deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            theTempDeviceConfigBean = (BAscotBean)theDeviceConfigBean.newCopy();

            facets = startupDelay.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            float min = 0.0f, max = 0.0f;
            // Missing min or max facets default to 0.0, so a field with neither facet accepts only
            // 0.
            min = facets.getf("min",0.0f);
            max = facets.getf("max",0.0f);

            // Limits are stored in the base "units" and converted to the DISPLAY_UNIT at the facet
            // precision, so they match the value the user entered.
            if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
            {
                min = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),(double)min);
                max = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),(double)max);
            }

            facets = startupDelay.getFacets();

            if (facets.get("DISPLAY_UNIT") != null){

                oUnit = (BUnit)facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            // The message arguments are min, max and the page title. With precision 0, the limits
            // are cut to integers, e.g. 0.5 shows as "0". Otherwise the float is parsed from its
            // string, so 0.1f stays 0.1 rather than 0.10000000149011612, and then rounded to the
            // precision.
            if ((startupDelay.getValue() < min) ||
            (startupDelay.getValue() > max))
            throw new LocalizableRuntimeException("error","Outputs.StartupDelay.NotWithinRange", new Object[] {((facets.geti("precision",0) == 0)? (Integer.valueOf(Integer.toString((int) min))).toString() : (Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()),((facets.geti("precision",0) == 0)? (Integer.valueOf(Integer.toString((int) max))).toString() : (Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),"Fan Motor Configuration"});

            if(startupDelay.getValue() < min)
			{
				throw new LocalizableRuntimeException("error","Outputs.StartupDelay.NotWithinRange", new Object[] {((facets.geti("precision",0) == 0)? (Integer.valueOf(Integer.toString((int) min))).toString() : (Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()),((facets.geti("precision",0) == 0)? (Integer.valueOf(Integer.toString((int) max))).toString() : (Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),"Fan Motor Configuration"});
			}
			if(startupDelay.getValue() > max)
			{
				throw new LocalizableRuntimeException("error","Outputs.StartupDelay.NotWithinRange", new Object[] {((facets.geti("precision",0) == 0)? (Integer.valueOf(Integer.toString((int) min))).toString() : (Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()),((facets.geti("precision",0) == 0)? (Integer.valueOf(Integer.toString((int) max))).toString() : (Double.valueOf(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),"Fan Motor Configuration"});
			}
		int fieldChanged = 0;
		// The master copy from the session is the baseline the page value is compared against.
		BHonFloat curVal = (BHonFloat)theDeviceConfigBean.getParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.StartupDelay");

		// As in onLoad, units are compared by reference, so two equal but separate unit objects
		// count as a change.
		if((((BUnit)curVal.getFacets().get("units") != (BUnit)startupDelay.getFacets().get("units")))||(startupDelay.getValue() != curVal.getValue()))
		{
			fieldChanged = 1;
		}
		if(fieldChanged == 1)
        {
		    // Records the same reference string as the other paths, so the parameter is stored as
		    // modified however the change was made.
		    String beanRef = ((BAscotBean)(theDeviceConfigBean.getParam("Outputs.FanMotorConfiguration"))).getBeanRef();
		    if (beanRef != null) {
					beanRef = beanRef + "_" + "FloatingOutputSettings.StartupDelay";
					BModifiedParamsBean modParamsNormalRef = null;
					BModifiedParamsBean modParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modParams != null)
				    {
						LOG.trace( new StringBuffer().append("bean ref   ").append(beanRef).toString());
					    modParams.addModifiedParam(beanRef);
					}

            }
		}
    	}
    }

    /**
     * Sets neutral values so the shared fields are never null before a DISPLAY_UNIT facet is read.
     */
    private final void initDefaults()
    {
       facets = BFacets.DEFAULT;
       oUnit = BUnit.DEFAULT;
       symbol = "";
    }

    public StartupDelayRules()
    {
       initDefaults();
    }
}
