/*
 * Builds a widget tree from a layout XML document and keeps that document in step with later
 * edits. The constructor parses a local copy of the XML, kept under the Baja home users directory,
 * into xRoot, and copyXmlLocally can refresh that copy from the remote ord. initPanes then makes
 * one pane per top-level element, and initWidgets recursively makes every descendant by reflection
 * from its 'type' and 'module' attributes. Each widget is configured from its element's attributes
 * and registered by element name in tempContainer. doParentAssignment walks the same tree again to
 * attach each registered widget to its parent, passes the map to a callback and then clears it, so
 * these calls must run in that order. addControl and moveControl edit xRoot and the widget tree
 * together, and writeToXml copies widget geometry back into the elements before saving the local
 * file.
 */
package com.honeywell.field;

import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BTabbedPaneBase;
import com.honeywell.layout.view.BAXView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.file.BIFile;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.space.Mark;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BTextField;
import javax.baja.ui.BValueBinding;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BAlign;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.naming.BRootContainer;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BExpandablePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BLabelPane;
import javax.baja.ui.pane.BLabelPaneContainer;
import javax.baja.ui.pane.BPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.pane.BSplitPane;
import javax.baja.ui.shape.BLine;
import javax.baja.ui.shape.BShape;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.ui.transfer.SimpleDragRenderer;
import javax.baja.ui.transfer.TransferEnvelope;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;
import javax.baja.xml.XWriter;

/**
 * Utility class to render diff. types of widgets onto containers
 *
 */
public class BLayoutUtil extends BObject {
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    
    public static final Type TYPE = Sys.loadType(BLayoutUtil.class);

    public Type getType() { return TYPE; }

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  private static Log LOG = Log.getLog("asc.LayoutUtil");
  
  /**
   * Returns the current user home directory
   * @return File - current user home directory
   */
  public static File getUserHome() {
    // Falls back to the name "user" when the user.name property is absent, so the result is always
    // <baja home>/users/<name>, with the directory and any missing parents created on first use.
    String sUser;
    sUser = System.getProperty("user.name");
    if (sUser == null) {
      sUser = "user";
    }
    File fUser = new File(Sys.getBajaHome(), "users" + File.separator + sUser);
    if (!fUser.exists()) {
      fUser.mkdirs();
    }
    return fUser;
  }
  
  /**
   * Has an empty body; catch blocks call it so that a bad or missing optional attribute is skipped
   * and processing goes on with the next step.
   */
  private final void doNothing() {
  }

  /**
   * Adds a control dropped on a pane to XMl and internal XMl maps
   * @param widget  - widget dropped
   * @param parent  - parent pane at which the widget is dropped
   * @param sDropType  - default text stored for the widget
   */
  public void addControl(BWidget widget, BPaneBase parent, String sDropType) {
    // The new element is named after the widget, and that same name is the key later used by
    // getXElem, moveControl and writePaneDetailsToXml.
    XElem newElem = new XElem(widget.getName());
    String sType = widget.getType().toString();
    // Keeps only the text after the last colon, so a type string ending in ":Label" is stored as
    // type "com.honeywell.framework.dragdrop.BLabel".
    sType = sType.substring(sType.lastIndexOf(':')+1);
    newElem.addAttr("type", "com.honeywell.framework.dragdrop.B" + sType.trim());
    newElem.addAttr("x",    String.valueOf(widget.getX()));
    newElem.addAttr("y",    String.valueOf(widget.getY()));
    newElem.addAttr("w",    String.valueOf(widget.getWidth()));
    newElem.addAttr("h",    String.valueOf(widget.getHeight()));
    newElem.addAttr("default_text", sDropType);
    
    // A dropped pane base, other than a BBorderPaneEx, becomes a new top-level element under xRoot
    // and is detached from the pane it landed on; every other widget is nested under its parent's
    // element, wherever that element sits in the tree.
    if (widget instanceof BPaneBase && !(widget instanceof BBorderPaneEx)) {
      ((BPaneBase) widget).setPaneName(widget.getName());
      ((BPaneBase) widget).setXmlPath(this.sXMLPath);
      parent.remove(widget.getName());
      this.xRoot.addContent(newElem);
    }
    else {
      // getXElem searches the whole tree depth-first for the parent's pane name, so the parent
      // pane must already have an element with that name.
      XElem xem = getXElem(this.xRoot, parent.getPaneName());
      xem.addContent(newElem);
      // In design view the widget is subscribed for selection and dragging, and it must be a
      // BAXComponentBase or the cast throws.
      if (this.bDesignView == true) {
        BLayoutUtil.widgetSubscriber.subscribe(widget);
        
        ((BAXComponentBase) widget).setBorderDesign();
      }
    }
  }
  
