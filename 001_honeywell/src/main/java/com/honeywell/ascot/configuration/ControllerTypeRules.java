/*
 * Validates and initialises the controller-type choice on a wizard's configuration step. On wizard
 * load, the "Configuration.ControllerType" enum is enabled, shown and reset to a value of
 * BControllerTypeEnum. On a field change, its value is taken from the request's "Configuration"
 * bean, copied back, recorded as modified and passed to validation. Validation is delegated to
 * OutputAssignmentRules.onLoadDuringFieldChange. The no-argument validate reads its beans from the
 * session and request, and reports any failure as an error message bean with a "failure" forward.
 */
package com.honeywell.ascot.configuration;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.outputs.dampermotorconfiguration.OutputAssignmentRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/***************************************************************************************
 This class defines the Validation Logic for ControllerType in the Configuration Step of Wizard
 ***************************************************************************************/

public class ControllerTypeRules extends AscotValidator {
  /**
   * Facets of the controller-type parameter; the constructor sets them to BFacets.DEFAULT, and
   * validateOnUnload replaces them when the parameter is enabled.
   */
  BFacets facets;
  BUnit oUnit;
  String symbol;
  /**
   * Lazily filled cache of the BControllerTypeEnum class, resolved through class_ the first time
   * onLoadForWizardLoad runs with searchFields true.
   */
  static Class class$com$honeywell$ascot$enums$BControllerTypeEnum;

