package com.honeywell.ascot.exceptions;

import javax.baja.sys.LocalizableRuntimeException;

public class InvalidConfigurationException extends LocalizableRuntimeException {
	
	/**
	 * Constructs Invalid Configuration exception base on incoming message string
	 * @param message error message
	 */
	public InvalidConfigurationException(String message) {
		// The message is not shown as is; it fills the placeholder of the fixed
		// invalid.config.error lexicon entry.
		super("ascCommon", "invalid.config.error", new String[] { message });
	}
}
