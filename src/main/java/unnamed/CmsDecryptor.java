/*
 * Decrypts one CMS enveloped-data recipient's content with a private key, using a key-transport
 * recipient bound to the named JCE provider. Failures surface as CMSException.
 */
package unnamed;

import java.security.PrivateKey;

import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.RecipientInformation;
import org.spongycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;

public final class CmsDecryptor {
    public static byte[] decryptContent(RecipientInformation recipientInformation, PrivateKey privateKey, String p7CertProvider) throws CMSException {
        return recipientInformation.getContent(new JceKeyTransEnvelopedRecipient(privateKey).setProvider(p7CertProvider));
    }
}
