/*
 * Robolectric tests of the store and of unlocking tables. Each test seeds the saved preferences
 * and the billing stub's owned SKUs, starts the game through GameDriver and taps entities it finds
 * in the scene. When the game starts a child activity (PurchaseActivity or SocialNetActivity), the
 * test builds it with Robolectric from the started intent, plays it and delivers its result back
 * to the game activity. The stub's owned list is static and shared by every test in the JVM, so
 * each test that buys or syncs resets it first. Table state is read back from keys of the form
 * world[n]isPurchased, world[n]isEnabled and world[n]level[m]isEnabled.
 */
package com.zalnolix.mheater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.vending.billing.util.IabHelper;
import com.zalnolix.mheater.billing.PurchaseActivity;
import com.zalnolix.mheater.graphics.hud.StoreHud;
import com.zalnolix.mheater.graphics.screens.LevelChooseScene;
import com.zalnolix.mheater.graphics.screens.StoreScene;
import com.zalnolix.mheater.social.SocialNetActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

import localserver.JsonFileServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalnolix.mheater.GameDriver.find;
import static com.zalnolix.mheater.GameDriver.savedPrefs;
import static com.zalnolix.mheater.GameDriver.sprite;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Used both as the n in the world[n] preference keys and as the value vkPosted takes after a
     * successful post.
     */
    private static final int EUROPEAN = 2;
    /**
     * Seeded into vkPosted, and world[5] is then expected to stay purchased even though its SKU is
     * not owned.
     */
    private static final int SPRING = 5;
    /**
     * The access token and user id sit in the URL fragment, as an OAuth implicit-flow redirect
     * carries them.
     */
    private static final String TOKEN_REDIRECT = "https://oauth.vk.com/blank.html#access_token=token42&expires_in=86400&user_id=42";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storeShowsTablesForSaleWithPricesAndBoughtOnesMarked() {
        IabHelper.setOwned("pid_table_dessert");
        // World 3 is seeded as purchased together with its owned SKU, so the inventory sync keeps
        // it; the sync test below shows an unowned world 3 being revoked.
        savedPrefs().edit().putBoolean("world[3]isPurchased", true).putBoolean("world[3]isEnabled", true).commit();
        GameDriver driver = openStore();

        assertTrue(driver.scene() instanceof StoreScene);
        assertTrue(driver.hud() instanceof StoreHud);
        ITextureRegion purchased = driver.texture(R.string.STORE_PURCHASED);
        IEntity european = find(driver.scene(), 71, "europeanTable");
        IEntity dessert = find(driver.scene(), 71, "dessertTable");
        // The European table is not owned, so it carries no purchased mark and shows the stub's
        // single price instead.
        assertNull(sprite(european, purchased));
        assertTrue(hasText(european, "1,99 USD"));
        assertNotNull(sprite(dessert, purchased));
        assertFalse(hasText(dessert, "1,99 USD"));
    }

    @Test
    public void buyingInTheStoreOpensTheTableOnlyWhenPaid() {
        // Called with no SKUs, this clears whatever an earlier test left in the stub's static
        // owned list.
        IabHelper.setOwned();
        GameDriver driver = openStore();

        driver.tap(find(driver.scene(), 71, "europeanTable"));
        // An unpaid attempt leaves the table unpurchased and the store on screen, so the second,
        // paid attempt can start from the same entity.
        buy(driver, 99, false);
        assertFalse(driver.prefs().getBoolean("world[2]isPurchased", false));
        assertTrue(driver.scene() instanceof StoreScene);

        driver.tap(find(driver.scene(), 71, "europeanTable"));
        buy(driver, 99, true);
        assertTableOpen(driver, EUROPEAN, "europeanTable");
    }

    @Test
    public void theLockOfALockedTableBuysIt() {
        IabHelper.setOwned();
        GameDriver driver = openTable(EUROPEAN);

        driver.tap(lock(driver, "europeanTable"));
        // Buying from the lock of a locked table starts the purchase with request code 101, while
        // buying from the store uses 99.
        buy(driver, 101, true);
        assertTableOpen(driver, EUROPEAN, "europeanTable");
    }

    @Test
    public void withoutConnectionAToastSaysSoAndNothingStarts() {
        IabHelper.setOwned();
        GameDriver driver = openTable(EUROPEAN);
        ConnectivityManager connectivity = (ConnectivityManager) driver.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as no connection, so each of the four taps below must give
        // the toast and start no activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        driver.tap(lock(driver, "europeanTable"));
        assertToastAndNoActivity(driver);
        driver.tap(find(driver.scene(), 80, "europeanTable"));
        assertToastAndNoActivity(driver);

        // Back on the menu, the store is opened again to check its table entity and its
        // full-version link without a connection as well.
        driver.back();
        driver.tap(driver.find(70));
        driver.tap(find(driver.scene(), 71, "europeanTable"));
        assertToastAndNoActivity(driver);
        driver.tap(driver.find(72));
        assertToastAndNoActivity(driver);
    }

    @Test
    public void inventorySyncStoresPricesRestoresOwnedAndRevokesLostTables() {
        // Only the European SKU is owned. Worlds 3 and 5 are both seeded as purchased and enabled,
        // but only world 5 has vkPosted pointing at it.
        IabHelper.setOwned("pid_table_european");
        savedPrefs().edit()
                .putBoolean("world[3]isPurchased", true).putBoolean("world[3]isEnabled", true)
                .putBoolean("world[3]level[1]isEnabled", true).putBoolean("world[3]level[0]isPassed", true)
                .putBoolean("world[5]isPurchased", true).putBoolean("world[5]isEnabled", true)
                .putInt("vkPosted", SPRING).commit();
        GameDriver driver = GameDriver.start();
        SharedPreferences prefs = driver.prefs();

        // Both values are stored per SKU; the name equals the SKU because the stub lists every SKU
        // with its own id as the title.
        assertEquals("1,99 USD", prefs.getString("[pid_christmas_table]price", null));
        assertEquals("pid_christmas_table", prefs.getString("[pid_christmas_table]name", null));
        assertTrue(prefs.getBoolean("world[2]isPurchased", false));
        assertTrue(prefs.getBoolean("world[2]isEnabled", false));
        // Restoring an owned table also enables its first level.
        assertTrue(prefs.getBoolean("world[2]level[0]isEnabled", false));
        // World 3 has no owned SKU and no post behind it, so the sync clears its purchase, its
        // enabled flag, its enabled level and its passed level.
        assertFalse(prefs.getBoolean("world[3]isPurchased", true));
        assertFalse(prefs.getBoolean("world[3]isEnabled", true));
        assertFalse(prefs.getBoolean("world[3]level[1]isEnabled", true));
        assertFalse(prefs.getBoolean("world[3]level[0]isPassed", true));
        // World 5 is kept although its SKU is not owned, because vkPosted records it as opened by
        // a post.
        assertTrue(prefs.getBoolean("world[5]isPurchased", false));
        assertTrue(prefs.getBoolean("world[5]isEnabled", false));
    }

    @Test
    public void fullVersionLinkOpensTheMarketPageOfTheFullGame() {
        GameDriver driver = openStore();

        driver.tap(driver.find(72));
        // The link is started for a result with a view intent on the market page of the full game.
        ShadowActivity.IntentForResult started = shadowOf(driver.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("market://details?id=com.example.mheaterfull", started.intent.getDataString());
    }

    @Test
    public void vkPostOpensAFreeTableAndAFailedPostLeavesItLocked() throws Exception {
        IabHelper.setOwned();
        // URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a
        // second call, so only this test may route the VK API.
        routeVkApiToTheLocalServer();
        // Serves the temporary folder, so the answer write() puts at method/wall.post is what the
        // game reads for its wall post call.
        JsonFileServer server = new JsonFileServer(folder.getRoot(), JsonFileServer.PORT);
        try {
            GameDriver driver = openTable(EUROPEAN);

            // Access denied on the OAuth page, then a refused post: each ends the VK page by
            // itself, and the table stays locked.
            driver.tap(find(driver.scene(), 80, "europeanTable"));
            // A denied OAuth redirect carries an error in the fragment instead of a token.
            SocialNetActivity denied = postOnVk(driver, "https://oauth.vk.com/blank.html#error=access_denied&error_reason=user_denied");
            assertTrue(denied.isFinishing());
            deliver(driver, denied);
            // -1 is the default, which shows that vkPosted was never written.
            assertEquals(-1, driver.prefs().getInt("vkPosted", -1));

            Thread.sleep(2100); // the game takes no second VK tap within 2 s
            // The VK API answers this post with an error, so the page ends without opening the
            // table.
            write("{\"error\":{\"error_code\":5}}");
            driver.tap(find(driver.scene(), 80, "europeanTable"));
            SocialNetActivity failed = postOnVk(driver, TOKEN_REDIRECT);
            assertTrue(failed.isFinishing());
            deliver(driver, failed);
            assertEquals(-1, driver.prefs().getInt("vkPosted", -1));
            assertNotNull(lock(driver, "europeanTable"));

            Thread.sleep(2100);
            // A response with a post id counts as a successful post.
            write("{\"response\":{\"post_id\":7}}");
            driver.tap(find(driver.scene(), 80, "europeanTable"));
            SocialNetActivity posted = postOnVk(driver, TOKEN_REDIRECT);
            deliver(driver, posted);
            assertEquals(EUROPEAN, driver.prefs().getInt("vkPosted", -1));
            assertEquals("Posted", ShadowToast.getTextOfLatestToast());
            assertTableOpen(driver, EUROPEAN, "europeanTable");
            // Once the table is open, no entity with this tag is left in the scene.
            assertNull(driver.find(80));
        } finally {
            server.stop();
        }
    }

    /** Opens the VK page the game started, plays this OAuth redirect and waits (up to 5 s) for the page to end. */
    private SocialNetActivity postOnVk(GameDriver driver, String redirect) throws InterruptedException {
        ShadowActivity.IntentForResult started = shadowOf(driver.activity).getNextStartedActivityForResult();
        // 102 is the request code for the VK page, next to 99 and 101 for purchases.
        assertEquals(102, started.requestCode);
        SocialNetActivity social = Robolectric.buildActivity(SocialNetActivity.class, started.intent).setup().get();
        // The WebView is the first child of the content view.
        WebView webView = (WebView) ((ViewGroup) social.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://oauth.vk.com/authorize?client_id="));
        // Scope 8192 and the blank.html redirect are the values the page is expected to send for a
        // token request.
        assertTrue(url, url.contains("scope=8192&redirect_uri=https%3A%2F%2Foauth.vk.com%2Fblank.html&response_type=token"));
        // The redirect is handed straight to the WebViewClient as if the OAuth page had redirected
        // there; nothing is loaded.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, redirect, null);
        // Returns even if the page has not finished after the wait, so callers assert the outcome
        // themselves.
        for (int i = 0; i < 50 && !social.isFinishing(); i++) {
            Thread.sleep(100);
        }
        return social;
    }

    private void write(String answer) throws IOException {
        File method = new File(folder.getRoot(), "method");
        // mkdirs does nothing when the folder already exists, so several writes in one test work.
        method.mkdirs();
        // Overwrites the previous answer, so each post attempt reads only the latest one.
        Files.write(new File(method, "wall.post").toPath(), answer.getBytes("UTF-8"));
    }

    /** The game's https calls to api.vk.com go to the local stand-in server; no other https is used. */
    private static void routeVkApiToTheLocalServer() {
        // Returning null for other protocols leaves the JDK's default handlers in place.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!"api.vk.com".equals(url.getHost())) {
                    throw new IOException("not routed: " + url);
                }
                return new URL("http", "127.0.0.1", JsonFileServer.PORT, url.getFile()).openConnection();
            }
        });
    }

    private void buy(GameDriver driver, int requestCode, boolean paid) {
        ShadowActivity.IntentForResult started = shadowOf(driver.activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(PurchaseActivity.class.getName(), started.intent.getComponent().getClassName());
        // This must be set before the activity is built, because the stub reads and clears the
        // flag when the purchase flow is launched.
        IabHelper.setNextPurchaseSucceeds(paid);
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, started.intent).setup().get();
        // The stub answers the purchase through a post to the main looper, so the game has to run
        // before the activity can have finished.
        driver.run(0.1);
        assertTrue(purchase.isFinishing());
        // A paid purchase ends with RESULT_OK and a refused one with RESULT_CANCELED.
        assertEquals(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
        deliver(driver, purchase);
    }

    private void deliver(GameDriver driver, Activity child) {
        // Hands the child's result to the game activity the way Android returns an activity
        // result, using the child's starting intent and its own result code and data.
        shadowOf(driver.activity).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.run(1);
    }

    private static void assertTableOpen(GameDriver driver, int world, String id) {
        assertTrue(driver.prefs().getBoolean("world[" + world + "]isPurchased", false));
        assertTrue(driver.prefs().getBoolean("world[" + world + "]isEnabled", false));
        assertTrue(driver.prefs().getBoolean("world[" + world + "]level[0]isEnabled", false));
        assertTrue(driver.scene() instanceof LevelChooseScene);
        // The lock's holder is gone from the scene once the table is open.
        assertNull(find(driver.scene(), 41, id));
    }

    private static void assertToastAndNoActivity(GameDriver driver) {
        assertEquals("Unable to connect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(driver.activity).getNextStartedActivity());
        // Resetting keeps this toast from satisfying the next check.
        ShadowToast.reset();
    }

    private static GameDriver openStore() {
        GameDriver driver = GameDriver.start();
        driver.tap(driver.find(70));
        return driver;
    }

    /** Continues (progress on the second table) to the level chooser and shows the table. */
    private static GameDriver openTable(int world) {
        // The preference must be committed before start, because the game reads its saved progress
        // when it starts.
        savedPrefs().edit().putBoolean("world[1]level[0]isPassed", true).commit();
        GameDriver driver = GameDriver.start();
        driver.tap(driver.find(1));
        driver.tap(driver.worldButton(world));
        return driver;
    }

    private static IEntity lock(GameDriver driver, String id) {
        IEntity padding = find(driver.scene(), 41, id);
        // The lock is the holder's first child; a missing holder gives null, which is what an open
        // table shows.
        return padding == null ? null : padding.getChildByIndex(0);
    }

    private static boolean hasText(IEntity parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            // contentEquals is used because getText returns a CharSequence. The search goes depth
            // first through every child, so text nested at any depth is found.
            if ((child instanceof Text && text.contentEquals(((Text) child).getText())) || hasText(child, text)) {
                return true;
            }
        }
        return false;
    }
}
