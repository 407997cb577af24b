/*
 * Range-checks economizerCfg.freezeProtectionSetpoint against its own min and max, with no enable
 * rules or change tracking.
 */
package com.honeywell.ascot.validator.cvahu.economizer;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class EconomizerCfgFreezeProtectionSetpoint extends AscFieldRules
{

	public EconomizerCfgFreezeProtectionSetpoint( final Map ctx )
	{
		super( ctx );
		this.setFieldName( "economizerCfg.freezeProtectionSetpoint" );
	}

	@Override
	public void validate() throws InvalidParamException
	{
		// A failure raises the "value.out.of.range" message from the "ascCommon" group.
		this.checkLimits( this.getValue( "_this.min" ), this.getValue( "_this.max" ), this.getValue( "_Context.currentValue" ), "ascCommon", "value.out.of.range" );
	}

}
