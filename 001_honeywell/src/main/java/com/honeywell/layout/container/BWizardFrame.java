package com.honeywell.layout.container;

import com.honeywell.field.BReportBar;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BFrame;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BWidget;
import javax.baja.ui.MouseCursor;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.pane.BSplitPane;

/*
 * Wizard frame with four buttons: Next, Previous, Reset and Finish.
 * Subclasses implement next(), previous(), reset() and finish(), which
 * are called when the matching button is pressed.
 */
public abstract class BWizardFrame extends BFrame
{
    public Type getType() { return TYPE; }
    
    protected int getFINISH_ENABLE( )
	 {
 	return FINISH_ENABLE;
	 }
    
    protected int getCHECK( )
	 {
 	return CHECK;
	 }
    protected int getNEXT_ENABLE( )
	 {
 	return NEXT_ENABLE;
	 }
    protected int getPREVIOUS_ENABLE( )
	 {
 	return PREVIOUS_ENABLE;
	}
    
    public BButton getHelpButton()
    {
    	return helpButton;
    }
    
    /**
     * Creates the button pane portion of the wizard frame.
     */
    private final BWidget createButtonPane()
    {
        // This is where the BWizardFrame buttons are created and initialized.
        butNext = new BButton( getTextFromLexicon( "WizardFrame.Next" ) );
        butPrevious = new BButton( getTextFromLexicon( "WizardFrame.Previous" ));
        butFinish = new BButton ( getTextFromLexicon( "WizardFrame.Finish" ) );
        butCancel = new BButton ( getTextFromLexicon( "WizardFrame.Reset" ) );
       
        //Previous, Next and Finish buttons are in their own gridpane
        BGridPane wizardButtons = new BGridPane(4);
        wizardButtons.setColumnAlign(BHalign.right);
        wizardButtons.setHalign(BHalign.right);
        wizardButtons.setRowAlign(BValign.top);
        wizardButtons.setValign(BValign.top);
        
	
        //put in the next and previous buttons
        wizardButtons.add("PreviousButton", butPrevious);
        wizardButtons.add("NextButton",butNext);
        wizardButtons.setRowGap(0.0);
        wizardButtons.setColumnGap(3); 
        
        BCanvasPane canvasPane = new BCanvasPane();
        canvasPane.setViewSize(BSize.make(20,28));
        canvasPane.setPreferredSize(20, 37);
        
        //add canvas pane(a spaceholder) to extend the dialog box
        wizardButtons.add(null,canvasPane);
        
        //add finish button
        wizardButtons.add("FinsihButton",butFinish);
        
        
        //reset buttons is in its own pane
        BGridPane resetButton = new BGridPane(1);
        resetButton.setColumnAlign(BHalign.left);
        resetButton.setHalign(BHalign.left);
        resetButton.setRowAlign(BValign.top);
        resetButton.setValign(BValign.top);
        resetButton.setRowGap(0.0);
        resetButton.add("reset",butCancel);
        
        //layout both panes
        BSplitPane resetFinish = new BSplitPane(BOrientation.horizontal, SPLITPANE_POSITION);
        resetFinish.setMoveableDivider(false);
        resetFinish.setWidget1(resetButton);
        resetFinish.setWidget2(wizardButtons);
        resetFinish.setDividerWidth(1.0);
        
        reportBar= new BReportBar();
        BSplitPane buttonReport = new BSplitPane(BOrientation.vertical, SPLITPANE_POSITION);
        buttonReport.setWidget1(reportBar);
        // The button row is padded by PADDING_GAP, 3 pixels, on every side.
        buttonReport.setWidget2(new BBorderPane(resetFinish,BBorder.none,BInsets.make((int)PADDING_GAP)));
        buttonReport.setMoveableDivider(false);
        buttonReport.setDividerWidth(0.0);
        
        
        // Put the buttons on the pane.
        buttonPane = new BBorderPane();
        buttonPane.setPadding(BInsets.make(0,0,0,0));
        buttonPane.setBorder(BBorder.none);
        buttonPane.setContent(buttonReport);
        return buttonPane;
    }/////////////////////// End createButtonPane ////////////////////
    
