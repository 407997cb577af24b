/*
 * Runs a device action across a list of device ords, one child job per device, as a batch job.
 * make fills the properties: the operation enum, the child job type name, the device ords in
 * devList, the network name and an optional write value. For a given index, startJob resolves that
 * ord under the first driver container found at the station root and invokes the device action
 * named by the jobOp tag. It then waits until a child job of the configured type appears, maps
 * that job to its device and returns it. jobCompleted copies the finished child job's log messages
 * into this job's log.
 */
package com.honeywell.ascot.network.jobs;

import com.honeywell.ascot.enums.BStrykerBatchJobOpEnum;

import java.util.ArrayList;
import java.util.HashMap;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJob;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.TextUtil;

public class BAscBatchOpJob extends BBatchJob
{
  /**
   * Filled in startJob, keyed by the first child job collected after each device action, with that
   * device as the value.
   */
  private HashMap job2DevMap;

  /**
   * Creates the map from started child job to its device
   */

  private void initFields()
  {
    // This method must be called by all
    // constructors.
    job2DevMap = new HashMap();
  }

  ////////////////////////////////////////////////////////////////
  // Constructor
  ////////////////////////////////////////////////////////////////

  public BAscBatchOpJob()
  {
    initFields();
  }

  ////////////////////////////////////////////////////////////////
  // Properties
  ////////////////////////////////////////////////////////////////

  public BStrykerBatchJobOpEnum getJobOp() 
  {
    return (BStrykerBatchJobOpEnum)get(jobOp);
  }
  public void setJobOp(BStrykerBatchJobOpEnum v) 
  {
    set(jobOp, v,null);
  }
  
  //////////////////////////////////////////////////////////////
  
  //Property: devList
  public BVector getDevList() 
  {
    return (BVector)get(devList);
  }
  public void setDevList(BVector v) 
  {
    set(devList, v,null);
  }
  
  //////////////////////////////////////////////////////////////
  
  //Property:childJobType
  
  public String getChildJobType() 
  {
    return getString(childJobType);
  }
  public void setChildJobType(String v) 
  {
    setString(childJobType, v,null);
  }

  //////////////////////////////////////////////////////////////
  
  //Property: batchJobName
  public String getBatchJobName() {
    return getString(batchJobName);
  }
  public void setBatchJobName(String v)
  {
    setString(batchJobName, v,null);
  }
  
  ////////////////////////////////////////////////////////////////
  
  //Property: network
  public String getNetwork() 
  {
    return getString(network);
  }
  public void setNetwork(String v) 
  {
    setString(network, v, null);
  }
  
  ////////////////////////////////////////////////////////////////
  
  //Property: param
  
  public BValue getParam() 
  {
    return get(param);
  }
  public void setParam(BValue v) 
  {
    set(param, v, null);
  }
  
  ////////////////////////////////////////////////////////////////
  
 // Action: getDriverName
  
  public BString getDriverName() 
  {
    return (BString)invoke(getDriverName, null,null);
  }
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
   public Type getType() 
  {
     return TYPE ;
   }
  
  ////////////////////////////////////////////////////////////////
  // Default Property
  ////////////////////////////////////////////////////////////////
  public static final Property jobOp = newProperty(1,BStrykerBatchJobOpEnum.ascUpload,null);
  public static final Property devList = newProperty(1, new BVector(),null);
  public static final Property childJobType = newProperty(1,"",null);
  public static final Property batchJobName = newProperty(1,"",null);
  public static final Property network = newProperty(1,"",null);
  public static final Property param = newProperty(1,"",null);
  
  ////////////////////////////////////////////////////////////////
  // Action
  ////////////////////////////////////////////////////////////////
  
  public static final Action getDriverName = newAction(4,null);
  
  public static final Type TYPE = Sys.loadType(BAscBatchOpJob.class) ;
  
  /**
   * to create a new Batchjob
   * @param  opEnum         The operation enum for which this is created
   * @param  devices        List of device ords for which this job need to be performed
   * @param  jobType        The type of the job that started by this
   * @param  networkName    The name of the network
   * @param  writeValue     The value to be written while doing batch write.
   * @return the new batch job
   */
  public static BAscBatchOpJob make(BStrykerBatchJobOpEnum opEnum, ArrayList devices, Type jobType,String networkName,BValue writeValue)
  {
    BAscBatchOpJob job = new BAscBatchOpJob();
    
    job.setJobOp(opEnum);
    job.setChildJobType(jobType.toString());
    
    BVector vec = job.getDevList();
    
    // Each element must be a BValue; getJobCount and startJob later read these entries as BOrd
    // values.
    for(int i = 0,len= devices.size();i<len;i++)
      vec.add(null, (BValue)devices.get(i),1);
    
    job.setNetwork(networkName);
    job.setAbortOnFail(false);
    job.setBatchJobName(opEnum.getTag());
    job.setDisposeJobs(true);
    job.setExecutionMechanism(2);
    job.setFailOnFail(true);
    job.setSingleInstance(true);
    job.setThisJobDisposeTime(BRelTime.make(0));
   
    // Only the ascDownload action receives this value in startJob; other actions are invoked with
    // their own default parameter.
    job.setParam(writeValue);
    return job;    
  }
  
