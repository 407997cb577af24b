/*
 * Replaces the accessory loop output pane's rule-based name checks with validators that read each
 * name from a context map, and adds a check that output names are unique across the device.
 * validateOutputNameFields takes the edited loop's outputs from the main accessory loop bean and
 * runs validateOutputNames on its modulating, aux and stage 1–3 outputs. It then gathers the
 * device-level outputs configuration and every accessory loop's outputs and passes them to the
 * unique-name validator. Caught LocalizableRuntimeExceptions are not rethrown: each sets the
 * inherited isValidationSuccess flag false and adds an error bean to errVector, which the
 * inherited execute returns as the failure response.
 */
package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.UniqueNameValidator;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsAuxOutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsModulatingOutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsStage1OutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsStage2OutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsStage3OutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsAuxOutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsModulatingOutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsStage1OutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsStage2OutputOutputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsStage3OutputOutputName;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.SlotCursor;
import javax.baja.util.Array;

public class OnUnloadofLoopOutputPaneAction extends OnUnloadofOutputPaneAction{

	/**
	 * Overrides the base name check that runs OutputNameRules against the session; execute calls
	 * it first, before the modulating-output checks. The session's DeviceConfigBean supplies the
	 * stored loops and the device outputs. mainAccessoryLoopBean, from the request, supplies the
	 * values the user is leaving.
	 */
	protected void validateOutputNameFields(String sLoopName,
			 BMainAccessoryLoopBean mainAccessoryLoopBean,
			 IUIFwSession session, IUIFwResponse response) throws Exception {
		
		IDeviceBean deviceConfigBean = (IDeviceBean) session.getBean("DeviceConfigBean");
		// Looks the loop up by its slot name, so sLoopName must name an existing child such as
		// "loop1"; otherwise the cast or the getOutputs call below fails with an exception that is
		// not caught here.
		BAccessoryLoopBean bAccessoryLoopBean =  (BAccessoryLoopBean) mainAccessoryLoopBean.get(sLoopName);
		
		BAccessoryLoopOutputsConfigurationBean bAccessoryLoopOutputsConfigurationBean = bAccessoryLoopBean.getOutputs();
		validateOutputNames(sLoopName, deviceConfigBean, bAccessoryLoopOutputsConfigurationBean);
		
		// The device-level outputs configuration goes first, so output names on the loops are
		// checked against the device's plain outputs as well as against each other.
		List listBAccessoryLoopOutputsConfigurationBean = new ArrayList();
		listBAccessoryLoopOutputsConfigurationBean.add(deviceConfigBean.getOutputsConfigurationBean());	
	
		// Loops are visited in slot order; only BAccessoryLoopBean children are taken, so other
		// properties of the main bean are skipped.
		SlotCursor accessoryloopCursor = ((BMainAccessoryLoopBean)deviceConfigBean.getAccessoryLoopBean()).getProperties();
		
		// the loop being edited contributes its unsaved outputs, the other loops their stored ones
		while(accessoryloopCursor.next(BAccessoryLoopBean.class)){ 
		
			BAccessoryLoopBean innerBACBean =  (BAccessoryLoopBean) accessoryloopCursor.get();
			if(innerBACBean.getName().equals(sLoopName)){	
				listBAccessoryLoopOutputsConfigurationBean.add(bAccessoryLoopOutputsConfigurationBean);
			} else{
				listBAccessoryLoopOutputsConfigurationBean.add(innerBACBean.getOutputs());
			}
			
		}
		
		// The list is copied into a typed Array so array() yields a BOutputsConfigurationBean[]
		// for the validator. For example, editing loop1 on a device with two loops gives three
		// entries: device outputs, unsaved loop1 outputs, stored loop2 outputs.
		Array arrayBAccessoryLoopOutputsConfigurationBean = new Array(BOutputsConfigurationBean.class, listBAccessoryLoopOutputsConfigurationBean.size());
		arrayBAccessoryLoopOutputsConfigurationBean.addAll(listBAccessoryLoopOutputsConfigurationBean);
					
		
		// The validator adds its own error beans to errVector and returns false on a clash. ANDing
		// that result into the flag keeps any earlier failure from validateOutputNames, so one bad
		// name anywhere fails the whole unload.
		isValidationSuccess &= UniqueNameValidator.validateUniqueOutputNames(
															((com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean[])arrayBAccessoryLoopOutputsConfigurationBean.array()),
																			errVector,
																			UtilityClass.getLexicon(getClass()));
	}

