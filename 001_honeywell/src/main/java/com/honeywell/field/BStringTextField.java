package com.honeywell.field;

import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.text.Position;

/**
* BStringTextField is used for editing the string values
*/
public class BStringTextField extends BTextField
{

  /**
   * Facets of the field.
   */
  private BFacets facets = null;
    
  /**
   * Get the facets of the field.
   */
  public BFacets getFacets() { return facets; }
    
  /**
   * Set the facets of the field.
   */
  public void setFacets(BFacets facets) { this.facets = facets; }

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
  public static final Type TYPE = Sys.loadType(BStringTextField.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
   /**
    * Sets the text and scrolls back to its start.
    */
   public void setText(String newText)
   {
      super.setText(newText);
      // Jumping to position 0,0 shows the start of a long value, not its end.
      scrollToVisible(new Position(0,0));
   }
   
    /**
     * Sets the maximum length to the given value.
     */
    public void setMaximumLength(int max)
    {
      // This trims the current text once; it does not stop later input from going past max. A max
      // above the length leaves the text unchanged.
      String text = getText();
      if( text.length() > max)
      {
        // This goes through the overridden setText, so the field also scrolls back to the start.
        setText(text.substring(0, max));      
      }
    }

}
