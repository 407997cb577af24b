/*
 * Handles the space relative humidity center pin field of the device configuration. validate()
 * stores the changed pin from the request in the session's DeviceConfigBean, mirrors it into the
 * request's Inputs bean, records it in ModifiedParamsInfo, and on any exception forwards to
 * "failure" with an error message bean. onLoadDuringFieldChange and enableDisableWidget hide and
 * disable the pin and read its display unit. The field-change path also sets the pin to -1 when
 * the input source is Undefined, and flags the step as modified when the pin's state changed.
 * validateOnUnload records the enabled pin as modified when its units or value differ from the
 * session config.
 */
package com.honeywell.ascot.inputs.spacerelativehumiditycenter;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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

public class PinRules extends AscotValidator {
    /**
     * Shared by onLoad, onLoadForWizardLoad and validateOnUnload, which each overwrite facets with
     * the pin's facets; oUnit and symbol change only when a DISPLAY_UNIT facet exists, so
     * otherwise they keep the previous value or the initFields defaults.
     */
    BFacets   facets;
    BUnit     oUnit;
    String    symbol;

    @Override
    public boolean validate()
    {
        try
        {
            IUIFwRequest lRequest = getRequest();
            IUIFwSession lSession = lRequest.getSession();
            BAscotBean lStatus = (BAscotBean) lSession.getBean("DeviceConfigBean");
            BWarningMap lWarningMap = (BWarningMap) lSession.getBean("warningMap");
            BHonInteger lpin = (BHonInteger) lRequest.getBean("ChangedBean");
            // The pin is written into the session config before validation, so the four-argument
            // validate sees the new value rather than the previous one.
            lStatus.setParam("Inputs.SpaceRelativeHumidityCenter.Pin", lpin);
            // The four-argument validate below always returns true, so the result of this method
            // depends only on whether an exception is thrown.
            boolean lValid = this.validate(lStatus, lWarningMap, lRequest);
            BAscotBean lInputs = null;
            lInputs = (BAscotBean) lRequest.getBean("Inputs");
            String beanRef = ((BAscotBean) lStatus.getParam("Inputs")).getBeanRef();
            if (beanRef != null) {
                // For example, a beanRef of "Inputs1" gives the key
                // "Inputs1_SpaceRelativeHumidityCenter.Pin"; the same key format is built in
                // onLoad and validateOnUnload.
                String paramRef = beanRef + "_" + "SpaceRelativeHumidityCenter.Pin";
                BModifiedParamsBean mpi = null;
                if (lRequest != null) {
                    mpi = (BModifiedParamsBean) lRequest.getSession().getBean("ModifiedParamsInfo");
                }
                if (mpi != null) {
                    LOG.trace("bean ref   " + paramRef);
                    mpi.addModifiedParam(paramRef);
                }
            }
            // The Inputs bean is only updated and sent back in the response when the request
            // carried one.
            if (lInputs != null) {
                lInputs.setParam("SpaceRelativeHumidityCenter.Pin", lpin.newCopy());
                getResponse().addBean("Inputs", lInputs);
            }
            return lValid;
        }
        // These are bad states
        // So forward to failure
        catch (LocalizableRuntimeException er)
        {
            BAxWzMessageBean mb = new BAxWzMessageBean();
            mb.setMessageType(BMessageType.error);
            // The lexicon key is stored here, while the general catch below stores the exception's
            // localized message text.
            mb.setErrorMessage(er.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", mb);
            getResponse().setForward("failure");
            return false;
        }
        catch (Exception e)
        {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean mb = new BAxWzMessageBean();
            mb.setMessageType(BMessageType.error);
            mb.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", mb);
            getResponse().setForward("failure");
            return false;
        }
    }

    @Override
    public boolean validate(BAscotBean thisBean, BWarningMap warnings, IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        return true;
    }

    @Override
    public void onLoadDuringFieldChange(BAscotBean thisBean,
                                        BWarningMap warnings,
                                        IUIFwRequest request)
        throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        // Always passes onFieldChange as true, so the change detection and validation in onLoad
        // run on this path.
        onLoad(thisBean, true, warnings, request);
    }

