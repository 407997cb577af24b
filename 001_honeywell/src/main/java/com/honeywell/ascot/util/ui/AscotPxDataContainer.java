package com.honeywell.ascot.util.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.file.types.text.BPxFile;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.PxEncoder;

/**
 * This is a singleton class used as data store for Terminal Overlay Diagram viever.
 * used to hold the different Px files in memory and are treated as on-the-fly Px documents.
 * These files may not exist as a part of Px views with any of the Baja components.
 * Their existence is only for the current session and use the Memory FileStore and 
 * Memory FileSpace.
 * 
 */
public class AscotPxDataContainer
{
	
	/**
	 * Created lazily by getInstance; the public constructor can still make separate containers
	 * that the file space and ord scheme never see.
	 */
	private static AscotPxDataContainer instance = null;
	
	private Hashtable pxContent;
	
	private BAscotPxFileSpace space;
	
	public BAscotPxFileSpace getSpace()
	{
		return space;
	}
	
	/**
	 * Return the instance of the class.
	 * @return AscotPxDataContainer
	 */

	public final static AscotPxDataContainer getInstance()
	{
		// The check and the assignment are not synchronized, so two threads calling this at once
		// could each create an instance.
		if( instance == null)
		{
			instance = new AscotPxDataContainer();
		}
		return instance;
	}
	
	/**
	 * Add the Px content for the given key.
	 * @param key
	 * @param px
	 * @return void
	 */
	public void addPxContent(String key, BPxFile px)
	{
		// A key that is already present is replaced, so the last file added under a name wins.
		pxContent.put(key, px);
	}
	
	/**
	 * Add the Px content for the given key.
	 * @param key
	 * @param px
	 * @return void
	 */
	public void addPxContent(String key, BWidget px)
	{
		try
		{
			// The store path is "/" plus the key, and the file space strips that leading character
			// again to get back the key.
			BAscotPxFileStore fileStore = new BAscotPxFileStore(space,new FilePath("/"+key));
			BPxFile pxFile = new BPxFile(fileStore);
			
			OutputStream out = pxFile.getOutputStream();
			PxEncoder enc = new PxEncoder(out);
			enc.encodeDocument(px);
			// The document is only put into the map after encoding finishes, so a failed encode
			// leaves any earlier entry for the key in place.
			enc.close();
			
			pxContent.put(key, pxFile);
		}
		catch (IOException e) 
		{
			// An encoding failure is only printed; the caller gets no error and no new entry, so
			// later lookups for the key return the previous file or null.
			e.printStackTrace();
		}
	}
	
	/**
	 * Get the Px file for the given key.
	 * @param key
	 * @return BIFile
	 */
	public BIFile getPxContent(String key)
	{
		// Returns null when nothing is stored under the key; Hashtable also throws on a null key.
		return (BIFile)pxContent.get(key);
	}
	
	/**
	 * Delete the Px file for this given key.
	 * @param key
	 * @return void
	 */
	public void delete(String key)
	{
		pxContent.remove(key);
	}
	
	/**
	 * Return all the Px Files.
	 * @return BIFile[]
	 */
	public BIFile[] getAllPxFiles()
	{
		// The order follows the Hashtable's iteration order, not the order in which files were
		// added.
		Object[] obj = pxContent.values().toArray();
		
		BIFile[] files = new BIFile[obj.length];
		
		for( int i = 0; i < files.length; i ++ )
			files[i] = (BIFile)obj[i];
		
		return files;
	}
	
	//////////////////////////////////////////////////////////////////////
	// Private Methods
	//////////////////////////////////////////////////////////////////////
	
	//Initialize the member variables
	private final void initialize()
	{
		pxContent = new Hashtable();
		space = new BAscotPxFileSpace();
	}
	
	/**
	 * Constructor.
	 */
	public AscotPxDataContainer()
	{
		initialize();
	}
}
