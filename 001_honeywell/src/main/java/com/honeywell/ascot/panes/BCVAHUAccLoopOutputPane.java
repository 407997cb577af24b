/*
 * Adapts the VAV accessory-loop output pane to the CVAHU wizard. Most getters build a request path
 * from a CVAHU prefix, the current loop name and an action name, and the pane adds two dropdowns
 * for the floating sync input and its direction. Both dropdown fields stay null until
 * doLayoutAccOutputSettings looks them up, so it has to run before populateWidgets, populateBean
 * or startValidations touch them. A sync input change goes out as a request built from a copy of
 * the main loop bean. Its response then replaces the pane's bean and refills the widgets.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.util.ui.UIRequestHandler;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BLayoutUtil;
import com.honeywell.field.EnumDropDownSubscriber;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.layout.container.StepContainerException;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;

public class BCVAHUAccLoopOutputPane extends BVavAccLoopOutputPane {
    
    public static final Type TYPE = Sys.loadType(BCVAHUAccLoopOutputPane.class);

    /**
     * Set from the widget map in doLayoutAccOutputSettings and filled from the loop's input bean,
     * not from the output bean.
     */
    private BEnumDropDown listSyncInput;
    /**
     * Also set in doLayoutAccOutputSettings; it is the only one of the two dropdowns whose value
     * populateBean writes back.
     */
    private BEnumDropDown listSyncInputDir;
    
    public BCVAHUAccLoopOutputPane() {
    }

    /**
    * @return the type for the <code>BCVAHUAccLoopOutputPane</code> class.
    */
    public Type getType(){
         return TYPE;
    }
    
    /**
     * With loop name "Loop1" this gives "CvahuAccLoop.Loop1.UnloadAccLoopOutputConfiguration".
     */
    public String getUnloadURI(){
        return new StringBuffer("CvahuAccLoop.")
                                        .append(getLoopName())
                                        .append(".UnloadAccLoopOutputConfiguration").toString();
    }
    
    /**
     * The output-change URIs use the "CvahuAccessoryLoops." prefix plus an ".Outputs." segment;
     * for example, "Loop1" gives "CvahuAccessoryLoops.Loop1.Outputs.OnChangeModulatingOutput".
     */
    public String getModulationOutputURI(){
        return new StringBuffer("CvahuAccessoryLoops.")
                                                            .append(getLoopName()).append(".Outputs.OnChangeModulatingOutput").toString();
    }
    
    public String getAuxiliaryOutputURI(){
        return new StringBuffer("CvahuAccessoryLoops.")
                                                            .append(getLoopName()).append(".Outputs.OnChangeAuxiliaryOutputDestination").toString();
    }
    
    public String getStage1OutputURI(){
        return new StringBuffer("CvahuAccessoryLoops.")
                                                            .append(getLoopName()).append(".Outputs.OnChangeStage1OutputDestination").toString();
    }
    
    public String getStage2OutputURI(){
        return new StringBuffer("CvahuAccessoryLoops.")
                                                            .append(getLoopName()).append(".Outputs.OnChangeStage2OutputDestination").toString();
    }
    
    public String getStage3OutputURI(){
        return new StringBuffer("CvahuAccessoryLoops.")
                                                            .append(getLoopName()).append(".Outputs.OnChangeStage3OutputDestination").toString();
    }
    
    /**
     * This URI and the ones below use the lowercase "cvahuwizard." prefix with no ".Outputs."
     * segment; "Loop1" gives "cvahuwizard.Loop1.OnChangeAnalogOutputControl".
     */
    public String getAnalogOutputControlURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeAnalogOutputControl").toString();
    }
    
    public String getAnalogOutputModeURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeAnalogOutputMode").toString();
    }
    
    public String getStartUpSynchronizationPositionURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeStartUpSynchronizationPosition").toString();
    }
    
    public String getAutoSynchronizationPositionURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeActionAutoSynchronizationPosition").toString();
    }
    
    public String getActionURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeFloatAction").toString();
    }
    
    public String getUnoccSyncPositionURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeUnOccSyncPosition").toString();
    }
    
    public String getNetworkSyncPositionURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeNetworkSyncPosition").toString();
    }
    
    public String getStagedControlActionURI(){
        
        return new StringBuffer("cvahuwizard.").append(getLoopName()).append(".OnChangeStagedControlAction").toString();
    }
    
    protected void populateWidgets(BAccessoryLoopOutputsConfigurationBean accessoryLoopOutputBean) {
        super.populateWidgets(accessoryLoopOutputBean);
        // Runs on every repopulate, so the network-sync dropdown that the superclass fills is
        // hidden again each time widgets are refreshed.
        listNetworkSync.setVisible(false);       
        // The map's single entry pairs the key "nviMonDig" with the localized "nviMonDigInput"
        // text and is handed to fillEnumDropDown for the sync input list only.
        HashMap<String, Object[]> hsh = new HashMap<String, Object[]>();
        Object[] sync = new Object[] {lx.getText("nviMonDigInput")};
        hsh.put("nviMonDig", sync);
        // The sync input options are read from the loop's inputs bean in mainloopBean, looked up
        // by loopName; a loop name not in that bean would make this fail.
        BAccessoryLoopInputsConfigurationBean loopInputConfigurationBean = ((BAccessoryLoopBean) mainloopBean.get(loopName)).getInputs();
        UIUtilityClass.fillEnumDropDown(listSyncInput, loopInputConfigurationBean.getFloatingSyncInput().getInputSource(),null, lx, hsh, null);
        // The direction comes from the output bean passed in, under its modulating output's
        // floating settings.
        UIUtilityClass.fillEnumDropDown(listSyncInputDir, accessoryLoopOutputBean.getModulatingOutput().getFloatingOutputSettings().getSyncInputDirection(),(BLabel) null, lx);
    }
    
    protected void populateBean(BAccessoryLoopOutputsConfigurationBean accessoryLoopOutputBean) {
        super.populateBean(accessoryLoopOutputBean);
        // Only the direction is copied back here; the sync input source is not written to this
        // bean but sent through SyncInputSubscriber's request instead.
        UIUtilityClass.copyEnumBeanProperties
                (accessoryLoopOutputBean.getModulatingOutput().getFloatingOutputSettings().getSyncInputDirection(), listSyncInputDir);
    }
    
    public void startValidations() {
        super.startValidations();
        // The floatingSyncInput slot tells the subscriber which input bean to fetch from the
        // copied loop bean and send as the changed input.
        final SyncInputSubscriber inputSurceSubScriber = new SyncInputSubscriber(listSyncInput, getSyncInputURI(), BAccessoryLoopInputsConfigurationBean.floatingSyncInput);
        inputSurceSubScriber.subscribe(listSyncInput.getList());
        final EnumFieldSubscriber syncInputDirSubscriber;
        syncInputDirSubscriber = new EnumFieldSubscriber(listSyncInputDir, "", getSyncInputDirURI());
        syncInputDirSubscriber.subscribe(listSyncInputDir.getList());
    }
    /**
     * With "Loop1" this gives "cvahuwizard.Loop1.OnChangeOfSyncInput"; it is protected, while the
     * direction URI below is private and final.
     */
    protected String getSyncInputURI() {
        return new StringBuffer("cvahuwizard.").append(getLoopName())
        .append(".OnChangeOfSyncInput").toString();
    }
    
    private final String getSyncInputDirURI() {
        return new StringBuffer("cvahuwizard.").append(getLoopName())
        .append(".OnChangeOfSyncInputDir").toString();
    }
    
    protected void doLayoutAccOutputSettings(Map hshLoopWidgetMap) {
        super.doLayoutAccOutputSettings(hshLoopWidgetMap);
        
      // Keys are loopPrefix followed by the widget id; if the map lacks a key, the field is left
      // null.
      listSyncInput = (BEnumDropDown) hshLoopWidgetMap.get(
    	        new StringBuffer().append(loopPrefix).append("listOpSyncInput").toString() );
    	      listSyncInputDir = (BEnumDropDown) hshLoopWidgetMap.get(
      	        new StringBuffer().append(loopPrefix).append("listOpSyncInputDir").toString() );
    }
    /**
     * Sends a request to the server when the sync input dropdown changes. It then applies either
     * the returned loop bean or, on error, only the returned output settings.
     */
    protected class SyncInputSubscriber extends EnumDropDownSubscriber
    {
        public void actionPerformed(BWidgetEvent event) {

            try {
                // sends the changed sync input along with a copy of the accessory loop bean
                UIRequestHandler reqHandler = new UIRequestHandler(3,
                                                                   pane.getUIFWContainer().getUiFwController(),
                                                                   pane.getUIFWContainer().getUiFwSessionId(),
                                                                   pane.lx) {

                    public final String getRequestUri() {

                        return requestURI;
                    }

                    // Outgoing changes go into a copy from newCopy rather than into
                    // pane.mainloopBean, which is replaced only in handleResponseData.
                    public final void populateRequestData(IUIFwRequest request) throws StepContainerException {

                        UIUtilityClass.copyEnumBeanProperties((BHonEnum)request.getBean("ChangedBean"), dropDown);
                        BMainAccessoryLoopBean mainAccLoopbean = (BMainAccessoryLoopBean)pane.mainloopBean.newCopy();
                        BAccessoryLoopBean accbean = (BAccessoryLoopBean)mainAccLoopbean.get(pane.loopName);
                        BAccessoryLoopOutputsConfigurationBean opbean = accbean.getOutputs();
                        // Writes the pane's current widget values into the copied loop's output
                        // bean, so the request carries every pending output edit, not just the
                        // sync input.
                        pane.populateBean(opbean);
                        request.addBean("AccessoryloopOutputBean", opbean);
                        request.addBean("AccessoryLoop", mainAccLoopbean);
                        
                        // Writes the new dropdown choice into the copied input's source, so
                        // "ChangedInput" already holds the selected value when the server sees it.
                        BInputBean changedInput = (BInputBean)accbean.getInputs().get(syncInputSlot);                                        
                        UIUtilityClass.copyEnumBeanProperties(changedInput.getInputSource(), dropDown);
                        request.addBean("ChangedInput", changedInput);
                        BHonString beanName = new BHonString();
                        // The slot name tells the server which input bean changed, and "LoopName"
                        // tells it which loop.
                        beanName.setValue(syncInputSlot.getName());
                        request.addBean("ChangedBeanName", beanName);
                        BHonString loopName = new BHonString();
                        loopName.setValue(pane.loopName);
                        request.addBean("LoopName", loopName);
                    }

                    // On success the pane adopts the returned main loop bean, refills its widgets
                    // from the returned output bean, reports the step as modified and marks the
                    // dropdown's view modified.
                    public final void handleResponseData(IUIFwResponse response) {

                        BMainAccessoryLoopBean mainAccLoopbean = (BMainAccessoryLoopBean)response.getBean("AccessoryLoop");
                        pane.setMainAccLoopBean(mainAccLoopbean);
                        BAccessoryLoopOutputsConfigurationBean opbean = (BAccessoryLoopOutputsConfigurationBean)response.getBean(
                                "AccessoryloopOutputBean");
                        pane.populateWidgets(opbean);
                        pane.fireStepModified(response);
                        BLayoutUtil.setViewModified(dropDown);
                    }

                    // On error only the widgets are refilled from the returned output bean; the
                    // main loop bean is not replaced and no step-modified event is fired.
                    protected final void handleError(IUIFwResponse response) {

                       
                        BAccessoryLoopOutputsConfigurationBean opbean = (BAccessoryLoopOutputsConfigurationBean)response.getBean(
                                "AccessoryloopOutputBean");
                        pane.populateWidgets(opbean);
                    }
                };
                // The pane is passed as the submitter of this request.
                reqHandler.submitRequest(pane);
            }
            catch(StepContainerException sce) {
                // The failure is only printed, so the dropdown keeps its new selection with no
                // request sent.
                sce.printStackTrace();
            }
        }

        /**
         * The enclosing pane is captured here so the anonymous request handler can reach its
         * protected fields, such as mainloopBean and loopName.
         */
        public SyncInputSubscriber(final BEnumDropDown enumdropdowns, final String requestURI, final Property slot) {

            super(enumdropdowns);
            this.pane = BCVAHUAccLoopOutputPane.this;
            this.requestURI = requestURI;
            this.dropDown = enumdropdowns;
            this.syncInputSlot = slot;

        }

        /**
         * Set once in the constructor: the request URI, the dropdown whose value is sent, and the
         * input slot to read from the copied bean.
         */
        String requestURI;
        BEnumDropDown dropDown;
        final BCVAHUAccLoopOutputPane pane;
        Property syncInputSlot;

    }
}
