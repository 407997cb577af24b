package com.honeywell.ascot.controlparameters;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BMorningWarmupTypeEnum;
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

/** Validation rules for the MorningWarmupType control parameter.
 */
public class MorningWarmupTypeRules extends AscotValidator{

	BFacets facets;
	

	BUnit oUnit ;
	
	String symbol ; 
	
	public MorningWarmupTypeRules()

	{
		super();
		initFields();
	}
	/** Enables the field depending on the flow type.
	 * This is invoked during the "on load" event when loading the
	 * associated wizard. 
	 * @param bBean The bean to validate associated with the wizard.
	 */
	public void enableDisableWidget(BAscotBean bBean) throws LocalizableRuntimeException, 
				InvalidParamException, Exception
	{
		onLoadForWizardLoad(bBean,false,null);

	}

	/**
	 * The onLoad() method:<ul>
	 * <li>Copies the MorningWarmupType value from the request's ControlParameters bean, if present</li>
	 * <li>Enables the field depending on the flow type and writes it back to the request's ControlParameters bean</li>
	 * <li>On a change event, marks the parameter as modified and validates the bean</li>
	 * </ul>
	 * @param beanToValidate BAscotBean
	 * @param isChangeEvent boolean
	 * @param warningMap BWarningMap
	 * @param request IUIFwRequest
	 */

