package com.honeywell.ascot.exceptions;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Exception for an invalid time value
 */
public class InvalidTimeException extends LocalizableRuntimeException {
	
    /**
     * Constructor
     */
	public InvalidTimeException() {
		// No arguments are passed, so the invalid.time.error text must have no placeholders to
		// fill.
		super("ascCommon", "invalid.time.error");
	}
}
