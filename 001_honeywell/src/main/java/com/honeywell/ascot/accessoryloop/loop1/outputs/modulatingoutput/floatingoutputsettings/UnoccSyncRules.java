package com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings;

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

public class UnoccSyncRules extends AscotValidator {
	
	/**
	 * method used to enable and disable the widget
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Wizard load without a field change rebuilds the value through BUnoccupiedSyncEnum.make
		// using its current tag.
		onLoadForWizardLoad(bean,false, null);
    }
	
	/**
     * Function used onLoad
     * 
     * @param	componentBean	-	Component Bean containing the field
     * @return void
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
	
	private final void onLoad(BAscotBean componentBean, boolean duringFieldChange, BWarningMap warningMapBean, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		String pred="";
		BAscotBean p2bb = null;
		
		boolean changedFlag = false;
		
		BHonEnum pidUnoccSync = componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync");
		// A value from the request's AccessoryLoop bean replaces the component value before
		// initVal is read, so only later changes in this method count as changes.
		if(!(request==null) && !(request.getBean("AccessoryLoop")==null))
		{
			p2bb=(BAscotBean)request.getBean("AccessoryLoop");
			pidUnoccSync.setValue((p2bb.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync")).getValue());
		}
		BDeviceInfo deviceInfoBean = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		String initVal = pidUnoccSync.getValue().getTag();
		boolean oldEnabled = pidUnoccSync.getIsEnabled();
		boolean oldVisible = pidUnoccSync.getIsVisible();

		// Enabled only when OutputAssignment is FloatingControl, ignoring case. The field stays
		// visible either way.
		if(!((componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingControl"))) {
			pidUnoccSync.setIsEnabled(false);
		} else {
			pidUnoccSync.setIsEnabled(true);
		}
		// Make sure this field is visible
		pidUnoccSync.setIsVisible(true);

		// Write the value back to the local AccessoryLoop bean
		if(!(request==null) && !(request.getBean("AccessoryLoop")==null)) {
			p2bb=(BAscotBean)request.getBean("AccessoryLoop");
			// A copy is stored so the AccessoryLoop bean and the component do not share one
			// instance.
			p2bb.setParam(("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync"),pidUnoccSync.newCopy());
		}


        if( duringFieldChange ) {
        	changedFlag=false;
        	// && binds tighter than ||. The field counts as changed on a new tag, on becoming
        	// enabled, or on becoming visible. Turning disabled or hidden alone does not count.
        	if( !( initVal.equals(pidUnoccSync.getValue().getTag())) ||
        		oldEnabled != pidUnoccSync.getIsEnabled() && pidUnoccSync.getIsEnabled() ||
        		oldVisible != pidUnoccSync.getIsVisible() && pidUnoccSync.getIsVisible() )
            {
            	LOG.trace("fieldName ModulatingOutput.FloatingOutputSettings.UnoccSync initVal " +
            			initVal + " newVal " + pidUnoccSync.getValue().getTag() +
            			" oldEnabled " + oldEnabled + " newEnabled: " + pidUnoccSync.getIsEnabled());
                changedFlag =true;
            }
            if(changedFlag)
            {
                pred=((BAscotBean)componentBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
                if(!(pred==null))
                {
                    // Key is the Outputs bean reference plus a suffix. For reference "R" it is
                    // "R_ModulatingOutput.FloatingOutputSettings.UnoccSync".
                    String ref = pred + "_ModulatingOutput.FloatingOutputSettings.UnoccSync";
                    BModifiedParamsBean modifiedBean = null;
                    if(request!=null)modifiedBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    if(!(modifiedBean==null))
                    {
                        LOG.trace("bean ref   " + ref);
                        modifiedBean.addModifiedParam(ref);
                    }
                }

                // isStepModified is set only when the request had no AccessoryLoop bean and the
                // field is enabled.
                if(p2bb==null && pidUnoccSync.getIsEnabled())
                {
                    BHonBoolean isStepModified=new BHonBoolean();
                    isStepModified.setValue(true);
        			try {
        				// Components without an isStepModified parameter throw
        				// InvalidParamException, which is ignored so validation still runs.
        				componentBean.setParam("AccessoryLoop.isStepModified",isStepModified);
        			}
        			catch(InvalidParamException e) {}
                }

            }

			// Validation runs on every field-change reload, changed or not.
			this.validate(componentBean, warningMapBean, request);
			
		}
		return;
	} // end of onLoad
    
	
	
	 /**
	 * This function invoked onload of  the wizard
	 * 
	 * @param	componentBean	-	Component Bean containing the field
	 *			duringFieldChange	- 	when set, the value is resolved through the enum range
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	
	private final void onLoadForWizardLoad(BAscotBean componentBean, boolean duringFieldChange, BWarningMap warningMapBean) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		String enmRefOut1UnoccSyncStr;
		
		// Obtain the Param to be validated from the input bean "componentBean"
		BHonEnum pidUnoccSync = componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync");		
		enmRefOut1UnoccSyncStr=pidUnoccSync.getValue().getTag();

		// Enabled only for floating control output assignment
		if (!((componentBean.getParamAsEnum("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputAssignment").getValue().getTag()).equalsIgnoreCase("FloatingControl"))) {
			pidUnoccSync.setIsEnabled(false);
		} else {
			pidUnoccSync.setIsEnabled(true);
		}
		pidUnoccSync.setIsVisible(true);
		
		if(duringFieldChange) {
			
			// Look up the enum range through the enum class's static fields
			Class cls=unoccupiedSyncEnumClass;
			if(cls==null)
				cls=classForName("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;",false);
				unoccupiedSyncEnumClass=cls;
		
			
			
				Field fieldList[]=cls.getDeclaredFields();
				for(int i=0;i<fieldList.length;i++)
				{
					Field field=fieldList[i];
					// The range comes from the first static field typed as the enum class. The
					// method returns after that field.
					if(field.getType().equals(unoccupiedSyncEnumClass))
					{
						BEnum enm=(BEnum)field.get(null);
						BEnumRange range=enm.getRange();
						// A known tag is kept as is. An unknown tag falls back to the first
						// ordinal in the range.
						if(range.isTag(enmRefOut1UnoccSyncStr))
						{
							pidUnoccSync.setValue(range.get(enmRefOut1UnoccSyncStr));
							return;
						}
						else
						{
							range=enm.getRange();
							int[] ordinals=range.getOrdinals();
							pidUnoccSync.setValue(range.get(ordinals[0]));
							return;
						}
					}
				}
			
			}
			else
			{
				pidUnoccSync.setValue(BUnoccupiedSyncEnum.make(enmRefOut1UnoccSyncStr));
			}
	}
    
    /**
	 * This validate function is the starting point of validation. It sets the
	 * changed bean on the device config bean and calls the field
	 * specific validate function.
	 */
	public boolean validate(){
		boolean isValid=false;
		BAscotBean deviceConfigBean=null;
		IUIFwRequest request=null;
		IUIFwSession sessionObject=null;
		BWarningMap warningMapBean=null;
		BHonEnum pidUnoccSyncChanged=null;
		BAscotBean accessoryLoopBAscotBean = null;
		String modBeanRef = null;
        
        
		try {
			request= getRequest();
			sessionObject=request.getSession();
			// Obtain the Config Bean the entire collection of values.
			deviceConfigBean = (BAscotBean)sessionObject.getBean("DeviceConfigBean");
			// Obtain the warning bean
			warningMapBean=(BWarningMap)sessionObject.getBean("warningMap");
			// Obtain the Changed Bean
			pidUnoccSyncChanged=(BHonEnum)request.getBean("ChangedBean");
			// Set this field to the device Bean
			deviceConfigBean.setParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync",pidUnoccSyncChanged);
			// Validate the field
			isValid=validate(deviceConfigBean,warningMapBean,request);
			accessoryLoopBAscotBean=(BAscotBean)request.getBean("AccessoryLoop");
			//get the bean reference for update
			modBeanRef=((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Outputs")).getBeanRef();
			if(!(modBeanRef==null))
			{
				String ref = modBeanRef + "_ModulatingOutput.FloatingOutputSettings.UnoccSync";
				BModifiedParamsBean modifiedParamsBean = null;
				if(request!=null)modifiedParamsBean=(BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				if(!(modifiedParamsBean==null))
				{
					LOG.trace("bean ref   " + ref);
					modifiedParamsBean.addModifiedParam(ref);
				}
			}
			
			if(!(accessoryLoopBAscotBean==null))
			{
				// The copy keeps the response's AccessoryLoop bean separate from the instance
				// stored in DeviceConfigBean.
				accessoryLoopBAscotBean.setParam("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync",
						pidUnoccSyncChanged.newCopy());
				getResponse().addBean("AccessoryLoop",accessoryLoopBAscotBean);
			}
			
		} catch(LocalizableRuntimeException lre) {
			//Create a new BAxWzMessageBean
			BAxWzMessageBean errBean=new BAxWzMessageBean();
			//Set the message Type as error
			errBean.setMessageType(BMessageType.error);
			//Set the Error Message with the exception message
			errBean.setErrorMessage(lre.getLexiconKey());
			//set ErrorMessageBean
			getResponse().addBean("ErrorMessageBean",errBean);
			//Set forward.error
			getResponse().setForward("failure");
			// Framework errors carry a lexicon key, which is passed on as the message rather than
			// text.
			return false;
		} catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			//Create a new BAxWzMessageBean
			BAxWzMessageBean errBean=new BAxWzMessageBean();
			//Set the message Type as error
			errBean.setMessageType(BMessageType.error);
			//Set the Error Message with the exception message
			errBean.setErrorMessage(e.getLocalizedMessage());
			//set ErrorMessageBean
			getResponse().addBean("ErrorMessageBean",errBean);
			//Set forward.error
			getResponse().setForward("failure");
			// Other exceptions pass on their localized message.
			return false;
		}
		
		return isValid;
	} // end of validate

	public void onLoadDuringFieldChange(BAscotBean componentBean, BWarningMap warningMapBean, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(componentBean, true, warningMapBean,  request);
	}
	
	
	/**
	 * There is no rule for this field, so it is always valid.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMapBean,IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean isValid=true;
		
		//Return true if the param is valid else return false.
		return isValid;
	}

	public void validateOnUnload(IUIFwSession session, BAscotBean component) throws LocalizableRuntimeException, InvalidParamException, Exception {
		//get the latest device Bean
		BAscotBean deviceBean= (BAscotBean)session.getBean("DeviceConfigBean");
		// Uses the relative "Loop1..." path, so the component is expected to be the AccessoryLoop
		// bean.
		BHonEnum pidUnoccSync= component.getParamAsEnum("Loop1.Outputs.ModulatingOutput.FloatingOutputSettings.UnoccSync");

		if(pidUnoccSync.getIsEnabled()){
			BDeviceInfo deviceInfoBean = (BDeviceInfo)session.getBean("DeviceInfo");
			
			BAscotBean newBean =(BAscotBean)deviceBean.newCopy();

			facets = pidUnoccSync.getFacets();
			BEngineeringUnitBean engUnitBean=(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
		}
	}
	
	
        BFacets facets=BFacets.DEFAULT;
        BUnit oUnit=BUnit.DEFAULT;
        String symbol="";
   
		
			/**
			 * Enum class cache shared by all instances and filled on the first range lookup.
			 */
			static Class unoccupiedSyncEnumClass;

			
		
		/**
		 * With keepArrayType=false the name must be an array descriptor, and the element type is returned.
		 * A missing class becomes NoClassDefFoundError with the same message.
		 */
		static Class classForName(String className, boolean keepArrayType)
		{
			try
			{
				Class class1 = Class.forName(className);
				Class class2;
				if(!keepArrayType)
					class2 = class1.getComponentType();
				else
					class2 = class1;
				return class2;
			}
			catch(ClassNotFoundException classnotfoundexception)
			{
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
		}
		private final void initFields()
		{
			  facets = BFacets.DEFAULT;
			  oUnit = BUnit.DEFAULT;
			  symbol = "";
		}

		public UnoccSyncRules()
		{
			initFields();
		}
		
	}
