/*
 * Callback interface with one method taking an untyped argument.
 */
package event;

public interface GActionListener {
    void gActionPerformed(Object array);
}
