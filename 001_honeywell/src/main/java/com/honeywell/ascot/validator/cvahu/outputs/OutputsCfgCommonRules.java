/*
 * Checks that the cooling, heating, fan and changeover relay output names do not clash.
 * checkUniqueNames reads them in that order into a local list. At the first enabled name already
 * in the list it throws a LocalizableRuntimeException carrying "duplicate.output.name" and the
 * name. The list lives only for one call.
 */
package com.honeywell.ascot.validator.cvahu.outputs;

import com.honeywell.ascot.validator.AscOutputRules;

import java.util.ArrayList;
import java.util.Map;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * <p>Class for rules which are common for Outputs.</p>
 *
 * <p><b>class name:</b> OutputsCfgCommonRules</p>
 * 
*/

public class OutputsCfgCommonRules extends AscOutputRules
{
	
	/**
    * checkUniqueNames : Check enabled/visible outputs,analog or digital must have unique name
    * 
    * @exception Exception
    */
	public void checkUniqueNames() throws Exception
	{
		ArrayList enabledNameList = new ArrayList ();
		String param = null;
        int count = 0;

	   	param = getValue("outputsCfg.coolingOutputCfg.outputName");
		if ((isEnabled("outputsCfg.coolingOutputCfg.outputName", null) ) && (enabledNameList.contains(param)))
		{
			// ArrayList.contains matches with equals, so the check is case-sensitive: "Fan" and
			// "fan" both pass.
			throw new LocalizableRuntimeException("ascCommon", "duplicate.output.name", new Object[]{param} );
		}
        else
        {
			// Disabled names are added too, so an earlier disabled name still blocks a later
			// enabled one. Cooling disabled as "Cooling" with heating enabled as "Cooling" throws.
			// The reverse order does not throw, because only the later field's enabled state is
			// checked.
			enabledNameList.add(param);
        }
    
      	param = getValue("outputsCfg.heatingOutputCfg.outputName");
      	if ((isEnabled("outputsCfg.heatingOutputCfg.outputName", null) ) && (enabledNameList.contains(param)))
      	{
			throw new LocalizableRuntimeException("ascCommon", "duplicate.output.name", new Object[]{param} );
	    }
      	else
      	{
			enabledNameList.add(param);
        }
        
      	param = getValue("outputsCfg.fanOutputCfg.outputName");
      	if ((isEnabled("outputsCfg.fanOutputCfg.outputName", null) ) && (enabledNameList.contains(param)))
      	{
			throw new LocalizableRuntimeException("ascCommon", "duplicate.output.name", new Object[]{param} );
	    }
      	else
      	{
			enabledNameList.add(param);
        }
        
      	param = getValue("outputsCfg.changeOverRelayOutputCfg.outputName");
	   	if ((isEnabled("outputsCfg.changeOverRelayOutputCfg.outputName", null) ) && (enabledNameList.contains(param)))
	   	{
            throw new LocalizableRuntimeException("ascCommon", "duplicate.output.name", new Object[]{param} );
        }
       	else
	   	{
			enabledNameList.add(param);
	   	}
	}

    public OutputsCfgCommonRules(Map contextMap)
	{
        super(contextMap);
        setFieldName("outputsCfg.commonRules");
    }

}
