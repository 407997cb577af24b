/*
 * Bean with two accessory loop properties, loop1 and loop2. Its constructor prefixes every output
 * name, then every input name, in each child loop with "L" and the loop's one-based position
 * followed by an underscore. Each loop's outputs and inputs are reached through getOutputs and
 * getInputs, and the names are rewritten in place through getValue and setValue.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The BCvahuAccessoryLoopBean class representing the Java beans of the Ascot Module.
 */
public class BCvahuAccessoryLoopBean extends BMainAccessoryLoopBean
{
  /**
   * Prefixes every input and output name of each loop with "L" and the loop number.
   */
  public BCvahuAccessoryLoopBean() {
	  Class c1 = BAccessoryLoopBean.class;
	  // The loop number comes from the child's position in this array, so the first child loop
	  // gets "L1_" and the second "L2_".
	  BAccessoryLoopBean al[] = (BAccessoryLoopBean[]) getChildren(c1);
	  for(int count=0;count<al.length;count++) {
		  BAccessoryLoopOutputsConfigurationBean accessoryOutputLoop = al[count].getOutputs();
		  Class c2 = BOutputBean.class;
		  BOutputBean outputBeans[] = (BOutputBean[])accessoryOutputLoop.getChildren(c2);
		  for(int i=0;i<outputBeans.length;i++) {
			  String originalOutputName = outputBeans[i].getOutputName().getValue();
			  // E.g. an output named "Fan" in the second loop becomes "L2_Fan"; the name is
			  // rewritten, not replaced by a new wrapper.
			  outputBeans[i].getOutputName().setValue("L"+(count+1)+"_"+originalOutputName);
		  }
	  }
	  // Inputs are numbered separately, but with the same positions as the outputs.
	  for(int count=0;count<al.length;count++) {
		  BAccessoryLoopInputsConfigurationBean accessoryInputLoop = al[count].getInputs();
		  Class c3 = BInputBean.class;
		  BInputBean inputBeans[] = (BInputBean[])accessoryInputLoop.getChildren(c3);
		  for(int i=0;i<inputBeans.length;i++) {
			  String originalInputName = inputBeans[i].getInputName().getValue();
			  inputBeans[i].getInputName().setValue("L"+(count+1)+"_"+originalInputName);
		  }
	  }
  }


  /**
   * Both loops start from a new BAccessoryLoopBean default.
   */
  public static final Property loop1 =  newProperty(0, new BAccessoryLoopBean(), null);
  public static final Property loop2 =  newProperty(0, new BAccessoryLoopBean(), null);

  

  /**
   * Get the <code>loop1</code> property.
   *
   * @see #loop1
   */
  public BAccessoryLoopBean getLoop1()  { return (BAccessoryLoopBean)get(loop1); }

  /**
   * Set the <code>loop1</code> property.
   *
   * @see #loop1
   */
  public void setLoop1(BAccessoryLoopBean v)  { set(loop1, v, null); }

  /**
   * Get the <code>loop2</code> property.
   *
   * @see #loop2
   */
  public BAccessoryLoopBean getLoop2()  { return (BAccessoryLoopBean)get(loop2); }

  /**
   * Set the <code>loop2</code> property.
   *
   * @see #loop2
   */
  public void setLoop2(BAccessoryLoopBean v)  { set(loop2, v, null); }


  
  public Type getType() { return TYPE; }
 
  
  private static Class beanClass;
  
  static Class loadClass(String name, boolean async)
  {
    try
    {
      Class c = Class.forName(name);
      if (async) return c;
      return c.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
  
  /**
   * The array class name with async false resolves to this class, which is cached in beanClass.
   */
  public static final Type TYPE = Sys.loadType(beanClass != null ? beanClass : (beanClass = loadClass("[Lcom.honeywell.ascot.beans.BCvahuAccessoryLoopBean;", false)));


}
