package com.honeywell.field;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.list.BList;
import javax.baja.util.Lexicon;

// ************************************************************************************
//  Class Name			: com.honeywell.field.BEnumDropDown
//  Class Description	: This class is inherited from combobox
//
//
//  Summary				: This class is an extension to BListDropDown.  This object will
//						  hold the enumvalue and its ordinal.  One can use the enum object
//						  or the list contents, it is recommeded to use either one and not
//						  both.
//						
// ************************************************************************************
public class BEnumDropDown extends BListDropDown {

    public Type getType() {
        return TYPE;
    }

    private BEnum enumValue;
    private BEnumRange erValue;
    private BList ltOrd;
    private Lexicon lx;
    private IDisplayInfo displayInfo;
    private BFacets facets;
    private BEnum tempEnumVal;
    private BEnum oldValue;

    public BEnum getOldValue() {
        return oldValue;
    }

    public BEnum getTempEnumVal() {
        return tempEnumVal;
    }

    public void setTempEnumVal(BEnum val) {
        tempEnumVal = val;
    }


    // ============================================================
    //  addItem(...)
    //  Add a new item into the list
    // ============================================================
    public void addItem(Object item, int ordinal) {
        getList().addItem(item);
        ltOrd.addItem(String.valueOf(ordinal));
        // Most mutators end by refreshing oldValue through getSelectedEnum, which needs erValue set
        // and the selected index within the range; without a range or a selection there is no
        // enum to remember.
        oldValue = (erValue == null || this.getSelectedIndex() < 0) ? null : getSelectedEnum();
    }

    // ============================================================
    //  getOrdinalFromList(...)
    //  Return enum ordinal from list index
    // ============================================================
    public int getOrdinalFromList(int index) {
        // Entries were stored with String.valueOf(ordinal), so parsing recovers the int; this
        // relies on ltOrd being kept aligned with the visible list.
        String tmp = (String) ltOrd.getItem(index);
        int ordinal = Integer.parseInt(tmp);

        return ordinal;
    }

    // ============================================================
    //  getSelectedDisplayTag()
    //  Return selected Tag from list
    // ============================================================
    public String getSelectedDisplayTag() {
        return (String) this.getSelectedItem();
    }

    // ============================================================
    //  getSelectedEnum()
    //  Return selected Enum object
    // ============================================================
    public BEnum getSelectedEnum() {
        // Uses the selected index as a position in the range's ordinal array, so it needs erValue
        // set and a valid selection; an index of -1 or one past the range's length throws
        // ArrayIndexOutOfBoundsException.
        return BDynamicEnum.make(erValue.getOrdinals()[this.getSelectedIndex()],
                erValue);
    }

    // ============================================================
    //  getSelectedEnumTag()
    //  Return selected Enum Tag
    // ============================================================
    public String getSelectedEnumTag() {
        String tag = null;
        int selIndex;
        int[] tmpOrdinal;


        selIndex = this.getSelectedIndex();
        tmpOrdinal = erValue.getOrdinals();

        // The loop only checks that the selected index falls inside the ordinal array; with no
        // selection, or an index past the end, the result stays null.
        for (int cnt = 0; cnt < tmpOrdinal.length; cnt++) {
            // Look for selected index
            if (cnt == selIndex) {
                // Get Enum tag for selected index
                tag = erValue.getTag(tmpOrdinal[cnt]);

                break;
            }
        }

        return tag;
    }

    // ============================================================
    //  getSelectedOrdinal()
    //  Return selected Ordinal
    // ============================================================
    public int getSelectedOrdinal() {
        int retVal = -1;
        int selIndex;
        int[] tmpOrdinal;


        selIndex = this.getSelectedIndex();
        tmpOrdinal = erValue.getOrdinals();

        // Same walk as getSelectedEnumTag; -1 is returned when the selected index lies outside the
        // range's ordinals.
        for (int cnt = 0; cnt < tmpOrdinal.length; cnt++) {
            // Look for selected index
            if (cnt == selIndex) {
                // Get Ordinal for selected index
                retVal = tmpOrdinal[cnt];
                break;
            }
        }

        return retVal;
    }


