/*
 * Rules for the Loop 2 floating-output auto-synchronization position field of the accessory loop
 * wizard. Both load paths enable the field only when the modulating output assignment tag is
 * FloatingControl, and they always make it visible; the wizard-load path also rebuilds the enum
 * value from its current tag. The field-change load and the no-argument validate keep the value in
 * step between the device configuration bean and an optional AccessoryLoop request bean. When the
 * value changes, they record the parameter's bean reference in the session's ModifiedParamsInfo.
 * The three-argument validate accepts every value, so failures reach the UI only through
 * exceptions.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings;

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

public class AutoSyncPositionRules extends AscotValidator {
  /**
   * All three start at library defaults through initFields; only facets is reassigned later, in
   * validateOnUnload.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
 
 

  /**
   * Runs the wizard-load rules with bLoadInit false and no warning map, so the value is rebuilt
   * with BAutoSynchronizationPositionEnum.make from its current tag.
   */
  public void enableDisableWidget(BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
	 onLoadForWizardLoad(deviceConfig,false,null);
	}
  
  /**
   * Applies the enable and visibility rules during a field change, mirrors the result into the
   * AccessoryLoop bean, and, when bValidateInVal is set, marks the parameter as modified if the
   * tag changed or the field became enabled or visible.
   */
  private final void onLoad(BAscotBean deviceConfig, boolean bValidateInVal,
			BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BDeviceInfo deviceInfoBean;
    BAscotBean accLoopBean=null;
		String initVal = "";
		boolean oldEnabled = true;
		boolean oldVisible = true;
		
		final String fieldName = "ModulatingOutput.FloatingOutputSettings.AutoSyncPosition";
		BHonEnum fieldValue = deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");
		if(request!=null)
		  if(request.getBean("AccessoryLoop")!=null)
		  {
		    accLoopBean=(BAscotBean)request.getBean("AccessoryLoop");
		    // The AccessoryLoop bean is addressed from its own root, so the path drops the
		    // AccessoryLoop prefix used on deviceConfig.
		    BHonEnum accAutoSync=accLoopBean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");
		    // The request's AccessoryLoop value overrides the device config value, so the snapshot
		    // below is taken against the accessory value.
		    fieldValue.setValue(accAutoSync.getValue());
		  }

		deviceInfoBean = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		boolean doSetEnabledVisible = false;
		// Tag and flags from before the rules run, compared afterwards to decide whether anything
		// changed.
		initVal = fieldValue.getValue().getTag();
		oldEnabled = fieldValue.getIsEnabled();
		oldVisible = fieldValue.getIsVisible();
		
		// The tag match ignores case. Only the disable call belongs to the else, so the visibility
		// call after it runs in both branches.
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")){
			fieldValue.setIsEnabled(true);
		}
		else
			fieldValue.setIsEnabled(false);
			fieldValue.setIsVisible(true);
		
		
      if(request!=null)
		   if(request.getBean("AccessoryLoop")!=null)
		   {
		    accLoopBean=(BAscotBean)request.getBean("AccessoryLoop");
		    // A copy is stored so the AccessoryLoop bean carries the new flags without sharing the
		    // instance held by deviceConfig.
		    accLoopBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition",fieldValue.newCopy());
		   }
	    if (bValidateInVal) {
	      doSetEnabledVisible = !initVal.equals(fieldValue.getValue().getTag());
	      if (!doSetEnabledVisible) {
	        // Only a flag turning on counts: an unchanged tag with oldEnabled false and now
	        // enabled gives true, while enabled turning off gives false.
	        doSetEnabledVisible =
	            (((oldEnabled != fieldValue.getIsEnabled()) && fieldValue.getIsEnabled()) || ((oldVisible != fieldValue
	                .getIsVisible()) && fieldValue.getIsVisible()));
	      }
	    
	    
	    if (doSetEnabledVisible) {
	          LOG.trace(new StringBuffer("fieldName ").append(fieldName).append(" initVal ").append(initVal)
	              .append(" newVal ").append(fieldValue.getValue().getTag()).append(" oldEnabled ").append(
	                  oldEnabled).append(" newEnabled: ").append(fieldValue.getIsEnabled()).toString());

	        
	        
	  	// The modified-parameter key is the Outputs bean reference followed by the field's
	  	// relative path; with no bean reference nothing is recorded.
	  	String mBeanRef = ((BAscotBean)deviceConfig.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
	    
		if (mBeanRef != null) {
			
			mBeanRef = mBeanRef.concat("_ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");
			BModifiedParamsBean modifiedParamsInfo = null;
			if(request!= null){
				modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			}
			if(modifiedParamsInfo != null) {
				LOG.trace(new StringBuffer("bean ref ").append("  ").append(mBeanRef).toString());
				modifiedParamsInfo.addModifiedParam(mBeanRef);
			}
		}
			
	    // The step is flagged as modified only when no AccessoryLoop bean came with the request
	    // and the field is enabled. A rejected parameter is ignored so loading continues.
	    if(accLoopBean==null && fieldValue.getIsEnabled())
	    {
	    	BHonBoolean isModify = new BHonBoolean();
			isModify.setValue(true);
			try{
	    	deviceConfig.setParam("AccessoryLoop.isStepModified", isModify);
			}catch(InvalidParamException e){
				//dont do anything
			}	        
	    }
	      }
	    
	        // The rules accept every value, so this call returns true and its result is not used.
	        validate(deviceConfig, warningMap, request);
	    }
	}
   
  

  /**
   * Applies the enable and visibility rules, then rebuilds the value from its current tag, either
   * by looking it up in the enum's range (bLoadInit) or through make.
   */
  private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean bLoadInit,
			BWarningMap warningMap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		String currentTag = "";

		BHonEnum fieldValue = deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");		
		currentTag = fieldValue.getValue().getTag();
		
		
		
		if(deviceConfig.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingControl")){
			fieldValue.setIsEnabled(true);
		}
		else
			fieldValue.setIsEnabled(false);
				
			fieldValue.setIsVisible(true);
		
		
      
		if(bLoadInit) {
			Class<?> clazz;
		      if (autoSyncPositionEnumClassCache == null) {
		    	  // With keepArrayType false, classForName loads the array type and returns its component
		    	  // type. The cache then holds BAutoSynchronizationPositionEnum itself, not the
		    	  // array class.
		    	  autoSyncPositionEnumClassCache = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false);
		      }
		      clazz = autoSyncPositionEnumClassCache;
		      // Looks for the first declared field whose type is the enum class itself, which is a
		      // static constant whose range lists all valid tags.
		      Field[] autoSyncPositionEnums = clazz.getDeclaredFields();
		      for (int i = 0; i < autoSyncPositionEnums.length; i++) {
		        Class<?> tempClaz = autoSyncPositionEnums[i].getType();
		        // The cache was filled just above, so the reload branch runs only if it is still
		        // null.
		        if (tempClaz.equals((autoSyncPositionEnumClassCache == null) ? (autoSyncPositionEnumClassCache = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;", false))
		            : (autoSyncPositionEnumClassCache))) {
		          BEnumRange enumRange =
		            ((BEnum) autoSyncPositionEnums[i].get(null)).getRange();
		          // An unknown tag falls back to the range's first ordinal instead of keeping an
		          // invalid value.
		          if (enumRange.isTag(currentTag)) {
	        		  fieldValue.setValue(enumRange.get(currentTag));
	        		  } else {
	        		  fieldValue.setValue(enumRange.get(enumRange.getOrdinals()[0]));
	        		  }
		          // Stops at the first match; if no field matches, the value is left as it was.
		          break;
		        }
		      }
		} else
		fieldValue.setValue(BAutoSynchronizationPositionEnum.make(currentTag));
}
  
  /**
   * Commits the changed value from the request's ChangedBean to the device config and records it
   * as modified. It also copies the value into the AccessoryLoop bean and sends that bean back in
   * the response.
   */
  public boolean validate() {

	boolean result = true;

	try {
		final IUIFwRequest request = getRequest();
		final IUIFwSession session = request.getSession();
		final BAscotBean deviceConfigBean = (BAscotBean) session
				.getBean("DeviceConfigBean");
		final BWarningMap warningMap = (BWarningMap) session
				.getBean("warningMap");
		// A ChangedBean of another type raises ClassCastException, which the general catch turns
		// into a failure forward.
		BHonEnum finalBHonEnum = (BHonEnum) request.getBean("ChangedBean");
		deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition", finalBHonEnum);

        // Always true, so this method returns false only from its catch blocks.
        result = validate(deviceConfigBean, warningMap, request);
        BAscotBean accessory=(BAscotBean)request.getBean("AccessoryLoop");
       
         
    String mBeanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();		
		
		if (mBeanRef != null) {
			mBeanRef = mBeanRef.concat("_ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");
			BModifiedParamsBean modifiedParamsInfo = null;
			if(request!= null){
				modifiedParamsInfo = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
			}
			if(modifiedParamsInfo != null) {
				LOG.trace(new StringBuffer("bean ref ").append("  ").append(mBeanRef).toString());
				modifiedParamsInfo.addModifiedParam(mBeanRef);
			}
		}
		
		// Returning the updated AccessoryLoop bean lets the client see the same value that was
		// stored in the device config.
		if(accessory!=null){
		accessory.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition",finalBHonEnum.newCopy());
		getResponse().addBean("AccessoryLoop",accessory);	
		}
			
		

		} 
		catch (LocalizableRuntimeException  e) {
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLexiconKey());			
		    getResponse().addBean(
				"ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");			
			e.printStackTrace();			
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
		return result;
	}
  
  /**
   * Field-change entry point; runs onLoad with change detection and marking turned on.
   */
  public void onLoadDuringFieldChange(BAscotBean deviceConfig,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(deviceConfig, true, warningMap, request);
	}


  //ALLOW ALL CHANGES
  public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		// Accepts any value and writes no warnings.
		return true;
	}


  /**
   * Reads the field from the changed bean's relative path. Only when the field is enabled is the
   * facets field replaced with the enum's facets.
   */
  public void validateOnUnload(IUIFwSession session, BAscotBean changedBean)
  throws LocalizableRuntimeException, InvalidParamException, Exception {

	final BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

	BHonEnum fieldValue = changedBean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.AutoSyncPosition");

	if (fieldValue.getIsEnabled()) {
	  BDeviceInfo devInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	  BAscotBean oldBean = (BAscotBean)deviceConfigBean.newCopy();
	  facets = fieldValue.getFacets();

	  BEngineeringUnitBean eUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

  
	}
  }
  
  
    
  /**
   * Static, so it is shared by all instances and filled lazily on the first wizard load with
   * bLoadInit.
   */
  static Class autoSyncPositionEnumClassCache;
  
  /**
   * With keepArrayType false, returns the component type, which is null for a name that is not an
   * array descriptor.
   */
  static Class classForName(String className, boolean keepArrayType) {
    try {
      Class class1 = Class.forName(className);
      if (!keepArrayType)
        class1 = class1.getComponentType();
      return class1;
    } catch (ClassNotFoundException classnotfoundexception) {
      
      String s1 = classnotfoundexception.getMessage();
     
      // A missing class is rethrown as an unchecked error carrying the original message, so
      // callers need no checked exception.
      throw new NoClassDefFoundError(s1);}
  }


  
  private final void initFields() {
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Fields get their defaults before any rule method can read them.
   */
  public AutoSyncPositionRules() {
    initFields();
  }

}