  /**
   * Passes searchFields false, so the stored tag is only rebuilt through BControllerTypeEnum.make,
   * and no reflective lookup or validation runs.
   */
  public void enableDisableWidget(final BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException,Exception{
	  onLoadForWizardLoad(bean, false, null);
  }
  
 /**
  * Field-change path: syncs the enum with the request's Configuration bean, records a modification
  * when the field became enabled or visible, then validates; with searchFields false it stops
  * after forcing the field enabled and visible.
  */
 private final void onLoad(final BAscotBean bean,final boolean searchFields,final BWarningMap warningMap,final IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
{
    BAscotBean newCopyBean = null;
    BFacets facetObj = null;
    BEnumRange objRange = null;

    final BHonEnum paramEnum = bean.getParamAsEnum("Configuration.ControllerType");
    // When the request carries a Configuration bean, its ControllerType value replaces the value
    // stored in the device bean.
    if((request != null) && (request.getBean("Configuration") != null)){
  	  newCopyBean = (BAscotBean) request.getBean("Configuration");
  	  paramEnum.setValue(newCopyBean.getParamAsEnum("ControllerType").getValue());
    }
    final String controllerType = paramEnum.getValue().getTag();
    final IUIFwSession session = request.getSession();
    final BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
    boolean disable = false;
    boolean changePos = false;
    BEnum bEnum = null;
    // These three values are captured before the next lines force the flags on, so the checks
    // under searchFields can tell whether the field was disabled or hidden on entry.
    final String oldControllerType = paramEnum.getValue().getTag();
    final boolean enabledFlag = paramEnum.getIsEnabled();
    final boolean visibleFlag = paramEnum.getIsVisible();

    paramEnum.setIsEnabled(true);
    paramEnum.setIsVisible(true);

    // Writes a copy back rather than the same instance, so the request bean and the device bean do
    // not share one enum object.
    if((request != null) && (request.getBean("Configuration") != null)){
  	  newCopyBean = (BAscotBean) request.getBean("Configuration");
  	  newCopyBean.setParam("ControllerType", paramEnum.newCopy());
    }

    if(searchFields){

      // Because both flags were just forced to true, the second branch fires exactly when the
      // field was disabled or hidden on entry.
      if(!oldControllerType.equals(paramEnum.getValue().getTag())){
          changePos = true;
      } else if ((enabledFlag != paramEnum.getIsEnabled() && paramEnum.getIsEnabled())||
                 (visibleFlag != paramEnum.getIsVisible() && paramEnum.getIsVisible())) {
          changePos = true;
      }

      if(changePos){
    	  LOG.trace(new StringBuffer("fieldName ControllerType initVal ").
    			  append(oldControllerType).append(" newVal ").
    			  append(paramEnum.getValue().getTag()).
    			  append(" oldEnabled ").append(enabledFlag).
    			  append(" newEnabled: ").append(paramEnum.getIsEnabled()).toString());


  		// The modified-parameter key is the Configuration bean's reference plus "_ControllerType";
  		// with a null reference nothing is recorded.
  		BAscotBean configBean = (BAscotBean)bean.getParam("Configuration");
  		String s = configBean.getBeanRef();
  		if(s != null){
  	          s = s.concat("_ControllerType");
  			final BModifiedParamsBean mp = ((request != null) ?
  					(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo") : null);
  		  if(mp != null){
  			  LOG.trace(new StringBuffer("bean ref   ").append(s).toString());
  	          mp.addModifiedParam(s);
  		  }
  		}

  		// The step is flagged as modified only when the request had no Configuration bean; a bean
  		// without the isStepModified path is left untouched.
  		if((newCopyBean == null) &&  paramEnum.getIsEnabled()) {
  			BHonBoolean flag = new BHonBoolean();
            flag.setValue(true);
            try {
            	bean.setParam("Configuration.isStepModified", flag);
            }catch (final InvalidParamException ex) {
                // path not present in this bean, nothing to mark
            }
  		}

      }


      // Validation runs on every field change with searchFields true, whether or not a change was
      // detected.
      this.validate(bean, warningMap, request);
    }



}


 /**
  * Wizard-load path: forces the field enabled and visible, then normalises its value against the
  * controller-type enum range.
  */
 private final void onLoadForWizardLoad(final BAscotBean bean,final boolean searchFields,final BWarningMap warningMap)throws LocalizableRuntimeException,InvalidParamException,Exception
 {
     BAscotBean newCopyBean = null;
     BFacets facetObj = null;
     BEnumRange objRange = null;

     final BHonEnum paramEnum = bean.getParamAsEnum("Configuration.ControllerType");
     final String controllerType = paramEnum.getValue().getTag();
     boolean disable = false;
     boolean changePos = false;
     BEnum bEnum = null;

     paramEnum.setIsEnabled(true);
     paramEnum.setIsVisible(true);
     if(searchFields){
       	  // Resolves the enum class from its array type name; class_ with false returns the
       	  // component type, which is BControllerTypeEnum itself.
       	  final Field[] allFields = 
       		  (class$com$honeywell$ascot$enums$BControllerTypeEnum == null ? 
       			  (class$com$honeywell$ascot$enums$BControllerTypeEnum = 
       	    class_("[Lcom.honeywell.ascot.enums.BControllerTypeEnum;",
       	              false))
       		  	  : class$com$honeywell$ascot$enums$BControllerTypeEnum).getDeclaredFields();
           for(int i = 0; i < allFields.length; i++){
         		  final Class type = allFields[i].getType();
         		  // Only a declared field whose type is BControllerTypeEnum is used, and its range
         		  // serves as the set of controller types; the loop stops at the first such field.
         		  if(type.equals((class$com$honeywell$ascot$enums$BControllerTypeEnum == null ? 
         				  (class$com$honeywell$ascot$enums$BControllerTypeEnum = 
         					  class_("[Lcom.honeywell.ascot.enums.BControllerTypeEnum;", 
         							  false))
         						  :class$com$honeywell$ascot$enums$BControllerTypeEnum))){
         			       bEnum = (BEnum)allFields[i].get(null);
         				   objRange = bEnum.getRange();
         				   // Keeps the current tag when the range contains it; otherwise falls
         				   // back to the first ordinal, so an unknown tag becomes the first listed
         				   // type.
         				   if(objRange.isTag(controllerType)){
         					   paramEnum.setValue(objRange.get(controllerType));
         					   break;
         				   }else{
         					   paramEnum.setValue(objRange.get(objRange.getOrdinals()[0]));
         					   break;
         				   }
         			   } 


           }


     }else{
  	   // Rebuilds the enum value from its own tag without checking it against the range.
  	   paramEnum.setValue(BControllerTypeEnum
                              .make(controllerType));
     }




 }




		/**
		 * Request entry point for a controller-type change: applies the "ChangedBean" enum to the
		 * session's DeviceConfigBean, validates it and returns the result; any exception turns
		 * into a false return.
		 */
		@Override
    public boolean validate(){
    try {
    	final IUIFwRequest request =  getRequest();
        final IUIFwSession session = request.getSession();
        final BAscotBean newCopyBean = (BAscotBean)session.getBean("DeviceConfigBean");
        final BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        final BHonEnum paramEnum = (BHonEnum)request.getBean("ChangedBean");
      newCopyBean.setParam("Configuration.ControllerType", paramEnum);

        // The three-argument validate throws instead of returning false, so valid is true whenever
        // this line completes.
        final boolean valid = this.validate(newCopyBean , warningMap, request);
    		final BAscotBean bean = (BAscotBean)request.getBean("Configuration");

    		// Records "<beanRef>_ControllerType" in the session's ModifiedParamsInfo, so the
    		// change is tracked per bean reference.
    		final String s = ((BAscotBean)newCopyBean.getParam("Configuration")).getBeanRef();
    		if(s != null){

    			final String s2 = s.concat("_ControllerType");
    			final BModifiedParamsBean mp = ((request != null) ?
    					(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo") : null);
    			if(mp != null){
    				LOG.trace(new StringBuffer("bean ref   ").append(s2).toString());
    				mp.addModifiedParam(s2);
    			}
    		}


    		// Copies the new value into the request's Configuration bean and returns it in the
    		// response.
    		if(bean != null){
    		  bean.setParam("ControllerType", paramEnum.newCopy());
               getResponse().addBean("Configuration", bean);
    		}

        return valid;
    }
    catch(final LocalizableRuntimeException exception)
    {
      // A localizable error reports its lexicon key as the message; the general catch below uses
      // the exception's localized text.
      final BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(exception.getLexiconKey());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
    }
    catch(final Exception exception1)
    {
  	  LOG.trace("In the CATCH of validate");
  	  exception1.printStackTrace();
      final BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
      errorMessageBean.setMessageType(BMessageType.error);
      errorMessageBean.setErrorMessage(exception1.getLocalizedMessage());
      getResponse().addBean("ErrorMessageBean", errorMessageBean);
      getResponse().setForward("failure");
    }
    // Reached only after an exception has been turned into an error response.
    return false;
}


		/**
		 * Public hook for field changes; it always runs the onLoad path with searchFields true.
		 */
		public
		void onLoadDuringFieldChange(final BAscotBean bean,final BWarningMap warningMap, final IUIFwRequest request) throws LocalizableRuntimeException,
InvalidParamException,
Exception
	{
			this.onLoad(bean, true, warningMap, request);

	}


	/**
	 * Runs OutputAssignmentRules for the bean and rethrows any exception unchanged; otherwise
	 * returns true.
	 */
	public boolean validate(final BAscotBean bean,final BWarningMap ascotWarningMap, final IUIFwRequest request)throws LocalizableRuntimeException,InvalidParamException,Exception
	{
		final BHonBoolean changedBean = new BHonBoolean();
		changedBean.setValue(true);

		  final OutputAssignmentRules oar = new OutputAssignmentRules();
		  try{
			  oar.onLoadDuringFieldChange(bean, ascotWarningMap,request);
		  }catch (final Exception ex) {
			  final Exception exThrown = ex;
			  throw exThrown;
		  }
		return true;

	}


 	/**
 	 * Reads ControllerType directly on bean, not under "Configuration.", so bean is expected to be
 	 * the Configuration bean itself; when the field is enabled, the only state kept is its facets
 	 * in the facets field.
 	 */
 	public void validateOnUnload(final IUIFwSession session,final BAscotBean bean) throws LocalizableRuntimeException,InvalidParamException,Exception
    {

 		final BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
 		final BHonEnum paramEnum = bean.getParamAsEnum("ControllerType");

    	final boolean enabledFlag  = paramEnum.getIsEnabled();
        if(enabledFlag){

  			final BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
  			final  BAscotBean ascotEditBean = (BAscotBean)configBean.newCopy();
  			facets    = paramEnum.getFacets();

  			final BEngineeringUnitBean eUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

        }

    }

	  /**
	   * Loads a class by name and converts a missing class into NoClassDefFoundError; with flag
	   * false it returns the component type, so an array descriptor yields its element class.
	   */
	  static Class class_(final String s, final boolean flag)
		        {
		            try
		            {
		                final Class cls = Class.forName(s);
		                return flag ? cls : cls.getComponentType();
		            }
		            catch(final ClassNotFoundException e)
		            {
		                final String message = e.getMessage();
		                throw new NoClassDefFoundError(message);
		            }
		        }



    // Initialise the Defaults
	    private final void initDefaults(){
	        facets    = BFacets.DEFAULT;
	        oUnit      = BUnit.DEFAULT;
	        symbol    = "";
	    }

	    /**
	     * General Constructor.
	     */
	    public ControllerTypeRules(){
	        // Fields start at their defaults, so facets is set even before validateOnUnload runs.
	        this.initDefaults();
	    }



}
