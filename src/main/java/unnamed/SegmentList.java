/*
 * Synchronized list of time segments with lookup by time. Segments are added, then sorted by time,
 * then searched by binary search for the one whose range covers a given time. Every method locks
 * this object, and findSegment depends on sortSegments having ordered the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SegmentList {
    public List<TimeSegment> segments = new ArrayList<>();

    public synchronized void addSegment(TimeSegment segment) {
        // Null segments, and segments whose end time is not below the fixed limit, are dropped
        // silently. Nothing is sorted here, so sortSegments must run before a search.
        if (segment != null && segment.getEndTime(null) < 1152921504606846976L) {
            this.segments.add(segment);
        }
    }

    public synchronized void clear() {
        if (this.segments != null) {
            this.segments.clear();
        }
    }

    /**
     * Unlike clear(), this drops the list itself, so later calls find a null list; the null checks
     * make a repeat release or clear do nothing.
     */
    public synchronized void release() {
        if (this.segments != null) {
            this.segments.clear();
            this.segments = null;
        }
    }

    /**
     * Binary search for the segment whose [start, end) contains the time. Returns null for an
     * empty list, a negative time, a time at or past the last segment's end, or a time no segment
     * contains.
     */
    public synchronized TimeSegment findSegment(long timeFromMuseifiedS, boolean isSeek) {
        TimeSegment timeSegment;
        int count = this.segments.size();
        // The early range check against the last segment's end assumes the list is already sorted.
        if (count != 0 && timeFromMuseifiedS >= 0 && timeFromMuseifiedS < this.segments.get(count - 1).getEndTime(null)) {
            int low = 0;
            // Example with [0,10), [10,20), [20,30) and time 15: low 0, high 3, mid 1, which holds
            // 15 and is returned. A time that falls in a gap between segments keeps narrowing
            // until low passes high, which gives null.
            int high = count;
            while (true) {
                if (low > high) {
                    timeSegment = null;
                    break;
                }
                int mid = (high + low) / 2;
                timeSegment = this.segments.get(mid);
                long startTime = timeSegment.getStartTime(null);
                long endTime = timeSegment.getEndTime(null);
                if (timeFromMuseifiedS >= startTime && timeFromMuseifiedS < endTime) {
                    break;
                } else if (startTime > timeFromMuseifiedS) {
                    high = mid - 1;
                } else if (endTime <= timeFromMuseifiedS) {
                    low = mid + 1;
                }
            }
        } else {
            timeSegment = null;
        }
        return timeSegment;
    }

    public synchronized void sortSegments() {
        try {
            Collections.sort(this.segments, new Comparator<TimeSegment>() {
                @Override
                public int compare(TimeSegment t1, TimeSegment t2) {
                    // Never returns 0: a segment ending at or before another's start sorts first,
                    // and anything else sorts after. The empty catch discards any exception the
                    // sort throws.
                    return t1.getEndTime(null) <= t2.getStartTime(null) ? -1 : 1;
                }
            });
        } catch (Exception e) {
        }
    }
}
