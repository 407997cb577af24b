/*
 * Controls the Pid group's heatingDerivativeAction integer parameter in a configuration wizard. It
 * decides whether the field is enabled and visible, records it as modified, and checks its range
 * when the step unloads. Both load paths enable the field unless the tag of Configuration.FlowType
 * is FlowTracking, and always make it visible. onLoad also refreshes the request's "Pid" copy and
 * compares the field with its state before the rules ran. When the field changed, it is registered
 * in the session's ModifiedParamsInfo under the Pid bean ref plus "_heatingDerivativeAction". The
 * fields facets, oUnit and symbol are scratch state that each method overwrites, so a later call
 * can see a unit left behind by an earlier one.
 */
package com.honeywell.ascot.pid;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rules validator for one parameter, built on AscotValidator, whose request, response and LOG
 * members it uses.
 */
public class heatingDerivativeActionRules extends AscotValidator
{

    /**
     * Facets last read from the parameter; the constructor sets it to BFacets.DEFAULT.
     */
    BFacets facets;
    /**
     * Display unit taken from the DISPLAY_UNIT facet; it starts as BUnit.DEFAULT and keeps its
     * previous value whenever a call finds no such facet.
     */
    BUnit oUnit;
    /**
     * Unit name of oUnit, empty until a DISPLAY_UNIT facet has been seen.
     */
    String symbol;
    
    /**
     * Full load pass on the whole configuration bean. When isPassOnLoad is false, only the enable
     * and visible rules run and the request's Pid copy is refreshed. When it is true, change
     * detection, modified-param recording and validate also run.
     */
    private final void onLoad(BAscotBean oBean, boolean isPassOnLoad, BWarningMap oMap, IUIFwRequest oRequest)  throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        BAscotBean oComponentModelTestBean = null;
        BHonInteger oInitVal = null;
        
        // The full bean is addressed with the dotted path "Pid.heatingDerivativeAction", while the
        // request's Pid bean uses the bare name.
        BHonInteger oFieldBean= oBean.getParamAsInteger("Pid.heatingDerivativeAction") ;
        
        //get copy of original
        if( oRequest != null && oRequest.getBean("Pid") != null)
        {
            oComponentModelTestBean  = (BAscotBean)oRequest.getBean("Pid");
            // Saves the value the request's Pid copy holds before it is overwritten below, so that
            // value can be put back afterwards.
            oInitVal =  oComponentModelTestBean.getParamAsInteger("heatingDerivativeAction");
            
        }
        
        // Throws NullPointerException if the parameter has no facets, so the parameter must carry
        // facets.
        facets = oFieldBean.getFacets();
        //Get Unit from Facets  
        if(facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        } 
        
        boolean isFirstRun=false;
        // The request is dereferenced here without a null check, so this method needs a non-null
        // request that has a session.
        BDeviceInfo oDeviceInfo = (BDeviceInfo)oRequest.getSession().getBean("DeviceInfo");
        
        boolean isEnabledChanged=false;
        boolean isModified=false;
        boolean isVisibleChanged=false;
        
        // Snapshot of the units, value, enabled and visible state from before the rules touch the
        // field; the change test after the rules compares against these.
        BUnit oInitUnit = (BUnit) oFieldBean.getFacets().get("units");
        int oInitValue=0;
        oInitValue=oFieldBean.getValue();
        boolean oInitEnabled=oFieldBean.getIsEnabled();
        boolean oInitVisible=oFieldBean.getIsVisible();

        int nBuild=0;

                     // Disable the field when FlowType is FlowTracking, enable it otherwise
   if ( oBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
      oFieldBean.setIsEnabled(false);
    } else {
      oFieldBean.setIsEnabled(true);
    }
                     // Default
   oFieldBean.setIsVisible(true);                   
   
        if( oRequest != null && oRequest.getBean("Pid") != null)
        {
            oComponentModelTestBean  = (BAscotBean)oRequest.getBean("Pid");
            // Puts a new copy of the field into the Pid copy so its enabled, visible and facet
            // state match the rules' result.
            oComponentModelTestBean.setParam("heatingDerivativeAction", oFieldBean.newCopy());
            
            // isFirstRun stays false, so the value saved earlier is always written back. The Pid
            // copy therefore takes the new state but keeps its earlier value. oInitVal was set
            // under the same request condition, so it is non-null here.
            if(!isFirstRun )
            {
                ((BHonInteger)oComponentModelTestBean.getParam("heatingDerivativeAction" )).setValue(oInitVal.getValue());
            }
        }
        
