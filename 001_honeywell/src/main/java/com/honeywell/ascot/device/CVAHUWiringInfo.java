/*
 * Supplies fixed screen geometry for a wiring diagram: connector lines and rectangles for numbered
 * equipment, bus connector segments, and the rectangles and label layouts of five numbered blocks.
 * The constructor fills two sparse lookup tables, and getEquipmentConnector and getEquipment read
 * them by shifting the equipment id. Some ids also get routing segments from two private helpers.
 * The other getters return fixed shapes, zero-size fallbacks, or, in six cases, null.
 */
package com.honeywell.ascot.device;

import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;
import javax.baja.ui.BLayout;

public class CVAHUWiringInfo implements IWiringInfo
{
	/**
	 * Returns four slots: the lines at table indices equipmentId-5 and equipmentId+30, which are
	 * always 35 apart, plus two routing segments for ids 14 to 20 and for id 30. For id 40 this
	 * reads indices 35 and 70, stubs at y 57 and y 87 that start at x 136, the right edge of the
	 * rectangle getEquipment(40) returns. Ids below 5 or above 41 throw
	 * ArrayIndexOutOfBoundsException, and unfilled indices leave nulls in the result.
	 */
	public BLineGeom[] getEquipmentConnector(int equipmentId)
	{
		BLineGeom[] connectors = new BLineGeom[4];
		connectors[0] = lineCoordinates[equipmentId-5];
		connectors[1] = lineCoordinates[equipmentId+30];
		// Example: id 14 reads index 9, from (410,259) to (355,259), and index 44, which starts at
		// (530,376); the extra segments run from (520,270) right to x 530 and then down to that
		// start point.
		if(equipmentId > 13 && equipmentId < 21)
		{
			BLineGeom[] extraLines = getExtraLinesForRelayOutputs(equipmentId);
			connectors[2] = extraLines[0];
			connectors[3] = extraLines[1];
		}
		else if(equipmentId == 30)
		{
			// Id 30 reads index 25, a stub from (2,376) to (17,376); the extra segments go from
			// (155,441) left to x 2 and then up to (2,376), joining that stub.
			BLineGeom[] extraLines = getExtraLinesForDI4();
			connectors[2] = extraLines[0];
			connectors[3] = extraLines[1];
		}
		
		
		return connectors;
	}
	
	private final BLineGeom[] getExtraLinesForDI4()
	{
		// Only two of the three slots are filled, and getEquipmentConnector copies just those two.
		BLineGeom[] connectors = new BLineGeom[3];
		connectors[0] = BLineGeom.make(155,441,2,441);
		connectors[1] = BLineGeom.make(2,441,2,376);
		return connectors;
	}

	private final BLineGeom[] getExtraLinesForRelayOutputs(int relayId)
	{
		BLineGeom[] connectors = new BLineGeom[3];
		// Ids 14 to 16 route through x 530 down to y 376 and ids 17 to 20 through x 540 down to y
		// 350, meeting the start points of the lines at indices 44 to 46 and 47 to 50. Any other
		// id leaves both segments null.
		switch(relayId)
		{
			case 14:
				connectors[0] = BLineGeom.make(520,270,530,270);
				connectors[1] = BLineGeom.make(530,270,530,376);
				break;
			case 15:
				connectors[0] = BLineGeom.make(520,240,530,240);
				connectors[1] = BLineGeom.make(530,240,530,376);
				break;
			case 16:
				connectors[0] = BLineGeom.make(520,200,530,200);
				connectors[1] = BLineGeom.make(530,200,530,376);
				break;
			case 17:
				connectors[0] = BLineGeom.make(520,160,540,160);
				connectors[1] = BLineGeom.make(540,160,540,350);
				break;
			case 18:
				connectors[0] = BLineGeom.make(520,131,539,131);
				connectors[1] = BLineGeom.make(540,131,540,350);
				break;
			case 19:
				connectors[0] = BLineGeom.make(520,93,540,93);
				connectors[1] = BLineGeom.make(540,93,540,350);
				break;
			case 20:	
				connectors[0] = BLineGeom.make(520,60,540,60);
				connectors[1] = BLineGeom.make(540,60,540,350);
				break;
		}
		return connectors;
	}

	/**
	 * Valid ids are 13 to 40; some slots, such as index 9 for id 22, are never filled and return
	 * null.
	 */
	public BRectGeom getEquipment(int equipmentId)
	{
		return rectCoordinates[equipmentId-13];
	}
	
	public BLineGeom[] getSylkBusConnectors()
	{
		BLineGeom[] connectors = new BLineGeom[4];
		connectors[0] = BLineGeom.make(510,508,357,508);
		connectors[1] = BLineGeom.make(510,580,510,508);
		connectors[2] = BLineGeom.make(490,530,355,530);
		connectors[3] = BLineGeom.make(490,580,490,530);
		return connectors;
	}
	
