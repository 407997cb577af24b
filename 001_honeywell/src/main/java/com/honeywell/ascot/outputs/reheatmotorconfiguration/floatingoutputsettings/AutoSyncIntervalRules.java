/*
 * Applies the rules for one output's floating auto-sync interval parameter: its enabled and
 * visible state, keeping the Outputs wizard bean in step, recording modified-parameter keys, and a
 * range check on unload. enableDisableWidget applies only the enable rule, onLoadDuringFieldChange
 * also syncs, detects changes and validates, validate() takes a client edit from the request's
 * ChangedBean, and validateOnUnload checks the bounds. Subclasses reuse all of it for another
 * output by overriding the three name hooks. Each load or unload call overwrites the shared
 * facets, oUnit and symbol fields.
 */
package com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings;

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

public class AutoSyncIntervalRules extends AscotValidator  {
	/**
	 * Facets, display unit and unit name cached by the most recent load or unload call;
	 * initDefaults supplies their start values.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Name of the output bean under Outputs whose FloatingOutputSettings these rules handle;
	 * a subclass for another output overrides it, together with the two hooks below.
	 */
	protected String outputBeanName()
	{
		return "ReheatMotorConfiguration";
	}

	/** OutputAssignment tag that makes this output floating and enables the parameter. */
	protected String floatingAssignmentTag()
	{
		return "FloatReheat";
	}

	/** Page name given in the range error. */
	protected String outputDisplayName()
	{
		return "Reheat Motor Configuration";
	}
	
