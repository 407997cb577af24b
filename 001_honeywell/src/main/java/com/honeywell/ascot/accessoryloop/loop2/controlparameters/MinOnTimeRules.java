/*
 * Applies the rules for the Loop2 MinOnTime integer parameter of the accessory loop. It keeps the
 * parameter visible and enables it unless every Loop2 output assignment (Aux, Stage1, Stage2,
 * Stage3) has the tag "Undefined". A field-change load also copies the parameter into the
 * request's AccessoryLoop bean and records it as modified, and validate() stores the edited value
 * from the request and reports failures as an error message bean forwarded to "failure".
 * validateOnUnload range-checks an enabled value against the facet min and max, converted to the
 * display unit, and records a change against the session's device config. The fields facets, oUnit
 * and symbol are shared by all these methods, and each load overwrites them.
 */
package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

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

public class MinOnTimeRules extends AscotValidator {
    /**
     * initFields gives oUnit a non-null default, so the range messages in validateOnUnload can
     * call oUnit.getSymbol() even when no load has found a DISPLAY_UNIT facet.
     */
    public MinOnTimeRules() {
        initFields();

    }

    /**
     * Recomputes only the enabled and visible flags, with no request, no warnings and no
     * validation; onLoadForWizardLoad does not read its false and null arguments.
     */
    public void enableDisableWidget(BAscotBean deviceConfig)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(deviceConfig, false, null);
    }

    /**
     * Field-change path: applies the enable rule to the device config's MinOnTime, mirrors that
     * parameter into the request's AccessoryLoop bean, and when doValidate is true flags a change
     * and runs validate. deviceInfo and doNotSet are assigned but nothing here depends on them.
     */
    private final void onLoad(BAscotBean deviceConfig, boolean doValidate, BWarningMap warningList, IUIFwRequest req)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonInteger doNotSet = null;
        BAscotBean accessorybean = null;
        BDeviceInfo deviceInfo = null;
        BHonInteger minOnTime = null;
        // This device-config instance is the one whose enabled and visible flags the rule sets;
        // the request bean only receives a copy of it further down.
        BHonInteger minOnTime1 = deviceConfig.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.MinOnTime");
        if (req != null) {
            if (req.getBean("AccessoryLoop") != null) {
                accessorybean = (BAscotBean) req.getBean("AccessoryLoop");
                // The request copy's value is captured here, before the copy is replaced, so the
                // value typed on the page can be put back after the replacement.
                minOnTime = accessorybean.getParamAsInteger("Loop2.ControlParameters.MinOnTime");
            }
        }
        // Caches the facets and the display unit's name in the shared fields; if DISPLAY_UNIT is
        // absent, oUnit and symbol keep whatever the previous call left there.
        facets = minOnTime1.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        boolean doNotOverWrite = false;
        deviceInfo = (BDeviceInfo) req.getSession().getBean("DeviceInfo");
        boolean validate = false;
        boolean unitChanged = false;
        boolean oldEnabled = false;
        int initValue = 0;
        boolean oldVisible = false;
        BUnit oldUnit = null;
        // Snapshot of the unit, value, enabled and visible state before the rule runs, compared
        // after it to decide whether the change must be recorded.
        oldUnit = (BUnit) minOnTime1.getFacets().get("units");
        initValue = minOnTime1.getValue();
        oldEnabled = minOnTime1.getIsEnabled();
        oldVisible = minOnTime1.getIsVisible();
        // MinOnTime is enabled as soon as any Loop2 output has an assignment
        if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment")
                .getValue().getTag().equalsIgnoreCase("Undefined"))) {
            if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment")
                    .getValue().getTag().equalsIgnoreCase("Undefined"))) {
                if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment")
                        .getValue().getTag().equalsIgnoreCase("Undefined"))) {

                    if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment")
                            .getValue().getTag().equalsIgnoreCase("Undefined"))) {
                        // Reached only when all four tags equal "Undefined" ignoring case; any
                        // other tag on any one output, for example on Stage2 alone, ends in one of
                        // the enabling branches below.
                        minOnTime1.setIsEnabled(false);
                    } else {
                        minOnTime1.setIsEnabled(true);
                    }

                } else {
                    minOnTime1.setIsEnabled(true);
                }

            } else {
                minOnTime1.setIsEnabled(true);
            }
        } else {
            minOnTime1.setIsEnabled(true);
        }
        // Visibility does not depend on the outputs.
        minOnTime1.setIsVisible(true);
        if (req != null) {
            if (req.getBean("AccessoryLoop") != null) {
                accessorybean = (BAscotBean) req.getBean("AccessoryLoop");
                // The request copy is replaced by a new copy of the device-config parameter so
                // that it carries the newly computed enabled flag and the facets.
                accessorybean.setParam("Loop2.ControlParameters.MinOnTime", minOnTime1.newCopy());
                // doNotOverWrite is set to false above and never changed, so the value captured
                // from the request is always written back onto the new copy, keeping the user's
                // number while adopting the new flags.
                if (!doNotOverWrite) {
                    ((BHonInteger) accessorybean.getParam("Loop2.ControlParameters.MinOnTime")).setValue(minOnTime.getValue());
                }
            }
        }
        if (doValidate) {
            // Units are compared by reference. A value change counts only while enabled, and
            // enabled or visible count only when they turn true. Example: enabled false to true
            // with an unchanged value sets validate, while true to false does not.
            if ((((BUnit) minOnTime1.getFacets().get("units")) != oldUnit) ||
                    ((initValue != minOnTime1.getValue()) && minOnTime1.getIsEnabled()) ||
                    ((oldEnabled != minOnTime1.getIsEnabled()) && minOnTime1.getIsEnabled()) ||
                    ((oldVisible != minOnTime1.getIsVisible()) && minOnTime1.getIsVisible())) {
                LOG.trace(
                        new StringBuffer("fieldName ").append("MinOnTime").append(" initVal ").append(initValue).
                        append(" newVal ").append(minOnTime1.getValue()).
                        append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").
                        append(minOnTime1.getIsEnabled()).
                        toString());

                validate = true;
            }
            if (validate) {
                String paramsRef = null;
                // The key recorded in ModifiedParamsInfo is the ControlParameters bean reference
                // followed by "_MinOnTime"; validate() and validateOnUnload build the same key, so
                // every path marks the same entry.
                paramsRef = ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
                if (paramsRef != null) {
                    paramsRef = paramsRef.concat("_" + "MinOnTime");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (req != null) {
                        modifiedParamsBean =
                                (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
                    }

                    if (modifiedParamsBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(paramsRef).toString());
                        modifiedParamsBean.addModifiedParam(paramsRef);
                    }
                }


                // The step flag is written only when the request carried no AccessoryLoop bean and
                // the parameter is enabled; an InvalidParamException from setParam is dropped so
                // the load still reaches the call to validate.
                if ((accessorybean == null) && (minOnTime1.getIsEnabled())) {
                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try {
                        deviceConfig.setParam("AccessoryLoop.isStepModified",
                                              isStepModified);
                    } catch (InvalidParamException e) {
                    }
                }

            }
            // Runs whenever doValidate is true, whether or not a change was detected; the
            // three-argument validate in this class returns true and adds no warnings.
            validate(deviceConfig, warningList, req);
        }
    }

    /**
     * Same enable and visibility rule as onLoad, applied to the device config only: no snapshot,
     * no request copy, no change recording. linkedParam and warningList are not read.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfig,
                                           boolean linkedParam,
                                           BWarningMap warningList)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonInteger minOnTime1 = deviceConfig.getParamAsInteger("AccessoryLoop.Loop2.ControlParameters.MinOnTime");
        facets = minOnTime1.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment")
                .getValue().getTag().equalsIgnoreCase("Undefined"))) {
            if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment")
                    .getValue().getTag().equalsIgnoreCase("Undefined"))) {
                if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment")
                        .getValue().getTag().equalsIgnoreCase("Undefined"))) {

                    if ((deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment")
                            .getValue().getTag().equalsIgnoreCase("Undefined"))) {
                        minOnTime1.setIsEnabled(false);
                    } else {
                        minOnTime1.setIsEnabled(true);
                    }
                }else{
                    minOnTime1.setIsEnabled(true);
                }
            }
            else{minOnTime1.setIsEnabled(true);}
        } else {
            minOnTime1.setIsEnabled(true);
        }
        minOnTime1.setIsVisible(true);

    }


    /**
     * Request handler for an edit of the field: stores the edited value, runs the rules, records
     * the modification and refreshes the AccessoryLoop bean on the response. It returns false on
     * any exception.
     */
    public boolean  validate() {
        boolean      stepModified = false;
        try {
        IUIFwRequest req =
            this.getRequest();
        IUIFwSession session = req.getSession();
        BAscotBean deviceConfig =
            (BAscotBean)
            session.getBean("DeviceConfigBean");
        BWarningMap warningList =
            (BWarningMap)
            session.getBean("warningMap");
        // "ChangedBean" is taken to be the edited MinOnTime; it goes into the device config before
        // validate runs so that later reads see the new value.
        BHonInteger minOnTime = (BHonInteger) req.getBean("ChangedBean");
        deviceConfig.setParam("AccessoryLoop.Loop2.ControlParameters.MinOnTime"
                              ,
                              minOnTime);
        // The result is true from the three-argument validate; it is returned only if nothing
        // below throws.
        stepModified = validate(deviceConfig,warningList,req);
        String paramsRef = null;
        BAscotBean    accessorybean =
            (BAscotBean)
            req.getBean("AccessoryLoop");

        paramsRef =
                ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
        if (paramsRef != null) {
            paramsRef = paramsRef.concat("_" + "MinOnTime");
            BModifiedParamsBean modifiedParamsBean = null;
            if (req != null) {
                modifiedParamsBean = (BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo");
            }

            if (modifiedParamsBean != null) {
                LOG.trace(new StringBuffer("bean ref   ").append(paramsRef).toString());
                modifiedParamsBean.addModifiedParam(paramsRef);
            }
        }
        // The page's AccessoryLoop bean receives a copy of the edited parameter, and the bean is
        // put on the response so the updated value reaches the next view.
        if(accessorybean!=null)
        {
            accessorybean.setParam("Loop2.ControlParameters.MinOnTime",minOnTime.newCopy());
            this.getResponse().addBean("AccessoryLoop",accessorybean);
        }
        }


        catch (LocalizableRuntimeException msg) {
            // Range and rule failures carry a lexicon key, which becomes the error text;
            // forwarding to "failure" and returning false stop the step.
            BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(msg.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean", errorMsg);
			this.getResponse().setForward("failure");
        	return false;
        }

        catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            	e.printStackTrace();
            // Any other exception is shown through its localized message, with the same "failure"
            // forward and false result as the branch above.
            BAxWzMessageBean errorMsg = new BAxWzMessageBean();

            	errorMsg.setMessageType(BMessageType.error);
				errorMsg.setErrorMessage(e.getLocalizedMessage());
            	this.getResponse().addBean("ErrorMessageBean", errorMsg);
            	this.getResponse().setForward("failure");
               return false;
        }
        return stepModified;
    }
    /**
     * Entry point that runs onLoad with validation turned on, so it is the path that records
     * changes and calls validate.
     */
    public void  onLoadDuringFieldChange(BAscotBean deviceConfig,
                                         BWarningMap warningList,
                                         IUIFwRequest request) throws
        LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(deviceConfig, true, warningList, request);
    }

    /**
     * Accepts every state: it returns true and adds nothing to warningList.
     */
    public boolean validate(BAscotBean deviceConfig, BWarningMap warningList, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * deviceNV is read with the relative path "Loop2..." while the session's DeviceConfigBean is
     * read with the full "AccessoryLoop.Loop2..." path. The difference between the two decides the
     * change recording at the end.
     */
    public void  validateOnUnload(IUIFwSession session,
                                  BAscotBean deviceNV) throws
        LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonInteger deviceMinOnTime;
        BHonInteger minOnTime = deviceNV.getParamAsInteger("Loop2.ControlParameters.MinOnTime");
        // A disabled parameter skips the range check and the change recording entirely.
        if (minOnTime.getIsEnabled()) {

            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            // newDeviceConfig, engineeringUnit and deviceInfo are never read.
            BAscotBean newDeviceConfig = (BAscotBean) deviceConfig.newCopy();
            facets = minOnTime.getFacets();
            BEngineeringUnitBean engineeringUnit = (BEngineeringUnitBean)
                    session.getBean("EngineeringUnitBean");
            // Missing min or max facets default to 0. Example: with no max facet and a value of 5,
            // maxVal is 0, so the check below throws the range error.
            float minVal = facets.getf("min", 0);
            float maxVal = facets.getf("max", 0);
            // Bounds are converted from the stored "units" to DISPLAY_UNIT at the "precision"
            // facet only when a real unit is set; BUnit.NULL or an absent unit leaves them as
            // stored.
            if (facets.get("units") != null &&
                facets.get("units") != BUnit.NULL) {
                minVal = (float) UnitsConverterUtility.convertTo((BUnit)
                        facets.get("units"),
                        (BUnit) facets.get("DISPLAY_UNIT"),
                        facets.geti("precision", 0), minVal);
                maxVal = (float) UnitsConverterUtility.convertTo((BUnit)
                        facets.get("units"),
                        (BUnit) facets.get("DISPLAY_UNIT"),
                        facets.geti("precision", 0), maxVal);
            }
            // Refreshes oUnit from DISPLAY_UNIT for the message symbol; without that facet oUnit
            // stays at its previous value, initially BUnit.DEFAULT.
            facets = minOnTime.getFacets();
            if (facets.get("DISPLAY_UNIT") != null) {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            String paramsRef = null;

            // The message arguments are min, max and unit symbol. With precision 0 a bound is
            // truncated by the int cast, so 2.7 gives "2". Otherwise it goes through
            // Float.toString before parsing to double, so 0.1f stays 0.1 instead of widening to
            // 0.10000000149011612. A symbol spelled "null" in any case becomes an empty third
            // argument.
            if (minOnTime.getValue() < minVal) {
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                throw new LocalizableRuntimeException("error",
                        "ControlParameters.MinOnTime.NotWithinRange",
                        new Object[] {
                        facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        oUnit.getSymbol()
                });

              else   throw new LocalizableRuntimeException("error",
                          "ControlParameters.MinOnTime.NotWithinRange",
                          new Object[] {
                          facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                          .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                           facets
                                           .geti("precision", 0))).toString(),
                          facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                          .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                           facets
                                           .geti("precision", 0))).toString(),
                          ""
                  });
          }
            // Upper-bound counterpart of the check above, built with the same message key and the
            // same argument rules.
            if (minOnTime.getValue() > maxVal) {
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))

                throw new LocalizableRuntimeException("error",
                                                "ControlParameters.MinOnTime.NotWithinRange",
                                                new Object[] {
                                                facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        oUnit.getSymbol()
                                                });
              else   throw new LocalizableRuntimeException("error",
                                                          "ControlParameters.MinOnTime.NotWithinRange",
                                                          new Object[] {
                                                          facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                                                            .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                                                             facets
                                                                             .geti("precision", 0))).toString(),
                                                            facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                                                            .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                                                             facets
                                                                             .geti("precision", 0))).toString(),
                                   ""
                                                          });
          }
            if (minOnTime.getValue() < minVal) {
              if(!oUnit.getSymbol().equalsIgnoreCase("null"))
              throw new LocalizableRuntimeException("error",
                              "ControlParameters.MinOnTime.NotWithinRange",
                              new Object[] {
                              facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                      .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                       facets
                                       .geti("precision", 0))).toString(),
                      facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                      .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                       facets
                                       .geti("precision", 0))).toString(),
                      oUnit.getSymbol()
                              });
            else   throw new LocalizableRuntimeException("error",
                                        "ControlParameters.MinOnTime.NotWithinRange",
                                        new Object[] {
                                        facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                          ""
                                        });
        }
            if (minOnTime.getValue() > maxVal) {
                if(!oUnit.getSymbol().equalsIgnoreCase("null"))
                throw new LocalizableRuntimeException("error",
                                                "ControlParameters.MinOnTime.NotWithinRange",
                                                new Object[] {
                                                facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        oUnit.getSymbol()
                                                });
             else   throw new LocalizableRuntimeException("error",
                                                        "ControlParameters.MinOnTime.NotWithinRange",
                                                        new Object[] {
                                                        facets.geti("precision", 0) == 0 ? new Integer((int) minVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(minVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                        facets.geti("precision", 0) == 0 ? new Integer((int) maxVal).toString() : new Double(UnitsConverterUtility
                        .adjustPrecision(Double.parseDouble(Float.toString(maxVal)),
                                         facets
                                         .geti("precision", 0))).toString(),
                          ""
                                                        });
        }
            // Marked changed when the unit objects differ by reference or the integer values
            // differ between deviceNV and the session's device config.
            boolean changed = false;
            deviceMinOnTime = (BHonInteger) deviceConfig.getParam(
                    "AccessoryLoop.Loop2.ControlParameters.MinOnTime");
            if (((BUnit)deviceMinOnTime.getFacets().get("units")) != ((BUnit)minOnTime.getFacets().get("units")) ||
                    (minOnTime.getValue() != deviceMinOnTime.getValue())) {
                changed = true;
            }
            if (changed) {
                paramsRef =
                        ((BAscotBean) deviceConfig.getParam("AccessoryLoop.Loop2.ControlParameters")).getBeanRef();
                if (paramsRef != null) {
                    paramsRef = paramsRef.concat("_" + "MinOnTime");
                    BModifiedParamsBean modifiedParamsBean = null;
                    // With a null session no modified-params bean is looked up, so the change goes
                    // unrecorded without failing.
                    if (session != null) {
                        modifiedParamsBean = (BModifiedParamsBean)
                                session.getBean("ModifiedParamsInfo");
                    }

                    if (modifiedParamsBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(paramsRef).toString());
                        modifiedParamsBean.addModifiedParam(paramsRef);
                    }
                }
            }
        }
    }
    /**
     * Default state used before any load; the load and unload methods overwrite these fields as
     * they read DISPLAY_UNIT facets.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }
    /**
     * Facets of the MinOnTime parameter last read by any method of this instance; reassigned on
     * every load and unload.
     */
    BFacets facets;
    /**
     * Display unit whose symbol fills the third argument of the range error message.
     */
    BUnit oUnit;
    /**
     * Name of the display unit, reassigned alongside oUnit whenever a DISPLAY_UNIT facet is found.
     */
    String symbol;
}
