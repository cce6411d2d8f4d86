/*
 * Robolectric tests for saving web images into the vault. A MockWebServer started in setUp serves
 * the same JPEG bytes for every path, except paths starting with /missing, which get 404. The
 * first test calls the browser screen's WebViewClient callbacks by hand, so only the image URLs
 * are counted and passed to the image grid screen; it then selects both cells and saves. The
 * second test starts the grid screen directly with a URL list and checks that a failed download
 * does not stop the next one. Saved rows are read back through the vault database helper from
 * VaultFixture.
 */
package com.lansatia.applock.photoMovieVault;

import static com.lansatia.applock.photoMovieVault.VaultFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.model.HidePhoto;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoadImagesFromUrlTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        VaultFixture.setUp();
        // VaultFixture.file writes a small JPEG at this path, so the server body is a real image
        // that can be decoded.
        final byte[] jpeg = Files.readAllBytes(file("tmp/body.jpg").toPath());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/missing")) {
                    return new MockResponse().setResponseCode(404);
                }
                // The app names each download by the millisecond, so every answer takes a little time.
                return new MockResponse().setBody(new Buffer().write(jpeg)).setBodyDelay(20, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server started in setUp, so each test gets its own server.
        server.shutdown();
    }

    @Test
    public void pageImagesAreCollectedAndSelectedOnesDownloadedIntoVault() throws Exception {
        LoadUrlActivity browser = Robolectric.buildActivity(LoadUrlActivity.class).setup().get();
        WebView web = browser.findViewById(R.id.WebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = server.url("/page.html").toString();
        // The callbacks are called directly because the shadow WebView loads nothing. The .js
        // resource among them checks that only image URLs are counted, which gives 2.
        client.onPageStarted(web, page, null);
        client.onLoadResource(web, server.url("/a.jpg").toString());
        client.onLoadResource(web, server.url("/app.js").toString());
        client.onLoadResource(web, server.url("/b.png").toString());
        client.onPageFinished(web, page);
        assertEquals("2", ((TextView) browser.findViewById(R.id.text_view_count_image)).getText().toString());

        browser.findViewById(R.id.button_load_images).performClick();
        // The load button's intent is only recorded, so the grid screen is built from it here.
        Intent next = shadowOf(browser).getNextStartedActivity();
        LoadImagesFromUrlActivity images = Robolectric.buildActivity(LoadImagesFromUrlActivity.class, next).setup().get();
        // idle runs main-looper work so the grid's adapter is filled before it is counted.
        idle();
        RecyclerView grid = images.findViewById(R.id.recycler_photo_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The long press on the first cell and the click on the second together select both, which
        // the two saved rows below depend on.
        grid.getChildAt(0).findViewById(R.id.image_thumbnail).performLongClick();
        grid.getChildAt(1).findViewById(R.id.image_thumbnail).performClick();

        images.findViewById(R.id.button_save_image).performClick();
        idle();

        List<HidePhoto> rows = db().gethidePhotosDao().queryForAll();
        assertEquals(2, rows.size());
        for (HidePhoto row : rows) {
            assertEquals("BrowserDownloads", row.getParentDir());
            assertTrue(new File(row.getNewPathUrl()).exists());
            // Every saved file must sit under the vault's BrowserDownloads folder, and the public
            // download folder must end up empty.
            assertTrue(row.getNewPathUrl().contains("/.Calendar_exampledev/.images/BrowserDownloads/"));
        }
        assertEquals(0, sd("Calendar_exampledev/BrowserDownloads").list().length);
    }

    @Test
    public void anImageThatFailsToDownloadLeavesTheNextOneToBeSaved() throws Exception {
        // /missing.jpg comes first so it hits the dispatcher's 404 branch; /b.jpg gets the JPEG
        // body.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url("/missing.jpg").toString(), server.url("/b.jpg").toString()));
        Intent intent = new Intent(app(), LoadImagesFromUrlActivity.class).putExtra("LoadImages", urls);
        LoadImagesFromUrlActivity images = Robolectric.buildActivity(LoadImagesFromUrlActivity.class, intent).setup().get();
        idle();
        RecyclerView grid = images.findViewById(R.id.recycler_photo_view);
        grid.getChildAt(0).findViewById(R.id.image_thumbnail).performLongClick();
        grid.getChildAt(1).findViewById(R.id.image_thumbnail).performClick();

        images.findViewById(R.id.button_save_image).performClick();
        idle();

        // Only the second URL yields a row, so a count of 1 shows the failed download was passed
        // over and saving went on.
        assertEquals(1, db().gethidePhotosDao().queryForAll().size());
    }
}
