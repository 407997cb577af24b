/*
 * Validates and tracks edits to the loop 2 integral time parameter of the accessory loop in a
 * wizard page, keeping the device configuration bean, the request's "AccessoryLoop" bean and the
 * session's modified-parameter list in step. On load, enableDisableWidget only enables and shows
 * the parameter, while a field change goes through onLoad, which copies the parameter into the
 * "AccessoryLoop" bean and flags it as modified when its unit, value, enabled state or visibility
 * changed. On page leave, validate() writes the request's "ChangedBean" into the session's
 * "DeviceConfigBean" before it marks the key. On submission, validateOnUnload checks the value
 * against the facet min and max in the display unit. The facets, oUnit and symbol fields are
 * shared state that each of these paths overwrites.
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

/**
 * This class is used for validating of IntegralTime parameter. It will be executed on page leaving, page submittion and Field Change.
 */
public class IntegralTimeRules extends AscotValidator {
  /**
   * Enables Disbables Widget of the parameter
   */
  public void enableDisableWidget( BAscotBean oAscotBean ) throws LocalizableRuntimeException,
      InvalidParamException, Exception {
    // Passes false and no warning map, so only the enable/show step and the refresh of the
    // display-unit fields run; no change detection or validation takes place.
    onLoadForWizardLoad( oAscotBean, false, null );
  }

