/*
 * Reads a schedule summary bean from a local file. The ord string after its first slash becomes a
 * java.io.File path, and a BogDecoder decodes the document. The summary is returned only when it
 * is non-null and free of decoder warnings. A null ord is rejected up front, decode or cast
 * failures become import_schedule_failed_exception, and the decoder is closed in finally.
 */
package com.honeywell.ascot.dataImport;

import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;

import java.io.File;

import javax.baja.io.BogDecoder;
import javax.baja.naming.BOrd;
import javax.baja.sys.LocalizableRuntimeException;

public class ScheduleImporter {
    public BScheduleSummaryBean importSchedule(BOrd fp) throws LocalizableRuntimeException{
        if(fp == null) {
            throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception_schedule_holiday");
        }
        String filePath = fp.toString();
        // Same path rule as the exporters, so a file written by exportSchedule under the same ord
        // string is read from the same relative path; "a/b.bog" gives "b.bog".
        String fileName = filePath.substring(filePath.indexOf("/")+1);

        File file = new File(fileName);
        if(null == file)
        {
            throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception_schedule_holiday");
        }

        BogDecoder dec = null;
        try {              
            dec = new BogDecoder(file);
            // The root object must be a BScheduleSummaryBean, which is what exportSchedule
            // encodes. Any other type fails the cast and ends in the catch below.
            BScheduleSummaryBean schedSummaryBean = (BScheduleSummaryBean) dec.decodeDocument();
            if(null == schedSummaryBean || dec.getWarningCount() != 0)
            {
                throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception_schedule_holiday");
            }else{
                return schedSummaryBean;
            }            
        } catch (Exception e) {
            e.printStackTrace();
            throw new LocalizableRuntimeException("ascCommon", "import_schedule_failed_exception");
        } finally {
            if(dec != null) {
                dec.close();
            }
        }
    }

    /**
     * 
     * @param fileName
     * @return true : if the file name is not valid
     *         false : if file name is valid
     */
    public boolean validateForCorruptInvalidFile(String fileName){
        return false;
    }

}
