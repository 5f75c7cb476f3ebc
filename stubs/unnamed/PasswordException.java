/*
 * Stand-in for iText's BadPasswordException, the error of the PDF password probe (DocumentReader),
 * which is not served here: the PDF cannot be opened without a password.
 */
package unnamed;

import java.io.IOException;

public class PasswordException extends IOException {
    public PasswordException(String message) {
        super(message);
    }
}
