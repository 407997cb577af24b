package com.honeywell.ascot.util;

import java.util.ArrayList;
import java.util.HashMap;

import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Slot;
import javax.baja.util.BNameMap;

/**
 * DisplayName: Used for setting displayNames for both Ascot and hvac components
 */
public class DisplayName
{
    /**
     * Set a displayName for a component that is unique among its siblings.
     * A '?' in the requested name marks where a number suffix is inserted
     * when the plain name is already taken. An error occurs if no free
     * name can be found.
     */
    public static synchronized void setUniqueDisplayName(BComponent comp, String disName)
    {
        // The '?' is dropped from the name; text before it is the base and text after it is kept
        // after any number, so "Fan?Speed" gives "FanSpeed", then "Fan1Speed", "Fan2Speed" and so
        // on.
        int qmark = disName.indexOf('?');

        String base;
        String extension;
        if (qmark < 0)
        {
            base = disName;
            extension = "";
        }
        else
        {
            base = disName.substring(0, qmark);
            extension = disName.substring(qmark+1);
        }
        String displayName = null;

        // Uniqueness is judged against the parent's displayNames map, so the component must
        // already be parented.
        BComponent parent = ((BComponent)comp.getParent());

        // Tries up to 999999 candidates; the first is the plain name with no number.
        for (int i=0; i<999999; ++i)
        {
            //if this is the first attempt then use the basename
            if (i == 0)
            {
                displayName = base + extension;
            }
            else //otherwise generate a name with a number suffix
            {
                displayName = base + i + extension;
            }

            if (!displayNameExists(parent, displayName))
            {
                break;
            }
            else if (displayName.equals(comp.getDisplayName(null)))
            {
                return;
            }

            // Cleared so that, if every candidate is taken, the null check below raises the error.
            displayName = null;
        }

        if (displayName == null)
        {
            throw new LocalizableRuntimeException("ascCommon", "displayName.Error.TooManySlots", new Object[]{disName});
        }

        // The two-argument overload trims the name before storing it.
        setDisplayName(comp, displayName);
    }


    /**
     * Gets a unique displayname for the specified component. If the
     * specified base cannot be used, it tries to assign relative to the
     * incremental number. If display names are available in the DisplayNameArrayList then it will skip to
     * next number and tries to use the name.
     * It will eventually finds a unused name up to 999999.
     */
    public static synchronized String getUniqueDisplayName(BComponent comp, ArrayList displayNameArrayList, String base)
    {
        String displayName = null;

        // Unlike setUniqueDisplayName, comp here is the container searched for clashes, not the
        // component being named.
        for (int i=0; i<999999; ++i)
        {

            //if this is the first attempt then use the general base.
            if (i == 0)
            {
                displayName = base;
            }
                //otherwise generate a name with a number suffix
            else
            {
                displayName = base + i;
            }

            if (!displayNameExists(comp, displayName))
            {
                //Skip names that are already reserved in the given list.
                if (!displayNameArrayList.contains(displayName))
                {
                    break;
                }
            }
            else
            {
                // Cleared so an exhausted loop reaches the error below.
                displayName = null;
            }
        }

        if (displayName == null)
        {
            throw new LocalizableRuntimeException("ascCommon", "displayName.Error.TooManySlots", new Object[]{base});
        }

        return displayName;
    }


    /**
     * Change the displayName for the specified component.
     *
     * @param comp The component to rename
     * @param displayName The desired new displayName
     * @param mustBeUnique set to true checks for uniqueness and throws an exception for duplicates, otherwise set
     * to false to skip the check
     */
    public static synchronized void setDisplayName(BComponent comp, String displayName, boolean mustBeUnique)
    {

        //Parent for the specified component
        BComponent parent = ((BComponent)comp.getParent());

        if (mustBeUnique)
        {

            //Does a sibling with the same name exist?
            String nm = getName(parent, displayName);
            // A match on the component's own slot name is not a duplicate, so re-applying the
            // current name passes.
            if (nm != null && !nm.equals(comp.getName()))
            {
                throw new LocalizableRuntimeException("ascCommon", "displayName.Error.DuplicateDisplayName", new Object[]{displayName});
            }
        }

        setDisplayName(comp, displayName);
    }


