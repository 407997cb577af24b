/*
 * Applies load, edit and unload rules to the Loop 1 derivative-time integer parameter of an
 * accessory loop. On load it forces the field enabled and visible and records the field in the
 * session's "ModifiedParamsInfo" bean when its state changed. On unload it rejects values outside
 * the facet min/max. The plain load (enableDisableWidget) only enables the widget. The
 * field-change load (onLoadDuringFieldChange, then onLoad) also syncs a request-scoped
 * "AccessoryLoop" bean and flags modifications. All paths share the facets, oUnit and symbol
 * fields, which the most recent call overwrites.
 */
package com.honeywell.ascot.accessoryloop.loop1.controlparameters;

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

public class DerivativeTimeRules extends AscotValidator
{
	/**
	 * Runs the plain load with no field-change flag and no warning map, so no persistence, change
	 * tracking or validation happens on this path.
	 */
	public void enableDisableWidget(BAscotBean bean) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {

		boolean onLoadDuringFieldChange = false;
		BWarningMap warningMap = null;
		onLoadForWizardLoad(bean,onLoadDuringFieldChange      ,warningMap   );

		
	}


	/**
	 * Snapshots the widget's unit, value, enabled and visible state, then forces it enabled and
	 * visible, so a widget that was hidden or disabled counts as changed. The DeviceInfo lookup
	 * calls request.getSession() without a null check, so request must be non-null here.
	 */
	private final void onLoad(BAscotBean bean, boolean onLoadDuringFieldChange, BWarningMap warningMap, IUIFwRequest request    ) 
	throws LocalizableRuntimeException, InvalidParamException, Exception { 
		BAscotBean persistent    = null;
		BHonInteger initialInst  = null; 

		// The working bean uses the full "AccessoryLoop." path, while the request's AccessoryLoop
		// bean is addressed relative to the loop.
		BHonInteger widget = bean.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.DerivativeTime"); 
		if ( (request != null) && (request.getBean("AccessoryLoop") != null) ) 
		{ 
			persistent = ((BAscotBean)request.getBean("AccessoryLoop")); 
			// initialInst keeps the persisted parameter object as it was before this load; its
			// value is restored below.
			initialInst = persistent.getParamAsInteger("Loop1.ControlParameters.DerivativeTime"); 
		} 


		// Caches the facets and, when present, the display unit and its name. If DISPLAY_UNIT is
		// absent, oUnit and symbol keep whatever an earlier call left.
		this.facets = widget.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			this.symbol = oUnit.getUnitName();
		}

		boolean oldEnable = false; 
		BDeviceInfo devInfo = ((BDeviceInfo)request.getSession().getBean("DeviceInfo")); 

		boolean isDuring =  onLoadDuringFieldChange; 
		boolean isChanged = false; 
		boolean modV = false; 

		// The unit is compared by reference later, so a different BUnit instance counts as a
		// change.
		BUnit oldUnit = ((BUnit)widget.getFacets().get("units")); 
		boolean oldVisible = false; 
		// These values are captured before the widget is forced enabled and visible; the change
		// test compares against them.
		int oldVal = widget.getValue();

		oldEnable = widget.getIsEnabled(); 
		oldVisible = widget.getIsVisible(); 
		widget.setIsEnabled( true ); 
		widget.setIsVisible( true ); 

		if  ( (request != null) && (request.getBean("AccessoryLoop") != null) ) 
		{ 		  
			persistent = ((BAscotBean)request.getBean("AccessoryLoop")); 
			// The persisted parameter is replaced by newCopy() of the widget. The next step puts
			// back initialInst's value, so the stored value stays what it was before the load.
			// initialInst is non-null here because the same request condition set it above.
			persistent.setParam("Loop1.ControlParameters.DerivativeTime", widget.newCopy()); 

			// keep the initial value in the persistent bean
			if ( !modV ) 
				((BHonInteger)persistent.getParam("Loop1.ControlParameters.DerivativeTime")).setValue(initialInst.getValue()); 
		} 

