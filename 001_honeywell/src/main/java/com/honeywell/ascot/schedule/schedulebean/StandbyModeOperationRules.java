/*
 * Keeps the StandbyModeOperation enum field of the Schedule step in a device configuration bean
 * enabled, visible and in step with the Schedule bean carried by the current request.
 * enableDisableWidget runs the wizard-load path, which rebuilds the enum value from its current
 * tag. onLoadDuringFieldChange runs onLoad, which copies the value from the request's Schedule
 * bean and writes a copy back. It also records the field as modified when its enabled or visible
 * state has just turned on. The no-argument validate applies a changed value sent with the
 * request, adds its key to the session's modified-parameter list and returns the updated Schedule
 * bean in the response.
 */
package com.honeywell.ascot.schedule.schedulebean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStandbyModeOperationEnum;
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
 * LOG, getRequest and getResponse are not declared here and come from AscotValidator; the fields
 * facets, oUnit and symbol get their defaults from initFields when the object is constructed.
 */
public class StandbyModeOperationRules extends AscotValidator
{
  public StandbyModeOperationRules()
  {
    this.initFields();
  }
  
  
  /**
   * This method is used to enable/disable 
   * StandbyModeOperation field on scheduleBean
   */
	 public void enableDisableWidget(final BAscotBean deviceConfigBean)throws LocalizableRuntimeException, InvalidParamException , Exception
	 {
	    // Passes validateFlag false and a null warning map, so onLoadForWizardLoad takes its
	    // branch that rebuilds the value through make, and the reflective range lookup is not
	    // reached from this call.
	    onLoadForWizardLoad(deviceConfigBean, false, null);
	 }
	 
