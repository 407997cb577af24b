package com.honeywell.ascot.onlineOperations.monitoring;

import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.monitoring.IMonitoringInfo;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import java.util.ArrayList;
import java.util.List;

import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.log.Log;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAction;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Slot;
import javax.baja.units.BUnit;

/**
 * The MonitoringManager superclass updates and sets monitoring parameters.
 */
public abstract class MonitoringManager implements IMonitoringManager
{
	private Log LOG = Log.getLog("asc.monitoring.readpoints");
	public MonitoringManager()
	{
	}
	
	/**
	 * This is an abstract method that invokes the update function based on the
	 * page being loaded
	 * 
	 * @param device
	 *            IAscotDevice object
	 *            
	 * @throws Exception
	 *             Throws exception from method update
	 */
	public abstract List updateMonitoringParams(IAscotDevice device) throws Exception;

	
	/**
	 * This method reads the points from the device and sets the property
	 * values to be displayed on the monitoring page.
	 * 
	 * @param device
	 *            IAscotDevice object
	 *            
	 * @param proxyExt
	 *            BPointDeviceExt object
	 *            
	 * @param iMonitorInfo
	 *            IMonitoringInfo object
	 *            
	 * @return List List of monitoring params
	 */
	protected List updateMonitoringDetails(IAscotDevice device, BPointDeviceExt proxyExt, IMonitoringInfo iMonitorInfo) 
	{
		List monitoringParams = new ArrayList();
		
		// Get the configured display
		int configuredUnits = UnitsConverterUtility.getUnitConversion();
		
		Slot[] points = null;
		
		BUnit bUnit = null;
		
		String units = null;
		
		int precision = 0;
		
		float max = 0;
		
		float min = 0;
		
		float invld = 0; 
		
		BEnumRange range = null;
		
		boolean invalidExists = false;
		
		points = proxyExt.getSlotsArray();
		
		for(int i=0;i<points.length;i++)
		{
			// Per-point state is reset at the top of each pass so an invld or range facet from the
			// previous point never carries over. units is reset too, so a point with no units
			// facet has no unit name.
			units = null;
			invld = 0;
			range = null;
			invalidExists = false;
			
			// Facets are looked up by slot name on the proxy extension, so every slot must resolve
			// to a slot with facets. Missing facets give defaults of 0 for precision, max and min.
			BFacets facets = proxyExt.getSlotFacets(proxyExt.getSlot(points[i].getName()));
			// get point facets
			bUnit = (BUnit)facets.get("units");
			LOG.trace("\n");
			LOG.trace("points[i].getName(): " + points[i].getName());
			LOG.trace("Point facets: " + facets);
			
			if(bUnit != null)
			{
				units = bUnit.getUnitName();
			}
			
			precision = facets.geti("precision", 0);
			
			max = facets.getf("max", 0);
			
			min = facets.getf("min", 0);
			
			if(facets.getFacet("invld") != null)
			{
				invalidExists = true;
			}
			
			if(invalidExists)
			{	
				// The invld facet is parsed through its string form into a float. An invld of 0 is
				// treated later as "no invalid threshold".
				invld = BFloat.make(facets.getFacet("invld").toString()).getFloat();
			}
			
			LOG.trace("Range facets: " + facets.getFacet("range"));
			if(facets.getFacet("range") != null)
			{
				range = (BEnumRange)facets.getFacet("range");
			}
			
			MonitoringParamDetails monitoringParamDetail = new MonitoringParamDetails();
			monitoringParamDetail.setParamName(points[i].getName());
			
			// Only configured points go any further. Unconfigured slots, and slots that are not
			// properties (actions, topics), never reach the returned list.
			monitoringParamDetail.setConfigured(iMonitorInfo.isPointConfigured(device, monitoringParamDetail.getParamName()));
			
			LOG.trace("monitoringParamDetail.isConfigured(): " + monitoringParamDetail.isConfigured());
			
			if(monitoringParamDetail.isConfigured())
			{
				if(points[i].isProperty())
				{
					LOG.trace("Enum: " + (proxyExt.get(points[i].getName()) instanceof BEnum));					
					LOG.trace("Number: " + (proxyExt.get(points[i].getName()) instanceof BFloat));
					
					// The enum branch is tested before the numeric branch, so a value that is both
					// is handled as an enum. Values of any other type are still added to the list,
					// but with neither enum nor numeric data set.
					if((proxyExt.get(points[i].getName()) instanceof BEnum) 
							|| (proxyExt.get(points[i].getName()) instanceof BEnumWritable))
					{
						monitoringParamDetail.setEnum(true);
						
						if(monitoringParamDetail.isConfigured())
						{
							Object proxyRead = null;
							
							if(proxyExt.get(points[i].getName()) instanceof BEnum)
							{
								proxyRead = (BEnum)proxyExt.get(points[i].getName());
								
							}
							else if(proxyExt.get(points[i].getName()) instanceof BEnumWritable)
							{
								proxyRead = (BEnumWritable)proxyExt.get(points[i].getName());
							}
							
							if(proxyRead!=null)
							{
								LOG.trace("proxyExt.getReadValue(): " + proxyRead);
							}
							
							if(range != null && areRangeFacetsPresent(range))
							{
								LOG.trace("range: " + range.getOptions());							
								
								String customEnumTag = "";

								if(proxyExt.get(points[i].getName()) instanceof BEnum)
								{
									if(proxyRead != null)
										customEnumTag = iMonitorInfo.getCustomEnumTag(((BObject)proxyRead).asValue().toString());
								}
								else if(proxyExt.get(points[i].getName()) instanceof BEnumWritable)
								{
									if(proxyRead != null)
										customEnumTag = iMonitorInfo.getCustomEnumTag(((BEnumWritable)proxyRead).getEnum().getTag());
								}
															
								LOG.trace("customEnumTag: " + customEnumTag);
								
								// With a range facet, the raw tag is mapped to a custom tag that
								// must parse as an integer ordinal within that range. An empty or
								// non-numeric tag makes Integer.valueOf throw and aborts the whole
								// list.
								monitoringParamDetail.setReadEnumVal(new BStatusEnum(BDynamicEnum.make(Integer.valueOf(customEnumTag).intValue(), range)));
							}
							else if(proxyExt.get(points[i].getName()) instanceof BEnum)
							{
								if(proxyRead != null)
									monitoringParamDetail.setReadEnumVal(new BStatusEnum((BEnum)proxyRead));
							}
							else if(proxyExt.get(points[i].getName()) instanceof BEnumWritable)
							{
								if(proxyRead!=null)
									monitoringParamDetail.setReadEnumVal(new BStatusEnum(((BEnumWritable)proxyRead).getEnum()));
							}												
						}
											
						if((proxyExt.get(points[i].getName()) instanceof BEnumWritable))
						{
							monitoringParamDetail.setWritable(true);
						}		
						else
						{
							monitoringParamDetail.setWritable(false);
						}
						
						monitoringParamDetail.setDisplayed(true);
						
					}
					else if((proxyExt.get(points[i].getName()) instanceof BFloat)
							|| (proxyExt.get(points[i].getName()) instanceof BNumericWritable))
					{
						monitoringParamDetail.setEnum(false);
						
						if(monitoringParamDetail.isConfigured())
						{			
							BValue proxyReadVal = proxyExt.get(points[i].getName());
							
							LOG.trace("Proxy value:" + proxyReadVal);
							
							double value = 0;
							
							if(proxyReadVal instanceof BFloat)
							{
								value = ((BFloat)proxyReadVal).getDouble();
							}
							else if(proxyReadVal instanceof BNumericWritable)
							{
								value = ((BNumericWritable)proxyReadVal).getNumeric();
							}
							
							LOG.trace("statusVal.getValue() == Double.NaN: " + BDouble.make(value).toString().equalsIgnoreCase("Nan"));
							
							double cvtValue = 0;
							
							// NaN and the infinities skip unit conversion and precision rounding
							// and are passed through unchanged. NaN is detected by its string form
							// because NaN never compares equal to itself.
							if(((BDouble.make(value).toString()).equalsIgnoreCase("Nan"))
									|| (value == Double.POSITIVE_INFINITY)
									|| (value == Double.NEGATIVE_INFINITY))
							{
								cvtValue = value;
							}
							else
							{
								cvtValue = UnitsConverterUtility.getDisplayValue(units, value, precision, configuredUnits);
							}
							
							LOG.trace("Converted value: " + cvtValue);
							
							if(!(((BDouble.make(value).toString()).equalsIgnoreCase("Nan"))
									|| (value == Double.POSITIVE_INFINITY)
									|| (value == Double.NEGATIVE_INFINITY)))
							{
								cvtValue = UnitsConverterUtility.adjustPrecision(cvtValue, precision);
							}
							
							monitoringParamDetail.setUnitSymbol(UnitsConverterUtility.getDisplaySymbol(units, configuredUnits));						
							monitoringParamDetail.setNativeUnitSymbol(units);
							
							// A finite native value whose magnitude reaches the invalid
							// threshold is shown as NaN. For example, with invld = 3276.7, both
							// 3276.7 and -3300 display as NaN, and so do either infinity.
							boolean invalidReading = ((invld != 0) && (Math.abs(value) >= Math.abs(invld)))
									|| (value == Double.POSITIVE_INFINITY)
									|| (value == Double.NEGATIVE_INFINITY);
							if(invalidReading)
							{
								monitoringParamDetail.setReadFloatVal(new BStatusNumeric(BDouble.NaN.getDouble()));
							}
							else
							{
								monitoringParamDetail.setReadFloatVal(new BStatusNumeric(cvtValue));
							}
							
							// The limits are converted with the same units and precision as the
							// value, then rounded to one decimal place regardless of the point's
							// precision.
							float tmpMax = (float)UnitsConverterUtility.adjustPrecision(UnitsConverterUtility.getDisplayValue(units, max, precision, configuredUnits), 1);
							
							float tmpMin = (float)UnitsConverterUtility.adjustPrecision(UnitsConverterUtility.getDisplayValue(units, min, precision, configuredUnits), 1);
							
							// Clamping runs after the NaN substitution and skips invalid readings,
							// so a NaN reading is never clamped.
							if(iMonitorInfo.isRangeCheckNeeded(monitoringParamDetail.getParamName()) && !invalidReading)
							{
								if(cvtValue <= tmpMin)								
									monitoringParamDetail.setReadFloatVal(new BStatusNumeric(tmpMin));
								else if(cvtValue >= tmpMax)
									monitoringParamDetail.setReadFloatVal(new BStatusNumeric(tmpMax));
							}
							
							monitoringParamDetail.setMax(tmpMax);
							monitoringParamDetail.setMin(tmpMin);							
							monitoringParamDetail.setPrecision(precision);							
						}
						
						if((proxyExt.get(points[i].getName()) instanceof BNumericWritable))
						{
							monitoringParamDetail.setWritable(true);
						}		
						else
						{
							monitoringParamDetail.setWritable(false);
						}					
					}
									
					// An empty write name makes setMonitoringPoints write back to the point of the
					// same name as the read parameter.
					monitoringParamDetail.setWriteParamName("");	
					monitoringParamDetail.setDisplayed(true);
					monitoringParams.add(monitoringParamDetail);
				}
			}
		}
		
		return monitoringParams;
	}
	
