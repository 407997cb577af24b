/*
 * Backs the Miscellaneous page of the CVAHU wizard: four Active/Inactive radio-button pairs and
 * three float fields. Values come from and go to a BCvahuMiscellaneousCfg bean carried in UI
 * framework requests. load asks the controller for the bean and populateWidgets draws it, and
 * unload sends populateBean's copy back. startValidations must run after the widgets exist; it
 * hooks subscribers onto each radio pair. Each subscriber sends the whole page plus the changed
 * flag to the controller, and the compressor and cascade handlers then redraw from the reply and
 * fire step-modified on the Dehumidify step.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuMiscellaneousCfg;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.containers.BAscContainer;
import com.honeywell.ascot.containers.BCvahuContainer;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.field.AXSubscriber;
import com.honeywell.field.BFloatTextField;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStepModifiedEvent;
import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

/**
 * Holds no widget references of its own: every method looks widgets up by id through
 * getUiCreator() each time, so the ids below must match the page layout exactly.
 */
public class BCvahuMiscPane extends BPxPaneBase {
	
	/**
	 * Each Active/Inactive pair of ids names the two radio buttons for one boolean setting; only
	 * the Active id is read when saving, so its selection alone carries the value.
	 */
	private static final String CLG_COMP_ON_TIME_INACTIVE = "CompOnTimeInactive";
	private static final String CLG_COMP_ON_TIME_ACTIVE = "CompOnTimeActive";
	private static final String CASCADE_CTRL_INACTIVE = "cascadeCtrlInactive";
	private static final String CASCADE_CTRL_ACTIVE = "cascadeCtrlActive";
	private static final String STG_REHEAT_INACTIVE = "StgRhtInactive";
	private static final String STG_REHEAT_ACTIVE = "StgRhtActive";
	private static final String MOD_REHEAT_INACTIVE = "ModRhtInactive";
	private static final String MOD_REHEAT_ACTIVE = "ModRhtActive";
	/**
	 * Ids of the three float text fields; each also has a companion unit label whose id is the
	 * field id plus UNIT_SUFFIX.
	 */
	private static final String RETURN_SPC_RH_HI_LIM = "RetScpRHHiLimit";
	private static final String CLG_VALVE_MIN_POS = "ClgValveMinPos";
	private static final String CLG_CYCLE_ON_TIME = "ClgCycleMinOnTime";
	
	
	
	
	
	/**
	 * Appended to a float field id to find its unit label, e.g. ClgValveMinPos becomes
	 * ClgValveMinPosUnit.
	 */
	private static final String UNIT_SUFFIX = "Unit";

     ////////////////////////////////////////////////////////////////
     // Type
     ////////////////////////////////////////////////////////////////
     
     public static final Type TYPE = Sys.loadType(BCvahuMiscPane.class);
     public Type getType() { return TYPE; }

	/**
	 * Set once in the constructor from BCvahuContainer.LX; populateWidgets and the subscribers'
	 * request handlers use it, so it must be set before either runs.
	 */
	private Lexicon lx;
		
     /**
      * Sends a request with no payload and fills the widgets from the CvahuMiscellaneousBean in
      * the reply; the parent container must be a BUIFWContainer or the cast fails.
      */
     public void load() throws StepContainerException {
     	BUIFWContainer uiFWContainer = (BUIFWContainer)getParentContainer();
     	// The controller and session id come from the parent container, so this request joins the
     	// same wizard session as the other panes.
     	new UIRequestHandler(0, uiFWContainer.getUiFwController()
     						, uiFWContainer.getUiFwSessionId(), BAscContainer.LEXICON) {
     		@Override
     		public String getRequestUri() {
     			return "cvahuWizard.LoadMiscellaneous"; //$NON-NLS-1$
     		}
     		
     		// Left empty because a load needs no data from the page; the URI alone selects what
     		// the controller returns.
     		public void populateRequestData(IUIFwRequest request) throws StepContainerException {
     			
     		}
     		
     		// The reply bean is passed straight to populateWidgets, which reads its getters
     		// without a null check, so the reply must contain CvahuMiscellaneousBean.
     		public void handleResponseData(IUIFwResponse response) {
     			BCvahuMiscellaneousCfg cvahuMiscellaneousBean = (BCvahuMiscellaneousCfg)
     							response.getBean("CvahuMiscellaneousBean");
     			populateWidgets(cvahuMiscellaneousBean);
     		}
     		
     	}.submitRequest(this);
		
	}
     
