package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import java.util.List;

/**
 * Interface to determine information about an IO type
 */
public interface ITypeMap
{
    /**
     * Gets a class that represents the binding for the given type.
     */
    public Class getTypeFor(String ioType, String binding);

    /**
     * Sets the inputs configuration bean for the given binding.
     */
    public void setBeanFor(BInputsConfigurationBean beanInput, String binding);

    /**
     * Sets the outputs configuration bean for the given binding.
     */
    public void setBeanFor(BOutputsConfigurationBean beanOutput, String binding);

    /**
     * Tell whether the passed type has a pin assigned. This
     * method determines if something is assigned to a Ascot Internal IO Pin.
     * @return  true if input type is pin assigned, false if not
     */
    public boolean isPinAssignmentRequired(String type);


    /**
     * Retrieve the data sources for this io type
     * @param type the IO type
     * @return List<String> the data source tags associated with type
     */
    public List getSourcesForType(String type);
}
