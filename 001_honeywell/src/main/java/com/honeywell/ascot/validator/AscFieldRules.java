/*
 * Gives field rules a common base for reading, writing and checking parameters of the device bean
 * stored in a shared context map under SESSION_BEAN. Field paths may begin with "_this", which
 * becomes the rule's own fieldName. They may end in a metadata key (units, DISPLAY_UNIT, min, max,
 * precision), which sends the read or write to the parameter's facets instead of its value. The
 * check methods throw LocalizableRuntimeException with the field's lexicon label among the message
 * arguments. callOnAffectedFields and setOnAffectedFields build other rules by reflection from
 * stored class names, passing them the same context map, so they all act on one device bean. State
 * helpers save a field's value and its enabled and visible flags in fieldStates for later lookup,
 * and updateRequest copies a device parameter into the step bean held by the request in the
 * context.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

/**
 * Rules listed as affected fields need a public constructor taking a Map, because
 * callOnAffectedFields and setOnAffectedFields look up exactly that constructor and pass it this
 * rule's context.
 */
public abstract class AscFieldRules {

    /**
     * Slot holding a parameter's own value inside its struct; updateRequest copies only this slot
     * when it keeps the value already in the step bean.
     */
    private static final String FIELD_VALUE_SLOT_NAME = "value";

    /**
     * Rule log: callOnAffectedFields traces each affected class name here and logModifiedStatus
     * writes here, while most other tracing in this class goes to UtilityClass.LOG.
     */
    public static final Log LOG = Log.getLog("asc.rules");

    // Metadata fields for the field value
    public static final String NATIVE_UNIT = "units";
    /**
     * Facet key for the unit shown to the user; getConvertedMinValue and getConvertedMaxValue
     * convert limits from the units facet into this one.
     */
    public static final String DISPLAY_UNIT = "DISPLAY_UNIT";
    public static final String MIN = "min";
    public static final String MAX = "max";
    public static final String PRECISION = "precision";

    // Key names to lookup objects embedded in rules from context Map
    // Map key name for the BAscotBean device bean stored in the user session
    public static final String SESSION_BEAN = "SessionBean";

    // Map key name for the current request
    public static final String REQUEST = "Request";

    // Map key name for the context parameter containing the name of the step bean. This can be used to lookup the browser bean for the step
    public static final String STEP_BEAN_NAME = "StepBeanName";
    //Prefix to the query to look for the value in the context Map
    public static final String FROM_CONTEXT = "_Context";

    // Exception type indicating that a validation warning is raised
    public static final String WARNINGS = "warning";
    // State constants
    private static final String ENABLED = "Enabled";
    /**
     * Suffixes appended to a state key so saveCurrentState can keep a field's flags beside its
     * value, e.g. key "fan" also gets "fanEnabled" and "fanVisible".
     */
    private static final String VISIBLE = "Visible";

    // Context key for the enum tag table used by modifyEnum
    public static final String ENUM_MAP = "EnumMap";
    // Id for enum to class type translation
    public static final String ENUM_TYPE = "_EnumType";

    /**
     * field name contains the entire path to the field in a hierarchical format.
     * Eg. ==> "chimneyHeatingSetup.heat0n.temp.stage2Differential"
     * This is the field definition for the field which is to be validated.
     */

    protected String fieldName;
    /**
     * Class names of the rules of the fields affected by a modification of
     * this field. These rules are instantiated with the current context and
     * run from callOnAffectedFields and setOnAffectedFields.
     */
    private ArrayList affectedFieldNameList; //list of rule class names
    /**
     * Taken from the context's SESSION_BEAN entry in the constructor; every path lookup in this
     * class goes through its getParam.
     */
    protected BAscotBean deviceBean;
    protected Map context; // The context mapping objects that are needed in the field rules

    /**
     * Filled by saveCurrentState and read by isEnabled, isVisible, restoreState and
     * restoreEnumRange; each rule instance has its own map.
     */
    protected Map fieldStates;
    /**
     * Lexicon of the device bean; every check method passes lexicon.getText(fieldName) as the
     * field label, so it must be set before a check fails.
     */
    protected Lexicon lexicon;

    /**
     * Set by modifyEnum when the rebuilt range differs from the old one; only initialize clears
     * it, so once true it stays true for this instance.
     */
    private boolean isEnumModified;

    public boolean isEnumModified()
    {
        return isEnumModified;
    }

    // Hooks a field rule overrides; callOnAffectedFields calls them by name. By default they do nothing.
    public void onLoad() throws Exception {}
    public void onFieldChange() throws Exception {}
    public void validate() throws Exception {}
    public void valueChanged() throws Exception {}

    public String getFieldName() {
        return fieldName;
    }
    protected void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Adds a rule class name, not a field path; it is later loaded with Class.forName, so it must
     * be a fully qualified Java class name.
     */
    protected void addAffectedFieldName(String fieldName){
        this.affectedFieldNameList.add(fieldName);
    }

    /**
     * Returns the text after the last dot when the path ends in a dot plus one of the five
     * metadata keys, else null; e.g. "ahu.temp.max" gives "max", and "ahu.temp.admin" gives null
     * because the dot must come right before the key.
     */
    protected String getMetadataSuffix(String fieldName) {
        String suffix = null;
        if (fieldName.endsWith("." + NATIVE_UNIT)) {
            suffix = fieldName.substring(fieldName.lastIndexOf('.') + 1);
        } else if (fieldName.endsWith("." + DISPLAY_UNIT)) suffix = fieldName.substring(fieldName.lastIndexOf('.') + 1);
        else if (fieldName.endsWith("." + MIN)) suffix = fieldName.substring(fieldName.lastIndexOf('.') + 1);
        else if (fieldName.endsWith("." + MAX)) suffix = fieldName.substring(fieldName.lastIndexOf('.') + 1);
        else if (fieldName.endsWith("." + PRECISION)) suffix = fieldName.substring(fieldName.lastIndexOf('.') + 1);
        return suffix;
    }

