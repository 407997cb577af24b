package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;

/**
 * This class validates the user Inputs selections for Space Temp 1 - Space Temp
 * 5. Raises error when more than one Space Temp has been configured with the
 * same network input.
 */

public class ValidateMultiSpaceTempNetworkInputUsage extends ValidateMultiSpaceTempInputSourceUsage
{

    private final static String NETWORK_INPUT_PREFIX = "nviSpaceTemp";

    /**
     * A shared tag is an error only when it is a network input, so several Space Temps may share
     * any other source.
     */
    protected boolean isSelectionAlreadyUsed(String selectedTag, String otherSelectedTag)
    {
        return (super.isSelectionAlreadyUsed(selectedTag, otherSelectedTag) && isNetworkInput(selectedTag));
    }

    private final boolean isNetworkInput(String selectedTag)
    {
        // A prefix test: any tag starting with "nviSpaceTemp" counts as a network input.
        return selectedTag.startsWith(NETWORK_INPUT_PREFIX);
    }

    protected Object getErrorBean(final String otherInputSlotName)
    {
        // Slot names use underscores and message keys use dots, e.g. "SpaceTemp_2" becomes
        // "SpaceTemp.2.inputName".
        return ActionsUtil.getErrorBean("Inputs.Space.Temp.Network.Input.configured.more.than.once",
                new Object[] { UtilityClass.replace(otherInputSlotName, "_", ".") + ".inputName" });
    }
}
