/*
 * Reads a holidays bean back from a Baja object graph file. The ord is resolved to a BIFile and a
 * BogDecoder decodes the whole document. The result is returned only if it is non-null and the
 * decoder raised no warnings; other failures surface as import_holiday_failed_exception.
 */
package com.honeywell.ascot.dataImport;

import com.honeywell.ascot.beans.schedule.BHolidaysBean;

import javax.baja.file.BIFile;
import javax.baja.io.BogDecoder;
import javax.baja.naming.BOrd;
import javax.baja.sys.LocalizableRuntimeException;

public class HolidayImporter {
    
    public BHolidaysBean importHoliday(BOrd fp) throws LocalizableRuntimeException{

        // The resolved object is cast straight to BIFile outside the try, so an ord that resolves
        // to something other than a file throws ClassCastException to the caller.
        BIFile file = (BIFile) fp.resolve().get();
        if(null == file)
        {
            throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception_schedule_holiday");
        }

        BogDecoder dec = null;
        BHolidaysBean holidayBean = null;
        try {              
             dec = new BogDecoder(file);
             // A document whose root is not a BHolidaysBean fails this cast, and the catch below
             // turns that into the localized failure.
             holidayBean = (BHolidaysBean) dec.decodeDocument();
          // Any decoder warning rejects the file rather than returning a partly decoded bean.
          if(null == holidayBean || dec.getWarningCount() != 0)
             {
                throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception_schedule_holiday");
             }else{
                return holidayBean;
             }            
          } catch (Exception e) {
             throw new LocalizableRuntimeException("ascCommon", "import_holiday_failed_exception");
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
