/*
 * Stand-in for the native unrar library (com.rarlab.unrar.Unrar, RARLAB's UnRAR through JNI), which
 * is not served here. The one call ZipRarViewActivity makes extracts through junrar instead, and
 * answers with UnRAR's exit codes: 0 success, 11 missing or wrong password, 3 CRC error, 2 any
 * other failure.
 */
package com.rarlab.unrar;

import com.github.junrar.Archive;
import com.github.junrar.Junrar;
import com.github.junrar.exception.CrcErrorException;
import com.github.junrar.exception.InitDeciphererFailedException;
import com.github.junrar.exception.UnsupportedRarEncryptedException;
import com.github.junrar.exception.WrongPasswordException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;

public class Unrar {
    private static final int SUCCESS = 0;
    private static final int FATAL_ERROR = 2;
    private static final int CRC_ERROR = 3;
    private static final int BAD_PASSWORD = 11;

    /**
     * Extracts the whole archive, folders included, into destDir. An empty password means none.
     */
    public static int extract(String archive, String destDir, String password) {
        String pass = password == null || password.isEmpty() ? null : password;
        try {
            // junrar reads no RAR5 archives, which give FATAL_ERROR here; native UnRAR extracts
            // them.
            Junrar.extract(new File(archive), new File(destDir), pass);
            return SUCCESS;
        } catch (WrongPasswordException | UnsupportedRarEncryptedException e) {
            return BAD_PASSWORD;
        } catch (CrcErrorException | InitDeciphererFailedException e) {
            // Without a password the decipherer cannot start, and older archives keep no password
            // check, so there a wrong password shows as bad data.
            if (hasEncryptedEntries(archive, pass)) {
                return BAD_PASSWORD;
            }
            return e instanceof CrcErrorException ? CRC_ERROR : FATAL_ERROR;
        } catch (Exception e) {
            return FATAL_ERROR;
        }
    }

    private static boolean hasEncryptedEntries(String archive, String password) {
        try (Archive rar = new Archive(new File(archive), password)) {
            if (rar.isEncrypted()) {
                return true;
            }
            for (FileHeader header : rar.getFileHeaders()) {
                if (header.isEncrypted()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
