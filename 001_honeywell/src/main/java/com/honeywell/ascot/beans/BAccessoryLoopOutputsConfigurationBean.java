/*
 * Holds an accessory loop's outputs: one modulating output, one auxiliary output, three staged
 * outputs and an enum for the staged control action. Each is a Baja property with a new default
 * bean. The constructor labels the five outputs with display names. getOutputNameForError builds a
 * lexicon key from the parent's name and this bean's name to look up an output name for error
 * messages.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BAccessoryLoopOutputsConfigurationBean extends BOutputsConfigurationBean implements IAscotBean
{
	public BOutputBean getModulatingOutput()
	{
		return (BOutputBean)get(modulatingOutput);
	}

	public void setModulatingOutput(BOutputBean modulatingOutput)
	{
		set(this.modulatingOutput, modulatingOutput, null);
	}

	public BOutputBean getAuxOutput()
	{
		return (BOutputBean)get(auxOutput);
	}

	public void setAuxOutput(BOutputBean auxOutput)
	{
		set(this.auxOutput, auxOutput, null);
	}

	public BOutputBean getStage1Output()
	{
		return (BOutputBean)get(stage1Output);
	}

	public void setStage1Output(BOutputBean stage1Output)
	{
		set(this.stage1Output, stage1Output, null);
	}

	public BOutputBean getStage2Output()
	{
		return (BOutputBean)get(stage2Output);
	}

	public void setStage2Output(BOutputBean stage2Output)
	{
		set(this.stage2Output, stage2Output, null);
	}

	public BOutputBean getStage3Output()
	{
		return (BOutputBean)get(stage3Output);
	}

	public void setStage3Output(BOutputBean stage3Output)
	{
		set(this.stage3Output, stage3Output, null);
	}

	public BHonEnum getStagedControlAction()
	{
		return (BHonEnum)get(stagedControlAction);
	}

	public void setStagedControlAction(BHonEnum stagedControlAction)
	{
		set(this.stagedControlAction, stagedControlAction, null);
	}

	public static final Property modulatingOutput = newProperty(0, new BOutputBean(), null);
	public static final Property auxOutput = newProperty(0, new BOutputBean(), null);
	public static final Property stage1Output = newProperty(0, new BOutputBean(), null);
	public static final Property stage2Output = newProperty(0, new BOutputBean(), null);
	public static final Property stage3Output = newProperty(0, new BOutputBean(), null);
	/**
	 * Starts as an empty BHonEnum, and nothing in this class sets its value or range.
	 */
	public static final Property stagedControlAction = newProperty(0, new BHonEnum(), null);

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAccessoryLoopOutputsConfigurationBean.class);

	/**
	 * The key is parentName.thisName.rangeString.outputName, for example
	 * "loop1.outputs.stage2Output.outputName". The bean must have a parent for
	 * getParent().getName().
	 */
	public String getOutputNameForError(String rangeString, Lexicon lex)
	{
		return lex.getText(this.getParent().getName() + '.' + this.getName() + '.' + rangeString + ".outputName");
	}
	/**
	 * Sets only the outputName of the five outputs; the staged control action enum is left at its
	 * default.
	 */
	public BAccessoryLoopOutputsConfigurationBean()
	{
		super();
		getModulatingOutput().getOutputName().setValue("Mod Output");
		getAuxOutput().getOutputName().setValue("Aux Output");
		getStage1Output().getOutputName().setValue("Stage1 Output");
		getStage2Output().getOutputName().setValue("Stage2 Output");
		getStage3Output().getOutputName().setValue("Stage3 Output");
	}

}
