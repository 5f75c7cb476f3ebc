/*
 * Mutable holder for a version number, signature bytes and a certificate; only the signature has a
 * setter, and all three are public fields.
 */
package unnamed;

import java.security.cert.Certificate;

public class SignatureInfo
{
	public int version;
	public byte[] signature;
	public Certificate certificate;
	
	public Certificate getCertificate()
	{
		return certificate;
	}
	
	public byte[] getSignature()
	{
		return signature;
	}
	public void setSignature(byte signature[])
	{
		this.signature = signature;
	}
	public int getVersion()
	{
		return version;
	}
}
