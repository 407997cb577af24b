/*
 * Applies UI rules to the box-type enum parameter of a device configuration bean.
 * enableDisableWidget enables and shows the enum and rebuilds its value from its own tag.
 * onLoadDuringFieldChange also enables it and copies the value into the request's Configuration
 * bean. When the value changed or a flag turned on, it records the change and marks the step
 * modified, then calls validate. The no-argument validate takes the request's ChangedBean into the
 * session's DeviceConfigBean and returns a copy in the response. On failure it reports an error
 * message bean and the "failure" forward.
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
import com.honeywell.ascot.enums.BBoxTypeEnum;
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

public class BoxTypeRules
extends AscotValidator
{
	 /**
	  * Set by initDefaults; facets is overwritten from the box-type parameter in validateOnUnload.
	  */
	 BUnit                   oUnit;
	 BFacets                 facets;
	 String symbol;
	/**
	 * Static cache of the BBoxTypeEnum class, shared by all instances and filled on first use by
	 * onLoadForWizardLoad.
	 */
	static Class boxTypeEnumClass;


	public BoxTypeRules()
	{
		initDefaults();
	}

	/*
	 *  (non-Javadoc)
	 * @see com.honeywell.ascot.validator.AscotValidator#enableDisableWidget(com.honeywell.ascot.beans.BAscotBean)
	 */
	public void enableDisableWidget(BAscotBean configBean) throws
	LocalizableRuntimeException,
    InvalidParamException,
    Exception
    {
		// Passes false for bInCB, so the value is rebuilt with BBoxTypeEnum.make on its current
		// tag instead of being looked up through reflection.
		onLoadForWizardLoad(configBean, false, null);
    }

	private final void onLoad(BAscotBean configBean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request) throws
	LocalizableRuntimeException, 
	InvalidParamException,  
	Exception
	{
		BAscotBean      lBoxTypeConfigBean = null;
		BHonEnum        lBoxType = null;

		//Initialization
		    lBoxType = configBean.getParamAsEnum("Configuration.BoxType");
		    // A Configuration bean in the request takes precedence: its BoxType value replaces the
		    // one read from configBean.
		    if (request!=null && ((BAscotBean)request.getBean("Configuration") != null))
		    {
		        lBoxTypeConfigBean = (BAscotBean)request.getBean("Configuration");
                lBoxType.setValue(lBoxTypeConfigBean.getParamAsEnum("BoxType").getValue());
		    }
		BDeviceInfo devInfo = (request != null) ? (BDeviceInfo)(request.getSession()).getBean("DeviceInfo") : null;

	    int nIsChanged = 0;  

        String BoxType = "Configuration.BoxType";

		// The tag and the enabled and visible flags are captured before the rules run, so the
		// change check below can compare against them.
		String initVal = lBoxType.getValue().getTag();

		boolean enable = lBoxType.getIsEnabled();
		boolean visibility = lBoxType.getIsVisible();

		lBoxType.setIsEnabled(true);
		lBoxType.setIsVisible(true);

	    // After finishing the onLoad() update the bean object
	    if(request!=null && (BAscotBean)request.getBean("Configuration")!= null)
	    {
	        lBoxTypeConfigBean = (BAscotBean)request.getBean("Configuration");
	        // Writes the result back into the request's Configuration bean under the short name
	        // BoxType.
	        lBoxTypeConfigBean.setParam("BoxType",(BHonEnum)lBoxType.newCopy());
		}
		if(fieldChange)
		{
		    /*  Check the widget states before and after the rules */
		    if (!(initVal.equals(lBoxType.getValue().getTag()))
		        ||(!(enable == lBoxType.getIsEnabled()) && lBoxType.getIsEnabled())
				|| (!(visibility == lBoxType.getIsVisible()) && lBoxType.getIsVisible())
		        )
		    {
		    	// A change counts when the tag differs or a flag went from false to true, never
		    	// when one turns false. Example: a disabled enum was forced enabled above, so a
		    	// change is detected even with the same tag.
		    	LOG.trace("fieldName " + BoxType + " initVal " + initVal + " newVal " +  lBoxType.getValue().getTag() + " oldEnabled " + enable + " newEnabled: " + lBoxType.getIsEnabled());
		    	nIsChanged = 1;

		    }

		    /* 
		     * Do on Field Change Rules
		     */
			if(nIsChanged == 1)
			{
			    /* Managing modify bean parameters for device config beans*/
				String beanRef = ((BAscotBean)configBean.getParam("Configuration")).getBeanRef();
				if (beanRef != null)
				{
					// Key is the bean reference plus "_BoxType"; for example, reference "Cfg1"
					// gives "Cfg1_BoxType".
					String beanRefparam = beanRef  + "_BoxType";
					BModifiedParamsBean modifiedParamsBean = null;
					if(request != null)
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modifiedParamsBean != null)
					{
						LOG.trace("bean ref   " + beanRefparam);
						modifiedParamsBean.addModifiedParam(beanRefparam);
					}
				}
				// set the isStepModified param
		    	if (lBoxTypeConfigBean == null)
		    	{
		    		// Reached only when the request had no Configuration bean. The enum was
		    		// enabled at the start of onLoad, so this check holds here.
		    		if (lBoxType.getIsEnabled())
		    		{
		    			BHonBoolean isStepModified = new BHonBoolean();
		    			isStepModified.setValue(true);
		    			try
		    			{
		    				// If the bean has no isStepModified parameter, the
		    				// InvalidParamException is ignored so the rules still go on to
		    				// validate.
		    				configBean.setParam("Configuration.isStepModified",isStepModified);
		    			}
		    			catch(InvalidParamException ipe)
		    			{/*do nothing*/}

		    		}
		    	}
			}

		    // Runs on every field change, whether or not a change was detected.
		    validate(configBean, warningMap, request);
		
		}
	}

	 private final void onLoadForWizardLoad(BAscotBean configBean, boolean bInCB, BWarningMap warningMap) throws
	LocalizableRuntimeException, 
	InvalidParamException,  
	Exception
	{
		BHonEnum lBoxType = configBean.getParamAsEnum( "Configuration.BoxType" );
		String tag = lBoxType.getValue().getTag();
		lBoxType.setIsEnabled(true);
		lBoxType.setIsVisible(true);

		Class b=null;
		Field[] fields = null;
		// True selects the reflective path, which picks a value from the range of a BBoxTypeEnum
		// constant.
		if ( bInCB )
		{
			// Select the tag from the range of the BBoxTypeEnum constant, or its first ordinal
			if( boxTypeEnumClass == null )
			{
				// loadClass takes the component type of the array descriptor, giving BBoxTypeEnum
				// itself, and the result is cached in the static field.
				b = boxTypeEnumClass = loadClass( "[Lcom.honeywell.ascot.enums.BBoxTypeEnum;", false );
			}
			else
			{
				b = boxTypeEnumClass;
			}

			// Scans BBoxTypeEnum's declared fields for the first one typed as BBoxTypeEnum.
			// get(null) reads it as a static field.
			fields = b.getDeclaredFields();
			for( int i=0; i<fields.length; i++ )
			{
				Class fieldType = fields[i].getType();

				if( fieldType.equals( (boxTypeEnumClass==null)?boxTypeEnumClass = loadClass( "[Lcom.honeywell.ascot.enums.BBoxTypeEnum;", false ):boxTypeEnumClass ))
				{
					BEnum lBoxTypeEnum = (BEnum)(fields[i].get( null ));
					BEnumRange range = lBoxTypeEnum.getRange();
					// Keeps the current tag when the constant's range contains it; otherwise falls
					// back to the range's first ordinal.
					if( range.isTag( tag ) )
						lBoxType.setValue( range.get( tag ) );
					else
						lBoxType.setValue( range.get( range.getOrdinals()[0] ) );
					break;
				}

			}

		}
		else
		{
			lBoxType.setValue( BBoxTypeEnum.make( tag ) );
		}
	}

	 public boolean validate()
     {
		 try
		 {
		 		IUIFwRequest request = getRequest();
				IUIFwSession session = request.getSession();
				BAscotBean deviceConfigBean = (BAscotBean)session.getBean( "DeviceConfigBean" );
				BWarningMap warningMap = (BWarningMap)session.getBean( "warningMap" );
				BHonEnum modifiedBean = (BHonEnum)request.getBean("ChangedBean");
				BAscotBean validatedBean;

				//Add ChangedBean to configBean, so it can be validated
				deviceConfigBean.setParam("Configuration.BoxType", modifiedBean);

				// Its result decides the return value; the overload below returns true unless it
				// throws.
				boolean bValidated = validate(deviceConfigBean,warningMap, request);
				BAscotBean tempBean =(BAscotBean) request.getBean("Configuration");
				validatedBean = (BAscotBean)deviceConfigBean.getParam("Configuration");
					
				String beanRef = validatedBean.getBeanRef();
				// record the modified parameter
				if (beanRef != null)
				{
					String beanRefparam = beanRef  + "_BoxType";
					BModifiedParamsBean modifiedParamsBean = null;
					if(request!=null)
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
						if(modifiedParamsBean != null)
					{
						LOG.trace("bean ref   " + beanRefparam);
						modifiedParamsBean.addModifiedParam(beanRefparam);
					}
				}
					
				// If the request carries a Configuration bean, it gets the changed value and is
				// added to the response.
				if(tempBean!=null)
				{
					tempBean.setParam("BoxType",(BHonEnum)modifiedBean.newCopy());
					getResponse().addBean("Configuration", tempBean); 
				}
				return bValidated;
		 }
		 
	     catch(LocalizableRuntimeException iue)
	     {
	         //fill the errorMessageBean with the lexicon key
	         BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();

	         // Localizable errors report their lexicon key, while the generic handler below
	         // reports the exception's localized message; both forward to "failure".
	         errorMessageBean.setMessageType(BMessageType.error);
	         errorMessageBean.setErrorMessage(iue.getLexiconKey());
	         getResponse().addBean("ErrorMessageBean", errorMessageBean);
	         getResponse().setForward("failure");
             return false;
	    }
	    catch(Exception e)
	    {
	    	LOG.trace("In the CATCH of validate");
			e.printStackTrace();
	    	BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();

	        errorMessageBean.setMessageType(BMessageType.error);
	        errorMessageBean.setErrorMessage(e.getLocalizedMessage());
	        getResponse().addBean("ErrorMessageBean", errorMessageBean);
	        getResponse().setForward("failure");
            return false;
	    }
    }
	public void onLoadDuringFieldChange( BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request ) throws
	LocalizableRuntimeException, 
	InvalidParamException,  
	Exception
	{
		//Call onLoad function with "onLoadDuringFieldChange" as true
		onLoad( configBean, true, warningMap, request );
	}
	
	public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Returns true without any checks, so callers see success unless an exception is thrown
        // first.
        return true;
	}
    
    
	public void validateOnUnload(IUIFwSession session, BAscotBean configBean) throws
	LocalizableRuntimeException, 
	InvalidParamException,  
	Exception
	{
	    BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
	    // Reads the parameter as "BoxType" directly on configBean, while the other methods use
	    // "Configuration.BoxType".
	    BHonEnum lBoxType = configBean.getParamAsEnum("BoxType");
	    
	    if (lBoxType.getIsEnabled())
	    {
	        BDeviceInfo lDeviceInfo = null;
	        BAscotBean deviceConfigBeanCpy = null;
	        
	        lDeviceInfo  = (BDeviceInfo) session.getBean("DeviceInfo");
	        // Make a Copy of the original configbean so the any changes in the runtime doesn't affect the original object
	        deviceConfigBeanCpy = (BAscotBean)deviceConfigBean.newCopy();
	        // Replaces the default facets from initDefaults with those of the box-type enum.
	        facets = lBoxType.getFacets();

	        BEngineeringUnitBean lEngUnits = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
	}

	static Class loadClass( String s, boolean onlyClassName )
	{
		try
		{
			// Class.forName on an array descriptor loads the array class. With onlyClassName
			// false, the element class is returned instead.
			Class c = Class.forName( s );
			return onlyClassName ? c:c.getComponentType();
		}
		catch( ClassNotFoundException klazzE )
		{
			String message = klazzE.getMessage();
			// A missing class becomes NoClassDefFoundError, an Error, so catch(Exception) handlers
			// do not intercept it.
			throw new NoClassDefFoundError( message );
		}
	}

	/**
	* Initialize property defaults (Local functions)
	*/
	private final void initDefaults()
	{
		// Start values for the unit, facets and symbol fields; the constructor calls this once.
		this.facets            = BFacets.DEFAULT;
		this.oUnit             = BUnit.DEFAULT;
		this.symbol            = "";
	}
}
