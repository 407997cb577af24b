package com.honeywell.ascot.datasharing;

import javax.baja.sys.BBlob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

/**
 * Purpose: To convert VSP DS components to Byte array and vice versa.
 * The switch labels below are ordinals of the element type taken from the property qualifiers.
 */
public class ByteArrayConversionUtil 
{
	BasicContext contextNoWrite;
	
	/**
	 * Converts a BComponent to a byte array in little endian format
	 * @param parentComponent BVector/BComponent to be converted
	 * @return Byte array representation of the component
	 */
	public byte[] toByteArrayInLittleEndianFormat(BVector parentComponent)
	{
		LittleEndianOutputStream obytes = new LittleEndianOutputStream();
		toOutputStream(parentComponent, obytes);
		return obytes.toByteArray();
		
	}
	
	/**
	 * Decodes the BComponent and writes the data onto the outputstream
	 * @param parentComponent Component to be converted
	 * @param out Outputstream into which data needs to be filled
	 */
	private final void toOutputStream(BComponent parentComponent, IEndianOutputStream out) 
	{
		// Properties are encoded in their array order, and that order is the wire layout.
		// Reordering, adding or removing a property on the component changes every following byte.
		Property vsPropList[] = parentComponent.getPropertiesArray();
		
		for (int i = 0; i < vsPropList.length; i++)
		{
			BValue vsValue = parentComponent.get(vsPropList[i]);
			Type vsType = vsPropList[i].getType();
			// Only these six value types and nested BVectors are encoded. Properties of any other
			// type are skipped silently and take no space in the stream.
			if(vsType.equals(BFloat.TYPE) || vsType.equals(BDynamicEnum.TYPE) ||
					 vsType.equals(BString.TYPE) || vsType.equals(BInteger.TYPE) ||
					 vsType.equals(BBoolean.TYPE) || vsType.equals(BBlob.TYPE))
				primitiveToOutputStream(vsPropList[i], out, parentComponent);
			else if (vsValue instanceof BVector)
			{
				// Bit fields inside a nested vector are placed relative to a fresh mark. The
				// returned value must be handed back to resetBitFieldMark so that bit offsets of
				// the following sibling fields resolve against the outer mark again.
				int ordinal = out.setBitFieldMark();
				toOutputStream((BComponent)vsValue, out);
				out.resetBitFieldMark(ordinal);
			}
		}
 	}
	
	/**
	 * extracts the data for a primitive BValue and writes that data onto the outputstream.
	 * Data conversion is done based on the element type and size from the property qualifiers.
	 * @param property Property whose value is written
	 * @param out Outputstream into which data needs to be filled
	 * @param componen BComponent that contains the property that is being decoded                   
	 */
	private final void primitiveToOutputStream(Property property,
			IEndianOutputStream out, BObject componen) 
	{
		float valuefloat =0;
		String valueString = null;
		int valueinteger = 0;
		boolean valueboolean = false;
		int valueenum = 0;
		byte[] valueStringn = null;
		
		if (BFloat.TYPE.equals(property.getType()))
			valuefloat = ((BFloat)((BComponent)componen).get(property)).getFloat();
		else if (BString.TYPE.equals(property.getType()))
			valueString = (((BString)((BComponent)componen).get(property)).getString());
		else if (BInteger.TYPE.equals(property.getType()))
			valueinteger = ((BInteger)((BComponent)componen).get(property)).getInt();
		else if (BBoolean.TYPE.equals(property.getType()))
			valueboolean = ((BBoolean)((BComponent)componen).get(property)).getBoolean();
		else if (BDynamicEnum.TYPE.equals(property.getType()))
			valueenum =((BDynamicEnum)((BComponent)componen).get(property)).getEnum().getOrdinal();
		else if (BBlob.TYPE.equals(property.getType()))
			valueStringn = ((BBlob)(Object)((BComponent)componen).get(property)).copyBytes();
		
		// The qualifiers come from the property facets and decide the width and position of each
		// field. A property whose element type is not accepted by its value type throws, so the
		// whole conversion fails rather than leaving a gap.
		BCustomeQualifiers qualifiers = CustomeFacetsUtil.getQualifiers(property.getFacets());
		
		if (BFloat.TYPE.equals(property.getType()))
			floatOutputStream(out, qualifiers, valuefloat  );
		else if (BString.TYPE.equals(property.getType()))
			stringOutputStream(out, qualifiers, valueString );
		else if (BInteger.TYPE.equals(property.getType()))
			integerOutputStream(out, qualifiers, valueinteger );
		else if (BBoolean.TYPE.equals(property.getType()))
			booleanOutputStream(out, qualifiers, valueboolean );
		else if (BDynamicEnum.TYPE.equals(property.getType()))
			enumOutputStream(out, qualifiers, valueenum );
		else if (BBlob.TYPE.equals(property.getType()))
			blobOutputStream(out, qualifiers, valueStringn );
	}
	