    // ============================================================
    //  getSelectedOrdinalFromList()
    //  Returns ordinal of selected object form list.
    // ============================================================
    public int getSelectedOrdinalFromList() {
        // With no selection the index is -1 and the lookup on ltOrd fails, so a selection is
        // required.
        String tmp = (String) ltOrd.getItem(getList().getSelectedIndex());
        int ordinal = Integer.parseInt(tmp);

        return ordinal;
    }

    // ============================================================
    //  insertItem(...)
    //  Insert a new item in to the list at specified index
    //	withoutchange in the selection of the list
    // ============================================================
    public void insertItem(int index, Object newItem, int ordinal) {
        // The selection is remembered by its display text and restored after the insert, since
        // inserting shifts indices. With duplicate texts, the first match may be chosen.
        String selectedItem = (String) getList().getSelectedItem();
        getList().insertItem(index, newItem);
        // ltOrd must get the same index as the visible list, or later lookups by index return the
        // wrong ordinal.
        ltOrd.insertItem(index, String.valueOf(ordinal));

        getList().setSelectedItem(selectedItem);
        this.repaint();
        oldValue = (erValue == null || this.getSelectedIndex() < 0) ? null : getSelectedEnum();
    }


    // ============================================================
    //  Private methods
    // ============================================================


    // ============================================================
    //  populateList()
    //  Add item into list base on BEnum
    // ============================================================
    private final void populateList(BEnum tmpEnum) {
        BEnumRange tmpER;
        int[] tmpOrdinal;

        // The range is taken from the enum, and the entry whose ordinal equals the enum's ordinal
        // becomes selected. This version does not touch ltOrd, so the list-based ordinal methods
        // do not see these items.
        tmpER = tmpEnum.getRange();
        tmpOrdinal = tmpER.getOrdinals();

        getList().removeAllItems();

        // Populate list with values
        for (int cnt = 0; cnt < tmpOrdinal.length; cnt++) {
            // Label precedence is displayInfo, then lexicon, then the raw tag; a null lookup falls
            // back to the tag.
            if (displayInfo != null) {
                if (displayInfo.getDisplayText(tmpER.getTag(tmpOrdinal[cnt])) != null) {
                    getList().addItem(displayInfo.getDisplayText(tmpER.getTag(tmpOrdinal[cnt])));
                } else {
                    getList().addItem(tmpER.getTag(tmpOrdinal[cnt]));
                }
            } else if (lx != null) {
                if (lx.get(tmpER.getTag(tmpOrdinal[cnt])) != null) {
                    getList().addItem(lx.get(tmpER.getTag(tmpOrdinal[cnt])));
                } else {
                    getList().addItem(tmpER.getTag(tmpOrdinal[cnt]));
                }
            } else {
                getList().addItem(tmpER.getTag(tmpOrdinal[cnt]));
            }

            if (tmpOrdinal[cnt] == tmpEnum.getOrdinal()) {
                this.setSelectedIndex(cnt);
            }
        }
    }

    // ============================================================
    //  populateList()
    //  Add item into list base on BEnumRange
    // ============================================================
    private final void populateList(BEnumRange tmpER) {
        int[] tmpOrdinal;

        tmpOrdinal = tmpER.getOrdinals();

        // Same filling as the enum overload, but no selection is made here.
        getList().removeAllItems();

        // Populate list with values
        for (int cnt = 0; cnt < tmpOrdinal.length; cnt++) {
            if (displayInfo != null) {
                if (displayInfo.getDisplayText(tmpER.getTag(tmpOrdinal[cnt])) != null) {
                    getList().addItem(displayInfo.getDisplayText(tmpER.getTag(tmpOrdinal[cnt])));
                } else {
                    getList().addItem(tmpER.getTag(tmpOrdinal[cnt]));
                }
            } else if (lx != null) {
                if (lx.get(tmpER.getTag(tmpOrdinal[cnt])) != null) {
                    getList().addItem(lx.get(tmpER.getTag(tmpOrdinal[cnt])));
                } else {
                    getList().addItem(tmpER.getTag(tmpOrdinal[cnt]));
                }
            } else {
                getList().addItem(tmpER.getTag(tmpOrdinal[cnt]));
            }
        }
    }

