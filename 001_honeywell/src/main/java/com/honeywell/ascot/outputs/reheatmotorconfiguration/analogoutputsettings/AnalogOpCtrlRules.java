/*
 * Keeps the reheat analog output control setting (AnalogOpCtrl) of a device configuration
 * consistent with its output assignment and analog output mode. Both load paths enable the setting
 * only when the output assignment tag is AnalogReheat, always make it visible, and rebuild its
 * value from the current or voltage enum family that the mode tag selects. The request-aware path
 * also mirrors the value into an Outputs tab bean. When the value, enablement or visibility
 * changed, it records the parameter in the session's modified-parameter list, and it then runs
 * validation. validate() handles a direct field change from the UI, and lazily resolved enum
 * classes are cached in static fields shared by every instance.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAnalogOutputCurrentEnum;
import com.honeywell.ascot.enums.BAnalogOutputVoltageEnum;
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
 * Rules object for the AnalogOpCtrl field; the request and response it works with come through
 * getRequest and getResponse inherited from AscotValidator.
 */
public class AnalogOpCtrlRules extends AscotValidator
{
  /**
   * method to enable or disable Analog Out Control
   * enabled when Analog Reheat is the output assignment otherwise 
   * disabled
   */
  public void enableDisableWidget( BAscotBean deviceConfigBean )
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Passing false makes the value get rebuilt with the enum make factories rather than by
    // reflection. Because no request is given, the Outputs tab bean is neither read nor updated.
    onLoadForWizardLoad( deviceConfigBean, false, null );
  }

  /**
   * isOnChange picks between the reflection-based range lookup with fallback (true) and the make
   * factories (false). It also gates change detection, modified-parameter tracking and the call to
   * validate. request may be null, and every request-dependent step is then skipped.
   */
  private final void onLoad( BAscotBean deviceConfigBean, boolean isOnChange, BWarningMap warningMap, IUIFwRequest request )
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum analogOpCtrl = null;
    BHonEnum analogOpMode = null;
    BAscotBean outputsBean = null;

    // This is the live parameter object from deviceConfigBean, so every setValue, setIsEnabled and
    // setIsVisible below changes the device configuration in place.
    analogOpCtrl = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl" );

    if ( request != null )
    {
      if ( request.getBean( "Outputs" ) != null )
      {  // take the value from the Outputs tab bean
          outputsBean = ( BAscotBean )request.getBean( "Outputs" );
          // When the request carries an Outputs tab bean, its AnalogOpCtrl value overrides the one
          // in the device configuration before anything else reads it.
          analogOpCtrl.setValue( outputsBean.getParamAsEnum( "ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl" ).getValue() );
      } //if
    } // if

    // Captured after the Outputs override, so this is the tag that the range lookups below try to
    // preserve.
    String deviceConfigSelectedAnalogOpCtrl = analogOpCtrl.getValue().getTag();

    BDeviceInfo deviceInfo = null;
    if ( request != null )
    {
        deviceInfo = ( BDeviceInfo )request.getSession().getBean( "DeviceInfo" );
    } //if

    // Snapshot taken before the enable, visibility and value rewrites, so the on-change branch can
    // compare before and after.
    String initVal = analogOpCtrl.getValue().getTag();
    boolean oldEnabled = analogOpCtrl.getIsEnabled();
    boolean oldVisible = analogOpCtrl.getIsVisible();
    
    // The comparison ignores case, so ANALOGREHEAT also enables the control. Any other assignment
    // disables it but still leaves it visible.
    boolean outAsgnReheat = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "AnalogReheat" );
    if ( outAsgnReheat )
    {
        analogOpCtrl.setIsEnabled( true );
    } //if
    else
    {
        analogOpCtrl.setIsEnabled( false );
    } //else
    analogOpCtrl.setIsVisible( true );

    analogOpMode = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode" );
    // A current tag, in any case, selects BAnalogOutputCurrentEnum; every other tag, including an
    // unexpected one, selects BAnalogOutputVoltageEnum.
    if ( analogOpMode.getValue().getTag().equalsIgnoreCase( "current" ) )
    {
      if ( isOnChange )
      {
        // The descriptor names an array class, and classForName with false returns its component
        // type. This resolves the enum class once and caches it in currentEnumClass for later
        // calls.
        Field fields[] = currentEnumClass != null? currentEnumClass.getDeclaredFields() : ( currentEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false ) ).getDeclaredFields();
        for ( int i = 0; i < fields.length; i++ )
        {
          Class fieldType = fields[i].getType();
          // Skips declared fields not typed as the enum class itself, so the loop works on the
          // first field holding an instance of the enum.
          if ( !fieldType.equals( currentEnumClass != null? currentEnumClass : ( currentEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false ) ) ) )
            continue;
          // get(null) reads the field statically. Only the constant's range is used, not its own
          // value.
          BEnumRange analogOpCtrlRange = ((BEnum)fields[i].get( null )).getRange();
          if (analogOpCtrlRange.isTag( deviceConfigSelectedAnalogOpCtrl ))
          {
              analogOpCtrl.setValue( analogOpCtrlRange.get( deviceConfigSelectedAnalogOpCtrl ) );
          } //if
          else
          {
                // Example: if the previous tag came from the voltage range and the mode just
                // switched to current, the tag is not in the current range, so the value becomes
                // the entry at the range's first ordinal.
                analogOpCtrl.setValue( analogOpCtrlRange.get( analogOpCtrlRange.getOrdinals()[0] ) );//Fall back to the first ordinal
          } //else
          break;
        }
      } //if
      else //only for ON LOAD
      {
        // On load the tag goes straight to the enum's make factory with no range check here, and
        // the default-tag check below runs afterwards.
        analogOpCtrl.setValue( BAnalogOutputCurrentEnum.make( deviceConfigSelectedAnalogOpCtrl ) );
      } //else
    } //if
    else
    {
      if ( isOnChange )
      {
        Field fields[] = voltageEnumClass != null? voltageEnumClass.getDeclaredFields() : ( voltageEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false ) ).getDeclaredFields();
        for ( int i = 0; i < fields.length; i++ )
        {
          Class fieldType = fields[i].getType();
          if ( !fieldType.equals( voltageEnumClass != null? voltageEnumClass : ( voltageEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false ) ) ) )
            continue;
            BEnumRange analogOpCtrlRange = ((BEnum)fields[i].get( null )).getRange();
            if ( analogOpCtrlRange.isTag( deviceConfigSelectedAnalogOpCtrl ) )
            {
                analogOpCtrl.setValue( analogOpCtrlRange.get( deviceConfigSelectedAnalogOpCtrl ) );
            } //if
            else
            {
                analogOpCtrl.setValue( analogOpCtrlRange.get( analogOpCtrlRange.getOrdinals()[0] ) );//Fall back to the first ordinal
            } //else
          break;
        }
      } //if
      else //only for ON LOAD
      {
        analogOpCtrl.setValue( BAnalogOutputVoltageEnum.make( deviceConfigSelectedAnalogOpCtrl ) );
      } //else      
    } //else
    
     
    //Fall back to the default direction when the selected tag is not in the range
    analogOpMode = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode" );
    // The mode is read again. If the resulting value's range still lacks the originally selected
    // tag, a fixed default tag for that mode is applied. In the on-change path this replaces the
    // first-ordinal fallback above whenever the tag was missing.
    if ( analogOpMode.getValue().getTag().equalsIgnoreCase( "current" ) )
    {
        if( !analogOpCtrl.getValue().getRange().isTag( deviceConfigSelectedAnalogOpCtrl ) )  analogOpCtrl.setValue( analogOpCtrl.getValue().getRange().get( "AO_0_20maDir" ) );
    } //if
    else
    {
        if( !analogOpCtrl.getValue().getRange().isTag( deviceConfigSelectedAnalogOpCtrl ) )  analogOpCtrl.setValue( analogOpCtrl.getValue().getRange().get( "AO_0_10vdcDir" ) );
    } //else
 

    //Update Outputs Tab BAscotBean
    if ( request != null )
    {
      if ( request.getBean( "Outputs" ) != null )
      {
          outputsBean = ( BAscotBean )request.getBean( "Outputs" );
          // A new copy is stored, so the Outputs bean and the device configuration do not share
          // one parameter object.
          outputsBean.setParam("ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", analogOpCtrl.newCopy());
      } //if
    } // if  

    
    if ( isOnChange )
    {
    
            String newVal = analogOpCtrl.getValue().getTag();
        boolean newEnabled = analogOpCtrl.getIsEnabled();
        boolean newVisible = analogOpCtrl.getIsVisible();
        boolean modified = false;

        // && binds tighter than ||, so this reads: value changed, or became enabled, or became
        // visible. Example: enabled going from false to true counts as a modification, while true
        // to false does not. Visibility was just set to true, so only a hidden-to-visible change
        // meets the third clause.
        if ( !initVal.equals( newVal ) || oldEnabled != newEnabled && newEnabled || oldVisible != newVisible && newVisible )
        {
            LOG.trace( new StringBuffer()
                                        .append( "fieldName " )
                                        .append( "AnalogOutputSettings.AnalogOpCtrl" )
                                        .append( " initVal " )
                                        .append( initVal )
                                        .append( " newVal " )
                                        .append( newVal )
                                        .append( " oldEnabled " )
                                        .append( oldEnabled )
                                        .append( " newEnabled: " )
                                        .append( analogOpCtrl.getIsEnabled()
                                              ).toString()
            );
          modified = true;
        } 
        //Update ModifiedParamsInfo bean and set modified flag
        if (modified)
        {
            // The modified key is the ReheatMotorConfiguration bean reference with
            // _AnalogOutputSettings.AnalogOpCtrl appended. Nothing is recorded without a bean
            // reference or a ModifiedParamsInfo bean in the session.
            String beanRef = ( (BAscotBean)deviceConfigBean.getParam( "Outputs.ReheatMotorConfiguration" ) ).getBeanRef();
            if ( beanRef != null )
            {
              beanRef = beanRef.concat( "_AnalogOutputSettings.AnalogOpCtrl" );
              BModifiedParamsBean modifiedParamsInfo = null;
              if ( request != null )
              {
                modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean( "ModifiedParamsInfo" );
              } //if
              if ( modifiedParamsInfo != null )
              {
                LOG.trace( new StringBuffer().append( "bean ref   " ).append( beanRef ).toString() );
                modifiedParamsInfo.addModifiedParam( beanRef );
              } //if
            } //if
        
            // outputsBean stays null only when the request carried no Outputs bean, so the step
            // flag is set only on that path and only while the control is enabled.
            if ( outputsBean == null )
            {
                if( analogOpCtrl.getIsEnabled()) //set if only OPCTRL is enabled
                {
                    BHonBoolean isStep = new BHonBoolean();
                    isStep.setValue( true );
                    try
                    {
                        // An InvalidParamException from this setParam is caught and ignored,
                        // leaving the flag unset.
                        deviceConfigBean.setParam("Outputs.isStepModified", isStep );
                    } //try
                    catch ( InvalidParamException e )
                    {
                    } //catch
                } //if
            } //if
        } //if
        
        // Runs after every on-change pass, whether or not anything was modified; its result is not
        // used here.
        validate( deviceConfigBean, warningMap, request );

    } //if
  }  // onLoad

  /**
   * Same enable, visibility and value rebuilding as onLoad, but with no request. There is no
   * Outputs bean override or sync, no default-tag pass, no change tracking and no validation.
   * enableDisableWidget calls it with isOnChange false, so it takes the make factory branches.
   */
  private final void onLoadForWizardLoad( BAscotBean deviceConfigBean, boolean isOnChange, BWarningMap warningMap )
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    BHonEnum analogOpCtrl = null;
    BHonEnum analogOpMode = null;

    analogOpCtrl = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl" );
    String deviceConfigSelectedAnalogOpCtrl = analogOpCtrl.getValue().getTag();

    boolean outAsgnReheat = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.OutputAssignment" ).getValue().getTag().equalsIgnoreCase( "AnalogReheat" );
    if ( outAsgnReheat )
    {
        analogOpCtrl.setIsEnabled( true );
    }
    else
    {
        analogOpCtrl.setIsEnabled( false );
    } //else
    analogOpCtrl.setIsVisible( true );


    analogOpMode = deviceConfigBean.getParamAsEnum( "Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpMode" );
    if ( analogOpMode.getValue().getTag().equalsIgnoreCase( "current" ) )
    {
      if ( isOnChange )
      {
        // Same lazy resolution and range lookup as in onLoad, sharing the same static cache, so
        // whichever method runs first fills it.
        Field fields[] = currentEnumClass != null? currentEnumClass.getDeclaredFields() : ( currentEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false ) ).getDeclaredFields();
        for ( int i = 0; i < fields.length; i++ )
        {
          Class fieldType = fields[i].getType();
          if ( !fieldType.equals( currentEnumClass != null? currentEnumClass : ( currentEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputCurrentEnum;", false ) ) ) ) continue;
          BEnumRange analogOpCtrlRange = ((BEnum)fields[i].get( null )).getRange();
          if (analogOpCtrlRange.isTag( deviceConfigSelectedAnalogOpCtrl ))
          {
              analogOpCtrl.setValue( analogOpCtrlRange.get( deviceConfigSelectedAnalogOpCtrl ) );
          } //if
          else
          {
                analogOpCtrl.setValue( analogOpCtrlRange.get( analogOpCtrlRange.getOrdinals()[0] ) );//Fall back to the first ordinal
          } //else
          break;
        }
      } //if
      else //only for ON LOAD
      {
        analogOpCtrl.setValue( BAnalogOutputCurrentEnum.make( deviceConfigSelectedAnalogOpCtrl ) );
      } //else
    } //if
    else
    {
      if ( isOnChange )
      {
        Field fields[] = voltageEnumClass != null? voltageEnumClass.getDeclaredFields() : ( voltageEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false ) ).getDeclaredFields();
        for ( int i = 0; i < fields.length; i++ )
        {
          Class fieldType = fields[i].getType();
          if ( !fieldType.equals( voltageEnumClass != null? voltageEnumClass : ( voltageEnumClass = classForName( "[Lcom.honeywell.ascot.enums.BAnalogOutputVoltageEnum;", false ) ) ) ) continue;
            BEnumRange analogOpCtrlRange = ((BEnum)fields[i].get( null )).getRange();
            if ( analogOpCtrlRange.isTag( deviceConfigSelectedAnalogOpCtrl ) )
            {
                analogOpCtrl.setValue( analogOpCtrlRange.get( deviceConfigSelectedAnalogOpCtrl ) );
            } //if
            else
            {
                analogOpCtrl.setValue( analogOpCtrlRange.get( analogOpCtrlRange.getOrdinals()[0] ) );//Fall back to the first ordinal
            } //else
          break;
        }
      } //if
      else //only for ON LOAD
      {
        analogOpCtrl.setValue( BAnalogOutputVoltageEnum.make( deviceConfigSelectedAnalogOpCtrl ) );
      } //else
    } //else

    
  }  // onLoadForWizardLoad

  /**
   * Handles a field change posted by the UI. The request's ChangedBean replaces the device
   * configuration's AnalogOpCtrl, validation runs and the parameter is recorded as modified. When
   * an Outputs bean is present, it gets a copy and is put back on the response. Any exception
   * becomes an error message bean plus a failure forward, and the method returns false.
   */
  public boolean validate()
  {
    boolean valid = true;
    BWarningMap warningMap = null;
    try
    {
      IUIFwRequest request = getRequest();
      IUIFwSession session = request.getSession();
      BAscotBean deviceConfigBean = (BAscotBean)session.getBean( "DeviceConfigBean" );
      warningMap = (BWarningMap)session.getBean( "warningMap" );
      BHonEnum fieldEnum = (BHonEnum)request.getBean( "ChangedBean" );
      // The request's enum object itself is stored here, while the Outputs bean below receives a
      // copy of it.
      deviceConfigBean.setParam( "Outputs.ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", fieldEnum );
      valid = validate( deviceConfigBean, warningMap, request );
      BAscotBean parentBean = (BAscotBean)request.getBean("Outputs");  // For reheatmotorconfig under OUTPUTS
      // Unlike onLoad, the key is recorded on every call, whether or not the value actually
      // differs.
      String beanRef = ( (BAscotBean)deviceConfigBean.getParam( "Outputs.ReheatMotorConfiguration" ) ).getBeanRef();
      if ( beanRef != null )
      {
        beanRef = beanRef.concat( "_AnalogOutputSettings.AnalogOpCtrl" );
        BModifiedParamsBean modifiedParamsInfo = null;
        if ( request != null )
        {
          modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean( "ModifiedParamsInfo" );
        } //if
        if ( modifiedParamsInfo != null )
        {
          LOG.trace( new StringBuffer().append( "bean ref   " ).append( beanRef ).toString() );
          modifiedParamsInfo.addModifiedParam( beanRef );
        } //if
      } //if

      //Always set the bean to response after setting param
      if (parentBean != null)
      {
       parentBean.setParam("ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl", fieldEnum.newCopy());
       // Putting the updated Outputs bean on the response keeps the Outputs tab in step with the
       // device configuration.
       getResponse().addBean( "Outputs", parentBean );
      } //if

    }  // try
    catch ( LocalizableRuntimeException lre )
    {
      // Localizable errors carry a lexicon key rather than text, so the key is what goes into the
      // message bean.
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType( BMessageType.error );
      errorBean.setErrorMessage( lre.getLexiconKey() );
      getResponse().addBean( "ErrorMessageBean", errorBean );
      getResponse().setForward( "failure" );
      return false;
    }
    // catch Exception after
    catch ( Exception e )
    {
      LOG.trace( "In the CATCH of validate" );
      e.printStackTrace();
      BAxWzMessageBean errorBean = new BAxWzMessageBean();
      errorBean.setMessageType( BMessageType.error );
      // Other exceptions contribute their localized message, which is null when the exception
      // carries no message.
      errorBean.setErrorMessage( e.getLocalizedMessage() );
      getResponse().addBean( "ErrorMessageBean", errorBean );
      getResponse().setForward( "failure" );
      return false;
    } //catch

    return valid;
  }

  public void onLoadDuringFieldChange( BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request )
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Runs onLoad with isOnChange true, so the reflection lookup, the default-tag pass, modified
    // tracking and validate all take place.
    onLoad( deviceConfigBean, true, warningMap, request );
  }

  /**
   * @param deviceConfigBean - BAscotBean
   * @param warningMap - BwarningMap
   * @param request - IUIFwRequest
   * @return boolean outcomeFlag
   *
   */
  public boolean validate( BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request )
    throws LocalizableRuntimeException, InvalidParamException, Exception
  {
    // Returns true for every input, so callers that use its result see true unless an exception is
    // thrown first.
    return true;
  }

  /**
     * This method is used to validate requested bean/parameter on unload
     * @param session - IUIFwSession
     * @param requestBean - BAscotBean
     * @return void
     *
     */
  public void validateOnUnload(IUIFwSession session, BAscotBean requestBean )
        throws LocalizableRuntimeException,InvalidParamException, Exception {

        BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum changedBean = requestBean.getParamAsEnum( "ReheatMotorConfiguration.AnalogOutputSettings.AnalogOpCtrl" );
        // Nothing happens for a disabled control. When it is enabled, the changed enum's facets
        // replace the facets field set by initDefaults.
        if(changedBean.getIsEnabled())
        {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
        
            BAscotBean existingRequestBean = (BAscotBean)bean.newCopy();

            //copy the facets into aFacets
            facets =    changedBean.getFacets();
            BEngineeringUnitBean EngUnitBean =  (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
	} //if
  } //validateOnUnload()

  public AnalogOpCtrlRules()
  {
    // Starts every instance with default facets, the default unit and an empty symbol.
    initDefaults();
  }


  private final void initDefaults(){
    facets = BFacets.DEFAULT;
    oUnit = BUnit.DEFAULT;
    symbol = "";
  }

  /**
   * Per-instance state reset by initDefaults; facets is also replaced in validateOnUnload.
   */
  BFacets facets; 
  BUnit oUnit;
  String symbol;

/**
 * @param className
 * @param noComponentType when false, the component type of the named array class is returned
 * @return Class
 */
static Class classForName(String className, boolean noComponentType)
{
			try
			{
				Class temp = Class.forName( className );
				// For a descriptor such as [Lx.Y; with false, Class.forName loads the array class
				// and getComponentType yields Y's class. For a non-array name with false,
				// getComponentType returns null.
				return noComponentType ? temp : temp.getComponentType();
			} //try
			catch(ClassNotFoundException ex)
			{
				String message = ex.getMessage();
				// ClassNotFoundException is checked, so it is rethrown as the unchecked
				// NoClassDefFoundError carrying the same message.
				throw new NoClassDefFoundError( message );
			} //catch

}  // classForName

  /**
   * Lazily filled caches shared by all instances; null means the class has not been resolved yet.
   */
  static Class currentEnumClass;
  static Class voltageEnumClass;
}
