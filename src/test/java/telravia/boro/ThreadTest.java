package telravia.boro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.messenger.base.AppBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ThreadTest extends SiteTest {
    private ActivitySingleThread open(String tid) throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("name", "bob").putExtra("mess_link",
                "https://touch.facebook.com/messages/read/?tid=" + tid + "&refid=11&m_sess="
                        + AppBase.getMSess());
        ActivitySingleThread chat = Robolectric.buildActivity(ActivitySingleThread.class, intent)
                .setup().get();
        waitFor(() -> !chat.progress.isShowing());
        return chat;
    }

    /** The row as the list's adapter makes it: the list shows only as many as fit. */
    private static View row(ListView list, int row) {
        return list.getAdapter().getView(row, null, list);
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void aThreadShowsItsMessagesOnTheirSides() throws Exception {
        site.addMessage(tid, "alice", "Hi Bob", "10:01");
        ActivitySingleThread chat = open(tid);
        ListView list = chat.getListView();
        waitFor(() -> list.getCount() == 2);
        assertEquals("bob", ((TextView) chat.findViewById(R.id.textTop)).getText().toString());
        assertEquals("Hello Alice", text(list, 0, R.id.rowText));
        assertEquals("10:00", text(list, 0, R.id.rowDate));
        assertEquals("Hi Bob", text(list, 1, R.id.rowText));
        for (int row = 0; row < 2; row++) {
            View message = row(list, row).findViewById(R.id.rowText);
            assertEquals(row == 0 ? Gravity.LEFT : Gravity.RIGHT,
                    ((LinearLayout.LayoutParams) message.getLayoutParams()).gravity);
            assertEquals(row == 0 ? R.drawable.green_message : R.drawable.blue_message_simple,
                    shadowOf(((View) message.getParent()).getBackground()).getCreatedFromResId());
            assertEquals(row == 0 ? View.VISIBLE : View.GONE,
                    row(list, row).findViewById(R.id.btnDate).getVisibility());
        }
    }

    @Test
    public void olderMessagesGoAboveTheShownOnes() throws Exception {
        for (int i = 1; i <= 4; i++)
            site.addMessage(tid, "bob", "m" + i, "10:0" + i);
        ActivitySingleThread chat = open(tid);
        ListView list = chat.getListView();
        waitFor(() -> list.getCount() == 3);
        assertEquals("m2", text(list, 0, R.id.rowText));
        chat.onClickOldMessages(row(list, 0).findViewById(R.id.btnDate));
        waitFor(() -> list.getCount() == 5);
        assertEquals("Hello Alice", text(list, 0, R.id.rowText));
        assertEquals("m2", text(list, 2, R.id.rowText));
    }

    @Test
    public void aReplyReachesTheSiteAsTypedAndShows() throws Exception {
        ActivitySingleThread chat = open(tid);
        EditText edit = chat.findViewById(R.id.editTextMessage);
        edit.setText("Fish & chips + peas");
        chat.onClickReply(chat.findViewById(R.id.btnReply));
        ListView list = chat.getListView();
        waitFor(() -> list.getCount() == 2);
        assertEquals("Fish & chips + peas", site.messages(tid).get(1).text);
        assertEquals("Fish & chips + peas", text(list, 1, R.id.rowText));
        assertEquals("", edit.getText().toString());
        assertTrue(edit.isEnabled() && chat.findViewById(R.id.btnReply).isEnabled());

        chat.onClickReply(chat.findViewById(R.id.btnReply));
        assertEquals("Can't send empty message!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, site.messages(tid).size());

        AppBase.saveSession("stale", AppBase.getTids(), AppBase.getUserTag());
        edit.setText("Refused");
        chat.onClickReply(chat.findViewById(R.id.btnReply));
        waitFor(edit::isEnabled);
        assertEquals("Message not sent!", ShadowToast.getTextOfLatestToast());
        assertEquals("Refused", edit.getText().toString());
    }

    @Test
    public void backFinishes() throws Exception {
        ActivitySingleThread chat = open(tid);
        chat.onClickBack(null);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aThreadThatCannotBeFetchedSaysSoAndClearsTheForm() throws Exception {
        ActivitySingleThread chat = open("404");
        assertEquals(chat.getString(R.string.toast_error_2), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppBase.getTids());
        assertEquals("", AppBase.getUserTag());
        assertEquals("", AppBase.getFbDtsgNewLogin());
    }
}
