/*
 * Unchecked localizable exception that passes a module, a lexicon key and format arguments to its
 * superclass.
 */
package com.honeywell.ascot.validator;

import javax.baja.sys.LocalizableRuntimeException;

public class WarningException extends LocalizableRuntimeException
{
    public WarningException(String module, String key, Object args[])
    {
        super(module, key, args);
    }
}
