/*
 * Unchecked, localized error naming a controller, with text under controllerModifiedError in
 * ascCommon.
 */
package com.honeywell.ascot.exceptions;

import javax.baja.sys.LocalizableRuntimeException;

public class ControllerModifiedException extends LocalizableRuntimeException {

	public ControllerModifiedException(String controllerName) {
		super("ascCommon", "controllerModifiedError", new String[] { controllerName });
	}
}
