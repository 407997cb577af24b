/*
 * Keeps the floating motor travel time of the free analog output in step with the output
 * assignment, and checks it against its facet range. The public entry points
 * onLoadDuringFieldChange and enableDisableWidget drive two private loaders. These set visibility
 * and enablement; on a field change they also apply a default value, copy the result into the
 * request's "Outputs" view bean and record the parameter in the session's ModifiedParamsInfo bean.
 * The no-argument validate stores an edited value from the request and reports failures as an
 * error bean with a "failure" forward. validateOnUnload throws when the UI value falls outside the
 * converted min/max range. The facets, oUnit and symbol fields are shared scratch state that each
 * loader and validateOnUnload rewrite.
 */
package com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings;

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

public class FloatingMotorTravelTimeRules extends AscotValidator
{

	/**
	 * Recomputes the parameter in the device configuration from the output assignment. When
	 * isFieldChanged is true it also marks the parameter modified and calls the three-argument
	 * validate. The units facet, value, enabled and visible flags are captured before any update
	 * so the later check can tell what this call altered.
	 */
	private final void onLoad(BAscotBean myConfigContainer, boolean isFieldChanged, BWarningMap warningsmsg , IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BAscotBean oBcview = null;
		String hFloatHisVal = null;
		BHonFloat hFltMinHisBoundVal= null;
		boolean isChanged = false;
		 
		boolean isPrevEnabled = false ;
		boolean isPrevVisible = false ;
		BHonFloat oPerCloseTime = myConfigContainer.getParamAsFloat("Outputs.FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime");
		
		// The view value is read only when a request carrying an "Outputs" bean is present; the
		// restore at the copy step uses it under the same condition, so it is never read while
		// null.
		if(request != null && request.getBean("Outputs")!= null)
		{	
			oBcview = (BAscotBean)request.getBean("Outputs");
			hFltMinHisBoundVal =  oBcview.getParamAsFloat("FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime");
		}
		
		// Caches the display unit and its name in the shared fields; without a DISPLAY_UNIT facet,
		// oUnit and symbol keep whatever the last caller left there.
		facets = oPerCloseTime.getFacets();
		if(facets.get("DISPLAY_UNIT")!= null )
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		
		boolean iFlg =false;
		
		BDeviceInfo oDevInfo = (request != null) ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;
		boolean isLossOfComm = false;
		boolean isDevDbDownld = false;
		boolean isDevOnlineDb = false;
		// Snapshot of the units facet taken before any update; the change check compares it by
		// reference, not by equals.
		BUnit sUnit = (BUnit)oPerCloseTime.getFacets().get("units");
		float hFVal = 0;
		float curValue = oPerCloseTime.getValue();
		
		isPrevEnabled = oPerCloseTime.getIsEnabled(); 
		isPrevVisible = oPerCloseTime.getIsVisible(); 
		
		// The field is always shown; only its enabled state depends on the assignment, matched
		// case-insensitively against the tag "FreeFloat".
		oPerCloseTime.setIsVisible(true);
		
		if( myConfigContainer.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat") )
			oPerCloseTime.setIsEnabled(true);
		else
			oPerCloseTime.setIsEnabled(false);
		
						// Picks the value: with FreeFloat a stored 0 becomes 90 and any other
						// stored value stays, e.g. 45 stays 45; with any other assignment the
						// value is forced to 0. iFlg ends true whenever this block wrote a value,
						// which decides the restore below.
						if( myConfigContainer.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat"))
						{
							hFVal = myConfigContainer.getParamAsFloat("Outputs.FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime").getValue();
							if(hFVal == 0.0f)
							{
								oPerCloseTime.setValue(Float.parseFloat("90"));
								
								if(!iFlg)
								{
									iFlg = true;
								}
							}
						}
						else
						{
								oPerCloseTime.setValue(Float.parseFloat("0"));
								
								if(!iFlg)
								{
									iFlg = true;
								}
						}
						
						if( request != null && request.getBean("Outputs")!= null )
						{	
							oBcview = (BAscotBean)request.getBean("Outputs");
							oBcview.setParam("FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime" ,oPerCloseTime.newCopy());
							// no default was applied, so the view keeps its previous value
							if(!iFlg)
								{
									((BHonFloat)oBcview.getParam("FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime")).setValue(hFltMinHisBoundVal.getValue());
								}
						}
		
		
		if(isFieldChanged)
		{
			// A change counts when the units facet is a different object, when the value moved
			// while enabled, or when the field became enabled or became visible; being disabled or
			// hidden alone does not count. Example: FreeFloat with a stored 0 turns into 90 and
			// enabled, so it counts.
			if(((BUnit)oPerCloseTime.getFacets().get("units") != sUnit)
				|| (curValue != oPerCloseTime.getValue() && oPerCloseTime.getIsEnabled() )
				|| (isPrevEnabled != oPerCloseTime.getIsEnabled() && oPerCloseTime.getIsEnabled())
				|| (isPrevVisible != oPerCloseTime.getIsVisible() && oPerCloseTime.getIsVisible()) )
			{
					
					LOG.trace(new StringBuffer("fieldName ").append("FloatingOutputSettings.FloatingMotorTravelTime").append(" initVal ").append(curValue).append(" newVal ").append(oPerCloseTime.getValue()).append(" oldEnabled ").append(isPrevEnabled).append(" newEnabled: ").append(oPerCloseTime.getIsEnabled()).toString());
					isChanged = true;
			}
			
			if(isChanged)
				{
					// The modified-parameter key is the FreeAnalog bean reference plus
					// "_FloatingOutputSettings.FloatingMotorTravelTime"; nothing is recorded when
					// the reference is null or the session has no ModifiedParamsInfo bean.
					String sBeanRef = ((BAscotBean)myConfigContainer.getParam("Outputs.FreeAnalog")).getBeanRef();
					if(sBeanRef != null)
					{
						sBeanRef = sBeanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");		
						BModifiedParamsBean mpb = null;
						if(request != null)
						{
							mpb = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
						}
						if(mpb != null)
						{							
							LOG.trace(new StringBuffer("bean ref   ").append(sBeanRef).toString());				  					  					  			
							mpb.addModifiedParam(sBeanRef);
						}
					}

					// Without an "Outputs" view bean, the step is flagged as modified instead, but
					// only while the field is enabled; an InvalidParamException from setParam is
					// ignored so the load continues.
					if( oBcview == null && oPerCloseTime.getIsEnabled() )
					{
						BHonBoolean boolVal = new BHonBoolean();
						boolVal.setValue(true);
						try
						{
							myConfigContainer.setParam("Outputs.isStepModified",boolVal);
						}
						catch( InvalidParamException ipe ) 	{}					
					}			

				}

			// Runs whenever isFieldChanged is true, whether or not a change was detected.
			validate(myConfigContainer,warningsmsg, request);
		}
		
	}
	/**
	 * Wizard-load variant: sets the display-unit fields, visibility and enablement exactly as
	 * onLoad does, but leaves the value, the view and the modified-parameter record untouched. Its
	 * isFieldChanged and warningsmsg arguments are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean myConfigContainer, boolean isFieldChanged, BWarningMap warningsmsg  ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BHonFloat oPerCloseTime = myConfigContainer.getParamAsFloat("Outputs.FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime");
		
		facets = oPerCloseTime.getFacets();
		if(facets.get("DISPLAY_UNIT")!= null )
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		oPerCloseTime.setIsVisible(true);
		
		if( myConfigContainer.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment").getValue().getTag().equalsIgnoreCase("FreeFloat") )
			oPerCloseTime.setIsEnabled(true);
		else
			oPerCloseTime.setIsEnabled(false);
		
	}
	/**
	 * Handles an edit submitted through the request. It takes the "ChangedBean" value, stores it
	 * in the session's DeviceConfigBean, runs the three-argument validate, records the parameter
	 * as modified and puts a copy into the "Outputs" view on the response. A caught exception ends
	 * with an error message bean, a "failure" forward and false; a LocalizableRuntimeException
	 * contributes its lexicon key, other exceptions their localized message.
	 */
	public boolean validate()
	{
		
		try
         {
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			BAscotBean myConfigContainer = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningsmsg = (BWarningMap)session.getBean("warningMap");
			BHonFloat oPerCloseTime = (BHonFloat)req.getBean("ChangedBean");
			// The configuration is updated before validation, so the stored value is the edited
			// one even when the method later returns false.
			myConfigContainer.setParam("Outputs.FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime",oPerCloseTime);
			boolean isValidated = validate(myConfigContainer,warningsmsg,req);
			BAscotBean oBcview = (BAscotBean)req.getBean("Outputs");
			String sBeanRef = ((BAscotBean)myConfigContainer.getParam("Outputs.FreeAnalog")).getBeanRef();
			if(sBeanRef != null)
			{
				sBeanRef = sBeanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");		
				BModifiedParamsBean mpb = null;
				if(req != null)
				{
					mpb = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
				}
				if(mpb != null)
				{							
					LOG.trace(new StringBuffer("bean ref   ").append(sBeanRef).toString());				  					  					  			
					mpb.addModifiedParam(sBeanRef);
				}
			}
			// The view is refreshed and added to the response only when the request already
			// carried an "Outputs" bean.
			if( oBcview != null )
			{
				
				oBcview.setParam("FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime" ,oPerCloseTime.newCopy());
				getResponse().addBean("Outputs",oBcview);
			}
			return isValidated;
		}
            catch (LocalizableRuntimeException lre) 
        {
           BAxWzMessageBean em = new BAxWzMessageBean();
           em.setMessageType(BMessageType.error);
           em.setErrorMessage(lre.getLexiconKey());
           getResponse().addBean("ErrorMessageBean", em);
           getResponse().setForward("failure");
           return false;
        }
           catch (Exception e) 
        {
          LOG.trace("In the CATCH of validate");
          e.printStackTrace();
          BAxWzMessageBean em = new BAxWzMessageBean();
          em.setMessageType(BMessageType.error);
          em.setErrorMessage(e.getLocalizedMessage());
          getResponse().addBean("ErrorMessageBean", em);
          getResponse().setForward("failure");
          return false;
        }
		
		
	}
	
	
	/**
	 * Field-change entry point: runs onLoad with isFieldChanged set, so change tracking and
	 * validate both run.
	 */
	public void onLoadDuringFieldChange(BAscotBean myConfigContainer, BWarningMap warningsmsg, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
								onLoad(myConfigContainer,true, warningsmsg , req);


	}
	/**
	 * Wizard-load entry point; passes no warning map and never triggers change tracking.
	 */
	public void enableDisableWidget(BAscotBean myConfigContainer) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(myConfigContainer,false, null  );
	}
	/**
	 * Returns true without reading its arguments, so every caller in this class sees each value as
	 * valid.
	 */
	public boolean validate(BAscotBean myConfigContainer, BWarningMap warningsmsg, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		  boolean result = true;
        return result;
	}	
	  /**
	   * Range check used when leaving the page. It reads the UI value from ascotbeanConfigToUI and
	   * does nothing when that field is disabled. Otherwise it compares the value with the min and
	   * max facets converted to the display unit and throws NotWithinRange when the value lies
	   * outside. If the value still differs from the one in DeviceConfigBean, the parameter is
	   * marked modified; the value itself is not written back here.
	   */
	  public void validateOnUnload(IUIFwSession session,BAscotBean ascotbeanConfigToUI) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
			BAscotBean myConfigContainer = (BAscotBean)session.getBean("DeviceConfigBean");
			BHonFloat oPerClTime = ascotbeanConfigToUI.getParamAsFloat("FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime");
							
			if(oPerClTime.getIsEnabled())
			{
					BDeviceInfo m_deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");			
									
					facets = oPerClTime.getFacets();
					BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
					// Missing min or max facets default to 0, so without them every value other
					// than 0 lies outside the range.
					float minValue = facets.getf("min",0);
					float maxValue = facets.getf("max",0);  							
					// Conversion from the stored units to DISPLAY_UNIT at the facet precision is
					// skipped when the units facet is absent or BUnit.NULL, leaving the raw facet
					// bounds.
					if(facets.get("units")!= null && facets.get("units")!= BUnit.NULL)
						{
							  minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minValue);
							  maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxValue);
						}		
							
