/*
 * Supplies the shapes used to draw a wiring diagram: line segments for connectors, rectangles for
 * equipment and blocks, ellipses for knobs, and layouts for labels. Some methods take a count or
 * index (numOfConnectors, opFor, block) to choose the shape they return, while the others take no
 * arguments.
 */
package com.honeywell.ascot.device;

import javax.baja.gx.BEllipseGeom;
import javax.baja.gx.BLineGeom;
import javax.baja.gx.BRectGeom;
import javax.baja.ui.BLayout;

public interface IWiringInfo
{
   public BLineGeom[] getEquipmentConnector(int numOfConnectors);
   public BRectGeom getEquipment(int opFor);
   public BLineGeom[] getSylkBusConnectors(); //For Sofas
   public BRectGeom getSylkBusBlocks(); //For Sofas
   public BRectGeom  getZeleny1Block(); //For Cropolis
   public BRectGeom getZeleny2Block(); //For Cropolis
   public BLineGeom[] getZeleny1Connectors(); //For Cropolis
   public BLineGeom[] getZeleny2Connectors(); //For Cropolis
   public BEllipseGeom[] getZeleny1Knobs(); //For Cropolis
   public BEllipseGeom[] getZeleny2Knobs(); //For Cropolis
   public BRectGeom getZioBlock();
   public BRectGeom getZelenyBlock(int block);
   public BLayout getZelenyTempLabelLayout(int block);
   public BLayout getZelenyHumLabelLayout(int block);
   public BLayout getZelenyCenterLayout(int block);
}