  /**
   * Does validation on page load and OnFieldChange
   * 
   * @param oBAscotBean
   *          This will hold the ascot beans as a copy
   * @param isDuringFieldChange
   *          will be true when this method is called on field change else it will be false when this method
   *          is called on pageLoad
   * @param oWarningMap
   *          warning map instance which holds the warnings
   * @param request
   *          This will hold the request and response of current context
   */
  private final void onLoad( BAscotBean oBAscotBean, boolean isDuringFieldChange, BWarningMap oWarningMap,
      IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {
    BAscotBean oBAscotBeanTemp = null;
    BAscotBean accessoryLoopBean = null;
    BHonInteger oBHonInteger = null;
    // This is the device configuration copy of the parameter, addressed by its full path; the
    // request's "AccessoryLoop" bean holds the same parameter under the shorter path that starts
    // at "Loop2".
    BHonInteger oBHonIntegerAcessoryLoop = oBAscotBean
        .getParamAsInteger( "AccessoryLoop.Loop2.ControlParameters.IntegralTime" );

    // oBHonInteger keeps the AccessoryLoop bean's value from before the parameter is replaced
    // further down, so it has to be read here, ahead of setParam.
    if ( request != null && request.getBean( "AccessoryLoop" ) != null ) {
      accessoryLoopBean = ( BAscotBean ) request.getBean( "AccessoryLoop" );
      oBHonInteger = accessoryLoopBean.getParamAsInteger( "Loop2.ControlParameters.IntegralTime" );
    }
    // Refreshes the shared facets field; oUnit and symbol change only when a DISPLAY_UNIT facet
    // exists, otherwise they keep whatever an earlier call or initFields left in them.
    facets = oBHonIntegerAcessoryLoop.getFacets();
    if ( facets.get( "DISPLAY_UNIT" ) != null ) {
      oUnit = ( BUnit ) facets.get( "DISPLAY_UNIT" );
      symbol = oUnit.getUnitName();
    }
    boolean syncFlag = false;
    BDeviceInfo deviceInfoBean = null;
    deviceInfoBean = ( BDeviceInfo ) request.getSession().getBean( "DeviceInfo" );

    boolean isWarningExist = false;
    String strCurrentVisibility = null;
    String strCurrentEnabled = null;
    // Unit, value, enabled and visible are captured before the parameter is changed below, because
    // the change test compares against these snapshots.
    BUnit oBUnit = ( BUnit ) oBHonIntegerAcessoryLoop.getFacets().get( "units" );
    int oCurrentValue = 0;
    oCurrentValue = oBHonIntegerAcessoryLoop.getValue();

    boolean booleanCurrentEnabled = oBHonIntegerAcessoryLoop.getIsEnabled();
    boolean booleanCurrentVisibility = oBHonIntegerAcessoryLoop.getIsVisible();
    // set enabled and visible true
    oBHonIntegerAcessoryLoop.setIsEnabled( true );
    oBHonIntegerAcessoryLoop.setIsVisible( true );

    if ( request != null && request.getBean( "AccessoryLoop" ) != null ) {
      accessoryLoopBean = ( BAscotBean ) request.getBean( "AccessoryLoop" );
      // The AccessoryLoop bean takes the result of newCopy() of the device configuration
      // parameter, so it picks up that parameter's enabled and visible flags and facets, and then
      // has its value reset to the earlier one.
      accessoryLoopBean.setParam( "Loop2.ControlParameters.IntegralTime", oBHonIntegerAcessoryLoop.newCopy() );

      // syncFlag is never set to true in this method, so whenever an AccessoryLoop bean is present
      // the earlier value is put back.
      if ( !syncFlag ) {
        // keep the previous accessory loop value on the fresh copy
        ( ( BHonInteger ) accessoryLoopBean.getParam( "Loop2.ControlParameters.IntegralTime" ) )
            .setValue( oBHonInteger.getValue() );
      }
    }

    if ( isDuringFieldChange ) {
      // Because && binds tighter than ||, a change is flagged when the unit object differs by
      // identity, the value changed while the parameter is enabled, it became enabled, or it
      // became visible. For example, a parameter that was disabled before (booleanCurrentEnabled
      // false) is now enabled, so the third clause holds even when its value stayed the same.
      if ( ( ( BUnit ) oBHonIntegerAcessoryLoop.getFacets().get( "units" ) ) != oBUnit
          || oCurrentValue != oBHonIntegerAcessoryLoop.getValue() && oBHonIntegerAcessoryLoop.getIsEnabled()
          || booleanCurrentEnabled != oBHonIntegerAcessoryLoop.getIsEnabled()
          && oBHonIntegerAcessoryLoop.getIsEnabled()
          || booleanCurrentVisibility != oBHonIntegerAcessoryLoop.getIsVisible()
          && oBHonIntegerAcessoryLoop.getIsVisible() ) {
        LOG.trace( "fieldName IntegralTime initVal " + oCurrentValue + " newVal "
            + oBHonIntegerAcessoryLoop.getValue() + " oldEnabled " + booleanCurrentEnabled + " newEnabled: "
            + oBHonIntegerAcessoryLoop.getIsEnabled() );
        // Nothing is actually written to a warning map here; the flag only decides whether the
        // parameter is recorded as modified.
        isWarningExist = true;
      }

      if ( isWarningExist ) {
        BAscotBean unModifiedBean = ( BAscotBean ) oBAscotBean
            .getParam( "AccessoryLoop.Loop2.ControlParameters" );
        String strBeanRef = unModifiedBean.getBeanRef();

        if ( strBeanRef != null ) {
          // The modified-parameter key is the parent bean's reference plus a suffix, so a
          // reference "R" gives "R_IntegralTime". No key is recorded when the parent has no
          // reference.
          String modifyStr = strBeanRef.concat( "_IntegralTime" );
          BModifiedParamsBean oBModifiedParamsBean = null;

          // Without a request, or when the session has no "ModifiedParamsInfo" bean, the change is
          // not recorded anywhere.
          if ( request != null ) {
            oBModifiedParamsBean = ( BModifiedParamsBean ) request.getSession().getBean(
                "ModifiedParamsInfo" );
          }

          if ( oBModifiedParamsBean != null ) {

            LOG.trace( "bean ref   " + modifyStr );

            oBModifiedParamsBean.addModifiedParam( modifyStr );
          }
        }
        // Only when the request carries no AccessoryLoop bean is the step flagged through
        // "AccessoryLoop.isStepModified", and only if the parameter is enabled. An
        // InvalidParamException from setParam is caught and dropped, so the field change still
        // completes.
        if ( accessoryLoopBean == null ) {
          if ( oBHonIntegerAcessoryLoop.getIsEnabled() ) {
            BHonBoolean oBHonBoolean = new BHonBoolean();
            oBHonBoolean.setValue( true );
            try {
              oBAscotBean.setParam( "AccessoryLoop.isStepModified", oBHonBoolean );
            } catch ( InvalidParamException e ) {
            }
          }
        }
      }
      // The four-argument validate accepts every value, so this call returns true and raises no
      // warning.
      boolean validResult = validate( oBAscotBean, oWarningMap, request );
    }

  }

  /**
   * Enables and shows the parameter on page load when loading wizard
   * 
   * @param oBAscotBean
   *          This will hold the ascot beans as a copy
   * @param isDuringFieldChange
   *          will be true when this method is called on field change else it will be false when this method
   *          is called on pageLoad
   * @param oWarningMap
   *          warning map instance which holds the warnings
   */
  private final void onLoadForWizardLoad( BAscotBean oBAscotBean, boolean isDuringFieldChange,
      BWarningMap oWarningMap ) throws LocalizableRuntimeException, InvalidParamException, Exception {
    BHonInteger oBHonIntegerAcessoryLoop3 = oBAscotBean
        .getParamAsInteger( "AccessoryLoop.Loop2.ControlParameters.IntegralTime" );
    // Same refresh of facets, oUnit and symbol as in onLoad, then the parameter is enabled and
    // shown. The isDuringFieldChange and oWarningMap arguments are not read.
    facets = oBHonIntegerAcessoryLoop3.getFacets();
    if ( facets.get( "DISPLAY_UNIT" ) != null ) {
      oUnit = ( BUnit ) facets.get( "DISPLAY_UNIT" );
      symbol = oUnit.getUnitName();
    }
    oBHonIntegerAcessoryLoop3.setIsEnabled( true );
    oBHonIntegerAcessoryLoop3.setIsVisible( true );

  }

  /**
   * Does validation on page leave
   */
  @Override
  public boolean validate() {
    try {
      // The request and session come from the framework context, and the device configuration and
      // warning map are looked up in the session by name.
      IUIFwRequest request = getRequest();
      IUIFwSession oIUIFwSession = request.getSession();
      BAscotBean oBAscotBean = ( BAscotBean ) oIUIFwSession.getBean( "DeviceConfigBean" );
      BWarningMap oWarningMap = ( BWarningMap ) oIUIFwSession.getBean( "warningMap" );

      BHonInteger oBHonIntegerChangedBean = ( BHonInteger ) request.getBean( "ChangedBean" );
      // The edited parameter from "ChangedBean" replaces the stored one before validation, so both
      // the validation and the copy made further down see the new value.
      oBAscotBean.setParam( "AccessoryLoop.Loop2.ControlParameters.IntegralTime", oBHonIntegerChangedBean );
      boolean isValid = validate( oBAscotBean, oWarningMap, request );

      // The AccessoryLoop bean can be absent from the request; in that case only the session
      // configuration is updated.
      BAscotBean accessoryLoopBean = ( BAscotBean ) request.getBean( "AccessoryLoop" );
      BAscotBean unModifiedBean = ( BAscotBean ) oBAscotBean.getParam( "AccessoryLoop.Loop2.ControlParameters" );
      String strBeanRef = unModifiedBean.getBeanRef();
      // Unlike onLoad, this records the parameter as modified on every page leave, without
      // comparing old and new values.
      if ( strBeanRef != null ) {
        String modifyStr = strBeanRef.concat( "_IntegralTime" );
        BModifiedParamsBean oBModifiedParamsBean = null;

        if ( request != null ) {
          oBModifiedParamsBean = ( BModifiedParamsBean ) request.getSession().getBean(
              "ModifiedParamsInfo" );
        }

        if ( oBModifiedParamsBean != null ) {
          LOG.trace( "bean ref   " + modifyStr );
          oBModifiedParamsBean.addModifiedParam( modifyStr );
        }
      }
      // Stores the result of newCopy() rather than the ChangedBean instance itself, then hands the
      // bean back in the response so the page sees the updated value.
      if ( accessoryLoopBean != null ) {
        accessoryLoopBean.setParam( "Loop2.ControlParameters.IntegralTime", oBHonIntegerChangedBean.newCopy() );
        getResponse().addBean( "AccessoryLoop", accessoryLoopBean );
      }

      return isValid;
    } catch ( LocalizableRuntimeException e ) {
      BAxWzMessageBean oBAxWzMessageBean = new BAxWzMessageBean();
      oBAxWzMessageBean.setMessageType( BMessageType.error );
      oBAxWzMessageBean.setErrorMessage( e.getLexiconKey() );

      getResponse().addBean( "ErrorMessageBean", oBAxWzMessageBean );
      getResponse().setForward( "failure" );
      return false;
    } catch ( Exception e ) {
      LOG.trace( "In the CATCH of validate" );
      e.printStackTrace();
      BAxWzMessageBean oBAxWzMessageBean = new BAxWzMessageBean();
      oBAxWzMessageBean.setMessageType( BMessageType.error );
      oBAxWzMessageBean.setErrorMessage( e.getLocalizedMessage() );

      getResponse().addBean( "ErrorMessageBean", oBAxWzMessageBean );
      getResponse().setForward( "failure" );
      return false;
    }
  }

  /**
   * Rule validation; accepts every value
   */
  @Override
  public boolean validate( BAscotBean oBAscotBean, BWarningMap oWarningMap, IUIFwRequest request )
      throws LocalizableRuntimeException, InvalidParamException, Exception {

    // Both validate() and onLoad rely on this result, so neither of them ever fails validation on
    // its own.
    return true;
  }

  /**
   * Does validation on Field Change
   */
  public void onLoadDuringFieldChange( BAscotBean oBAscotBean, BWarningMap oWarningMap,
      IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception {
    // Field change is the only path that reaches onLoad with isDuringFieldChange true, which means
    // it is the only path that runs change detection.
    onLoad( oBAscotBean, true, oWarningMap, request );
  }

  /**
   * Does validation on page submission
   */
  public void validateOnUnload( IUIFwSession oIUIFwSession, BAscotBean oBAscotBean )
      throws LocalizableRuntimeException, InvalidParamException, Exception {
    // Here oBAscotBean is the accessory loop level bean, since it is read with a path that starts
    // at "Loop2". The session's "DeviceConfigBean" is the stored configuration that the value is
    // compared against at the end.
    BAscotBean oBAscotBeanCopy = ( BAscotBean ) oIUIFwSession.getBean( "DeviceConfigBean" );
    BHonInteger oBHonIntegerChild = oBAscotBean.getParamAsInteger( "Loop2.ControlParameters.IntegralTime" );
    // A disabled parameter skips both the range check and the modified tracking.
    if ( oBHonIntegerChild.getIsEnabled() ) {
      BDeviceInfo deviceInfoBean = null;
      deviceInfoBean = ( BDeviceInfo ) oIUIFwSession.getBean( "DeviceInfo" );
      BAscotBean oBAscotBeanTemp = ( BAscotBean ) oBAscotBeanCopy.newCopy();
      facets = oBHonIntegerChild.getFacets();
      BEngineeringUnitBean engineeringUnitBean = ( BEngineeringUnitBean ) oIUIFwSession
          .getBean( "EngineeringUnitBean" );
      // Missing min or max facets default to 0, so a parameter without limits accepts only 0.
      float minScaled = facets.getf( "min", 0 );
      float maxScaled = facets.getf( "max", 0 );
      // Limits are converted from the stored unit to DISPLAY_UNIT at the facet's precision, so
      // they match the unit shown to the user. When units is absent or BUnit.NULL, the raw limits
      // are used as they are.
      if ( facets.get( "units" ) != null && facets.get( "units" ) != BUnit.NULL ) {
        minScaled = ( float ) UnitsConverterUtility.convertTo( ( BUnit ) facets.get( "units" ),
            ( BUnit ) facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ), minScaled );
        maxScaled = ( float ) UnitsConverterUtility.convertTo( ( BUnit ) facets.get( "units" ),
            ( BUnit ) facets.get( "DISPLAY_UNIT" ), facets.geti( "precision", 0 ), maxScaled );
      }
      facets = oBHonIntegerChild.getFacets();
      // oUnit is read in the error messages below; if DISPLAY_UNIT is absent, it falls back to the
      // value from an earlier call or to BUnit.DEFAULT from initFields.
      if ( facets.get( "DISPLAY_UNIT" ) != null ) {
        oUnit = ( BUnit ) facets.get( "DISPLAY_UNIT" );
        symbol = oUnit.getUnitName();
      }

      // The int value is widened to float for the comparison; for example, a value of 5 against
      // minScaled 10.0 throws here.
      if ( oBHonIntegerChild.getValue() < minScaled ) {
        // When the unit's symbol is the text "null", ignoring case, the message gets an empty unit
        // string instead.
        if ( !oUnit.getSymbol().equalsIgnoreCase( "null" ) ) {
          // The message arguments are min, max and unit symbol. With precision 0 the limits are
          // truncated by the int cast, so 2.7 is shown as "2". Otherwise the float goes through
          // Float.toString and is then rounded by adjustPrecision to the facet's precision.
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), oUnit.getSymbol() } );
        } else {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), "" } );
        }
      }
      // The upper bound works the same way: a value above maxScaled throws with the same lexicon
      // key and arguments.
      if ( oBHonIntegerChild.getValue() > maxScaled ) {
        if ( !oUnit.getSymbol().equalsIgnoreCase( "null" ) ) {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), oUnit.getSymbol() } );
        } else {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), "" } );
        }
      }
      // These checks repeat the two above with the same conditions and messages; the first one
      // that fails throws.
      if ( oBHonIntegerChild.getValue() < minScaled ) {
        if ( !oUnit.getSymbol().equalsIgnoreCase( "null" ) ) {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), oUnit.getSymbol() } );
        } else {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), "" } );
        }
      }
      if ( oBHonIntegerChild.getValue() > maxScaled ) {
        if ( !oUnit.getSymbol().equalsIgnoreCase( "null" ) ) {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), oUnit.getSymbol() } );
        } else {
          throw new LocalizableRuntimeException( "error", "ControlParameters.IntegralTime.NotWithinRange",
              new Object[] {
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( minScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( minScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(),
                  facets.geti( "precision", 0 ) == 0 ? new Integer( ( int ) ( maxScaled ) ).toString()
                      : new Double( UnitsConverterUtility.adjustPrecision( Double
                          .parseDouble( Float.toString( maxScaled ) ), facets.geti( "precision", 0 ) ) )
                          .toString(), "" } );
        }
      }

      // The stored configuration value is read to decide whether this submission changed anything.
      BHonInteger oBHonIntegerTime = ( BHonInteger ) oBAscotBeanCopy
          .getParam( "AccessoryLoop.Loop2.ControlParameters.IntegralTime" );
      // Units are compared as object identity; either a unit difference or a value difference
      // records the modified key, which is built the same way as in onLoad.
      if ( ( ( BUnit ) oBHonIntegerTime.getFacets().get( "units" ) ) != ( ( BUnit ) oBHonIntegerChild
          .getFacets().get( "units" ) )
          || oBHonIntegerChild.getValue() != oBHonIntegerTime.getValue() ) {
        BAscotBean unModifiedBean = ( BAscotBean ) oBAscotBeanCopy
            .getParam( "AccessoryLoop.Loop2.ControlParameters" );
        String strBeanRef = unModifiedBean.getBeanRef();
        if ( strBeanRef != null ) {
          String modifyStr = strBeanRef.concat( "_IntegralTime" );
          BModifiedParamsBean oBModifiedParamsBean = null;

          oBModifiedParamsBean = ( BModifiedParamsBean ) oIUIFwSession.getBean( "ModifiedParamsInfo" );
          if ( oBModifiedParamsBean != null ) {
            LOG.trace( "bean ref   " + modifyStr );
            oBModifiedParamsBean.addModifiedParam( modifyStr );
          }
        }
      }
    }

  }

  /**
   * Facets of the parameter most recently handled, reassigned by every entry method and read by
   * validateOnUnload for its limits and precision.
   */
  BFacets facets;

  /**
   * Display unit whose symbol appears in range errors; it is only replaced when a DISPLAY_UNIT
   * facet exists.
   */
  BUnit oUnit;

  /**
   * Name of the display unit, refreshed together with oUnit.
   */
  String symbol;

  /**
   * Gives the shared fields non-null defaults, so oUnit can be dereferenced in validateOnUnload
   * even when no DISPLAY_UNIT facet has been seen.
   */
  private final void initFields() {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Each instance starts with the default facets, unit and symbol before any rule method runs.
   */
  public IntegralTimeRules() {
    initFields();
  }
}
