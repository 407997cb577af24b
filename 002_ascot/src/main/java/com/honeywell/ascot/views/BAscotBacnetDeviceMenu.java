/*
 * Device menu for BACnet devices that reads its captions from this module's lexicon. The lexicon
 * is loaded when the menu is built, and the menu text is then taken from it.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.views.ui.BAscotDeviceMenu;

import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

public class BAscotBacnetDeviceMenu extends BAscotDeviceMenu
{

   /*-
   class BAscotBacnetDeviceMenu
   {
      properties
      {
      }
   }
   -*/


   public static final BAscotBacnetDeviceMenu INSTANCE = new BAscotBacnetDeviceMenu();

//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

   public Type getType(){ return TYPE;}
   /**
    * INSTANCE above is created while the class initializes, before this line assigns TYPE.
    */
   public static final Type TYPE = Sys.loadType(BAscotBacnetDeviceMenu.class);
   
   
   public  BMenu doMakeMenu(BWidget owner, BObject target, Context cx){
      // The lexicon is loaded before the superclass builds the menu, which keeps it set whenever
      // the two caption methods below run during the build.
      lexicon = TYPE.getModule().getLexicon();
      return super.doMakeMenu(owner, target, cx);
   }
   
   protected String getCaptionForAutoModeButton(){
      return lexicon.get("device.view.set.outputs.auto.text");
   }
   
   /**
    * Maps the translated "already in auto mode" text to an empty string in the caller's map.
    */
   public void setDeviceAlreadyInAutoCaption(Map translationMappings){
      translationMappings.put(lexicon.get("outputs_are_already_in_auto_mode"), "");
   }
   
   /**
    * Static, so it is shared by every instance, and it stays null until doMakeMenu has run once.
    */
   private static Lexicon lexicon;
}
