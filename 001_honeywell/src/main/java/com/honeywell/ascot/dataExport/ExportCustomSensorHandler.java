/*
 * Writes one custom sensor bean to a station file as a Baja object graph. The target ord is turned
 * into a file-system path, the file is created through BFileSystem, and a BogEncoder streams the
 * bean between a hand-written XML prolog and root element. A null sensor returns without writing
 * anything. A failure to create or write the file is reported as a localized runtime exception
 * from the ascCommon lexicon.
 */
package com.honeywell.ascot.dataExport;

import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.io.BogEncoder;
import javax.baja.naming.BOrd;
import javax.baja.sys.LocalizableRuntimeException;

public abstract class ExportCustomSensorHandler {
    /**
     * Length of the "file:" marker, so the cut starts right after it.
     */
    private final static int FILEPATH_INDEX_OFFSET = 5;

    /**
     * The private constructor stops instances and outside subclasses; callers use the static
     * method.
     */
    private ExportCustomSensorHandler() {}

    public static void exportCustomSensor(BCustomSensorBean customSensor, BOrd filePath)
    throws LocalizableRuntimeException {
        if(customSensor == null) {
            return;
        }
        String parsedPath = filePath.encodeToString();
        // Keeps everything after the last "file:" in the encoded ord, so
        // "local:|file:^export/s1.bog" yields "^export/s1.bog". If the marker is missing,
        // lastIndexOf gives -1 and the cut starts at index 4.
        String fileName = parsedPath.substring(parsedPath.lastIndexOf("file:") + FILEPATH_INDEX_OFFSET);
        FilePath fp = new FilePath(fileName);
        BIFile file = null;

        try {
            file = BFileSystem.INSTANCE.makeFile(fp);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LocalizableRuntimeException("ascCommon", "export_failed_exception");
        }

        if(null == file) {
            throw new LocalizableRuntimeException("ascCommon", "export_empty_file_exception");
        }

        BogEncoder encoder = null;
        try {
            encoder = new BogEncoder(file.getOutputStream());
            // The encoder writes only the object itself, so the XML prolog and the bajaObjectGraph
            // root are written by hand around it, and the closing tag must follow encode.
            encoder.write(("<?xml version='1.0' encoding='UTF-8'?>\n"));
            encoder.write(("<bajaObjectGraph version='1.0'>\n"));
            encoder.encode(customSensor);
            encoder.write(("</bajaObjectGraph>"));
            encoder.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new LocalizableRuntimeException("ascCommon", "export_failed_exception");
        } finally {
            if(encoder != null) {
                encoder.close();
            }
        }
    }
}
