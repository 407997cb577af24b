/*
 * Decides whether the Loop 1 loop-disable "Main Application Output" enum parameter is shown,
 * enabled and what value it holds, based on whether the loop-disable input source tag is
 * "MainApplicationOutput". The private onLoad handles field changes: it syncs the value with an
 * optional "AccessoryLoop" request bean, writes it back, records a modified-parameter reference in
 * the session and may flag the step as modified. onLoadForWizardLoad does only the visibility and
 * value step, and validate() pushes a changed enum from the request into the session's device
 * configuration. Both load paths share one lazily filled static cache of the enum class, found by
 * reflection.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class MainApplicationOutputRules extends AscotValidator {

    /**
     * Set by initDefaults and overwritten by validateOnUnload with the enum's facets when the
     * parameter is enabled; unit and symbol are only ever given their defaults here.
     */
    BFacets facets;
    BUnit unit;
    String symbol;
	
	/**
	 * Static, so every instance shares the enum class once loadClass has filled it; it stays null
	 * until the first field-change load.
	 */
	static Class enumClassCache;

    public void enableDisableWidget(BAscotBean myAscotBean1) throws LocalizableRuntimeException,
        InvalidParamException, Exception { 
        
             // Always passes duringFieldChange as false, so from here the value is rebuilt with
             // make and the reflection lookup is never reached.
             onLoadForWizardLoad(myAscotBean1, false, null);
    }
    
    private final void onLoad( BAscotBean myAscotBean
                                                ,    boolean  duringFieldChange,
                                                    BWarningMap warningMap,
                                                    IUIFwRequest request
) throws LocalizableRuntimeException,
InvalidParamException, Exception 
    {

        String inpSrcTag = "";
        String enumTag;
        BAscotBean configBean = null;
        
        BHonEnum hEnum = myAscotBean
                .getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.MainApplicationOutput");
        
         // When the request carries an "AccessoryLoop" bean, its value overrides the one on
         // myAscotBean before the tag is read; its keys lack the "AccessoryLoop." prefix.
         if(request!=null &&  request.getBean("AccessoryLoop")!=null)
		{
			configBean =  (BAscotBean)request.getBean("AccessoryLoop") ;
			hEnum.setValue( configBean
			    .getParamAsEnum("Loop1.Inputs.LoopDisable.MainApplicationOutput")
			    .getValue());
		}
		
        enumTag = hEnum.getValue().getTag();
        
        boolean newVisibleValFlag = false;
        boolean TagChanged        = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        
        boolean enableVal = false;
        boolean visibilityVal = false;
        String initVal = "";

        // Snapshot of tag, enabled and visible flags before any change, compared at the
        // field-change check further down.
        initVal = hEnum.getValue().getTag();
        enableVal = hEnum.getIsEnabled();
        visibilityVal = hEnum.getIsVisible();

        inpSrcTag = myAscotBean
           .getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource").getValue().getTag();
        
        if( inpSrcTag.equalsIgnoreCase("MainApplicationOutput" )) {
        	int i=0;
        	// Main Application Output is selected for input.
        	hEnum.setIsEnabled(true);
            hEnum.setIsVisible(true);
            
            
            // On a field change the stored tag may not be a member of the enum's range, so the
            // range is checked through reflection rather than building the value directly.
            if(duringFieldChange){
            	Class clazz = enumClassCache;
            	
            	if(clazz==null)
            	{
            		// The array descriptor with keepArrayType false yields the element class
            		// BLoopDisableMainAppOutputEnum itself.
            		clazz = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;",false);
            		 enumClassCache = clazz;
            	}
            
            Field[] fields = clazz.getDeclaredFields();


            // Looks for the first declared field whose type is the enum class itself; both
            // branches break, so only that first field's range is consulted.
            for( i =0; i < fields.length; i++ ){
                Class enumType = fields[i].getType();
                // The ternary only refills the cache if it is null; clazz was just stored there,
                // so this compares against the same class.
                if (enumType.equals(enumClassCache==null?(enumClassCache = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;",false)): enumClassCache)){
                    BEnum getBEnum = (BEnum)fields[i].get(null);
                    BEnumRange getEnumRange = getBEnum.getRange();
                    if(getEnumRange.isTag(enumTag)){
                    	hEnum.setValue(getEnumRange.get(enumTag));                    	
                        break;
                    } else {
                        // If current setting is not available in list set to first element in list.
                    	hEnum.setValue( getEnumRange.get(getEnumRange.getOrdinals()[0]));
                        break;
                    }
                }
            }
            }else {
            	
            	// Outside a field change the tag is trusted and the value is rebuilt from it by
            	// make, with no range check.
            	BLoopDisableMainAppOutputEnum mainAppOutputEnum =
                    BLoopDisableMainAppOutputEnum.make(enumTag);
            	
            	hEnum.setValue(mainAppOutputEnum);
            }
        }
        else {
            // When main Application Output is not selected, disable the parameters.
            hEnum.setIsEnabled(false);
            hEnum.setIsVisible(false);
        }

          // Runs after the parameter is hidden, so a deselected input always leaves the value at
          // the "Undefined" tag of its own range.
          if( !inpSrcTag.equalsIgnoreCase("MainApplicationOutput" )) {
          //Resetting the value to undefined
          hEnum.setValue( 
          hEnum.getValue().getRange().get("Undefined"));
          
          if (!newVisibleValFlag) newVisibleValFlag=true;
          }
          
        // Writes the result back under the unprefixed key, so the "AccessoryLoop" bean and
        // myAscotBean end the call with the same tag and flags.
        if( request!=null &&  request.getBean("AccessoryLoop")!=null)
		{
			configBean =  (BAscotBean)request.getBean("AccessoryLoop") ;
			configBean.setParam("Loop1.Inputs.LoopDisable.MainApplicationOutput", hEnum.newCopy());
		}
          
          if (duringFieldChange)
          {
        	  // Counts as a change if the tag differs, or the parameter went from disabled to
        	  // enabled, or from hidden to visible; becoming disabled or hidden alone does not
        	  // count. Example: initVal "Undefined", tag unchanged, enabled false to true gives
        	  // TagChanged.
        	  if ( !initVal.equals(hEnum.getValue().getTag()) || 
                      (enableVal != hEnum.getIsEnabled() && hEnum.getIsEnabled()) || 
                      (visibilityVal != hEnum.getIsVisible() && hEnum.getIsVisible())) {
                      
            	  LOG.trace( new StringBuffer(
            			  "fieldName LoopDisable.MainApplicationOutput initVal ")
                      .append(initVal).append(" newVal ").append(hEnum.getValue().getTag())
                      .append(" oldEnabled ").append(enableVal).append(" newEnabled: ").append(hEnum.getIsEnabled())
                      .toString());
            	  	TagChanged = true;
                  }
          
              if (TagChanged)
              {
                  
                  
                              BAscotBean parentAscotBean = ((BAscotBean)myAscotBean.getParam("AccessoryLoop.Loop1.Inputs"));
                              String beanRef = parentAscotBean.getBeanRef();
                              if (beanRef != null) {
                                  // With a parent reference R the key becomes
                                  // "R_LoopDisable.MainApplicationOutput"; with a null reference
                                  // nothing is recorded.
                                  beanRef = beanRef + "_" + "LoopDisable.MainApplicationOutput";
                              
                                  BModifiedParamsBean modParamBean = null;
                                  if (request != null) 
                                      modParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                              
                                  if (modParamBean != null) {
							LOG.trace( new StringBuffer(
						    "bean ref   ")
                                      .append(beanRef)
                                      .toString());
						modParamBean.addModifiedParam(beanRef);
                                  }
                              }
                              
                  // The step flag is raised only when no "AccessoryLoop" bean came with the
                  // request and the parameter ended up enabled; an InvalidParamException from
                  // setting it is ignored.
                  if (( configBean == null) && hEnum.getIsEnabled())
                  {
                	  BHonBoolean isStepModifiedVal = new BHonBoolean();                      
                	  isStepModifiedVal.setValue(true);               	
                      try {
                          myAscotBean.setParam("AccessoryLoop.isStepModified", isStepModifiedVal);
                      } catch (InvalidParamException paramException) {

                      }
                  }

              }
              
              // Runs on every field change whether or not anything changed; the four-argument
              // validate here returns true.
              validate(myAscotBean, warningMap, request);
          }
     }

    private final void onLoadForWizardLoad( BAscotBean myAscotBean1,
            boolean duringFieldChange,
            BWarningMap warningMap
) throws LocalizableRuntimeException,
    InvalidParamException, Exception{

        
        BHonEnum hEnum = myAscotBean1
        	.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.MainApplicationOutput");
		String enumTag = hEnum.getValue().getTag();

        String inpSrcTag = myAscotBean1
        		.getParamAsEnum("AccessoryLoop.Loop1.Inputs.LoopDisable.InputSource").getValue().getTag();

        if( inpSrcTag.equalsIgnoreCase("MainApplicationOutput" )) {
            
                hEnum.setIsEnabled(true);
                hEnum.setIsVisible(true);
                if ( duringFieldChange ){
                	
                	Class clazz = enumClassCache;
                	
                	if(clazz==null)
                	{
                		clazz = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;",false);
                		 enumClassCache = clazz;
                	}
                	
                	
                Field[] fields = 
                	clazz.getDeclaredFields();

                for( int i =0; i < fields.length; i++ ){
                    Class enumType = fields[i].getType();
                    if (enumType.equals(enumClassCache==null?(enumClassCache = loadClass("[Lcom.honeywell.ascot.enums.BLoopDisableMainAppOutputEnum;",false)) : enumClassCache)){
                        BEnum getBEnum = (BEnum)fields[i].get(null);
                        BEnumRange getEnumRange = getBEnum.getRange();
                        if(getEnumRange.isTag(enumTag)){
                        	hEnum.setValue(getEnumRange.get(enumTag));                   	
                            break;
                        } else {
                            // If current setting is not available in list set to first element in list.
                        	hEnum.setValue(getEnumRange.get(getEnumRange.getOrdinals()[0]));
                            break;
                        }
                    }
                }
                }
                else {
                BLoopDisableMainAppOutputEnum mainAppOutputEnum =
                    BLoopDisableMainAppOutputEnum.make(enumTag);
                    
                    hEnum.setValue(mainAppOutputEnum);
                }
            }
        else {
            // When main Application Output is not selected, disable the parameters.
            hEnum.setIsEnabled(false);
            hEnum.setIsVisible(false);
        }
    }
    
    /**
     * Handles a changed value arriving as the "ChangedBean" request bean: it is written into the
     * session's "DeviceConfigBean", recorded as modified, and copied into the "AccessoryLoop"
     * bean, which is added to the response.
     */
    public boolean validate() {
        try {  
                IUIFwRequest request = getRequest();
                IUIFwSession session = request.getSession();
                BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
                BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
                BHonEnum hEnum = (BHonEnum )request.getBean("ChangedBean");
                
                deviceConfigBean.setParam("AccessoryLoop.Loop1.Inputs.LoopDisable.MainApplicationOutput", hEnum);
                
                // The returned flag comes from the four-argument validate, which returns true, so
                // a run without exceptions returns true.
                boolean bTransition = validate(deviceConfigBean, warningMap, request);
                BAscotBean configBean = (BAscotBean)request.getBean("AccessoryLoop");
                
                BAscotBean parentAscotBean = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop1.Inputs"));
                String beanRef = parentAscotBean.getBeanRef();
                
                 if (beanRef != null) {
                    beanRef = beanRef + "_" + "LoopDisable.MainApplicationOutput";

                    BModifiedParamsBean modParamBean = null;
                
                    if (request != null) 
                        modParamBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    
                    if (modParamBean != null) {
			LOG.trace( new StringBuffer("bean ref   ")
                        .append(beanRef)
                        .toString());
			modParamBean.addModifiedParam(beanRef);
                    }
                }

                // The response gets the "AccessoryLoop" bean only when the request carried one;
                // otherwise only the session device configuration is updated.
                if (configBean != null)
                {
                    configBean.setParam("Loop1.Inputs.LoopDisable.MainApplicationOutput", hEnum.newCopy());
                    getResponse().addBean("AccessoryLoop", configBean );
                }

                return bTransition;

                } 
                catch (LocalizableRuntimeException localizableruntimeexception) {
                    BAxWzMessageBean errBean = new BAxWzMessageBean();
                    errBean.setMessageType(BMessageType.error);
                    // Localizable errors report their lexicon key; other exceptions below report
                    // getLocalizedMessage. Both forward to "failure" and return false.
                    errBean.setErrorMessage(localizableruntimeexception.getLexiconKey());
                    getResponse().addBean("ErrorMessageBean",errBean);
                    getResponse().setForward("failure");
            
                return false;
                } catch (Exception e) {
                LOG.trace("In the CATCH of validate");
                e.printStackTrace();
                BAxWzMessageBean errBean = new BAxWzMessageBean();
                errBean.setMessageType(BMessageType.error);
                errBean.setErrorMessage(e.getLocalizedMessage());
                getResponse().addBean("ErrorMessageBean",errBean);
                getResponse().setForward("failure");
            
                return false;

            }



        }
        
    /**
     * Field-change entry point; runs the full onLoad path with duringFieldChange set to true.
     */
    public void onLoadDuringFieldChange( BAscotBean myAscotBean1,
                                            BWarningMap warningMap,
                                            IUIFwRequest uifwrequest
) throws LocalizableRuntimeException,
        InvalidParamException, Exception

{
onLoad( myAscotBean1, true, warningMap, uifwrequest);
}

    /**
     * Performs no checks and returns true for any input; both load paths and validate() rely on
     * its result.
     */
    public boolean  validate(
                            BAscotBean myAscotBean1,
                            BWarningMap warningMap,
                            IUIFwRequest uifwrequest
 ) throws LocalizableRuntimeException,
            InvalidParamException, Exception 
    {
    return true;
    } 
    
    /**
     * The page bean is read under the unprefixed key; only when the parameter is enabled does this
     * copy the device configuration and keep the enum's facets in the facets field.
     */
    public void  validateOnUnload(IUIFwSession session, BAscotBean pageBean
                            )
     throws LocalizableRuntimeException,
        InvalidParamException, Exception 
{

BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

BHonEnum hEnum = pageBean.getParamAsEnum("Loop1.Inputs.LoopDisable.MainApplicationOutput");

BAscotBean deviceConfig= null;


if (hEnum.getIsEnabled()){
        BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
        deviceConfig = (BAscotBean) deviceConfigBean.newCopy();
 facets = hEnum.getFacets();
            BEngineeringUnitBean hengineeringunitbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
    }
}
/**
 * When keepArrayType is false the loaded array class is unwrapped to its component type;
 * a missing class becomes NoClassDefFoundError.
 */
static Class loadClass( String           className,
        boolean keepArrayType)
{
try
{
  // Class.forName accepts the JVM array descriptor form, here "[L" plus the class name plus ";",
  // and returns the array class; getComponentType then unwraps it.
  Class result = Class.forName( className );
  if( !keepArrayType )
     result = result.getComponentType();
  return result;
}
catch( ClassNotFoundException e )
{
  String errorMessage = e.getMessage();
  throw new NoClassDefFoundError( errorMessage );
}
}    

/**
 * Called from the constructor so facets, unit and symbol start non-null before any other method
 * runs.
 */
private final void initDefaults()
{
facets = BFacets.DEFAULT;
unit = BUnit.DEFAULT;
symbol = "";
}

public MainApplicationOutputRules()
{
initDefaults();
}

}