    /**
     * Method that updates the displayName map for a slot. This method should
     * be used for adding, removing, renaming the display name of slots.
     */
    public static void setDisplayName(BComponent comp, Slot slot, String name)
    {
        // The stored name is trimmed, so leading or trailing spaces never reach the map.
        String trimmedName = name.trim();
        String id = slot.getName();
        BNameMap displayNames = (BNameMap)comp.get("displayNames");
        if(displayNames == null)
        {
            // Creates the map on first use; 0x04 is passed as the slot flags of the new
            // "displayNames" slot.
            displayNames = BNameMap.make(new HashMap());
            comp.add("displayNames", displayNames, 0x04);
        }

        // Any old entry for this slot is removed first, then a new map holding the new name is set
        // in place of the old one.
        comp.set("displayNames", BNameMap.make(BNameMap.remove(displayNames, id), id, trimmedName));
    }


    /**
     * Method that updates the displayName map of the parent for the given
     * component. This method should be used for adding, removing, renaming
     * the display name of components.
     */
    public static void setDisplayName(BComponent comp, String name)
    {
        // Here the entry goes into the parent's map, keyed by the component's slot name; a
        // component without a parent cannot be named this way.
        String trimmedName = name.trim();
        BComponent parent = (BComponent)comp.getParent();
        String id = comp.getName();
        BNameMap displayNames = (BNameMap)parent.get("displayNames");
        if(displayNames == null)
        {
            displayNames = BNameMap.make(new HashMap());
            // Creates an empty map on first use so the removal below always has a map to work on.
            parent.add("displayNames", displayNames, 0x04);
        }

        parent.set("displayNames", BNameMap.make(BNameMap.remove(displayNames, id), id, trimmedName));
    }

    /**
     * Removes the display name from the named slot map for the specified component.
     */
    public static void removeDisplayName(BComponent comp)
    {
        BComponent parent = (BComponent)comp.getParent();

        String id = comp.getName();
        BNameMap displayNames = (BNameMap)parent.get("displayNames");
        if(displayNames == null)
        {
            displayNames = BNameMap.make(new HashMap());
            parent.add("displayNames", displayNames, 0x04);
        }

        // Writes the map back without the entry for this component's slot name.
        parent.set("displayNames", BNameMap.remove(displayNames, id));
    }


    /**
     * Removes all named DisplayNames for this component.
     */
    public static void removeAllDisplayNames(BComponent comp)
    {
        //If a displayName map exists then remove it.
        BNameMap map = (BNameMap) comp.get("displayNames");
        // Removing only when present avoids removing a slot that does not exist.
        if(map != null)
        {
            comp.remove("displayNames");
        }
    }


    /**
     * Tells whether the specified display name exists within the specified component.
     * Returns true if the displayName could be found otherwise returns false.
     */
    public static boolean displayNameExists(BComponent comp, String displayName)
    {
        boolean exists = false;

        if (getName(comp, displayName) != null)
        {
            //DisplayName already exists for the given parent.
            exists = true;
        }

        return exists;
    }

    /**
     * Given a component and a Display Name, return the Name of the slot that has the specified display name
     * If a slot with the specified name doesn't exist, returns null.
     */
    private static final String getName(BComponent parent, String displayName)
    {
        String name = null;

        //Get the displayName map.
        BNameMap displayNames = (BNameMap)parent.get("displayNames");
        if(displayNames != null)
        {
            //Get the map list.
            String[] lists = displayNames.list();
            String dispName = null;

            //Iterate the array and look for a matching display name.
            for (int i=0; lists != null && i<lists.length; ++i)
            {
                // The format text of each entry is the display name being compared.
                dispName = displayNames.get(lists[i]).getFormat();

                //If the name exists, return the slotName immediately.
                if (dispName.equals(displayName))
                {
                    return lists[i];
                }
            }
        }

        //No slot has the specified display name.
        return name;
    }
}
