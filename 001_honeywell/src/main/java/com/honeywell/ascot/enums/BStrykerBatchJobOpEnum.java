package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStrykerBatchJobOpEnum 
	extends BFrozenEnum
{

	

	public final Type getType()
	{
		return TYPE;
	}

	
	private BStrykerBatchJobOpEnum( int ordinal )
	{
		super( ordinal );
	}



/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  public static final int ASC_DOWNLOAD = 0;
  public static final int ASC_UPLOAD = 1;
  public static final int SET_TO_AUTO_MODE_JOB = 2;


  	/**
  	 * Ordinal order fixes how these jobs map to stored and transmitted numbers. Renumbering
  	 * changes meaning for saved values.
  	 */
  	public static final BStrykerBatchJobOpEnum ascDownload = new BStrykerBatchJobOpEnum( 
	 ASC_DOWNLOAD );
	public static final BStrykerBatchJobOpEnum ascUpload = new BStrykerBatchJobOpEnum( 
	 ASC_UPLOAD );
	public static final BStrykerBatchJobOpEnum setToAutoModeJob = new BStrykerBatchJobOpEnum( SET_TO_AUTO_MODE_JOB );


	/**
	  * Factory method with ordinal.
	  */
	 public static final BStrykerBatchJobOpEnum make( int ordinal )
	 {
	  // Any constant gives the same range. This one is ordinal zero, so the lookup covers 0 to 2
	  // only.
	  return (BStrykerBatchJobOpEnum)ascDownload.getRange().get( ordinal, false );
	 }

  	 /**
	  * Factory method with tag.
	  */
	 public static final BStrykerBatchJobOpEnum make( String tag )
	 {
	  return (BStrykerBatchJobOpEnum)ascDownload.getRange().get( tag );
	 }
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BStrykerBatchJobOpEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
