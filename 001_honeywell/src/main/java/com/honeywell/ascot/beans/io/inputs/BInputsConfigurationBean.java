package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * Bean to hold different Inputs Configurations
 *
 */
public abstract class BInputsConfigurationBean
        extends BAscotBean
        implements IAscotBean
{
    /**
     * Byte index zero, kept as a named constant for the sensor alarm position.
     */
    public static final int SENSOR_ALARM_BYTE_POSITION = 0;

    ////////////////////////////////////////////////////////////////
    // Property "isCustomWiringStepModified"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>isCustomWiringStepModified</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean#getIsCustomWiringStepModified
     * @see com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean#setIsCustomWiringStepModified
     */
    public static final Property isCustomWiringStepModified = newProperty(0, new BHonBoolean(), null);

    /**
     * Get the <code>isCustomWiringStepModified</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean#isCustomWiringStepModified
     * @return BHonBoolean
     */
    public BHonBoolean getIsCustomWiringStepModified() { return (BHonBoolean)get(isCustomWiringStepModified); }

    /**
     * Set the <code>isCustomWiringStepModified</code> property.
     * @see com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean#isCustomWiringStepModified
     * @param value BHonBoolean instance
     */
    public void setIsCustomWiringStepModified(BHonBoolean value) { set(isCustomWiringStepModified, value, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    /**
     * Returns the input bean specified by the given index
     *
     * @param value -Index
     * @return BInputBean
     */
    public BInputBean getInput(int value)
    {
        // Index counts only child slots holding BInputBean values, in slot order, and skips all
        // other slots. For example, with slots [flag, inputA, inputB], index 1 returns inputB.
        int inputCount = 0;
        BInputBean inputBean = null;

        Slot[] slots = this.getSlotsArray();

        for (int index = 0; index < this.getSlotCount(); index++)
        {
            //Traverse slots which has BInputBean instances only
            if (this.get(slots[index].getName()) instanceof BInputBean)
            {
                inputCount++;

                // Index is zero-based, so the match is checked against the count minus one; an
                // index out of range or negative returns null.
                if (value == (inputCount - 1))
                {
                    inputBean = (BInputBean)this.get(slots[index].getName());
                    break;
                }
            }
        }

        return inputBean;
    }

    /**
     * Returns the input bean by the given input name
     *
     * @param inputName -Samllcase input name
     * @return BInputBean
     */
    public BInputBean getInput(String inputName)
    {
        BInputBean bInputBean = null;
        // Looks up by slot name, so the name must match the slot exactly; a slot holding another
        // type makes the cast throw.
        bInputBean = (BInputBean)this.get(inputName);

        return bInputBean;
    }

    /**
     * @param inputName
     * @return String
     */
    public String getInputNameForError(String inputName, Lexicon lexicon)
    {
        // Builds the lexicon key as "inputsCfg.<inputName>.inputName" and returns that display
        // text for use in error messages.
        final String INPUT_NAME = lexicon.getText("inputsCfg." + inputName + ".inputName");
        return INPUT_NAME;
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BInputsConfigurationBean.class);
}
