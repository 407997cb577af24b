/*
 * Applies wizard rules to the peripheral heat pin parameter of a device configuration bean. On
 * wizard load the pin field is hidden and disabled. On a field change the pin is forced to -1 when
 * no peripheral heat output is assigned, and it is mirrored into the request's Outputs bean.
 * Changes to units, value, enabled or visible state are recorded in the session's
 * ModifiedParamsInfo under the bean ref plus "_Pin", or through an Outputs.isStepModified flag.
 * Every path refreshes the shared facets, oUnit and symbol fields from the pin's facets.
 */
package com.honeywell.ascot.outputs.peripheralheat;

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

	public void enableDisableWidget(BAscotBean bCurrDevConfig) throws LocalizableRuntimeException,InvalidParamException,Exception
	{	
		// Passes false and a null warning map, so wizard load only hides and disables the pin and
		// never validates.
		onLoadForWizardLoad(bCurrDevConfig, false, null);
		
		
	}
	
	private final void onLoad(BAscotBean bCurrDevConfig, boolean bIsOnvalueChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException ,Exception{
		
		BAscotBean dfOutputs = null;
		IUIFwSession session = null;
		BHonInteger honIntPinOutput = null;
		
		
		
		// The path is relative to the device config root; the Outputs bean uses the shorter
		// "PeripheralHeat.Pin".
		BHonInteger pinParamBean = bCurrDevConfig.getParamAsInteger("Outputs.PeripheralHeat.Pin");
		
		
		if ( request != null && request.getBean("Outputs") != null)
		{
			dfOutputs = (BAscotBean)request.getBean("Outputs"); //get Outputs bean
			// Read before the pin is replaced at the setParam call below, so the value already
			// held in Outputs can be restored afterwards.
			honIntPinOutput = dfOutputs.getParamAsInteger("PeripheralHeat.Pin"); //get Pin from outputs bean
			
		}
		
		// Overwrites the shared facets field; oUnit and symbol change only when a DISPLAY_UNIT
		// facet exists, otherwise they keep earlier values.
		facets = pinParamBean.getFacets();
		 if (facets.get("DISPLAY_UNIT") != null )
		 {
			 oUnit =(BUnit) facets.get("DISPLAY_UNIT");
			 symbol = oUnit.getUnitName();
		 }
	
		
		boolean isPinSetToNone = false;
			
			 session = request.getSession();
			 com.honeywell.ascot.device.BDeviceInfo deviceInfo =  (BDeviceInfo) session.getBean("DeviceInfo");
			
			
			boolean fieldValChange = false;
			
			BUnit phOldUnit;
			
			
			
			boolean fieldVisibility = true,fieldEnable=true;
			int oldVal = 0;
			
			// Snapshot taken before the -1 assignment, so the comparison further down can see the
			// change.
			phOldUnit = (BUnit)pinParamBean.getFacets().get("units");
			oldVal = pinParamBean.getValue();
			fieldEnable = pinParamBean.getIsEnabled();
			fieldVisibility = pinParamBean.getIsVisible();
			
			// The output assignment tag is compared case-insensitively.
			if(bCurrDevConfig.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("NoPeripheralHeat"))
			{
				pinParamBean.setValue(-1);// assigning -1 value to pin bean for no peripheral heater selection 
				isPinSetToNone = true;
			}
			
			
			if ( request != null && request.getBean("Outputs") != null)
			{
				dfOutputs = (BAscotBean)request.getBean("Outputs"); //get Outputs bean
				// The Outputs pin takes pinParamBean.newCopy(), then its value is set back to the
				// stored one. Example: config pin 3, Outputs pin 5, heat assigned gives Outputs
				// value 5; with NoPeripheralHeat it gets -1.
				dfOutputs.setParam("PeripheralHeat.Pin", pinParamBean.newCopy());
				if(!isPinSetToNone) {	
			// keep the pin stored in Outputs unless no peripheral heat is assigned
			((BHonInteger)dfOutputs.getParam("PeripheralHeat.Pin")).setValue(honIntPinOutput.getValue());
				}
			}		
			if (bIsOnvalueChange)
			{

				// && binds tighter than ||, so a different units reference alone counts. A value
				// change counts only while enabled, and an enabled or visible change counts only
				// when the field is now enabled or visible. Example: old 4, new -1, enabled gives
				// a change.
				if ((BUnit)pinParamBean.getFacets().get("units") != phOldUnit || oldVal != pinParamBean.getValue() && pinParamBean.getIsEnabled() ||
						fieldEnable != pinParamBean.getIsEnabled() && pinParamBean.getIsEnabled() ||
						fieldVisibility != pinParamBean.getIsVisible() && pinParamBean.getIsVisible())
				{
				
                     	LOG.trace("fieldName Pin initVal "+oldVal+" newVal "+pinParamBean.getValue()+ " oldEnabled "+fieldEnable+" newEnabled: "+pinParamBean.getIsEnabled());
					fieldValChange = true;
				}

				if (fieldValChange)
				{		

					String beanRef = null;

					// The modified-param key is the PeripheralHeat bean ref with "_Pin" appended;
					// a null ref records nothing.
					BAscotBean outputs = (BAscotBean)bCurrDevConfig.getParam("Outputs.PeripheralHeat"); 
					beanRef = outputs.getBeanRef();
					BModifiedParamsBean modifiedParamBean = null;
					if (beanRef != null)
					{
						beanRef = beanRef.concat("_Pin");
						if(request != null)
						{
							modifiedParamBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));
						}
						if (modifiedParamBean != null)
						{
							LOG.trace("bean ref   " + beanRef);
							modifiedParamBean.addModifiedParam(beanRef);
						}
					}

					// With no Outputs bean in the request, the change is flagged on the config
					// instead; an InvalidParamException from setParam is swallowed so the load
					// continues.
					if (dfOutputs == null && pinParamBean.getIsEnabled())
					{
						BHonBoolean flag =new BHonBoolean();
						flag.setValue(true);

						try
						{

							bCurrDevConfig.setParam("Outputs.isStepModified",flag);
						}catch(InvalidParamException ex){}
					}
				}
				// Runs on every value-change load, whether or not a change was detected.
				validate(bCurrDevConfig, warningMap, request);
			}
		
	}
	
	/**
	 * Refreshes the shared unit fields, then hides and disables the pin; onvalueChange and
	 * warningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean bCurrDevConfig,
			boolean onvalueChange , BWarningMap warningMap) throws LocalizableRuntimeException,InvalidParamException ,Exception {
		
		
		BHonInteger pinParamBean = bCurrDevConfig.getParamAsInteger("Outputs.PeripheralHeat.Pin");
		

		 facets = pinParamBean.getFacets();
		 if (facets.get("DISPLAY_UNIT") != null )
		 {
			 oUnit =(BUnit) facets.get("DISPLAY_UNIT");
			 symbol=oUnit.getUnitName();
		 }
		
		pinParamBean.setIsEnabled(false);
		pinParamBean.setIsVisible(false);
		
	}

	/**
	 * Handles a request-driven pin change using the session's DeviceConfigBean and warningMap. Any
	 * exception is turned into an ErrorMessageBean with a "failure" forward and a false result.
	 */
	public boolean validate()
	{
		
		BWarningMap oWarningMap = null;
		IUIFwRequest request = null;
		IUIFwSession session = null;
		BHonInteger temp = null;
		boolean success = false;
		
			try
			{	
				request = this.getRequest();
				session = request.getSession();
				BAscotBean oCurrentBean = (BAscotBean) session.getBean("DeviceConfigBean");
				oWarningMap = (BWarningMap) session.getBean("warningMap");

				// The changed pin is written into the config before validation, so validate sees
				// the new value.
				temp = (BHonInteger) request.getBean("ChangedBean");
				oCurrentBean.setParam("Outputs.PeripheralHeat.Pin", temp);	//parent path
				success = validate(oCurrentBean,oWarningMap, request);
				
				BAscotBean DFOutputBean = (BAscotBean)request.getBean("Outputs"); //get Outputs bean
				BAscotBean heatoutput = (BAscotBean) oCurrentBean.getParam("Outputs.PeripheralHeat"); 
				String beanRef = heatoutput.getBeanRef();
				BModifiedParamsBean modifiedParamBean = null;
				if (beanRef != null)
				{
					beanRef = beanRef.concat("_Pin");
					if(request != null)
					{
						modifiedParamBean = (BModifiedParamsBean)(request.getSession().getBean("ModifiedParamsInfo"));
					}
					if (modifiedParamBean != null)
					{
						LOG.trace("bean ref   " + beanRef);
						modifiedParamBean.addModifiedParam(beanRef);
					}
				}
				
				if(DFOutputBean !=null){
					// The Outputs bean is added back to the response so it carries the updated
					// pin.
					DFOutputBean.setParam("PeripheralHeat.Pin", temp.newCopy());//param path relative to outputs
					this.getResponse().addBean("Outputs", DFOutputBean);
					
					}
		

			}
			catch (LocalizableRuntimeException lre)
			{	
				BAxWzMessageBean exceptionBean = new BAxWzMessageBean();
				exceptionBean.setMessageType(BMessageType.error);
				// Localizable errors pass their lexicon key as the message; other exceptions below
				// pass their localized message.
				exceptionBean.setErrorMessage(lre.getLexiconKey());
				this.getResponse().addBean("ErrorMessageBean", exceptionBean);
				this.getResponse().setForward("failure");
				success = false;
			}
			catch (Exception ex) 
			{		
				LOG.trace( "In the CATCH of validate");
				ex.printStackTrace();
				BAxWzMessageBean exceptionBean = new BAxWzMessageBean();
				exceptionBean.setMessageType(BMessageType.error);
				exceptionBean.setErrorMessage(ex.getLocalizedMessage());
				this.getResponse().addBean("ErrorMessageBean", exceptionBean);
				this.getResponse().setForward("failure");
				success = false;
			}
		
		return success;
	}
	
	public void onLoadDuringFieldChange(BAscotBean bCurrDevConfig, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException ,Exception {
		// Field-change entry point: runs the full load path with validation.
		onLoad(bCurrDevConfig, true, warningMap, request);
		
	}
	
	/**
	 * Returns true without inspecting its arguments, so the no-argument validate fails only when
	 * an exception is thrown.
	 */
	public boolean validate(BAscotBean bCurrDevConfig, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,InvalidParamException ,Exception
	{
		
		return true;
	}

	/**
	 * bCurrDevConfig is read with the Outputs-relative path, while the session DeviceConfigBean
	 * uses the full path. The page pin is compared against the session copy, and work happens only
	 * while the pin field is enabled.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bCurrDevConfig)throws LocalizableRuntimeException,InvalidParamException ,Exception
	{
		 BAscotBean deviceconfig = (BAscotBean)session.getBean("DeviceConfigBean"); 
		 BHonInteger peripheralheatPinBean = bCurrDevConfig.getParamAsInteger("PeripheralHeat.Pin");
		if(peripheralheatPinBean.getIsEnabled())  //to make sure to execute the unload if peripheral heat pin field enable.
		{
			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean beanCopy = (BAscotBean)deviceconfig.newCopy();
			facets = peripheralheatPinBean.getFacets();
			final BEngineeringUnitBean engineeringUnitbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			// Missing min or max facets default to 0.
			final float min = facets.getf("min", 0.0f);
			final float max = facets.getf("max",0.0f); 
			float lowerLimit = 0.0f;
			float upperLimit = 0.0f;
			// Conversion from storage units to DISPLAY_UNIT at the facet precision, default 0, is
			// skipped when units are absent or BUnit.NULL, leaving both limits at 0.
			if (facets.get("units") != null &&
					facets.get("units") != BUnit.NULL) 
			{
	    		lowerLimit = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
	    		upperLimit = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
	    	
			} 
			
			facets =  peripheralheatPinBean.getFacets();
			if (facets.get("DISPLAY_UNIT") != null ) 
			{
				oUnit =(BUnit) facets.get("DISPLAY_UNIT");
				symbol=oUnit.getUnitName();
			}
			
			BHonInteger phPIn = (BHonInteger) deviceconfig.getParam("Outputs.PeripheralHeat.Pin");
			// Units are compared by reference. Example: session pin 2 and page pin 3 mark the pin
			// as modified.
			if((BUnit)phPIn.getFacets().get("units") != (BUnit)peripheralheatPinBean.getFacets().get("units") || peripheralheatPinBean.getValue() != phPIn.getValue() )
			{
				String beanRef = ((BAscotBean)deviceconfig.getParam("Outputs.PeripheralHeat")).getBeanRef();
				BModifiedParamsBean modifiedParamBean = null;
				if (beanRef != null)
				{
					beanRef = beanRef.concat("_Pin");
					modifiedParamBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if (modifiedParamBean != null)
					{
						LOG.trace( "bean ref   " + beanRef);

						modifiedParamBean.addModifiedParam(beanRef);
					}
			}
		}
    }
}

		/**
		 * Resets the shared unit fields so they hold defaults before any load path runs.
		 */
		private final void initDefaults()
	    {
	        facets = BFacets.DEFAULT;
	        oUnit = BUnit.DEFAULT;
	        symbol = "";
	    }

	    /**
	     * Shared across all load and unload paths; each call overwrites them from the pin's
	     * facets.
	     */
	    BFacets facets;
	    BUnit oUnit;
	    String symbol;

	    
	    /**
	     * Seeds the shared fields with defaults so symbol is an empty string rather than null
	     * before any facets are read.
	     */
	    public PinRules()
	    {
	    	initDefaults();
	    }

}
