/*
 * Applies the enable, visibility and range rules for the peripheral-heat PWM period, a float
 * parameter held in the device configuration bean at
 * Outputs.PeripheralHeat.PwmOutputSettings.PwmPeriod. Both load paths enable the field only when
 * the output assignment tag is PWMPeripheralHeat, and always make it visible. The field-change
 * path also mirrors the parameter into a request-scoped Outputs bean and records a change in the
 * session's ModifiedParamsInfo. validate() takes the edited value from the request's ChangedBean,
 * and validateOnUnload checks it against the min/max facets before recording a change. The facets,
 * oUnit and symbol fields are shared scratch state that each path overwrites.
 */
package com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings;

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

public class PwmPeriodRules extends AscotValidator {
	  
	  /**
	   * Facets of the PWM period value most recently read; reassigned by the load and unload
	   * paths, starting as BFacets.DEFAULT.
	   */
	  BFacets facets;
	  /**
	   * Display unit taken from the DISPLAY_UNIT facet, with its name kept in symbol; both keep
	   * their earlier values when that facet is absent.
	   */
	  BUnit oUnit;
	  String symbol;
	  
	  
	  public PwmPeriodRules()
	  {
	    // Gives the shared fields non-null defaults before any load path reads them.
	    initFields();
	  }
	  
	  public void enableDisableWidget( BAscotBean oglobalBean)
	  throws LocalizableRuntimeException, InvalidParamException,java.lang.Exception
	  {
	    // The wizard load only applies the enable and visibility rules: it does not validate,
	    // touch request beans or record modified parameters.
	    onLoadForWizardLoad( oglobalBean, false, null);
	  }
	  