  /**
   * Assigns every widget of xem to parent by making the requried call to addWidget kind of method
   * @param parent  - parent widget
   * @param xem  - xml elem info based on which every child is added to parent
   */
  private final void assignToParent(BWidget parent, XElem xem) {
    // Each child element's name is the key under which initWidgets stored the instance, so
    // initWidgets must have run over this same tree first; a name missing from the map gives null
    // as the child.
    XElem[] xEleChild = xem.elems();
    for (int iChild = 0; iChild < xEleChild.length; iChild++) {
      BWidget ctrlChild = (BWidget) this.tempContainer.get(xEleChild[iChild].name());

      // Each child becomes a tab titled by its default_text; for a pane base child, the tab
      // placement is reset to top and the child is given a blank label.
      if (parent instanceof BTabbedPaneBase) {
        ((BTabbedPaneBase) parent).addPane(xEleChild[iChild].get("default_text"), ctrlChild);
        ((BTabbedPaneBase) parent).getTabs().setTabPlacement(BAlign.top);
        if (ctrlChild instanceof BPaneBase) {
          ((BPaneBase) ctrlChild).setLabel(new BLabel());
        }
      }
      // BPaneBase is also the base class for tabs and pages, so this case
      // must be placed after the case for tabs and pages
      else if (parent instanceof BPaneBase) {
        ((BPaneBase) parent).addWidget(xEleChild[iChild].name(), ctrlChild);
      }
      else if (parent instanceof BBorderPane) {
        ((BBorderPane) parent).setContent(ctrlChild);
      }
      else if (parent instanceof BCanvasPane) {
        ((BCanvasPane) parent).add(xEleChild[iChild].name(), ctrlChild);
      }
      else if (parent instanceof BConstrainedPane) {
        ((BConstrainedPane) parent).setContent(ctrlChild);
      }
      else if (parent instanceof BEdgePane) {
        // A widget table is tested before the plain edge-pane case and takes children by name; a
        // plain edge pane only accepts a child whose element name matches one of its properties,
        // and it sets the child under the lower-cased name.
        if (parent instanceof BWidgetTable){
          ((BWidgetTable)parent).addWidget(xEleChild[iChild].name(), ctrlChild);
        }
        else if (((BEdgePane) parent).getProperty(xEleChild[iChild].name()) != null) {
          ((BEdgePane) parent).set(xEleChild[iChild].name().toLowerCase(), ctrlChild);
        }
      }
      else if (parent instanceof BExpandablePane) {
        ((BExpandablePane) parent).setExpansion(ctrlChild);
      }
      else if (parent instanceof BFlowPane) {
        ((BFlowPane) parent).add(xEleChild[iChild].name(), ctrlChild);
      }
      else if (parent instanceof BGridPane) {
        ((BGridPane) parent).add(xEleChild[iChild].name(), ctrlChild);
      }
      else if (parent instanceof BLabelPane) {
        // The property lookup uses the lower-cased name, but set uses the name as written, so the
        // element name must already be lower case for the set to find the same property.
        if (((BLabelPane) parent).getProperty(xEleChild[iChild].name().toLowerCase()) != null) {
          ((BLabelPane) parent).set(xEleChild[iChild].name(), ctrlChild);
        }
      }
      else if (parent instanceof BLabelPaneContainer) {
        ((BLabelPaneContainer) parent).addPane(xEleChild[iChild].name(), ctrlChild);
      }
      else if (parent instanceof BRootContainer) {
        // Only an element named "root", in any letter case, is attached; other children of a root
        // container are ignored.
        if ("root".equalsIgnoreCase(xEleChild[iChild].name())) {
          ((BRootContainer) parent).set(xEleChild[iChild].name(), ctrlChild);
        }
      }
      else if (parent instanceof BScrollPane) {
        ((BScrollPane) parent).setContent(ctrlChild);
      }
      else if (parent instanceof BSplitPane) {
        // Only the two slots "widget1" and "widget2" are filled; a split-pane child with any other
        // name is silently dropped.
        if ("widget1".equals(xEleChild[iChild].name())
            || "widget2".equals(xEleChild[iChild].name())) {
          ((BSplitPane) parent).set(xEleChild[iChild].name(), ctrlChild);
        }
      }
      else {
        // Fallback for any other parent type: the child is added as a dynamic slot named after its
        // element.
        parent.add(xEleChild[iChild].name(), ctrlChild);
      }

      // Gives nested pane bases a link back to the widget that now contains them.
      if (ctrlChild instanceof BPaneBase) {
        ((BPaneBase) ctrlChild).setParentContainer(parent);
      }

      // Copies the element's tooltip_key as a facet onto the slot the child now occupies. For a
      // widget table, that slot is looked up on its inner grid pane. Any exception, such as no
      // slot by that name or no tooltip_key attribute, is swallowed.
      try {
        BWidget facetwidget = parent;
        if (facetwidget instanceof BWidgetTable) {
          facetwidget = ((BWidgetTable) facetwidget).getInnerGridPane();
  
        }
        Slot facetVal = facetwidget.getSlot(xEleChild[iChild].name());
        facetwidget.setFacets(facetVal, BFacets.make("tooltip_key", xEleChild[iChild].get("tooltip_key")));
      }
      catch (Exception x) {
        doNothing();
      }
      // Recurses with the child as the new parent only when its element has content, so leaf
      // widgets end the descent.
      if (xEleChild[iChild].contentSize() != 0) {
        this.assignToParent(ctrlChild, xEleChild[iChild]);
      }
    }
  }

  /**
   * Processes every child and adds them to the respective containers
   * 
   */
  public BPaneBase[] doParentAssignment(IStaticReferenceCallback callback) {
    // Top-level elements are paired with this.pane by index, so initPanes must have filled pane
    // from this same xRoot. The callback must take its references inside makeStaticReferences,
    // because the map is cleared right after, and a second call hands it an empty map.
    XElem[] xEleMain = this.xRoot.elems();
    for (int iToAssign = 0; iToAssign < xEleMain.length; iToAssign++) {
      this.assignToParent(this.pane[iToAssign], xEleMain[iToAssign]);
    }
    callback.makeStaticReferences(tempContainer);
    tempContainer.clear();
    return this.pane;
  }