    /**
     * Reads a field as text. With no suffix it returns the value of the parameter's Hon wrapper,
     * with a suffix the matching facet, and for a "_Context" path the context entry's toString. It
     * throws InvalidParamException when the parameter isn't a BStruct or a suffix read finds no
     * facets slot, and returns null when the struct is none of the five Hon types or the facet is
     * missing.
     */
    protected String getValue(String fieldName) throws InvalidParamException {
        String suffix = getMetadataSuffix(fieldName);
        boolean isPrivate = false;

        if (suffix != null) {
            isPrivate = true;
            // Cuts the suffix and its dot: for "ahu.temp.max", lastIndexOf("max") is 9, so
            // substring(0, 8) leaves "ahu.temp".
            fieldName = fieldName.substring(0,
                    fieldName.lastIndexOf(suffix) - 1);
        }

        // Runs after the suffix is cut, so "_this.min" has become "_this" and resolves to the
        // rule's own path; "_this.sub" would append ".sub" to it.
        if (fieldName.startsWith("_this"))
            fieldName = getFieldName()
                + fieldName.substring("_this".length());

        // The whole prefixed string is the map key; an absent key makes get return null and
        // toString throw NullPointerException.
        if (fieldName.startsWith("_Context"))
            return getContext().get(fieldName).toString();

        BObject param = deviceBean.getParam(fieldName);

        if (param instanceof BStruct) {
            if (isPrivate) {
                if (((BStruct) param).get("facets") == null)
                throw new InvalidParamException(fieldName);
                BFacets meta = (BFacets) (((BStruct) param).get("facets"));
                if (PRECISION.equals(suffix)) {
                    // A missing precision facet reads as 0.
                    return Integer.toString(meta.geti("precision", 0));
                } else if (MIN.equals(suffix)) {
                    // Min and max come back converted into the display unit, not as stored.
                    return getConvertedMinValue(meta);
                } else if (MAX.equals(suffix)) {
                    return getConvertedMaxValue(meta);
                } else {
                    BObject retValue = meta.get(suffix);
                    // Unit facets are returned by unit name, the form set passes back to
                    // BUnit.getUnit.
                    if(retValue instanceof BUnit){
                        return ((BUnit) retValue).getUnitName();
                    }else{
                        return (retValue != null ? retValue.toString(null) : null);
                    }
                }
            } else {
                // Tested in this order and the first matching wrapper wins; an enum gives its tag,
                // not its ordinal.
                if (param instanceof BHonEnum) {
                    return ((BHonEnum) param).getValue().getTag();
                }
                if (param instanceof BHonInteger) {
                    return Integer.toString(((BHonInteger) param).getValue());
                }
                if (param instanceof BHonFloat) {
                    return Float.toString(((BHonFloat) param).getValue());
                }
                if (param instanceof BHonBoolean) {
                    return Boolean.toString(((BHonBoolean) param)
                                            .getValue());
                }
                if (param instanceof BHonString) {
                    return ((BHonString) param).getValue();
                }
            }
        } else {
            throw new InvalidParamException(fieldName);
        }
        return null;
    }

