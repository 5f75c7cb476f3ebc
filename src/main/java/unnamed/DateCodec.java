/*
 * Stores a Date as eight 16-bit fields from offset, via ByteUtils: year, month, day of week, day,
 * hour, minute, second, millisecond. It reads them back in the default time zone, so each call
 * touches 16 bytes.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateCodec {
   public static Date readDate(byte[] bytes, int offset) {
      // A new calendar starts at the current moment, but every date and time field is set below,
      // so none of that moment carries over.
      Calendar calendar = new GregorianCalendar();
      calendar.set(Calendar.YEAR, ByteUtils.getShort(bytes, offset));
      // Stored months are 1-based while Calendar.MONTH is 0-based, so a stored 1 becomes 0,
      // January.
      calendar.set(Calendar.MONTH, ByteUtils.getShort(bytes, offset + 2) - 1);
      // The day-of-week field at offset + 4 is not read back; the weekday follows from the date
      // fields.
      calendar.set(Calendar.DAY_OF_MONTH, ByteUtils.getShort(bytes, offset + 6));
      calendar.set(Calendar.HOUR_OF_DAY, ByteUtils.getShort(bytes, offset + 8));
      calendar.set(Calendar.MINUTE, ByteUtils.getShort(bytes, offset + 10));
      calendar.set(Calendar.SECOND, ByteUtils.getShort(bytes, offset + 12));
      calendar.set(Calendar.MILLISECOND, ByteUtils.getShort(bytes, offset + 14));
      return calendar.getTime();
   }

   public static void writeDate(Date date, byte[] bytes, int offset) {
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime(date);
      ByteUtils.putShort(bytes, offset, (short) calendar.get(Calendar.YEAR));
      ByteUtils.putShort(bytes, offset + 2, (short) (calendar.get(Calendar.MONTH) + 1));
      // Calendar numbers Sunday as 1, so the stored value runs from 0 for Sunday to 6 for
      // Saturday.
      ByteUtils.putShort(bytes, offset + 4, (short) (calendar.get(Calendar.DAY_OF_WEEK) - 1));
      ByteUtils.putShort(bytes, offset + 6, (short) calendar.get(Calendar.DAY_OF_MONTH));
      ByteUtils.putShort(bytes, offset + 8, (short) calendar.get(Calendar.HOUR_OF_DAY));
      ByteUtils.putShort(bytes, offset + 10, (short) calendar.get(Calendar.MINUTE));
      ByteUtils.putShort(bytes, offset + 12, (short) calendar.get(Calendar.SECOND));
      ByteUtils.putShort(bytes, offset + 14, (short) calendar.get(Calendar.MILLISECOND));
   }
}
