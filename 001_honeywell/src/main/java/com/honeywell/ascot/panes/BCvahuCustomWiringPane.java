/*
 * Builds and drives the Cvahu pin assignment screen, where each controller terminal gets a
 * dropdown of candidate IO assignments and a label, laid out in a left and a right column on a
 * canvas. makeStaticReferences looks up the canvas, border pane and buttons, and it must have run
 * before createView, which rebuilds the widgets from a custom wiring bean and sets each dropdown's
 * starting selection. When the user changes a dropdown, the pane is marked modified. Validate and
 * unload both resolve the selected IO names against the session's device configuration bean, sort
 * the dropdowns and labels into input and output lists, and send them to the UI framework under
 * fixed request URIs. Resolution tries the plain output and input configurations, and tries the
 * two accessory loops only when isAccLoopIO reports that the name belongs to one.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BCvahuAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.ascot.beans.customwiring.BCustomWiringBean;
import com.honeywell.ascot.beans.customwiring.BTerminalBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.device.AssignmentDetails;
import com.honeywell.ascot.device.TerminalInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BComplex;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;

/**
 * The class to support for Cvahu Pin Assignment
 */
public class BCvahuCustomWiringPane extends BCustomWiringPane
{	
	public static final Type TYPE = Sys.loadType(BCvahuCustomWiringPane.class);
	public Type getType() { return TYPE; }
	
	/**
	 * Vertical distance in layout units between rows of one column; a row's y is its reversed
	 * position in that column times this value.
	 */
	protected static final int PIN_GAP = 25;
	/**
	 * Canvas that receives mainLayout under the child name "mainLayout"; it is looked up by the id
	 * "CWCanvas" in makeStaticReferences.
	 */
	BCanvasPane cpCwPane;
	/**
	 * createView gives each visible dropdown its own subscriber; this field refers only to the
	 * last one made.
	 */
	private EnumDropDownSubscriber enumSubscriber;
	
	private BButton btnValidate;
    /**
     * Absolute-layout container that holds the view's widgets as children named "Widget0",
     * "Widget1" and so on; createView removes those names before adding new ones.
     */
    private BWidget mainLayout;
	
    /**
     * {@inheritDoc}
     */
	public void load() throws StepContainerException
	{
		// The Cvahu-specific overlay handler is set only after the superclass has finished
		// loading.
		super.load();
		
		setOverlayHandler(new GenerateTerminalOverlayDiagramCvahuHandler());
	}
	
	/**
	 *  Selects the given item in the list, replacing the --Selected--
	 *  and --Unassigned-- placeholders by the matching list entries.
	 */
	public void setSelectedItem(BList list, AssignmentDetails item)
	{
		// item must not be null, because its slot name is read unconditionally. itemToAdd may be
		// swapped for an entry already in the list, so that a real list member is selected rather
		// than a placeholder.
		AssignmentDetails itemToAdd = item;

		/*
		 * In order to make sure that the Unassigned
		 * or Selected is not included in the drop down list, the
		 * following piece of conditional block is added
		 */

		if ("Selected".equals(itemToAdd.getSlotName()))
		{
			// Remove the --Selected-- item
			list.removeItem(itemToAdd);

			// select the proper item with correct name.
			for(int i = 0; i < list.getItemCount(); i++)
			{
				// The placeholder's display name holds the slot name of the real entry. If several
				// entries match, the last one wins; if none match, the removed placeholder is
				// still what gets selected.
				if (itemToAdd.getDisplayName().equals(((AssignmentDetails)list.getItem(i)).getSlotName()))
				{
					itemToAdd = (AssignmentDetails)list.getItem(i);
				}
			}
		}
		else
		{
			if ("Unassigned".equals(item.getSlotName()))
			{
				boolean found = false;

				// Check if --Unassigned-- exists
				for(int i = 0; i < list.getItemCount(); i++)
				{
					// An existing --Unassigned-- entry is reused so the list never gets a second
					// one; the last such entry found is selected.
					if ("--Unassigned--".equals(((AssignmentDetails)list.getItem(i)).getDisplayName()))
					{
						found = true;
						itemToAdd = (AssignmentDetails)list.getItem(i);
					}
				}

				if (!found)
				{
					// The placeholder goes to the top of the list when the list has no unassigned
					// entry yet.
					list.insertItem(0, itemToAdd);
				}
			}
		}

		// Items with any other slot name are selected exactly as passed in.
		list.setSelectedItem(itemToAdd);
	}	
	
