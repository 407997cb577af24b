/*
 * Builds a grid of canvas panes, one per cell, so each cell can hold its own widget with its own
 * size and alignment. The constructor that takes rows and columns sets the parent's column count,
 * creates the canvases and gives every cell a default size. After that, callers place widgets and
 * adjust cells, columns or all cells, and each change calls relayout. The cp array is shared by
 * every method, and its cellHeight default is reused by setColumnWidth. The static block registers
 * TYPE with Sys.loadType.
 */
package com.honeywell.field;

import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;

 /**
 * A grid pane that holds one canvas pane per cell, so that each cell
 * can be given its own widget, size and alignment.
 */
 
public class BGridPaneEx extends BGridPane
{
    public Type getType()
    {
        return TYPE;
    }

    /**
     * Leaves cp null until setupGrid runs; the 50x50 size is replaced by 120x20 in the constructor
     * that takes rows and columns.
     */
    private final void init()
    {
        cp = null;
        cellWidth = 50;
        cellHeight = 50;
    }

    /**
     * Adds the cells row by row with no name, so the parent wraps them at its column count; with 2
     * rows and 3 columns, cp[0][0..2] fill the first row and cp[1][0..2] the second.
     */
    private final void setupGrid(int rows, int cols)
    {
        cp = new BCanvasPane[rows][cols];
        for(int i = 0; i < rows; i++)
        {
            for(int j = 0; j < cols; j++)
            {
                cp[i][j] = new BCanvasPane();    
                add(null, cp[i][j]);
            }

        }

    }

    public BGridPaneEx()
    {
        super();
        init();
    }

    public BGridPaneEx(int rows, int cols)
    {
        // The column count passed here must match cp's second dimension so that the wrapping lines
        // up with the indices.
        super(cols);
        init();
        setupGrid(rows, cols);
        setDefaultCellSize(120,20); 
    }

    public BGridPaneEx(int rows, int cols, int cellWidth, int cellHeight)
    {
        // The 120x20 size applied by this call is replaced by the caller's size on the next line.
        this(rows, cols);
        setDefaultCellSize(cellWidth, cellHeight); 
    }

    /**
     * Clears the cell first so it holds only the new widget; a row or column outside cp throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setWidget(BWidget b, int row, int col)
    {
        cp[row][col].removeAll();
        cp[row][col].add(null, b);
        cp[row][col].relayout();
    }

    public void setRowAlign(BValign valign)
    {
        super.setRowAlign(valign);

        for(int i = 0; i < cp.length; i++)
        {
            for(int j = 0; j < cp[i].length; j++)
                cp[i][j].setValign(valign);

        }

        relayout();
    }

    public void setColumnAlign(BHalign halign)
    {
        super.setColumnAlign(halign);

        for(int i = 0; i < cp.length; i++)
        {
            for(int j = 0; j < cp[i].length; j++)
                cp[i][j].setHalign(halign);

        }

        relayout();
    }

    /**
     * Sizes one cell only; a later setDefaultCellSize or setColumnWidth call overwrites it.
     */
    public void setCellSize(int row, int col, int width, int height)
    {
        cp[row][col].setViewSize(BSize.make(width, height));
        relayout();
    }

    public void setDefaultCellSize(int width, int height)
    {
        cellWidth = width;
        cellHeight = height;
        for(int row = 0; row < cp.length; row++)
        {
            for(int col = 0; col < cp[row].length; col++)
                cp[row][col].setViewSize(BSize.make(cellWidth, cellHeight));

        }

        relayout();
    }

    public int getRowCount()
    {
        return cp.length;
    }

    /**
     * Resets height to cellHeight for each cell in the column; after setCellSize(0,1,80,40) with a
     * default height of 20, setColumnWidth(1,100) leaves cell (0,1) at 100x20.
     */
    public void setColumnWidth(int col, int width)
    {
        for(int row = 0; row < cp.length; row++)
            cp[row][col].setViewSize(BSize.make(width, cellHeight));

        relayout();
    }

    BCanvasPane cp[][];
    int cellWidth;
    int cellHeight;
    public static final Type TYPE; 
    static Class cls; /* Cached class */
    /**
     * Loads the array class named by the descriptor, then getComponentType gives its element
     * class; a ClassNotFoundException becomes a NoClassDefFoundError.
     */
    static Class classFor(String name, boolean keepArray)
    {
        Class c;
        try
        {
            c = Class.forName(name);
            if(!keepArray)
                c = c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
        return c;
    }

    static 
    {
        Class c;
        if((c = cls) == null)
        {
            c = cls = classFor("[Lcom.honeywell.field.BGridPaneEx;", false);
        }
        TYPE = Sys.loadType(c);
    }
}
