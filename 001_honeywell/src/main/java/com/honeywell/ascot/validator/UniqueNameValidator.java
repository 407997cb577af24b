/*
 * Detects repeated input or output names across an array of configuration beans and records
 * localized error beans in a vector supplied by the caller. Each public validate method creates
 * one map from name to display label. It hands that map and the error vector to the private scan
 * for each bean in turn, so a name reused in two different beans counts as a duplicate. The result
 * is true only when the error vector holds no slots after all beans are scanned.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.util.ActionsUtil;

import java.util.HashMap;
import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BVector;
import javax.baja.util.Lexicon;

public class UniqueNameValidator
{
    /**
     * Trace-level logger that receives each name, key and map decision made during a scan.
     */
    private static final Log LOG = Log.getLog("asc.unique.name.validator");

    public UniqueNameValidator()
    {
    }

    /**
     * Walks the inputs by index from zero until getInput returns null, so a gap in the indexes
     * ends the scan early. Blank names and names whose enabled flag is off are skipped. The first
     * enabled holder of a name is stored with its display label, and each later holder adds two
     * errors: its own and the stored first one. Example: names A, B, A, A give four errors, and
     * the first A is reported twice.
     */
    private static final void checkForUniqueNamesInTheBean(BInputsConfigurationBean bean, BVector errorsVector, Map inputNameMap, Lexicon lexicon)
    {
        BInputBean inputBean;
        for(int j = 0; (inputBean = bean.getInput(j)) != null; j++)
        {
            String inputName = inputBean.getInputName().getValue();
            LOG.trace((new StringBuffer("bean.getInputName(): ")).append(inputName).toString());
            String key = inputBean.getName();
            LOG.trace((new StringBuffer("bean.getName(): ")).append(key).toString());
            if(inputName.length() != 0 && inputBean.getInputName().getIsEnabled())
            {
                String nameForError = bean.getInputNameForError(key, lexicon);
                if(inputNameMap.containsKey(inputName))
                {
                    LOG.trace("Input name found in the map");
                    LOG.trace((new StringBuffer("Adding ")).append(nameForError).append(" to duplicate name list").toString());
                    errorsVector.add(null, ActionsUtil.getErrorBean("Inputs.InputName.Duplicate", new Object[] {
                        nameForError
                    }));
                    String key2 = (String)inputNameMap.get(inputName);
                    LOG.trace((new StringBuffer("Adding ")).append(key2).append(" to duplicate name list").toString());
                    errorsVector.add(null, ActionsUtil.getErrorBean("Inputs.InputName.Duplicate", new Object[] {
                        lexicon.getText(key2)
                    }));
                } else
                {
                    LOG.trace("Input name not found in the map");
                    LOG.trace((new StringBuffer("Adding ")).append(nameForError).append(" to the map").toString());
                    // Only the first holder is stored and later duplicates never replace it, so
                    // every error pair points back to that same first entry.
                    inputNameMap.put(inputName, nameForError);
                }
            }
        }

    }

    /**
     * Same scan as the input version, using getOutput, getOutputNameForError and the
     * Outputs.OutputName.Duplicate key.
     */
    private static final void checkForUniqueNamesInTheBean(BOutputsConfigurationBean bean, BVector errorsVector, Map outputNameMap, Lexicon lexicon)
    {
        BOutputBean outputBean;
        for(int j = 0; (outputBean = bean.getOutput(j)) != null; j++)
        {
            String outputName = outputBean.getOutputName().getValue();
            LOG.trace((new StringBuffer("bean.getOutputName(): ")).append(outputName).toString());
            String key = outputBean.getName();
            LOG.trace((new StringBuffer("bean.getName(): ")).append(key).toString());
            if(outputName.length() != 0 && outputBean.getOutputName().getIsEnabled())
            {
                String nameForError = bean.getOutputNameForError(key, lexicon);
                if(outputNameMap.containsKey(outputName))
                {
                    LOG.trace("Output name found in the map");
                    LOG.trace((new StringBuffer("Adding ")).append(nameForError).append(" to duplicate name list").toString());
                    errorsVector.add(null, ActionsUtil.getErrorBean("Outputs.OutputName.Duplicate", new Object[] {
                        nameForError
                    }));
                    String key2 = (String)outputNameMap.get(outputName);
                    LOG.trace((new StringBuffer("Adding ")).append(key2).append(" to duplicate name list").toString());
                    errorsVector.add(null, ActionsUtil.getErrorBean("Outputs.OutputName.Duplicate", new Object[] {
                        lexicon.getText(key2)
                    }));
                } else
                {
                    LOG.trace("Output name not found in the map");
                    LOG.trace((new StringBuffer("Adding ")).append(nameForError).append(" to the map").toString());
                    outputNameMap.put(outputName, nameForError);
                }
            }
        }

    }

    public static boolean validateUniqueInputNames(BInputsConfigurationBean inputBeans[], BVector errorsVector, Lexicon lexicon)
    {
        // One map spans the whole array, so names are compared across beans and not only within
        // one bean.
        Map inputNameMap = new HashMap();
        for(int i = 0; i < inputBeans.length; i++)
            checkForUniqueNamesInTheBean(inputBeans[i], errorsVector, inputNameMap, lexicon);

        boolean isValid = false;
        // Counts every slot in the vector, so errors already present when the method is called
        // also make the result false. An empty array adds nothing and returns true only if the
        // vector started empty.
        if(errorsVector.getSlotCount() == 0)
            isValid = true;
        return isValid;
    }

    public static boolean validateUniqueOutputNames(BOutputsConfigurationBean outputBeans[], BVector errorsVector, Lexicon lexicon)
    {
        Map outputNameMap = new HashMap();
        for(int i = 0; i < outputBeans.length; i++)
            checkForUniqueNamesInTheBean(outputBeans[i], errorsVector, outputNameMap, lexicon);

        boolean isValid = false;
        if(errorsVector.getSlotCount() == 0)
            isValid = true;
        return isValid;
    }
}
