import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Makes it possible for the main test thread to synchronize with the service provider.
 * The service provider notifies synchronisation to the main test thread via this sync object
 *
 */
class SyncObject
{
    /**
     * Each latch starts at one, so it opens once and stays open.
     */
    private final CountDownLatch iIsShutDown = new CountDownLatch(1);
    
    private final CountDownLatch iPortAwailable = new CountDownLatch(1);
    private int iPort = -1;
    
    /**
     * Set the port the service provider is using and unblock any thread that is waiting for this port
     */
    public void setPort(int port) {
        iPort = port;
        // Counting down after the write matters: CountDownLatch gives happens-before to threads
        // returning from await, so getPort sees this port. A second call still overwrites iPort
        // but cannot block again.
        iPortAwailable.countDown();
    }
    
    /**
     * Wait for notification in which port the service provider is using.
     * If no port is set with in the given timeout, -1 will be returned
     * This method should be called by the test thread.
     * @return the port being used by the service provider or -1 if no port was set with in the given timeout
     */
    public int getPort(int msTimeout) throws InterruptedException {
        // A timeout of zero or less returns at once with the latch state. A port set to -1 looks
        // the same as a timeout.
        if( iPortAwailable.await(msTimeout, TimeUnit.MILLISECONDS) ) {
            return iPort;   
        }
        else {
            return -1;
        }
    }

    /**
     * Notify the test thread that the service provider has been shut down
     * This method should be called by service provider thread
     */
    public void setShutDown() {
        iIsShutDown.countDown();
    }
    
    /**
     * Wait for notification from the service provider that it has been shut down
     * This method should be called by the test thread
     */
    public boolean waitForShutdown(int msTimeout) throws InterruptedException {
        return iIsShutDown.await(msTimeout, TimeUnit.MILLISECONDS);
    }
    
}
