/*
 * Works out whether the fan flow setpoint field is enabled, range-checks it when its step is left,
 * and records it as modified in the session. Enabling follows one rule in two places: onLoad,
 * reached through onLoadDuringFieldChange, and onLoadForWizardLoad, reached through
 * enableDisableWidget. The field is enabled only when the fan motor output assignment is
 * ParallelFanAirflowCtrl. validate() takes the edited widget from the request, stores it in the
 * session's device config bean and, on a device page, sends it back as the flowStPts bean.
 * validateOnUnload throws a localized range error, and otherwise adds beanRef plus
 * "_FanFlowSetpoint" to ModifiedParamsInfo when the value or its units differ from the saved
 * config. The facets, oUnit and symbol fields are overwritten by whichever method last ran.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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

/**
 *  UIFramework rules class for FanFlowSetpoint field
 */
public class FanFlowSetpointRules extends AscotValidator
{
	/**
	 * Holds the facets of the last FanFlowSetpoint bean read; each method reassigns it before use,
	 * and the constructor starts it at BFacets.DEFAULT.
	 */
	BFacets facets;
	/**
	 * Set only when a DISPLAY_UNIT facet exists, so if that facet is missing, oUnit keeps the unit
	 * from an earlier call or BUnit.DEFAULT from the constructor.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Implementation of enable/disable
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException,
		InvalidParamException, Exception 
	{
		// Passes validateAfter false and no warning map, so this path only sets enabled and
		// visible flags; nothing is validated or recorded as modified.
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * Standard onload. IUIFwRequest contains the request objects
	 */
	private final void onLoad(BAscotBean bean, boolean validateAfter, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException,InvalidParamException, Exception 
	{
		// Stays null unless the request carries a flowStPts bean; the null check at 142 uses this
		// to tell a wizard call from a device page call.
		BAscotBean flowStPts=null;
		BHonFloat pointer = null;
		BHonFloat FanFlowSetpoint = bean.getParamAsFloat("flowStPts.FanFlowSetpoint");	
		
		if ((request != null) && (request.getBean("flowStPts") != null)) //Device page being viewed
 		{	
			flowStPts = (BAscotBean)request.getBean("flowStPts");
			// Captures the page bean's current value before 104 replaces that bean's parameter, so
			// 107 can put the value back.
			pointer = flowStPts.getParamAsFloat("FanFlowSetpoint");
		}		

		facets = FanFlowSetpoint.getFacets();
		

		if(facets.get("DISPLAY_UNIT")!= null)
		{
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		int flag = 0;

        BDeviceInfo si = (BDeviceInfo)request.getSession().getBean("DeviceInfo");




		boolean changed = false;
		boolean showRequired = false;
		boolean blankRequired = false;
		// Units, value, enabled and visible are all snapshotted before the rules below change
		// them; 116 compares the new state against these snapshots.
		BUnit oldUnit = (BUnit)FanFlowSetpoint.getFacets().get("units");


		
		float newFanFlowSetpoint = 0;
		
		  float initVal = FanFlowSetpoint.getValue();
		  boolean oldEnabled = FanFlowSetpoint.getIsEnabled();
		  boolean oldVisible = FanFlowSetpoint.getIsVisible();
		
		  // The OutputAssignment tag is tested first, ignoring case, and only a
		  // ParallelFanAirflowCtrl match enables the field; PressureDependent and every other
		  // PressureType both lead to disabled, so PressureType never changes the result.
		  if ( bean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelFanAirflowCtrl"))
		  {
			  FanFlowSetpoint.setIsEnabled(true);			
		  }
		  else if ( bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
		  {
			  FanFlowSetpoint.setIsEnabled(false);
		  }
		  else
		  	FanFlowSetpoint.setIsEnabled(false);			
		
		// The field is made visible in every case, so on this path the visibility condition at 116
		// can only fire if the field was hidden before.
		FanFlowSetpoint.setIsVisible(true);



		if ((request != null) && (request.getBean("flowStPts") != null)) //Device page being viewed
 		{	
			flowStPts = (BAscotBean)request.getBean("flowStPts");
			// The page bean gets a new copy that carries the updated enabled, visible and facet
			// state. flag is never changed from 0, so the next line always restores the page's own
			// value from pointer.
			flowStPts.setParam("FanFlowSetpoint", FanFlowSetpoint.newCopy());		


			if(flag==0)
				((BHonFloat)flowStPts.getParam("FanFlowSetpoint")).setValue(pointer.getValue());

		}
	

		if ( validateAfter == true)
			{

				// Counts as changed when the units facet object differs by reference, or when the
				// value changed, the field became enabled or it became visible while the field
				// ends up enabled or visible. For example, going from disabled to enabled counts
				// as changed even with the same value, but going from enabled to disabled does
				// not.
				if ( 
						(((BUnit)FanFlowSetpoint.getFacets().get("units")) != oldUnit) ||
						((initVal != FanFlowSetpoint.getValue()) && (FanFlowSetpoint.getIsEnabled())) ||
						((oldEnabled != FanFlowSetpoint.getIsEnabled()) && (FanFlowSetpoint.getIsEnabled())) ||
						((oldVisible != FanFlowSetpoint.getIsVisible()) && (FanFlowSetpoint.getIsVisible()))
			   	)
				{
					LOG.trace(new StringBuffer("fieldName FanFlowSetpoint initVal ").append(initVal).append(" newVal ").append(FanFlowSetpoint.getValue()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(FanFlowSetpoint.getIsEnabled()).toString());
					changed = true;
				}

				if ( changed){

					// The modified-parameter key is the step bean's reference plus a suffix, e.g.
					// beanRef "step1" gives "step1_FanFlowSetpoint"; a null beanRef or a missing
					// ModifiedParamsInfo bean skips the recording.
					String beanRef = ((BAscotBean)bean.getParam("flowStPts")).getBeanRef();

					if ( beanRef != null){
						String modParamName = beanRef.concat("_FanFlowSetpoint");
						BModifiedParamsBean sessionParams =  null;
						if ( request != null) {
							sessionParams =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");						}	
						if ( sessionParams != null) {
							LOG.trace(new StringBuffer("bean ref   ").append(modParamName).toString());
							sessionParams.addModifiedParam(modParamName);
						}	
					}

					// No page bean means a wizard call, so the step itself is flagged modified
					// instead, but only while the field is enabled.
					if ( flowStPts == null) { //Wizard invoking the onload instead 

						if ( FanFlowSetpoint.getIsEnabled()){
							BHonBoolean isFlowStPtsModified = new BHonBoolean();
							isFlowStPtsModified.setValue(true);
							try {
								// An InvalidParamException from setting isStepModified is caught
								// and ignored, so validation at 157 still runs.
								bean.setParam("flowStPts.isStepModified", isFlowStPtsModified);
							} catch( InvalidParamException ipe) {
							}
						}

					}
					
					
				}
				// Runs whether or not a change was found; validate(bean, warningMap, request)
				// always returns true, so this never rejects the value.
				validate(bean, warningMap, request);	
	  		}
		}

	/**
	 * Applies the same enable and visible rules as onLoad to the device config bean, without
	 * snapshots, page-bean copying or modification tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean,boolean validateAfter, BWarningMap warningMap) 
	throws LocalizableRuntimeException,InvalidParamException, Exception {
	
		BHonFloat FanFlowSetpoint = bean.getParamAsFloat("flowStPts.FanFlowSetpoint");		

		facets = FanFlowSetpoint.getFacets();
		

		if(facets.get("DISPLAY_UNIT")!= null)
		{
			oUnit=(BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		
		
		if ( bean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelFanAirflowCtrl"))
								
		  {
			  FanFlowSetpoint.setIsEnabled(true);			
		  }
		  else if ( bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent"))
		  {
			  FanFlowSetpoint.setIsEnabled(false);			 
		  }
		  else
		  	FanFlowSetpoint.setIsEnabled(false);			
		
		FanFlowSetpoint.setIsVisible(true);

	}
	/**
	 * Handles a live edit. The ChangedBean from the request replaces flowStPts.FanFlowSetpoint in
	 * the session's DeviceConfigBean, and the parameter is recorded as modified. On a device page
	 * the change is also mirrored into the flowStPts bean in the response.
	 */
	public boolean validate(){

		try
		{			

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap =(BWarningMap) session.getBean("warningMap");
			BHonFloat UIFrameworkFixupWidgetBean = (BHonFloat) request.getBean("ChangedBean");
			bean.setParam("flowStPts.FanFlowSetpoint", UIFrameworkFixupWidgetBean);
			boolean isBeanValid = validate(bean,warningMap,request);
			BAscotBean flowStPts=(BAscotBean) request.getBean("flowStPts");	


			// Unlike onLoad and validateOnUnload, this records the parameter as modified without
			// comparing old and new values.
			String beanRef = ((BAscotBean)bean.getParam("flowStPts")).getBeanRef();

			if ( beanRef != null){
				String modParamName = beanRef.concat("_FanFlowSetpoint");
				BModifiedParamsBean sessionParams =  null;
				if ( request != null) {
					sessionParams =  (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");					
				}	
				if ( sessionParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(modParamName).toString());
					sessionParams.addModifiedParam(modParamName);
				}	
			}

			//If the flowStPts bean exists then this validate is from a device page
			//If the flowStPts bean doesn't exist then this validate is from a wizard
			if ( flowStPts != null) {
				// A newCopy of the changed bean is stored in the page bean, and the page bean is
				// returned so the device page shows the new value.
				flowStPts.setParam("FanFlowSetpoint", UIFrameworkFixupWidgetBean.newCopy());
				getResponse().addBean("flowStPts",flowStPts);
			}
			return isBeanValid;

		}catch(LocalizableRuntimeException e)
		{
			// A LocalizableRuntimeException reports its lexicon key as the error message, forwards
			// to "failure" and returns false.
			BAxWzMessageBean messagebean = new BAxWzMessageBean(); 
			messagebean.setMessageType(BMessageType.error);
			messagebean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean",messagebean);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e)
		{
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Any other exception is printed, reported by its localized message, forwarded to
			// "failure" and returns false.
			BAxWzMessageBean messagebean = new BAxWzMessageBean(); 
			messagebean.setMessageType(BMessageType.error);
			messagebean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean",messagebean);
			getResponse().setForward("failure");
			return false;
		} 



	}
	/** Called for live field changes; runs onLoad and validates afterwards */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception  {
		onLoad(bean,true,warningMap,request);
	}

	/** Always reports the value as valid */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception  {
		// Because this always returns true, the range check happens only in validateOnUnload.
		return true;
	}

	/** Range check of FanFlowSetpoint on unload; records the parameter as modified when it differs from the device config */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception  {
		// bas is the saved device config from the session. bean is the step bean itself, which is
		// why its parameter name has no "flowStPts." prefix.
		BAscotBean bas = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat widgetBean = bean.getParamAsFloat("FanFlowSetpoint");

		// A disabled field skips both the range check and modification tracking.
		if ( widgetBean.getIsEnabled()) {
			BDeviceInfo deviceInfo=(BDeviceInfo)session.getBean("DeviceInfo");

			BAscotBean deviceConfigBeanClone = (BAscotBean) bas.newCopy();
			
			facets = widgetBean.getFacets();

			BEngineeringUnitBean xmlBean=(BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

			
			// Missing min or max facets default to 0. With neither present, any value above 0
			// fails the max check and any value below 0 fails the min check.
			float min=facets.getf("min", 0);
			float max=facets.getf("max", 0);

			// With no units facet, or BUnit.NULL, the limits are compared as stored, with no
			// conversion.
			if(facets.get("units") == null || facets.get("units") == BUnit.NULL)
			{

			}
			else
			{				
				// The limits are passed through UnitsConverterUtility.convertTo with the units
				// facet as source, DISPLAY_UNIT as target and the precision facet (default 0).
				min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), (facets.geti("precision", 0)),min);
				max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"), (facets.geti("precision", 0)),max);
			}

			facets = widgetBean.getFacets();
			
			// oUnit is refreshed here only if DISPLAY_UNIT exists; otherwise the range error below
			// uses whatever unit a previous call left in the field.
			if(facets.get("DISPLAY_UNIT")!= null)
			{
				oUnit=(BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The bounds are inclusive: a value exactly equal to min or max passes, and only
			// strictly smaller or larger values throw.
			if(widgetBean.getValue() < min )
			{
				// A unit whose symbol is the text "null", in any case, is shown as an empty unit
				// in the message.
				if( !(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					// The message arguments are min, max and unit symbol. With precision 0 each
					// limit is cast to int, which truncates, so a min of 150.6 shows as "150".
					// Otherwise the limit goes through Float.toString and Double.parseDouble
					// before adjustPrecision, so widening to double does not add float rounding
					// digits, e.g. 0.1f stays 0.1 rather than 0.10000000149.
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), ""});
				}
			}

			if(widgetBean.getValue() > max )
			{
				if( !(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), oUnit.getSymbol()});
				}	
				else
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), ""});
				}		
			}

			if(widgetBean.getValue() < min )
			{
				if( !(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), oUnit.getSymbol()});
				}
				else
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), ""});
				}
			}

			if(widgetBean.getValue() > max )
			{
				if( !(oUnit.getSymbol().equalsIgnoreCase("null")))
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), oUnit.getSymbol()});
				}	
				else
				{
					throw new LocalizableRuntimeException("error", "flowStPts.FanFlowSetpoint.DataNotWithinRange",new Object[]{((facets.geti("precision",0))==0?new Integer((int)min).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),(facets.geti("precision",0)))).toString())),((facets.geti("precision",0))==0?new Integer((int)max).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),(facets.geti("precision",0)))).toString())), ""});
				}			
			}


			// Compares the edited widget against the value stored in the device config before
			// saving, to decide whether to record a modification.
			BHonFloat widgetBeanBeforeSave = (BHonFloat)bas.getParam("flowStPts.FanFlowSetpoint");

			// Units are compared by object reference, and values by exact float equality.
			if ( (((BUnit)widgetBeanBeforeSave.getFacets().get("units")) != ((BUnit)widgetBean.getFacets().get("units"))) || 
					(widgetBean.getValue() != widgetBeanBeforeSave.getValue()) 
			){

				// Builds the key the same way as onLoad and validate(), from the beanRef of the
				// config's flowStPts bean.
				String beanRef = ((BAscotBean)bas.getParam("flowStPts")).getBeanRef();

				if ( beanRef != null){
					String modParamName = beanRef.concat("_FanFlowSetpoint");
					BHonBoolean isModified = null;

					BModifiedParamsBean sessionParams =  (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					
					if ( sessionParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(modParamName).toString());
						sessionParams.addModifiedParam(modParamName);
					}	
				}
			}

		}
		
	}	


	

	/**
	 * Gives the shared fields non-null defaults, so oUnit has a value even before any DISPLAY_UNIT
	 * facet is read.
	 */
	private final void initFields(){ 
		facets = BFacets.DEFAULT;
	 	oUnit = BUnit.DEFAULT;
	 	symbol = new String("");
	}

	/**
	 * Calls initFields after super(), so every instance starts with BFacets.DEFAULT, BUnit.DEFAULT
	 * and an empty symbol.
	 */
	public FanFlowSetpointRules(){
		super();
		initFields(); // initialize fields to their defaults
	}

}
