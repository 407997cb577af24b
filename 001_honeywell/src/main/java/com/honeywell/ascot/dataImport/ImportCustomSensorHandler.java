/*
 * Loads a custom sensor bean from a Baja object graph file named by an ord, as the counterpart of
 * the custom sensor export. It checks the ord and the resolved file, decodes with BogDecoder, and
 * rejects a null result or a decode that raised warnings. Once the decoder is created it is closed
 * on every path.
 */
package com.honeywell.ascot.dataImport;

import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;

import javax.baja.file.BIFile;
import javax.baja.io.BogDecoder;
import javax.baja.naming.BOrd;
import javax.baja.sys.LocalizableRuntimeException;

public abstract class ImportCustomSensorHandler {
    private ImportCustomSensorHandler() {}
    public static BCustomSensorBean importCustomSensor(BOrd filePath) throws LocalizableRuntimeException {
        if(filePath == null) {
            throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception");
        }
        // The resolved object is cast straight to BIFile. A null result is rejected next, while a
        // non-file object fails the cast before the try.
        BIFile file = (BIFile) filePath.resolve().get();
        if(null == file) {
            throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception");
        }

        BCustomSensorBean importedCustomSensor = null;
        BogDecoder dec = null;
        try {
            dec = new BogDecoder(file);
            importedCustomSensor = (BCustomSensorBean)dec.decodeDocument();
            // Decoder warnings count as an invalid file, so a bean decoded with any warning is
            // never returned.
            if(importedCustomSensor == null || dec.getWarningCount() != 0) {
                throw new LocalizableRuntimeException("ascCommon", "import_invalid_file_exception_customsensor");
            } else {
                return importedCustomSensor;
            }
        } catch(Exception e) { 
            e.printStackTrace();
            throw new LocalizableRuntimeException("ascCommon", "import_failed_exception");
        } finally {
            if(dec != null) {
                dec.close();
            }
        }
    }
}
