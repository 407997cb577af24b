/*
 * A wizard container that holds the UI framework state one editing session needs: the controller,
 * the session id, the session, and the reset and save requests and the reset response. Subclasses
 * fill these through the setters. reset clears the controller and reloads the common wizard
 * configuration. setReportBar hooks a ReportBarSubscriber to the report bar. When the bar fires an
 * action, the subscriber reads the warnings bean from the session and shows the warnings dialog.
 * If the user confirms, it sends a clear-warnings request. The controller, session id and session
 * must be set before either path runs, because both dereference them.
 */
package com.honeywell.ascot.container;

import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BConfigWarningsDialog;
import com.honeywell.field.BReportBar;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;
import com.honeywell.generic.ui.framework.UIFwController;
import com.honeywell.layout.container.BAXContainer;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

public class BUIFWContainer
	extends BAXContainer
{
	public Type getType() { return TYPE; }

	public static final Type TYPE;

	/**
	 * These six fields start null through initFields and stay null until a subclass sets them.
	 */
	private UIFwController uiFwController;
	private String		   uiFwSessionId;
	private IUIFwSession   fwSession;
	private IUIFwRequest   resetRequest;
	private IUIFwRequest   saveRequest;
	private IUIFwResponse  resetResponse;
	private BWarningMap		warningsMap;
	private BReportBar		reportBar;

	static { TYPE = Sys.loadType(BUIFWContainer.class); }

	/**
	 * Module ORD of the common wizard configuration that reset loads after clearing the
	 * controller.
	 */
	private final static String CONFIG_XML_PATH="module://ascCommon/xml/commonWizardCfg.xml";

	public static final Log LOG;
	public static final Lexicon LX;

	static
	{
		LOG	= Log.getLog(TYPE.getModule().getModuleName());
		LX	= TYPE.getModule().getLexicon();
	}

	public UIFwController getUiFwController() { return uiFwController; }

	public void setUiFwController(UIFwController uiFwController)
	{
		this.uiFwController = uiFwController;
	}

	public String getUiFwSessionId() { return uiFwSessionId; }

	public void setUiFwSessionId(String uiFwSessionId)
	{
		this.uiFwSessionId = uiFwSessionId;
	}

	public IUIFwRequest getResetRequest() { return resetRequest; }

	public void setResetRequest(IUIFwRequest resetRequest)
	{
		this.resetRequest = resetRequest;
	}

	public IUIFwRequest getSaveRequest() { return saveRequest; }

	public void setSaveRequest(IUIFwRequest saveRequest)
	{
		this.saveRequest = saveRequest;
	}

	public IUIFwResponse getResetResponse() { return resetResponse; }

	public void setResetResponse(IUIFwResponse resetResponse)
	{
		this.resetResponse = resetResponse;
	}

	public IUIFwSession getFwSession() { return fwSession; }

	public void setFwSession(IUIFwSession fwSession)
	{
		this.fwSession = fwSession;
	}

	/**
	 * The base version returns null; BCvahuContainer overrides it to report the step ids whose
	 * beans are flagged as modified.
	 */
	public int[] getModifiedSteps(IDeviceBean deviceBean)
	{
		return null;
	}

	/**
	 * Clears first so settings from an earlier load do not remain, then loads the common XML. If
	 * no controller is set, the NullPointerException is caught and only trace-logged, so reset
	 * then does nothing visible.
	 */
	public void reset(boolean isPointExtension)
	{
		try
		{
			getUiFwController().clearConfiguration();
			getUiFwController().loadConfiguration(BOrd.make(CONFIG_XML_PATH));
		}
		catch (Exception ex)
		{
			LOG.trace(ex.getMessage(), ex);
		}
	}

	/**
	 * Keeps its own reference to the bar because getReportBar and updateWarnings read it. Each
	 * call subscribes a new ReportBarSubscriber, so bar actions open the warnings dialog.
	 */
	public void setReportBar(BReportBar reportBar)
	{
		super.setReportBar(reportBar);
		this.reportBar = reportBar;
		new ReportBarSubscriber().subscribe(this.reportBar);
	}

	public void setWarningsMap(BWarningMap map)
	{
		this.warningsMap = map;
	}

	public BWarningMap getWarningsMap()
	{
		return this.warningsMap;
	}

	/**
	 * Does nothing until both the report bar and the warnings map are set. The map is normally set
	 * when the subscriber first runs.
	 */
	public void updateWarnings()
	{
		if (reportBar != null && warningsMap != null)
		{
			reportBar.setNumberOfWarnings(warningsMap.getAllWarnings().size());
		}
	}

	public BReportBar getReportBar()
	{
		return this.reportBar;
	}

	public Lexicon getLexicon() { return LX; }

	public BUIFWContainer()
	{
		super();
		initFields();
	}

	public BUIFWContainer(boolean isPointExtension, String localeKey, Lexicon lexicon)
	{
		super(isPointExtension, localeKey, lexicon);
		initFields();
	}

	public BUIFWContainer(boolean isPointExtension,
						  String key,
						  BObject device,
						  Lexicon lexicon)
	{
		super(isPointExtension, key, device, lexicon);
		initFields();
	}

	/**
	 * Every constructor calls this after its superclass constructor, so a new container starts
	 * with no controller, session or requests.
	 */
	private void initFields()
	{
		this.uiFwController = null;
		this.uiFwSessionId	= null;
		this.fwSession		= null;
		this.resetRequest   = null;
		this.saveRequest    = null;
		this.resetResponse  = null;
	}

	/*----------------------------------------------------------------------------------------
	 * Inner class
	 *-----------------------------------------------------------------------------------------*/
	class ReportBarSubscriber
		extends AXSubscriber
	{
		/**
		 * Runs when the report bar fires. The subscriber rebuilds the warning-to-remedy map on
		 * every action, so the dialog reflects the session's current warnings.
		 */
		@SuppressWarnings("unchecked")
		public void actionPerformed(BWidgetEvent event)
		{
			// Replaces warningsMap with the session's "WarningsMapBean" each time. This needs
			// fwSession to be set, and the bean must be a BWarningMap.
			setWarningsMap((BWarningMap)getFwSession().getBean("WarningsMapBean"));
			Map warningsNRemedy 		= new HashMap();
			List allWarnings 			= warningsMap.getAllWarnings();
			String warning				= null;
			String remedy				= null;
			for (Iterator iter = allWarnings.iterator();  iter.hasNext(); )
			{
				warning = (String)iter.next();
				remedy	= warningsMap.getRemedy(warning);
				// A warning with no remedy is mapped to "" rather than null. For example, warning
				// "W1" with getRemedy returning null is stored as W1 → "".
				remedy	= (remedy == null) ? "" : remedy;
				warningsNRemedy.put(warning, remedy);
			}
			try
			{
				// Only a true result from the dialog sends the "wizard.clearWarnings" request.
				// That request adds no data and ignores its response.
				if (BConfigWarningsDialog.show(warningsNRemedy, BUIFWContainer.this.getLexicon()))
				{
					new UIRequestHandler(0, getUiFwController(), getUiFwSessionId(), LX)
					{
						public final String getRequestUri() { return "wizard.clearWarnings"; }

						public final void populateRequestData(IUIFwRequest request) {}

						public final void handleResponseData(IUIFwResponse response) {}
					}
					.submitRequest(null);
				}
			}
			catch (StepContainerException e)
			{
				// A StepContainerException from the dialog or the request is printed to standard
				// error and not rethrown.
				e.printStackTrace();
			}
		}

	}

}
