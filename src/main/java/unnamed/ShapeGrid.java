/*
 * Shape group that lays out its child shapes as a table. On the first attach it sorts the children
 * by position, turns cell shapes into rows of TableCell objects and collects extra shapes
 * separately. The getters read these arrays, so attach must have run first.
 */
package unnamed;

import com.viewer.office.fc.ddf.EscherContainerRecord;
import com.viewer.office.java.awt.Rectangle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class ShapeGrid extends ShapeGroup {
    public TableCell[][] cells;
    public ExtraShape[] extraShapes;

    public ShapeGrid(EscherContainerRecord escherContainerRecord, OfficeShape parent) {
        super(escherContainerRecord, parent);
    }

    @Override
    public void attach(ShapeContext context) {
        super.attach(context);
        // The grid is built only once; later attach calls keep the existing cells.
        if (this.cells == null) {
            buildGrid();
        }
    }

    public TableCell getCell(int row, int column) {
        return this.cells[row][column];
    }

    public int getColumnCount() {
        return this.cells[0].length;
    }

    public int getRowCount() {
        return this.cells.length;
    }

    public ExtraShape[] getExtraShapes() {
        return this.extraShapes;
    }

    // Sorts the child shapes by top edge, then left edge, puts cell shapes that share a top edge
    // into one row and keeps all other extra shapes apart.
    public void buildGrid() {
        OfficeShape[] shapes = getChildShapes();
        Arrays.sort(shapes, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                Rectangle bounds = ((OfficeShape) first).getBounds();
                Rectangle otherBounds = ((OfficeShape) second).getBounds();
                // Example: shapes at (x 10, y 0), (x 0, y 0) and (x 0, y 5) sort to (0,0), (10,0),
                // (0,5).
                int deltaY = bounds.y - otherBounds.y;
                return deltaY == 0 ? bounds.x - otherBounds.x : deltaY;
            }
        });
        ArrayList<ArrayList<CellShape>> rows = new ArrayList<>();
        ArrayList<ExtraShape> extras = new ArrayList<>();
        int i = 0;
        int rowY = -1;
        ArrayList<CellShape> currentRow = null;
        int maxColumns = 0;
        for (int index = 0; index < shapes.length; index++) {
            // Children that are neither cell shapes nor extra shapes are dropped.
            if (shapes[index] instanceof CellShape) {
                int y = shapes[index].getBounds().y;
                // Only an exact top-edge match joins the current row; a cell one unit lower starts
                // a new row.
                if (y != rowY) {
                    currentRow = new ArrayList<>();
                    rows.add(currentRow);
                    rowY = y;
                }
                currentRow.add((CellShape) shapes[index]);
                maxColumns = Math.max(maxColumns, currentRow.size());
            } else if (shapes[index] instanceof ExtraShape) {
                extras.add((ExtraShape) shapes[index]);
            }
        }
        // Every row is sized to the widest row, so shorter rows leave null entries at the end:
        // rows of 2 and 1 cells give a 2 by 2 array with cells[1][1] null.
        this.cells = new TableCell[rows.size()][maxColumns];
        for (int row = 0; row < rows.size(); row++) {
            ArrayList<CellShape> rowShapes = rows.get(row);
            for (int column = 0; column < rowShapes.size(); column++) {
                CellShape cellShape = rowShapes.get(column);
                // Each cell takes its record and content from its cell shape and is tied to the
                // grid's owner.
                this.cells[row][column] = new TableCell(cellShape.getCellRecord(), getOwner());
                this.cells[row][column].setContent(cellShape.getCellContent());
            }
        }
        this.extraShapes = new ExtraShape[extras.size()];
        while (i < extras.size()) {
            this.extraShapes[i] = extras.get(i);
            i++;
        }
    }
}
