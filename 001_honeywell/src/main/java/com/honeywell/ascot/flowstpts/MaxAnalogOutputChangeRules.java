/*
 * Applies the rules for one float setting, the MaxAnalogOutputChange param of the flowStPts sub
 * bean. The field is disabled when the configuration's PressureType tag is PressureDependent,
 * enabled otherwise, and always made visible. On a field change, onLoad records the param's
 * initial unit, value and flags and applies that rule. It then copies the param into the request's
 * flowStPts bean while keeping that bean's earlier value, and records the param path in the
 * session's ModifiedParamsInfo bean when something changed. The no-argument validate() stores the
 * request's ChangedBean into the session DeviceConfigBean and reports failures as an
 * ErrorMessageBean with a "failure" forward. validateOnUnload checks the value against the MIN/MAX
 * facets converted to the display unit, then marks the param modified when its unit or value
 * differs from the device configuration.
 */
package com.honeywell.ascot.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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
 * Keeps state between calls only in the three fields below; the methods that read facets reassign
 * them before use, and initFields gives them non-null defaults.
 */
public class MaxAnalogOutputChangeRules extends AscotValidator
{    
   /**
    * Facets of the param last handled by onLoad, onLoadForWizardLoad or validateOnUnload; starts
    * as BFacets.DEFAULT.
    */
   BFacets facets;
   /**
    * Display unit taken from the "DISPLAY_UNIT" facet; when that facet is absent it keeps its
    * previous value, which at first is BUnit.DEFAULT. validateOnUnload uses its symbol in range
    * error messages.
    */
   BUnit   oUnit;
   /**
    * Unit name of oUnit, set together with it; starts as the empty string.
    */
   String  symbol;
   
   /*
    * Enables or disables the field according to the configured pressure type.
    * 
    */
   public void enableDisableWidget( 
      final BAscotBean            oPageBean )
      throws 
         LocalizableRuntimeException, 
         InvalidParamException,
         Exception
   {
      // Passes bUnLoad false and no warning map, so only the display unit and the enabled/visible
      // state are set, with no change tracking and no validation.
      onLoadForWizardLoad( oPageBean, false, null );
   }    
   
