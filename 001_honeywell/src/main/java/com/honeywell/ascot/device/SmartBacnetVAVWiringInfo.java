/*
 * Supplies wiring-diagram geometry keyed by terminal pin number. One map gives each pin a pair of
 * vertical connector lines, and the other gives the equipment rectangle those lines lead to. Both
 * maps use the same eight Integer keys (21, 19, 18, 16, 15, 13, 12 and 10), so a pin found in one
 * map is found in the other, and lookups must use boxed Integer keys.
 */
package com.honeywell.ascot.device;

import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;

public class SmartBacnetVAVWiringInfo extends StandardBacnetVAVWiringInfo
{

    /**
     * Connector line segments keyed by pin number.
     */
    protected Map initConnectorMap()
    {
        // Each pair spans y 310 to 255 and lies within the x range of that pin's rectangle. For
        // pin 21, the lines at x 20 and 65 fall inside the box from x 5 to 83.
        Map result = new HashMap();

        BLineGeom[] an1Segment = new BLineGeom[2];

        an1Segment[0] = BLineGeom.make(20, 310, 20, 255);
        an1Segment[1] = BLineGeom.make(65, 310, 65, 255);

        result.put(new Integer(21), an1Segment);

        BLineGeom[] an2Segment = new BLineGeom[2];

        an2Segment[0] = BLineGeom.make(100, 310, 100, 255);
        an2Segment[1] = BLineGeom.make(145, 310, 145, 255);

        result.put(new Integer(19), an2Segment);

        BLineGeom[] an3Segment = new BLineGeom[2];

        an3Segment[0] = BLineGeom.make(190, 310, 190, 255);
        an3Segment[1] = BLineGeom.make(235, 310, 235, 255);

        result.put(new Integer(18), an3Segment);

        BLineGeom[] bo1Segment = new BLineGeom[2];

        bo1Segment[0] = BLineGeom.make(270, 310, 270, 255);
        bo1Segment[1] = BLineGeom.make(315, 310, 315, 255);

        result.put(new Integer(16), bo1Segment);

        BLineGeom[] bo2Segment = new BLineGeom[2];

        bo2Segment[0] = BLineGeom.make(370, 310, 370, 255);
        bo2Segment[1] = BLineGeom.make(415, 310, 415, 255);

        result.put(new Integer(15), bo2Segment);

        BLineGeom[] bo3Segment = new BLineGeom[2];

        // For pins 13 and 10 the right-hand line is stored first, so the order within a pair is
        // not always left to right.
        bo3Segment[0] = BLineGeom.make(490, 310, 490, 255);
        bo3Segment[1] = BLineGeom.make(445, 310, 445, 255);

        result.put(new Integer(13), bo3Segment);

        BLineGeom[] bo4Segment = new BLineGeom[2];

        bo4Segment[0] = BLineGeom.make(535, 310, 535, 255);
        bo4Segment[1] = BLineGeom.make(580, 310, 580, 255);

        result.put(new Integer(12), bo4Segment);

        BLineGeom[] bo5Segment = new BLineGeom[2];

        bo5Segment[0] = BLineGeom.make(660, 310, 660, 255);
        bo5Segment[1] = BLineGeom.make(615, 310, 615, 255);

        result.put(new Integer(10), bo5Segment);

        return result;
    }

    /**
     * Equipment rectangles keyed by pin number.
     */
    protected Map initEquipmentMap()
    {
        Map map = new java.util.HashMap();

        // Each box is 78 wide and 60 high, with its y at 310 where the connector lines start; only
        // x changes from pin to pin.
        map.put(new Integer(21), BRectGeom.make(5, 310, 78, 60));

        map.put(new Integer(19), BRectGeom.make(90, 310, 78, 60));

        map.put(new Integer(18), BRectGeom.make(175, 310, (double)78, 60));

        map.put(new Integer(16), BRectGeom.make(260, 310, 78, 60));

        map.put(new Integer(15), BRectGeom.make(346, 310, 78, 60));

        map.put(new Integer(13), BRectGeom.make(433, 310, 78, 60));

        map.put(new Integer(12), BRectGeom.make(520, 310, 78, 60));

        map.put(new Integer(10), BRectGeom.make(605, 310, 78, 60));

        return map;
    }

}
