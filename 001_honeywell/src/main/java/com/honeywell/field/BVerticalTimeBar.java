/*
 * Draws a 24-hour time scale from a row of tick marks and a one-row grid of nine labels, 00:00 to
 * 24:00 in 3-hour steps. The constructor creates the labels and adds the grid and the tick
 * polygon. Each layout pass rebuilds the tick polygon and the column widths from the current size,
 * so both follow resizing.
 */
package com.honeywell.field;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BPolygonGeom;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.shape.BPolygon;

/**
* Vertical time bar with labels every 3 hours.
*/

public class BVerticalTimeBar extends BCanvasPane
{
    /*-
    class BVerticalTimeBar extends BCanvasPane
    {
    
                    }
    -*/
    //////////////////////////////////////////////////////////////////
    // Static Constants
    //////////////////////////////////////////////////////////////////
    
    private final static int    X_SIZE           = 27;
    /**
     * Used both as the hours between labels and as the divisor of the height that gives the tick
     * length.
     */
    private final static int    TIME_GAP         = 3; 
    private final static int    MAX_HEIGHT       = 5;
    /**
     * Nine labels cover 0 to 24 hours in steps of TIME_GAP.
     */
    private final static int    NO_OF_LABELS     = 9;
    private final static int    TIME_X_SCALE     = 8;

    /**
     * Holds three points per tick for the nine ticks, so X_SIZE is 9 × 3.
     */
    private double[]                 x                = new double[X_SIZE];            
    private double[]                 y                = new double[X_SIZE];                    
    private BPolygon                 timeScale        = new BPolygon();                                      
    private BLabel[]                 label            = new BLabel[NO_OF_LABELS];                                         
    private BGridPaneEx              grid             = new BGridPaneEx(1,NO_OF_LABELS);                                        
    
    public void doLayout(BWidget[] widgets)
    {       
         setViewSize(BSize.make(getWidth(),getHeight()));
         double h,w,x_scale = 8, y_pos=0,base;
         int i;
         w = getWidth();            
         // Tick length is a third of the height, capped at MAX_HEIGHT; a height of 30 gives 10,
         // capped to 5.
         h = getHeight()/TIME_GAP;
         if (h > MAX_HEIGHT) h = MAX_HEIGHT;         
         timeScale.setSize(w,h);
         x_scale = (w/x_scale);
         base = getHeight() - h + 2;         
         // Each pass adds a down-up-down triple at one x, so the single polygon traces all nine
         // ticks; with a width of 400, ticks fall at 0, 50, … 400.
         for(y_pos=0,i=0;i<x.length;i+=3)         
         {            
            x[i] = y_pos ;
            y[i] = base;
            x[i+1] = y_pos ;
            y[i+1] = base+h;
            x[i+2] = y_pos ;
            y[i+2] = base;              
            y_pos+=x_scale;        
         }
         
         // After the loop i is 27, so this moves the last point in by one pixel (400 becomes 399).
         x[i-1] = (x[i-1])-1;
         // The first and last columns are half a step wide so the edge labels line up with the end
         // ticks; a width of 400 gives 26, seven columns of 50, and 27.
         grid.setColumnWidth(0,(int)(x_scale/2)+1);
         for(i=1;i<label.length-1;i++)          
            grid.setColumnWidth(i,(int)x_scale);
         grid.setColumnWidth(i,(int)(x_scale/2)+2);
         grid.setLocation(0,0);
         timeScale.setGeom(BPolygonGeom.make(x,y));
         super.doLayout(widgets);
    }
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////

  /**
   * Return the Type for the class.
   */
  public Type getType() { return TYPE; }

  /**
   * This is the static Type instance for the class.
   */
  public static final Type TYPE = Sys.loadType(BVerticalTimeBar.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
   public BVerticalTimeBar()
   {
        timeScale.setStroke(BBrush.makeSolid(BColor.black));                        
        int i;  
        BHalign  h=        BHalign.center;
        // The first label is left-aligned so it stays inside the bar.
        label[i=0] =  new BLabel("00:00");
        label[i].setHalign(BHalign.left);
        label[i].setValign(BValign.bottom);
        grid.setWidget(label[i],0,i);   
        for(i=1;i<label.length-1;i++)    
        {
            label[i] = new BLabel(""+(i*TIME_GAP)+":00");
            label[i].setHalign(h);
            grid.setWidget(label[i],0,i); 
            label[i].setValign(BValign.bottom);             
        }
        // The last label is right-aligned to sit against the right edge.
        label[i] =  new BLabel("24:00");
        label[i].setHalign(BHalign.right);   
        label[i].setValign(BValign.bottom);                     
        grid.setWidget(label[i],0,i);            
        grid.setRowAlign(BValign.bottom);
        grid.setColumnAlign(BHalign.left);
        grid.setColumnGap(0);
        add("grid", grid);
        add("timeScale", timeScale);
    }
   
}
