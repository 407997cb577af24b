/*
 * Keeps the free digital output assignment enum enabled and visible, and keeps it in step between
 * the stored config bean and the request's Outputs bean. Field changes go from
 * onLoadDuringFieldChange into onLoad. onLoad records the change in the session's modified-params
 * bean, may mark the step modified, and then hands on to the output name rules through validate.
 * The no-argument validate handles a change event by writing the changed enum into the session's
 * device config and returning it in the response. Any exception there becomes an error bean and a
 * failure forward.
 */
package com.honeywell.ascot.outputs.freedigital;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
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

public class OutputAssignmentRules extends AscotValidator {
  /**
   * The constructor sets this to BFacets.DEFAULT, and validateOnUnload replaces it while the
   * assignment enum is enabled.
   */
  BFacets     facets;
  BUnit       oUnit   = BUnit.DEFAULT;
  String      symbol  = "";

  // Cached component type of BAdditionalOutputEnum[]
  static Class additionalOutputEnumClass ;

  /**
   * Method enableDisableWidget.
   *
   * @param config
   */
  public void enableDisableWidget(final BAscotBean config)
    throws LocalizableRuntimeException, InvalidParamException, Exception {
    // Passing false rebuilds the enum with BAdditionalOutputEnum.make rather than the reflective
    // range lookup.
    onLoadForWizardLoad(config, false, null);
  }

  private final void onLoad(final BAscotBean config,final boolean ignoreError, final BWarningMap warningMap, final IUIFwRequest request)
    throws LocalizableRuntimeException, InvalidParamException, Exception {

    final BAscotBean outputs = null;
    final BHonBoolean bHonBoolean = null;
    BAscotBean newBean = null;
    // The enum is edited in place, so the value, enable and visibility changes below land directly
    // in config.
    final BHonEnum 	e  = config.getParamAsEnum("Outputs.FreeDigital.OutputAssignment");
		if( request != null &&  request.getBean("Outputs") != null ){
			newBean = (BAscotBean)request.getBean("Outputs");
			// When the request has an Outputs bean, its FreeDigital.OutputAssignment value
			// overrides the stored one before any comparison.
			e.setValue(newBean.getParamAsEnum("FreeDigital.OutputAssignment").getValue());
	      }
		String sCurrValue = e.getValue().getTag();
    	int index = 0;
	    final BDeviceInfo deviceInfo 	= request != null ? (BDeviceInfo)request.getSession().getBean("DeviceInfo") : null;
	    boolean isModified = false;
	    int oldPriority 				= 0;
        int newPriority 				= 0;
        String fieldName = null;
        String sInitValue = e.getValue().getTag();
      // oldEnabled is used in this function
       final boolean oldEnabled = e.getIsEnabled();
       final boolean oldVisibility = e.getIsVisible();
      //fieldName Outputs.FreeDigital.OutputAssignment
       e.setIsEnabled(true);
       e.setIsVisible(true);
       if( request != null &&  request.getBean("Outputs") != null ){
			newBean = (BAscotBean)request.getBean("Outputs");
			newBean.setParam("FreeDigital.OutputAssignment",e.newCopy());
	      }

		// onLoadDuringFieldChange always passes true, so every field change runs this branch,
		// including the validate call at its end.
		if(ignoreError){
		 if(!sInitValue.equals(e.getValue().getTag())
		    || (oldEnabled != e.getIsEnabled() && e.getIsEnabled() )
		    || (oldVisibility != e.getIsVisible() && e.getIsVisible() )){
		         LOG.trace(new StringBuffer("fieldName OutputAssignment initVal ").append(sInitValue).append(" newVal ").
					append(e.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).
					append(" newEnabled: ").append(e.getIsEnabled()).toString());
					isModified = true;
		      }
		      if (isModified)
		      {
		         // The modified-param key is the FreeDigital bean reference plus a suffix; a
		         // reference of Out1 gives Out1_OutputAssignment, and a null reference records
		         // nothing.
		         final String oBeanRef = ((BAscotBean)config.getParam("Outputs.FreeDigital")).getBeanRef();
		         if(oBeanRef!=null){
						final String  sBeanRef = oBeanRef.concat("_OutputAssignment");
		          BModifiedParamsBean modifiedParamsBean = null;;
		      	  if(request != null){
		      		modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
		      	  }
		      	  if(modifiedParamsBean != null){
		      		LOG.trace(new StringBuffer("bean ref   ").append(sBeanRef).toString());
	  				modifiedParamsBean.addModifiedParam(sBeanRef);
		      	  }
		         }
		      // The step flag is set only when the request brought no Outputs bean and the field
		      // ends enabled. An InvalidParamException from setParam is swallowed, so the load
		      // carries on.
		      if((newBean == null) &&  e.getIsEnabled())
		   {
	          BHonBoolean mod = new BHonBoolean();
	          mod.setValue(true);
	          try{
	          config.setParam("Outputs.isStepModified",mod);
	          } catch(InvalidParamException ise){}
			}
		}
		// Runs after the bookkeeping, so the output name rules see the updated assignment.
		validate(config,warningMap,request);
    }

  }

