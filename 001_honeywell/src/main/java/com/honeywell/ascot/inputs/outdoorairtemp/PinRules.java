/*
 * Manages the outdoor air temperature pin parameter: each load path hides and disables it, and
 * changes to it are recorded in the session's modified-params bean. enableDisableWidget runs the
 * wizard-load path, which only refreshes the display-unit fields and hides the pin.
 * onLoadDuringFieldChange runs onLoad, which also mirrors the config pin into the request's
 * "Inputs" UI bean, detects changes, and then calls the three-argument validate, which always
 * returns true. The no-argument validate writes the request's "ChangedBean" into the session's
 * config bean and turns exceptions into an error message bean with a "failure" forward.
 * validateOnUnload compares the UI pin with the stored pin, and the facets, oUnit and symbol
 * fields are scratch state that each of these paths overwrites.
 */
package com.honeywell.ascot.inputs.outdoorairtemp;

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

/**
 *           Rules for the Outdoor Air Temperature Pin field.
 */

public class PinRules extends AscotValidator {
    /**
     * Facets of the pin last read by a load or unload path; set to BFacets.DEFAULT by the
     * constructor.
     */
    BFacets facets ;
    /**
     * Display unit and its name; only overwritten when a DISPLAY_UNIT facet exists, otherwise they
     * keep their previous value.
     */
    BUnit oUnit ;
    String symbol ;



    /**
     * Wizard load passes isFieldChange false and no warning map, so only the hide-and-disable path
     * runs.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }




    /**
     * @desc This function executes on Load
     */

