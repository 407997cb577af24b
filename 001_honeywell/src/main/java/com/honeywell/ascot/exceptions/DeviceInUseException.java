/*
 * Unchecked, localized error naming a controller, with text under deviceInUseError in ascCommon.
 */
package com.honeywell.ascot.exceptions;

import javax.baja.sys.LocalizableRuntimeException;

public class DeviceInUseException extends LocalizableRuntimeException {

	public DeviceInUseException(String controllerName) {
		super("ascCommon", "deviceInUseError", new String[] { controllerName });
	}
}
