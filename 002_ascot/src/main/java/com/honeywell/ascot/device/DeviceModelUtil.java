/*
 * Static lookups that translate between pin numbers, enumeration codes, names, tags and BACnet
 * object references, using pin tables the caller passes in. Each method scans rows in order with
 * column 0 as the key and reads the answer from a fixed column, so a table must hold the expected
 * type in each column or a ClassCastException follows. A miss gives a sentinel that differs by
 * method: null, 255, -1, or the array {-1}. Output pin sets are matched by membership, while
 * single pins and enumerations are matched by equality.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.sys.BEnum;

/**
 * Static utility methods for the model classes
 * 
 */
public final class DeviceModelUtil {
	
	/**
	 *
	 * This utility will find the network param corresponding to the enumeration argument.
	 * 
	 * @param pin an enumeration for a pin
	 * 
	 * @return a INetworkParam or null
	 */
	public static final INetworkParam getDependentOutputNetworkParam( final int pin, 
																	  final Object[][] configStepAndObjectName ) {
		
		for ( int loopIndex = 0; loopIndex < configStepAndObjectName.length; ++loopIndex ) {
			
			if ( ( ( Integer ) configStepAndObjectName[ loopIndex ][ 0 ] ).intValue() == pin ) {
				
				// A pin may be listed with no dependent parameter; a null step or object name
				// returns null instead of building a reference.
				if ( configStepAndObjectName[ loopIndex ][ 1 ] == null || configStepAndObjectName[ loopIndex ][ 2 ] == null ) {
					return null;
				}
				
				final String configStepName = ( String ) configStepAndObjectName[ loopIndex ][ 1 ];
				final String objectName     = ( String ) configStepAndObjectName[ loopIndex ][ 2 ];
				return new BBacnetObjectReference( configStepName, objectName );
			}
		}
		return null;
	}

	public static final INetworkParam getDepedentInputNetworkParam(final int pin,final Object[][] configStepAndObjectName ) {
		
		for ( int loopIndex = 0; loopIndex < configStepAndObjectName.length; ++loopIndex ) {
			
			if ( ( ( Integer ) configStepAndObjectName[ loopIndex ][ 0 ] ).intValue() == pin ) {
				
				// Unlike the output variant, null names are passed straight to the constructor.
				final String configStepName = ( String ) configStepAndObjectName[ loopIndex ][ 1 ];
				final String objectName     = ( String ) configStepAndObjectName[ loopIndex ][ 2 ];
				return new BBacnetObjectReference( configStepName, objectName );
			}
		}

		return null;
	}

	/**
	 * <p>
	 *
	 * This utility will find the enumeration corresponding to the pin argument.
	 * </p>
	 * 
	 * @param pin a pin
	 * 
	 * @return an enumeration for the pin or 255 if no enumeration was found
	 */
	public static final int getEnumerationForInputPin( final int pin, final int[][] pinAndEnumeration ) {
		
		// Rows are {pin, enumeration}; 255 means the pin was not found.
		for ( int loopIndex = 0; loopIndex < pinAndEnumeration.length; ++loopIndex ) {
			
			if ( pinAndEnumeration[ loopIndex ][ 0 ] == pin ) {
				return pinAndEnumeration[ loopIndex ][ 1 ];
			}
		}
		
		return 255;
	}

	public static final int getEnumerationForOutputPins( final int[] pins, final Object[][] pinsUsed ) {
		
		int enumeration = 255;
		int[] usedPins  = null;
		
		for ( int loopIndex = 0; loopIndex < pinsUsed.length; ++loopIndex ) {
			
			usedPins = ( int[] ) pinsUsed[ loopIndex ][ 3 ];
			
			// A row matches when its column 3 array has the same length and contains each
			// requested pin in any order, so {5,4} matches {4,5}. Since only membership is
			// checked, {4,4} also matches {4,5}.
			if ( pins.length == usedPins.length ) {
				
				// every requested pin has to appear in this row's pins
				boolean allFound = true;
				
				for ( int inner = 0; inner < pins.length; ++inner ) {
					
					boolean found = false;
					
					for ( int innerest = 0; innerest < usedPins.length; ++innerest ) {
						
						if ( pins[ inner ] == usedPins[ innerest ] ) {
							found = true;
							break;
						}
					}
					
					if ( !found ) {
						allFound = false;
						break;
					}
				}
				
				if ( allFound ) {
					// The loop does not stop, so the last matching row's enumeration is returned.
					enumeration = ( ( Integer ) pinsUsed[ loopIndex ][ 0 ] ).intValue();
				}
			}
		}
		
		return enumeration;
	}

	public static final String getInputNameForPin(final int pin, final Object[][] pinAndEnumeration ) {
		
		for ( int loopIndex = 0; loopIndex < pinAndEnumeration.length; ++loopIndex )
		{
			if ( ( ( Integer ) pinAndEnumeration[ loopIndex ][ 0 ] ).intValue() == pin )
			{
				// Input names sit in column 4 and output names in column 5 of the same row layout.
				return ( String ) pinAndEnumeration[ loopIndex ][ 4 ];
			}
		}

		return null;
	}

