/*
 * Checked exception with a plain message, so callers must catch or declare it.
 */
package com.honeywell.ascot.exceptions;

public class InvalidParamException extends Exception {

    public InvalidParamException(String s) {
        super(s);
    }
}