 /**
  * With useFieldLookup true, the current tag is matched against the range of an enum constant
  * found by reflection; otherwise the enum is rebuilt straight from the tag.
  */
 private final void onLoadForWizardLoad(final BAscotBean config,final boolean useFieldLookup, final BWarningMap warningMap)
    throws LocalizableRuntimeException, InvalidParamException, Exception {

//fieldName Outputs.FreeDigital.OutputAssignment
   final BHonEnum   e =config.getParamAsEnum("Outputs.FreeDigital.OutputAssignment");
   String sCurrValue = e.getValue().getTag();
   e.setIsEnabled(true);
   e.setIsVisible(true);
   if(useFieldLookup){
          // The element class is resolved once and kept in the static field, so later lookups on
          // any instance skip Class.forName.
          Class lookupClass = additionalOutputEnumClass;
          if ( lookupClass == null ) {
              lookupClass = OutputAssignmentRules.loadClass( "[Lcom.honeywell.ascot.enums.BAdditionalOutputEnum;",false);
              additionalOutputEnumClass = lookupClass;
          }
          final Field[] fields = lookupClass.getDeclaredFields();
               int i = 0;
               while ( i < fields.length ) {
                   final Field field = fields[i];
                   // Only fields typed BAdditionalOutputEnum qualify, and field.get(null) reads
                   // each one as a static field.
                   if (field.getType().equals(additionalOutputEnumClass) ) {
                       final BEnum aEnum = (BEnum)field.get(null);
                       final BEnumRange range = aEnum.getRange();
                       // A tag outside the range falls back to whichever entry getOrdinals lists
                       // first, and the method returns after the first matching field.
                       if(range.isTag(sCurrValue)){
                         e.setValue(range.get(sCurrValue));
                       } else{
                         e.setValue(range.get(range.getOrdinals()[0]));
                       }
                       return;
                   }
                   ++i;
               }

   }else{
       e.setValue(BAdditionalOutputEnum.make(sCurrValue));
   }
 }
 /**
  * Method validate.
  *
  * @return boolean
  */
  public boolean validate() {

      try {

          // Each bean comes from the current request or its session. A missing one fails as an
          // exception that the catches below turn into an error response.
          final IUIFwRequest request = this.getRequest();
		  final IUIFwSession session = request.getSession();
		  final BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		  final BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
          final BHonEnum e = (BHonEnum) request.getBean("ChangedBean");

          // The changed enum replaces the stored assignment before validation, so the name rules
          // run against the new value.
          deviceConfig.setParam("Outputs.FreeDigital.OutputAssignment", e);

          final boolean retValue =  this.validate(deviceConfig,warningMap,request);



		  BAscotBean newBean = (BAscotBean) request.getBean("Outputs");
          final String oBeanRef = ((BAscotBean)deviceConfig.getParam("Outputs.FreeDigital")).getBeanRef();
            if(oBeanRef!=null){
	             final String  sBeanRef = oBeanRef.concat("_OutputAssignment");
	             BModifiedParamsBean modifiedParamsBean = null;;
	              if(request != null){
	                        modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
	               }
	               if(modifiedParamsBean != null){
	                  LOG.trace(new StringBuffer("bean ref   ").append(sBeanRef).toString());
	                     modifiedParamsBean.addModifiedParam(sBeanRef);
	               }
             }
          // When the request has an Outputs bean, a copy of the changed enum goes into it and the
          // bean is sent back in the response.
          if(newBean != null) {
              newBean.setParam("FreeDigital.OutputAssignment", e.newCopy());
              this.getResponse().addBean("Outputs", newBean);
          }

		  return retValue;
      } catch (LocalizableRuntimeException lfe) {
          final BAxWzMessageBean errorBean = new BAxWzMessageBean();
          errorBean.setMessageType(BMessageType.error);
          //		Set the error message (based on the LFE)
          errorBean.setErrorMessage(lfe.getLexiconKey());
          this.getResponse().addBean("ErrorMessageBean", errorBean);
          this.getResponse().setForward("failure");

          return false;
      } catch(Exception e){
          LOG.trace("In the CATCH of validate");
          e.printStackTrace();

          final BAxWzMessageBean errorBean = new BAxWzMessageBean();
          errorBean.setMessageType(BMessageType.error);
          //		Set the error message (based on the exception)
          errorBean.setErrorMessage(e.getLocalizedMessage());
          this.getResponse().addBean("ErrorMessageBean", errorBean);
          this.getResponse().setForward("failure");

          return false;
      }

   }