    /**
     * Creates the middle pane portion of the Wizard frame
     */
    private final BBorderPane createMiddlePane()
    {
        
    	BEdgePane middleBorderPane = new BEdgePane();
    	//create a split pane to hold the labelBorderPane(titless)
    	titleHelpSplitPane = new BSplitPane(BOrientation.horizontal, HORIZONTAL_SPLIT_POS);
    	titleHelpSplitPane.setDividerWidth(0.0);
    	titleHelpSplitPane.setMoveableDivider(false);
    	
        //this label will hold the title on the top of middle pane
        labelTitle = new BLabel();
        
        helpButton = new BButton(BImage.make(BOrd.make("module://ascCommon/resources/Help.png")));
        tooltipSubscriber.subscribe(helpButton);
        
        
        //put title on a border
        BBorderPane labelBorderPane = new BBorderPane(labelTitle);
        labelBorderPane.setFill(BRUSH_PANE_HEADING_BKGRND);
        labelBorderPane.setLayout(BLayout.FILL);
        labelBorderPane.setPadding(BInsets.make(2, 2, 2, 2));
        
        labelTitle.setBounds(0, 0, 1000, 25);
        labelTitle.setHalign(BHalign.left);
        labelTitle.setFont(BWizardFrame.FONT_HEADING);
        labelTitle.setForeground(BRUSH_HEADING_FRGRND);
        labelTitle.setBackground(BRUSH_PANE_HEADING_BKGRND);
        
        BBorderPane labelTitleBorder = new BBorderPane();
        labelTitleBorder.setBorder(BBorder.make("top(1 black) right(1 black) bottom(0 null) left(1 black)"));
        labelTitleBorder.setPadding(BInsets.make(0));
        //in the applet environment the help button is left out
        if(isBrowserEnv())
        {
            labelTitleBorder.setContent(labelBorderPane);
        }
        else
        {
        	titleHelpSplitPane.setWidget1(labelBorderPane);
        	titleHelpSplitPane.setWidget2(helpButton);
        	labelTitleBorder.setContent(titleHelpSplitPane);
        }
        
        
        middleBorderPane.setTop(labelTitleBorder);
        	
        //create the entire pane
        middlePane = new BBorderPane();
        middlePaneInsets = BInsets.make(0);
        middlePane.setPadding(middlePaneInsets);

        // Takes up the full area.
        middleSplitPane = new BSplitPane(BOrientation.horizontal, VERTICAL_SPLIT);
        // setPaneMovable and the setters that follow act on middleSplitPane and the scroll and
        // border panes, so they must stay after those fields are assigned.
        setPaneMovable(true);
        middleSplitPane.setDividerWidth(PADDING_GAP);
    
        // By default, we don't have any content -- subclasses set it through setLeftMiddleWidget and update.
         middleLeftBorder = new BBorderPane();
         middleChildInsets = BInsets.make((int)INSET_PADDING_5, (int)INSET_PADDING_5, (int)INSET_PADDING_5, (int)(PADDING_GAP/1.));
        // Shared insets give 5 on three sides and PADDING_GAP (3) on the last.
        setBorder(middleLeftBorder, middleChildInsets);
        
         middleRightBorder = new BBorderPane();
        setBorder(middleRightBorder, middleChildInsets);
        
         middleLeftScroll = new BScrollPane();
         middleRightScroll = new BScrollPane();
        
        setScrollPolicy(BScrollBarPolicy.asNeeded); 
       // setLeftBkground also fills middlePane, so middlePane must already exist.
       setLeftBkground( BBrush.makeSolid( BColor.make( COLOR_191, COLOR_198, 
                COLOR_217 ) ) );
        setRightBkground( BBrush.makeSolid( BColor.make( COLOR_230, COLOR_230, 
                COLOR_230 ) ) );
       
        middleLeftScroll.setContent(middleLeftBorder);
        middleRightScroll.setContent(middleRightBorder);
       
        middleBorderPane.setCenter(middleRightScroll);
        
        middleSplitPane.setWidget1(middleLeftScroll);
        middleSplitPane.setWidget2(middleBorderPane);
        
        middlePane.setContent(middleSplitPane);
        
        // An empty one-column grid stands as the left content until a subclass calls
        // setLeftMiddleWidget.
        setLeftMiddleWidget(new BGridPane(1));
        
        return middlePane;
    }/////////////////////////// End createMiddlePane //////////////////////

    private final boolean isBrowserEnv()
    {
    	String envStr = System.getProperty("os.version.applet", "false");
    	return envStr.equals("true");
    }
    