     /**
      * Draws a bean onto the page: the three floats go to their fields and unit labels, then each
      * radio pair gets fresh toggle commands, a selection and an enabled state. Subscribers call
      * it again after a change, so it must be safe to run more than once; it replaces commands
      * instead of adding listeners.
      */
     final void populateWidgets(BCvahuMiscellaneousCfg
                                                        cvahuMiscellaneousCfgBean) {
		BajaUICreator creator = getUiCreator();
        // setFloatText receives both the text field and its unit label, looked up by the field id
        // plus UNIT_SUFFIX.
        UIUtilityClass.setFloatText(cvahuMiscellaneousCfgBean.getRetOrSpaceHumHiLimit()
        							, (BFloatTextField)creator.getWidgetById(RETURN_SPC_RH_HI_LIM)
        							, (BLabel)creator.getWidgetById(RETURN_SPC_RH_HI_LIM+UNIT_SUFFIX));
        UIUtilityClass.setFloatText(cvahuMiscellaneousCfgBean.getDehumClValveMinPos()
				, (BFloatTextField)creator.getWidgetById(CLG_VALVE_MIN_POS)
				, (BLabel)creator.getWidgetById(CLG_VALVE_MIN_POS+UNIT_SUFFIX));
        UIUtilityClass.setFloatText(cvahuMiscellaneousCfgBean.getCoolCycleMinOnTime()
				, (BFloatTextField)creator.getWidgetById(CLG_CYCLE_ON_TIME)
				, (BLabel)creator.getWidgetById(CLG_CYCLE_ON_TIME+UNIT_SUFFIX));
        
        // Both buttons of the pair are fetched because the bean keeps one boolean but the page
        // shows it as two mutually exclusive buttons.
        BRadioButton clgInRb = (BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_INACTIVE);
        BRadioButton clgActRb = (BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_ACTIVE);
        
        // The button's current text is looked up as a lexicon key, and the result becomes the
        // toggle command's label.
        ToggleCommand tcmd = new ToggleCommand(clgInRb, lx.getText(clgInRb.getText()));
        clgInRb.setCommand(tcmd, false, false);
        tcmd = new ToggleCommand(clgActRb, lx.getText(clgActRb.getText()));
        clgActRb.setCommand(tcmd, false, false);
        
        // Exactly one button of the pair is selected: true selects Active, false selects Inactive.
        // For example, a value of false leaves clgActRb unset and selects clgInRb.
        if(cvahuMiscellaneousCfgBean.getActMinClCompOnTimeForDehumid().getValue())
        	clgActRb.setSelected(true);
        else
        	clgInRb.setSelected(true);
        
        // Both buttons follow the bean's enabled flag together, so the controller can lock the
        // whole setting and not just one choice.
        clgInRb.setEnabled(cvahuMiscellaneousCfgBean.getActMinClCompOnTimeForDehumid().getIsEnabled());
        clgActRb.setEnabled(cvahuMiscellaneousCfgBean.getActMinClCompOnTimeForDehumid().getIsEnabled());
        
        //Cascade temperature control
        
        BRadioButton cascadeInRb = (BRadioButton)creator.getWidgetById(CASCADE_CTRL_INACTIVE);
        BRadioButton cascadeActRb = (BRadioButton)creator.getWidgetById(CASCADE_CTRL_ACTIVE);
        
        ToggleCommand cmd = new ToggleCommand(cascadeInRb, lx.getText(cascadeInRb.getText()));
        cascadeInRb.setCommand(cmd, false, false);
        cmd = new ToggleCommand(cascadeActRb, lx.getText(cascadeActRb.getText()));
        cascadeActRb.setCommand(cmd, false, false);
       
        if(cvahuMiscellaneousCfgBean.getActCascdTempCtrlForDehumid().getValue())
        	cascadeActRb.setSelected(true);
        else
        	cascadeInRb.setSelected(true);
        
        
        cascadeInRb.setEnabled(cvahuMiscellaneousCfgBean.getActCascdTempCtrlForDehumid().getIsEnabled());
        cascadeActRb.setEnabled(cvahuMiscellaneousCfgBean.getActCascdTempCtrlForDehumid().getIsEnabled());
        
        
        //Stage reheat
        
        BRadioButton rhtInRb = (BRadioButton)creator.getWidgetById(STG_REHEAT_INACTIVE);
        BRadioButton rhtActRb = (BRadioButton)creator.getWidgetById(STG_REHEAT_ACTIVE);
        
        cmd = new ToggleCommand(rhtInRb, lx.getText(rhtInRb.getText()));
        rhtInRb.setCommand(cmd, false, false);
        cmd = new ToggleCommand(rhtActRb, lx.getText(rhtActRb.getText()));
        rhtActRb.setCommand(cmd, false, false);
        
        if(cvahuMiscellaneousCfgBean.getActStageReheat().getValue())
        	rhtActRb.setSelected(true);
        else
        	rhtInRb.setSelected(true);
        
        
        rhtInRb.setEnabled(cvahuMiscellaneousCfgBean.getActStageReheat().getIsEnabled());
        rhtActRb.setEnabled(cvahuMiscellaneousCfgBean.getActStageReheat().getIsEnabled());
        
        //Modulate reheat
                
        rhtInRb = (BRadioButton)creator.getWidgetById(MOD_REHEAT_INACTIVE);
        rhtActRb = (BRadioButton)creator.getWidgetById(MOD_REHEAT_ACTIVE);
        
        cmd = new ToggleCommand(rhtInRb, lx.getText(rhtInRb.getText()));
        rhtInRb.setCommand(cmd, false, false);
        cmd = new ToggleCommand(rhtActRb, lx.getText(rhtActRb.getText()));
        rhtActRb.setCommand(cmd, false, false);
        
        if(cvahuMiscellaneousCfgBean.getActModReheat().getValue())
        	rhtActRb.setSelected(true);
        else
        	rhtInRb.setSelected(true);
        
        
        rhtInRb.setEnabled(cvahuMiscellaneousCfgBean.getActModReheat().getIsEnabled());
        rhtActRb.setEnabled(cvahuMiscellaneousCfgBean.getActModReheat().getIsEnabled());
    
	}
    