    /**
     * Gets the references of all the subcomponents of the pin assignement
     * 
     * @param map
     *            The map of components vs their ids
     */
	public void makeStaticReferences(Map map)
	{
		// Getting the BajaUICreator
		final BajaUICreator uiCreator = getUiCreator();
		
		// Children of this container are placed by the bounds that createView sets on them, inside
		// a 600 by 545 area.
		mainLayout = new BWidget();
		mainLayout.setLayout(BLayout.makeAbs(0, 0, 600, 545));
		
        // Getting static reference of controllers
        this.cpCwPane = (BCanvasPane) uiCreator.getWidgetById("CWCanvas");
        this.pController = (BBorderPane) uiCreator.getWidgetById("bPane_CustomWiring");
        
        this.btnGenerateTerminalOverlayDiagram = (BButton) uiCreator.getWidgetById("terminalOverlay");
        this.btnGenerateWiringDiagram = (BButton) uiCreator.getWidgetById("wiringDiagram");
        this.btnValidate = (BButton)uiCreator.getWidgetById("validate");
        // terminalSubscriber and wiringSubscriber are inherited fields, while the validate
        // subscriber is not stored in any field.
        this.terminalSubscriber = new TerminalOverlaySubscriber();
        this.wiringSubscriber = new WiringSubscriber();
        
        terminalSubscriber.subscribe(btnGenerateTerminalOverlayDiagram);
        wiringSubscriber.subscribe(btnGenerateWiringDiagram);
        new ValidateSubscriber().subscribe(this.btnValidate);
	}

