/*
 * Abstract workbench view that hosts a device's configuration wizard and locks it while the device
 * runs another online operation. doLoadValue stores the loaded object and calls loadUIAsync, and
 * doLoadUIAsync later reads that stored object. doLoadUIAsync asks the subclass for a container
 * and a wizard frame, leases the device and its device state, and subscribes a DeviceSubscriber to
 * both. Each change of the operation slot re-runs checkOnlineOperation, which enables or disables
 * container and frame together and updates the report bar. Saving is refused while an operation
 * runs and otherwise finishes the wizard; deactivation closes the UI framework session and drops
 * both subscriptions.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.field.BReportBar;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.view.BAXView;

import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;
import javax.baja.workbench.CannotSaveException;

/**
 * This class extends from <code>BAXView</code> and shows the configuration
 * wizard of an ASCOT device.
 */
public abstract class BAscConfigurationView extends BAXView
{
   /*
   /*-----------------------------------------------------------------------------------------
   / Define Baja Definition
   /----------------------------------------------------------------------------------------- */

   public static final Type TYPE = Sys.loadType(BAscConfigurationView.class);

   @Override
   public Type getType() {return TYPE;}

   /**
    * Subclasses build the device-specific container here; it is called once per load, before
    * createWizardFrame.
    */
   protected abstract BAscContainer createContainer(BObject device);
   /**
    * Receives the container just returned by createContainer, so the frame wraps that same
    * instance.
    */
   protected abstract BDynamicTabbedWizardFrame createWizardFrame(BAscContainer ascContainer);

   /**
    * Only valid after doLoadUIAsync has assigned wizardFrame; before that the field is null.
    */
   public BReportBar getReportBar()
   {
       return wizardFrame.getReportBar();
   }

   /**
    * One subscriber is attached to both the device state and the device, so this single event
    * method serves both sources.
    */
   class DeviceSubscriber extends Subscriber
   {
       public void event(BComponentEvent event)
       {
           // Matches by slot name only, so an operation property change on either subscribed
           // component triggers the check.
           if(event.getId() == BComponentEvent.PROPERTY_CHANGED && event.getSlot().getName().equals(BDeviceState.operation.getName()))
           {
               checkOnlineOperation();
           }
           
           // A property change on the device may come with a new device state, so the old state is
           // unsubscribed and the current one is fetched, leased and subscribed, keeping
           // deviceState and the subscription in step.
           if(event.getId() == BComponentEvent.PROPERTY_CHANGED && event.getSourceComponent() == device)
           {
               //Device changed: re-subscribe to its current device state.
               unsubscribe(deviceState);
               
               ((BComponent)device).lease();
               
               deviceState = (BDeviceState)UtilityClass.getAscotDeviceState((BComponent)device);
               deviceState.lease();
               
               subscribe(deviceState);
           }
       }
   }
   
   public Lexicon getLexicon()
   {
       return UtilityClass.getLexicon(this.getClass());
   }
   
   /**
    * Runs after loading and on each operation change; doSaveValue uses the same lexicon key, so
    * the status text and the save error read alike.
    */
   private final void checkOnlineOperation()
   {
       UtilityClass.LOG.trace("deviceState.getOperation(): " + deviceState.getOperation());
       
       if(isOnlineOperationInProgress())
       {
           setViewEnabled(false);
           getReportBar().setStatus(getLexicon().getText("online.operation.in.progress", new String[]{deviceState.getOperation().getDisplayTag(null)}));
       }
       else
       {
           setViewEnabled(true);
           getReportBar().setStatus("");
       }
   }
   
   /**
    * Example: operation Download gives true, while Configuration or None give false, so the
    * wizard's own Configuration state does not lock the view.
    */
   private final boolean isOnlineOperationInProgress()
   {
       boolean onlineOpInProgress = false;
       
       if(!deviceState.getOperation().equals(BDeviceOperationEnum.Configuration) && !deviceState.getOperation().equals(BDeviceOperationEnum.None))
       {
           onlineOpInProgress = true;
       }
       
       return onlineOpInProgress;
   }
   