	/**
	 * Runs one validator per output (modulating, aux, stage 1, stage 2, stage 3). Each check has
	 * its own try, so one bad name does not stop the rest, and every error is reported together.
	 */
	protected void validateOutputNames(String sLoopName,
			        IDeviceBean deviceConfigBean,
						       BAccessoryLoopOutputsConfigurationBean bAccessoryLoopOutputsConfigurationBean) throws Exception{
		// One map serves all five checks: "SessionBean" stays fixed, and "_Context.outputName" is
		// overwritten with the next output's name before each validator is built.
		Map map = new HashMap();
		map.put("SessionBean", deviceConfigBean);
		try{
			map.put("_Context.outputName",
					 				bAccessoryLoopOutputsConfigurationBean.getModulatingOutput().getOutputName().getValue());
			// Exact, case-sensitive match, unlike the base class's equalsIgnoreCase. Any other
			// loop name runs no validator and records no error, though the name is still read.
			if(sLoopName.equals("loop1")){
				new AccessoryLoopLoop1OutputsModulatingOutputOutputName(map).validate();
			}else if(sLoopName.equals("loop2")){
				new AccessoryLoopLoop2OutputsModulatingOutputOutputName(map).validate();
			}
		}catch(LocalizableRuntimeException e){
			// Once false the flag stays false; the error bean built from the exception is kept for
			// the failure response.
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try{
			map.put("_Context.outputName",
					 				bAccessoryLoopOutputsConfigurationBean.getAuxOutput().getOutputName().getValue());
			if(sLoopName.equals("loop1")){
				new AccessoryLoopLoop1OutputsAuxOutputOutputName(map).validate();
			}else if(sLoopName.equals("loop2")){
				new AccessoryLoopLoop2OutputsAuxOutputOutputName(map).validate();
			}
		}catch(LocalizableRuntimeException e){
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try{
			map.put("_Context.outputName",
					 				bAccessoryLoopOutputsConfigurationBean.getStage1Output().getOutputName().getValue());
			if(sLoopName.equals("loop1")){
				new AccessoryLoopLoop1OutputsStage1OutputOutputName(map).validate();
			}else if(sLoopName.equals("loop2")){
				new AccessoryLoopLoop2OutputsStage1OutputOutputName(map).validate();
			}
		}catch(LocalizableRuntimeException e){
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try{
			map.put("_Context.outputName",
					 				bAccessoryLoopOutputsConfigurationBean.getStage2Output().getOutputName().getValue());
			if(sLoopName.equals("loop1")){
				new AccessoryLoopLoop1OutputsStage2OutputOutputName(map).validate();
			}else if(sLoopName.equals("loop2")){
				new AccessoryLoopLoop2OutputsStage2OutputOutputName(map).validate();
			}
		}catch(LocalizableRuntimeException e){
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
		try{
			map.put("_Context.outputName",
					 				bAccessoryLoopOutputsConfigurationBean.getStage3Output().getOutputName().getValue());
			if(sLoopName.equals("loop1")){
				new AccessoryLoopLoop1OutputsStage3OutputOutputName(map).validate();
			}else if(sLoopName.equals("loop2")){
				new AccessoryLoopLoop2OutputsStage3OutputOutputName(map).validate();
			}
		}catch(LocalizableRuntimeException e){
			isValidationSuccess &= false;
			errVector.add(null,ActionsUtil.getErrorBean(e));
		}
		
	}
}
