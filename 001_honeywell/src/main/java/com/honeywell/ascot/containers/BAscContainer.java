/*
 * An abstract base for device wizard containers. Each subclass supplies its own configuration XML,
 * controller path and load/save action names. reset builds a fresh controller and session and
 * layers the common, device and accessory-loop configurations. It then puts the DeviceInfo bean in
 * the session, sets the unit conversion type on the EngineeringUnitBean, and submits the load
 * request. save stamps the device ORD, creates the save request and calls the superclass save.
 * finalSave later submits that request and reports the outcome. The device must be set before
 * reset or save, and save must run before finalSave.
 */
package com.honeywell.ascot.containers;

import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BBorderedComponent;
import com.honeywell.field.BLabelEx;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.UIFwController;
import com.honeywell.layout.util.BAXDialog;

import java.lang.reflect.Field;
import java.util.Map;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

public abstract class BAscContainer
	extends BUIFWContainer
{
	public Type getType() { return TYPE; }

	public static final Type TYPE;
	public static final Lexicon LEXICON;
	/**
	 * Set by setDevice or by a subclass constructor. reset and save both call
	 * device.asComponent(), so it must not be null by then.
	 */
	protected BObject device;

	static { TYPE = Sys.loadType(BAscContainer.class); }

	static
	{
		LEXICON = TYPE.getModule().getLexicon();
	}

	protected abstract String getConfigXmlPath();
	protected abstract String getGenericUIFwControllerPath();
	protected abstract String getLoadActionName();
	protected abstract String getSaveActionName();

	/**
	 * Default accessory-loop configuration that reset loads after the device configuration;
	 * subclasses may override it.
	 */
	protected String getAccessoryLoopXmlPath()
	{
		return "module://ascCommon/xml/accessoryLoopWizardCfg.xml";
	}

	/**
	 * The order matters. The controller is fetched first because super.reset clears it and loads
	 * the common XML. The device and accessory-loop files are then layered on top. Any exception
	 * stops the chain and is only trace-logged, which can leave a partly built session.
	 */
	public void reset(boolean isPointExtension)
	{
		try
		{
			setUiFwController(UIFwController.getInstance(getGenericUIFwControllerPath()));
			super.reset(isPointExtension);
			getUiFwController().loadConfiguration(BOrd.make(getConfigXmlPath()));
			getUiFwController().loadConfiguration(BOrd.make(getAccessoryLoopXmlPath()));
			getUiFwController().getLog().setLogLevel(0);
			setUiFwSessionId(getUiFwController().openSession());
			// The load request's session becomes fwSession, so the beans added next sit in the
			// session that request will run in.
			setResetRequest(getUiFwController().createRequest(getUiFwSessionId(),getLoadActionName()));
			setFwSession(getResetRequest().getSession());
			getFwSession().addBean("DeviceInfo",UtilityClass.constructDeviceInfoBean(device.asComponent()));

	        int unitConversionType = 0;
	        try
	        {
	            // Reads the public static int field "unitConversion" by reflection. The class
	            // argument to getInt is ignored for a static field. If the class or field is
	            // absent, the stack trace is printed and the value stays 0.
	            Class c = Class.forName("com.tridium.sys.Nre");
	            Field f = c.getField("unitConversion");
	            unitConversionType = f.getInt(c);
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }

	        // For example, a missing field leaves 0, so 2 is what reaches setUnitConversionType.
	        if (unitConversionType == 0)
	        {
	            // fall back when no unit conversion is configured
	            unitConversionType = 2;
	        }
	        ((BEngineeringUnitBean)getFwSession().getBean("EngineeringUnitBean")).setUnitConversionType(unitConversionType);

			// Submitted last so that DeviceInfo and the unit conversion type are already in the
			// session when the load action runs.
			setResetResponse(getUiFwController().submitRequest(getResetRequest()));
		}
		catch (Exception ex)
		{
			LOG.trace(ex.getMessage(), ex);
		}
	}

	/**
	 * The device ORD is stored before the save request is created. If creating the request fails,
	 * the error is logged and super.save still runs.
	 */
	public void save()
	{
		((BDeviceInfo)getFwSession().getBean("DeviceInfo")).setDeviceORD(device.asComponent().getNavOrd());
		try
		{
			setSaveRequest(getUiFwController().createRequest(getUiFwSessionId(),getSaveActionName()));
			setFwSession(getSaveRequest().getSession());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			LOG.trace(e.getMessage(), e);
		}
		super.save();
	}

	/**
	 * Submits the request built by save, so save must come first. Only a forward named "failure"
	 * goes to handleError; any other forward, or a null response, shows the commit-success
	 * message.
	 */
	public void finalSave()
	{
		LOG.trace("SAVE: START " + System.currentTimeMillis());
		try
		{
			IUIFwResponse saveResponse = getUiFwController().submitRequest(getSaveRequest());
			LOG.trace("SAVE: END " + System.currentTimeMillis());
			if(saveResponse != null && saveResponse.getForwardCfg().getName().equals("failure"))
			{
				UIUtilityClass.handleError(getReportBar(), saveResponse, LX);
			}
			else
			{
				BAXDialog.message(getReportBar(), LX.get("TabbedWizardFrame.MsgCommitSuccess"));
			}
		}
		catch (Exception ex)
		{
			LOG.trace(ex.getMessage(), ex);
			// Falls back to toString when the exception has no message, so the dialog never shows
			// null text.
			BAXDialog.message(getReportBar(), ex.getMessage() != null ? ex.getMessage() : ex.toString());
		}
	}

	public void setDevice(BObject device)
	{
		this.device = device;
	}

	/**
	 * Only BLabelEx panes are touched. Each is cast to BBorderedComponent and its ctrl to BLabel,
	 * so a BLabelEx not built that way would throw ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	protected void leftAlignLabels(Map panes)
	{
		for (Object paneKey : panes.keySet())
		{
			BWidget pane = (BWidget)panes.get(paneKey);
			if (pane instanceof BLabelEx)
			{
				BBorderedComponent label = (BBorderedComponent) pane;
				((BLabel)label.ctrl).setHalign(BHalign.left);
			}
		}
	}

	/**
	 * Unboxes in order and keeps duplicates. Every element must be an Integer, and an empty Array
	 * yields an empty int[].
	 */
	protected int[] extractIntArray(Array array)
	{
		int stepNumber[] = new int[array.size()];
		for(int i =0; i < array.size(); i++)
		{
			stepNumber[i] =((Integer)array.get(i)).intValue();
		}
		return stepNumber;
	}

	public BAscContainer()
	{
	}

	public BAscContainer(boolean isPointExtension, String localeKey, Lexicon lexicon)
	{
		super(isPointExtension, localeKey, lexicon);
	}

	public BAscContainer(boolean isPointExtension,
						 String key,
						 BObject device,
						 Lexicon lexicon)
	{
		super(isPointExtension, key, device, lexicon);
	}

}