    /**
     * Returns a <code>BPane</code> with a gird pane place within that has a large
     * <code>BLabel</code> on the left and and a grid pane to the right that holds the
     * various settable graphics for the title.
     * 
     * There is a brush for the background of the title label and one for the font.
     * 
     * Calling with a null String argument will leave the current text as is.
     * 
     * @param handleIn Title text to show.
     * @return <code>BPane</code> used for the title.
     */
    public BPane createTitlePane( String handleIn )
    {

        // use a border pane for the title
        titleBorderPane = new BBorderPane();
        titleBorderPane.setBorder(BBorder.none);
        titleBorderPane.setMargin(BInsets.make(0,0,0,0));
        titleBorderPane.setPadding(BInsets.make(3,0,2,10));
        
        titleSplitPane = new BSplitPane(BOrientation.horizontal, 0.0);
        titleSplitPane.setDividerWidth(0.0);
        titleSplitPane.setMoveableDivider(false);
                
        titlePane = new BGridPane(1);
        titlePane.setHalign(BHalign.left);
        titlePane.setColorRows( true );
        titlePane.setRowGap( 3 );

        titlePane.setUniformRowHeight(true);
        titlePane.setColumnAlign(BHalign.left);
        //title and description labels
        lbTitle = new BLabel( "", BFont.make("bold 16pt Tahoma"), BHalign.left);
        
        lbDescription = new BLabel( "", BHalign.left);
        lbDescription.setValign(BValign.top);
        lbTitle.setValign(BValign.top);
        
        // setTitleText is called before the labels are added to the grid; null skips it and leaves
        // the label empty.
        if(handleIn != null)
        	setTitleText( handleIn );
       
        titlePane.add("titleText", lbTitle);
        titlePane.add("descText", lbDescription);

        logoPane = new BGridPane(1);
        logoPane.setHalign(BHalign.right);
        
        lbLogo = new BLabel(BImage.NULL);
        lbLogo.setHalign(BHalign.center);
        logoPane.add("logoPane",lbLogo);
        
        // setTitleBkground needs titleBorderPane, lbTitle, lbDescription and titlePane, so it must
        // stay after all four are created.
        setTitleBkground( BBrush.makeSolid( BColor.make( COLOR_RED, COLOR_GREEN, 
                                                         COLOR_BLUE ) ) );
        setTitleFrGround( BBrush.makeSolid( BColor.white ) );

        // Only widget2 of titleSplitPane is set, with the divider at 0.0, so the logo pane fills
        // the strip above the title.
        titleSplitPane.setWidget2(logoPane);
        
        titleBorderPane.setContent(titlePane);
        	
        BEdgePane titlePaneSplitPane = new BEdgePane();
        titlePaneSplitPane.setTop(new BBorderPane(titleSplitPane,BInsets.make(0,(int)PADDING_GAP,0,0)));
        titlePaneSplitPane.setCenter(titleBorderPane);

        return titlePaneSplitPane;
    }////////// End createTitlePane /////////////////////

    public abstract void finish();    
    
    /**
     * Returns the brush of the left middle pane.
     */
    public BBrush getLeftBkground( )
    {
        return leftPaneBrush;
    } //////////////////// END getLeftBkground /////////////////////////

    public BReportBar getReportBar()
    {
    	return reportBar;
    }
    
    /**
     * Returns the brush of the right middle pane.
     */
    public BBrush getRightBkground( )
    {
        return rightPaneBrush;
    } //////////////////// END getRightBkground /////////////////////////
    
    protected String getTextFromLexicon(String key)
    {
        return getLexicon().getText(key);
    }
    /**
     * Returns a string with the text that is in the title button.
     */
    public String getTitleText( )
    {
        return lbTitle.getText();
    } 
    public abstract void next();
    public abstract void previous();
    public abstract void reset();

    /**
     * Sets the border for a componant
     * @param component <code>BPane</code> to set the border in.
     * @param padding Inset information for the border.
     */
    public void setBorder( BBorderPane component, BInsets padding )
    {
        component.setBorder( BBorder.solid );
        component.setPadding( padding );
    }
    
    /**
     * Sets the button array to the status indicated by the buttonMask.  Only NEXT_ENABLE, PREVIOUS_ENABLE
     * and FINISH_ENABLE are used.
     * @param buttonMask  bit mask to indicate which buttons are enabled
     */
    public void setButtonMask( int buttonMask )
    { 
        // Pass in a mask indicating what will be enabled.
    	butNext.setEnabled(((buttonMask & NEXT_ENABLE) != 0));
    	butPrevious.setEnabled(((buttonMask & PREVIOUS_ENABLE)!=0));
    	butFinish.setEnabled(((buttonMask & FINISH_ENABLE)!=0));

        return;
    }

    
    /**
     * Sets the brush for the left pane.
     * @param b Brush to set the left pane
     */
    public void setLeftBkground( BBrush b )
    {
        leftPaneBrush = b;
        middleLeftScroll.setViewportBackground(leftPaneBrush);
        middleLeftBorder.setFill(leftPaneBrush);
        middlePane.setFill(leftPaneBrush);

    } //////////////////// END setLeftBkground /////////////////////////

