package com.honeywell.ascot.discovery;

import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;

import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Discovery point that also stores the facets and point table captured for its object; these extra
 * properties travel in the capture file and feed offline discovery.
 */
public class BAscDiscoveryPoint extends BDiscoveryPoint {
    
	/**
	 * Slot for the <code>discoveredFacets</code> property.
	 * discoveredFacets    BFacets   When capturing, the discovered facets are stored in this property
	 * @see #getDiscoveredFacets
	 * @see #setDiscoveredFacets
	 */	
	public static final Property discoveredFacets = newProperty(0, BFacets.NULL, null);
	public BFacets getDiscoveredFacets() { return (BFacets)get(discoveredFacets); }
	public void setDiscoveredFacets(BFacets v) { set(discoveredFacets, v,null); }


	/**
	 * Slot for the <code>discoveredPointTable</code> property.
	 * The point table discovered for this point when capturing.
	 * 
	 * @see #getDiscoveredPointTable
	 * @see #setDiscoveredPointTable
	 */
	public static final Property discoveredPointTable = newProperty(0, new BDiscoveryPointTable(), null);
	public BDiscoveryPointTable getDiscoveredPointTable() { return (BDiscoveryPointTable)get(discoveredPointTable); }
	public void setDiscoveredPointTable(BDiscoveryPointTable v) { set(discoveredPointTable, v,null); }
	
	
	
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAscDiscoveryPoint.class);
    
	/**
	 * Copies only the listed fields onto a new point; children of the source point and the two
	 * captured properties are not copied.
	 */
	public static BAscDiscoveryPoint make(BDiscoveryPoint point) {
		BAscDiscoveryPoint ascPoint = new BAscDiscoveryPoint();
		ascPoint.setObjectName(point.getObjectName());
		ascPoint.setObjectId(point.getObjectId());
		ascPoint.setPropertyIdentifier(point.getPropertyIdentifier());
		ascPoint.setIndex(point.getIndex());
		ascPoint.setFacets(point.getFacets());
		ascPoint.setPointType(point.getPointType());
		ascPoint.setDescription(point.getDescription());
		return ascPoint;
	}
}
