/*
 * Workbench view that reads a device's clock and lets the user write a new time to it. Loading
 * keeps the device, registers for its state's events and hands work to AsyncLoader; doLoadUIAsync
 * checks that an online operation may start, reads the device time through SetTimeHandler, falls
 * back to station time when that value is missing or out of range, and shows it in a time-set
 * editor. When the editor fires an event carrying a time, SetTimeSubscriber repeats the check,
 * marks the device in use with operation SetTime, writes the time, then restores Configuration and
 * clears the in-use flag. State events disable the editor during Download or Upload.
 */
package com.honeywell.ascot.views.generalSettings;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.async.loader.IAsyncLoadableUI;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.InvalidTimeException;
import com.honeywell.ascot.handler.SetTimeHandler;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BTimeSetFieldEditor;
import com.honeywell.layout.util.BAXDialog;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BMonth;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.ui.BBorder;
import javax.baja.ui.BLabel;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Implements IAsyncLoadableUI so that AsyncLoader.load(this) can drive doLoadUIAsync with a loader
 * that reports progress and aborts.
 */
public class BSetTimeView extends BWbComponentView implements IAsyncLoadableUI
{
    /*-----------------------------------------------------------------------------------------
    /Define Baja Definition
    /----------------------------------------------------------------------------------------- */
    public static final Type TYPE = Sys.loadType(BSetTimeView.class);
        public Type getType()
    {
        return TYPE;
    }

    /*------------------------------------------------------------------------------------------
    /Global constant
    /-----------------------------------------------------------------------------------------*/
    // 5 - Coordinate
    private static final int COORDINATE_5                 = 5;
    // Set Time field editor Width
    private static final int SETTIMEFEWIDTH               = 350;
    // Set Time field editor Height
    private static final int SETTIMEFEHEIGHT              = 130;
    // Set Font Size
    private static final int FONT_SIZE_HEADING_2          = 14;
    // The Max Year
    private static final int MAX_YEAR                     = 3000;
    // The Max Minute
    private static final int MAX_MINUTE                   = 59;
    // The Max Second
    private static final int MAX_SECOND                   = 59;
    // The Max Month
    private static final int MAX_MONTH                    = 11;
    // The Max Day
    private static final int MAX_DAY                      = 31;
    // The Max Hour
    private static final int MAX_HOUR                     = 23;
    
    /**
     * Created once in the constructor and reused across loads; the load path and the subscriber
     * fill it, enable it and flag write results on it.
     */
    private BTimeSetFieldEditor timesetFE;
    private BComponent          device;
    /**
     * Refetched from the device before use in both event handlers, so those handlers act on the
     * device's current state component.
     */
    private BComponent          deviceState;

    /**
     * Device time fields, copied only when every field passes the range check; the month holds the
     * 0-based ordinal.
     */
    private int       nYear;
    private int       nMonth;
    private int       nDay;
    private int       nHour;
    private int       nMinute;
    private int       nSecond;
    private BGridPane viewPane;
    /**
     * Its text is set during the async load from the device's display name; the constructor only
     * places it.
     */
    BLabel viewTitle;

    protected void doLoadValue(BObject value, Context cx) throws Exception
    {
        super.doLoadValue(value, cx);

        // Kept for the later async load and for the event handlers.
        this.device = (BComponent) value;
        deviceState = UtilityClass.getAscotDeviceState((BComponent) value);
        // Registers before AsyncLoader.load, so the state's events are watched for the whole load.
        registerForComponentEvents(deviceState, 5);
        AsyncLoader.load(this);
    }


    public void handleComponentEvent(BComponentEvent event)
    {
        // Only events from the state registered at load are handled; the field is then refetched
        // from the device before its operation is read.
        if(event.getSourceComponent() == deviceState)
        {
        	deviceState = UtilityClass.getAscotDeviceState(device);

            if(event.getId() == BComponentEvent.PROPERTY_CHANGED && event.getSlot().getName().equals(BDeviceState.operation.getName()))
            {
                // Download or Upload disables the editor so no time is written meanwhile; any
                // other operation, SetTime included, enables it.
                if(((BDeviceState) deviceState).getOperation().equals(BDeviceOperationEnum.Download) ||
                        ((BDeviceState) deviceState).getOperation().equals(BDeviceOperationEnum.Upload))
                    timesetFE.setEnabled(false);
                else
                    timesetFE.setEnabled(true);
            }
        }
    }

