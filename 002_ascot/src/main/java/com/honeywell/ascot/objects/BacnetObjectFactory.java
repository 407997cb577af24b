/*
 * Wraps a plain Niagara value in the BACnet object subclass chosen by its runtime type, then
 * stores the value in it.
 */
package com.honeywell.ascot.objects;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;

public final class BacnetObjectFactory 
{
	public static final BBacnetObject  make(BValue type)
	{
		BBacnetObject retVal = null;
		if       ( type instanceof BBoolean )   retVal = new BBacnetBooleanObject();
		else if( type instanceof BFloat )     retVal = new BBacnetFloatObject();
		else if( type instanceof BInteger)  retVal = new BBacnetIntObject();
		else if( type instanceof BEnum)      retVal = new BBacnetEnumObject();
		else if( type instanceof BString)    retVal = new BBacnetStringObject();
		// Throws NullPointerException when type is null or matches none of the five checks, since
		// retVal is still null.
		retVal.setObjectValue(type, null);
		return retVal;
	}
	
}
