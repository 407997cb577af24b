/*
 * Holds four string properties naming a VAV box's fan, reheat, peripheral heat and damper outputs,
 * which updateConfiguration fills in from a device's configuration. Each name comes from
 * BLonVAVGraphicsPointExt.getUserDefinedNameForIO. It is given the tag of an enum field read from
 * the passed config and the default output name from a fresh BVavOutputsConfigurationBean.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonPointFolder;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonVAVEquipmentNames extends BLonPointFolder
{
	public static final Property fan;
	public static final Property reheat;
	public static final Property peripheralHeat;
	public static final Property damperPosition;
	public static final Type TYPE;
	static Class typeClass;

	public BLonVAVEquipmentNames()
	{
	}

	public String getFan()
	{
		return getString(fan);
	}

	public void setFan(String x)
	{
		setString(fan, x, null);
	}

	public String getReheat()
	{
		return getString(reheat);
	}

	public void setReheat(String x)
	{
		setString(reheat, x, null);
	}

	public String getPeripheralHeat()
	{
		return getString(peripheralHeat);
	}

	public void setPeripheralHeat(String st2)
	{
		setString(peripheralHeat, st2, null);
	}

	public String getDamperPosition()
	{
		return getString(damperPosition);
	}

	public void setDamperPosition(String st3)
	{
		setString(damperPosition, st3, null);
	}

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Inside this method the int parameter reheat hides the static Property of the same name, so
	 * reheat below is the stage count. isDigital picks the FanDig field over FanMod. A reheat of 0
	 * picks ReheatMod; otherwise the field name is built from the count, so 2 reads "HtgStg2". A
	 * peri of 0 picks PrphHtgMod, and any other value picks PeriphHtgStg.
	 */
	public void updateConfiguration(BLonDevice dev, BNetworkConfig config,
			int peri, int reheat, boolean isDigital)
	{
		try
		{
			BVavOutputsConfigurationBean _bVOC = new BVavOutputsConfigurationBean();

			if(isDigital)
			{
				this.setFan(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
						((BLonEnum) config.get("FanDig")).getEnum().getTag(),
								_bVOC.getFanMotorConfiguration()
								.getOutputName().getValue()));
			}
			else
			{
				this.setFan(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
						((BLonEnum) config.get("FanMod")).getEnum().getTag(),
								_bVOC.getFanMotorConfiguration().getOutputName()
								.getValue()));
			}
			if(reheat == 0)
			{
				this.setReheat(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
						((BLonEnum) config.get("ReheatMod")).getEnum()
						.getTag(), _bVOC.getReheatMotorConfiguration()
						.getOutputName().getValue()));
			}
			else
			{
				this.setReheat(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
						((BLonEnum) config.get("HtgStg" + reheat)).getEnum()
						.getTag(), _bVOC.getReheatMotorConfiguration()
						.getOutputName().getValue()));
			}

			if(peri == 0)
			{
				this.setPeripheralHeat(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
						((BLonEnum) config.get("PrphHtgMod")).getEnum()
						.getTag(), _bVOC.getPeripheralHeat().getOutputName()
						.getValue()));
			}
			else
			{
				this.setPeripheralHeat(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
						((BLonEnum) config.get("PeriphHtgStg")).getEnum()
						.getTag(), _bVOC.getPeripheralHeat().getOutputName()
						.getValue()));
			}
			this.setDamperPosition(BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev,
					((BLonEnum) (config.get("ClgDmpr"))).getEnum().getTag(),
					_bVOC.getDamperMotorConfiguration().getOutputName()
					.getValue()));
		}
		catch(java.lang.Exception exp)
		{
			// A failure, such as a missing field or a failed cast, is printed and the remaining
			// setters are skipped. Names set before the failure keep their new values, and later
			// ones keep their old values.
			exp.printStackTrace();
		}
	}

	static
	{
		// All four properties share the same flags and default to an empty string.
		fan = newProperty(4, "", null);
		reheat = newProperty(4, "", null);
		peripheralHeat = newProperty(4, "", null);
		damperPosition = newProperty(4, "", null);

		// Resolved through class_ from an array descriptor, whose component type is this class,
		// and cached in typeClass.
		TYPE = Sys.loadType(typeClass == null ? (typeClass = class_(
				"[Lcom.honeywell.ascot.graphics.BLonVAVEquipmentNames;",
				false)) : typeClass);
	}

	static Class class_(String s, boolean isArray)
	{
		try
		{
			Class cls = Class.forName(s);
			if(!isArray)
				cls = cls.getComponentType();
			return cls;
		}
		catch(ClassNotFoundException e)
		{
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
}
