/*
 * Reports the device's ad-services SDK extension version and returns 0 on platform versions older
 * than Android R. The version-specific API call sits in a nested holder that is reached only after
 * the version check passes.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class ExtensionVersionProvider {

    public static final ExtensionVersionProvider INSTANCE;

    public final int getSdkExtensionVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensionsHolder.INSTANCE.getVersion();
        }
        return 0;
    }



    static {
        INSTANCE = new ExtensionVersionProvider();
    }

    public static final class SdkExtensionsHolder {
        public static final ExtensionVersionProvider.SdkExtensionsHolder INSTANCE;

        public final int getVersion() {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
        static {
            INSTANCE = new ExtensionVersionProvider.SdkExtensionsHolder();
        }
    }
}
