/*
 * Manages the enabled state, visibility and stored value of loop 2's floating-output network-sync
 * enum parameter. The parameter is enabled only when the modulating output assignment tag is
 * "FloatingControl" (ignoring case), and it is set visible on every load path. enableDisableWidget
 * runs the wizard-load path, which also rebuilds the value from its tag as a BUnoccupiedSyncEnum.
 * onLoadDuringFieldChange runs onLoad, which mirrors the parameter into the request's
 * "AccessoryLoop" bean and records detected changes in the session's modified-params bean. The
 * no-argument validate pushes the changed value from the request into the device config bean, the
 * same modified-params bean and the "AccessoryLoop" bean.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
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

public class NetworkSyncRules extends AscotValidator {

    /**
     * Set to BFacets.DEFAULT by the constructor, then overwritten with the parameter's facets by
     * validateOnUnload when the form parameter is enabled.
     */
    BFacets facets;

    BUnit oUnit;

    String symbol;

    /**
     * Passes onPropertySheet false, so the value is rebuilt through BUnoccupiedSyncEnum.make
     * rather than the reflective range lookup, and no warning map is supplied.
     */
    public void enableDisableWidget(BAscotBean ibean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(ibean, false, null);
    }

    private final void onLoad(BAscotBean ibean, boolean called, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean thisBean = null;
        Object oElementValueList = null;
        Object oSelectedElement = null;
        BHonEnum networksync = ibean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync");
        // A request-scoped "AccessoryLoop" bean takes precedence: its value replaces the device
        // config value. Its paths omit the "AccessoryLoop." prefix because that bean is the
        // accessory loop itself.
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
            thisBean = (BAscotBean)request.getBean("AccessoryLoop");
            networksync.setValue(thisBean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync").getValue());
        } 
        String fromVal = networksync.getValue().getTag();
        int number = 0;
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean isTemp = false;
        boolean isRH = false;
        boolean isCO2 = false;
        BEngineeringUnitBean engineeringUnitBean = null;
        // Captured after any override above, so change detection compares against the value the
        // request supplied.
        String initVal = networksync.getValue().getTag();
        boolean oldEnabled = networksync.getIsEnabled();
        boolean oldVisible = networksync.getIsVisible();
        BHonEnum outputAssignment = ibean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment");
        String currentTag = outputAssignment.getValue().getTag();
        if (currentTag.equalsIgnoreCase("FloatingControl")) {
            networksync.setIsEnabled(true);
        } else {
            networksync.setIsEnabled(false);
        }
        networksync.setIsVisible(true);
        // Writes a newCopy of the adjusted parameter back into the request bean so the form
        // reflects the new enabled and visible flags.
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
            thisBean = (BAscotBean)request.getBean("AccessoryLoop");
            thisBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync", networksync.newCopy());
        } 
        if (called) {
            // Counts as a change when the tag differs, or when the parameter goes from disabled to
            // enabled, or from hidden to visible. Going from enabled to disabled with the same tag
            // does not count; for example, oldEnabled true and newEnabled false leaves number at
            // 0.
            if ((!initVal.equals(networksync.getValue().getTag())) || ((oldEnabled != networksync.getIsEnabled()) && (networksync.getIsEnabled())) || ((oldVisible != networksync.getIsVisible()) && (networksync.getIsVisible())) ) 
            {   
                AscotValidator.LOG.trace(new StringBuffer("fieldName ModulatingOutput.FloatingOutputSettings.NetworkSync initVal ").append(initVal).append(" newVal ").append(networksync.getValue().getTag()).append(" oldEnabled ").append(oldEnabled).append(" newEnabled: ").append(networksync.getIsEnabled()).toString()); 
                number = 1;
            } 
            if (number != 0) {
                // The key is the Outputs bean's reference plus a fixed suffix; a reference "R"
                // yields "R_ModulatingOutput.FloatingOutputSettings.NetworkSync". Nothing is
                // recorded when the reference is null or the session has no "ModifiedParamsInfo"
                // bean.
                String beanRef = ((BAscotBean)ibean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_ModulatingOutput.FloatingOutputSettings.NetworkSync");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null) {
                        modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    } 
                    if (modifiedParamsBean != null) {
                        AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString()); 
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                } 
                // The step is flagged modified only when no request-scoped accessory loop bean was
                // found and the parameter ended up enabled. An InvalidParamException from setting
                // the flag is ignored.
                if ((thisBean == null) && (networksync.getIsEnabled())) 
                {
                    BHonBoolean isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try {
                        ibean.setParam("AccessoryLoop.isStepModified", isStepModified);
                    } 
                    catch (InvalidParamException e) {}
                }
            } 
            // Runs whenever called is true, whether or not a change was detected;
            // onLoadDuringFieldChange always passes true.
            validate(ibean, warningMap, request);
        } 
    }

    /**
     * Applies the same enable and visibility rule as onLoad, then normalizes the stored value from
     * its current tag.
     */
    private final void onLoadForWizardLoad(BAscotBean ibean, boolean onPropertySheet, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonEnum networksync = ibean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync");
        String fromVal = networksync.getValue().getTag();
        BHonEnum outputAssignment = ibean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputAssignment");
        String currentTag = outputAssignment.getValue().getTag();
        if (currentTag.equalsIgnoreCase("FloatingControl")) {
            networksync.setIsEnabled(true);
        } else {
            networksync.setIsEnabled(false);
        }
        networksync.setIsVisible(true);
        if (onPropertySheet) {
            // Look up the enum's static instance reflectively and resolve the tag against its range
            Class someclass = unoccupiedSyncEnumClass;
            if (unoccupiedSyncEnumClass == null) {
                // The array descriptor with keepArrayType false yields the element type,
                // BUnoccupiedSyncEnum. It is cached in the static field after the first lookup.
                someclass = (unoccupiedSyncEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false));
            } 
            Field[] fields = someclass.getDeclaredFields();
            // Picks the first declared field whose type is BUnoccupiedSyncEnum itself and reads it
            // statically with get(null), using that instance only for its enum range.
            for (int i = 0; i < fields.length; i++) {
                Class tempClass = fields[i].getType();
                // After the first lookup the static cache is non-null, so this re-check does not
                // load the class again.
                someclass = unoccupiedSyncEnumClass;
                if (someclass == null) {
                    someclass = (unoccupiedSyncEnumClass = loadClass("[Lcom.honeywell.ascot.enums.BUnoccupiedSyncEnum;", false));
                } 
                if (tempClass.equals(someclass)) {
                    BEnum bEnum = (BEnum)fields[i].get(null);
                    BEnumRange range = bEnum.getRange();
                    // A tag not in the range falls back to the range's first ordinal, so the
                    // parameter always ends with a value from the range.
                    if (range.isTag(fromVal)) {
                        networksync.setValue(range.get(fromVal));
                    } else {
                        networksync.setValue(range.get((range.getOrdinals())[0]));
                    } 
                    break;
                } 
            } 
        } else {
            // Outside the property sheet the value is built directly from the tag, with no range
            // check here.
            BUnoccupiedSyncEnum currentValue = BUnoccupiedSyncEnum.make(fromVal);
            networksync.setValue(currentValue);
        } 
    }

    /**
     * Handles a single-field change: takes the request's "ChangedBean" as the new network-sync
     * value and stores it in the session's device config bean.
     */
    @Override
    public boolean validate() {
        try {
            IUIFwRequest request = this.getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean ibean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");
            BHonEnum iValue = (BHonEnum)request.getBean("ChangedBean");
            // The device config bean receives the changed instance itself; only the accessory loop
            // bean below gets a newCopy.
            ibean.setParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync", iValue);
            // The three-argument validate always returns true, so the success path returns true.
            boolean newValidate = validate(ibean, warningMap, request);
            BAscotBean thisBean = (BAscotBean)request.getBean("AccessoryLoop");
            String beanRef = ((BAscotBean)ibean.getParam("AccessoryLoop.Loop2.Outputs")).getBeanRef();
            if (beanRef != null) {
                beanRef = beanRef.concat("_ModulatingOutput.FloatingOutputSettings.NetworkSync");
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                } 
                if (modifiedParamsBean != null) {
                    AscotValidator.LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString()); 
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            } 
            // The updated accessory loop bean is added to the response so the caller receives the
            // new value.
            if (thisBean != null) {
                thisBean.setParam("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync", iValue.newCopy());
                this.getResponse().addBean("AccessoryLoop", thisBean);
            } 
            return newValidate;
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", errorBean);
            this.getResponse().setForward("failure");
        } catch (Exception localexception) {
            AscotValidator.LOG.trace("In the CATCH of validate");
            localexception.printStackTrace();
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(localexception.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", errorBean);
            this.getResponse().setForward("failure");
        } 
        return false;
    }

    @Override
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningmap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(bean, true, warningmap, req);
    }

    @Override
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest req) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    @Override
    public void validateOnUnload(IUIFwSession session, BAscotBean formBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean thisBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonEnum Param = formBean.getParamAsEnum("Loop2.Outputs.ModulatingOutput.FloatingOutputSettings.NetworkSync");
        if (Param.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            BAscotBean baseFormBean = (BAscotBean)thisBean.newCopy();
            facets = Param.getFacets();
            BEngineeringUnitBean engbean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
        } 
    }

    public NetworkSyncRules() {
        this.initFields();
    }

    /**
     * Shared by all instances and filled on the first property-sheet load; later loads reuse it.
     */
    static Class unoccupiedSyncEnumClass;

    // Loads a class by name; for an array descriptor with keepArrayType false, returns the element type
    static Class loadClass(String className, boolean keepArrayType) {
        try {
            Class clazz = Class.forName(className);
            if (!keepArrayType) {
                clazz = clazz.getComponentType();
            } 
            return clazz;
        } catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        } 
    }

    /**
     * Called from the constructor so every instance starts with default facets and unit before any
     * load or unload call.
     */
    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

}
