/*
 * Wizard rules for the unoccupied setpoint of accessory loop 2. The setpoint appears in two
 * places: as "AccessoryLoop.LoopN.SetPoints.UnOccupied" in the session's device config bean, and
 * as "LoopN.SetPoints.UnOccupied" in the request's AccessoryLoop bean. On wizard load the field is
 * enabled and made visible. On a field change, onLoad rebuilds its unit facets from the loop's
 * main sensor and mirrors them into the loop bean, and validate() stores the edited value. On
 * unload, validateOnUnload range-checks the value against the min and max facets and records it as
 * modified. The fields facets, oUnit and symbol are shared working state that each method reloads
 * before use.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * 
 * Wizard validation class for Loop2.SetPoints.UnOccupied
 */
public class UnOccupiedRules
  extends AscotValidator
{
  /**
   * Delegates with no validation and no request, so it only refreshes oUnit and symbol from the
   * stored DISPLAY_UNIT and forces the field enabled and visible.
   */
  @Override
  public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
      InvalidParamException, Exception
  {
    onLoadForWizardLoad(deviceConfigBean, false, null);
  }

  /**
   * Recomputes the setpoint's "units" and "DISPLAY_UNIT" facets and pushes a copy into the
   * request's AccessoryLoop bean. When isValidate is true, it also flags the parameter as modified
   * if its unit, value, enabled or visible state changed.
   */
  private final void onLoad(BAscotBean deviceConfigBean, boolean isValidate, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BAscotBean accessoryLoopBean = null;
    BHonFloat loopUnOccupiedBean = null;
    // The device config path carries the "AccessoryLoop." prefix, while the loop bean path starts
    // at "Loop", because the loop bean is the AccessoryLoop node itself.
    BHonFloat unOccupiedBean = deviceConfigBean.getParamAsFloat("AccessoryLoop.Loop" + loopNumber() + ".SetPoints.UnOccupied");
    if (request != null)
    {
      if (request.getBean("AccessoryLoop") != null)
      {
        accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
        // Holds the loop bean's own setpoint before the copy at the later setParam replaces it, so
        // its value can be put back afterwards.
        loopUnOccupiedBean = accessoryLoopBean.getParamAsFloat("Loop" + loopNumber() + ".SetPoints.UnOccupied");
      }

    }

    facets = unOccupiedBean.getFacets();

    // oUnit and symbol change only when a display unit is already present; otherwise they keep
    // whatever an earlier call or initDefaults left.
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }

    // Precondition: request must be non-null by this point, because its session is read
    // unconditionally for DeviceInfo and EngineeringUnitBean.
    BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

    boolean isParameterModified = false;
    // Snapshot of unit, value, enabled and visible state taken before anything is changed; the
    // isValidate block compares the bean against these to decide whether the field counts as
    // modified.
    BUnit initialUnit = (BUnit) unOccupiedBean.getFacets().get("units");

    float initialMinimumLimit = 0.0f;

    float modValue = unOccupiedBean.getValue();

    final boolean oldEnabled = unOccupiedBean.getIsEnabled();

    final boolean oldVisible = unOccupiedBean.getIsVisible();

    // The field is forced on here, so the enabled and visible clauses of the later comparison are
    // true only when the field was previously disabled or hidden.
    unOccupiedBean.setIsEnabled(true);

    unOccupiedBean.setIsVisible(true);

    // Logic to set the Facets
    BUnit defaultUnit = BUnit.DEFAULT;
    // The native unit of the loop's main sensor input becomes the setpoint's base unit; a null
    // result falls back to BUnit.DEFAULT so the facet always holds a unit.
    defaultUnit = ((BInputBean) deviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".Inputs.MainSensor")).getNativeUnit("",
        deviceInfo);
    if (defaultUnit == null)
    {
      defaultUnit = BUnit.DEFAULT;
    }

    // Overlays only the "units" entry onto the existing facets, so entries such as min, max and
    // precision are carried along.
    facets = BFacets.make(facets, BFacets.make("units", defaultUnit));
    unOccupiedBean.setFacets(facets);
    BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) request.getSession().getBean(
        "EngineeringUnitBean");
    final BUnit unit = (BUnit) facets.get("units");

    // The display unit is derived from the base unit and the session's unit conversion type. A
    // missing or BUnit.NULL base unit gets BUnit.NULL as its display unit instead of a conversion.
    if (unit != null && !unit.equals(BUnit.NULL))
    {
      final BUnit displayUnit = UnitsConverterUtility.getDisplayUnit(unit, engUnitBean.getUnitConversionType());

      // Setting the display units

      facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", displayUnit));

    }
    else
    {

      facets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));

    }

    // Written a second time so the bean holds both the new units and the new display unit before
    // it is copied.
    unOccupiedBean.setFacets(facets);

    if (request != null)
    {

      if (request.getBean("AccessoryLoop") != null)
      {
        accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
        // A new copy is stored so the loop bean and the device config bean do not share one
        // instance.
        accessoryLoopBean.setParam("Loop" + loopNumber() + ".SetPoints.UnOccupied", unOccupiedBean.newCopy());

        // isParameterModified is still false here, since it is set only inside the isValidate
        // block below. The copy therefore always takes back the value the loop bean held before,
        // keeping that value while adopting the new facets.
        if (isParameterModified == false)
        {
          BHonFloat val = (BHonFloat) accessoryLoopBean.getParam("Loop" + loopNumber() + ".SetPoints.UnOccupied");
          val.setValue(loopUnOccupiedBean.getValue());

        }
      }

    }
    if (true == isValidate)
    {
      // Units are compared by reference, not by equals. For example, a field that was disabled
      // (oldEnabled false) and is now enabled counts as modified even if its value is unchanged.
      if (((BUnit) unOccupiedBean.getFacets().get("units") != initialUnit)
          || ((modValue != unOccupiedBean.getValue() && unOccupiedBean.getIsEnabled())
              || (oldEnabled != unOccupiedBean.getIsEnabled() && unOccupiedBean.getIsEnabled()) || (oldVisible != unOccupiedBean
              .getIsVisible()) && unOccupiedBean.getIsVisible()))
      {

        LOG.trace(new StringBuffer("fieldName UnOccupied").append(" initVal ")
            .append(modValue).append(" newVal ").append(unOccupiedBean.getValue()).append(" oldEnabled ")
            .append(oldEnabled).append(" newEnabled: ").append(unOccupiedBean.getIsEnabled()).toString());
        isParameterModified = true;
      }

      if (isParameterModified == true)
      {
        // The modified-parameter key is the SetPoints bean reference with "_UnOccupied" appended;
        // no key is recorded when that reference is null.
        String beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".SetPoints")).getBeanRef();
        if (beanRef != null)
        {
          beanRef = beanRef.concat("_UnOccupied");
          BModifiedParamsBean ascotBean = null;
          if (request != null)
          {
            ascotBean = (BModifiedParamsBean) request.getSession().getBean(
                "ModifiedParamsInfo");
          }
          if (ascotBean != null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
            ascotBean.addModifiedParam(beanRef);
          }
        }

        // The step-modified flag is set only when the request carries no AccessoryLoop bean. An
        // InvalidParamException from setting it is swallowed so it cannot abort the load.
        if (accessoryLoopBean == null && unOccupiedBean.getIsEnabled())
        {
          BHonBoolean isStepModified = new BHonBoolean();
          isStepModified.setValue(true);
          try
          {
            deviceConfigBean.setParam("AccessoryLoop.isStepModified", isStepModified);
          }
          catch (InvalidParamException e)
          {

          }
        }
      }

      // The overload called here returns true for any input, so this call adds no check and its
      // result is not used.
      validate(deviceConfigBean, warningMap, request);
    }
  }

  /**
   * Light load path. It reads the stored display unit into oUnit and symbol and forces the field
   * enabled and visible, without recomputing any facets.
   */
  private final void onLoadForWizardLoad(final BAscotBean deviceConfigBean, final boolean isValidate,
      final BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    BHonFloat unOccupiedBean = deviceConfigBean.getParamAsFloat("AccessoryLoop.Loop" + loopNumber() + ".SetPoints.UnOccupied");

    facets = unOccupiedBean.getFacets();
    if (facets.get("DISPLAY_UNIT") != null)
    {
      oUnit = (BUnit) facets.get("DISPLAY_UNIT");
      symbol = oUnit.getUnitName();
    }
    unOccupiedBean.setIsEnabled(true);
    unOccupiedBean.setIsVisible(true);

  }

  /**
   * Handles an edit of the field. The request's "ChangedBean" becomes the device config value, the
   * parameter is always recorded as modified, and a copy is placed in the AccessoryLoop bean,
   * which is returned in the response. A LocalizableRuntimeException reports its lexicon key; any
   * other exception reports its localized message. Both error paths forward to "failure" and
   * return false.
   */
  @Override
  public boolean validate()
  {
    try
    {

      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();

      BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
      BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

      BHonFloat changedFloat = ((BHonFloat) request.getBean("ChangedBean"));

      // The changed bean itself is stored in the device config bean, while the loop bean later
      // receives a copy of it.
      deviceConfigBean.setParam("AccessoryLoop.Loop" + loopNumber() + ".SetPoints.UnOccupied", changedFloat);
      final boolean val = validate(deviceConfigBean, warningMap, request);
      BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");

      BModifiedParamsBean ascotBean = null;
      String beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".SetPoints")).getBeanRef();
      if (beanRef != null)
      {
        beanRef = beanRef.concat("_UnOccupied");
        if (request != null)
        {
          ascotBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
        }
        if (ascotBean != null)
        {
          LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
          ascotBean.addModifiedParam(beanRef);
        }
      }

      if (accessoryLoopBean != null)
      {

        accessoryLoopBean.setParam("Loop" + loopNumber() + ".SetPoints.UnOccupied", changedFloat.newCopy());
        // The updated loop bean is added to the response so the edited value reaches the caller
        // along with the validation result.
        getResponse().addBean("AccessoryLoop", accessoryLoopBean);
      }
      return val;
    }

    catch (LocalizableRuntimeException e)
    {
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      errorBean.setErrorMessage(e.getLexiconKey());
      getResponse().addBean("ErrorMessageBean",
          errorBean);
      getResponse().setForward("failure");
      return false;

    }
    catch (Exception e)
    {
      LOG.trace("In the CATCH of validate");
      e.printStackTrace();
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType(BMessageType.error);
      errorBean.setErrorMessage(e.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean",
          errorBean);
      getResponse().setForward("failure");
      return false;

    }
  }

  /**
   * The field-change path runs the full onLoad with validation switched on.
   */
  @Override
  public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    onLoad(deviceConfigBean, true, warningMap, request);
  }

  /**
   * Accepts every input and returns true; range limits are enforced only in validateOnUnload.
   */
  @Override
  public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    return true;
  }

  /**
   * Runs only when the loop's setpoint is enabled. It throws NotWithinRange when the value lies
   * outside the min and max facets, passing min, max and the unit symbol as message arguments. It
   * then records the parameter as modified if the unit or value differs from the device config
   * copy.
   */
  @Override
  public void validateOnUnload(IUIFwSession theSession, BAscotBean accessoryLoopBean)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {

    BAscotBean deviceConfigBean = (BAscotBean) theSession.getBean("DeviceConfigBean");
    BHonFloat unOccupied = accessoryLoopBean.getParamAsFloat("Loop" + loopNumber() + ".SetPoints.UnOccupied");
    float minimumLimit;
    float maximumLimit;
    if (unOccupied.getIsEnabled())
    {
      BDeviceInfo deviceInfo = (BDeviceInfo) theSession.getBean("DeviceInfo");
      BAscotBean tempUnOccBean = (BAscotBean) deviceConfigBean.newCopy();
      facets = unOccupied.getFacets();

      BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) theSession.getBean("EngineeringUnitBean");
      // Absent limits default to 0. With neither min nor max set, any value other than 0 is
      // rejected; for example, 5 exceeds max 0 and throws.
      minimumLimit = facets.getf("min", 0);
      maximumLimit = facets.getf("max", 0);

      facets = unOccupied.getFacets();
      // When no DISPLAY_UNIT facet exists, oUnit keeps its earlier value, which is BUnit.DEFAULT
      // on a fresh instance, so getSymbol below does not hit a null.
      if (facets.get("DISPLAY_UNIT") != null)
      {
        oUnit = (BUnit) facets.get("DISPLAY_UNIT");
        symbol = oUnit.getUnitName();
      }
      // With precision 0, each limit is truncated to an int, so 15.7 shows as "15" and -3.9 as
      // "-3". Otherwise the float goes through Float.toString before parseDouble, so 0.1f becomes
      // 0.1 rather than 0.10000000149011612. A symbol equal to "null" in any case is replaced by
      // an empty string.
      if (unOccupied.getValue() < minimumLimit)
      {
    	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
    	  {
		      throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
		          new Object[]
		          {
		    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
		    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
		          oUnit.getSymbol() });
    	  }
    	  else
    	  {
    		  throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
				          new Object[]
				          {
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
				          "" });
    	  }
      }
      if (unOccupied.getValue() > maximumLimit)
      {
    	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
    	  {
		      throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
		          new Object[]
		          {
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
				          oUnit.getSymbol() });
    	  }
    	  else
    	  {
    		  throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
					          new Object[]
					          {
					    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
					    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
					          "" });
    	  }
      }
      if (unOccupied.getValue() < minimumLimit)
      {
    	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
    	  {
		      throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
		          new Object[]
		          {
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
				          oUnit.getSymbol() });
    	  }
    	  else
    	  {
    		  throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
					          new Object[]
					          {
					    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
					    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
					          "" });
    	  }
      }
      if (unOccupied.getValue() > maximumLimit)
      {
    	  if(!oUnit.getSymbol().equalsIgnoreCase("null"))
    	  {
		      throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
		          new Object[]
		          {
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
				    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
				          oUnit.getSymbol() });
    	  }
    	  else
    	  {
    		  throw new LocalizableRuntimeException("error", "AccessoryLoop.SetPoints.UnOccupied.NotWithinRange",
					          new Object[]
					          {
					    	  (facets.geti("precision", 0) == 0) ? new Integer((int)minimumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minimumLimit)),facets.geti("precision", 0))).toString(),
					    	  (facets.geti("precision", 0) == 0) ? new Integer((int)maximumLimit).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maximumLimit)),facets.geti("precision", 0))).toString(),
					          "" });
    	  }
      }

      // Compares the value at unload against the one held in the device config bean, with units
      // compared by reference. Any difference records the "_UnOccupied" key in the session's
      // ModifiedParamsInfo.
      BHonFloat currUnOccupiedBean = (BHonFloat) deviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".SetPoints.UnOccupied");
      if ((((BUnit) currUnOccupiedBean.getFacets().get("units") != (BUnit) unOccupied.getFacets().get("units")) || unOccupied
          .getValue() != currUnOccupiedBean.getValue()))
      {
        String beanRef;
        BModifiedParamsBean ascotBean = null;
        beanRef = ((BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop" + loopNumber() + ".SetPoints")).getBeanRef();
        if (beanRef != null)
        {
          beanRef = beanRef.concat("_UnOccupied");
          ascotBean = (BModifiedParamsBean) theSession.getBean("ModifiedParamsInfo");
          if (ascotBean != null)
          {
            LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
            ascotBean.addModifiedParam(beanRef);
          }
        }
      }
    }

  }

  /**
   * Resets the shared working fields to empty defaults so the first read of oUnit works before any
   * display unit has been seen.
   */
  private final void initDefaults()
  {

    facets = BFacets.DEFAULT;

    oUnit = BUnit.DEFAULT;

    symbol = "";
  }

  /**
   * Number of the accessory loop whose rules these are; the loop's bean paths are built from it.
   */
  protected int loopNumber()
  {
    return 2;
  }

  public UnOccupiedRules()
  {
    // Runs initDefaults so facets, oUnit and symbol are non-null before any method reads them.
    initDefaults();
  }

  /**
   * Working facet set shared by all methods; each method reloads it from the setpoint bean before
   * use.
   */
  BFacets facets;

  /**
   * Last display unit read from the setpoint. validateOnUnload uses its symbol in the range error
   * message.
   */
  BUnit oUnit;

  /**
   * Name of the display unit, set together with oUnit.
   */
  String symbol;

}