	/**
	 * This method checks whether range facets are present or not.
	 * This is applicable only for enum points.
	 * @param range
	 * 		EnumRange object 
	 * @return
	 * 	Boolean value
	 */
	protected boolean areRangeFacetsPresent(BEnumRange range)
	{
		boolean rangeExists = false;
		
		if(range != null)
		{
			rangeExists = true;
		}
		
		return rangeExists;
	}
	
	/**
	 * This method takes the monitoring params and sets the writable points
	 * using the param details of monitoring params.
	 * 
	 * @param device
	 *            IAscotDevice object
	 *            
	 * @param monitoringParams
	 *            List of monitoring params
	 */
	public void setMonitoringPoints(IAscotDevice device, List monitoringParams)
	{
		BPointDeviceExt proxyExt;
		
		// Get the configured display units and precision
		String units;
		
		BControlPoint[] points;			
		
		BFacets facets;
		
		points = device.getMonitoringPointFolder().getPoints();
		
		// With a null or empty list nothing is written and the monitoring folder action is never
		// invoked.
		if ((monitoringParams != null) && monitoringParams.size()>0)
		{
			BStatusNumeric writeFloatVal = null;						
			BStatusEnum writeEnumVal = null;
			BUnit bUnit = null;
			units = null;
			MonitoringParamDetails monitorParamDetail;
			String pointType = null;
			
			BAction getMonitoringAction = ((BComponent)device).getAction("getMonitoringFolder");
			
			// The proxy extension that supplies facets comes from the device's getMonitoringFolder
			// action, while the points themselves come from getMonitoringPointFolder.
			proxyExt = (BPointDeviceExt)((BComponent)device).invoke(getMonitoringAction, null);
			
			for(int list=0;list<monitoringParams.size();list++)
			{
				monitorParamDetail = (MonitoringParamDetails)monitoringParams.get(list);
								
				// The target is the write name when one is set, otherwise the read name. Each
				// parameter writes at most one point, because the loop breaks at the first match.
				if(monitorParamDetail.getWriteParamName().equalsIgnoreCase(""))
				{
					pointType = monitorParamDetail.getParamName();
				}
				else
				{
					pointType = monitorParamDetail.getWriteParamName();
				}
										
				for(int index=0;index < points.length;index++)
				{
					BControlPoint pnt = points[index];
					String pointName = pnt.getName();		
					
					facets = proxyExt.getSlotFacets(proxyExt.getSlot(pointName));
	        	    
					// get point facets
	        	    bUnit = (BUnit)facets.get("units");
	        		
	        		// units is read from every point scanned, not only the one that matches, and
	        		// is null when the scanned point has no units facet.
	        		units = null;
	        		if(bUnit != null)
	        		{
	        			units = bUnit.getUnitName();
	        		}
	        		
					if(pointType.equals(pointName))
					{
						if(pointType.equals("monitorSen"))
						{
							// For monitorSen, the native unit recorded at read time overrides the
							// facet unit, so the value is converted back from the same unit it was
							// displayed in.
							units = monitorParamDetail.getNativeUnitSymbol();
						}
											
						if(pnt instanceof BEnumWritable)
						{
							writeEnumVal = monitorParamDetail.getWriteEnumVal();
							
							BEnum enumSet = writeEnumVal.getEnum();
							
							((BEnumWritable)pnt).set(BDynamicEnum.make(enumSet));			                        
						}
						else if(pnt instanceof BNumericWritable)
						{		
							writeFloatVal = monitorParamDetail.getWriteFloatVal();
																					
							double cvtVal = 0;
							
							// A NaN write value means "invalid": it becomes the point's invalid
							// value in native units instead of being unit converted.
							if((BDouble.make(writeFloatVal.getValue()).toString()).equalsIgnoreCase("Nan"))
							{
								cvtVal = getInvalidValue(facets);
							}
							else
							{
								cvtVal = UnitsConverterUtility.getNativeValue(units, writeFloatVal.getValue(), monitorParamDetail.getPrecision(), UnitsConverterUtility.getUnitConversion());
							}
							
							((BNumericWritable)pnt).set(BDouble.make(cvtVal));
						}
						
						break;
					}
				}
			}								
		}
	}
	
	/**
	 * This method returns the invalid value of a point
	 * after converting to native units.
	 * @param facets
	 * 		BFacets object
	 * @return
	 * value
	 */
	protected double getInvalidValue(BFacets facets)
	{
		double value = 0;
		
		// Precondition: the facets carry a units facet. Otherwise this line throws
		// NullPointerException.
		boolean isSenPPM = ((BUnit)facets.get("units")).getUnitName().equals("parts per million");
		
		// If the parameter is InternalCO2Sensor and Native is PPM
		// then take from invld.
		// Else always use the native value of NaN
		
		boolean invalidExists = false;
		
		if(facets.getFacet("invld") != null)
		{
			invalidExists = true;
		}
		
		// Only a parts-per-million point with an invld facet writes that numeric value. Every
		// other point gets NaN.
		if(isSenPPM && invalidExists)
		{		
			value = BFloat.make(facets.getFacet("invld").toString()).getFloat();
		}
		else
		{
			value = Double.NaN;
		}
		
		return value;
	}
}
