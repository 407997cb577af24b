/*
 * Applies the page rules for the contractor mode password, an integer parameter: it is enabled
 * only when Configuration.WallModuleType has the tag ZioWallModule, and it is always visible.
 * onLoad copies the refreshed flags into the page's Inputs bean on a field change and records a
 * changed parameter in the session's ModifiedParamsInfo under the Inputs bean reference plus
 * "_contractorModePaswd". validate() writes the request's ChangedBean into the session
 * DeviceConfigBean and turns exceptions into an error message bean with a "failure" forward.
 * validateOnUnload range-checks the value against the min and max facets and throws a localized
 * range error. The facets, oUnit and symbol fields are scratch state that each method overwrites,
 * and oUnit keeps its last value across calls when no DISPLAY_UNIT facet is present.
 */
package com.honeywell.ascot.inputs;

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

/**
 * Subclass of AscotValidator; LOG, getRequest and getResponse used below are not declared here, so
 * they come from it or its ancestors.
 */
public class contractorModePaswdRules extends AscotValidator{

	BFacets facets;
	/**
	 * oUnit and symbol are replaced only when a DISPLAY_UNIT facet exists; otherwise they keep the
	 * constructor defaults or whatever an earlier call on this instance left in them.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Rules for Wizard pages
	 * @param oBean BAscotBean
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean oBean)throws LocalizableRuntimeException,
	InvalidParamException, Exception{
		// Passes bModify false and no warning map, so a wizard page load only sets the enabled and
		// visible flags and marks nothing as modified.
		onLoadForWizardLoad(oBean, false, null);
	}
	
	private final void onLoad(BAscotBean oBean, boolean bModify, BWarningMap oWarningMap,IUIFwRequest oRequest)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {
		BAscotBean oInputsBean = null;
		Object oInputsAccObject    = null;
		BHonInteger inputsPasswd = null;
		// Reached through the Inputs sub-bean of the whole configuration bean, whereas the page's
		// own Inputs bean in the request is keyed by the bare parameter name.
		BHonInteger contractorModePaswd = oBean.getParamAsInteger("Inputs.contractorModePaswd");
		// inputsPasswd stays null when the request carries no Inputs bean, and it is read later
		// only under that same condition.
		if(oRequest != null && oRequest.getBean("Inputs")!=null){
			oInputsBean = (BAscotBean)oRequest.getBean("Inputs");
			inputsPasswd = oInputsBean.getParamAsInteger("contractorModePaswd");
		}

		facets = contractorModePaswd.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null) {
			oUnit  =  (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
			
		boolean ufmFlag = false;
		BDeviceInfo deviceInfo = (BDeviceInfo)oRequest.getSession().getBean("DeviceInfo");
		boolean isInitialValid = true;
		//this will help to identify whether the user has choosen a different unit
		boolean changedFlag = false;
		//this will help to identify whether the user has entered a value in the respective fields
		boolean valueFlagPaswd = false;
		// The units facet, value, enabled and visible state are snapshotted here, before the flags
		// change, for the bModify comparison below.
		BUnit deviceUnits_PrecPaswd =  (BUnit)contractorModePaswd.getFacets().get("units");
		
		boolean enabled_ModePaswd = false;	
		boolean visible_ModePaswd = false;
		//holds the original value of the point before the change
		int oldVal_PwswdBA = 0;
		

		double oldVal_PwswdBacnet = 0.0;
		oldVal_PwswdBA=contractorModePaswd.getValue();
		enabled_ModePaswd=contractorModePaswd.getIsEnabled();
		visible_ModePaswd=contractorModePaswd.getIsVisible();
		
		// The enum tag is compared case-insensitively, so a tag of "ziowallmodule" also enables
		// the field; any other tag disables it.
		if(oBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ZioWallModule")){
			contractorModePaswd.setIsEnabled(true);
		} else {
			contractorModePaswd.setIsEnabled(false);
		}
		contractorModePaswd.setIsVisible(true);
			/*If bean is non-null copy the changed param into it so that it is 
				Reflected immediatly in the GUI*/
				if(oRequest != null && oRequest.getBean("Inputs")!=null){
					oInputsBean =  (BAscotBean)oRequest.getBean("Inputs");
					// A copy of the configured parameter, carrying the new enabled and visible
					// flags, replaces the page's entry.
					oInputsBean.setParam("contractorModePaswd", contractorModePaswd.newCopy());
				
					// ufmFlag is a local that is never set true, so this branch always runs: the
					// copy takes back the value the page already held, and only the flags come
					// from the configuration bean.
					if(ufmFlag == false){
						((BHonInteger)oInputsBean.getParam("contractorModePaswd")).setValue(inputsPasswd.getValue());
					}
					
				}
			
