/*
 * Keeps the heat/cool changeover pin integer parameter of a device configuration bean disabled and
 * hidden in a wizard UI, while still carrying its value between the request's Inputs page bean and
 * the session's DeviceConfigBean. Page edits arrive through validate(), which stores the changed
 * value, records the parameter key in the session's modified-parameter set and echoes a copy back
 * in the response. onLoadDuringFieldChange and enableDisableWidget both disable and hide the field
 * and cache its display unit in the facets, oUnit and symbol fields. validateOnUnload compares the
 * page value with the device bean's stored one and records the key when they differ.
 * validate(configBean, warningMap, request) performs no checks and returns true.
 */
package com.honeywell.ascot.inputs.heatcoolchangeover;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class PinRules extends AscotValidator
  {
    {
    	// Defaults give facets, oUnit and symbol values before any parameter is read; symbol stays
    	// empty until a DISPLAY_UNIT facet is found.
    	this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

	public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // Only caches facets and display unit and hides the field; validateAll and warningMap are
        // not read by that method.
        onLoadForWizardLoad (configBean, false,null); // calling private method from public one
    }


    /**
     * Requires a non-null request, since its session is read unconditionally even though the
     * page-bean checks test for null.
     */
    private final void onLoad(BAscotBean configBean, boolean validateAll, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean changedBean = null;
        BHonInteger newHonInt = null;
        BHonInteger honInt = configBean.getParamAsInteger("Inputs.HeatCoolChangeover.Pin");
        
        if ((request != null) && (request.getBean("Inputs") != null) )
        {
        	changedBean = (BAscotBean)request.getBean("Inputs");
        	// The page value is read before the config parameter is copied over it, so it can be
        	// written back after the copy.
        	newHonInt = changedBean.getParamAsInteger("HeatCoolChangeover.Pin");
        }
        
        boolean stepValidationFlag=false;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
        boolean fieldModified = false;
        boolean oldEnabled = false;
        boolean oldVisible = false;
        boolean boolSwitched = false;
        
        // Facets are saved in the instance field; when DISPLAY_UNIT is absent, oUnit and symbol
        // keep their earlier values.
        facets = honInt.getFacets();

    	if(facets.get("DISPLAY_UNIT")!=null)
        {
        	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        	symbol = oUnit.getUnitName();
        }

    	// Unit and value snapshots are taken before any change and compared below to detect
    	// modification.
    	BUnit initUnit = (BUnit)honInt.getFacets().get("units");
        int value = honInt.getValue();

        
        
        oldEnabled = honInt.getIsEnabled();
        oldVisible = honInt.getIsVisible();
        // The pin is always forced disabled and hidden, unlike the input source, which is forced
        // enabled and visible.
        honInt.setIsEnabled(false);
        honInt.setIsVisible(false);
        
        if ((request != null) && (request.getBean("Inputs") != null) )
        {
        	changedBean = (BAscotBean)request.getBean("Inputs");

        	// The page bean receives a copy of the disabled, hidden config parameter, and the
        	// value read from the page earlier is then written into that copy, so the page keeps
        	// its own value with the config flags.
        	changedBean.setParam("HeatCoolChangeover.Pin", honInt.newCopy());
	    	
	    	// keep the value coming from the page
	    	if(!boolSwitched)
	        {
		        ((BHonInteger)changedBean.getParam("HeatCoolChangeover.Pin")).setValue(newHonInt.getValue());
	        }
        }
        
        if(validateAll)
        {
        	
        	 BUnit newUnit = (BUnit)honInt.getFacets().get("units");
            // && binds tighter than ||, so a value difference counts only while the field is
            // enabled, and the units compare is by reference. For example, value 3 changed to 4
            // with the field disabled does not set the flag, but a different units object does.
            if(newUnit != initUnit ||value != honInt.getValue() && honInt.getIsEnabled() || (oldEnabled != honInt.getIsEnabled() && honInt.getIsEnabled()) || ((oldVisible != honInt.getIsVisible() && honInt.getIsVisible())))
            {
            	 LOG.trace("fieldName " + "HeatCoolChangeover.Pin" + " initVal "+ value+" newVal "+ honInt.getValue() +" oldEnabled "+oldEnabled+" newEnabled: " +honInt.getIsEnabled());
                fieldModified = true;
            }
            if(fieldModified)
            {
    	        BAscotBean page = (BAscotBean)configBean.getParam("Inputs");
    	        String ref1 = page.getBeanRef();
    	        if(ref1 != null)
    	        {
	    	        // Key is the page's bean ref plus "_HeatCoolChangeover.Pin"; nothing is
	    	        // recorded without a ref or a ModifiedParamsInfo bean in the session.
	    	        String modifiedHashTableValue = ref1.concat("_HeatCoolChangeover.Pin");
	    	        BModifiedParamsBean modifiedParams = null;
	    	        if(request != null) 
	    	        {
	    	        	modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	    	        }
	                if(modifiedParams != null)
	                {
	                	LOG.trace("bean ref   " + modifiedHashTableValue);
	                    modifiedParams.addModifiedParam(modifiedHashTableValue);
	                }
    	        }

            	// Without a page bean, the step-modified flag on the config bean marks the change;
            	// an InvalidParamException from setting it is ignored.
            	if((changedBean == null) && (honInt.getIsEnabled()))
            	{
            		BHonBoolean newVal = new BHonBoolean();
            		newVal.setValue(true);
                      
                    try {
                    	configBean.setParam("Inputs.isStepModified",newVal);
                            } catch (InvalidParamException e) {
                                // ignored
                            }
            		
            	}
            }
            // Runs on every validateAll call; in this class it does nothing but return true.
            validate(configBean, warningMap, request);
        }
    }
    
    /**
     * Caches facets and display unit and hides the field; no value is changed, and validateAll and
     * warningMap are unused.
     */
    private final void onLoadForWizardLoad(BAscotBean configBean, boolean validateAll, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonInteger honInt = configBean.getParamAsInteger("Inputs.HeatCoolChangeover.Pin");

        facets = honInt.getFacets();

    	if(facets.get("DISPLAY_UNIT")!=null)
        {
        	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
        	symbol = oUnit.getUnitName();
        }

        honInt.setIsEnabled(false);
        honInt.setIsVisible(false);

    }

    /**
     * Entry point for a page change: expects a BHonInteger under ChangedBean in the request,
     * stores it in the config bean without range checks, records the key on every call and returns
     * the page bean under Inputs. Errors yield false, an error message bean and a failure forward.
     */
    public boolean validate()
    {
        IUIFwRequest request = null;
        BAscotBean configBean = null;
        IUIFwSession session = null;
        BWarningMap warningMap = null;
        BAscotBean changedBean = null;
        try
        {
            request = getRequest();
            session = request.getSession();
            configBean = (BAscotBean)session.getBean("DeviceConfigBean");
            warningMap = (BWarningMap)session.getBean("warningMap");

            BHonInteger pinVal = (BHonInteger)request.getBean("ChangedBean");
            
            configBean.setParam("Inputs.HeatCoolChangeover.Pin",pinVal);
            
            
            boolean stepModified=false;
            stepModified = validate(configBean, warningMap, request);
                            
            changedBean = (BAscotBean)request.getBean("Inputs");
            
            BAscotBean page = (BAscotBean)configBean.getParam("Inputs");
    	    String ref = page.getBeanRef();

    	    if(ref != null)
    	    {
	    	    String modifiedHashTableValue = ref.concat("_HeatCoolChangeover.Pin");
	    	    BModifiedParamsBean modifiedParams = null;
	    	    if(request != null) 
	    	    {
	    	    	modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	    	    }
    	        if(modifiedParams != null)
    	        {
    	        	LOG.trace("bean ref   " + modifiedHashTableValue);
    	            modifiedParams.addModifiedParam(modifiedHashTableValue);
    	        }
    	    }
            

            if(changedBean != null)
            {
	        	changedBean.setParam("HeatCoolChangeover.Pin", pinVal.newCopy());
	        	getResponse().addBean("Inputs", changedBean);
            }
            return stepModified;          
        } 
        catch (LocalizableRuntimeException e)
        {
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            // Localizable errors report their lexicon key as the error text.
            msgBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure"); return false;
        } catch (Exception e1) {
        	// Other exceptions are traced and printed, and their localized message, possibly null,
        	// becomes the error text.
        	LOG.trace("In the CATCH of validate");
            e1.printStackTrace();
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(e1.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
            return false;
        }
        
    }

    public void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        onLoad(configBean, true, warningMap, request);
    }
    
    /**
     * No rules apply to the pin, so this always returns true and validate() returns true unless an
     * exception occurs.
     */
    public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	

    	return true;
    }
    
    
    /**
     * configBean is read with the page-relative key, while deviceBean uses the full Inputs. path;
     * all work is skipped when the field is disabled.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonInteger honInt = configBean.getParamAsInteger("HeatCoolChangeover.Pin");
        if(honInt.getIsEnabled())
        {
        	BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean beanCopy = (BAscotBean)deviceBean.newCopy();

            facets = honInt.getFacets();
            BEngineeringUnitBean unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            {
                // Missing min or max facets default to 0.0. With a units facet other than
                // BUnit.NULL, both bounds are converted from units to DISPLAY_UNIT at the facet's
                // precision (default 0), and the converted bounds stay local to this block.
                float minf = facets.getf("min", 0.0F);
                float maxf = facets.getf("max", 0.0F);
                if(facets.get("units") != null)
                {
                    if(facets.get("units") != BUnit.NULL)
                    {
                        minf = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minf);
                        maxf = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit)facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxf);
                    }
                }
            }
            
            facets = honInt.getFacets();
            // The display unit and its symbol are refreshed only when DISPLAY_UNIT is present.
            if(facets.get("DISPLAY_UNIT")!=null)
            {
            	oUnit = (BUnit)facets.get("DISPLAY_UNIT");
            	symbol = oUnit.getUnitName();
            }

                        
            // The device bean's stored pin is the baseline. For example, stored 3 against page 5,
            // or a different units object, records "<ref>_HeatCoolChangeover.Pin" using the device
            // bean's Inputs page ref.
            BHonInteger beanCopyVal = (BHonInteger)deviceBean.getParam("Inputs.HeatCoolChangeover.Pin");
            
            if((BUnit)beanCopyVal.getFacets().get("units") != (BUnit)honInt.getFacets().get("units") || honInt.getValue() != beanCopyVal.getValue())
                {
                    BAscotBean page = (BAscotBean)deviceBean.getParam("Inputs");
                    String ref = page.getBeanRef();
                    if(ref != null)
                    {
                        String ref_field = ref.concat("_HeatCoolChangeover.Pin");
                        BWarningMap warningMap = null;
                        BModifiedParamsBean modifiedParams = null;
                        modifiedParams = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                        if(modifiedParams != null)
                        {
                            LOG.trace("bean ref   " + ref_field);
                            modifiedParams.addModifiedParam(ref_field);
                        }
                    }
            }

        }
    }
    
    /**
     * Per-instance display state: the facets of the last parameter read, and the DISPLAY_UNIT unit
     * and its name.
     */
    BFacets facets;
	BUnit oUnit;
	String symbol;
}
