/*
 * Base component for Ascot beans that reads and writes nested slots named by dotted paths such as
 * "fan.speed". getParam splits the path with getTokens, lowers each segment's first letter and
 * walks one complex per segment, keeping the last hit in obj. setParam splits off the last
 * segment, resolves the rest through getParam and sets the slot on that parent. The typed get and
 * set helpers cast getParam's result to the Hon wrapper types and change the wrapper in place.
 * toString prints the slot tree recursively, and getBeanRef joins names up the parent chain with
 * underscores.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.SensorTypeToUnitMap;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.NoSuchSlotException;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * The BAscotBean class populating the Java beans of the Ascot Module.
 */
public abstract class BAscotBean extends BComponent {

  /**
   * Last object resolved by getParam or getParamForSlotNameCaps; init clears it to null.
   */
  private javax.baja.sys.BObject obj;
  static Class beanClass; 

  /**
   * loadClass is given the array class name with async false, so it returns the component type,
   * BAscotBean itself; beanClass caches that class.
   */
  public static final Type TYPE = Sys.loadType(beanClass != null ? beanClass : (beanClass = loadClass("[Lcom.honeywell.ascot.beans.BAscotBean;", false)));

  public Type getType() { return TYPE; }
  
 /**
 * @return Ascot Bean
 * @throws InvalidParamException
 */
public BObject getParam(String s) throws InvalidParamException
  {    

	 // A null path is rejected before tokenizing.
	 if (s == null){
		 throw new InvalidParamException ("Input String is null"); 
	  }	
	    
    String delims = "." ;
    String[] tokens = getTokens(s,delims);
    char[] chars;   
    
    javax.baja.sys.BComplex temp = this;
    
    // Each token descends one level, e.g. "Fan.Speed" gives "fan" then "speed": temp =
    // this.get("fan"), then temp.get("speed").
    for (int i=0; i < tokens.length; i++){
      // slot names start with a lower case letter
      chars = tokens[i].toCharArray();
      // Only an ASCII capital first letter is lowered; the rest of the token keeps its case.
      if (chars[0] >= 'A' && chars[0] <= 'Z'){
        chars[0] = (char) (chars[0] + ('a' - 'A'));
        tokens[i] = String.valueOf(chars);
      }
      try{
        if (temp != null){
          // The cast means every segment, including the last, must name a BComplex; a simple slot
          // at any point throws ClassCastException rather than InvalidParamException.
          temp = (javax.baja.sys.BComplex) temp.get(tokens[i]);  
          }    
        else{
          // Reached when the previous segment's value was null; the message reports the whole
          // path.
          throw new InvalidParamException("Slot not found: "+s);
         }
      }catch(NoSuchSlotException ex){
       throw new InvalidParamException("Slot not found: "+ ex.getMessage());
         }
    }
    // The result is both cached in obj and returned.
    obj = temp;     
    return obj;
  }

