/*
 * Keeps the Loop-1 setpoint shared-input enum of an accessory-loop configuration in step with the
 * setpoint input source, and checks units on unload. When the source tag is "SharedInput"
 * (case-insensitive), the field is enabled and shown. On a field change its value is snapped to an
 * entry of the BAnalogSharedInputEnum range, found by reflection; with any other source the field
 * is disabled and hidden. The value is mirrored between the config bean's "AccessoryLoop.Loop1..."
 * path and a request-scoped "AccessoryLoop" bean, and a change is recorded in the session's
 * ModifiedParamsInfo bean. On unload, defined setpoint and main-sensor sources must share a native
 * unit name, or a localized error is thrown.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogSharedInputEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Handles the validations and the post load operations for fields and beans in 
 * SharedInput screen of Loop-1 Inputs min wizard 
 */

public class SharedInputRules extends AscotValidator{
	/**
	 * Set to BFacets.DEFAULT by the constructor and replaced with the shared-input enum's facets
	 * in validateOnUnload.
	 */
	BFacets facets;
	BUnit oUnit;	
	String symbol;
	/**
	 * Static element class shared by all instances and resolved once, on the first field change;
	 * declared fields of exactly this type are the ones read for the enum range.
	 */
	static Class analogSharedInputEnumClass;
//helper functional methods start
/**
 * this method is used to enable/disable FieldRules
 */
public void enableDisableWidget(BAscotBean bBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
	// With fieldChange false only the enabled/visible flags are set, and with a SharedInput source
	// the value is rebuilt from its own tag; no modified-param tracking or validation runs.
	onLoadForWizardLoad(bBean, false, null);
}



