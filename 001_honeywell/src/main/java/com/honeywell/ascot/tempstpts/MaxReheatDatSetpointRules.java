/*
 * Validates and tracks changes to the MaxReheatDatSetpoint float parameter of the tempStPts step
 * in a UI wizard flow. The load paths force the parameter enabled and visible and cache its
 * display unit in the shared facets, oUnit and symbol fields. The field-change path also mirrors
 * the value into the request-scope tempStPts bean and records the parameter in the session
 * ModifiedParamsInfo bean when its state changed. The no-argument validate writes the submitted
 * ChangedBean into the session DeviceConfigBean and reports failures through the response.
 * validateOnUnload range-checks the value against min/max facets converted to the display unit,
 * then marks the parameter modified when its units or value differ from DeviceConfigBean.
 */
package com.honeywell.ascot.tempstpts;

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
 * This class contains rules for MaxReheatDatSetpoint.
 */
public class MaxReheatDatSetpointRules extends AscotValidator {

	/*--------------------------------------------------------------------
	 *	Method Name : enableDisableWidget
	 *	Return Type	: void
	 *--------------------------------------------------------------------*/
 /**
 * Enable Disable widget.
 * @param	ascotBean 
 * @exception	 	InvalidParamException A validate exception occurred.
 * @exception	 	Exception A base exception occurred.
 */
	public void enableDisableWidget(com.honeywell.ascot.beans.BAscotBean ascotBean)
	       						throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		// Delegates to the wizard-load variant, so only enabling, showing and display-unit caching
		// happen; no change tracking or validation runs on this path.
		onLoadForWizardLoad(ascotBean, false, null);
    }
                                                                        
	/**
	 * Field-change load: snapshots the parameter's units, value, enabled and visible state, forces
	 * it enabled and visible, and mirrors it into the request-scope tempStPts bean when one
	 * exists. When showWarning is true it records the parameter as modified if the state changed,
	 * then calls the three-argument validate.
	 */
	private final void onLoad(BAscotBean ascotBean,boolean showWarning,BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BAscotBean tempStPtsBean		= null;
		Object	unitObject	=	null;
		BHonFloat	objChangedBeanCopy	= null;

		// Set reload to false
		boolean	ifDefaultInifile =	false;

		boolean	isChanged	=	false;

    	
    	
		// The full path reaches the parameter through the tempStPts child of the device-level
		// bean; validateOnUnload instead reads the unprefixed name from the step bean itself.
		BHonFloat bConfigValue = ascotBean.getParamAsFloat("tempStPts.MaxReheatDatSetpoint") ;

		// The user-entered value is read from the request bean here, before that bean's param is
		// replaced below, so it can be restored afterwards.
		if(request != null && request.getBean("tempStPts") != null)
		{
			tempStPtsBean = (BAscotBean) request.getBean("tempStPts");
			objChangedBeanCopy = tempStPtsBean.getParamAsFloat("MaxReheatDatSetpoint");
		}


	    // Refreshes the shared display-unit cache; without a DISPLAY_UNIT facet, oUnit and symbol
	    // keep what an earlier call or initDefaults left.
	    facets = bConfigValue.getFacets();
	    if (facets.get("DISPLAY_UNIT") != null)
	    {
	    	oUnit = (BUnit) facets.get("DISPLAY_UNIT");
	    	symbol = oUnit.getUnitName();
	    }

		int iRetValues = 0;

		BDeviceInfo deviceInfo = request != null ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;

	    boolean changedFlag = false;//true --> Parameter changed
		boolean changeUnits = false;  //second entry into validate-> no change to unit


		// The snapshot is taken before enabled and visible are forced, so the showWarning
		// comparison can detect the change.
		BUnit   orgUnits = (BUnit) bConfigValue.getFacets().get("units");
		float orgValue = 0.0f;
		orgValue = bConfigValue.getValue();
		boolean orgEnable = bConfigValue.getIsEnabled();
		boolean orgVisible = bConfigValue.getIsVisible();


		// Because both are forced to true, the enable and visible comparisons below fire only when
		// the parameter was originally disabled or hidden: orgEnable false against the new true
		// sets changedFlag.
		bConfigValue.setIsEnabled(true);
		bConfigValue.setIsVisible(true);
		
		/*
		 * A copy of the form bean is also set into the request in order to make the values available in the JSP
		 */
		if(request != null && request.getBean("tempStPts") != null)
		{
			// The request bean's param is replaced by a copy of the config value, then its value
			// is overwritten with the user-entered one; ifDefaultInifile is always false here, so
			// that overwrite always runs.
			tempStPtsBean = (BAscotBean) request.getBean("tempStPts");
			//setting the param in temp tempStPtsBean
			tempStPtsBean.setParam("MaxReheatDatSetpoint", bConfigValue.newCopy());
			//setting the values after the change in values.
			if(ifDefaultInifile == false)
			{
				((BHonFloat)tempStPtsBean.getParam("MaxReheatDatSetpoint")).setValue(objChangedBeanCopy.getValue());

			}

		}


		if(showWarning == true)
		{

			BUnit newUnits = (BUnit) bConfigValue.getFacets().get("units");

			// Units are compared by reference, not equals, so any different BUnit instance counts
			// as a change.
			if (newUnits != orgUnits)
			{
				changedFlag = true;
			}
			else	//no change to Unit
			{
				// Each condition counts only when the resulting state is enabled or visible
				// respectively.
				if (((orgValue != bConfigValue.getValue()) && bConfigValue.getIsEnabled()) || ((orgEnable != bConfigValue.getIsEnabled()) && bConfigValue.getIsEnabled()) || ((orgVisible != bConfigValue.getIsVisible()) && bConfigValue.getIsVisible()))
				{
					changedFlag = true;
				}
	
			}
	
			// Trace out the field and new values when the parameter changed
			if(changedFlag == true)
			{
				LOG.trace(new StringBuffer("fieldName ").append("MaxReheatDatSetpoint").append(" initVal ").append(orgValue).append(" newVal ").append(bConfigValue.getValue()).append(" oldEnabled ").append(orgEnable).append(" newEnabled: ").append(bConfigValue.getIsEnabled()).toString());
	
			}
	
			
	        if(changedFlag == true)
	        {
	        	
				// The modified-parameter key is the tempStPts bean reference plus
				// "_MaxReheatDatSetpoint", the same key validate() and validateOnUnload build;
				// with no bean reference nothing is recorded.
				String beanRef =((BAscotBean)ascotBean.getParam("tempStPts")).getBeanRef();

				if(beanRef != null)
				{
					beanRef = beanRef.concat("_MaxReheatDatSetpoint");
					BModifiedParamsBean modifiedParams = null;
																	

					//Reading session scope bean during update param call	

					if(request !=null)
					{
						modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}

					//updating param in session

					if(modifiedParams != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParams.addModifiedParam(beanRef); //Update param in Session bean.

					}

				}         

					// The step's isStepModified dirty flag is set on the device bean only when no
					// request-scope tempStPts bean exists; a failure to set it is ignored.
					if(tempStPtsBean == null)   //Case : entered with no existing request scope bean - set dirty bit.
					{

						if(bConfigValue.getIsEnabled() == true)
						{
							
							BHonBoolean stepDirty = new BHonBoolean();
							stepDirty.setValue(true);
							try
							{
								
								ascotBean.setParam("tempStPts.isStepModified",stepDirty);

							}
							catch(InvalidParamException ex)
							{

							}
							
						}
					}
	        }

			// Validation runs only on the showWarning path.
			validate(ascotBean, warningMap, request);
		}
	}
	/**
	 * Wizard-entry load: caches the display unit and forces the parameter enabled and visible,
	 * with no snapshot, change tracking or validation; showWarning and warningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean ascotBean,boolean showWarning,BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BHonFloat bConfigValue = ascotBean.getParamAsFloat("tempStPts.MaxReheatDatSetpoint") ;

	    facets = bConfigValue.getFacets();
	    if (facets.get("DISPLAY_UNIT") != null)
	    {
	    	oUnit = (BUnit) facets.get("DISPLAY_UNIT");
	    	symbol = oUnit.getUnitName();
	    }

		bConfigValue.setIsEnabled(true);
		bConfigValue.setIsVisible(true);
		
    	
	}

    /**
     * Handles a submitted value: writes the request's ChangedBean into the session
     * DeviceConfigBean, runs the three-argument validate, records the parameter in
     * ModifiedParamsInfo and returns the updated tempStPts bean in the response. Returns the inner
     * result, or false after adding an error message bean and forwarding to "failure".
     */
    public boolean validate()
    {
	    try
	    {
		    IUIFwRequest	request	= getRequest();
		    IUIFwSession	session	= request.getSession();
	
		    // Get the new bean value
		    BAscotBean oldBean	= (BAscotBean) session.getBean("DeviceConfigBean");
		    BWarningMap warningMap	= (BWarningMap) session.getBean("warningMap");
		    
		    BHonFloat changedBean	= (BHonFloat) request.getBean("ChangedBean");
		    
		    // The session bean is updated before validation, so validate sees the new value; it
		    // stays updated even if validation then fails.
		    oldBean.setParam("tempStPts.MaxReheatDatSetpoint",	changedBean);
		    
	
		    boolean validateInner = validate(oldBean, warningMap, request);

			BAscotBean tempStPtsBean = (BAscotBean) request.getBean("tempStPts");

			String beanRef = ((BAscotBean)oldBean.getParam("tempStPts")).getBeanRef();

			// Unlike onLoad, no comparison is made here: every submit marks the parameter modified
			// when a bean reference exists.
			if(beanRef != null)
			{
				beanRef = beanRef.concat("_MaxReheatDatSetpoint");
				BModifiedParamsBean modifiedParams = null;
																

				//Reading session scope bean during update param call	

				if(request !=null)
				{
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}

				//updating param in session

				if(modifiedParams != null)
				{
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
					modifiedParams.addModifiedParam(beanRef); //Update param in Session bean.

				}

			}         

		    if (tempStPtsBean != null)
		    {
			    // The request-scope bean receives the new value and is re-added to the response
			    // for the page.
			    tempStPtsBean.setParam("MaxReheatDatSetpoint",changedBean.newCopy());
				getResponse().addBean("tempStPts", tempStPtsBean);
		    }
		   	return validateInner;
    	}
    	catch(LocalizableRuntimeException le)
    	{
    	    // Localized errors pass their lexicon key as the message, while the handler below
    	    // passes another exception's localized message text; both forward to "failure" and
    	    // return false.
    	    BAxWzMessageBean bError = new BAxWzMessageBean();
	    	
		    bError.setMessageType(BMessageType.error);
		    bError.setErrorMessage(le.getLexiconKey());
	           	    
			getResponse().addBean("ErrorMessageBean", bError);
			getResponse().setForward("failure");

    		return false;			    		    	

    	}    	
	    catch(Exception e)
	    {
	    	LOG.trace("In the CATCH of validate" );
	    	e.printStackTrace();
    	    BAxWzMessageBean bError = new BAxWzMessageBean();
	    	
		    bError.setMessageType(BMessageType.error);
		    bError.setErrorMessage(e.getLocalizedMessage());
	           	    
			getResponse().addBean("ErrorMessageBean", bError);
			getResponse().setForward("failure");
		    return false;			    		    	
	    }
    }

	/**
	 * The only caller of onLoad here, always with showWarning true, so change tracking and
	 * validation run.
	 */
	public void onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean ascotBean, com.honeywell.ascot.beans.BWarningMap warningMap, IUIFwRequest request)  throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(ascotBean, true, warningMap, request);
	}
	/**
	 * Returns true without reading its arguments, so validate() and onLoad always receive true.
	 */
	public boolean validate(com.honeywell.ascot.beans.BAscotBean ascotBean, BWarningMap warningMap, IUIFwRequest request)  throws LocalizableRuntimeException, InvalidParamException, Exception
	{
					
    	return true;
	}
	/**
	 * Unload check on the step bean: skips a disabled parameter, throws a unit-specific localized
	 * error for values outside the converted min/max, and otherwise marks the parameter modified
	 * when units or value differ from the session DeviceConfigBean.
	 */
	public void validateOnUnload(IUIFwSession session,com.honeywell.ascot.beans.BAscotBean ascotBean)
					throws LocalizableRuntimeException, InvalidParamException, Exception
	{ 
		
	        BAscotBean  bondAscotBean = null;
			BAscotBean  bondAscotBeanCopy = null;

	        Object objDefaultParam = null;  

    		
			bondAscotBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BHonFloat bSATorReheatSet = ascotBean.getParamAsFloat("MaxReheatDatSetpoint");

		    //checking whether field is enable for doig change when it is disable ,no need to call any change 
		    //them check original data with new one found differnt then set form dirty bit as T.
		    if(bSATorReheatSet.getIsEnabled()==false)
		    {
		    	return ;
		    }

		    //if enabled  then do follow call 
				BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
				bondAscotBeanCopy = (BAscotBean) bondAscotBean.newCopy();

				BEngineeringUnitBean unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

				facets = bSATorReheatSet.getFacets();

				// A missing min or max facet defaults to 0.
				float min = facets.getf("min",0);
				float max = facets.getf("max",0);

				// Bounds are held in the parameter's units and converted to the display unit at
				// the facet precision; with the units facet absent or BUnit.NULL they are compared
				// as stored.
				if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
				{
					min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min );
					max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max );
					
				}
				facets =  bSATorReheatSet.getFacets();

			    if (facets.get("DISPLAY_UNIT") != null)
			    {
			    	oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			    	symbol = oUnit.getUnitName();
			    }


				// Range checks run only for a Fahrenheit or Celsius display unit name
				// (case-insensitive); any other name skips them.
				if (symbol.equalsIgnoreCase("fahrenheit"))
				{
					if(bSATorReheatSet.getValue() < min)
					{
						if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						{
							// Arguments are min, max and the unit symbol. With precision 0 the
							// bounds are cast to int, truncating 45.7 to "45". Otherwise the float
							// passes through Float.toString first, so 12.3f becomes 12.3 rather
							// than the widened 12.300000190734863, before adjustPrecision applies
							// the precision.
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
						}
						else
						{
							// A symbol reading "null" in any case is shown as an empty symbol.
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),""});
						}								
					}

					// Both bounds are inclusive: a value equal to min or max passes.
					if(bSATorReheatSet.getValue() > max)
					{
						if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						{
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
						}
						else
						{
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForFarh",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),""});
						}								
					}
				}
				
				// Same checks as the Fahrenheit branch, differing only in the lexicon key.
				if (symbol.equalsIgnoreCase("celsius"))
				{
					if(bSATorReheatSet.getValue() < min)
					{
						if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						{
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
						}
						else
						{
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),""});
						}								
		
					}
					if(bSATorReheatSet.getValue() > max)
					{
						if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						{
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
						}
						else
						{
							throw new LocalizableRuntimeException("error","tempStPts.MaximumReheatDATSetpoint.DataNotWithinRangeForCent",new Object[]{(facets.geti("precision", 0) == 0)? new Integer((int)min).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),(facets.geti("precision", 0)==0)? new Integer((int)max).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)) , facets.geti("precision", 0))).toString(),""});
						}								
					}
				}				
				/******* Mark the parameter modified when units or value differ from the device config bean ****************************************/

    			BHonFloat configValue = (BHonFloat) bondAscotBean.getParam("tempStPts.MaxReheatDatSetpoint");
    			BUnit configUnits;
    			BUnit curObj;
    			// Units are compared by reference against the saved configuration; a units change
    			// alone marks the parameter modified without comparing values.
    			configUnits = (BUnit) configValue.getFacets().get("units");
    			curObj = (BUnit) bSATorReheatSet.getFacets().get("units");

				if (configUnits!=  curObj)
				{

				String beanRef = ((BAscotBean)bondAscotBean.getParam("tempStPts")).getBeanRef();

				if(beanRef != null)
				{
					beanRef = beanRef.concat("_MaxReheatDatSetpoint");

					objDefaultParam = null;
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

					if(modifiedParams != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modifiedParams.addModifiedParam(beanRef); 
					}
			  	}
			  }
			  else
    			{
				float curVal = bSATorReheatSet.getValue();
				// Exact float comparison: any difference, however small, marks the parameter
				// modified.
				if(curVal != configValue.getValue())
				{
					String beanRef = ((BAscotBean)bondAscotBean.getParam("tempStPts")).getBeanRef();


					if(beanRef != null)
					{
						beanRef = beanRef.concat("_MaxReheatDatSetpoint");

						objDefaultParam = null;
						BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
	
						if(modifiedParams != null)
						{
							LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
							modifiedParams.addModifiedParam(beanRef); //Update param in Session bean.
	
						}
				  	}
				  }
				}
	}




	/**
	 * symbol starts empty, so neither unit branch in validateOnUnload matches until a DISPLAY_UNIT
	 * facet has been read.
	 */
	private final void initDefaults()
	{
		facets		= BFacets.DEFAULT;
		oUnit		= BUnit.DEFAULT;
		symbol 		= "";
	}
	public MaxReheatDatSetpointRules()
	{
		super();
		initDefaults();
	}
			/**
			 * Per-instance state written by both load methods and validateOnUnload: the last
			 * facets read, the display unit and its name, kept across calls on the same instance.
			 */
			BFacets			facets;
			BUnit			oUnit;
			String			symbol;



} // Class ends here
