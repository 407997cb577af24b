/*
 * Supplies fixed drawing coordinates for a VAV wiring diagram: vertical terminal lines, equipment
 * boxes, bus blocks, connector lines and junction knobs, all built as Niagara gx geometry. The
 * constructor fills two sparse lookup tables, lineCoordinates and rectCoordinates. getEquipment
 * and getEquipmentConnector read those tables with offset arithmetic, so one equipment index picks
 * both a box and the two lines that drop into it. The bus, block, connector and knob getters build
 * new geometry from constant values on each call.
 */
package com.honeywell.ascot.device;

import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;

/**
 *	Standard VAV wiring info class which 
 * contains wiring coordinates of terminals and equipment
 *
 */

public class StandardVAVWiringInfo extends SmartVAVWiringInfo{	

	private static final int INDEX_19 = 19;
	
	private static final int INDEX_33 = 33;

	private static final int INDEX_27 = 27;

	private static final int INDEX_17 = 17;

	private static final int INDEX_31 = 31;

	private static final int INDEX_14 = 14;

	private static final int INDEX_16 = 16;

	private static final int INDEX_30 = 30;

	private static final int INDEX_28 = 28;

	private static final int INDEX_22 = 22;

	private static final int INDEX_25 = 25;

	private static final int INDEX_20 = 20;

	/**
	 * Slots run 0 to 33, so getEquipmentConnector, which reads index+9, accepts at most index 24.
	 */
	private static final int LINES = 34;
	private BLineGeom[] lineCoordinates = new BLineGeom[LINES];

	
	/**
	 * Allocated in the constructor with 16 slots, ten of them filled; the other slots stay null.
	 */
	private BRectGeom[] rectCoordinates;

	@Override
	public BRectGeom getEquipment(int index)
	{
		// Index 13 reads slot 4, the box at x 536, y 335, 110 wide and 60 high; indices outside 9
		// to 24 throw ArrayIndexOutOfBoundsException.
		return (rectCoordinates[index-9]);
	}

	@Override
	public BLineGeom[] getEquipmentConnector(int index)
	{
		BLineGeom[] connector = new BLineGeom[3];
		// The two lines sit 14 slots apart: for index 13 they are slots 8 and 22, at x 620 and
		// 541, both inside that box; element 2 stays null.
		connector[0] = lineCoordinates[index-5];
		connector[1] = lineCoordinates[index+9];
		return connector;
	}

	@Override
	public BLineGeom[] getSylkBusConnectors()
	{
		BLineGeom[] coord = new BLineGeom[2];
		// Both lines run from y 180 to y 120, the bottom edge of the getSylkBusBlocks block (y 60
		// plus height 60).
		coord[0] = BLineGeom.make(350,180,350,120);
		coord[1] = BLineGeom.make(400,180,400,120);
		return coord;
	}

	@Override
	public BRectGeom getSylkBusBlocks()
	{ 
		BRectGeom geom = null;
		geom = BRectGeom.make(330,60,80,60);
		return geom;
	}

	@Override
	public BRectGeom getZeleny1Block()
	{ 
		BRectGeom geom = null;
		geom = BRectGeom.make(420,10,70,50);
		return geom;
	}
	@Override
	public BRectGeom getZeleny2Block()
	{ 
		BRectGeom geom = null;
		geom = BRectGeom.make(495,10,80,50);
		return geom;
	}

	@Override
	public BLineGeom[] getZeleny1Connectors()
	{ 
		BLineGeom[] geom = new BLineGeom[6];
		// Runs at y 140 and 150 join drops at x 440 and 450 to the bus lines at x 350 and 400; the
		// last two entries repeat getSylkBusConnectors.
		geom[0] = BLineGeom.make(440,140,350,140);
		geom[1] = BLineGeom.make(450,150,400,150);
		geom[2] = BLineGeom.make(440,60,440,140);
		geom[3] = BLineGeom.make(450,60,450,150);
		geom[4] = BLineGeom.make(350,180,350,120);
		geom[5] = BLineGeom.make(400,180,400,120);		
		return geom;
	}

