/*
 * Keeps the local schedule type enum of a configuration wizard in step with the request's
 * "Schedule" bean, forces the field enabled and visible, and records changes in the session's
 * ModifiedParamsInfo bean. onLoadDuringFieldChange runs onLoad with change handling. onLoad copies
 * the value between the Schedule bean and the configuration bean, marks the parameter modified
 * when it changed or newly became enabled or visible, then calls validate. The no-argument
 * validate first writes the request's changed enum into the session's DeviceConfigBean and reports
 * errors as a response bean with a "failure" forward. enableDisableWidget only re-enables the
 * field and rebuilds its value from its own tag.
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
import com.honeywell.ascot.enums.BLocalScheduleTypeEnum;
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

public class LocalScheduleTypeRules
    extends AscotValidator
{
    /**
     * Set to defaults by the constructor; validateOnUnload overwrites facets with the enum's
     * facets when the field is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

        /**
         * Resolved lazily by onLoadForWizardLoad to the BLocalScheduleTypeEnum class, then shared
         * by all instances.
         */
        static Class localScheduleTypeEnumClass; 


    /**
     * Passes isFieldChange false, so only the enabled and visible flags are forced and the value
     * is rebuilt through BLocalScheduleTypeEnum.make; that path needs no warning map or request.
     */
    public void enableDisableWidget( BAscotBean bean )
        throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {

    this.onLoadForWizardLoad( bean,  false , null );
    }

    private final void onLoad( BAscotBean bean, boolean isFieldChange, BWarningMap lfms_warningMap, IUIFwRequest request )
                    throws LocalizableRuntimeException,
                    InvalidParamException,
                    Exception
    {
        BAscotBean scheduleBean = null;
        
        // Read by its full path from the configuration bean, while the request's Schedule bean
        // holds the same parameter under the shorter "ScheduleBean.LocalScheduleType" path.
        BHonEnum  oLocalScheduleType = bean.getParamAsEnum("Schedule.ScheduleBean.LocalScheduleType");
        
        if (null != request )
        {
            // When the request carries a Schedule bean, its value replaces the configuration
            // bean's value, so the change test below starts from the schedule's value.
            if ( null != request.getBean("Schedule") )
            {
                scheduleBean = (BAscotBean) request.getBean("Schedule");
                oLocalScheduleType.setValue( scheduleBean.getParamAsEnum("ScheduleBean.LocalScheduleType").getValue() );
            }
        }
        

        String newChangedBeanVal = null;
        // The session is reached through request without a null check, so this method needs a
        // non-null request.
        BDeviceInfo oDeviceInfo =
            (BDeviceInfo)request.getSession().getBean( "DeviceInfo" );
        String oldVal = null;
        String newVal = null;
        boolean oldEnabled = false;


        String fieldName = "LocalScheduleType";


        // The old tag and the enabled and visible flags are captured before the flags are forced
        // to true, so the change test can tell whether the field was previously disabled or
        // hidden.
        oldVal = oLocalScheduleType.getValue().getTag();
        oldEnabled = oLocalScheduleType.getIsEnabled();
        boolean oldPropVisVal  = oLocalScheduleType.getIsVisible();


        boolean newPropEnabledVal = true;

        oLocalScheduleType.setIsEnabled( newPropEnabledVal );
        
        oLocalScheduleType.setIsVisible( true );
        
        // Only the flags are set between the two tag reads, so the change test in practice turns
        // on the enabled and visible flags.
        newVal = oLocalScheduleType.getValue().getTag();
        
        
        if ( null != request )
        {
            if ( null != request.getBean("Schedule") )
            {
                scheduleBean = (BAscotBean) request.getBean("Schedule");
                // Keeps the Schedule bean in step with the flags that were just forced.
                scheduleBean.setParam("ScheduleBean.LocalScheduleType", oLocalScheduleType.newCopy() );
            }
        }
        

        if ( isFieldChange ) 
        {
        // A change means the tag differs, or the field became enabled or became visible; losing a
        // flag would not count. For example, a field that was disabled and is now enabled records
        // fieldName.
        if ( !oldVal.equals(newVal) ||
                ( ( oldEnabled != oLocalScheduleType.getIsEnabled() ) && oLocalScheduleType.getIsEnabled() ) ||
                ( ( oldPropVisVal != oLocalScheduleType.getIsVisible() ) && oLocalScheduleType.getIsVisible() ))
            {
                LOG.trace("fieldName "  +  fieldName + " initVal " + oldVal + " newVal " + newVal + " oldEnabled " + oldEnabled + " newEnabled: " + oLocalScheduleType.getIsEnabled());
                newChangedBeanVal = fieldName ;
            }
        
            if ( null != newChangedBeanVal )
            {
                // The modified-parameter key joins the schedule bean's reference and the field
                // name with an underscore, so a reference "S1" gives "S1_LocalScheduleType";
                // nothing is recorded when the reference is null.
                String baseBeanRef = ((BAscotBean)bean.getParam("Schedule.ScheduleBean")).getBeanRef();
        
                if ( baseBeanRef != null )
                {
                    String fullyQuailifiedBeanRef = baseBeanRef + "_" + "LocalScheduleType";
                    BModifiedParamsBean modParamBean = null;
                    if ( request != null )
                    {
                        modParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
        
                    if ( modParamBean != null )
                    {
                        LOG.trace("bean ref   " + fullyQuailifiedBeanRef);
                        modParamBean.addModifiedParam( fullyQuailifiedBeanRef );
                    }
                }
                
                // The step-modified flag is set only when no Schedule bean came with the request.
                // A failure to set it is ignored so that validation below still runs.
                if (( scheduleBean == null ) && (( oLocalScheduleType.getIsEnabled() == true ) ))
                {
                    BHonBoolean isModifiedBean = new BHonBoolean();
                    isModifiedBean.setValue( true );
                    try
                    {
                        bean.setParam( "Schedule.isStepModified",  isModifiedBean );
                    }
                    catch(InvalidParamException e)
                    {
                    // ignored if the param cannot be set
                    }
                }
                
                
            }
            
            // Validation runs on every field change, whether or not a change was detected.
            validate( bean, lfms_warningMap , request );
            

        
        }

    }    
    

    private final void onLoadForWizardLoad( BAscotBean bean, boolean isFieldChange, BWarningMap lfms_warningMap )
                    throws LocalizableRuntimeException,
                    InvalidParamException,
                    Exception
    {
        
        BHonEnum  oLocalScheduleType = bean.getParamAsEnum("Schedule.ScheduleBean.LocalScheduleType");
        

        String oldVal = oLocalScheduleType.getValue().getTag();


        boolean newPropEnabledVal = true;

        oLocalScheduleType.setIsEnabled( newPropEnabledVal );
        
        oLocalScheduleType.setIsVisible( true );
        
   if ( isFieldChange ) 
   {

      String fieldVal = oldVal; 
      
      // map value of widget to an enum value.      
      
      Field[] enumFields = null;
      
      // Resolved once through the array descriptor, whose component type is the enum class.
      if ( localScheduleTypeEnumClass == null )
      {
      localScheduleTypeEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BLocalScheduleTypeEnum;", false );
      }
      
      Class localEnumClass = localScheduleTypeEnumClass;
      
          // Scans the enum class's declared fields for the first one whose type is the enum class
          // itself. That field is read as a static instance, and its range maps the current tag
          // back to an enum value.
          enumFields = localEnumClass.getDeclaredFields();

          for ( int j = 0; j < enumFields.length; j++ )
          {
             Class tempFieldClass = enumFields[j].getType();
             if ( tempFieldClass.equals( localScheduleTypeEnumClass ) )
             {
                 // Reading with a null target needs a static field. The first matching field
                 // decides the result, and the method returns right after it.
                 BEnum enumInstance = (BEnum) enumFields[j].get( null ); 
                 
                 BEnumRange rangeInstance = enumInstance.getRange();
                 
                 if ( rangeInstance.isTag( fieldVal ) )
                 {
                    BEnum instVal =  rangeInstance.get( fieldVal );
                    oLocalScheduleType.setValue( instVal );
                 }
                 else
                 {                 
                    // unknown tag: fall back to the first ordinal of the range
                    oLocalScheduleType.setValue( rangeInstance.get( rangeInstance.getOrdinals()[0]) );
                 } 
                 return;
             }
          }
      
   }
   else
   {
    // Outside field changes, the value is rebuilt from its own tag through the enum's factory.
    BEnum enumValue = BLocalScheduleTypeEnum.make( oldVal );
    oLocalScheduleType.setValue( enumValue );
   }

    }    
    /**
     * Handles a changed field that arrives in the request as "ChangedBean". It stores the field
     * into the session's DeviceConfigBean, validates it and registers it as a modified parameter.
     * If the request has a Schedule bean, it also copies the field into that bean and returns the
     * bean in the response.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonEnum localScheduleTypeBean = (BHonEnum)request.getBean("ChangedBean");
            deviceConfigBean.setParam(
                "Schedule.ScheduleBean.LocalScheduleType",
                localScheduleTypeBean );
            // The three-argument validate result is returned unless an exception is thrown first.
            boolean isValid = validate( deviceConfigBean , warningMap , request  );
            BAscotBean scheduleBean = (BAscotBean)request.getBean("Schedule");
            String baseBeanRef = ((BAscotBean)deviceConfigBean.getParam(
                "Schedule.ScheduleBean" )).getBeanRef();
            if ( baseBeanRef != null )
            {
                String fullyQuailifiedBeanRef = baseBeanRef + "_"
                    + "LocalScheduleType";
                BModifiedParamsBean modParamBean = null;
                if ( request != null )
                {
                    modParamBean = (BModifiedParamsBean)request.getSession()
                        .getBean( "ModifiedParamsInfo" );
                }
                if ( modParamBean != null )
                {
                    LOG.trace( "bean ref   " + fullyQuailifiedBeanRef );
                    modParamBean.addModifiedParam( fullyQuailifiedBeanRef );
                }
            }
            if ( null != scheduleBean )
            {
                scheduleBean.setParam( "ScheduleBean.LocalScheduleType",
                    localScheduleTypeBean.newCopy() );
                getResponse().addBean( "Schedule", scheduleBean );
            }
            return isValid;
        }
        catch ( LocalizableRuntimeException lre )
        {
            // Localizable errors report their lexicon key, and other exceptions report their
            // localized message. Both paths forward to "failure" and return false.
            BAxWzMessageBean oBAxWzMessageBean = new BAxWzMessageBean( );
            oBAxWzMessageBean.setMessageType(BMessageType.error);
            oBAxWzMessageBean.setErrorMessage( lre.getLexiconKey() );
            getResponse().addBean(
                "ErrorMessageBean",
                (javax.baja.sys.BValue)oBAxWzMessageBean );
            // set the action forward
            getResponse().setForward( "failure" );
            return false;
        }
        catch ( Exception e )
        {
            LOG.trace( "In the CATCH of validate" );
            e.printStackTrace();
            BAxWzMessageBean oBAxWzMessageBean = new BAxWzMessageBean( );
            oBAxWzMessageBean.setMessageType(BMessageType.error);
            oBAxWzMessageBean.setErrorMessage( e.getLocalizedMessage() );
            getResponse().addBean(
                "ErrorMessageBean",
                (javax.baja.sys.BValue)oBAxWzMessageBean );
            // set the action forward
            getResponse().setForward( "failure" );
            return false;
        }
    }
    /**
     * Runs onLoad with change detection, modified-parameter tracking and validation all enabled.
     */
    public void onLoadDuringFieldChange( BAscotBean bean,
        BWarningMap lfms_warningMap, IUIFwRequest request )
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad( bean, true,lfms_warningMap,request );
    }
    /**
     * Always returns true. The real checks are SummaryBeanRules.onLoadDuringFieldChange on the
     * same bean, warning map and request, and any exception it throws reaches the caller.
     */
    public boolean validate( BAscotBean bean, BWarningMap lfms_warningMap, IUIFwRequest request )
         throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        BHonBoolean booleanVal = new BHonBoolean();
		booleanVal.setValue( true );
		SummaryBeanRules summaryRules=new SummaryBeanRules();
		summaryRules.onLoadDuringFieldChange( bean, lfms_warningMap,request );
		return true;
    }
    public void validateOnUnload( IUIFwSession session, BAscotBean lfms_context )
         throws LocalizableRuntimeException,
        InvalidParamException,
        Exception
    {
        BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");

        BHonEnum localScheduleTypeBean = lfms_context.getParamAsEnum("ScheduleBean.LocalScheduleType");
        
      // Only an enabled field updates state; the enum's facets are kept in the facets field.
      if ( localScheduleTypeBean.getIsEnabled() == true )
      { 
        BDeviceInfo oDeviceInfo = (BDeviceInfo)session.getBean( "DeviceInfo" );
        BAscotBean deviceConfigCopy = (BAscotBean)deviceConfigBean.newCopy();
        facets = localScheduleTypeBean.getFacets();
        BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean( "EngineeringUnitBean" );
      }
    }

    /**
     * With isArray false the named class must be an array type, and its element class is returned;
     * a missing class is rethrown as NoClassDefFoundError.
     */
    static Class classForName( String className, boolean isArray )
    {
       try { Class type = Class.forName(className); return isArray ? type : type.getComponentType(); }
       catch(ClassNotFoundException e){ throw new NoClassDefFoundError(e.getMessage()); }
    }
    /**
     * Called from the constructor so facets, unit and symbol start from defaults before
     * validateOnUnload can replace facets.
     */
    private final void initDefaults( )
      {
        facets=BFacets.DEFAULT;
        oUnit=BUnit.DEFAULT;
        symbol="";
      }

      public LocalScheduleTypeRules( )
      {
      initDefaults();
      }
}
