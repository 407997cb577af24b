/*
 * Resolves "ascot-px" ords against AscotPxDataContainer. An empty body yields the file space
 * itself, and any other body is used unchanged as a container key to yield the stored Px file, so
 * "local:|ascot-px:abc" finds key "abc".
 */
package com.honeywell.ascot.util.ui;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrdScheme;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SyntaxException;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscotPxOrdScheme
        extends BOrdScheme
{
	public static final BAscotPxOrdScheme INSTANCE = new BAscotPxOrdScheme();

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType( BAscotPxOrdScheme.class );

	public BAscotPxOrdScheme()
	{
		super("ascot-px");
	}


	
	public OrdTarget resolve(OrdTarget base, OrdQuery q)
		throws SyntaxException, UnresolvedException 
	{    
		// Only queries whose scheme matches this scheme's id, "ascot-px", are handled.
		if ( !q.getScheme().equals(getId())) 
		{
			throw 
			    new UnresolvedException ( q + " cannot be resolved." );
		}
		
		// Both a null and an empty body, as in "ascot-px:", address the root.
		if( q.getBody() == null || q.getBody().equals(""))
		{
		    
		    //Root of Ascot Px File Space
		    return new OrdTarget( base, AscotPxDataContainer.getInstance().getSpace());
		}
		else
		{
		    //Call the Ascot Container to get the Px File Link
		    BIFile file = AscotPxDataContainer.getInstance().getPxContent(q.getBody());
		    if( file == null)
		    {
		        // A key that was never added, or was removed through delete, fails resolution
		        // rather than yielding a null target.
		        throw 
			    new UnresolvedException ( "Resource not found - " + q );
		    }
		    return new OrdTarget( base, (BObject) file);
		}
	}    
}