	/**
	 * {@inheritDoc}
	 * Submits the current pin assignment to the UI Framework.
	 */
	public void unload() throws StepContainerException
	{
		// Superclass unloading runs before the pin assignment is submitted.
		super.unload();
		
		// The parent container is cast to BAscContainer, which supplies the controller and session
		// id for the request.
		BAscContainer objContainerController = (BAscContainer)getParentContainer();
		
		// Request kind 1 sends the reassignment to the URI from getReassignReqURI;
		// handleResponseData is empty, so the reply is not read.
		new UIRequestHandler(1, objContainerController.getUiFwController(), objContainerController.getUiFwSessionId(), lx)
		{
			@Override
			public String getRequestUri()
			{
				return getReassignReqURI();
			}

			@Override
			public void populateRequestData(IUIFwRequest objRequest) throws StepContainerException
			{
				AssignmentDetails objSelectedItem;
				List objOutputsIO = new ArrayList();
				List objInputsIO = new ArrayList();
				List objOutputIOLabel = new ArrayList();
				List objInputIOLabel = new ArrayList();
				List objPinList = new ArrayList();
				
				// The loop stops one short of the last index of arrIOListDropDown, and it skips
				// dropdowns that have no selection.
				for(int i = 0; i < arrIOListDropDown.length - 1; i++) 
				{
					objSelectedItem = ((AssignmentDetails)arrIOListDropDown[i].getSelectedItem());
					
					if (objSelectedItem != null)
					{
						String slotName = objSelectedItem.getSlotName();
						
						// slotName feeds two lookups: the terminal slot stored in TerminalInfo,
						// and the IO name (terminalRef) used to find the configuration bean.
						String terminalSlotForAssignment = UtilityClass.getTerminalSlotForAssignment(slotName);
						String terminalRef = getSelectedIOName(slotName);
						
						BAscotBean objDeviceConfig = (BAscotBean)objRequest.getSession().getBean("DeviceConfigBean");
						
						BComplex objBean = null;
						
						// A name outside the accessory loops is looked up in outputs, then
						// modulating inputs, then binary inputs, and the first non-null bean wins.
						// Only the two input bean refs have underscores turned into dots.
						if (!isAccLoopIO(terminalRef, objDeviceConfig))
						{
							String beanRef;
							try 
							{
								String fullIORef = "";
								beanRef = ((BAscotBean)objDeviceConfig.getParam("outputsCfg")).getBeanRef();
								fullIORef =  new StringBuffer().append(beanRef).append('.').append(terminalRef).toString();
								// If outputsCfg has bean ref R and terminalRef is X, the path
								// tried is R.X; a null result falls through to the input
								// configurations.
								objBean = (BComplex) objDeviceConfig.getParam(fullIORef);

								if (objBean == null)
								{
									beanRef = ((BAscotBean)objDeviceConfig.getParam("inputsCfg.modulatingInputsConfiguration")).getBeanRef().replace('_', '.');
									fullIORef =  new StringBuffer().append(beanRef).append('.').append(terminalRef).toString();
									objBean = (BComplex) objDeviceConfig.getParam(fullIORef);
									
									if (objBean == null)
									{
										// check if not in binary input
										beanRef = ((BAscotBean)objDeviceConfig.getParam("inputsCfg.binaryInputsConfiguration")).getBeanRef().replace('_', '.');
										fullIORef =  new StringBuffer().append(beanRef).append('.').append(terminalRef).toString();
										objBean= (BComplex) objDeviceConfig.getParam(fullIORef);	                
									}
								}
								
								// terminalRef now holds the full path of the last lookup tried,
								// even when no bean was found. In that case the pin is still
								// recorded but joins neither the input list nor the output list.
								terminalRef = fullIORef;
								if(objBean instanceof BOutputBean)
								{
									objOutputsIO.add(arrIOListDropDown[i]);
									objOutputIOLabel.add(arrIOLabel[i]);
								}
								else if(objBean instanceof BInputBean)
								{
									objInputsIO.add(arrIOListDropDown[i]);
									objInputIOLabel.add(arrIOLabel[i]);						
								}	
								
								// Pin numbers count down from the dropdown index: with 10 pins,
								// index 0 is sent as pin 10 and index 9 as pin 1.
								objPinList.add(new TerminalInfo(terminalRef, nNoOfPins - i, terminalSlotForAssignment));
							} 
							catch (InvalidParamException e) 
							{
								// When a parameter lookup fails, the exception is printed and that
								// dropdown is left out of all five lists, because the adds sit
								// inside the try.
								e.printStackTrace();
							}
						}
						else
						{
							//find if the io is in acc loop1 or loop2
							//find the loop names
							BCvahuDeviceConfigBean devConfigBean = (BCvahuDeviceConfigBean)objDeviceConfig;
							// The loop names come from the accessory loop bean. They are compared,
							// ignoring case, with the text before the first underscore of
							// terminalRef, so B1_AO1 is matched by B1.
							BCvahuAccessoryLoopBean accLoops = (BCvahuAccessoryLoopBean)devConfigBean.getAccessoryLoop();
							String loop1Name = accLoops.getLoop1().getLoopName().getValue();
							String loop2Name = accLoops.getLoop2().getLoopName().getValue();
							
							// terminalRef must contain an underscore at this point. A prefix that
							// matches neither loop adds nothing to any list.
							String terminalSlot = terminalRef.substring(0, terminalRef.indexOf("_"));
							
							if (terminalSlot.equalsIgnoreCase(loop1Name))
							{
								populateAccLoopReqData(terminalRef, objDeviceConfig, "loop1", terminalSlotForAssignment, i, objInputsIO, objOutputsIO, objOutputIOLabel, objInputIOLabel, objPinList);
							}
							else if (terminalSlot.equalsIgnoreCase(loop2Name))
							{
								populateAccLoopReqData(terminalRef, objDeviceConfig, "loop2", terminalSlotForAssignment, i, objInputsIO, objOutputsIO, objOutputIOLabel, objInputIOLabel, objPinList);
							}
						}
					}
				}
				
				// The lists are added under fixed keys, each in ascending dropdown index order.
				objRequest.addBean("pinList", objPinList);
				
				objRequest.addBean("Outputs", objOutputsIO);
				objRequest.addBean("Inputs", objInputsIO);
				objRequest.addBean("OutputsLabels", objOutputIOLabel);
				objRequest.addBean("InputsLabels", objInputIOLabel);
			}

			@Override
			public void handleResponseData(IUIFwResponse objResponse)
			{
			}
		}.submitRequest(this);
	}