	@Override
	public BLineGeom[] getZeleny2Connectors()
	{ 
		BLineGeom[] geom = new BLineGeom[6];
		geom[0]= BLineGeom.make(505,130,350,130);
		geom[1]= BLineGeom.make(505,130,505,60);
		geom[2]= BLineGeom.make(500,160,400,160);
		geom[3]= BLineGeom.make(500,60,500,160);
		geom[4] = BLineGeom.make(350,180,350,120);		
		geom[5]= BLineGeom.make(400,180,400,120);	
		return geom;
	}

	@Override
	public BEllipseGeom[] getZeleny1Knobs()
	{ 
		BEllipseGeom[] geom = new BEllipseGeom[2];
		// The 7-by-7 box starting at 345,136 covers the point 350,140, where the y 140 run meets
		// the x 350 bus line.
		geom[0] = BEllipseGeom.make(345,136,7,7) ;
		geom[1] = BEllipseGeom.make(394,146,7,7);
		return geom;
	}
	@Override
	public BEllipseGeom[] getZeleny2Knobs()
	{ 
		BEllipseGeom[] geom = new BEllipseGeom[2];
		geom[0] = BEllipseGeom.make(345,126,7,7) ;
		geom[1] = BEllipseGeom.make(395,157,7,7);
		return geom;
	}
	public StandardVAVWiringInfo()
	{
		// Paired lines sit 14 slots apart, as getEquipmentConnector expects; pairs 4/18 and 6/20
		// end at y 120 and serve indices 9 and 11, whose boxes span y 60 to 120.
		lineCoordinates[19] = BLineGeom.make(10,350,10,250);
		lineCoordinates[33] = BLineGeom.make(62,350,62,250);
		lineCoordinates[17] = BLineGeom.make(140,350,140,250);
		lineCoordinates[31] = BLineGeom.make(88,350,88,250);	
		lineCoordinates[16] = BLineGeom.make(190,350,190,250);	
		lineCoordinates[30] = BLineGeom.make(240,350,240,250);
		lineCoordinates[14] = BLineGeom.make(320,350,320,250);
		lineCoordinates[28] = BLineGeom.make(270,350,270,250);
		lineCoordinates[13] = BLineGeom.make(360,350,360,250);
		lineCoordinates[27] = BLineGeom.make(410,350,410,250);
		lineCoordinates[11] = BLineGeom.make(440,350,440,250);
		lineCoordinates[25] = BLineGeom.make(480,350,480,250);
		lineCoordinates[9] = BLineGeom.make(586,420,586,250);
		lineCoordinates[23] = BLineGeom.make(518,420,518,250);
		lineCoordinates[8] = BLineGeom.make(620,335,620,250);
		lineCoordinates[22] = BLineGeom.make(541,335,541,250);	
		lineCoordinates[4] = BLineGeom.make(201,180,201,120);
		lineCoordinates[18] = BLineGeom.make(140,180,140,120);	
		lineCoordinates[6]= BLineGeom.make(80,180,80,120);
		lineCoordinates[20] = BLineGeom.make(20,180,20,120);

		rectCoordinates = new BRectGeom[16];
		rectCoordinates[4] = BRectGeom.make(536,335,110,60) ;
		rectCoordinates[5] = BRectGeom.make(500,420,110,60);
		rectCoordinates[7] = BRectGeom.make(430,350,80,60) ;
		rectCoordinates[9] = BRectGeom.make(340,350,80,60);
		rectCoordinates[10] = BRectGeom.make(255,350,82,60) ;
		rectCoordinates[12] = BRectGeom.make(170,350,82,60);
		rectCoordinates[13] = BRectGeom.make(85,350,82,60);
		rectCoordinates[15] = BRectGeom.make(03,350,80,60);
		rectCoordinates[0] = BRectGeom.make(120,60,110,60);	
		rectCoordinates[2] = BRectGeom.make(05,60,105,60);
	}
}
