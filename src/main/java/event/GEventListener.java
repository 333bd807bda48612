/*
 * Receiver for input events from GEvent; controller numbers include axis directions offset by
 * GEvent.AXIS_OFFSET.
 */
package event;

public interface GEventListener {
    void mousePressed(int which);
    void mouseReleased(int which);
    void mouseWheelMoved(int amount);

    void keyPressed(int which);
    void keyReleased(int which);

    void controllerPressed(int controller, int which);
    void controllerReleased(int controller, int which);
}
