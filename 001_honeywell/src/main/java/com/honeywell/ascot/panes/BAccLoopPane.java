/*
 * Defines a wizard pane that shows one accessory control loop, chosen by a loop name, and contains
 * four child panes plus a tab container. The loop prefix and loop name must be set before
 * makeStaticReferences runs. They form the lookup keys for the child widgets and are passed on to
 * each child pane. load sends a load request, hands the returned main accessory loop bean to all
 * four children, fills the loop-name field and loads the tabs. unload copies the field back into
 * that loop's bean and sends it, together with the main bean, to the URI from getUnloadURI.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BPaneBase;
import com.honeywell.field.BStringTextField;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.util.Lexicon;

/**
 * This is the pane which contains ALL PANES under Accessory Control Loop screen (including the tabbed panes)
 */

public class BAccLoopPane extends BPaneBase
{

	/*+------------------------------------------------------------+
	  | DECLARATIONS                                               |
	  +------------------------------------------------------------+*/
	private Lexicon lx;
	/**
	 * Key used to pick this loop's bean out of the main accessory loop bean, and the value written
	 * into "ChangedBean" on unload.
	 */
	private String loopName;
	/**
	 * Prepended to every static-reference key. For example, a prefix "A" looks up "AtxtLoopName"
	 * and "ALoopInputs".
	 */
	private String loopPrefix;
	private BLabel lblLoopName = null;
	private BLabel lblLoop = null;
	private BStringTextField txtLoopName = null;
	private BAccLoopInputPane inputPane = null;
	private BAccLoopSetPointsPane setPointPane = null;
	private BAccLoopControlParamsPane controlParamPane = null;
	private BAccLoopOutputPane outputPane = null;
	/**
	 * Tab container for the loop, loaded only after the load response has arrived.
	 */
	private BPaneBase currPane = null;
	/**
	 * Shared by this pane and its four children, and assigned only in the load response handler.
	 * unload reads from it, so a load must have completed first.
	 */
	private BMainAccessoryLoopBean mainAccLoopBean = null;
	/*+------------------------------------------------------------+
  | API'S FROM BPANEBASE                                       |
  +------------------------------------------------------------+*/
	/**
	 * Return the Type for this class.
	 */
	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Default constructor.
	 */
	public BAccLoopPane()
	{
		initFields();
	}

	public void setLoopPrefix( String prefix )
	{
		this.loopPrefix = prefix;
	}

	public void setLoopName( String name )
	{
		this.loopName = name;
	}

	/*
	 * Initialize all data members of this class
	 */
	private void initFields()
	{
		// The module lexicon is passed to every request handler this pane creates.
		lx = TYPE.getModule().getLexicon();
	}

	/* (non-Javadoc)
	 * @see com.honeywell.field.BPaneBase#makeStaticReferences(java.util.Map)
	 */
	public void makeStaticReferences( Map staticReferences )
	{
		// The base references are resolved first. Labels and widgets are then looked up with the
		// current loopPrefix, so the prefix set later has no effect on them.
		super.makeStaticReferences( staticReferences );

		getLabelReferences( staticReferences );
		getTypeReferences( staticReferences );
	}

	/**
	 * Get static label references.
	 */
	private final void getLabelReferences( Map staticReferences )
	{
		lblLoopName = (BLabel) staticReferences.get( loopPrefix
				+ "lblLoopName" );
	}

	private final void getTypeReferences( Map staticReferences )
	{

		txtLoopName = (BStringTextField) staticReferences.get( loopPrefix
				+ "txtLoopName" );

		inputPane = (BAccLoopInputPane) staticReferences.get( loopPrefix
				+ "LoopInputs" );
		// Each child pane gets the same prefix and name as this pane. A missing reference fails
		// here with a NullPointerException, because the lookup result is used immediately.
		inputPane.setLoopPrefix( loopPrefix );
		inputPane.setLoopName( loopName );

		setPointPane = (BAccLoopSetPointsPane) staticReferences.get( loopPrefix
				+ "LoopSetpoint" );
		setPointPane.setLoopPrefix( loopPrefix );
		setPointPane.setLoopName( loopName );

		controlParamPane = (BAccLoopControlParamsPane) staticReferences
				.get( loopPrefix + "LoopControlParams" );
		controlParamPane.setLoopPrefix( loopPrefix );
		controlParamPane.setLoopName( loopName );

		outputPane = (BAccLoopOutputPane) staticReferences.get( loopPrefix
				+ "LoopOutputs" );
		outputPane.setLoopPrefix( loopPrefix );
		outputPane.setLoopName( loopName );

		currPane = (BPaneBase) staticReferences.get( loopPrefix + "LoopTabs" );

	}

