package telravia.boro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.messenger.base.AppBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import touchsite.TouchSite;

/**
 * Base of the job tests: the stand-in touch site on loopback, with alice and her thread with bob.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTest {
    protected TouchSite site;
    protected String tid;

    @Before
    public void startSite() throws IOException {
        site = new TouchSite();
        System.setProperty("touch.site", site.url());
        site.addUser("alice");
        site.addUser("bob");
        tid = site.addThread("alice", "bob");
        site.addMessage(tid, "bob", "Hello Alice", "10:00");
    }

    @After
    public void stopSite() {
        site.stop();
        System.clearProperty("touch.site");
    }

    /** Signs alice in at the site and gives the URL that the login ends at; its page is in html. */
    protected String signIn() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(site.url() + "/login.php?email=alice")
                .openConnection();
        html = new String(c.getInputStream().readAllBytes());
        return c.getURL().toString();
    }

    protected String html;

    /** Saves alice's session as the login does. */
    protected void logIn() throws IOException {
        String url = signIn();
        AppBase.setMSess(url.substring(url.indexOf("m_sess=") + 7));
    }

    /** Opens the inbox of the saved session and waits until it has loaded. */
    protected static ActivityInbox openInbox() throws InterruptedException {
        ActivityInbox inbox = Robolectric.buildActivity(ActivityInbox.class).setup().get();
        waitFor(() -> !inbox.progress.isShowing());
        return inbox;
    }

    /** Runs the main looper until the app's background work makes cond true. */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(cond.getAsBoolean());
    }
}
