/*
 * Memory-backed store that holds the bytes of one on-the-fly Px document, which both the file
 * space and the data container wrap in a BPxFile.
 */
package com.honeywell.ascot.util.ui;

import java.io.IOException;

import javax.baja.file.BFileSpace;
import javax.baja.file.BMemoryFileStore;
import javax.baja.file.FilePath;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscotPxFileStore
        extends BMemoryFileStore
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType( BAscotPxFileStore.class );

	public BAscotPxFileStore(BFileSpace fileSpace, FilePath path)
	{
		super(fileSpace, path);
	}


	/////////////////////////////////////////////////////////////////////////////////////////
	////  Public API
	/////////////////////////////////////////////////////////////////////////////////////////
	public BAbsTime getLastModified()
	{
	   BAbsTime mTime = super.getLastModified();
	   // Callers never get null; a store with no modification time reports BAbsTime.DEFAULT
	   // instead.
	   if( mTime == null )
	   {
	       return BAbsTime.DEFAULT;
	   }
	   return mTime;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	////  Protected
	/////////////////////////////////////////////////////////////////////////////////////////
	protected boolean doSetLastModified(BAbsTime lastModified)
	   throws IOException
	{
	    // Every timestamp change reports success, though this method stores nothing.
	    return true;
	}    
}
