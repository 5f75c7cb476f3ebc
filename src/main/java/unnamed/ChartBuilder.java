/*
 * Turns a chart shape found on a spreadsheet sheet into a drawable chart model. convert stores the
 * workbook model, resets the running y minimum and maximum, and takes the series-text links from
 * the shape. It then dispatches on the chart type to a bar, line, scatter or pie path, and finally
 * clears the stored references. Each path first builds a renderer that holds per-series colours,
 * axis labels and titles. It then reads the numbers from the cell ranges named by each series'
 * formula tokens, folding every y value into minValue and maxValue, and applyAxisRange turns those
 * into axis bounds. This state sits in fields of one shared static instance, so the helpers that
 * read workbookRef or linkRecords depend on convert having set them first.
 */
package unnamed;

import com.viewer.office.fc.hssf.record.Record;
import com.viewer.office.fc.hssf.record.chart.ObjectLinkRecord;
import com.viewer.office.fc.hssf.record.chart.SeriesTextRecord;
import com.viewer.office.fc.hssf.record.chart.ValueRangeRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChartBuilder
{
    /**
     * Set once by the static initializer at the bottom of the class; getInstance hands out this
     * same object to every caller.
     */
    public static ChartBuilder instance;
    /**
     * Resolves the extern sheet indexes found in formula tokens and supplies number formats in
     * getCellText; it is null outside a convert call.
     */
    public WorkbookModel workbookRef;
    public ChartModel chart;
    /**
     * Keyed by series-text record; only values that are ObjectLinkRecord are read, and their
     * anchor id decides which title the text becomes.
     */
    public Map<SeriesTextRecord, Record> linkRecords;
    /**
     * Starts at Double.MAX_VALUE in convert, so the first y value read replaces it; applyAxisRange
     * may overwrite it with a fixed axis minimum.
     */
    public double minValue;
    public double maxValue;
    
    public static ChartBuilder getInstance() {
        return ChartBuilder.instance;
    }
    
    /**
     * Reads only the first series and returns null when there is none or when its value link does
     * not start with an AreaToken. Only a one-column or one-row value range yields values; a block
     * spanning several rows and columns returns an empty series.
     */
    public LabeledSeries buildPieSeries(final SheetData sheet, final PictureShape picture) {
        new LabeledSeries("");
        if (picture.getSeries().length > 0) {
            final PictureShape.Series series = picture.getSeries()[0];
            LabeledSeries data;
            if (series.getTitle() != null) {
                data = new LabeledSeries(series.getTitle());
            }
            else {
                data = new LabeledSeries("");
            }
            final FormulaToken[] labelRefs = series.getCategoriesLink().getFormulaOfLink();
            final FormulaToken[] valueRefs = series.getValuesLink().getFormulaOfLink();
            if (valueRefs.length > 0 && valueRefs[0] instanceof AreaToken) {
                final AreaToken valueRef = (AreaToken)valueRefs[0];
                SheetData valueSheet;
                // A token whose extern index maps to a sheet reference is resolved by sheet name,
                // otherwise by the internal sheet index; the same lookup recurs in every method
                // that reads a range.
                final ExternalLinks.SheetReference supBookWrapper = this.workbookRef.findSheetReference(valueRef.getExternSheetIndex());
                if (supBookWrapper == null) {
                    final int index = this.workbookRef.getInternalSheetIndex(valueRef.getExternSheetIndex());
                    valueSheet = sheet.getWorkbook().getSheetAt(index);
                }
                else {
                    valueSheet = sheet.getWorkbook().getSheetByName(supBookWrapper.getSheetName());
                }
                // Without an area reference for categories the slices are added unlabeled;
                // otherwise each slice gets the label at the same position in the category range.
                if (labelRefs.length <= 0 || !(labelRefs[0] instanceof AreaToken)) {
                    if (valueRef.getFirstColumn() == valueRef.getLastColumn()) {
                        for (int i = valueRef.getFirstRow(); i <= valueRef.getLastRow(); ++i) {
                            final RowModel row = valueSheet.getRow(i);
                            // A missing row contributes 0.0, so the value count always equals the
                            // range length: rows 2 to 5 give four values.
                            data.addValue((row != null) ? this.getNumericValue(valueSheet, row.getCell(valueRef.getFirstColumn())) : 0.0);
                        }
                    }
                    else if (valueRef.getFirstRow() == valueRef.getLastRow()) {
                        final RowModel row = valueSheet.getRow(valueRef.getFirstRow());
                        for (int i = valueRef.getFirstColumn(); i <= valueRef.getLastColumn(); ++i) {
                            data.addValue((row != null) ? this.getNumericValue(valueSheet, row.getCell(i)) : 0.0);
                        }
                    }
                }
                else {
                    final AreaToken labelRef = (AreaToken)labelRefs[0];
                    if (valueRef.getFirstColumn() == valueRef.getLastColumn()) {
                        for (int i = valueRef.getFirstRow(); i <= valueRef.getLastRow(); ++i) {
                            // The label offset is relative to the first value row, so values in
                            // rows 3 to 5 take labels at offsets 0, 1 and 2 of the label range;
                            // the label cell is looked up on the sheet resolved for the values.
                            final String label = this.getCategoryLabel(valueSheet, labelRef, i - valueRef.getFirstRow());
                            final RowModel row = valueSheet.getRow(i);
                            data.addLabeledValue(label, (row != null) ? this.getNumericValue(valueSheet, row.getCell(valueRef.getFirstColumn())) : 0.0);
                        }
                    }
                    else if (valueRef.getFirstRow() == valueRef.getLastRow()) {
                        final RowModel row = valueSheet.getRow(valueRef.getFirstRow());
                        for (int i = valueRef.getFirstColumn(); i <= valueRef.getLastColumn(); ++i) {
                            data.addLabeledValue(this.getCategoryLabel(valueSheet, labelRef, i - valueRef.getFirstColumn()), (row != null) ? this.getNumericValue(valueSheet, row.getCell(i)) : 0.0);
                        }
                    }
                }
                return data;
            }
        }
        return null;
    }
    
    /**
     * Adds one colour entry per cell of the first series' value range, using workbook colour index
     * 24 plus the cell's position: the first slice gets 24 and the third gets 26. The background
     * comes from the fill format's fore colour index when a fill format exists.
     */
    public BaseRenderer buildPieRenderer(final SheetData sheet, final PictureShape picture) {
        final BaseRenderer category = new BaseRenderer();
        category.setLabelTextSize(15.0f);
        category.setLegendTextSize(15.0f);
        category.setShowLegend(true);
        if (picture.getFillFormat() != null) {
            category.setBackgroundColor(sheet.getWorkbook().getColor(picture.getFillFormat().getForecolorIndex()));
        }
        final PictureShape.Series[] series = picture.getSeries();
        if (series.length > 0) {
            final FormulaToken[] valueRefs = series[0].getValuesLink().getFormulaOfLink();
            if (valueRefs.length > 0 && valueRefs[0] instanceof AreaToken) {
                final AreaToken valueRef = (AreaToken)valueRefs[0];
                if (valueRef.getFirstColumn() == valueRef.getLastColumn()) {
                    for (int i = valueRef.getFirstRow(); i <= valueRef.getLastRow(); ++i) {
                        final SeriesRenderer cate = new SeriesRenderer();
                        cate.setColor(sheet.getWorkbook().getColor(i - valueRef.getFirstRow() + 24));
                        category.addSeriesRenderer(cate);
                    }
                }
                else if (valueRef.getFirstRow() == valueRef.getLastRow()) {
                    for (int i = valueRef.getFirstColumn(); i <= valueRef.getLastColumn(); ++i) {
                        final SeriesRenderer cate = new SeriesRenderer();
                        cate.setColor(sheet.getWorkbook().getColor(i - valueRef.getFirstColumn() + 24));
                        category.addSeriesRenderer(cate);
                    }
                }
            }
        }
        // Only a link with anchor id 1 sets the pie title; if several match, the one visited last
        // in map order wins.
        for (final SeriesTextRecord stRecord : this.linkRecords.keySet()) {
            final Record rec = this.linkRecords.get(stRecord);
            if (rec instanceof ObjectLinkRecord) {
                final short anchor = ((ObjectLinkRecord)rec).getAnchorId();
                if (anchor != 1) {
                    continue;
                }
                category.setChartTitle(stRecord.getText());
            }
        }
        return category;
    }
    
    public final XyRenderer buildChart(final Worksheet hssfSheet, final PictureShape picture) {
        return this.buildChartWithSymbols(hssfSheet, picture, null);
    }
    
    /**
     * Builds one renderer entry per series, then x-axis text labels from the first series'
     * categories, then titles. categoryColor becomes 24 for type codes 0, 1 and 3, 32 for codes 2
     * and 4, and stays 0 for code 10.
     */
    public final XyRenderer buildChartWithSymbols(final Worksheet hssfSheet, final PictureShape picture, final MarkerStyle[] symbols) {
        final XyRenderer xyData = new XyRenderer();
        xyData.setAxisTitleTextSize(16.0f);
        xyData.setAxisLabelTextSize(16.0f);
        xyData.setChartTitleTextSize(20.0f);
        xyData.setLabelTextSize(15.0f);
        xyData.setLegendTextSize(15.0f);
        xyData.setShowLegend(true);
        int categoryColor = 0;
        switch (this.getChartTypeCode(picture)) {
            case 0:
            case 1: {
                categoryColor = 24;
                break;
            }
            case 2:
            case 4: {
                categoryColor = 32;
                break;
            }
            case 3: {
                categoryColor = 24;
                break;
            }
        }
        final PictureShape.Series[] series = picture.getSeries();
        // Markers cycle through the given symbols: with five symbols, series 0 to 6 get symbols 0,
        // 1, 2, 3, 4, 0, 1.
        if (symbols != null && symbols.length > 0) {
            int ii = 0;
            for (int i = 0; i < series.length; ++i) {
                final XySeriesRenderer xyCate = new XySeriesRenderer();
                xyCate.setMarkerStyle(symbols[ii]);
                ii = (ii + 1) % symbols.length;
                xyCate.setColor(hssfSheet.getWorkbook().getColor(i + categoryColor));
                xyData.addSeriesRenderer(xyCate);
            }
        }
        else {
            // Without symbols the colour base is 24 whatever the chart type, so categoryColor is
            // unused on this path.
            for (int i = 0; i < series.length; ++i) {
                final SeriesRenderer cate = new XySeriesRenderer();
                cate.setColor(hssfSheet.getWorkbook().getColor(i + 24));
                xyData.addSeriesRenderer(cate);
            }
        }
        // Labels are numbered from 1 along the category range. An empty cell or a missing row
        // falls back to its 1-based position as text: for C1:E1 with D1 empty the labels are the
        // text of C1, "2", and the text of E1.
        if (series.length > 0) {
            final FormulaToken[] categoryRefs = series[0].getCategoriesLink().getFormulaOfLink();
            if (categoryRefs.length > 0 && categoryRefs[0] instanceof AreaToken) {
                final AreaToken categoryRef = (AreaToken)categoryRefs[0];
                SheetData categorySheet;
                final ExternalLinks.SheetReference supBookWrapper = this.workbookRef.findSheetReference(categoryRef.getExternSheetIndex());
                if (supBookWrapper == null) {
                    final int index = this.workbookRef.getInternalSheetIndex(categoryRef.getExternSheetIndex());
                    categorySheet = hssfSheet.getWorkbook().getSheetAt(index);
                }
                else {
                    categorySheet = hssfSheet.getWorkbook().getSheetByName(supBookWrapper.getSheetName());
                }
                if (categoryRef.getFirstRow() == categoryRef.getLastRow()) {
                    final RowModel row = categorySheet.getRow(categoryRef.getFirstRow());
                    int index = 1;
                    for (int j = categoryRef.getFirstColumn(); j <= categoryRef.getLastColumn(); ++j) {
                        final String cateName = (row != null && row.getCell(j) != null) ? this.getCellText(categorySheet, row.getCell(j)) : String.valueOf(j - categoryRef.getFirstColumn() + 1);
                        xyData.addXTextLabel(index++, cateName);
                    }
                }
                else if (categoryRef.getFirstColumn() == categoryRef.getLastColumn()) {
                    int index = 1;
                    for (int j = categoryRef.getFirstRow(); j <= categoryRef.getLastRow(); ++j) {
                        final RowModel row = categorySheet.getRow(j);
                        final String cateName = (row != null && row.getCell(categoryRef.getFirstColumn()) != null) ? this.getCellText(categorySheet, row.getCell(categoryRef.getFirstColumn())) : String.valueOf(j - categoryRef.getFirstRow() + 1);
                        xyData.addXTextLabel(index++, cateName);
                    }
                }
            }
        }
        // Anchor id 1 sets the chart title, 2 the value-axis title and 3 the category-axis title;
        // any other id is ignored.
        for (final SeriesTextRecord stRecord : this.linkRecords.keySet()) {
            final Record rec = this.linkRecords.get(stRecord);
            if (rec instanceof ObjectLinkRecord) {
                switch (((ObjectLinkRecord)rec).getAnchorId()) {
                    case 1: {
                        xyData.setChartTitle(stRecord.getText());
                        break;
                    }
                    case 2: {
                        xyData.setValueAxisTitle(stRecord.getText());
                        break;
                    }
                    case 3: {
                        xyData.setCategoryAxisTitle(stRecord.getText());
                        break;
                    }
                }
            }
        }
        return xyData;
    }
    
    /**
     * Code 4 makes a scatter chart, 2 a line chart and 3 a pie chart, while codes 0, 1 and 10 all
     * fall to the default and make a bar chart. Only the default branch catches exceptions,
     * turning them into a null result.
     */
    public final ChartModel buildChartByType(final Worksheet hssfSheet, final PictureShape picture) {
        final MarkerStyle[] symbols = { MarkerStyle.DIAMOND, MarkerStyle.SQUARE, MarkerStyle.TRIANGLE, MarkerStyle.X, MarkerStyle.CIRCLE };
        switch (this.getChartTypeCode(picture)) {
            default: {
                try {
                    final XyRenderer xyData = this.buildChart(hssfSheet, picture);
                    if (xyData == null) {
                        return null;
                    }
                    final XyDataset xySeries = this.buildSeriesCollection(hssfSheet, picture, xyData, (short)1);
                    if (xySeries == null) {
                        return null;
                    }
                    this.applyAxisRange(xyData, xySeries, picture);
                    return ChartMaker.createBarChart(xySeries, xyData, ColumnChart.Layout.DEFAULT);
                }
                catch (Exception e) {
                    return null;
                }
            }
            case 4: {
                final XyRenderer xyData = this.buildChartWithSymbols(hssfSheet, picture, symbols);
                if (xyData == null) {
                    return null;
                }
                final XyDataset xySeries = this.buildSeriesCollection(hssfSheet, picture, xyData, (short)4);
                // Unlike the other branches, the scatter branch also gives up when no series
                // survived.
                if (xySeries == null || xySeries.getSeriesCount() == 0) {
                    return null;
                }
                this.applyAxisRange(xyData, xySeries, picture);
                // Filled markers are set only after the dataset is built, because building may
                // remove renderers for series without values.
                for (int i = 0; i < xyData.getSeriesRendererCount(); ++i) {
                    ((XySeriesRenderer)xyData.getSeriesRendererAt(i)).setFillMarkers(true);
                }
                return ChartMaker.createScatterChart(xySeries, xyData);
            }
            case 2: {
                final XyRenderer xyData = this.buildChartWithSymbols(hssfSheet, picture, symbols);
                if (xyData == null) {
                    return null;
                }
                final XyDataset xySeries = this.buildSeriesCollection(hssfSheet, picture, xyData, (short)2);
                if (xySeries == null) {
                    return null;
                }
                this.applyAxisRange(xyData, xySeries, picture);
                xyData.setMarkerSize(10);
                return ChartMaker.createLineChart(xySeries, xyData);
            }
            case 3: {
                final BaseRenderer lyCate = this.buildPieRenderer(hssfSheet, picture);
                if (lyCate == null) {
                    return null;
                }
                lyCate.setDisplayValues(true);
                final LabeledSeries lySeries = this.buildPieSeries(hssfSheet, picture);
                if (lySeries == null) {
                    return null;
                }
                return ChartMaker.createPieChart(lySeries, lyCate);
            }
        }
    }
    
    /**
     * The three assignments must come before buildChartByType, because the builders read
     * workbookRef, linkRecords and the min and max fields. clearState then drops the references
     * whether the result is a chart or null.
     */
    public ChartModel convert(final Worksheet hssfSheet, final PictureShape picture) {
        this.workbookRef = hssfSheet.getSheetRecords().getWorkbookModel();
        // With the minimum at the largest double and the maximum at its negative, the first value
        // read sets both.
        this.minValue = Double.MAX_VALUE;
        this.maxValue = -Double.MAX_VALUE;
        this.linkRecords = picture.getSeriesTextLinks();
        final ChartModel newChart = this.buildChartByType(hssfSheet, picture);
        this.clearState();
        return newChart;
    }
    
    /**
     * minValue and maxValue are left as they are here; convert resets them before the next chart.
     */
    public final void clearState() {
        this.workbookRef = null;
        this.chart = null;
        this.linkRecords = null;
    }
    
    /**
     * A formula needs a cell position to evaluate against, so the loop picks the first existing
     * row that has a free column. That is the column just before its first cell, or else the one
     * after its last cell: a row starting at column 2 gives column 1. If no row qualifies, the
     * result is null. The temporary cell is released after evaluation.
     */
    public final EvalValue evaluateDefinedName(final Worksheet sheet, final DefinedName formulaPtg) {
        EvaluationCell req = null;
        for (int i = sheet.getFirstRowNum(); i <= sheet.getLastRowNum(); ++i) {
            final SheetRow row = (SheetRow)sheet.getRow(i);
            // A missing row is passed over.
            if (row == null) {
                continue;
            }
            short column = -1;
            if (row.getFirstCellNum() > 0) {
                column = (short)(row.getFirstCellNum() - 1);
            }
            else if (row.getLastCellNum() < SpreadsheetLimits.MAX_COLUMN) {
                column = (short)(row.getLastCellNum() + 1);
            }
            if (column >= 0) {
                req = new EvaluationCell((BookModel)sheet.getWorkbook(), sheet, i, column);
                break;
            }
        }
        if (req != null) {
            req.setFormulaTokens(formulaPtg.getFormulaTokens());
            final FormulaCalculator fe = new FormulaCalculator((BookModel)sheet.getWorkbook());
            final EvalValue result = fe.evaluate(req);
            req.release();
            return result;
        }
        return null;
    }
    
    /**
     * The offset steps down the rows of a one-column range or across the columns of a one-row
     * range. A two-dimensional range returns an empty string. A missing row or cell returns offset
     * + 1 as text, so offset 0 gives "1".
     */
    public final String getCategoryLabel(final SheetData sheet, final AreaToken categoryRef, final int offset) {
        if (categoryRef.getFirstColumn() == categoryRef.getLastColumn()) {
            final RowModel row = sheet.getRow(categoryRef.getFirstRow() + offset);
            if (row != null) {
                final CellModel cell = row.getCell(categoryRef.getFirstColumn());
                if (cell != null) {
                    return this.getCellText(sheet, cell);
                }
            }
        }
        else {
            if (categoryRef.getFirstRow() != categoryRef.getLastRow()) {
                return "";
            }
            final RowModel row = sheet.getRow(categoryRef.getFirstRow());
            if (row != null) {
                final CellModel cell = row.getCell(categoryRef.getFirstColumn() + offset);
                if (cell != null) {
                    return this.getCellText(sheet, cell);
                }
            }
        }
        return String.valueOf(offset + 1);
    }
    
    /**
     * Only cell type 0 yields its stored number; a null cell or any other type counts as 0.0.
     */
    public final double getNumericValue(final SheetData sheet, final CellModel cell) {
        if (cell == null) {
            return 0.0;
        }
        final int type = cell.getCellType();
        if (type == 0) {
            return cell.getNumericCellValue();
        }
        return 0.0;
    }
    
    /**
     * Area maps to 0, Bar to 1, Line to 2, Pie to 3 and Scatter to 4; any other chart type maps to
     * 10, which buildChartByType draws as a bar chart.
     */
    public short getChartTypeCode(final PictureShape picture) {
        final PictureShape.ChartType shapeType = picture.getChartType();
        final int shapeTypeInt = shapeType.ordinal();
        if (shapeTypeInt == PictureShape.ChartType.Area.ordinal()) {
            return 0;
        }
        if (shapeTypeInt == PictureShape.ChartType.Bar.ordinal()) {
            return 1;
        }
        if (shapeTypeInt == PictureShape.ChartType.Line.ordinal()) {
            return 2;
        }
        if (shapeTypeInt == PictureShape.ChartType.Pie.ordinal()) {
            return 3;
        }
        if (shapeTypeInt == PictureShape.ChartType.Scatter.ordinal()) {
            return 4;
        }
        return 10;
    }
    
    /**
     * The first token decides how values are read. An area is read along its single row or column.
     * A memory area reads every cell-reference token after it, each resolving its own sheet. A
     * name is evaluated and read as numbers. A single cell reference gives one value. Null or
     * empty tokens, or a failure while evaluating a name, return null; any other first token
     * returns an empty list.
     */
    public final List<Double> getSeriesValues(final Worksheet sheet, final FormulaToken[] ptgs) {
        if (ptgs != null && ptgs.length > 0) {
            final List<Double> valueArr = new ArrayList<Double>();
            SheetData seriesSheet = null;
            if (ptgs[0] instanceof AreaToken) {
                final AreaToken ptg = (AreaToken)ptgs[0];
                final ExternalLinks.SheetReference supBookWrapper = this.workbookRef.findSheetReference(ptg.getExternSheetIndex());
                if (supBookWrapper == null) {
                    final int index = this.workbookRef.getInternalSheetIndex(ptg.getExternSheetIndex());
                    seriesSheet = sheet.getWorkbook().getSheetAt(index);
                }
                else {
                    seriesSheet = sheet.getWorkbook().getSheetByName(supBookWrapper.getSheetName());
                }
                if (ptg.getFirstRow() == ptg.getLastRow()) {
                    final RowModel row = seriesSheet.getRow(ptg.getFirstRow());
                    for (int i = ptg.getFirstColumn(); i <= ptg.getLastColumn(); ++i) {
                        valueArr.add((row != null) ? this.getNumericValue(seriesSheet, row.getCell(i)) : 0.0);
                    }
                }
                else if (ptg.getFirstColumn() == ptg.getLastColumn()) {
                    for (int i = ptg.getFirstRow(); i <= ptg.getLastRow(); ++i) {
                        final RowModel row = seriesSheet.getRow(i);
                        valueArr.add((row != null) ? this.getNumericValue(seriesSheet, row.getCell(ptg.getFirstColumn())) : 0.0);
                    }
                }
            }
            else if (ptgs[0] instanceof MemAreaToken) {
                for (int i = 0; i < ptgs.length; ++i) {
                    if (ptgs[i] instanceof CellRefToken) {
                        final CellRefToken ref = (CellRefToken)ptgs[i];
                        final ExternalLinks.SheetReference supBookWrapper = this.workbookRef.findSheetReference(ref.getExternSheetIndex());
                        if (supBookWrapper == null) {
                            final int index2 = this.workbookRef.getInternalSheetIndex(ref.getExternSheetIndex());
                            seriesSheet = sheet.getWorkbook().getSheetAt(index2);
                        }
                        else {
                            seriesSheet = sheet.getWorkbook().getSheetByName(supBookWrapper.getSheetName());
                        }
                        final RowModel row = seriesSheet.getRow(ref.getRow());
                        valueArr.add((row != null) ? this.getNumericValue(seriesSheet, row.getCell(ref.getColumn())) : 0.0);
                    }
                }
            }
            else if (ptgs[0] instanceof NameToken) {
                try {
                    final NameToken ptg2 = (NameToken)ptgs[0];
                    final DefinedName exp = ((BookModel)sheet.getWorkbook()).getDefinedName(ptg2.getIndex());
                    final EvalValue dv = this.evaluateDefinedName(sheet, exp);
                    // A result that is not an area adds nothing. A non-number cell inside the area
                    // fails the NumberValue cast, which the catch below turns into null.
                    if (dv instanceof AreaValue) {
                        final AreaValue ref2 = (AreaValue)dv;
                        if (ref2.getFirstRow() == ref2.getLastRow()) {
                            for (int i = ref2.getFirstColumn(); i <= ref2.getLastColumn(); ++i) {
                                final NumberValue numValDv = (NumberValue)ref2.getValueAt(ref2.getFirstRow(), i);
                                valueArr.add(numValDv.getNumber());
                            }
                        }
                        else if (ref2.getFirstColumn() == ref2.getLastColumn()) {
                            for (int i = ref2.getFirstRow(); i <= ref2.getLastRow(); ++i) {
                                final NumberValue numValDv = (NumberValue)ref2.getValueAt(i, ref2.getFirstColumn());
                                valueArr.add(numValDv.getNumber());
                            }
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
            else if (ptgs.length > 0 && ptgs[0] instanceof CellRefToken) {
                final CellRefToken ref = (CellRefToken)ptgs[0];
                final ExternalLinks.SheetReference supBookWrapper = this.workbookRef.findSheetReference(ref.getExternSheetIndex());
                if (supBookWrapper == null) {
                    final int index = this.workbookRef.getInternalSheetIndex(ref.getExternSheetIndex());
                    seriesSheet = sheet.getWorkbook().getSheetAt(index);
                }
                else {
                    seriesSheet = sheet.getWorkbook().getSheetByName(supBookWrapper.getSheetName());
                }
                final RowModel row = seriesSheet.getRow(ref.getRow());
                valueArr.add((row != null) ? this.getNumericValue(seriesSheet, row.getCell(ref.getColumn())) : 0.0);
            }
            return valueArr;
        }
        return null;
    }
    
    /**
     * Type 0 is formatted with the cell style's data format, and format type 10 switches to date
     * formatting that honours the workbook's 1904 date flag. Type 4 becomes "true" or "false", and
     * type 1 is looked up in the shared strings, with rich text flattened to plain text. Every
     * other type gives an empty string.
     */
    public final String getCellText(final SheetData sheet, final CellModel cell) {
        String strValue = null;
        final CellStyleModel style = cell.getCellStyle();
        switch (cell.getCellType()) {
            default: {
                strValue = "";
                break;
            }
            case 0: {
                final String formatStr = DataFormats.getFormatString(this.workbookRef, style.getDataFormat());
                short formatId = ValueFormatter.getInstance().getFormatType(formatStr);
                if (formatId != 10) {
                    final double dValue = cell.getNumericCellValue();
                    strValue = ValueFormatter.getInstance().formatNumber(formatStr, dValue, formatId);
                    break;
                }
                strValue = ValueFormatter.getInstance().formatDate(formatStr, cell.getDateCellValue(sheet.getWorkbook().isDate1904()));
                break;
            }
            case 4: {
                strValue = new StringBuilder().append(cell.getBooleanValue()).toString();
                break;
            }
            case 1: {
                final Object rs = sheet.getWorkbook().getSharedString(cell.getStringIndex());
                if (rs instanceof RichText) {
                    strValue = ((RichText)rs).getString(null);
                    break;
                }
                strValue = (String)rs;
                break;
            }
        }
        return strValue;
    }
    
    /**
     * Walks the shape's series in order, naming untitled ones "Series n" from 1, and adds one
     * dataset entry per usable series. xyCates is captured before any removal, so xyCates[i] still
     * matches series[i]. A series with no value tokens is removed from both the renderer and the
     * shape.
     */
    public final XyDataset buildSeriesCollection(final Worksheet hssfSheet, final PictureShape picture, final XyRenderer xyData, final short type) {
        final XyDataset xySeries = new XyDataset();
        final PictureShape.Series[] series = picture.getSeries();
        final SeriesRenderer[] xyCates = xyData.getSeriesRenderers();
        for (int i = 0, count = series.length; i < count; ++i) {
            String title;
            if (series[i].getTitle() != null) {
                title = series[i].getTitle();
            }
            else {
                title = "Series " + (i + 1);
            }
            List<Double> xValue = null;
            boolean equals = true;
            if (type == 4) {
                xValue = new ArrayList<Double>();
                final FormulaToken[] categoryRefs = series[i].getCategoriesLink().getFormulaOfLink();
                if (categoryRefs.length > 0) {
                    xValue = this.getSeriesValues(hssfSheet, categoryRefs);
                    // If any two neighbouring x values differ by less than 1e-9, equals becomes
                    // false and the series is built as a plain indexed series instead of x/y
                    // pairs: x = [1, 2, 2] does this. A null x list skips the loop, leaving equals
                    // true.
                    for (int valueLen = (xValue != null) ? xValue.size() - 1 : 0, ii = 0; ii < valueLen; ++ii) {
                        if (Math.abs(xValue.get(ii) - xValue.get(ii + 1)) < 1.0E-9f) {
                            equals = false;
                            break;
                        }
                    }
                }
            }
            final FormulaToken[] dataRefs = series[i].getValuesLink().getFormulaOfLink();
            if (dataRefs.length <= 0) {
                xyData.removeSeriesRenderer(xyCates[i]);
                picture.removeSeries(series[i]);
            }
            else {
                final List<Double> yValue = this.getSeriesValues(hssfSheet, dataRefs);
                if (type == 4 && equals) {
                    // x/y pairing needs both lists with the same length; otherwise the series is
                    // skipped while its renderer entry stays.
                    if (xValue == null || yValue == null || xValue.size() != yValue.size()) {
                        continue;
                    }
                    final PointSeries xydata = new PointSeries(title);
                    for (int j = 0; j < xValue.size(); ++j) {
                        xydata.add(xValue.get(j), yValue.get(j));
                        // Every y value of every series widens the shared range that
                        // applyAxisRange later puts on the y axis.
                        this.minValue = Math.min(yValue.get(j), this.minValue);
                        this.maxValue = Math.max(yValue.get(j), this.maxValue);
                    }
                    xySeries.addSeries(xydata);
                }
                else {
                    if (yValue == null) {
                        continue;
                    }
                    final LabeledSeries data = new LabeledSeries(title);
                    for (final Double iter : yValue) {
                        data.addValue(iter);
                        this.minValue = Math.min(iter, this.minValue);
                        this.maxValue = Math.max(iter, this.maxValue);
                    }
                    // Values are positioned by their index through toXySeries, matching the
                    // 1-based x labels set in buildChartWithSymbols.
                    xySeries.addSeries(data.toXySeries());
                }
            }
        }
        return xySeries;
    }
    
    /**
     * For non-scatter charts the x axis runs from 0.5 to the longest series length plus 0.5, so
     * each point sits in the middle of a slot: four items give 0.5 to 4.5. Scatter charts take x
     * bounds from the first series, overridden by the first value-range record where it is not
     * automatic, and read y limits from the second record. Other charts read y limits from the
     * first record.
     */
    public final void applyAxisRange(final XyRenderer xyData, final XyDataset xySeries, final PictureShape picture) {
        // With no series, maxLen stays -1, so a non-scatter x maximum becomes -0.5.
        int maxLen = -1;
        for (int i = 0; i < xySeries.getSeriesCount(); ++i) {
            final int len = xySeries.getSeriesAt(i).getItemCount();
            maxLen = Math.max(maxLen, len);
        }
        final List<ValueRangeRecord> ranges = picture.getValueRanges();
        final int rangeLen = ranges.size();
        final short type = this.getChartTypeCode(picture);
        if (rangeLen > 0) {
            double minXVal;
            double maxXVal;
            final ValueRangeRecord yRange;
            if (type != 4) {
                minXVal = 0.5;
                maxXVal = maxLen + 0.5;
                yRange = ranges.get(0);
            }
            else {
                minXVal = xySeries.getSeriesAt(0).getMinX();
                maxXVal = xySeries.getSeriesAt(0).getMaxX();
                final ValueRangeRecord range2 = ranges.get(0);
                if (!range2.isAutomaticMinimum()) {
                    minXVal = range2.getMinimumAxisValue();
                }
                if (!range2.isAutomaticMaximum()) {
                    maxXVal = range2.getMaximumAxisValue();
                }
                yRange = ranges.get(1);
            }
            xyData.setXAxisMin(minXVal);
            xyData.setXAxisMax(maxXVal);
            // A fixed axis bound replaces the accumulated data bound; an automatic one keeps the
            // value gathered from the series.
            if (!yRange.isAutomaticMinimum()) {
                this.minValue = yRange.getMinimumAxisValue();
            }
            if (!yRange.isAutomaticMaximum()) {
                this.maxValue = yRange.getMaximumAxisValue();
            }
        }
        else {
            double minXVal;
            double maxXVal;
            if (type != 4) {
                minXVal = 0.5;
                maxXVal = maxLen + 0.5;
            }
            else {
                minXVal = xySeries.getSeriesAt(0).getMinX();
                maxXVal = xySeries.getSeriesAt(0).getMaxX();
            }
            xyData.setXAxisMin(minXVal);
            xyData.setXAxisMax(maxXVal);
        }
        xyData.setYAxisMin(this.minValue);
        xyData.setYAxisMax(this.maxValue);
    }
    
    static {
        // Eager creation here means getInstance never returns null.
        ChartBuilder.instance = new ChartBuilder();
    }
}
