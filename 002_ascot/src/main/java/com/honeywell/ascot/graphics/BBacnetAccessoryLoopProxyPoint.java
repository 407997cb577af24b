/*
 * Polls a BACnet device for one accessory loop's outputs and copies the values into the points of
 * the parent graphics extension. Each call to subscribed starts a background thread. On each pass
 * the thread reads the loop number from the parent and builds a vector of template copies from the
 * static map. It reads them all in one readMultipleProperties call, then range-checks and writes
 * them into the parent's "New" points before sleeping for the device's graphics poll rate.
 * unsubscribed clears the shared run flag, so the current thread leaves its loop on its next
 * check.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.enums.BBacnetOccupancyEnum;
import com.honeywell.ascot.enums.BBacnetStateEnum;
import com.honeywell.ascot.enums.BDigitalOutputEnum;
import com.honeywell.ascot.objects.BBacnetEnumObject;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.honeywell.ascot.objects.BBacnetObject;

import java.util.HashMap;
import java.util.Map;

import javax.baja.control.BNumericPoint;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A proxy point that resides under the graphics point extension of an accessory loop
 * This proxy point will hold the values for various outputs that will be needed for
 * Accessory Loop Block graphic
 */
public class BBacnetAccessoryLoopProxyPoint extends BNumericPoint{

	public static final Type TYPE = Sys.loadType(BBacnetAccessoryLoopProxyPoint.class);

	public Type getType() { return TYPE; }

	/**
	 * Shared between the framework callbacks and the polling thread: set by the constructor and
	 * subscribed, cleared by unsubscribed, and read by the loop condition on every pass.
	 */
	private boolean runThread;