	/**
	 * This method writes the blob data and converts it to bytes depending on the size and element type
	 * @param out Outputstream into which data needs to be filled
	 * @param qualifiers qualifiers describing the data layout
	 * @param blob blob data to be written onto the output stream                                  
	 */
	private final void blobOutputStream(
			IEndianOutputStream out,
			BCustomeQualifiers qualifiers, byte[] blob) 
	{
		// A blob is written with a fixed byte count taken from the qualifier size, not from the
		// blob's own length.
		switch(qualifiers.getElemtype().getOrdinal())
		{
		case 15 : 
			out.writeByteArray(blob, qualifiers.getSize());
			break;
		default:
			throw new BajaRuntimeException("Invalid datatype for LonString.");
		}
	}

	/**
	 * This method writes the decoded float data and converts it to bytes depending the size and element type
	 * @param out 
	 * @param spointquali
	 * @param s
	 */
	private final void floatOutputStream(IEndianOutputStream out, BCustomeQualifiers spointquali, float s) 
	{
		float sTemp = s;
		int ss;
		// NaN is written as the invalid value only when the qualifiers define one. Without one,
		// NaN is scaled like any other value and the int cast turns it into 0.
		if(spointquali.hasInvalidValue() && Float.isNaN(sTemp))
			sTemp = spointquali.getInvalidValue();
		else
			sTemp = (sTemp + spointquali.getOffset())/spointquali.getResolution();
		ss = (int)sTemp;
		
		// The element types written here must match those floatFromInputStream reads. Types 6, 7,
		// 9, 10 and 11 are written as unsigned 32, but the float decoder has no case for them and
		// throws.
		switch(spointquali.getElemtype().getOrdinal())
		{
		case 0: 
			out.writeUnsigned8(ss);
			break;
		case 1: 
			out.writeSigned8(ss);
			break;
		case 2:
			out.writeUnsigned8(ss);
			break;
		case 3: 
			out.writeSigned16(ss);
			break;
		case 4: 
			out.writeUnsigned16(ss);
			break;
		case 5:
			out.writeSigned32(ss);
			break;
		case 8: 
			// Only this element type writes the scaled float itself, so it keeps the fraction that
			// every other case loses to the int cast.
			out.writeFloat(sTemp);
			break;
		case 6: 
		case 7: 
		case 9:
		case 10: 
		case 11: 
			out.writeUnsigned32(ss); 
			break;
		case 16:
			out.writeUnsigned32(ss); 
			break;
		case 12: 
			out.writeBit(ss, spointquali.getByteOffset(),spointquali.getBitOffset(),spointquali.getSize());
			break;
		case 13:
			out.writeSignedBit(ss, spointquali.getByteOffset(),spointquali.getBitOffset(),spointquali.getSize());
			break;
		default:
			throw new RuntimeException("Invalid datatype for Float ".concat(String
					.valueOf(spointquali.getElemtype())));
		}
	}

	/**
	 * This method writes the given integer to the byte stream depending the element type and size
	 * @param out 
	 * @param spointquali
	 * @param s
	 */
	private final void integerOutputStream(IEndianOutputStream out, BCustomeQualifiers spointquali, int s) 
	{
		switch(spointquali.getElemtype().getOrdinal())
		{
		case 0: 
			out.writeUnsigned8(s);
			break;
		case 1: 
			out.writeSigned8(s);
			break;
		case 2: 
			out.writeUnsigned8(s);
			break;
		case 3: 
			out.writeSigned16(s);
			break;
		case 4: 
			out.writeUnsigned16(s);
			break;
		case 5: 
			out.writeSigned32(s);
			break;
		case 12: 
			out.writeBit(s, spointquali.getByteOffset(),spointquali.getBitOffset(),spointquali.getSize());
			break;
		case 13: 
			out.writeSignedBit(s, spointquali.getByteOffset(),spointquali.getBitOffset(),spointquali.getSize());
			break;
		case 16: 
			out.writeUnsigned32(s);
			break;
		default:
			throw new RuntimeException("Invalid datatype for BInteger.");
		}
	}

