/*
 * Holds a PDF array as an ordered list of COS objects and writes it out in bracketed PDF syntax.
 * The typed getters pass the stored object through CosReference.resolve and return null when the
 * result has a different kind. getRawAt and getNameAt use the stored object as is. writeTo prints
 * null items as CosNull.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public class PdfArray extends CosObject implements Iterable<CosObject> {

   public ArrayList<CosObject> items;

   public PdfArray() {
      super(5);
      this.items = new ArrayList<>();
   }

   public PdfArray(int capacity) {
      super(5);
      this.items = new ArrayList<>(capacity);
   }

   public PdfArray(CosObject object) {
      super(5);
      this.items = new ArrayList<>();
      this.items.add(object);
   }

   public PdfArray(PdfArray other) {
      super(5);
      // Copies the other array's list, so adding or removing on one leaves the other alone, while
      // the items themselves stay shared.
      this.items = new ArrayList<>(other.items);
   }

   public PdfArray(float[] floatArray) {
      super(5);
      this.items = new ArrayList<>();
      this.addFloats(floatArray);
   }

   public PdfArray(int[] intArray) {
      super(5);
      this.items = new ArrayList<>();
      this.addInts(intArray);
   }

   public boolean addItem(CosObject object) {
      return this.items.add(object);
   }

   /**
    * Each value becomes a new CosNumber appended at the end; the result is always true, as it is
    * for addInts.
    */
   public boolean addFloats(float[] values) {
      for(int index = 0; index < values.length; ++index) {
         this.items.add(new CosNumber(values[index]));
      }

      return true;
   }

   public boolean addInts(int[] values) {
      for(int index = 0; index < values.length; ++index) {
         this.items.add(new CosNumber(values[index]));
      }

      return true;
   }

   public boolean contains(CosObject object) {
      return this.items.contains(object);
   }

   @Deprecated
   public ArrayList<CosObject> getItems() {
      // Returns the live list, so changes made through it change this array.
      return this.items;
   }

   public boolean isEmpty() {
      return this.items.isEmpty();
   }

   @Override
   public Iterator<CosObject> iterator() {
      return this.items.iterator();
   }

   public ListIterator<CosObject> listIterator() {
      return this.items.listIterator();
   }

   @Override
   public void writeTo(CosWriter cosWriter, OutputStream stream) {
      try {
         // Reports this array to the writer before any bytes are written.
         CosWriter.onWrite(cosWriter, 11, this);
         // 91, 93 and 32 are the ASCII codes of '[', ']' and space.
         stream.write(91);
         Iterator<CosObject> iterator = this.items.iterator();
         // The first item is written with no separator before it; an empty array comes out as
         // "[]".
         if(iterator.hasNext()) {
            CosObject first = iterator.next();
            CosObject current;
            if(first == null) {
               current = CosNull.INSTANCE;
            } else {
               current = first;
            }

            current.writeTo(cosWriter, stream);
         }

         while(iterator.hasNext()) {
            CosObject next = iterator.next();
            CosObject current;
            if(next == null) {
               current = CosNull.INSTANCE;
            } else {
               current = next;
            }

            // items of these types are written without a separating space
            int type = current.getType();
            if(type != 5 && type != 6 && type != 4 && type != 3) {
               stream.write(32);
            }

            current.writeTo(cosWriter, stream);
         }

         stream.write(93);
      } catch (Throwable thrown) {
         // IOException from the stream escapes as is through sneakyThrow, not wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public void insertAt(int index, CosObject object) {
      this.items.add(index, object);
   }

   public void prepend(CosObject object) {
      this.items.add(0, object);
   }

   public double[] toDoubleArray() {
      // Every element has to resolve to a number: otherwise getNumericAt returns null and
      // doubleValue throws.
      int count = this.size();
      double[] values = new double[count];

      for(int index = 0; index < count; ++index) {
         double value = this.getNumericAt(index).doubleValue();
         values[index] = value;
      }

      return values;
   }

   public CosBoolean getBooleanAt(int index) {
      CosObject object = this.getObjectAt(index);
      if(object == null || !object.isBoolean()) {
         object = null;
      }

      return (CosBoolean)object;
   }

   public CosName getNameAt(int index) {
      // Reads the stored object without CosReference.resolve, so a stored reference yields null
      // even if it points at a name.
      CosObject object = this.getRawAt(index);
      if(!(object instanceof CosName)) {
         object = null;
      }

      return (CosName)object;
   }

   public CosNumber getNumericAt(int index) {
      CosObject object = this.getObjectAt(index);
      if(object == null || !object.isNumber()) {
         object = null;
      }

      return (CosNumber)object;
   }

   public CosObject getObjectAt(int index) {
      // An index outside 0..size-1 throws IndexOutOfBoundsException from the list.
      return CosReference.resolve(this.getRawAt(index));
   }

   public CosObject getRawAt(int index) {
      return this.items.get(index);
   }

   public CosStream getStreamAt(int index) {
      CosObject object = this.getObjectAt(index);
      if(object == null || !object.isStream()) {
         object = null;
      }

      return (CosStream)object;
   }

   public CosString getStringAt(int index) {
      CosObject object = this.getObjectAt(index);
      if(object == null || !object.isString()) {
         object = null;
      }

      return (CosString)object;
   }

   public CosObject removeAt(int index) {
      return this.items.remove(index);
   }

   public CosObject setAt(int index, CosObject object) {
      // Returns the object that was replaced.
      return this.items.set(index, object);
   }

   public int size() {
         return this.items.size();
   }

   @Override
   public String toString() {
         // Gives the list's own text form, not PDF syntax.
         return this.items.toString();
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