    // ============================================================
    //  removeAllItems()
    //  Remove all items from the list
    // ============================================================
    public void removeAllItems() {
        getList().removeAllItems();
        ltOrd.removeAllItems();

        // Runs on an empty list, so there is no selected enum to remember.
        oldValue = null;
    }

    // ============================================================
    //  removeItem(...)
    //  Remove item at specified index from the list. It will
    //	reset the selection to the last item after removal.
    // ============================================================
    public void removeItem(int index) {
        String temp = (String) getList().getSelectedItem();
        String delValue = (String) getList().getItem(index);

        getList().removeItem(index);
        ltOrd.removeItem(index);

        //take care of the selection
        if ((temp != null) && (temp.compareToIgnoreCase(delValue) != 0)) {
            getList().setSelectedItem(temp);
        } else {
            getList().setSelectedIndex(getList().getItemCount() - 1);
        }
        this.repaint();

        oldValue = (erValue == null || this.getSelectedIndex() < 0) ? null : getSelectedEnum();
    }

    // ============================================================
    //  removeItem(...)
    //  Remove specified item from the list
    // ============================================================
    public void removeItem(Object item) {
        String delValue = (String) item;
        String temp = (String) getList().getSelectedItem();

        // The index must be read before removal; afterwards indexOfItem no longer finds the item.
        int index = getList().indexOfItem(item);
        getList().removeItem(item);
        ltOrd.removeItem(index);

        //take care of the selection
        if ((temp != null) && (temp.compareToIgnoreCase(delValue) != 0)) {
            getList().setSelectedItem(temp);
        } else {
            getList().setSelectedIndex(getList().getItemCount() - 1);
        }
        this.repaint();

        oldValue = (erValue == null || this.getSelectedIndex() < 0) ? null : getSelectedEnum();
    }

    // ============================================================
    //  removeListItem()
    //  Remove specified value from the list using enum ordinal
    // ============================================================
    public void removeListItem(int value) {
        // An ordinal that is not in ltOrd gives -1, and getItem(-1) then fails before anything is
        // removed.
        int index = ltOrd.indexOfItem(String.valueOf(value));
        String temp = (String) getList().getSelectedItem();
        String delValue = (String) getList().getItem(index);

        getList().removeItem(index);
        // Removal is by value, which takes out the first string equal to the ordinal, the same one
        // found above.
        ltOrd.removeItem(String.valueOf(value));
        //take care of the selection
        if ((temp != null) && (temp.compareToIgnoreCase(delValue) != 0)) {
            getList().setSelectedItem(temp);
        } else {
            getList().setSelectedIndex(getList().getItemCount() - 1);
        }
        this.repaint();
        oldValue = (erValue == null || this.getSelectedIndex() < 0) ? null : getSelectedEnum();
    }

    // ============================================================
    //  setEnum(...)
    //  Set Enum(enum value is to be presented as the current selected
    //	value) for the list and populate the list from its range.
    //	Use setSelectedEnum() to select a value in the list.  If
    //	you need to maintain the dynamic list, use setEnumRange() to set
    //	your values
    // ============================================================
    public void setEnum(BEnum enum1, Lexicon lexicon1) {
        enumValue = enum1;
        lx = lexicon1;
        // erValue is taken from the enum so that the selection methods index the same range the
        // list was filled from. The lexicon is set but a displayInfo set earlier is kept, and
        // displayInfo wins in populateList.
        erValue = enumValue.getRange();

        populateList(enumValue);

        oldValue = enumValue;
    }

    // ============================================================
    //  setEnumRange(...)
    //  Set the EnumRange from which all BEnum is to be populated
    // ============================================================
    public void setEnumRange(BEnumRange enumRange1, Lexicon lexicon1) {
        erValue = enumRange1;
        lx = lexicon1;

        populateList(erValue);

        // The range overloads do not change enumValue, so oldValue goes back to the last enum
        // given to setEnum, or null.
        oldValue = enumValue;
    }