	/**
	 * Field-change refresh. When the request holds an "AccessoryLoop" bean, that bean supplies the
	 * current value first and gets a copy of the result last, so both stay in step.
	 */
	private final void onLoad(BAscotBean bBean, boolean fieldChange, BWarningMap bWMap, IUIFwRequest request)throws  LocalizableRuntimeException, InvalidParamException, Exception{
	String initVal;
	BEnum oVal;
	BEnumRange er;
	int ordinal;
	Field[] enumClassFields;
	Class objectClassBased;
	boolean oldEnabled,oldVisible;	
	BAscotBean bE5GenericBaseBean = null;
	BEngineeringUnitBean bEngUnitBean = null;
	BUnit oldUnit = null;
	BHonEnum bHonEnumSharedInput =bBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.SharedInput");
	// The request bean's value wins over the one stored in bBean, because it reflects what the
	// user just picked.
	if(request!=null && request.getBean("AccessoryLoop")!=null){
		bE5GenericBaseBean = (BAscotBean)request.getBean("AccessoryLoop");
        BHonEnum bHonEnumSharedInputTemp = bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.SetPoint.SharedInput");
        bHonEnumSharedInput.setValue(bHonEnumSharedInputTemp.getValue());
	}
	String sharedInputTag=bHonEnumSharedInput.getValue().getTag();
	int ordinalSharedInput=0;
	enumClassFields =null;
	// The request's session is read here, so this path needs a non-null request.
	BDeviceInfo bDevInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo"); 
	boolean facesMsgFlag = false;
	boolean radioClicked = false;
	// The tag and flags are snapshotted before any change so the modified check below can compare
	// old against new.
	initVal = bHonEnumSharedInput.getValue().getTag();
    oldEnabled = bHonEnumSharedInput.getIsEnabled();
    oldVisible = bHonEnumSharedInput.getIsVisible();
    if((bBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput")){                
		bHonEnumSharedInput.setIsEnabled(true);
		bHonEnumSharedInput.setIsVisible(true);	
		if(fieldChange)
		{		                       
		  if(analogSharedInputEnumClass == null)
    		analogSharedInputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
    	enumClassFields =  analogSharedInputEnumClass.getDeclaredFields();                
		// Scans for a static field typed as the enum class, read with get(null), to reach its
		// range. A tag found in the range is kept; otherwise the value falls back to the entry at
		// the first ordinal, e.g. ordinals {0,1,2} give entry 0.
		for(int i=0;i < enumClassFields.length;i++) { 
			objectClassBased = enumClassFields[i].getType();
			if(objectClassBased.equals(analogSharedInputEnumClass)){
				oVal = (BEnum)enumClassFields[i].get(null);				
				er = oVal.getRange();			
				if(er.isTag(sharedInputTag)){
					oVal = er.get(sharedInputTag);
					bHonEnumSharedInput.setValue(oVal);
				}
				else {
					ordinal = (er.getOrdinals())[0];										
					oVal = er.get(ordinal);
					bHonEnumSharedInput.setValue(oVal);
				}
				// Only the first field of the matching type is used.
				break;
			}
		}	                
    }
    else
    {              		
        bHonEnumSharedInput.setValue(BAnalogSharedInputEnum.make(sharedInputTag));
    }      	
}else{            
             // With any other input source the shared-input field is hidden and locked, but its
             // value is left as is.
             bHonEnumSharedInput.setIsEnabled(false);            
             bHonEnumSharedInput.setIsVisible(false);
}
	 if(request!=null && request.getBean("AccessoryLoop")!=null){
			bE5GenericBaseBean = (BAscotBean)request.getBean("AccessoryLoop");
			// Stores newCopy() rather than the same instance, so later edits to
			// bHonEnumSharedInput do not reach the request bean.
			bE5GenericBaseBean.setParam("Loop1.Inputs.SetPoint.SharedInput",bHonEnumSharedInput.newCopy());
		}
    	if(fieldChange)
    	{
      		// only a value change or a newly enabled/visible field counts as modified
      		if(!initVal.equals(bHonEnumSharedInput.getValue().getTag()) || 
      				(oldEnabled != bHonEnumSharedInput.getIsEnabled() && bHonEnumSharedInput.getIsEnabled()) ||
      				(oldVisible != bHonEnumSharedInput.getIsVisible() && bHonEnumSharedInput.getIsVisible())){	 
      			 LOG.trace("fieldName SetPoint.SharedInput initVal "+initVal+" newVal "+bHonEnumSharedInput.getValue().getTag()+" oldEnabled "+oldEnabled+" newEnabled: "+bHonEnumSharedInput.getIsEnabled());
    			// A disable or hide does not count as a change; only a new tag or a field becoming
    			// enabled or visible does.
    			radioClicked = true;
    		}
    		
    		//populating the Modified Params data
			String handlerRef;	
			
			BModifiedParamsBean bModifiedParamBean = null;
			
			if(radioClicked)
			{
				// The key is the Inputs bean's ref plus a suffix, e.g. ref "L1In" gives
				// "L1In_SetPoint.SharedInput"; with a null ref nothing is recorded.
				handlerRef = ((BAscotBean)bBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
				if(handlerRef!=null)
		    	{
					handlerRef = handlerRef.concat("_SetPoint.SharedInput");                                                   	
				
					if(request != null)
					{
						bModifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
			
			    	if(bModifiedParamBean != null )
			    	{
		                LOG.trace("bean ref   " + (handlerRef));
		                bModifiedParamBean.addModifiedParam(handlerRef);
			    	}
		    	}
						
				// Without a request-scoped AccessoryLoop bean the step flag is set directly on
				// bBean. It is only set while the field is enabled, and an InvalidParamException
				// from a missing path is ignored so the refresh still completes.
				if(bE5GenericBaseBean == null && bHonEnumSharedInput.getIsEnabled()){ 
					BHonBoolean aBHonBoolean = new BHonBoolean();
					aBHonBoolean.setValue(true);
					try{
					bBean.setParam("AccessoryLoop.isStepModified",aBHonBoolean);
					}catch( InvalidParamException ipe){}
				}
			}
    		// The result is ignored; the three-argument validate always returns true.
    		validate(bBean,bWMap,request);
    	}
}
	
	
/**
 * Same enable/visible and value rules as onLoad but request-free: the value lives only in bBean,
 * with no mirroring, modified-param tracking or validation.
 */
private final void onLoadForWizardLoad(BAscotBean bBean, boolean fieldChange, BWarningMap bWMap)throws  LocalizableRuntimeException, InvalidParamException, Exception{
	BEnum oVal;
	BEnumRange er;
	int ordinal;
	Field[] enumClassFields;
	Class objectClassBased;
	 BHonEnum bHonEnumSharedInput =bBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.SharedInput");
	String sharedInputTag=bHonEnumSharedInput.getValue().getTag();
    if((bBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput")){                
		bHonEnumSharedInput.setIsEnabled(true);
		bHonEnumSharedInput.setIsVisible(true);	
		if(fieldChange)
		{		                       
		  if(analogSharedInputEnumClass == null)
    		analogSharedInputEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BAnalogSharedInputEnum;", false);
    	enumClassFields =  analogSharedInputEnumClass.getDeclaredFields();                
		for(int i=0;i < enumClassFields.length;i++) { 
			objectClassBased = enumClassFields[i].getType();
			if(objectClassBased.equals(analogSharedInputEnumClass)){
				oVal = (BEnum)enumClassFields[i].get(null);				
				er = oVal.getRange();			
				if(er.isTag(sharedInputTag)){
					oVal = er.get(sharedInputTag);
					bHonEnumSharedInput.setValue(oVal);
					break;
				}
				else {
					ordinal = (er.getOrdinals())[0];										
					oVal = er.get(ordinal);
					bHonEnumSharedInput.setValue(oVal);
				}
				break;
			}
		}	                  
    }
    else
    {              		
        bHonEnumSharedInput.setValue(BAnalogSharedInputEnum.make(sharedInputTag));
    }      	
}else{            
             bHonEnumSharedInput.setIsEnabled(false);            
             bHonEnumSharedInput.setIsVisible(false);
}
}

/**
 * validates the selection in SharedInput.
 */
public boolean validate()
{
		// Framework entry point. The changed enum arrives as request bean "ChangedBean", is
		// written into the session "DeviceConfigBean", is recorded as modified, and is copied into
		// the request's AccessoryLoop bean before that bean is added to the response.
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bAscotBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap bWMap = (BWarningMap)session.getBean("warningMap");
			BHonEnum bHonEnum = (BHonEnum) request.getBean("ChangedBean");
			
			// The changed enum must be stored before validate so the check sees the new selection.
			bAscotBean.setParam("AccessoryLoop.Loop1.Inputs.SetPoint.SharedInput",bHonEnum);
		
			boolean retVal = validate(bAscotBean,bWMap,request);	
		   
			BAscotBean bE5GenericBaseBean = (BAscotBean)request.getBean("AccessoryLoop");
		
			/*populating the Modified Params data start*/
			String handlerRef;	
			
			BModifiedParamsBean bModifiedParamBean = null;
			// The modified-param key is built as in onLoad, but here it is recorded on every call,
			// with no check that the value differs.
			handlerRef = ((BAscotBean)bAscotBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
			if(handlerRef!=null)
	    	{
				handlerRef = handlerRef.concat("_SetPoint.SharedInput");                                                   	
			
				if(request != null)
				{
					bModifiedParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
		
		    	if(bModifiedParamBean != null )
		    	{
	                LOG.trace("bean ref   " + (handlerRef));
	                bModifiedParamBean.addModifiedParam(handlerRef);
		    	}
	    	}
	    	/*populating the Modified Params data end*/
	    	if(bE5GenericBaseBean!=null){
	    	bE5GenericBaseBean.setParam("Loop1.Inputs.SetPoint.SharedInput",bHonEnum.newCopy());       
	    	// Putting the bean back on the response hands the updated AccessoryLoop state to the
	    	// next screen.
	    	getResponse().addBean("AccessoryLoop", bE5GenericBaseBean); 
		}
	   
			return retVal;
		}catch(LocalizableRuntimeException lerex) {
	        // A localized failure is reported by its lexicon key, and the request is forwarded to
	        // "failure".
	        BAxWzMessageBean bAxWzMessageBean = new BAxWzMessageBean();
	        bAxWzMessageBean.setMessageType(BMessageType.error);
	        bAxWzMessageBean.setErrorMessage(lerex.getLexiconKey());
	        getResponse().addBean("ErrorMessageBean", bAxWzMessageBean);
	        getResponse().setForward("failure");
	        return false;
	    } catch(Exception ex) {
		// Any other exception is reported by its localized message text, also forwarding to
		// "failure" and returning false.
		LOG.trace("In the CATCH of validate");
		ex.printStackTrace();
	        BAxWzMessageBean bAxWzMessageBean = new BAxWzMessageBean();
	        bAxWzMessageBean.setMessageType(BMessageType.error);
	        bAxWzMessageBean.setErrorMessage(ex.getLocalizedMessage());
	        getResponse().addBean("ErrorMessageBean", bAxWzMessageBean);
	        getResponse().setForward("failure");
	        return false;
	    }
		}

	/**
	 * Framework hook for field changes; it always runs the full refresh with tracking and
	 * validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean bBean, BWarningMap bMap, IUIFwRequest request) throws
		LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(bBean, true, bMap, request);
	}

	public boolean validate(BAscotBean bBean, BWarningMap bMap, IUIFwRequest request) throws
		LocalizableRuntimeException, InvalidParamException, Exception {
		// No rule is enforced: the result is always true, and the warning map and request are not
		// read.
		return true;
	}

	/**
	 * On Unload with out Apply
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean bE5GenericBaseBean) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean bAscotBean = (BAscotBean)session.getBean("DeviceConfigBean");	
//		getting the BEnumBean
		BHonEnum bHonEnum =bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.SetPoint.SharedInput");
		
		// A disabled shared-input field means the setpoint does not use a shared input, so the
		// unit check is skipped.
		if(!bHonEnum.getIsEnabled())
				return;
		else
		{
				BDeviceInfo bDev = (BDeviceInfo)session.getBean("DeviceInfo");
				// The unit lookups below are run on the newCopy() result, not on the session's
				// DeviceConfigBean instance.
				BAscotBean bAscot = (BAscotBean)bAscotBean.newCopy();
				facets = bHonEnum.getFacets();	
				BEngineeringUnitBean bEngUnitBean = null;
				bEngUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
				
				// Units are compared only when the setpoint source is SharedInput with a defined
				// shared input and the main sensor has a defined source. Any "Undefined" along the
				// way ends the method quietly.
				if(!bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
				{					
					if(bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
					{
						if(!bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
						{
							if(!bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))
							{	
								
								if(bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput"))
								{	
									if(!bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined"))
									{
										// The unsaved AccessoryLoop bean is grafted into the copy
										// so getNativeUnit resolves from the values being edited.
										bAscot.setParam("AccessoryLoop", bE5GenericBaseBean);	
										// Units are compared by name; the "" argument and the
										// device info are passed through to getNativeUnit
										// unchanged.
										if(!((BAscotBean)bAscot.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",bDev).getUnitName().equals(((BAscotBean)bAscot.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",bDev).getUnitName()))
										{
											 // The error carries the selected shared-input value
											 // as its message argument.
											 throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[]{bHonEnum.getValue()});
										}
									}
									
								}
								else if(bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
								{								
									// A main sensor fed by the main application output is checked
									// only once that output is defined.
									if(!bE5GenericBaseBean.getParamAsEnum("Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined"))
									{
										bAscot.setParam("AccessoryLoop", bE5GenericBaseBean);	
										if(!((BAscotBean)bAscot.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",bDev).getUnitName().equals(((BAscotBean)bAscot.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",bDev).getUnitName()))
										{
											 throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[]{bHonEnum.getValue()});
										}
									}
								}
								else
								{									
										
										// Any other defined main-sensor source is checked without
										// a further condition.
										bAscot.setParam("AccessoryLoop", bE5GenericBaseBean);	
										if(!((BAscotBean)bAscot.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("",bDev).getUnitName().equals(((BAscotBean)bAscot.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("",bDev).getUnitName()))
										{
											 throw new LocalizableRuntimeException("error", "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch", new Object[]{bHonEnum.getValue()});
										}
									
									
								}
								
								
							}							
							
						}
						
					}
				
				}	
					
				
	  
		}//else
	}//method

	/**
	 * With keepArrayType false, returns the component type of an array class name. With keepArrayType true, returns
	 * the class itself. A missing class is rethrown as NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String className, boolean keepArrayType)
	{
	    try
	    {
	    	// Class.forName raises ClassNotFoundException for an unknown name, which is turned
	    	// into an Error below.
	    	Class aClass = Class.forName(className);
	        if(!keepArrayType)
	            return aClass.getComponentType();
	        else
	            return aClass;
	    }
	    catch(ClassNotFoundException classnotfoundexception)
	    {
	        String s = classnotfoundexception.getMessage();
	        throw new NoClassDefFoundError(s);
	    }
	}

	/**
	 * Default values for the instance fields; only facets is later reassigned, in
	 * validateOnUnload.
	 */
	private final void initFields(){
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Each new instance starts with default facets, unit and an empty symbol.
	 */
	public SharedInputRules(){
		initFields();
	}
}
