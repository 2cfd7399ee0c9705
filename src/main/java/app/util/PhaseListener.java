/*
 * Three parameterless phase callbacks; the interface itself imposes no call order.
 */
package app.util;

public interface PhaseListener {

    void onPrepare();

    void onStart();

    void onFinish();
}
