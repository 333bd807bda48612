/*
 * Moves a Character freely in two axes, such as a swimmer, bouncing off AI-blocking tiles. The
 * first frame starts a random velocity; afterwards, when the hero's center tile reads 1 or
 * notInWater is set, there is a 1-in-20 chance per frame of steering toward a hero who is in sight
 * and more than 20 pixels away horizontally. Wall and ceiling probes reverse the matching axis,
 * velx is never left at 0, and the actor is turned back at the map's side edges.
 */
package ai;

import misc.GMath;

public class WonderAI extends AI {

    float speedx, speedy;

    /**
     * Vision is halved to compare against center-to-center distances.
     */
    short visionW = 0, visionH = 0;
    short steps = 0;
    boolean start = true;
    character.Character actor;
    public boolean notInWater = false;

    public WonderAI(character.Character w, float speedx, float speedy, int visionW, int visionH) {
        actor = w;
        this.speedx = speedx;
        this.speedy = speedy;
        this.visionW = (short) (visionW / 2);
        this.visionH = (short) (visionH / 2);
    }

    @Override
    public void process() {

        if (actor.waitImage()) {
            return;
        }
        if (start) {
            actor.bounds.velx = r.nextBoolean() ? speedx : -speedx;
            actor.bounds.vely = randomy();
            start = false;
        }

        //go toward the hero if he is in water (or water is not required) and in sight
        if (cs.cmap.getData(cs.hero.bounds.getCenterX(), cs.hero.bounds.getCenterY()) == 1 || notInWater) {
            if (GMath.abs((actor.bounds.getCenterX()) - (cs.hero.bounds.getCenterX())) < visionW && GMath.abs(actor.bounds.getCenterY() - cs.hero.bounds.getCenterY()) < visionH
                    && r.nextInt(20) == 0 && GMath.abs((actor.bounds.getCenterX()) - (cs.hero.bounds.getCenterX())) > 20) {
                actor.left = (actor.bounds.locx > cs.hero.bounds.locx);
                actor.bounds.velx = actor.left ? -speedx : speedx;
                actor.bounds.vely = (actor.bounds.locy > cs.hero.bounds.locy) ? -speedy : speedy;
            }

        }

        //horizontal tile based collision
        if (actor.bounds.velx < 0) {
            // Probes 5 pixels ahead at the top and bottom rows; a hit reverses direction and half
            // the time also picks a new vertical speed.
            if (cs.cmap.aiBlock(actor.bounds.locx - 5, actor.bounds.locy + 1) || cs.cmap.aiBlock(actor.bounds.locx - 5, actor.bounds.locy + actor.bounds.height - 1)) {
                actor.bounds.velx = speedx;
                if (r.nextBoolean()) {
                    actor.bounds.vely = randomy();
                }
            }
        } else if (actor.bounds.velx > 0) {
            if (cs.cmap.aiBlock(actor.bounds.locx + actor.bounds.width + 5, actor.bounds.locy + 1) || cs.cmap.aiBlock(actor.bounds.locx + actor.bounds.width + 5, actor.bounds.locy + actor.bounds.height - 1)) {
                actor.bounds.velx = -speedx;
                if (r.nextBoolean()) {
                    actor.bounds.vely = randomy();
                }
            }
        }

        //vertical collision
        if (cs.cmap.aiBlock(actor.bounds.getCenterX(), actor.bounds.locy - 5)) {
            actor.bounds.vely = speedy;
        } else if (cs.cmap.aiBlock(actor.bounds.getCenterX(), actor.bounds.locy + actor.bounds.height + 5)) {
            actor.bounds.vely = -speedy;
        }

        //force displacement
        if (actor.bounds.velx == 0) {
            // A still actor is given a random horizontal direction so it keeps wandering.
            actor.bounds.velx = r.nextBoolean() ? speedx : -speedx;
        }

        //cast out of bounds
        if (actor.bounds.locx < 4 && actor.bounds.velx < 0) {
            actor.bounds.velx = speedx;
        } else if (actor.bounds.locx > cs.cmap.twidth * 8 - 4 - actor.bounds.width && actor.bounds.velx > 0) {
            actor.bounds.velx = -speedx;
        }

    }

    /**
     * Returns -1, -0.5, 0, 0.5 or 1 times speedy with equal odds, so 0 is possible.
     */
    public float randomy() {
        return (r.nextInt(5) - 2) * 0.5f * speedy;
    }

}