     /**
      * Calls super.unload() first, then posts the page's current values to the controller through
      * populateBean; the reply is ignored.
      */
     public void unload() throws StepContainerException {
     	super.unload();
     	BAscContainer adgContainer = (BAscContainer)getParentContainer();
     	// Here the parent is cast to BAscContainer, while load casts it to BUIFWContainer, so the
     	// parent must be of a type that satisfies both casts.
     	new UIRequestHandler(1, adgContainer.getUiFwController()
     						, adgContainer.getUiFwSessionId(), BAscContainer.LEXICON) {
     		
     		@Override
     		public String getRequestUri() {
     			return "cvahuWizard.UnloadMiscellaneous"; //$NON-NLS-1$
     		}

     		// The framework supplies an outgoing CvahuMiscellaneousBean, and this fills it from
     		// the widgets so the controller gets what the user left on the page.
     		public void populateRequestData(IUIFwRequest request) throws StepContainerException {
     			BCvahuMiscellaneousCfg cvahuMiscellaneousBean = 
     			(BCvahuMiscellaneousCfg)request.getBean("CvahuMiscellaneousBean");
     			populateBean(cvahuMiscellaneousBean); // This will populate the beans from widgets					
     		}

     		public void handleResponseData(IUIFwResponse response) {
     			
     		}
     	}.submitRequest(this);
     }

    
     //Copies the widget values into the bean
     protected void populateBean(BCvahuMiscellaneousCfg bean){
     	// Only the Active button of each pair is read. The Inactive button is always its
     	// complement, because populateWidgets and the subscribers never leave both selected, so
     	// its state adds nothing.
     	BajaUICreator creator = getUiCreator();
     	
     	BRadioButton clgActRb = (BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_ACTIVE);
     	UIUtilityClass.copyBooleanBeanProperties(bean.getActMinClCompOnTimeForDehumid()
    								      		, clgActRb);
     	BRadioButton cascActRb = (BRadioButton)creator.getWidgetById(CASCADE_CTRL_ACTIVE);
      	UIUtilityClass.copyBooleanBeanProperties(bean.getActCascdTempCtrlForDehumid()
    								      		, cascActRb);
      	
      	BRadioButton rhtActRb = (BRadioButton)creator.getWidgetById(STG_REHEAT_ACTIVE);
      	UIUtilityClass.copyBooleanBeanProperties(bean.getActStageReheat()
    								      		, rhtActRb);
      	// rhtActRb is reused: it first holds the staged reheat button, then the modulate reheat
      	// button.
      	rhtActRb = (BRadioButton)creator.getWidgetById(MOD_REHEAT_ACTIVE);
      	UIUtilityClass.copyBooleanBeanProperties(bean.getActModReheat()
    								      		, rhtActRb);
      	
      	// The float fields are copied last and without their unit labels, since only the numbers
      	// are sent.
      	UIUtilityClass.copyFloatBeanProperties(bean.getRetOrSpaceHumHiLimit()
    								      		, (BFloatTextField) creator.getWidgetById(RETURN_SPC_RH_HI_LIM));
      	
      	
        UIUtilityClass.copyFloatBeanProperties(bean.getDehumClValveMinPos()
		, (BFloatTextField)creator.getWidgetById(CLG_VALVE_MIN_POS));
        
        UIUtilityClass.copyFloatBeanProperties(bean.getCoolCycleMinOnTime()
				, (BFloatTextField)creator.getWidgetById(CLG_CYCLE_ON_TIME));
     }
     
