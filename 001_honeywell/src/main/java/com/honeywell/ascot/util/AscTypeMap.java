/*
 * Resolves which concrete bean class should hold an input or output, by looking up rows of a
 * subclass-supplied table keyed by the I/O name and its current source or assignment tag. The
 * `setBeanFor` methods swap the stored bean for a fresh instance of the matched class and copy the
 * old bean's values into it. The other two methods only query the same table.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Maps input and output names together with their source/assignment to the bean types used for them
 */
public abstract class AscTypeMap 
{
	/**
	 * Each row must hold the I/O name at index 0, the source or assignment tag at index 1 and a
	 * `Class` at index 2. Lookups use the first matching row.
	 */
	public abstract Object[][] getBeanmap();
	
	public void setBeanFor(BInputsConfigurationBean inputConfig,String name)
	{
		BInputBean inputBean = (BInputBean)inputConfig.get(name);
		String sensorSource = inputBean.getInputSource().getValue().getTag();
		
		for(int i=0;i<getBeanmap().length;i++)
		{
			if(getBeanmap()[i][0].equals(name) && getBeanmap()[i][1].equals(sensorSource))
			{
				try
				{
					// The new instance is stored first and then filled by `copyTo` from the old
					// bean, read back out of the config. The class needs an accessible no-argument
					// constructor. If no row matches, the bean is left unchanged.
					inputConfig.set(name,(BInputBean)(((Class<?>)getBeanmap()[i][2]).newInstance()));
					inputBean.copyTo((BInputBean)inputConfig.get(name));
				}
				catch(Exception e){
					e.printStackTrace();
					throw new LocalizableRuntimeException("ascCommon",e.getMessage());
				}
				break;
			}
		}
	}
	
	/**
	 * Returns null when no row has both this name and this source tag.
	 */
	public Class<?> getTypeFor(String name,String sensorSource)
	{
		for(int i=0;i<getBeanmap().length;i++)
		{
			if(getBeanmap()[i][0].equals(name) && getBeanmap()[i][1].equals(sensorSource))
			{
				return (Class<?>)getBeanmap()[i][2];
			}
		}
		return null;
	}
	
	public void setBeanFor(BOutputsConfigurationBean outputConfigBean,String name)
	{
		BOutputBean outputBean = (BOutputBean)outputConfigBean.get(name);
		String outputAssignment = outputBean.getOutputAssignment().getValue().getTag();
		
		for(int i=0;i<getBeanmap().length;i++)
		{
			if(getBeanmap()[i][0].equals(name) && getBeanmap()[i][1].equals(outputAssignment))
			{
				try
				{
					// Instantiation or copy failures become a `LocalizableRuntimeException` keyed
					// to the `ascCommon` lexicon, with the original exception's message.
					outputConfigBean.set(name,(BOutputBean)(((Class<?>)getBeanmap()[i][2]).newInstance()));
					outputBean.copyTo((BOutputBean)outputConfigBean.get(name));
				}catch(Exception e){
					throw new LocalizableRuntimeException("ascCommon",e.getMessage());
				}
				break;
			}
		}
	}
	
	/**
	 * Method to get the list of inputs or outputs which supports for the provided input/output Name
	 * @param name
	 * @return
	 */
	public List getSourcesForType(String name){
		// Collects the index-1 tag of every row with this name, in table order. Duplicates are
		// kept, and the list is empty when nothing matches.
		List support=new ArrayList();
		for(int i=0;i<getBeanmap().length;i++)
		{
			if(getBeanmap()[i][0].equals(name))
			{
				support.add(getBeanmap()[i][1]);
			}
		}
		return support;
	}
}