    /**
     * Writes a field from text, the reverse of getValue: a suffix replaces one facet, otherwise
     * the text is parsed for the parameter's Hon type. There is no "_Context" branch here; a
     * non-struct parameter or a suffix write with no facets slot throws InvalidParamException.
     */
    protected void set(String fieldName, String value)
            throws InvalidParamException {
        String suffix = getMetadataSuffix(fieldName);
        boolean isPrivate = false;
        if (suffix != null) {
            isPrivate = true;
            fieldName = fieldName.substring(0,
                                            fieldName.lastIndexOf(suffix) - 1);
        }

        if (fieldName.startsWith("_this"))
            fieldName = getFieldName()
                + fieldName.substring("_this".length());
        UtilityClass.LOG.trace("AscFieldRules.set():" + "Param to fetch:"
                               + fieldName);
        BObject param = deviceBean.getParam(fieldName);

        if (param instanceof BStruct) {
            if (isPrivate) {
            if (((BStruct) param).get("facets") == null)
            throw new InvalidParamException(fieldName);
                BFacets meta = (BFacets) (((BStruct) param).get("facets"));
                // A units facet gets the unit looked up by name; a new facets object is built from
                // the old one plus this key and stored back into the struct's facets slot.
                if (NATIVE_UNIT.equals(suffix)
                    || DISPLAY_UNIT.equals(suffix)) {
                    ((BStruct) param).set("facets",
                                          BFacets.make(meta, BFacets
                                                       .make(suffix, (BUnit.getUnit(value)))));
                }
                // Limits are stored as BFloat and precision as BInteger, the types
                // getConvertedMinValue, getConvertedMaxValue and getValue read back.
                if (MIN.equals(suffix) || MAX.equals(suffix)) {
                    ((BStruct) param).set("facets", BFacets.make(meta,
                                                                 BFacets.make(suffix, BFloat.make(value))));
                }
                if (PRECISION.equals(suffix)) {
                    ((BStruct) param).set("facets", BFacets.make(meta,
                                                                 BFacets.make(suffix, BInteger.make(value))));
                }
            } else {
                if (param instanceof BHonEnum) {
                    try {
                        // value is either an enum class name or "className:tag"
                        BEnum en;
                        String tag;
                        // Two forms are accepted. A bare class name keeps the field's current tag
                        // if the new enum's range has it, otherwise it takes the range's first
                        // ordinal. "className:tag" sets that tag directly, e.g. "com.x.BMode:heat"
                        // loads com.x.BMode and decodes "heat".
                        int indx = value.indexOf(':');
                        if (indx < 0) {
                            Class enumType = Class.forName(value);
                            Field declaredField = getDeclaredField(enumType);
                            // get(null) reads a static field, so the field found must be static,
                            // such as a DEFAULT instance.
                            Object object = declaredField.get(null);
                            en = (BEnum) object;
                            //currValue gives the current tag of the field
                            String currValue = ((BHonEnum) param).getValue().getTag();
                            //rang holds the range of the enum to set
                            BEnumRange rang[] = {
                                    en.getRange() };

                            UtilityClass.LOG.trace("Enum range :" + fieldName + ": " + rang[0]);
                            UtilityClass.LOG.trace("Current tag :" + fieldName + ": " + currValue);
                            UtilityClass.LOG.trace("Is current tag in range :" + fieldName + ": " + rang[0].isTag(currValue));

                            // get the ordinal of the current tag in the new range
                            int ordinalToSet = getOrdinalForCurrentTag(currValue, 0, rang[0]);
                            UtilityClass.LOG.trace("Ordinal for value to set :" + fieldName + ": " + ordinalToSet);
                            // Turns the chosen ordinal back into a tag, so both branches end in
                            // decodeFromString.
                            tag = en.getRange().getTag(ordinalToSet);
                        } else {
                            Class klass = Class.forName(value.substring(0, indx));
                            Field f = getDeclaredField(klass);
                            en = (BEnum) (f.get(null));
                            tag = value.substring(indx + 1);
                        }
                        UtilityClass.LOG.trace("Setting tag to field " + fieldName + ": " + tag);
                        ((BHonEnum) param).setValue(
                                                    (BEnum) (en.decodeFromString(tag)));
                    } catch (Exception e) {
                        // Class loading, reflection and decode failures are all reported as
                        // InvalidParamException for this path.
                        e.printStackTrace();
                        throw new InvalidParamException(fieldName);

                    }
                }
                // Numeric text is parsed without a catch, so bad input leaves as
                // NumberFormatException rather than InvalidParamException.
                if (param instanceof BHonInteger) {
                    ((BHonInteger) param).setValue(Integer
                                                   .parseInt(value));
                }
                if (param instanceof BHonFloat) {
                    ((BHonFloat) param).setValue(Float.parseFloat(value));
                }
                if (param instanceof BHonBoolean) {
                    ((BHonBoolean) param).setValue(BBoolean.make(value)
                                                   .getBoolean());
                }
                if (param instanceof BHonString) {
                    ((BHonString) param).setValue(value);
                }
            }
        } else
            throw new InvalidParamException(fieldName);
    }

    /**
     * Returns the enum's Baja type as "module:typeName"; saveCurrentState stores this string for
     * _EnumType keys.
     */
    protected String getEnumClassType(String fieldName)
        throws InvalidParamException {
        if (fieldName.startsWith("_this"))
            fieldName = getFieldName()
                + fieldName.substring("_this".length());

        BObject param = deviceBean.getParam(fieldName);
        if (param instanceof BHonEnum) {
            BEnum value = ((BHonEnum) param).getValue();
            return value.getType().getModule().getModuleName() + ":"
                + value.getType().getTypeName();
        } else {
            throw new InvalidParamException(fieldName);
        }
    }

    /**
     * Returns the range of the enum the field holds now; any parameter that isn't a BHonEnum
     * throws InvalidParamException.
     */
    protected BEnumRange getEnumerationRange(String fieldName)
        throws InvalidParamException {
        if (fieldName.startsWith("_this"))
            fieldName = getFieldName()
                + fieldName.substring("_this".length());

        BObject param = deviceBean.getParam(fieldName);
        if (param instanceof BHonEnum) {
            return ((BHonEnum) param).getValue().getEnum().getRange();
        } else {
            throw new InvalidParamException(fieldName);
        }
    }

    // Get the max value of field taking units & precision into account
    protected String getConvertedMaxValue(BFacets meta) {
        // The max facet must be a BFloat; the units and DISPLAY_UNIT facets and the precision
        // (default 0) are passed to convertTo, which gives the limit in the display unit.
        BFloat  maxFloatObj = (BFloat) meta.get("max");
        double maxval = UnitsConverterUtility.convertTo((BUnit) meta.get("units"),
                                                        (BUnit) meta.get("DISPLAY_UNIT"),
                                                        meta.geti("precision", 0),maxFloatObj.getDouble() );
        return Float.toString((float) maxval);
    }

    // Get the min value of field taking units & precision into account
    protected String getConvertedMinValue(BFacets meta) {
        BFloat minFloatObj = (BFloat) meta.get("min");
        double minval =
            UnitsConverterUtility.convertTo((BUnit) meta.get("units"), (BUnit)
                                            meta.get("DISPLAY_UNIT"), meta.geti("precision", 0), minFloatObj.getDouble());
        return Float.toString((float) minval);
    }

    /**
     * Finds an enum class's static instance: the first declared field whose type is the class
     * itself, else a field named DEFAULT, else NoSuchFieldException. getDeclaredFields returns
     * fields in no set order, so a class with several such fields may yield any of them.
     */
    protected Field getDeclaredField(Class className) throws NoSuchFieldException {
        Field field;
        Field[] declaredFields = className.getDeclaredFields();

        // Look for a declared field whose type is the class itself
        int numFields = declaredFields.length;
        for (int i = 0; i < numFields; i++) {
            UtilityClass.LOG.trace("declaredFields[i].getDeclaringClass().getName(): " +
                                   declaredFields[i].getDeclaringClass().getName());
            UtilityClass.LOG.trace("className.getName():" + className.getName());
            if (declaredFields[i].getType().getName().equals(className.getName())) { return declaredFields[i]; }
        }
        // fall back to the DEFAULT field if no such field was found
        field = className.getDeclaredField("DEFAULT");

        return field;
    }

