package com.honeywell.ascot.device;

/**
 * Interface for Range Precision Info. 
 * This interface should always be implemented by DeviceInfo. It 
 * contains the function that will return the range, precision and limits of each sensor,
 * network variable, network signed variable and network float variable based on which 
 * obj is to be called. 
 * Also to get the facets from device for the limits of any network parameter given the 
 * phy address the same can be determined per phy address / propertyref. 
 Template for the Range Precision Map :
 Structure : {phyAddress, Range, Precision, Hardware Min Limit, Hardware Max Limit, Application Min Limit, Application Max Limit}
 * 
 */
public interface IRangePrecisionInfo
{
	/**
	 * To return the Range, precision and limits for each sensor,
     * network variable, network signed variable and network float variable,
     * the coloumn structure of the array remains same for all.
     * @return A two dimensional string array per phyaddress, range and 
     * precision array per phy address
     * For ex:
     * return new String[][]{
     *      {  "2138",   "0...100",  "0.1", "50", "60", "50", "60"},
     *      {   "217304",  "0...3000", "1", "35", "45", "40", "50"},
     *      {   "144216",  "0..100", "1", "18", "25", "22", "28" },
     *      {   "81504",  "-8.0...10.0", "50", "5", "10", "20", "30"}
     *      };
     * So as per the above example, the map contains sensor having physical address
     * 2138 with range 0 to 100, its precision is 0.1, its hardware min limit is 50, hardware max limit 
     * is 60, its application min limit is 50 and application max limit is 60.
     * Similarly, phy address 217304 has range 0..3000, precision 1, hardware min limit 35,
     * hardware max limit is 45, application min limit is 40 and application 
     * max limit is 50.
     * NOTE:- If Application Limit is not applicable for particular phyaddress, 
     *                 Hardware limits will be assigned to Application limits (Hardware min to Application Min. Hardware Max to Application Max).
     * 
	 */
    public String[][] getRangePrecisionMap();
}
