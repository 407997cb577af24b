/*
 * Applies the visibility and value rules for the heat/cool changeover input-source enum parameter
 * of a device configuration bean in a wizard UI. Page edits arrive through validate(), which
 * stores the changed value in the session's DeviceConfigBean, records the parameter in the
 * session's modified-parameter set and then cascades. The cascade runs through
 * validate(configBean, warningMap, request), which calls the dependent input-name and
 * accessory-loop input-source rule classes. onLoadDuringFieldChange runs the same cascade after
 * forcing the field enabled and visible and syncing it with the request's Inputs page bean.
 * enableDisableWidget only enables the field and rewraps its tag as a BHeatCoolChangeoverEnum. The
 * enum Class used for range lookups is loaded lazily and held in a static field shared by all
 * instances.
 */
package com.honeywell.ascot.inputs.heatcoolchangeover;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BHeatCoolChangeoverEnum;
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

public class InputSourceRules extends AscotValidator
  {
    {
      // Instance initializer gives facets, oUnit and symbol defaults so they start from values
      // rather than null; in this class only validateOnUnload later replaces facets.
      this.facets = BFacets.DEFAULT;
      this.oUnit = BUnit.DEFAULT;
      this.symbol = "";
    }

    public void enableDisableWidget(BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        // With validateAll false and no warning map, this only enables and shows the field and
        // rewraps its current tag; no range check or cascade runs.
        onLoadForWizardLoad (configBean, false,null); // calling private method from public one
    }
    /**
     * Requires a non-null request, since its session is read unconditionally further down even
     * though the page-bean checks test for null.
     */
    private final void onLoad(BAscotBean configBean, boolean validateAll, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean changedBean = null;
        BHonEnum newHonEnum = null;
        BHonEnum newHonEnumVal = null;
        // The config bean is addressed with the full Inputs. path, while the page bean from the
        // request uses the path relative to the Inputs page.
        BHonEnum honEnum = configBean.getParamAsEnum("Inputs.HeatCoolChangeover.InputSource");
        
        if ((request != null) && (request.getBean("Inputs") != null) )
        {
        	changedBean = (BAscotBean)request.getBean("Inputs");
        	
        	BHonEnum newHonEnumTemp = changedBean.getParamAsEnum("HeatCoolChangeover.InputSource");
        	// Only the value is taken from the page; the enabled and visible flags of the
        	// config-bean parameter stay as they were until forced below.
        	honEnum.setValue(newHonEnumTemp.getValue());
        }

        
        String newvEnum = honEnum.getValue().getTag();
        
        boolean stepValidationFlag=false;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        
        boolean fieldModified = false;
        boolean oldEnabled = false;
        boolean oldVisible = false;



        // Snapshot of tag and flags taken before forcing enabled and visible, used below to decide
        // whether the field counts as modified.
        String oldenumVal = honEnum.getValue().getTag();
        oldEnabled = honEnum.getIsEnabled();
        oldVisible = honEnum.getIsVisible();
        honEnum.setIsEnabled(true);
        honEnum.setIsVisible(true);
        if ((request != null) && (request.getBean("Inputs") != null) )
        {
        	changedBean = (BAscotBean)request.getBean("Inputs");

        	// Writes the now enabled, visible parameter back into the page bean so the page holds
        	// the forced flags.
        	changedBean.setParam("HeatCoolChangeover.InputSource", honEnum.newCopy());
        }
        if(validateAll)
        {
        	
            // Modified means the tag differs from the snapshot, or the field went from disabled to
            // enabled, or from hidden to visible. For example, oldEnabled false against the forced
            // true sets the flag, while a field already enabled and visible with the same tag does
            // not.
            if(!oldenumVal.equals(honEnum.getValue().getTag()) ||
            		(oldEnabled != honEnum.getIsEnabled() && honEnum.getIsEnabled()) ||
            		((oldVisible != honEnum.getIsVisible() && honEnum.getIsVisible())))
            {
            	 LOG.trace("fieldName " + "HeatCoolChangeover.InputSource" + " initVal "+ oldenumVal+" newVal "+ honEnum.getValue().getTag() +" oldEnabled "+oldEnabled+" newEnabled: " +honEnum.getIsEnabled());
            	fieldModified = true;
            }
            if(fieldModified)
            {
    	        BAscotBean page = (BAscotBean)configBean.getParam("Inputs");
    	        String ref1 = page.getBeanRef();
    	        if(ref1 != null)
    	        {
	    	        // Key is the page's bean ref plus "_HeatCoolChangeover.InputSource", e.g. ref
	    	        // "P1" gives "P1_HeatCoolChangeover.InputSource"; nothing is recorded when the
	    	        // page has no ref or the session has no ModifiedParamsInfo.
	    	        String modifiedHashTableValue = ref1.concat("_HeatCoolChangeover.InputSource");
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

            	// Without a page bean in the request, the step-modified flag on the config bean
            	// marks the change instead; an InvalidParamException from setting it is swallowed
            	// so the cascade still runs.
            	if((changedBean == null) && (honEnum.getIsEnabled()))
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
            
        	// The cascade runs whenever validateAll is set, whether or not the field was flagged
        	// as modified.
        	validate(configBean, warningMap, request);
        }
    }
    
    
    /**
     * validateAll false rewraps the current tag with BHeatCoolChangeoverEnum.make; validateAll
     * true instead checks the tag against the enum's range found by reflection. warningMap is not
     * read here.
     */
    private final void onLoadForWizardLoad(BAscotBean configBean, boolean validateAll, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BHonEnum honEnum = configBean.getParamAsEnum("Inputs.HeatCoolChangeover.InputSource");
        String enumTag = honEnum.getValue().getTag();
        
        honEnum.setIsEnabled(true);
        honEnum.setIsVisible(true);
        
        

        if(validateAll)
        {
            // find the first static field of type BHeatCoolChangeoverEnum to get its range
            Field enumField = null;
            // The array class name is loaded with arrayType false, so loadClass returns its
            // element type, BHeatCoolChangeoverEnum; the result is kept in the static field and
            // reused by later calls.
            Field f[] = (heatCoolChangeoverEnumClass != null ? heatCoolChangeoverEnumClass : (heatCoolChangeoverEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatCoolChangeoverEnum;", false))).getDeclaredFields();
            // Takes the first declared field whose type is exactly the enum class; that field's
            // value supplies the range.
            for (int x = 0; x < f.length; x++)
            {
              if (f[x].getType().equals(heatCoolChangeoverEnumClass != null ? heatCoolChangeoverEnumClass : (heatCoolChangeoverEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BHeatCoolChangeoverEnum;", false))))
              {
                enumField = f[x];
                break;
              }
            }

            if(enumField != null)
            {
					// get(null) reads a static field; an instance field of that type would make it
					// throw NullPointerException.
					BEnum value = (BEnum)enumField.get(null);
					BEnumRange r1 = value.getRange();
                    // A tag in the range keeps its entry; any other tag falls back to the range's
                    // first ordinal, so the range must hold at least one ordinal or ordinals[0]
                    // throws ArrayIndexOutOfBoundsException.
                    if(r1.isTag(enumTag))
                    {
                    	honEnum.setValue(r1.get(enumTag));
                    }
                    else
                    {
                    	int ordinals[] = r1.getOrdinals();
                    	int _r = 0;
                    	honEnum.setValue(r1.get(ordinals[_r]));
                    }
            }
        }
        else
        {
            honEnum.setValue(BHeatCoolChangeoverEnum.make(enumTag));
        }
    }

    /**
     * Entry point for a page change: expects the new value as a BHonEnum under ChangedBean in the
     * request, and DeviceConfigBean and warningMap in the session. Returns the cascade's result,
     * or false after adding an error message bean and forwarding to failure.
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
            BHonEnum inputSourceEnumVal = (BHonEnum)request.getBean("ChangedBean");
            
            // Stored before the cascade runs, so the config bean already holds the new value when
            // the dependent rules are called.
            configBean.setParam("Inputs.HeatCoolChangeover.InputSource",inputSourceEnumVal);
            
            boolean stepModified=false;
            stepModified = validate(configBean, warningMap, request);
                            
            changedBean = (BAscotBean)request.getBean("Inputs");
            
            BAscotBean page = (BAscotBean)configBean.getParam("Inputs");
    	    String ref = page.getBeanRef();

    	    if(ref != null)
    	    {
	    	    // Unlike onLoad, the key is recorded on every call here, without comparing old and
	    	    // new values.
	    	    String modifiedHashTableValue = ref.concat("_HeatCoolChangeover.InputSource");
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
    	        	    	        
            

            // A copy of the new value goes back into the page bean, and the page bean is returned
            // in the response under Inputs.
            if(changedBean != null)
            {
	        	changedBean.setParam("HeatCoolChangeover.InputSource", inputSourceEnumVal.newCopy());
	        	getResponse().addBean("Inputs", changedBean);
            }
            return stepModified;          
        } 
        catch (LocalizableRuntimeException e)
        {
            // Localizable errors report their lexicon key as the error text.
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure"); return false;
        } catch (Exception e1) {
        	// Any other exception is traced and printed, and its localized message, which may be
        	// null, becomes the error text.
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
     * Runs the field-change rules of InputNameRules, then the loop-disable and occupancy-status
     * input-source rules of accessory loops 1 and 2, in that order and with the same beans; an
     * exception from any of them stops the chain. Always returns true.
     */
    public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
    	
    	BHonBoolean stepModified = new BHonBoolean();
    	stepModified.setValue(true);

    	InputNameRules clInName = new InputNameRules();
    	clInName.onLoadDuringFieldChange(configBean, warningMap, request);
   	
    	com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules clLoop1DisRules =
    		new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules();
    	clLoop1DisRules.onLoadDuringFieldChange(configBean, warningMap, request);    	

    	com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules clloop1OccRules  = 
    		new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules();
    	clloop1OccRules.onLoadDuringFieldChange(configBean, warningMap, request);

      	com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules clLoop2DisRules =
    		new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules();
    	clLoop2DisRules.onLoadDuringFieldChange(configBean, warningMap, request);    	

    	com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules clloop2OccRules  = 
    		new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules();
    	clloop2OccRules.onLoadDuringFieldChange(configBean, warningMap, request);    	
    	
    	return true;
    }
    
    
    /**
     * configBean here is read with the page-relative key, so it is expected to hold the parameter
     * directly; when the field is enabled, the only assignment kept beyond this method is facets.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean configBean) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean deviceBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum honEnum = configBean.getParamAsEnum("HeatCoolChangeover.InputSource");
        if(honEnum.getIsEnabled())
        {
        	BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean beanCopy = (BAscotBean)deviceBean.newCopy();

            facets = honEnum.getFacets();
            BEngineeringUnitBean unitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        }
    }
    /**
     * Cache of the enum class, filled lazily by onLoadForWizardLoad.
     */
    static Class heatCoolChangeoverEnumClass;
	/**
	 * facets, oUnit and symbol start at the defaults set by the instance initializer.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	// loads the named class; for an array name the element type is returned unless arrayType is set
	static Class loadClass(String className, boolean arrayType)
	  {
	    try
	    {
	      Class loadedClass = Class.forName(className);
	      // forName on an array descriptor of the form "[Lpkg.Name;" yields the array class, and
	      // getComponentType then gives its element class.
	      if (!arrayType)
	      {
	        loadedClass = loadedClass.getComponentType();
	      }
	      return loadedClass;
	    }
	    catch (ClassNotFoundException e)
	    {
	      String str = e.getMessage();
	      // ClassNotFoundException is rethrown as an Error carrying the same message, so catch
	      // (Exception) blocks do not handle it.
	      throw new NoClassDefFoundError(str);
	    }
	  }
}