    /**
     * This method is used to set the message text on view.
     * @param message The message to be set.
     */
    protected void setMessageOnView(String message)
    {
        // A null message clears the view to an empty widget, which is what happens when
        // canOnlineOperationStart gets a code with no matching text.
        if(message == null)
        {
            this.setContent(new BNullWidget());
        }
        else
        {
            BLabel messageWidget = new BLabel(message);
            // Message panel: 580 by 95, grey fill, left-aligned, padding 5, no border, regular
            // 14-point font.
            BBorderPane fixedSizePane = makeWidgetContainer(messageWidget, 580, 95, "#ffd4d4d4", "#00000000", BHalign.make(BHalign.LEFT), 5, false, false, FONT_SIZE_HEADING_2);
            setContent(fixedSizePane);
        }
    }

    /**
     * This method make widget container and return it's reference.
     * @param widget
     * @param width
     * @param height
     * @param backgroundColor
     * @param textColor
     * @param halign
     * @param padding
     * @param hasBorder
     * @param boldFont
     * @param fontSize
     * @return it's return the widget container.
     */
    private final BBorderPane makeWidgetContainer(BWidget widget, int width, int height, String backgroundColor, String textColor,
            javax.baja.ui.enums.BHalign halign, int padding, boolean hasBorder, boolean boldFont, int fontSize)
    {
        BFont font = null;

        // The flag only chooses bold; either way the font uses the default face at the given size.
        if(boldFont == true)
        {
            font = BFont.make(BFont.DEFAULT.getName(), fontSize, BFont.BOLD);
        }
        else
        {
            font = BFont.make(BFont.DEFAULT.getName(), fontSize);
        }

        BBorderPane fixedSizePaneContainer = new BBorderPane();

        BCanvasPane fixedSizePane = new BCanvasPane();

        // The canvas has a fixed view size and the widget fills it from the origin, so the panel
        // keeps its size whatever the text length.
        fixedSizePane.setViewSize(BSize.make(width, height));
        widget.setBounds(0, 0, width, height);
        fixedSizePane.add(null, widget);

        fixedSizePane.setHalign(BHalign.center);
        fixedSizePane.setValign(BValign.center);

        fixedSizePane.setViewSize(BSize.make(width, height));
        fixedSizePaneContainer.setContent(fixedSizePane);

        fixedSizePaneContainer.setFill(BBrush.make(backgroundColor));

        // Font, colour and alignment apply only to labels; other widgets are placed without
        // styling.
        if(widget instanceof BLabel)
        {
            BLabel label = (BLabel) widget;
            label.setFont(font);
            label.setForeground(BBrush.make(textColor));
            label.setHalign(halign);
        }

        if(padding != 0)
            fixedSizePaneContainer.setPadding(BInsets.make(padding));
        else
            fixedSizePaneContainer.setPadding(BInsets.make(0));

        // hasBorder chooses the default border; otherwise no border is drawn.
        if(hasBorder == true)
        {
            fixedSizePaneContainer.setBorder(BBorder.DEFAULT);
        }
        else
        {
            fixedSizePaneContainer.setBorder(BBorder.none);
        }

        fixedSizePaneContainer.setVisible(true);
        fixedSizePaneContainer.setEnabled(true);

        return (fixedSizePaneContainer);
    }
    
    private final boolean canOnlineOperationStart()
    {
		// Reads the device's current state on each call rather than the field.
		BComponent localDeviceState = UtilityClass.getAscotDeviceState(device);

		BOnlineOpCheckBean checkOnlineOpBean = new BOnlineOpCheckBean();
		// Asks the state to check both that the device is online and that it is not already in
		// use.
		checkOnlineOpBean.setCheckOnline(true);
		checkOnlineOpBean.setCheckInUse(true);
		
		BInteger onlineOpCheck = (BInteger)localDeviceState.invoke(localDeviceState.getAction("checkForOnlineOperations"), checkOnlineOpBean);

		// A null result means nothing blocks the operation; any non-null code blocks it. Example:
		// 0 selects the offline message and 2 the in-use message, while any other code leaves
		// message null, so the view is cleared.
		if(onlineOpCheck != null)
		{
			String message = null;
			
			switch(onlineOpCheck.getInt())
			{
				case 0: message = getTextFromLexicon("set.time.offline.device.error"); break;
				case 2: message = getTextFromLexicon("set.time.device.in.use.error"); break;				
			}
			
			// The message goes both to a dialog and onto the view, replacing the view's content.
			BAXDialog.error(this, message);
			setMessageOnView(message);
			
			return false;
		}
		else
		{
			return true;
		}
    }
    
