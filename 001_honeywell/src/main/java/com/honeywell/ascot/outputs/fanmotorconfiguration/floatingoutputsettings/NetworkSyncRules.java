/*
 * Keeps the NetworkSync floating-output parameter of the fan motor configuration in step with the
 * output assignment. It is enabled only for a ParallelSpeedControlFloat assignment and is always
 * visible. On wizard load, enableDisableWidget runs onLoadForWizardLoad, which sets that state and
 * rebuilds the value from its tag. On a field change, onLoadDuringFieldChange runs onLoad, which
 * also syncs the value with the request's Outputs bean and records a change in the session's
 * ModifiedParamsInfo bean. The no-argument validate handles a UI request: it stores the changed
 * bean in DeviceConfigBean, records the change, and reports any error to the response with a
 * "failure" forward.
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
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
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

public class NetworkSyncRules extends AscotValidator
{

    /**
     * Passes isBeanChange false, so onLoadForWizardLoad only sets the enabled and visible flags
     * and rebuilds the value with BUnoccupiedSyncEnum.make; its reflection branch is not taken
     * from here.
     */
    public void enableDisableWidget(BAscotBean outputs)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {

        onLoadForWizardLoad(outputs, false, (BWarningMap)null);
        return;
    }



    /**
     * Paths on outputs carry the "Outputs." prefix, while the request's Outputs bean is addressed
     * without it, because that bean is itself the Outputs level.
     */
    private final void onLoad(BAscotBean outputs, boolean isBeanChange, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean outputsBean = null;
        BHonBoolean isStepModified = null;

        BHonEnum ntwkSync = outputs.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.NetworkSync");
        // When the request carries an Outputs bean, its NetworkSync value overwrites the local
        // one, so initVal holds the value the UI last stored.
        if(request != null && (outputsBean = (BAscotBean)request.getBean("Outputs")) != null) {
	        BEnum be = outputsBean.getParamAsEnum("FanMotorConfiguration.FloatingOutputSettings.NetworkSync").getValue();
	        ntwkSync.setValue(be);
        }

	    String initVal = ntwkSync.getValue().getTag();

        int pgmBtnQtyDisplay = 0;
		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

        boolean enabledChanged = false;
        boolean oldEnabled = false;
        boolean oldVisible = false;
        boolean newEnabled = false;
        boolean newVisible = false;
        String newVal  = null;

       	initVal = ntwkSync.getValue().getTag();

       	// The old enabled and visible flags are taken before they are recomputed below, so the
       	// change test can compare before and after.
       	oldEnabled = ntwkSync.getIsEnabled();
        oldVisible = ntwkSync.getIsVisible();

        BHonEnum outputAssignment = outputs.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
        String outputAssignmentVal = outputAssignment.getValue().getTag();
        // The comparison ignores case, so any casing of ParallelSpeedControlFloat enables the
        // parameter.
        if (outputAssignmentVal.equalsIgnoreCase("ParallelSpeedControlFloat")) {
            ntwkSync.setIsEnabled(true);
        }
        else {
            ntwkSync.setIsEnabled(false);
        }

        ntwkSync.setIsVisible(true);

        //setting Enabled, Visible, and Value of the NetworkSync to Fanmotorconfig bean present in outputs bean
        if(request != null && (outputsBean = (BAscotBean)request.getBean("Outputs")) != null) {
	        // Stores a newCopy() instead of the ntwkSync instance that belongs to outputs.
	        outputsBean.setParam("FanMotorConfiguration.FloatingOutputSettings.NetworkSync", ntwkSync.newCopy());
        }

        if (isBeanChange)
        {

            newEnabled = ntwkSync.getIsEnabled();
            newVisible = ntwkSync.getIsVisible();
            newVal = ntwkSync.getValue().getTag();

            // The parameter counts as unchanged when its tag is the same and each flag either
            // stayed the same or was switched off. For example, with the same tag, enabled going
            // from false to true sets enabledChanged, but enabled going from true to false does
            // not.
            if ( (initVal.equals(newVal)) &&
                 ( oldEnabled == newEnabled || (oldEnabled != newEnabled && !newEnabled)) &&
                 ( oldVisible== newVisible || (oldVisible!= newVisible && !newVisible)) )
            {
                ntwkSync.getValue().getTag();
                //do nothing
            }
            else
            {
            	/*
            	 * If parameter is modified, set the changed flag.
            	 */
            	LOG.trace("fieldName FloatingOutputSettings.NetworkSync initVal "+ initVal +
            			" newVal "+newVal+" oldEnabled "+oldEnabled+ " newEnabled: "+newEnabled);
                enabledChanged = true;
            }



            if(enabledChanged) {
                // record this param as modified
		    BAscotBean fanMtrBean = (BAscotBean)(outputs).getParam("Outputs.FanMotorConfiguration");
	        String beanRef = fanMtrBean.getBeanRef();

		    if (beanRef != null) {
	    	    // The key is the fan motor bean's reference plus a fixed suffix; a beanRef of
	    	    // "Fan1" gives "Fan1_FloatingOutputSettings.NetworkSync".
	    	    String pName = beanRef.concat("_FloatingOutputSettings.NetworkSync");
	        	BModifiedParamsBean mpb = null;
	        	if (request !=  null ) {
	            	mpb = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	        	}

	        	if (mpb != null ) {
	        		LOG.trace("bean ref   " + pName);
		    	    mpb.addModifiedParam(pName);
	        	}
		    }


                // outputsBean is null when there is no request or the request has no Outputs bean;
                // only then is the step itself flagged, and only while NetworkSync is enabled.
                if(outputsBean == null) {
                    //flag the Outputs step as modified
                    if(ntwkSync.getIsEnabled() ) {
                        isStepModified = new BHonBoolean();
                        isStepModified.setValue(true);
				    	try {
                            // An InvalidParamException from this write is swallowed, so a missing
                            // isStepModified parameter does not stop the load.
                            outputs.setParam("Outputs.isStepModified", isStepModified);
				    	}
				        catch (InvalidParamException ipe)
				        {
	            		    // exception is ignored here
	            	    }
                    }
                }
            } //enabled changed

            // Validation runs on every bean change, whether or not a modification was recorded.
            validate(outputs, warningMap, request);

        }


    }

    /* Sets the enabled/visible state and the value of NetworkSync.
     * This function is only called during Wizard Load.
     */
    private final void onLoadForWizardLoad(BAscotBean outputs, boolean isBeanChange, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum ntwkSync = outputs.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.NetworkSync");
        String initVal = ntwkSync.getValue().getTag();

        BHonEnum outputAssignment = outputs.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment");
        String outputAssignmentVal = outputAssignment.getValue().getTag();
        if (outputAssignmentVal.equalsIgnoreCase("ParallelSpeedControlFloat")) {
            ntwkSync.setIsEnabled(true);
        }
        else {
            ntwkSync.setIsEnabled(false);
        }

        ntwkSync.setIsVisible(true);

        if (isBeanChange)
        {
        		// Scans the declared fields of BUnoccupiedSyncEnum for the first one whose type is
        		// that class. It reads the field statically with get(null) and uses the range of
        		// that instance to resolve initVal.
        		Class ecType = BUnoccupiedSyncEnum.class;

        		Field fields[] = ecType.getDeclaredFields();
        		for(int j=0; j<fields.length; j++) {

        			Class currentFieldType = fields[j].getType();
        			if(currentFieldType.equals(BUnoccupiedSyncEnum.class)) {
        				//found a static instance of BUnoccupiedSyncEnum;
        				//its range is used to resolve the current tag
        				BEnumRange observedRange = ((BEnum)fields[j].get(null)).getRange();
                        // A known tag keeps its value. Any other tag falls back to the value at
                        // the first ordinal of the range. Both branches return, so only the first
                        // matching field is used.
                        if (observedRange.isTag(initVal))
                        {
                            BEnum curValue = observedRange.get(initVal);
                            ntwkSync.setValue(curValue);
                            return;
                        } else {
                        	BEnum curValue = observedRange.get(observedRange.getOrdinals()[0]);
                        	ntwkSync.setValue(curValue);
                        	return;
                        }
        			}
        		}
        		// Reached only when no field of the enum's own type exists; the value is then left
        		// as it was.
        		return;
        }

        // Without a bean change, the value is rebuilt from its current tag through the enum's make
        // factory.
        ntwkSync.setValue(BUnoccupiedSyncEnum.make(initVal));
    }


    /**
     * Request handler: the session supplies DeviceConfigBean and warningMap, and the request
     * supplies the edited enum as ChangedBean.
     */
    public boolean validate()
    {
        boolean retVal = true;

        try {
            IUIFwRequest request  	= getRequest();
            IUIFwSession session 	= request.getSession();

			BAscotBean deviceBean    = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap   = (BWarningMap)session.getBean("warningMap");
			BHonEnum currentBean	 = (BHonEnum)request.getBean("ChangedBean");

		    // The changed bean goes into the device configuration before validate runs, so
		    // validation sees the new value.
		    deviceBean.setParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.NetworkSync",currentBean);

	        retVal = validate(deviceBean, warningMap, request);

		    BAscotBean outputsBean = (BAscotBean)request.getBean("Outputs");

		    // record this param as modified
		    BAscotBean fanMtrBean = (BAscotBean)deviceBean.getParam("Outputs.FanMotorConfiguration");
	        String beanRef = fanMtrBean.getBeanRef();

		    if (beanRef != null) {
	    	    String pName = beanRef.concat("_FloatingOutputSettings.NetworkSync");
	        	BModifiedParamsBean mpb = null;
	        	if (request !=  null ) {
	            	mpb = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	        	}

	        	if (mpb != null ) {
	        		LOG.trace("bean ref   " + pName);
		    	    mpb.addModifiedParam(pName);
	        	}
		    }

			// When the request has an Outputs bean, it gets a copy of the new value and is
			// returned in the response, keeping the UI's view of Outputs current.
			if(outputsBean != null) {
			    outputsBean.setParam("FanMotorConfiguration.FloatingOutputSettings.NetworkSync", currentBean.newCopy());
            	getResponse().addBean("Outputs",outputsBean);
		    }
		}
		catch (LocalizableRuntimeException ex) {
	   		BAxWzMessageBean msgBean = new BAxWzMessageBean();
	   		msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",msgBean);
	        getResponse().setForward("failure");
	        return false;
	    }
	    catch (Exception ex) {
            LOG.trace("In the CATCH of "+"validate");
	        ex.printStackTrace();

	        BAxWzMessageBean msgBean = new BAxWzMessageBean();
	        msgBean.setMessageType(BMessageType.error);
	        msgBean.setErrorMessage(ex.getLocalizedMessage());
	        getResponse().addBean("ErrorMessageBean",msgBean);
	        getResponse().setForward("failure");
	        return false;
	    }

        return retVal;

    }


    /**
     * Field-change entry point; always passes isBeanChange true, so onLoad also runs change
     * tracking and validation.
     */
    public void onLoadDuringFieldChange(BAscotBean outputs, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
    	onLoad(outputs, true, warningMap, request);
    	return;
    }



    public boolean validate(BAscotBean outputs, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        boolean retVal = true;


        return retVal;

    }


    /**
     * outputs is addressed without the "Outputs." prefix here, so the caller must pass the
     * Outputs-level bean. While NetworkSync is enabled, the facets field is replaced with the
     * parameter's facets.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean outputs)
        throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceConfigbean =(BAscotBean) session.getBean("DeviceConfigBean");

        boolean enabled = false;


        BHonEnum ntwkSync = outputs.getParamAsEnum("FanMotorConfiguration.FloatingOutputSettings.NetworkSync");
        enabled = ntwkSync.getIsEnabled();

        if (enabled)
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");

            BAscotBean ntwkSync2 = (BAscotBean)deviceConfigbean.newCopy();

            this.facets = ntwkSync.getFacets();
            BEngineeringUnitBean euTypeBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }

        return;
    }

    /**
     * Gives the facets, unit and symbol fields their defaults so they are never null after
     * construction.
     */
    private final void initFields()
    {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol ="";
    }

    public NetworkSyncRules()
    {
        initFields();
    }
    /**
     * Holds BFacets.DEFAULT until validateOnUnload replaces it with the NetworkSync facets.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;


}