  /**
   * Backs-up original xml contents as a local copy
   *
   */
  public void backup() {
    
  }

  /**
   * copies xml contents of the view at run-time as a local copy
   *
   */
  public void copyXmlLocally() {
    // Parses the remote file at sXMLPath. If a local copy exists and the remembered version equals
    // the remote "version" attribute, the local copy is kept. Otherwise the remote tree overwrites
    // the local file and is reparsed into xRoot.
    XParser parserLocal = null;
    XElem xRemote = null;
    XWriter xwriter = null;
    try {
      parserLocal = XParser.make(((BIFile) BOrd.make(this.sXMLPath).get()).getInputStream());
      xRemote = parserLocal.parse();
      File fLocal = new File(this.sLocalXmlPath);

      if (fLocal.exists()) {
        int iRemoteVersion = xRemote.geti("version");
        // For example, a local copy loaded as version 3 against a remote version 3 returns at
        // once, while a remote version 4 is copied. After a failed constructor parse the
        // remembered version is -1, so the remote file is copied unless its version is also -1.
        if (this.iExistingXMLVersion == iRemoteVersion) {
          return; // Use earlier copy
        }
      }
      xwriter = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception x) {
      // Any read or open failure leaves xRoot and the remembered version unchanged.
      x.printStackTrace();
      return;
    }
    
    xRemote.write(xwriter);
    xwriter.close();

    try {
      // Reparses from disk instead of reusing xRemote, so xRoot matches exactly what was written.
      this.xRoot = (XParser.make(new File(this.sLocalXmlPath))).parse();
    }
    catch (Exception x) {
      x.printStackTrace();
      return;
    }

    this.iExistingXMLVersion = this.xRoot.geti("version");
  }

  /**
   * Locates XElem of the panel with specified name
   * @param xem - xml elem info.
   * @param paneName  - name of the panel
   * @return XElem  - as specified
   */
  private final XElem getXElem(XElem xem, String paneName) {
    // Checks the direct children first for the first one named paneName, then descends into
    // children with content in document order. It returns the first match at any depth, or null if
    // none is found.
    XElem xeleTo = null;
    XElem xeleFrom = xem.elem(paneName);
    if (xeleFrom != null) {
      return xeleFrom;
    }
    
    XElem[] xEle = xem.elems();
    for (int iTo = 0; iTo < xEle.length; iTo++) {
      if (xEle[iTo].contentSize() != 0) {
        xeleTo = this.getXElem(xEle[iTo], paneName);
        if (xeleTo != null) {
          return xeleTo;
        }
      }
    }

    return null;
  }
  
  /**
   * Creates BPaneBase objects representing individual panels present in this view object
   *
   */
  public BPaneBase[] initPanes() {
    // Each top-level element becomes one pane. A non-empty "module" attribute selects loading
    // through the Baja module; otherwise "type" is loaded as a fully qualified class name.
    XElem xem = this.xRoot;
    XElem[] xEleMain = xem.elems();
    // Array length is the number of child elements, matching the loop below.
    this.pane = new BPaneBase[xEleMain.length];
    for (int iToAssign = 0; iToAssign < xEleMain.length; iToAssign++) {
      try {
        String sModuleName = "";
        try {
          // If reading "module" throws, the module name stays empty and the plain class-name path
          // is used.
          sModuleName = xEleMain[iToAssign].get("module");
        }
        catch (Exception x) {
          this.doNothing();
        }
        if (!"".equals(sModuleName)) {
          this.pane[iToAssign] = (BPaneBase) (Sys.loadClass(sModuleName, xEleMain[iToAssign].get("type")).newInstance());
        }
        else {
          this.pane[iToAssign] = (BPaneBase) ((Class.forName(xEleMain[iToAssign].get("type"))).newInstance());
        }
      }
      catch (Exception x) {
        x.printStackTrace();
      }
      
      if (this.pane[iToAssign] instanceof BPxPaneBase) {
        ((BPxPaneBase) this.pane[iToAssign]).setPxOrd(BOrd.make(xEleMain[iToAssign].get("pxOrd", "null")));
      }
      
      this.pane[iToAssign].setLexicon(this.lx);
      // A top-level pane is placed at the origin and sized from the element's w and h; its x and y
      // are not used.
      this.pane[iToAssign].setUserBounds(0, 0, xEleMain[iToAssign].getd("w"), xEleMain[iToAssign].getd("h"));

      this.pane[iToAssign].setPaneName(xEleMain[iToAssign].name());
      this.pane[iToAssign].setXmlPath(this.sXMLPath);
      this.pane[iToAssign].setPaneDescription(xEleMain[iToAssign].get("default_text"));
      BIcon icon = BIcon.make(BOrd.make(xEleMain[iToAssign].get("icon_path")));
      this.pane[iToAssign].setAxIcon(icon);

      BOrd helpDoc = BOrd.make(xEleMain[iToAssign].get("helpdoc_path"));
      this.pane[iToAssign].setHelpDocOrd(helpDoc);
      // All descendant widgets are built and registered before the pane itself is registered.
      this.initWidgets(xEleMain[iToAssign]);
      
      // Registers the pane too, so the callback in doParentAssignment also receives the top-level
      // panes.
      this.tempContainer.put(this.pane[iToAssign].getPaneName(), this.pane[iToAssign]);
    }

    return this.pane;
  }