 /**
  * @return <BObject>
  * @throws <InvalidParamException>
  */
  public BObject[] getParamForSlotNameCaps(String s) throws InvalidParamException
  {
 
	if(s == null){
		
      throw new InvalidParamException ("Input String is null");
		}
		
    
    // b[0] gets the deepest complex reached and b[1] the last simple value; either stays null if
    // no such segment occurs. Tokens are used without lowering their first letter.
    BObject[] b = new BObject[2];   
    String delims = "." ;
    String[] tokens = getTokens(s,delims);

    javax.baja.sys.BComplex temp = this;
    
    for (int i=0; i < tokens.length; i++){
      if (temp.get(tokens[i]) == null){
        throw new InvalidParamException("Slot not found");
      }
      // A complex advances temp, but a simple does not, so a token after a simple one is looked up
      // in the same complex; "a.b" with a complex "a" and simple "b" gives b[0] = a and b[1] = b's
      // value.
      if (temp.get(tokens[i]) instanceof javax.baja.sys.BComplex){
          temp = (javax.baja.sys.BComplex) temp.get(tokens[i]);
          obj = temp;
          b[0] = obj;
         }
      else{
          javax.baja.sys.BSimple simple = temp.get(tokens[i]).asSimple();
          obj = simple;
          b[1] = obj;
         }
      // This check only sees obj after it was assigned; a missing slot is rejected before the
      // lookup above.
      if (obj == null){
        throw new InvalidParamException("Slot not found");
      } 
    }

    return b;
  }

  
/**
 * @param <String>
 * @param <BValue>
 * @throws <InvalidParamException>
 */
public void setParam(String s, BValue value) throws InvalidParamException
  {
    if (s == null){
      throw new InvalidParamException ("Input String is null") ;
		}	
 
    // Only a dot after position 0 counts: "x.y.z" gives prefix "x.y" and suffix "z", while ".z"
    // has no prefix and suffix ".z".
    int idx = s.lastIndexOf(".");
    String prefix = null;
    if (idx > 0)
    prefix = s.substring(0, idx);
    javax.baja.sys.BComplex temp = null;
    String suffix = null;
    
    idx = s.lastIndexOf(".");
    if (idx > 0)
    suffix = s.substring(idx+1 );
    else suffix = s;
    
    char[] chars = suffix.toCharArray();
    if (chars[0] >= 'A' && chars[0] <= 'Z'){
      chars[0] = (char) (chars[0] + ('a' - 'A'));
      suffix = String.valueOf(chars);
    }    
    
    // Without a prefix the slot is set directly on this component.
    if (prefix == null){
        set(suffix, value);
      }
    else{
           chars = prefix.toCharArray();
        if (chars[0] >= 'A' && chars[0] <= 'Z'){
            chars[0] = (char) (chars[0] + ('a' - 'A'));
            prefix = String.valueOf(chars);
        	}   
        // The prefix must resolve to a complex, whose suffix slot is then replaced by value.
        temp = (javax.baja.sys.BComplex) getParam(prefix);
        temp.set(suffix, value);
       }     
  } 
/**
 * @param <String>
 * @throws <InvalidParamException>
 */
public BHonEnum getParamAsEnum(String name) throws InvalidParamException {
	    // Each typed getter casts the result of getParam, so a slot of another type throws
	    // ClassCastException.
	    return (BHonEnum) getParam(name);
	  }  
  
/**
 * @param <String>
 * @param <BEnum>
 * @throws <InvalidParamException>
 */
public void setParamAsEnum(String name, BEnum value) throws InvalidParamException {
	    // Each typed setter changes the value inside the existing wrapper instead of replacing the
	    // slot.
	    getParamAsEnum(name).setValue(value);
	  }
	  
/**
 * @param <String>
 * @throws <InvalidParamException>
 */
public BHonFloat getParamAsFloat(String name) throws InvalidParamException {
	    return (BHonFloat) getParam(name);
	  }

/**
 * @param <String>
 * @param <float>
 * @throws <InvalidParamException>
 * @throws <NumberFormatException>
 */
public void setParamAsFloat(String name, float value) throws InvalidParamException, NumberFormatException {
    	getParamAsFloat(name).setValue(value);
  }	  

/**
 * @param <String>
 * @throws <InvalidParamException>
 */
public BHonInteger getParamAsInteger(String name) throws InvalidParamException {
    return (BHonInteger) getParam(name);
  }	  
	
/**
 * @param <String>
 * @param <int>
 * @throws <InvalidParamException>
 * @throws <NumberFormatException>
 */	
public void setParamAsInteger(String name, int value) throws InvalidParamException, NumberFormatException {
	getParamAsInteger(name).setValue(value);
  }  

/**
 * @param <String>
 * @throws <InvalidParamException>
 */
public BHonString getParamAsString(String name) throws InvalidParamException {
    return (BHonString) getParam(name);
  }


/**
 * @param <String>
 * @param <String>
 * @throws <InvalidParamException>
 */
public void setParamAsString(String name, String value) throws InvalidParamException {
	getParamAsString(name).setValue(value);
  }
  	
/**
 * @param <String>
 * @throws <InvalidParamException>
 */
public BHonBoolean getParamAsBoolean(String name) throws InvalidParamException {
    return (BHonBoolean) getParam(name);
  }

/**
 * @param <String>
 * @param <boolean>
 * @throws <InvalidParamException>
 */
public void setParamAsBoolean(String name, boolean value) throws InvalidParamException {
	getParamAsBoolean(name).setValue(value);
  }

	/**
	 * Splits on the literal delimiter string, not a regex, and keeps empty pieces: "a.b." gives
	 * "a", "b" and "". A null text gives null.
	 */
	private final String[] getTokens(String text, String delims) 
	{

		if (text == null)
		return null;

		List tempList = new ArrayList();
		int index = text.indexOf(delims);

		if (index == -1) {
			tempList.add(text);
			return (String []) tempList.toArray(new String[ tempList.size()] );
			}

		while (index != -1) 	{
			tempList.add( text.substring(0,index) );
			text = text.substring(index + delims.length(), text.length());
			index = text.indexOf(delims);	
		}
		tempList.add(text);
		return (String []) tempList.toArray(new String[ tempList.size()] );
	}
  