    private final void onLoad(BAscotBean deviceConfigBean, boolean isFieldChange, BWarningMap warningMapIn, IUIFwRequest  request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        // The config bean uses the full dotted path, while the UI bean below uses a path relative
        // to "Inputs".
        BHonInteger Pin=deviceConfigBean.getParamAsInteger("Inputs.OutdoorAirTemp.Pin");
        BAscotBean uiBean =null;
        BHonInteger uiPin = null;

        if(request != null && request.getBean("Inputs")!=null) {
            uiBean = (BAscotBean) request.getBean("Inputs");
            uiPin=uiBean.getParamAsInteger("OutdoorAirTemp.Pin");
        }


        facets = Pin.getFacets();
        if(facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }


        boolean isEnableChanged =  false;
        boolean isInputSourceUndefined = false;
        int initVal =0;

        // Assumes a non-null request. The null checks above and below do not protect this call, so
        // a null request fails here.
        IUIFwSession session = request.getSession();
        BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

        BUnit oldUnit = null;


        // Units, value, enabled and visible are snapshotted before the pin is changed, so the
        // field-change branch can compare old and new.
        oldUnit = (BUnit) Pin.getFacets().get("units");

        initVal = Pin.getValue() ;
        boolean oldEnabled = Pin.getIsEnabled();
        boolean oldVisible = Pin.getIsVisible();

        // The pin always ends this method disabled and hidden, whatever its earlier state.
        Pin.setIsEnabled(false);
        Pin.setIsVisible(false);

        // An "Undefined" input source tag (case-insensitive) forces the value to -1 and sets the
        // flag that blocks restoring the UI value below.
        if(deviceConfigBean.getParamAsEnum("Inputs.OutdoorAirTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) {
            Pin.setValue(-1);
            if(!isInputSourceUndefined) isInputSourceUndefined = true;
        }


        if(request != null && request.getBean("Inputs")!=null)
        {
            uiBean = (BAscotBean) request.getBean("Inputs");
            // The UI pin takes the config pin's facets and state, then gets its own value back
            // unless the source is undefined; e.g. config 3 and UI 5 gives a UI value of 5, and an
            // undefined source gives -1.
            uiBean.setParam("OutdoorAirTemp.Pin",Pin.newCopy());
            if(!isInputSourceUndefined)((BHonInteger)uiBean.getParam("OutdoorAirTemp.Pin")).setValue(uiPin.getValue());
        }

        // Checks run in order: unit object by reference, value changed while enabled, newly
        // enabled, then newly visible. The first match sets the flag.
        if(isFieldChange) {

            if (((BUnit) Pin.getFacets().get("units")) != oldUnit) {
                isEnableChanged = true;

            } else if ((initVal != Pin.getValue()) && Pin.getIsEnabled() == true) {
                isEnableChanged = true;

            } else if (oldEnabled != Pin.getIsEnabled() && Pin.getIsEnabled()) {
                isEnableChanged = true;
            } else if (oldVisible != Pin.getIsVisible() && Pin.getIsVisible()) {
                isEnableChanged = true;
            }

                if (isEnableChanged) {

                    LOG.trace("fieldName OutdoorAirTemp.Pin" + " initVal " + initVal + " newVal " + Pin.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + Pin.getIsEnabled());

                    isEnableChanged = true;
                }

                if (isEnableChanged) {
                    // The modified-param key is the Inputs bean ref plus "_OutdoorAirTemp.Pin"; a
                    // ref "R" gives "R_OutdoorAirTemp.Pin". Nothing is recorded when the ref is
                    // null.
                    String beanRef = ((BAscotBean) deviceConfigBean.getParam("Inputs")).getBeanRef();
                    if (beanRef != null) {
                        beanRef += "_" + "OutdoorAirTemp.Pin";
                        BModifiedParamsBean beanModifiedParams = null;
                        if (request != null)
                            beanModifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                        if (beanModifiedParams != null) {
                            LOG.trace("bean ref   " + beanRef);
                            beanModifiedParams.addModifiedParam(beanRef);
                        }
                    }
                    // Only when there is no UI bean and the pin is enabled is the step flag set;
                    // an InvalidParamException from setParam is swallowed so loading continues.
                    if(uiBean==null && Pin.getIsEnabled())
                   {
                          BHonBoolean isStepModified = new BHonBoolean();
                          isStepModified.setValue(true);
                                  try {
                                      deviceConfigBean.setParam("Inputs.isStepModified",isStepModified);
                                  } catch (InvalidParamException e1) {
                                   }
                  }
                }
        // Validation runs only on field change, because the call sits inside the isFieldChange
        // block.
        validate(deviceConfigBean, warningMapIn,request);
        }
    }

    /**
     * Leaves the value untouched and records no modification, unlike onLoad.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isFieldChange, BWarningMap warningMapIn)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        BHonInteger Pin=deviceConfigBean.getParamAsInteger("Inputs.OutdoorAirTemp.Pin");

        facets = Pin.getFacets();
        if(facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }



        Pin.setIsEnabled(false);
        Pin.setIsVisible(false);
    }


    /**
     * @desc run duing the validates call on widget
     */
    public boolean validate() {

        try {
            // A null session bean or a wrong cast here ends in the generic catch below, not the
            // localizable one.
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMapIn = (BWarningMap) session.getBean("warningMap");

            BHonInteger changedBean = (BHonInteger) request.getBean("ChangedBean");
            // The changed bean is stored before validating, so validation sees the new value. The
            // pin is then marked modified whenever a bean ref exists, without comparing old and
            // new values.
            deviceConfigBean.setParam("Inputs.OutdoorAirTemp.Pin", changedBean);
            boolean status = validate(deviceConfigBean, warningMapIn, request);

            BAscotBean uiBean  = (BAscotBean)request.getBean("Inputs");

            String beanRef = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
            if(beanRef != null)
            {
                beanRef += "_" + "OutdoorAirTemp.Pin";
                BModifiedParamsBean beanModifiedParams = null;
                if(request != null)
                    beanModifiedParams  = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                if(beanModifiedParams != null)
                {
                    LOG.trace("bean ref   "+beanRef);
                    beanModifiedParams.addModifiedParam(beanRef);
                }
            }


            if(uiBean != null) {
                // The UI bean gets a newCopy of the changed bean and is sent back in the response
                // under "Inputs"; without a UI bean the response carries none.
                uiBean.setParam("OutdoorAirTemp.Pin",changedBean.newCopy());
                getResponse().addBean("Inputs",uiBean);
            }

            return status;

        } catch (LocalizableRuntimeException lre) {

            // For localizable errors, the lexicon key is stored as the error message rather than
            // localized text.
            BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
            axWzMessageBean.setMessageType(BMessageType.error);
            axWzMessageBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean",axWzMessageBean);
            getResponse().setForward("failure");
            return false;

        } catch (Exception e) {

            LOG.trace("In the CATCH of validate");
            e.printStackTrace();

            // Any other exception gets the same failure response, carrying its localized message
            // text instead of a lexicon key.
            BAxWzMessageBean axWzMessageBean = new BAxWzMessageBean();
            axWzMessageBean.setMessageType(BMessageType.error);
            axWzMessageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean",axWzMessageBean);
            getResponse().setForward("failure");
            return false;
        }

    }


    /**
     * @desc run duing the isFieldChanged
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,  BWarningMap warningMapIn, IUIFwRequest request)
            throws
            LocalizableRuntimeException,
            InvalidParamException,
            Exception {
        onLoad(deviceConfigBean, true,warningMapIn,request);
    }

    /**
     * @desc runs on all above mode; this field has no checks
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)

            throws LocalizableRuntimeException,
            InvalidParamException,
            Exception {

        // Returns true for every input, so callers never see this field fail validation.
        return true;

    }


    /**
     * @desc This function executes on validateOnUnload
     */

    public void validateOnUnload(IUIFwSession session, BAscotBean inputsBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        // The unload path works only when the UI pin is enabled; a disabled pin is never compared
        // or marked.
        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonInteger Pin = inputsBean.getParamAsInteger("OutdoorAirTemp.Pin");

        double minVal = 0.0;
        double maxVal = 0.0;

        if (Pin.getIsEnabled()) {
            BDeviceInfo deviceInfo = null;

           deviceInfo =  (BDeviceInfo) session.getBean("DeviceInfo");


            BAscotBean deviceConfigTmp = (BAscotBean)deviceConfigBean.newCopy();


            facets = Pin.getFacets();

            BEngineeringUnitBean curEngUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

            // The min and max facets default to 0 and are converted from stored units to
            // DISPLAY_UNIT at the facet precision. If units is absent or BUnit.NULL, both stay
            // 0.0.
            double existingMin = (double) facets.getf("min",0);
            double existingMax = (double) facets.getf("max",0);
            if (facets.get("units") != null
                    && facets.get("units") != BUnit.NULL) {

                minVal = UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
                        (BUnit) facets.get("DISPLAY_UNIT"),
                        facets.geti("precision", 0), (float) existingMin);

                maxVal = UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
                        (BUnit) facets.get("DISPLAY_UNIT"),
                        facets.geti("precision", 0), (float) existingMax);

            }

            facets = Pin.getFacets();
            if(facets.get("DISPLAY_UNIT") != null) {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }



            // Compares the stored pin with the UI pin, units by reference and value by int
            // equality. For example, a stored value of 2 against a UI value of 4 marks the pin
            // modified.
            BHonInteger tmp =  (BHonInteger) deviceConfigBean.getParam("Inputs.OutdoorAirTemp.Pin");


            if((((BUnit) tmp.getFacets().get("units")) != (BUnit) Pin.getFacets().get("units")) || Pin.getValue()!= tmp.getValue()) {
                 String beanRef = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
                if(beanRef != null)
                {
                    beanRef += "_" + "OutdoorAirTemp.Pin";
                    BModifiedParamsBean beanModifiedParams = null;
                    // The modified-params bean is read from the session passed in, since no
                    // request is available on unload.
                    beanModifiedParams  = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if(beanModifiedParams != null)
                    {
                        LOG.trace("bean ref   "+beanRef);
                        beanModifiedParams.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }



    ////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////
    private final void initFields() {
        // Initial defaults give the scratch fields non-null values before any load path runs.
        this.facets = BFacets.DEFAULT ;
        this.oUnit = BUnit.DEFAULT ;
        this.symbol = "";
    }

////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////

    public PinRules() { initFields(); }

}