    /**
     * Creates the pin assignment for Cvahu
     * 
     * @param objParam
     *            CustomWiring bean containing information regarding the pin assignment
     */
	protected void createView(BCustomWiringBean objParam)
	{
		/*
		 * Remove the widgets of a previously created view before recreating it
		 */
		
		if (viewCreated)
		{
			// Widget0 up to Widget(length - 2) are the names the add loop at the end of this
			// method uses, so this same range is removed before viewContent is replaced.
			for(int i = 0; i < viewContent.length - 1; i++)
			{
				mainLayout.remove("Widget" + i);
			}
			cpCwPane.remove("mainLayout");
		}
		
		// Two slots per pin, one for the dropdown and one for the label, plus one extra slot that
		// receives pController.
		viewContent = new BWidget[2 * nNoOfPins + 1];
		
		// Every slot except the last starts as an empty widget, so slots left unused by pins
		// without a position still hold a widget when they are added to mainLayout.
		for(int i = 0; i < viewContent.length - 1; i++)
		{
			viewContent[i] = new BWidget();
		}
		
		// nWidgetCount is the next free slot in viewContent; it ends at twice the number of pins
		// that have a position.
		nWidgetCount = 0;
		
		arrIOListDropDown = new BListDropDown[nNoOfPins];
		arrIOLabel = new BLabel[nNoOfPins];

        BVector v = objParam.getTerminals();

        // terminalArray must hold at least nNoOfPins terminals, because it is indexed by pin index
        // below.
        Object[] terminalArray = (Object[])v.getChildren(BTerminalBean.class);
		
		int nLeftPinCount = 0;
		int nRightPinCount = 0;
		
		int maxNoOfLeftPins = 0;
		int maxNoOfRightPins = 0;
				
		// Column sizes are counted first because each row's y depends on how many pins share its
		// column. Any position other than left, including null, counts toward the right column.
		for(int i = 0; i < nNoOfPins; i++)
		{
			BTerminalBean objPin = (BTerminalBean)terminalArray[i];
			if (objPin.getPosition() == BTerminalPosition.left)
				maxNoOfLeftPins++;
			else
				maxNoOfRightPins++;
		}
		
		// Pins are walked from the highest index down, so higher-indexed pins end up lower in each
		// column.
		for(int i = nNoOfPins - 1; i >= 0 ; i--)
		{
            BTerminalBean objPin = (BTerminalBean)terminalArray[i];
			arrIOListDropDown[i] = new BListDropDown();
			arrIOLabel[i] = new BLabel(objPin.getLabel().getValue());			
			
			BTerminalPosition position = objPin.getPosition();
			
			if (position != null)
			{
				// The dropdown and the label take consecutive slots, in the order the pins are
				// visited.
				viewContent[nWidgetCount++] = arrIOListDropDown[i];
				viewContent[nWidgetCount++] = arrIOLabel[i];
				
				double controllerX = 0, controllerY = 0;

				double deviceX = 0, deviceY = 0;
				
				double controllerWidth = 185.0, controllerHeight = 20.0;
				double deviceWidth = 185.0, deviceHeight = 20.0;
				
				if (position == BTerminalPosition.left)
				{
					controllerX = 5;
					// Left column: the dropdown is at x 5, and the label sits to its right at 5 +
					// 185 + 15 = 205.
					deviceX = controllerX + controllerWidth + 15;
					
					arrIOLabel[i].setHalign(BHalign.left);
					// With three left pins, the first one visited gets y = (3 - 0) * 25 = 75, the
					// next 50 and the last 25, so no row uses y 0.
					int y = (maxNoOfLeftPins - nLeftPinCount++) * PIN_GAP;
					controllerY = y;
					deviceY = y;
					
					arrIOListDropDown[i].setBounds(controllerX, controllerY, controllerWidth, controllerHeight);
					arrIOLabel[i].setBounds(deviceX, deviceY, deviceWidth, deviceHeight);
				}
				else if (position == BTerminalPosition.right)
				{
					controllerX = 400;
					// Right column: the dropdown is at x 400, and the label sits to its left at
					// 400 - 185 - 15 = 200, right-aligned toward the dropdown.
					deviceX = controllerX - deviceWidth - 15;
					
					arrIOLabel[i].setHalign(BHalign.right);				
					int y = (maxNoOfRightPins - nRightPinCount++) * PIN_GAP;				
					controllerY = y;
					deviceY = y;
	
					arrIOListDropDown[i].setBounds(controllerX, controllerY, controllerWidth, controllerHeight);
					arrIOLabel[i].setBounds(deviceX, deviceY, deviceWidth, deviceHeight);
				}
				
				// A hidden pin keeps its label and an empty, invisible dropdown that has no
				// subscriber.
				if (!objPin.getVisible().getValue())
				{
					arrIOListDropDown[i].setVisible(false);
				}
				else
				{
					BList listItem = arrIOListDropDown[i].getList();
					CustomWiringListRenderer renderer = new CustomWiringListRenderer();
					listItem.setRenderer(renderer);
					// The list is cleared, then filled from the pin's assignments, and then its
					// selection is set, which may remove or insert a placeholder entry.
					listItem.removeAllItems();
					
					BVector assignments = objPin.getAssignments();
					
					addListItems(listItem, assignments, objPin);
						
					setSelectedItem(listItem, getSelectedItem(listItem, assignments, objPin));
					
					int pin = objPin.getPinNumber().getValue();
					
					// Subscribing to the inner BList means selection events report the list
					// widget, which EnumDropDownSubscriber matches against each dropdown's
					// getList().
					enumSubscriber = new EnumDropDownSubscriber(renderer);				
					
					enumSubscriber.subscribe(listItem);			
				}
			}
		}
		// The border pane takes the slot right after the last pin widget placed.
		viewContent[nWidgetCount] = pController;
		
		// Children are added from the highest index down, each named Widget followed by its slot
		// index.
		for(int i = viewContent.length - 1; i > 0; i--)
		{
			mainLayout.add("Widget" + (i - 1), viewContent[i - 1]);
		}
		cpCwPane.add("mainLayout", mainLayout);
		// Tells the next createView call that these children must be removed first.
		viewCreated = true;
	}
	