	public BRectGeom getSylkBusBlocks()
	{
		return BRectGeom.make(450,580,195,165);
	}	
	
	
	public BRectGeom getZioBlock()
	{
		return BRectGeom.make(460,590,85,45);
	}
	
	public BRectGeom getZeleny1Block()
	{
		return null;
	}
	
	public BRectGeom getZeleny2Block()
	{
		return null;
	}
	
	public BLineGeom[] getZeleny1Connectors()
	{
		return null;
	}
	
	public BLineGeom[] getZeleny2Connectors()
	{
		return null;
	}
	
	public BEllipseGeom[] getZeleny1Knobs()
	{
		return null;
	}
	
	public BEllipseGeom[] getZeleny2Knobs()
	{
		return null;
	}
	
	public BRectGeom getZelenyBlock(int blockId)
	{
		// Ids 8 to 12 sit in two columns at x 460 and 550, in rows near y 590, 640 and 690; any
		// other id yields a zero-size rectangle at the origin instead of null.
		BRectGeom block = BRectGeom.make(0,0,0,0);
		switch(blockId)
		{
			case 8:
				block = BRectGeom.make(550,589,85,45);
			break;
			case 9:
				block = BRectGeom.make(460,640,85,45);
			break;
			case 10:
				block = BRectGeom.make(550,640,85,45);
			break;
			case 11:
				block = BRectGeom.make(460,690,85,45);
			break;
			case 12:
				block = BRectGeom.make(550,690,85,45);
			break;
		}
		return block;
	}
	
	public BLayout getZelenyTempLabelLayout(int blockId)
	{
		// The three layout methods share the ids of getZelenyBlock and fall back to a zero-size
		// layout; for block 9 the Temp label spans y 640 to 659, the centre layout 650 to 675 and
		// the Hum label 667 to 686.
		BLayout layout = BLayout.makeAbs(0,0,0,0);
		switch(blockId)
		{
			case 8:
				layout = BLayout.makeAbs(550,590,84,21);
			break;
			case 9:
				layout = BLayout.makeAbs(460,640,85,19);
			break;
			case 10:
				layout = BLayout.makeAbs(550,641,85,25);
			break;
			case 11:
				layout = BLayout.makeAbs(460,691,85,25);
			break;
			case 12:
				layout = BLayout.makeAbs(550,690,85,25);
			break;
		}
		return layout;
	}	
	
	public BLayout getZelenyHumLabelLayout(int blockId)
	{
		BLayout layout = BLayout.makeAbs(0,0,0,0);
		switch(blockId)
		{
			case 8:
				layout = BLayout.makeAbs(550,611,84,23);
			break;
			case 9:
				layout = BLayout.makeAbs(460,667,85,19);
			break;
			case 10:
				layout = BLayout.makeAbs(550,668,85,20);
			break;
			case 11:
				layout = BLayout.makeAbs(460,718,85,20);
			break;
			case 12:
				layout = BLayout.makeAbs(550,717,85,20);
			break;
		}
		return layout;
	}
	
	public BLayout getZelenyCenterLayout(int blockId)
	{
		BLayout layout = BLayout.makeAbs(0,0,0,0);
		switch(blockId)
		{
			case 8:
				layout = BLayout.makeAbs(550,600,84,25);
			break;
			case 9:
				layout = BLayout.makeAbs(460,650,85,25);
			break;
			case 10:
				layout = BLayout.makeAbs(550,650,85,25);
			break;
			case 11:
				layout = BLayout.makeAbs(460,700,85,25);
			break;
			case 12:
				layout = BLayout.makeAbs(550,699,85,25);
			break;
		}
		return layout;
	}

	/**
	 * Holds 72 slots; the constructor fills indices k and k+35 as the pair for one equipment id,
	 * and every other slot stays null.
	 */
	private BLineGeom[] lineCoordinates;
	private BRectGeom[] rectCoordinates;
	private static final int LINES = 72;
	
