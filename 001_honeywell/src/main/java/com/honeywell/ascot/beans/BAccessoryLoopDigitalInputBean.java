/*
 * Digital input for an accessory loop that can take its value from a named shared input or a main
 * application output, chosen through two extra enum properties, instead of only its own source.
 * isInputConfigured, getNativeUnit and the shared-input lookups all branch on the tag of the
 * inherited input source. For a shared input they find the named input bean in the device's inputs
 * configuration, trying top-level, then modulating, then binary inputs, and read its unit, source
 * or pin. The main application output branch reads its unit from the model factory's table
 * instead. The constructor starts both enums at a single hidden, disabled "Undefined" entry.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BAccessoryLoopDigitalInputBean extends BDigitalInputBean implements IAccessoryLoopInputBean
{
	public BHonEnum getSharedInput()
	{
		return (BHonEnum)get(sharedInput);
	}

	public void setSharedInput(BHonEnum sharedInput)
	{
		set(this.sharedInput, sharedInput, null);
	}

	public BHonEnum getMainApplicationOutput()
	{
		return (BHonEnum)get(mainApplicationOutput);
	}

	public void setMainApplicationOutput(BHonEnum mainApplicationOutput)
	{
		set(this.mainApplicationOutput, mainApplicationOutput, null);
	}


	/**
	 * Flags 0 and no facets. The constructor then replaces each empty BHonEnum value with a
	 * one-entry "Undefined" range.
	 */
	public static final Property sharedInput = newProperty(0, new BHonEnum(), null);
	public static final Property mainApplicationOutput = newProperty(0, new BHonEnum(), null);

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAccessoryLoopDigitalInputBean.class);

	/**
	 * Copies the base digital input state first. Only when the target is also an accessory-loop
	 * digital input does it copy the selected value of both enums into the target's existing enum
	 * objects.
	 */
	public void copyTo(IOInterface ioi)
	{
		super.copyTo(ioi);
		if(ioi instanceof BAccessoryLoopDigitalInputBean)
		{
			BAccessoryLoopDigitalInputBean accessoryLoopDigitalInput = (BAccessoryLoopDigitalInputBean) ioi;
			accessoryLoopDigitalInput.getSharedInput().setValue(getSharedInput().getValue());
			accessoryLoopDigitalInput.getMainApplicationOutput().setValue(getMainApplicationOutput().getValue());
		}
	}

	/**
	 * @return "True" if the input source is defined and, for a shared input or main application
	 * output source, the selected entry is defined as well; otherwise "False"
	 */
	public String isInputConfigured()
	{
		// For example, source "SharedInput" with sharedInput still "Undefined" gives "False",
		// while source "SharedInput" with a named entry, or any source tag other than the three
		// checked, gives "True".
		if (getInputSource().getValue().getTag().equals("Undefined")
					|| (getInputSource().getValue().getTag().equals("SharedInput")
							&& getSharedInput().getValue().getTag().equals("Undefined"))
					|| (getInputSource().getValue().getTag().equals("MainApplicationOutput")
							&& getMainApplicationOutput().getValue().getTag().equals("Undefined")))
		{
			return "False";
		}
		else
		{
			return "True";
		}
	}

	/**
	 * Starts from BUnit.DEFAULT and returns it unchanged when no lookup finds a match.
	 */
	public BUnit getNativeUnit(String key, BDeviceInfo deviceInfo) throws Exception
	{
		BUnit nativeUnit = BUnit.DEFAULT;
		String inputTypeTag = getInputSource().getValue().getTag();
		if (inputTypeTag.equalsIgnoreCase("SharedInput"))
		{
			String sharedInputTag = getSharedInput().getValue().getTag();
			IDeviceBean deviceBean = getDeviceBean();
			// A top-level hit delegates to that input. Otherwise the inputs configuration is cast
			// to BCvahuInputsConfigurationBean, so this branch requires the device's inputs bean
			// to be of that type.
			BInputBean mainInput = (BInputBean)deviceBean.getInputsConfigurationBean().get(sharedInputTag);
			if(mainInput != null)
			{
				nativeUnit = mainInput.getNativeUnit(key, deviceInfo);
			}
			else
			{
				mainInput = (BInputBean)((BCvahuInputsConfigurationBean)deviceBean.getInputsConfigurationBean()).getModulatingInputsConfiguration().get(sharedInputTag);
				if(mainInput == null)
				{
					mainInput = (BInputBean)((BCvahuInputsConfigurationBean)deviceBean.getInputsConfigurationBean()).getBinaryInputsConfiguration().get(sharedInputTag);
				}
				if(mainInput != null)
				{
					nativeUnit = mainInput.getNativeUnit(key, deviceInfo);
				}
			}
		}
		else if (inputTypeTag.equalsIgnoreCase("MainApplicationOutput"))
		{
			String mainAppInputTag = getMainApplicationOutput().getValue().getTag();
			// Each table row pairs a tag in column 0 with a BUnit in column 1, and the first row
			// whose tag equals the selection wins. A null table or no matching row leaves DEFAULT.
			Object[][] mainAppEnumUnitMap = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getMainAppEnumUnitInfo().getMainAppEnumUnitMap();
			
			if(mainAppEnumUnitMap != null)
			{
				for(int count=0; count < mainAppEnumUnitMap.length; count++)
				{
					if(mainAppInputTag.equals(mainAppEnumUnitMap[count][0]))
					{
						nativeUnit = (BUnit) mainAppEnumUnitMap[count][1];
						break;
					}
				}
			}
		}
		else
		{
			// Every other source tag, including "Undefined", falls back to the base digital
			// input's unit.
			nativeUnit = super.getNativeUnit(key, deviceInfo);
		}
		return nativeUnit;
	}

	/**
	 * Returns the input source tag of the input named by sharedInput, or "Undefined" when nothing
	 * is selected or no input carries that tag.
	 */
	public String getSharedInputMainAppInputValue()
	{
		String mainAppInput = "Undefined";
		String shardInputTag = getSharedInput().getValue().getTag();
		if(!shardInputTag.equalsIgnoreCase("Undefined"))
		{
			// The tag is searched among the top-level, modulating and binary inputs, as in
			// getNativeUnit.
			BInputBean sharedInput = findSharedInputBean(shardInputTag);
			if(sharedInput != null)
			{
				mainAppInput = sharedInput.getInputSource().getValue().getTag();
			}
		}
		return mainAppInput;
	}

	/**
	 * Same lookup as above, but it returns that input's pin, with -1 meaning no selection or no
	 * matching input.
	 */
	public int getSharedInputMainAppInputPin()
	{
		int mainAppInput = -1;
		String shardInputTag = getSharedInput().getValue().getTag();
		if(!shardInputTag.equalsIgnoreCase("Undefined"))
		{
			BInputBean sharedInput = findSharedInputBean(shardInputTag);
			if(sharedInput != null)
			{
				mainAppInput = (sharedInput.getPin().getValue());
			}
		}
		return mainAppInput;
	}

	/**
	 * Search order matters: a tag found at the top level hides any input of the same name in the
	 * modulating or binary collections. Returns null when none match.
	 */
	private BInputBean findSharedInputBean(String sharedInputTag)
	{
		IDeviceBean deviceBean = getDeviceBean();
		BInputBean input = (BInputBean)deviceBean.getInputsConfigurationBean().get(sharedInputTag);
		if(input == null)
		{
			input = (BInputBean)((BCvahuInputsConfigurationBean)deviceBean.getInputsConfigurationBean()).getModulatingInputsConfiguration().get(sharedInputTag);
		}
		if(input == null)
		{
			input = (BInputBean)((BCvahuInputsConfigurationBean)deviceBean.getInputsConfigurationBean()).getBinaryInputsConfiguration().get(sharedInputTag);
		}
		return input;
	}

	/**
	 * Only inputs with a positive pin are listed, as loop name, hyphen, input name; loop "Loop1"
	 * and input "Occ Status" give "Loop1-Occ Status". The cast requires the grandparent to
	 * implement IAccessoryLoopBean.
	 */
	public void addValidAssignments(List validAssignmentsList)
	{
		if(getPin().getValue()>0)
		{
			IAccessoryLoopBean accessoryLoop=(IAccessoryLoopBean)getParent().getParent();
			validAssignmentsList.add(accessoryLoop.getLoopName().getValue()+'-'+getInputName().getValue());
			UtilityClass.LOG.trace("Valid Assignment : getInputName().getValue():"+getInputName().getValue());
		}
	}

	/**
	 * Both enums get a range holding only "Undefined" at ordinal 0, so the checks above see
	 * "Undefined" until a wider range is set.
	 */
	public BAccessoryLoopDigitalInputBean()
	{
		getSharedInput().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
		getSharedInput().setIsEnabled(false);
		getSharedInput().setIsVisible(false);
		getMainApplicationOutput().setValue(BDynamicEnum.make(0, BEnumRange.make(new String[]{"Undefined"})));
		getMainApplicationOutput().setIsEnabled(false);
		getMainApplicationOutput().setIsVisible(false);
	}
}
