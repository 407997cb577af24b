/*
 * Applies the enable, visibility and value rules for the auto synchronization position enum in the
 * floating peripheral heat output settings. Whether the field is enabled depends on the output
 * assignment tag, and the field is made visible on every load. The field-change load keeps the
 * value in step with an asset editor bean named "Outputs" and records the change in the session.
 * The request-driven validate stores the requested value in the session's device configuration,
 * copies it to the editor bean and reports failures as an error bean. The wizard load rebuilds the
 * value from its current tag.
 */
package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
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
 * This class contains validation Rules for AutoSyncPosition
 * parameter in FloatingOutputSettings page.
 */

public class AutoSyncPositionRules extends AscotValidator {

 /**
  * Passes false, so the wizard load skips the range lookup and rebuilds the value with make; the
  * null warning map is never read on that path.
  */
 @Override
 public void enableDisableWidget(BAscotBean oParam) throws LocalizableRuntimeException, InvalidParamException, Exception {
	 onLoadForWizardLoad(oParam, false, null);
 }	 
 
 
 
 /*
  * 
  * On load function
  */
 private final void onLoad(final BAscotBean oParam, final boolean isFromFieldChange,final BWarningMap warningMap,final IUIFwRequest oWizRequest)throws LocalizableRuntimeException, InvalidParamException, Exception {
	 // The same key names the request bean of the asset editor; inside that bean, parameter paths
	 // drop the leading "Outputs." segment.
	 final String IS_IN_ASSET_EDITOR = "Outputs";
	 BHonEnum fieldVal1;
	 IUIFwRequest oRequest = oWizRequest;
	 BAxWzMessageBean errorBean = null;
	 BHonBoolean stepModified = null;
	 // Asset Editor mode: take the value from the editor's bean
	 BAscotBean paramForAssetEditor = null; 
	 fieldVal1 = oParam.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncPosition");
	 // When an editor bean is present, its value replaces the configuration value, so the later
	 // change checks start from the editor's value.
	 if(oRequest != null && oRequest.getBean(IS_IN_ASSET_EDITOR) != null)
	  {
	      paramForAssetEditor = (BAscotBean) oRequest.getBean(IS_IN_ASSET_EDITOR);
	      fieldVal1.setValue(paramForAssetEditor.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.AutoSyncPosition").getValue());
	  }
	 String oldVal = null;
	 final String fieldName = "FloatingOutputSettings.AutoSyncPosition";
	 
	 oldVal = fieldVal1.getValue().getTag();
	 int inputAssIndx=0;
	 
 	BDeviceInfo deviceInfo = (BDeviceInfo)oWizRequest.getSession().getBean("DeviceInfo");
 	
 	boolean modified = false;
	int selIndex=0;
	int selPos=0;
	BWarningMap warnings = null;
	// Tag, enabled and visible flags are captured before the rules below run; the change check
	// compares against these snapshots.
	String initVal = fieldVal1.getValue().getTag();
	boolean oldEnabled = fieldVal1.getIsEnabled();
	boolean oldVisible = fieldVal1.getIsVisible(); 
	BHonEnum fieldVal2 = oParam.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment");
	// The match ignores case, so "floatingperipheralheat" also enables the field; any other
	// assignment disables it.
	if (fieldVal2.getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat"))
	{
		fieldVal1.setIsEnabled(true);
	} 
	else
	{
		fieldVal1.setIsEnabled(false);
	}
	fieldVal1.setIsVisible(true);
	
	// Asset Editor mode: write the value back to the editor's bean
	if(oRequest != null && oRequest.getBean(IS_IN_ASSET_EDITOR) != null)
		{
		  // A copy is written back, so the editor bean and the configuration bean do not share one
		  // enum instance.
		  paramForAssetEditor = (BAscotBean) oRequest.getBean(IS_IN_ASSET_EDITOR);
		  paramForAssetEditor.setParam("PeripheralHeat.FloatingOutputSettings.AutoSyncPosition", fieldVal1.newCopy());
		}

	if (isFromFieldChange)
	{
		// Only an enum that becomes enabled or becomes visible counts as a change; for example,
		// oldEnabled true and now false adds nothing, while false to true marks the field
		// modified.
		if( !initVal.equals(fieldVal1.getValue().getTag()) ||
				 (oldEnabled != fieldVal1.getIsEnabled() && fieldVal1.getIsEnabled())	||
				 (oldVisible != fieldVal1.getIsVisible() && fieldVal1.getIsVisible())) { 
					LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " + fieldVal1.getValue().getTag()+ " oldEnabled " + oldEnabled + " newEnabled: " + fieldVal1.getIsEnabled());
					modified = true;
			}
			if (modified)
			{
				// The key is the bean reference of the PeripheralHeat bean plus a suffix; a
				// reference "R" gives "R_FloatingOutputSettings.AutoSyncPosition". A null
				// reference records nothing.
				String refStr = ((BAscotBean)oParam.getParam("Outputs.PeripheralHeat")).getBeanRef();
	        	if(refStr != null)
	        	{
	        		refStr = refStr.concat("_" + fieldName);
	        		BModifiedParamsBean modifiedParamInfoBean = null;
	        		
	        		
	        		if(oRequest != null)
	        			modifiedParamInfoBean  = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
	        		
	        		if(modifiedParamInfoBean !=null)
	        		{
	        			LOG.trace("bean ref   "  +  refStr);
						modifiedParamInfoBean.addModifiedParam(refStr);
	        		}
	        		
	        	}
				// The step flag is raised only outside the asset editor and only while the field
				// is enabled.
				if (paramForAssetEditor == null && fieldVal1.getIsEnabled())
				{
					stepModified = new BHonBoolean();
					stepModified.setValue(true);
					try{
						oParam.setParam("Outputs.isStepModified", stepModified);
					}
					catch(InvalidParamException e){
						
					} 
			}
			}
		  // Runs on every field-change load, whether or not a change was detected.
		  validate(oParam, warningMap,oRequest);
	}
} 

 /**
  * 
  *  On load function
  */

   private final void onLoadForWizardLoad(final BAscotBean oParam, final boolean isFromFieldChange,final BWarningMap warningMap)throws LocalizableRuntimeException,InvalidParamException, Exception {
		BHonEnum fieldVal1;
	
		fieldVal1 = oParam.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncPosition");
		String initVal = fieldVal1.getValue().getTag();
		BHonEnum fieldVal2 = oParam.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment");
		
		// Same enable and visibility rule as the field-change load, without the editor handling.
		if (fieldVal2.getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat"))
		{
			fieldVal1.setIsEnabled(true);
		} 
		else
		{
			fieldVal1.setIsEnabled(false);
		}			
		fieldVal1.setIsVisible(true);
		
		if (isFromFieldChange){
				// Resolves the enum class from its array class name and caches it in the static
				// field, so the lookup runs once for all instances.
				Field[] ascotEnums = (autoSyncEnumClass == null ? (autoSyncEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;",false)):
					autoSyncEnumClass).getDeclaredFields();
					
			// Scans the declared fields for the first whose type is the enum class itself, then
			// reads that static instance to get the range.
			for (int i = 0;; i++){
				if (i >= ascotEnums.length){
							break;
						}
						if (ascotEnums[i].getType().equals(autoSyncEnumClass == null ? (autoSyncEnumClass = 
							classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;",false)):autoSyncEnumClass )){
							BEnumRange  enumRange = ((BEnum)ascotEnums[i].get(null)).getRange();
							// A tag found in the range is kept; otherwise the value falls back to
							// the first ordinal in the range.
							if (enumRange.isTag(initVal)){
							fieldVal1.setValue(enumRange.get(initVal));}
							else{
							// unknown tag: fall back to the first value of the range
							fieldVal1.setValue(enumRange.get(enumRange.getOrdinals()[0]));}
							break;
						}
					}
				
		}
	else{
			// Without a field change, the value is rebuilt from its own tag with make.
			fieldVal1.setValue(BAutoSynchronizationPositionEnum.make(initVal));
	}

    }

  @Override
  public boolean validate() { 
	    
	  boolean success = false;
	try{
		// Handles the request when the user changes this field; it needs a request, a session and
		// a "ChangedBean" enum in the request.
		final IUIFwRequest oRequest = getRequest();
	    final IUIFwSession oSession = oRequest.getSession();
	    BAscotBean oParam = (BAscotBean)oSession.getBean("DeviceConfigBean");
	    final BWarningMap warningMap = (BWarningMap) oSession.getBean("warningMap");

	    final BHonEnum changedBean = (BHonEnum) oRequest.getBean("ChangedBean");
	    BAscotBean oAssetEditorBean = null;

	    //set requested value to the bean
	    oParam.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.AutoSyncPosition", changedBean);
	    
	    //perform validation
	    success = validate(oParam, warningMap,oRequest);
		oAssetEditorBean = (BAscotBean) oRequest.getBean("Outputs");
		// Records the change under the same key format that the field-change load uses.
		String refStr = ((BAscotBean)oParam.getParam("Outputs.PeripheralHeat")).getBeanRef();
		if(refStr != null)
		{
			refStr = refStr.concat("_FloatingOutputSettings.AutoSyncPosition");
			BModifiedParamsBean modifiedParamInfoBean = null;
			if(oRequest != null)
				modifiedParamInfoBean  = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
			if(modifiedParamInfoBean !=null)
			{
				LOG.trace("bean ref   "  +  refStr);
				modifiedParamInfoBean.addModifiedParam(refStr);
			}
		}		
	    
	    // When the editor is open, a copy of the new value goes into its bean, and the bean is
	    // added to the response.
	    if (oAssetEditorBean != null)
		{
	    	oAssetEditorBean.setParam("PeripheralHeat.FloatingOutputSettings.AutoSyncPosition", changedBean.newCopy());
	    	getResponse().addBean("Outputs", oAssetEditorBean);
	    }
	}
	catch(LocalizableRuntimeException ex)
	{
		// A localizable exception is reported by its lexicon key; both catch branches forward to
		// "failure" and return false.
		final BAxWzMessageBean oBean = new BAxWzMessageBean();
		oBean.setMessageType(BMessageType.error);
		oBean.setErrorMessage(ex.getLexiconKey());
		getResponse().addBean("ErrorMessageBean",oBean);
		getResponse().setForward( "failure" );
		return false;
	}
	catch(Exception e)
	{
		LOG.trace("In the CATCH of validate");
		e.printStackTrace();
		// Any other exception is reported by its localized message instead of a lexicon key.
		final BAxWzMessageBean oBean = new BAxWzMessageBean();
		oBean.setMessageType(BMessageType.error);
		oBean.setErrorMessage(e.getLocalizedMessage());
		getResponse().addBean("ErrorMessageBean",oBean);
		getResponse().setForward( "failure" );
		return false;
	}
 return success;
		
  }
  @Override
  public void onLoadDuringFieldChange(final BAscotBean oParam, final BWarningMap warningMap, final IUIFwRequest oWizRequest)throws LocalizableRuntimeException,InvalidParamException, Exception {
        onLoad(oParam, true, warningMap,oWizRequest);
  }
  
  
  @Override
  public boolean validate(BAscotBean oParam, final BWarningMap warningMap,IUIFwRequest oWizRequest) throws LocalizableRuntimeException,InvalidParamException, Exception {
        // Returns true, so success in the request-driven validate depends only on no exception
        // being thrown.
        return true;
  }	

  @Override
  public void validateOnUnload(IUIFwSession session,final BAscotBean oParam)throws LocalizableRuntimeException, InvalidParamException, Exception {
	  
	    BAscotBean oCloneConfigBean;
	    BHonEnum tempVal;
	    oCloneConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

	    // The parameter bean here uses the path without the "Outputs." prefix.
	    tempVal = oParam.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.AutoSyncPosition");

	    if(tempVal.getIsEnabled())
	  	  {
	  		    BDeviceInfo deviceInfo =(BDeviceInfo)session.getBean("DeviceInfo");
	  		    BAscotBean oCloneConfigBean1 = (BAscotBean) oCloneConfigBean.newCopy();
	 	  		// Only an enabled field replaces the facets field with its own facets.
	 	  		facets = tempVal.getFacets();
			  	BEngineeringUnitBean eUnitBean        = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
	     }
  }

  /*
   * Loads a class by name; with keepArray false the component type
   * of the named array class is returned instead.
   */
  static Class classForName(String className, boolean keepArray) {
	    // Class.forName needs the JVM name; for example "[Lx.Y;" names the array class, and with
	    // keepArray false the method returns x.Y.
	    try {
	        Class loaded = Class.forName(className);
	        if (!keepArray) {
	            loaded = loaded.getComponentType();
	        }
	        return loaded;
	    } catch (ClassNotFoundException e) {
	        String message = e.getMessage();
	        // The checked exception becomes an unchecked error, so callers need not declare it.
	        throw new NoClassDefFoundError(message);
	    }
  }

  private final void initFields(){
	    // Defaults used until validateOnUnload replaces the facets.
	    facets = BFacets.DEFAULT;
	    oUnit  = BUnit.DEFAULT;
	    symbol = "";
 } 
  public AutoSyncPositionRules()  {initFields();}
  
  /**
   * Shared by every instance and filled on first use.
   */
  static Class autoSyncEnumClass;
  
  BFacets  facets;
  BUnit    oUnit;
  String  symbol;
 }
