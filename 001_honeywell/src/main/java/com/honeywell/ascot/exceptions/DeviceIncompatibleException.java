package com.honeywell.ascot.exceptions;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Exception for controller compatibility with the application level
 */

public class DeviceIncompatibleException extends LocalizableRuntimeException {
	/**
	 * Constructor
	 * @param agentName
	 */
	public DeviceIncompatibleException(String agentName, String message) {
		// The message argument is a lexicon key in ascCommon, not display text; the agent name
		// fills its first placeholder.
		super("ascCommon",message, new String[] { agentName });
	}
}