   /**
    *  Called from onLoadDuringFieldChange.
    * 
    *  @param oPageBean           page bean object.
    *  @param bUnLoad             when true, changes are tracked and the 
    *                             page is validated.
    *  @param oWarningMap         warningMap for adding warnings. 
    *  @param oUIFwRequest        oUiFWRequest for accessing beans when we don't
    *                             have that particular bean on the param.
    */
   private final void onLoad(
      final BAscotBean            oPageBean,
      final boolean               bUnLoad,
      final BWarningMap           oWarningMap,
      final IUIFwRequest          oUIFwRequest )
      throws 
         LocalizableRuntimeException, 
         InvalidParamException,
         Exception
   {
      BHonFloat     maxAnalogOutputChange        = null;
      BAscotBean    subBean           = null;
      BHonFloat     subBeanMaxAnalogOutputChange = null;
      BDeviceInfo   deviceInfo        = null;
      BUnit         oldUnit           = null;
      float         oldVal            = (float)0.0;
      boolean       oldEnable         = true;
      boolean       oldVisible        = true;

      // The dotted path reads the param through the page's flowStPts bean. The result must be
      // non-null because its facets are read without a check.
      maxAnalogOutputChange=oPageBean.getParamAsFloat("flowStPts.MaxAnalogOutputChange");


      // The sub bean's value is read here, before maxAnalogOutputChange is changed. The restore step below
      // writes this saved value back after the copy.
      if (oUIFwRequest != null && oUIFwRequest.getBean("flowStPts") != null)
      {
         subBean     = (BAscotBean)oUIFwRequest.getBean("flowStPts");
         // The same guard is used again before the copy below, so whenever the restore step runs
         // this saved value has been read.
         subBeanMaxAnalogOutputChange = subBean.getParamAsFloat("MaxAnalogOutputChange");
      }

      facets = maxAnalogOutputChange.getFacets();
      // oUnit and symbol change only when the facet exists; otherwise they keep the values from an
      // earlier call or from initFields.
      if (facets.get("DISPLAY_UNIT") != null)
      {
         oUnit  = (BUnit)facets.get("DISPLAY_UNIT");
         symbol = oUnit.getUnitName();
      }
      
      // Becomes true only when bUnLoad is set and one of the change tests below holds; it gates
      // the modified-param recording.
      boolean bOnlyForRange = false;
      
      // oUIFwRequest must be non-null from here on, because its session is read without the null
      // check used above.
      deviceInfo = (BDeviceInfo)oUIFwRequest.getSession().getBean("DeviceInfo");

      boolean revcheck=false;

      // Remember the initial state to detect changes below.
      oldUnit       = (BUnit)maxAnalogOutputChange.getFacets().get( BFacets.UNITS );
      // oldUnit is later compared with != , so a change is seen when the UNITS facet holds a
      // different object, even one that is otherwise equal.
      oldVal        = maxAnalogOutputChange.getValue();
      oldEnable     = maxAnalogOutputChange.getIsEnabled();
      oldVisible    = maxAnalogOutputChange.getIsVisible();
      // Code to enable/disable the MaxAnalogOutputChange
      // When PressureType - pressure dependent, the field is disabled.
      // When PressureType - pressure independent, the field is enabled.
      String analogName = oPageBean.getParamAsEnum("Configuration.PressureType").getValue().getTag() ;
      // Matching ignores case, so "pressuredependent" also disables the field; any other tag, such
      // as "PressureIndependent", enables it.
      if(analogName.equalsIgnoreCase("PressureDependent" )) 
      {
         maxAnalogOutputChange.setIsEnabled(false);
      }
      else
      {
         maxAnalogOutputChange.setIsEnabled(true);
      }  
      // Visibility is forced true whatever the pressure type, so the field is shown even when
      // disabled.
      maxAnalogOutputChange.setIsVisible(true);
      
      if (oUIFwRequest != null && oUIFwRequest.getBean("flowStPts") != null)
      {
         subBean     = (BAscotBean)oUIFwRequest.getBean("flowStPts");
         subBean.setParam("MaxAnalogOutputChange", maxAnalogOutputChange.newCopy());
         // revcheck is never set to true, so this branch always runs. The sub bean ends up with
         // maxAnalogOutputChange's flags but keeps its own earlier value.
         if (revcheck == false)
         {
            // restore the value
            BHonFloat tmpFloat = (BHonFloat)subBean.getParam("MaxAnalogOutputChange");
            float fval = subBeanMaxAnalogOutputChange.getValue();
            tmpFloat.setValue(fval);
         }
      }
      
      
      
      
      // bUnLoad is true only on the path from onLoadDuringFieldChange.
      if (bUnLoad)
      {
         // A unit change always counts. A value, enabled or visible change counts only when the
         // field ends up enabled (or visible, for the last test). For example, going from enabled
         // to disabled after PressureType becomes PressureDependent records nothing, while going
         // from disabled to enabled does.
         if((BUnit)maxAnalogOutputChange.getFacets().get( BFacets.UNITS) != oldUnit
             ||( oldVal !=  maxAnalogOutputChange.getValue() && maxAnalogOutputChange.getIsEnabled() )
             ||( oldEnable !=  maxAnalogOutputChange.getIsEnabled() &&  maxAnalogOutputChange.getIsEnabled() )
             ||( oldVisible !=  maxAnalogOutputChange.getIsVisible() &&  maxAnalogOutputChange.getIsVisible() )
           )
         {
            // Produces a trace line such as "fieldName MaxAnalogOutputChange initVal 2.0 newVal
            // 2.0 oldEnabled false newEnabled: true".
            StringBuffer strVal = new StringBuffer("fieldName MaxAnalogOutputChange initVal ");
            strVal.append(oldVal);
            strVal.append(" newVal ");
            strVal.append(maxAnalogOutputChange.getValue());
            strVal.append(" oldEnabled ");
            strVal.append(oldEnable);
            strVal.append(" newEnabled: ");
            strVal.append(maxAnalogOutputChange.getIsEnabled());
            LOG.trace(strVal.toString());
            
            //Add the modified param name to ModifiedParamBean.
            bOnlyForRange = true;
         }
         
         if( bOnlyForRange )
         {
            // The modified-param key is the flowStPts bean ref plus "_MaxAnalogOutputChange"; a
            // ref "fs1" gives "fs1_MaxAnalogOutputChange". Nothing is recorded when the ref is
            // null.
            String beanPath = ((BAscotBean)oPageBean.getParam("flowStPts")).getBeanRef();  
            
            if(beanPath != null)
            {    
               beanPath = beanPath.concat("_").concat("MaxAnalogOutputChange"); 
               BModifiedParamsBean modifiedParamBean = null;
               
               if (oUIFwRequest != null)
                  modifiedParamBean =   (BModifiedParamsBean)oUIFwRequest.getSession().getBean("ModifiedParamsInfo");
               
               if(modifiedParamBean !=null) 
               {
                  LOG.trace(   (new StringBuffer("bean ref   ").append(beanPath)).toString());
                  modifiedParamBean.addModifiedParam(beanPath);
               }
            }
            
            // The step flag is set only when no flowStPts bean came with the request and the field
            // is enabled. An InvalidParamException from setParam is dropped, so a page without
            // that param still goes on to validate.
            if(subBean == null && maxAnalogOutputChange.getIsEnabled())
            {
               BHonBoolean isStepModified = new BHonBoolean();
               isStepModified.setValue(true);
               try
               {
                  oPageBean.setParam("flowStPts.isStepModified",isStepModified);
               }
               catch(InvalidParamException e)
               {
                  // ignored
               }
            }
         }            
         
         // The three-argument validate always returns true, so the result is not used.
         validate( oPageBean, oWarningMap, oUIFwRequest);  
      }
      
   }
   