	/**
	 * @param <Context>
	 * @return <String>
	 */
	   public String toString(Context context) {
		      String result = "";
		  try {
		      BComplex parent = this;
		      SlotCursor cursor = parent.getSlots();
		      BObject value = null;
		      String indent ="\t";
		      String separator = ":";
		      // Tab and colon are the defaults; facets "indent" and "separator" on the context
		      // override them.
		      if (context != null && context.getFacets() != null) {
		        indent = context.getFacets().gets("indent", "\t");
		        separator = context.getFacets().gets("separator", ":");
		      }
		      while(cursor.next()) {
		        value = cursor.get();
		        // A nested bean prints its name, then its own slots between brackets. It is called
		        // with only the "indent" facet, so it uses the default separator, and the indent
		        // doubles at each level: "\t", then "\t\t", then four tabs.
		        if(value instanceof BAscotBean) {
		          result += indent;
		          result += ((BAscotBean)value).getName();
		          result +='\n';
		          result += indent + "[\n";
		          result += value.toString(BFacets.make("indent", indent + indent));
		          result += indent + "]";
		        } else if(value instanceof BHonEnum || value instanceof BHonFloat|| value instanceof BHonBoolean || value instanceof BHonInteger || value instanceof BHonString) {
		          result += indent;
		          BStruct struct = (BStruct)value;
		          result += struct.getName();
		          result += separator;
		          result += struct.get("value").toString();
		          result += separator;
		          result += struct.get("facets").toString();
		          result += separator;
		          result += struct.get("isEnabled").toString();
		          result += separator;
		          result += struct.get("isVisible").toString();
		          result += separator;
		        } else {
		          result += indent;
		          result += cursor.slot().getName();
		          result += separator;
		          result += value.toString();
		          result += separator;
		        }
		        result += '\n';
		      }
		    } catch(Exception e) {
		    	e.printStackTrace();
		    }
		    return result;
		  }	
	
	/**
	 * @return <String>
	 */
	public String getBeanRef(){
	
		String s;
		// The parent must be a BAscotBean. E.g. parent ref "loop1" and name "outputs" give
		// "loop1_outputs"; a null or blank parent ref gives just the name.
		if (((BAscotBean) getParent()).getBeanRef() != null && !((BAscotBean) getParent()).getBeanRef().trim().equals(""))
			s = ((BAscotBean) getParent()).getBeanRef() + "_" + getName();
		else
			s = getName();
			return s;
		
	}
	
	/**
	 * @param <String>
	 * @param <BDeviceInfo>
	 * @return <BUnit>
	 * @throws <Exception>
	 */
	public BUnit getNativeUnit(String sensorType, BDeviceInfo device) throws Exception {
		// Stays BUnit.DEFAULT unless a branch below finds a unit.
		BUnit unit = BUnit.DEFAULT;
		if(((Object)this) instanceof BHonEnum) {
			// For an enum, the unit is looked up by the tag of its current value.
			String key = ((BHonEnum)(Object)this).getValue().getTag();
			unit = SensorTypeToUnitMap.getUnit(key);
		} else if(((Object)this) instanceof BHonFloat) {
			BHonFloat hf = (BHonFloat)(Object)this;
			if(hf.getFacets() != null) {
				// For floats and integers, the unit comes from the "units" facet.
				unit = (BUnit)hf.getFacets().get("units");
			}
		} else if(((Object)this) instanceof BHonInteger) {
			BHonInteger hi = (BHonInteger)(Object)this;
			if(hi.getFacets() != null) {
			unit = (BUnit)hi.getFacets().get("units");
			}
		}
		return unit;
	}	
	
	/**
	 * @return <String>
	 */
	public String isInputConfigured(){
		
		String result = "";
		return result;
		}
	
	static Class loadClass(String name, boolean async)
	  {
	    try
	    {
	      // Class.forName loads the class. With async true it is returned as is; otherwise its
	      // component type is returned.
	      Class c = Class.forName(name);
	      if (async) return c;
	      return c.getComponentType();
	    }
	    catch (ClassNotFoundException e)
	    {
	      String msg = e.getMessage();
	      // A missing class is rethrown as an error, which fails the static initialisation of
	      // TYPE.
	      throw new NoClassDefFoundError(msg);
	    }
	  }
	
	/**
	 * init
	 */
	private final void init()
	  {
	    obj = null;
	  }
	
	/**
	 * Constructor
	 */
	public BAscotBean()
	  {
	    init();
	  }

}
