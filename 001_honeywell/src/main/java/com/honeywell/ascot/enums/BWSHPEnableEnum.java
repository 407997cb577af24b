package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BWSHPEnableEnum 
	extends BFrozenEnum
{
// Override of BEnum methods to return correct type
	@Override
	public final Type getType()
	{
		return TYPE;
	}
	
	private BWSHPEnableEnum( int ordinal )
	{
		super( ordinal );
	}   
	

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  public static final int UNDEFINED = 0;
  /**
   * Lower-case int ordinals back the upper-case instances DI_NO and DI_NC below.
   */
  public static final int di_no = 1;
  public static final int di_nc = 2;
  public static final int NVI_WSHPENABLE = 3;


  public static final BWSHPEnableEnum Undefined = new BWSHPEnableEnum( UNDEFINED );
  public static final BWSHPEnableEnum DI_NO = new BWSHPEnableEnum( di_no );
  public static final BWSHPEnableEnum DI_NC = new BWSHPEnableEnum( di_nc );
  public static final BWSHPEnableEnum nviWSHPenable = new BWSHPEnableEnum( NVI_WSHPENABLE );

  /**
   * Factory method with ordinal.
   */
  public static final BWSHPEnableEnum make( int ordinal )
  {
    // Valid ordinals run 0 to 3. The false argument keeps lookup strict.
    return (BWSHPEnableEnum)Undefined.getRange().get( ordinal, false );
  }

  /**
   * Factory method with tag.
   */
  public static final BWSHPEnableEnum make( String tag )
  {
    return (BWSHPEnableEnum)Undefined.getRange().get( tag );
  }
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BWSHPEnableEnum.class);

/**
 * Undefined is the default and the range anchor.
 */
public static final BWSHPEnableEnum DEFAULT = Undefined;
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	
}