	public void reset( BAccessoryLoopBean loopBean ) throws Exception
	{
		super.reset();
	}

	/* (non-Javadoc)
	 * @see com.honeywell.field.BPaneBase#load()
	 */
	public void load() throws StepContainerException
	{
		super.load();

		Object requestData = null;
		// The step controller is expected to be the grandparent container. Its controller and
		// session id route the request.
		BUIFWContainer parentStepController = (BUIFWContainer) ( (BPaneBase) getParentContainer() )
				.getParentContainer();
		UIRequestHandler requestHandler = new UIRequestHandler(
				0, // type of request: load
				parentStepController.getUiFwController(), // controller
				parentStepController.getUiFwSessionId(), // sesions id
				lx // Lexicon
		)
		{ // override UIRequestHandler method

			public final String getRequestUri()
			{
				return "wizard.LoadAccessoryLoop";

			}

			public final void populateRequestData( IUIFwRequest request )
			{
				//ON NAV - NO need to fill any bean
			}

			public final void handleResponseData( IUIFwResponse response )
			{
				//Get bean from from response and update the output widget
				mainAccLoopBean = (BMainAccessoryLoopBean) response
						.getBean( "MainAccessoryloop" );
				inputPane.setMainAccLoopBean( mainAccLoopBean );
				setPointPane.setMainAccLoopBean( mainAccLoopBean );
				controlParamPane.setMainAccLoopBean( mainAccLoopBean );
				outputPane.setMainAccLoopBean( mainAccLoopBean );
				BAccessoryLoopBean bean = (BAccessoryLoopBean) mainAccLoopBean
						.get( loopName );
				populateWidgets( bean );
				try
				{
					// A failure while loading the tabs is printed and not rethrown, so the
					// response handler still finishes.
					currPane.load();
				}
				catch ( StepContainerException e )
				{
					e.printStackTrace();
				}

			}

		};

		//run the requestHandler
		requestHandler.submitRequest( this );
	}

	public void unload() throws StepContainerException
	{
		super.unload();

		BUIFWContainer parentStepController = (BUIFWContainer) ( (BPaneBase) getParentContainer() )
				.getParentContainer();
		UIRequestHandler requestHandler = new UIRequestHandler(
				1, // type of request: unload
				parentStepController.getUiFwController(), // controller
				parentStepController.getUiFwSessionId(), // session id
				lx // Lexicon
		)
		{ // override UIRequestHandler method

			public final String getRequestUri()
			{
				// The URI is resolved through getUnloadURI, so a subclass that overrides that
				// method changes where the unload goes.
				return BAccLoopPane.this.getUnloadURI();
			}

			public final void populateRequestData( IUIFwRequest request )
			{
				// fill the request object
				BAccessoryLoopBean loopBean = (BAccessoryLoopBean) mainAccLoopBean
						.get( loopName );

				// The loop bean is updated in place from the text field before it is attached. The
				// main bean sent with it therefore already holds the edited name.
				populateBean( loopBean );
				request.addBean( "AccessoryLoopBean", loopBean );
				request.addBean( "MainAccessoryLoopBean", mainAccLoopBean );

				// The request must already contain a "ChangedBean" of type BHonString. Its value
				// is set to the loop name to identify which loop is being unloaded.
				BHonString bhon = (BHonString) request.getBean( "ChangedBean" );
				bhon.setValue( loopName );
				request.addBean( "AccessoryloopControlParamBean", loopBean
						.getControlParameters() );
			}

			public final void handleResponseData( IUIFwResponse response )
			{
			}

		};

		//run the requestHandler
		requestHandler.submitRequest( this );
	}

	/* (non-Javadoc)
	 * @see com.honeywell.field.BPaneBase#save()
	 */
	public void save() throws Exception
	{
	}

	private final void populateBean( BAccessoryLoopBean bean )
	{
		UIUtilityClass.copyStringBeanProperties( bean.getLoopName(),
				txtLoopName );
		// After the property copy, the field's current text becomes the loop-name value.
		bean.getLoopName().setValue( txtLoopName.getText() );

	}

	private final void populateWidgets( BAccessoryLoopBean bean )
	{
		UIUtilityClass.setStringText( bean.getLoopName(), txtLoopName, null, false );

	}

	public String getUnloadURI()
	{
		return "wizard.UnloadAccessoryLoop";
	}

	/*+------------------------------------------------------------+
	  | CLASS CONSTANTS                                            |
	  +------------------------------------------------------------+*/

	/**
	 * Type
	 */
	public static final Type TYPE = Sys.loadType( BAccLoopPane.class );

	/**
	 * Bajalog
	 */
	public static final Log LOG = Log.getLog( TYPE.getModule().getModuleName() );

}
