/*
 * Checks GetPremiumActivity when no billing service is present, and checks the verification of
 * purchase signatures. The first test opens the screen while not premium and expects the purchase
 * layout and an unready billing client. It then checks that the purchase button shows a toast only
 * when offline, and that close finishes the screen without opening another. The second test signs
 * a purchase JSON with a key pair made in the test, and expects SignatureVerifier to accept it
 * only with the matching public key.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import unnamed.FileListCache;
import unnamed.SignatureVerifier;

@RunWith(RobolectricTestRunner.class)
public class GetPremiumActivityTest {

    @Before
    public void notPremium() {
        // isPremium is static, so it is cleared before each test to make the screen show its
        // purchase state.
        FileListCache.isPremium = false;
    }

    @Test
    public void screenOpensNotPremiumSurvivesUnavailableBillingAndAsksForInternetOffline() throws Exception {
        // Making the BillingClient tag loggable lets ShadowLog record its message for the
        // assertion below.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        GetPremiumActivity screen = (GetPremiumActivity) AppStartTest.start(new Intent(TestDevice.context(), GetPremiumActivity.class));
        assertEquals(View.VISIBLE, screen.purchaseLayout.getVisibility());
        assertEquals(View.GONE, screen.premiumLayout.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").toString().contains("Billing service unavailable on device."));
        assertFalse(screen.isBillingReady);

        screen.purchaseButton.performClick();
        // While online with billing not ready, a purchase tap gives no toast.
        assertNull(ShadowToast.getLatestToast());
        // A null active network makes the screen treat the device as offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.purchaseButton.performClick();
        assertEquals(screen.getString(R.string.no_internet_toast), ShadowToast.getTextOfLatestToast());

        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPurchaseCountsOnlyWithTheSignatureOfTheKeyItIsCheckedWith() throws Exception {
        KeyPair own = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The product id comes from FileListCache, so the payload names the product the app sells.
        String json = "{\"productId\":\"" + FileListCache.removeAdsProductId + "\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(own.getPrivate());
        signer.update(json.getBytes());
        // NO_WRAP keeps the Base64 on one line, in the same form as the encoded public keys below.
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(SignatureVerifier.verify(Base64.encodeToString(own.getPublic().getEncoded(), Base64.NO_WRAP), json, signature));
        assertFalse(SignatureVerifier.verify(Base64.encodeToString(other.getPublic().getEncoded(), Base64.NO_WRAP), json, signature));
        // The activity is only constructed and never set up. Its own check rejects the signature
        // because the signing key was generated in this test.
        assertFalse(Robolectric.buildActivity(GetPremiumActivity.class).get().verifySignatureInternal(json, signature));
    }
}
