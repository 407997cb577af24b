package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSyncInputEnum 
	extends BFrozenEnum
{

	
	// Override of BEnum methods to return correct type
	@Override
	public final Type getType()
	{
		return TYPE;
	}
	
	private BSyncInputEnum( int ordinal )
	{
		super( ordinal );
	} 
	
	
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  public static final int UNDEFINED = 0;
  /**
   * Despite the mixed-case name, this is the int ordinal. The instance DI_NO below is built from
   * it, so take care when the names swap case.
   */
  public static final int DI_No = 1;
  public static final int DI_Nc = 2;
  public static final int SHUT_DOWN = 3;
  public static final int NVI_MON_DIG = 4;
  public static final int NVI_FREE_1DIG = 5;
  public static final int NVI_FREE_2DIG = 6;


  public static final BSyncInputEnum Undefined = new BSyncInputEnum( UNDEFINED );
  public static final BSyncInputEnum DI_NO = new BSyncInputEnum( DI_No );
  public static final BSyncInputEnum DI_NC = new BSyncInputEnum( DI_Nc );
  public static final BSyncInputEnum ShutDown = new BSyncInputEnum( SHUT_DOWN );
  public static final BSyncInputEnum nviMonDig = new BSyncInputEnum( NVI_MON_DIG );
  public static final BSyncInputEnum nviFree1Dig = new BSyncInputEnum( NVI_FREE_1DIG );
  public static final BSyncInputEnum nviFree2Dig = new BSyncInputEnum( NVI_FREE_2DIG );


 /**
   * Factory method with ordinal.
   */
  public static final BSyncInputEnum make( int ordinal )
  {
   // Valid ordinals run 0 to 6. The false argument keeps lookup strict.
   return (BSyncInputEnum)Undefined.getRange().get( ordinal, false );
  }

   /**
   * Factory method with tag.
   */
  public static final BSyncInputEnum make( String tag )
  {
   return (BSyncInputEnum)Undefined.getRange().get( tag );
  }

/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BSyncInputEnum.class);

/**
 * Undefined, at ordinal zero, is the default and also the anchor used by the factory methods.
 */
public static final BSyncInputEnum DEFAULT = Undefined;
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/



}