	public CVAHUWiringInfo()
	{
		lineCoordinates = new BLineGeom[LINES];

		lineCoordinates[35] = BLineGeom.make(136,57,156,57);
		lineCoordinates[70] = BLineGeom.make(136,87,156,87);
		
		lineCoordinates[33] = BLineGeom.make(136,100,156,100);
		lineCoordinates[68] = BLineGeom.make(136,127,156,127);
		
		lineCoordinates[32] = BLineGeom.make(136,165,156,165);
		lineCoordinates[67] = BLineGeom.make(136,190,156,190);		
		
		lineCoordinates[30] = BLineGeom.make(136,199,156,199);
		lineCoordinates[65] = BLineGeom.make(136,225,156,225);
		
		lineCoordinates[29] = BLineGeom.make(136,257,156,257);
		lineCoordinates[64] = BLineGeom.make(136,283,156,283);
		
		lineCoordinates[27] = BLineGeom.make(136,292,156,292);
		lineCoordinates[62] = BLineGeom.make(136,325,156,325);
		
		lineCoordinates[25] = BLineGeom.make(2,376,17,376);
		lineCoordinates[60] = BLineGeom.make(136,376,156,376);	
		
		lineCoordinates[24] = BLineGeom.make(136,407,156,407);
		lineCoordinates[59] = BLineGeom.make(136,435,156,435);
		
		lineCoordinates[22] = BLineGeom.make(136,445,156,445);
		lineCoordinates[57] = BLineGeom.make(136,477,156,477);
		
		lineCoordinates[21] = BLineGeom.make(136,505,156,505);
		lineCoordinates[56] = BLineGeom.make(136,535,156,535);		
		
		lineCoordinates[19] = BLineGeom.make(136,539,156,539);
		lineCoordinates[54] = BLineGeom.make(136,566,156,566);	

		lineCoordinates[18] = BLineGeom.make(136,602,156,602);
		lineCoordinates[53] = BLineGeom.make(136,632,156,632);
		
		lineCoordinates[16] = BLineGeom.make(136,638,156,638);
		lineCoordinates[51] = BLineGeom.make(136,669,156,669);
	
		// Indices 8 to 15 and their partners 43 to 50 belong to ids 13 to 20 and run left toward x
		// 355. The partners start at x 410 or at the routing points (530,376) and (540,350).
		lineCoordinates[15] = BLineGeom.make(410,58,356,58);
		lineCoordinates[50] = BLineGeom.make(540,350,356,350);	
		
		lineCoordinates[14] = BLineGeom.make(410,90,357,90);
		lineCoordinates[49] = BLineGeom.make(540,350,356,350);
		
		lineCoordinates[13] = BLineGeom.make(410,128,356,128);
		lineCoordinates[48] = BLineGeom.make(540,350,356,350);
		
		lineCoordinates[12] = BLineGeom.make(410,163,356,163);
		lineCoordinates[47] = BLineGeom.make(540,350,356,350);
		
		lineCoordinates[11] = BLineGeom.make(410,196,355,196);
		lineCoordinates[46] = BLineGeom.make(530,376,355,376);	
		
		lineCoordinates[10] = BLineGeom.make(410,227,355,227);
		lineCoordinates[45] = BLineGeom.make(530,376,355,376);	

		lineCoordinates[9] = BLineGeom.make(410,259,355,259);
		lineCoordinates[44] = BLineGeom.make(530,376,355,376);	

		lineCoordinates[8] = BLineGeom.make(410,290,356,290);
		lineCoordinates[43] = BLineGeom.make(410,321,356,321);
		
		// Left-column rectangles start at x 16 and are 120 wide, so their right edge is x 136,
		// where the connector stubs begin.
		rectCoordinates = new BRectGeom[28];
		
		rectCoordinates[24] = BRectGeom.make(16,152,120,40);
		rectCoordinates[27] = BRectGeom.make(16,50,120,40);
		rectCoordinates[21] = BRectGeom.make(16,246,120,40);
		rectCoordinates[19] = BRectGeom.make(16,290,120,40);
		rectCoordinates[22] = BRectGeom.make(16,196,120,40);
		rectCoordinates[25] = BRectGeom.make(16,95,120,40);
		rectCoordinates[17] = BRectGeom.make(16,345,120,40);
		rectCoordinates[16] = BRectGeom.make(16,399,120,40);
		rectCoordinates[14] = BRectGeom.make(16,444,120,40);
		rectCoordinates[13] = BRectGeom.make(16,496,120,40);
		rectCoordinates[11] = BRectGeom.make(16,539,120,40);
		rectCoordinates[10] = BRectGeom.make(16,595,120,41);
		rectCoordinates[8] = BRectGeom.make(16,638,120,41);
		rectCoordinates[7] = BRectGeom.make(400,40,120,30);		
		rectCoordinates[5] = BRectGeom.make(400,114,120,30);		
		rectCoordinates[3] = BRectGeom.make(400,187,120,30);		
		rectCoordinates[1] = BRectGeom.make(400,255,120,30);	
		rectCoordinates[4] = BRectGeom.make(400,150,120,30);	
		rectCoordinates[6] = BRectGeom.make(400,77,120,30);		
		rectCoordinates[2] = BRectGeom.make(400,220,120,30);		
		rectCoordinates[0] = BRectGeom.make(400,288,120,40);
	
	}
}
