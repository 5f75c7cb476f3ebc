package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SeriesCollection
{
    public ArrayList<ParagraphNode> series;
    
    public SeriesCollection(final byte[] mainStream, final byte[] propStream, final byte[] shortSectorTable, final int sectorSize, final int smallBlockSize, final FileInformation fib) {
        this.series = new ArrayList<ParagraphNode>();
        final BlockDirectory directory = new BlockDirectory(propStream, sectorSize, smallBlockSize, 4);
        for (int len = directory.getCount(), header_block = 0; header_block < len; ++header_block) {
            final int block_start = ByteUtils.toInt(directory.getEntry(header_block).getStartBlock());
            final int offset = block_start * 512;
            final NodeTable table = new NodeTable(mainStream, shortSectorTable, offset, fib);
            for (int num_series = table.getCount(), i = 0; i < num_series; ++i) {
                final ParagraphNode node = table.getNode(i);
                if (node != null) {
                    this.series.add(node);
                }
            }
        }
    }
    
    public ArrayList<ParagraphNode> getSeries() {
        return this.series;
    }
    
    public void splitSeriesByLines(final StringBuilder text, final PieceTableReader pieceTableReader) {
        if (pieceTableReader != null) {
            final Piece[] pieces = pieceTableReader.getPieces();
            for (final PropertyRun papx : pieceTableReader.getText().getRuns()) {
                final PieceReference sprm = papx.getDescriptor().getPieceReference();
                if (!sprm.isValid()) {
                    continue;
                }
                int pieceIdx = sprm.getIndex();
                if (pieceIdx < 0 || pieceIdx >= pieces.length) {
                    continue;
                }
                Piece piece = pieces[pieceIdx];
                final PieceIterator it = piece.getEntries();
                // a node is added once if any entry of the piece has type 1
                boolean found = false;
                while (it.hasNext()) {
                    if (it.next().getType() == 1) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    final Piece newPiece = new Piece(2);
                    newPiece.append(piece.getBytes());
                    final ParagraphNode node = new ParagraphNode(papx.getStart(), papx.getEnd(), newPiece);
                    this.series.add(node);
                }
            }
        }
        final List<ParagraphNode> sortedSeries = new ArrayList<ParagraphNode>(this.series);
        Collections.sort(sortedSeries, PropertyNode.Sorting.COMPARATOR);
        final Map<ParagraphNode, Integer> indexOf = new IdentityHashMap<ParagraphNode, Integer>();
        int i = 0;
        for (final ParagraphNode node : this.series) {
            indexOf.put(node, i++);
        }
        final Comparator<ParagraphNode> seriesComparator = new Comparator<ParagraphNode>() {
            @Override
            public int compare(final ParagraphNode o1, final ParagraphNode o2) {
                return indexOf.get(o1).compareTo(indexOf.get(o2));
            }
        };
        final List<ParagraphNode> result = new LinkedList<ParagraphNode>();
        int pos = 0;
        int paragraphIdx = 0;
        final int textLen = text.length();
        for (int j = 0; j < textLen; ++j) {
            final char c = text.charAt(j);
            if (c == '\r' || c == '\u0007' || c == '\f') {
                final int currentPos = j + 1;
                final List<ParagraphNode> paragraphSeries = new LinkedList<ParagraphNode>();
                boolean ok = true;
                int k = paragraphIdx;
                while (k < sortedSeries.size()) {
                    final ParagraphNode node = sortedSeries.get(k);
                    if (node.getEnd() - 1 > j) {
                        paragraphIdx = k;
                        ok = false;
                        break;
                    }
                    paragraphSeries.add(node);
                    ++k;
                }
                if (ok) {
                    paragraphIdx = sortedSeries.size() - 1;
                }
                ParagraphNode resultSeries = null;
                if (paragraphSeries.size() == 0) {
                    final Piece piece2 = new Piece(2);
                    resultSeries = new ParagraphNode(pos, currentPos, piece2);
                    result.add(resultSeries);
                }
                else if (paragraphSeries.size() == 1) {
                    final ParagraphNode currentSeries = paragraphSeries.get(0);
                    if (currentSeries.getStart() == pos && currentSeries.getEnd() == currentPos) {
                        resultSeries = currentSeries;
                        result.add(resultSeries);
                    }
                }
                if (resultSeries == null) {
                    Collections.sort(paragraphSeries, seriesComparator);
                    Piece resultPiece = null;
                    for (final ParagraphNode paragraphPapx : paragraphSeries) {
                        if (resultPiece == null) {
                            try {
                                resultPiece = (Piece)paragraphPapx.getPiece().clone();
                                continue;
                            }
                            catch (CloneNotSupportedException ex) {
                                throw new Error(ex);
                            }
                        }
                        resultPiece.appendFrom(paragraphPapx.getPropertyBytes(), 2);
                    }
                    resultSeries = new ParagraphNode(pos, currentPos, resultPiece);
                    result.add(resultSeries);
                }
                pos = currentPos;
            }
        }
        this.series = new ArrayList<ParagraphNode>(result);
    }
}
