/*
 * Checks the message store through its DAO: it inserts rows for two users, queries by user,
 * deletes one row and checks what is left. The work runs on a separate thread inside a FutureTask,
 * and the test thread waits on it, so a failed assertion there still fails the test.
 */
package com.welrania.qt.app.room;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.welrania.qt.app.room.dao.MessageDao;
import com.welrania.qt.app.room.entity.MessageBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G4: the notifications store keeps each user's messages apart and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseProviderTest {

    /**
     * Builds an unsaved message. msgId is not set here; the test reads it back from query results.
     */
    private static MessageBean message(String userId, String title) {
        MessageBean bean = new MessageBean();
        bean.userId = userId;
        bean.title = title;
        bean.text = title + " text";
        bean.date = "2026-12-14 08:00";
        return bean;
    }

    @Test
    public void storesPerUserAndDeletes() throws Exception {
        // Room refuses the main thread; the app reaches the store from background work too.
        java.util.concurrent.FutureTask<Void> task = new java.util.concurrent.FutureTask<>(this::run, null);
        new Thread(task).start();
        // get blocks until run finishes and rethrows any assertion failure wrapped in an
        // ExecutionException.
        task.get();
    }

    private void run() {
        Context context = RuntimeEnvironment.getApplication();
        MessageDao dao = DatabaseProvider.getDatabase(context).getMessageDao();
        dao.insert(message("u1", "a"));
        dao.insert(message("u1", "b"));
        dao.insert(message("u2", "c"));

        List<MessageBean> mine = dao.queryByUserId("u1");
        // Exactly two rows: both of u1's and none of u2's.
        assertEquals(2, mine.size());
        assertEquals("u2", dao.queryByUserId("u2").get(0).userId);

        dao.delete(mine.get(0));
        List<MessageBean> left = dao.queryByUserId("u1");
        assertEquals(1, left.size());
        // Comparing msgId shows that the other row, and not just any row, is the one left.
        assertEquals(mine.get(1).msgId, left.get(0).msgId);
        // u2's row is untouched by deleting one of u1's rows.
        assertEquals(1, dao.queryByUserId("u2").size());
    }
}
