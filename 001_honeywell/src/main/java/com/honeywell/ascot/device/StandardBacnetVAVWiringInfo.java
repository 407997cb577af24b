/*
 * Supplies wiring-diagram geometry, with equipment boxes and their wire pairs kept in two hash
 * maps keyed by terminal number. The constructor builds both maps through the overridable
 * initConnectorMap and initEquipmentMap. The lookups return what those maps hold, or null for a
 * terminal with no entry. Bus, block, connector and knob geometry is built on each call, and the
 * ZIO and per-zone queries return null.
 */
package com.honeywell.ascot.device;

import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;
import javax.baja.ui.BLayout;

public class StandardBacnetVAVWiringInfo implements IWiringInfo
{
    Map connectorMap;
    Map equipmentMap;
    //////////////////////////////////////////////////////////////////////////
    // Operations
    //////////////////////////////////////////////////////////////////////////
    protected Map initConnectorMap()
    {
        // Each entry is two vertical wires rising from the top of the matching box in
        // initEquipmentMap; for example, terminal 24's box spans x 5 to 83, and its wires sit at x
        // 20 and 65.
        Map map = new HashMap();
        BLineGeom[] t = new BLineGeom[2];
        t[0] = BLineGeom.make(20, 310, 20, 255);
        t[1] = BLineGeom.make(65, 310, 65, 255);
        map.put(new Integer(24), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(100, 310, 100, 255);
        t[1] = BLineGeom.make(145, 310, 145, 255);
        map.put(new Integer(22), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(190, 310, 190, 255);
        t[1] = BLineGeom.make(235, 310, 235, 255);
        map.put(new Integer(21), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(270, 310, 270, 255);
        t[1] = BLineGeom.make(315, 310, 315, 255);
        map.put(new Integer(19), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(370, 310, 370, 255);
        t[1] = BLineGeom.make(415, 310, 415, 255);
        map.put(new Integer(18), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(490, 310, 490, 255);
        t[1] = BLineGeom.make(445, 310, 445, 255);
        map.put(new Integer(16), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(535, 310, 535, 255);
        t[1] = BLineGeom.make(580, 310, 580, 255);
        map.put(new Integer(15), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(660, 310, 660, 255);
        t[1] = BLineGeom.make(615, 310, 615, 255);
        map.put(new Integer(13), t);
        t = new BLineGeom[2];
        // Terminals 12 and 10 sit in an upper row whose boxes end at y 125, so these wires run
        // from y 180 up to that bottom edge.
        t[0] = BLineGeom.make(20, 180, 20, 125);
        t[1] = BLineGeom.make(65, 180, 65, 125);
        map.put(new Integer(12), t);
        t = new BLineGeom[2];
        t[0] = BLineGeom.make(100, 180, 100, 125);
        t[1] = BLineGeom.make(145, 180, 145, 125);
        map.put(new Integer(10), t);
        return map;
    }

    protected Map initEquipmentMap()
    {
        HashMap map = new HashMap();
        // The keys match initConnectorMap's ten; eight boxes lie along y 310 and two along y 65.
        map.put(new Integer(24), BRectGeom.make(5, 310, 78, 60));
        map.put(new Integer(22), BRectGeom.make(90, 310, 78, 60));
        map.put(new Integer(21), BRectGeom.make(175, 310, 78, 60));
        map.put(new Integer(19), BRectGeom.make(260, 310, 78, 60));
        map.put(new Integer(18), BRectGeom.make(346, 310, 78, 60));
        map.put(new Integer(16), BRectGeom.make(433, 310, 78, 60));
        map.put(new Integer(15), BRectGeom.make(520, 310, 78, 60));
        map.put(new Integer(13), BRectGeom.make(605, 310, 78, 60));
        map.put(new Integer(12), BRectGeom.make(5, 65, 78, 60));
        map.put(new Integer(10), BRectGeom.make(90, 65, 78, 60));
        return map;
    }
    /** Override
     */
    public BLineGeom[] getEquipmentConnector(int tn)
    {
        // This returns the stored array itself, so changing its elements changes later results.
        return (BLineGeom[])connectorMap.get(new Integer(tn));
    }

    /** Override
     */
    public BRectGeom getEquipment(int tn)
    {
        return (BRectGeom)equipmentMap.get(new Integer(tn));
    }

    /** Base implementation
     */
    public BLineGeom[] getSylkBusConnectors()
    {
        BLineGeom[] t = new BLineGeom[2];
        // The wires run from the bus block's bottom edge (40 + 60 = 100) down to y 180.
        t[0] = BLineGeom.make(365, 100, 365, 180);
        t[1] = BLineGeom.make(415, 100, 415, 180);
        return t;
    }

    /** Base implementation
     */
    public BRectGeom getSylkBusBlocks()
    {
        BLineGeom[] t = null;
        return BRectGeom.make(350, 40, 80, 60);
    }

    public BRectGeom getZeleny1Block()
    {
        BLineGeom[] t = null;
        return BRectGeom.make(441, 10, 76, 50);
    }
    public BRectGeom getZeleny2Block()
    {
        BLineGeom[] t = null;
        return BRectGeom.make(525, 10, 80, 50);
    }
    public BLineGeom[] getZeleny1Connectors()
    {
        BLineGeom[] t = new BLineGeom[6];
        // The wires turn up into the block's bottom edge at x 470 and 480, inside its span of 441
        // to 517; the last two entries repeat the bus wires.
        t[0] = BLineGeom.make(366, 120, 470, 120);
        t[1] = BLineGeom.make(470, 60, 470, 120);
        t[2] = BLineGeom.make(415, 130, 480, 130);
        t[3] = BLineGeom.make(480, 60, 480, 130);
        t[4] = BLineGeom.make(365, 100, 365, 180);
        t[5] = BLineGeom.make(415, 100, 415, 180);
        return t;
    }
    public BLineGeom[] getZeleny2Connectors()
    {
        BLineGeom[] t = new BLineGeom[10];
        // Each wire takes four segments. x 365 goes right at y 150 to 490, up to 110, right to 550
        // and up to the block at 60. x 415 follows the same path via 160, 500, 120 and 560.
        t[0] = BLineGeom.make(365, 150, 490, 150);
        t[1] = BLineGeom.make(490, 150, 490, 110);
        t[2] = BLineGeom.make(550, 110, 490, 110);
        t[3] = BLineGeom.make(550, 110, 550, 60);
        t[4] = BLineGeom.make(415, 160, 500, 160);
        t[5] = BLineGeom.make(500, 160, 500, 120);
        t[6] = BLineGeom.make(500, 120, 560, 120);
        t[7] = BLineGeom.make(560, 120, 560, 60);
        t[8] = BLineGeom.make(365, 100, 365, 180);
        t[9] = BLineGeom.make(415, 100, 415, 180);
        return t;
    }
    public BEllipseGeom[] getZeleny1Knobs()
    {
        BEllipseGeom[] t= new BEllipseGeom[2];
        // Each circle sits at a bend: (362, 116) near (365, 120) and (412, 126) near (415, 130).
        t[0] = BEllipseGeom.make(362, 116, 7, 7);
        t[1] = BEllipseGeom.make(412, 126, 7, 7);
        return t;
    }
    public BEllipseGeom[] getZeleny2Knobs()
    {
        BEllipseGeom[] t= new BEllipseGeom[2];
        t[0] = BEllipseGeom.make(362, 146, 7, 7);
        t[1] = BEllipseGeom.make(412, 156, 7, 7);
        return t;
    }
    public BRectGeom getZioBlock()
    {
        return null;
    }
    public BRectGeom getZelenyBlock(int tn)
    {
        return null;
    }
    public BLayout getZelenyTempLabelLayout(int zn)
    {
        return null;
    }
    public BLayout getZelenyHumLabelLayout(int zn)
    {
        return null;
    }
    public BLayout getZelenyCenterLayout(int zn)
    {
        return null;
    }

    private final void initMaps()
    {
        // The constructor runs this, so subclass overrides of these init methods run before the
        // subclass's own field initializers.
        connectorMap = initConnectorMap();
        equipmentMap = initEquipmentMap();
    }

    /** Constructor
     */
    public StandardBacnetVAVWiringInfo()
    {
        initMaps();
    }
}
