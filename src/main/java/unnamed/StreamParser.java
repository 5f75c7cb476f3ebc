/*
 * Turns an input stream into a ParsedDocument under a ParseContext.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamParser {
   ParsedDocument parse(ParseContext context, InputStream stream) throws IOException, ParseException;
}