    /**
     * Keeps the current tag's ordinal when the range has that tag, else returns the range's first
     * ordinal; e.g. for range {off=0, heat=1}, "heat" gives 1 and "cool" gives 0.
     */
    protected int getOrdinalForCurrentTag(String currValue, int i, BEnumRange rang) {
        int toSetTag;

        if(rang.isTag(currValue)) {
            toSetTag = rang.tagToOrdinal(currValue);
        } else {
            toSetTag = rang.getOrdinals()[0];
            //if currValue not in range, then make set a default value (first in the list)
        }
        return toSetTag;
    }

    /**
     * Acts on this rule's own fieldName only; the parameter needs an isEnabled slot, else
     * InvalidParamException. show, disable and hide follow the same pattern with isVisible or
     * false.
     */
    protected void enable() throws InvalidParamException {
        BObject param = deviceBean.getParam(fieldName);
        if (param instanceof BStruct
            && ((BStruct) param).get("isEnabled") != null) {
            {
                Property prop = ((BStruct) param)
                    .getProperty("isEnabled");
                ((BStruct) param).setBoolean(prop, true);
            }
        } else
            throw new InvalidParamException(fieldName);
    }

    protected void show() throws InvalidParamException {
        BObject param = deviceBean.getParam(fieldName);
        if (param instanceof BStruct
            && ((BStruct) param).get("isVisible") != null) {
            {
                Property prop = ((BStruct) param)
                    .getProperty("isVisible");
                ((BStruct) param).setBoolean(prop, true);
            }
        } else
            throw new InvalidParamException(fieldName);
    }

    protected void disable() throws InvalidParamException {
        BObject param = deviceBean.getParam(fieldName);

        if (param instanceof BStruct
            && ((BStruct) param).get("isEnabled") != null) {
            {
                Property prop = ((BStruct) param)
                    .getProperty("isEnabled");
                ((BStruct) param).setBoolean(prop, false);
            }
        } else
            throw new InvalidParamException(fieldName);
    }

    protected void hide() throws InvalidParamException {
        BObject param = deviceBean.getParam(fieldName);

        if (param instanceof BStruct
            && ((BStruct) param).get("isVisible") != null) {
            {
                Property prop = ((BStruct) param)
                    .getProperty("isVisible");
                ((BStruct) param).setBoolean(prop, false);
            }
        } else
            throw new InvalidParamException(fieldName);
    }

    /**
     * With a stateKey, returns the flag saved under stateKey + "Enabled" and ignores fieldName;
     * that key must have been saved first, since a missing entry casts to null and booleanValue
     * then throws. Without one, reads the live isEnabled slot of fieldName, or of this rule's
     * field when fieldName is null.
     */
    protected boolean isEnabled(String fieldName, String stateKey)
            throws InvalidParamException {
        if (stateKey != null) {
            return ((Boolean) fieldStates.get(stateKey + ENABLED))
                    .booleanValue();
        } else {

            if (fieldName == null)
                fieldName = this.fieldName;
            BObject param = deviceBean.getParam(fieldName);

            if (param instanceof BStruct
                    && ((BStruct) param).get("isEnabled") != null) {
                Property prop = ((BStruct) param).getProperty("isEnabled");
                return ((BStruct) param).getBoolean(prop);
            } else
                throw new InvalidParamException(fieldName);
        }
    }

    /**
     * Same lookup as isEnabled, using the "Visible" suffix and the isVisible slot.
     */
    protected boolean isVisible(String fieldName, String stateKey)
            throws InvalidParamException {

        if (stateKey != null) {
            return ((Boolean) fieldStates.get(stateKey + VISIBLE))
                    .booleanValue();
        } else {
            if (fieldName == null)
                fieldName = this.fieldName;

            BObject param = deviceBean.getParam(fieldName);

            if (param instanceof BStruct
                    && ((BStruct) param).get("isVisible") != null) {

                Property prop = ((BStruct) param).getProperty("isVisible");
                return ((BStruct) param).getBoolean(prop);
            } else
                throw new InvalidParamException(this.fieldName);
        }
    }

    /**
     * calls set(fieldNameStr, val) on the rules of all the fields in the list affectedFieldNameList.
     */
    protected void setOnAffectedFields(String fieldNameStr,String val){
        // For each listed class, a new instance is built with this rule's context, so it sees the
        // same device bean, and set is called on it; a "_this" path resolves against that
        // instance's fieldName, not this one's.
        String className;
        Object innerObject;
        int listSize = this.affectedFieldNameList.size();
        Class cls;

        for(int i=0; i<listSize;i++){
            className = (String)this.affectedFieldNameList.get(i);
            try{
                cls = Class.forName(className);
                // classForName with false returns the component type of the array descriptor, so
                // this resolves to Map; the result is kept in a static field for later calls.
                Constructor c = cls.getConstructor(new Class[]{mapClass != null ? mapClass : (mapClass = classForName("[Ljava.util.Map;", false))});
                innerObject = c.newInstance(new Object[] {this.getContext()});
                // set is looked up on AscFieldRules with two String parameters; invoke still runs
                // an override if the rule class has one.
                Method m = AscFieldRules.class.getDeclaredMethod("set", new Class[]{stringClass != null ?stringClass:(stringClass = classForName("[Ljava.lang.String;", false)) , stringClass!= null ?stringClass:(stringClass = classForName("[Ljava.lang.String;", false))});
                m.invoke(innerObject, new Object[]{fieldNameStr,val});
            }catch(Exception re){
                // Any failure, including InvalidParamException from set, is printed and the loop
                // goes on to the next class.
                re.printStackTrace();
            }
        }
    }