   // Variant of onLoad used while running the wizard; it only sets the
   // display unit and the enabled/visible state.
   private final void onLoadForWizardLoad(
         final BAscotBean            oPageBean,
         final boolean               bUnLoad,
         final BWarningMap           oWarningMap )
         throws 
            LocalizableRuntimeException, 
            InvalidParamException,
            Exception
      {
         BHonFloat     maxAnalogOutputChange        = null;

         

         // Unlike onLoad, this reads no request beans, saves no initial state and tracks no
         // changes; bUnLoad and oWarningMap are not read.
         maxAnalogOutputChange=oPageBean.getParamAsFloat("flowStPts.MaxAnalogOutputChange");



         facets = maxAnalogOutputChange.getFacets();
         if (facets.get("DISPLAY_UNIT") != null)
         {
            oUnit  = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
         }
         

         // Code to enable/disable the MaxAnalogOutputChange
         // When PressureType - pressure dependent, the field is disabled.
         // When PressureType - pressure independent, the field is enabled.
         String analogName = oPageBean.getParamAsEnum("Configuration.PressureType").getValue().getTag() ;
         // Same PressureType rule as in onLoad; the two copies must be changed together or the
         // wizard and field-change paths will disagree.
         if(analogName.equalsIgnoreCase("PressureDependent" )) 
         {
            maxAnalogOutputChange.setIsEnabled(false);
         }
         else
         {
            maxAnalogOutputChange.setIsEnabled(true);
         }  
          maxAnalogOutputChange.setIsVisible(true);

         
         }

   /**
    * Stores the changed value in the device configuration bean, validates
    * the page, records the modified param and copies the value into the
    * flowStPts sub bean.
    * Errors are reported through an ErrorMessageBean.
    */
   public boolean validate()
   {
      try
      {
         // Takes the request from the base validator. DeviceConfigBean and warningMap come from
         // the session, and the edited value comes from the request's "ChangedBean".
         IUIFwRequest           oUIFwRequest           = this.getRequest();
         IUIFwSession           oUIFwSession           = oUIFwRequest.getSession();
         BAscotBean             oDeviceConfigBean      = (BAscotBean)
                                                         oUIFwSession.getBean(           
                                                         "DeviceConfigBean" );
         BWarningMap            oWarningMap            = (BWarningMap)
                                                         oUIFwSession.getBean(           
                                                         "warningMap" );
         BHonFloat           changedBean          = (BHonFloat)
                                                         oUIFwRequest.getBean(           
                                                         "ChangedBean" );

         // The new value is written into the device configuration before validating, so validate
         // sees the edited value. The bean itself is stored here, while the sub bean below gets
         // newCopy().
         oDeviceConfigBean.setParam("flowStPts.MaxAnalogOutputChange",     changedBean);

         // The three-argument validate returns true, so this method returns false only from the
         // catch blocks.
         boolean result = validate(
            oDeviceConfigBean, oWarningMap, oUIFwRequest);
         
         BAscotBean subBean = (BAscotBean)oUIFwRequest.getBean("flowStPts");
         
         // Record the modified bean path in the ModifiedParamBean.
         // Note that subBean can be null.
         String beanRef = ((BAscotBean)oDeviceConfigBean.getParam("flowStPts")).getBeanRef();  
         
         if(beanRef != null)
         {    
            // append bean ref with param name.
            beanRef = beanRef.concat("_").concat("MaxAnalogOutputChange"); 
            BModifiedParamsBean modifiedParamBean = null;
            
            if (oUIFwRequest != null)
               modifiedParamBean =   (BModifiedParamsBean)oUIFwRequest.getSession().getBean("ModifiedParamsInfo");
            
            if(modifiedParamBean !=null) 
            {
               LOG.trace(   (new StringBuffer("bean ref   ").append(beanRef)).toString());
               modifiedParamBean.addModifiedParam(beanRef);
            }
         }
         
         if(subBean != null)
         {
            // The updated sub bean is added to the response under "flowStPts" so the page receives
            // the new value.
            subBean.setParam("MaxAnalogOutputChange",   changedBean.newCopy()); 
            getResponse().addBean("flowStPts",subBean);
         }  

         return result;
      }
      catch (LocalizableRuntimeException lle)
      {
         // Shows the exception's lexicon key as the error text and forwards to "failure" instead
         // of letting the exception propagate.
         BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
         oAxWzMessageBean.setMessageType(BMessageType.error);
         oAxWzMessageBean.setErrorMessage(lle.getLexiconKey());
         getResponse().addBean( "ErrorMessageBean", oAxWzMessageBean );
         getResponse().setForward("failure");
         return false;
      }
      catch (Exception e)
      {
         LOG.trace("In the CATCH of validate");
         e.printStackTrace();
         // Any other exception is reported the same way, using its localized message as the error
         // text.
         BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
         oAxWzMessageBean.setMessageType(BMessageType.error);
         oAxWzMessageBean.setErrorMessage(e.getLocalizedMessage());
         getResponse().addBean( "ErrorMessageBean", oAxWzMessageBean );
         getResponse().setForward("failure");
         return false;
      }
   }   
   
