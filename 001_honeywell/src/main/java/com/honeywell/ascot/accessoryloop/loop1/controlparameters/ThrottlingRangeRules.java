/*
 * Range-checks and change-tracks the ThrottlingRange float under Loop1 control parameters of an
 * accessory loop, as a wizard-field validator. Load hooks force the field enabled and visible and
 * refresh the cached display unit. Change handling mirrors the value into the request's
 * AccessoryLoop bean and records a modified-parameter key when the value, units, enabled or
 * visible state moved. The no-argument validate copies the request's ChangedBean into the
 * session's DeviceConfigBean. validateOnUnload rejects values outside the facet min/max by
 * throwing a LocalizableRuntimeException carrying the formatted limits and unit symbol.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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

public class ThrottlingRangeRules extends AscotValidator
{
/**
 * facets, oUnit and symbol are shared by every hook and overwritten by each load or unload; a
 * refresh only happens when DISPLAY_UNIT is present, so otherwise the values from the previous
 * call remain.
 */
BFacets facets;
BUnit oUnit;
String symbol;
	
	/**
	 * Seeding the fields here means oUnit and facets hold defaults before any load has run.
	 */
	public ThrottlingRangeRules()
{
    initDefaults();
}

/**
 * Wizard-load entry point: it passes no request and onChange false, so only the enable/visible and
 * unit refresh happen, with no change tracking.
 */
public void enableDisableWidget(BAscotBean deviceBean) throws LocalizableRuntimeException , InvalidParamException, Exception
{
   onLoadForWizardLoad(deviceBean, false, null);
}
	
/**
 * Snapshots the field state, forces it enabled and visible, and syncs the request's AccessoryLoop
 * copy. Only when onChange is true does it compare against the snapshot, record a modification key
 * and run validate.
 */
