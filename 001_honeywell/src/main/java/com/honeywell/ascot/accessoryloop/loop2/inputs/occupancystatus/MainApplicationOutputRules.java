package com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;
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

public class MainApplicationOutputRules
    extends AscotValidator 
{

    public void enableDisableWidget(BAscotBean inModel)
    	throws LocalizableRuntimeException, InvalidParamException, Exception  {

    	// Called with isOnChange false, so the reflection branch is skipped and only enablement,
    	// visibility and a re-made value are applied; no request is needed.
    	onLoadForWizardLoad(inModel, false, null);

    }

	/**
	 * Sets up the main application output field depending on the input source.
	 *  
	 * @param inModel
	 * @param isOnChange
	 * @param inWarningMap
	 * @param request
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean inModel, boolean isOnChange, BWarningMap inWarningMap, IUIFwRequest request)
	    throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean changedBean = null;
		
		BHonEnum  mainAppOutput = inModel.getParamAsEnum( "AccessoryLoop.Loop2.Inputs.OccupancyStatus.MainApplicationOutput" );

		// When the request carries the AccessoryLoop bean, its value overrides the model's value,
		// so on-change edits from the page are the starting point.
		if ((request!= null) && (request.getBean("AccessoryLoop") != null)) {
			changedBean = (BAscotBean) request.getBean("AccessoryLoop");
			mainAppOutput.setValue(changedBean.getParamAsEnum("Loop2.Inputs.OccupancyStatus.MainApplicationOutput").getValue());
		}

		String mainAppOutString = mainAppOutput.getValue().getTag();

		
		boolean ignorePrevValue = false;
		
		// request is dereferenced here without the null check used above, so onLoad requires a
		// non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo) (request.getSession().getBean("DeviceInfo"));


		boolean fieldChanged = false;


		boolean ignoreInitVal = false;

		String initVal;

		BModifiedParamsBean modifiedParamsBean = null;
		String fieldName =  "OccupancyStatus.MainApplicationOutput";


		
		
		initVal = mainAppOutput.getValue().getTag();
		boolean oldEnabled = mainAppOutput.getIsEnabled();
		boolean oldVisible = mainAppOutput.getIsVisible();

		if (inModel.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
			mainAppOutput.setIsEnabled(true);
			mainAppOutput.setIsVisible(true);

			if (isOnChange) {
				// use reflection to find the enum range
				if (enumClassCache == null) {
					// The name is the JVM array descriptor for the enum type; with eval false
					// resolveClass returns the array's component type, so the cache ends up
					// holding the enum class itself, not the array class.
					enumClassCache = resolveClass("[Lcom.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;", false);
				}
				Field[] fields = enumClassCache.getDeclaredFields();
				for( int itr = 0; itr < fields.length; itr++) {
					
					
					// Only a static field typed as the enum class itself holds an enum instance;
					// other declared fields are skipped. get(null) works because such a field is
					// static.
					if ( fields[itr].getType().equals(enumClassCache)) {
						BEnum curEnum = (BEnum)fields[itr].get(null);    
						BEnumRange enumRange =  curEnum.getRange();

						// Keep the current tag if the range has it, otherwise take the first ordinal
						if(enumRange.isTag(mainAppOutString)) {
							mainAppOutput.setValue(enumRange.get(mainAppOutString));

						} else {
							// Falls back to the range's first ordinal, so a tag the range lacks,
							// such as one left over from another range, never reaches the bean.
							// The range is expected to have at least one ordinal; an empty one
							// would throw here.
							mainAppOutput.setValue(enumRange.get(enumRange.getOrdinals()[0]));

						}
						
						// Every constant of the enum shares one range, so the first matching field
						// is enough.
						break;
					}
				}
				
			} else {
				mainAppOutput.setValue(BOccupancyStatusMainAppOutputEnum.make(mainAppOutString));

			}
		} else { 
			mainAppOutput.setIsEnabled(false);
			mainAppOutput.setIsVisible(false);
			
			
			
		}
		
		// Reset the value when the input source is not the main application output
		if (!inModel.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
			// Runs after the enable/disable branch, so a hidden field always ends as Undefined
			// regardless of what the branch above set.
			mainAppOutput.setValue(mainAppOutput.getValue().getRange().get("Undefined"));
			if (!ignorePrevValue) {
				ignorePrevValue = true;
			}
		}	

		// Set the values back in the accessory loop bean.
		// If changedBean == null then do not set value back.
		if ((request!= null) && (request.getBean("AccessoryLoop") != null)) {
			changedBean = (BAscotBean) request.getBean("AccessoryLoop");
			// A copy is stored so later edits to mainAppOutput do not change the request bean.
			changedBean.setParam("Loop2.Inputs.OccupancyStatus.MainApplicationOutput", mainAppOutput.newCopy());
		}

		if (isOnChange) {
			// initialize 
			if (!initVal.equals(mainAppOutput.getValue().getTag()) || // check for value change
					(oldEnabled != mainAppOutput.getIsEnabled() && mainAppOutput.getIsEnabled())  || // check if it goes from disabled to enabled
					(oldVisible != mainAppOutput.getIsVisible() && mainAppOutput.getIsVisible())) {  // check if it goes from invisible to visible
					
					if (! ignoreInitVal) {
		        		LOG.trace("fieldName " + fieldName + " initVal " + initVal + " newVal " + mainAppOutput.getValue().getTag() + " oldEnabled " + oldEnabled +
		        				  " newEnabled: " + mainAppOutput.getIsEnabled());
		        		fieldChanged = true;

					}

			}

			if (fieldChanged) {
	        	// Record the changed field as bean ref plus field name
	    		String beanRef = ((BAscotBean) inModel.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
	    		if(beanRef != null) {
	    			// The modified-param key is the Inputs bean ref plus "_" and the field name,
	    			// e.g. "ref" becomes "ref_OccupancyStatus.MainApplicationOutput".
	    			beanRef = beanRef.concat("_" + fieldName );
	    			
	    			// Save this to the modified params Bean
	    			
	    			modifiedParamsBean = null;

	    			if( request != null ) {
	    				modifiedParamsBean = (BModifiedParamsBean )request.getSession().getBean("ModifiedParamsInfo");
	    			}

	    			if( modifiedParamsBean != null ){
	    				
	    				LOG.trace("bean ref   " + beanRef);
	    				modifiedParamsBean.addModifiedParam(beanRef);
	    			}
	    		}
	        	
	        	// Only when no AccessoryLoop bean was in the request; otherwise the change is
	        	// carried back through that bean instead. An InvalidParamException from setting
	        	// the flag is ignored.
	        	if (changedBean == null && mainAppOutput.getIsEnabled()) {
	                // Register the param as changed with an arbitrary value so the DeviceConfigBean is changed.
					BHonBoolean isStepModified = new BHonBoolean();  
					isStepModified.setValue(true);
			        try {
						inModel.setParam("AccessoryLoop.isStepModified", isStepModified);
			        } catch (InvalidParamException ipe) {
			        }
	        	}

            } // if fieldChanged
			// Call the validation here to validate in the on field change event.
			validate(inModel, inWarningMap, request);
			
		}

	} //private final void onLoad(...)


	/**
	 * Sets up the main application output field when the wizard is loaded.
	 *  
	 * @param inModel
	 * @param isOnChange
	 * @param inWarningMap
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean inModel, boolean isOnChange, BWarningMap inWarningMap)
	    throws LocalizableRuntimeException, InvalidParamException, Exception {
		
		BHonEnum mainAppOutput = inModel.getParamAsEnum( "AccessoryLoop.Loop2.Inputs.OccupancyStatus.MainApplicationOutput" );

		String mainAppOutString = mainAppOutput.getValue().getTag();
		
		if (inModel.getParamAsEnum("AccessoryLoop.Loop2.Inputs.OccupancyStatus.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
			mainAppOutput.setIsEnabled(true);
			mainAppOutput.setIsVisible(true);

			if (isOnChange) {
				// use reflection to find the enum range
				if (enumClassCache == null) {
					enumClassCache = resolveClass("[Lcom.honeywell.ascot.enums.BOccupancyStatusMainAppOutputEnum;", false);
				}
				Field[] fields = enumClassCache.getDeclaredFields();
				for( int itr = 0; itr < fields.length; itr++) {
					
					
					if ( fields[itr].getType().equals(enumClassCache)) {
						BEnum curEnum = (BEnum)fields[itr].get(null);    
						BEnumRange enumRange =  curEnum.getRange();

						// Keep the current tag if the range has it, otherwise take the first ordinal
						if(enumRange.isTag(mainAppOutString)) {
							mainAppOutput.setValue(enumRange.get(mainAppOutString));

						} else {
							mainAppOutput.setValue(enumRange.get(enumRange.getOrdinals()[0]));

						}
						
						break; //we got our range now break out of the for loop
					}
				}
				
			} else {
				// Rebuilds the value from its tag through the enum's own factory so it carries
				// that enum's range.
				mainAppOutput.setValue(BOccupancyStatusMainAppOutputEnum.make(mainAppOutString));

			}
		} else { 
			mainAppOutput.setIsEnabled(false);
			mainAppOutput.setIsVisible(false);
			
			
			
		}  
		
	} //private final void onLoadForWizardLoad(...)
	
	public void onLoadDuringFieldChange(BAscotBean inModel, BWarningMap inWarningMap, IUIFwRequest request)
	    throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(inModel,true , inWarningMap, request);

	} // onLoadDuringFieldChange(...)

	/**
	 * Entry point for a submitted field: writes the changed value into the session's
	 * DeviceConfigBean, validates, records the field as modified and echoes the value back in the
	 * AccessoryLoop response bean. Any failure sets an error message bean, forwards to "failure"
	 * and returns false.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = (this).getRequest();
			BAscotBean deviceConfigBean = (BAscotBean)request.getSession().getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)request.getSession().getBean( "warningMap");
			
			// The request is expected to carry a BHonEnum under "ChangedBean"; a missing one leads
			// to the generic error path below.
			BHonEnum changedBean = (BHonEnum) request.getBean( "ChangedBean");
			deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.OccupancyStatus.MainApplicationOutput", changedBean);
			boolean retVal = this.validate(deviceConfigBean, warningMap, request);
			BModifiedParamsBean modifiedParamsBean = null;

			// The modified value must also be set back in the accessory loop bean.
			BAscotBean changedBeanParam = (BAscotBean) request.getBean("AccessoryLoop");
			
			// Unlike onLoad, the field is recorded as modified on every call, changed or not.
			BAscotBean beanToPutMPBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs");
	    	String beanRef = beanToPutMPBean.getBeanRef();
	    		
	    	String fieldName = "OccupancyStatus.MainApplicationOutput";
	    	if(beanRef != null) {
				beanRef = beanRef.concat("_" + fieldName );
	
				// Save this to the modified params Bean
	    		
				modifiedParamsBean = null;
	
				if( request != null ) {
					modifiedParamsBean = (BModifiedParamsBean )request.getSession().getBean("ModifiedParamsInfo");
				}

				if( modifiedParamsBean != null ) {
					
					LOG.trace("bean ref   " + beanRef);
					modifiedParamsBean.addModifiedParam(beanRef);

				}
			}
			if (changedBeanParam != null) {
				changedBeanParam.setParam("Loop2.Inputs.OccupancyStatus.MainApplicationOutput", changedBean.newCopy());
				(this).getResponse().addBean("AccessoryLoop", changedBeanParam);
			}
			
			return retVal;
		} catch (LocalizableRuntimeException lre){
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType( BMessageType.error );
			// Localizable errors pass their lexicon key; other exceptions pass their localized
			// message text.
			msgBean.setErrorMessage( lre.getLexiconKey() );
			this.getResponse().addBean( "ErrorMessageBean", msgBean );
			this.getResponse().setForward("failure");
			return false;
		} 
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType( BMessageType.error );
			msgBean.setErrorMessage( e.getLocalizedMessage() );
			this.getResponse().addBean( "ErrorMessageBean", msgBean );
			this.getResponse().setForward("failure");
			return false;
		}

	} // validate()

	/**
	 * Validates the main application output. 
	 * 
	 * @param inModel
	 *            - AscotBean
	 * @param inWarningMap
	 *            - WarningMap to set the warnings in.
	 * @param request
	 *            - Ascot server request
	 * @return true 
	 * @exception LocalizableRuntimeException
	 * @exception InvalidParamException
	 * @exception Exception
	 */
	public boolean validate(BAscotBean inModel, BWarningMap inWarningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		// Currently unimplemented
		
		return true;
	} // validate(BAscotBean inModel, BWarningMap inWarningMap, IUIFwRequest request)

	public void validateOnUnload(IUIFwSession session, BAscotBean changedBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		
		BHonEnum value = changedBean.getParamAsEnum("Loop2.Inputs.OccupancyStatus.MainApplicationOutput");

		// Only an enabled value is examined; a disabled one is left as is.
		if (value.getIsEnabled()) {  
			
			BDeviceInfo deviceInfo = (BDeviceInfo) (session.getBean("DeviceInfo"));
			BAscotBean tempBean = (BAscotBean) deviceConfigBean.newCopy();

 			facets = value.getFacets(); 
			BEngineeringUnitBean engUnits = (BEngineeringUnitBean) (session.getBean("EngineeringUnitBean"));

		} // if enabled

		} 

	// Loads the class for the given name; with eval false the component type of an array name is returned
	static Class resolveClass(String typeName, boolean eval) {
		try {	
			Class cls = Class.forName(typeName);
			
			
	        if (!eval)
	            cls = cls.getComponentType();
	        
	        return cls;
		} catch( ClassNotFoundException e ) {
			String msg = e.getMessage();
			throw new NoClassDefFoundError( msg );
		}
	} // resolveClass(String typeName, boolean eval)
	
	/**
	 * Resets facets, unit and symbol to their defaults; called once from the constructor.
	 */
	private final void initDefaults() {

		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	} // initDefaults()

	public MainApplicationOutputRules() {

		super();

		initDefaults();

	} // constructor()


	BFacets facets;

	BUnit oUnit;
	String symbol ;

	/**
	 * Shared by all instances and filled lazily on first use; two threads may both resolve it,
	 * which yields the same class either way.
	 */
	private static Class enumClassCache;

}
