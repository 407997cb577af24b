/*
 * Abstract base for configuration-page validators. The no-argument validate() reads the device
 * configuration bean and the warning map from the session and passes them to the abstract overload
 * that subclasses implement. Any exception from that overload becomes a false result. Subclasses
 * also supply widget enabling, field-change loading and unload checks. The static
 * hasInvalidCharacters check rejects a name that is null or empty, contains a character outside
 * digits, ASCII letters, underscore and space, or does not start with a letter or digit. Each
 * rejection is a LocalizableRuntimeException from the "ascCommon" lexicon.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.log.Log;
import javax.baja.sys.LocalizableRuntimeException;

public abstract class AscotValidator extends AbstractValidator {

    /**
     * Public, static and non-final, so this log is shared by every subclass and can be reassigned
     * from outside.
     */
    public static Log LOG = Log.getLog("ascCommon:validator");

    public boolean validate() {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        
        // Both session keys are expected to be filled in before validation runs; the casts pass a
        // missing bean on as null to the subclass.
        BAscotBean configBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BWarningMap warnings = (BWarningMap)session.getBean("warningMap");

        // Every exception, including the LocalizableRuntimeException raised by the name checks, is
        // printed and turned into false, so the caller never sees which rule failed.
        try {
            return validate(configBean, warnings, request);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    } 
    
    
    public abstract boolean validate(BAscotBean configBean, BWarningMap warnings, IUIFwRequest request)  throws LocalizableRuntimeException,InvalidParamException,Exception;

    public abstract void enableDisableWidget(BAscotBean configBean)  throws LocalizableRuntimeException,InvalidParamException,Exception;

    public abstract void onLoadDuringFieldChange(BAscotBean configBean, BWarningMap warnings, IUIFwRequest request)  throws LocalizableRuntimeException,InvalidParamException,Exception;
    
    public abstract void validateOnUnload(IUIFwSession session, BAscotBean configBean) throws LocalizableRuntimeException,InvalidParamException,Exception;
    
    public static void hasInvalidCharacters(final String name, final String key)
            throws LocalizableRuntimeException {
        if (name == null) {
            throw new LocalizableRuntimeException("ascCommon",
                    "Name.empty.error");
        }
        // For a non-null name this only catches the empty string, which gets the same lexicon key
        // as null.
        if (name.length() <= 0) {
            throw new LocalizableRuntimeException("ascCommon",
                    "Name.empty.error");
        }

        // Space and underscore are accepted, so "Zone 1_A" passes this loop, while "Zone-1" fails
        // on the hyphen with Name.specialChar.error and the caller's key as message argument.
        final char[] acceptedChars = "0987654321ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_ "
                .toCharArray();
        final int nlength = name.length();
        for (int i = 0, max = nlength; i < max; ++i) {
            boolean valid = false;
            final char ch = name.charAt(i);
            for (int k = 0; null != acceptedChars
                    && k < acceptedChars.length; ++k) {
                if (ch == acceptedChars[k]) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
            	throw new LocalizableRuntimeException("ascCommon","Name.specialChar.error",new Object[] {key});
            }
        }
        // This runs after the character loop, so " abc" and "_abc" pass the set check but fail
        // here; charAt(0) is reached only for non-empty names because of the earlier checks.
        startsWithNonAlphaNumericChar(name, key);
    }
    
    private static final void startsWithNonAlphaNumericChar(final String name,
            final String key) {
        final char ch = name.charAt(0);
        if ('a' <= ch && ch <= 'z' || 'A'<= ch && ch <= 'Z' || '0' <= ch && ch <= '9') {
            return;
        }
        throw new LocalizableRuntimeException("ascCommon",
                "Name.startsWith.invalidChar.error", new Object[] { key });
    }
    
}
