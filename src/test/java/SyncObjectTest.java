/*
 * Tests SyncObject's hand-off, where a port or shutdown signal set on another thread should reach
 * a waiting reader, and an empty wait should time out.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SyncObjectTest
{
    @Test
    public void portIsHandedOverOrTimesOut() throws Exception {
        SyncObject sync = new SyncObject();
        // Nothing is set yet, so the 50 ms wait should give -1.
        assertEquals(-1, sync.getPort(50));
        new Thread(() -> sync.setPort(4711)).start();
        assertEquals(4711, sync.getPort(5000));
    }

    @Test
    public void secondPortOverwritesAndDoesNotBlock() throws Exception {
        SyncObject sync = new SyncObject();
        sync.setPort(1);
        sync.setPort(2);
        // The port was already set, so even a zero timeout should return the latest value, 2.
        assertEquals(2, sync.getPort(0));
    }

    @Test
    public void shutDownIsSeenOrTimesOut() throws Exception {
        SyncObject sync = new SyncObject();
        assertFalse(sync.waitForShutdown(50));
        new Thread(sync::setShutDown).start();
        assertTrue(sync.waitForShutdown(5000));
    }
}
