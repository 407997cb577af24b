/*
 * Enforces the rules for a cooling occupied temperature setpoint in a device configuration wizard:
 * whether its widget is enabled, whether a change is recorded as modified, and whether its value
 * is accepted. The float parameter "tempStPts.CoolingOccupiedSetpoint" in the device config bean
 * is enabled unless the pressure type is PressureIndependent and the flow type is FlowTracking,
 * and it is always made visible. Changes arrive along two paths: onLoadDuringFieldChange, which
 * also copies the parameter into the request's tempStPts bean, and the no-argument validate, which
 * stores the request's "ChangedBean" into the config and answers with success or a failure
 * forward. validateOnUnload range-checks the value against its min and max facets in the display
 * unit and requires it to exceed the heating occupied setpoint. The facets, oUnit and symbol
 * fields are shared state, rewritten by each call that reads the display unit.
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

public class CoolingOccupiedSetpointRules extends AscotValidator
{
    /**
     * Wizard-load entry point: applies only the enable and visibility rules through
     * onLoadForWizardLoad, with no request, so nothing is copied, recorded or validated.
     */
    @Override
    public void enableDisableWidget(BAscotBean bdcb)
        throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        onLoadForWizardLoad(bdcb, false, null);
    }

    /**
     * Field-change variant of the load rules. It applies the same enable and visibility rules as
     * onLoadForWizardLoad, but first snapshots the parameter's unit, value and flags. When
     * isDuringFieldChange is set, it compares against that snapshot to decide whether to record
     * the parameter as modified, then calls the three-argument validate.
     */
    private final void onLoad(BAscotBean p_bdcb, boolean isDuringFieldChange,
                              BWarningMap wldWarningMap, IUIFwRequest request)
        throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        BAscotBean tempStPtsBean = null;
        BHonFloat tempStPtsSetpoint = null;
        BHonFloat clnSetpointDeviceConfig = null;

        // This is the live parameter in the device config; every enable and visible change below
        // is made on this object.
        clnSetpointDeviceConfig = p_bdcb.getParamAsFloat(
            "tempStPts.CoolingOccupiedSetpoint");
        // The request's tempStPts bean is optional. Its current value is read here, before the
        // copy below replaces the parameter, so that value can be put back afterwards.
        if(request!=null && request.getBean("tempStPts")!=null)
        {
            tempStPtsBean = (BAscotBean)request.getBean("tempStPts");
            tempStPtsSetpoint = tempStPtsBean.getParamAsFloat(
                "CoolingOccupiedSetpoint");
        }

        /* If the display_unit facet is present, set the oUnit object to it's value.
         * Extract the unit symbol through the getUnitName() method.
         */
        facets = clnSetpointDeviceConfig.getFacets();
        // Only a present DISPLAY_UNIT facet updates oUnit and symbol; otherwise they keep whatever
        // an earlier call or initFields left.
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (javax.baja.units.BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        } // end of if of "Display_Unit"

        boolean valueGreater = false;
        BDeviceInfo devInfo = (BDeviceInfo)((request.getSession()).getBean(
            "DeviceInfo"));
        boolean changed = false;
        boolean changedFlag1 = false;
        boolean changedFlag2 = false;
        // The snapshot is taken before the enable and visible updates below. Units are later
        // compared by reference, so only a different BUnit object counts as a unit change.
        BUnit oldUnit = (BUnit) clnSetpointDeviceConfig.getFacets().get("units");
        float oldValue = 0;
        float initVal = clnSetpointDeviceConfig.getValue();
        boolean oldEnabled = clnSetpointDeviceConfig.getIsEnabled();
        boolean oldVisible = clnSetpointDeviceConfig.getIsVisible();

        String pressureType = p_bdcb.getParamAsEnum("Configuration.PressureType").
            getValue().getTag();
        String valveOpeningEnable = p_bdcb.getParamAsEnum(
            "Configuration.FlowType").getValue().
            getTag();

        // The parameter is enabled in every case except pressure type PressureIndependent with
        // flow type FlowTracking, both matched ignoring case. For example, PressureDependent with
        // FlowTracking stays enabled.
        if (pressureType.equalsIgnoreCase("PressureIndependent"))
        {
            if (valveOpeningEnable.equalsIgnoreCase("FlowTracking"))
            {
                clnSetpointDeviceConfig.setIsEnabled(false);
            }
            else
            {
                clnSetpointDeviceConfig.setIsEnabled(true);
            }
        }
        else
        {
            clnSetpointDeviceConfig.setIsEnabled(true);
        }

        // Visibility is set on every path, so oldVisible differs only when the parameter was
        // hidden before.
        clnSetpointDeviceConfig.setIsVisible(true);

        if (request != null && request.getBean("tempStPts") != null)
        {
            // The copy takes the device config's facets and flags, but its value is then
            // overwritten with the tempStPts value read earlier. The page therefore keeps the
            // value being edited while the enable state follows the configuration. changedFlag1
            // stays false here, so the restore runs whenever this block does.
            tempStPtsBean = (BAscotBean)request.getBean("tempStPts");
            /* store a copy of clnSetpointDeviceConfig in the tempStPts bean */
            tempStPtsBean.setParam("CoolingOccupiedSetpoint",
                                   clnSetpointDeviceConfig.newCopy());
            if (changedFlag1 == false)
            {
                // keep the value the tempStPts bean held before the copy
                ( (BHonFloat) tempStPtsBean.getParam("CoolingOccupiedSetpoint")).
                    setValue(tempStPtsSetpoint.getValue());
            }
        }

        /*
         * Field change in wizard tab.
         * Record the changes in the BModifiedParamsBean object.
         */
        if (isDuringFieldChange)
        {
            // A change counts when the units facet object differs from the snapshot, when the
            // value differs while enabled, or when enabling or visibility turned on; turning
            // either off is not a change. Example: the setpoint was disabled under
            // PressureIndependent with FlowTracking, then the flow type changes, so oldEnabled is
            // false against a new true and changed is set.
            if ( ( (BUnit) clnSetpointDeviceConfig.getFacets().get("units") !=
                   oldUnit) ||
                ( (initVal != clnSetpointDeviceConfig.getValue()) &&
                 clnSetpointDeviceConfig.getIsEnabled()) ||
                ( (oldEnabled != clnSetpointDeviceConfig.getIsEnabled()) &&
                 clnSetpointDeviceConfig.getIsEnabled()) ||
                ( (oldVisible != clnSetpointDeviceConfig.getIsVisible()) &&
                 clnSetpointDeviceConfig.getIsVisible()))
            {
                LOG.trace(
                    "fieldName CoolingOccupiedSetpoint" + " initVal " + initVal +
                    " newVal " +
                    clnSetpointDeviceConfig.getValue() + " oldEnabled " +
                    oldEnabled + " newEnabled: " +
                    clnSetpointDeviceConfig.getIsEnabled());

                changed = true;
            } // if Value changes or unit changes
             if (changed)
             {
                 // The modified key is the tempStPts bean reference plus
                 // "_CoolingOccupiedSetpoint". With no reference, or no ModifiedParamsInfo session
                 // bean, nothing is recorded.
                 String beanRef = ( (BAscotBean)p_bdcb.getParam("tempStPts")).getBeanRef();
                 if (beanRef != null)
                 {
                     beanRef = beanRef.concat("_CoolingOccupiedSetpoint");

                     BModifiedParamsBean modifiedParamList = null;

                     if (request != null)
                     {
                         modifiedParamList = (BModifiedParamsBean) (request.
                             getSession()
                             .getBean("ModifiedParamsInfo"));
                     }

                     if (modifiedParamList != null)
                     {
                         LOG.trace("bean ref   " + beanRef);
                         modifiedParamList.addModifiedParam(beanRef);
                     }

                 }
                 // Without a tempStPts bean in the request the copy above was skipped, so the step
                 // itself is flagged as modified instead, but only while the setpoint is enabled.
                 if ( (tempStPtsBean == null) &&
                     clnSetpointDeviceConfig.getIsEnabled())
                 {
                     BHonBoolean stepModified = new BHonBoolean();
                     stepModified.setValue(true);
                     try
                     {
                         p_bdcb.setParam("tempStPts.isStepModified",
                                         stepModified);
                     }
                     catch (InvalidParamException e)
                     {
                         // ignored
                     }
                 } // if tempSTPtsBean==null and occupied setpoint is enabled



            } // if changed
            // This runs on every field change, changed or not. In this class it returns true
            // without checks, and its result is dropped.
            validate(p_bdcb, wldWarningMap, request);
        } // End of isDuringField Change

    }

    // This on load method is exclusively for the wizard.
    private final void onLoadForWizardLoad(BAscotBean p_bdcb,
                                           boolean isDuringFieldChange,
                                           BWarningMap wldWarningMap) throws
        LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Applies the same enable and visibility rules as the field-change path, without the
        // snapshot, tempStPts copy or modification record; the isDuringFieldChange and warning map
        // arguments are not read.
        BHonFloat clnSetpointDeviceConfig = p_bdcb.getParamAsFloat(
            "tempStPts.CoolingOccupiedSetpoint");

        /* If the display_unit facet is present, set the oUnit object to it's value.
         * Extract the unit symbol through the getUnitName() method.
         */
        facets = clnSetpointDeviceConfig.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (javax.baja.units.BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        } // end of if of "Display_Unit"

        /* Enable or Disable the widget depending upon the values of the pressure type and
         * flow type.
         */
        String pressureType = p_bdcb.getParamAsEnum("Configuration.PressureType").
            getValue().getTag();
        String valveOpeningEnable = p_bdcb.getParamAsEnum(
            "Configuration.FlowType").getValue().
            getTag();

        if (pressureType.equalsIgnoreCase("PressureIndependent"))
        {
            if (valveOpeningEnable.equalsIgnoreCase("FlowTracking"))
            {
                clnSetpointDeviceConfig.setIsEnabled(false);
            }
            else
            {
                clnSetpointDeviceConfig.setIsEnabled(true);
            }
        }
        else
        {
            clnSetpointDeviceConfig.setIsEnabled(true);
        }

        clnSetpointDeviceConfig.setIsVisible(true);
    }



    /**
     * Handler for a submitted field change. The request's "ChangedBean" is written into the device
     * config before validating, so it stays there even when validation throws. Any exception
     * becomes an error message bean, a "failure" forward and a false result.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean p_bdcb = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonFloat fullObject = (BHonFloat)request.getBean("ChangedBean");
            //set the changed object into deviceconfig
            p_bdcb.setParam("tempStPts.CoolingOccupiedSetpoint", fullObject);

            // In this class this call returns true, so flag is true whenever execution gets past
            // it.
            boolean flag = validate(p_bdcb, warningMap, request);
            // If no exception occurs, then copy the fullobject into the tempStPts bean
            BAscotBean tempStPtsBean = (BAscotBean)request.getBean("tempStPts");

                // The modified key is recorded for every submitted change, unlike the field-change
                // path, which first compares against a snapshot.
                String beanRef = ( (BAscotBean)p_bdcb.getParam("tempStPts")).getBeanRef();
                if (beanRef != null)
                {
                    beanRef = beanRef.concat("_CoolingOccupiedSetpoint");

                    BModifiedParamsBean modifiedParamList = null;

                    if (request != null)
                    {
                        modifiedParamList = (BModifiedParamsBean) (request.
                            getSession()
                            .getBean("ModifiedParamsInfo"));
                    }

                    if (modifiedParamList != null)
                    {
                        LOG.trace("bean ref   " + beanRef);
                        modifiedParamList.addModifiedParam(beanRef);
                    }

                }

            // The response carries tempStPts only when the request supplied it, now holding the
            // submitted object's newCopy.
            if (tempStPtsBean != null)
            {
                tempStPtsBean.setParam("CoolingOccupiedSetpoint", fullObject.newCopy());
                getResponse().addBean("tempStPts", tempStPtsBean);
            }
            return flag;
        }
        catch (LocalizableRuntimeException e)
        {
            // Localizable errors pass their lexicon key as the message, leaving lookup to whatever
            // shows the bean; other exceptions below pass their localized message text instead.
            BAxWzMessageBean errorMesageBean = new BAxWzMessageBean();
            errorMesageBean.setMessageType(BMessageType.error);
            errorMesageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorMesageBean);
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception e)
        {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMesageBean = new BAxWzMessageBean();
            errorMesageBean.setMessageType(BMessageType.error);
            errorMesageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorMesageBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param p_bdcb {@inheritDoc}
     * @param wldWarningMap {@inheritDoc}
     * @throws LocalizableRuntimeException {@inheritDoc}
     * @throws InvalidParamException {@inheritDoc}
     * @throws Exception {@inheritDoc}
     */
    public void onLoadDuringFieldChange(BAscotBean p_bdcb,
                                        BWarningMap wldWarningMap,
                                        IUIFwRequest request)
        throws
        LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        // Runs the full load rules with isDuringFieldChange set, so modification tracking and
        // validation take place.
        onLoad(p_bdcb, true, wldWarningMap, request);
    }

    /**
     * {@inheritDoc}
     *
     * @param p_bdcb {@inheritDoc}
     * @param wldWarningMap {@inheritDoc}
     * @return {@inheritDoc}
     * @throws LocalizableRuntimeException {@inheritDoc}
     * @throws InvalidParamException {@inheritDoc}
     * @throws Exception {@inheritDoc}
     */
    public boolean validate(BAscotBean p_bdcb, BWarningMap warningMap,
                            IUIFwRequest request)
        throws
        LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        // No checks are made here, so range and ordering checks happen only in validateOnUnload.
        boolean flag = true;
        return flag;
    }

    /**
     * {@inheritDoc}
     *
     * @param session {@inheritDoc}
     * @param p_bdcb_copy {@inheritDoc}
     * @throws LocalizableRuntimeException {@inheritDoc}
     * @throws InvalidParamException {@inheritDoc}
     * @throws Exception {@inheritDoc}
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean p_bdcb_copy) throws
        LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Checks run on the page copy, whose parameter is named without the tempStPts prefix, and
        // compare with the session's device config only at the end. A disabled setpoint skips
        // every check.
        BHonFloat currFieldObj = null;
        BDeviceInfo devInfo = null;
        BAscotBean p_bdcb = null;
        p_bdcb = (BAscotBean)session.getBean("DeviceConfigBean");
        currFieldObj = p_bdcb_copy.getParamAsFloat(
            "CoolingOccupiedSetpoint");
        if (currFieldObj.getIsEnabled() == true)
        {
            /* Range-check the value in its display unit. */
            devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean deviceConfigCopy = (BAscotBean)p_bdcb.newCopy();
             BEngineeringUnitBean bean = (BEngineeringUnitBean)session.getBean(
                 "EngineeringUnitBean");
             facets = currFieldObj.getFacets();

    	     float  minCapacity , maxCapacity;
    	     // Bounds default to 0 when the min or max facet is missing. With both missing, the
    	     // fahrenheit and celsius branches reject any value other than 0.
    	     minCapacity = facets.getf("min", 0);
             maxCapacity = facets.getf("max", 0);

    	     // Bounds are stored in the units facet and converted to the display unit, rounded by
    	     // the precision facet, so they compare with the value in display terms. With no units
    	     // facet, or BUnit.NULL, the raw bounds are used.
    	     if(facets.get("units")!= null)
    	     {
        	     if (facets.get("units") != BUnit.NULL)
        	     {
                     minCapacity = (float) UnitsConverterUtility.convertTo(
            				(BUnit) facets.get("units"),
            				(BUnit) (facets.get("DISPLAY_UNIT")),
            				facets.geti("precision",0),minCapacity);
        	     maxCapacity = (float) UnitsConverterUtility.convertTo(
            				(BUnit) facets.get("units"),
            				(BUnit) (facets.get("DISPLAY_UNIT")),
            				facets.geti("precision",0),maxCapacity);
        	     }
    	     }

            // symbol comes from DISPLAY_UNIT here. If that facet is missing, the symbol from an
            // earlier call, or the empty string from initFields, decides the branch. Any symbol
            // other than fahrenheit or celsius skips the range check.
            facets = currFieldObj.getFacets();
            if (facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (javax.baja.units.BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }

			// Outside the bounds, the error carries min, max and the unit symbol, with the symbol
			// replaced by an empty string when it reads "null" ignoring case. With precision 0 a
			// bound is truncated by the int cast, so 45.7 shows as 45. Otherwise it passes through
			// Float.toString before parsing as a double, so 45.7f becomes 45.7 rather than the
			// widened 45.70000076293945, and then goes to adjustPrecision.
			if (symbol.equalsIgnoreCase("fahrenheit"))
			{

				if (currFieldObj.getValue() < minCapacity)
				{
				    /*<--- If the unit for fahrenheit is null then its unit won't be displayed  -->*/
	                if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){

	   						throw new LocalizableRuntimeException(
   							"error",
   							"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForFarh",
   							new Object[]
   							{
				              (facets.geti("precision",0)==0)?
				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

				                 (facets.geti("precision",0)==0)?
				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
   							 oUnit.getSymbol()
   							}
   						);
						   }else{
    						throw new LocalizableRuntimeException(
       							"error",
       							"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForFarh",
       							new Object[]
       							{
				              (facets.geti("precision",0)==0)?
				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

				                 (facets.geti("precision",0)==0)?
				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
				             ""
       							}
       						);
        			 }
				}
				// This uses the same message and arguments as the lower bound, so the user sees
				// the full allowed range either way.
				if (currFieldObj.getValue() > maxCapacity)
				{
				    if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
    						throw new LocalizableRuntimeException(
   							"error",
   							"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForFarh",
   							new Object[]
   							{
				              (facets.geti("precision",0)==0)?
				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

				                 (facets.geti("precision",0)==0)?
				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
   							 oUnit.getSymbol()
   							}
   						);
				         }else{
        					throw new LocalizableRuntimeException(
       							"error",
       							"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForFarh",
       							new Object[]
       							{
				              (facets.geti("precision",0)==0)?
				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

				                 (facets.geti("precision",0)==0)?
				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
				             ""
       							}
       						);
            			}
				}
			}

			// Mirrors the fahrenheit branch with the celsius lexicon key; bounds and value are
			// compared in whatever unit DISPLAY_UNIT names.
			if (symbol.equalsIgnoreCase("celsius"))
			{
				if (currFieldObj.getValue() < minCapacity)
				{
				    if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
							throw new LocalizableRuntimeException(
								"error",
								"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForCent",
								new Object[]
								{
    				              (facets.geti("precision",0)==0)?
    				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

    				                 (facets.geti("precision",0)==0)?
    				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
								 oUnit.getSymbol()

								}
							);
						}else{
							throw new LocalizableRuntimeException(
						      "error",
							 "tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForCent",
   							new Object[]
   							{
				              (facets.geti("precision",0)==0)?
				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

				                 (facets.geti("precision",0)==0)?
				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
						     ""
							}
						);
						}
				}
				if ( currFieldObj.getValue() > maxCapacity)
				{
				    if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
							throw new LocalizableRuntimeException(
    							"error",
        						"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForCent",
   							new Object[]
   							{
				              (facets.geti("precision",0)==0)?
				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),

				                 (facets.geti("precision",0)==0)?
				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
				             oUnit.getSymbol()
								}
							);
						}else{
							throw new LocalizableRuntimeException(
							"error",
							"tempStPts.CoolingOccupiedSetpoint.DataNotWithinRangeForCent",
							new Object[]{ 
    				              (facets.geti("precision",0)==0)?
    				                 new Integer((int)minCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minCapacity)),facets.geti("precision",0))).toString(),
        					  
    				                 (facets.geti("precision",0)==0)?
    				                     new Integer((int)maxCapacity).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxCapacity)),facets.geti("precision",0))).toString(),
						     ""
							}
							);
						}
				}
			}

			// Cooling must be strictly above heating, so equal values such as 72 and 72 are
			// rejected too. Both values come from the page copy, and the message carries only the
			// cooling value.
			if ((p_bdcb_copy.getParamAsFloat("CoolingOccupiedSetpoint").getValue() <=
				 p_bdcb_copy.getParamAsFloat("HeatingOccupiedSetpoint").getValue()))
			{
				throw new LocalizableRuntimeException(
					"error",
					"tempStPts.HeatingOccupiedSetpoint.shouldbelessthan.tempStPts.CoolingOccupiedSetpoint",
					new Object[]
					{
					new Float(currFieldObj.getValue())
					}
				);
			}//end of check for occupied heating setpoint

			//if the setpoint differs from the one in the device config, record it as modified.
			BHonFloat coolSetp = (BHonFloat) p_bdcb.getParam(
				"tempStPts.CoolingOccupiedSetpoint");
			// Units facets are compared by reference and values exactly, so a different BUnit
			// object alone, with the same number, still counts as a modification.
			if (
								  ( (BUnit) coolSetp.getFacets().get("units") != (BUnit)
								   currFieldObj.getFacets().get("units")) ||
								  (currFieldObj.getValue() != coolSetp.getValue())
								  )
			{

				String beanRef = ( (BAscotBean)p_bdcb.getParam("tempStPts")).getBeanRef();
				if (beanRef != null)
 				{
 					beanRef = beanRef.concat("_CoolingOccupiedSetpoint");

 					BModifiedParamsBean modifiedParamList = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
 					if (modifiedParamList != null)
 				 	{
 						LOG.trace("bean ref   " + beanRef);
 						modifiedParamList.addModifiedParam(beanRef);
 				    }
 				}
 			}
        }//End of checking inside Isenabled


    }

    /**
     * Resets the shared fields to defaults. It is called only from the constructor, so later calls
     * see whatever the last display-unit read left.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    public CoolingOccupiedSetpointRules()
    {
        initFields();
    }
    /**
     * These are the facets of the parameter last read, overwritten by each load and by
     * validateOnUnload before use.
     */
    BFacets facets;
    /**
     * This is the display unit last found, whose symbol is shown in range errors.
     */
    BUnit oUnit;
    /**
     * This display unit name selects the fahrenheit or celsius range check; it is empty until a
     * DISPLAY_UNIT facet is seen.
     */
    String symbol;
}
