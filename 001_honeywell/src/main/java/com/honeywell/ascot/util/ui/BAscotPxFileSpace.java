/*
 * Presents the in-memory Px documents of AscotPxDataContainer as a flat Baja file space. A path
 * maps to a container key by dropping its first character, so "/abc" names key "abc". Lookup,
 * creation, deletion and listing all go through the container singleton, which is the only shared
 * state. There are no directories: child queries return nothing, and making directories or moving
 * files throws.
 */
package com.honeywell.ascot.util.ui;

import java.io.IOException;

import javax.baja.file.BDirectory;
import javax.baja.file.BFileSpace;
import javax.baja.file.BIFile;
import javax.baja.file.BIFileStore;
import javax.baja.file.FilePath;
import javax.baja.file.types.text.BPxFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscotPxFileSpace
        extends BFileSpace
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType( BAscotPxFileSpace.class );

	public BAscotPxFileSpace()
	{
		super("ascot-px-file-space");
	}


	/////////////////////////////////////////////////////////////////////////////////////////
	////  Public API
	/////////////////////////////////////////////////////////////////////////////////////////
	
	public void delete(FilePath path, Context context) throws IOException
	{
		//Get the key from the file path
		String key = path.toString().substring(1);
		//remove from the Px container
		AscotPxDataContainer.getInstance().delete(key);
	}
	
	
	public BIFileStore findStore(FilePath path)
	{	    
		// Paths are expected to start with a slash, which is dropped to form the key; an empty
		// path text would make substring(1) throw.
		String key = path.toString().substring(1);
		//look up in the Px container
		BIFile file = AscotPxDataContainer.getInstance().getPxContent(key);
		if(file == null)
		{
		   // No document is registered under this key, so the path has no store.
		   return null;
		}
		return file.getStore();
	}


	
	public BIFile getChild(BIFile file, String name) {
		return null;
	}

	
	public BIFile[] getChildren(BIFile file) {
	
	    // The space is flat, so no file has children.
	    return new BIFile[0];
	}


	
	public BDirectory makeDir(FilePath path, Context context)
		throws IOException
	{
		throw new IOException("Operation not supported.");
	}

	
	public BIFile makeFile(FilePath path, Context context)
		throws IOException
	{				
		//add this file to the Container List
		String key = path.toString().substring(1);
		// Creates an empty memory-backed Px file and registers it under the path's key, replacing
		// any document already stored under that key.
		BAscotPxFileStore fileStore = new BAscotPxFileStore(
											this,
											path
									);
		BPxFile pxFile = new BPxFile(fileStore);
		AscotPxDataContainer.getInstance().addPxContent(key, pxFile);
		return pxFile;
	}

	
	public void move(FilePath oldPath, FilePath newPath, Context context) throws IOException
	{
		throw new IOException("Operation not supported.");
	}

	

	public BOrd getOrdInSession() {	
		return BOrd.make("ascot-px:");
	}


	
	public BOrd getOrdInHost() { 	
		return BOrd.make("local:|ascot-px:"); 
	}

	
	public BOrd getAbsoluteOrd(FilePath path) { 
	   
		// The path text is a slash followed by the key; for "/abc" the ord becomes
		// "local:|ascot-px:abc".
		return BOrd.make("local:|ascot-px:"+path.toString().substring(1));
	}

	public BIFile[] listFiles()
	{
		// Returns every document in the container, in Hashtable order, whether it was added
		// through makeFile or directly on the container.
		return AscotPxDataContainer.getInstance().getAllPxFiles();
	}
}
