package telravia.boro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.messenger.base.AppBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InboxTest extends SiteTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheThreadsAndOpensOne() throws Exception {
        logIn();
        ActivityInbox inbox = openInbox();
        ListView list = inbox.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("bob", text(row, R.id.text_name));
        assertEquals("Hello Alice", text(row, R.id.text_text));
        assertEquals("10:00", text(row, R.id.text_date));

        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ActivitySingleThread.class.getName(), open.getComponent().getClassName());
        assertEquals("bob", open.getStringExtra("name"));
        assertTrue(open.getStringExtra("mess_link").endsWith(
                "/messages/read/?tid=" + tid + "&refid=11&m_sess=" + AppBase.getMSess()));
    }

    @Test
    public void refreshTurnsTheIconAndShowsANewThread() throws Exception {
        logIn();
        ActivityInbox inbox = openInbox();
        String carol = site.addThread("alice", "carol");
        site.addMessage(carol, "carol", "Hi", "11:00");
        View icon = inbox.findViewById(R.id.imgvRefresh);
        inbox.onClickRefresh(icon);
        assertNotNull(icon.getAnimation());
        ListView list = inbox.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("carol", text(list.getChildAt(0), R.id.text_name));
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLogin() throws Exception {
        logIn();
        CookieManager.getInstance().setCookie("facebook.com", "c_user=7");
        ActivityInbox inbox = openInbox();
        shadowOf(inbox).clickMenuItem(R.id.menu_out);
        assertEquals("", AppBase.getMSess());
        assertFalse(CookieManager.getInstance().hasCookies());
        assertEquals(ActivityLogin.class.getName(),
                shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        assertTrue(inbox.isFinishing());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        logIn();
        ActivityInbox inbox = openInbox();
        inbox.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(inbox.isFinishing());
        inbox.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inbox.isFinishing());
    }

    @Test
    public void aFailedFetchShowsNoRowAndNoCrash() throws Exception {
        AppBase.setMSess("unknown");
        ActivityInbox inbox = openInbox();
        assertEquals(0, ((ListView) inbox.findViewById(R.id.listview)).getCount());
        assertNull(shadowOf(inbox).getNextStartedActivity());
    }
}
