/*
 * Workbench view that shows a BACnet device's current date and time and syncs the device clock,
 * with a choice of UTC offset and time zone. doLoadValue stores the device and starts an
 * asynchronous load. The load, in doLoadUIAsync, checks that the device is online and not in use,
 * sets the title, reads the date and time, and fills the time zone list. Pressing the sync button
 * sets the chosen zone on the device and invokes timeSync. The view then reads the clock again and
 * resets the controls. Every device operation is gated by canOnlineOperationStart, which shows an
 * error and replaces the view content when it fails.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.async.loader.IAsyncLoadableUI;
import com.honeywell.ascot.beans.BDatePropertyReference;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.BTimePropertyReference;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.exceptions.InvalidTimeException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.layout.util.BAXDialog;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

public class BTimeSyncView
    extends BWbComponentView implements IAsyncLoadableUI

{

    /*-class BTimeSyncView {
    }-*/

    public static final Type TYPE = Sys.loadType(BTimeSyncView.class);

    public Type getType() { return TYPE; }

    private final static int FONT_SIZE_HEADING_2 = 14;

    /**
     * Maximum number of attempts readDateAndTimeFromTheDevice makes to get a fully specified date
     * and time.
     */
    private final static int RETRY_COUNT = 3;

    private BLabel dateTimeLabel;

    private BLabel viewTitle;

    private BCheckBox setUTCOffsetCheckbox;

    private BListDropDown timeZoneDropDown;

    private BButton utcTimeSyncButton;

    private Lexicon lexicon;

    private BAscotBacnetDevice device;

    /**
     * The device's state component, taken again from the device in doLoadValue and before each
     * sync.
     */
    private BComponent deviceState;

    /**
     * Keys are the time zone strings shown in the drop-down and values are their zone ids.
     * fillTimeZoneList fills it and performTimeSync reads it.
     */
    private Map timeZoneNameToIdMap = new HashMap();

    /**
     * Builds the layout (title bar, date/time row, UTC offset checkbox, time zone drop-down and
     * sync button) and wires the widget actions. The widgets stay empty until doLoadUIAsync fills
     * them.
     */
    public BTimeSyncView()
    {
        lexicon = getLexicon();
        // style 1 = bold
        dateTimeLabel = new BLabel("", BFont.make(BFont.DEFAULT, 1));

        /*
         * Checkbox creation
         */
        setUTCOffsetCheckbox = new BCheckBox(lexicon
            .getText("time.sync.view.utc.offset.checkbox"), true);

        timeZoneDropDown = new BListDropDown();

        utcTimeSyncButton = new BButton(lexicon
            .getText("time.sync.view.utc.time.sync.button"));

        BGridPane gridPane = new BGridPane(2);
        gridPane.add(null, new BLabel(lexicon
            .getText("time.sync.view.date.time.title")));
        gridPane.add(null, dateTimeLabel);
        gridPane.add(null, setUTCOffsetCheckbox);
        gridPane.add(null, new BLabel());
        gridPane.add(null, new BLabel(lexicon
            .getText("time.sync.view.time.zone.title")));
        gridPane.add(null, timeZoneDropDown);
        gridPane.setColumnGap(20);

        BFlowPane flowPane = new BFlowPane(BHalign.center);
        flowPane.add(null, utcTimeSyncButton);

        viewTitle = new BLabel();
        BGridPane titleGridPane = new BGridPane(1);
        titleGridPane.add(null, makeWidgetContainer(viewTitle, 680, 25,
            "#4764AE", "#ffffffff", BHalign.make(0), 5, false, true,
            FONT_SIZE_HEADING_2));
        BGridPane parentPane = new BGridPane(1);
        parentPane.setColumnAlign(BHalign.center);
        parentPane.setColumnAlign(BHalign.left);
        parentPane.add(null, titleGridPane);
        parentPane.add(null, gridPane);
        parentPane.add(null, flowPane);

        BFlowPane outerFlowPane = new BFlowPane(BHalign.left);
        outerFlowPane.add(null, new BBorderPane(parentPane, BBorder.DEFAULT));

        setContent(outerFlowPane);

        /*
         * Subscriptions for various widgets for their action
         */
        WidgetSubscriber setOffSubs = new WidgetSubscriber()
        {

            public final void actionPerformed(BWidgetEvent event)
            {
                // The drop-down is enabled only while the UTC offset checkbox is ticked, and any
                // change to the checkbox re-enables the sync button.
                timeZoneDropDown.setEnabled(setUTCOffsetCheckbox.getSelected());
                utcTimeSyncButton.setEnabled(true);

            }

        };
        setOffSubs.subscribe(setUTCOffsetCheckbox);

        WidgetSubscriber timeSyncSubs = new WidgetSubscriber()
        {

            public final void actionPerformed(BWidgetEvent event)
            {
                performTimeSync();

            }

        };
        timeSyncSubs.subscribe(utcTimeSyncButton);

        WidgetSubscriber tzListSubs = new WidgetSubscriber()
        {

            public final void actionPerformed(BWidgetEvent event)
            {
                utcTimeSyncButton.setEnabled(true);

            }

        };
        // Subscribes to the drop-down's inner list, so choosing a zone re-enables the sync button.
        tzListSubs.subscribe(timeZoneDropDown.getList());
    }

    /**
     * Method to sync time with the BACnet device. The selected value of the
     * checkbox to set the UTC offset is passed in calling the action
     */

    protected void performTimeSync()
    {

        deviceState = UtilityClass.getAscotDeviceState(device);
        // Stops before touching the device if it is offline or in use. The check has already shown
        // the error.
        if (!canOnlineOperationStart())
        {
            return;
        }

        /*
         * Get the selected Time zone From the drop down
         */
        String displayName = (String) timeZoneDropDown.getSelectedItem();
        // The selected display string is turned back into a zone id through the map filled by
        // fillTimeZoneList.
        BTimeZone tZone = BTimeZone
            .getTimeZone((String) timeZoneNameToIdMap.get(displayName));
        device.setTimeZone(tZone);

        /*
         * Invoke the time sync action on the device
         */

        device.timeSync(BBoolean.make(setUTCOffsetCheckbox.getSelected()));
        BAXDialog.message(this, lexicon.getText("time.sync.successful"));

        // The device is checked again before the follow-up read, because the sync may have left it
        // offline or busy.
        if (!canOnlineOperationStart())
        {
            return;
        }

        // After the clock is re-read, the checkbox is cleared and the drop-down disabled, so the
        // next sync starts without an offset until the user ticks it again.
        readDateAndTimeFromTheDevice(true);
        setUTCOffsetCheckbox.setSelected(false);
        timeZoneDropDown.setEnabled(false);

    }

    protected void doLoadValue(BObject object, Context context) throws Exception
    {

        super.doLoadValue(object, context);
        device = (BAscotBacnetDevice) object;
        deviceState = UtilityClass.getAscotDeviceState(device);
        // Registers for component events on the device state component before the asynchronous
        // load starts.
        registerForComponentEvents(deviceState, 1);

        AsyncLoader.load(this);

    }

    /**
     * The result depends only on the status returned by the state component's
     * checkForOnlineOperations action, with both the online and in-use checks on. A null status
     * means the operation may start. Any non-null status shows an error dialog, replaces the view
     * content and returns false. A status of 0 or 2 picks the message.
     */
    private final boolean canOnlineOperationStart()
    {
        BComponent ascotDeviceSate = UtilityClass
            .getAscotDeviceState(device);

        BOnlineOpCheckBean onlineOpCheckBean = new BOnlineOpCheckBean();
        onlineOpCheckBean.setCheckOnline(true);
        onlineOpCheckBean.setCheckInUse(true);

        BInteger status = (BInteger) ascotDeviceSate.invoke(ascotDeviceSate
            .getAction("checkForOnlineOperations"), onlineOpCheckBean);
        if (status != null)
        {
            String message = null;
            // 0 = device offline, 2 = device in use
            if (status.getInt() == 0)
            {
                message = UIUtilityClass.getLexicon().getText(
                    "set.time.offline.device.error");
            } else if (status.getInt() == 2)
            {
                message = UIUtilityClass.getLexicon().getText(
                    "set.time.device.in.use.error");
            }
            BAXDialog.error(this, message);
            setMessageOnView(message);
            return false;
        }
        return true;
    }

    protected void setMessageOnView(String message)
    {
        if (message == null)
        {
            // A null message clears the view by showing an empty widget.
            setContent(new BNullWidget());
        } else
        {
            int width = 580;
            int height = 95;
            int padding = 5;

            setContent(makeWidgetContainer(new BLabel(message), width, height,
                "#ffd4d4d4", "#00000000", BHalign.make(0), padding,
                false, false, 14));
        }
    }

    /**
     * Wraps a widget in a padded, filled pane of a fixed size. For labels it also applies the
     * font, text color and alignment, with bold using font style 1.
     */
    private final BBorderPane makeWidgetContainer(BWidget widget, int width,
        int height, String bgColor, String textColor, BHalign align,
        int padding, boolean border, boolean bold, int fontSize)
    {
        BFont font = null;
        if (bold)
        {
            font = BFont.make(BFont.DEFAULT.getName(), fontSize, 1);
        } else
        {
            font = BFont.make(BFont.DEFAULT.getName(), fontSize);
        }
        BBorderPane containerPane = new BBorderPane();
        BCanvasPane canvas = new BCanvasPane();
        canvas.setViewSize(BSize.make(width, height));
        widget.setBounds(0, 0, width, height);
        canvas.add(null, widget);
        canvas.setHalign(BHalign.center);
        canvas.setValign(BValign.center);
        canvas.setViewSize(BSize.make(width, height));
        containerPane.setContent(canvas);
        containerPane.setFill(BBrush.make(bgColor));
        if (widget instanceof BLabel)
        {
            BLabel label = (BLabel) widget;
            label.setFont(font);
            label.setForeground(BBrush.make(textColor));
            label.setHalign(align);
        }
        if (padding != 0)
        {
            containerPane.setPadding(BInsets.make(padding));
        } else
        {
            containerPane.setPadding(BInsets.make(0.0));
        }
        if (border)
        {
            containerPane.setBorder(BBorder.DEFAULT);
        } else
        {
            containerPane.setBorder(BBorder.none);
        }
        containerPane.setVisible(true);
        containerPane.setEnabled(true);
        return containerPane;
    }

    /**
     * Progress moves to 30 and then 60, and the loader's abort flag is checked after each step, so
     * an aborted load leaves the rest of the view unfilled.
     */
    public void doLoadUIAsync(AsyncLoader asyncLoader)
    {

        /*
         * Read the date and time from the device and display here
         */

        try
        {
            asyncLoader.setProgress(30);
            if (asyncLoader.isAborted())
            {
                return;
            }
            if (!canOnlineOperationStart())
            {
                return;
            }
            asyncLoader.setProgress(60);
            if (asyncLoader.isAborted())
            {
                return;
            }
            viewTitle.setText(lexicon.getText("time.sync.view.title",
                new Object[] {device.getDisplayName(null)}));
            readDateAndTimeFromTheDevice(true);
            fillTimeZoneList(timeZoneDropDown.getList());

        } catch (InvalidTimeException e1)
        {

        }
        catch (Exception e)
        {

            BAXDialog.error(this, UIUtilityClass.getLexicon().getText(
                "SetTime.SystemError"));
            setMessageOnView(UIUtilityClass.getLexicon().getText(
                "SetTime.SystemError"));
        }

    }

    /**
     * After the loop, isInvalidDataAndTime is true only when a read returned a fully specified
     * date and time, despite its name. With retryRequired, up to RETRY_COUNT reads are made, each
     * failure followed by a 500 ms sleep. Without it, the method stops after the first failed
     * read.
     */
    protected void readDateAndTimeFromTheDevice(boolean retryRequired)
    {
        boolean isInvalidDataAndTime = false;

        int count = 0;
        BBacnetDate bBacnetDate = null;
        BBacnetTime bBacnetTime = null;

        while (count < RETRY_COUNT)
        {

            BDatePropertyReference bDatePropertyReference = new BDatePropertyReference();
            BTimePropertyReference bTimePropertyReference = new BTimePropertyReference();
            bBacnetDate = (BBacnetDate) device.readDeviceProperty(bDatePropertyReference);
            bBacnetTime = (BBacnetTime) device.readDeviceProperty(bTimePropertyReference);

            isInvalidDataAndTime = isInvalidDateAndTime(bBacnetDate,
                bBacnetTime);

            if (isInvalidDataAndTime)
            {

                /*
                 * If retry is required, sleep for 500 Ms and retry to read date
                 * and time properties from the device
                 */
                isInvalidDataAndTime = false;
                if (retryRequired)
                {
                    try
                    {
                        Thread.sleep(500);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    break;
                }
            } else
            {
                // Marks a good read: the flag means success from here on, and the loop ends at
                // once.
                isInvalidDataAndTime = true;
                break;
            }
            count++;
        }

        String bacTime = null;

        // No good read was obtained, so the view reports the invalid device time and shows the
        // station time from the device's getStationTime action instead.
        if (!isInvalidDataAndTime)
        {
            BAXDialog.error(this, UIUtilityClass.getLexicon().get(
                "InvalidTimeInDevice"));
            BAbsTime currentTime = (BAbsTime) device.invoke(device
                .getAction("getStationTime"), null);
            bBacnetDate = BBacnetDate.make(currentTime);
            bBacnetTime = BBacnetTime.make(currentTime);
        }
        // The time text is cut at the first '.', so for example "10:15:30.25" is shown as
        // "10:15:30". The time string must contain a '.' for this to work.
        bacTime = bBacnetTime.toString(null);
        dateTimeLabel.setText(bBacnetDate.toString(null) + ", "
            + bacTime.substring(0, bacTime.indexOf('.')));
    }

    private final boolean isInvalidDateAndTime(BBacnetDate bBacnetDate,
        BBacnetTime bBacnetTime)
    {
        UtilityClass.LOG.log(1, "Date: "+bBacnetDate.toString(null),null);
        UtilityClass.LOG.log(1, "Time: "+bBacnetTime.toString(null),null);
        boolean isInvalidDataAndTime = false;
        // A date or time with any unspecified field counts as invalid.
        if (bBacnetDate.isAnyUnspecified() || bBacnetTime.isAnyUnspecified())
        {
            isInvalidDataAndTime = true;
        }
        return isInvalidDataAndTime;
    }

    private final void fillTimeZoneList(BList timeZoneDropDown)
    {

        // Each supported zone is added to the list under its toString text. The text is also
        // mapped to the zone id, so performTimeSync can resolve the selection. If two zones have
        // the same text, the later id replaces the earlier one in the map.
        String[] timeZoneID = TimeZoneDatabase.getAllSupportedZoneIds();

        for (int i = 0; i < timeZoneID.length; i++)
        {
            BTimeZone tZone = TimeZoneDatabase.getTimeZone(timeZoneID[i]);
            timeZoneDropDown.addItem(tZone.toString());
            String id = tZone.getId();
            timeZoneNameToIdMap.put(tZone.toString(), id);
        }

        /*
         * Fall back to the station time zone when the device time zone is
         * the default one.
         */
        BTimeZone displayTimeZone = device.getTimeZone();
        if (displayTimeZone.equivalent(BTimeZone.DEFAULT))
        {
            displayTimeZone = device.getStationTimeZone();
        }
        // The selection is made by the same toString text used for the list items, so it only
        // matches a zone whose text is in the list.
        timeZoneDropDown.setSelectedItem(displayTimeZone.toString());

    }
}