	/**
	 * Returns the request URI for reassignment
	 *
	 * @return The URI value
	 */
	public String getReassignReqURI()
	{
		// Fixed URI used by the reassignment request sent from unload.
		return "wizard.SetPinAssignment";
	}
	
	/**
	 * Returns the request URI for getting the cfg beans of input and output
	 * 
	 * @return The URI value
	 */
	public String getInputOutputConfigURI()
	{
		return "cvahuWizard.GetInputsAndOutputsConfiguration";
	}
	
    /**
     * returns the cfg bean from the device configuration bean
     * 
     * @param objDeviceConfig
     * @param strTerminalRef
     * @return Bean for the IO signal
     * @throws InvalidParamException
     */
	protected BComplex getIOBeanFromDeviceConfiguration(BAscotBean objDeviceConfig, String strTerminalRef) throws InvalidParamException 
	{
		// Uses the same lookup order as unload: outputs, modulating inputs, binary inputs, or, for
		// accessory-loop names, the matching loop's outputs and then its inputs. Returns null when
		// nothing matches, including when the loop prefix names neither loop.
		BComplex objBean = null;
        String beanRef = null;
        String strFullIORef = null;		
		
		if (!isAccLoopIO(strTerminalRef, objDeviceConfig))
		{
            beanRef = ((BAscotBean)objDeviceConfig.getParam("outputsCfg")).getBeanRef();
            strFullIORef =  new StringBuffer().append(beanRef).append('.').append(strTerminalRef).toString();
            objBean = (BComplex) objDeviceConfig.getParam(strFullIORef);

            if (objBean == null)
            {
            	beanRef = ((BAscotBean)objDeviceConfig.getParam("inputsCfg.modulatingInputsConfiguration")).getBeanRef().replace('_', '.');
	            strFullIORef =  new StringBuffer().append(beanRef).append('.').append(strTerminalRef).toString();
	            objBean = (BComplex) objDeviceConfig.getParam(strFullIORef);
            	
	            if (objBean == null)
	            {
	                // check if not in binary input
	                beanRef = ((BAscotBean)objDeviceConfig.getParam("inputsCfg.binaryInputsConfiguration")).getBeanRef().replace('_', '.');
	                strFullIORef =  new StringBuffer().append(beanRef).append('.').append(strTerminalRef).toString();
	                objBean= (BComplex) objDeviceConfig.getParam(strFullIORef);	                
	            }
	        }
		}
		else
		{
			//find if the io is in acc loop1 or loop2
			//find the loop names
			BCvahuDeviceConfigBean devConfigBean = (BCvahuDeviceConfigBean)objDeviceConfig;
			BCvahuAccessoryLoopBean accLoops = (BCvahuAccessoryLoopBean)devConfigBean.getAccessoryLoop();
			String loop1Name = accLoops.getLoop1().getLoopName().getValue();
			String loop2Name = accLoops.getLoop2().getLoopName().getValue();
			
			String terminalSlot = strTerminalRef.substring(0, strTerminalRef.indexOf("_"));
			
			if (terminalSlot.equalsIgnoreCase(loop1Name))
			{
				objBean = getAccLoopIOBean(strTerminalRef, objDeviceConfig, "loop1", strFullIORef);
			}
			else if (terminalSlot.equalsIgnoreCase(loop2Name))
			{
				objBean = getAccLoopIOBean(strTerminalRef, objDeviceConfig, "loop2", strFullIORef);
			}
		}

		return objBean;
	}	

