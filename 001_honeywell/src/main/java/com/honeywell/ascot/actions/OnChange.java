package com.honeywell.ascot.actions;

import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;

/**
 * Class for On Change of the control in the page and the values
 */
public class OnChange extends AbstractAction {
    public void execute() throws Exception {
        IUIFwResponse req = getResponse();
        // Nothing is changed; this only sends the page back so it is drawn again.
        req.setForward("success");
    }
}