  /**
   * Returns the list of subpanes of this view 
   * @return List of Subpanes
   */
  public List getSubPanes() {
    // Returns the internal list itself, which initWidgets fills with nested pane bases other than
    // BBorderPaneEx.
    return subPane;
  }
  /**
   * Shared by every instance. initWidgets replaces it with a new subscriber on each call,
   * including each recursive call, and design-mode widgets are subscribed to whichever one is
   * current at that moment.
   */
  private static WidgetSubscriber widgetSubscriber;
  

  /**
   * Initializes individual widget objects
   * @param xEleParent  - xelem root that contains info related to it
   */
  private final void initWidgets(XElem xEleParent) {
    // Selection and drag handling for design mode; widgets are only subscribed to it when
    // bDesignView is true.
    widgetSubscriber = new WidgetSubscriber() {      
      /**
       * This method is overridden from the WidgetSubscriber. This marks the clicked widget as
       * the selected widget in the getParentWidget.
       *
       * @see javax.baja.ui.BWidget#mousePressed
       */
      public final void mousePressed(BMouseEvent event) {
        // The clicked widget's parent must be a BPaneBase, or the cast throws.
        BPaneBase paneBase = (BPaneBase) event.getWidget().getParentWidget();
        
        /** pushing up in case of sub view since Property Sheet would be updated from the 
         * container of the sub view */
        while (paneBase instanceof BBorderPaneEx) {
          paneBase = (BPaneBase) paneBase.getParentWidget();
        }
        paneBase.setSelectedWidget(event.getWidget());
      }  

      /** This Method will initiate Drag operation */
      public final void mouseDragStarted(BMouseEvent event) {
        // The widget must be a BTransferWidget; the Mark wraps the widget itself as the drag
        // payload.
        BWidget widget = event.getWidget();
        Mark mark = new Mark(widget);
        SimpleDragRenderer renderer = new SimpleDragRenderer(mark);

        ((BTransferWidget) widget).startDrag(event, TransferEnvelope.make(mark), renderer);
      }
    }; 

    // Same reflective creation rule as initPanes, applied to each child element of xEleParent.
    XElem[] xEleAll = xEleParent.elems();
    BWidget[] oWidy = new BWidget[xEleAll.length];

    for (int i = 0; i < xEleAll.length; i++) {
      try {
        String stype = "";
        try {
          stype = xEleAll[i].get("module");
        }
        catch (Exception x) {
          this.doNothing();
        }

        if (!"".equals(stype)) {
            oWidy[i] = (BWidget) Sys.newInstance(stype, xEleAll[i].get("type"));
        }
        else {
            oWidy[i] = (BWidget) ((Class.forName(xEleAll[i].get("type"))).newInstance());
        }
      }
      catch (Exception x) {
        x.printStackTrace();
      }
      
      // Bounds come from x, y, w and h. If creation failed or an attribute is missing, the
      // exception is swallowed, and the later steps still run on that element.
      try {
        oWidy[i].setBounds(xEleAll[i].getd("x"),  xEleAll[i].getd("y"), 
                           xEleAll[i].getd("w"),  xEleAll[i].getd("h"));        
      }
      catch (Exception x) {
        this.doNothing();
      }

      String defaultLabel = null;
      // Checking attrIndex first avoids the exception that reading a missing attribute would
      // raise.
      if (xEleAll[i].attrIndex("default_text") != -1) {
        defaultLabel = xEleAll[i].get("default_text");
      }

      if (defaultLabel != null) {
        BWidget ctrl = oWidy[i];
        // A bordered component wrapping a label gets its text through the lexicon. A plain label
        // gets the raw default_text, which setLabelAttributes may later replace.
        if ((ctrl instanceof BBorderedComponent)
            && (((BBorderedComponent) (ctrl)).ctrl instanceof BLabel)) {
          ((BLabel) ((BBorderedComponent) (ctrl)).ctrl).setText(lx
              .getText(defaultLabel));
        }
        else {
          if (ctrl instanceof BLabel) {
            ((BLabel) (ctrl)).setText(defaultLabel);
          }
        }
      }
          // Only the first matching type in this chain is configured, and a widget that matches
          // none keeps its defaults.
          if (oWidy[i] instanceof BBorderPane) {
            this.setBorderPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BCanvasPane) {
            this.setCanvasPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BExpandablePane) {
            this.setExpandablePaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BGridPane) {
            this.setGridPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BLabel) {
            this.setLabelAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BSplitPane) {
            this.setSplitPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BScrollPane) {
            this.setScrollPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BTextField) {
            this.setTextFieldAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BWidgetTable){
            this.setWidgetTableAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BLine) {
            this.setLineAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BFlowPane) {
            this.setFlowPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BConstrainedPane) {
            this.setConstrainedPaneAttributes(oWidy[i], xEleAll[i]);
          }
          else if (oWidy[i] instanceof BEnumDropDown) {
            this.setEnumDDAttributes(oWidy[i], xEleAll[i]);
          }

      // Widgets other than panes and shapes get tooltip support;
      // labels additionally get a value binding
      if (!(oWidy[i] instanceof BPane) && !(oWidy[i] instanceof BShape)){
        // Labels get a value binding child, the same step that setToolTipOnWidget performs.
        if (oWidy[i] instanceof BLabel) {
          oWidy[i].add(null, new BValueBinding());
        }
        tooltipSubscriber.subscribe(oWidy[i], 15);
      }

      // for view modified
      if (oWidy[i] instanceof BTextField || oWidy[i] instanceof BCheckBox) {
        // text fields and check boxes
        viewModifiedSubscriber.subscribe(oWidy[i]);        
      }

      // Registers by element name. Names must be unique across the whole document, because a later
      // element with the same name replaces the earlier entry, and assignToParent would then
      // attach the later widget under both names.
      this.tempContainer.put(xEleAll[i].name(), oWidy[i]);

      /* Now we have to subscribe it for Design Mode */
      if (this.bDesignView == true) {
        // Every widget in design view must be a BAXComponentBase, or this cast throws.
        BLayoutUtil.widgetSubscriber.subscribe(oWidy[i]);
        
        ((BAXComponentBase) oWidy[i]).setBorderDesign();
      }
      
      //BORDER PANE EX here
      if (oWidy[i] instanceof BBorderPaneEx) {
        // BBorderPaneEx gets a lexicon-resolved label, a solid border, a pane name and an XML
        // path, but it is not added to subPane.
        String widgetLabel = lx.getText(xEleAll[i].get("default_text"));
        ((BBorderPaneEx)oWidy[i]).setLabel(new BLabel(widgetLabel));
            ((BBorderPaneEx)oWidy[i]).setBorder(BBorder.solid);      
        ((BPaneBase)oWidy[i]).setPaneName(xEleAll[i].name());
        ((BPaneBase)oWidy[i]).setXmlPath(this.sXMLPath);
      }
      else if (oWidy[i] instanceof BPaneBase) {
          // Other nested pane bases are tracked in subPane and keep the bounds from their element,
          // unlike top-level panes, which start at the origin.
          subPane.add(oWidy[i]);
          ((BPaneBase) oWidy[i]).setUserBounds(
              xEleAll[i].getd("x"),  xEleAll[i].getd("y"), 
              xEleAll[i].getd("w"),  xEleAll[i].getd("h"));
          if (oWidy[i] instanceof BPxPaneBase) {
            ((BPxPaneBase)oWidy[i]).setPxOrd(BOrd.make(xEleAll[i].get("pxOrd", "null")));
          }
      }
      
      // Depth-first: each child's subtree is built and registered before the next sibling.
      this.initWidgets(xEleAll[i]);
    }
  }

