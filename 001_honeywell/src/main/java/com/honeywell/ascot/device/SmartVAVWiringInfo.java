/*
 * Supplies fixed drawing geometry for a wiring diagram: boxes for equipment and bus blocks,
 * straight and bent wires, and small circles at wire bends, all in one coordinate space. The
 * constructor fills two arrays once. getEquipment and getEquipmentConnector turn a terminal number
 * into indexes into those arrays with fixed offsets, so a terminal's box and its two wires line
 * up. Bus, block, connector and knob geometry is instead built fresh on each call from the
 * constants. The ZIO and per-zone block and layout queries return null.
 */
package com.honeywell.ascot.device;

import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;
import javax.baja.ui.BLayout;

public class SmartVAVWiringInfo implements IWiringInfo
{
    // /////////////////////////////////////////////////////////////////////////
    // operations
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getEquipment(int)
     */
    public BRectGeom getEquipment(int tn)
    {
        // The terminal number minus 9 gives the slot, so only terminals 9 through 20 fit the
        // 12-slot array; any other number throws ArrayIndexOutOfBoundsException. Slots 2, 4, 7 and
        // 10 are never filled, so terminals 11, 13, 16 and 19 return null. Example: terminal 9
        // reads slot 0, a box 110 wide and 60 high with its top-left corner at (536, 335).
        return rectCoordinates[tn - 9];
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getEquipmentConnector(int)
     */
    public BLineGeom[] getEquipmentConnector(int tn)
    {
        // Only the first two of the three slots are set; the third stays null.
        BLineGeom[] t = new BLineGeom[3];
        // The two offsets, tn - 5 and tn + 9, land 14 slots apart, which matches how the
        // constructor pairs slots such as 4 with 18. Only terminals 5 through 20 stay inside the
        // 30 slots; unfilled slots return null. Example: terminal 9 reads slots 4 and 18, the
        // vertical wires at x 620 and 541. They run from the top of terminal 9's box at y 335 up
        // to y 250.
        t[0] = lineCoordinates[tn - 5];
        t[1] = lineCoordinates[tn + 9];
        return t;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getSylkBusConnectors()
     */
    public BLineGeom[] getSylkBusConnectors()
    {
        BLineGeom[] t = new BLineGeom[2];
        // Both wires run up from y 180 to y 120, which is the bottom edge of the box from
        // getSylkBusBlocks (60 + 60).
        t[0] = BLineGeom.make(COORDINATE_350, COORDINATE_180, COORDINATE_350,
                COORDINATE_120);
        t[1] = BLineGeom.make(COORDINATE_400, COORDINATE_180, COORDINATE_400,
                COORDINATE_120);
        return t;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getSylkBusBlocks()
     */
    public BRectGeom getSylkBusBlocks()
    {
        BLineGeom[] t = null;
        // The box spans x 330 to 410, so both bus wires, at x 350 and 400, meet its lower edge.
        return BRectGeom.make(COORDINATE_330, COORDINATE_60, 80, 60);
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZeleny1Block()
     */
    public BRectGeom getZeleny1Block()
    {
        BLineGeom[] t = null;
        // The box spans x 420 to 490 and y 10 to 60; the wires in getZeleny1Connectors leave its
        // bottom edge at x 440 and 450.
        return BRectGeom.make(COORDINATE_420, COORDINATE_10, 70, 50);
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZeleny2Block()
     */
    public BRectGeom getZeleny2Block()
    {
        BLineGeom[] t = null;
        return BRectGeom.make(495, COORDINATE_10, 80, 50);
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZeleny1Connectors()
     */
    public BLineGeom[] getZeleny1Connectors()
    {
        // Each wire has two segments. One drops from the block at x 440 to y 140, then runs left
        // to the bus wire at x 350. The other drops at x 450 to y 150, then runs left to x 400.
        // The last two entries repeat the bus wires from getSylkBusConnectors.
        BLineGeom[] t = new BLineGeom[6];
        t[0] = BLineGeom.make(COORDINATE_440, COORDINATE_140, COORDINATE_350,
                COORDINATE_140);
        t[1] = BLineGeom.make(COORDINATE_450, COORDINATE_150, COORDINATE_400,
                COORDINATE_150);
        t[2] = BLineGeom.make(COORDINATE_440, COORDINATE_60, COORDINATE_440,
                COORDINATE_140);
        t[3] = BLineGeom.make(COORDINATE_450, COORDINATE_60, COORDINATE_450,
                COORDINATE_150);
        t[4] = BLineGeom.make(COORDINATE_350, COORDINATE_180, COORDINATE_350,
                COORDINATE_120);
        t[5] = BLineGeom.make(COORDINATE_400, COORDINATE_180, COORDINATE_400,
                COORDINATE_120);
        return t;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZeleny2Connectors()
     */
    public BLineGeom[] getZeleny2Connectors()
    {
        // The same shape serves the second block. x 505 drops to y 130 and turns left to x 350; x
        // 500 drops to y 160 and turns left to x 400. These horizontals sit at other heights than
        // the first block's, at 140 and 150.
        BLineGeom[] t = new BLineGeom[6];
        t[0] = BLineGeom.make(COORDINATE_505, COORDINATE_130, COORDINATE_350,
                COORDINATE_130);
        t[1] = BLineGeom.make(COORDINATE_505, COORDINATE_130, COORDINATE_505,
                COORDINATE_60);
        t[2] = BLineGeom.make(COORDINATE_500, COORDINATE_160, COORDINATE_400,
                COORDINATE_160);
        t[3] = BLineGeom.make(COORDINATE_500, COORDINATE_60, COORDINATE_500,
                COORDINATE_160);
        t[4] = BLineGeom.make(COORDINATE_350, COORDINATE_180, COORDINATE_350,
                COORDINATE_120);
        t[5] = BLineGeom.make(COORDINATE_400, COORDINATE_180, COORDINATE_400,
                COORDINATE_120);
        return t;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZeleny1Knobs()
     */
    public BEllipseGeom[] getZeleny1Knobs()
    {
        // Each 7 by 7 circle sits at a bend where a horizontal meets a bus wire: (345, 136) marks
        // the corner (350, 140), and (394, 146) marks (400, 150).
        BEllipseGeom[] t = new BEllipseGeom[2];
        t[0] = BEllipseGeom.make(345, 136, 7, 7);
        t[1] = BEllipseGeom.make(394, 146, 7, 7);
        return t;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZeleny2Knobs()
     */
    public BEllipseGeom[] getZeleny2Knobs()
    {
        // These circles mark the bends of getZeleny2Connectors, at (350, 130) and (400, 160).
        BEllipseGeom[] t = new BEllipseGeom[2];
        t[0] = BEllipseGeom.make(345, 126, 7, 7);
        t[1] = BEllipseGeom.make(395, 157, 7, 7);
        return t;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZioBlock()
     */
    public BRectGeom getZioBlock()
    {
        return null;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZelenyBlock(int)
     */
    public BRectGeom getZelenyBlock(int tn)
    {
        // Like the three layout queries after it, this returns null for every argument.
        return null;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZelenyTempLabelLayout(int)
     */
    public BLayout getZelenyTempLabelLayout(int tn)
    {
        return null;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZelenyHumLabelLayout(int)
     */
    public BLayout getZelenyHumLabelLayout(int tn)
    {
        return null;
    }

    /**
     * @see com.honeywell.ascot.device.IWiringInfo#getZelenyCenterLayout(int)
     */
    public BLayout getZelenyCenterLayout(int tn)
    {
        return null;
    }

    // ////////////////////////////////////////////
    // Constants
    // ///////////////////////////////////////////

    // Coordinates table constants
    private static final int LINES = 30;

    protected static final double COORDINATE_60 = 60;

    protected static final double COORDINATE_62 = 62;

    protected static final double COORDINATE_350 = 350;

    protected static final double COORDINATE_120 = 120;

    protected static final double COORDINATE_490 = 490;

    protected static final double COORDINATE_690 = 690;

    protected static final double COORDINATE_586 = 586;

    protected static final double COORDINATE_140 = 140;

    protected static final double COORDINATE_790 = 790;

    protected static final double COORDINATE_670 = 670;

    protected static final double COORDINATE_100 = 100;

    protected static final double COORDINATE_830 = 830;

    protected static final double COORDINATE_540 = 540;

    protected static final double COORDINATE_600 = 600;

    protected static final double COORDINATE_150 = 150;

    protected static final double COORDINATE_541 = 541;

    protected static final double COORDINATE_410 = 410;

    protected static final double COORDINATE_518 = 518;

    protected static final double COORDINATE_10 = 10;

    protected static final double COORDINATE_20 = 20;

    protected static final double COORDINATE_420 = 420;

    protected static final double COORDINATE_250 = 250;

    protected static final double COORDINATE_230 = 230;

    protected static final double COORDINATE_430 = 430;

    protected static final int INDEX_15 = 15;

    protected static final double COORDINATE_180 = 180;

    protected static final double COORDINATE_470 = 470;

    protected static final double COORDINATE_50 = 50;

    protected static final double COORDINATE_70 = 70;

    protected static final double COORDINATE_80 = 80;

    protected static final double COORDINATE_201 = 201;

    protected static final double COORDINATE_110 = 110;

    protected static final double COORDINATE_166 = 166;

    protected static final double COORDINATE_105 = 105;

    protected static final double COORDINATE_505 = 505;

    protected static final int INDEX_9 = 9;

    protected static final int INDEX_5 = 5;

    protected static final int INDEX_3 = 3;

    protected static final int INDEX_11 = 11;

    protected static final int INDEX_8 = 8;

    protected static final int INDEX_6 = 6;

    protected static final int INDEX_12 = 12;

    protected static final int INDEX_18 = 18;

    protected static final int INDEX_13 = 13;

    protected static final int INDEX_27 = 27;

    protected static final int INDEX_26 = 26;

    protected static final int INDEX_10 = 10;

    protected static final int INDEX_24 = 24;

    protected static final int INDEX_23 = 23;

    protected static final int INDEX_7 = 7;

    protected static final int INDEX_21 = 21;

    protected static final int INDEX_19 = 19;

    protected static final int INDEX_4 = 4;

    protected static final double COORDINATE_750 = 750;

    protected static final double COORDINATE_870 = 870;

    protected static final double COORDINATE_170 = 170;

    protected static final double COORDINATE_536 = 536;

    protected static final int INDEX_29 = 29;

    protected static final double COORDINATE_640 = 640;

    protected static final double COORDINATE_320 = 320;

    protected static final double COORDINATE_580 = 580;

    protected static final double COORDINATE_860 = 860;

    protected static final double COORDINATE_280 = 280;

    protected static final double COORDINATE_900 = 900;

    protected static final double COORDINATE_820 = 820;

    protected static final double COORDINATE_810 = 810;

    protected static final double COORDINATE_380 = 380;

    protected static final double COORDINATE_190 = 190;

    protected static final double COORDINATE_240 = 240;

    protected static final double COORDINATE_270 = 270;

    protected static final double COORDINATE_360 = 360;

    protected static final double COORDINATE_440 = 440;

    protected static final double COORDINATE_480 = 480;

    protected static final double COORDINATE_620 = 620;

    protected static final double COORDINATE_335 = 335;

    protected static final double COORDINATE_400 = 400;

    protected static final double COORDINATE_330 = 330;

    protected static final double COORDINATE_450 = 450;

    protected static final double COORDINATE_500 = 500;

    protected static final double COORDINATE_460 = 460;

    protected static final double COORDINATE_160 = 160;

    protected static final double COORDINATE_510 = 510;

    protected static final double COORDINATE_530 = 530;

    protected static final double COORDINATE_130 = 130;

    protected static final double COORDINATE_90 = 90;

    protected static final double COORDINATE_340 = 340;

    protected static final double COORDINATE_88 = 88;

    /**
     * The array has 30 slots (LINES). With the tn + 9 offset, the highest reachable terminal is
     * 20. The constructor fills only 16 of the slots.
     */
    private BLineGeom[] lineCoordinates = new BLineGeom[LINES];

    private BRectGeom[] rectCoordinates;

    // ////////////////////////////////////////
    // Constructor
    // ///////////////////////////////////////

    public SmartVAVWiringInfo()
    {

        // Lines are stored in pairs 14 slots apart (15 and 29, 13 and 27, down to 4 and 18), to
        // match the offsets in getEquipmentConnector. Each pair is two vertical wires from the top
        // edge of one box up to y 250. Example: slots 15 and 29 serve terminal 20, at x 10 and 62,
        // above its box at x 3 to 83.
        lineCoordinates[INDEX_15] = BLineGeom.make(COORDINATE_10, COORDINATE_350,
                COORDINATE_10, COORDINATE_250);

        lineCoordinates[INDEX_29] = BLineGeom.make(COORDINATE_62, COORDINATE_350,
                COORDINATE_62, COORDINATE_250);

        lineCoordinates[INDEX_13] = BLineGeom.make(COORDINATE_140, COORDINATE_350,
                COORDINATE_140, COORDINATE_250);

        lineCoordinates[INDEX_27] = BLineGeom.make(COORDINATE_88, COORDINATE_350,
                COORDINATE_88, COORDINATE_250);

        lineCoordinates[INDEX_12] = BLineGeom.make(COORDINATE_190, COORDINATE_350,
                COORDINATE_190, COORDINATE_250);

        lineCoordinates[INDEX_26] = BLineGeom.make(COORDINATE_240, COORDINATE_350,
                COORDINATE_240, COORDINATE_250);

        lineCoordinates[INDEX_10] = BLineGeom.make(COORDINATE_320, COORDINATE_350,
                COORDINATE_320, COORDINATE_250);

        lineCoordinates[INDEX_24] = BLineGeom.make(COORDINATE_270, COORDINATE_350,
                COORDINATE_270, COORDINATE_250);

        lineCoordinates[INDEX_9] = BLineGeom.make(COORDINATE_360, COORDINATE_350,
                COORDINATE_360, COORDINATE_250);

        lineCoordinates[INDEX_23] = BLineGeom.make(COORDINATE_410, COORDINATE_350,
                COORDINATE_410, COORDINATE_250);

        lineCoordinates[INDEX_7] = BLineGeom.make(COORDINATE_440, COORDINATE_350,
                COORDINATE_440, COORDINATE_250);

        lineCoordinates[INDEX_21] = BLineGeom.make(COORDINATE_480, COORDINATE_350,
                COORDINATE_480, COORDINATE_250);

        // These two wires start at y 420, not 350, because terminal 10's box (rect slot 1) sits
        // lower, at y 420.
        lineCoordinates[INDEX_5] = BLineGeom.make(COORDINATE_586, COORDINATE_420,
                COORDINATE_586, COORDINATE_250);

        lineCoordinates[INDEX_19] = BLineGeom.make(COORDINATE_518, COORDINATE_420,
                COORDINATE_518, COORDINATE_250);

        lineCoordinates[INDEX_4] = BLineGeom.make(COORDINATE_620, COORDINATE_335,
                COORDINATE_620, COORDINATE_250);

        lineCoordinates[INDEX_18] = BLineGeom.make(COORDINATE_541, COORDINATE_335,
                COORDINATE_541, COORDINATE_250);

        // With the tn - 9 offset, the twelve slots cover terminals 9 to 20. Each box holds the x
        // values of its two wires; for example, slot 3 (terminal 12) spans x 430 to 510, which
        // covers the wires at 440 and 480.
        rectCoordinates = new BRectGeom[INDEX_12];
        rectCoordinates[0] = BRectGeom.make(COORDINATE_536, COORDINATE_335, 110,
                60);
        rectCoordinates[1] = BRectGeom
                .make(COORDINATE_500, COORDINATE_420, 110, 60);
        rectCoordinates[3] = BRectGeom
                .make(COORDINATE_430, COORDINATE_350, 80, 60);
        rectCoordinates[5] = BRectGeom
                .make(COORDINATE_340, COORDINATE_350, 80, 60);
        rectCoordinates[6] = BRectGeom
                .make(255, COORDINATE_350, 82, 60);
        rectCoordinates[8] = BRectGeom
                .make(COORDINATE_170, COORDINATE_350, 82, 60);
        rectCoordinates[9] = BRectGeom
                .make(85, COORDINATE_350, 82, 60);
        rectCoordinates[11] = BRectGeom.make(3, COORDINATE_350, 80, 60);
    }
}
