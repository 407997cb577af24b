package com.honeywell.ascot.beans;

/**
 * This interface marks a Bean as supporting validation rules for its
 * isEnabled and isVisible properties.
 */
public interface SupportsValidationRules {
	
	/**
	 * Validation rules drive these flags to enable or show the bean in the editor.
	 */
	public void setIsEnabled(boolean isEnabled);
	public boolean getIsEnabled();
	public void setIsVisible(boolean isVisible);
	public boolean getIsVisible();
}