    /**
     * Add the container panel to the left middlePaneBorder
     */

    public void setLeftMiddleWidget(BWidget bPane)
    {
    	middleLeftBorder.setContent(bPane);
    }
    
    /**
     * Sets the logo graphic on the UI
     * @param img Logo image, or null for no logo
     */
    public void setLogo( BImage img )
    {
    	// A null image is stored as BImage.NULL, so the label never holds null.
    	if (img == null)
    	{
    		lbLogo.setImage(BImage.NULL);
    	}
    	else
    	{
    		lbLogo.setImage(img);
    	}
    }
    
    /**
     * Sets the divider position for the BSplit pane.
     * @param d Position of the divider for the split pane.
     */
    public void setPaneDividerPosition( double d )
    {
        middleSplitPane.setDividerPosition( d );
    } ////////////////////////////// END setPaneDividerPosition//////////////////////

    public void setPaneMovable( boolean move )
    {
        middleSplitPane.setMoveableDivider( move );
    } //////////////////// END setPaneMovable /////////////////////////////////////


    /**
     * Sets the brush for the right pane.
     * @param b Brush to set the right pane
     */
    public void setRightBkground( BBrush b )
    {
        rightPaneBrush = b;

        middleRightScroll.setViewportBackground( rightPaneBrush );
        middleRightBorder.setFill(rightPaneBrush);

    } //////////////////// END setRightBkground /////////////////////////

    /**
     * Sets the BPane scroll policy for horizontal and vertical scrolling
     * @param policy asNeeded, always or never
     */
    public void setScrollPolicy( BScrollBarPolicy policy )
    {
        middleLeftScroll.setBorderPolicy( policy );
        middleRightScroll.setBorderPolicy( policy );
    } ////////////////////// END setScrollPolicy ///////////////////////

    /**
     * Sets the title description.
     * 
     * @param stepDescription Text to set the title description.
     */
    public void setStepDescription( String stepDescription )
    {
    	// A single space is put in front of the description; null is rejected instead of clearing
    	// the label.
    	if(stepDescription != null)
    		lbDescription.setText(" " + stepDescription);
    	else
    	{
    		throw new NullPointerException("step description cannot be null");
    	}
    } ////////////////////// END setStepDescription /////////////////////////////
    /**
     * Sets the brush to be used for the background of the handle.
     * 
     * @param b Brush to set the background of the handle. Pane and 
     *          label backgrounds.
     */
    public void setTitleBkground( BBrush b )
    {
    	if(b != null)
    	{
	        titleBkBrush = b;
	        titleBorderPane.setFill(titleBkBrush);
	        lbTitle.setBackground( titleBkBrush );
	        lbDescription.setBackground( titleBkBrush );
	        titlePane.setBandBrush( titleBkBrush );
    	}
    	else
    	{
    		throw new NullPointerException("Title bkground cannot be null");
    	}
    } ////////////// End setTitleBkground ////////////////////////////////////

    /**
     * Sets the brush for the program descriptive label.  The title text is 
     * probably never changed, but this gives the option.
     * 
     * @param b Brush used to set the foreground of the title and description text.
     */
    public void setTitleFrGround( BBrush b )
    {
    	if(b != null)
    	{
	        titleFrBrush = b;
	        lbTitle.setForeground( titleFrBrush );
	        lbDescription.setForeground( titleFrBrush );
    	}
    	else
    	{
    		throw new NullPointerException("Title frground cannot be null");
    	}
    } ////////////// End setTitleFrGround ////////////////////////////////////

    /**
     * Sets the handle label next to the the logo picture in the top
     * title bar.
     * 
     * @param text String to set the handle label to.
     */
    public void setTitleText( String text )
    {
    	if(text != null)
    	{
	        lbTitle.setText( text );
    	}
    	else
    	{
    		throw new NullPointerException("Title text cannot be null");
    	}
    } ////////////////////////// End setTitleText ///////////////////////////////

