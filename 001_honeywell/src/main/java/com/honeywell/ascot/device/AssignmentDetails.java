package com.honeywell.ascot.device;

/**
 * The AssignmentDetails class specifies the following parameters:
 * - Display Name
 * - BAJA Slot Name
 *
 */
public class AssignmentDetails {
    
    private String displayName;    
    private String slotName ;
    
    /**
     * Stores both names as given; null values are kept unchanged.
     */
    public AssignmentDetails(String slotName, String displayName){
        super();
        this.slotName = slotName;
        this.displayName = displayName;
    }
    
    public String getDisplayName() { return  displayName; }
    public String getSlotName() {return slotName;}
}