	  private final void onLoad( BAscotBean oBean, boolean validateNow, BWarningMap iomsginfoVector, IUIFwRequest req)
	  throws LocalizableRuntimeException, InvalidParamException,java.lang.Exception
	  {
	    BAscotBean outputsBean = null;
	    BAscotBean paramValueSourceBean = null;
	    BHonFloat paramValueSource = null;
	    // The global bean addresses the parameter by its full path, while the Outputs bean below
	    // uses the path without the Outputs prefix.
	    BHonFloat initVal = oBean.getParamAsFloat( "Outputs.PeripheralHeat.PwmOutputSettings.PwmPeriod");
	    // The Outputs bean's current value is captured here so it can be put back after the global
	    // parameter is copied over it further down.
	    if((req!=null)&&(req.getBean("Outputs")!= null)){
	    	outputsBean = (BAscotBean)(req.getBean("Outputs"));
	    	paramValueSourceBean = outputsBean;
	        paramValueSource = paramValueSourceBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmPeriod");
	    }
	    boolean firstLoad = false;

	    facets = initVal.getFacets();
	    if(facets.get("DISPLAY_UNIT")!=null){
	    	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
	    	symbol = oUnit.getUnitName();
	    } 
	    
	    BDeviceInfo oDeviceInfo = (BDeviceInfo)req.getSession().getBean("DeviceInfo");

	    // Flags that decide whether the change is recorded: vInitRes for a unit change, vCurrRes
	    // for a value change while enabled, vNewRes for the field becoming enabled or visible.
	    boolean vCurrRes = false;
	    boolean vInitRes = false;
	    boolean vNewRes = false;
	    
	    BUnit currentUnitName = null;
	    float currentUnitValue = 0.0F;
	    
	    // Unit, value, enabled and visible state are snapshotted before the rules below modify
	    // initVal, so they can be compared afterwards.
	    BUnit initUnitName = (BUnit)initVal.getFacets().get("units");
	    float initUnitValue = initVal.getValue();
	    boolean initEnabled = initVal.getIsEnabled();
	    
	    boolean initVisible = initVal.getIsVisible();

	    // Tag comparison ignores case; any other assignment disables the field but leaves it
	    // visible.
	    if (oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat"))
	    { 
	      initVal.setIsEnabled(true);
	    }
	    else
	    {
	      initVal.setIsEnabled(false);
	    }
	    initVal.setIsVisible(true);
	    
	    if((req!=null)&&(req.getBean("Outputs")!= null)){   
	    	outputsBean = (BAscotBean)(req.getBean("Outputs"));
	    	// The Outputs bean receives a copy carrying the new enabled and visible state, and its
	    	// value is then reset to the one captured earlier.
	    	outputsBean.setParam("PeripheralHeat.PwmOutputSettings.PwmPeriod",initVal.newCopy());
	      if (!firstLoad)
	      {
	        // keep the value the Outputs bean held before the copy
	        ((BHonFloat)outputsBean.getParam("PeripheralHeat.PwmOutputSettings.PwmPeriod")).setValue(paramValueSource.getValue());
	      }
	    }
	    if (validateNow)
	    {
	      // Units are compared by reference and the value by exact float equality against the
	      // snapshot taken before the rules ran.
	      currentUnitName = (BUnit)initVal.getFacets().get("units");
	      currentUnitValue = initVal.getValue();

	      if (initUnitName != currentUnitName) {
	        vInitRes = true;
	      }
	      if (initUnitValue != currentUnitValue && initVal.getIsEnabled()) {
	        vCurrRes = true;
	      }
	      // Only a change to enabled or to visible counts; disabling or hiding never sets vNewRes.
	      // Example: assignment switches to PWMPeripheralHeat, initEnabled was false and is now
	      // true, so vNewRes is set.
	      if ((initEnabled != initVal.getIsEnabled()) && initVal.getIsEnabled()) {
	        vNewRes = true;
	      }
	      if ((initVisible != initVal.getIsVisible()) && initVal.getIsVisible()) {
	        vNewRes = true;
	      }
	      if ((vInitRes) || (vCurrRes) || (vNewRes))
	      {
	    	  AscotValidator.LOG.trace(new StringBuffer().append("fieldName PwmOutputSettings.PwmPeriod").append(" initVal ").append(initUnitValue).append(" newVal ").append(initVal.getValue()).append(" oldEnabled ").append(initEnabled).append(" newEnabled: ").append(initVal.getIsEnabled()).toString());
	        
	        BHonBoolean isStepModified = null;
	        
	        BAscotBean localBean1 = (BAscotBean)oBean.getParam("Outputs.PeripheralHeat");
	        // The modified-parameter key is the bean reference plus a fixed suffix, e.g. "PH1"
	        // becomes "PH1_PwmOutputSettings.PwmPeriod"; with no reference nothing is recorded.
	        String beanName = localBean1.getBeanRef();
	        if (beanName != null)
	        {
	          beanName = beanName.concat("_PwmOutputSettings.PwmPeriod");
	          BModifiedParamsBean oModParam = null;
	          if (req != null) {
	            oModParam = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
	          }
	          if (oModParam != null)
	          {
	        	  AscotValidator.LOG.trace(new StringBuffer().append("bean ref   ").append(beanName).toString());
	        	  oModParam.addModifiedParam(beanName);
	          }
	        }
	        // With no Outputs bean in the request and the field enabled, the step is flagged
	        // modified in the global bean; an InvalidParamException from that set is swallowed so
	        // validation below still runs.
	        if ((outputsBean == null) && (initVal.getIsEnabled()))
	        {
	          isStepModified = new BHonBoolean();
	          isStepModified.setValue(true);
	          try
	          {
	            oBean.setParam("Outputs.isStepModified",isStepModified);
	          }
	          catch (InvalidParamException e) {}
	        }
	      }
	      // Its result is not used; in this class the three-argument validate returns true.
	      validate(oBean, iomsginfoVector,req);
	    }
	  }
	  
	   private final void onLoadForWizardLoad( BAscotBean oBean, boolean validateNow, BWarningMap iomsginfoVector)
	  throws LocalizableRuntimeException, InvalidParamException,java.lang.Exception
	  {
	    BHonFloat initVal = oBean.getParamAsFloat( "Outputs.PeripheralHeat.PwmOutputSettings.PwmPeriod");
	    facets = initVal.getFacets();
	    if(facets.get("DISPLAY_UNIT")!=null){
	    	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
	    	symbol = oUnit.getUnitName();
	    } 

	    if (oBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat"))
	    { 
	      initVal.setIsEnabled(true);
	    }
	    else
	    {
	      initVal.setIsEnabled(false);
	    }
	    initVal.setIsVisible(true);
	    
	  }
	  
	  /**
	   * Handles a field edit: stores the request's ChangedBean in the global bean, records it as
	   * modified, and returns the updated Outputs bean in the response; any exception turns into
	   * an error message bean, a "failure" forward and false.
	   */
	  public boolean validate()
	  {
	    boolean result = false;
	    try
	    {
	      IUIFwRequest req = getRequest();
	      IUIFwSession oSession = req.getSession();
	      BAscotBean globalBean = (BAscotBean)oSession.getBean("DeviceConfigBean");
	      BWarningMap iomsginfoVector = (BWarningMap)oSession.getBean("warningMap");
	      BHonFloat changedBean = (BHonFloat)req.getBean("ChangedBean");
	      // The edited value replaces the global parameter before validation, so the
	      // three-argument validate sees the new value.
	      globalBean.setParam("Outputs.PeripheralHeat.PwmOutputSettings.PwmPeriod", changedBean);
	      result = validate( globalBean, iomsginfoVector,req);
	      BAscotBean outputsBean = (BAscotBean)req.getBean("Outputs");
	      
	      BAscotBean localBean1 = (BAscotBean)globalBean.getParam("Outputs.PeripheralHeat");
	      String beanName = localBean1.getBeanRef();
	      if (beanName != null)
	      {
	        beanName = beanName.concat("_PwmOutputSettings.PwmPeriod");
	        BModifiedParamsBean oModParam = null;
	        if (req != null) {
	          oModParam = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
	        }
	        if (oModParam != null)
	        {
	        	AscotValidator.LOG.trace(new StringBuffer().append("bean ref   ").append(beanName).toString());
	        	oModParam.addModifiedParam(beanName);
	        }
	      }
	      // When the request carries an Outputs bean it receives newCopy() of the changed value
	      // and is added to the response under the same name.
	      if(outputsBean!=null){
	      	outputsBean.setParam("PeripheralHeat.PwmOutputSettings.PwmPeriod", changedBean.newCopy());
	      	getResponse().addBean("Outputs", outputsBean);
	      }
	    }
	    catch (LocalizableRuntimeException e)
	    {
	      // Localizable errors report their lexicon key, other exceptions their localized message;
	      // both paths forward to "failure" and return false.
	      BAxWzMessageBean om = new BAxWzMessageBean();
	      om.setMessageType( BMessageType.error);
	      om.setErrorMessage(e.getLexiconKey());
	      getResponse().addBean( "ErrorMessageBean", om);
	      getResponse().setForward( "failure");
	      return false;
	    }
	    catch (Exception e)
	    {
	    	AscotValidator.LOG.trace("In the CATCH of validate");
	      e.printStackTrace();
	      BAxWzMessageBean om = new BAxWzMessageBean();
	      om.setMessageType( BMessageType.error);
	      om.setErrorMessage(e.getLocalizedMessage());
	      getResponse().addBean( "ErrorMessageBean", om);
	      getResponse().setForward( "failure");
	      return false;
	    }
	    return result;
	  }
	  
	  public void onLoadDuringFieldChange(BAscotBean globalBean, BWarningMap iomsginfoVector, IUIFwRequest req)
	  throws LocalizableRuntimeException, InvalidParamException, java.lang.Exception
	  {
	    // Field changes run the full load with validation, unlike the wizard load.
	    onLoad(globalBean,true,iomsginfoVector,req);
	  }
	  
	  /**
	   * Accepts every value; the min/max check for this field is made in validateOnUnload.
	   */
	  public boolean validate( BAscotBean oBean, BWarningMap iomsginfoVector, IUIFwRequest req)
	  throws LocalizableRuntimeException, InvalidParamException,java.lang.Exception
	  {

	    return true;
	  }
	  
	  /**
	   * Range-checks the PWM period when the page is left and records it as modified when it
	   * differs from the global bean; oBean is addressed without the Outputs prefix, and nothing
	   * happens while the field is disabled.
	   */
	  public void validateOnUnload(IUIFwSession oSession, BAscotBean oBean)
	    throws LocalizableRuntimeException, InvalidParamException, java.lang.Exception
	  {
	    BHonFloat localBHonFloat = null;
	    BHonFloat currentPwmPeriod = null;
	    BAscotBean globalBean = (BAscotBean)oSession.getBean("DeviceConfigBean");
	    localBHonFloat = oBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmPeriod");
	    if (localBHonFloat.getIsEnabled())
	    {
	      BDeviceInfo oDeviceInfo = (BDeviceInfo)oSession.getBean("DeviceInfo");

	      BAscotBean oNewBean =null;
	      oNewBean = (BAscotBean)globalBean.newCopy();
	      
	      facets = localBHonFloat.getFacets();
	      BEngineeringUnitBean engUnit = (BEngineeringUnitBean)oSession.getBean("EngineeringUnitBean");
	      // Missing min or max facets default to 0, so with no max facet any value above 0 fails
	      // the check below.
	      float minVal = facets.getf("min", 0.0F);
	      float maxVal = facets.getf("max", 0.0F);
	      // When a units facet is set and is not BUnit.NULL, both bounds are converted from that
	      // unit into the DISPLAY_UNIT facet at the facet's precision before the comparison.
	      if (facets.get("units") != null && facets.get("units") != BUnit.NULL)
	      {
	        minVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minVal);
	        maxVal = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxVal);
	      }
	      
	      facets = localBHonFloat.getFacets();
	      if(facets.get("DISPLAY_UNIT")!=null){
	      	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
	      	symbol = oUnit.getUnitName();
	      } 
	      
	      // Out-of-range values throw with the bounds as message arguments: at precision 0 they
	      // are cast to int, truncating, so 2.9 shows as "2"; otherwise the float's decimal string
	      // goes through adjustPrecision at that precision. The third argument names the output.
	      if (localBHonFloat.getValue() < minVal) {
	          throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]
	        		  {
	           facets.geti("precision", 0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString(), 
	           facets.geti("precision", 0)==0 ? new Integer((int)maxVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString(), "Peripheral Heat"
	            });	        	  
	        }

	       if (localBHonFloat.getValue() > maxVal) {
		          throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]
		        		  {
		           facets.geti("precision", 0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString(), 
		           facets.geti("precision", 0)==0 ? new Integer((int)maxVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString(), "Peripheral Heat"
		            });	        	  
		        }
	   
	      if (localBHonFloat.getValue() < minVal) {
	          throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]
	        		  {
	           facets.geti("precision", 0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString(), 
	           facets.geti("precision", 0)==0 ? new Integer((int)maxVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString(), "Peripheral Heat"
	            });	        	  
	        }

	      else if (localBHonFloat.getValue() > maxVal) {
		          throw new LocalizableRuntimeException("error","Outputs.PWMPeriod.NotWithinRange",new Object[]
		        		  {
		           facets.geti("precision", 0)==0 ? new Integer((int)minVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString(), 
		           facets.geti("precision", 0)==0 ? new Integer((int)maxVal).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString(), "Peripheral Heat"
		            });	        	  
		        }
	      
	      
	      // The change is recorded only when the stored unit differs by reference or the value
	      // differs by exact float comparison; equal values leave ModifiedParamsInfo untouched.
	      currentPwmPeriod = (BHonFloat)globalBean.getParam("Outputs.PeripheralHeat.PwmOutputSettings.PwmPeriod");
	      BUnit curUnitName = (BUnit)currentPwmPeriod.getFacets().get("units");
	      if (curUnitName != (BUnit)localBHonFloat.getFacets().get("units") || localBHonFloat.getValue() != currentPwmPeriod.getValue())
	      {
	        BAscotBean localBean1 = (BAscotBean)globalBean.getParam("Outputs.PeripheralHeat");
	        String beanName = localBean1.getBeanRef();
	        if (beanName != null)
	        {
	          beanName = beanName.concat("_PwmOutputSettings.PwmPeriod");
	          BModifiedParamsBean oModParam = null;
	          oModParam = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
	          if (oModParam != null)
	          {
	        	  AscotValidator.LOG.trace(new StringBuffer().append("bean ref   ").append(beanName).toString());
	        	  oModParam.addModifiedParam(beanName);
	          }
	        }
	      }
	    }
	  }
	  
	  
	  /**
	   * Defaults are the platform's default facets and unit, with an empty symbol.
	   */
	  private final void initFields()
	  {
	     facets = BFacets.DEFAULT;
	     oUnit = BUnit.DEFAULT;
	     symbol = "";
	  }
}