		if ( isDuring )
		{		   	  	  
			// A change is any of these: a different unit instance, a new value while enabled, or
			// the widget becoming enabled or visible. For example, oldEnable false with the widget
			// now enabled marks it changed.
			if( (widget.getFacets().get("units") != oldUnit) ||
					((oldVal != widget.getValue()) && widget.getIsEnabled()) ||
					((oldEnable != widget.getIsEnabled()) && widget.getIsEnabled()) ||
					((oldVisible != widget.getIsVisible()) && widget.getIsVisible()) )
			{
				LOG.trace(new StringBuffer("fieldName ").append("DerivativeTime").append(" initVal ").append(oldVal).append(" newVal ").append(widget.getValue()).append(" oldEnabled ").append(oldEnable).append(" newEnabled: ").append(widget.getIsEnabled()).toString()); 
				isChanged = true; 
			} 

			if (isChanged) { 
				// The field id is the ControlParameters bean ref plus "_DerivativeTime", so a ref
				// "L1CP" gives "L1CP_DerivativeTime". A null ref skips tracking.
				String beanName = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();    			
				if(beanName != null) { 
					String fieldId = beanName.concat("_DerivativeTime");

					BModifiedParamsBean modParamBean=null;

					if(request !=null)
					{
						modParamBean = ((BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo"));

					}
					if(modParamBean != null)
					{	
						LOG.trace(new StringBuffer("bean ref   ").append(fieldId).toString());
						modParamBean.addModifiedParam(fieldId);
					}					      
				} 	 

				// The step-modified flag is set only when no request-scoped AccessoryLoop bean
				// exists. An InvalidParamException from setting it is swallowed so the load still
				// completes.
				if ((persistent == null) && widget.getIsEnabled()) 
				{ 
					BHonBoolean modIndi = new BHonBoolean();
					modIndi.setValue(true);
					try 
					{
						bean.setParam("AccessoryLoop.isStepModified",modIndi);
					} 
					catch (InvalidParamException ipe) 
					{} 
				} 
			}	  
			// Validation runs only in the field-change branch, and the three-argument validate
			// always returns true.
			validate(bean, warningMap, request);      }
	}


	/**
	 * Caches the facets and display unit, then enables and shows the widget, with no snapshot or
	 * change tracking. The flag and warningMap parameters are not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean onLoadDuringFieldChange, BWarningMap warningMap    ) 
	throws LocalizableRuntimeException, InvalidParamException, Exception { 
		BHonInteger widget = 
			bean.getParamAsInteger("AccessoryLoop.Loop1.ControlParameters.DerivativeTime");
		this.facets = widget.getFacets();
		if(facets.get("DISPLAY_UNIT")!=null){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			this.symbol = oUnit.getUnitName();
		}
		

		widget.setIsEnabled(true);
		widget.setIsVisible(true);
	}

	/**
	 * Handles a field edit. It copies the request's "ChangedBean" into the session
	 * "DeviceConfigBean", validates, and marks the field modified. If the request has an
	 * "AccessoryLoop" bean, it stores the new value there and adds that bean to the response. Any
	 * exception yields an error message bean, forward "failure" and a false result.
	 */
	public boolean validate() 
	{

		try 
		{
			IUIFwRequest req  = getRequest();
			IUIFwSession sess = req.getSession();

			BAscotBean bean   = (BAscotBean)sess.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap)sess.getBean("warningMap");
			BHonInteger changedBean  = (BHonInteger)req.getBean("ChangedBean");


			// The device bean receives the changedBean object itself, while the AccessoryLoop bean
			// below receives changedBean.newCopy().
			bean.setParam("AccessoryLoop.Loop1.ControlParameters.DerivativeTime",changedBean);
			boolean value = validate(bean, warningMap, req);
			BAscotBean paraBean = (BAscotBean)req.getBean("AccessoryLoop"); 

			String beanName = ((BAscotBean)bean.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();    			
			if(beanName != null) { 
				String fieldId = beanName.concat("_DerivativeTime");

				BModifiedParamsBean modParamBean=null;

				if(req !=null)
				{
					modParamBean = ((BModifiedParamsBean)req.getSession().getBean("ModifiedParamsInfo"));

				}
				if(modParamBean != null)
				{	
					LOG.trace(new StringBuffer("bean ref   ").append(fieldId).toString());
					modParamBean.addModifiedParam(fieldId);
				}					      
			} 	
			if (paraBean != null)
			{
				paraBean.setParam("Loop1.ControlParameters.DerivativeTime",changedBean.newCopy());

				getResponse().addBean("AccessoryLoop", paraBean);
			}

			return value;
		} 
		catch (LocalizableRuntimeException el){

			// The message carries the exception's lexicon key rather than resolved text.
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(el.getLexiconKey());

			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;
		}
		catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Other failures print the stack trace and pass on the exception's localized message
			// as the error text.
			BAxWzMessageBean errorMsgBean = new BAxWzMessageBean();
			errorMsgBean.setMessageType(BMessageType.error);
			errorMsgBean.setErrorMessage(e.getLocalizedMessage());

			getResponse().addBean("ErrorMessageBean", errorMsgBean);
			getResponse().setForward("failure");
			return false;

		}
	}

	/**
	 * Calls onLoad with isDuring true, which turns on change tracking and validation.
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) 
	throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean duringFlag = true;

		onLoad(bean, duringFlag, warningMap, request) ;
	}

	/**
	 * Always returns true: this parameter has no checks on field change, and range checking
	 * happens in validateOnUnload.
	 */
	public boolean validate(BAscotBean bean, BWarningMap warningMap, 
			IUIFwRequest request) throws LocalizableRuntimeException, 
			InvalidParamException, Exception {



		return true;
	}


