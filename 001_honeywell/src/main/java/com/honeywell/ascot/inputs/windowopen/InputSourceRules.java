/*
 * Applies the rules for the window-open input-source enum parameter in the configuration wizard.
 * At wizard load, enableDisableWidget runs onLoadForWizardLoad, which enables and shows the enum
 * and rebuilds its value from its tag. On a field change, onLoadDuringFieldChange runs onLoad with
 * validation on. onLoad syncs the value from the request's Inputs bean, enables and shows the
 * field, records a modified key in the session's ModifiedParamsInfo bean, and then calls the
 * three-argument validate, which reruns the dependent input-name and accessory-loop rules. The
 * no-argument validate applies the request's ChangedBean to the session's DeviceConfigBean and
 * reports failures through the response.
 */
package com.honeywell.ascot.inputs.windowopen;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BWindowOpenEnum;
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

public class InputSourceRules extends AscotValidator {
	/**
	 * Runs at wizard load. Passing false sends onLoadForWizardLoad down its branch that only
	 * rebuilds the value from its tag, with no range lookup.
	 */
	public void enableDisableWidget(BAscotBean wizardBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		/*
		 * This is just a wrapper around the onLoad method for use during Wizard Load 
		 * ReqBean, InputScope and ValidationBean are not required in this context
		 */
		onLoadForWizardLoad(wizardBean, false, null);
	  }
  /**
   * The request must be non-null here, because the DeviceInfo lookup below calls getSession on it
   * without a check.
   */
  private final void onLoad(
	BAscotBean $scope,
	boolean $isValidateable,
	BWarningMap $map,
	IUIFwRequest $request)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
				
				
		BAscotBean $input =null;
		
		// Paths into the scope carry the Inputs. prefix. The request's Inputs bean is addressed
		// relative to itself, so it uses WindowOpen.InputSource.
		BHonEnum $inputSourceEnum =$scope.getParamAsEnum("Inputs.WindowOpen.InputSource");
		
		if($request!=null && $request.getBean("Inputs")!=null) {
  		   $input =(BAscotBean)$request.getBean("Inputs");
           // When the page sent an Inputs bean, its selection overrides the scope value before
           // anything is compared.
           $inputSourceEnum.setValue($input.getParamAsEnum("WindowOpen.InputSource").getValue());
		}
		
		String $selectedFunctionName =$inputSourceEnum.getValue().getTag();
				
		String $parentBeanType =null;
	   
		BDeviceInfo $deviceInfo1=(BDeviceInfo)$request.getSession().getBean("DeviceInfo");
		
		boolean $wantChange = false;
		
		// This is captured after the request sync, so a selection that arrived from the page does
		// not by itself count as a change. Only a different tag, or a newly enabled or visible
		// field, sets $wantChange.
		String $initialValue =$inputSourceEnum.getValue().getTag();
		
		//added to check for enable and visibility
		boolean initialIsEnable = $inputSourceEnum.getIsEnabled();
		boolean initialIsVisible = $inputSourceEnum.getIsVisible();
		
		//added to set default visibility and enable
		$inputSourceEnum.setIsEnabled(true);
		$inputSourceEnum.setIsVisible(true);
				
		if(($request!=null && $request.getBean("Inputs")!=null)){
			$input =(BAscotBean)$request.getBean("Inputs");
			// Writes the enabled, visible state back into the request's Inputs bean so the
			// response carries it.
			$input.setParam("WindowOpen.InputSource", $inputSourceEnum.newCopy());
		}
		
