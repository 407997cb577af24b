/*
 * Specialises the accessory loop graphics extension for VAV devices. Looking up user-defined IO
 * names is left to BBacnetVAVGraphicsPointExt. Tags beginning "UI_" are swapped for the tag
 * configured on the matching universal input.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.objects.BBacnetEnumObject;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetVAVAccessoryLoopGraphicsPointExt  extends BBacnetAccessoryLoopGraphicsPointExt{

protected String getUserDefinedNameForIO(BBacnetDevice dev, final String value, String defaultTag) throws Exception {
	return BBacnetVAVGraphicsPointExt.getUserDefinedNameForIO(dev,value,defaultTag);
}

protected String getActualNCITag(final String tag, final BBacnetDevice dev) {
	
	BAscotBacnetDevice device = (BAscotBacnetDevice) dev;
	BBacnetEnumObject configuredValue = null;
	
	// Only indices 1 to 4 pick a configured input; any other index leaves configuredValue null.
	switch (BBacnetVAVGraphicsPointExt.getActualTagIndex(tag))
	{
	case 1: configuredValue = device.getConfiguration().getInputs().getCfgUI1(); break;
	case 2: configuredValue = device.getConfiguration().getInputs().getCfgUI2(); break;
	case 3: configuredValue = device.getConfiguration().getInputs().getCfgUI3(); break;
	case 4: configuredValue = device.getConfiguration().getInputs().getCfgUI4(); break;
	}
	
	// Only "UI_" tags use configuredValue; other tags come back unchanged. A "UI_" tag whose index
	// falls outside 1–4 would dereference null here.
	if(tag.startsWith("UI_"))
	{
		return configuredValue.getValue().getTag();
	}
	else
	{
	return tag;
	}

}

  public static final Type TYPE = Sys.loadType(BBacnetVAVAccessoryLoopGraphicsPointExt.class);
  public Type getType() { return TYPE; }   

}