   /**
    * This function is called on the change event of the field.   
    * @param  oPageBean           page bean object.
    * @param  oWarningMap         warningMap for adding warnings. 
    * @param  oUIFwRequest        oUiFWRequest for accessing beans when we don't
    *                             have that particular bean on the param.
   */
   public void onLoadDuringFieldChange(
                     final BAscotBean        oPageBean,
                     final BWarningMap       oWarningMap, 
                     final IUIFwRequest      oUIFwRequest)
                     throws LocalizableRuntimeException, 
                     InvalidParamException,
                     Exception
   {
      // Passes bUnLoad true, so change detection, modified-param recording and validate all run.
      onLoad( oPageBean, true, oWarningMap, oUIFwRequest);
   }
   
   /**
    * Validates the page; always succeeds.
    */
   public boolean validate(
                     final BAscotBean        oPageBean,
                     final BWarningMap       oWarningMap, 
                     final IUIFwRequest      oUIFwRequest)
                     throws LocalizableRuntimeException, 
                     InvalidParamException,
                     Exception
   {
      // Performs no checks; the range checks for this field are in validateOnUnload.
      return true;
   }
   
   /**
    * This function is called on unload.
    * Checks the value against the min/max range and records the param
    * as modified when it differs from the device configuration.
    *  @param  oUiFwSession        session for accessing beans.
    *  @param  ibean               page bean object.
    */
   public void validateOnUnload(             
      final IUIFwSession      oUiFwSession,
      final BAscotBean        ibean)
      throws
      LocalizableRuntimeException, 
      InvalidParamException, 
      Exception
   {
      // Comparisons below use the session's device configuration as the saved state.
      BAscotBean oDeviceConfigBean = (BAscotBean)
      oUiFwSession.getBean("DeviceConfigBean");
      
      // The param name has no "flowStPts." prefix, so ibean must be the flowStPts sub bean itself.
      BHonFloat maxAnalogOutputChange = ibean.
                                 getParamAsFloat("MaxAnalogOutputChange");
      
      boolean bOnlyForRange = false;
      
   
         
      // A disabled field, as with PressureDependent, skips the range checks and modification
      // tracking entirely.
      if(maxAnalogOutputChange.getIsEnabled())
      {
         
         BDeviceInfo deviceInfo = (BDeviceInfo)oUiFwSession.getBean("DeviceInfo");

         BAscotBean configBean=(BAscotBean)oDeviceConfigBean.newCopy(); 

         facets = maxAnalogOutputChange.getFacets();

         BEngineeringUnitBean engBean = (BEngineeringUnitBean)oUiFwSession.getBean("EngineeringUnitBean");
                      
         // A missing MIN or MAX facet defaults to 0.0; if MAX is missing, any positive value fails
         // the upper check.
         float min = facets.getf(BFacets.MIN, (float)0.0);
         float max = facets.getf(BFacets.MAX, (float)0.0);
         // Bounds are converted from the stored UNITS to DISPLAY_UNIT at PRECISION decimals only
         // when UNITS is present and not BUnit.NULL. The field value is compared unconverted
         // against the converted bounds.
         if (facets.get(BFacets.UNITS) != null && facets.get(BFacets.UNITS) != BUnit.NULL)
         {
            min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0), min);
            max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get(BFacets.UNITS),(BUnit)facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION,0), max);
         }


         facets = maxAnalogOutputChange.getFacets();
         // As in onLoad, oUnit keeps its earlier value when no DISPLAY_UNIT facet exists, and its
         // symbol is read below in either case.
         if (facets.get("DISPLAY_UNIT") != null)
         {
            oUnit  = (BUnit)facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
         }
         
         // Message arguments are min, max and the unit symbol. With PRECISION 0 the bounds are
         // truncated, so 0.5 shows as "0". Otherwise the float is parsed back from its string form
         // before rounding, so 0.1f gives 0.1 instead of the widened 0.10000000149011612.
         if (maxAnalogOutputChange.getValue() < min)
         {
            // A symbol spelled "null", in any case, is replaced by an empty string in the message.
            if (!oUnit.getSymbol().equalsIgnoreCase("null"))
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),oUnit.getSymbol()
               });
            }
            else
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),""
                  });
            }
         }

         // Same message as the lower-bound case; a value equal to max passes.
         if (maxAnalogOutputChange.getValue() > max)
         {
            if(!oUnit.getSymbol().equalsIgnoreCase("null"))
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),oUnit.getSymbol()
               });
            }
            else
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),""
                  });                  
            }
         }



         


         if (maxAnalogOutputChange.getValue() < min)
         {
            if (!oUnit.getSymbol().equalsIgnoreCase("null"))
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),oUnit.getSymbol()
               });
            }
            else
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),""
                  });
            }
         }

         if (maxAnalogOutputChange.getValue() > max)
         {
            if (!oUnit.getSymbol().equalsIgnoreCase("null"))
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),oUnit.getSymbol()
               });
            }
            else
            {
               throw new LocalizableRuntimeException("error","flowStPts.MaxAnalogOutputChange.DataNotWithinRange",new Object[] {
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) min).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),
                     facets.geti(BFacets.PRECISION, 0) == 0 ? new Integer((int) max).toString() : new Double(
                           UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti(BFacets.PRECISION,0)))
                                                        .toString(),""
                  });
            }
         }
         
         
         
         // The device configuration's stored param is the reference for deciding whether the page
         // changed this value.
         BHonFloat configMaxAnalogOutputChange=(BHonFloat)oDeviceConfigBean.getParam("flowStPts.MaxAnalogOutputChange");
         
         
         // The unit is compared as an object reference and the value with exact float inequality:
         // a stored 5.0 against an edited 5.0 records nothing, while 5.5 records the param.
         if( 
               (BUnit)configMaxAnalogOutputChange.getFacets().get( BFacets.UNITS) != 
                  (BUnit)maxAnalogOutputChange.getFacets().get( BFacets.UNITS)
               ||  maxAnalogOutputChange.getValue() !=  configMaxAnalogOutputChange.getValue() 
           )
         {
            bOnlyForRange = true;
         }
         
         if( bOnlyForRange )
         {
            // Uses the same "<beanRef>_MaxAnalogOutputChange" key as onLoad and validate(), so all
            // three paths mark the same entry.
            String beanPath = ((BAscotBean)oDeviceConfigBean.getParam("flowStPts")).getBeanRef();  
            
            if(beanPath != null)
            {    
               beanPath = beanPath.concat("_").concat("MaxAnalogOutputChange"); 
               BModifiedParamsBean modifiedParamBean = null;
                              
               // Here the ModifiedParamsInfo bean comes straight from the passed session, since no
               // request is available.
               modifiedParamBean =   (BModifiedParamsBean)oUiFwSession.getBean("ModifiedParamsInfo");
               
               if(modifiedParamBean !=null) 
               {
                  LOG.trace(   (new StringBuffer("bean ref   ").append(beanPath)).toString());
                  modifiedParamBean.addModifiedParam(beanPath);
               }
            }
         }         
      }
   }
/**
   * This is the default no argument constructor
   */
   public MaxAnalogOutputChangeRules()
   {
      super();
      // Runs after super() so the fields hold non-null defaults before any method reads oUnit or
      // facets.
      initFields();
   }
   
   /**
   * This function initializes all the fields
   */
   private final void initFields()
   {
      // These defaults let validateOnUnload call oUnit.getSymbol() even when no DISPLAY_UNIT facet
      // has yet been seen.
      facets                 = BFacets.DEFAULT;
      oUnit                  = BUnit.DEFAULT;
      symbol                 = "";
      
   }
   

   
}
