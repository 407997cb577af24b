/*
 * Keeps the Loop1 set-point main application output parameter of the accessory loop consistent
 * with the set-point input source, and checks units when the page is left. When the input source
 * tag is MainApplicationOutput, compared case-insensitively, the parameter is enabled, shown and
 * normalised against an enum range found by reflection. Otherwise it is disabled, hidden and,
 * during field changes, reset to Undefined. Wizard load goes through enableDisableWidget, field
 * changes through onLoadDuringFieldChange, client edits through validate(), and validateOnUnload
 * rejects set-point and main-sensor native units that differ.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSetPointMainAppOutputEnum;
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

public class MainApplicationOutputRules extends AscotValidator {
	/**
	 * validateOnUnload overwrites facets with the parameter's facets; unit and symbol are only
	 * ever assigned their defaults in initFields.
	 */
	BFacets facets;	
	BUnit unit;		
	String symbol;
	
	/**
	 * Resets the three fields to BFacets.DEFAULT, BUnit.DEFAULT and an empty symbol; the
	 * constructor calls it after super so each instance starts from these values.
	 */
	private final void initFields()
	{ 
		facets = BFacets.DEFAULT;
		unit = BUnit.DEFAULT;
		symbol = "";			
	}
	
	public MainApplicationOutputRules()
	{
		super();	
		initFields();
	}

	/**
	 * Sets the enabled and visible state of the main application output parameter
	 * when the wizard is loaded.
	 * @param defaultBean - The configuration bean holding the accessory loop parameters.
	 */
	public void enableDisableWidget( BAscotBean defaultBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Passes searchRange false and no warnings. The value is therefore rebuilt with
		// BSetPointMainAppOutputEnum.make from its current tag instead of the reflective range
		// search, and no modified-parameter bookkeeping or validation runs.
		onLoadForWizardLoad( defaultBean, false, null );
	}
	
		
	/**
	 * This method is fired when a parameter is changed in the UI
	 * @param request - The request object that contains all the information that was received from the client.
	 */
	public void onLoadDuringFieldChange( BAscotBean defaultBean, BWarningMap warnings, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Always uses searchRange true, so onLoad normalises against the enum range, records
		// changes and runs the three-argument validate.
		onLoad(  defaultBean, true, warnings, request );

	}

	private final void onLoad( BAscotBean defaultBean, boolean searchRange, BWarningMap warnings, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean	 underlyingBean	= null;
		BAscotBean	 defaultBean1	= null;
		BWarningMap warningMap		= null;

		
		// Uses the full path from the device-config root; the request's AccessoryLoop bean is the
		// loop bean itself, so its paths omit the "AccessoryLoop." prefix.
		BHonEnum param = defaultBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput");

		
		if(request!=null && request.getBean("AccessoryLoop")!=null){

			underlyingBean = (BAscotBean)request.getBean("AccessoryLoop");

		
			// The client's value overrides the default before the tag is read, so the range check
			// below works on what the client sent.
			param.setValue(underlyingBean.getParamAsEnum("Loop1.Inputs.SetPoint.MainApplicationOutput").getValue());
		}
		
		String tag = param.getValue().getTag(); 

		boolean warningFlag = false;

		
		// Requires a non-null request, because getSession is called on it here even though later
		// steps test request for null.
		BDeviceInfo devInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo"); 

		boolean paramValuesChanged = false;
		String modifiedParamName ="";
		String fieldName = "";

		// Value, enabled and visible are snapshotted before any change; after the update they
		// decide whether the parameter counts as modified.
		String initVal = param.getValue().getTag();
		boolean oldEnabled = param.getIsEnabled();
		boolean oldVisible = param.getIsVisible();

		// Only the MainApplicationOutput choice of the set-point input source makes this parameter
		// relevant.
		if(defaultBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		{
			param.setIsEnabled(true);
			param.setIsVisible(true);

			Field[] fields = null;
			Class ownerClassParam = null;
			Class fieldClassParam = null;


			if(searchRange)
			{
				// find the range of the enum constant declared on BSetPointMainAppOutputEnum
				if ( setPointMainAppOutputEnumClass == null ) 
				{
					// Passing the array descriptor with keepArrayType false yields the
					// BSetPointMainAppOutputEnum class itself, so the cache holds the component
					// type and never the array type.
					setPointMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;", false);
					ownerClassParam = setPointMainAppOutputEnumClass ;
				}
				else
				{
					ownerClassParam = setPointMainAppOutputEnumClass;
				}
				BEnum fieldType = null;
				// Scans the fields declared on the enum class for the first whose type is the enum
				// class itself, i.e. a constant whose range lists the allowed tags.
				fields = ownerClassParam.getDeclaredFields();
				for (int i=0; i<fields.length; i++) 
				{
					fieldClassParam = fields[i].getType();
					if ( setPointMainAppOutputEnumClass == null ) 
					{
						if ( fieldClassParam.equals( classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;",false )))
						{
							fieldType = (BEnum) fields[i].get(null);                            
							BEnumRange embeddedRange = fieldType.getRange();

							if(embeddedRange.isTag(tag))
							{   
								param.setValue(embeddedRange.get(tag));     
							}
							else
							{
								param.setValue(embeddedRange.get(embeddedRange.getOrdinals()[0]));
							} 
							break;
						}
					}
					else
					{
						if ( fieldClassParam.equals( setPointMainAppOutputEnumClass )) 
						{
							// get(null) reads the field as a static; its range supplies the
							// allowed tags.
							fieldType = (BEnum) fields[i].get(null);                            
							BEnumRange embeddedRange = fieldType.getRange();

							// Keeps the tag if the range contains it, otherwise falls back to the
							// entry for the first ordinal from getOrdinals. For example, with
							// ordinals {0, 1, 2} and an unknown tag, the value becomes the
							// ordinal-0 entry.
							if(embeddedRange.isTag(tag))
							{   
								param.setValue(embeddedRange.get(tag));     
							}
							else
							{
								param.setValue(embeddedRange.get(embeddedRange.getOrdinals()[0]));
							}   
							// Stops after the first matching constant so only one range sets the
							// value.
							break;
						}
					}
				}

			}
			else
			{
				// Without a range search the current tag is simply rebuilt as a
				// BSetPointMainAppOutputEnum via make.
				param.setValue (BSetPointMainAppOutputEnum.make(tag));
			}

		}
		else
		{
			param.setIsEnabled(false);
			param.setIsVisible(false);
		
		}

		
		// Repeats the source test so that a disabled, hidden parameter is also forced to the
		// Undefined entry of its own range and carries no stale selection.
		if(!defaultBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		{
			
			param.setValue(param.getValue().getRange().get("Undefined"));
			if(!warningFlag)
			{
				warningFlag = true;
			}
		} 


		
		if(request!=null && request.getBean("AccessoryLoop")!=null){

			underlyingBean = (BAscotBean)request.getBean("AccessoryLoop");
			
			// Writes newCopy of the parameter, rather than the parameter object itself, into the
			// client's loop bean, so the bean reflects the normalised value and enabled/visible
			// state.
			underlyingBean.setParam("Loop1.Inputs.SetPoint.MainApplicationOutput",param.newCopy());
		}
			
		if(searchRange)
		{
			// Counts as changed when the tag differs or when enabled or visible went from false to
			// true. A parameter that goes from enabled to disabled while keeping its tag is not
			// counted.
			if (  ( !initVal.equals(param.getValue().getTag()) ) ||
				( (oldEnabled != param.getIsEnabled()) && (param.getIsEnabled()) ) ||
				( (oldVisible != param.getIsVisible()) && (param.getIsVisible()))
			)
			{
				LOG.trace (new StringBuffer("fieldName SetPoint.MainApplicationOutput ").append("initVal ").append(initVal).append(" newVal ").append(param.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(param.getIsEnabled()).toString());

				paramValuesChanged = true;
			}


			if (paramValuesChanged == true)
			{
				// The modified name is the Inputs bean ref plus "_SetPoint.MainApplicationOutput";
				// for example, ref "R" gives "R_SetPoint.MainApplicationOutput". Nothing is
				// recorded when the ref is null or the session has no ModifiedParamsInfo bean.
				String st = ((BAscotBean) defaultBean.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
				if(st!=null)
				{
					modifiedParamName = st.concat("_SetPoint.MainApplicationOutput");
					BModifiedParamsBean modifiedParamsInfo = null;
					if(request != null)
					{
						modifiedParamsInfo =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if(modifiedParamsInfo!=null)
					{
						LOG.trace (new StringBuffer("bean ref   ").append(modifiedParamName).toString());
						modifiedParamsInfo.addModifiedParam(modifiedParamName);
					}
				}
								
				// The step flag is set only when there is no client loop bean and the parameter is
				// enabled. An InvalidParamException from setParam is swallowed so the load still
				// finishes.
				if (underlyingBean ==null && param.getIsEnabled()) 
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true); 
					try
					{
						defaultBean.setParam("AccessoryLoop.isStepModified",isStepModified);
					}
					catch ( InvalidParamException exce ) 
					{
					}
				}
			}
			// The result is ignored; the three-argument validate in this class always returns
			// true.
			validate(defaultBean, warnings, request);
		} 
	}


	/**
	 * Sets the enabled and visible state and the value of the main application output
	 * parameter when the wizard is loaded.
	 */
	private final void onLoadForWizardLoad( BAscotBean defaultBean, boolean searchRange, BWarningMap warnings ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{

		BHonEnum param = defaultBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput");
		String tag = param.getValue().getTag();	
		
		if(defaultBean.getParamAsEnum("AccessoryLoop.Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput"))
		{
			param.setIsEnabled(true);
			param.setIsVisible(true);

			Field[] fields = null;
			Class ownerClassParam = null;
			Class fieldClassParam = null;

			if(searchRange)
			{
				// find the range of the enum constant declared on BSetPointMainAppOutputEnum
				if ( setPointMainAppOutputEnumClass == null ) 
				{
					setPointMainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;", false);
					ownerClassParam = setPointMainAppOutputEnumClass ;
				}
				else
				{
					ownerClassParam = setPointMainAppOutputEnumClass;
				}
				BEnum fieldType = null;
				fields = ownerClassParam.getDeclaredFields();
				for (int i=0; i<fields.length; i++) 
				{
					fieldClassParam = fields[i].getType();
					if ( setPointMainAppOutputEnumClass == null ) 
					{
						if ( fieldClassParam.equals( classForName("[Lcom.honeywell.ascot.enums.BSetPointMainAppOutputEnum;",false )))
						{
							fieldType = (BEnum) fields[i].get(null);                            
							BEnumRange embeddedRange = fieldType.getRange();

							if(embeddedRange.isTag(tag))
							{   
								param.setValue(embeddedRange.get(tag));     
							}
							else
							{
								param.setValue(embeddedRange.get(embeddedRange.getOrdinals()[0]));
							}   
							break;
						}
					}
					else
					{
						if ( fieldClassParam.equals( setPointMainAppOutputEnumClass )) 
						{
							fieldType = (BEnum) fields[i].get(null);                            
							BEnumRange embeddedRange = fieldType.getRange();

							if(embeddedRange.isTag(tag))
							{   
								param.setValue(embeddedRange.get(tag));     
							}
							else
							{
								param.setValue(embeddedRange.get(embeddedRange.getOrdinals()[0]));
							}   
							break;
						}
					}
				}

			}
			else
			{
				param.setValue (BSetPointMainAppOutputEnum.make(tag));
			}

		}
		else
		{
			param.setIsEnabled(false);
			param.setIsVisible(false);

		}

	}	

	/**
	 * Handles a client edit. It stores ChangedBean in the session's DeviceConfigBean, runs
	 * validate, records the modified name and mirrors the value into the request's AccessoryLoop
	 * bean, which is then added to the response. Any exception becomes an ErrorMessageBean with
	 * forward "failure" and a false result.
	 */
	public boolean validate()
	{
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession(); 
			BAscotBean param = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");	 
			BHonEnum changedValue = (BHonEnum)request.getBean("ChangedBean");	
			// The new value is stored before validating so the check sees it.
			param.setParam("AccessoryLoop.Loop1.Inputs.SetPoint.MainApplicationOutput",changedValue);
			
			boolean status = validate(param, warningMap,request);

			
			BAscotBean underlyingBean = (BAscotBean)request.getBean("AccessoryLoop");

			String modifiedParamName ="";
			String st = ((BAscotBean) param.getParam("AccessoryLoop.Loop1.Inputs")).getBeanRef();
			if(st!=null)
			{
				modifiedParamName = st.concat("_SetPoint.MainApplicationOutput");
				BModifiedParamsBean modifiedParamsInfo = null;
				if(request != null)
				{
					modifiedParamsInfo =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}

				if(modifiedParamsInfo!=null)
				{
					LOG.trace (new StringBuffer("bean ref   ").append(modifiedParamName).toString());
					modifiedParamsInfo.addModifiedParam(modifiedParamName);
				}
			}
			if(underlyingBean!=null)
			{
				// The client's loop bean receives a newCopy of the changed value and is added to
				// the response, so the client gets the updated loop.
				underlyingBean.setParam("Loop1.Inputs.SetPoint.MainApplicationOutput",changedValue.newCopy());
				getResponse().addBean("AccessoryLoop", underlyingBean);
			}
			
			return status;			
		}catch (LocalizableRuntimeException e) {
			// A localizable failure is reported by its lexicon key.
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");		
			return false;
		}
		catch( Exception e ) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Any other failure is reported by its localized message after the stack trace is
			// printed.
			BAxWzMessageBean errorMessage = new BAxWzMessageBean();
			errorMessage.setMessageType(BMessageType.error);
			errorMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMessage);
			getResponse().setForward("failure");		

			return false;
		} 
	}
	
	/**
	 * Returns true without inspecting its arguments; both onLoad and validate() rely on this as
	 * their status.
	 */
	public boolean validate( BAscotBean defaultBean, BWarningMap warningMap, IUIFwRequest request ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		return true;
	}
	
	/**
	 * Here defaultBean is the loop bean, so its paths omit the "AccessoryLoop." prefix. Checks run
	 * only for an enabled parameter whose set-point source is MainApplicationOutput, whose own
	 * value is not Undefined and whose main-sensor source is not Undefined.
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean defaultBean ) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		//use this bean as param on which facets need to be checked
		BHonEnum paramFacet = defaultBean.getParamAsEnum("Loop1.Inputs.SetPoint.MainApplicationOutput");

		if(paramFacet.getIsEnabled())
		{
		BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo"); 

			// Works on newCopy of DeviceConfigBean rather than the session bean. defaultBean is
			// attached to it under AccessoryLoop so native units can be resolved by full path.
			BAscotBean tempBean = (BAscotBean)deviceConfigBean.newCopy();

		// This is the only place where facets is changed after construction.
		facets = paramFacet.getFacets();

		BEngineeringUnitBean engineeringUnitBean 	= (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

		if ( !(defaultBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined") ) &&
			( defaultBean.getParamAsEnum("Loop1.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) )
		{
			if(!( defaultBean.getParamAsEnum("Loop1.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined")) &&
				(!(defaultBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"))) )
			{

				// For the SharedInput and MainApplicationOutput sensor sources, units are compared
				// only once their own selection is not Undefined. Any other sensor source is
				// compared at once.
				if ( defaultBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput") )
				{
					if( !(defaultBean.getParamAsEnum("Loop1.Inputs.MainSensor.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")))
					{
						tempBean.setParam("AccessoryLoop",defaultBean);
						// Compares the unit names returned by getNativeUnit with an empty string
						// and the device info. A mismatch throws the UnitMissMatch lexicon key to
						// the caller, with the parameter value as its argument.
						if ( !((BAscotBean)tempBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName().equals(((BAscotBean)tempBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName()) )
						{
								throw new LocalizableRuntimeException("error","AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",new Object[]{paramFacet.getValue()});
						}
					}
				}
				else if ( defaultBean.getParamAsEnum("Loop1.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput") )
				{
					if(!( defaultBean.getParamAsEnum("Loop1.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined")) )
					{
						tempBean.setParam("AccessoryLoop",defaultBean);
						if ( !((BAscotBean)tempBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName().equals(((BAscotBean)tempBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName()) )
						{						
								throw new LocalizableRuntimeException("error","AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",new Object[]{paramFacet.getValue()});
						}
					}
				}
				else
				{
					tempBean.setParam("AccessoryLoop",defaultBean);
					if ( !((BAscotBean)tempBean.getParam("AccessoryLoop.Loop1.Inputs.SetPoint")).getNativeUnit("", deviceInfo).getUnitName().equals(((BAscotBean)tempBean.getParam("AccessoryLoop.Loop1.Inputs.MainSensor")).getNativeUnit("", deviceInfo).getUnitName()) )
					{
							throw new LocalizableRuntimeException("error","AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",new Object[]{paramFacet.getValue()});
					}
				}
			}//end third IF
		}//end second IF
		}// end First IF

	}

	/**
	 * Static cache shared by all instances, filled on the first range search so later loads skip
	 * the class lookup.
	 */
	private static Class setPointMainAppOutputEnumClass = null;
	/**
	 * Loads a class by its JVM binary name; with keepArrayType false the name must denote an array type,
	 * and the component type is returned, so "[Lx.Y;" yields x.Y. A missing class is rethrown as
	 * NoClassDefFoundError carrying the same message.
	 */
	static Class classForName( final String className, boolean keepArrayType )
	{
		try {
			Class result = Class.forName(className);
			if ( keepArrayType == false )
			{
				// The component type of an array class is its element class, so the cache and the
				// field-type comparison use BSetPointMainAppOutputEnum itself.
				result = result.getComponentType();
			}
			return result;
		}
		catch ( ClassNotFoundException cnfe ) {
			final String msg = cnfe.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}
}