  /**
    * Method onLoadDuringFieldChange.
    *
    * @param config BAscotBean
    * @param warningMap BWarningMap
    * @param request IUIFwRequest
    * @exception LocalizableRuntimeException, InvalidParamException, Exception
    */
    public void onLoadDuringFieldChange(final BAscotBean config, final BWarningMap warningMap, final IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {

    	// Passing true makes onLoad record modifications and then call validate.
    	onLoad(config,true,warningMap,request);

    }
    /**
     * Method validate.
     *
     * @param config
     * @param warningMap
     * @param request
     * @exception LocalizableRuntimeException
     */
     public boolean validate(final BAscotBean config, final BWarningMap warningMap, final IUIFwRequest request)
      throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        // A new OutputNameRules handles each call, and the result is always true, so problems
        // reach callers only as exceptions.
        final OutputNameRules callOutputNameRules = new OutputNameRules();
		callOutputNameRules.onLoadDuringFieldChange(config, warningMap, request);
      return true;
    }

  public void validateOnUnload(final IUIFwSession session, final BAscotBean config)
      	throws LocalizableRuntimeException, InvalidParamException, Exception {
            final BAscotBean deviceConfig    = (BAscotBean) session.getBean("DeviceConfigBean");
  // Uses the relative key FreeDigital.OutputAssignment, unlike the Outputs-prefixed paths read
  // from the device config elsewhere.
  final BHonEnum bSource =config.getParamAsEnum("FreeDigital.OutputAssignment");
  final boolean menuEnabled =  bSource.getIsEnabled();
      if(menuEnabled){
        final BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			   BAscotBean newDeviceConfigBean = (BAscotBean)deviceConfig.newCopy();
        // Only an enabled assignment enum updates the facets field; a disabled one leaves the
        // earlier facets in place.
        facets = bSource.getFacets();
        final BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
      }
   }


 /**
  * With resolve false, the loaded array class is unwrapped to its element type, so the descriptor
  * [L...BAdditionalOutputEnum; gives BAdditionalOutputEnum itself; with true, the array class is
  * returned.
  */
 static Class loadClass(final String className, final boolean resolve)
	    {
	        try
	        {
	            Class<?> c = Class.forName(className);

            if ( resolve == false )
            {
               c = c.getComponentType();
            }

            return c;
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is rethrown as NoClassDefFoundError with the same message. That is
            // an Error, so callers catching Exception do not catch it.
            final String msg = e.getMessage();

            throw new NoClassDefFoundError(msg);
        }
   }
/**
 * Method initFields
 * Resets the fields to their default values.
 */
  private final void initFields()
{
  // The constructor calls this, so facets starts as BFacets.DEFAULT rather than null.
  facets = BFacets.DEFAULT;
  oUnit = BUnit.DEFAULT;
  symbol = "";
}

	/**
	 * Constructor for the OutputAssignment object
	 */
	public OutputAssignmentRules()
    {
        this.initFields();
    }
	
}
