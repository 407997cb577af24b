/*
 * Writes a holidays bean to a local file as a Baja object graph. The file path is the part of the
 * ord string after its first slash, opened as a java.io.File, so a relative name resolves against
 * the JVM working directory. A null bean returns without writing, and encoder failures become a
 * localized export_holiday_failed_exception.
 */
package com.honeywell.ascot.dataExport;

import com.honeywell.ascot.beans.schedule.BHolidaysBean;

import java.io.File;

import javax.baja.io.BogEncoder;
import javax.baja.naming.BOrd;
import javax.baja.sys.LocalizableRuntimeException;

public class HolidayExporter {

    public void export(BHolidaysBean holidays, BOrd fp) throws LocalizableRuntimeException {
        if(holidays == null) {
            return;
        }
        String filePath = fp.toString();
        // Drops everything up to and including the first slash, so "file:^a/b.bog" gives "b.bog".
        // Without a slash, indexOf is -1 and the whole string is kept.
        String fileName = filePath.substring(filePath.indexOf("/")+1);      

        File file = new File(fileName);
        BogEncoder enc = null;
        if(null != file){
            try{
                 enc = new BogEncoder(file);
                 enc.write(("<?xml version='1.0' encoding='UTF-8'?>\n"));
                 enc.write(("<bajaObjectGraph version='1.0'>\n"));
                 // The bean is encoded between the hand-written prolog and the closing root tag,
                 // the same layout the custom sensor export writes.
                 enc.encode(holidays);
                 enc.write(("</bajaObjectGraph>"));
                 enc.flush();
                 enc.close();
          }catch(Exception e){
              throw new LocalizableRuntimeException("ascCommon", "export_holiday_failed_exception");
            }finally{
                if(enc != null) {
                    enc.close();
                }
            }
        }else{
            throw new LocalizableRuntimeException("ascCommon", "export_invalid_file_exception_schedule_holiday");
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