    /*-------------------------------------------------------------------------                                                                        
	/ Helper mehods to get the Text from Lexicon
	/--------------------------------------------------------------------------*/
	protected String getTextFromLexicon(String key)
	{
		return getLexicon().getText(key);
	}

    //IAsyncLoadableUI interface method.
    public void doLoadUIAsync(AsyncLoader ascLoader)
    {
        BAbsTime time = null;

        try
        {
            // Progress 30, then 60, mark the check and the device read; an abort at either point
            // returns before the view content is replaced.
            ascLoader.setProgress(30);

            if(ascLoader.isAborted())
            {
                return;
            }

            // When blocked, canOnlineOperationStart has already shown the message, so loading just
            // stops.
            if(!canOnlineOperationStart())return;

            SetTimeHandler setHdlr = new SetTimeHandler();
            // Registers for events on the components the handler names for this device, with the
            // same value 5 used in doLoadValue.
            registerForComponentEvents(setHdlr.getComponentsToRegister((IAscotDevice)device), 5);
            time = setHdlr.getDeviceTime(device);

            ascLoader.setProgress(60);

            if(ascLoader.isAborted())
            {
                return;
            }
        }
        catch(InvalidTimeException invalidTimeException)
        {
            //Invalid time is handled below.
        }
        catch(Exception exception)
        {
            // Any other failure shows a system error and stops before the title or editor is
            // filled.
            BAXDialog.error(this, getTextFromLexicon("SetTime.SystemError"));
            setMessageOnView(getTextFromLexicon("SetTime.SystemError"));
            return;
        }
        
        // The title is filled here rather than in the constructor because it needs the device's
        // display name.
        viewTitle.setText(getLexicon().getText("setTime.title",new Object[]{((BComplex)device).getDisplayName(null)}));
        viewTitle.setBounds(0, 0, SETTIMEFEWIDTH, 30);
        // An InvalidTimeException leaves time null, so that case also lands in the fallback
        // branch. Example: a device hour of 24 exceeds MAX_HOUR 23, and a month ordinal of 12
        // exceeds MAX_MONTH 11; either one sends the view to station time.
        if(time == null  || (time.getYear() < 0     || time.getYear() > MAX_YEAR)           || 
                 (time.getMonth().getOrdinal() < 0 || time.getMonth().getOrdinal() > MAX_MONTH)   || 
                 (time.getDay() < 1   || time.getDay() > MAX_DAY)                                 ||
                 (time.getHour()  < 0 || time.getHour() > MAX_HOUR)                               ||
                 (time.getMinute() < 0|| time.getMinute() > MAX_MINUTE)                           || 
                 (time.getSecond() < 0|| time.getSecond() > MAX_SECOND))
            {
                // Device time is missing or invalid: fall back to the station time.
                BAXDialog.error(this, UIUtilityClass.getLexicon().get("InvalidTimeInDevice"));
                // Station time comes from the device's getStationTime action, and the editor is
                // put into its write-failure state.
                time = (BAbsTime) device.invoke(device.getAction("getStationTime"), null);

                timesetFE.timeWriteFailure();
            }
            else
            {
                // Fields are copied as read and rebuilt with zero milliseconds in UTC, so the
                // wall-clock values shown are the device's own and are not converted from another
                // zone.
                nYear = time.getYear();
                nMonth = time.getMonth().getOrdinal();
                nDay = time.getDay();
                nHour = time.getHour();
                nMinute = time.getMinute();
                nSecond = time.getSecond();
                
                time = BAbsTime.make(nYear, BMonth.make(nMonth), nDay, nHour, nMinute, nSecond, 0, BTimeZone.UTC);
            }

            // The facets select the TimeFE editor and show the time without a time zone.
            timesetFE.loadValue(time, BFacets.make(BFacets.FIELD_EDITOR, BString.make("workbench:TimeFE"),
                    "showTime", BBoolean.TRUE, "showTimeZone", BBoolean.FALSE));

        // Place the field editor below the title.
        timesetFE.setBounds(COORDINATE_5, 45, 350, 130);

        // Replaces any earlier message content with the title and editor pane.
        setContent(viewPane);

        ascLoader.setProgress(100);
    }

