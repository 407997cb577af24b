/*
 * Keeps an accessory loop's graphics values in step with a LonWorks device by polling the device
 * on a background thread while the point is subscribed. Each pass walks up from the parent
 * graphics extension to the device. It reads the loop's input, modulating, auxiliary, stage and
 * effective-setpoint network variables, clamps or replaces out-of-range values, and writes them
 * into the extension's "New" slots. The runThread flag and the thread field are shared between the
 * subscribe callbacks and the poller, and the loop stops when either no longer matches.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.device.BAscotLonDevice;

import javax.baja.control.BNumericPoint;
import javax.baja.log.Log;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.enums.BLonStateEnum;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonAccessoryLoopProxyPoint
        extends BNumericPoint {

    public static final Type TYPE = Sys.loadType(BLonAccessoryLoopProxyPoint.class);
    private static final Log LOG = Log.getLog("asc.lon.graphics");
    /**
     * Holds the current poller thread. It is volatile so that a running loop sees when subscribed
     * has replaced it.
     */
    private volatile Thread thread;

    public Type getType() {
        return TYPE;
    }

    private boolean runThread;

    @Override
    public void unsubscribed() {
        super.unsubscribed();
        // Clearing the flag lets the poller finish its current sleep and then leave its loop.
        runThread = false;
    }

    @Override
    public void subscribed() {
        // Each subscribe starts a new polling thread; it stops after unsubscribed clears
        // runThread or a later subscribe replaces it, once the current sleep ends.
        super.subscribed();
        runThread = true;
        // polls the device until the point is unsubscribed
        Runnable refreshPoints = new Runnable()
        {

            @Override
            public void run() {
                while (runThread && thread == Thread.currentThread()) {
                    // The parent chain is read again on every pass. The point must stay under a
                    // BAccessoryLoopGraphicsPointExt whose grandparent is a BAscotLonDevice;
                    // otherwise this cast throws outside the try block and ends the thread.
                    BAccessoryLoopGraphicsPointExt loopPoint = (BAccessoryLoopGraphicsPointExt) getParent();
                    BAscotLonDevice device = (BAscotLonDevice) loopPoint.getParent().getParent();
                    setValuesForAccLoopIOs(loopPoint.getLoopNumber());
                    try {
                        // The poll rate is in seconds, so a rate of 5 sleeps for 5000 ms. An
                        // interrupt is only logged, and the loop carries on while runThread is
                        // still set.
                        Thread.sleep(device.getGraphicsPollRate() * 1000);
                    } catch (InterruptedException e) {
                        device.log.trace("Unable to read proxy points based on polling frequency..");
                    }
                }
            }

        };

        thread = new Thread(refreshPoints);
        thread.start();
    }

    private final void setValuesForAccLoopIOs(int loopNumber) {
        try {
            int stage;
            BAccessoryLoopGraphicsPointExt accLoopPoint = (BAccessoryLoopGraphicsPointExt) getParent();
            BAscotLonDevice device = (BAscotLonDevice) accLoopPoint.getParent().getParent();
            // Variable names are built from the loop number, so loop 2 reads nvoAcc2In,
            // nvoAcc2Mod, nvoAcc2Aux, nvoAcc2Stg1 to nvoAcc2Stg3, and nvoAcc2EfSP. Any exception,
            // including one from an offline device, is caught at the end and only logged. Slots
            // written before the failure keep their new values.
            BNetworkVariable nvoIn = (BNetworkVariable) device.readNetworkParameterOnline(BString.make("nvoAcc"
                + loopNumber + "In"));

            float mainSensor = ((BLonFloat) nvoIn.get("Sensor")).getFloat();
            accLoopPoint.getMainSensorNew().setValue(mainSensor);

            float setpoint = ((BLonFloat) nvoIn.get("Setpoint")).getFloat();
            accLoopPoint.getSetpointNew().setValue(setpoint);

            float reset = ((BLonFloat) nvoIn.get("Reset")).getFloat();
            accLoopPoint.getResetSensorNew().setValue(reset);

            float disable = ((BLonFloat) nvoIn.get("Disable")).getFloat();
            accLoopPoint.getLoopDisableNew().setValue(disable);

            BEnum occ = ((BLonEnum) nvoIn.get("OccStatus")).getEnum();

            // out-of-range ordinals fall back to the default
            if (occ.getOrdinal() > 3
                || occ.getOrdinal() < -1)
                occ = BLonOccupancyEnum.DEFAULT;

            // The ordinal, now between -1 and 3, is looked up in the BLonOccupancyEnum range. It
            // is wrapped with that range as facets before its value is copied to the effective
            // occupancy slot.
            BHonEnum occupancy = new BHonEnum(BEnumRange.make(BLonOccupancyEnum.TYPE).get(occ.getOrdinal()));
            occupancy.setFacets(BFacets.make("range", BLonOccupancyEnum.occNull.getRange()));

            accLoopPoint.getEffectiveOccupancyNew().setValue(occupancy.getValue());

            BNetworkVariable nvoModOutput = (BNetworkVariable) device.readNetworkParameterOnline(BString.make("nvoAcc"
                + loopNumber + "Mod"));

            float levPercent = ((BLonFloat) nvoModOutput.get("levPercent")).getFloat();
            // The percent is clamped to 0 to 100, so 120 becomes 100 and -3 becomes 0.
            if (levPercent > 100)
                accLoopPoint.getModulatingOutputNew().setValue(100f);
            else if (levPercent < 0)
                accLoopPoint.getModulatingOutputNew().setValue(0f);
            else
                accLoopPoint.getModulatingOutputNew().setValue(levPercent);

            BFacets facets = BFacets.make("range", BLonStateEnum.stNul.getRange());
            accLoopPoint.getAuxOutputNew().setFacets(facets);

            BEnum state = ((BLonEnum) ((BNetworkVariable) device.readNetworkParameterOnline(BString.make("nvoAcc"
                + loopNumber + "Aux"))).get("state")).getEnum();

            // Only the ordinals -1, 0 and 1 are kept and anything else becomes stNul. The same
            // rule is applied to each stage below.
            if (state.getOrdinal() > 1
                || state.getOrdinal() < -1)
                state = BLonStateEnum.stNul;

            accLoopPoint.getAuxOutputNew().setValue(state);

            facets = BFacets.make("range", BLonStateEnum.stNul.getRange());
            for (stage = 1; stage <= 3; stage++) {
                // Slots are found by name, stage1OutputNew to stage3OutputNew, so these strings
                // must match the extension's property names. Each slot gets the state range facets
                // before its value is set.
                BHonEnum stageOutput = (BHonEnum) accLoopPoint.get("stage" + stage + "OutputNew");
                stageOutput.setFacets(facets);
                state = ((BLonEnum) ((BNetworkVariable) device.readNetworkParameterOnline(BString.make("nvoAcc"
                    + loopNumber + "Stg" + stage))).get("state")).getEnum();

                if (state.getOrdinal() > 1
                    || state.getOrdinal() < -1)
                    state = BLonStateEnum.stNul;

                stageOutput.setValue(state);

            }

            BNetworkVariable nvoEffectiveSetpoint = (BNetworkVariable) device.readNetworkParameterOnline(BString.make("nvoAcc"
                + loopNumber + "EfSP"));
            // The effective setpoint is taken from the countIncF field of the EfSP variable.
            float setPoint = ((BLonFloat) nvoEffectiveSetpoint.get("countIncF")).getFloat();

            accLoopPoint.getEffectiveSetpointNew().setValue(setPoint);
        } catch (Exception e) {
            LOG.trace("Device offline. Unable to update accessory loop values..");
        }
    }

    private final void initialize() {
        // A new point starts with runThread set, before any subscribe.
        runThread = true;
    }

    public BLonAccessoryLoopProxyPoint() {
        initialize();
        // An unstarted placeholder thread keeps the field non-null until subscribed starts a real
        // poller.
        thread = new Thread();
    }

}
