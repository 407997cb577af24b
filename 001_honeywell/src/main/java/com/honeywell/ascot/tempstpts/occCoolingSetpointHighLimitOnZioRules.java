/*
 * Applies the enable, visibility and range rules for the occupied cooling setpoint high limit held
 * under tempStPts in a device configuration bean. On initial load, enableDisableWidget enables the
 * field unless the wall module type is NoSensor and always makes it visible. On a field change,
 * onLoadDuringFieldChange applies the same rules, mirrors the field into the request's tempStPts
 * bean, records modified parameters and calls the three-argument validate. The no-argument
 * validate stores a value posted in the request and reports failures through the response, while
 * validateOnUnload runs the range and setpoint checks and throws on the first violation. The
 * facets, oUnit and symbol fields are shared by these methods and keep whatever the last call set.
 */
package com.honeywell.ascot.tempstpts;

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
 * Extends AscotValidator and uses its inherited LOG, getRequest and getResponse; one instance
 * carries display-unit state between calls through its three fields.
 */
public class occCoolingSetpointHighLimitOnZioRules extends AscotValidator
{
	/**
	 * Facets of the field as last read by onLoad, onLoadForWizardLoad or validateOnUnload; each of
	 * those calls replaces it.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; left unchanged when that facet is absent, so
	 * it may still hold a unit from an earlier call or BUnit.DEFAULT from construction.
	 */
	BUnit oUnit ;
	/**
	 * Unit name of oUnit; validateOnUnload picks the Fahrenheit or Celsius range message by
	 * comparing it case-insensitively, and an empty value matches neither, so no range check runs.
	 */
	String symbol ;

	/**
	 * Decides whether to enable the respective widget
	 * @param ascotBean - The bean on which the validate logic needs to be applied on
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */		
		public void enableDisableWidget(BAscotBean ascotBean)  throws LocalizableRuntimeException, InvalidParamException, Exception
		{
			// Wizard-load path with no field-change tracking and no warnings map, so only the
			// enable and visibility rules apply.
			onLoadForWizardLoad(ascotBean, false, null);

		}
		
		/**
		 * Executes on load and sets the visibility and enabling of the field.
		 * @param ascotBean The bean on which the logic needs to be performed.
		 * @param bLoadOnAction True when called on a field change; the change is then tracked and validated.
		 * @param warningMap This map contains the warnings.
		 * @param iUiFwReq The request to be processed.
		 * @throws LocalizableRuntimeException
		 * @throws InvalidParamException
		 * @throws Exception
		 */
		
		private final void onLoad(BAscotBean ascotBean , boolean bLoadOnAction, BWarningMap warningMap, IUIFwRequest  iUiFwReq) 
		throws LocalizableRuntimeException, InvalidParamException, Exception		
		{
			BAscotBean bStpt = null ;
			BHonFloat	bChangedBean = null;
			// Read by its full dotted path, so ascotBean here is the device configuration bean,
			// not the tempStPts bean that validateOnUnload receives.
			BHonFloat bField = ascotBean.getParamAsFloat("tempStPts.occCoolingSetpointHighLimitOnZio");
			
			// Reads the request's copy of the field before it is overwritten further down, so its
			// value can be written back afterwards.
			if ((iUiFwReq != null ) && (iUiFwReq.getBean("tempStPts") != null))
			{
				bStpt = (BAscotBean)iUiFwReq.getBean("tempStPts");
				bChangedBean	=	bStpt.getParamAsFloat("occCoolingSetpointHighLimitOnZio");
			}
			
			
			facets = bField.getFacets();
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol =oUnit.getUnitName();
			}
			
			
			boolean bFieldUpdated = false;
			 BDeviceInfo devInfo = (BDeviceInfo)	(iUiFwReq.getSession()).getBean("DeviceInfo");
			 
			boolean bValueChanged = false;
			boolean bUnitsChanged = false;
			
			// Units, value, enabled and visible state are saved before the rules run and compared
			// afterwards to decide whether the field counts as changed.
			BUnit oldUnits = (BUnit)bField
					.getFacets().get("units");
			float	fUpdatedValue = 0.0F;
			float oldInitialValue = bField.getValue();
			boolean bOldEnabled = bField.getIsEnabled();
			boolean bOldVisible = bField.getIsVisible();
			
