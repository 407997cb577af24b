/*
 * Keeps the auto-synchronization position setting of the fan motor floating outputs in step with
 * the output assignment: it is enabled only when the assignment tag is "ParallelSpeedControlFloat"
 * (ignoring case) and is always visible. On a field change, onLoad applies any pending value from
 * the request's "Outputs" bean, writes the updated setting back into that bean, records the
 * parameter as modified in the session, and then calls validate. enableDisableWidget takes a
 * lighter path that only resets the flags and rebuilds the value. The no-argument validate stores
 * the request's "ChangedBean" into the session's device config and returns the result, or an error
 * bean with a "failure" forward, through the response.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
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
 * Rules object whose constructor fills the facets, unit and symbol fields with defaults before any
 * handler runs.
 */
public class AutoSyncPositionRules extends AscotValidator
{

    BFacets facets;
    BUnit oUnit;
    String symbol;
    /**
     * Holds the enum class found by classForName, so later lookups do not need to load it again.
     */
    static Class autoSyncPositionEnumClass;
    
    /**
     * Runs the wizard-load path with fieldChange false, so only the enabled and visible flags are
     * reset and the value is rebuilt from its own tag; no warning map is used.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	onLoadForWizardLoad(deviceConfigBean, false,null);
    }

    
    private final void onLoad(final BAscotBean deviceConfigBean, final boolean fieldChange, BWarningMap warningMap, final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        
        BAscotBean changedBeanTemp = null ;
    	
    	// The value starts from the device config, but a pending "Outputs" bean in the request
    	// overrides it. Note the path prefix differs: that bean's keys omit "Outputs.".
    	BHonEnum currAutoSyncPos = deviceConfigBean.getParamAsEnum(
    				"Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");
    	BEngineeringUnitBean engUnitBean =null;
    	
    	if(request!=null && request.getBean("Outputs")!=null){
    		changedBeanTemp = (BAscotBean)request.getBean("Outputs");
    		currAutoSyncPos.setValue(changedBeanTemp.getParamAsEnum(
					"FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition").getValue());
    	}
    	String currVal= currAutoSyncPos.getValue().getTag();
    	int outputAssignment = 0;
    	
		// request is dereferenced here without the null check used above, so this method requires a
		// non-null request.
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean enabledChanged = false;
    	boolean visibleChanged = false;
    	boolean changed=false;
    	String fieldName = null;
    		
    	// Captured after the request override has been applied, so the change check below compares
    	// against the request's value rather than the stored one.
    	String initVal = currAutoSyncPos.getValue().getTag();
    	fieldName = "FloatingOutputSettings.AutoSyncPosition";
        // The flags are saved before being recomputed so that the change check can spot a widget
        // that has just become enabled or visible.
        final boolean oldEnabled = currAutoSyncPos.getIsEnabled();
        final boolean oldVisible = currAutoSyncPos.getIsVisible();

        // Because equalsIgnoreCase is used, a tag such as "parallelspeedcontrolfloat" also enables
        // the widget; any other assignment disables it.
        if (deviceConfigBean.getParamAsEnum( "Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat"))
        {
             currAutoSyncPos.setIsEnabled(true) ;         
        }
        else
        {
           currAutoSyncPos.setIsEnabled(false) ;         
        }

        currAutoSyncPos.setIsVisible(true) ;         
    	if(request!=null && request.getBean("Outputs")!=null){
    		changedBeanTemp = (BAscotBean)request.getBean("Outputs");
    		// Writes the result of newCopy() back into the request's Outputs bean, so the page
    		// receives the updated enabled and visible flags.
    		changedBeanTemp.setParam("FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition", currAutoSyncPos.newCopy());
    	}		

        if(fieldChange){
	        final String newVal = currAutoSyncPos.getValue().getTag();
        	// Counts as a change only if the value differs, or a flag went from false to true. For
        	// example, oldEnabled false with the widget now enabled marks it changed, while going
        	// from enabled to disabled alone does not.
        	if (!initVal.equals(newVal) || 
	    		(oldEnabled != currAutoSyncPos.getIsEnabled() && currAutoSyncPos.getIsEnabled()) || 
	    		(oldVisible != currAutoSyncPos.getIsVisible() && currAutoSyncPos.getIsVisible()))
	    	{
	    		LOG.trace(
	    			new StringBuffer("fieldName ").append(fieldName).
	    			append(" initVal ").append(initVal).
	    			append(" newVal ").append(newVal).
	    			append(" oldEnabled ").append(oldEnabled).
	    			append(" newEnabled: ").append(currAutoSyncPos.getIsEnabled()).
	    			toString());
	    		
	    		changed = true;
	    	}
	    	
	    	if (changed) {
	    				// The modified-parameter key is the bean ref plus a suffix. A ref "R"
	    				// becomes "R_FloatingOutputSettings.AutoSyncPosition". Nothing is recorded
	    				// when the ref is null.
	    				BAscotBean fanMotorConfigBean=(BAscotBean)deviceConfigBean.getParam("Outputs.FanMotorConfiguration");
	    				String fanMotorConfigBeanRef = fanMotorConfigBean.getBeanRef();
	    				if(null != fanMotorConfigBeanRef){
	    					fanMotorConfigBeanRef = fanMotorConfigBeanRef+
	    					"_FloatingOutputSettings.AutoSyncPosition";
	    					BModifiedParamsBean modifiedParamsInfo = null;
	    				
	    					if (request != null)
	    					{
	    						modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	    					}            				
	    					if(modifiedParamsInfo!=null)
	    					{
	    						LOG.trace(new StringBuffer("bean ref   ").append(fanMotorConfigBeanRef).toString());
	    						modifiedParamsInfo.addModifiedParam(fanMotorConfigBeanRef);
	    					}
	    				}
	    		// The step is flagged as modified only when the request carries no Outputs bean
	    		// and the widget is enabled. An InvalidParamException from setParam is dropped, so
	    		// the flag is simply left unset.
	    		if(changedBeanTemp == null && currAutoSyncPos.getIsEnabled()){
	    			BHonBoolean isStepModifiedBool = new BHonBoolean();
	    			isStepModifiedBool.setValue(true);
	    			try {
	    				deviceConfigBean.setParam("Outputs.isStepModified", isStepModifiedBool);
	    			}catch (InvalidParamException e)
	    			{

	    			}
	    		}
	    	}
	    	// Runs on every field-change call, whether or not a change was detected.
	    	validate(deviceConfigBean, warningMap,request);
        }
    	
   }    	
    private final void onLoadForWizardLoad(final BAscotBean deviceConfigBean,
			final boolean fieldChange, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BHonEnum currAutoSyncPos = deviceConfigBean
				.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");

		String currVal = currAutoSyncPos.getValue().getTag();

		if (deviceConfigBean.getParamAsEnum(
				"Outputs.FanMotorConfiguration.OutputAssignment").getValue()
				.getTag().equalsIgnoreCase("ParallelSpeedControlFloat")) {
			currAutoSyncPos.setIsEnabled(true);
		} else {
			currAutoSyncPos.setIsEnabled(false);
		}

		currAutoSyncPos.setIsVisible(true);

		if (fieldChange) {
			// Look up the enum class lazily and cache it in the static field
			Class cachedClass;
			// The array descriptor, together with keepArray false, makes classForName return the
			// element type, which is the auto-synchronization enum class itself.
			final Class enumClass= (cachedClass = autoSyncPositionEnumClass) == null ? (autoSyncPositionEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;",false)) : cachedClass;
	    	
			// Scans for the first declared field whose type is the enum class; get(null) reads it
			// as a static to obtain the enum's range.
			Field [] fields= enumClass.getDeclaredFields();
	        
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getType().equals((cachedClass = autoSyncPositionEnumClass) == null ? (autoSyncPositionEnumClass = classForName("[Lcom.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;",false)) : cachedClass)) {
					BEnumRange range= ((BEnum)fields[i].get(null)).getRange();
		        	// An unknown tag falls back to the first ordinal in the range, so the stored
		        	// value is always a member of the range.
		        	if (range.isTag(currVal)) 
		        		currAutoSyncPos.setValue(range.get(currVal));
		        	else
		        		currAutoSyncPos.setValue(range.get(range.getOrdinals()[0]));
		        	break;
		        }
			}
		}
		else{
			// Outside a field change, the value is rebuilt from its current tag through the enum's
			// make factory.
			currAutoSyncPos.setValue(BAutoSynchronizationPositionEnum.make(currVal));
		}

	}
	
	 /**
	  * Always returns true. Both onLoad and the no-argument validate pass this result on.
	  */
	 public boolean validate(final BAscotBean deviceConfigBean, BWarningMap warningMap, final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        
    	return true;
    }


