/*
 * Unchecked, localized error whose message key the caller chooses, filled with the agent name.
 */
package com.honeywell.ascot.exceptions;

import javax.baja.sys.LocalizableRuntimeException;

public class HardwareIDMistmatchException extends LocalizableRuntimeException {
	public HardwareIDMistmatchException(String agentName, String message) {
		super("ascCommon",message, new String[] { agentName });
	}
}