  private final void setEnumDDAttributes(BWidget widget, XElem xem) {
    // Visible defaults to true when the attribute is absent.
    try {
      ((BEnumDropDown)widget).setVisible(xem.getb("visible", true));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  private final void setConstrainedPaneAttributes(BWidget widget, XElem xem) {
    // All four limits share one try block, so the first failure skips the limits after it; each
    // absent attribute defaults to 0.0.
    try {
      ((BConstrainedPane)widget).setMaxHeight(xem.getd("maxHeight", 0.0));
      ((BConstrainedPane)widget).setMaxWidth(xem.getd("maxWidth", 0.0));
      ((BConstrainedPane)widget).setMinHeight(xem.getd("minHeight", 0.0));
      ((BConstrainedPane)widget).setMinWidth(xem.getd("minWidth", 0.0));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  private final void setWidgetTableAttributes(BWidget widget, XElem xem) {
    // One try block: a failure at any step leaves the steps after it unapplied.
    try {
      BWidgetTable wt = ((BWidgetTable)widget);
      wt.setBorder(BBorder.make(xem.get("border", "0 null")));
      wt.setColumnCount(xem.geti("columnCount", 1));
      wt.setBackgroundColor(BColor.make(xem.get("bgColor", "null")));
      wt.getInnerGridPane().setColorRows(xem.getb("colorRows", false));
      wt.getInnerGridPane().setBandBrush(BBrush.make(xem.get("bandBrush", "#bebebe")));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  private final void setLineAttributes(BWidget widget, XElem xem) {
    // Both the color and all four endpoints are required; if any one is missing, the stroke and
    // geometry are left as they were.
    try {
      ((BLine)widget).setStroke(BBrush.make(xem.get("color")));
      ((BLine)widget).setGeom(BLineGeom.make(xem.getd("x1"),  xem.getd("y1"),
                                     xem.getd("x2"),  xem.getd("y2")));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  /**
   * Visible column count used when the element has no visibleColumns attribute.
   */
  private final static int VISIBLE_COLS = 8;

  private final void setTextFieldAttributes(BWidget widget, XElem xem) {
    try {
      ((BTextField)widget).setVisibleColumns(
          xem.geti("visibleColumns", VISIBLE_COLS));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }
  
  private final void setScrollPaneAttributes(BWidget widget, XElem xem) {
    // Each policy has its own try block, so one bad value does not block the others; each defaults
    // to "never".
    try {
      ((BScrollPane)widget).setHpolicy(
          BScrollBarPolicy.make(xem.get("hpolicy", "never")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BScrollPane)widget).setVpolicy(
          BScrollBarPolicy.make(xem.get("vpolicy", "never")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BScrollPane)widget).setBorderPolicy(
          BScrollBarPolicy.make(xem.get("borderPolicy", 
              BScrollBarPolicy.never.getTag())));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  private final void setSplitPaneAttributes(BWidget widget, XElem xem) {
    // Each setting has its own try block. Orientation has no default, so a missing attribute
    // leaves the current orientation.
    try {
      ((BSplitPane)widget).setDividerPosition(xem.getd("dividerPosition", 0.0));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BSplitPane)widget).setDividerWidth(xem.getd("dividerWidth", 0.0));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BSplitPane)widget).setMoveableDivider(xem.getb("moveableDivider", false));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BSplitPane)widget).setOrientation(BOrientation.make(xem.get("orientation")));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }
  
  private final void setLabelAttributes(BWidget widget, XElem xem) {
    // Text is set twice: default_text first, then the lexicon value of text_key, which wins
    // whenever that lookup succeeds.
    try {
      ((BLabel)widget).setHalign(BHalign.make(xem.get("align")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
        ((BLabel)widget).setText(xem.get("default_text"));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BLabel)widget).setText(lx.get(xem.get("text_key")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
        ((BLabel)widget).setVisible(xem.getb("visible", true));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  private final void setFlowPaneAttributes(BWidget widget, XElem xem) {
    // One try block; align defaults to center, and both gaps default to 0.
    BFlowPane fp = ((BFlowPane)widget);
    try {
      String defaultValue = BHalign.center.encodeToString();
      fp.setAlign((BHalign)BHalign.center.decodeFromString(xem.get("align", defaultValue)));
      fp.setEnabled(xem.getb("enabled", true));
      fp.setHgap(xem.geti("hgap", 0));
      fp.setVgap(xem.geti("vgap", 0));
      fp.setVisible(xem.getb("visible", true));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }
  
  private final void setGridPaneAttributes(BWidget widget, XElem xem) {
    // Each property is set in its own try block, so one bad attribute leaves only that property at
    // its default.
    try {
      ((BGridPane)widget).setColorRows(xem.getb("colorRows", false));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      String defaultColor = BColor.DEFAULT.encodeToString();
      ((BGridPane)widget).setBandBrush(BBrush.makeSolid(BColor.make(
              xem.get("bandBrush", defaultColor))));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setColumnCount(xem.geti("columnCount", 1));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setColumnGap(xem.getd("columnGap", 0.0));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setRowGap(xem.getd("rowGap", 0.0));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setStretchColumn(xem.geti("stretchColumn", 0));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setStretchRow(xem.geti("stretchRow", 0));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setUniformColumnWidth(xem.getb("uniformColumnWidth", false));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BGridPane)widget).setUniformRowHeight(xem.getb("uniformRowHeight", false));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      String defaultValue = BValign.top.encodeToString();
      ((BGridPane)widget).setRowAlign((BValign)BValign.top.decodeFromString(xem.get("rowAlign", defaultValue)));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      // Column align defaults to left when the attribute is absent.
      String defaultValue = BHalign.left.encodeToString();
      ((BGridPane)widget).setColumnAlign((BHalign)BHalign.center.decodeFromString(xem.get("columnAlign", defaultValue)));
    }
    catch (Exception x) {
      this.doNothing();
    }
    // Unlike the label and flow-pane setters, this read has no default, so any exception here
    // leaves visibility unchanged.
    try {
      ((BGridPane)widget).setVisible(xem.getb("visible"));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }

  private final void setExpandablePaneAttributes(BWidget widget, XElem xem) {
    // Builds a canvas summary with an absolute layout from the element's integer x, y, w and h,
    // each defaulting to 0, and shows default_text left-aligned in it.
    try {
      BExpandablePane expPane = (BExpandablePane) widget;

      // create summary
      BCanvasPane summary = new BCanvasPane();
      summary.setLayout(BLayout.makeAbs(xem.geti("x", 0), xem.geti("y", 0), 
                                      xem.geti("w", 0), xem.geti("h", 0)));
      summary.setViewSize(BSize.make(xem.geti("w", 0), xem.geti("h", 0)));

      summary.setHalign(BHalign.left);
      String summaryLabelStr = xem.get("default_text");
      BLabel summaryLabel = new BLabel(summaryLabelStr);
      summaryLabel.setHalign(BHalign.left);
      summary.add(null, summaryLabel);

      expPane.setSummary(summary);

      expPane.setExpanderHalign(BHalign.make(xem.get("align")));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }
  
  private final void setCanvasPaneAttributes(BWidget widget, XElem xem) {
    try {
      BCanvasPane canpane = (BCanvasPane)widget;
      // The view size comes from the width and height attributes, not from the w and h used for
      // bounds.
      canpane.setBackground(BBrush.makeSolid(BColor.make(xem.get("bgColor", "null"))));
      canpane.setViewSize(BSize.make(xem.getd("width"), xem.getd("height")));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }
  
  private final void setBorderPaneAttributes(BWidget widget, XElem xem) {
    // A bold 11-point version of the default font, used for the border-pane label.
    BFont fonty = BFont.make(BFont.DEFAULT.getName(), 11.0, BFont.BOLD);
    
    try {
      ((BBorderPane)widget).setBorder(BBorder.make(xem.geti("border")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BBorderPane)widget).setLabel(new BLabel(xem.get("default_text"), fonty, BHalign.center));    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BBorderPane)widget).setMargin(BInsets.make(xem.get("margin")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BBorderPane)widget).setPadding(BInsets.make(xem.get("padding")));
    }
    catch (Exception x) {
      this.doNothing();
    }
    try {
      ((BBorderPane)widget).setVisible(xem.getb("visible"));
    }
    catch (Exception x) {
      this.doNothing();
    }
  }
  
  public boolean isDesignMode() {
    // Returns true whatever bDesign the constructor was given.
    return true;
  }

  /**
   * Moves a control dragged over another pane in the XML and Maps
   * @param widget  - widget dragged
   * @param baseParent  - new parent container where it is dropped
   */
  public void moveControl(BWidget widget, BPaneBase baseParent) {
    // The widget's current parent must be a BPaneBase. Its element is found as a direct child of
    // the old parent's element, then moved under the new parent's element.
    String ctrlV = widget.getName();
    BWidget parCtrl = widget.getParentWidget();
    String parentC = ((BPaneBase)parCtrl).getPaneName();
    XElem xemParent = getXElem(this.xRoot, parentC);
    XElem xemThis = xemParent.elem(ctrlV);
    XElem xemParentFinal = getXElem(this.xRoot, baseParent.getPaneName());

    // The XML is updated before the widget tree, so both end up with the widget under baseParent.
    xemParent.removeContent(xemThis);
    xemParentFinal.addContent(xemThis);
    
    // Remove widget reference from Parent
    parCtrl.remove(ctrlV);
    // Add to new Container
    baseParent.addWidget(ctrlV, widget);
  }

  /**
   * Replaces the current xml with the one from the supplied Ord
   *
   */
  public void restore() {
    // Overwrites the local file with the remote contents without checking versions. xRoot and the
    // remembered version are not reparsed, so the in-memory tree stays as it was.
    XParser xParser = null;
    XElem xRemote = null;
    XWriter xwriter = null;
    
    try {
      xParser = XParser.make(((BIFile) BOrd.make(this.sXMLPath).get()).getInputStream());
      xRemote = xParser.parse();
      xwriter = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception x) {
      x.printStackTrace();
    }
    xRemote.write(xwriter);
    xwriter.close();
  }

  private final void writePaneDetailsToXml(XElem xEleBase, BPaneBase base) {
    // Only direct child elements of xEleBase are matched by name, unlike the depth-first getXElem,
    // so a child whose element sits deeper is skipped.
    BWidget[] childWidgets = base.getChildWidgets();
    for (int iChild = 0; iChild < childWidgets.length; iChild++) {
      XElem childXEle = xEleBase.elem(childWidgets[iChild].getName());
      if (childXEle != null) {
        // Geometry is copied back only for children that have an element with their name; nested
        // children recurse only when the element has content and the child is a pane base.
        childXEle.setAttr("x", String.valueOf(childWidgets[iChild].getX()));
        childXEle.setAttr("y", String.valueOf(childWidgets[iChild].getY()));
        childXEle.setAttr("w", String.valueOf(childWidgets[iChild].getWidth()));
        childXEle.setAttr("h", String.valueOf(childWidgets[iChild].getHeight()));
        if (childXEle.contentSize() != 0 && childWidgets[iChild] instanceof BPaneBase) {
          writePaneDetailsToXml(childXEle, (BPaneBase) childWidgets[iChild]);
        }
      }
    }
  }
  
  /**
   * Writes the xelem to a path on local drive
   * @param xem calling method recommends sending null to the param
   * @param panes  - panes 
   */
  public void writeToXml(XElem xem, BPaneBase[] panes) {
    // A null xem means xRoot, and a null panes array means the panes built by initPanes.
    if (xem == null) {
      xem = this.xRoot;
    }
    
    if (panes == null) {
      if (this.pane != null) {
        panes = this.pane;
       
      }
    }
    
    XWriter xwriter = null;
    try {
      xwriter = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception x) {
      x.printStackTrace();
    }
    // Each pane's element is looked up directly under xem by pane name, its widget geometry is
    // copied in, and then the whole tree overwrites the local file.
    for (int iParent = 0; iParent < panes.length; iParent++) {
      XElem xEleBase = xem.elem(panes[iParent].getPaneName());
      writePaneDetailsToXml(xEleBase, panes[iParent]);
    }
    
    xem.write(xwriter);
    xwriter.close();
  }

  /**
   * Writes the xelem to a path on local drive
   * @param xem calling method recommends sending null to the param
   */
  public void writeToXml(XElem xem) {
    // Writes the tree as it stands, without copying geometry back from the widgets.
    if (xem == null) {
      xem = this.xRoot;
    }
    
    XWriter xwriter = null;
    try {
      xwriter = new XWriter(new File(this.sLocalXmlPath));
    }
    catch (Exception x) {
      x.printStackTrace();
    }
    xem.write(xwriter);
    xwriter.close();
  }

  public static void setToolTipOnWidget(BWidget widget, String toolTipKey) {
    // Labels get a value binding, as in initWidgets.
    if (widget instanceof  BLabel){
      widget.add(null, new BValueBinding());
    }
    BWidget widgetParent = widget.getParentWidget();
    // The tooltip facet is only stored when the widget already has a parent; the subscription
    // happens either way.
    if (widgetParent != null) {
      widgetParent.setFacets(widget.getPropertyInParent(), 
                       BFacets.make("tooltip_key", BString.make(toolTipKey)));
    }
    new TooltipSubscriber().subscribe(widget, 15);
  }

  //////////////////////////////////
  // View Modified
  //////////////////////////////////

  /**
   * Add this widget to get subscribed for view modified events
   */
  public static void registerForViewModified(BWidget widget) {
    // Each call creates its own subscriber instance.
    new ViewModifiedSubscriber().subscribe(widget);
  }

  /**
   * Set view modified
   */
  public static void setViewModified(BWidget componentWidget) {
    (getContainerView(componentWidget)).setModified();
  }
  
  /**
   * Get the BAXView for this BAXComponentBase
   */
  private final static BAXView getContainerView(BWidget widget) {
    // Walks up the parent chain to the nearest BAXView, and returns null when no ancestor is one.
    if (widget == null) {
      return null;
    }
    if (widget instanceof BAXView) {
      return ((BAXView)widget);
    }
    return getContainerView(widget.getParentWidget());
  }

  /**
   * Accepts digits plus the same two key codes as isValidString. For example, '5' counts as a
   * change, but '.' or '-' does not.
   */
  private final static boolean isValidNumeric(char keyChar, int keyCode) {
    boolean keyStroke = false;
    if ((keyChar >= '0' && keyChar <= '9') 
        || keyCode == 8 || keyCode == 127) {
      keyStroke = true;
    }
    return keyStroke;
  }

  private final static boolean isValidString(char keyChar, int keyCode) {
    boolean keyStroke = false;
    // Accepts ASCII letters, digits, underscore and space. For example, 'a' counts as a change,
    // but '-' does not.
    if ((keyChar >= 'A' && keyChar <= 'Z') 
        || (keyChar >= 'a' && keyChar <= 'z')
        || (keyChar >= '0' && keyChar <= '9') 
        || keyChar == '_' || keyChar == ' ' 
        || keyCode == 8 || keyCode == 127) { // bkspace and del allowed
      keyStroke = true;
    }
    return keyStroke;
  }

  /** Initializes the instance fields */
  private final void initFields() {
    // Runs before anything that can fail, so the collections and subscribers exist even when the
    // constructor returns early.
    this.bDesignView = false;
    this.iExistingXMLVersion = -1;
    this.pane = null;
    this.subPane = new ArrayList();
    this.tempContainer = new HashMap();
    this.tooltipSubscriber = new TooltipSubscriber();
    this.xRoot = null;
    this.viewModifiedSubscriber = new ViewModifiedSubscriber(); 
  }
  
  
  /**
   * @param bDesign to initialize
   * @param xmlOrdP final component ord String
   * @param lxParam lexicon
   */
  public BLayoutUtil(boolean bDesign, String xmlOrdP, Lexicon lxParam) {
    // super() MUST be first (default, so no call necessary here)
    initFields();
    
    this.sXMLPath = xmlOrdP;
    this.lx = lxParam;
    
    // Takes the last path segment of the ord: an ord ending in "/main.xml" gives a local file
    // named main.xml in the user home, joined with a backslash.
    String sStringList = xmlOrdP.substring(xmlOrdP.lastIndexOf('/') + 1);
    this.sLocalXmlPath = getUserHome() + "\\" + sStringList;

    XParser parserLocal = null;
    this.bDesignView = bDesign;

    try 
    {
      // Only the local copy is read here. On failure, xRoot stays null and the version stays -1
      // until copyXmlLocally succeeds.
      parserLocal = XParser.make(new File(this.sLocalXmlPath));
      this.xRoot = (parserLocal.parse());
    }
    catch (Exception x)
    {
      x.printStackTrace();
      return;
    }

    // Remembered so that copyXmlLocally can skip copying when the remote version is the same.
    this.iExistingXMLVersion = this.xRoot.geti("version");
  }
  
  /**
   * Document being built and edited; its direct children are the top-level panes.
   */
  private XElem xRoot;
  /**
   * Maps element names to the widgets built by initPanes and initWidgets, and is emptied by
   * doParentAssignment.
   */
  private Map tempContainer;
  private Lexicon lx;
  private String sXMLPath;
  private boolean bDesignView;
  /**
   * Top-level panes, in the same order as xRoot's child elements.
   */
  private BPaneBase[] pane;
  private List subPane;
  /**
   * Version read from the last parsed local copy; -1 until a parse succeeds.
   */
  private int iExistingXMLVersion;
  private String sLocalXmlPath;
  private TooltipSubscriber tooltipSubscriber;
  private ViewModifiedSubscriber viewModifiedSubscriber;
  
  /**
   * Marks the enclosing BAXView modified on widget actions, and on key releases that can change a
   * numeric or string field.
   */
  private static class ViewModifiedSubscriber extends WidgetSubscriber {
    /* (non-Javadoc)
     * @see javax.baja.ui.event.WidgetSubscriber#actionPerformed(javax.baja.ui.event.BWidgetEvent)
     */
    public void actionPerformed(BWidgetEvent event) {
      super.actionPerformed(event);
      BWidget widget = event.getWidget();
      BLayoutUtil.setViewModified(widget);
      BLayoutUtil.LOG.trace("Widget actionPerformed: " + widget.getName());
    }
    
    public void keyReleased(BKeyEvent event) {
      super.keyReleased(event);
      BWidget wgt = event.getWidget();
      // Float and integer fields count only digits and the two edit keys, while string fields also
      // count letters, underscore and space. Key releases on any other widget, including check
      // boxes, are ignored here; check boxes are only handled through actionPerformed.
      if (((wgt instanceof  BFloatTextField) ||
            (wgt instanceof  BIntegerTextField)) && 
          (BLayoutUtil.isValidNumeric(event.getKeyChar(), event.getKeyCode()))) {
        BLayoutUtil.setViewModified(event.getWidget());
        BLayoutUtil.LOG.trace("Key released: " + event.getWidget().getName());
      }
      else if ((wgt instanceof  BStringTextField) &&
               (BLayoutUtil.isValidString(event.getKeyChar(), event.getKeyCode()))) {
        BLayoutUtil.setViewModified(event.getWidget());
        BLayoutUtil.LOG.trace("Key released: " + event.getWidget().getName());
      }

    }
  }

}