    // call the method with name methodStr on the rules of all affected fields
    protected void callOnAffectedFields(String methodStr){
        // Calls a public no-argument method named methodStr, such as validate or onFieldChange, on
        // a new instance of each affected rule built with this context.
        String className;
        Object innerObject;
        int listSize = this.affectedFieldNameList.size();

        logModifiedStatus();
        for(int i=0; i<listSize;i++){
            className = (String)this.affectedFieldNameList.get(i);
            LOG.trace("Affected Field: " + className);
            try{
                Class cls = Class.forName(className);
                Constructor c = cls.getConstructor(new Class[]{mapClass != null ? mapClass : (mapClass = classForName("[Ljava.util.Map;", false))});
                innerObject = c.newInstance(new Object[] {this.getContext()});
                Method m = cls.getMethod(methodStr, null);
                m.invoke(innerObject, null);
            }catch(InvocationTargetException ite){
                Throwable t = ite.getTargetException();
                // Exceptions thrown by the called method are unwrapped and rethrown, so a
                // validation error stops the loop and reaches the caller; a checked one is wrapped
                // in RuntimeException.
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                throw new RuntimeException(t);
            }catch(Exception re){
                // Reflection failures, such as a missing class, constructor or method, are only
                // printed, and the remaining rules still run.
                re.printStackTrace();
            }
            // Logging after each rule shows which step flags that rule changed.
            logModifiedStatus();
        }
    }

    /**
     * Class objects for the reflective lookups, filled on first use through classForName.
     */
    static Class mapClass;

    /**
     * This method logs the modified step status for each step
     * for debugging purposes.  Debugging logging only
     * done if log trace is active.
     */
    private final void logModifiedStatus()
    {
        if (LOG.getSeverity() != 0) return;

        // Starts from the session device bean; the variable is then reused for each child step
        // bean.
        BAscotBean stepBean = (BAscotBean)context.get(SESSION_BEAN);
        if (stepBean == null) return;

        SlotCursor sCursor = stepBean.getProperties();
        // next(Class) stops only at properties whose value is a BAscotBean; each of those is
        // expected to have an isStepModified BHonBoolean slot.
        while (sCursor.next(bAscotBeanClass != null ? bAscotBeanClass : (bAscotBeanClass = classForName("[Lcom.honeywell.ascot.beans.BAscotBean;", false)))) {
            stepBean = (BAscotBean) sCursor.get();
            LOG.trace(stepBean.getName() + " modified: " + ((BHonBoolean)stepBean.get("isStepModified")).getValue());
        }
    }
    static Class stringClass;
    static Class bAscotBeanClass;

    /**
     * Compares text, not numbers, so "10" sorts before "9"; use the double overload for numeric
     * values.
     */
    protected int compare(String operand1, String operand2){
        return operand1.compareTo(operand2);
    }

    /**
     * Parses the first operand and returns the sign of the difference, e.g. "21.5" against 20.0
     * gives 1; non-numeric text throws NumberFormatException, and "NaN" gives 1.
     */
    protected int compare(String operand1, double operand2){
        double doubleOperand1 = Double.parseDouble(operand1);
        double result = doubleOperand1 - operand2;
        if (0.0 == result){
            return 0;
        }
        else return result < 0 ? -1 : 1;
    }

    /**
     * Gives another rule this rule's context map; only the map is set, so that rule's deviceBean
     * and lexicon stay as its constructor left them.
     */
    protected void passContextTo(AscFieldRules object) {
        object.setContext(this.context);
    }