    // Initializing the ViewPane.
    private final void initViewPane()
    {
        // One-column grid: the title row sits above the editor.
        viewPane = new BGridPane(1);
    }

    public BSetTimeView()
    {
        super();

        initViewPane();
        // Editor and title are built once here; the async load only fills in their values.
        timesetFE = new BTimeSetFieldEditor();
        viewTitle = new BLabel();
        BGridPane viewTitlePane = new BGridPane(1);
        // Title bar: 680 by 25, blue fill, white bold 14-point text.
        viewTitlePane.add(null,makeWidgetContainer(viewTitle, 680, 25, "#4764AE", "#ffffffff", BHalign.make(BHalign.LEFT), 5, false, true, FONT_SIZE_HEADING_2));
        viewPane.add(null, viewTitlePane);
        viewPane.add(null, timesetFE);

        viewPane.setHalign(BHalign.left);
        viewPane.setValign(BValign.top);

        // The subscriber is attached to the editor at construction, so write requests are handled
        // on any later load without subscribing again.
        new SetTimeSubscriber(this).subscribe(timesetFE);
    }

    /*-------------------------------------------------------------  
    /Inner class
    /------------------------------------------------------------*/
    public class SetTimeSubscriber extends Subscriber
    {
        /**
         * Owner for the dialogs raised while writing.
         */
        BSetTimeView      parent;

        public void event(BComponentEvent event)
        {
            // Only events with id 5 from the editor are treated as a write request; other events
            // are ignored.
            if(event.getId() == 5)
            {
                // Refreshes the outer deviceState field before it is used below.
                deviceState = UtilityClass.getAscotDeviceState(device);
                boolean successfulOp = false;
                
                try
                {
                    // A blocked or failing check returns before the try-finally below, so the
                    // operation state and the in-use flag are left untouched.
                    if(!canOnlineOperationStart())return;
                }
                catch(Exception ex)
                {            
                    BAXDialog.error(parent, getLexicon().getText("set.time.error"));
                    ex.printStackTrace();
                    
                    successfulOp = false;
                    setMessageOnView(getLexicon().getText("set.time.error"));
                    return;
                }

                try
                {
                	BValue eventValue = event.getValue();
                	// Only a BAbsTime value is written; any other value skips the write but still
                	// runs the finally block, ending in timeWriteFailure.
                	if(eventValue instanceof BAbsTime)
                	{
	                    BAbsTime time = (BAbsTime) eventValue;
	                    // The device is marked in use and the operation is switched to SetTime
	                    // before writing, so BAscConfigurationView, which watches the operation,
	                    // disables itself during the write.
	                    deviceState.invoke(deviceState.getAction("setDeviceInUse"), null);
	                    
	                    deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.SetTime);
	                    new SetTimeHandler().setTime(time, device);
	                    
	                    BAXDialog.message(parent, getLexicon().getText("set.time.success"));
	                    successfulOp = true;
                	}
                }
                catch(InvalidTimeException ite)
                {
                    // Invalid-time errors carry their own lexicon module and key, so their text
                    // comes from that lexicon rather than from this view's.
                    BAXDialog.error(parent, Lexicon.make(ite.getLexiconModule()).getText(ite.getLexiconKey()));
                    ite.printStackTrace();                  
                }
                catch(Exception ex)
                {                
                    BAXDialog.error(parent, getLexicon().getText("set.time.error"));
                    ex.printStackTrace();                    
                    
                    successfulOp = false;
                }
                finally
                {
                	// Runs on every outcome once the write block is entered: the operation returns
                	// to Configuration and the in-use flag is cleared, which lets a watching
                	// configuration view enable itself again.
                	deviceState.invoke(deviceState.getAction("setOperationState"), BDeviceOperationEnum.Configuration);
					deviceState.invoke(deviceState.getAction("resetDeviceInUse"), null);

                    // The editor is told of success only when both the write and the success
                    // dialog completed.
                    if(successfulOp == true)
                    {
                        timesetFE.timeWriteSuccess();
                    }
                    else
                    {
                        timesetFE.timeWriteFailure();
                    }
                }
            }
        }

        public SetTimeSubscriber(BSetTimeView parent)
        {
            super();
            this.parent = parent;
        }
    }
}