private final void onLoad( BAscotBean deviceBean, boolean onChange, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException , InvalidParamException, Exception
{
	String fieldName = "ThrottlingRange";
	BAscotBean deviceConfigBean = null;
	BAscotBean tempDeviceBean = null;
	BHonFloat tempFloat = null;
	// The device bean is addressed from its root with the full "AccessoryLoop." prefix, while the
	// request's AccessoryLoop bean is addressed relative to itself as "Loop1...".
	BHonFloat fieldVal = deviceBean.getParamAsFloat( "AccessoryLoop.Loop1.ControlParameters.ThrottlingRange" );
	
	if( request != null && request.getBean("AccessoryLoop") != null )
	{
		tempDeviceBean = (BAscotBean)request.getBean("AccessoryLoop");
		tempFloat = tempDeviceBean.getParamAsFloat("Loop1.ControlParameters.ThrottlingRange");
	}
	
	facets = fieldVal.getFacets();
	if(facets.get("DISPLAY_UNIT") != null)
	{
		oUnit = (BUnit) facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
	}

	// unitChanged stays false within this method, so the value restore at the next branch runs
	// whenever the AccessoryLoop bean exists.
	boolean unitChanged = false;
	
	BDeviceInfo deviceInfo = (BDeviceInfo)(request.getSession().getBean("DeviceInfo"));
	
	boolean toSend = false;
	boolean gotChange= false;
	boolean bChanged = false;
	
	float    initVal = 0.0f;
	boolean  oldEnabled;
	boolean  oldVisible;
	
	// The units, value, enabled and visible flags are captured before the forced
	// setIsEnabled/setIsVisible calls, so the comparison below can see those forced changes.
	BUnit oldUnits = (BUnit) fieldVal.getFacets().get("units");
	
	initVal = fieldVal.getValue();
	oldEnabled = fieldVal.getIsEnabled();
	oldVisible = fieldVal.getIsVisible();
	
	fieldVal.setIsEnabled(true);
	fieldVal.setIsVisible(true);
	
	if( request != null && request.getBean("AccessoryLoop") != null )
	{
		deviceConfigBean = (BAscotBean)request.getBean("AccessoryLoop");
		// The request bean gets a fresh copy of the device field, carrying its facets and flags,
		// and then takes back its own number. For example, device 5.0 and request 7.0 leave the
		// request param at 7.0 with the device's facets, enabled and visible.
		deviceConfigBean.setParam("Loop1.ControlParameters.ThrottlingRange", fieldVal.newCopy() );
		if(unitChanged == false)
		{
			((BHonFloat)deviceConfigBean.getParam("Loop1.ControlParameters.ThrottlingRange")).setValue(tempFloat.getValue());
		}
	}

	// A plain load stops here: no modification key, no isStepModified flag and no validate call.
	if ( onChange == false )
	{
		return;
	}
	
	//see if the new value is different than old value
	if ( (BUnit) fieldVal.getFacets().get("units") != oldUnits
			|| ( initVal != fieldVal.getValue() && fieldVal.getIsEnabled() == true )
			|| ( oldEnabled != fieldVal.getIsEnabled() && fieldVal.getIsEnabled() == true )
			|| ( oldVisible != fieldVal.getIsVisible() && fieldVal.getIsVisible() == true ) )
	{
		// A change counts when the units object differs by identity, when the value differs while
		// enabled, or when enabled or visible flipped to true. Because both flags were just forced
		// true, a field that was hidden or disabled before always counts as changed, even with an
		// unchanged value.
		AscotValidator.LOG.trace(new StringBuffer().append("fieldName ").append( fieldName ).append(" initVal ").append( initVal ).append(" newVal ").append( fieldVal.getValue() ).append( " oldEnabled " ).append( oldEnabled ).append(" newEnabled: ").append( fieldVal.getIsEnabled()).toString());
		gotChange = true;
	}
	
	if( gotChange )
	{
		// The modification key is the ControlParameters group's bean ref plus "_ThrottlingRange";
		// a ref of "X" gives "X_ThrottlingRange". A null ref skips recording.
		String tmpStr = ((BAscotBean)deviceBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
		
		if(tmpStr != null)
	    {
			tmpStr = tmpStr.concat("_").concat(fieldName);
			BModifiedParamsBean modifiedParamsInfo = null;
		
			if (request != null){
		       modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		    }
		
		    if(modifiedParamsInfo != null) {
	         	AscotValidator.LOG.trace( new StringBuffer().append("bean ref   ").append( tmpStr ).toString() );
	          	
	            modifiedParamsInfo.addModifiedParam(tmpStr);
	         }
	    }

		// isStepModified is set on the device bean only when the request carried no AccessoryLoop
		// bean and the field is enabled.
		if ( deviceConfigBean == null && fieldVal.getIsEnabled() ) {
	        BHonBoolean hBool = new BHonBoolean();
	        hBool.setValue( true );
	        
	        try{
	           deviceBean.setParam("AccessoryLoop.isStepModified", hBool);
	        }catch (InvalidParamException e ) {
	        	//should not happen this param is just added here        
	        }        
		}
	}
	
	// Runs on every change-path call, whether or not gotChange was set.
	validate( deviceBean, warningMap, request );
	
}
	
/**
 * Lighter load used by enableDisableWidget: it refreshes the cached unit and forces enabled and
 * visible, with no snapshot, no request sync and no change tracking.
 */
private final void onLoadForWizardLoad( BAscotBean deviceBean, boolean onChange, BWarningMap warningMap) throws LocalizableRuntimeException , InvalidParamException, Exception
{
	BHonFloat fieldVal = deviceBean.getParamAsFloat( "AccessoryLoop.Loop1.ControlParameters.ThrottlingRange" );
	
	facets = fieldVal.getFacets();
	if(facets.get("DISPLAY_UNIT") != null)
	{
		oUnit = (BUnit) facets.get("DISPLAY_UNIT");
		symbol = oUnit.getUnitName();
	}
	
    fieldVal.setIsEnabled(true);
	fieldVal.setIsVisible(true);

}

/**
 * Request-driven validation: puts ChangedBean into the session's DeviceConfigBean, validates,
 * records the modification key, and mirrors a copy into the AccessoryLoop bean on the response.
 * Any exception becomes an error message bean, a "failure" forward and a false result.
 */
public boolean validate( ) 
{
	try
	{
		IUIFwRequest request = getRequest();
		
		IUIFwSession session = request.getSession();
		BAscotBean deviceConfigForm = (BAscotBean)session.getBean("DeviceConfigBean");
		
		BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
		
		BHonFloat changedValue = (BHonFloat) request.getBean("ChangedBean");
		// The new value is stored before validate runs so that validation sees it.
		deviceConfigForm.setParam("AccessoryLoop.Loop1.ControlParameters.ThrottlingRange", changedValue);
		
		boolean isValid = validate(deviceConfigForm, warningMap, request);
		
		BAscotBean accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
		
		String tmpStr = ((BAscotBean)deviceConfigForm.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
		
		if(tmpStr != null)
	    {
			tmpStr = tmpStr.concat("_").concat("ThrottlingRange");
			BModifiedParamsBean modifiedParamsInfo = null;
		
			if (request != null){
		       modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
		    }
		
		    if(modifiedParamsInfo != null) {
	         	AscotValidator.LOG.trace( new StringBuffer().append("bean ref   ").append( tmpStr ).toString() );
	          	
	            modifiedParamsInfo.addModifiedParam(tmpStr);
	         }
	    }
		
		// The modification key is recorded regardless of whether the value actually differs from
		// the previous one.
		if ( accessoryLoopBean != null)
		{
			// newCopy keeps the AccessoryLoop param a separate object from the one now held by
			// DeviceConfigBean.
			accessoryLoopBean.setParam("Loop1.ControlParameters.ThrottlingRange", changedValue.newCopy());
			getResponse().addBean("AccessoryLoop", accessoryLoopBean);
		}
		
		return isValid;  
	}
	catch(LocalizableRuntimeException lre)
	{
		BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		errorMessageBean.setMessageType(BMessageType.error);	
		// A localizable exception reports its lexicon key, while other exceptions below report
		// their localized message text.
		errorMessageBean.setErrorMessage(lre.getLexiconKey());
		getResponse().addBean("ErrorMessageBean", errorMessageBean);
		getResponse().setForward("failure");				
		return false;
	}
	catch(Exception ex)
	{
		AscotValidator.LOG.trace("In the CATCH of validate");
		ex.printStackTrace();	
		BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		errorMessageBean.setMessageType(BMessageType.error);	
		errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
		getResponse().addBean("ErrorMessageBean", errorMessageBean);
		getResponse().setForward("failure");	 
		return false;
	}
	 
	 
}

/**
 * Field-change entry point: the full onLoad path with onChange true, ending in validate.
 */
public void onLoadDuringFieldChange( BAscotBean deviceBean, BWarningMap warningMap , IUIFwRequest request) throws LocalizableRuntimeException , InvalidParamException, Exception
{

   onLoad( deviceBean, true , warningMap, request);
}

	
/**
 * Returns true without inspecting its arguments, so callers of onLoad and validate() always see
 * success from this step.
 */
public boolean validate(BAscotBean deviceBean, BWarningMap warningMap  , IUIFwRequest  request) throws LocalizableRuntimeException , InvalidParamException, Exception
{
	boolean isValid = true;
	
	return isValid;
}


/**
 * On leaving the step, an enabled field is checked against its facet range converted to display
 * units, and out-of-range values throw. An in-range value that differs from the session's
 * DeviceConfigBean copy records the modification key; a disabled field skips everything.
 */
public void validateOnUnload( IUIFwSession session,  BAscotBean deviceBean) throws LocalizableRuntimeException , InvalidParamException, Exception
{
	final String KEY_ONLOAD_DEVICE_CONFIG = "DeviceConfigBean";

	BAscotBean deviceConfigBean = null;
			
	//need data bean of  field to be checked
	String fieldName = "ThrottlingRange";
	
	float newMin = 0.0f;
	float newMax = 0.0f;
	
	deviceConfigBean = (BAscotBean) session.getBean( KEY_ONLOAD_DEVICE_CONFIG );
	
	
	String tmpStr = "";
	
	// Here deviceBean is addressed relative to AccessoryLoop, unlike DeviceConfigBean, which uses
	// the full path below.
	BHonFloat fieldVal = deviceBean.getParamAsFloat( "Loop1.ControlParameters.ThrottlingRange" );
	//check that Is enabled
	if ( fieldVal.getIsEnabled() == true ) {	// If this field is enabled

		BDeviceInfo deviceInfoLoop1 = (BDeviceInfo)session.getBean("DeviceInfo");
		BAscotBean deviceConfigLoop1 = (BAscotBean)deviceConfigBean.newCopy();
		
		facets = fieldVal.getFacets();
			
		BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		// get min and max
		
		newMin = facets.getf("min", 0.0f);
		// Missing min or max facets default to 0.0, so a field without limits has the range [0,
		// 0].
		newMax = facets.getf("max", 0.0f);
		
		// When storage units are set and not BUnit.NULL, the limits are converted into
		// DISPLAY_UNIT at the facet precision, so the comparison treats the field value as a
		// display-unit number.
		if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
		{
			newMin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),newMin);
			newMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision", 0),newMax);
		}
		facets = fieldVal.getFacets();
		if(facets.get("DISPLAY_UNIT") != null)
		{
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		
		// Below the minimum throws NotWithinRange with the arguments min, max and unit symbol. At
		// precision 0 the limits are truncated to integers, so 2.7 prints as "2". Otherwise each
		// float is routed through its decimal string into adjustPrecision at that precision.
		if (  fieldVal.getValue() < newMin )
		{ 		

		// A unit whose symbol is "null" (case-insensitive) gets an empty string as the third
		// message argument, so no symbol is printed.
		if(! oUnit.getSymbol().equalsIgnoreCase("null"))
		{
		 throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), oUnit.getSymbol() } );
}										
else
{
	 throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), "" } );
}			
		}
		
		// check for within new range
		if ( fieldVal.getValue() > newMax )
		{

			// Above the maximum raises the same lexicon key and arguments as the below-minimum
			// case.
			if (! oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), oUnit.getSymbol() } );
		}															
		else
		{
			throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), "" } );
		}		
		}
		
		
		if ( fieldVal.getValue() < newMin )
		{ 		
			
			if(! oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), oUnit.getSymbol() } );
			}										
			else
			{
				throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), "" } );
			}
		}
		
		// check for within new range
		if ( fieldVal.getValue() > newMax )
		{
			if (! oUnit.getSymbol().equalsIgnoreCase("null"))
			{
				throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), oUnit.getSymbol() } );
			}															
			else
			{
				throw new LocalizableRuntimeException("error", "ControlParameters.ThrottlingRange.NotWithinRange", new Object[] {(facets.geti("precision", 0) == 0 ? (new Integer((int)(newMin))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMin)),facets.geti("precision", 0)))).toString()), (facets.geti("precision", 0) == 0 ? (new Integer((int)(newMax))).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(newMax)),facets.geti("precision", 0)))).toString()), "" } );
			}		
		}

		// The baseline is the session's DeviceConfigBean at the full path. A units identity
		// difference or any value difference counts as a modification.
		BHonFloat tempAsFloat = (BHonFloat)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters.ThrottlingRange");
		
		if(( (BUnit) tempAsFloat.getFacets().get("units") != (BUnit) fieldVal.getFacets().get("units") ) || (fieldVal.getValue()!= tempAsFloat.getValue()))
		{

			// The group bean ref is read from DeviceConfigBean, not deviceBean, so the key matches
			// the one built by onLoad and validate().
			tmpStr = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();
			
			if(tmpStr != null)
		    {
				tmpStr = tmpStr.concat("_").concat(fieldName);
				BModifiedParamsBean modifiedParamsInfo = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			
			    if(modifiedParamsInfo != null) {
		         	AscotValidator.LOG.trace( new StringBuffer().append("bean ref   ").append( tmpStr ).toString() );
		          	
		            modifiedParamsInfo.addModifiedParam(tmpStr);
		         }
		    }
		}
		
	}
}

	/**
	 * Resets the shared unit cache to Baja defaults with an empty symbol.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
}