    // ============================================================
    //  setEnum(...)
    //  Set Enum(enum value is to be presented as the current selected
    //	value) for the list and populate the list from its range.
    //	Use setSelectedEnum() to select a value in the list.  If
    //	you need to maintain the dynamic list, use setEnumRange() to set
    //	your values
    // ============================================================
    public void setEnum(BEnum enum1, IDisplayInfo dispInfo) {
        enumValue = enum1;
        displayInfo = dispInfo;
        erValue = enumValue.getRange();

        populateList(enumValue);

        oldValue = enumValue;
    }

    // ============================================================
    //  setEnumRange(...)
    //  Set the EnumRange from which all Enum is to be populated
    // ============================================================
    public void setEnumRange(BEnumRange enumRange1, IDisplayInfo dispInfo) {
        erValue = enumRange1;
        displayInfo = dispInfo;

        populateList(erValue);

        oldValue = enumValue;
    }

    // ============================================================
    //  setSelectedEnum(...)
    //  Set selected Enum for the list
    // ============================================================
    public boolean setSelectedEnum(BEnum enumValue1) throws Exception {
        int[] OrdinalArray;

        // Only enums from an equal range are accepted; otherwise an exception is thrown and the
        // selection is unchanged.
        if (!enumValue1.getRange().equals(erValue)) {
            throw new Exception("EnumRange of the passed Enum doesn't match.");
        }

        //Select the list entry matching the passed Enum's ordinal
        OrdinalArray = erValue.getOrdinals();
        // When no ordinal matches, the selection stays as it was, but true is still returned.
        for (int i = 0; i < OrdinalArray.length; i++) {
            if (OrdinalArray[i] == enumValue1.getOrdinal()) {
                setSelectedIndex(i);
            }
        }

        oldValue = getSelectedEnum();
        return true;
    }

    // ============================================================
    //  setSelectedOrdinal()
    //  Set selected Ordinal for the list
    // ============================================================
    public void setSelectedOrdinal(int ordinal) {
        int[] OrdinalArray;

        OrdinalArray = erValue.getOrdinals();
        for (int i = 0; i < OrdinalArray.length; i++) {
            if (OrdinalArray[i] == ordinal) {
                setSelectedIndex(i);
            }
        }

        oldValue = getSelectedEnum();
    }

    // ============================================================
    //  setSelectedOrdinalOfList()
    //  Select the item based on ordinal in list
    // ============================================================
    public void setSelectedOrdinalOfList(int ordinal) {
        // An ordinal that is not present gives -1, which clears the selection and leaves no
        // enum to remember.
        int index = ltOrd.indexOfItem(String.valueOf(ordinal));

        getList().setSelectedIndex(index);
        this.repaint();

        oldValue = (erValue == null || this.getSelectedIndex() < 0) ? null : getSelectedEnum();
    }

    public BFacets getFacets() {
        return facets;
    }

    public void setFacets(BFacets facets) {
        this.facets = facets;
    }

    // ============================================================
    //  Baja class methods
    // ============================================================

    public final static Type TYPE = Sys.loadType(BEnumDropDown.class);

    // ============================================================
    //  initFields(...)
    //  Inialize all private fields
    // ============================================================
    private final void initFields() {
        enumValue = null;
        erValue = null;
        // ltOrd is created here and never replaced, so every constructor has to run initFields
        // before any list operation.
        ltOrd = new BList();
        lx = null;
        displayInfo = null;
        facets = null;
        tempEnumVal = null;
        oldValue = null;
    }

    public BEnumDropDown() {
        initFields();
    }

    public BEnumDropDown(BEnum enum1, Lexicon lexicon1) {
        initFields();
        this.setEnum(enum1, lexicon1);
    }

    public BEnumDropDown(BEnumRange er, Lexicon lexicon1) {
        initFields();
        this.setEnumRange(er, lexicon1);
    }

    public BEnumDropDown(BEnum enum1, IDisplayInfo dispInfo) {
        initFields();
        this.setEnum(enum1, dispInfo);
    }

    public BEnumDropDown(BEnumRange er, IDisplayInfo dispInfo) {
        initFields();
        this.setEnumRange(er, dispInfo);
    }
}
