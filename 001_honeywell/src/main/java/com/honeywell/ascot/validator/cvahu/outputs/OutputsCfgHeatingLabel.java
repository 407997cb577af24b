/*
 * Sets a heading text from the equipment type. A value equal to "conventional" gives "Heating".
 * Any other value, including an empty or unmatched one, gives "Auxiliary Heating Stages".
 * onFieldChange saves state and reruns that rule.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class OutputsCfgHeatingLabel extends AscFieldRules
{
    public void onLoad() throws InvalidParamException
    {
        if( compare(getValue("configuration.equipmentType"), "conventional") == 0 )
          set("_this", "Heating");
        else
          set("_this", "Auxiliary Heating Stages");

    }

    public void onFieldChange() throws InvalidParamException
    {
        saveCurrentState(getFieldName(),"allowAutoChgOvr");
        onLoad();
    }

    public OutputsCfgHeatingLabel( Map context )
    {
        super( context );
        setFieldName( "outputsCfg.heatingLabel" );
    }



}
