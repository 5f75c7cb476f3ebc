package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateCodec {
   /**
    * Record of eight 16-bit fields: year, 1-based month, day of week, day, hour, minute, second
    * and millisecond. The day of week at offset 4 is not read.
    */
   public static Date readDate(byte[] bytes, int offset) {
      // Uses the default time zone, so the same bytes can map to different instants on different
      // devices.
      Calendar calendar = new GregorianCalendar();
      calendar.set(1, ByteUtils.getShort(bytes, offset));
      // Calendar months start at 0 but stored months start at 1, so a stored 1 is January.
      calendar.set(2, ByteUtils.getShort(bytes, offset + 2) - 1);
      calendar.set(5, ByteUtils.getShort(bytes, offset + 6));
      calendar.set(11, ByteUtils.getShort(bytes, offset + 8));
      calendar.set(12, ByteUtils.getShort(bytes, offset + 10));
      calendar.set(13, ByteUtils.getShort(bytes, offset + 12));
      calendar.set(14, ByteUtils.getShort(bytes, offset + 14));
      return calendar.getTime();
   }

   public static void writeDate(Date date, byte[] bArr, int i) {
      GregorianCalendar gregorianCalendar = new GregorianCalendar();
      gregorianCalendar.setTime(date);
      ByteUtils.putShort(bArr, i + 0, (short) gregorianCalendar.get(1));
      short s = (short) (gregorianCalendar.get(2) + 1);
      ByteUtils.putShort(bArr, i + 2, s);
      // The day of week is stored 0-based: Calendar's Sunday (1) is stored as 0.
      s = (short) (gregorianCalendar.get(7) - 1);
      ByteUtils.putShort(bArr, i + 4, s);
      s = (short) gregorianCalendar.get(5);
      ByteUtils.putShort(bArr, i + 6, s);
      s = (short) gregorianCalendar.get(11);
      ByteUtils.putShort(bArr, i + 8, s);
      s = (short) gregorianCalendar.get(12);
      ByteUtils.putShort(bArr, i + 10, s);
      s = (short) gregorianCalendar.get(13);
      ByteUtils.putShort(bArr, i + 12, s);
      s = (short) gregorianCalendar.get(14);
      ByteUtils.putShort(bArr, i + 14, s);
   }
}
