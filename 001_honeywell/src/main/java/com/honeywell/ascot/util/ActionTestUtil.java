/*
 * Loads three wizard configuration files into the UI framework controller singleton, sets its log
 * level, and opens a session. The controller and session id live in static fields, so every
 * instance and the static accessors share them. `setUp` must run before the getters return
 * anything but null, unless the setters are used instead.
 */
package com.honeywell.ascot.util;

import com.honeywell.generic.ui.framework.UIFwController;

import javax.baja.naming.BOrd;

/**
 * Sets up the UI framework controller and session for tests
 */
public class ActionTestUtil 
{
	private static final String VAV_CONFIG_XML = "module://ascCommon/xml/vavWizardsCfg.xml";
	private static final String COMMON_CONFIG_XML_PATH = "module://ascCommon/xml/commonWizardCfg.xml";
	private static final String ACC_LOOP_CONFIG_XML_PATH = "module://ascCommon/xml/accessoryLoopWizardCfg.xml";
	private static UIFwController uiFwController  = null;
	private static String uiFwSessionId = null;
	 public void setUp()
	 {
	// Any failure is printed and swallowed. The fields can then stay null, or the controller can
	// be set while the session id is still null if a load or `openSession` throws.
	try {
		uiFwController = UIFwController.getInstance();
		uiFwController.loadConfiguration(BOrd.make(VAV_CONFIG_XML));
		uiFwController.loadConfiguration(BOrd.make(COMMON_CONFIG_XML_PATH));
		uiFwController.loadConfiguration(BOrd.make(ACC_LOOP_CONFIG_XML_PATH));				
		uiFwController.getLog().setLogLevel(0);		
		uiFwSessionId = uiFwController.openSession();
	} catch (Exception e) 
	{
		e.printStackTrace();
	}
	 
	 }

	/**
	 * @return the uiFwController
	 */
	public static UIFwController getUiFwController() {
		return uiFwController;
	}

	/**
	 * @param uiFwController the uiFwController to set
	 */
	public static void setUiFwController(UIFwController uiFwController) {
		ActionTestUtil.uiFwController = uiFwController;
	}

	/**
	 * @return the uiFwSessionId
	 */
	public static String getUiFwSessionId() {
		return uiFwSessionId;
	}

	/**
	 * @param uiFwSessionId the uiFwSessionId to set
	 */
	public static void setUiFwSessionId(String uiFwSessionId) {
		ActionTestUtil.uiFwSessionId = uiFwSessionId;
	}


}
