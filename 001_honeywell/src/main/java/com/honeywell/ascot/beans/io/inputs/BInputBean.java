package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.PinDetail;
import com.honeywell.ascot.util.SensorTypeToUnitMap;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.sys.BComplex;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Base logical input bean holding name, source and pin; a pin value of zero or below is treated as
 * unassigned by addValidAssignments and isConfigured.
 */
public class BInputBean
        extends BAscotBean
        implements IOInterface
{
    ////////////////////////////////////////////////////////////////
    // Property "inputName"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>inputName</code> property.
     * Property containing the Logical Name Of Input
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#getInputName
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#setInputName
     */
    public static final Property inputName = newProperty(0, new BHonString(), null);

    /**
     * Get the <code>inputName</code> property.
     * Property containing the Logical Name Of Input
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#inputName
     * @return BHonString
     */
    public BHonString getInputName() { return (BHonString)get(inputName); }

    /**
     * Set the <code>inputName</code> property.
     * Property containing the Logical Name Of Input
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#inputName
     * @param value BHonString instance
     */
    public void setInputName(BHonString value) { set(inputName, value, null); }

    ////////////////////////////////////////////////////////////////
    // Property "inputSource"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>inputSource</code> property.
     * Property containing the Input Source for this input.
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#getInputSource
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#setInputSource
     */
    public static final Property inputSource = newProperty(0, new BHonEnum(), null);

    /**
     * Get the <code>inputSource</code> property.
     * Property containing the Input Source for this input.
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#inputSource
     * @return BHonEnum
     */
    public BHonEnum getInputSource() { return (BHonEnum)get(inputSource); }

    /**
     * Set the <code>inputSource</code> property.
     * Property containing the Input Source for this input.
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#inputSource
     * @param value BHonEnum instance
     */
    public void setInputSource(BHonEnum value) { set(inputSource, value, null); }

    ////////////////////////////////////////////////////////////////
    // Property "pin"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>pin</code> property.
     * Property containing the Pin Detail associated with Logical Input.
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#getPin
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#setPin
     */
    public static final Property pin = newProperty(0, new BHonInteger(), null);

    /**
     * Get the <code>pin</code> property.
     * Property containing the Pin Detail associated with Logical Input.
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#pin
     * @return BHonInteger
     */
    public BHonInteger getPin() { return (BHonInteger)get(pin); }

    /**
     * Set the <code>pin</code> property.
     * Property containing the Pin Detail associated with Logical Input.
     * @see com.honeywell.ascot.beans.io.inputs.BInputBean#pin
     * @param value BHonInteger instance
     */
    public void setPin(BHonInteger value) { set(pin, value, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    /**
     * copyTo
     * @param bInterface 
     */
    public void copyTo(IOInterface bInterface)
    {

        // Copying into a non-input bean does nothing. Each value is copied into the target's
        // existing child objects, so the target keeps its own instances.
        if (bInterface instanceof BInputBean)
        {
            BInputBean bInputBean = (BInputBean)bInterface;

            this.getInputName().copyTo(bInputBean.getInputName()); //BHonString
            this.getInputSource().copyTo(bInputBean.getInputSource()); //BHonEnum
            this.getPin().copyTo(bInputBean.getPin()); //BHonInteger
        }
    }

    /**
     * getNativeUnit
     * @param pinPurpose    String
     * @param bDeviceInfo   BDeviceInfo
     * @return BUnit
     * @throws Exception
     */
    public BUnit getNativeUnit(String pinPurpose, BDeviceInfo bDeviceInfo)
            throws Exception
    {
        // Unit defaults to BUnit.DEFAULT and stays so if the map lookup gives nothing else.
        BHonEnum bHonEnum = getInputSource();
        BUnit bUnit = BUnit.DEFAULT;
        IDeviceBean iDeviceBean = null;

        // Tags are compared ignoring case; any source other than the two custom tags maps its own
        // tag straight to a unit.
        if (!bHonEnum.getValue().getTag().equalsIgnoreCase("UI_Custom1") && !bHonEnum.getValue().getTag().
            equalsIgnoreCase("UI_Custom2"))
        {
            bUnit = SensorTypeToUnitMap.getUnit(bHonEnum.getValue().getTag());
        }
        else
        {
            // Custom sources need the enclosing device bean, found by walking up the parent chain;
            // this assumes the bean sits under an IDeviceBean.
            iDeviceBean = getDeviceBean();

            if (bHonEnum.getValue().getTag().equalsIgnoreCase("UI_Custom1"))
            {
                // UI_Custom1 uses custom sensor index 0 and UI_Custom2 index 1; the unit comes
                // from that sensor's application unit type tag.
                bUnit = SensorTypeToUnitMap.getUnit(
                    iDeviceBean.getCustomSensors().getCustomSensor(0).getApplicationUnitType().getValue().getTag());
            }
            else if (bHonEnum.getValue().getTag().equalsIgnoreCase("UI_Custom2"))
            {
                bUnit = SensorTypeToUnitMap.getUnit(
                    iDeviceBean.getCustomSensors().getCustomSensor(1).getApplicationUnitType().getValue().getTag());
            }
        }

        return bUnit;
    }

    /**
     * getDeviceBean
     *
     * @return IDeviceBean
     */
    protected IDeviceBean getDeviceBean()
    {
        // The cast relies on getParentBean returning a component that implements IDeviceBean.
        IDeviceBean deviceBean = null;

        //Get the parent bean
        BComplex complex = this;

        //Get Parent bean chain
        deviceBean = (IDeviceBean)getParentBean(complex);

        return deviceBean;
    }

    /**
     * Recursively find the nearest parent of type IDeviceBean
     *
     * @param bComplex -Base BComplex Reference
     * @return BComplex -IDeviceBean instance
     */
    private final BComplex getParentBean(BComplex bComplex)
    {
        // Recurses one level per ancestor until a parent implements IDeviceBean. There is no stop
        // on a null parent, so a bean not mounted under a device bean ends in a
        // NullPointerException.
        BComplex complex = null;

        // continue till the parent is an IDeviceBean instance
        if (bComplex.getParent() instanceof IDeviceBean)
        {
            complex = bComplex.getParent();
        }
        else
        {
            complex = getParentBean(bComplex.getParent());
        }

        return complex;
    }

    /**
     * getSharedInputMainAppInputValue
     * @return String -Always return NULL, needs to be overriden by
     *                 shared Input classes.
     */
    public String getSharedInputMainAppInputValue()
    {
        // The base input bean is not shared, so it returns null; shared input subclasses override
        // this.
        return null;
    }

    /**
     * @param bInput
     */
    public boolean isPinChanged(IOInterface bInput)
    {
        // A different kind of interface always counts as a changed pin; only two input beans with
        // equal pin values count as unchanged.
        boolean isPinChanaged = true;
        if (bInput instanceof BInputBean)
        {
            if (this.getPin().getValue() == ((BInputBean)bInput).getPin().getValue())
            {
                isPinChanaged = false;
            }
        }
        return isPinChanaged;
    }

    public void addValidAssignments(List arList)
    {
        // Only inputs with a positive pin number are listed, keyed by their logical input name.
        if (this.getPin().getValue() > 0)
        {
            arList.add(this.getInputName().getValue());
            UtilityClass.LOG.trace("Valid Assignment : getInputName().getValue():" + this.getInputName().getValue());
        }
    }

    /**
     * isConfigured
     * @return boolean
     */
    public boolean isConfigured()
    {
        boolean isConfigured = false;
        // Configured means a positive pin and an input source whose tag is not exactly
        // "Undefined"; this compare is case-sensitive, unlike the custom tag checks above.
        if (this.getPin().getValue() > 0 && !"Undefined".equals(this.getInputSource().getValue().getTag()))
        {
            isConfigured = true;
        }

        return isConfigured;
    }

    /**
     * isValidAssignment
     * @param pinDetail PinDetail
     * @return boolean
     */
    public boolean isValidAssignment(PinDetail pinDetail)
    {
        // The base bean accepts any pin; subclasses narrow this.
        return true;
    }

    /**
     * getSelectionBeanRef
     * @return String
     */
    public String getSelectionBeanRef()
    {
        return this.getBeanRef();
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BInputBean.class);
}
