/*
 * Manages the SummaryBean field of the Schedule step. The field is always made visible and is
 * enabled unless the Schedule's LocalScheduleType tag is Default_Occupied or Default_UnOccupied,
 * compared without regard to case. enableDisableWidget applies this rule on wizard load.
 * onLoadDuringFieldChange applies it through onLoad, which also writes a copy into the request's
 * Schedule bean and then calls validate. The no-argument validate stores a changed summary bean
 * from the request, adds its key to the session's modified-parameter list and returns the updated
 * Schedule bean in the response.
 */
package com.honeywell.ascot.schedule.schedulebean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * LOG, getRequest and getResponse come from AscotValidator; initFields sets the facets, oUnit and
 * symbol defaults on construction.
 */
public class SummaryBeanRules extends AscotValidator
{
  public SummaryBeanRules()
  {
    this.initFields();
  }
     /**
	  * This method is used to enable/disable SummaryBean field on scheduleBean
	  */
	 public void enableDisableWidget(final BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException , Exception
	 {
	    // Passes validateFlag false and a null warning map; onLoadForWizardLoad uses neither of
	    // them and only sets the enabled and visible state.
	    onLoadForWizardLoad(deviceConfigBean, false, null);
	 }

    /**
     * Enables the SummaryBean field unless a default schedule type is selected
     * and syncs it with the Schedule bean.
     */
	 private final void onLoad(final BAscotBean deviceConfigBean, final boolean validateFlag, final BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        BDeviceInfo deviceInfo = null;
        
        BScheduleSummaryBean dependentObj = null;
        BAscotBean scheduleBean = null;
        
        BScheduleSummaryBean tempBDate = null;
        
        String field="SummaryBean";
        String completePathToField = "Schedule.ScheduleBean."+field;

        // dependentObj is the summary bean held in deviceConfigBean, and its enabled and visible
        // state are set below.
        dependentObj = (BScheduleSummaryBean)deviceConfigBean.getParam(completePathToField);
	     // scheduleBean is kept when the request has one; a non-null value later blocks the
	     // isStepModified update.
	     if(request!=null && request.getBean("Schedule")!=null){
	      	  scheduleBean =(BAscotBean)request.getBean("Schedule");
	          tempBDate = (BScheduleSummaryBean)scheduleBean.getParam("ScheduleBean."+field);
	      }
        deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        boolean startDateChanged  = false;
        boolean isStartDateEnabled = false;
        boolean isStartDateVisible = true;
        boolean myIsUpdate = false;

        boolean oldEnabled = dependentObj.getIsEnabled();
        boolean oldVisible = dependentObj.getIsVisible();
        
        // Enabling follows LocalScheduleType. For example, the tag "default_occupied" matches
        // without regard to case and disables the field, "Default_UnOccupied" does the same, and
        // any other tag enables it.
        if(deviceConfigBean.getParamAsEnum("Schedule.ScheduleBean.LocalScheduleType").getValue().getTag().equalsIgnoreCase("Default_Occupied"))
       {
             dependentObj.setIsEnabled(false);
       }
       else
             if(deviceConfigBean.getParamAsEnum("Schedule.ScheduleBean.LocalScheduleType").getValue().getTag().equalsIgnoreCase("Default_UnOccupied"))
       {
             dependentObj.setIsEnabled(false);
       }
       else {
          dependentObj.setIsEnabled(true);
       }
            // Visibility is set to true in every case, whatever the schedule type.
            dependentObj.setIsVisible(true);

	      if(request!=null && request.getBean("Schedule")!=null){
	      	scheduleBean =(BAscotBean)request.getBean("Schedule");
	      	
	      	// The request's Schedule bean receives dependentObj.newCopy(), so it reflects the
	      	// enabled state that was just chosen.
	      	scheduleBean.setParam(("ScheduleBean." + field), dependentObj.newCopy());
	      }

//        validateFlag is true when triggered by a field change
        if(validateFlag)
        {
             // The block runs only when startDateChanged is true. It records
             // "<beanRef>_SummaryBean" in ModifiedParamsInfo, skipping this when the reference or
             // that bean is null. When no Schedule bean came with the request and the field is
             // enabled, it also marks Schedule.isStepModified.
             if(startDateChanged)
                 {
                      BAscotBean subBean = (BAscotBean)deviceConfigBean.getParam("Schedule.ScheduleBean");
                      String beanDef = subBean.getBeanRef();
                      if (beanDef != null)
                      {
                            String field1 = beanDef.concat("_"+field);
                            BModifiedParamsBean modifiedBean = null;
                          // request may be null
                          if(request!=null)
                          {
                           modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                          }
                          
                           if(null != modifiedBean)
                           {
                            LOG.trace(new StringBuffer().append("bean ref   ").append(field1).toString());
                            modifiedBean.addModifiedParam(field1);
                           }
                      }


                      if ((scheduleBean ==null)&&dependentObj.getIsEnabled())
                     {
                            BHonBoolean isUpdate = new BHonBoolean();
                            isUpdate.setValue(true);
                             
                            //  set isStepModified to true indicating a change has taken place
                              try{
                            
                               // An InvalidParamException from setting isStepModified is ignored,
                               // so the method still reaches validate.
                               deviceConfigBean.setParam("Schedule.isStepModified",isUpdate);}
                               catch(InvalidParamException e){
                                  ;
                                 }
                            myIsUpdate = true;
                      }
                }

              // validate is called whenever validateFlag is true; its three-argument form always
              // returns true.
              validate(deviceConfigBean,warningMap,request);
        }
    }

	/**
	 * This method is used In wizard load
	 * @param deviceConfigBean
	 * @param validateFlag
	 * @param warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	 private final void onLoadForWizardLoad(final BAscotBean deviceConfigBean, final boolean validateFlag, final BWarningMap warningMap)throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        BScheduleSummaryBean dependentObj = null;
        
        BScheduleSummaryBean tempBDate = null;
        
        String field="SummaryBean";
        String completePathToField = "Schedule.ScheduleBean."+field;

        dependentObj = (BScheduleSummaryBean)deviceConfigBean.getParam(completePathToField);
	      // tempBDate refers to the same object as dependentObj, so the settings below apply to
	      // the summary bean returned by getParam. No request or Schedule bean is involved on this
	      // path.
	      tempBDate = dependentObj;
	      
        if(deviceConfigBean.getParamAsEnum("Schedule.ScheduleBean.LocalScheduleType").getValue().getTag().equalsIgnoreCase("Default_Occupied"))
       {
             tempBDate.setIsEnabled(false);
       }
       else
             if(deviceConfigBean.getParamAsEnum("Schedule.ScheduleBean.LocalScheduleType").getValue().getTag().equalsIgnoreCase("Default_UnOccupied"))
       {
             tempBDate.setIsEnabled(false);
       }
       else {
          tempBDate.setIsEnabled(true);
       }
            tempBDate.setIsVisible(true);
    }
    /**
     * Applies the changed SummaryBean value and records it as modified.
     */
    public boolean validate() {try {IUIFwRequest request = super.getRequest();IUIFwSession session = request.getSession();
                BAscotBean deviceConfigBean =(BAscotBean)session.getBean("DeviceConfigBean");
                BWarningMap warningMap =(BWarningMap)session.getBean("warningMap");
                BScheduleSummaryBean changedBean = (BScheduleSummaryBean) request.getBean("ChangedBean");
                deviceConfigBean.setParam("Schedule.ScheduleBean.SummaryBean", changedBean);
                
                boolean isValid =  true;


                isValid = validate(deviceConfigBean,warningMap,request);


                BAscotBean scheduleBean = (BAscotBean)request.getBean("Schedule");
				
        		BAscotBean tempBean = (BAscotBean)deviceConfigBean.getParam("Schedule.ScheduleBean");
                    String beanRef_  = tempBean.getBeanRef();
                    if (beanRef_ != null)
                    {
                          // The key is the sub-bean reference plus "_SummaryBean", e.g.
                          // "SchBean_SummaryBean", which matches the key built in onLoad.
                          String field1 = beanRef_.concat("_SummaryBean");
                          BModifiedParamsBean modifiedBean = null;
                        // request may be null
                        if(request!=null)
                        {
                         modifiedBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                        }
                        
                        if(null != modifiedBean)
                        {
                          LOG.trace(new StringBuffer().append("bean ref   ").append(field1).toString());
                          modifiedBean.addModifiedParam(field1);
                        }
                    }

                //setting it to the ScheduleBean only if one is in the request
                if(scheduleBean!=null)
                {

                  scheduleBean.setParam(("ScheduleBean." +"SummaryBean"), changedBean.newCopy());
                  getResponse().addBean("Schedule",scheduleBean);
                }
                    
               return isValid;

        }
        catch (LocalizableRuntimeException e) {
          // A localizable failure is reported through an error message bean holding its lexicon
          // key, and the response forwards to "failure".
          BAxWzMessageBean tempBean = new BAxWzMessageBean();
          tempBean.setMessageType(BMessageType.error);
          tempBean.setErrorMessage(e.getLexiconKey());
          getResponse().addBean("ErrorMessageBean",tempBean);
          getResponse().setForward("failure");
          return false; 
        }
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Any other exception is printed and reported with its localized message; execution
			// then reaches the final return false.
			BAxWzMessageBean tempBean = new BAxWzMessageBean();
			tempBean.setMessageType(BMessageType.error);
			tempBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",tempBean);
			getResponse().setForward("failure");
		}
        return false;
    }
	