    private final void onLoad(BAscotBean thisBean,
                              boolean onFieldChange,
                              BWarningMap warnings,
                              IUIFwRequest request)
        throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        BAscotBean inputs = null;
        BAscotBean oldConfigBean = null;
        BHonInteger oldPinID = null;
        // Read through the full "Inputs." path on the config bean, while the request's Inputs bean
        // below holds the same field under the shorter "SpaceRelativeHumidityCenter.Pin" key.
        BHonInteger newPinID = thisBean.getParamAsInteger("Inputs.SpaceRelativeHumidityCenter.Pin");
        if ((request != null) && (request.getBean("Inputs") != null))
        {
            inputs = (BAscotBean) request.getBean("Inputs");
            oldPinID = inputs.getParamAsInteger("SpaceRelativeHumidityCenter.Pin");
        }
        facets = newPinID.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");

            symbol = oUnit.getUnitName();
        }

        boolean sourceChanged = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean unitChanged = false;

        int oldVal = 0;
        boolean oldEnabled = false;
        boolean oldVisible = false;

        oldEnabled = false;
        oldVisible = false;

        // The units, value, enabled and visible state are captured before the pin is modified, so
        // the onFieldChange checks below compare before and after.
        BUnit oldUnits = (BUnit) newPinID.getFacets().get("units");
        oldVal = 0;

        oldVal = newPinID.getValue();
        oldEnabled = newPinID.getIsEnabled();
        oldVisible = newPinID.getIsVisible();

        // The pin is hidden and disabled on every load, whatever the input source.
        newPinID.setIsEnabled(false);
        newPinID.setIsVisible(false);

        boolean syncValueWithInputs = false;
        // The InputSource tag is compared case-insensitively, so "undefined" also matches; in that
        // case the pin becomes -1 and that value is kept in the Inputs bean.
        if (thisBean.getParamAsEnum("Inputs.SpaceRelativeHumidityCenter.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
        {
            newPinID.setValue(-1);
            if (false == syncValueWithInputs)
            {
                syncValueWithInputs = true;
            }
        }
        if ((request != null) && request.getBean("Inputs") != null)
        {
            inputs = (BAscotBean) request.getBean("Inputs");
            // When the source is not Undefined, the pin is stored and then its value is set back
            // to the value the Inputs bean held before this load. For example, with an old Inputs
            // value of 3 and a config value of 5, Inputs keeps 3.
            inputs.setParam("SpaceRelativeHumidityCenter.Pin", newPinID.newCopy());
            if (false == syncValueWithInputs)
            {
                ((BHonInteger) inputs.getParam("SpaceRelativeHumidityCenter.Pin")).setValue(oldPinID.getValue());
            }
        }
        // do not validate unless onFieldChange
        if (onFieldChange)
        {
            BUnit newUnits = (BUnit) newPinID.getFacets().get("units");

            // Units are compared by reference, so two distinct BUnit objects count as a change.
            if (oldUnits != newUnits)
            {
                unitChanged = true;
            }

            // Value changed while enabled
            if ((oldVal != newPinID.getValue()) && (newPinID.getIsEnabled()))
            {
                unitChanged = true;
            }

            // Became enabled
            if ((oldEnabled != newPinID.getIsEnabled()) && (newPinID.getIsEnabled()))
            {
                unitChanged = true;
            }

            // Became visible
            if ((oldVisible != newPinID.getIsVisible()) && (newPinID.getIsVisible()))
            {
                unitChanged = true;
            }

            if (unitChanged)
            {
                LOG.trace(new StringBuffer().append("fieldName ").append("SpaceRelativeHumidityCenter.Pin").append(" initVal ").append(
                    oldVal).append(" newVal ").append(newPinID.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(
                    newPinID.getIsEnabled()).toString());

                String beanRef = ((BAscotBean) thisBean.getParam("Inputs")).getBeanRef();
                if (beanRef != null)
                {
                    String paramRef = beanRef + "_" + "SpaceRelativeHumidityCenter.Pin";
                    BModifiedParamsBean mpi = null;
                    if (request != null)
                    {
                        mpi = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (mpi != null)
                    {
                        LOG.trace("bean ref   " + paramRef);
                        mpi.addModifiedParam(paramRef);
                    }
                }

                // The step is marked modified only when the request carried no Inputs bean and the
                // pin is enabled; an InvalidParamException from setParam is ignored, so the load
                // continues.
                if ((inputs == null) && newPinID.getIsEnabled())
                {
                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try
                    {

                        thisBean.setParam("Inputs.isStepModified", isStepModified);
                    }
                    catch (InvalidParamException e)
                    {

                    }
                }
            }
            // Its result is not used, so a failing rule could not stop the field change here.
            validate(thisBean, warnings, request);

        }

    }

    /**
     * Reached from enableDisableWidget; unlike onLoad it reads no request, never changes the pin
     * value and records nothing as modified.
     */
    private final void onLoadForWizardLoad(BAscotBean thisBean, boolean onFieldChange, BWarningMap warnings)
        throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        BHonInteger newPinID = thisBean.getParamAsInteger("Inputs.SpaceRelativeHumidityCenter.Pin");
        facets = newPinID.getFacets();
        if (facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");

            symbol = oUnit.getUnitName();
        }
        newPinID.setIsEnabled(false);
        newPinID.setIsVisible(false);
    }

    @Override
    public void validateOnUnload(IUIFwSession session, BAscotBean thisBean) throws LocalizableRuntimeException,
    InvalidParamException,
            Exception
    {
        BAscotBean oldConfigBean = null;
        oldConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        // thisBean is the Inputs bean itself, so it uses the short key, while the session config
        // below is read through the "Inputs." prefix.
        BHonInteger newPin = thisBean.getParamAsInteger("SpaceRelativeHumidityCenter.Pin");

        // A disabled pin is never compared or recorded.
        if (newPin.getIsEnabled())
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean status = (BAscotBean) oldConfigBean.newCopy();

            facets = newPin.getFacets();

            BEngineeringUnitBean euBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            float min = 0.0f;
            float max = 0.0f;

            // A missing min or max facet defaults to 0.0. When a units facet is present and not
            // BUnit.NULL, both limits are converted from those units to DISPLAY_UNIT using the
            // precision facet, which defaults to 0.
            min = facets.getf("min", 0.0f);
            max = facets.getf("max", 0.0f);
            if (facets.get("units") != null)
            {
                if (facets.get("units") != BUnit.NULL)
                {
                    min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(
                        "precision", 0), min);
                    max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(
                        "precision", 0), max);
                }
            }

            facets = newPin.getFacets();
            if (facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            BHonInteger oldPin = (BHonInteger) oldConfigBean.getParam("Inputs.SpaceRelativeHumidityCenter.Pin");
            // The pin counts as modified when its unit objects differ by reference or its integer
            // values differ. For example, a config value of 2 and an Inputs value of 4 records the
            // key.
            if ((((BUnit) oldPin.getFacets().get("units") != (BUnit) newPin.getFacets().get("units")) || (newPin.getValue() != oldPin.getValue())))
            {
                String beanRef = ((BAscotBean) oldConfigBean.getParam("Inputs")).getBeanRef();
                if (beanRef != null)
                {
                    String paramRef = beanRef + "_" + "SpaceRelativeHumidityCenter.Pin";
                    BModifiedParamsBean mpi = null;
                    mpi = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if (mpi != null)
                    {
                        LOG.trace("bean ref   " + paramRef);
                        mpi.addModifiedParam(paramRef);
                    }
                }
            }
        }
    }

    @Override
    public void enableDisableWidget(BAscotBean thisBean) throws LocalizableRuntimeException,
            InvalidParamException,
            Exception
    {
        // Passes onFieldChange false and no warnings, so only the hiding and unit lookup in
        // onLoadForWizardLoad run.
        onLoadForWizardLoad(thisBean, false, null);
    }

    private final void initFields()
    {
        // Gives the shared fields non-null defaults at construction, before any load has read a
        // pin's facets.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public PinRules()
    {
        initFields();
    }
}
