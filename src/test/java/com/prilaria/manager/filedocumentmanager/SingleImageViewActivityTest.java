/*
 * Starts the single-image screen on a real 40 by 30 PNG written under test storage and waits until
 * the image view has a drawable. It then checks the shown file name and clicks the share menu
 * item. The share must be a chooser wrapping an ACTION_SEND of type image/png whose stream is a
 * content URI of the app's provider.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import unnamed.FileListCache;

@RunWith(RobolectricTestRunner.class)
public class SingleImageViewActivityTest {

    @Test
    public void showsTheImageAndItsNameAndSharesItWithItsMimeType() throws Exception {
        // launchSource is static, so it is set here rather than left over from another test.
        FileListCache.launchSource = 1;
        File png = new File(TestDevice.storage(), "Pictures/photo.png");
        png.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        SingleImageViewActivity activity = (SingleImageViewActivity) AppStartTest.start(
                new Intent(TestDevice.context(), SingleImageViewActivity.class).putExtra("IMAGEPATH", png.getPath()));
        // The drawable is only set on a later main-looper turn, so the test idles the looper until
        // it appears.
        TestDevice.waitFor(() -> activity.imageView.getDrawable() != null);
        assertEquals("photo.png", activity.binding.fileName.getText().toString());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.share_file));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI is the provider authority, then the root name external, then the file's
        // path relative to storage.
        assertEquals("content://com.prilaria.manager.filedocumentmanager.provider/external/Pictures/photo.png", stream.toString());
    }
}