    /**
     * Reloads the field after a change of another field.
     *
     * @param request the current request
     */
    public void onLoadDuringFieldChange(final BAscotBean deviceConfigBean, final BWarningMap warningMap,
                                        final IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        // Runs onLoad with validateFlag true, so the enable rule, the Schedule bean sync and
        // validate are all applied.
        this.onLoad(deviceConfigBean,true,warningMap,request);
    }

    public boolean validate(final BAscotBean deviceConfigBean, final BWarningMap warningMap, 
                                final IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        // No checks are made here; every call returns true.
        return true;
    }

    public void validateOnUnload(IUIFwSession session,final  BAscotBean inputBean)
        throws LocalizableRuntimeException, InvalidParamException , Exception
    {

      // When the summary bean in inputBean is enabled, it reads DeviceInfo from the session and
      // makes a copy of the device config bean.
      BAscotBean deviceConfigBean =(BAscotBean)session.getBean("DeviceConfigBean");
        BScheduleSummaryBean dependentObj = null;

        dependentObj = (BScheduleSummaryBean)inputBean.getParam("ScheduleBean.SummaryBean");
        if(dependentObj.getIsEnabled()){
             BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
              BAscotBean tempValidateBean =(BAscotBean)deviceConfigBean.newCopy();
      }
   
    }

   private final void initFields()
   {
      // Defaults that the constructor sets once; no other method in this class reads or changes
      // them.
      facets = BFacets.DEFAULT;
      oUnit = BUnit.DEFAULT;
      symbol="";
   }

   BFacets facets;
    BUnit oUnit;
    String symbol;


}
