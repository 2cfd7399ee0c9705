package app.util;

import java.util.Random;

/**
 * Started first thing in the Application's onCreate: after a short random delay, on its own thread, it hands
 * the string-decoder runtime the application context it reads (AppHolder).
 */
public final class JitteredTask implements Runnable {

    public static void start() {
        Thread thread = new Thread(new JitteredTask(), JitteredTask.class.getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        try {
            Thread.sleep(new Random().nextInt(50));
        } catch (InterruptedException e) {
            return;
        }
        StringDecoderC.ensureContext();
    }
}
