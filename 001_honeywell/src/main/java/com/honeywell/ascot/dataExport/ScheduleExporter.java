/*
 * Exports a schedule to a local file as a Baja object graph, but writes only the schedule's
 * summary bean, not the schedule bean itself. ScheduleImporter reads it back by decoding a
 * BScheduleSummaryBean. The path is the ord string after its first slash, opened as a
 * java.io.File. A null schedule returns without writing, and encoding errors become
 * export_schedule_failed_exception.
 */
package com.honeywell.ascot.dataExport;

import com.honeywell.ascot.beans.schedule.BScheduleBean;

import java.io.File;

import javax.baja.io.BogEncoder;
import javax.baja.naming.BOrd;
import javax.baja.sys.LocalizableRuntimeException;

public class ScheduleExporter {
    public void exportSchedule(BScheduleBean schedule , BOrd fp) throws LocalizableRuntimeException{
        if(schedule == null) {
            return;
        }
        String filePath = fp.toString();
        // Same path rule as the holiday export: "x/y/s.bog" becomes "y/s.bog", and a string with
        // no slash is used whole.
        String fileName = filePath.substring(filePath.indexOf("/")+1);
        File file = new File(fileName);
        if(null == file)
        {
            throw new LocalizableRuntimeException("ascCommon", "export_empty_file_exception_schedule_holiday");
        }

        BogEncoder encoder = null;
        try {
            encoder = new BogEncoder(file);
            encoder.write(("<?xml version='1.0' encoding='UTF-8'?>\n"));
            encoder.write(("<bajaObjectGraph version='1.0'>\n"));
            // Encoding getSummaryBean keeps the file format matched to importSchedule, which casts
            // the decoded document to BScheduleSummaryBean.
            encoder.encode(schedule.getSummaryBean());
            encoder.write(("</bajaObjectGraph>"));
            encoder.flush();
            encoder.close();
        } catch (Exception e) {
            throw new LocalizableRuntimeException("ascCommon", "export_schedule_failed_exception");
        } finally {
            if(encoder != null) {
                encoder.close();
            }
        }
    }

    /**
     * 
     * @param fileName
     * @return true : if the file name is not valid
     *         false : if file name is valid
     */
    public boolean validateForFileExtension(String fileName){
        return false;
    }
}
