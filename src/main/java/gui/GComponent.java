/*
 * Base for GUI widgets: an id, -1 by default, and an empty paint hook.
 */
package gui;

public abstract class GComponent {

    public int id = -1;

    public void paintGL() {
    }
}