	/**
	 * deviceBean is addressed relative to the loop ("Loop1..."), while the session
	 * DeviceConfigBean uses the full "AccessoryLoop." path. Only an enabled parameter is checked.
	 * An out-of-range value throws a LocalizableRuntimeException keyed
	 * "ControlParameters.DerivativeTime.NotWithinRange". An in-range value that differs from the
	 * session bean is recorded as modified.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean deviceBean)throws LocalizableRuntimeException,
	InvalidParamException, Exception{


		BAscotBean deviceBeanSession = (BAscotBean)session.getBean("DeviceConfigBean");

		BHonInteger gDerivativeTime=deviceBean.getParamAsInteger("Loop1.ControlParameters.DerivativeTime");
		if (gDerivativeTime.getIsEnabled())
		{
			BDeviceInfo devInfo = ((BDeviceInfo)session.getBean("DeviceInfo"));
			BAscotBean deviceBeanCopy =(BAscotBean) deviceBeanSession.newCopy();
			this.facets = gDerivativeTime.getFacets();

			BEngineeringUnitBean engUnits =(BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// A missing min or max facet defaults to 0, so with neither set any value other than 0
			// fails the range check.
			float minValue =this.facets.getf("min", 0);
			float maxValue =  this.facets.getf("max", 0);

			// Convert the facet limits to the display unit
			if (this.facets.get("units") != null && this.facets.get("units") != BUnit.NULL) 
			{
				minValue= (float) UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"),(BUnit)this.facets.get("DISPLAY_UNIT"),this.facets.geti("precision",0), minValue);
				maxValue= (float) UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"),(BUnit)this.facets.get("DISPLAY_UNIT"),this.facets.geti("precision",0), maxValue);

			}

			this.facets = gDerivativeTime.getFacets();
			if(facets.get("DISPLAY_UNIT")!=null){
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				this.symbol = oUnit.getUnitName();
			}

			// The int value is widened to float for comparison. The message arguments are min, max
			// and the unit symbol. With precision 0 the limits are truncated, so 899.7 gives
			// "899". Otherwise each float goes through Float.toString before Double.parseDouble,
			// so 0.1f becomes 0.1 rather than 0.10000000149011612, and then adjustPrecision is
			// applied. A symbol spelled "null" in any case is replaced by "".
			if(gDerivativeTime.getValue()< minValue)
			{
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))

					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double((UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0)))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else 
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),""});

			} 
			// The upper bound is checked with the same message arguments as the lower bound.
			if (gDerivativeTime.getValue() > maxValue)
			{

				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double((UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0)))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else 
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),""});

			} 
			if((gDerivativeTime.getValue()< minValue))
			{
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double((UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0)))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else 
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),""});

			} 
			if (gDerivativeTime.getValue() > maxValue)
			{
				if(!(oUnit.getSymbol().equalsIgnoreCase("null")))
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double((UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0)))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),oUnit.getSymbol()});
				else 
					throw new LocalizableRuntimeException ("error", "ControlParameters.DerivativeTime.NotWithinRange" , new Object[]{((this.facets.geti("precision", 0))==0?new Integer((int)minValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(minValue)))),this.facets.geti("precision",0))).toString()),((this.facets.geti("precision", 0))==0? new Integer((int)maxValue).toString(): new Double(UnitsConverterUtility.adjustPrecision((Double.parseDouble((Float.toString(maxValue)))),this.facets.geti("precision",0))).toString()),""});

			}

			// Compares the checked value with the session device bean. A different unit instance
			// or value records the field as modified, using the same bean-ref id as the load path.
			BHonInteger devParam = (BHonInteger)deviceBeanSession.getParam("AccessoryLoop.Loop1.ControlParameters.DerivativeTime");
			if ( ((BUnit)devParam.getFacets().get("units") != (BUnit) gDerivativeTime.getFacets().get("units")) 			       || 	
					(gDerivativeTime.getValue() != devParam.getValue())) { 
				// true if bean changed   	   
				String beanName = ((BAscotBean)deviceBeanSession.getParam("AccessoryLoop.Loop1.ControlParameters")).getBeanRef();    
				if(beanName != null) { 
					String fieldId = beanName.concat("_DerivativeTime");
					BModifiedParamsBean modParamBean=null;
					modParamBean = ((BModifiedParamsBean)session.getBean("ModifiedParamsInfo"));
					if(modParamBean != null)
					{	
						LOG.trace(new StringBuffer("bean ref   ").append(fieldId).toString());
						modParamBean.addModifiedParam(fieldId);
					}					      
				} 	
			}
		}


	}


	/**
	 * Shared state written by every load and by validateOnUnload, so it reflects only the last
	 * call.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Sets the fields to library defaults so that oUnit is non-null before any load sets it.
	 * validateOnUnload calls oUnit.getSymbol() even when DISPLAY_UNIT is absent.
	 */
	private final void initFields()
	{	   
		this.facets = BFacets.DEFAULT;
		this.oUnit = BUnit.DEFAULT;
		this.symbol = "";
	}
	public DerivativeTimeRules()
	{
		initFields();
	}






}
