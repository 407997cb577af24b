/*
 * Applies the display rules for the PWM period setting of loop 2's modulating output, checks its
 * range and records changes. The setting is enabled only when the output assignment tag is
 * "PWMControl" (any case), and it is always made visible. Wizard load applies only these rules.
 * Field change also mirrors the setting into the request's "AccessoryLoop" bean and, when
 * something changed, registers a modified-parameter reference in the session. validate() stores
 * the request's changed bean, and validateOnUnload range-checks the value against its facets. The
 * facets, oUnit and symbol fields are shared state that each method overwrites from the bean it
 * handles.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings;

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
 * Holds facets, display unit and unit name as instance fields, so values from one call remain
 * visible to the next until reassigned.
 */
public class PwmPeriodRules extends AscotValidator
{
 /**
  * Enable/Disable components based on values of different beans.
  * @param devConfigBean
  *            BDeviceConfigBean
  * @throws LocalizableRuntimeException 
  * @throws InvalidParamException 
  * @throws Exception 
  */
 public void enableDisableWidget(BAscotBean devConfigBean) throws LocalizableRuntimeException,
   InvalidParamException, Exception
 {
  // Uses the wizard-load variant, which has no request, so nothing is mirrored into the accessory
  // loop bean and nothing is marked modified.
  onLoadForWizardLoad(devConfigBean, false, null);
 }

