package unnamed;

public class StringArrayReader {
	public ItemList<StoredString> output; 

    public StringArrayReader(ItemList<StoredString> output) {
        this.output = output;
    }

    /**
     * Adds a string to the given list
     */
    public static void addString(ItemList<StoredString> strings, StoredString string) {
        strings.add(string);
    }

    /**
     * Reads stringCount strings from the stream into the output list
     */
    public void readStrings(int stringCount, RecordStream stream)
    {
        for (int i = 0; i < stringCount; i++) {
            StoredString string;
            int len = stream.available();
            if (len == 0) {
                if (stream.hasNextRecord()) {
                    // Not the last record, but records not long enough so need to
                    //  do a continue to a new record
                } else {
                    // This is the last record, but we haven't got as many strings
                    //  as we expected. That's a bit poor, but we can cope
                    System.err.println("Ran out of data before creating " +
                            "all the strings! String at index " + i);
                    string = new StoredString("");
                    addString(output, string);
                    continue;
                }
            }
            string = new StoredString(stream);
            addString(output, string);
        }
    }
}
