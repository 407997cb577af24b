package com.honeywell.ascot.beans;

/**
 * Gets and replaces a device's BPIDBean.
 */
public interface IPIDDeviceBean 
{
BPIDBean getPid();
void setPid(BPIDBean pid);
}
