/*
 * Point folder for these devices that swaps the point manager views and limits where the folder
 * can be placed. Its Type is resolved once from a class array descriptor through the local
 * classForName helper.
 */
package com.honeywell.ascot.discovery;

import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/***************************************************************************
 *
 * File:                 BAscBacnetPointFolder.java
 * Located/Segment/File: com.honeywell.ascot.discovery.BAscBacnetPointFolder
 **************************************************************************/
public class BAscBacnetPointFolder extends BBacnetPointFolder {

// ************************************************************************
// Type
// ************************************************************************
    public Type getType() {
        return TYPE;
    }
    static Class bAscBacnetPointFolderClass;
    /**
     * Resolves this class from its array descriptor on first load, caching the Class in the field
     * above.
     */
    public static final Type TYPE = Sys.loadType(bAscBacnetPointFolderClass!=null ? bAscBacnetPointFolderClass : (bAscBacnetPointFolderClass=classForName("[Lcom.honeywell.ascot.discovery.BAscBacnetPointFolder;", false)));


    /**
     * @brief  Gets the agents, without the standard bacnet point manager
     */
    @Override
    public AgentList getAgents(Context cx) {
        final AgentList al = super.getAgents(cx);
        // Picks the agents that are the standard BACnet point manager or one of its subtypes,
        // except the subtype used here.
        AgentList filtered = al.filter(AgentFilter.and(AgentFilter.is(BBacnetPointManager.TYPE), AgentFilter.not(AgentFilter.is(BAscBacnetPointManager.TYPE))));
        // Removes those agents from the inherited list, so only the manager subtype for these
        // devices remains.
        al.remove(filtered);
        return al;
    }

    @Override
    public final boolean isParentLegal(BComponent parent)
    {
        boolean  legal = false;
        // Only a device extension of this kind or another folder of this type is accepted, so
        // folders can nest under that extension.
        if ((parent instanceof BAscPointDeviceExt)||(parent instanceof BAscBacnetPointFolder))
            legal = true;
        return legal;
    }

    /**
     * Missing classes become NoClassDefFoundError, so the TYPE initializer above needs no try
     * block.
     */
    static Class classForName(String className, boolean initialize) {
        Class result = null;
        try {
            // className is an array descriptor; its component type is the wanted class
            result = Class.forName(className);
            if (!initialize)
                result = result.getComponentType();
            return result;
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

} // End of Class