			// A NoSensor wall module tag, matched case-insensitively, disables the field and any
			// other tag enables it; visibility is set true in both cases.
			if(ascotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().
	 				equalsIgnoreCase("NoSensor"))
		 	{
				bField.setIsEnabled(false);
		 		
		 	}
		 	else
		 	 	 	
		 	{
		 		
		 		bField.setIsEnabled(true);
		 		
		 	}
			
			 bField.setIsVisible(true);	
			

			
			if ((iUiFwReq != null ) && (iUiFwReq.getBean("tempStPts") != null))
			{
				bStpt = (BAscotBean)iUiFwReq.getBean("tempStPts");
				// Replaces the request's field with a copy of the configuration field, carrying
				// its facets and new enabled and visible flags to the UI.
				bStpt.setParam("occCoolingSetpointHighLimitOnZio", bField.newCopy()); 
				
				
				// bFieldUpdated is still false here, so the value read earlier from the request is
				// written back into the copy; the request keeps its entered value while taking the
				// configuration field's flags.
				if(bFieldUpdated==false)
				 {
						((BHonFloat)bStpt.getParam("occCoolingSetpointHighLimitOnZio")).setValue(bChangedBean.getValue());
				 }
				
				
			}

				
				if(bLoadOnAction)
				{
					
					// Counts as changed when the units facet differs, the value differs while
					// enabled, or the field went from disabled to enabled or from hidden to
					// visible. Example: a field that was disabled and is now enabled by a
					// non-NoSensor wall module sets bValueChanged, while going from enabled to
					// disabled does not.
					if((oldUnits !=(BUnit)bField
							.getFacets().get("units")) || (oldInitialValue != bField.getValue() && 
							bField.getIsEnabled() )|| (bOldEnabled != bField.getIsEnabled() && 
									bField.getIsEnabled() )|| (bOldVisible!= bField.getIsVisible() && 
											bField.getIsVisible()))
					{
						LOG.trace(new StringBuffer("fieldName occCoolingSetpointHighLimitOnZio").append(" initVal "). append(
								oldInitialValue).append(" newVal ").append(bField.getValue()).append(" oldEnabled ").append(
									bOldEnabled ). append(" newEnabled: ").append( bField.getIsEnabled()).toString());
					bValueChanged  = true;
					}
					
					

					 if(bValueChanged)
					 {
						 BAscotBean bConfig = (BAscotBean)ascotBean.getParam("tempStPts");
						 
					  	final String  sParentBeanName1 = bConfig.getBeanRef();
							
							if(sParentBeanName1 !=null)
							{	
								// With a bean ref of, say, Ref1, the recorded key is
								// Ref1_occCoolingSetpointHighLimitOnZio; nothing is recorded when
								// the ref is null or the session has no ModifiedParamsInfo bean.
								final String sBeanRef = sParentBeanName1.concat("_occCoolingSetpointHighLimitOnZio");
								
								BModifiedParamsBean bModifiedBean = null;
								
								if(iUiFwReq != null)
								{
									bModifiedBean = (BModifiedParamsBean) iUiFwReq.getSession().getBean("ModifiedParamsInfo");
								}
								
								if(bModifiedBean != null )
								{
									
									LOG.trace(new StringBuffer("bean ref  ").append(" ").append(sBeanRef).toString());  
									bModifiedBean.addModifiedParam(sBeanRef);
								}
							}
						
						
							// The step is flagged as modified on the configuration bean only when
							// the request carried no tempStPts bean and the field is enabled; an
							// InvalidParamException from that write is ignored so the load still
							// reaches validation.
							if((bStpt == null) && (bField.getIsEnabled()))
							{
								BHonBoolean bStep = new BHonBoolean();
								bStep.setValue(true);
								
								try
								{
								ascotBean.setParam("tempStPts.isStepModified", bStep);
								}
								catch(InvalidParamException e )
								{		
								}
								

							}

										

					 }
					
					 // Runs on every field change, whether or not a change was detected; the
					 // three-argument validate in this class returns true.
					 validate(ascotBean,warningMap,iUiFwReq);
					
				}

			
		}

        /**Function Name: onLoadForWizardLoad.
         * Description : 	Sets the visibility and enabling of the field on wizard load.	
          * @param ascotBean - is the device configuration bean for which the onload is
          * called.
         * @param warningMap - contains warnings.
         */
        private final void onLoadForWizardLoad(BAscotBean ascotBean ,boolean bOnLoadFromonFieldChange, BWarningMap warningMap) 
        throws LocalizableRuntimeException, InvalidParamException, Exception		
        {
                // Same enable and visibility rules as onLoad, without the change tracking, request
                // mirroring or validation.
                BHonFloat bField = ascotBean.getParamAsFloat("tempStPts.occCoolingSetpointHighLimitOnZio");
                facets = bField.getFacets();
						if(facets.get("DISPLAY_UNIT") != null)
						{
							oUnit = (BUnit)facets.get("DISPLAY_UNIT");
							symbol =oUnit.getUnitName();
						}               
                		
                if(ascotBean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag().
	 				equalsIgnoreCase("NoSensor"))
		 	{
					bField.setIsEnabled(false);
	 		
		 	}
		 	else
		 	 	 	
		 	{
		 		
		 		bField.setIsEnabled(true);
		 		
		 	}
			
					bField.setIsVisible(true);
			
        }
        
         
		/**
		 * Handles a changed value posted by the UI: the session supplies the device configuration
		 * bean and warnings map, and the request supplies the new field as ChangedBean and,
		 * optionally, the tempStPts bean to update.
		 */
		public boolean validate() 
		{
			boolean bResult = false;
			
			try
	    	{
		    	IUIFwRequest iReq = this.getRequest();
		    	IUIFwSession session 	= iReq.getSession();
			
		       	final BAscotBean Ascotbean=(BAscotBean)session.getBean("DeviceConfigBean");
		       	final BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
				BHonFloat bField	=	(BHonFloat) iReq.getBean("ChangedBean");
				
		    	// The posted field is stored in the configuration bean before validation so the
		    	// checks see the new value rather than the stored one.
		    	Ascotbean.setParam("tempStPts.occCoolingSetpointHighLimitOnZio", bField);
		
				// Result of the three-argument validate, returned at the end unless an exception
				// is caught first.
				bResult = validate(Ascotbean,warningMap, iReq);
				
				BAscotBean bStpt = null ;


			
			bStpt = (BAscotBean)iReq.getBean("tempStPts");
			
			// The modified-parameter key is built the same way as in onLoad, from the bean ref of
			// the configuration's tempStPts bean.
			BAscotBean Config = (BAscotBean)Ascotbean.getParam("tempStPts");
			final String  sParentBeanName1 = Config.getBeanRef();
			
			if(sParentBeanName1 !=null)
			{	
				final String sBeanRef = sParentBeanName1.concat("_occCoolingSetpointHighLimitOnZio");
				
				BModifiedParamsBean bModifiedBean = null;
				
				if(iReq != null)
				{
					bModifiedBean = (BModifiedParamsBean) iReq.getSession().getBean("ModifiedParamsInfo");
				}
				
				if(bModifiedBean != null )
				{
					
					LOG.trace(new StringBuffer("bean ref  ").append(" ").append(sBeanRef).toString());  
					bModifiedBean.addModifiedParam(sBeanRef);
				}
			}
			
			
		     	 // When the request carried tempStPts, the posted field is copied into it and the
		     	 // bean is added to the response so the UI shows the stored value.
		     	 if(bStpt != null )
			    	{
					 bStpt.setParam("occCoolingSetpointHighLimitOnZio", bField.newCopy());
				    getResponse().addBean("tempStPts", bStpt);
					    	}
					    	
				    	
			}
		
		catch (LocalizableRuntimeException E)
		{

			// A localizable failure is reported by its lexicon key, the response is forwarded to
			// failure, and false is returned.
			BAxWzMessageBean axWzMsgBean=new BAxWzMessageBean();
			axWzMsgBean.setMessageType(BMessageType.error);
			String sError = E.getLexiconKey();
			axWzMsgBean.setErrorMessage(sError);
		
			
			getResponse().addBean("ErrorMessageBean", axWzMsgBean);
			getResponse().setForward("failure");
			return false;
			
		}
		
		catch (Exception e)
		{
			
			// Any other exception is reported by its localized message, with the same failure
			// forward and false result.
			LOG.trace("In the CATCH of validate");

			e.printStackTrace();
			BAxWzMessageBean axWzMsgBean=new BAxWzMessageBean();
			axWzMsgBean.setMessageType(BMessageType.error);
			String sError= e.getLocalizedMessage();
			axWzMsgBean.setErrorMessage(sError);
			getResponse().addBean("ErrorMessageBean", axWzMsgBean);
			getResponse().setForward("failure");
			return false;
		}
			
		
		
		return bResult;
			
	}
		
		/**
		 * Field-change path: applies the enable rules, tracks changes, records modified parameters
		 * and validates.
		 */
		public void onLoadDuringFieldChange(final BAscotBean bean,final BWarningMap warningMap, IUIFwRequest iUiFwReq) 
		throws LocalizableRuntimeException,  InvalidParamException,Exception
		{
			onLoad(bean,true,warningMap,iUiFwReq);
		}
		
		
	
	/**
	 * Validates the values in the bean.
	 * No checks apply to this field here, so it always returns true.
	 * @param bean The bean on which the validation logic needs to be performed.
	 * @param warningMap This map contains the warnings.
	 * @param iUiFwReq The request to be processed.
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
		
		public boolean  validate(final BAscotBean bean,final BWarningMap warningMap, IUIFwRequest iUiFwReq) 
	throws LocalizableRuntimeException,  InvalidParamException,Exception
	{
		boolean bResult =true;
	
		return bResult;
			
		
	}

	/**
	 * Checks the value against the facet range and the occupied cooling setpoint, throwing
	 * LocalizableRuntimeException on the first violation; otherwise records the parameter as
	 * modified when it differs from the session's stored configuration.
	 */
	public void validateOnUnload(IUIFwSession session,BAscotBean bean) 
	throws LocalizableRuntimeException, InvalidParamException,Exception
	{
		// Session copy of the device configuration, used at the end as the baseline for deciding
		// whether the parameter changed.
		BAscotBean oldValue= (BAscotBean) session.getBean("DeviceConfigBean");
		// The parameter is read by its short name here, so bean is expected to be the
		// tempStPts bean itself rather than the device configuration bean.
		BHonFloat bField = bean.getParamAsFloat("occCoolingSetpointHighLimitOnZio");
		
			// A disabled field, such as one under a NoSensor wall module, skips every check and is
			// never recorded as modified.
			if(bField.getIsEnabled())
			{
			 BDeviceInfo devInfo = (BDeviceInfo)	(session ).getBean("DeviceInfo");
			 BAscotBean deviceConfigBeanCopy = (BAscotBean) oldValue.newCopy();	
						
		
			facets = bField.getFacets();
			BEngineeringUnitBean  oEUBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
			
			// Range bounds come from the min and max facets, each defaulting to 0.0 when absent.
			float fMin = facets.getf("min",0.0f); 
			float fMax = facets.getf("max",0.0f);
			
			// When a storage unit is set, both bounds are converted from it to the display unit at
			// the facet precision; with no units facet, or with BUnit.NULL, the raw facet bounds
			// are compared.
			if ((facets.get("units") != null ) &&
					(facets.get("units") !=  javax.baja.units.BUnit.NULL)) 

			{
				fMin = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units") , (BUnit)facets.get("DISPLAY_UNIT"),
						facets.geti("precision",0), fMin);
				fMax = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),
						facets.geti("precision",0), fMax);
			}
			
			// The unit symbol used in the messages comes from DISPLAY_UNIT when that facet is
			// present.
			facets = bField.getFacets();
			if(facets.get("DISPLAY_UNIT") != null)
			{
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol =oUnit.getUnitName();
			}   
			
			// Fahrenheit range: a value below fMin or above fMax throws the
			// DataNotWithinRangeForFarh key with the formatted min, max and unit symbol as
			// arguments.
			if(symbol.equalsIgnoreCase("fahrenheit"))
			{	
				 
				if( (bField.getValue() < fMin ))

				{
						
					             // A unit whose symbol text is "null", in any case, is shown with
					             // an empty symbol instead.
					             if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						        
							{
					                  // Bounds are formatted by precision: at precision 0 they are
					                  // cast to int, so a bound of 59.7 becomes "59"; otherwise
					                  // the float's string form is parsed to a double and passed
					                  // to adjustPrecision with the precision facet.
					                  throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForFarh",
						    			new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	oUnit.getSymbol()});			        
							}
							
						else
				        
							{
						        throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForFarh",
							    		new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	""});			        
							}
						
				        
				}
				// Values above the range produce the same key and arguments as values below it.
				if(bField.getValue() > fMax )

				{
						
					             if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						        
							{
					                  throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForFarh",
						    			new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	oUnit.getSymbol()});			        
							}
							
						else
				        
							{
						        throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForFarh",
							    		new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	""});			        
							}
						
				        
				}
			}
			
			// Celsius uses the DataNotWithinRangeForCent key with the same argument layout; a
			// symbol matching neither unit name bypasses both range checks.
			if(symbol.equalsIgnoreCase("celsius"))
			{	
				 
				if( (bField.getValue() < fMin ))

				{
						
					             if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						        
							{
					                  throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForCent",
						    			new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	oUnit.getSymbol()});			        
								        
							}
							
						else
				        
							{
						        throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForCent",
							    		new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	""});			        
								        
							}
						
				        
				}
				if(bField.getValue() > fMax )

				{
						
					             if(!oUnit.getSymbol().equalsIgnoreCase("null"))
						        
							{
					                  throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForCent",
						    			new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	oUnit.getSymbol()});			        
								        
							}
							
						else
				        
							{
						        throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.DataNotWithinRangeForCent",
							    		new Object [] {							    				
							    		facets.geti("precision",0) == 0 ? new Integer((int)fMin).toString() : 
											new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMin)), facets.geti("precision",0))).toString(),
											facets.geti("precision",0)==0 ? new Integer((int)fMax).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(fMax)),facets.geti("precision",0))).toString(),	""});			        
								        
							}
						
				        
				}
			}
			// The high limit must not be below the occupied cooling setpoint
			if (bean.getParamAsFloat("occCoolingSetpointHighLimitOnZio").getValue()<bean.getParamAsFloat("CoolingOccupiedSetpoint").getValue())
				throw new LocalizableRuntimeException("error","tempStPts.occCoolingSetpointHighLimitOnZio.OccCoolSetPointGreaterThanHighLimOfOccCooling",
				        new Object [] {new Float(bField.getValue())});
			
			
			
			
				// Baseline field read by its full path from the session's device configuration; a
				// differing units facet or value marks the parameter modified, using the same
				// bean-ref key as the other paths.
				BHonFloat bOldField = (BHonFloat) oldValue.getParam("tempStPts.occCoolingSetpointHighLimitOnZio");
			
			
				if( (BUnit)bOldField.getFacets().get("units") != (BUnit)bField.getFacets().get("units") ||
							bField.getValue() != bOldField.getValue() 
				)
				{
						// The bean ref comes from the session configuration's tempStPts bean; a
						// null ref or a missing ModifiedParamsInfo bean leaves nothing recorded.
						BAscotBean Config = (BAscotBean)oldValue.getParam("tempStPts");
						final String		sParentBeanName = Config.getBeanRef();
											BAxWzMessageBean messageBean = null;
											
											if(sParentBeanName !=null)
											{	
												final String beanRefSuffix = sParentBeanName.concat("_occCoolingSetpointHighLimitOnZio");
												
												BModifiedParamsBean bModifiedParamBean = null;
												
												
												bModifiedParamBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
												
												if(bModifiedParamBean != null )
												{
													
													LOG.trace(new StringBuffer("bean ref  ").append(" ").append(beanRefSuffix).toString());  
													bModifiedParamBean.addModifiedParam(beanRefSuffix);
												}
											}	
										
				}
			}
			
	}


	/**
	 * Gives the shared fields non-null defaults, so symbol is an empty string until a DISPLAY_UNIT
	 * facet is read and validateOnUnload can compare it without a null check.
	 */
	private final void initFields()
	{
		 facets =BFacets.DEFAULT;
		 oUnit =BUnit.DEFAULT ;
		 symbol ="";
	}

	/**
	 * Construction only sets the shared fields' defaults through initFields.
	 */
	public occCoolingSetpointHighLimitOnZioRules()
	{
		initFields();
	}
}