					facets = oPerClTime.getFacets();
					if(facets.get("DISPLAY_UNIT")!= null )
					{
						oUnit = (BUnit) facets.get("DISPLAY_UNIT");
						symbol = oUnit.getUnitName();
					}											
				
					// The message arguments are min, max and the output name. With precision 0 the
					// bounds are cast to int, so a min of 10.7 shows as "10"; otherwise they pass
					// through adjustPrecision with that precision.
					if(oPerClTime.getValue() < minValue)
						throw new LocalizableRuntimeException("error","Outputs.FloatingMotorTravelTime.NotWithinRange",new Object[]{((facets.geti("precision",0)==0 )? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),((facets.geti("precision",0)==0 )? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"Free Analog Output"});
							
					if(oPerClTime.getValue() > maxValue)
						throw new LocalizableRuntimeException("error","Outputs.FloatingMotorTravelTime.NotWithinRange",new Object[]{((facets.geti("precision",0)==0 )? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),((facets.geti("precision",0)==0 )? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"Free Analog Output"});
							
					if((oPerClTime.getValue() < minValue))
						throw new LocalizableRuntimeException("error","Outputs.FloatingMotorTravelTime.NotWithinRange",new Object[]{((facets.geti("precision",0)==0 )? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),((facets.geti("precision",0)==0 )? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"Free Analog Output"});					   			
					if(oPerClTime.getValue() > maxValue)
						throw new LocalizableRuntimeException("error","Outputs.FloatingMotorTravelTime.NotWithinRange",new Object[]{((facets.geti("precision",0)==0 )? new Integer((int)minValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minValue)),facets.geti("precision",0))).toString()),((facets.geti("precision",0)==0 )? new Integer((int)maxValue).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxValue)),facets.geti("precision",0))).toString()),"Free Analog Output"});						
										
					// The stored configuration value is the reference: a different units facet
					// object or a different value adds the same key that onLoad uses to
					// ModifiedParamsInfo.
					BHonFloat comparePerClTime = (BHonFloat)myConfigContainer.getParam("Outputs.FreeAnalog.FloatingOutputSettings.FloatingMotorTravelTime");
		
					if((((BUnit)comparePerClTime.getFacets().get("units"))!= ((BUnit)oPerClTime.getFacets().get("units"))) || (oPerClTime.getValue() !=  comparePerClTime.getValue()))
					{		
						String sBeanRef = ((BAscotBean)myConfigContainer.getParam("Outputs.FreeAnalog")).getBeanRef();

						if(sBeanRef != null)
						{
							sBeanRef = sBeanRef.concat("_FloatingOutputSettings.FloatingMotorTravelTime");													
							String context = null;
							BModifiedParamsBean mpb = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
							if(mpb != null)
							{							
						  		LOG.trace(new StringBuffer("bean ref   ").append(sBeanRef).toString());				  					  					  			
								mpb.addModifiedParam(sBeanRef);
							}
						}			
					}							

			
			}	
	}	
	
	
	/**
	 * Starting values for the shared display fields, so reads before any loader runs see defaults
	 * rather than null.
	 */
	private void initFields()
    {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    public FloatingMotorTravelTimeRules()
    {
        initFields();
    }
    	/**
    	 * Scratch state holding the facets of the last parameter read, its display unit and that
    	 * unit's name; onLoad, onLoadForWizardLoad and validateOnUnload overwrite it.
    	 */
    	BFacets facets;
		BUnit oUnit;
		String symbol;

}
