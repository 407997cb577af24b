/*
 * Plain mutable holder that carries one input's bean reference, assigned tag, offset network
 * parameter with its float offset, configured sensor name and a digital-input flag between
 * callers; it validates nothing.
 */
package com.honeywell.ascot.beans.io;

import com.honeywell.ascot.network.INetworkParam;

public class InputOffsetInfoBean {
	private String beanReference;
	private String tagAssigned;
	private INetworkParam offsetNetworkParam;
	private float offsetValue;
	private String sensorConfigured;
	/**
	 * Starts false, so an input counts as non-digital until setDigitalInput(true) is called; the
	 * offset likewise starts at 0 and the object fields at null.
	 */
	private boolean isDigitalInput = false;

	public String getBeanReference() {
		return beanReference;
	}

	public void setBeanReference(String beanReference) {
		this.beanReference = beanReference;
	}

	public String getTagAssigned() {
		return tagAssigned;
	}

	public void setTagAssigned(String tagAssigned) {
		this.tagAssigned = tagAssigned;
	}

	public INetworkParam getOffsetNetworkParam() {
		return offsetNetworkParam;
	}

	public void setOffsetNetworkParam(INetworkParam offsetNetworkParam) {
		this.offsetNetworkParam = offsetNetworkParam;
	}

	public float getOffsetValue() {
		return offsetValue;
	}

	public void setOffsetValue(float offsetValue) {
		this.offsetValue = offsetValue;
	}

	public String getSensorConfigured() {
		return sensorConfigured;
	}

	public void setSensorConfigured(String sensorConfigured) {
		this.sensorConfigured = sensorConfigured;
	}
	
	public boolean isDigitalInput() {
		return isDigitalInput;
	}

	public void setDigitalInput(boolean isDigitalInput) {
		this.isDigitalInput = isDigitalInput;
	}

}