	/** Defining a map of all the objects in which the new names have to be added
	 *  to read from the BACnet device  
	 */
	private static final Map objectIdMap = new HashMap();
	/**
	 * Keys follow the pattern "Acc" + loop number + output name, and only loops 1 and 2 have
	 * entries. getStandardObject copies these templates, so every name built in
	 * setValuesForAccLoopIOs must exist here.
	 */
	static
	{
		objectIdMap.put("Acc1SensorOut", new BBacnetFloatObject(1001, 0));
		objectIdMap.put("Acc1SetpointOut", new BBacnetFloatObject(1002, 0));
		objectIdMap.put("Acc1DisableOut", new BBacnetFloatObject(1476, 0));
		objectIdMap.put("Acc1OccStatusOut", new BBacnetEnumObject(1003, BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange(),-1));
		objectIdMap.put("Acc1ResetOut", new BBacnetFloatObject(1004, 0));
		objectIdMap.put("Acc1Stg1Out", new BBacnetEnumObject(1477, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc1Stg2Out", new BBacnetEnumObject(1478, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc1Stg3Out", new BBacnetEnumObject(1479, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc1AuxOut", new BBacnetEnumObject(1475, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc1ModOut", new BBacnetFloatObject(1005, 0));
		objectIdMap.put("Acc1EfSPOut", new BBacnetFloatObject(1000, 0));


		objectIdMap.put("Acc2SensorOut", new BBacnetFloatObject(1007, 0));
		objectIdMap.put("Acc2SetpointOut", new BBacnetFloatObject(1008, 0));
		objectIdMap.put("Acc2DisableOut", new BBacnetFloatObject(1481, 0));
		objectIdMap.put("Acc2OccStatusOut", new BBacnetEnumObject(1009, BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange(),-1));
		objectIdMap.put("Acc2ResetOut", new BBacnetFloatObject(1010, 0));
		objectIdMap.put("Acc2Stg1Out", new BBacnetEnumObject(1482, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc2Stg2Out", new BBacnetEnumObject(1483, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc2Stg3Out", new BBacnetEnumObject(1484, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc2AuxOut", new BBacnetEnumObject(1480, BDigitalOutputEnum.Undefined, BDigitalOutputEnum.Undefined.getRange(), -1));
		objectIdMap.put("Acc2ModOut", new BBacnetFloatObject(1011, 0));
		objectIdMap.put("Acc2EfSPOut", new BBacnetFloatObject(1006, 0));




	}

	/**
	 * Identifies the one thread allowed to keep polling; volatile so a running loop sees a
	 * replacement made by a later subscribe.
	 */
	private volatile Thread t ;

	private final void initRunFlag(){ runThread = true; }

	public BBacnetAccessoryLoopProxyPoint(){
		initRunFlag();
		// An unstarted placeholder keeps t non-null until the first subscribe assigns the real
		// poller.
		t = new Thread();
	}

	public void unsubscribed()
	{
		super.unsubscribed();
		//Stop the thread from running
		runThread = false;
	}

	public void subscribed() {
		super.subscribed();
		// Each subscribe starts a new thread without waiting for the old one; an older thread
		// stops on its next pass once it is no longer the current poller.
		runThread = true;
		Runnable run = new Runnable () {
			public final void run()
			{
				// Ends the loop when unsubscribed has cleared the flag or when a later subscribe
				// has replaced t with a newer thread.
				while(runThread && Thread.currentThread() == t)
				{
					// The casts require this point to sit under a
					// BBacnetAccessoryLoopGraphicsPointExt whose grandparent is a
					// BAscotBacnetDevice. Otherwise the cast throws, nothing catches it here, and
					// the thread ends.
					BBacnetAccessoryLoopGraphicsPointExt  myParent = (BBacnetAccessoryLoopGraphicsPointExt) getParent();
					BAscotBacnetDevice device = (BAscotBacnetDevice) myParent.getParent().getParent();
					int loopNum = myParent.getLoopNumber();

					setValuesForAccLoopIOs(loopNum);

					//Once we have written all the points, sleep for the polling Frequency	

					try {
						// The poll rate is in seconds, so a rate of 5 sleeps 5000 ms. A rate of 0
						// gives no pause between passes.
						Thread.sleep(device.getGraphicsPollRate()*1000);
					} catch (InterruptedException e) {

						// An interrupt only logs, and the loop condition then decides whether to
						// poll again.
						BAscotBacnetDevice.log.trace("Unable to read proxy points based on polling frequency..");

					}
				}

			}

		};
		// t is assigned before start, so the new thread passes its own identity check. Any older
		// thread fails the check and exits after its current sleep.
		t = new Thread(run);
		t.start();

	}

	/**
	 * Updates values to all the IO's that are on the graphic
	 */
	private final void setValuesForAccLoopIOs(int loopNum)
	{

		BBacnetAccessoryLoopGraphicsPointExt  myParent = (BBacnetAccessoryLoopGraphicsPointExt) getParent();
		BAscotBacnetDevice device = (BAscotBacnetDevice) getParent().getParent().getParent();

		BVector v = new BVector();


		// If loopNum is not 1 or 2, the map has no key. getStandardObject then throws before the
		// try block below, which ends the polling thread.
		v.add("Acc" + loopNum + "SensorOut", getStandardObject("Acc" + loopNum + "SensorOut"));
		v.add("Acc" + loopNum + "SetpointOut", getStandardObject("Acc" + loopNum + "SetpointOut"));
		v.add("Acc" + loopNum + "ResetOut", getStandardObject("Acc" + loopNum + "ResetOut"));
		v.add("Acc" + loopNum + "DisableOut", getStandardObject("Acc" + loopNum + "DisableOut"));
		v.add("Acc" + loopNum + "OccStatusOut", getStandardObject("Acc" + loopNum + "OccStatusOut"));
		v.add("Acc" + loopNum + "ModOut", getStandardObject("Acc" + loopNum + "ModOut"));			
		v.add("Acc" + loopNum + "AuxOut", getStandardObject("Acc" + loopNum + "AuxOut"));			
		v.add("Acc" + loopNum + "Stg1Out", getStandardObject("Acc" + loopNum + "Stg1Out"));
		v.add("Acc" + loopNum + "Stg2Out", getStandardObject("Acc" + loopNum + "Stg2Out"));
		v.add("Acc" + loopNum + "Stg3Out", getStandardObject("Acc" + loopNum + "Stg3Out"));
		v.add("Acc" + loopNum + "EfSPOut", getStandardObject("Acc" + loopNum + "EfSPOut"));			

		//Read all these properties

		try
		{
			// The read returns the vector with values filled in under the same names. A failure
			// anywhere from here down jumps to the catch, and points already set in this pass keep
			// their new values.
			v = device.readMultipleProperties(v);
			myParent.getMainSensorNew().setValue(((BBacnetFloatObject)v.get("Acc" + loopNum + "SensorOut")).getValue());
			myParent.getSetpointNew().setValue(((BBacnetFloatObject)v.get("Acc" + loopNum + "SetpointOut")).getValue());
			myParent.getResetSensorNew().setValue(((BBacnetFloatObject)v.get("Acc" + loopNum + "ResetOut")).getValue());
			myParent.getLoopDisableNew().setValue(((BBacnetFloatObject)v.get("Acc" + loopNum + "DisableOut")).getValue());
			myParent.getEffectiveSetpointNew().setValue(((BBacnetFloatObject)v.get("Acc" + loopNum + "EfSPOut")).getValue());

			// Clamped to 0–100 before display: 120 shows as 100, -5 as 0, and 42.5 unchanged.
			float modVal = ((BBacnetFloatObject)v.get("Acc" + loopNum + "ModOut")).getValue();

			//Perform a range check on  ModOut
			if (modVal > 100)
			{
				myParent.getModulatingOutputNew().setValue(100);
			}
			else if (modVal < 0)
			{
				myParent.getModulatingOutputNew().setValue(0);
			}
			else
			{
				myParent.getModulatingOutputNew().setValue(modVal);
			}


			BEnum occSt = ((BBacnetEnumObject)v.get("Acc" + loopNum + "OccStatusOut")).getValue();
			// Only ordinals 0 through 3 are shown as they are; anything else is replaced by
			// BBacnetOccupancyEnum.DEFAULT.
			if (occSt.getOrdinal() > 3 || occSt.getOrdinal() < 0)
			{
				occSt = BBacnetOccupancyEnum.DEFAULT;
			}
			// The range facets are set before the value, so the point carries the occupancy range
			// the value belongs to.
			BFacets occFacets = BFacets.make("range", BBacnetOccupancyEnum.occNull.getRange());
			myParent.getEffectiveOccupancyNew().setFacets(occFacets);
			myParent.getEffectiveOccupancyNew().setValue(occSt);

			BFacets auxFacets = BFacets.make("range", BBacnetStateEnum.stNul.getRange());
			myParent.getAuxOutputNew().setFacets(auxFacets);
			BEnum auxStat = ((BBacnetEnumObject)v.get("Acc"+loopNum+"AuxOut")).getValue();
			// Only ordinals 0 and 1 are accepted for the auxiliary output; other values fall back
			// to BBacnetStateEnum.DEFAULT.
			if (auxStat.getOrdinal() > 1 || auxStat.getOrdinal() < 0 )
			{
				auxStat = BBacnetStateEnum.DEFAULT;
			}
			myParent.getAuxOutputNew().setValue(auxStat);


			//Repeat for all three stages

			BFacets f = BFacets.make("range", BBacnetStateEnum.stNul.getRange());
			BHonEnum e;
			BEnum stg;
			// Looks up the slots stage1OutputNew through stage3OutputNew by name and casts each to
			// BHonEnum. Each gets the shared range facets f and the same 0-or-1 check as the
			// auxiliary output.
			for (int i=1;i<=3;i++)
			{
				e=(BHonEnum)myParent.get("stage"+i+"OutputNew");
				e.setFacets(f);
				stg = ((BBacnetEnumObject)v.get("Acc" + loopNum + "Stg"+i+"Out")).getValue();
				if (stg.getOrdinal() > 1 || stg.getOrdinal() < 0)
				{
					stg = BBacnetStateEnum.DEFAULT;
				}
				e.setValue(stg);
			}
		}
		catch (Exception e)
		{
			// Logged at trace level only, so a failed pass is silent by default and the next pass
			// tries again.
			BAscotBacnetDevice.log.trace("Device offline. Unable to update accessory loop values..");
		}
	}

	/**
	 * Get the new instance of the corresponding BBacnet object for a given key
	 * @param strProperty
	 * @return
	 */
	private final BBacnetObject getStandardObject(final String strProperty)
	{
		// Returns a new copy rather than the shared static template, so the objects handed to the
		// device read are never the map's own entries.
		BBacnetObject BBacnetObject = (BBacnetObject)objectIdMap.get(strProperty);
		return (BBacnetObject)BBacnetObject.newCopy();
	}
}
