package com.honeywell.ascot.accessoryloop.loop2.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAccLoopActionEnum;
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
 * This class holds the Rules for PID Action.
 * 
 */

public class PidActionRules extends AscotValidator

{

	BFacets facets;

	BUnit oUnit;
	
	String symbol;

	/**
	 * On loading of this dialog,enabled the field
	 * 
	 * @param deviceConfigBean
	 */
	public void enableDisableWidget( BAscotBean deviceConfigBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		onLoadForWizardLoad( deviceConfigBean, false, null );

	}

/**
 * 
 * @param deviceConfigBean
 * @param forValidation
 * @param warningMap 
 * @throws LocalizableRuntimeException
 * @throws InvalidParamException
 * @throws Exception
 */
	private final void onLoad( BAscotBean deviceConfigBean, boolean forValidation, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException,Exception
    {
        BHonEnum changedBean = null;
        BMessageType alarmMessageType = null;
        BAscotBean accessoryLoopBean = null;
        // When the request carries an AccessoryLoop bean, its Loop2 value overrides the device
        // config value, so the request wins over the stored configuration.
        changedBean = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.ControlParameters.PidAction");
        if( request != null && request.getBean("AccessoryLoop") != null)  
        {
            accessoryLoopBean= (BAscotBean) request.getBean("AccessoryLoop");
            BHonEnum tmp=accessoryLoopBean.getParamAsEnum("Loop2.ControlParameters.PidAction");
            changedBean.setValue(tmp.getValue());
        }

        // keeping a copy of the (new) value just in case it's changed in
        // validation after this
        String customerValue=changedBean.getValue().getTag();
        int pos =0;

        // Unlike the other request uses in this method, this line has no null guard, so onLoad
        // needs a non-null request to get past it.
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
		boolean reAdjustParameters = false;
		boolean unloadRequiredForTable = false;
		String oldHiddenFieldDueToTables = null;
        
        String initValue=changedBean.getValue().getTag();
		boolean oldEnabled=changedBean.getIsEnabled();
		boolean oldVisible = changedBean.getIsVisible();
        // The field is always forced enabled and visible, so the enabled and visible checks below
        // are true only when it was previously disabled or hidden.
        changedBean.setIsEnabled( true );
		changedBean.setIsVisible( true );
		
		if(request != null && request.getBean("AccessoryLoop") != null)  
        {
            accessoryLoopBean= (BAscotBean) request.getBean("AccessoryLoop");
            // A copy is stored so the AccessoryLoop bean does not share the same object with the
            // device config.
            accessoryLoopBean.setParam("Loop2.ControlParameters.PidAction", changedBean.newCopy() );
        }
		
		/**
		 * When called for validation, record the field as modified if its
		 * value changed or it became enabled or visible, then validate.
		 */
		if(forValidation)
		{
			// The field counts as modified if its tag changed, or if it has just become enabled or
			// just become visible. Turning it off never counts.
			if((!(initValue.equals(changedBean.getValue().getTag())) ) || ( ( oldEnabled != changedBean.getIsEnabled() ) && changedBean.getIsEnabled() ) || ( ( oldVisible != changedBean.getIsVisible() ) && changedBean.getIsVisible() ))
			{
				AscotValidator.LOG.trace("fieldName " + "PidAction" + " initVal " + initValue + " newVal "
						+ changedBean.getValue().getTag() + " oldEnabled " + oldEnabled + " newEnabled: "
						+ changedBean.getIsEnabled());
				reAdjustParameters = true;
			}
				
				if( reAdjustParameters )
				{
					BAscotBean mountTypeBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.ControlParameters");
					String bnRef = mountTypeBean.getBeanRef();
					if(bnRef != null)
					{
						// The modified-param key is the parent bean ref plus "_PidAction"; with no
						// bean ref, nothing is recorded.
						bnRef += "_PidAction";
						BModifiedParamsBean modifiedParamsBean = null;
						if(request != null)
						{
							modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
			            }	
						if( modifiedParamsBean != null)
						{
							AscotValidator.LOG.trace("bean ref   " + bnRef );
							modifiedParamsBean.addModifiedParam( bnRef );
						}
					}
					// The step flag is set only on the device-config path (no AccessoryLoop bean
					// in the request). A failure to set it is ignored so that validation still
					// runs.
					if((accessoryLoopBean == null) && changedBean.getIsEnabled() )
					{
						BHonBoolean stepModified = new BHonBoolean();
						stepModified.setValue(true);

						try
						{
							deviceConfigBean.setParam( "AccessoryLoop.isStepModified",stepModified);
						}
						catch(InvalidParamException exc)
						{
						}
					}
				}
				// Validation runs whenever forValidation is true, whether or not anything changed.
				validate(deviceConfigBean,warningMap,request);
		}
    }
	
	/**
	 * On the load of the Wizard, the Enabled/Visible field need to be set for the field
	 * 
	 * @param deviceConfigBean
	 * @param newFlow
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad( BAscotBean deviceConfigBean, boolean newFlow, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
		BHonEnum changedBean = null;
		changedBean = deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.ControlParameters.PidAction");
		
		// keeping a copy of the (new) value just in case it's changed in validation after this
		String customerValue = changedBean.getValue().getTag();
		
		changedBean.setIsEnabled( true );
		changedBean.setIsVisible( true );

		if(newFlow)
		{
			//-----------------------------------------------------------------
			// Find the BAccLoopActionEnum field and resolve the tag against its range.
			//-----------------------------------------------------------------
			Class enumClass = accLoopActionEnumClass; 
			if( enumClass == null )
			{
				// The name is an array descriptor; with the flag false, loadClass returns its
				// component type, so this resolves BAccLoopActionEnum itself. The result is cached
				// in the static field so later calls skip the lookup.
				enumClass = loadClass( "[Lcom.honeywell.ascot.enums.BAccLoopActionEnum;", false );
				accLoopActionEnumClass = enumClass;
			}
			
			Field fields[] = enumClass.getDeclaredFields();
			
			for( int i = 0; i < fields.length; i++ )
			{
				Class fieldClass = fields[i].getType();
				Class _class = accLoopActionEnumClass ; 
				if(_class == null)
				{
					_class = loadClass( "[Lcom.honeywell.ascot.enums.BAccLoopActionEnum;", false );
					accLoopActionEnumClass = _class;
				}
				
				// Only a static field typed as BAccLoopActionEnum is read; get(null) works because
				// the field is static. The loop stops at the first match, so only that constant's
				// range is used.
				if(fieldClass.equals(_class) )
				{
					BEnum mat = (BEnum)(fields[i].get(null));
					BEnumRange r = mat.getRange();

					if ( r.isTag(customerValue) )
					{
						BEnum bEnum = r.get( customerValue );
						changedBean.setValue(bEnum);
					}
					else
					{
						// A tag not in the range falls back to the range's first ordinal, so the
						// field always ends up holding a value from the enum's own range.
						BEnum bEnum = r.get( r.getOrdinals()[0] );
						changedBean.setValue(bEnum);
					}
					break;
				}
			}
		}
		else
		{
			// On the non-new flow the stored tag is rebuilt through BAccLoopActionEnum.make,
			// re-binding the field to that enum type.
			BEnum ee = BAccLoopActionEnum.make( customerValue );
			changedBean.setValue( ee );
		}
    }
	
	/**
     * Validator: This is the generic api called by every condition to
     * validate the PID action field.
     *
     * @return true: If the validation is succesfull
     *         false:If validation is not succesfull
     */
    public boolean validate()
    {
    
		try
		{
			// get all the relevant beans from the session and the request

			IUIFwRequest request = getRequest();
			
			IUIFwSession session = request.getSession();
			BAscotBean device     = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonEnum iChangedBean = (BHonEnum)request.getBean( "ChangedBean" );
			// The changed bean from the request is written into the session's device config before
			// validation, so validation sees the new value.
			device.setParam("AccessoryLoop.Loop2.ControlParameters.PidAction",iChangedBean);

			boolean validationResult = validate(device,warningMap,request);
			BAscotBean accessoryLoopBean = null;
			accessoryLoopBean= (BAscotBean) request.getBean("AccessoryLoop");
		
			BAscotBean mountTypeBean = (BAscotBean)device.getParam("AccessoryLoop.Loop2.ControlParameters");
			String bnRef = mountTypeBean.getBeanRef();
			if(bnRef != null)
			{
				bnRef += "_PidAction";
				BModifiedParamsBean modifiedParamsBean = null;
				if(request != null)
				{
					modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	            }	
				if( modifiedParamsBean != null)
				{
					AscotValidator.LOG.trace("bean ref   " + bnRef );
					modifiedParamsBean.addModifiedParam( bnRef );
				}
			}
			
			//pass change bean back in the response
			if(accessoryLoopBean != null)
			{
				// A copy of the changed bean goes back in the response inside AccessoryLoop, so
				// the client sees the updated loop bean.
				accessoryLoopBean.setParam("Loop2.ControlParameters.PidAction",iChangedBean.newCopy());
				getResponse().addBean("AccessoryLoop", accessoryLoopBean);
			}
			
			return validationResult;
		}
		catch (LocalizableRuntimeException e)
		{
			// A localizable failure reports its lexicon key, while other exceptions below report
			// their localized message. Both forward to "failure" and return false.
			BAxWzMessageBean msg=new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(e.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean",msg);
		    getResponse().setForward("failure");
		    return false;
		}
		catch ( Exception e )
		{
			LOG.trace( "In the CATCH of validate" );
			e.printStackTrace();
			BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType( BMessageType.error );
			msg.setErrorMessage( e.getLocalizedMessage() );
			getResponse().addBean( "ErrorMessageBean", msg );
			getResponse().setForward( "failure" );
			return false;
		}
    }

	public void onLoadDuringFieldChange ( BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request ) 
	throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		onLoad( deviceConfigBean, true, warningMap, request );
	}

	/**
	 * @param device
	 * @param warningMap 
	 * @param request 
	 * @throws LocalizableRuntimeException
	 * @throws Exception
	 */
	public boolean validate ( BAscotBean device, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException,InvalidParamException, Exception
	{
		// No rule rejects any PID action value; this always reports success.
		return true;
	}
	
	/**
	 * @param sess
	 * @param deviceConfigBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void validateOnUnload ( IUIFwSession sess, BAscotBean deviceConfigBean )
								   throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		BAscotBean deviceWizardBean = ( BAscotBean ) sess.getBean( "DeviceConfigBean" );
		
		// The path here has no "AccessoryLoop." prefix, unlike the device-config lookups elsewhere
		// in this class.
		BHonEnum currentStepBean = deviceConfigBean.getParamAsEnum( "Loop2.ControlParameters.PidAction" );
		
		// only for an enabled PID action field
		if( currentStepBean.getIsEnabled() )
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)sess.getBean("DeviceInfo");
			BAscotBean deviceConfigBeanTmp = (BAscotBean)deviceWizardBean.newCopy();

			facets = currentStepBean.getFacets();
			BEngineeringUnitBean engUnitBean = ( BEngineeringUnitBean ) sess.getBean("EngineeringUnitBean");
			
		}
	}
	

	/**
	 * Loads className and returns either that class or, when keepArrayType is false, its
	 * component type. A missing class is rethrown as NoClassDefFoundError, so callers never get a
	 * null class back from this path.
	 */
	static Class loadClass( String className, boolean keepArrayType )
	{
		Class returnClass;
		try
		{
			Class arrayClass = Class.forName( className );
			if(keepArrayType)
				returnClass = arrayClass;
			else
				returnClass = arrayClass.getComponentType();
		}
		catch( ClassNotFoundException e )
		{
			String msg = e.getMessage();
			throw new NoClassDefFoundError( msg );
		}
		
		return returnClass;
	}
	
	//--------------------------------------------------------------------------
	// Private methods
	//--------------------------------------------------------------------------
	private final void initFields()
	{
		// The constructor sets these defaults, so the fields are never null before
		// validateOnUnload assigns facets.
		facets     =  BFacets.DEFAULT;
		oUnit      =  BUnit.DEFAULT;
		symbol = "";
	}		
	
	//--------------------------------------------------------------------------
	// Constructors
	//--------------------------------------------------------------------------
	public PidActionRules()
	{
		super();
		initFields();
	}
	
	//--------------------------------------------------------------------------
	// Variables
	//--------------------------------------------------------------------------
	static Class accLoopActionEnumClass    				     = null;
	
}