    public void setPaneTitleText( String text )
    {
    	if(text != null)
    	{
    		// Two leading spaces indent the title inside the heading band.
    		labelTitle.setText("  " + text);
    	}
    	else
    	{
    		throw new NullPointerException("Title text cannot be null");
    	}
    }
    /**
     * Updates the BWizard frame with a new step description and right container widget.
     * @param bPane				The new right panel content for the step to be displayed
     * @param buttonMask		The mask to indicate which buttons should be enabled/disabled on the dialog
     * @param stepDescription	The description shown in the title pane
     * @param handle			The title shown above the right panel
     */
    public void update(BWidget bPane, int buttonMask, String stepDescription, String handle)
    {
    	// The description is set first, so a null description throws before the title, content or
    	// buttons change.
    	setStepDescription(stepDescription);
    	update(bPane, buttonMask, handle);
    }
    
	/**
	 * Shared code for update public methods.
	 *
	 * @param bPane
	 * @param buttonMask
	 * @param handle
	 */
   public final  void update(BWidget bPane, int buttonMask, String handle)
    {
    	setPaneTitleText(handle);
    	middleRightBorder.setContent(bPane);
    	setButtonMask(buttonMask);
    }
   
   /**
    * This overload does nothing; neither side widget is placed.
    */
   public void update(BWidget leftSide, BWidget rightSide)
   {
	   return;
   }
   
   /**
    * Unlike setButtonMask this also covers Reset and the report bar, and enabling here switches on
    * all four buttons regardless of any earlier mask.
    */
   public void setEnabled(boolean enable)
   {
	   butCancel.setEnabled(enable);
	   butFinish.setEnabled(enable);
	   butNext.setEnabled(enable);
	   butPrevious.setEnabled(enable);
	   reportBar.setEnabled(enable);
   }
   
   public static final  Type TYPE;
   static Class wizardFrameClass;
   protected BButton butCancel;
   protected BButton butFinish;
   protected BButton butNext;
   protected BButton butPrevious;
   private int FINISH_ENABLE;
   private int CHECK;
   private int NEXT_ENABLE;
   private int PREVIOUS_ENABLE;
   private BLabel lbDescription;
   private BLabel lbTitle;
   private BLabel lbLogo;
   private BBrush leftPaneBrush;
   private BReportBar reportBar;
   
   private BBorderPane buttonPane;
   private BGridPane logoPane;
   private BInsets middleChildInsets;
   private BBorderPane middleLeftBorder;
   private BScrollPane middleLeftScroll;
   private BBorderPane middlePane;
   private BInsets middlePaneInsets;
   private BBorderPane middleRightBorder;
   private BScrollPane middleRightScroll;
   private BSplitPane middleSplitPane;
   private BBrush rightPaneBrush;
   private BBrush titleBkBrush;
   private BBrush titleFrBrush;
   private BBorderPane titleBorderPane;
   private BGridPane titlePane;
   private BSplitPane titleSplitPane;
   private BEdgePane wizardPane;
   private BLabel labelTitle;
   private BSplitPane titleHelpSplitPane;
   private BButton helpButton;
   private TooltipSubscriber tooltipSubscriber;
   	
   	// Utitility fields
   	private static final double COL_GAP = 30.0D;
   	private static final double DIVIDER_POSITION = 30D;
   	private static final double PADDING_GAP = 3D;
   	private static final double SPLITPANE_POSITION = 30D;
   	private static final double INSET_PADDING_5 = 5.0;

   	// Brushes and colors
    public static final BBrush BRUSH_HEADING_BKGRND = BBrush.makeSolid(BColor.make(0, 102, 153));
    public static final BBrush BRUSH_HEADING_FRGRND = BBrush.makeSolid(BColor.white);
    public static final BFont FONT_HEADING = BFont.make("bold 12pt");
    public static final BBrush BRUSH_PANE_HEADING_BKGRND = BBrush.makeSolid(BColor.make(0x91, 0xab, 0xc9));
   	
   	//Color Defines
   	private static final int COLOR_RED = 0x47;
   	private static final int COLOR_GREEN = 0x64;
   	private static final int COLOR_BLUE = 0xae;
   	
   	// Configuration Colors
   	private static final int COLOR_230 = 0xe6;
   	private static final int COLOR_191 = 0xbf;
   	private static final int COLOR_217 = 0xd9;
   	private static final int COLOR_198 = 0xc6;
   	
   // Vertical split
   private static final double VERTICAL_SPLIT = 20.0;	// Position of the middle split pane divider
   private static final double VERTICAL_SPLIT_POS = 4;
   private static final double HORIZONTAL_SPLIT_POS = 96;
   
   
    
