/*
 * Builds a table that pairs each main-application output tag with its engineering unit, for
 * callers of the IMainAppOutputEnumUnitMap interface. The constructor runs initEnumUnitMap once.
 * That method fills the table with 24 rows: three set-point tags, seven main-sensor tags and
 * fourteen reset-sensor tags, each read through getTag() on its enum constant.
 * getMainAppEnumUnitMap then hands the table out to readers.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;
import com.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;
import com.honeywell.ascot.enums.BSetPointMainAppOutputEnum;

import javax.baja.units.BUnit;

/**
 *
 * VAVMainAppEnumUnitMap - ASCOT eWorX Model 
 */
public class VAVMainAppEnumUnitMap implements IMainAppOutputEnumUnitMap {

	/**
	 * Pairs of main app output tag and its unit
	 */
	private Object[][] SHARED_AND_MAINAPP_ENUM_UNIT_MAP;

	/**
	 * @return the mainAppEnumUnitMap
	 */
	public Object[][] getMainAppEnumUnitMap() {
		// Returns the same array the object holds, not a copy, so a caller that writes into a row
		// changes what later callers see.
		return SHARED_AND_MAINAPP_ENUM_UNIT_MAP;
	}
	
	/**
	 * Each row holds the tag in column 0 and the BUnit in column 1; because the array type is
	 * Object[][], readers must cast each cell.
	 */
	private final void initEnumUnitMap() {
		
		// Units are resolved by name through BUnit.getUnit. Temperatures use fahrenheit, flow
		// pressure uses inches of water and air flow uses cubic feet per minute, so the table
		// fixes imperial units.
		SHARED_AND_MAINAPP_ENUM_UNIT_MAP = new Object[][]{
			{ BSetPointMainAppOutputEnum.HtgSPOUTPUTSnapshot.getTag(),         BUnit.getUnit("fahrenheit")          }, 
    	 	{ BSetPointMainAppOutputEnum.ClgSPYSnapshot.getTag(),              BUnit.getUnit("fahrenheit")          },
    	 	{ BSetPointMainAppOutputEnum.WallModCntrSPYSnapshot.getTag(),      BUnit.getUnit("fahrenheit")          }, 
	        { BMainSensorMainAppOutputEnum.SpcTempLogicalEFF_OUTPUTSnapshot.getTag(),     BUnit.getUnit("fahrenheit")          },
    	 	{ BMainSensorMainAppOutputEnum.SpcRHLogicalEFF_OUTPUTSnapshot.getTag(),       BUnit.getUnit("percent")             },
    	 	{ BMainSensorMainAppOutputEnum.SpcCO2LogicalEFF_OUTPUTSnapshot.getTag(),      BUnit.getUnit("parts per million")   },
    	 	{ BMainSensorMainAppOutputEnum.SplyTempLogicalEFF_OUTPUTSnapshot.getTag(),    BUnit.getUnit("fahrenheit")          },
    	 	{ BMainSensorMainAppOutputEnum.DatLogicalEFF_OUTPUTSnapshot.getTag(),         BUnit.getUnit("fahrenheit")          },
    	 	{ BMainSensorMainAppOutputEnum.FlowPressCalOUTPUTSnapshot.getTag(),           BUnit.getUnit("inches of water")     },
    	 	{ BMainSensorMainAppOutputEnum.OdTempLogicalEFF_OUTPUTSnapshot.getTag(),      BUnit.getUnit("fahrenheit")          },
    	 	{ BResetSensorMainAppOutputEnum.SpcTempLogicalEFF_OUTPUTSnapshot.getTag(),    BUnit.getUnit("fahrenheit")          },
    	 	{ BResetSensorMainAppOutputEnum.SpcRHLogicalEFF_OUTPUTSnapshot.getTag(),      BUnit.getUnit("percent")             },
    	 	{ BResetSensorMainAppOutputEnum.SpcCO2LogicalEFF_OUTPUTSnapshot.getTag(),     BUnit.getUnit("parts per million")   },
    	 	{ BResetSensorMainAppOutputEnum.SplyTempLogicalEFF_OUTPUTSnapshot.getTag(),   BUnit.getUnit("fahrenheit")          },
    	 	{ BResetSensorMainAppOutputEnum.DatLogicalEFF_OUTPUTSnapshot.getTag(),        BUnit.getUnit("fahrenheit")          },
    	 	{ BResetSensorMainAppOutputEnum.FlowPressCalOUTPUTSnapshot.getTag(),          BUnit.getUnit("inches of water")     },
    	 	{ BResetSensorMainAppOutputEnum.OdTempLogicalEFF_OUTPUTSnapshot.getTag(),     BUnit.getUnit("fahrenheit")          },
    	 	{ BResetSensorMainAppOutputEnum.WallModCntrSPYSnapshot.getTag(),              BUnit.getUnit("fahrenheit")          },
    	 	{ BResetSensorMainAppOutputEnum.AirFlowOUTPUTSnapshot.getTag(),               BUnit.getUnit("cubic feet per minute")},
    	 	{ BResetSensorMainAppOutputEnum.DmprPosApproxOUTPUTSnapshot.getTag(),         BUnit.getUnit("percent")             },                                                                   
    	 	{ BResetSensorMainAppOutputEnum.ReheatModOUTPUTSnapshot.getTag(),             BUnit.getUnit("percent")             },                                                                   
    	 	{ BResetSensorMainAppOutputEnum.PeriphHtgModEFF_OUTPUTSnapshot.getTag(),      BUnit.getUnit("percent")             },
    	 	{ BResetSensorMainAppOutputEnum.FanModEFF_OUTPUTSnapshot.getTag(),            BUnit.getUnit("percent")             },
    	 	{ BResetSensorMainAppOutputEnum.TerminalLoadYSnapshot.getTag(),               BUnit.getUnit("percent")             },
		};
	}
	
	/**
	 * The table is filled here, before any caller can reach the getter, so the getter never
	 * returns the field unset.
	 */
	public VAVMainAppEnumUnitMap() {
		initEnumUnitMap();
	}
}
