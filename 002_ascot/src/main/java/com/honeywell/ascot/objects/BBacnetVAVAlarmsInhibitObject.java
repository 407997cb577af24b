package com.honeywell.ascot.objects;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sixteen float alarm-inhibit objects, numbered 43 to 58 in slot order, each with its default
 * value.
 */
public final class BBacnetVAVAlarmsInhibitObject
    extends BStruct
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh0"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh0</code> property.
     */
    public static final Property AV_AlarmInh0 = newProperty(4, new BBacnetFloatObject(43, 30.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh0</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh0(){ return(BBacnetFloatObject)get(AV_AlarmInh0); }

	/**
     * Set the <code>AV_AlarmInh0</code> property.
     */
	public final void setAV_AlarmInh0(BBacnetFloatObject v){set(AV_AlarmInh0,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh1"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh1</code> property.
     */
    public static final Property AV_AlarmInh1 = newProperty(4, new BBacnetFloatObject(44, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh1</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh1(){ return(BBacnetFloatObject)get(AV_AlarmInh1); }

	/**
     * Set the <code>AV_AlarmInh1</code> property.
     */
	public final void setAV_AlarmInh1(BBacnetFloatObject v){set(AV_AlarmInh1,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh2"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh2</code> property.
     */
    public static final Property AV_AlarmInh2 = newProperty(4, new BBacnetFloatObject(45, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh2</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh2(){ return(BBacnetFloatObject)get(AV_AlarmInh2); }

	/**
     * Set the <code>AV_AlarmInh2</code> property.
     */
	public final void setAV_AlarmInh2(BBacnetFloatObject v){set(AV_AlarmInh2,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh3"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh3</code> property.
     */
    public static final Property AV_AlarmInh3 = newProperty(4, new BBacnetFloatObject(46, 65535.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh3</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh3(){ return(BBacnetFloatObject)get(AV_AlarmInh3); }

	/**
     * Set the <code>AV_AlarmInh3</code> property.
     */
	public final void setAV_AlarmInh3(BBacnetFloatObject v){set(AV_AlarmInh3,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh4"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh4</code> property.
     */
    public static final Property AV_AlarmInh4 = newProperty(4, new BBacnetFloatObject(47, 2031.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh4</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh4(){ return(BBacnetFloatObject)get(AV_AlarmInh4); }

	/**
     * Set the <code>AV_AlarmInh4</code> property.
     */
	public final void setAV_AlarmInh4(BBacnetFloatObject v){set(AV_AlarmInh4,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh5"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh5</code> property.
     */
    public static final Property AV_AlarmInh5 = newProperty(4, new BBacnetFloatObject(48, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh5</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh5(){ return(BBacnetFloatObject)get(AV_AlarmInh5); }

	/**
     * Set the <code>AV_AlarmInh5</code> property.
     */
	public final void setAV_AlarmInh5(BBacnetFloatObject v){set(AV_AlarmInh5,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh6"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh6</code> property.
     */
    public static final Property AV_AlarmInh6 = newProperty(4, new BBacnetFloatObject(49, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh6</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh6(){ return(BBacnetFloatObject)get(AV_AlarmInh6); }

	/**
     * Set the <code>AV_AlarmInh6</code> property.
     */
	public final void setAV_AlarmInh6(BBacnetFloatObject v){set(AV_AlarmInh6,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh7"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh7</code> property.
     */
    public static final Property AV_AlarmInh7 = newProperty(4, new BBacnetFloatObject(50, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh7</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh7(){ return(BBacnetFloatObject)get(AV_AlarmInh7); }

	/**
     * Set the <code>AV_AlarmInh7</code> property.
     */
	public final void setAV_AlarmInh7(BBacnetFloatObject v){set(AV_AlarmInh7,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh8"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh8</code> property.
     */
    public static final Property AV_AlarmInh8 = newProperty(4, new BBacnetFloatObject(51, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh8</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh8(){ return(BBacnetFloatObject)get(AV_AlarmInh8); }

	/**
     * Set the <code>AV_AlarmInh8</code> property.
     */
	public final void setAV_AlarmInh8(BBacnetFloatObject v){set(AV_AlarmInh8,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh9"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh9</code> property.
     */
    public static final Property AV_AlarmInh9 = newProperty(4, new BBacnetFloatObject(52, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh9</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh9(){ return(BBacnetFloatObject)get(AV_AlarmInh9); }

	/**
     * Set the <code>AV_AlarmInh9</code> property.
     */
	public final void setAV_AlarmInh9(BBacnetFloatObject v){set(AV_AlarmInh9,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh10"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh10</code> property.
     */
    public static final Property AV_AlarmInh10 = newProperty(4, new BBacnetFloatObject(53, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh10</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh10(){ return(BBacnetFloatObject)get(AV_AlarmInh10); }

	/**
     * Set the <code>AV_AlarmInh10</code> property.
     */
	public final void setAV_AlarmInh10(BBacnetFloatObject v){set(AV_AlarmInh10,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh11"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh11</code> property.
     */
    public static final Property AV_AlarmInh11 = newProperty(4, new BBacnetFloatObject(54, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh11</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh11(){ return(BBacnetFloatObject)get(AV_AlarmInh11); }

	/**
     * Set the <code>AV_AlarmInh11</code> property.
     */
	public final void setAV_AlarmInh11(BBacnetFloatObject v){set(AV_AlarmInh11,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh12"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh12</code> property.
     */
    public static final Property AV_AlarmInh12 = newProperty(4, new BBacnetFloatObject(55, 896.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh12</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh12(){ return(BBacnetFloatObject)get(AV_AlarmInh12); }

	/**
     * Set the <code>AV_AlarmInh12</code> property.
     */
	public final void setAV_AlarmInh12(BBacnetFloatObject v){set(AV_AlarmInh12,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh13"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh13</code> property.
     */
    public static final Property AV_AlarmInh13 = newProperty(4, new BBacnetFloatObject(56, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh13</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh13(){ return(BBacnetFloatObject)get(AV_AlarmInh13); }

	/**
     * Set the <code>AV_AlarmInh13</code> property.
     */
	public final void setAV_AlarmInh13(BBacnetFloatObject v){set(AV_AlarmInh13,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh14"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh14</code> property.
     */
    public static final Property AV_AlarmInh14 = newProperty(4, new BBacnetFloatObject(57, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh14</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh14(){ return(BBacnetFloatObject)get(AV_AlarmInh14); }

	/**
     * Set the <code>AV_AlarmInh14</code> property.
     */
	public final void setAV_AlarmInh14(BBacnetFloatObject v){set(AV_AlarmInh14,v,null);}

////////////////////////////////////////////////////////////////
// Property "AV_AlarmInh15"
////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the <code>AV_AlarmInh15</code> property.
     */
    public static final Property AV_AlarmInh15 = newProperty(4, new BBacnetFloatObject(58, 0.0f), null);
    
    /**
     * Get the <code>AV_AlarmInh15</code> property.
     */
	public final BBacnetFloatObject getAV_AlarmInh15(){ return(BBacnetFloatObject)get(AV_AlarmInh15); }

	/**
     * Set the <code>AV_AlarmInh15</code> property.
     */
	public final void setAV_AlarmInh15(BBacnetFloatObject v){set(AV_AlarmInh15,v,null);}

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
    
    public final Type getType() { return TYPE; }

    /**
     * Lists every BBacnetObject slot in declaration order, each on its own line.
     */
    public final String toString(Context cx)
    {
    	// Starts empty, so a struct with no matching slots returns "".
    	String stringVal = "";
    	SlotCursor cursor = this.getSlots() ;
    	// Only slots whose type is BBacnetObject are visited. The class is looked up on the first
    	// call and then reused from the static field.
    	while (cursor.next(bacnetObjectClass!=null?
    			  bacnetObjectClass:
    			  (bacnetObjectClass =loadClass("[Lcom.honeywell.ascot.objects.BBacnetObject;", false)))) 
    	{
    		// The cast holds because the cursor is filtered to BBacnetObject.
    		BBacnetObject bacnetObject = (BBacnetObject)cursor.get();
    		// A newline comes before each entry, so the result starts with a newline whenever it
    		// is not empty.
    		stringVal += "\n";
    		// Each child is rendered with a null context.
    		stringVal += bacnetObject.toString(null);
    	}
    	return stringVal;
    }
    static Class bacnetObjectClass;
      static Class ownClass;
      /**
       * Resolves the named array class and, with wantArray false, returns its element class.
       */
      static Class loadClass(String typeName, boolean wantArray) {
        try {
          Class c = Class.forName(typeName);
          if (!wantArray) c = c.getComponentType();
          return c;
        }
        catch(ClassNotFoundException e) {
          String msg = e.getMessage();
          // A ClassNotFoundException is rethrown as an Error so it can escape the static
          // initializer.
          throw new NoClassDefFoundError(msg);
        }
      }
      static{
        // TYPE is assigned only after ownClass is resolved; a failure here stops the class from
        // loading.
        ownClass = loadClass("[Lcom.honeywell.ascot.objects.BBacnetVAVAlarmsInhibitObject;", false);
        TYPE = Sys.loadType(ownClass);
      }
      public static final Type TYPE;
}
