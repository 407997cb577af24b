/*
 * Shows one row per device terminal (pin) as a drop-down of possible IO assignments next to a
 * label, laid out in left and right columns, and keeps those choices in step with a UI framework
 * controller. On load it requests the custom wiring bean, builds the widgets from it, fills the
 * lists and records each drop-down's selection in oldAssignments as the accepted baseline.
 * Changing an input or output list sends a reassign request with the pin number, IO name, display
 * name and input flag. On success every pin the controller reports as reassigned is refreshed and
 * re-baselined; on error the list returns to its baseline. Two buttons request the IO
 * configuration and then generate a terminal overlay or wiring diagram, shown in a separate
 * workbench frame that replaces the last one opened. Array index and pin number map as index =
 * nNoOfPins - pin.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.ascot.beans.customwiring.BCustomWiringBean;
import com.honeywell.ascot.beans.customwiring.BTerminalBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.device.AssignmentDetails;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.TerminalInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.ui.BAscotPxProfile;
import com.honeywell.ascot.util.ui.GenerateTerminalOverlayDiagramHandler;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.StepContainerException;
import com.honeywell.layout.util.BAXDialog;
import com.tridium.workbench.shell.BNiagaraWbFrame;
import com.tridium.workbench.shell.WbMain;

import java.util.List;
import java.util.Map;

import javax.baja.gx.BPoint;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.list.ListRenderer;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.util.Lexicon;

public class BCustomWiringPane extends BPxPaneBase {

    /**
     * Type associated with the BCustomWiringPane class.
     */
    public static final Type TYPE;
    /**
     * Static, so it is shared by every pane instance: it holds the last diagram frame opened, and
     * openPxFileInAnotherWindow closes it before opening the next one, whichever pane opened it.
     */
    private static BNiagaraWbFrame frm = null;

    /**
     * Log associated with the BCustomWiringPane class.
     */
    public static final Log LOG;

    public static final int DEVICE_IMAGE_WIDTH = 340;
    public static final int DEVICE_IMAGE_HEIGHT = 450;
    public static final int DEVICE_IMAGE_X = 225;
    public static final int DEVICE_IMAGE_Y = 15;
    
    public static final int VIEW_HEIGHT = 400;
    public static final int VIEW_WIDTH = 300;
    public static final int BUTTON_WIDTH = 60;
    public static final int BUTTON_HEIGHT = 22;
    public static final int LIST_WIDTH = 60;
    public static final int LIST_HEIGHT = 20;
    /**
     * The floating suffixes are cut from IO names by getSelectedIOName and by the output reassign
     * request; UNASSIGNED is the display text of the unassigned list entry that setSelectedItem
     * and the response handlers match on.
     */
    public static final String FLOAT_CLOSE="_CLOSE";
    public static final String FLOAT_OPEN="_OPEN";
    public static final String UNASSIGNED="--Unassigned--";
    
    protected static final int LEFTY = 0,RIGHTY=0;
    /**
     * Column x positions for the 185-wide widgets: left lists span 5 to 190 with labels at 205 to
     * 390; right labels span 200 to 385 with lists at 400 to 585. PIN_GAP is the 30-pixel vertical
     * step between rows.
     */
    protected static final int LEFT_LIST_X=5,LEFT_LABEL_X=205,RIGHT_LIST_X=400,RIGHT_LABEL_X=200,PIN_GAP=30;
    
    protected Lexicon lx;
    /**
     * One drop-down per terminal, indexed like the children of the terminals vector; length
     * nNoOfPins.
     */
    protected BListDropDown[] arrIOListDropDown;
    /**
     * Baseline selection per drop-down, parallel to arrIOListDropDown. The subscribers use it to
     * skip events that do not change the display name and to restore a list when a reassign fails.
     */
    protected AssignmentDetails[] oldAssignments; 
    protected BLabel[] arrIOLabel; 
    protected BButton btnGenerateWiringDiagram;
    protected BButton btnGenerateTerminalOverlayDiagram;
    protected BBorderPane pController;
    protected BWidget mainLayout;
    /**
     * Widgets handed to mainLayout under the names "Widget0", "Widget1" and so on: a list and a
     * label per pin, then pController.
     */
    protected BWidget[] viewContent;
    GenerateTerminalOverlayDiagramHandler overlayHandler;
    /**
     * Slot count of the response's terminals vector; it sizes the pin arrays and turns a pin
     * number into an index.
     */
    protected int nNoOfPins;
    /**
     * Next free slot in viewContent while createView fills it.
     */
    protected int nWidgetCount;
    
    protected TerminalOverlaySubscriber   terminalSubscriber;
    /**
     * False until the first createView, so later rebuilds know there are named widgets to remove
     * from mainLayout.
     */
    protected boolean viewCreated;
    protected WiringSubscriber wiringSubscriber;
    
    /*-
	*************************************************************************
	* Object Methods
	*************************************************************************
	*/

    /**
     * @return the Type for this object.
     */
    public Type getType()
    {
        return TYPE; 
    }

    /**
     * Collects the drop down, label and terminal info of an accessory loop IO
     * into the input or output lists, depending on the kind of the IO bean.
     */
    protected void populateAccLoopReqData(String ioName, BAscotBean deviceBean, String loopName, String assignment,
            int index, List inputDropDowns, List outputDropDowns, List outputLabels, List inputLabels,
            List terminalInfos)
    {
        try
        {
            // Underscores act as path separators in IO names; after conversion the last dotted
            // segment is the short name, e.g. A_B_C becomes A.B.C and the short name C.
            String dottedName = ioName.replace('_', '.');
            String shortName = dottedName.substring(dottedName.lastIndexOf(".") + 1);
            // The loop's outputs bean is tried first: its bean reference, in dotted form, plus the
            // short name gives the parameter path.
            String beanRef = ((BAscotBean) deviceBean.getParam("accessoryLoop." + loopName + ".outputs"))
                    .getBeanRef().replace('_', '.');
            BComplex param = (BComplex) deviceBean.getParam(beanRef + '.' + shortName);
            // Not found under outputs, so the loop's inputs bean is tried instead; paramPath is
            // then built from the inputs reference even if this lookup also finds nothing.
            if (param == null)
            {
                beanRef = ((BAscotBean) deviceBean.getParam("accessoryLoop." + loopName + ".inputs"))
                        .getBeanRef().replace('_', '.');
                param = (BComplex) deviceBean.getParam(beanRef + '.' + shortName);
            }
            String paramPath = beanRef + '.' + shortName;
            // The drop-down and label at this index join the output or input lists according to
            // the bean's class. A parameter of neither class joins neither list but still gets a
            // TerminalInfo below.
            if (param instanceof BOutputBean)
            {
                outputDropDowns.add(arrIOListDropDown[index]);
                outputLabels.add(arrIOLabel[index]);
            }
            else if (param instanceof BInputBean)
            {
                inputDropDowns.add(arrIOListDropDown[index]);
                inputLabels.add(arrIOLabel[index]);
            }
            // Pin number is the inverse of the index mapping, nNoOfPins - index; with 10 pins,
            // index 0 is pin 10 and index 9 is pin 1.
            terminalInfos.add(new TerminalInfo(paramPath, nNoOfPins - index, assignment));
        }
        catch (InvalidParamException e)
        {
            // A failed parameter lookup is printed, and since the TerminalInfo is added last, this
            // IO then contributes nothing to any list.
            e.printStackTrace();
        }
    }

    /**
     * deviceBean must implement IMainAccessoryLoopDeviceBean, because it is cast without a check.
     * The test is a prefix match of ioName against the names of loop 1 and loop 2.
     */
    protected boolean isAccLoopIO(String ioName, BAscotBean deviceBean)
    {
        BMainAccessoryLoopBean accessoryLoop = ((IMainAccessoryLoopDeviceBean) deviceBean).getAccessoryLoop();
        String loop1Name = accessoryLoop.getLoop1().getLoopName().getValue();
        String loop2Name = accessoryLoop.getLoop2().getLoopName().getValue();
        boolean isLoopIO = false;
        if (ioName.startsWith(loop1Name) || ioName.startsWith(loop2Name))
        {
            isLoopIO = true;
        }
        return isLoopIO;
    }

    /**
     * Strips the floating or stage suffix from an IO name.
     */
    protected String getSelectedIOName(String ioName)
    {
        // Only the first suffix found is cut, checked in the order _OPEN, _CLOSE, _STG, and the
        // name is cut at that suffix's first occurrence, e.g. X_STG1 becomes X. A null name is
        // returned unchanged.
        if (ioName != null && ioName.indexOf(FLOAT_OPEN) >= 0)
        {
            ioName = ioName.substring(0, ioName.indexOf(FLOAT_OPEN));
        }
        else if (ioName != null && ioName.indexOf(FLOAT_CLOSE) >= 0)
        {
            ioName = ioName.substring(0, ioName.indexOf(FLOAT_CLOSE));
        }
        else if (ioName != null && ioName.indexOf("_STG") >= 0)
        {
            ioName = ioName.substring(0, ioName.indexOf("_STG"));
        }
        return ioName;
    }

    /*-
    *************************************************************************
    * Lifecycle Methods
    *************************************************************************
    */

    /**
     * Requests the custom wiring data and builds the terminal view from it.
     */
    public void load() throws StepContainerException
    {
        // The overlay handler is replaced on every load, and the load request sends no beans since
        // populateRequestData is empty.
        super.load();
        setOverlayHandler(new GenerateTerminalOverlayDiagramHandler());
        final BUIFWContainer container =(BUIFWContainer) getParentContainer();
        new UIRequestHandler(0, container.getUiFwController(),
                                container.getUiFwSessionId(),lx) {
        @Override
        public String getRequestUri() {
            return "wizard.OnLoadOfCustWiringAction";
        }
       
        @Override
        public void populateRequestData(IUIFwRequest request) throws StepContainerException {
        }
       
        @Override
        public void handleResponseData(IUIFwResponse response)
        {
        	BCustomWiringBean customWiringBean = (BCustomWiringBean)response.getBean("CustomWiringBean");
            // nNoOfPins must be set before createView, which sizes every array from it.
            nNoOfPins = customWiringBean.getTerminals().getSlotCount();
            createView(customWiringBean);
            populateWidgets(customWiringBean);
            // The baseline is taken after populateWidgets, so it matches the unescaped items
            // actually shown rather than the entries createView first put in the lists.
            oldAssignments = new AssignmentDetails[arrIOListDropDown.length];
            for(int i= 0;i<arrIOListDropDown.length;i++)
            	oldAssignments[i] = (AssignmentDetails)arrIOListDropDown[i].getSelectedItem();
        }
    }.submitRequest(this);
    }
    
    /**
     * Both subscribers read the reassign URI through this method rather than a literal, so a
     * subclass overriding it changes where reassign requests go.
     */
    public String getReassignReqURI(){
    	return "wizard.OnChangeOfPinAssignofIOAction";
    }
    
    /**
     * Register subscribers.
     */
    public void makeStaticReferences(Map lexIDMap)
    {
        // Widget lookups run after the superclass has made its own references.
        super.makeStaticReferences(lexIDMap);

        getLabelReferences(lexIDMap);
        getTypeReferences(lexIDMap);
    }

    private void getLabelReferences(Map lexIDMap)
    {
    }
    
    /**
     * Get references to static type objects.
     */
    private void getTypeReferences(Map lexIDMap)
    {
    	// The lexIDMap keys must be present: pController is dereferenced at once and the buttons
    	// are subscribed right away.
    	mainLayout = (BWidget)lexIDMap.get("custom_wiring_layout");
    	pController = (BBorderPane)lexIDMap.get("bPane_CustomWiring");
        pController.setBorder(BBorder.solid );
        btnGenerateTerminalOverlayDiagram = (BButton)lexIDMap.get("btn_terminalDiagram");
        
        btnGenerateWiringDiagram = (BButton)lexIDMap.get("btn_wiringDiagram");
        // The button subscribers are inner classes, so they reach this pane's lexicon, container
        // and frame logic through the enclosing instance.
        terminalSubscriber = new TerminalOverlaySubscriber();
        wiringSubscriber = new  WiringSubscriber();
        terminalSubscriber.subscribe(btnGenerateTerminalOverlayDiagram);
        wiringSubscriber.subscribe(btnGenerateWiringDiagram);
       
    }
    
    
    protected void createView(BCustomWiringBean customWiringBean)
    {
    	// On a rebuild, the widgets named by the previous build are removed from mainLayout before
    	// the arrays are replaced.
    	for(int i = 0;viewCreated && i<viewContent.length-1;i++)
    		mainLayout.remove("Widget"+i);
    	// Two widgets per pin plus one trailing slot for pController; 8 pins give 17 slots. All
    	// but the last slot start as empty placeholders, so a pin with no position leaves blank
    	// widgets in the layout.
    	viewContent = new BWidget[(nNoOfPins*2)+(1)];
    	for(int i = 0;i<viewContent.length-1;i++)
    		viewContent[i]=new BWidget();    	
    	nWidgetCount=0;
    	arrIOListDropDown = new BListDropDown[nNoOfPins];
        arrIOLabel = new BLabel[nNoOfPins];
        BTerminalBean each;
        BVector terminals = customWiringBean.getTerminals();
        
        // tList is indexed like the pin arrays and is read up to nNoOfPins, so the vector must
        // hold that many terminal beans.
        Object[] tList = terminals.getChildren(BTerminalBean.class);
        int nLeftPinCount = 0, nRightPinCount = 0, nTempPinCount=0, nTempPinCount1 = 0,leftY,rightY;
        
        // Any position other than left, a null one included, is counted on the right side.
        for(int j=0;j<nNoOfPins;j++){
        	each = (BTerminalBean)tList[j];
        	if (each.getPosition() == BTerminalPosition.left) {
				nLeftPinCount++;
			} else {
				nRightPinCount++;
			}
        }
        
        // every list and label is placed in its column, one row per pin
        for (int nInd = nNoOfPins-1 ; nInd >= 0; nInd--) {
					
            // Pins are visited from the last index down. Each side's counter rises per pin, so the
            // first pin visited on a side gets the lowest row and each later one sits 30 higher.
            // Three left pins at indexes 0, 2 and 4 get y 30, 60 and 90; y 0 is never used.
            each = (BTerminalBean) tList[nInd];
            arrIOListDropDown[nInd] = new BListDropDown();

            arrIOLabel[nInd]=new BLabel(each.getLabel().getValue());
            BTerminalPosition position = each.getPosition();
            // A pin without a position still gets a drop-down and label object but is not added to
            // the view or laid out.
            if (position != null) {
                viewContent[nWidgetCount++]=arrIOListDropDown[nInd];
                viewContent[nWidgetCount++]=arrIOLabel[nInd];
                     
                if (position == BTerminalPosition.left) {
                    arrIOLabel[nInd].setHalign(BHalign.left);
                    leftY = (nLeftPinCount-(nTempPinCount++)) * PIN_GAP;
                    arrIOListDropDown[nInd].setBounds(LEFT_LIST_X, leftY, 185, LIST_HEIGHT);
                    arrIOLabel[nInd].setBounds(LEFT_LABEL_X, leftY, 185, LIST_HEIGHT);
                } else if (position == BTerminalPosition.right) {
                    arrIOLabel[nInd].setHalign(BHalign.right);
                    rightY = (nRightPinCount-(nTempPinCount1++)) * PIN_GAP;
                   	arrIOListDropDown[nInd].setBounds(RIGHT_LIST_X, rightY, 185, LIST_HEIGHT);
                   	arrIOLabel[nInd].setBounds(RIGHT_LABEL_X, rightY, 185, LIST_HEIGHT);
                }
                
                // A hidden pin keeps an empty drop-down with no renderer or subscriber, while its
                // label is still shown.
                boolean isVisible = each.getVisible().getValue();
                
                if(!isVisible) 
                arrIOListDropDown[nInd].setVisible(false);
                else {
                      	BList list = arrIOListDropDown[nInd].getList();
                        // Each list gets its own renderer, and the pin's subscriber reads that
                        // list's selection back through the renderer.
                        CustomWiringListRenderer renderer = new CustomWiringListRenderer();
                        list.setRenderer(renderer);
                        list.removeAllItems();
                        BVector desiredAssignments = each.getAssignments();
                        // These entries keep the raw slot names and values; populateWidgets later
                        // refills the list with unescaped ones.
                        addListItems(list, desiredAssignments, each);
                        AssignmentDetails item = getSelectedItem(list, desiredAssignments, each);
                        setSelectedItem(list, item);
                        int pinNo = each.getPinNumber().getValue();
                        boolean isInput = each.getIsInput().getValue();
                        // The IsInput flag decides which reassign request this list sends. The two
                        // fields keep only the most recently created subscriber, while each list
                        // keeps its own.
                        if(isInput){
                        	inputSubscriber=new InputSubscriber(this,pinNo,renderer);
                        	inputSubscriber.subscribe(list);
                        }
                        else{
                        	outputSubscriber = new OutputSubscriber(this,pinNo,renderer);
                        	outputSubscriber.subscribe(list);
                        }
                }
            }
        }
        // pController takes the slot after the last pin widget, which is the final slot when every
        // pin has a position.
        viewContent[nWidgetCount]=pController;
        // Widgets are added from the last slot down to the first, each under the name Widget plus
        // its index.
        for (int nInd = viewContent.length-1;nInd>0;nInd--)
        	mainLayout.add("Widget"+(nInd-1),viewContent[nInd-1]);
        viewCreated = true;
    }
    
    
    /**
     * Second pass over the same terminals: it refills each visible list with entries whose slot
     * names and values are both unescaped and picks the one to select.
     */
    private final void populateWidgets(BCustomWiringBean customWiringBean)
	{
		try
		{
			BVector terminals = customWiringBean.getTerminals();

			Object[] tList = terminals.getChildren(BTerminalBean.class);

			BTerminalBean each;

			for (int nInd = 0; nInd < nNoOfPins; ++nInd)
			{
				each = (BTerminalBean) tList[nInd];

				BTerminalPosition position = each.getPosition();
				if (position != null)
				{
					if (each.getVisible().getValue())
					{
						BList list = arrIOListDropDown[nInd].getList();

						list.removeAllItems();
						BVector desiredAssignments = each.getAssignments();
						SlotCursor scAssignmentsCur = desiredAssignments.getSlots();
						AssignmentDetails item = null;

						// The match below compares the unescaped value with this string as stored,
						// and the last matching entry wins.
						String sSelectedAssignment = each.getSelectedAssignment().getValue();
						while (scAssignmentsCur.next())
						{
							BString bString = (BString) scAssignmentsCur.get();
							AssignmentDetails ad = new AssignmentDetails(SlotPath.unescape(scAssignmentsCur.slot().getName()), SlotPath.unescape(bString.toString()));
							list.addItem(ad);
							if (sSelectedAssignment.equals(SlotPath.unescape(bString.toString())))
							{
								item = ad;
							}

						}
						// A match stored under the slot name Selected is a pointer: it is removed
						// and replaced by the entry whose slot name equals its display name.
						// Unlike setSelectedItem, unassigned entries are left in place and none is
						// inserted.
						if ("Selected".equals(item.getSlotName()))
						{
							list.removeItem(item);
							for (int i = 0; i < list.getItemCount(); i++)
							{
								if (item.getDisplayName().equals(((AssignmentDetails) list.getItem(i)).getSlotName()))
								{
									item = (AssignmentDetails) list.getItem(i);
									break;
								}
							}
						}
						list.setSelectedItem(item);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception is printed and stops the filling of the remaining pins.
			e.printStackTrace();
		}
	}
    
    /**
     * Handles action events from one input pin's list by asking the controller to move that input
     * onto the pin, then syncing every pin the controller reports as changed.
     */
    class InputSubscriber extends WidgetSubscriber
	{
		int pinNumber;
		CustomWiringListRenderer renderer;
		BCustomWiringPane objOwner;

		public InputSubscriber(BCustomWiringPane objOwner,
				int pinNumber, CustomWiringListRenderer renderer)
		{
			this.objOwner = objOwner;
			this.pinNumber= pinNumber;
			this.renderer= renderer;
		}

		public void actionPerformed(BWidgetEvent event)
		{
			
			final BWidget widget = event.getWidget();
			Type type = widget.getType();
			String typeName = type.getTypeName();
			// Only events whose widget type name is List, in any case, are handled; all others are
			// ignored.
			int result = typeName.compareToIgnoreCase("List");
			
			if(result ==0)
			{
				// When the firing list's display name still equals its baseline, nothing is sent,
				// so re-selecting the same entry causes no request.
				for(int i=0;i<arrIOListDropDown.length;i++)
				{
					if(widget == arrIOListDropDown[i].getList())
					{
						if(((AssignmentDetails)arrIOListDropDown[i].getSelectedItem()).getDisplayName().equals(oldAssignments[i].getDisplayName()))
								return;
					}
				}
				final BUIFWContainer container =(BUIFWContainer) getParentContainer();
		        try
				{
					new UIRequestHandler(3,
					        container.getUiFwController(),
					        container.getUiFwSessionId(),lx
					        ) {
						// These fields are set as the handler is built, so the selection is read
						// before submission, and the slot name is sent as it stands, without the
						// floating-suffix cut used for outputs.
						AssignmentDetails listItem = (AssignmentDetails)renderer.getList().getSelectedItem();
						String selectedIOName = listItem.getSlotName();
						String displayName = listItem.getDisplayName();

						@Override
						public String getRequestUri() {
					        return getReassignReqURI();
					    }
						@Override
						public void populateRequestData(IUIFwRequest request) throws StepContainerException {
				        		BHonInteger pin = new BHonInteger();
				        		pin.setValue(pinNumber);
				        		BHonString ioName  = new BHonString();
				        		ioName.setValue(selectedIOName);
				        		BHonString disName = new BHonString();
				        		disName.setValue(displayName);
				        		// The IsInput bean is true here and false in the output request,
				        		// which is how the two requests to the same URI differ.
				        		BHonBoolean a = new BHonBoolean(true);
				        		request.addBean("PinNumber",pin);
				        		request.addBean("SelectedIOName",ioName);
				        		request.addBean("DisplayName",disName);
				        		request.addBean("IsInput",a);
							}
									
						public void handleResponseData(
								IUIFwResponse response) {
							// Success means a response whose forward config is not named failure.
							if(response!= null && !response.getForwardCfg().getName().equals("failure"))
							{
								
								BVector temp =  (BVector)response.getBean("ReassignedPins");
								
									AssignmentDetails item = (AssignmentDetails)((BList)widget).getSelectedItem();
									// Choosing the unassigned entry shows an error dialog, yet the
									// returned reassigned pins are still applied below.
									if(UNASSIGNED.compareToIgnoreCase(item.getDisplayName())==0)
										BDialog.error(objOwner, "Wiring Assistant", " Unable to assign.");
									// Each returned terminal maps to drop-down index nNoOfPins
									// minus its pin number; with 12 pins, pin 12 is index 0 and
									// pin 1 is index 11. Its selection is recomputed from the
									// returned assignments and becomes its new baseline.
									Object[] pins = temp.getChildren(BTerminalBean.class);
									
									for(int result = 0;result<pins.length;result++)
									{
										int d = ((BTerminalBean)pins[result]).getPinNumber().getValue();
										BList arrIOList = objOwner.arrIOListDropDown[nNoOfPins-d].getList();
										BVector assignments = ((BTerminalBean)pins[result]).getAssignments();
										AssignmentDetails availableItem = getSelectedItem(arrIOList,assignments,((BTerminalBean)pins[result]));
										
										setSelectedItem(arrIOList,availableItem);
										oldAssignments[nNoOfPins-d]=(AssignmentDetails)arrIOListDropDown[nNoOfPins-d].getSelectedItem();
									}
									
								selectedIOName = item.getDisplayName();
								// The list that fired is re-baselined last, so its next event is
								// compared with the accepted choice.
								for(int i=0;i<arrIOListDropDown.length;i++)
								{
									if(widget == arrIOListDropDown[i].getList())
									{
										oldAssignments[i]=(AssignmentDetails)((BList)widget).getSelectedItem();
										break;
									}
								}
								// The pane is flagged as modified only after a successful
								// reassign.
								BLayoutUtil.setViewModified(BCustomWiringPane.this);
								
							}
							
							if(response!= null && response.getForwardCfg().getName().equals("failure"))
							{
								return;
								
							}
						}
						// On error the firing list goes back to its baseline, so the shown choice
						// matches the last one the controller accepted.
						@Override
						protected void handleError(IUIFwResponse response)
						{
							for(int i=0;i<arrIOListDropDown.length;i++)
							{
								if(widget == arrIOListDropDown[i].getList())
								{
									((BList)widget).setSelectedItem(oldAssignments[i]);
									break;
								}
							}
							
							
						}
					
						
				}.submitRequest(BCustomWiringPane.this);
				}
				catch(Exception e)
				{
					// Building or submitting the request failed, so the same rollback to the
					// baseline runs before the exception is printed.
					for(int i=0;i<arrIOListDropDown.length;i++)
					{
						if(widget == arrIOListDropDown[i].getList())
						{
							((BList)widget).setSelectedItem(oldAssignments[i]);
							break;
						}
					}
					e.printStackTrace();
				}
				
			}
		}
	}
    
    
/**
 * Output counterpart of InputSubscriber: the same baseline check, request URI and response sync,
 * but the selection is read at send time and any floating suffix is cut from the IO name.
 */
class OutputSubscriber extends WidgetSubscriber
	{
		int pinNumber;
		CustomWiringListRenderer renderer;
		BCustomWiringPane objOwner;
		public OutputSubscriber(BCustomWiringPane objOwner,
				int pinNumber, CustomWiringListRenderer renderer)
		{
			this.objOwner = objOwner;
			this.pinNumber = pinNumber;
			this.renderer = renderer;
		}

		public void actionPerformed(BWidgetEvent event)
		{
			final BWidget widget = event.getWidget();
			Type type = widget.getType();
			String typeName = type.getTypeName();
			int result = typeName.compareToIgnoreCase("List");
			
			if(result ==0)
			{
				for(int i=0;i<arrIOListDropDown.length;i++)
				{
					if(widget == arrIOListDropDown[i].getList())
					{
						if(((AssignmentDetails)arrIOListDropDown[i].getSelectedItem()).getDisplayName().equals(oldAssignments[i].getDisplayName()))
								return;
					}
				}
				final BUIFWContainer container =(BUIFWContainer) getParentContainer();
		        try
				{
					new UIRequestHandler(3,
					        container.getUiFwController(),
					        container.getUiFwSessionId(),lx
					        ) {
						@Override
						public String getRequestUri() {
					        return getReassignReqURI();
					    }
						@Override
						public void populateRequestData(IUIFwRequest request) throws StepContainerException {
							// Read inside populateRequestData, so the selection is taken when the
							// request is built, not when the handler is created.
							final AssignmentDetails listItem = (AssignmentDetails)renderer.getList().getSelectedItem();
							String selectedIOName = listItem.getSlotName();
							String displayName = listItem.getDisplayName();
							
							// the floating suffix is not part of the IO name sent to the server
							String floatTail = selectedIOName!=null&&selectedIOName.indexOf(FLOAT_OPEN)>=0?FLOAT_OPEN:selectedIOName!=null&&selectedIOName.indexOf(FLOAT_CLOSE)>=0?FLOAT_CLOSE:"";
							if(floatTail.length() > 0){
								// For example, a slot name A_CLOSE is sent as A, while the display
								// name is sent unchanged.
								selectedIOName = selectedIOName.substring(0, selectedIOName.indexOf(floatTail));
							}
							BHonInteger pin = new BHonInteger();
			        		pin.setValue(pinNumber);
			        		BHonString ioName  = new BHonString();
			        		ioName.setValue(selectedIOName);
			        		BHonString disName = new BHonString();
			        		disName.setValue(displayName);
			        		request.addBean("PinNumber",pin);
			        		request.addBean("SelectedIOName",ioName);
			        		// Marks the request as coming from an output pin.
			        		request.addBean("IsInput",new BHonBoolean(false));
			        		request.addBean("DisplayName",disName);
						}
						@Override
						public void handleResponseData(
								IUIFwResponse response) {
							if(response!= null && !response.getForwardCfg().getName().equals("failure"))
							{
								
								BVector temp =  (BVector)response.getBean("ReassignedPins");
								AssignmentDetails item = (AssignmentDetails)((BList)widget).getSelectedItem();

								if(UNASSIGNED.compareToIgnoreCase(item.getDisplayName())==0)
									BDialog.error(objOwner, "Wiring Assistant", " Unable to assign.");
								Object[] pins = temp.getChildren(BTerminalBean.class);
								// Same per-pin sync as the input handler: pin numbers map to index
								// nNoOfPins - pin, and each touched list gets a new selection and
								// baseline.
								for(int result = 0;result<pins.length;result++)
								{
									int d = ((BTerminalBean)pins[result]).getPinNumber().getValue();
									BList arrIOList = objOwner.arrIOListDropDown[nNoOfPins-d].getList();
									BVector assignments = ((BTerminalBean)pins[result]).getAssignments();
									AssignmentDetails availableItem = getSelectedItem(arrIOList,assignments,((BTerminalBean)pins[result]));
									
									setSelectedItem(arrIOList,availableItem);
									oldAssignments[nNoOfPins-d]=(AssignmentDetails)arrIOListDropDown[nNoOfPins-d].getSelectedItem();
								}
								// The firing list is re-baselined after the other pins.
								for(int i=0;i<arrIOListDropDown.length;i++)
								{
									if(widget == arrIOListDropDown[i].getList())
									{
										oldAssignments[i]=(AssignmentDetails)((BList)widget).getSelectedItem();
										break;
									}
									
								}
								BLayoutUtil.setViewModified(BCustomWiringPane.this);
								
							}
							if(response!= null && response.getForwardCfg().getName().equals("failure"))
							{
								return;
							}
						}
						
						// Failure rollback: the firing list returns to its baseline selection.
						@Override
						protected void handleError(IUIFwResponse response) {
							for(int i=0;i<arrIOListDropDown.length;i++)
							{
								if(widget == arrIOListDropDown[i].getList())
								{
									((BList)widget).setSelectedItem(oldAssignments[i]);
									break;
								}
							}
						}
						
				}.submitRequest(BCustomWiringPane.this);
				}
				catch(Exception e)
				{
					// A failed submission also rolls the list back before printing.
					for(int i=0;i<arrIOListDropDown.length;i++)
					{
						if(widget == arrIOListDropDown[i].getList())
						{
							((BList)widget).setSelectedItem(oldAssignments[i]);
							break;
						}
					}
					e.printStackTrace();
				}
			}
			
		}
	

	
}
    
    /**
     * Terminal overlay button: requests the IO configuration, then builds an overlay diagram from
     * the returned device bean and opens it in its own frame.
     */
    class TerminalOverlaySubscriber extends WidgetSubscriber
	{
		public TerminalOverlaySubscriber()
		{
		}

		public void actionPerformed(BWidgetEvent event)
		{
			final BUIFWContainer container =(BUIFWContainer) getParentContainer();
	        try
			{
				new UIRequestHandler(1,
				        container.getUiFwController(),
				        container.getUiFwSessionId(),lx
				        ) {
					@Override
					public String getRequestUri() {
				        return BCustomWiringPane.this.getInputOutputConfigURI();
				    }
					@Override
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// The request body comes from updateRequestBeanForValidation, which adds
						// nothing in this class.
						updateRequestBeanForValidation(request);
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						try
						{
							// The device info comes from the session and the config bean from the
							// response; both are read before the failure check.
							BDeviceInfo deviceInfo = (BDeviceInfo) response.getSession().getBean("DeviceInfo"); 
							IDeviceDataModelFactory modelFactory = ModelFactoryManager.getInstance().getModelFactory(deviceInfo);
							IDeviceBean deviceBean = (IDeviceBean) response.getBean("deviceConfigBean"); 
							if(response!= null && response.getForwardCfg().getName().equals("failure")) {
								// A failure response is reported through the shared error handler
								// and no diagram is generated.
								UIUtilityClass.handleError(BCustomWiringPane.this, response, BCustomWiringPane.this.lx);
								return;
							}
							
							// Uses the handler set in load; the factory chosen for this device
							// supplies the overlay page path.
							String generatedPathForOverlay = overlayHandler.generateTerminalOverlayDiagram(modelFactory.getOverlayPxPath(),deviceBean,deviceInfo);
							openPxFileInAnotherWindow(generatedPathForOverlay);
						}
						catch(UnresolvedException ue){
							// A reference that cannot be resolved gets a lexicon message; any
							// other exception gets a generic dialog.
							BAXDialog.error(BCustomWiringPane.this, BCustomWiringPane.this.getLexicon().getText("TerminalOverlay.UnresolvedORD.device"));
							ue.printStackTrace();
						}catch (Exception e)
						{
							BDialog.error(event.getWidget(), "Wiring Assistant",  " Exception thrown while generating overlay diagram");
							e.printStackTrace();
						}
					}
				}.submitRequest(BCustomWiringPane.this);
		} catch (StepContainerException e)
		{
			// An exception from submitting the request is only printed; no dialog is shown.
			e.printStackTrace();
		}
			
		}
		
	}

	/**
	 * Shared by both diagram buttons as their request URI.
	 */
	public String getInputOutputConfigURI() {
		return "wizard.GetInputsAndOutputsConfiguration";
	}

	/**
	 * List items must be AssignmentDetails, since the renderer casts each item to read its display
	 * name.
	 */
	class CustomWiringListRenderer extends ListRenderer{
		public CustomWiringListRenderer()
		{
		}

    	@Override
    	public String getItemText(final ListRenderer.Item item)
    	{
    	     return ((AssignmentDetails)item.value).getDisplayName();
    	}
    }
	/**
	 * Hook both diagram requests call to add beans; it adds nothing here, and a subclass can
	 * override it.
	 */
	public void updateRequestBeanForValidation(IUIFwRequest request){
		
	}
	public void reset() throws Exception {
		
	}
	public void save() throws Exception {
		} 
	public void unload() throws StepContainerException
    {
        super.unload();
       
    }
    /**
     * Adds one entry per slot with the raw slot name and the BString text as given; every slot
     * value must be a BString.
     */
    protected void addListItems(BList list, BVector desiredAssignments, BTerminalBean each)
	{
		SlotCursor scAssignmentsCur = desiredAssignments.getSlots();

		AssignmentDetails item;

		while (scAssignmentsCur.next())
		{
			BString bString = (BString) scAssignmentsCur.get();
			// Nothing is unescaped here, unlike in populateWidgets.
			item = new AssignmentDetails(scAssignmentsCur.slot().getName(), bString.toString());
			list.addItem(item);

		}
	}

	/**
	 * Builds a fresh AssignmentDetails for the last assignment whose unescaped value equals the
	 * unescaped selected assignment, or returns null if none matches; the slot name stays raw and
	 * the display name is unescaped.
	 */
	protected AssignmentDetails getSelectedItem(BList list, BVector desiredAssignments, BTerminalBean each)
	{
		SlotCursor scAssignmentsCur = desiredAssignments.getSlots();

		AssignmentDetails item = null;

		String sSelectedAssignment = each.getSelectedAssignment().getValue();
		while (scAssignmentsCur.next())
		{
			BString bString = (BString) scAssignmentsCur.get();
			AssignmentDetails tempAssignmentDetails = new AssignmentDetails(scAssignmentsCur.slot().getName(), SlotPath.unescape(bString.toString()));
			// Both sides are unescaped, so escaped and plain forms of one value still match.
			if (SlotPath.unescape(sSelectedAssignment).equals(SlotPath.unescape(bString.toString())))
			{
				item = tempAssignmentDetails;
			}

		}
		return item;
	}

	 /**
	  * Selects the given assignment; a "Selected" entry is swapped for the matching list item,
	  * an "Unassigned" entry reuses the existing unassigned item or is inserted at the top.
	  */
	 protected void setSelectedItem(BList list, AssignmentDetails item)
	 {
	    // item must not be null, because its slot name is read first.
	    if ("Selected".equals(item.getSlotName()))
		{
			list.removeItem(item);
			for (int i = 0; i < list.getItemCount(); i++)
			{
				if (item.getDisplayName().equals(((AssignmentDetails) list.getItem(i)).getSlotName()))
				{
					item = (AssignmentDetails) list.getItem(i);
				}
				else if (UNASSIGNED.equals(((AssignmentDetails) list.getItem(i)).getDisplayName()))
				{
					// The decrement makes the loop revisit the index that the following entry has
					// moved into. Example: items [--Unassigned--, A, B] and a Selected item
					// showing A: the unassigned entry goes, A becomes the selection, and [A, B]
					// remain.
					list.removeItem(i--);
				}
			}
		}
		else if ("Unassigned".equals(item.getSlotName()))
		{
			// Reuses the last existing unassigned entry so the list does not get a second one.
			boolean unassignedIndexChecker = false;
			for (int i = 0; i < list.getItemCount(); i++)
			{
				if (UNASSIGNED.equals(((AssignmentDetails) list.getItem(i)).getDisplayName()))
				{
					unassignedIndexChecker = true;
					item = (AssignmentDetails) list.getItem(i);
				}
			}

			// With no unassigned entry present, the given item is put at the top.
			if (!unassignedIndexChecker)
			{
				list.insertItem(0, item);
			}
		}

		// Any other slot name selects the item directly.
		list.setSelectedItem(item);
	 }
	 /**
	  * Opens a diagram page in a new workbench frame, closing the previous diagram frame first.
	  */
	 final void openPxFileInAnotherWindow(String uri)
	    {
		 // A failure while closing is ignored, and the old reference is overwritten by the new
		 // frame anyway.
		 if(frm!=null){
	         try
	         {
	          frm.close();
	          frm=null;
	         } 
	          catch(Exception e){
	          }
			}
	        // The frame opens at (10, 10), sized 1025 by 750, with the pane's px profile.
	        frm=WbMain.openFrame(null,BOrd.make(uri),BAscotPxProfile.TYPE,BPoint.make(10,10),BSize.make(1025.0,750.0));
	    }

	 static
	{
		// TYPE must be loaded before LOG, which takes its name from TYPE's module.
		TYPE = Sys.loadType(BCustomWiringPane.class);
		LOG = Log.getLog(TYPE.getModule().getModuleName());
	}

	/**
	 * Holds only the input subscriber created most recently in createView.
	 */
	protected InputSubscriber inputSubscriber;

	protected OutputSubscriber outputSubscriber;
	
	private final void initFields()
	{
		// lx is the container's shared lexicon; overlayHandler stays null until load sets it.
		lx = BUIFWContainer.LX;
		overlayHandler = null;
	}

	public BCustomWiringPane()
	{
		initFields();
	}

	/**
	 * Wiring diagram button: requests the IO configuration the same way, then asks the device's
	 * factory for its wiring diagram and opens it.
	 */
	class WiringSubscriber extends WidgetSubscriber
	{
		public WiringSubscriber()
		{
			super();

		}

		public void actionPerformed(BWidgetEvent event)
		{
			// This cast is to BAscContainer, whereas the other handlers cast the parent container
			// to BUIFWContainer.
			final BAscContainer container = (BAscContainer) getParentContainer();
			try
			{
				new UIRequestHandler(1,
				        container.getUiFwController(),
				        container.getUiFwSessionId(),lx
				        ) {
					@Override
					public String getRequestUri() {
				        return BCustomWiringPane.this.getInputOutputConfigURI();
				    }
					@Override
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						updateRequestBeanForValidation(request);
					}

					@Override
					public void handleResponseData(IUIFwResponse response) {
						try
						{
							IDeviceBean deviceBean = (IDeviceBean) response.getBean("deviceConfigBean");
							BDeviceInfo deviceInfo = (BDeviceInfo) response.getSession().getBean("DeviceInfo");
							// The model string is passed to the wiring handler along with the
							// device bean and info.
							String model = deviceInfo.getModel().getValue();
							IDeviceDataModelFactory modelFactory = ModelFactoryManager.getInstance().getModelFactory(deviceInfo);
							// This handler has no failure check; any exception here is caught
							// below and reported in a dialog.
							String generatedPathForWiring = modelFactory.getWiringDiagramHandler()
									.generateWiringDiagram(modelFactory.getWiringPxPath(), deviceBean, model, deviceInfo);
							openPxFileInAnotherWindow(generatedPathForWiring);
						}
						catch(UnresolvedException ue){
							// An unresolved reference gets its own lexicon message; any other
							// exception gets a generic dialog.
							BAXDialog.error(BCustomWiringPane.this, BCustomWiringPane.this.getLexicon().getText("Wiring.UnresolvedORD.device"));
							ue.printStackTrace();
						}catch (Exception e)
						{
							BDialog.error(event.getWidget(), "Wiring Assistant",  " Exception thrown while generating wiring diagram");
							e.printStackTrace();
						}
					}
				}.submitRequest(BCustomWiringPane.this);
			}
			catch (StepContainerException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called by load with a new handler each time, so the overlay button always uses the handler
	 * from the latest load.
	 */
	public void setOverlayHandler(
			GenerateTerminalOverlayDiagramHandler overlayHandler) {
		this.overlayHandler = overlayHandler;
	}

}