    static {
   	 // TYPE is loaded from the array class name and classForName is passed false, so the component
   	 // type, BWizardFrame itself, is what reaches Sys.loadType; wizardFrameClass caches the
   	 // lookup.
   	 TYPE = Sys.loadType(wizardFrameClass == null ? wizardFrameClass = classForName("[Lcom.honeywell.layout.container.BWizardFrame;", false) : wizardFrameClass);
    }
    
    /**
     * With flag false the class found for s is replaced by its component type, so s must name an
     * array class or the result is null.
     */
    static Class classForName(String s, boolean isArray)
    {
        try
        {
            Class cls = Class.forName(s);
            if(!isArray)
                cls = cls.getComponentType();
            return cls;
        }
        catch(ClassNotFoundException e)
        {
            // A missing class surfaces as NoClassDefFoundError during static initialization, so
            // the type never loads.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * init runs before any pane is built, so the mask bits and tooltipSubscriber exist when
     * createMiddlePane subscribes the help button.
     */
    private final void init()
    {
        // The enable bits are distinct powers of two (NEXT 1, PREVIOUS 2, FINISH 4) and can be
        // ORed, e.g. 5 enables Next and Finish; CHECK, 255, covers all eight low bits.
        FINISH_ENABLE = 4;
        CHECK = 255;
        NEXT_ENABLE = 1;
        PREVIOUS_ENABLE = 2;
        tooltipSubscriber = new TooltipSubscriber();
        
        
    }
    
    /**
     * This constructor only runs init and builds no panes, so the button, pane and label fields
     * stay null and methods such as setButtonMask, update or setEnabled would throw.
     */
    public BWizardFrame()
    {
        init();
    }
    
    /**
     * Creates the wizard interface
     * @param handleIn Interface name
     */
    public BWizardFrame(String handleIn)
    {
        super(handleIn);
        init();
        // Each pane builder is called exactly once here; createMiddlePane must come after
        // createTitlePane and createButtonPane are evaluated only in argument order, and it relies
        // on nothing from them.
        wizardPane = new BEdgePane(createTitlePane(handleIn),
							   			createButtonPane(),
							   			null,
							   			null,
							   			createMiddlePane());

        setContent(wizardPane);

       // Set up some listeners for the buttons.
        new WidgetSubscriber ()
        {

            public final void actionPerformed(BWidgetEvent event)
            {
                reset();
            }

            final BWizardFrame outer;

            
            {
                outer = BWizardFrame.this;
            }
		 }.subscribe( butCancel );
		    
        new WidgetSubscriber ()
		 {

		     public final void actionPerformed(BWidgetEvent event)
		     {
		         next();
		     }

		     final BWizardFrame outer;

		     
		     {
		         outer = BWizardFrame.this;
		     }
		 }.subscribe( butNext );
		 
        new WidgetSubscriber ()
        		 {

        		     public final void actionPerformed(BWidgetEvent event)
        		     {
        		    	 // The wait cursor is restored only if finish returns normally; an
        		    	 // exception from finish leaves the button showing the wait cursor.
        		    	 MouseCursor origCursor = butFinish.setMouseCursor(MouseCursor.wait);
        		         finish();
        		         butFinish.setMouseCursor(origCursor);
        		     }

        		     final BWizardFrame outer;

        		     
        		     {
        		         outer = BWizardFrame.this;
        		     }
        		 }.subscribe( butFinish );
		    
        new WidgetSubscriber ()
        		 {

        		     public final void actionPerformed(BWidgetEvent event)
        		     {
        		      	previous();
        		     }

        		     final BWizardFrame outer;
        		     
        		     {
        		         outer = BWizardFrame.this;
        		     }
        		 }.subscribe( butPrevious );

        
       
    }
    
    class TooltipSubscriber extends WidgetSubscriber
    {
    	final BWizardFrame outer;
    	
		public void mouseExited(BMouseEvent event)
		{
			// Leaving the help button clears the status text; hovering sets it to "Help".
			super.mouseExited(event);
			// The report bar is created after the help button is subscribed, so the null check
			// covers events arriving before it exists.
			if(outer.reportBar != null)
				outer.reportBar.setStatus("");
		}
		
		public void mouseHover(BMouseEvent event)
		{
			super.mouseHover(event);
			if(outer.reportBar != null)
			{
				try
				{
					outer.reportBar.setStatus("Help");
				}
				catch(Exception e)
				{
					outer.reportBar.setStatus("");
				}
			}
		}

		TooltipSubscriber()
		{
			outer = BWizardFrame.this;
		}
    }
}