	public static final int getInputPinForEnumeration( final int enumeration, final int[][] enumerationAndPin ) {
		
		for ( int loopIndex = 0; loopIndex < enumerationAndPin.length; ++loopIndex )
		{
			// Reverse of getEnumerationForInputPin: finds the enumeration in column 1 and returns
			// the pin from column 0, or -1.
			if ( enumerationAndPin[ loopIndex ][ 1 ] == enumeration ) {
				return enumerationAndPin[ loopIndex ][ 0 ];
			}
		}

		return -1;
	}

	public static final String getOutputNameForPin( final int pin, final Object[][] pinAndEnumeration ) {
		
		for ( int loopIndex = 0; loopIndex < pinAndEnumeration.length; ++loopIndex ) {
			
			if ( ( ( Integer ) pinAndEnumeration[ loopIndex ][ 0 ] ).intValue() == pin ) {
				return ( String ) pinAndEnumeration[ loopIndex ][ 5 ];
			}
		}
		
		return null;
	}

	public static final int[] getOutputPinsForEnumeration( final int enumeration, final Object[][] pinsUsed ) {
		
		for ( int loopIndex = 0; loopIndex < pinsUsed.length; ++loopIndex ) {
			
			if ( ( ( Integer ) pinsUsed[ loopIndex ][ 0 ] ).intValue() == enumeration ) {
				// Returns the array stored in the table itself, so changes a caller makes to it
				// change the table.
				return ( int[] ) pinsUsed[ loopIndex ][ 3 ];
			}
		}
		
		return new int[] { -1 };
	}

	public static final int getPinEnumForOutput( final BOutputBean outputBean, final IDeviceModelInfo modelInfo ) {

		// Starts with the single main pin, which is replaced by two, three or four pins depending
		// on the bean type.
		int[] pinNos = new int[] { outputBean.getPin().getValue() };
		
        if(outputBean instanceof BFloatingOutputBean){
            pinNos = new int[] { outputBean.getPin().getValue(), ((BFloatingOutputBean)outputBean).getPin2().getValue()};
        }
        else if(outputBean instanceof ITwoPinIO){
            pinNos = new int[] { outputBean.getPin().getValue(), ((ITwoPinIO)outputBean).getPin2().getValue() };
        } else if(outputBean instanceof IFourPinIO){
        	pinNos = new int[] { outputBean.getPin().getValue(), ((IThreePinIO)outputBean).getPin2().getValue(),((IThreePinIO)outputBean).getPin3().getValue(),
        			((IFourPinIO)outputBean).getPin4().getValue()};
        }
        else if(outputBean instanceof IThreePinIO){
            pinNos = new int[] { outputBean.getPin().getValue(), ((IThreePinIO)outputBean).getPin2().getValue(), ((IThreePinIO)outputBean).getPin3().getValue() };
        }

		// The model info turns the collected pin set into the enumeration code.
		return modelInfo.getEnumerationForOutputPins( pinNos );		
	}

	public static final PinDetail getPinNumber( final int pin, final PinDetail[] pins )
	{
		PinDetail pinDetail = null;

		for ( int index = 0; index < pins.length; ++index )
		{
			pinDetail = pins[ index ];
			
			// A null entry in pins throws NullPointerException here; otherwise the first detail
			// with that number is returned, or null.
			if ( pinDetail.getPinNumber() == pin )
			{
				return pinDetail;
			}
		}
		
		return null;
	}

	/**
	 *
	 * This utility will find the tag for an enumeration of an input
	 * 
	 * @param enumeration an enumeration
	 * 
	 * @return the tag, or null if the enumeration was not found
	 */
	public static final String getTagOfInputEnumeration( final int enumeration, final Object[][] tags ) {
		
		for ( int loopIndex = 0; loopIndex < tags.length; ++loopIndex ) {			
			
			if ( ( ( Integer ) tags[ loopIndex ][ 0 ]).intValue() == enumeration ) {				
				// For input tags, column 3 holds the tag as a String.
				return ( String ) tags[ loopIndex ][ 3 ];
			}
		}
		
		return null;
	}

	/**
	 *
	 * This utility will find the tag for an enumeration of an output
	 * 
	 * @param enumeration an enumeration
	 * 
	 * @return the tag, or null if the enumeration was not found
	 */
	public static final String getTagOfOutputEnumeration( final int enumeration, final Object[][] tags ) {
		
		for ( int loopIndex = 0; loopIndex < tags.length; ++loopIndex ) {			
			
			if ( ( ( Integer ) tags[ loopIndex ][ 0 ]).intValue() == enumeration ) {				
				// For output tags, column 4 holds a BEnum, and its tag is returned.
				return ( ( BEnum ) tags[ loopIndex ][ 4 ] ).getTag();
			}
		}
		
		return null;
	}
}
