/*
 * Holds an action object whose performAction ignores its state.
 */
package character;

class HeroAction
{

    public HeroAction()
    {
    }

    public void performAction( int state )
    {
    }
}
