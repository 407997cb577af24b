/*
 * Keeps the damper motor's floating-output NetworkSync enum parameter in step with the output
 * assignment: it is enabled only when the OutputAssignment tag is "FloatingType" (ignoring case)
 * and it is always made visible. Wizard load goes through enableDisableWidget, which rebuilds the
 * value from its current tag. Field changes go through onLoadDuringFieldChange, which also mirrors
 * the parameter into the request's "Outputs" bean and records the change in the session's
 * ModifiedParamsInfo. The no-argument validate applies the user's edited value to DeviceConfigBean
 * and Outputs, and any exception there becomes an error bean with a "failure" forward.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings;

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
     * Passes false as the type-resolver flag, so the value is rebuilt through
     * BUnoccupiedSyncEnum.make rather than the reflective range lookup, and no warning map is
     * used.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,InvalidParamException,Exception
    {
	 	onLoadForWizardLoad(deviceConfigBean,false,null);

    }

	/**
	 * Field-change path. A request-scoped "Outputs" bean takes precedence over configBean for the
	 * starting value, and the recomputed parameter is written back to it. Change tracking and
	 * validation run only when fieldChanged is true.
	 */
	private final void onLoad(BAscotBean configBean, boolean fieldChanged, BWarningMap wMap,IUIFwRequest request) throws  javax.baja.sys.LocalizableRuntimeException, InvalidParamException,  Exception{
        BAscotBean oldOutputs = null;
		BHonEnum paramVal=null;
        boolean checkForces = false;
		paramVal= configBean.getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.NetworkSync");
	
		if(request!=null && request.getBean("Outputs")!=null)
		{
			oldOutputs=(BAscotBean)request.getBean("Outputs");
            // set the paramVal to the value in Outputs
            paramVal.setValue(oldOutputs.getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.NetworkSync").getValue());
            
		}      
            String tagValueNew = paramVal.getValue().getTag();

            BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

			// These are snapshots taken before the enabled and visible flags are recomputed, so
			// the change test below can compare old and new state.
			String initVal=paramVal.getValue().getTag();
			boolean oldEnable=paramVal.getIsEnabled();
			boolean oldVisible=paramVal.getIsVisible();

		BHonEnum mode=configBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment");

			if(mode.getValue().getTag().equalsIgnoreCase("FloatingType")){
				paramVal.setIsEnabled(true);
			}
			else{
				paramVal.setIsEnabled(false);
			}

				paramVal.setIsVisible(true);

				// Stores a copy, so the Outputs bean holds the recomputed enabled and visible
				// flags.
				if( request!=null && request.getBean("Outputs")!=null )
				{
					oldOutputs=(BAscotBean)request.getBean("Outputs");
					oldOutputs.setParam("DamperMotorConfiguration.FloatingOutputSettings.NetworkSync",paramVal.newCopy() );					
				}		
				
				if(fieldChanged){
					// Because && binds tighter than ||, this records a change when the tag
					// differs, or when the field becomes enabled, or when it becomes visible. For
					// example, switching from disabled to enabled under "FloatingType" counts, but
					// going from enabled to disabled with the same tag does not.
					if( !initVal.equals(paramVal.getValue().getTag()) ||
						oldEnable!=paramVal.getIsEnabled() && paramVal.getIsEnabled() ||
						oldVisible!=paramVal.getIsVisible() && paramVal.getIsVisible() 		
					   )
					{
						LOG.trace(new StringBuffer("fieldName FloatingOutputSettings.NetworkSync").
										append(" initVal ").append(initVal).
										append(" newVal ").append(paramVal.getValue().getTag()).
										append(" oldEnabled ").append(oldEnable).
										append(" newEnabled: ").append(paramVal.getIsEnabled()).toString());
						checkForces = true; 
					}
					if(checkForces){
						
						String beanId=((BAscotBean)configBean.getParam("Outputs.DamperMotorConfiguration")).getBeanRef();
					if(beanId!=null){
						// If the damper configuration's bean ref is "X", the tracked key becomes
						// "X_FloatingOutputSettings.NetworkSync".
						String beanRef=beanId.concat("_FloatingOutputSettings.NetworkSync");
						BModifiedParamsBean modBean=null;
						if(request!=null)				
							modBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modBean!=null){
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						modBean.addModifiedParam(beanRef) ;				
					}
						}
					// The step is flagged as modified only when the request carried no Outputs
					// bean and the field ended up enabled. If the parameter is rejected, the
					// InvalidParamException is swallowed.
					if(oldOutputs==null && paramVal.getIsEnabled()){
							BHonBoolean isStepMod = new BHonBoolean();			
							isStepMod.setValue(true);
								try{
									configBean.setParam("Outputs.isStepModified",isStepMod);
								}catch(InvalidParamException ipe){
								}
					}

					
					}
			// The three-argument validate always returns true, and its result is not used here.
			validate( configBean,  wMap, request);			
				
				}

    }


	/**
	 * When calledFromTypeResolver is true, the value is forced into the enum's declared range.
	 * Otherwise it is rebuilt from its tag with BUnoccupiedSyncEnum.make.
	 */
	private final void onLoadForWizardLoad(BAscotBean configBean,boolean calledFromTypeResolver, BWarningMap wMap) throws  javax.baja.sys.LocalizableRuntimeException, InvalidParamException,  Exception{
		BHonEnum paramVal=null;
		paramVal= configBean.getParamAsEnum("Outputs.DamperMotorConfiguration.FloatingOutputSettings.NetworkSync");
		String initVal=paramVal.getValue().getTag();
			
			BHonEnum mode=configBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment");

			if(mode.getValue().getTag().equalsIgnoreCase("FloatingType")){
				paramVal.setIsEnabled(true);
			}
			else{
				paramVal.setIsEnabled(false);
			}
			
			paramVal.setIsVisible(true);
			// Ranges
			if(calledFromTypeResolver){
				BEnum  bEnumSPT=null;
					// The enum class is resolved once from its array type name and cached in the
					// static field.
					if (unoccupiedSyncEnumClass == null)
						unoccupiedSyncEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false);
					Field[] fields = unoccupiedSyncEnumClass.getDeclaredFields();
					for (int index = 0; index < fields.length; index++) {
						Class f = (Class) fields[index].getType();

						// Only a static field whose type is the enum class itself is used, taking
						// the first one in getDeclaredFields order, and its range supplies the
						// valid tags.
						if (!f.equals(unoccupiedSyncEnumClass)) {
							continue;
						}
						bEnumSPT = (BEnum)fields[index].get(null);
						BEnumRange range = bEnumSPT.getRange();
					// A tag found in the range keeps its value. An unknown tag falls back to the
					// entry at the range's first ordinal.
					if(range.isTag(initVal)){
						paramVal.setValue(range.get(initVal));
					}					
					else{
						paramVal.setValue(range.get(range.getOrdinals()[0]));
					}
						break;
					}
					return;
			}
			else{
						BUnoccupiedSyncEnum bEnumSPT = BUnoccupiedSyncEnum.make(initVal);
						paramVal.setValue(bEnumSPT);							
			}
    }
	
    public boolean validate()  
    {	
        try
        {
            IUIFwRequest request = this.getRequest();

            //Get the Session
            IUIFwSession session = request.getSession();

            //Fetch the DeviceConfigBean from session for validation
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			
			BWarningMap wMap=(BWarningMap)session.getBean("warningMap");

            // "ChangedBean" is the user's edited NetworkSync enum. It is stored into
            // DeviceConfigBean before validation, so validation sees the new value.
            BHonEnum beanRef=(BHonEnum)request.getBean("ChangedBean");
                        
            deviceConfigBean.setParam("Outputs.DamperMotorConfiguration.FloatingOutputSettings.NetworkSync",beanRef);

            boolean status=  validate( deviceConfigBean,  wMap, request);

			BAscotBean outputs = null;
			

			 outputs=(BAscotBean)request.getBean("Outputs");		
			String beanId=((BAscotBean)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration")).getBeanRef();
			// Recorded with the same key format as in onLoad, so each validate marks the parameter
			// as modified whether or not its value changed.
			if(beanId!=null){
						String beanRef1=beanId.concat("_FloatingOutputSettings.NetworkSync");
						BModifiedParamsBean modBean=null;
						if(request!=null)				
							modBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					if(modBean!=null){
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef1).toString());
						modBean.addModifiedParam(beanRef1) ;				
					}
			}	
			
			
			// The Outputs bean is refreshed with a copy of the edited value and returned in the
			// response, so the next step sees it.
			if(outputs!=null){
				outputs.setParam("DamperMotorConfiguration.FloatingOutputSettings.NetworkSync", beanRef.newCopy());
				this.getResponse().addBean("Outputs", outputs);
			}
			
            return status;
            
        }
        catch(LocalizableRuntimeException e)
        {
            // Localizable failures report their lexicon key. Other exceptions fall to the next
            // catch, which reports the localized message. Both forward to "failure" and return
            // false.
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
            this.getResponse().setForward("failure");
            return false;
        }
        catch(Exception e)
        {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorMessageBean = new BAxWzMessageBean();
            errorMessageBean.setMessageType(BMessageType.error);
            errorMessageBean.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", errorMessageBean);
            this.getResponse().setForward("failure");
            return false;
        }
    }

    public void onLoadDuringFieldChange(BAscotBean configBean,BWarningMap wMap,IUIFwRequest request) throws  javax.baja.sys.LocalizableRuntimeException, InvalidParamException,  Exception
    {
		onLoad(configBean, true, wMap, request);
    }

    /**
     * Has no rules: it accepts every configuration and ignores its arguments.
     */
    public boolean validate(BAscotBean configBean, BWarningMap wMap, IUIFwRequest request) throws  javax.baja.sys.LocalizableRuntimeException, InvalidParamException,  Exception 
	{
	    boolean status = true;
		return status;
	}

    /**
     * Does work only when the old bean's NetworkSync parameter is enabled, and then captures that
     * parameter's facets into the facets field.
     */
    public void validateOnUnload(IUIFwSession session,BAscotBean oldBean) throws  javax.baja.sys.LocalizableRuntimeException, InvalidParamException,  Exception
    {
                
                BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		BHonEnum paramNetworkSync = oldBean.getParamAsEnum("DamperMotorConfiguration.FloatingOutputSettings.NetworkSync");

                if(paramNetworkSync.getIsEnabled())
                {    
                        BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean tempBean = (BAscotBean) deviceConfigBean.newCopy();
            facets  = paramNetworkSync.getFacets();
            BEngineeringUnitBean oBean =(BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			}
    }
    
    /**
     * These fields are reset to library defaults by initFields from the constructor, and facets is
     * overwritten by validateOnUnload.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public NetworkSyncRules()
    {
        this.initFields();
    }

	 /**
	  * Class.forName on an array descriptor returns the array class. With isArray false, its
	  * component type, the element class, is returned instead. A ClassNotFoundException is
	  * rethrown as NoClassDefFoundError carrying the same message.
	  */
	 static Class loadClass(String nameSlectedClass, boolean isArray)
    {
        try
        {
            Class selectedClass = Class.forName(nameSlectedClass);
            if (isArray == false)
                return selectedClass.getComponentType();
            return selectedClass;
        }
        catch (ClassNotFoundException e)
        {
            String reason = e.getMessage();
            throw new NoClassDefFoundError(reason);
        }
    } //end loadClass

	/**
	 * Shared by all instances and filled lazily on the first type-resolver load.
	 */
	static Class unoccupiedSyncEnumClass;

}