			if(bModify){
				// Units are compared by reference. A value or enabled change counts only when the
				// field ends up enabled, and a visibility change only when it ends up visible; for
				// example, enabled going from false to true is recorded, but true to false is not.
				if ((deviceUnits_PrecPaswd !=  (BUnit)contractorModePaswd.getFacets().get("units"))
						||((oldVal_PwswdBA != contractorModePaswd.getValue()) && (contractorModePaswd.getIsEnabled()== true))
						||((enabled_ModePaswd != contractorModePaswd.getIsEnabled()) && (contractorModePaswd.getIsEnabled()== true))
						||((visible_ModePaswd != contractorModePaswd.getIsVisible()) && (contractorModePaswd.getIsVisible()== true))){
					LOG.trace("fieldName contractorModePaswd"+" value changed"
							+ " "+"oldEnabled "+enabled_ModePaswd+" newEnabled: "+contractorModePaswd.getIsEnabled());
					
					changedFlag=true;
				} 
				if(changedFlag){
					// No bean reference or no ModifiedParamsInfo session bean means nothing is
					// recorded.
					String sBeanRef = ((BAscotBean)oBean.getParam("Inputs")).getBeanRef();
					if(null != sBeanRef)
					{
						String sIfParam = sBeanRef + "_contractorModePaswd";
						BModifiedParamsBean modifiedParamsBn = null;
						if(oRequest != null) {
							modifiedParamsBn = (BModifiedParamsBean)oRequest.getSession().getBean("ModifiedParamsInfo");
						}
						if(modifiedParamsBn != null){
							LOG.trace("bean ref   " + sIfParam);
							modifiedParamsBn.addModifiedParam(sIfParam);
						}
					}
					// Without a page Inputs bean, the step itself is flagged as modified, but only
					// for an enabled field; an InvalidParamException from setting
					// Inputs.isStepModified is swallowed so loading continues.
					if(oInputsBean == null)
						if(contractorModePaswd.getIsEnabled() == true){
							BHonBoolean isStepModifiedBoolParam =  new BHonBoolean();
							isStepModifiedBoolParam.setValue(true);
							try{
								oBean.setParam("Inputs.isStepModified", isStepModifiedBoolParam);
							}catch(InvalidParamException ex){
								
							}
						}

				}
				// Runs on every bModify call whether or not a change was found; the three-argument
				// validate returns true without checking, so its result is not used.
				validate(oBean,oWarningMap,oRequest);
			}
		}
	
	
	/**
	 * Wizard-load counterpart of onLoad: the same enable and visibility rule, without touching the
	 * request, session or modified-parameter list.
	 */
	private final void onLoadForWizardLoad(BAscotBean oBean, boolean bModify, BWarningMap oWarningMap)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {
		
		BHonInteger contractorModePaswd = oBean.getParamAsInteger("Inputs.contractorModePaswd");
		facets = contractorModePaswd.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null) {
			oUnit  =  (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		if(oBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().equalsIgnoreCase("ZioWallModule")){
			contractorModePaswd.setIsEnabled(true);
		} else {
			contractorModePaswd.setIsEnabled(false);
		}
		contractorModePaswd.setIsVisible(true);
	}
	
	/**
	 * Validates the changed bean against the device configuration.
	 * If an error is thrown, forwards to failure.
	 */
	public boolean validate() {
		// The ChangedBean is written into the session DeviceConfigBean first, so the configuration
		// already holds the new value before validation and recording, and the page's Inputs bean
		// then gets a copy of it.
		try {

			IUIFwRequest request = getRequest();    
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonInteger compInfoBean = (BHonInteger)request.getBean("ChangedBean");
			deviceConfigBean.setParam("Inputs.contractorModePaswd", compInfoBean);
			// The three-argument overload always returns true, so this method returns false only
			// from the catch blocks.
			boolean	isInitialValid = validate(deviceConfigBean, warningMap, request);

			BAscotBean obean = (BAscotBean)request.getBean("Inputs");
			// Unlike onLoad, the parameter is recorded as modified on every successful call here,
			// with no comparison against an earlier value.
			String sBeanRef = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
			if(null != sBeanRef)
			{
				String sIfParam = sBeanRef + "_contractorModePaswd";
				BModifiedParamsBean modifiedParamsBn = null;
				if(request != null) {
					modifiedParamsBn = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modifiedParamsBn != null){
					LOG.trace("bean ref   " + sIfParam);
					modifiedParamsBn.addModifiedParam(sIfParam);
				}
			}
			// The response receives the Inputs bean only when the request had one; otherwise only
			// the configuration bean and the modified list are updated.
			if(null != obean)
			{
				obean.setParam("contractorModePaswd", compInfoBean.newCopy()); 
                getResponse().addBean("Inputs", obean);
			}

			return isInitialValid;

		}
		catch (LocalizableRuntimeException e){
			// A localized error passes its lexicon key as the message so that the page can look up
			// the text.
			BAxWzMessageBean wzBean = new BAxWzMessageBean();
			wzBean.setMessageType(BMessageType.error);
			wzBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", wzBean);
			getResponse().setForward("failure");
			return false;
			
		}
		catch(Exception e){
			// Any other exception is logged, its stack trace is printed, and it is reported with
			// its localized message instead of a lexicon key, with the same failure forward.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean wzBean = new BAxWzMessageBean();
			wzBean.setMessageType(BMessageType.error);
			wzBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", wzBean);
			getResponse().setForward("failure");
			return false; 
			
		}

	}
	
	public void onLoadDuringFieldChange(BAscotBean oBean, BWarningMap oWarningMap,IUIFwRequest oRequest)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {
		
		// A field change always runs the full onLoad with bModify true, so the change check and
		// the modified-parameter recording apply.
		onLoad(oBean,true,oWarningMap,oRequest);
	}
	
	public boolean validate(BAscotBean oBean, BWarningMap oWarningMap,IUIFwRequest oRequest)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		// Accepts every value; range checking for this field happens in validateOnUnload.
		boolean errorFlag = true;
		
		return errorFlag;
	}
	
	public void validateOnUnload(IUIFwSession oSession,BAscotBean oChangedBean)
	throws LocalizableRuntimeException, InvalidParamException,
	Exception {

		BAscotBean deviceConfigBean = (BAscotBean)oSession.getBean("DeviceConfigBean");
		BHonInteger contractorModePaswd = oChangedBean.getParamAsInteger("contractorModePaswd");
		
		// A disabled field is neither range-checked nor marked modified.
		if (contractorModePaswd.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo)oSession.getBean("DeviceInfo");
			BAscotBean tmpDeviceConfigBean = (BAscotBean)deviceConfigBean.newCopy();
			
			float maxVal_BA = 0;
			float minVal_BA = 0;
			BEngineeringUnitBean eng_bean = (BEngineeringUnitBean)oSession.getBean("EngineeringUnitBean");
			facets = contractorModePaswd.getFacets();
			// A missing min or max facet defaults to 0; if both are missing, the range is 0 to 0
			// and any nonzero value fails.
			minVal_BA= facets.getf("min", 0);
			maxVal_BA = facets.getf("max", 0);
			facets = contractorModePaswd.getFacets();
			// oUnit.getSymbol() is read below even without this facet, and the constructor's
			// BUnit.DEFAULT keeps that read non-null on the first call.
			if(facets.get("DISPLAY_UNIT")!=null) {
				oUnit  =  (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
		
			// Example: min 0, max 9999, precision 0 and a value of 10000 fail the max check with
			// arguments "0" and "9999". With precision 0 the (int) cast truncates, so a min of 1.5
			// shows as "1"; a nonzero precision sends the bound through Float.toString and
			// adjustPrecision instead.
			if(contractorModePaswd.getValue() < minVal_BA ){
				// The third message argument is the unit symbol, or an empty string when the
				// symbol reads "null" in any letter case.
				if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	   oUnit.getSymbol()});
				}
				else
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	  ""});
				
			}
	
			if(contractorModePaswd.getValue() > maxVal_BA ){
				if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	   oUnit.getSymbol()});
				}
				else
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	  ""});
				
			}
		
			if(contractorModePaswd.getValue() < minVal_BA ) {
				if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	   oUnit.getSymbol()});
				}
				else
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	  ""});
			
			}
		
			if(contractorModePaswd.getValue() > maxVal_BA) {
				if(!(oUnit.getSymbol().equalsIgnoreCase("null"))){
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	   oUnit.getSymbol()});
				}
				else
					throw new LocalizableRuntimeException(
							"error", "inputs.zio.contractor.mode.passwd.NotWithinRange",
	                        new Object[]
	                        { (facets.geti("precision",0)==0)?new Integer((int)minVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal_BA)),facets.geti("precision",0))).toString(),  				      
	                    	  (facets.geti("precision",0)==0)?new Integer((int)maxVal_BA).toString():new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal_BA)),facets.geti("precision",0))).toString(),
	                    	  ""});
				
			}
		
		// Reached only for an enabled, in-range value, which is compared with the value stored in
		// DeviceConfigBean, with units compared by reference.
		BHonInteger hs_opt_Bacnet  =  (BHonInteger)deviceConfigBean.getParam("Inputs.contractorModePaswd");
		if((((BUnit)hs_opt_Bacnet.getFacets().get("units") !=  (BUnit)contractorModePaswd.getFacets().get("units")))
				|| (contractorModePaswd.getValue() != hs_opt_Bacnet.getValue())) {
			// Same key format as the other methods: the Inputs bean reference plus
			// "_contractorModePaswd".
			String sBeanRef = ((BAscotBean)deviceConfigBean.getParam("Inputs")).getBeanRef();
			if(null != sBeanRef)
			{
				String sIfParam = sBeanRef + "_contractorModePaswd";
				Object oBacObjId = null;
				BModifiedParamsBean modifiedParamsBn = (BModifiedParamsBean)oSession.getBean("ModifiedParamsInfo");
				if(modifiedParamsBn != null){
					LOG.trace("bean ref   " + sIfParam);
					modifiedParamsBn.addModifiedParam(sIfParam);
				}
			}
		}
	}
		
	}
	
	/**
	 * Initializes the fields.
	 */
	private final void initFields(){
		// Defaults that give validateOnUnload a non-null unit to read a symbol from when no
		// DISPLAY_UNIT facet exists.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
	/**
	 * Constructor 
	 */
	public contractorModePaswdRules(){
		// The defaults are set once per instance; later calls overwrite them but never reset them.
		initFields();
	}

}
