/*
 * Keeps the peripheral-heat floating output Action parameter in step with the output assignment.
 * The field is enabled only when the assignment tag is FloatingPeripheralHeat, and it is always
 * made visible. Wizard load re-applies the current tag through BFloatActionEnum. A field change
 * first takes the value from the request's Outputs bean and writes the new state back to it, then
 * records the change in the session's ModifiedParamsInfo before calling validate, which here
 * always returns true. The no-argument validate takes a UI-edited value from ChangedBean, stores
 * it in the session's DeviceConfigBean, and turns any failure into an error message bean with a
 * failure forward.
 */
package com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BFloatActionEnum;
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

/**
 * Its own fields are facets, oUnit and symbol; parameter values are always read from and written
 * to the beans passed in or held by the session.
 */
public class ActionRules extends AscotValidator {	
  
  /**
   * Defaults are set at construction so that facets, oUnit and symbol are never unset before
   * validateOnUnload runs.
   */
  public ActionRules() {
	  initFields();
  }

	@Override
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Passing isFieldChange false selects the simple branch: enable and visible are set, and
		// the tag is re-made through BFloatActionEnum.make without any range lookup or change
		// recording.
		onLoadForWizardLoad(deviceConfigBean, false, null);
		
	}
	  private void onLoad(BAscotBean deviceConfigBean, boolean isFieldChange, BWarningMap oWarningMap,
		      IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

	    BHonEnum Action;
	    BAscotBean Outputs = null;
	    String Action_fname = "Outputs.PeripheralHeat.FloatingOutputSettings.Action";

	    boolean Action_DisabledFlag = false;
	    boolean Action_EnabledFlag =  true;

	    // Later setIsEnabled, setIsVisible and setValue calls act on this object inside the
	    // DeviceConfigBean itself.
	    Action = deviceConfigBean.getParamAsEnum(Action_fname);

	    if ((request != null) && (request.getBean("Outputs") !=null)){

	      Outputs = (BAscotBean)request.getBean("Outputs");
	      // When the request carries an Outputs bean, its Action value replaces the stored one
	      // first, so initVal below starts from that value.
	      Action.setValue(Outputs.getParamAsEnum("PeripheralHeat.FloatingOutputSettings.Action").getValue());
	    }
	    Action.getValue().getTag();

	    BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

	    boolean Action_FieldChange = false;

	    // The tag, enabled and visible state captured here are compared after the rules run to
	    // detect a change.
	    String initVal = Action.getValue().getTag();
	    boolean oldEnabled = Action.getIsEnabled();
	    boolean oldVisible = Action.getIsVisible();

	    // Enabled only for an OutputAssignment tag of FloatingPeripheralHeat, compared
	    // case-insensitively; AnalogPeripheralHeat or any other tag disables it. Visible is forced
	    // true either way.
	    if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat")){
	      Action.setIsEnabled(Action_EnabledFlag);
	      
	    }
	    else
	    {
	      Action.setIsEnabled(Action_DisabledFlag);
	      
	    }

	    Action.setIsVisible(Action_EnabledFlag);

	    if((request !=null) && (request.getBean("Outputs") !=null)){					

	      Outputs = (BAscotBean)request.getBean("Outputs");
	      // Pushes the new enable and visible state into the request's Outputs bean, whose paths
	      // omit the Outputs prefix, using the object returned by newCopy().
	      Outputs.setParam("PeripheralHeat.FloatingOutputSettings.Action", Action.newCopy());							

	    }	


	    if (isFieldChange) {

	      // A change is flagged if the tag moved, if the field became enabled, or if it became
	      // visible. Only false-to-true transitions of enabled or visible count; enabled true to
	      // false flags nothing.
	      if (!initVal.equals(Action.getValue().getTag())){
	        Action_FieldChange = true;		   
	      }
	      else if (oldEnabled != Action.getIsEnabled() && Action.getIsEnabled()) {
	        Action_FieldChange = true; 
	      }
	      else if (oldVisible != Action.getIsVisible() && Action.getIsVisible()) {
	        Action_FieldChange = true; 
	      }

	      if (Action_FieldChange) {

	        LOG.trace(new StringBuffer()
	            .append("fieldName ").append("FloatingOutputSettings.Action").append(" initVal ")
	            .append(initVal).append(" newVal ").append(Action.getValue().getTag())
	            .append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(Action.getIsEnabled()).toString());
	        
	        BAscotBean outputs = (BAscotBean)deviceConfigBean.getParam("Outputs.PeripheralHeat");
	        // The key recorded is the PeripheralHeat bean reference with a suffix appended: a ref
	        // of R becomes R_FloatingOutputSettings.Action. A null ref records nothing.
	        String ref = outputs.getBeanRef();
	        if (ref != null) {
	          ref += "_FloatingOutputSettings.Action";
	          BModifiedParamsBean modifiedParamsInfo = null;
	          if (request != null) {
	            modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
	          }
	          if (modifiedParamsInfo != null) {
	            LOG.trace(new StringBuffer().append("bean ref   ").append(ref).toString());
	            modifiedParamsInfo.addModifiedParam(ref);
	          }
	        }

	        // Only when the request had no Outputs bean, and the field ended enabled, is
	        // Outputs.isStepModified set to true.
	        if (Outputs == null) {
	          if (Action.getIsEnabled()) {
	            BHonBoolean oBool = new BHonBoolean();
	            oBool.setValue(true);
	            try {
	              deviceConfigBean.setParam("Outputs.isStepModified",oBool);
	            } catch (InvalidParamException ipe) {
	              // the step-modified flag is optional; ignore if it cannot be set
	            }
	          }
	        }

	      }

	      // Called on every field change, flagged or not.
	      validate(deviceConfigBean, oWarningMap, request);	
	      
	    }

	  }  
	  private void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isFieldChange,
			BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
	
		  // The tag is read before the enable rules so the same value can be put back at the end.
		  BHonEnum Action = deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.FloatingOutputSettings.Action");
		    String oldVal = Action.getValue().getTag();
		    
		    boolean Action_EnabledFlag = true;
		    boolean Action_DisabledFlag = false;
		    
		    if(deviceConfigBean.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("FloatingPeripheralHeat")){
		        Action.setIsEnabled(Action_EnabledFlag);
		      
		      }
		      else
		      {
		          Action.setIsEnabled(Action_DisabledFlag);
		        
		      }
		      Action.setIsVisible(Action_EnabledFlag);
		      
		      if (isFieldChange) {
		    	  // The enum class is resolved once through classForName, using the array
		    	  // descriptor whose component type it returns, and kept in the static field for
		    	  // later calls.
		    	  Class _class = floatActionEnumClass;
		    	  if (_class == null) {
		    		  _class = floatActionEnumClass = classForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false);
		    	  }
		    	  // Takes the first declared field whose type is BFloatActionEnum itself and reads
		    	  // it statically to get the range. oldVal is kept if it is a tag of that range;
		    	  // otherwise the value falls back to the entry for the range's first listed
		    	  // ordinal.
		    	  Field[] fields = _class.getDeclaredFields();
		    	  for (int i = 0; i < fields.length; i++) {
		    		  Class fieldClass = fields[i].getType();
		    		  if (fieldClass.equals(floatActionEnumClass == null ? (floatActionEnumClass = classForName("[Lcom.honeywell.ascot.enums.BFloatActionEnum;", false)) : floatActionEnumClass)) {
    					BEnum in = (BEnum) fields[i].get(null);
    					BEnumRange range = in.getRange();
		    			  if (range.isTag(oldVal)) {
		    				  Action.setValue(range.get(oldVal));
		    			  }
		    			  else {
		    				  Action.setValue(range.get(range.getOrdinals()[0]));
		    			  }
		    			  break;
		    		  }
		    	  }
		    	  return;
		      } else {
		    	  Action.setValue(BFloatActionEnum.make(oldVal));
		      }
		  
	}	  
	  /**
	   * Handles a UI edit: ChangedBean from the request is stored into the DeviceConfigBean,
	   * validated, recorded under the modified-parameter key, and copied into the Outputs bean,
	   * which goes back in the response. Returns the three-argument validate's result.
	   */
	  public boolean validate() {
		try{
		  IUIFwRequest request = getRequest();
		  IUIFwSession session = request.getSession();
		  BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
		  BWarningMap oWarningMap = (BWarningMap)session.getBean("warningMap");
		  boolean validate = false;
		  BHonEnum action = (BHonEnum)request.getBean("ChangedBean");
		  deviceConfigBean.setParam("Outputs.PeripheralHeat.FloatingOutputSettings.Action", action);
		  validate = validate(deviceConfigBean, oWarningMap, request);
	      BAscotBean outputBean = (BAscotBean)request.getBean("Outputs");
	      BAscotBean outputs = (BAscotBean)deviceConfigBean.getParam("Outputs.PeripheralHeat");
		  String ref = outputs.getBeanRef();
		  if (ref != null) {
			ref += "_FloatingOutputSettings.Action";
			BModifiedParamsBean modifiedParamsInfo = null;
			if (request != null) {
			  modifiedParamsInfo = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
			}
			if (modifiedParamsInfo != null) {
			  LOG.trace(new StringBuffer().append("bean ref   ").append(ref).toString());
			  modifiedParamsInfo.addModifiedParam(ref);
			}
		  }
	      if (outputBean != null){
	    	outputBean.setParam("PeripheralHeat.FloatingOutputSettings.Action", action.newCopy());
	    	getResponse().addBean("Outputs", outputBean);
	      }
		  return validate;
		} catch (LocalizableRuntimeException lre) {
		  BAxWzMessageBean message = new BAxWzMessageBean();
		  message.setMessageType(BMessageType.error);
		  message.setErrorMessage(lre.getLexiconKey());
		  getResponse().addBean("ErrorMessageBean", message);
		  getResponse().setForward("failure");
		  return false;
		  
		} catch (Exception e) {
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

	@Override
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap oWarningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
	    // Routes field changes into onLoad with isFieldChange true.
	    onLoad(deviceConfigBean, true, oWarningMap, request);
		
	}

	@Override
	public boolean validate(BAscotBean deviceConfigBean, BWarningMap oWarningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Always returns true, so the no-argument validate returns true unless an exception is
		// thrown.
		return true;
	}
	 @Override  
	  public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean2)
	      throws LocalizableRuntimeException, InvalidParamException, Exception {

	    // The session's DeviceConfigBean is fetched, while Action is read from deviceConfigBean2
	    // by a path without the Outputs prefix. When Action is enabled, facets takes Action's
	    // facets.
	    BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
	    String rpOID = "PeripheralHeat.FloatingOutputSettings.Action";
	    BHonEnum Action = deviceConfigBean2.getParamAsEnum(rpOID);


	    if (Action.getIsEnabled()) {

	      BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
	      BAscotBean devConfig = (BAscotBean)deviceConfigBean.newCopy();


	      facets = Action.getFacets();
	      BEngineeringUnitBean oEngineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");

	    }

	  }
	  
	  static java.lang.Class floatActionEnumClass;

	  /**
	   * Returns the component type of the named class when initialize is false, so an array
	   * descriptor resolves to its element class; a ClassNotFoundException becomes a
	   * NoClassDefFoundError.
	   */
	  static java.lang.Class classForName(String arg, boolean initialize) {
	    try {
	      java.lang.Class _class = java.lang.Class.forName(arg);
	      if (initialize)
	        return _class;
	      return _class.getComponentType();
	    } catch (ClassNotFoundException ex) {
	      throw new NoClassDefFoundError(ex.getMessage());
	    }
	  }
	  
	  
	  /**
	   * Only the constructor calls this method.
	   */
	  private void initFields() {
		    facets = BFacets.DEFAULT;
		    oUnit = BUnit.DEFAULT;
		    symbol = "";
		  }
	  
		  /**
		   * Hold BFacets.DEFAULT, BUnit.DEFAULT and an empty string after construction; only
		   * facets changes afterwards, in validateOnUnload.
		   */
		  BFacets facets;
		  BUnit oUnit;
		  String symbol;	
}
