/* Stand-in for the Niagara BACnet driver (com.tridium.bacnet.job.BDiscoveryPoint), written from this project's callers. */
package com.tridium.bacnet.job;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One object (or one property of an object) found by a point discovery. pointType 0 is an
 * object's present value or a plain property, 2 an array property whose elements are children.
 */
public class BDiscoveryPoint extends BComponent {
    public static final Property objectName = newProperty(0, "", null);
    public String getObjectName() { return getString(objectName); }
    public void setObjectName(String v) { setString(objectName, v, null); }

    public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
    public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }
    public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

    /** The BACnet name of the property, e.g. "presentValue". */
    public static final Property propertyIdentifier = newProperty(0, "presentValue", null);
    public String getPropertyIdentifier() { return getString(propertyIdentifier); }
    public void setPropertyIdentifier(String v) { setString(propertyIdentifier, v, null); }

    /** Array index, -1 for none. */
    public static final Property index = newProperty(0, -1, null);
    public int getIndex() { return getInt(index); }
    public void setIndex(int v) { setInt(index, v, null); }

    public static final Property facets = newProperty(0, BFacets.NULL, null);
    public BFacets getFacets() { return (BFacets) get(facets); }
    public void setFacets(BFacets v) { set(facets, v, null); }

    public static final Property pointType = newProperty(0, 0, null);
    public int getPointType() { return getInt(pointType); }
    public void setPointType(int v) { setInt(pointType, v, null); }

    public static final Property description = newProperty(0, "", null);
    public String getDescription() { return getString(description); }
    public void setDescription(String v) { setString(description, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BDiscoveryPoint.class);
}
