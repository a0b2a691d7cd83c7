package telravia.boro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The app starts as Android starts it, at the site's login page. */
    @Test
    public void launcherOpensTheLoginPage() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("telravia.boro");
        Class<?> cls = Class.forName(launch.getComponent().getClassName());
        ActivityLogin login = (ActivityLogin) Robolectric
                .buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
        assertEquals("https://www.facebook.com/login.php?m=m&refsrc=http://m.facebook.com/&refid=8",
                shadowOf(login.webView).getLastLoadedUrl());
    }
}