   public BString doGetDriverName()
   {
     //find the first driver container under the station root
     
     BComponent host = (BComponent) BOrd.make("station:|slot:/").resolve(
                  Sys.getStation().getComponentSpace()).get();
     BComponent[] comps = host.getChildComponents();
     String name=null;
     // The name of the first driver container in child order is returned; if there is none, name
     // stays null.
     for(int i=0; i<comps.length;i++){
       if(comps[i] instanceof BDriverContainer)
       {
         name = comps[i].getName();
         break;
       }
     }
     return BString.make(name);
   }

 
  /**
   * Returns the job count
   * @return Integer : Job count
   */
  
 protected int getJobCount()
 {
   BVector devList = getDevList();
   // Only BOrd children are counted, so any other value in devList is not included in the count.
   Object [] devices = devList.getChildren(BOrd.class);
   int count=0;
   if(devices != null)
     count = devices.length;
   return count;
 }

 /**
  * Override the start job
  * @param index At which the job is to be started
  */
 protected BJob startJob(int index)
{
   BString name = getDriverName();
   String driver = name.getString();
   
   //resolve logical device in Drivers directory
   
   Property prop = getDevList().getPropertiesArray()[index];
   BOrd deviceOrd = (BOrd)getDevList().get(prop);
   String ordString = deviceOrd.encodeToString();
   // If the driver name is missing, or found only at position 0, the first path segment is
   // replaced; e.g. "station:|slot:/Config/Net/Dev" with driver "Drivers" splits into
   // [station:|slot:, Config, Net, Dev], and "Config" becomes "Drivers", giving
   // "station:|slot:/Drivers/Net/Dev".
   int pos = TextUtil.indexOf(new StringBuffer(ordString), driver);
   if(pos <= 0)
   {
     String strs[] = TextUtil.split(ordString, '/');
     ordString = TextUtil.replace(ordString, strs[1],driver);
   }
   deviceOrd = BOrd.make(ordString);
   BDevice device = (BDevice)deviceOrd.resolve().get();
   
   log().message("--------------------------------------------------------------------");
   
   BJob jobCollected[] ;
   // The subscriber is created before the action is invoked so that the child job the action
   // starts is collected; its type is loaded from the childJobType string set in make.
   StrykerJobSubscriber stksub = new StrykerJobSubscriber(Sys.getType(getChildJobType()).getTypeClass());
   stksub.subscribeToJobService();
   
   try
   {
     Action action = device.getAction(getJobOp().getTag());
     if(action == null)
     {
       // A device without a matching action produces no child job and no log entry; the finally
       // block still unsubscribes.
       return null;
     }
     BValue val;
     try
     {
       if (action.getName().equalsIgnoreCase(BStrykerBatchJobOpEnum.ascDownload.getTag()))
       {
         device.invoke(action,getParam());
       }
       else
       {
         val = action.getParameterDefault();
         device.invoke(action,val);
       }
     }
      catch(Exception ex)
      {
        // When the invoke throws, the failure is logged and the whole batch is failed before
        // returning null.
        log().failed("Failed on " + device.getDisplayName(null),ex);
        failBatchJob();
        return null;
      }
     
     // wait until the device action has started its child job
     while(true)
     {
       jobCollected = stksub.getCollectedJobs();
       if(jobCollected == null || jobCollected.length <= 0)
       {
         try{Thread.sleep(100);}catch(InterruptedException ex){ex.printStackTrace();}
         continue;
       }
      
       break;
     }
   }
   finally
   {
     // Runs on every path, including the early returns, so the subscriber never outlives this
     // call.
     stksub.unsubscribeAll();
   }
   
   // If several jobs were collected, only the first is mapped and returned.
   job2DevMap.put(jobCollected[0],device);
   
   return jobCollected[0];
 }
 
 public void jobCompleted(BJob job)
 {
   // Each message from the child's log is added to this batch job's log in its original order.
   JobLogItem[] items = job.log().getItems();
   for(int i = 0; i<items.length;i++)
   {
     log().message(items[i].getMessage());
   }
 }

}
