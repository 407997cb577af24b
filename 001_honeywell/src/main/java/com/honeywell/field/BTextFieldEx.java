package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

/**
* BTextFieldEx places a BTextField control inside a BBorderedComponent
*/
public class BTextFieldEx extends BBorderedComponent
{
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
  public static final Type TYPE = Sys.loadType(BTextFieldEx.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  public BTextFieldEx(String text, int cols, boolean visible)
  {
    super();
    
    // Every constructor adds the inner field under the same slot name "Text1".
    ctrl = new BTextField(text, cols, visible);
    super.add("Text1",ctrl);
  }
  
  public BTextFieldEx(String text, int cols)    
  {
    super();
        
    ctrl = new BTextField(text, cols);
    super.add("Text1",ctrl);
  }
  
  public BTextFieldEx(String text)
  {
    super();        
    ctrl = new BTextField(text);
    super.add("Text1",ctrl);
  }
  
  public BTextFieldEx()
  {
    super();        
    ctrl = new BTextField();
    super.add("Text1",ctrl);
  }
  
  
  /**
     * Adjust the dimensions of the bounding rectangle.
     */
  public void setBounds(double x, double y, double w, double h)
  {   
   super.setBounds(x,y,w,h);
   // The inner field is 4 pixels lower and 4 pixels shorter than the widget, at its own origin.
   // For example, h 24 gives a field 20 high at y 4. A height under 4 gives a negative height.
   ctrl.setBounds(0,4,w,h-4);
   repaint();
  }
  
  /**
     * Change the size of this widget, but do not change the origin.
     */
  public void setSize(double w, double h)
  {
    super.setSize(w,h);      
    // This uses the same 4-pixel offset as setBounds so resizing keeps the layout the same.
    ctrl.setBounds(0,4,w,h-4);
    repaint();
  }
   
   /**
    * Text goes straight to the inner field, not to this container.
    */
   public void setText(String text)
   {
     ((BTextField)ctrl).setText(text);     
   }
 
}