	/**
	 * Wires change tracking after the widgets have been built: the float fields are registered for
	 * view-modified marking and each radio pair gets its own subscriber. The subscriber objects
	 * are not kept in fields.
	 */
	public void startValidations() {
		final BajaUICreator creator = getUiCreator();
		BFloatTextField retScpRHHiLimit = (BFloatTextField) creator.getWidgetById(RETURN_SPC_RH_HI_LIM);
		BFloatTextField clgValveMinPos = (BFloatTextField) creator.getWidgetById(CLG_VALVE_MIN_POS);
		BFloatTextField clgCycleMinOnTime = (BFloatTextField) creator.getWidgetById(CLG_CYCLE_ON_TIME);
		
		//Register the text fields for view-modified tracking
		BLayoutUtil.registerForViewModified(retScpRHHiLimit);
		// Only the float fields are registered here; the radio buttons are marked modified by
		// their subscribers once the controller replies.
		BLayoutUtil.registerForViewModified(clgValveMinPos);
		BLayoutUtil.registerForViewModified(clgCycleMinOnTime);
		
		
		
		
		// One subscriber serves both buttons of a pair, so actionPerformed must work out which of
		// the two was clicked.
		CompOnTimeSubscriber clgCompOnTimeSubscriber = new CompOnTimeSubscriber();
		clgCompOnTimeSubscriber.subscribe((BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_ACTIVE));
		clgCompOnTimeSubscriber.subscribe((BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_INACTIVE));
		
		CascadeTempControlSubscriber cascadeTempControlSubscriber = new CascadeTempControlSubscriber();
		cascadeTempControlSubscriber.subscribe((BRadioButton)creator.getWidgetById(CASCADE_CTRL_ACTIVE));
		cascadeTempControlSubscriber.subscribe((BRadioButton)creator.getWidgetById(CASCADE_CTRL_INACTIVE));
		
		StagedReheatSubscriber stagedReheatSubscriber = new StagedReheatSubscriber();
		stagedReheatSubscriber.subscribe((BRadioButton)creator.getWidgetById(STG_REHEAT_ACTIVE));
		stagedReheatSubscriber.subscribe((BRadioButton)creator.getWidgetById(STG_REHEAT_INACTIVE));
		
		ModulateReheatSubscriber modulateReheatSubscriber = new ModulateReheatSubscriber();
		modulateReheatSubscriber.subscribe((BRadioButton)creator.getWidgetById(MOD_REHEAT_ACTIVE));
		modulateReheatSubscriber.subscribe((BRadioButton)creator.getWidgetById(MOD_REHEAT_INACTIVE));
	}
	
	
	/**
	 * Handles clicks on the minimum compressor on-time pair: it fixes the pair's selection, then
	 * sends the whole page with this flag marked as changed, and redraws from the reply.
	 */
	class CompOnTimeSubscriber extends AXSubscriber {