	 public boolean validate() {

			IUIFwRequest request = null;
			IUIFwSession session = null;
			BAscotBean deviceConfigBean = null;

			try {
				// Each bean is read from the request or the session. A missing or wrongly typed
				// bean throws, which lands in the generic catch below.
				request = getRequest();
				session = request.getSession();
				
				deviceConfigBean = (BAscotBean) session
						.getBean("DeviceConfigBean");
				BWarningMap warningMap = (BWarningMap) session
						.getBean("warningMap");
				BHonEnum currAutoSyncPos = (BHonEnum) request
						.getBean("ChangedBean");
				// The edited setting replaces the device config entry before validation, so
				// validate and the modified-param bookkeeping see the new value.
				deviceConfigBean
						.setParam(
								"Outputs.FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition",
								currAutoSyncPos);
				boolean retVal = validate(deviceConfigBean, warningMap, request);
				BAscotBean changedBeanTemp = (BAscotBean)request.getBean("Outputs");
				BAscotBean fanMotorConfigBean = (BAscotBean) deviceConfigBean
								.getParam("Outputs.FanMotorConfiguration");
				String fanMotorConfigBeanRef = fanMotorConfigBean.getBeanRef();
				if (null != fanMotorConfigBeanRef) {
					fanMotorConfigBeanRef = fanMotorConfigBeanRef
								+ "_FloatingOutputSettings.AutoSyncPosition";
					BModifiedParamsBean modifiedParamsInfo = null;

					if (request != null) {
							modifiedParamsInfo = (BModifiedParamsBean) request
									.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsInfo != null) {
							LOG.trace(new StringBuffer("bean ref   ").append(
									fanMotorConfigBeanRef).toString());
							modifiedParamsInfo.addModifiedParam(fanMotorConfigBeanRef);
					}
				}
			
				// When the request carries an Outputs bean, it receives the new setting and is
				// sent back in the response under the same name.
				if(changedBeanTemp!=null){ 
					changedBeanTemp.setParam("FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition", currAutoSyncPos.newCopy());
					getResponse().addBean("Outputs", changedBeanTemp); 
				}			

				return retVal;
			} catch (LocalizableRuntimeException e)

			{
				
				// A localizable failure reports its lexicon key as the message. Any other
				// exception reports its localized message instead. Both forward to "failure" and
				// return false.
				BAxWzMessageBean msgBean = new BAxWzMessageBean();
				msgBean.setMessageType(BMessageType.error);
				msgBean.setErrorMessage(e.getLexiconKey());
				getResponse().addBean("ErrorMessageBean", msgBean);
				getResponse().setForward("failure");
				return false;

			} catch (Exception e) {
				LOG.trace("In the CATCH of validate");
				e.printStackTrace();
				BAxWzMessageBean msgBean = new BAxWzMessageBean();

				msgBean.setMessageType(BMessageType.error);
				msgBean.setErrorMessage(e.getLocalizedMessage());
				getResponse().addBean("ErrorMessageBean", msgBean);
				getResponse().setForward("failure");
				return false;

			}
	}
	 