	/**
	 * Used when the wizard loads: it passes no request, so no Outputs-bean sync, change tracking
	 * or validation takes place.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoadForWizardLoad(bean, false, null);
	}
	/*On any changes made in this output's wizard (Reheat here), the bean set in the Outputs wizard is updated as well*/
	private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{		
		BHonInteger autoSyncInterval;
		BAscotBean Outputs = null;
		BAscotBean outputsBean=null;
		BHonInteger autoSyncIntervalFromMainWizard=null;
		// The device bean holds the parameter under the "Outputs." prefix, while the Outputs
		// wizard bean from the request holds it without that prefix.
		autoSyncInterval  = bean.getParamAsInteger("Outputs." + outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval");
		if(request!=null)if(request.getBean("Outputs")!=null){
			BAscotBean bo = (BAscotBean)request.getBean("Outputs");
			if(bo!=null)
			{
				outputsBean=bo;
				// Captures the Outputs bean's value before the parameter is overwritten below, so
				// that value can be put back afterwards.
				autoSyncIntervalFromMainWizard=outputsBean.getParamAsInteger(outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval");
			}
		}
			
			
		// The display unit and its name are cached only when the DISPLAY_UNIT facet is present;
		// otherwise the fields keep their earlier values.
		facets = autoSyncInterval.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{			
			oUnit = ((BUnit)facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();			
		}
		
		boolean blnAutoSyncIntervalTransferredToMainWizard=false;
		int oldVal;
		int newVal;
		boolean oldEnabled;
		boolean blnEnabled;		
		boolean oldVisible;
		boolean blnVisible; 
		boolean unitChange;
		BDeviceInfo DeviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		boolean modified=false;
		BUnit oldUnit = null ;

		// Snapshot of units, value, enabled and visible state taken before the enable rule runs,
		// so a later comparison shows what the rule changed.
		oldUnit = (BUnit)autoSyncInterval.getFacets().get("units");
		
		oldVal = autoSyncInterval.getValue();
		oldEnabled = autoSyncInterval.getIsEnabled();
		oldVisible = autoSyncInterval.getIsVisible();
		// Only the floatingAssignmentTag() output assignment ("FloatReheat" here) enables the interval, with the tag compared
		// ignoring case; for every other assignment it stays visible but disabled.
		if((bean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag()).equalsIgnoreCase(floatingAssignmentTag()))	autoSyncInterval.setIsEnabled(true);
		else	autoSyncInterval.setIsEnabled(false);
		autoSyncInterval.setIsVisible(true);

		if(request!=null)if(request.getBean("Outputs")!=null){
			BAscotBean bo = (BAscotBean)request.getBean("Outputs");
			if(bo!=null)
			{				
				outputsBean=bo;
				// The Outputs bean gets a newCopy() carrying the current enable state and facets;
				// since the flag above is still false, the stored parameter's value is then set
				// back to the value captured earlier.
				outputsBean.setParam(outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval", autoSyncInterval.newCopy());
				if(!blnAutoSyncIntervalTransferredToMainWizard)
				{
					BHonInteger p = (BHonInteger)outputsBean.getParam(outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval");
					p.setValue((autoSyncIntervalFromMainWizard.getValue()));
					
				}
				Outputs = bo;	
				
			}
		}
		
		if(fieldChange)
		{
			
			BUnit oCurrent = (BUnit)autoSyncInterval.getFacets().get("units");
			unitChange = false;
			// Units are compared by reference, so only a different BUnit instance counts as a unit
			// change.
			if(!(oCurrent == oldUnit))
			{
				unitChange = true;
			}
			newVal = autoSyncInterval.getValue();
			blnEnabled = autoSyncInterval.getIsEnabled();
			blnVisible = autoSyncInterval.getIsVisible();
			// A change is counted when units differ, when the value differs while enabled, or when
			// the parameter became enabled or became visible; being turned off is not counted.
			// Example: old state disabled, new state enabled, value 60 both times, so modified is
			// true.
			modified=false;
			//compare with last Value 

			if( (unitChange) ||(   (!(oldVal==(newVal)) )&&(blnEnabled))  || ((!(oldEnabled==(blnEnabled)) )&&(blnEnabled))  || ((!(oldVisible==(blnVisible)) )&&(blnVisible)) )
			{
				
				modified=true;
				LOG.trace("fieldName "+"FloatingOutputSettings.AutoSyncInterval"+" initVal "+(oldVal)+" newVal "+(autoSyncInterval.getValue())+" oldEnabled "+(oldEnabled)+" newEnabled: "+(autoSyncInterval.getIsEnabled()));


			}
			
			if(modified)
			{
				
				
				
				BAscotBean dc = null;
				dc = (BAscotBean)bean.getParam("Outputs." + outputBeanName());
				String strBeanRef = dc.getBeanRef(); 
				if(strBeanRef!=null)
				{
					
					// The modified-parameter key is the bean reference of outputBeanName() (ReheatMotorConfiguration here)
					// followed by "_FloatingOutputSettings.AutoSyncInterval"; with no bean
					// reference nothing is recorded.
					strBeanRef=strBeanRef.concat("_FloatingOutputSettings.AutoSyncInterval");

					BModifiedParamsBean modParamsBean = null;
					// Keys are collected in the session's ModifiedParamsInfo bean; when it is
					// missing, nothing is recorded.
					if(request != null)
					{
						modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if(modParamsBean != null)
					{
	    				
						LOG.trace("bean ref   " +strBeanRef);
						modParamsBean.addModifiedParam(strBeanRef);
					}
				}
				// With no Outputs bean in the request, the step is flagged as modified in the
				// device bean instead, and only while the parameter is enabled; an
				// InvalidParamException from that set is ignored.
				if(Outputs==null)
				{
					if(autoSyncInterval.getIsEnabled())
					{
						BHonBoolean stepModifiedFlag = new BHonBoolean();
						stepModifiedFlag.setValue(true);
						try
						{
							bean.setParam("Outputs.isStepModified", stepModifiedFlag);
						}catch(InvalidParamException e){}
					}
				}
			}
			
			// Runs on every field change, whether or not a modification was found.
			validate(bean, warningMap, request);
			  
		
		}

	}
	/**
	 * Applies the same enable rule and unit caching as onLoad without a request, sync or change
	 * tracking; fieldChange and warningMap are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception
	{		
		BHonInteger autoSyncInterval;
		autoSyncInterval  = bean.getParamAsInteger("Outputs." + outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval");
			
		facets = autoSyncInterval.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null)
		{			
			oUnit = ((BUnit)facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();			
		}
		if((bean.getParamAsEnum("Outputs." + outputBeanName() + ".OutputAssignment").getValue().getTag()).equalsIgnoreCase(floatingAssignmentTag()))	autoSyncInterval.setIsEnabled(true);
		else	autoSyncInterval.setIsEnabled(false);
		autoSyncInterval.setIsVisible(true);

		
	}
	
	/**
	 * Handles an edit sent by the client: ChangedBean replaces the parameter in DeviceConfigBean
	 * before validation, so validation sees the new value, and when an Outputs bean is present it
	 * gets newCopy() of that value and is returned in the response. Any exception turns into an
	 * error message bean, the "failure" forward and a false result.
	 */
	public boolean validate()
	{
		try 
		{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean dcBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
			BHonInteger changedBean = (BHonInteger)request.getBean("ChangedBean");
			dcBean.setParam("Outputs." + outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval",changedBean);
			boolean retVal = validate(dcBean, warningMap, request);
			BAscotBean outputsBean=(BAscotBean)request.getBean("Outputs");
			// The key is recorded on every call whenever a bean reference exists, even if the
			// value is unchanged, unlike validateOnUnload, which first compares with the device
			// bean.
			String strBeanRef = ((BAscotBean)dcBean.getParam("Outputs." + outputBeanName())).getBeanRef(); 
			if(strBeanRef!=null)
			{
				
				strBeanRef=strBeanRef.concat("_FloatingOutputSettings.AutoSyncInterval");

				BModifiedParamsBean modParamsBean = null;
				if(request != null)
				{
					modParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modParamsBean != null)
				{
    				
					LOG.trace("bean ref   " +strBeanRef);
					modParamsBean.addModifiedParam(strBeanRef);
				}
			}
			if(outputsBean!=null)
			{
				outputsBean.setParam(outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval", changedBean.newCopy());
				getResponse().addBean("Outputs", outputsBean);
			}
			return retVal;
		} 
		catch(LocalizableRuntimeException e) 
		{
			// The lexicon key becomes the message here, not a localized text. This catch must stay
			// above the Exception catch, because Java rejects a subclass catch placed after its
			// superclass.
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) 
		{
			// Any other failure reports the exception's localized message.
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean message = new BAxWzMessageBean();
			message.setMessageType(BMessageType.error);
			message.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", message);
			getResponse().setForward("failure");
			return false;
		}
	} 
	/**
	 * Entry point for field changes in the wizard; it runs the full onLoad path with change
	 * tracking and validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		onLoad(bean, true, warningMap, request);
		
	}
	/**
	 * Accepts every input: it returns true without reading its arguments, so the bounds are
	 * enforced only by validateOnUnload.
	 */
	public boolean validate(BAscotBean bean,BWarningMap warningMap,IUIFwRequest request )throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		boolean valid = true;
		return valid;
	}
	/**
	 * On unload, an enabled interval must lie within the min and max facets; otherwise a range
	 * error naming the bounds and outputDisplayName() is thrown. A disabled interval is
	 * neither checked nor recorded.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean bean)throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		
		BAscotBean dc =  (BAscotBean)session.getBean("DeviceConfigBean");
			
		// Here bean is the Outputs bean itself, so the path lacks the "Outputs." prefix used for
		// DeviceConfigBean below.
		BHonInteger autoSyncInterval  = bean.getParamAsInteger(outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval");
		if(autoSyncInterval.getIsEnabled())
		{
			BDeviceInfo DeviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");						
			BAscotBean newDeviceConfigBean = (BAscotBean)dc.newCopy();
				facets = autoSyncInterval.getFacets();
				BEngineeringUnitBean auxBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
				// Each bound defaults to 0 when its facet is absent, so if both are missing, any
				// value other than 0 fails the range check.
				float min = facets.getf("min",0.0f);
				float max = facets.getf("max",0.0f);
				
				// The bounds are converted from the units facet to DISPLAY_UNIT at the facet's
				// precision; the conversion is skipped when units is absent or BUnit.NULL.
				if(facets.get("units") != null && facets.get("units") != BUnit.NULL)
				{
					min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
					max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
				}
				facets = autoSyncInterval.getFacets();
				if(facets.get("DISPLAY_UNIT")!=null)
				{			
					oUnit = ((BUnit)facets.get("DISPLAY_UNIT"));
					symbol = oUnit.getUnitName();			
				}
				
				// The integer value is compared with float bounds. With precision 0 the bounds in
				// the message are truncated to int: for example, min 5.0, max 300.0 and a value of
				// 400 throws with "5", "300" and the page name.
				if(autoSyncInterval.getValue()<min)
					throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?(Integer.valueOf((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString() ),(facets.geti("precision",0)==0?(Integer.valueOf((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString() ),outputDisplayName()});
				if(autoSyncInterval.getValue()>max)
					throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?(Integer.valueOf((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString() ),(facets.geti("precision",0)==0?(Integer.valueOf((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString() ),outputDisplayName()});
				if(autoSyncInterval.getValue()< min)
					throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{ (facets.geti("precision",0)==0?(Integer.valueOf((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString() ),(facets.geti("precision",0)==0?(Integer.valueOf((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString() ),outputDisplayName()});
				if(autoSyncInterval.getValue()> max)
					throw new LocalizableRuntimeException("error", "Outputs.AutoSyncInterval.NotWithinRange",new Object[]{(facets.geti("precision",0)==0?(Integer.valueOf((int)min)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()),(facets.geti("precision",0)==0?(Integer.valueOf((int)max)).toString():(new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString() ),outputDisplayName()});
				
			// Once the range check passes, a value or a units reference that differs from the one
			// in DeviceConfigBean records the modified-parameter key.
			BHonInteger autoSyncIntervalFromDevice  = (BHonInteger)dc.getParam("Outputs." + outputBeanName() + ".FloatingOutputSettings.AutoSyncInterval");
			if((((BUnit)autoSyncIntervalFromDevice.getFacets().get("units") != (BUnit)autoSyncInterval.getFacets().get("units"))||(!(autoSyncInterval.getValue()==(autoSyncIntervalFromDevice.getValue()) ))))
			{
				BAscotBean dc_ = null;
				dc_ = (BAscotBean)dc.getParam("Outputs." + outputBeanName());
				String strBeanRef = dc_.getBeanRef();
				if(strBeanRef!=null)
				{
					strBeanRef=strBeanRef.concat("_FloatingOutputSettings.AutoSyncInterval");
					BAscotBean changedBean = null;
					BModifiedParamsBean modParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					if(modParamsBean !=null)
					{
						LOG.trace("bean ref   " +strBeanRef);
						modParamsBean.addModifiedParam(strBeanRef);
					}
					
				}
				
			}
		}
	}
	
	/**
	 * Start values for the cached fields, set once by the constructor before any load call
	 * overwrites them.
	 */
	private final void initDefaults()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	public AutoSyncIntervalRules()
	{
		initDefaults();
	}
}