    /**
     * Returns the bean for the IO signal which is connected to acc loop to
     * request.
     * 
     * @param terminalRef
     *            Slot of acc loop e.g. B1_AO1
     * @param objDeviceConfig
     *            device configuration bean
     * @param loopName
     *            name of the acc loop has to be "loop1" or "loop2"
     * @param fullIORef
     *            reference of slot of IO signal, only reassigned locally
     * @return Bean for the IO signal attached to acc loop
     * @throws InvalidParamException
     */
	private final BComplex getAccLoopIOBean(String terminalRef,
			BAscotBean objDeviceConfig, String loopName, String fullIORef) throws InvalidParamException
	{
		// Example: terminalRef B1_AO1 becomes B1.AO1, and terminalName is AO1, the text after the
		// last dot.
		String ref = terminalRef.replace('_', '.');
		
		String terminalName = ref.substring(ref.lastIndexOf(".") + 1);
		
		//first try output
		BComplex objBean = null;
		// The loop's outputs are tried first, at its bean ref with underscores turned into dots
		// plus .AO1; the loop's inputs are tried only when that lookup gives null.
		BAscotBean accLoopIO = (BAscotBean)objDeviceConfig.getParam("accessoryLoop." + loopName + ".outputs");
		ref = accLoopIO.getBeanRef().replace('_', '.');
		fullIORef = ref + "." + terminalName;
		objBean = (BComplex) objDeviceConfig.getParam(fullIORef);
		if (objBean == null)
		{
			accLoopIO = (BAscotBean)objDeviceConfig.getParam("accessoryLoop." + loopName + ".inputs");
			ref = accLoopIO.getBeanRef().replace('_', '.');
			fullIORef = ref + "." + terminalName;
			objBean = (BComplex) objDeviceConfig.getParam(fullIORef);
		}
		return objBean;
	}

    /**
     * Update the beans for Validation which will be passed to UI Framework
     * 
     * @param objRequest
     *            Request for the UI Framework
     */
	public void updateRequestBeanForValidation(IUIFwRequest objRequest) 
	{
		// Builds the same five lists under the same keys as the reassignment request in unload,
		// with the same lookup and pin numbering; a change to one of the two should be made to
		// both.
		AssignmentDetails objSelectedItem;
		List objOutputsIO = new ArrayList();
		List objInputsIO = new ArrayList();
        List objOutputIOLabel = new ArrayList();
        List objInputIOLabel = new ArrayList();
		List objPinList = new ArrayList();
		
		for(int i = 0; i < arrIOListDropDown.length - 1; i++) 
    	{
    		objSelectedItem = ((AssignmentDetails)arrIOListDropDown[i].getSelectedItem());
    		
    		if (objSelectedItem != null)
    		{
    			String slotName = objSelectedItem.getSlotName();
    			
    			String terminalSlotForAssignment = UtilityClass.getTerminalSlotForAssignment(slotName);
    			String terminalRef = getSelectedIOName(slotName);
    			
	            BAscotBean objDeviceConfig = (BAscotBean)objRequest.getSession().getBean("DeviceConfigBean");
	            
	            BComplex objBean = null;
        	
	            if (!isAccLoopIO(terminalRef, objDeviceConfig))
	            {
		            String beanRef;
					try 
		            {
						String fullIORef = "";
			            beanRef = ((BAscotBean)objDeviceConfig.getParam("outputsCfg")).getBeanRef();
			            fullIORef =  new StringBuffer().append(beanRef).append('.').append(terminalRef).toString();
			            objBean = (BComplex) objDeviceConfig.getParam(fullIORef);

			            if (objBean == null)
			            {
			            	beanRef = ((BAscotBean)objDeviceConfig.getParam("inputsCfg.modulatingInputsConfiguration")).getBeanRef().replace('_', '.');
				            fullIORef =  new StringBuffer().append(beanRef).append('.').append(terminalRef).toString();
			            	objBean = (BComplex) objDeviceConfig.getParam(fullIORef);
			            	
				            if (objBean == null)
				            {
				            	// check if not in binary input
				            	beanRef = ((BAscotBean)objDeviceConfig.getParam("inputsCfg.binaryInputsConfiguration")).getBeanRef().replace('_', '.');
				            	fullIORef =  new StringBuffer().append(beanRef).append('.').append(terminalRef).toString();
				            	objBean= (BComplex) objDeviceConfig.getParam(fullIORef);	                
				            }
				        }
			            
			            terminalRef = fullIORef;
						if(objBean instanceof BOutputBean)
						{
							objOutputsIO.add(arrIOListDropDown[i]);
							objOutputIOLabel.add(arrIOLabel[i]);
						}
						else if(objBean instanceof BInputBean)
						{
							objInputsIO.add(arrIOListDropDown[i]);
							objInputIOLabel.add(arrIOLabel[i]);						
						}	
						
						objPinList.add(new TerminalInfo(terminalRef, nNoOfPins - i, terminalSlotForAssignment));
					} 
		            catch (InvalidParamException e) 
					{
						e.printStackTrace();
					}
	            }
	            else
	            {
					// Here the device bean is cast to IMainAccessoryLoopDeviceBean rather than
					// BCvahuDeviceConfigBean; otherwise the loop matching is the same as in
					// unload.
					IMainAccessoryLoopDeviceBean accLoopDevBean = (IMainAccessoryLoopDeviceBean)objDeviceConfig;
	            	//find if the io is in acc loop1 or loop2
	            	//find the loop names
					BMainAccessoryLoopBean accLoops = accLoopDevBean.getAccessoryLoop();
					String loop1Name = accLoops.getLoop1().getLoopName().getValue();
					String loop2Name = accLoops.getLoop2().getLoopName().getValue();
					
					String terminalSlot = terminalRef.substring(0, terminalRef.indexOf("_"));
					
					if (terminalSlot.equalsIgnoreCase(loop1Name))
					{
						populateAccLoopReqData(terminalRef, objDeviceConfig, "loop1", terminalSlotForAssignment, i, objInputsIO, objOutputsIO, objOutputIOLabel, objInputIOLabel, objPinList);
					}
					else if (terminalSlot.equalsIgnoreCase(loop2Name))
					{
						populateAccLoopReqData(terminalRef, objDeviceConfig, "loop2", terminalSlotForAssignment, i, objInputsIO, objOutputsIO, objOutputIOLabel, objInputIOLabel, objPinList);
					}
	            }    		
    		}
    	}
        
        objRequest.addBean("pinList", objPinList);
        
		objRequest.addBean("Outputs", objOutputsIO);
		objRequest.addBean("Inputs", objInputsIO);
		objRequest.addBean("OutputsLabels", objOutputIOLabel);
		objRequest.addBean("InputsLabels", objInputIOLabel);
	}		
	