	    /**
	     * Entry point for field changes; it runs the full onLoad with the change-detection branch
	     * switched on.
	     */
	    public void onLoadDuringFieldChange (final BAscotBean devConfigBean,BWarningMap warningMap,final IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
	    	onLoad (devConfigBean,true,warningMap,request) ;
	    }
	    public void validateOnUnload(final IUIFwSession session,final BAscotBean unLoadBean) throws LocalizableRuntimeException,InvalidParamException, Exception {

			BAscotBean bean1 = (BAscotBean) session.getBean("DeviceConfigBean");
			BHonEnum changedBean = unLoadBean
					.getParamAsEnum("FanMotorConfiguration.FloatingOutputSettings.AutoSyncPosition");
			// Acts only when the unloaded setting is enabled. Its facets then replace the defaults
			// set by initFields.
			if (changedBean.getIsEnabled()) {
				final BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
				BAscotBean devConfigBeanCopy = (BAscotBean) bean1.newCopy();

				facets = changedBean.getFacets();

				BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			}

		}
	    
	    // Loads a class by name; unless keepArray is set, returns the component type of the array class
	    static Class classForName(String className, boolean keepArray)
	    {
	        Class loadedClass;
	        try
	        {
	            // For a name such as "[Lpkg.Type;" this returns the array class, whose component
	            // type is pkg.Type.
	            loadedClass = Class.forName(className);
	            if(!keepArray)
	                loadedClass = loadedClass.getComponentType();
	        }
	        catch(ClassNotFoundException e)
	        {
	            String message = e.getMessage();
	            // The checked lookup failure is rethrown as a NoClassDefFoundError with the same
	            // message.
	            throw new NoClassDefFoundError(message);
	        }
	        return loadedClass;
	    }
    /**
     * Starting values: default facets, the default unit and an empty symbol.
     */
    private final void initFields(){
        
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
        
    
    }


    public AutoSyncPositionRules()
    {

        initFields();
    }

}