        if ( isPassOnLoad )
        {   
            // Units are compared by reference. A change in value or enabled state counts only if
            // the field ends enabled, and a change in visibility only if it ends visible. Example:
            // an enabled field with value 5 that turns disabled because FlowType is FlowTracking
            // is not counted, since it ends disabled.
            if( (BUnit)oFieldBean.getFacets().get("units") != oInitUnit || 
               (oInitValue != oFieldBean.getValue() && oFieldBean.getIsEnabled()  ) ||
               (oInitEnabled != oFieldBean.getIsEnabled() && oFieldBean.getIsEnabled()   ) ||
               (oInitVisible != oFieldBean.getIsVisible() && oFieldBean.getIsVisible() ) 
            )
            {
                LOG.trace(new StringBuffer("fieldName heatingDerivativeAction initVal ").append(oInitValue)
                        .append(" newVal ").append(oFieldBean.getValue())
                        .append(" oldEnabled ").append(oInitEnabled)
                        .append(" newEnabled: ").append(oFieldBean.getIsEnabled()).toString());
                isModified=true;
            }
            
            
            if(isModified)
             {
                    // The Pid sub-bean's bean ref prefixes the key; a ref of "P1" gives
                    // "P1_heatingDerivativeAction". With a null ref nothing is recorded.
                    BAscotBean oPidBean=(BAscotBean)oBean.getParam("Pid");
                    String oPidBeanRef= oPidBean.getBeanRef();
                    if(null != oPidBeanRef)
                    {
                        String beanRef = oPidBeanRef.concat("_heatingDerivativeAction");
                    
                    
                        BModifiedParamsBean oModifiedParams=null;
                        if(oRequest!=null)
                        {
                            oModifiedParams = (BModifiedParamsBean)oRequest.getSession()
                                            .getBean("ModifiedParamsInfo");
                        }
                        if(oModifiedParams != null)
                        {
                            LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                            oModifiedParams.addModifiedParam(beanRef);
                            
                        }
                    }
              
                
                // The step-modified flag is set only when the request carries no Pid copy and the
                // field ends enabled.
                if(oComponentModelTestBean==null &&(isModified || isEnabledChanged || isVisibleChanged)&&  oFieldBean.getIsEnabled())
                {
                                                  
                  
                    BHonBoolean oTemp=new BHonBoolean();
                    oTemp.setValue(true);
                    try
                    {
                       // An InvalidParamException from setting the flag is swallowed so that a
                       // missing flag parameter does not abort the load.
                       oBean.setParam("Pid.isStepModified",oTemp);
                    }
                    catch(InvalidParamException ipe)
                    {
                    }
                    
                }
            }
            // Runs on every pass-on-load call, whether or not anything changed.
            validate(oBean, oMap, oRequest);
        }
    }
    
    /**
     * Wizard-load variant that applies only the FlowType enable rule and the visible rule. It
     * needs no request and does no change tracking, no Pid-copy update and no validation.
     */
    private final void onLoadForWizardLoad(BAscotBean oBean, boolean isPassOnLoad, BWarningMap oMap)  throws LocalizableRuntimeException, InvalidParamException, Exception
    {   
        BHonInteger oFieldBean= oBean.getParamAsInteger("Pid.heatingDerivativeAction") ;
        
        facets = oFieldBean.getFacets();
        //Get Unit from Facets  
        if(facets.get("DISPLAY_UNIT") != null)
        {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        } 
      
    
         if ( oBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
      oFieldBean.setIsEnabled(false);
    } else {
      oFieldBean.setIsEnabled(true);
    }    
    oFieldBean.setIsVisible(true);                   
    }
    
    /**
     * Handles a field edit. It writes the request's "ChangedBean" into the session's
     * DeviceConfigBean first, so validate sees the new value. It then records the field as
     * modified without comparing values, and returns an updated Pid copy in the response.
     */
    public boolean validate()
    {
        try
        {
            IUIFwRequest oRequest=getRequest();

            IUIFwSession oSession=oRequest.getSession();
            BAscotBean oBean=(BAscotBean)oSession.getBean("DeviceConfigBean");
            BWarningMap oMap=(BWarningMap)oSession.getBean("warningMap");
            BHonInteger oHonInteger=(BHonInteger)oRequest.getBean("ChangedBean");
            // Every step below reads the session bean, so this write must come first.
            oBean.setParam("Pid.heatingDerivativeAction", oHonInteger);
            
    
            boolean bOutput=validate(oBean, oMap, oRequest);
            //get copy of original
            BAscotBean oPidBean= (BAscotBean)oRequest.getBean("Pid");
            
            // Reads the Pid sub-bean from the session bean to get the bean ref, as onLoad does.
            BAscotBean oBeanTemp = (BAscotBean)oBean.getParam("Pid");
            String oPidBeanRef= oBeanTemp.getBeanRef();
            if(null != oPidBeanRef)
            {
                String beanRef = oPidBeanRef.concat("_heatingDerivativeAction");
            
                BModifiedParamsBean oModifiedParams=null;
                if(oRequest!=null)
                {
                    oModifiedParams = (BModifiedParamsBean)oRequest.getSession()
                                    .getBean("ModifiedParamsInfo");
                }
                if(oModifiedParams!= null)
                {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    oModifiedParams.addModifiedParam(beanRef);
                    
                }
             }
            
            // The response includes a "Pid" bean only when the request brought one. That copy's
            // heatingDerivativeAction is replaced with a new copy of the changed bean.
            if(oPidBean!=null)
            {
                oPidBean.setParam("heatingDerivativeAction",oHonInteger.newCopy());
                
                // add the changed bean to response
                this.getResponse().addBean("Pid", oPidBean);
        
            }
            
            return bOutput;
        }
        catch(LocalizableRuntimeException lre)
        {
            // A localizable error is reported by its lexicon key so the UI can localize it, and
            // the response is forwarded to "failure".
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(lre.getLexiconKey());
        
            this.getResponse().addBean("ErrorMessageBean", errorBean);
            this.getResponse().setForward("failure");
            
            return false;
        }
        catch(Exception exObj)
        {
            // Any other exception is reported by its localized message with the same "failure"
            // forward. The return value is false in both catch branches.
            LOG.trace("In the CATCH of validate");
            exObj.printStackTrace();
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(exObj.getLocalizedMessage());
        
            this.getResponse().addBean("ErrorMessageBean", errorBean);
            this.getResponse().setForward("failure");
            return false;
       }
    }
    
    /**
     * Entry point for field changes; it always runs the full pass with isPassOnLoad set to true.
     */
    public void onLoadDuringFieldChange(BAscotBean oBeanTemp, BWarningMap oMap, IUIFwRequest oRequest)  throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        onLoad(oBeanTemp, true, oMap, oRequest);
    }
    
  /**
   * Performs no checks and returns true, so the no-argument validate returns false only through
   * its catch blocks.
   */
  public  boolean validate(BAscotBean oBeanTemp,  BWarningMap oMap, IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception
    {
        
        
        return true;
    }
  
    /**
     * Range check when the step is left. oBean is addressed by the bare name
     * "heatingDerivativeAction", while the session's DeviceConfigBean uses the dotted path. If the
     * field is disabled, every check and the modified recording are skipped.
     */
    public void validateOnUnload(IUIFwSession oSession, BAscotBean oBean)  throws LocalizableRuntimeException, InvalidParamException, Exception 
    {
        BAscotBean oOldBean=(BAscotBean)oSession.getBean("DeviceConfigBean");
        
        BHonInteger oParam=oBean.getParamAsInteger("heatingDerivativeAction");
        
        if(oParam.getIsEnabled())
        {
        
            BDeviceInfo oDeviceInfo=(BDeviceInfo)oSession.getBean("DeviceInfo");
    
            BAscotBean oNewBean=(BAscotBean)oOldBean.newCopy();
            
            
            facets = oParam.getFacets();
            BEngineeringUnitBean oEngineeringUnitBean=
                (BEngineeringUnitBean)oSession.getBean("EngineeringUnitBean");

            // A missing min or max facet defaults to 0. If only max is missing, any positive value
            // fails the upper check.
            float min = facets.getf("min", 0);
            float max = facets.getf("max", 0);
            
            // Bounds are converted from the stored unit to the display unit at the facet
            // precision. The conversion is skipped when the units facet is missing or equals
            // BUnit.NULL.
            if(facets.get("units")!=null && facets.get("units")!=BUnit.NULL)
            {
                min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
                max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
            }
    
            // oUnit is refreshed only when DISPLAY_UNIT exists. Otherwise the error text uses the
            // unit left by an earlier call, or BUnit.DEFAULT.
            facets = oParam.getFacets();
            //Get Unit from Facets  
            if(facets.get("DISPLAY_UNIT") != null)
            {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            } 
            
            // The int value is widened to float for the comparison. Example: value 3 against min
            // 2.5 passes, and value 2 fails.
            if(oParam.getValue() < min)
            {
                // The message arguments are the minimum, the maximum and the unit symbol. The
                // symbol is replaced by an empty string when it reads "null" in any case.
                if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
                   {    
                       // With precision 0, each bound is cast to int, which truncates it: a min of
                       // -5.7 shows as "-5". Otherwise the bound passes through Float.toString and
                       // Double.parseDouble and is then rounded by adjustPrecision.
                       throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                                 new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                              (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                              (oUnit.getSymbol())
                                                                 }
                                                                );
                   }
                   else
                   {
                       
                    throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                          new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                       (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                       ""
                                                                       }
                                                      );    
                       
                   }
            }
            
             // Upper-bound check; it builds the same three message arguments as the lower-bound
             // check.
             if(oParam.getValue() > max)
            {
                if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
                   {    
                       throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                                 new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                              (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                              (oUnit.getSymbol())
                                                                             }
                                                                );
                   }
                   else
                   {
                       
                    throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                          new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                       (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                       ""
                                                                      }
                                                      );    
                       
                   }
            }
            
            
            if(oParam.getValue() < min)
            {
                if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
                   {    
                       throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                                 new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                              (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                              (oUnit.getSymbol())
                                                                             });
                   }
                   else
                   {
                       
                    throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                          new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                       (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                       ""
                                                                        }
                                                      );    
                       
                   }
            }
            
             if(oParam.getValue() > max)
            {
                if(!(oUnit.getSymbol()).equalsIgnoreCase("null"))
                   {    
                       throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                                 new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                              (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                              (oUnit.getSymbol())
                                                                             });
                   }
                   else
                   {
                       
                    throw new LocalizableRuntimeException("error","Pid.heatingDerivativeAction.NotWithinRange", 
                                                          new Object[]{(facets.geti("precision",0)==0)?((new Integer((int)min)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0)))).toString()), 
                                                                       (facets.geti("precision",0)==0)?((new Integer((int)max)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0)))).toString()),
                                                                       ""
                                                                        }
                                                      );    
                       
                   }
            }
            
          // Compares against the session's DeviceConfigBean, which holds the value from before
          // this step. Units are compared by reference, and values by int equality.
          BHonInteger oOldParam=(BHonInteger)oOldBean.getParam("Pid.heatingDerivativeAction");
          
          if((BUnit)oOldParam.getFacets().get("units") != (BUnit)oParam.getFacets().get("units") || oParam.getValue() != oOldParam.getValue())
            {
                
                // Only a changed value or unit is recorded, under the Pid bean ref plus
                // "_heatingDerivativeAction". Nothing is recorded when the ref or
                // ModifiedParamsInfo is null.
                BAscotBean oPidBean=(BAscotBean)oOldBean.getParam("Pid");
                String oPidBeanRef= oPidBean.getBeanRef();
                if(null != oPidBeanRef)
                {
                    String beanRef = oPidBeanRef.concat("_heatingDerivativeAction");
                
                    BModifiedParamsBean oModifiedParams=null;
                    
                    oModifiedParams = (BModifiedParamsBean)oSession
                                        .getBean("ModifiedParamsInfo");
                    
                    if(oModifiedParams != null)
                    {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        oModifiedParams.addModifiedParam(beanRef);
                        
                    }
                 }
            }
        
          
          
          
          }
        
    }
  
  /**
   * Gives the shared unit state non-null starting values so the first use of oUnit does not fail.
   */
  private final void initDefaults()
  {
    facets = BFacets.DEFAULT;
    
    oUnit= BUnit.DEFAULT;
       
    
    symbol = "";
  }

    public heatingDerivativeActionRules()
    {
      initDefaults();
    }

  /**
   * Applies only the enable and visible rules through the wizard-load variant. It needs no request
   * or warning map and passes false and null for them.
   */
  public void enableDisableWidget(BAscotBean oBean)  throws LocalizableRuntimeException, InvalidParamException, Exception
    {   
       onLoadForWizardLoad(oBean, false, null);
    }
}