	/**
	 * Handles the Validate button. It sends request kind 3 with only the input and output
	 * dropdowns and their labels, with no pin list, and shows a localized success message when the
	 * reply's forward name is success.
	 */
	class ValidateSubscriber extends WidgetSubscriber
	{
		public void actionPerformed(BWidgetEvent bWidgetEvent)
		{
			// Only events from a widget whose type name is Button, compared ignoring case, start a
			// validation.
			if (bWidgetEvent.getWidget().getType().getTypeName().compareToIgnoreCase("Button") == 0)
			{
	            // Here the parent is cast to BUIFWContainer, the type that supplies the controller
	            // and session id.
	            BUIFWContainer objContainerController = (BUIFWContainer)getParentContainer();
	            
            	try
            	{	
		            UIRequestHandler objRequestHandler = new UIRequestHandler(3, objContainerController.getUiFwController(), objContainerController.getUiFwSessionId(), lx)
		            {

						@Override
						public String getRequestUri() 
				   		{
							return getValidateReqURI();
						}

						@Override
						public void populateRequestData(IUIFwRequest objRequest) throws StepContainerException 
						{
							List objOutputsIO = new ArrayList();
							List objInputsIO = new ArrayList();
							List objOutputIOLabel = new ArrayList();
							List objInputIOLabel = new ArrayList();
	                        
							for(int i = 0; i < arrIOListDropDown.length - 1; i++) 
							{
						    	AssignmentDetails objSelectedItem = ((AssignmentDetails)arrIOListDropDown[i].getSelectedItem());
			            		    
			            		if (objSelectedItem != null)
			            		{
				                    BComplex objBean = null;
				                    
					            	String slotName = objSelectedItem.getSlotName();
					            	String terminalRef = getSelectedIOName(slotName);
		            			
					            	BAscotBean objDeviceConfig = (BAscotBean)objRequest.getSession().getBean("DeviceConfigBean");
		            			
			            			try 
			            			{
		            					// The lookup goes through
		            					// getIOBeanFromDeviceConfiguration, so accessory-loop IO
		            					// is sorted into inputs and outputs here as well.
		            					objBean = getIOBeanFromDeviceConfiguration(objDeviceConfig, terminalRef);
		            					if(objBean instanceof BOutputBean)
		            					{
		            						objOutputsIO.add(arrIOListDropDown[i]);
		            						objOutputIOLabel.add(arrIOLabel[i]);
		            					}
		            					else if(objBean instanceof BInputBean)
		            					{
		            					    objInputsIO.add(arrIOListDropDown[i]);
		            					    objInputIOLabel.add(arrIOLabel[i]);
		            					}				
				            		} 
			            			catch (InvalidParamException e) 
			            			{
				            			e.printStackTrace();
				            		}
			            		}
			            	}		

							objRequest.addBean("Outputs", objOutputsIO);
							objRequest.addBean("Inputs", objInputsIO);
							objRequest.addBean("OutputsLabels", objOutputIOLabel);
							objRequest.addBean("InputsLabels", objInputIOLabel);
						}

						@Override
						public void handleResponseData(IUIFwResponse objResponse) 
						{
							// A null reply, or any forward name other than success, shows nothing.
							if (objResponse != null)
							{
								if((objResponse.getForwardCfg().getName()).equals("success"))
								{
									BAXDialog.message(BCvahuCustomWiringPane.this, lx.get("validate.pinassignment.success"));								
								}
							}
						}
	            	}; 		
	                
	            	objRequestHandler.submitRequest(BCvahuCustomWiringPane.this);            		
            	}
            	catch (Exception exception)
            	{
            		// Any exception while building or submitting the request is printed, and the
            		// click has no further effect.
            		exception.printStackTrace();
            	}
			}
		}
		