		/**
		 * Dotted path of the changed property, the config slot name and the property slot name
		 * joined with '.', sent as ChangedBeanName so the controller knows which setting moved.
		 */
		private String beanRef;
		private void initBeanRef() {
			beanRef = BCvahuDeviceConfigBean.miscellaneousCfg.getName() + '.' + 
			BCvahuMiscellaneousCfg.actMinClCompOnTimeForDehumid.getName();
		}
		
		CompOnTimeSubscriber() {	
			initBeanRef();
		}	
		/**
		 * Clicks on any other widget leave the selection alone, but a request is still sent with
		 * the current state.
		 */
		public void actionPerformed(BWidgetEvent event) {
			
			BWidget widget = event.getWidget();
			final BajaUICreator creator = getUiCreator();
			BRadioButton clgActRb = (BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_ACTIVE);
			BRadioButton clgInRb = (BRadioButton)creator.getWidgetById(CLG_COMP_ON_TIME_INACTIVE);
			
			//Set/Unset radio
			if (clgActRb == widget) {
				// Both buttons are set explicitly so the pair stays mutually exclusive, whatever
				// state the click left behind.
				clgActRb.setSelected(true);
				clgInRb.setSelected(false);
			} 
			if (clgInRb == widget) {
				clgActRb.setSelected(false);
				clgInRb.setSelected(true);
			}
			
			// The request handler runs later, and its callbacks reach back into the pane through
			// getUiCreator, populateBean and populateWidgets.
			BUIFWContainer uiFWContainer = (BUIFWContainer)getParentContainer();
			try {
				new UIRequestHandler(3, uiFWContainer.getUiFwController(),
								uiFWContainer.getUiFwSessionId(), lx) {
					
					public String getRequestUri() {
						return "cvahuWizard.OnChangeOfActivateMinClgOnTime"; //$NON-NLS-1$
					}
					
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						// ChangedBean gets the Active button's state, while CvahuMiscellaneousBean
						// gets the whole page, so the controller sees both the new value and its
						// context.
						UIUtilityClass.copyBooleanBeanProperties((BHonBoolean) request.getBean("ChangedBean"),
								(BRadioButton) creator.getWidgetById(CLG_COMP_ON_TIME_ACTIVE));
						BCvahuMiscellaneousCfg bean = (BCvahuMiscellaneousCfg)request.getBean("CvahuMiscellaneousBean");
						populateBean(bean);
						// ChangedBeanName is optional; when the framework supplies none, the path
						// is simply not sent.
						BHonString changedValue = (BHonString)request.getBean("ChangedBeanName");
						if (changedValue != null)
							changedValue.setValue(beanRef);
					}
					
					public void handleResponseData(IUIFwResponse response) {
						try {
							// fireStepModified runs before the redraw so the Dehumidify step
							// learns which steps changed; if it throws, the catch below skips the
							// redraw and the modified mark.
							fireStepModified(response);
							BCvahuMiscellaneousCfg cvahuMiscellaneousBean = (BCvahuMiscellaneousCfg)
											response.getBean("CvahuMiscellaneousBean");
							populateWidgets(cvahuMiscellaneousBean);
							// The clicked widget is marked modified only after a successful reply,
							// using the widget captured when the click came in.
							BLayoutUtil.setViewModified(widget);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.submitRequest(BCvahuMiscPane.this);
			} catch (Exception e) {
				// Failures while building or submitting the request are printed and swallowed, so
				// the selection change stays on screen even if the controller never sees it.
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Same flow as CompOnTimeSubscriber, applied to the cascade temperature control pair with its
	 * own request URI.
	 */
	class CascadeTempControlSubscriber extends AXSubscriber {

		private String beanRef;
		private void initBeanRef() {
			beanRef = BCvahuDeviceConfigBean.miscellaneousCfg.getName() + '.' + 
			BCvahuMiscellaneousCfg.actCascdTempCtrlForDehumid.getName();
		}
		
		CascadeTempControlSubscriber() {	
			initBeanRef();
		}	
		public void actionPerformed(BWidgetEvent event) {
			
			BWidget widget = event.getWidget();
			final BajaUICreator creator = getUiCreator();
			BRadioButton cascActRb = (BRadioButton)creator.getWidgetById(CASCADE_CTRL_ACTIVE);
			BRadioButton cascInRb = (BRadioButton)creator.getWidgetById(CASCADE_CTRL_INACTIVE);
			
			//Set/Unset radio
			if (cascActRb == widget) {
				cascActRb.setSelected(true);
				cascInRb.setSelected(false);
			} 
			if (cascInRb == widget) {
				cascActRb.setSelected(false);
				cascInRb.setSelected(true);
			}
			
			BUIFWContainer uiFWContainer = (BUIFWContainer)getParentContainer();
			try {
				new UIRequestHandler(3, uiFWContainer.getUiFwController(),
								uiFWContainer.getUiFwSessionId(), lx) {
					
					public String getRequestUri() {
						return "cvahuWizard.OnChangeOfActivateCascadeTempCtrl"; //$NON-NLS-1$
					}
					
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						UIUtilityClass.copyBooleanBeanProperties((BHonBoolean) request.getBean("ChangedBean"),
								(BRadioButton) creator.getWidgetById(CASCADE_CTRL_ACTIVE));
						BCvahuMiscellaneousCfg bean = (BCvahuMiscellaneousCfg)request.getBean("CvahuMiscellaneousBean");
						populateBean(bean);
						BHonString changedValue = (BHonString)request.getBean("ChangedBeanName");
						if (changedValue != null)
							changedValue.setValue(beanRef);
					}
					
					public void handleResponseData(IUIFwResponse response) {
						try {
							fireStepModified(response);
							BCvahuMiscellaneousCfg cvahuMiscellaneousBean = (BCvahuMiscellaneousCfg)
							response.getBean("CvahuMiscellaneousBean");
							populateWidgets(cvahuMiscellaneousBean);
							BLayoutUtil.setViewModified(widget);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.submitRequest(BCvahuMiscPane.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Same selection and request steps as the compressor subscriber for the staged reheat pair,
	 * but it shares its URI with the modulate reheat subscriber; the property is told apart by
	 * beanRef.
	 */
	class StagedReheatSubscriber extends AXSubscriber {

		private String beanRef;
		private void initBeanRef() {
			beanRef = BCvahuDeviceConfigBean.miscellaneousCfg.getName() + '.' + 
			BCvahuMiscellaneousCfg.actStageReheat.getName();
		}
		
		StagedReheatSubscriber() {	
			initBeanRef();
		}	
		public void actionPerformed(BWidgetEvent event) {
			
			BWidget widget = event.getWidget();
			final BajaUICreator creator = getUiCreator();
			BRadioButton rhtActRb = (BRadioButton)creator.getWidgetById(STG_REHEAT_ACTIVE);
			BRadioButton rhtInRb = (BRadioButton)creator.getWidgetById(STG_REHEAT_INACTIVE);
			
			//Set/Unset radio
			if (rhtActRb == widget) {
				rhtActRb.setSelected(true);
				rhtInRb.setSelected(false);
			} 
			if (rhtInRb == widget) {
				rhtActRb.setSelected(false);
				rhtInRb.setSelected(true);
			}
			
			BUIFWContainer uiFWContainer = (BUIFWContainer)getParentContainer();
			try {
				new UIRequestHandler(3, uiFWContainer.getUiFwController(),
								uiFWContainer.getUiFwSessionId(), lx) {
					
					public String getRequestUri() {
						return "cvahuWizard.OnChangeOfMiscRadioButton"; //$NON-NLS-1$
					}
					
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						UIUtilityClass.copyBooleanBeanProperties((BHonBoolean) request.getBean("ChangedBean"),
								(BRadioButton) creator.getWidgetById(STG_REHEAT_ACTIVE));
						BCvahuMiscellaneousCfg bean = (BCvahuMiscellaneousCfg)request.getBean("CvahuMiscellaneousBean");
						populateBean(bean);
						BHonString changedValue = (BHonString)request.getBean("ChangedBeanName");
						if (changedValue != null)
							changedValue.setValue(beanRef);
					}
					
					// The reply is used only to mark the clicked widget modified. No step-modified
					// event is fired and the widgets are not redrawn from the response.
					public void handleResponseData(IUIFwResponse response) {
						try {
							BLayoutUtil.setViewModified(widget);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.submitRequest(BCvahuMiscPane.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Handles the modulate reheat pair the same way as StagedReheatSubscriber, differing only in
	 * the widget ids and the beanRef slot.
	 */
	class ModulateReheatSubscriber extends AXSubscriber {

		private String beanRef;
		private void initBeanRef() {
			beanRef = BCvahuDeviceConfigBean.miscellaneousCfg.getName() + '.' + 
			BCvahuMiscellaneousCfg.actModReheat.getName();
		}
		
		ModulateReheatSubscriber() {	
			initBeanRef();
		}	
		public void actionPerformed(BWidgetEvent event) {
			
			BWidget widget = event.getWidget();
			final BajaUICreator creator = getUiCreator();
			BRadioButton rhtActRb = (BRadioButton)creator.getWidgetById(MOD_REHEAT_ACTIVE);
			BRadioButton rhtInRb = (BRadioButton)creator.getWidgetById(MOD_REHEAT_INACTIVE);
			
			//Set/Unset radio
			if (rhtActRb == widget) {
				rhtActRb.setSelected(true);
				rhtInRb.setSelected(false);
			} 
			if (rhtInRb == widget) {
				rhtActRb.setSelected(false);
				rhtInRb.setSelected(true);
			}
			
			BUIFWContainer uiFWContainer = (BUIFWContainer)getParentContainer();
			try {
				new UIRequestHandler(3, uiFWContainer.getUiFwController(),
								uiFWContainer.getUiFwSessionId(), lx) {
					
					public String getRequestUri() {
						return "cvahuWizard.OnChangeOfMiscRadioButton"; //$NON-NLS-1$
					}
					
					public void populateRequestData(IUIFwRequest request) throws StepContainerException {
						UIUtilityClass.copyBooleanBeanProperties((BHonBoolean) request.getBean("ChangedBean"),
								(BRadioButton) creator.getWidgetById(MOD_REHEAT_ACTIVE));
						BCvahuMiscellaneousCfg bean = (BCvahuMiscellaneousCfg)request.getBean("CvahuMiscellaneousBean");
						populateBean(bean);
						BHonString changedValue = (BHonString)request.getBean("ChangedBeanName");
						if (changedValue != null)
							changedValue.setValue(beanRef);
					}
					
					// As for staged reheat, the reply only marks the clicked widget modified and
					// leaves the rest of the page as it is.
					public void handleResponseData(IUIFwResponse response) {
						try {
							BLayoutUtil.setViewModified(widget);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.submitRequest(BCvahuMiscPane.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	
	
	
	/**
	 * This method used to fire step modified  
	 * @param response
	 */
	final void fireStepModified(IUIFwResponse response) {
		// The device config comes from the response's session rather than from the page, so the
		// modified-steps check uses the controller's current state.
		BCvahuDeviceConfigBean deviceConfig = (BCvahuDeviceConfigBean)response
		.getSession().getBean("DeviceConfigBean");
		BAscContainer container = (BAscContainer)getParentContainer();
		// The container works out which steps the current device config has changed, returned as
		// an int array that is passed on unchanged.
		int[] modifiedSteps = container.getModifiedSteps(deviceConfig);
		// The event is always fired on the step named Dehumidify; a container without that step
		// would make getStep's result unusable here.
		container.getStep("Dehumidify").fireStepModified(new BStepModifiedEvent(modifiedSteps));
	}

     //////////////////////////////////////////////////////////////////////////
     // Lexicon Initialization
     //////////////////////////////////////////////////////////////////////////
     private final void initLexicon() {
		// Shares the CVAHU container's lexicon, so lexicon lookups on this page resolve against
		// the same lexicon.
		this.lx = BCvahuContainer.LX;
	}
     
     /**
      * The lexicon is set during construction so it is ready before load or any subscriber uses
      * lx.
      */
     public BCvahuMiscPane() {	
		initLexicon();
	}
}
