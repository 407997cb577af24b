/*
 * Applies the rules for the window-open pin integer parameter, using the same load, change and
 * validate flow as the input-source rules but keeping the pin disabled and hidden. onLoad, reached
 * through onLoadDuringFieldChange, caches the pin's display unit name in symbol, disables and
 * hides the pin, and copies it into the request's Inputs bean while keeping the value the page
 * sent. It then records a ModifiedParamsInfo key when units, value or visibility changed. The
 * no-argument validate applies the request's ChangedBean to the session's DeviceConfigBean.
 * validateOnUnload converts the min and max limits to the display unit and flags the pin when it
 * differs from the session copy.
 */
package com.honeywell.ascot.inputs.windowopen;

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
	 * Runs at wizard load; it refreshes symbol and then hides and disables the pin.
	 */
	public void enableDisableWidget(BAscotBean wizardBean)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
		/*
		 * This is just a wrapper around the onLoad method for use during Wizard Load 
		 * ReqBean, InputScope and ValidationBean are not required in this context
		 */
		onLoadForWizardLoad(wizardBean, false, null);
	  }
  private final void onLoad(
	BAscotBean $scope,
	boolean $isValidateable,
	BWarningMap $map,
	IUIFwRequest $request)
	throws LocalizableRuntimeException, InvalidParamException, Exception{
				
		BAscotBean $input =null;
		
		// Holds the pin value as the page sent it, read before the Inputs bean's pin is replaced
		// below.
		BHonInteger $pinCopy =null;
		
		BHonInteger $pin =$scope.getParamAsInteger("Inputs.WindowOpen.Pin");
		if(($request!=null && $request.getBean("Inputs")!=null)){
			$input =(BAscotBean)$request.getBean("Inputs");
			$pinCopy =$input.getParamAsInteger("WindowOpen.Pin");	
		}
		facets =$pin.getFacets();  
		/*Set the display Unit according to the user selection*/
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol =oUnit.getUnitName();
		}				
   			
		int $isInputs=0;
		BDeviceInfo $deviceInfo=(BDeviceInfo)$request.getSession().getBean("DeviceInfo");
		
		boolean $wantChange = false;
		
		/*We are caching Units in case of later use into the facet*/
		BUnit $unit =(BUnit)$pin.getFacets().get("units");
		
		int $initialValuePin =$pin.getValue();
		
		//added to check for enable and visibility
		boolean initialIsEnable = $pin.getIsEnabled();
		boolean initialIsVisible = $pin.getIsVisible();
		
		// The pin is disabled and hidden before the change test. In that test, the value, enable
		// and visibility terms each also require the pin to report enabled or visible.
		$pin.setIsEnabled(false);
		$pin.setIsVisible(false);
		
		if(($request!=null && $request.getBean("Inputs")!=null)){
			$input =(BAscotBean)$request.getBean("Inputs");
			// The scope's disabled, hidden pin replaces the one in the Inputs bean. The next step
			// restores the page's value, so only the flags come from the scope.
			$input.setParam("WindowOpen.Pin", $pin.newCopy());
			// keep the value already held by the Inputs bean in the new copy
			if($isInputs==0){
				((BHonInteger)$input.getParam("WindowOpen.Pin")).setValue($pinCopy.getValue());
			}
		}
		
		if($isValidateable){
   			// The units term compares object references, not unit names. Example: an initial value
   			// of 3 and a current value of 4 counts as a change only if the pin also reports
   			// enabled.
   			if(((BUnit)$pin.getFacets().get("units") != $unit) || ($initialValuePin != $pin.getValue() && $pin.getIsEnabled()) || (initialIsEnable != $pin.getIsEnabled() && $pin.getIsEnabled()) || (initialIsVisible != $pin.getIsVisible() && $pin.getIsVisible())){
				$wantChange=true;
				AscotValidator.LOG.trace("fieldName "+"WindowOpen.Pin"+" initVal "+$initialValuePin+" newVal "+$pin.getValue()+" oldEnabled "+initialIsEnable+" newEnabled: "+ $pin.getIsEnabled());
			}
			//added to check for enable and visibility ends
				/**
				 * Find the modified Param and add to ModifiedParams Bean
				 */
				if($wantChange){
					String $parentBeanType =null;
					String $beanRef =((BAscotBean)$scope.getParam("Inputs")).getBeanRef();
					if($beanRef!=null){
					     // The key has the form beanRef_WindowOpen.Pin and is added only when
					     // Inputs has a bean reference.
					     $parentBeanType=$beanRef +"_"+ "WindowOpen.Pin";
			         
						BModifiedParamsBean $modifiedParamBean=null;
						if($request!=null){
							$modifiedParamBean=(BModifiedParamsBean)$request.getSession().getBean("ModifiedParamsInfo");
						}
						if($modifiedParamBean!=null) {
							AscotValidator.LOG.trace("bean ref   "+$parentBeanType);
							$modifiedParamBean.addModifiedParam($parentBeanType);
						}
					}
					/* End of search for Modified params*/
					
		       
					if(($input==null)&& (true == $pin.getIsEnabled())){
						BHonBoolean $scopeExpandedFlag=new BHonBoolean();
						$scopeExpandedFlag.setValue(true);
						try {
							$scope.setParam("Inputs.isStepModified", $scopeExpandedFlag);
						} catch (InvalidParamException e) {
							//do Nothing
						}
   					}
				}
			// Runs whether or not a change was detected. Its result is discarded here.
			validate($scope,$map,$request);
		}
	}		
	
  	
  private final void onLoadForWizardLoad(
		BAscotBean $scope,
		boolean $isValidateable,
		BWarningMap $map)
		throws LocalizableRuntimeException, InvalidParamException, Exception{
		/*
		 * Taking display unit and updating symbol.
		 */
		BHonInteger $pin =$scope.getParamAsInteger("Inputs.WindowOpen.Pin");
		facets =$pin.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol =oUnit.getUnitName();
		}	
		$pin.setIsEnabled(false);
		$pin.setIsVisible(false);
}
  
  /**
   * Mirrors the input-source entry point. It stores ChangedBean in the scope before validating,
   * records the modified key without comparison, and reports either the lexicon key or the
   * localized message on failure.
   */
  public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean scope = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap map = (BWarningMap) session 
					.getBean("warningMap");
			BHonInteger changedBean = (BHonInteger) request.getBean("ChangedBean");
			// Must precede validate so that any check reads the new pin value.
			scope.setParam("Inputs.WindowOpen.Pin", changedBean);

			boolean responseValue = validate(scope, map, request);
			BAscotBean resp = (BAscotBean) request.getBean("Inputs");
				String $parentBeanType =null;
			/**
			 * Find the modified Param and add to ModifiedParams Bean
			 */
			String $beanRef =((BAscotBean)scope.getParam("Inputs")).getBeanRef();
			if($beanRef!=null){
				$parentBeanType=$beanRef +"_"+ "WindowOpen.Pin";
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
				 resp.setParam("WindowOpen.Pin", changedBean.newCopy());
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
	  
  public void onLoadDuringFieldChange(
      BAscotBean $scope,
      BWarningMap $map,
      IUIFwRequest $request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
	  onLoad($scope, true, $map, $request);
  }
  
    /**
     * Contains no pin checks; both flags start true and are never changed, so it always returns
     * true.
     */
    public boolean validate(
		BAscotBean $scope,
		BWarningMap $map,
		IUIFwRequest $request)
		throws LocalizableRuntimeException, InvalidParamException, Exception{
	boolean $addvalidAll=true;
	boolean $addvalidYes =true;
		
	/*Input Validations Start*/
    return $addvalidAll && $addvalidYes;
  }	
 public void validateOnUnload(
	      IUIFwSession  $session,
	      BAscotBean $scope
     )
      throws LocalizableRuntimeException, InvalidParamException, Exception
  {
  	BEngineeringUnitBean $engineeringUnitBean=null;
  	BDeviceInfo $device =null;
  	BAscotBean $deviceConfigCopy =null;
  	String $parentBeanType =null;
	BAscotBean $deviceConfigBeanNew =(BAscotBean)$session.getBean("DeviceConfigBean");
  	float $max=0, $min=0, $displayUnitMin=0, $displayUnitMax=0;
  	// Here the scope is the Inputs bean itself, so the path has no Inputs. prefix. The session's
  	// DeviceConfigBean is read with the prefix below.
  	BHonInteger $pin =$scope.getParamAsInteger("WindowOpen.Pin");
  	if($pin.getIsEnabled()){
		$device =(BDeviceInfo)$session.getBean("DeviceInfo");
		/*
		 * take the device copy to extract data type
		 */
		$deviceConfigCopy =(BAscotBean)$deviceConfigBeanNew.newCopy();
		facets=$pin.getFacets();
		/*Getting engineeringUnitBean from the Session scope*/
		$engineeringUnitBean =(BEngineeringUnitBean)$session.getBean("EngineeringUnitBean");	
		
		// A missing min or max facet reads as 0.0.
		$min =facets.getf("min", 0.0F);
		$max =facets.getf("max", 0.0F);
		/* Convert the limits from the stored unit to the display unit */
		if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL){
			$displayUnitMin =(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
																	(BUnit)facets.get("DISPLAY_UNIT"),
																	facets.geti("precision", 0),
																	$min);
			$displayUnitMax =(float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),
																	(BUnit)facets.get("DISPLAY_UNIT"),
																	facets.geti("precision", 0),
																	$max);
		}
		
		facets =$pin.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit =(BUnit)facets.get("DISPLAY_UNIT");
			symbol =oUnit.getUnitName();
		}
		
		/* Compare with the value held in the device configuration */
		BHonInteger $oldPin =(BHonInteger)$deviceConfigBeanNew.getParam("Inputs.WindowOpen.Pin");
		// Flags the pin when its units differ by reference from the stored pin, or its value
		// differs. For example, a stored 3 against a page value of 4 adds beanRef_WindowOpen.Pin.
		if(((BUnit)$oldPin.getFacets().get("units") != (BUnit)$pin.getFacets().get("units")) || ($pin.getValue() != $oldPin.getValue())){
			String $beanRef =((BAscotBean)$deviceConfigBeanNew.getParam("Inputs")).getBeanRef();
			if($beanRef!=null){
				$parentBeanType=$beanRef +"_"+ "WindowOpen.Pin";
				BModifiedParamsBean $modifiedParamBean=(BModifiedParamsBean)$session.getBean("ModifiedParamsInfo");
				if($modifiedParamBean!=null) {
					AscotValidator.LOG.trace("bean ref   "+$parentBeanType);
					$modifiedParamBean.addModifiedParam($parentBeanType);
				}
			}
		}
  		}
  }
  
  /**
   * The constructor calls this so that facets, oUnit and symbol are non-null before onLoad reads
   * or replaces them.
   */
  private void initFields() {       
       facets = BFacets.DEFAULT;
       oUnit = BUnit.DEFAULT;

       symbol = "";
    }
  
  BFacets facets;
        BUnit oUnit;

        String symbol;

  public PinRules() 
	  {
	   initFields();
   	   }

}