		public String getValidateReqURI()
		{
			return "wizard.PinAssignmentValidate";
		}

		public ValidateSubscriber()
		{
		}
	}

	/**
	 * Tracks each dropdown's last accepted selection in the inherited oldAssignments array and
	 * marks the pane modified only when that dropdown's display name changes.
	 */
	class EnumDropDownSubscriber extends WidgetSubscriber
	{
		private CustomWiringListRenderer renderer;
		
		private BCustomWiringPane objOwner;
		
		/**
		 * Working copies of the previous display and slot names of the dropdown that fired; each
		 * matching event overwrites them.
		 */
		String oldAssignment;
		String oldAssignmentSlotName;
	
		private final void clearOldAssignment()
		{
			oldAssignment = null;
			oldAssignmentSlotName = null;
		}
		
		public EnumDropDownSubscriber(CustomWiringListRenderer renderer)
		{
			clearOldAssignment();
			this.renderer = renderer;
		}
		
		public void actionPerformed(BWidgetEvent bWidgetEvent)
		{
			AssignmentDetails curSelItem;
			BWidget widget = bWidgetEvent.getWidget();
			// Events come from the inner BList, because createView subscribes the list rather than
			// the dropdown.
			if (widget.getType().getTypeName().compareToIgnoreCase("List") == 0)
			{
				for(int i = 0; i < arrIOListDropDown.length; i++) 
	        	{
					//If the event is for the dropdown
	        		if (widget == arrIOListDropDown[i].getList())
	        		{
	        			curSelItem = ((AssignmentDetails)arrIOListDropDown[i].getSelectedItem());
	        			// oldAssignments[i] must be set for any dropdown that can fire, and the
	        			// current selection must be non-null, because both are read without a null
	        			// check.
	        			oldAssignment = oldAssignments[i].getDisplayName();
	        			oldAssignmentSlotName = oldAssignments[i].getSlotName();
	        			
	        			// Nothing changed for this dropdown
	        			if (curSelItem.getDisplayName().equals(oldAssignment))
	        			{
	        				return;
	        			}
	        		}
	        	}
										
				// A second pass finds the same dropdown and stores the new selection as the
				// baseline for the next comparison.
				for(int i = 0; i < arrIOListDropDown.length; i++) 
	        	{
	        		//If the event is for the dropdown
	        		if (widget == arrIOListDropDown[i].getList())
	        		{
	        			//Set the values of the old assignments
	        			oldAssignments[i] = (AssignmentDetails)((BList)widget).getSelectedItem(); 
	        			break;
	        		}
	        	}
				// Reached only when the selection differs from the one recorded for that dropdown.
				BLayoutUtil.setViewModified(BCvahuCustomWiringPane.this);
			}
		}
	}
	
}
