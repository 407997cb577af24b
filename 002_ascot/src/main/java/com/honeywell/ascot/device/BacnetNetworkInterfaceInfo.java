/*
 * Translates between bean reference names and BACnet object references for one device interface,
 * using three tables that subclasses supply: bean name to object reference, pin to calibration
 * offset parameter, and bit positions with a per-row flag. Each lookup scans its table from the
 * start and returns the first match, or null, -1 or false when nothing matches. The other methods
 * build fixed references for error bits, holidays, clock setting and monitoring. The tables are
 * fetched again on every loop pass, so subclasses are expected to return the same content on each
 * call.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.IManualModeParam;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;
import java.util.List;

import javax.baja.util.BBitSet;

public abstract class BacnetNetworkInterfaceInfo implements INetworkInterfaceInfo{
	/**
	 * Sizes the array built by getAlarmsParam and is the value getNoOfBitsInErrors reports.
	 */
	private static final int NO_OF_ERROR_BITS=16;

    /**
     * Rows hold a bean name String in column 0 and a BBacnetObjectReference in column 1; several
     * rows may share one bean name.
     */
    protected abstract Object[][] getBeanToNetworkParameterMapping();
    /**
     * Each row holds a pin number and the calibration offset network parameter for that pin.
     */
    public abstract Object[][] getCalMap();
    /**
     * Rows hold a key in column 0, an Integer bit in column 1 and a Boolean flag in column 2; the
     * row count is also the number of download parameters.
     */
    public abstract Object[][] getBitPositions();
    /**
     * Collects column 1 of every row whose column 2 is TRUE, in table order; a non-Boolean in
     * column 2 throws ClassCastException.
     */
    public List getNetworkParamsThatRequireRestart(){
        List list = new ArrayList();
        for(int i = 0; i < getBitPositions().length; i++){
            if(((Boolean)getBitPositions()[i][2]).booleanValue()){
                list.add(getBitPositions()[i][1]);
            }
        }
        return list;
    }
	
	public String getBeanRefsForNetworkParam(INetworkParam networkParam) {
		for(int counter=0;counter < getBeanToNetworkParameterMapping().length ;counter++){
			// Both the config step name and the object name must be equal; a parameter that is not
			// a BBacnetObjectReference never matches, so null is returned.
			if((networkParam instanceof BBacnetObjectReference) && (((BBacnetObjectReference)(getBeanToNetworkParameterMapping()[counter][1])).getConfigStepName().equals(((BBacnetObjectReference)networkParam).getConfigStepName() )) && ((((BBacnetObjectReference)(getBeanToNetworkParameterMapping()[counter][1])).getObjectName().equals(((BBacnetObjectReference)networkParam).getObjectName() ))))
				return (String)getBeanToNetworkParameterMapping()[counter][0];
		}
		return null;
	}

	public INetworkParam getNetworkParamsForBeanRef(String beanRef) {

		BBacnetObjectReference ref= null;	
		// Underscores become dots before the case-insensitive compare, so "a_b" matches a row
		// named "a.b"; a null beanRef throws NullPointerException here.
		if(beanRef.indexOf("_")!=-1)
			beanRef = replace(beanRef);

		for(int counter=0;counter < getBeanToNetworkParameterMapping().length ;counter++){
			// The first matching row wins and later rows with the same name are ignored.
			if(getBeanToNetworkParameterMapping()[counter][0].toString().equalsIgnoreCase(beanRef)){
				ref = (BBacnetObjectReference)(getBeanToNetworkParameterMapping()[counter][1]); 
				break;
			}
		}
		return ref;
	}
	
	/**
	 * Unlike getNetworkParamsForBeanRef, every matching row is kept in table order; no match gives
	 * an empty list.
	 */
	public List getNetworkParamListForBeanRef(String beanRef){
        List refs = new ArrayList();
        
        if(beanRef.indexOf("_")!=-1)
            beanRef = replace(beanRef);

        for(int counter=0;counter < getBeanToNetworkParameterMapping().length ;counter++){
            if(getBeanToNetworkParameterMapping()[counter][0].toString().equalsIgnoreCase(beanRef)){
            	refs.add(((BBacnetObjectReference)(getBeanToNetworkParameterMapping()[counter][1])));
            }
        }
        return refs;
    }
	
	/**
	 * Swaps each "_" for "."; for example "zone_1_temp" appends "zone.", then "1.", then the tail
	 * "temp", giving "zone.1.temp". A null input gives an empty string.
	 */
	protected String replace(String str) 
    {  
        String pattern ="_";  
        String replace = ".";  
        int s = 0;  
        int e = 0;  
        StringBuffer result = new StringBuffer(); 
        if(str != null)
        { 
	        while ((e = str.indexOf(pattern, s)) >= 0) {  
	            result.append(str.substring(s, e));  
	            result.append(replace);  
	            s = e + pattern.length();  
	        }  
	        result.append(str.substring(s));  
	        return result.toString();  
        }
        else
        	return "" ;
    }  

	public INetworkParam getCalOffsetNetworkParamForPin(int pin){
		
		// Column 0 must be an Integer pin; the first row with that pin supplies its parameter.
		for(int i = 0; i < getCalMap().length; i++){
			int pinNumber = ((Integer)getCalMap()[i][0]).intValue();
			
			if(pinNumber == pin){
				return (INetworkParam)getCalMap()[i][1];
			}			
		}
		return null;
	}

	public int getConfigBitForNetworkParam(INetworkParam param){
		for(int i = 0; i < getBitPositions().length; i++){
			// The reference's object string is compared with column 0 as text; the Integer in
			// column 1 is the config bit.
			if((param instanceof BBacnetObjectReference) && ((BBacnetObjectReference)param).getObjectString().equals(getBitPositions()[i][0].toString()))
				return ((Integer)getBitPositions()[i][1]).intValue();
		}
		return -1;
	}
	
	public INetworkParam[] getAlarmsParam(){
		INetworkParam[] networkParams = new INetworkParam[NO_OF_ERROR_BITS];//we have max of 16 bit errors
		for(int i = 0; i < networkParams.length; i++){
			// Builds AV_Error0 through AV_Error15 under the "errors" step.
			networkParams[i] = new BBacnetObjectReference("errors","AV_Error"+i);
		}
		return networkParams;
	}
	
	public INetworkParam[] getHolidaysParam(){
		INetworkParam[] networkParams = new INetworkParam[30];//10 holidays with day, month and duration each
		int index = 0;
		// Holiday i fills indexes 3i, 3i+1 and 3i+2 with Day, Month and Duration; holiday 2, for
		// example, uses 6, 7 and 8.
		for(int i = 0; i < 10; i++){
			networkParams[index++] = new BBacnetObjectReference("holiday","Holiday"+i+"Day");
			networkParams[index++] = new BBacnetObjectReference("holiday","Holiday"+i+"Month");
			networkParams[index++] = new BBacnetObjectReference("holiday","Holiday"+i+"Duration");
		}
		return networkParams;
	}

	public INetworkParam getAlarmParam(){
        return new BBacnetObjectReference("errors","");
    }
	
	/**
	 * No manual-mode parameter is provided here, so callers must handle null from this method and
	 * the next.
	 */
	public INetworkParam getManualModeParam(){
		return null;
    }
	
	public IManualModeParam fetchParamsToSetDeviceToManualMode(){
		return null;
	}
	
	public INetworkParam getTimeParamForRead(){
		// Reading uses a single "nvoTime" reference, while writing sets each clock field through
		// its own "networks" object.
		return new BBacnetObjectReference("nvoTime", "");
	}
	
	public INetworkParam getYearParamToWrite(){
		return new BBacnetObjectReference("networks","TimeSetYear");
	}
	
	public INetworkParam getMonthParamToWrite(){
		return new BBacnetObjectReference("networks","TimeSetMonth");
	}
	
	public INetworkParam getDayParamToWrite(){
		return new BBacnetObjectReference("networks","TimeSetDay");
	}
	
	public INetworkParam getHourParamToWrite(){
		return new BBacnetObjectReference("networks","TimeSetHour");
	}
	
	public INetworkParam getMinuteParamToWrite(){
		return new BBacnetObjectReference("networks","TimeSetMinute");
	}
	
	public INetworkParam getSecondParamToWrite(){
		return new BBacnetObjectReference("networks","TimeSetSecond");
	}
	
	public String getBeanRefsForNetworkParamWithFieldName(INetworkParam networkParam){
        for(int counter=0;counter < getBeanToNetworkParameterMapping().length ;counter++){
            if((networkParam instanceof BBacnetObjectReference) && (((BBacnetObjectReference)(getBeanToNetworkParameterMapping()[counter][1])).getConfigStepName().equals(((BBacnetObjectReference)networkParam).getConfigStepName() )) && ((((BBacnetObjectReference)(getBeanToNetworkParameterMapping()[counter][1])).getObjectName().equals(((BBacnetObjectReference)networkParam).getObjectName() ))))
                return (String)getBeanToNetworkParameterMapping()[counter][0];
        }
        return null;
    }
	
	public boolean isConfigOfflineFlagSet(INetworkParam param){
		for(int i = 0; i < getBitPositions().length; i++){
			// The config step name, not the object string, is matched against column 0, and the
			// flag is read from column 2.
			if((param instanceof BBacnetObjectReference) && (((BBacnetObjectReference)param).getConfigStepName().equals(getBitPositions()[i][0].toString())))
				return ((Boolean)getBitPositions()[i][2]).booleanValue();
		}
		return false;
	}
	
    public INetworkParam getManualOccForMonitoring(){
        return new BBacnetObjectReference("networks", "MacOccIn");
    }
    public INetworkParam getAppModeForMonitoring(){
        return new BBacnetObjectReference("networks", "ApplicModeIn");
    }
    public INetworkParam getTempSetpointForMonitoring(){
        return new BBacnetObjectReference("networks", "SetpointIn");
    }

	public int getNumberOfNetworkParamsForDownload() {
		return getBitPositions().length;
	}

	/**
	 * Starting from EMPTY, each make call returns a set with bit i added and replaces the previous
	 * one. Indexes that isCalibrationOffset reports are skipped; with four rows and index 2 an
	 * offset, bits 0, 1 and 3 are set.
	 */
	public BBitSet getAllBits() {
		BBitSet bitSet = BBitSet.EMPTY;
		for(int i =0 ; i < getNumberOfNetworkParamsForDownload(); i++){
			if(!isCalibrationOffset(i)){
				bitSet = BBitSet.make(bitSet,i,true);
			}
		}
		return bitSet;
	}
	
	public int getNoOfBitsInErrors()
	{
		return NO_OF_ERROR_BITS;
	}
	
}