    /**
     * Method to check the values against min and max
     *
     */
    protected void checkLimits(String min, String max, String fieldValue,
                               String msgIndex, String msgBundleName) {
        // All three strings must be numeric, else NumberFormatException escapes before any message
        // is built.
        double value = Double.parseDouble(fieldValue);
        double minimum = Double.parseDouble(min);
        double maximum = Double.parseDouble(max);

        int precision = 0;
        String unit = "";
        // Precision and display unit come from this rule's own facets through "_this" paths; if a
        // read fails, the trace is printed and precision 0 with an empty unit is used.
        try {
            precision = Integer.parseInt(this
                                         .getValue("_this" + "." + PRECISION));
            String displayUnit = this.getValue("_this" + "." + DISPLAY_UNIT);

            // The unit symbol is added only when a display unit exists and is not the null unit.
            if ((displayUnit != null) && (!displayUnit.equals(BUnit.NULL.getUnitName()))) {
                unit = BUnit.getUnit(this.getValue("_this"
                                                   + "." + DISPLAY_UNIT))
                    .getSymbol();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The precision-adjusted limits only go into the message; the test below compares the raw
        // values, e.g. min 10, max 30 and value 35 fails.
        String minStr = Double.toString(UnitsConverterUtility.adjustPrecision(minimum,precision));
        String maxStr = Double.toString(UnitsConverterUtility.adjustPrecision(maximum, precision));
        // Message arguments are min, max, field label, entered value and unit symbol, in that
        // order.
        if ((value < minimum) || (value > maximum)) throw new LocalizableRuntimeException(
                                                                                          msgIndex,
                                                                                          msgBundleName, new Object[] { minStr, maxStr,
                                                                                                                        lexicon.getText(fieldName), fieldValue, unit });
    }

    /**
     * Method to check if dates and time conform to a specific pattern.
     */
    protected void checkDateTimeFormat(String patternStr, String fieldValue,
                                       String errIndex, String msgBundleName) {
        // SimpleDateFormat is lenient by default, and parse(String) may stop before the end of the
        // text. So this only shows that a date can be read from the start of fieldValue; e.g.
        // pattern "HH:mm" accepts "25:10" by rolling it over.
        SimpleDateFormat sdf = new SimpleDateFormat(patternStr);
        try {
            sdf.parse(fieldValue);
        } catch (ParseException e) {
            throw new LocalizableRuntimeException(
                                                  errIndex,
                                                  msgBundleName,
                                                  new Object[] {
                                                      lexicon.getText(fieldName),
                                                      patternStr,
                                                      fieldValue });
        }
    }

    /**
     * Method to check if the length of the field falls between min and max.
     */
    protected void checkLength(String min, String max, String field,
                               String index, String source) {
        // Checks String.length() against an inclusive range; e.g. min "1" and max "8" reject a
        // 9-character value and an empty one. The message arguments give max before min.
        int minLength = Integer.parseInt(min);
        int maxLength = Integer.parseInt(max);

        int length = field.length();

        if ((length < minLength) || (length > maxLength)) throw new LocalizableRuntimeException(
                                                                                                index,
                                                                                                source, new Object[] { lexicon.
                                                                                                                       getText(fieldName), max, min, field });

    }

    /**
     * Method to check if fieldValue is an integer.
     */
    protected void checkInteger(String fieldValue, String index, String source) {
        // Only whether the text parses matters; the int is discarded, and values outside the int
        // range, such as "3000000000", fail too.
        try {
            int value = Integer.parseInt(fieldValue);
        } catch (NumberFormatException e) {
            throw new LocalizableRuntimeException(index, source, new Object[] {
                lexicon.getText(fieldName), fieldValue });
        }
    }

    /**
     * Method to check if fieldValue is a double.
     */
    protected void checkDouble(String fieldValue, String precision,
                               String index, String bundleName) {
        double value;
        try {
            // Double.parseDouble also accepts forms such as "1e3" and text with surrounding
            // whitespace, which then pass this first test.
            value = Double.parseDouble(fieldValue);
        } catch (NumberFormatException e) {
            throw new LocalizableRuntimeException(index, bundleName,
                                                  new Object[] { lexicon.getText(fieldName), fieldValue, precision });
        }

        // With a positive precision the text needs a dot and at most that many digits after it.
        // For precision "2", "12.5" passes, "12" fails for lacking a dot and "12.345" fails with 3
        // digits; a null or non-positive precision skips these checks.
        if (precision != null) {
            int prec = Integer.parseInt(precision);
            if (prec > 0) {
                int indexofDot = fieldValue.indexOf('.');
                if (indexofDot < 0) throw new LocalizableRuntimeException(
                                                                          index,
                                                                          bundleName,
                                                                          new Object[] { lexicon.getText(
                                                                              fieldName), fieldValue, precision });
                if ((fieldValue.length() - indexofDot - 1) > prec) throw new LocalizableRuntimeException(
                                                                                                     index,
                                                                                                     bundleName, new Object[] { lexicon.getText(
                                                                                                         fieldName), fieldValue, precision });

            }
        }
    }

    /**
     * Method to check if the string contains only allowedchars and only those
     * chars not forbiddenchars
     */
    protected void checkString(String fieldValue, String allowedchars,
                               String forbiddenchars, String index, String bundleName) {

        // Each character is tested against the forbidden list first, then against the allowed
        // list; a null list is not applied, and an empty fieldValue passes.
        int length = fieldValue.length();
        for (int i = 0; i < length; i++) {
            char c = fieldValue.charAt(i);
            if ((forbiddenchars != null) && (forbiddenchars.indexOf(c) >= 0)) throw new LocalizableRuntimeException(
                                                                                                                     index,
                                                                                                                     bundleName, new Object[] { lexicon.getText(
                                                                                                                         fieldName), fieldValue, allowedchars,
                                                                                                                                                    forbiddenchars });
            if ((allowedchars != null) && !(allowedchars.indexOf(c) >= 0)) throw new LocalizableRuntimeException(
                                                                                                                 index,
                                                                                                                 bundleName, new Object[] { lexicon.getText(
                                                                                                                     fieldName), fieldValue, allowedchars,
                                                                                                                                                forbiddenchars });
        }

    }

    /**
     * Method to check if the day of the month specified is valid or not.
     * Months are numbered 1 to 12.
     */
    protected void checkDayOfMonth(String day, String month,
                                   String errorIndex, String errorSource) {
        // February allows 29 in every case, since no year is given; e.g. day "31" with month "4"
        // exceeds 30 and throws. A month outside 1 to 12 throws the same message, and non-numeric
        // text throws NumberFormatException.
        int intDay = Integer.parseInt(day);
        int intMonth = Integer.parseInt(month);
        int maxDay = -1;
        switch (intMonth) {
            case 1:
                maxDay = 31;
                break;
            case 2:
                maxDay = 29;
                break;
            case 3:
                maxDay = 31;
                break;
            case 4:
                maxDay = 30;
                break;
            case 5:
                maxDay = 31;
                break;
            case 6:
                maxDay = 30;
                break;
            case 7:
                maxDay = 31;
                break;
            case 8:
                maxDay = 31;
                break;
            case 9:
                maxDay = 30;
                break;
            case 10:
                maxDay = 31;
                break;
            case 11:
                maxDay = 30;
                break;
            case 12:
                maxDay = 31;
                break;
            default:
                throw new LocalizableRuntimeException(errorIndex,
                                                      errorSource, new Object[] { lexicon.getText(fieldName),
                                                                                  day, month });
        }

        if (intDay < 1 || intDay > maxDay) throw new LocalizableRuntimeException(
                                                                                 errorIndex, errorSource, new Object[] { lexicon.getText(
                                                                                     fieldName), day, month });
    }

    /**
     * Method to check if the month specified (1 to 12) is valid or not.
     */
    protected void checkMonth(String month, String errorIndex,
                              String errorSource) {
        // Accepts 1 to 12 only; the message arguments are the field label and the month text.
        int intMonth = Integer.parseInt(month);
        switch (intMonth) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return;
            default:
                throw new LocalizableRuntimeException(errorIndex,
                                                      errorSource, new Object[] { lexicon.getText(fieldName),
                                                                                  month });
        }

    }

    public BAscotBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(BAscotBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /**
     * Writes into the shared map, so every rule built with the same context sees the entry.
     */
    public void addContextParameter(String key, Object obj) {
        this.context.put(key, obj);
    }

    public void removeContextParameter(String key) {
        this.context.remove(key);
    }

    public Map getContext() {
        return this.context;
    }

    /**
     * Replaces only the map; deviceBean and lexicon keep the values taken from the constructor's
     * context.
     */
    public void setContext(Map context) {
        this.context = context;
    }

    /**
     * Records the resolved path in the session's ModifiedParamsInfo bean, reached through the
     * IUIFwRequest under REQUEST. Nothing is recorded when that bean is absent, but the REQUEST
     * entry must exist.
     */
    public void addToModifiedParamsList(String fldName) {
        String xFldName = fldName;

        if (xFldName.startsWith("_this"))
            xFldName = getFieldName()
                + xFldName.substring("_this".length());

        BModifiedParamsBean bModifiedParams =
            (BModifiedParamsBean) ((IUIFwRequest) this.
                                   context.get(REQUEST)).getSession().
            getBean("ModifiedParamsInfo");
        if (bModifiedParams != null) {
            UtilityClass.LOG.trace("Adding " + xFldName + " to modified params");
            bModifiedParams.addModifiedParam(xFldName);
        }
    }

    /**
     * For a fieldName starting with _EnumType, the prefix and one separator are skipped and the
     * enum's "module:typeName" is stored, e.g. "_EnumType._this" resolves "_this". Otherwise the
     * value and the enabled and visible flags are stored under stateKey, stateKey + "Enabled" and
     * stateKey + "Visible".
     */
    public void saveCurrentState(String fieldName, String stateKey) {
        try {
            if (fieldName.startsWith(ENUM_TYPE)) {
                fieldStates.put(stateKey, getEnumClassType(fieldName
                                                           .substring(AscFieldRules.ENUM_TYPE
                                                                      .length() + 1)));
            } else {
                fieldStates.put(stateKey, getValue(fieldName));
                fieldStates.put(stateKey + ENABLED, new Boolean(isEnabled(
                    fieldName, null)));
                fieldStates.put(stateKey + VISIBLE, new Boolean(isVisible(
                    fieldName, null)));
            }

        } catch (InvalidParamException e) {
            // An InvalidParamException is only printed; entries already put stay in fieldStates,
            // so a value may be saved without its flags.
            e.printStackTrace();
        }
    }

    /**
     * Returns the saved text, or null for an unknown key; a key that holds a Boolean flag, such as
     * "fanEnabled", makes the cast throw ClassCastException.
     */
    public String restoreState(String stateKey) {
        return (String) (fieldStates.get(stateKey));
    }

    /**
     * Casts whatever is stored under the key; saveCurrentState puts only Strings and Booleans, so
     * a range must be put into fieldStates some other way.
     */
    public BEnumRange restoreEnumRange(String stateKey) {
        return (BEnumRange) (fieldStates.get(stateKey));
    }

    /**
     * Copies this field's parameter, value included, from the device bean into the current
     * request's step bean.
     */
    protected void updateRequestBean() throws InvalidParamException {
        updateRequest(false);
    }


    /**
     * The step bean is found in the request under REQUEST, by the name stored under
     * STEP_BEAN_NAME; if the request has no such bean, nothing changes.
     */
    private final void updateRequest(boolean retainFieldValue) throws InvalidParamException {

        String stepBeanName = (String) context.get(STEP_BEAN_NAME);
        BAscotBean stepBean = (BAscotBean) ((IUIFwRequest) context.get(REQUEST)).
            getBean(stepBeanName);
        if (stepBean != null) {
            BObject field = getDeviceBean().getParam(fieldName);
            // fieldToUpdate = fieldName without modulename e.g.
            // p2tx_solar.chimneySetup.temp.currentTemp becomes
            // chimneySetup.temp.currentTemp
            String fieldToUpdate = fieldName.substring(fieldName.indexOf('.') + 1);
            UtilityClass.LOG.trace("updateRequestBean: stepBeanName: " + stepBeanName);
            UtilityClass.LOG.trace("updateRequestBean: fieldToUpdate: " + fieldToUpdate);

            // make a copy of the device bean field to put into the request bean
            BStruct fieldValueCopy = (BStruct) ((BValue) field).newCopy();

            if (retainFieldValue) {
                // retrieve bField to be able to get the field value - set that value
                // into the new field value copy
                BStruct bField = (BStruct) stepBean.getParam(fieldToUpdate);
                // Only the value slot is carried over, so facets and flags are refreshed from the
                // device bean while the entered value stays.
                fieldValueCopy.set(AscFieldRules.FIELD_VALUE_SLOT_NAME, bField
                                   .get(AscFieldRules.FIELD_VALUE_SLOT_NAME));
            }

            try {
                UtilityClass.LOG.trace("fieldValueCopy: " + fieldValueCopy);
                // A failed setParam is logged at trace level only and is not reported to the
                // caller.
                stepBean.setParam(fieldToUpdate, fieldValueCopy);
            } catch (Exception e) {
                UtilityClass.LOG.trace("Unable to update request", e);
            }

        }
    }


    /**
     * Like updateRequestBean, but keeps the value already in the step bean and refreshes the rest
     * of the field.
     */
    protected void updateRequestBeanRetainValue() throws InvalidParamException {
        updateRequest(true);
    }

    /**
     *
     * @return String
     * This method can be implemented to find the output of
     * recursive decision table
     * Default implemenation returns empty string
     */
    public String getOutputEnum(){
        return "";
    }

    /**
     * This is used in rules to raise validation errors/
     * warnings
     * @param type
     * @param index
     * @param resourceBundle
     */
    public void throwException(String type , String index , String resourceBundle){
        // A "warning" type raises WarningException with WARNINGS as its first argument and no
        // message arguments; any other type raises LocalizableRuntimeException with the index.
        // Either way the method always throws.
        if(WARNINGS.equals(type))
        {
            throw new WarningException(WARNINGS, resourceBundle, new Object[]{});
        }
        else
            throw new LocalizableRuntimeException(index, resourceBundle);
    }

    /**
     * Rebuilds this enum field's range from the String[][] under ENUM_MAP and drops tags whose
     * sensor reads "Undefined". Row 0 holds the fallback tag in column 0, which is always kept;
     * each later row holds a tag and the path of the sensor enum that gates it.
     */
    protected boolean modifyEnum() throws InvalidParamException
    {
        BAscotBean deviceBean = getDeviceBean();
        String[][] arrValues = (String[][])context.get(ENUM_MAP);
        String defaultInitialTag = ((BHonEnum)deviceBean.getParam(fieldName)).getValue().getTag();
        BEnumRange initialRange = ((BHonEnum)deviceBean.getParam(fieldName)).getValue().getRange();  //original range. used for comparison

        ArrayList availableEnums = new ArrayList();
        availableEnums.add(arrValues[0][0]);

        // Example: rows {None}, {Supply, s1}, {Return, s2}, with s1 "Undefined" and the field on
        // "Supply", give the tags None and Return and move the field to None.
        for(int i =1; i< arrValues.length; i++)
        {
            BObject sensorValue_ = deviceBean.getParam(arrValues[i][1]);
            // compareTo equal to 0 is an exact, case-sensitive match on the tag.
            if(((BHonEnum)sensorValue_).getValue().getTag().compareTo("Undefined") == 0)
            {
                // When the field's current tag is dropped, it falls back to row 0's tag.
                if(defaultInitialTag.equals(arrValues[i][0]))
                {
                    defaultInitialTag = arrValues[0][0];
                }
            }
            else
            {
                availableEnums.add(arrValues[i][0]);
            }
        }

        String[] toSetAvailableEnumsTags = null;
        toSetAvailableEnumsTags = new String[availableEnums.size()];
        availableEnums.toArray(toSetAvailableEnumsTags);
        BEnumRange availableEnumsTagRange =  BEnumRange.make(toSetAvailableEnumsTags);
        // Tags keep their table order, which fixes the new ordinals: in the example, None is 0 and
        // Return is 1.
        int newOrdinal = availableEnumsTagRange.get(defaultInitialTag).getOrdinal();
        BDynamicEnum enumTemp = BDynamicEnum.make(newOrdinal, availableEnumsTagRange);
        // The new dynamic enum replaces the field's value on the device bean before the ranges are
        // compared.
        deviceBean.setParamAsEnum(fieldName, enumTemp);

        // A different tag count, or any tag differing at the same ordinal, counts as modified; in
        // the example, 3 tags became 2.
        if(initialRange.getOrdinals().length == availableEnumsTagRange.getOrdinals().length)
        {
            for(int i=0;i<initialRange.getOrdinals().length;i++)
            {
                if(!initialRange.getTag(i).equals(availableEnumsTagRange.getTag(i))){
                    isEnumModified = true;
                    break;
                }
            }
        }
        else {
            isEnumModified = true;
        }
        return isEnumModified;
    }

        /**
     * Determines whether the given field name contains the word "Staged".
     */
    protected boolean isStaged(String fieldName){
        // Case-sensitive substring test, so "StagedHeat" and "heatStaged" match but "staged" does
        // not.
        return (fieldName.indexOf("Staged") >= 0);
    }

    /**
     * Loads the named class; with is_array false it returns the component type, so
     * "[Ljava.lang.String;" yields String. A missing class is rethrown as NoClassDefFoundError.
     */
    static Class classForName(String class_name, boolean is_array) {
        try {
            Class cls = Class.forName(class_name);
            if(!is_array)
                cls = cls.getComponentType();
            return cls;
        }
        catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Runs first in the constructor, so the list and the state map exist before any rule code uses
     * them.
     */
    private final void initialize() {
        affectedFieldNameList = new ArrayList();
        fieldStates = new HashMap();
        isEnumModified = false;
    }

    /**
     * A non-null context must hold a BAscotBean under SESSION_BEAN, since its lexicon is read at
     * once; with a null context, deviceBean and lexicon stay null.
     */
    public AscFieldRules(Map context) {
        this.initialize();
        this.context = context;
        if(context!=null){
            deviceBean = (BAscotBean)(context.get(SESSION_BEAN));
            lexicon = deviceBean.getLexicon();
        }
    }
}