	/**
	 * This method writes the given string to the byte stream
	 * @param out 
	 * @param qualifiers
	 * @param s
	 */
	private final void stringOutputStream(IEndianOutputStream out, BCustomeQualifiers qualifiers, String s) 
	{
		switch(qualifiers.getElemtype().getOrdinal())
		{
		case 14: 
			// The string is written into a fixed field of the qualifier length, so the stream
			// layout does not depend on the string content.
			out.writeCharArray(s, qualifiers.getLength());
			break;
		default:
			throw new RuntimeException("Invalid datatype for BString.");
		}
	}

	/**
	 * This method writes the given enum data
	 * @param out
	 * @param qualifier
	 * @param i
	 */
	private final void enumOutputStream(IEndianOutputStream out,
			BCustomeQualifiers qualifier, int i)
	{
		// Only the enum ordinal is written, not its tag or range, so the receiver has to know the
		// same ordinal mapping.
		switch(qualifier.getElemtype().getOrdinal())
		{
		// The element type used for plain enum bytes here is 7, which the float and integer paths
		// treat as a 32-bit field. The meaning of an ordinal depends on which value type is being
		// converted.
		case 7:
			out.writeSigned8(i);
			break;
		case 9: 
			out.writeBit(i, qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		case 10:
			out.writeSignedBit(i, qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		default:
			throw new RuntimeException("Invalid datatype for Enum Type.");
		}
	}

	/**
	 * This method writes the given boolean byte stream depending on the element type and bit position
	 * @param out
	 * @param spointquali
	 * @param booleanvalue
	 */
	private final void booleanOutputStream(
			IEndianOutputStream out,
			BCustomeQualifiers spointquali, boolean booleanvalue) 
	{
		boolean ss= booleanvalue;
		
		switch(spointquali.getElemtype().getOrdinal())
		{
		// Element type 6 writes the boolean as a whole field, while 11 packs it into a bit
		// position given by the byte offset, bit offset and size.
		case 6:
			out.writeBoolean(ss);
			break;
		case 11: 
			out.writeBooleanBit(ss, spointquali.getByteOffset(),spointquali.getBitOffset(),spointquali.getSize());
			break;
		default:
			throw new RuntimeException("Invalid datatype for BBoolean.");
		}
	}

	/**
	 * Extracts the data from the byte stream and writes it into the BComponent
	 * @param s byte stream input to be converted                                    
	 * @param parentComponent BComponent into which data would be written
	 */
	public void fromByteArrayInLittleEndianFormat(byte[] s,
			BVector parentComponent) 
	{
		fromInputStream(new LittleEndianInputStream(s), parentComponent);
		
	}
	
	/**
	 * This method iterates through the properties and writes the data decoded from the byte stream
	 * @param in
	 * @param component
	 */
	private final void fromInputStream(IEndianInputStream in, BComponent component)
	{
		Property vsPropList[] = component.getPropertiesArray();
		for (int i = 0; i < vsPropList.length; i++)
		{
			BValue vsValue = component.get(vsPropList[i]);
			Type vsType = vsPropList[i].getType();
			if(vsType.equals(BFloat.TYPE) || vsType.equals(BDynamicEnum.TYPE) ||
					 vsType.equals(BString.TYPE) || vsType.equals(BInteger.TYPE) ||
					 vsType.equals(BBoolean.TYPE) || vsType.equals(BBlob.TYPE))
				primitiveFromInputStream(vsPropList[i], in, component);
			else if (vsValue instanceof BVector)
			{
				// Same mark handling as on the encode side. The encoder and decoder must walk
				// properties in the same order and nest marks the same way, or every later field
				// is read at the wrong place.
				int ordinal = in.setBitFieldMark();
				fromInputStream(in, (BComponent)vsValue);
				in.resetBitFieldMark(ordinal);
			}
		}
	}
	
	/**
	 * Extracts the data from the byte stream based on the property type and writes to the BComponent
	 * @param property
	 * @param in      
	 * @param component
	 */
	private final void primitiveFromInputStream(Property property,
			IEndianInputStream in, BComponent component)
	{
		float f = 0;
		String s = null;
		int i = 0;
		int j = 0;
		int bytewidth = 0;
		BBlob blob = null;
		Object val = null;
		BCustomeQualifiers spointquali = CustomeFacetsUtil
				.getQualifiers(property.getFacets());
		if (BFloat.TYPE.equals(property.getType()))
		{
			f = floatFromInputStream(in, spointquali);
			val = BFloat.make(f);
		}
		else if (BString.TYPE.equals(property.getType()))
		{
			s = stringFromInputStream(in, spointquali);
			val = BString.make(s);
		}
		else if (BInteger.TYPE.equals(property.getType()))
		{
			i = integerFromInputStream(in, spointquali);
			val = BInteger.make(i);
		}
		else if (BBoolean.TYPE.equals(property.getType()))
		{
			j = booleanFromInputStream(in, spointquali)?1:0;
			val = BBoolean.make(j == 1 ? true : false);
		}
		else if (BDynamicEnum.TYPE.equals(property.getType()))
		{
			bytewidth = enumFromInputStream(in, spointquali);
			// The decoded ordinal is used to make the enum without a range, so any ordinal present
			// in the bytes is accepted as is.
			val = BDynamicEnum.make(bytewidth);
		}
		else if (BBlob.TYPE.equals(property.getType()))
		{
			blob = blobFromInputStream(in, spointquali);
			val = blob;
		}
		// The value is set through the noWrite context; see initContextNoWrite. If the property
		// type matches none of the branches, val stays null and null is set.
		component.set(property, (BValue)val, contextNoWrite);
	
	}

	/**
	 * Decodes the blob data from the inputstream
	 * @param in
	 * @param qualifier
	 * @return
	 */
	private final BBlob blobFromInputStream(
			IEndianInputStream in,
			BCustomeQualifiers qualifier)
	{
		byte vlaueBlob[] = null;
		
		switch(qualifier.getElemtype().getOrdinal())
		{
		case 15: 
			// The byte count read is the qualifier size, and it must equal the count the encoder
			// wrote for the same property.
			vlaueBlob = in.readByteArray(qualifier.getSize());
			break;
		default:
			throw new BajaRuntimeException("Invalid datatype for LonString.");
		}
		
		return BBlob.make(vlaueBlob);
	}

	/**
	 * Decodes the float data from the byte stream based on the element type and size
	 * @param in
	 * @param qualifier
	 * @return
	 */
	private final float floatFromInputStream(IEndianInputStream in, BCustomeQualifiers qualifier) 
	{
		float floatValue;
		
		switch(qualifier.getElemtype().getOrdinal())
		{
		case 0: 
			floatValue = in.readUnsigned8();
			break;
		case 1:
			floatValue = in.readSigned8();
			break;
		case 2:
			floatValue = in.readUnsigned8();
			break;
		case 3:
			floatValue = in.readSigned16();
			break;
		case 4:
			floatValue = in.readUnsigned16();
			break;
		case 5: 
			floatValue = in.readSigned32();
			break;
		case 8: 
			floatValue = in.readFloat();
			break;
		case 12:
			 floatValue = in.readBit(qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		case 13: 
			floatValue = in.readSignedBit(qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		case 16: 
			floatValue = in.readUnsigned32();
			break;
		default:
			throw new RuntimeException("Invalid datatype for Float.");
		}
		
		// The invalid-value check runs on the raw encoded number before scaling, mirroring the
		// encoder, which writes the invalid value unscaled in place of NaN. Decoding then applies
		// raw*resolution - offset; with resolution 0.5 and offset 40, raw 150 gives 35.0.
		if(qualifier.hasInvalidValue() && floatValue == qualifier.getInvalidValue())
			floatValue = Float.NaN;
		else
			floatValue = floatValue*qualifier.getResolution() - qualifier.getOffset();
		
		return floatValue;
		
	}

	/**
	 * Decodes a string of the configured length from the byte stream
	 * @param in
	 * @param qualifier
	 * @return
	 */
	private final String stringFromInputStream(IEndianInputStream in, BCustomeQualifiers qualifier) 
	{
		String StringVal = null;
		switch(qualifier.getElemtype().getOrdinal())
		{
		case 14 :
			StringVal = in.readCharArray(qualifier.getLength());
			break;
		default:
			throw new RuntimeException("Invalid datatype for String.");
		}
		
		return StringVal;
	}

	/**
	 * Decodes the integer from the byte stream based on the qualifier
	 * @param in
	 * @param qualifier
	 * @return
	 */
	private final int integerFromInputStream(IEndianInputStream in, BCustomeQualifiers qualifier) 
	{
		int integerToReturn;
		
		switch(qualifier.getElemtype().getOrdinal())
		{
		case 0:
			integerToReturn = in.readUnsigned8();
			break;
		case 1:
			integerToReturn = in.readSigned8();
			break;
		case 2: 
			integerToReturn = in.readUnsigned8();
			break;
		case 3: 
			integerToReturn = in.readSigned16();
			break;
		case 4:
			integerToReturn = in.readUnsigned16();
			break;
		case 5: 
			integerToReturn = in.readSigned32();
			break;
		case 6: 
		case 7: 
		case 8:
		case 9: 
		case 10:
		case 11: 
		case 16: 
			// The 32-bit unsigned value is cast to int, so values from 2^31 upward become
			// negative; for example, 0xFFFFFFFF reads as -1.
			integerToReturn = (int)in.readUnsigned32();
			break;
		case 12: 
			integerToReturn = in.readBit(qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		case 13: 
			integerToReturn = in.readSignedBit(qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		default:
			throw new RuntimeException("Invalid datatype for Integer.");
		}
		return integerToReturn;
		
	}

	/**
	 * Decodes the boolean data from the byte stream
	 * @param in
	 * @param qualifier
	 * @return
	 */
	private final boolean booleanFromInputStream(
			IEndianInputStream in,
			BCustomeQualifiers qualifier)
	{
		boolean retStatus;
		switch(qualifier.getElemtype().getOrdinal())
		{
		case 6 : 
			retStatus = in.readBoolean();
			break;
		case 11:
			retStatus = in.readBooleanBit(qualifier.getByteOffset(),qualifier.getBitOffset(),qualifier.getSize());
			break;
		default:
			throw new RuntimeException("Invalid datatype for Boolean.");
		}
		
		return retStatus;
	}

	/**
	 * Decodes the enum ordinal from the inputstream
	 * @param in
	 * @param qualifier2
	 * @return
	 */
	private final int enumFromInputStream(IEndianInputStream in, BCustomeQualifiers qualifier2)
	{
		int enumVal = 0;
		switch(qualifier2.getElemtype().getOrdinal()) 
		{
		case 7: 
			enumVal = in.readSigned8();
			break;
		case 9:
			enumVal = in.readBit(qualifier2.getByteOffset(),qualifier2.getBitOffset(),qualifier2.getSize());
			break;
		case 10:
			enumVal = in.readSignedBit(qualifier2.getByteOffset(),qualifier2.getBitOffset(),qualifier2.getSize());
			break;
		default:
			throw new RuntimeException("Invalid datatype for Enum.");
		}
		
		return enumVal;
	}
	
	/**
	 * Private method to create basic context with noWrite facet.
	 */
	private final void initContextNoWrite()
	{
		// Sets carry a context marked with the "noWrite" facet, so change handlers can tell a
		// decoded value from a user edit. equals() treats any context with that facet as equal, so
		// a handler can match on that facet rather than on this one instance.
		contextNoWrite = new BasicContext(BFacets.make("noWrite", true))
		{
			// equal to any context that carries the noWrite facet
			public final boolean equals(Object obj)
			{
		    	boolean retStatus = false;
		    	
		    	if(obj != null && ((Context)obj).getFacets().getb("noWrite", false))
		    		retStatus = true;
		    	
		        return retStatus;
		    }
			
			public final int hashCode()
			{
		        return super.hashCode();
		    }
		};
	}
	
	/**
	 * Public constructor
	 */
	public ByteArrayConversionUtil()
	{
		// The context is built here so that it exists before any decode call passes it to
		// component.set.
		initContextNoWrite();
	}
}