   /**
    * Container and frame are always toggled together, so the wizard is never left half enabled.
    */
   private final void setViewEnabled(boolean enabled)
   {
	  ascContainer.setEnabled(enabled);
	  wizardFrame.setEnabled(enabled);
   }
   
   /*--------------------------------------------------------------------------------------
   / Constructor
   /+--------------------------------------------------------------------------------------*/

   protected BAscContainer ascContainer;
   protected BDynamicTabbedWizardFrame wizardFrame;

   /**
    * Both are set in doLoadUIAsync; deviceState is replaced by DeviceSubscriber when the device
    * changes.
    */
   protected IAscotDevice device;
   protected BDeviceState deviceState;
   
   private DeviceSubscriber deviceSubscriber;
   
   public BAscConfigurationView()
   {
      super(false);
   }

   protected void doLoadValue(BObject value, Context cx) throws Exception
   {
      super.doLoadValue(value, cx);
      
      // Kept for doLoadUIAsync, which reads this field instead of a parameter, so it must be set
      // before loadUIAsync is called.
      this.value = value;
      this.loadUIAsync();
   }
   
   protected BObject doSaveValue(BObject newValue, Context cx) throws Exception
   {
       // Refuses the save with the same message the report bar shows while any operation other
       // than Configuration or None is running.
       if(isOnlineOperationInProgress())
       {
           throw new CannotSaveException(getLexicon().getText("online.operation.in.progress", new String[]{deviceState.getOperation().getDisplayTag(null)}));
       }
       
       //Call Finish method of the wizard Frame..
       wizardFrame.finish();
       
       // Returns the incoming value unchanged; the saving work is done by the wizard frame's
       // finish.
       return newValue;
   }

   private BObject value;
  
   protected void doLoadUIAsync()
   {
      setProgress(5);
      
      ascContainer = createContainer(value);
      wizardFrame = createWizardFrame(ascContainer);
      
      //Disable Whole View.. checkOnlineOperation enables it back at the end of loading.
      setViewEnabled(false);
      
      setProgress(25.0);

      ((BComponent)value).lease();
      // Device and state are leased before the subscriber is attached to them.
      device = (IAscotDevice)value.asComponent();
      deviceState = (BDeviceState)UtilityClass.getAscotDeviceState(value.asComponent());
      deviceState.lease();
      
      setProgress(35.0);
      
      deviceSubscriber = new DeviceSubscriber();
      deviceSubscriber.subscribe(deviceState);
      deviceSubscriber.subscribe((BComponent)device);

      setProgress(40.0);
      
      // The container receives the device here, after both factory methods have run.
      ascContainer.setDevice(value);
      
      BComponent[] children = null;
      
      try 
      {
    	  // The lonworks class is loaded by name at run time; if it cannot be found, the exception
    	  // is printed, children stays null and no lease is made.
    	  Class networkConfigClass = Sys.loadClass("lonworks", "javax.baja.lonworks.BNetworkConfig");
          children = (BComponent[]) ((BComponent) value).getChildren(networkConfigClass);
	  } 
      catch (ClassNotFoundException e) 
	  {
		e.printStackTrace();
      }
      
      // Leases the device's network configuration children only when the lookup succeeded.
      if(children != null)BComponent.lease(children, 0);
      
      setContainer(ascContainer);
      setContent(wizardFrame);
      
      getViewToolBar();
      
      setProgress(75.0);
           
      wizardFrame.resetFunction(false);
      
      // Runs last, so the view disabled above is re-enabled only when no other online operation is
      // in progress.
      checkOnlineOperation();
      
      setProgress(100.0);
   }
   
   @Override
   public void deactivated()
   {
       super.deactivated();
       
       // Reads the container back through the frame; a null session id means there is no session
       // to close.
       String uiFwSessionId = ((BAscContainer)wizardFrame.getContainer()).getUiFwSessionId();
       if(uiFwSessionId != null)((BAscContainer)wizardFrame.getContainer()).getUiFwController().closeSession(uiFwSessionId);
       
       // Unsubscribes the current deviceState, which may differ from the one loaded if the device
       // changed meanwhile.
       deviceSubscriber.unsubscribe(deviceState);
       deviceSubscriber.unsubscribe((BComponent)device);
   }
}
