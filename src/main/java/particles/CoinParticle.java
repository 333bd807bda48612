/*
 * Coin particle that stores a position, an optional velocity and two wait counters, and starts
 * with COIN_LIFE life.
 */
package particles;

public class CoinParticle extends Particle {
    /**
     * Starting life given by every constructor.
     */
    public static final int COIN_LIFE = 720;
    public int image;
    public int wait;
    public int waitPick;

    public CoinParticle(float locx, float locy) {
        this.locx = locx;
        this.locy = locy;
        life = COIN_LIFE;
    }

    public CoinParticle(float locx, float locy, float velx, float vely) {
        this.locx = locx;
        this.locy = locy;
        this.velx = velx;
        this.vely = vely;
        life = COIN_LIFE;
    }

    public CoinParticle(float locx, float locy, float velx, float vely, int wait) {
        this.locx = locx;
        this.locy = locy;
        this.velx = velx;
        this.vely = vely;
        this.wait = wait;
        life = COIN_LIFE;
    }

    /**
     * Counters left out by the shorter constructors keep their default 0, as do velx and vely.
     */
    public CoinParticle(float locx, float locy, float velx, float vely, int wait, int waitPick) {
        this.locx = locx;
        this.locy = locy;
        this.velx = velx;
        this.vely = vely;
        this.wait = wait;
        this.waitPick = waitPick;
        life = COIN_LIFE;
    }
}