    /**
     * Enables and shows the StandbyModeOperation field, syncs it with the Schedule bean
     * and records it as modified when it has changed.
     */
	 private final void onLoad(final BAscotBean deviceConfigBean, final boolean validateFlag, final BWarningMap warningMap,IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        BDeviceInfo deviceInfo = null;
        
        BHonEnum dependentObj = null;
        BAscotBean scheduleBean = null;
        String DEFAULT_VALUE =null;
        String field="StandbyModeOperation";
        String completePathToField = "Schedule.ScheduleBean."+field;

        // dependentObj is the enum held in deviceConfigBean, and the value, enabled and visible
        // changes below are all made on this object.
        dependentObj = deviceConfigBean.getParamAsEnum(completePathToField);
	     // When the request carries a Schedule bean, its value is copied into dependentObj before
	     // initVal is taken, so the snapshot below already holds the Schedule bean's tag.
	     if(request!=null && request.getBean("Schedule")!=null){
	      	  scheduleBean =(BAscotBean)request.getBean("Schedule");
	          BHonEnum tempBDate = scheduleBean.getParamAsEnum("ScheduleBean."+field);
	          dependentObj.setValue(tempBDate.getValue());
	      }
        DEFAULT_VALUE =  dependentObj.getValue().getTag();
        deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
        boolean startDateChanged  = false;
        boolean isStartDateEnabled = false;
        boolean isStartDateVisible = true;
        boolean myIsUpdate = false;

        // initVal, oldEnabled and oldVisible capture the state after the sync above; they are
        // compared with the state after the forced enable and show to detect a transition.
        String initVal = dependentObj.getValue().getTag();
        boolean oldEnabled = dependentObj.getIsEnabled();
        boolean oldVisible = dependentObj.getIsVisible();
        // The field is always enabled and shown here, whatever its earlier state was.
        dependentObj.setIsEnabled(true);
        dependentObj.setIsVisible(true);


	      if(request!=null && request.getBean("Schedule")!=null){
	      	scheduleBean =(BAscotBean)request.getBean("Schedule");
	      	// The request's Schedule bean receives dependentObj.newCopy(), so it reflects the
	      	// enabled and visible state that was just set.
	      	scheduleBean.setParam(("ScheduleBean." + field), dependentObj.newCopy());
	      }


//        validateFlag is true when triggered by a field change
        if(validateFlag)
        {
                // The value is not altered between taking initVal and this test, so in practice
                // the flag comes from the else branch: for example, oldEnabled false with the
                // field now enabled sets startDateChanged true. The visible check runs only when
                // the enabled check did not fire.
                if (!initVal.equals(dependentObj.getValue().getTag()))
                {
                     startDateChanged =true;
                }
                else
                {
                      if ((oldEnabled!=dependentObj.getIsEnabled())&&dependentObj.getIsEnabled())
                      {
                           isStartDateEnabled =true;
                           startDateChanged =true;
                      }
                      else
                      if ((oldVisible!=dependentObj.getIsVisible())&&dependentObj.getIsVisible())
                      {
                           isStartDateVisible =true;
                           startDateChanged =true;;
                      }
                }
                
             if(startDateChanged)
                 {
                     //if value changed
                     LOG.trace(new StringBuffer().append("fieldName ").append(field).append(" initVal ").append(initVal).append(" newVal ").append(dependentObj.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(dependentObj.getIsEnabled()).toString());

                      // The modified-parameter key is the sub-bean's reference joined to the field
                      // name, e.g. reference "SchBean" gives "SchBean_StandbyModeOperation".
                      // Nothing is recorded when the reference is null or the session has no
                      // ModifiedParamsInfo bean.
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


                      // isStepModified is set only when no Schedule bean came with the request and
                      // the field is enabled; an InvalidParamException from setParam is ignored,
                      // so the method still goes on to validate.
                      if ((scheduleBean ==null)&&dependentObj.getIsEnabled())
                     {
                            BHonBoolean isUpdate = new BHonBoolean();
                            isUpdate.setValue(true);
                             
                            //  set isStepModified to true indicating a change has taken place
                              try{
                            
                               deviceConfigBean.setParam("Schedule.isStepModified",isUpdate);}
                               catch(InvalidParamException e){
                                  ;
                                 }
                            myIsUpdate = true;
                      }
                }

              // validate runs whenever validateFlag is true, whether or not a change was detected;
              // its three-argument form here always returns true.
              validate(deviceConfigBean,warningMap,request);
        }
    }

	/**
	 * This method is used in load process of Wizard
	 * @param deviceConfigBean
	 * @param validateFlag
	 * @param warningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	 private final void onLoadForWizardLoad(final BAscotBean deviceConfigBean, final boolean validateFlag, final BWarningMap warningMap)throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        BHonEnum dependentObj = null;
        String field="StandbyModeOperation";
        String completePathToField = "Schedule.ScheduleBean."+field;

        dependentObj = deviceConfigBean.getParamAsEnum(completePathToField);

        // initVal is the current tag, and both branches below rebuild the enum value from it.
        String initVal = dependentObj.getValue().getTag();
        dependentObj.setIsEnabled(true);
        dependentObj.setIsVisible(true);

       if(validateFlag)
          {
            {
              // find the enum's own static instance to get its range
              Class temp = standbyModeOperationEnumClass;
              // The enum class is cached in a static field and loaded on first use: loadClass
              // resolves the array descriptor and reduces it to its component type.
              if(temp == null)
              {
                temp = loadClass("[Lcom.honeywell.ascot.enums.BStandbyModeOperationEnum;",false);
                standbyModeOperationEnumClass = temp;
              }
              // Scans the declared fields for the first one whose type is the enum class itself.
              // It reads that field as a static with get(null) and uses the instance's range to
              // check initVal.
              Field[] fields=temp.getDeclaredFields();
              for(int k=0;k<fields.length;k++)
              {
                Class thisTemp = temp;
                if(thisTemp == null)
                {
                  thisTemp = loadClass("[Lcom.honeywell.ascot.enums.BStandbyModeOperationEnum;",false);
                  temp = thisTemp;
                }
                if ((fields[k].getType()).equals(thisTemp))
                {
                     BEnum temp1 = (BEnum)fields[k].get(null);
                     BEnumRange range = temp1.getRange();
                     // A tag that belongs to the range is kept; otherwise the value falls back to
                     // the entry of the range's first ordinal. The break stops the scan after the
                     // first matching field.
                     if (range.isTag(initVal))
                     {
                          BEnum myBEn = range.get(initVal);
                          dependentObj.setValue(myBEn);
                     }
                     else
                     {
                          BEnum myBEn = range.get(range.getOrdinals()[0]);
                          dependentObj.setValue(myBEn);

                     }
                     break;
                }
              }
            }
           }
           else
            {
                // Rebuilds the enum from its tag through the type's make factory and stores it
                // back into the field.
                BEnum temp = BStandbyModeOperationEnum.make(initVal);
                dependentObj.setValue(temp);
            }
    }
	 
    /**
     * Applies the changed StandbyModeOperation value and records it as modified.
     */
   public boolean validate() {try {IUIFwRequest request = super.getRequest();IUIFwSession session = request.getSession();
                BAscotBean deviceConfigBean =(BAscotBean)session.getBean("DeviceConfigBean");
                BWarningMap warningMap =(BWarningMap)session.getBean("warningMap");
                BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
                deviceConfigBean.setParam("Schedule.ScheduleBean.StandbyModeOperation", changedBean);
                
                boolean isValid =  true;


                isValid = validate(deviceConfigBean,warningMap,request);


                BAscotBean scheduleBean = (BAscotBean)request.getBean("Schedule");
				
        		BAscotBean tempBean = (BAscotBean)deviceConfigBean.getParam("Schedule.ScheduleBean");
                    String beanRef_  = tempBean.getBeanRef();
                    if (beanRef_ != null)
                    {
                          String field1 = beanRef_.concat("_StandbyModeOperation");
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

                  // The Schedule bean gets a copy of changedBean, and it is added to the response
                  // only in this branch.
                  scheduleBean.setParam(("ScheduleBean." +"StandbyModeOperation"), changedBean.newCopy());
                  getResponse().addBean("Schedule",scheduleBean);
                }
                    
               return isValid;

        }
        catch (LocalizableRuntimeException e) {
          // A localizable failure becomes an error message bean holding the exception's lexicon
          // key, the response is forwarded to "failure", and false is returned.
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
			// Any other exception is printed to standard error and reported with its localized
			// message; control then falls through to the final return false.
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
        // Runs onLoad with validateFlag true, so change detection, modification tracking and
        // validate all take part.
        this.onLoad(deviceConfigBean,true,warningMap,request);
    }

    public boolean validate(final BAscotBean deviceConfigBean, final BWarningMap warningMap, 
                                final IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException , Exception
    {
        // No checks are made and every call returns true, so isValid in the no-argument validate
        // is always true when no exception occurs.
        return true;
    }

    public void validateOnUnload(IUIFwSession session,final  BAscotBean inputBean)
        throws LocalizableRuntimeException, InvalidParamException , Exception
    {

     // Acts only when the field in inputBean is enabled. It then reads DeviceInfo and
     // EngineeringUnitBean from the session, copies the device config bean and stores the field's
     // facets in the facets field.
     BAscotBean deviceConfigBean =(BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum dependentObj = null;

        dependentObj = inputBean.getParamAsEnum("ScheduleBean.StandbyModeOperation");
        if(dependentObj.getIsEnabled()){
             BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
              BAscotBean tempValidateBean =(BAscotBean)deviceConfigBean.newCopy();
          facets = dependentObj.getFacets();

          BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

      
        }
    }

   /**
    * Class.forName on an array descriptor of the form "[Lpkg.Name;" returns the array class, and
    * with keepArrayType false getComponentType yields the element class. A missing class is
    * rethrown as NoClassDefFoundError carrying the same message.
    */
   static Class loadClass(final String classNameSymbol, final boolean keepArrayType)
   {
      try
      {
         Class retVal = Class.forName(classNameSymbol);
         if (!keepArrayType)
         {
            retVal = retVal.getComponentType();
         }

         return retVal;
      }
      catch(ClassNotFoundException e)
      {
         String message = e.getMessage();
         throw new NoClassDefFoundError(message);
      }
   }
   
   
   private final void initFields()
   {
      // These defaults are set once by the constructor; validateOnUnload later replaces facets
      // with the field's own facets.
      facets = BFacets.DEFAULT;
      oUnit = BUnit.DEFAULT;
      symbol="";
   }

   BFacets facets;
    BUnit oUnit;
    String symbol;


/**
 * Class cache shared by all instances; it stays null until onLoadForWizardLoad first needs it with
 * validateFlag true.
 */
static Class standbyModeOperationEnumClass;
}
