package com.honeywell.ascot.panes;

import javax.baja.ui.BLayout;
import javax.baja.ui.BWidget;

/**
 * Keeps the inherited VAV wiring diagram but draws no extra lines or rectangles, and places its
 * labels at fixed absolute positions.
 */
public class GenerateWiringDiagramBacnetVavHandler extends GenerateWiringDiagramVavHandler {

    /**
     * When drawing a wiring diagram, remove all lines and rectangle
     */
    public void removeAllLinesAndRects(BWidget pane) {
    }

    /**
     * When drawing a wiring diagram, add predefined devices and wires to the
     * pane.
     */
    protected void addPredefinedLinesAndRects (BWidget pane) {
    }

    /**
     * Retrieve the position and size of zeleny2 label
     */
    protected BLayout getZeleny2LabelLayout() {
        // Spans x 525 to 605, which leaves a 10-unit gap after zeleny1 (445 to 515) on the same
        // row.
        return BLayout.makeAbs(525.00, 25.00, 80.00, 20.00);
    }

    /**
     * Retrieve the position and size of zeleny1 label
     */
    protected BLayout getZeleny1LabelLayout() {
        return BLayout.makeAbs(445.00, 25.00, 70.00, 20.00);
    }

    /**
     * Retrieve the position and size of SBUS second label
     */
    protected BLayout getSbusLabel2Layout() {
        // Placed at y 70, directly under SBUS label 1 (y 50, height 20), and indented 5 units.
        return BLayout.makeAbs(355.00, 70.00, 70.00, 20.00);
    }

    /**
     * Retrieve the position and size of SBUS first label
     */
    protected BLayout getSbusLabel1Layout() {
        return BLayout.makeAbs(350.00, 50.00, 80.00, 20.00);
    }
}