		/*If it is executed check for Changeability conditions*/
		if($isValidateable) { 
						
			// Turning enabled or visible counts as a change, but turning disabled or hidden does
			// not. Example: initially disabled and visible, now enabled gives true for the second
			// term, so $wantChange becomes true.
			if(!($initialValue.equals($inputSourceEnum.getValue().getTag())) || (initialIsEnable != $inputSourceEnum.getIsEnabled() && $inputSourceEnum.getIsEnabled()) || (initialIsVisible != $inputSourceEnum.getIsVisible() && $inputSourceEnum.getIsVisible())){
				$wantChange = true;
				AscotValidator.LOG.trace("fieldName "+"WindowOpen.InputSource"+" initVal "+$initialValue+" newVal "+$inputSourceEnum.getValue().getTag()+" oldEnabled "+initialIsEnable+" newEnabled: "+ $inputSourceEnum.getIsEnabled());
			}
				
			if ($wantChange){
				String $beanRef =((BAscotBean)$scope.getParam("Inputs")).getBeanRef();
		         if($beanRef!=null){
				     // The key has the form beanRef_WindowOpen.InputSource; for example, a beanRef
				     // of X gives X_WindowOpen.InputSource.
				     $parentBeanType=$beanRef +"_"+ "WindowOpen.InputSource";
		         
			         /**
			          * Find the modified Param and add to ModifiedParams Bean
			          */
			         BModifiedParamsBean $modifiedParamBean=null;
		    		 if($request!=null){
		    		    $modifiedParamBean=(BModifiedParamsBean)$request.getSession().getBean("ModifiedParamsInfo");
		    		 }
		    		 if($modifiedParamBean!=null) {
		    		   AscotValidator.LOG.trace("bean ref   "+$parentBeanType);
		    		   $modifiedParamBean.addModifiedParam($parentBeanType);
		    		 }
		         }
		         //End of search for Modified params
		         
		         
		         if(($input==null)&& (true == $inputSourceEnum.getIsEnabled())) {
		        	BHonBoolean $inputStepFlag=new BHonBoolean();
		        	$inputStepFlag.setValue(true);
		        	try{
		        		$scope.setParam("Inputs.isStepModified", $inputStepFlag);
		        	}catch (InvalidParamException ipe){
		        		//do nothing
		        	}
		        }
		         
			}
			// Runs whether or not a change was detected, so the dependent rules are re-evaluated
			// on every field change.
			validate($scope, $map, $request);	
		}
	}		
	
  	
  private final void onLoadForWizardLoad(
		BAscotBean $scope,
		boolean $isValidateable,
		BWarningMap $map)
		throws LocalizableRuntimeException, InvalidParamException, Exception{
      BHonEnum $inputSourceEnum =$scope.getParamAsEnum("Inputs.WindowOpen.InputSource");
      String $initialValue =$inputSourceEnum.getValue().getTag();
      
      $inputSourceEnum.setIsEnabled(true);
	  $inputSourceEnum.setIsVisible(true);
	  // Range grabing
	  BEnumRange $originalRange = null;
	  int $originalOrdinal=0;
	  
	// The validating path uses reflection on BWindowOpenEnum's declared fields. The first field of
	// that same type is read statically (get(null)) to obtain the enum range.
	if($isValidateable){	  
		Class $windowOpenEnumRangeEnumClass = null;
		Field[] $windowOpenEnumRangeEnumfields=null;
		// Find the correct EnumRange and Ordinal
		$windowOpenEnumRangeEnumClass=BWindowOpenEnum.class;			
		$windowOpenEnumRangeEnumfields = $windowOpenEnumRangeEnumClass.getDeclaredFields();
		for(int $i=0;$i<$windowOpenEnumRangeEnumfields.length;$i++){
			if(($windowOpenEnumRangeEnumfields[$i].getType().equals(BWindowOpenEnum.class))){
				$originalRange =((BEnum)$windowOpenEnumRangeEnumfields[$i].get(null)).getRange();
				
				// A tag the range knows is kept. An unknown tag falls back to the first ordinal,
				// so the first option becomes selected.
				if($originalRange.isTag($initialValue)){
					$inputSourceEnum.setValue($originalRange.get($initialValue));
										 																	
				} else {
					$originalOrdinal=$originalRange.getOrdinals()[0];
					$inputSourceEnum.setValue($originalRange.get($originalOrdinal));
				}
				break;  //We found our enumRange, there's no need to iterate through the rest.
			}// end if
		}//end for
	}
	else{
		// Rebuilds the value as a BWindowOpenEnum from its current tag.
		$inputSourceEnum.setValue(BWindowOpenEnum.make($initialValue));
	 	  
	}
		 	  
  }
  
  
  /**
   * Entry point for a change posted by the page. Unlike onLoad, it records the modified key
   * without comparing values. A LocalizableRuntimeException reports its lexicon key, and any other
   * exception reports its localized message; both cases forward to failure and return false.
   */
  public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean scope = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap map = (BWarningMap) session 
					.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			// Must precede validate so that the dependent rules read the new selection.
			scope.setParam("Inputs.WindowOpen.InputSource", changedBean);
	
			boolean responseValue = validate(scope, map, request);
			BAscotBean resp = (BAscotBean) request.getBean("Inputs");
				String $parentBeanType =null;
			/**
			 * Find the modified Param and add to ModifiedParams Bean
			 */
			String $beanRef =((BAscotBean)scope.getParam("Inputs")).getBeanRef();
			if($beanRef!=null){
				$parentBeanType=$beanRef +"_"+ "WindowOpen.InputSource";
				BModifiedParamsBean $modifiedParamBean=null;
				if(request!=null){
					$modifiedParamBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if($modifiedParamBean!=null) {
					AscotValidator.LOG.trace("bean ref   "+$parentBeanType);
					$modifiedParamBean.addModifiedParam($parentBeanType);
				}
			}
			//End of search for Modified params
			if(resp!= null){
				// Echoes the new selection into the Inputs response bean only when the page sent
				// one.
				resp.setParam("WindowOpen.InputSource", changedBean.newCopy());
				getResponse().addBean("Inputs", resp);
			}
			return responseValue;
		}catch( LocalizableRuntimeException e ){
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}catch(Exception e){
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();							
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
	}	 
  
  /**
   * Other rule classes call this when a field they depend on changes; it always takes the
   * validating onLoad path.
   */
  public void onLoadDuringFieldChange(
      BAscotBean $scope,
      BWarningMap $map,
      IUIFwRequest $request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	 onLoad($scope, true, $map,$request);
	    
  }
 
  
    public boolean validate(
		BAscotBean $scope,
		BWarningMap $map,
		IUIFwRequest $request)
		throws LocalizableRuntimeException, InvalidParamException, Exception{
		
	BHonBoolean $inputStepFlag=new BHonBoolean();
	$inputStepFlag.setValue(true);
         
	/*Input Validations Start*/
	/*Check if Rules of dependents are proper after executing child rule classes*/
        boolean $validate=true;
    	// Reruns each rule class that depends on this selection. $validate is never reassigned, so
    	// the result is true unless one of them throws.
    	new InputNameRules().onLoadDuringFieldChange($scope,$map,$request);		
    	new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules().onLoadDuringFieldChange($scope,$map,$request);
    	new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules().onLoadDuringFieldChange($scope,$map,$request);    	
    	new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules().onLoadDuringFieldChange($scope,$map,$request);
    	new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules().onLoadDuringFieldChange($scope,$map,$request);
    	
		return $validate;
  }	
 /**
  * Does its work only when the input source is enabled. The facets field is the only value it
  * keeps beyond the call.
  */
 public void validateOnUnload(
	      IUIFwSession  $session,
	      BAscotBean $scope
     )
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
  	BEngineeringUnitBean $engineeringUnitBean=null;
  	BDeviceInfo $device =null;
  	BAscotBean $deviceConfigCopy =null;
	BAscotBean $deviceConfigBeanNew =(BAscotBean)$session.getBean("DeviceConfigBean");
  	
  	BHonEnum $inputSourceEnum =$scope.getParamAsEnum("WindowOpen.InputSource");
  	if($inputSourceEnum.getIsEnabled()==true){
          /*Getting the DeviceInfo from the Session scope*/
				$device =(BDeviceInfo)$session.getBean("DeviceInfo");
				/*
				 * take the device copy to extract data type
				*/
				$deviceConfigCopy =(BAscotBean)$deviceConfigBeanNew.newCopy();
				facets=$inputSourceEnum.getFacets();
				/*Getting engineeringUnitBean from the Session scope*/
				$engineeringUnitBean =(BEngineeringUnitBean)$session.getBean("EngineeringUnitBean");	
  		}
  }
  
  /**
   * The constructor calls this so that facets, oUnit and symbol hold defaults rather than null
   * before any load.
   */
  private void initFields() {       
       facets = BFacets.DEFAULT;
       oUnit = BUnit.DEFAULT;

       symbol = "";
    }
  
  BFacets facets;
        BUnit oUnit;

        String symbol;

  public InputSourceRules() 
	  {
	   initFields();
   	   }

}