	private final void onLoad(BAscotBean beanToValidate, boolean isChangeEvent, BWarningMap warningMap , IUIFwRequest request)throws 
											LocalizableRuntimeException,
											InvalidParamException , Exception
	{ 
		BAscotBean beanTempDelete = null;
		BHonEnum tempEnumDelete1 = null;

		
		// The value from the request's ControlParameters bean, if present, overwrites the value
		// held by beanToValidate before anything below reads it, so the initial tag recorded
		// further down is already the request value.
		BHonEnum bEnumBean = beanToValidate.getParamAsEnum("ControlParameters.MorningWarmupType");
		if (request!=null){
		if (request.getBean("ControlParameters")!=null){
			beanTempDelete = (BAscotBean) request.getBean("ControlParameters");
			tempEnumDelete1 = beanTempDelete.getParamAsEnum("MorningWarmupType");
    		bEnumBean.setValue(tempEnumDelete1.getValue());
		}
	}
	
	
	BEnum bModeEnum = bEnumBean.getValue();
	
	String sEnumTag  = bModeEnum.getTag();
	

	// Unlike the earlier checks, this line dereferences request unconditionally, so a null request
	// throws here even though the blocks above allow null.
	IUIFwSession session = request.getSession();
	BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
	
	//check for enum change state and bean reference
	boolean changedEnum = false;


	String initialModeEnumTag = bEnumBean.getValue().getTag();
	
	//these values are used for change study
	boolean enabledHere = bEnumBean.getIsEnabled();
	
	boolean visibleHere = bEnumBean.getIsVisible();

	

	// The field is disabled when the flow type is FlowTracking (case-insensitive) and enabled
	// otherwise; it is always made visible.
	if (beanToValidate.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
		 bEnumBean.setIsEnabled(false);

		}
		else{
			 bEnumBean.setIsEnabled(true);

			}
			bEnumBean.setIsVisible(true);

		
		if (request!=null){
			if (request.getBean("ControlParameters")!=null){
				beanTempDelete = (BAscotBean) request.getBean("ControlParameters");
				// A copy is written back, so later edits to bEnumBean do not reach the request
				// bean.
				beanTempDelete.setParam("MorningWarmupType",bEnumBean.newCopy());
				}

			}	

		if(isChangeEvent){
			// A change counts when the tag differs, or when the field has just become enabled or
			// just become visible; becoming disabled or hidden alone does not count.
			if (!initialModeEnumTag.equals(bEnumBean.getValue().getTag()) ||
					( (enabledHere != bEnumBean.getIsEnabled()) && bEnumBean.getIsEnabled()) ||
					( (visibleHere != bEnumBean.getIsVisible()) && bEnumBean.getIsVisible())){
				changedEnum = true;
				LOG.trace("fieldName MorningWarmupType initVal " + initialModeEnumTag + " newVal " + bEnumBean.getValue().getTag() + " oldEnabled " + enabledHere + " newEnabled: " + bEnumBean.getIsEnabled());

			}
						
			if (changedEnum){

				BAscotBean ascotBean = (BAscotBean) beanToValidate.getParam("ControlParameters");
				String absName1 = ascotBean.getBeanRef();
				if(absName1 != null){
					
	
					// The modified-parameter key is the bean reference plus "_MorningWarmupType",
					// for example "CP1" gives "CP1_MorningWarmupType"; no key is recorded when the
					// reference is null.
					String fieldName = absName1;
					fieldName = fieldName.concat("_MorningWarmupType");
					
					BModifiedParamsBean modifiedParamsBean = null;
					
					if (request != null)
					{
						modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					
					if (modifiedParamsBean != null)
					{
						LOG.trace("bean ref   " + fieldName);
						
						modifiedParamsBean.addModifiedParam(fieldName);
					}
				}
				// isStepModified is set only when no ControlParameters bean came from the request
				// and the field is enabled.
				if ((beanTempDelete == null) && bEnumBean.getIsEnabled())
				{
					
					BHonBoolean bChangedStepModified = new BHonBoolean();
					bChangedStepModified.setValue(true);
					try
					{
						beanToValidate.setParam("ControlParameters.isStepModified", bChangedStepModified);
					}
					catch(InvalidParamException e)
					{
						// Since the container doesn't have to contain a parameter with the 
						// name "isStepModified", therefore eat the exception
					}
				}
			}
	  
			// On a change event validate runs whether or not a change was detected.
			validate(beanToValidate, warningMap, request);
		}			   
		
}

	/**
	 * The onLoadForWizardLoad() method is used to init fields while in the context of a wizard:<ul>
	 * <li>Enables the field depending on the flow type</li>
	 * <li>Sets the value from the current tag, falling back to the first value of the enum range
	 * when the tag is not part of it</li>
	 * </ul>
	 * @param beanToValidate BAscotBean
	 * @param isFieldState boolean
	 * @param warningMap BWarningMap

	 */
	
	private final void onLoadForWizardLoad(BAscotBean beanToValidate, boolean isFieldState, BWarningMap warningMap )throws 
															LocalizableRuntimeException,
															InvalidParamException , 
															Exception {
		
	  
		BHonEnum bEnumBean = beanToValidate.getParamAsEnum("ControlParameters.MorningWarmupType");

		BEnum enumValue;

		BEnumRange range;		
		
		BEnum bModeEnum = bEnumBean.getValue();
		String sEnumTag  = bModeEnum.getTag();
		
		
		
		
		if (beanToValidate.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")){
			 bEnumBean.setIsEnabled(false);

			}
			else{
				 bEnumBean.setIsEnabled(true);

				}
				bEnumBean.setIsVisible(true);

		
				/*
				 * getting access to the enum range and setting the range.
				 * I do it by checking the class type of fields in the enumClass.
				 */
				
				if(isFieldState) {


				Class cls;
				if (morningWarmupTypeEnumClass==null)
				{
					// The name is an array descriptor, so Class.forName resolves the array type
					// and loadClass with array=false returns its component,
					// BMorningWarmupTypeEnum. The result is cached in the static field so later
					// calls skip the lookup.
					cls = morningWarmupTypeEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BMorningWarmupTypeEnum;",false);
				}
				else cls = morningWarmupTypeEnumClass;
			
			      //getting access to the enum values and setting the value in range
				Field[] enumFields = cls.getDeclaredFields();
				
				Field enumVal;
				for(int i=0;i<enumFields.length;i++){

					enumVal = enumFields[i];
					// Only a field whose type is the enum class itself is used; enumVal.get(null)
					// reads it as a static field, and its range supplies the valid tags.
					if (enumVal.getType().equals(morningWarmupTypeEnumClass==null ? (morningWarmupTypeEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BMorningWarmupTypeEnum;",false)) : morningWarmupTypeEnumClass)){
						enumValue = (BEnum) enumVal.get(null); 
						range = enumValue.getRange();
						// A tag outside the range falls back to the first ordinal of the range, so
						// the bean always holds a value from the range; an empty range would fail
						// on the [0] index.
						if(range.isTag(sEnumTag)){
							bEnumBean.setValue(range.get(sEnumTag));

							}
							else
								bEnumBean.setValue(range.get(range.getOrdinals()[0]));

				
						// One matching field is enough, because every constant of the enum shares
						// the same range.
						break;
					}
				}
				
		}
				else{
					
					// Without the field-state path the value is rebuilt from the current tag
					// through make().
					bEnumBean.setValue(BMorningWarmupTypeEnum.make(sEnumTag));  // use .make() to turn string to BEnum
				}
				

	}


	/**
	 * Initializes field data
	 */

	private final void initFields()
	{
		 facets = BFacets.DEFAULT ;

		 oUnit = BUnit.DEFAULT;

		 symbol = "" ; 
	}
	
	/**  Applies the changed value from the request:
	 * <ul><li>Sets the value on the device configuration bean</li>
	 * <li>Validates it and marks the parameter as modified</li></ul>
	 * @return Boolean telling whether the value is valid
	 */
	public boolean validate()
	{
		try{
			//variable refers to class corresponding to form/wizard
        	IUIFwRequest request = getRequest();
        	//to get the session object
        	IUIFwSession session = request.getSession();

        	//To get the bean out of Session scope
			BAscotBean beanToValidate1 = (BAscotBean)session.getBean("DeviceConfigBean");
			// The warning map comes from the session, while the new value comes from the request's
			// "ChangedBean".
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
        	


			BHonEnum tempEnum = (BHonEnum) request.getBean("ChangedBean"); //Get value from onchange event and set to ControlParamsBean
			// The changed value is stored before validating, so validation sees the new value.
			beanToValidate1.setParam("ControlParameters.MorningWarmupType",tempEnum);

        	boolean valid = validate(beanToValidate1, warningMap, request);
        	
        	BAscotBean beanTempDelete = null;
        	beanTempDelete = (BAscotBean)request.getBean("ControlParameters");

        	String fieldName = "";
		
			BAscotBean ascotBean = (BAscotBean) beanToValidate1.getParam("ControlParameters");

			String absName1 = ascotBean.getBeanRef();
			
			if(absName1 != null)
			{
				
				fieldName = absName1.concat("_MorningWarmupType");
				
				BModifiedParamsBean modifiedParamsBean = null;
				
				if (request != null)
				{
					modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				
				if (modifiedParamsBean != null)
				{
					LOG.trace("bean ref   " + fieldName);
					
					modifiedParamsBean.addModifiedParam(fieldName);
				}
			}

        	

        	if(beanTempDelete !=null)
        	{
        		
					// A copy goes back into the request bean and is added to the response, so the
					// page receives the updated ControlParameters.
					beanTempDelete.setParam("MorningWarmupType",tempEnum.newCopy());
					getResponse().addBean("ControlParameters", beanTempDelete);
        	}
        	return valid;
        }
        catch(LocalizableRuntimeException ee)
        {
		    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		    errorMessageBean.setMessageType(BMessageType.error);
		    errorMessageBean.setErrorMessage(ee.getLexiconKey());
		    getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");

			return false;
			
		} catch (Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			
		    BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
		    errorMessageBean.setMessageType(BMessageType.error);
		    errorMessageBean.setErrorMessage(ex.getLocalizedMessage());
		    getResponse().addBean("ErrorMessageBean", errorMessageBean);
			getResponse().setForward("failure");
			return false;

		}
	}
	
	/**
	 * The onLoadDuringFieldChange method calls onLoad for a change event
	 * @param beanToValidate BAscotBean
	 * @param warningMap BWarningMap
	 * @param request IUIFwRequest
	 */
	public void onLoadDuringFieldChange(BAscotBean beanToValidate, BWarningMap warningMap, IUIFwRequest request)throws 
							LocalizableRuntimeException,
							InvalidParamException,
							Exception
	{
		onLoad(beanToValidate, true,warningMap, request);  

	}
	/**
	 * This overload always returns true.
	 */
	public boolean validate(BAscotBean beanToValidate1, BWarningMap warningMap, IUIFwRequest request)
	throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		boolean status = true;
	
		return status;
	}
	
	public void validateOnUnload(IUIFwSession session, BAscotBean beanToValidate) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum bEnumBean = beanToValidate.getParamAsEnum("MorningWarmupType");
		if (bEnumBean.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigCopy = (BAscotBean) deviceConfigBean.newCopy();
			facets = bEnumBean.getFacets();
			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		}
	}

	// Utility to get a Class.
    static Class loadClass(String name, boolean array)
    {
        try
        {
          Class klass = Class.forName(name);
          if (!array) klass = klass.getComponentType();
          return klass;

        }
        catch(ClassNotFoundException e)
        {
          String err = e.getMessage();
          throw new NoClassDefFoundError(err);
        } 


     }
	
	static Class morningWarmupTypeEnumClass;
}
