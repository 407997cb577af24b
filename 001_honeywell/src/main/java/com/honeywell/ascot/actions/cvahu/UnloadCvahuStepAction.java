package com.honeywell.ascot.actions.cvahu;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.generic.ui.framework.AbstractAction;

import javax.baja.sys.BComplex;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;

/**
 * This class represents the abstract action for unload for all Cvahu Steps.
 * 
 */

public abstract class UnloadCvahuStepAction extends AbstractAction {
	/**
	 * Adds every float, integer or boolean property of the bean that differs
	 * from the device bean to the modified params.
	 */
	protected void addToModifiedParams(BAscotBean bean, BAscotBean deviceBean, BModifiedParamsBean modParams) {
		// Walks only the BComplex properties; other slot kinds are skipped by the cursor filter.
		SlotCursor c = bean.getProperties();
		while (c.next(BComplex.class)) {
			BComplex subBean = (BComplex) c.get();
			Slot slot = c.slot();

			// Only float, integer and boolean wrappers are compared; nested beans and other types
			// are never reported.
			if ((subBean instanceof BHonFloat) || (subBean instanceof BHonInteger) || (subBean instanceof BHonBoolean)) {
				// The device bean is looked up by the same slot name, so both beans must share
				// property names.
				Object deviceSubBean = deviceBean.get(slot.getName());

				// The modified param key is the bean reference and the slot name joined by an
				// underscore.
				if (!subBean.equivalent((BComplex) deviceSubBean))
					modParams.addModifiedParam(bean.getBeanRef() + "_" + slot.getName());
			}
		}
	}
}