 /**
  *
  * Applies the enable/visibility rules and records the parameter as modified when it changed.
  * @param devConfigBean
  * @param isFieldChange
  * @param wm
  * @param req
  * @throws LocalizableRuntimeException
  * @throws InvalidParamException
  * @throws Exception
  */
 private final void onLoad(final BAscotBean devConfigBean, final boolean isFieldChange,final BWarningMap wm,IUIFwRequest req)
   throws LocalizableRuntimeException, InvalidParamException, Exception
 {
  BAscotBean param = null;
 BHonFloat devParamEng = null;
  // In the device config the path carries the "AccessoryLoop." prefix; inside the accessory loop
  // bean the same setting is addressed without it.
  final BHonFloat PwmPeriod = devConfigBean.getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");
if (req != null && req.getBean("AccessoryLoop") != null) {
    param = (BAscotBean)req.getBean("AccessoryLoop");
  devParamEng = param.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");
  }
  // symbol and oUnit change only when a DISPLAY_UNIT facet exists; otherwise they keep the values
  // from an earlier call.
  facets=PwmPeriod.getFacets();		
	if(facets.get("DISPLAY_UNIT")!=null) {
       oUnit=(BUnit)  facets.get("DISPLAY_UNIT");
       symbol=oUnit.getUnitName();
    }
boolean initVal = false;
  final BDeviceInfo deviceInfo = (BDeviceInfo) req.getSession()
    .getBean("DeviceInfo");
  BUnit oldUnit= (BUnit) PwmPeriod.getFacets().get(BFacets.UNITS);
  float initVal2=0.0F;
    initVal2 = PwmPeriod.getValue();
    boolean oldEnabled=PwmPeriod.getIsEnabled();
    boolean oldVis=PwmPeriod.getIsVisible();

    if (devConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl")) {
           PwmPeriod.setIsEnabled(true);
   }
    else {
        PwmPeriod.setIsEnabled(false);
    } 
  PwmPeriod.setIsVisible(true);
    
   if (req != null && req.getBean("AccessoryLoop") != null) {
    param = (BAscotBean)req.getBean("AccessoryLoop");
  param.setParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod", PwmPeriod.newCopy());

     // Keep the value already held by the accessory loop bean
     if (!initVal) 
          {
     ((BHonFloat) param.getParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod")).setValue(devParamEng.getValue());
           }
}
   if (isFieldChange==true) {
	
  // Counts as changed when the unit object differs by reference, the value differs while enabled,
  // the setting just became enabled, or it just became visible; becoming disabled or hidden alone
  // does not count.
  if ((((BUnit)PwmPeriod.getFacets().get(BFacets.UNITS)!= oldUnit ) || (initVal2 !=PwmPeriod.getValue() && PwmPeriod.getIsEnabled() )) ||(oldEnabled !=PwmPeriod.getIsEnabled() && PwmPeriod.getIsEnabled()) ||(oldVis !=PwmPeriod.getIsVisible() && PwmPeriod.getIsVisible())) 								   
  {
    LOG.trace("fieldName ModulatingOutput.PwmOutputSettings.PwmPeriod initVal " + initVal2 + " newVal "+
        PwmPeriod.getValue()+" oldEnabled "+oldEnabled+" newEnabled: "+PwmPeriod.getIsEnabled());
   initVal=true;
  }
    if (initVal) {
        
           // The reference is the Outputs bean reference plus
           // "_ModulatingOutput.PwmOutputSettings.PwmPeriod"; e.g. "R" gives
           // "R_ModulatingOutput.PwmOutputSettings.PwmPeriod". Nothing is recorded when the
           // reference or the session bean is null.
           String modParamsRefStr = ((BAscotBean) devConfigBean
			    .getParam("AccessoryLoop.Loop2.Outputs")).
			   getBeanRef();
			if(modParamsRefStr!=null)
			   {
              String beanRef = modParamsRefStr.concat(
                  "_ModulatingOutput.PwmOutputSettings.PwmPeriod");
             BModifiedParamsBean mpParamsBean = null;
		    	if (req != null) {
		      mpParamsBean = (BModifiedParamsBean) req.getSession()
			         .getBean("ModifiedParamsInfo");
			      }
			      if (mpParamsBean != null) {
			         LOG.trace("bean ref   " + beanRef);
			         mpParamsBean.addModifiedParam(beanRef);
			      }
            }
         // The step flag is set only when no accessory loop bean was in the request and the
         // setting is enabled; an InvalidParamException from setting it is ignored.
         if (param == null && PwmPeriod.getIsEnabled())
          {
            BHonBoolean val = new BHonBoolean();
            val.setValue(true);
            try {
              devConfigBean.setParam("AccessoryLoop.isStepModified",val);
             } catch (InvalidParamException exe) {    }
      }
	} 
  // The three-argument validate always returns true, and its result is not used here.
  validate(devConfigBean, wm,req);
 }
}

    /**
     * Applies the same enable and visibility rules as onLoad but keeps no snapshot, so no change
     * is recorded.
     */
    private final void onLoadForWizardLoad(final BAscotBean devConfigBean, final boolean isFieldChange, final BWarningMap wm)
   throws LocalizableRuntimeException, InvalidParamException, Exception
 {
  BHonFloat PwmPeriod = devConfigBean
   .getParamAsFloat("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");
      facets=PwmPeriod.getFacets(); 
      
		if(facets.get("DISPLAY_UNIT")!=null) {
         oUnit=(BUnit)  facets.get("DISPLAY_UNIT");
        symbol=oUnit.getUnitName();
     }
  if (devConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMControl"))
  
  {
    PwmPeriod.setIsEnabled(true);
   }
else
{
  PwmPeriod.setIsEnabled(false);
}
  PwmPeriod.setIsVisible(true);
 }

  /**
   * Stores the changed bean, validates it and records it as modified.
   * @return boolean true, if all is valid. false, at least one of the value is
   *         invalid
   */
  public boolean validate()
  {
    // Processing order: write the changed bean into the device config, validate, record the
    // modified reference, then mirror a copy into the accessory loop bean and return that bean in
    // the response.
    try {
      /**
       * Get the session object.
       */
      final IUIFwRequest req = getRequest();
      final IUIFwSession session = req.getSession();

      /**
       * Get device config bean reference
       */
      final BAscotBean devConfigBean =
        (BAscotBean) session.getBean("DeviceConfigBean");

      final BWarningMap attr1WarningMap =
        (BWarningMap) session.getBean("warningMap");

      final BHonFloat chndParam  =
        (BHonFloat) req.getBean("ChangedBean");
	
     
      // The changed value is written into the device config before validation, so it stays there
      // even when the method returns false.
      devConfigBean.setParam(
        "AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod",
        chndParam);
      final boolean result = this.validate(devConfigBean, attr1WarningMap, req);
      final BAscotBean accloopConfigBean = (BAscotBean )req.getBean("AccessoryLoop");
      String modParamsRefStr = ((BAscotBean) devConfigBean
                   .getParam("AccessoryLoop.Loop2.Outputs")).
                   getBeanRef();
                   if(modParamsRefStr!=null)
                 {
                 String beanRef = modParamsRefStr.concat(
                 "_ModulatingOutput.PwmOutputSettings.PwmPeriod");
                 BModifiedParamsBean mpParamsBean = null;
                 if (req != null) {
                 mpParamsBean = (BModifiedParamsBean) req.getSession()
                 .getBean("ModifiedParamsInfo");
                 }
                 if (mpParamsBean != null) {
                 LOG.trace("bean ref   " + beanRef);
                 mpParamsBean.addModifiedParam(beanRef);
                 }
                 }
    // A copy is stored so the accessory loop bean and the device config do not hold the same
    // instance.
    if (accloopConfigBean != null) {
     accloopConfigBean.setParam("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod",
       chndParam.newCopy());
      getResponse().addBean("AccessoryLoop",
        accloopConfigBean);
              }
      
      
      return result;
    }
    catch (LocalizableRuntimeException exe) {
      final BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
      errorMsgBean.setMessageType(BMessageType.error);
      errorMsgBean.setErrorMessage(exe.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMsgBean);
      getResponse().setForward("failure");
      return false;
    }
    catch (Exception exe) {
        
      LOG.trace("In the CATCH of validate");
      exe.printStackTrace();
      final BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
      errorMsgBean.setMessageType(BMessageType.error);
      errorMsgBean.setErrorMessage(exe.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMsgBean);
      getResponse().setForward("failure");
      return false;
    }
  }

 /**
  * Called during Field Change
  */
 public void onLoadDuringFieldChange(BAscotBean devConfigBean, BWarningMap wm, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
  onLoad(devConfigBean,true, wm, req);
 }

  /**
   *
   * No additional validation; always succeeds.
   * @param devConfigBean
   * @param wm
   * @param req
   * @return boolean
   * @throws LocalizableRuntimeException
   * @throws InvalidParamException
   * @throws Exception
   */
  public boolean validate(BAscotBean devConfigBean, BWarningMap wm, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
    // Imposes no rule of its own, so callers always get true.
    return true;
  }

 /**
  * Checks the enabled value against its facet range and records it as modified when it differs.
  * @param session
  * @param curBean
  * @throws LocalizableRuntimeException
  * @throws InvalidParamException
  * @throws Exception
  */
 public void validateOnUnload(IUIFwSession session, BAscotBean curBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

      // curBean is addressed with the unprefixed path, as used for the accessory loop bean, while
      // devConfigBean supplies the stored value for comparison.
      BAscotBean devConfigBean =(BAscotBean)session.getBean("DeviceConfigBean");

      BHonFloat currentBean=curBean.getParamAsFloat("Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod"); 
      float minval= 0.0f;
float maxval=0.0f;

        // Range checks and modified tracking run only for an enabled setting; a disabled value
        // passes without checks.
        if (currentBean.getIsEnabled()) {
         final BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            
            BAscotBean devBeanCopy = (BAscotBean) devConfigBean.newCopy();
	
	  facets=currentBean.getFacets();
		
   BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)   session
				.getBean("EngineeringUnitBean");
	     
      // Missing MIN or MAX facets default to 0.0, which makes the allowed range 0 to 0.
      float fMin = (facets).getf(BFacets.MIN,0.0F);  
      float fMax = (facets).getf(BFacets.MAX,0.0F);  
     
       // The bounds are converted from the storage unit to DISPLAY_UNIT at the PRECISION facet's
       // number of decimals, so they match the unit the value is shown in.
       if( (facets.get(BFacets.UNITS)!=null) && (facets.get(BFacets.UNITS)!=BUnit.NULL))
    {
    fMin=(float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"),(facets).geti(BFacets.PRECISION,0),fMin);
   fMax=(float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"),(facets).geti(BFacets.PRECISION,0),fMax);

        }
	  minval=fMin;
 maxval =fMax;
	
   facets=currentBean.getFacets();
   if(facets.get("DISPLAY_UNIT")!=null) {
       oUnit=(BUnit)  facets.get("DISPLAY_UNIT");
       symbol=oUnit.getUnitName();
    }
  	// Message arguments are min, max and unit. With precision 0 the bound is cut to an int (1.9
  	// shows "1"). Otherwise it goes through Float.toString before becoming a double, which avoids
  	// widening noise such as 0.1f becoming 0.10000000149.
  	if (currentBean.getValue() < minval)
  	{
			// The unit symbol is passed only when its text is not "null" (any case); otherwise an
			// empty string fills that argument.
			if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
			throw new LocalizableRuntimeException("error",
         "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{ facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)minval).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		   facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)maxval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  
          oUnit.getSymbol()});
			else
         throw new LocalizableRuntimeException("error",
           "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{ facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)minval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		   facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)maxval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
           ""});
  	}
  	// A value above the converted maximum raises the same message key with the same arguments as
  	// the lower-bound case.
  	if (currentBean.getValue() > maxval)
  	{
			if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
			throw new LocalizableRuntimeException("error",
         "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{ facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)minval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		   facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)maxval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  
          oUnit.getSymbol()});
			else
         throw new LocalizableRuntimeException("error",
           "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{ facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)minval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)maxval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
           ""});
  	}
  	
  	if (currentBean.getValue() < minval)
  	{
			if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
			throw new LocalizableRuntimeException("error",
         "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{ facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)minval).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)maxval).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  
          oUnit.getSymbol()});
			else
         throw new LocalizableRuntimeException("error",
           "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)minval).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		   facets.geti(BFacets.PRECISION,0)==0?
           new Integer((int)maxval).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
           ""});
  	}
  	if (currentBean.getValue() > maxval)
  	{
			if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
			throw new LocalizableRuntimeException("error",
         "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{ facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)minval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)maxval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  
          oUnit.getSymbol()});
			else
         throw new LocalizableRuntimeException("error",
           "AccessoryLoop.Outputs.PWMPeriod.NotWithinRange", new Object[]{  facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)minval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minval)),(facets).geti(BFacets.PRECISION,0))).toString(),
		  facets.geti(BFacets.PRECISION,0)==0?
          new Integer((int)maxval).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxval)),(facets).geti(BFacets.PRECISION,0))).toString(),
           ""});
  	}
  	
           // Marks the setting modified when the unit object differs by reference or the value
           // differs from the device config's copy; e.g. a stored 10 against a current 12 adds the
           // reference.
           BHonFloat param = (BHonFloat) devConfigBean.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.PwmOutputSettings.PwmPeriod");
           	if(((BUnit)param.getFacets().get(BFacets.UNITS)!=(BUnit)currentBean.getFacets().get(BFacets.UNITS))  || (currentBean.getValue() != param.getValue())) {
   String modParamsRefStr = ((BAscotBean) devConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
                  if(modParamsRefStr!=null)
   {
     String beanRef = modParamsRefStr.concat("_ModulatingOutput.PwmOutputSettings.PwmPeriod");
     BModifiedParamsBean mpParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
       if (mpParamsBean != null) {
      LOG.trace("bean ref   "  + beanRef);
      mpParamsBean.addModifiedParam(beanRef);
       }
   }
              
            } 
  }
  }

 /**
  * Sets defaults so facets and oUnit are non-null before any rule method runs.
  */
 private final void initFields() {
		this.facets=BFacets.DEFAULT;
		this.oUnit=BUnit.DEFAULT;
		this.symbol="";
	}
	 /**
	  * Overwritten by each rule method from the bean it handles, not per request.
	  */
	 BFacets facets;
	 BUnit oUnit;
	 String symbol;
  
  /**
   * Calls initFields after the superclass constructor so the shared fields start with defaults.
   */
  public PwmPeriodRules() {
  	super();
  	initFields();
  }
}
